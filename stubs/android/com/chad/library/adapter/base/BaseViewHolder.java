// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseViewHolder: row helpers, and child clicks
// reported to the adapter's OnItemChildClickListener with the adapter position.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        View v = itemView.findViewById(viewId);
        if (v != null) {
            v.setClickable(true);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    if (adapter != null && adapter.childListener != null && pos != android.support.v7.widget.RecyclerView.NO_POSITION) {
                        adapter.childListener.onItemChildClick(adapter, view, pos);
                    }
                }
            });
        }
        return this;
    }
}
