/*
 * Offers navigation to a point through the installed map apps. startNavi shows a toast and returns
 * when neither com.baidu.BaiduMap nor com.autonavi.minimap is installed. Otherwise it builds an
 * anonymous BaseDialogUtils on the image-select layout, relabels its two text views and attaches a
 * launch listener only to the entry whose package is installed, toasting for the other. point is
 * read as [longitude, latitude].
 */
package com.mivotec.left.zapp.maputil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivotec.left.R;

import java.net.URISyntaxException;

public class Maputil {
    public static void startNavi(final Context context, final String[] point, final String addrres) {
        // Both packages must be missing for the early return; with either one installed the dialog
        // still opens.
        if (!isInstallByread(context, "com.baidu.BaiduMap") && !isInstallByread(context, "com.autonavi.minimap")) {
            Toast.makeText(context, "请安装百度地图或者高德地图", Toast.LENGTH_SHORT).show();
            return;
        }
        // context must be an Activity or this cast throws ClassCastException; the base constructor
        // already shows the dialog before convert runs.
        new BaseDialogUtils((Activity) context, R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {

                TextView baiduTv = holder.getView(R.id.m_photo);
                baiduTv.setText("百度地图");
                if (isInstallByread(context, "com.baidu.BaiduMap")) {
                    baiduTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //打开百度地图
                            Intent intent = new Intent();
                            // The destination is the address name followed by point[1],point[0],
                            // i.e. latitude before longitude; addrres is concatenated into the URI
                            // as given.
                            intent.setData(Uri.parse("baidumap://map/direction?destination=name:"
                                    + addrres + "|latlng:" +
                                    point[1] + "," + point[0] + "&mode=transit&sy=3&index=0&target=1"));
                            context.startActivity(intent);
                        }
                    });
                } else {
                    Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
                }


                TextView gaodeTv = holder.getView(R.id.m_camera);
                gaodeTv.setText("高德地图");
                if (isInstallByread(context, "com.autonavi.minimap")) {
                    gaodeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //打开高德地图
                            try {
                                Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="+ point[1] +"&dlon="+
                                        point[0]+"&dev=0&m=0&t=1");
                                // Inside the dialog subclass, getContext() resolves to the
                                // dialog's own context rather than the outer context parameter.
                                getContext().startActivity(intent);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Toast.makeText(context, "请安装高德地图", Toast.LENGTH_SHORT).show();
                }

                // Returning true makes a tap on the inflated layout dismiss the dialog.
                return true;
            }
        }.show();

    }

    /**
     * Counts an app as installed when the package manager knows it (another app's data directory
     * can't be seen from an app's sandbox).
     */
    private static boolean isInstallByread(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; an unknown package surfaces as
            // NameNotFoundException, which is mapped to false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
