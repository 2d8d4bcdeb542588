// Stand-in for the Acp permission library: checks the permissions and has AcpActivity ask for the
// missing ones, then reports onGranted or the denied list.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private static Acp instance;
    private Context context;
    private AcpListener listener;

    private Acp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null) instance = new Acp(context);
        instance.context = context.getApplicationContext(); // the current Application (tests make a new one each)
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        this.listener = listener;
        // No rationale or denied dialog is shown in this stub, unlike Acp, whose options can carry
        // messages for such dialogs.
        context.startActivity(new Intent(context, AcpActivity.class)
                .putExtra(AcpActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    void onResult(String[] asked, String[] permissions, int[] grantResults) {
        AcpListener l = listener;
        listener = null;
        if (l == null) return;
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
        }
        List<String> denied = new ArrayList<>();
        for (String p : asked) {
            if (!granted.contains(p) && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (denied.isEmpty()) l.onGranted();
        else l.onDenied(denied);
    }
}
