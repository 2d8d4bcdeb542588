/*
 * Robolectric tests walk through the wallet area: balance, recharge, transaction history, coupons,
 * scholarship, payout accounts and revenue withdrawal. Each test logs in and sets up server-side
 * money through ServerAccess.credit or award. It then opens the screens and polls with waitFor or
 * waitForToast, because the server answers arrive off the main thread. The wallet helper is both
 * an entry point and a check: it blocks until the balance text equals the expected string. Results
 * passed between screens are read from ShadowActivity's result code and intent. The revenue screen
 * receives the withdraw screen's result by hand.
 */
package com.student.jiaoyuxue.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.ui.CouponActivity;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.AccountDetails_Activity;
import com.student.jiaoyuxue.settings.ui.Account_ManageActivity;
import com.student.jiaoyuxue.settings.ui.MineWalletActivity;
import com.student.jiaoyuxue.settings.ui.Mine_Scholarship;
import com.student.jiaoyuxue.settings.ui.RechargeActivity;
import com.student.jiaoyuxue.settings.ui.Shared_RevenueActivity;
import com.student.jiaoyuxue.settings.ui.Withdraw_Activity;
import com.student.jiaoyuxue.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    /** The wallet screen, its balance loaded. */
    private MineWalletActivity wallet(String balance) {
        MineWalletActivity wallet = start(MineWalletActivity.class);
        // The match is exact text, so callers pass the two-decimal form; for example, crediting
        // "88.5" must be awaited as "88.50".
        waitFor("the balance " + balance, () -> text(wallet, R.id.tv_yue).equals(balance));
        return wallet;
    }

    /** A29: 我的 → 钱包 shows the balance, then the new one after money comes in; an expired session goes to login. */
    @Test
    public void walletShowsTheBalance() {
        String phone = login();
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        // The rows of the 我的 tab appear only after the tab switch has been handled, so the wallet
        // row is awaited before it is clicked.
        waitFor("the mine tab", () -> main.findViewById(R.id.rl_mine_wallet) != null);
        click(main, R.id.rl_mine_wallet);
        MineWalletActivity wallet = follow(MineWalletActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.tv_yue).equals("0.00"));

        ServerAccess.credit(phone, "88.5");
        wallet("88.50");

        // The server does not know this token, so the fresh wallet screen's balance request must
        // lead to LoginActivity. peek leaves the intent queued.
        SpUtils.setString(app, "TOKEN", "expired");
        start(MineWalletActivity.class);
        waitFor("the login screen", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    /** A30: the server's tiers, a tier fills the amount; Alipay and WeChat get their pay parameters and nothing reports paid; an empty amount gets its message. */
    @Test
    public void rechargeOffersTiersAndChannelsButNothingPays() {
        login();
        click(wallet("0.00"), R.id.ll_account_manage);
        RechargeActivity recharge = follow(RechargeActivity.class);
        // The tiers come from the server; once the last one shows, the other tier texts are read
        // without waiting.
        waitFor("the tiers", () -> text(recharge, R.id.tv_chongzhi3).equals("500"));
        assertEquals("100", text(recharge, R.id.tv_chongzhi1));
        assertEquals("20代金券", text(recharge, R.id.zengjin2));
        assertEquals("0.00", text(recharge, R.id.tv_jine));
        click(recharge, R.id.btn_chongzhi);
        waitForToast("请输入充值金额");
        // Tapping the second tier copies its 300 into the amount field.
        click(recharge, R.id.ll_chongzhi2);
        assertEquals("300", text(recharge, R.id.edt_jine));

        // The Alipay request runs on AsyncTask's shared pool. A count of completed tasks taken
        // before the click shows when that request has ended, whatever it returned.
        ThreadPoolExecutor payTasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long before = payTasks.getCompletedTaskCount();
        click(recharge, R.id.btn_chongzhi);
        waitFor("Alipay's answer", () -> payTasks.getCompletedTaskCount() > before);
        // Runs whatever the finished task posted to the main thread before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());

        click(recharge, R.id.ll_weixin);
        click(recharge, R.id.btn_chongzhi); // its pay request goes to the WeChat SDK, and no WeChat app answers
        PayResp paid = new PayResp(); // what WeChat would answer: the test alone plays it, and the screen hears it
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        waitForToast("微信支付成功");
        // After the reported WeChat success the balance stays 0.00, because no money was actually
        // credited.
        wallet("0.00");
    }

    /** A31: 明细 lists the transactions, and a pull reloads them. */
    @Test
    public void historyListsTheTransactions() {
        String phone = login();
        ServerAccess.credit(phone, "50");
        // The 50 credited above must appear as a +50.00 row labelled 充值.
        click(wallet("50.00"), R.id.tv_mingxi);
        AccountDetails_Activity details = follow(AccountDetails_Activity.class);
        waitFor("the rows", () -> shows(details, "+50.00") && shows(details, "充值"));
        ServerAccess.credit(phone, "12.5");
        // Calls the refresh handler directly instead of making a pull gesture; the 12.5 credited
        // meanwhile must then show as +12.50.
        details.onRefresh();
        waitFor("the new row", () -> shows(details, "+12.50"));
    }

    private String tab(CouponActivity coupons, int i) {
        // Returns the tab label, which carries the count in brackets, such as 未使用(2).
        return ((TabLayout) coupons.findViewById(R.id.tl_coupon_layout)).getTabAt(i).getText().toString();
    }

    private void redeem(CouponActivity coupons, String code) {
        click(coupons, R.id.tv_title_right);
        // The title button opens a dialog whose custom view is the code field; the shadow exposes
        // that view.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A32: usable, used and expired lists with their counts and validity dates; redeeming a code (empty and unknown get their messages); picking a coupon for a booking's amount returns 222. */
    @Test
    public void couponsListRedeemAndPick() {
        login();
        click(wallet("0.00"), R.id.ll_mine_coupon);
        CouponActivity coupons = follow(CouponActivity.class);
        // The tabs are built only after the coupon lists load, so their count of three is awaited
        // before the labels are read.
        waitFor("the tabs", () -> ((TabLayout) coupons.findViewById(R.id.tl_coupon_layout)).getTabCount() == 3);
        assertEquals("未使用(2)", tab(coupons, 0));
        assertEquals("已使用(0)", tab(coupons, 1));
        assertEquals("已过期(1)", tab(coupons, 2));
        waitFor("the rows", () -> shows(coupons, "满200可用") && shows(coupons, "满50可用"));

        redeem(coupons, "");
        waitForToast("请输入兑换码");
        // An empty code and an unknown code each get their own message before a valid code is
        // tried.
        redeem(coupons, "NOSUCH");
        waitForToast("兑换码无效");
        redeem(coupons, "WELCOME20");
        waitForToast("兑换成功，获得20元优惠券");
        // A new screen instance reloads the counts; redeeming WELCOME20 raises the unused count
        // from 2 to 3.
        CouponActivity again = start(CouponActivity.class);
        waitFor("the new count", () -> ((TabLayout) again.findViewById(R.id.tl_coupon_layout)).getTabCount() == 3
                && tab(again, 0).equals("未使用(3)"));

        // from a booking of 150: the coupons needing at most 150
        CouponActivity pick = start(CouponActivity.class, new Intent(app, CouponActivity.class).putExtra("youquanquan", "150"));
        TabLayout tabs = pick.findViewById(R.id.tl_coupon_layout);
        // With the booking amount 150 only the unused tab is built. Of the three unused coupons,
        // the one needing 200 exceeds 150, which leaves two.
        waitFor("the usable coupons", () -> tabs.getTabCount() == 1 && tab(pick, 0).equals("未使用(2)"));
        RecyclerView rows = pick.findViewById(R.id.rc_coupon_root);
        waitFor("the rows", () -> rows.getChildCount() == 2);
        View row = null;
        // The row is found by its text, because this test does not rely on the order of the rows.
        for (int i = 0; i < 2; i++) {
            if (shows(rows.getChildAt(i), "满100可用")) row = rows.getChildAt(i);
        }
        assertTrue(((TextView) row.findViewById(R.id.tv_coupon_expired)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}")); // valid until
        row.findViewById(R.id.ll_coupon_root).performClick();
        // Tapping a coupon ends the screen with code 222. It hands back the threshold as mane, the
        // amount as jine, and the coupon's id.
        assertTrue(pick.isFinishing());
        ShadowActivity shadow = shadowOf(pick);
        assertEquals(222, shadow.getResultCode());
        assertEquals("100", shadow.getResultIntent().getStringExtra("mane"));
        assertEquals("20", shadow.getResultIntent().getStringExtra("jine"));
        assertFalse(shadow.getResultIntent().getStringExtra("youhuiyuanid").isEmpty());
    }

    /** A33: an empty scholarship gets its message and the info dialog opens; an awarded one shows with its history and moves to the wallet. */
    @Test
    public void scholarshipMovesToTheWallet() {
        String phone = login();
        click(wallet("0.00"), R.id.ll_mine_scholarship);
        Mine_Scholarship empty = follow(Mine_Scholarship.class);
        waitFor("the empty balance", () -> text(empty, R.id.tv_jiangxuejin).equals("0.00"));
        // The hint line is visible only while the scholarship is zero; after the award it must be
        // GONE.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_tishi).getVisibility());
        click(empty, R.id.tv_title_right);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the info dialog keeps it from standing in front of the transfer button's
        // message.
        ShadowDialog.getLatestDialog().dismiss();
        click(empty, R.id.btn_zhuanru);
        waitForToast("沒有金额可提现");

        ServerAccess.award(phone, "25.00", "邀请好友奖励");
        Mine_Scholarship scholarship = start(Mine_Scholarship.class);
        waitFor("the balance", () -> text(scholarship, R.id.tv_jiangxuejin).equals("25.00") && shows(scholarship, "邀请好友奖励"));
        assertEquals(View.GONE, scholarship.findViewById(R.id.tv_tishi).getVisibility());
        click(scholarship, R.id.btn_zhuanru);
        // A successful transfer closes the scholarship screen; the wallet then showing 25.00
        // proves the money moved.
        waitFor("the transfer", scholarship::isFinishing);
        wallet("25.00");
    }

    /** A35: 账户管理 saves the payout accounts (both empty gets its message) and shows them again. */
    @Test
    public void payoutAccountsAreSaved() {
        login();
        click(wallet("0.00"), R.id.tv_account_manage);
        Account_ManageActivity accounts = follow(Account_ManageActivity.class);
        click(accounts, R.id.btn_baocun);
        // With both payout fields empty, saving gets this message and the screen stays open.
        waitForToast("必须填写地址信息");
        // The spaces around the address are stripped on save: the reopened screen shows it without
        // them.
        type(accounts, R.id.edt_zhifubao, " pay@example.com ");
        type(accounts, R.id.edt_weixin, "wx_li");
        click(accounts, R.id.btn_baocun);
        waitFor("the save", accounts::isFinishing);
        Account_ManageActivity again = start(Account_ManageActivity.class);
        waitFor("the saved accounts", () -> text(again, R.id.edt_zhifubao).equals("pay@example.com"));
        assertEquals("wx_li", text(again, R.id.edt_weixin));
    }

    /** A34: the revenue figures; withdrawing checks a lone point, the 100 minimum and the upper bound, with no account opens account management, without a WeChat account says so, then pays out to Alipay and the figures reload. */
    @Test
    public void revenueIsWithdrawn() throws Exception {
        login();
        click(wallet("0.00"), R.id.ll_shared_revenue);
        Shared_RevenueActivity revenue = follow(Shared_RevenueActivity.class);
        // The figures come with a ¥ prefix and two decimals.
        waitFor("the figures", () -> text(revenue, R.id.tv_yue).equals("¥ 150.00"));
        assertEquals("2", text(revenue, R.id.tv_direct_shared));
        assertEquals("12小时", text(revenue, R.id.tv_toclass));
        assertEquals("¥ 180.00", text(revenue, R.id.tv_profit));
        click(revenue, R.id.btn_tixian);
        // The shadow only records the start-for-result. The test launches Withdraw_Activity from
        // that intent itself and keeps the intent to deliver the result later.
        ShadowActivity.IntentForResult opened = shadowOf(revenue).getNextStartedActivityForResult();
        Withdraw_Activity withdraw = start(Withdraw_Activity.class, opened.intent);
        // The available 150.00 reaches the withdraw screen through the intent's extras.
        assertEquals("150.00", text(withdraw, R.id.tv_jine));
        click(withdraw, R.id.btn_chongzhi);
        waitForToast("请填写提现金额");
        type(withdraw, R.id.edt_jine, "99.99");
        click(withdraw, R.id.btn_chongzhi);
        waitForToast("提现金额不能小于100元");
        // A lone decimal point counts as no amount, just like the empty field.
        type(withdraw, R.id.edt_jine, ".");
        click(withdraw, R.id.btn_chongzhi);
        waitForToast("请填写提现金额");
        // 150 against the 150.00 available still gets the upper-bound message.
        type(withdraw, R.id.edt_jine, "150");
        click(withdraw, R.id.btn_chongzhi);
        waitForToast("提现金额不能大于可提现金额");

        type(withdraw, R.id.edt_jine, "120");
        // Clearing recorded starts lets the wait below see only the start this click causes.
        shadowOf(app).clearNextStartedActivities();
        click(withdraw, R.id.btn_chongzhi);
        // No payout account is stored yet, so a valid 120 leads to account management instead of a
        // payout.
        waitFor("account management", () -> shadowOf(app).peekNextStartedActivity() != null);
        Account_ManageActivity accounts = follow(Account_ManageActivity.class);
        type(accounts, R.id.edt_zhifubao, "pay@example.com");
        click(accounts, R.id.btn_baocun);
        waitFor("the save", accounts::isFinishing);

        // Only an Alipay account was saved, so choosing WeChat is refused.
        click(withdraw, R.id.ll_weixin);
        click(withdraw, R.id.btn_chongzhi);
        waitForToast("没有微信账户");
        click(withdraw, R.id.ll_zhifubao);
        click(withdraw, R.id.btn_chongzhi);
        // task by task: the progress keeps a second tap off until the cash request has ended
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 20000; !withdraw.isFinishing() && System.currentTimeMillis() < end; ) {
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
            assertTrue("the withdraw button is free again", withdraw.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        }
        assertTrue(withdraw.isFinishing());
        // The withdraw screen ends with result code 120.
        assertEquals(120, shadowOf(withdraw).getResultCode());
        // The result is delivered to the revenue screen with the original request intent, which
        // makes it reload.
        shadowOf(revenue).receiveResult(opened.intent, 120, shadowOf(withdraw).getResultIntent());
        // 150.00 less the 120 withdrawn leaves ¥ 30.00.
        waitFor("the reloaded figures", () -> text(revenue, R.id.tv_yue).equals("¥ 30.00"));
        click(revenue, R.id.btn_tixian);
        // With 30 left, under 100, the revenue screen refuses the withdrawal itself.
        waitForToast("低于一百不可以提现");
    }
}
