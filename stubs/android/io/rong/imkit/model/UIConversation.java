// Stand-in for RongCloud IMKit 2.x: one row of the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    public enum UnreadRemindType {
        NO_REMIND, REMIND_WITH_COUNTING, REMIND_ONLY
    }

    private final Conversation.ConversationType type;
    private final String targetId, title;
    private final int unreadCount;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Conversation.ConversationType type, String targetId, String title, int unreadCount) {
        this.type = type;
        this.targetId = targetId;
        this.title = title;
        this.unreadCount = unreadCount;
    }

    public Conversation.ConversationType getConversationType() {
        return type;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType type) {
        unreadType = type;
    }
}
