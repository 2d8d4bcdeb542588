/*
 * Opens the dialer only when the SIM is ready, and otherwise shows a toast.
 */
package com.student.jiaoyuxue.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/**
 * 拨打电话前检查 SIM 卡
 */
public class SimState {

    /**
     * SIM 卡可用就打开拨号界面拨 phone，否则提示。返回 SIM 卡是否可用。
     */
    public static boolean isSimExist(Context context, String phone) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY passes; absent, locked or unknown states all land in the toast
        // branch.
        if (manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // ACTION_DIAL fills in the number without calling, and NEW_TASK lets a non-Activity
            // context start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        Toast.makeText(context, "请确认sim卡是否插入或者sim卡暂时不可用", Toast.LENGTH_SHORT).show();
        return false;
    }
}
