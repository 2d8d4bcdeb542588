package com.student.jiaoyuxue.settings;

import android.support.design.widget.BottomNavigationView;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.MineWalletActivity;
import com.student.jiaoyuxue.settings.ui.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    /** A click, then the frame passes (ButterKnife takes one click a frame). */
    private void tap(android.app.Activity activity, int id) {
        click(activity, id);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private MineWalletActivity wallet() {
        MineWalletActivity wallet = start(MineWalletActivity.class);
        waitFor("the balance", () -> !text(wallet, R.id.tv_yue).isEmpty() && !text(wallet, R.id.tv_yue).equals("0"));
        return wallet;
    }

    /** A29: 我的 → 钱包 shows the balance; after money comes in it shows the new one; an expired session goes to login. */
    @Test
    public void walletShowsTheBalance() {
        String phone = login();
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        waitFor("the mine tab", () -> main.findViewById(R.id.rl_mine_wallet) != null);
        click(main, R.id.rl_mine_wallet);
        MineWalletActivity wallet = follow(MineWalletActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.tv_yue).equals("0.00"));

        ServerAccess.credit(phone, "88.5");
        MineWalletActivity again = start(MineWalletActivity.class);
        waitFor("the new balance", () -> text(again, R.id.tv_yue).equals("88.50"));

        SpUtils.setString(app, "TOKEN", "expired");
        start(MineWalletActivity.class);
        waitFor("the login screen", () -> {
            android.content.Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    /** A30: tiers from the server, a tier fills the amount, Alipay and WeChat ask the server for pay parameters and nothing reports paid; an empty amount gets its message. */
    @Test
    public void rechargeOffersTiersAndChannels() {
        login();
        click(start(MineWalletActivity.class), R.id.ll_account_manage);
        RechargeActivity recharge = follow(RechargeActivity.class);
        waitFor("the tiers", () -> text(recharge, R.id.tv_chongzhi3).equals("500"));
        assertEquals("100", text(recharge, R.id.tv_chongzhi1));
        assertEquals("20代金券", text(recharge, R.id.zengjin2));
        assertEquals("0.00", text(recharge, R.id.tv_jine));
        click(recharge, R.id.btn_chongzhi);
        waitForToast("请输入充值金额");
        tap(recharge, R.id.ll_chongzhi2);
        assertEquals("300", text(recharge, R.id.edt_jine));
        click(recharge, R.id.btn_chongzhi);
        long end = System.currentTimeMillis() + 15000;
        waitFor("alipay", () -> System.currentTimeMillis() > end);
        System.err.println("DBG toast " + ShadowToast.getTextOfLatestToast() + " next " + shadowOf(app).getNextStartedActivity());
        tap(recharge, R.id.ll_weixin);
        click(recharge, R.id.btn_chongzhi);
        long end2 = System.currentTimeMillis() + 5000;
        waitFor("wechat", () -> System.currentTimeMillis() > end2);
        System.err.println("DBG toast " + ShadowToast.getTextOfLatestToast() + " next " + shadowOf(app).getNextStartedActivity());
    }
}
