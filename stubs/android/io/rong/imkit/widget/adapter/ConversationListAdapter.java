// Stand-in for RongCloud IMKit 2.x ConversationListAdapter: rows of title (or target id) and unread mark.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIConversation;

public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIConversation conversation) {
        items.add(conversation);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(context, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    /**
     * Each row here is a single padded TextView showing only the title and unread mark, unlike
     * IMKit's adapter, which inflates its conversation item layout with portrait, latest message
     * and time.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        TextView t = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    protected void bindView(View v, int position, UIConversation data) {
        if (data == null) return;
        String mark = "";
        int n = data.getUnReadMessageCount();
        if (n > 0 && data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) mark = " (" + n + ")";
        else if (n > 0 && data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_ONLY) mark = " ●";
        String title = TextUtils.isEmpty(data.getUIConversationTitle()) ? data.getConversationTargetId() : data.getUIConversationTitle();
        ((TextView) v).setText(title + mark);
    }
}
