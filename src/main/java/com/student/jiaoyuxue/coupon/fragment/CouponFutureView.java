/*
 * Lists coupons in the future-use state and lets the user pick one. setUseData must be called
 * before initBaseData, because the adapter is built from whatever list is held at that moment.
 * Tapping an item's ll_coupon_root sends that coupon's id, money and amount back to the hosting
 * Activity with result code 222, then closes that Activity.
 */
package com.student.jiaoyuxue.coupon.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.coupon.adpter.CouponAdapter;
import com.student.jiaoyuxue.coupon.bean.CouponStatus;
import com.student.jiaoyuxue.coupon.bean.VouchersList_bean;

import java.util.List;

public class CouponFutureView<T> extends CouponBaseView<T> {
    private Context context;
    RecyclerView rcCouponRoot;
    private List<VouchersList_bean.result> dataList;
    private CouponAdapter adapter;

    public CouponFutureView(int layout, Activity context) {
        super(layout, context);
        this.context=context;
    }

    @Override
    protected void initBaseView() {
        // Runs from the superclass constructor, after the layout is inflated.
        rcCouponRoot= rootView.findViewById(R.id.rc_coupon_root);
    }


    public void setUseData(List<VouchersList_bean.result> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void initBaseData() {

        // The click handler below indexes dataList by adapter position, so the list held here must
        // stay the one given to the adapter.
        adapter=new CouponAdapter(R.layout.layout_coupon,dataList,mContext,CouponStatus.FutureUse);
        rcCouponRoot.setLayoutManager(new LinearLayoutManager(mContext));
        rcCouponRoot.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the ll_coupon_root child react; other child views are ignored.
                if (view.getId()==R.id.ll_coupon_root){
                    Intent mintent=new Intent();
                    mintent.putExtra("youhuiyuanid",dataList.get(position).id);
                    mintent.putExtra("mane",dataList.get(position).money);
                    mintent.putExtra("jine",dataList.get(position).amount);
                    mContext.setResult(222,mintent);
                    mContext.finish();
                }
            }
        });
    }


}
