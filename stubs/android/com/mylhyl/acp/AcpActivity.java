// Stand-in for the Acp permission library: the transparent host that asks the user for the
// missing permissions and hands the answer back to Acp. Declare it in the manifest.
package com.mylhyl.acp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class AcpActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_PERMISSIONS = "com.mylhyl.acp.permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] asked = asked();
        if (savedInstanceState == null) {
            if (asked.length == 0) onRequestPermissionsResult(1, asked, new int[0]);
            else ActivityCompat.requestPermissions(this, asked, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Acp.getInstance(this).onResult(asked(), permissions, grantResults);
        finish();
    }

    private String[] asked() {
        String[] p = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        return p == null ? new String[0] : p;
    }
}
