/*
 * Checks a set of runtime permissions and requests only the missing ones from the wrapped
 * activity; a true result tells the caller to stop and wait for the permission result.
 */
package com.student.jiaoyuxue.selectimage;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查：缺权限时去申请并返回 true，调用者就此停下。
 */
public class PermissionsUtils {
    /**
     * The activity's onRequestPermissionsResult receives this code for every request made here.
     */
    private static final int REQUEST_CODE = 100;
    private Activity mActivity;

    public PermissionsUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * 有缺少的权限就申请，返回 true；全都有返回 false
     */
    public boolean getPermissionLisr(String[] permissions) {
        // Granted permissions are skipped: with read granted and write denied, only write is
        // requested and the call returns true. An empty array requests nothing and returns false.
        List<String> lack = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                lack.add(permission);
            }
        }
        if (lack.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(mActivity, lack.toArray(new String[lack.size()]), REQUEST_CODE);
        return true;
    }

    /**
     * 读写存储权限
     */
    public boolean getPermissionRead() {
        return getPermissionLisr(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
