/*
 * Fetches the update URL with xUtils, parses the reply with fastjson, and compares result.version
 * with the installed version name. A newer server version opens a dialog whose positive button
 * hands result.url to an ACTION_VIEW intent; otherwise a toast says the app is up to date. Request
 * errors and cancellation are ignored, so nothing is shown when the check fails.
 */
package com.mivotec.left.zapp.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vector.update_app.utils.AppUpdateUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 版本更新: 向服务器询问最新版本, 比当前版本新时提示下载
 * 服务器返回 {"code":"1000","msg":..,"result":{"version":"1.0","url":"...apk","content":"..."}}
 */
public class VersionUpdate {

    public void inintVersionUpdate(final Activity activity, String updateUrl) {
        x.http().get(new RequestParams(updateUrl), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                final JSONObject response = JSON.parseObject(s);
                // A missing object, or any code other than "1000", ends the check without a
                // message.
                if (response == null || !"1000".equals(response.getString("code"))) {
                    return;
                }
                final JSONObject result = response.getJSONObject("result");
                // A missing result gives a null version, which isNewer rejects. The toast path
                // then runs, so result.getString is never called on null.
                final String version = result == null ? null : result.getString("version");
                // Stops before any UI once the activity is finishing, so no dialog or toast
                // appears for a screen that is closing.
                if (activity.isFinishing()) {
                    return;
                }
                if (isNewer(version, AppUpdateUtils.getVersionName(activity))) {
                    showUpdateDialog(activity, version, result.getString("url"), result.getString("content"));
                } else {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showUpdateDialog(final Activity activity, String version, final String url, String content) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * 按"."分段逐段比较数字, 缺少的段按0算
     */
    private static boolean isNewer(String server, String current) {
        if (TextUtils.isEmpty(server)) {
            return false;
        }
        final String[] s = server.split("\\.");
        final String[] c = TextUtils.isEmpty(current) ? new String[0] : current.split("\\.");
        // Walks the length of the longer version. For "1.10" against "1.9", 1 equals 1, then 10 >
        // 9 gives true. For "2.0" against "2.0.1", the third parts compare 0 < 1 and give false.
        for (int i = 0; i < Math.max(s.length, c.length); i++) {
            final int sv = i < s.length ? toInt(s[i]) : 0;
            final int cv = i < c.length ? toInt(c[i]) : 0;
            if (sv != cv) {
                return sv > cv;
            }
        }
        // Equal versions, such as "1.0" and "1.0.0", are not newer.
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A non-numeric part counts as 0, so "1.0-beta" compares as 1.0.
            return 0;
        }
    }
}
