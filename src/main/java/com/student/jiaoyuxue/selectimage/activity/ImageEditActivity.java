/*
 * Shows one picked image inside a ClipImageLayout and lets the user clip it. The clipped bitmap is
 * saved as a new timestamp-named JPEG, and its Image is returned through a static CameraListener.
 * The image arrives as a Serializable "bean" extra. On creation, any open CameraActivity is
 * finished through its static handle so the camera screen does not stay behind this one.
 */
package com.student.jiaoyuxue.selectimage.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.selectimage.FileUtils;
import com.student.jiaoyuxue.selectimage.PicassoUtils;
import com.student.jiaoyuxue.selectimage.bean.Image;
import com.student.jiaoyuxue.selectimage.clipimage.ClipImageLayout;
import com.student.jiaoyuxue.selectimage.listener.CameraListener;

public class ImageEditActivity extends FragmentActivity {
    //剪切Image
    private ClipImageLayout mImage;
    //选择图片数据
    private Image mImageBean;
    //完成按钮
    private TextView mFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        //关闭相机Activity
        if(CameraActivity.mActivity!=null){
            CameraActivity.mActivity.finish();
        }
        //初始化View
        initLayout();
        //初始化数据
        initView();
    }

    //相机选择后回调接口
    private static CameraListener mCameraListener;

    /**
     * Static like CameraActivity's listener, so it must be set before the done button is tapped.
     */
    public static void setOnCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    /**
     * 组件初始化
     */
    private void initLayout() {
        //主界面
        mImage = (ClipImageLayout) findViewById(R.id.m_image);
        //完成按钮
        mFinish = (TextView) findViewById(R.id.m_finish);
        // The file name comes from the current time in milliseconds, so each tap writes a new file
        // rather than overwriting an earlier clip.
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获得剪切后的Bitmap
                Bitmap bitmap = mImage.clip();
                //获得图片名称
                String imageName = String.valueOf(System.currentTimeMillis());
                //保存剪切后的图片到项目
                String path = FileUtils.saveNativePath(bitmap, imageName + ".jpg");
                // A null path from saveNativePath means the clipped bitmap was not written, so the
                // user is told and stays on this screen to retry.
                if (path == null) {
                    Toast.makeText(ImageEditActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                //获得图片信息
                Image bean = FileUtils.getImage(ImageEditActivity.this,
                        path, imageName + ".jpg");
                //获得照片信息回调
                if (mCameraListener != null) {
                    mCameraListener.cameraListener(bean);
                    //关闭Activity
                    ImageEditActivity.this.finish();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initView() {
        //初始化编辑的图片
        mImageBean = (Image) getIntent().getSerializableExtra("bean");
        // Without the bean there is nothing to clip, so the screen closes before any image is
        // loaded.
        if (mImageBean == null) {
            new RuntimeException("mImageBean == null");
            finish();
            return;
        }
        //获得手机高宽
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        //渲染图片
        int mWidth = wm.getDefaultDisplay().getWidth();
        // The default display's size is passed to PicassoUtils as the target size for the image
        // shown in the clip layout.
        int mHeight = wm.getDefaultDisplay().getHeight();
        PicassoUtils.picasso(this, mImageBean.path, mHeight,
                mWidth, mImage.getImage());
    }
}
