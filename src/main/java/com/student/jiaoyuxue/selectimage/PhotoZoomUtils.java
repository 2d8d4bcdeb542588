/*
 * Builds an intent for the system crop action on source, asking for a width:height crop saved as
 * JPEG into output, and starts it for a result under the caller's requestCode.
 */
package com.student.jiaoyuxue.selectimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * 调用系统裁剪
 */
public class PhotoZoomUtils {

    /**
     * 按 width:height 裁剪 source，结果写到 output，返回时 onActivityResult 收到 requestCode
     */
    public static void startPhotoZoom(Activity activity, Uri source, File output, int width, int height, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider 的 Uri 要给裁剪程序读权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // The aspect ratio and the output size use the same pair, so 300 and 300 ask for a square
        // 300 x 300 pixel result.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // No bitmap comes back in the result intent; the caller reads the crop from output.
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(output));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }
}
