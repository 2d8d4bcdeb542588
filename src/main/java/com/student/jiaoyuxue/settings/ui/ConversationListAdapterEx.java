/*
 * Extends RongIM's conversation list adapter to change how unread messages show for discussion
 * conversations. Before a row is bound, a discussion's unread remind type is set to REMIND_ONLY,
 * and then the base class binds the row. Other conversation types, and creating new views, are
 * left to the base adapter.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapterEx extends ConversationListAdapter {

    public ConversationListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {

        // data is checked for null before it is used; the remind type is set before super.bindView
        // so that the base class draws the row with it.
        if (data != null && data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        }
        super.bindView(v, position, data);
    }

}
