// Stand-in for RongCloud IMLib 2.x: conversation types.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, SYSTEM
    }
}
