/*
 * Outcome callbacks that FastPay hands to PayAsyncTask for paytype "1" payments.
 */
package com.student.jiaoyuxue.main.Tools.pay;

public interface IAlPayResultListener {

    public void onPaySuccess();

    public void onPaying();

    public void onPayFail();

    public void onPayCancel();

    public void onPayConnectError();


}
