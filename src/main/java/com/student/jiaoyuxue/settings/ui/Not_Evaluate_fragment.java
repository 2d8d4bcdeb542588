package com.student.jiaoyuxue.settings.ui;

import android.app.Activity;
import android.content.Intent;

import com.student.jiaoyuxue.coupon.bean.OrderList_bean;

//  我的订单  待评价

/**
 * The 已完成 list with orders of type "3". Tapping a row opens EvaluateDetails_activity with the
 * order id under "OrderID".
 */
public class Not_Evaluate_fragment extends Completed_Fragment {

    public Not_Evaluate_fragment(int layoutId, Activity activity) {
        super(layoutId, activity);
    }

    @Override
    protected String orderType() {
        return "3";
    }

    @Override
    protected void openOrder(OrderList_bean.result item) {
        Intent intent = new Intent();
        intent.putExtra("OrderID", item.id);
        intent.setClass(mContext, EvaluateDetails_activity.class);
        mContext.startActivity(intent);
    }
}
