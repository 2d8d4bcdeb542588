/*
 * Fragment form of the used-coupon list. rcCouponRoot is filled by a ButterKnife @BindView
 * binding, initBaseView does nothing, and initBaseData attaches a vertical CouponAdapter in the
 * HasUse state. setUseData must be called before initBaseData runs, since the adapter is built
 * from the list held at that moment.
 */
package com.student.jiaoyuxue.coupon.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseFragment;
import com.student.jiaoyuxue.coupon.adpter.CouponAdapter;
import com.student.jiaoyuxue.coupon.bean.CouponStatus;
import com.student.jiaoyuxue.coupon.bean.VouchersList_bean;

import java.util.List;

public class HasFutureFragment<T>  extends BaseFragment<T>{

    @BindView(R.id.rc_coupon_root)
    RecyclerView rcCouponRoot;
    private List<VouchersList_bean.result> dataList;
    private CouponAdapter adapter;

    public void setUseData(List<VouchersList_bean.result> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected void initBaseView() {

    }

    @Override
    protected void initBaseData() {
        adapter=new CouponAdapter(R.layout.layout_coupon,dataList,mContext,CouponStatus.HasUse);
        rcCouponRoot.setLayoutManager(new LinearLayoutManager(mContext));
        rcCouponRoot.setAdapter(adapter);
    }


}
