/*
 * Adds camera permission handling and photo cropping to BaseDelegate. startCameraWithCheck goes
 * through the dispatcher, which opens LeftCamera once CAMERA and WRITE_EXTERNAL_STORAGE are held.
 * onCameraDenied and onCameraNever show toasts, and onCameraRationale asks through a dialog.
 * onActivityResult sends a taken or picked photo to UCrop at most 800×800. It then hands the
 * cropped Uri to the ON_CROP callback in CallbackManager.
 */
package com.mivotec.left.zapp.delegates;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.mivotec.left.zapp.ui.camera.CamerImageBean;
import com.mivotec.left.zapp.ui.camera.LeftCamera;
import com.mivotec.left.zapp.util.callback.CallbackManager;
import com.mivotec.left.zapp.util.callback.CallbackType;
import com.mivotec.left.zapp.util.callback.IGlobalCallback;
import com.yalantis.ucrop.UCrop;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class PermissionCheckerDelegate extends BaseDelegate {

    /**
     *	拍照的接口
     *  @NeedsPermission :表示此方法要传入需要去申请的权限
     *
     */
    @NeedsPermission({Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startCamer(){
        // The dispatcher, in the same package, calls this package-private method once both
        // permissions are held.
        LeftCamera.start(this);
    }
    /**
     * 检查拍照权限
     *  PermissionCheckerDelegatePermissionsDispatcher: 插件生成类
     */
    public void  startCameraWithCheck(){
        PermissionCheckerDelegatePermissionsDispatcher.startCamerWithCheck(this);
    }

    /**
     *	 申请权限没有通过调用的方法
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied(){
        Toast.makeText(getContext(),"不允许拍照" ,Toast.LENGTH_SHORT).show();
    }

    /**
     * 展示说明
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void onCameraRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * 永久拒绝
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNever(){
        Toast.makeText(getContext(),"永久拒绝使用" ,Toast.LENGTH_SHORT).show();
    }

    /**
     *	 显示权限通知权限
     */
    private void showRationaleDialog(final PermissionRequest request){
        // setCancelable(false) blocks back and outside taps, so the user must press a button. The
        // buttons call proceed or cancel on the request.
        new AlertDialog.Builder(getContext())
                .setPositiveButton("同意使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                }).setCancelable(false).setMessage("权限管理").show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are examined, so a cancelled camera, picker or crop does nothing
        // here.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // 拍照返回
                case  LeftCamera.TAKE_PHOTO:{
                    /**
                     *调用图片剪裁切
                     */
                    Uri path=CamerImageBean.getInstace().getPath();
                    UCrop.of(path,path)
                            .withMaxResultSize(800,800)
                            .start(getContext(),PermissionCheckerDelegate.this);
                    break;
                }
                // 选择图片返回
                case  LeftCamera.PICK_PHOTO:{
                    // Null data returns early. Otherwise the picked image is cropped into a new
                    // file from LeftCamera.creareCropFile, leaving the source image as it was.
                    if (data==null){
                        return;
                    }else{
                        Uri uri= data.getData();
                        /**
                         * 1. 设置输入输出的uri
                         * 2. 设置图片缩小尺寸
                         * 3. 设置一个展示的context 和 delegate fragment 展示
                         */
                        UCrop.of(uri, Uri.parse(LeftCamera.creareCropFile().getPath()))
                                .withMaxResultSize(800,800)
                                .start(getContext(),PermissionCheckerDelegate.this);
                    }
                    break;
                }
                case UCrop.REQUEST_CROP:{
                    // The crop's output Uri goes to whatever ON_CROP callback is registered; with
                    // none registered the result is dropped.
                    final Uri resultUri = UCrop.getOutput(data);
                    //获取到剪切的uri
                    IGlobalCallback callback =CallbackManager.getInstance().getCallback(CallbackType.ON_CROP);
                    if (callback!=null){
                        callback.executeCallback(resultUri);
                    }
                    break;
                }
                case UCrop.RESULT_ERROR: {
                    Toast.makeText(getContext(), "剪裁出错", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }

}
