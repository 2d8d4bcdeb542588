// Stand-in for RongCloud IMKit 2.x ConversationFragment (the IM service is unavailable): shows the
// conversation's title and target id, from setUri or the host activity's rong:// data, over an
// empty message list.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ConversationFragment extends Fragment {
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri u = uri != null ? uri : getActivity().getIntent().getData();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView head = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        head.setPadding(pad, pad, pad, pad);
        if (u != null) {
            String title = u.getQueryParameter("title"), id = u.getQueryParameter("targetId");
            head.setText((title != null ? title + " " : "") + "(" + id + ")");
        }
        root.addView(head);
        root.addView(new ListView(getContext()), new LinearLayout.LayoutParams(-1, 0, 1));
        return root;
    }
}
