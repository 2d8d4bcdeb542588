// Stand-in for RongCloud IMKit 2.x ConversationListFragment (the IM service is unavailable): a list
// of the conversations opened on this device (no messages arrive here); a tap opens that private
// conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) adapter = new ConversationListAdapter(getContext());
        // The Uri from setUri is kept but never read, so every conversation of the connected user
        // is listed, whereas IMKit filters by the types in that Uri.
        for (UIConversation c : RongIM.getInstance().getConversationList()) adapter.add(c);
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation c = adapter.getItem(position);
                RongIM.getInstance().startPrivateChat(getContext(), c.getConversationTargetId(), c.getUIConversationTitle());
            }
        });
        return list;
    }
}
