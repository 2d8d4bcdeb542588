/*
 * Offers a three-item chooser, then starts either the camera or the gallery picker from the given
 * delegate, with request codes 4 and 5. Photo files live in the public DCIM/Camera folder, which
 * is created on demand, and are named with the current time in milliseconds. For the camera, the
 * output file's Uri is saved in CamerImageBean before the intent starts, because the capture is
 * written to that file.
 */
package com.mivotec.left.zapp.ui.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.mivotec.left.zapp.delegates.PermissionCheckerDelegate;

import java.io.File;

/**
 * 照相或从相册选择; 结果回到delegate的onActivityResult: 拍照 4, 相册 5
 */
public class LeftCamera {

    public static final int TAKE_PHOTO = 4;
    public static final int PICK_PHOTO = 5;

    private static File getPhotoDir() {
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 剪裁结果的文件
     */
    public static File creareCropFile() {
        // Uses the same folder as captures. The name has the form CROP_<millis>.jpg, so it differs
        // per call unless two calls fall in the same millisecond.
        return new File(getPhotoDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
    }

    public static void start(final PermissionCheckerDelegate delegate) {
        new AlertDialog.Builder(delegate.getContext())
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Index 2 ("取消"), like any other index, only dismisses the chooser.
                        if (which == 0) {
                            takePhoto(delegate);
                        } else if (which == 1) {
                            pickPhoto(delegate);
                        }
                    }
                })
                .show();
    }

    /**
     * The file Uri is kept in CamerImageBean for the crop; the camera gets a content Uri on N and
     * above.
     */
    private static void takePhoto(PermissionCheckerDelegate delegate) {
        final Context context = delegate.getContext();
        final File file = new File(getPhotoDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Lets the camera app write into the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        CamerImageBean.getInstace().setPath(Uri.fromFile(file));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        delegate.startActivityForResult(intent, TAKE_PHOTO);
    }

    private static void pickPhoto(PermissionCheckerDelegate delegate) {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        delegate.startActivityForResult(intent, PICK_PHOTO);
    }
}
