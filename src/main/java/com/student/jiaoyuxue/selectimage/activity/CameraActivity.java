/*
 * Launches the system camera to write a photo into a timestamp-named JPEG on external storage. It
 * can optionally send that photo through a crop step, then hands the resulting Image to a static
 * CameraListener and finishes. The caller sets the listener and passes isCut, cut_width and
 * cut_hight extras. onCreate stores the instance in the static mActivity, which takePhoto and the
 * crop call then use. The saved image name ties a recreated instance back to the file the camera
 * is writing.
 */
package com.student.jiaoyuxue.selectimage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.selectimage.FileUtils;
import com.student.jiaoyuxue.selectimage.PhotoZoomUtils;
import com.student.jiaoyuxue.selectimage.bean.Image;
import com.student.jiaoyuxue.selectimage.listener.CameraListener;

import java.io.File;

public class CameraActivity extends FragmentActivity {
    //相机拍照，获取图片
    private final int CAMERA = 0;
    //缩放图片Intent
    private final int ZOOM = 1000;
    //相机回调接口
    private static CameraListener mCameraListener;
    //相机文件
    private File mPhotoFile;
    /**
     * Persisted in onSaveInstanceState so that mPhotoFile points at the same path after the
     * activity is recreated.
     */
    private String mImageName;
    //Uri
    private Uri mUri;
    //Activity全局变量
    public static CameraActivity mActivity;
    //拍照后是否剪切图片
    private boolean mIsCut = false;
    //剪切的宽
    private int mCutWidth = 300;
    //剪切的高
    private int mCutHight = 300;
    //记录已关闭Activity
    public static boolean mIsCameraFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        //初始化关闭Activity标识
        mIsCameraFinish = false;
        //赋值全局Activity
        mActivity = this;
        //初始化相机
        initView(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the name is saved; initView rebuilds mPhotoFile from it, and the cut settings are
        // read again from the Intent.
        outState.putString("imageName", mImageName);
    }

    //相机图片选取回调接口设置
    public static void setOnCameraListener(CameraListener cameraListener) {
        // The listener is static, so it outlives this instance and must be set before the camera
        // result arrives; it stays set for later launches until replaced.
        mCameraListener = cameraListener;
    }

    /**
     * 初始化相机
     */
    private void initView(Bundle savedInstanceState) {
        //初始化剪切参数
        mIsCut = getIntent().getBooleanExtra("isCut", false);
        mCutWidth = getIntent().getIntExtra("cut_width", 300);
        mCutHight = getIntent().getIntExtra("cut_hight", 300);
        //初始化图片名称; a recreated screen keeps waiting for the photo it asked for
        mImageName = savedInstanceState != null ? savedInstanceState.getString("imageName")
                : String.valueOf(System.currentTimeMillis()) + ".jpg";
        //选择外部存储卡存放该图片
        mPhotoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                mImageName);
        //拍照获取图片
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    /**
     * 去拍照获取图片
     */
    public void takePhoto() {
        try {
            // From Android N, a file URI handed to another app is rejected, so a FileProvider
            // content URI with a read grant is used; older versions pass the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(CameraActivity.mActivity,
                        "com.student.jiaoyuxue.images", mPhotoFile);
                Intent intentTake = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentTake.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentTake.putExtra("outputFormat",
                        Bitmap.CompressFormat.JPEG.toString());
                intentTake.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                mActivity.startActivityForResult(intentTake, CAMERA);
            } else {
                mUri = Uri.fromFile(mPhotoFile);
                // 启动拍照类型的Activity
                Intent intentTake = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentTake.putExtra("return-data",
                        false);
                // 所拍的照片应存放在何处
                intentTake.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                //文件保存为jpg类型
                intentTake.putExtra("outputFormat",
                        Bitmap.CompressFormat.JPEG.toString());
                //去掉人脸识别
                intentTake.putExtra("noFaceDetection", true);
                mActivity.startActivityForResult(intentTake, CAMERA);
            }
        } catch (Exception e) {
            // Any failure to build the URI or start the camera is only logged, which leaves this
            // screen open with no camera result pending.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful camera shot and a successful crop both re-read the same mPhotoFile; any
        // other result, such as a cancelled camera, just closes the screen.
        if (resultCode == RESULT_OK && requestCode == CAMERA) {
            //获得照相机返回值
            Uri uri = Uri.fromFile(mPhotoFile);
            if (uri != null) {
                Image bean = FileUtils.getImage(this,
                        mPhotoFile.getPath(), mImageName);
                // FileUtils.getImage reporting zero width and zero height is taken as no usable
                // photo, so the screen closes without calling the listener.
                if (bean.width == 0 && bean.height == 0) {
                    finish();
                    return;
                }
                //判断是否剪切图片
                if (mIsCut) {
                    // The crop output is written back over mPhotoFile, so the ZOOM branch below
                    // reads the cropped image from the same path; this screen stays open until the
                    // crop returns.
                    PhotoZoomUtils.startPhotoZoom(CameraActivity.mActivity, mUri,
                            mPhotoFile, mCutWidth,mCutHight, ZOOM);
                    return;
                }
                //获得照片信息
                if (mCameraListener != null) {
                    mCameraListener.cameraListener(bean);
                }
                finish();
            }
        } else if (resultCode == RESULT_OK && requestCode == ZOOM) {
            //获得照片信息
            Image bean = FileUtils.getImage(this,
                    mPhotoFile.getPath(), mImageName);
            if (mCameraListener != null) {
                mCameraListener.cameraListener(bean);
                finish();
            }
        } else {
            finish();
        }
    }
}
