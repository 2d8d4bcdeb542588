/*
 * Declares an empty interface that defines no methods, constants or supertypes.
 */
package com.student.jiaoyuxue.generators;

public interface WeChatPayEntry {
}
