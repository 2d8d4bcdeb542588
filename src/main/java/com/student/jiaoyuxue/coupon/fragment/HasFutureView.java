/*
 * Shows used coupons (CouponStatus.HasUse) in a vertical list without click handling, as the
 * view-based counterpart of HasFutureFragment. The layout's rc_coupon_root is found through
 * initBaseView, which the superclass constructor calls. initBaseData then builds the adapter from
 * the list set by setUseData, so setUseData must come first or the adapter receives null.
 */
package com.student.jiaoyuxue.coupon.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.coupon.adpter.CouponAdapter;
import com.student.jiaoyuxue.coupon.bean.CouponStatus;
import com.student.jiaoyuxue.coupon.bean.VouchersList_bean;

import java.util.List;

public class HasFutureView<T> extends CouponBaseView<T> {
    private Context context;
    RecyclerView rcCouponRoot;
    private List<VouchersList_bean.result> dataList;
    private CouponAdapter adapter;

    public HasFutureView(int layout, Activity context) {
        super(layout, context);
        this.context=context;
    }

    @Override
    protected void initBaseView() {
        rcCouponRoot= rootView.findViewById(R.id.rc_coupon_root);
    }


    public void setUseData(List<VouchersList_bean.result> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void initBaseData() {

        adapter=new CouponAdapter(R.layout.layout_coupon,dataList,mContext,CouponStatus.HasUse);
        rcCouponRoot.setLayoutManager(new LinearLayoutManager(mContext));
        rcCouponRoot.setAdapter(adapter);
    }


}
