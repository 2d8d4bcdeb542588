/*
 * Binds each voucher entry from the list reply to a coupon row in a BaseQuickAdapter list. Every
 * row is styled by one status that is fixed when the adapter is built. The constructor reads the
 * localized labels once, and convert reuses them. For each row, convert sets the amount, validity
 * and condition text and registers the root click. It then picks the background, the action label
 * and the enabled state from that status.
 */
package com.student.jiaoyuxue.coupon.adpter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.coupon.bean.CouponStatus;
import com.student.jiaoyuxue.coupon.bean.VouchersList_bean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<VouchersList_bean.result, BaseViewHolder> {

    private String strExpiredDate;

    private String strCondition;

    private String strUseNow;

    private String strUsed;

    private String strInvalid;

    /**
     * One status serves the whole adapter, so every row gets the same background and label.
     * Coupons in different states need separate adapter instances.
     */
    private CouponStatus status;

    /**
     * The context is used only here, to resolve string resources, and no field keeps it.
     */
    public CouponAdapter(int layoutResId, @Nullable List<VouchersList_bean.result> data, Context context, CouponStatus status) {
        super(layoutResId, data);
        strExpiredDate = context.getResources().getString(R.string.str_coupon_expired);
        strCondition = context.getResources().getString(R.string.str_coupon_condition);
        strUseNow = context.getResources().getString(R.string.str_coupon_use_now);
        strUsed = context.getResources().getString(R.string.str_coupon_used);
        strInvalid = context.getResources().getString(R.string.str_coupon_invalid);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersList_bean.result item) {
        View view = helper.itemView;
        LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.ll_coupon_root);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_coupon_value);
        TextView tvExpired = (TextView) view.findViewById(R.id.tv_coupon_expired);
        TextView tvUse = (TextView) view.findViewById(R.id.tv_coupon_use);
        TextView tvCondition = (TextView) view.findViewById(R.id.tv_coupon_condition);

        tvValue.setText(item.amount);
        tvExpired.setText(item.validtime);
        // The condition text wraps item.money between two fixed literals; money "100.00" yields
        // 满100.00可用.
        tvCondition.setText("满" + item.money + "可用");

        // Taps on the row root reach the adapter's item-child click listener, so the host tells
        // them apart by the id ll_coupon_root.
        helper.addOnClickListener(R.id.ll_coupon_root);

        // Expired disables both the action and the condition text so the row looks inactive.
        // FutureUse and HasUse keep both enabled and differ only in background and label. A null
        // status throws here, because a switch on a null enum raises NullPointerException.
        switch (status) {
            case FutureUse:
                llRoot.setBackgroundResource(R.drawable.ic_coupon_unused);
                tvUse.setText(strUseNow);
                tvUse.setEnabled(true);
                tvCondition.setEnabled(true);
                break;
            case HasUse:
                llRoot.setBackgroundResource(R.drawable.ic_coupon_used_bg);
                tvUse.setText(strUsed);
                tvUse.setEnabled(true);
                tvCondition.setEnabled(true);
                break;
            case Expired:
                llRoot.setBackgroundResource(R.drawable.ic_coupon_expired_bg);
                tvUse.setText(strInvalid);
                tvUse.setEnabled(false);
                tvCondition.setEnabled(false);
                break;
        }
    }
}
