/*
 * Shows the device's photos in a grid grouped into album folders, lets the user pick up to a set
 * count, and returns the picks through static listeners. SystemPhotoUtils delivers folders and
 * images, which fill mFolderList (with an all-images folder first) and mImageList. Those two lists
 * back the folder ListView and the photo GridView. Selections are tracked both on each Image's
 * isSelect flag and in mImageMap keyed by path, and finishListener derives the done label and the
 * limit flag from the map. A single pick with is_clip set goes to a crop step, whose result
 * returns through CameraListener instead.
 */
package com.student.jiaoyuxue.selectimage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bm.library.PhotoView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.selectimage.BitmapUtils;
import com.student.jiaoyuxue.selectimage.FileUtils;
import com.student.jiaoyuxue.selectimage.PhotoZoomUtils;
import com.student.jiaoyuxue.selectimage.PicassoUtils;
import com.student.jiaoyuxue.selectimage.SystemPhotoUtils;
import com.student.jiaoyuxue.selectimage.adapter.ZhyCommonAdapter;
import com.student.jiaoyuxue.selectimage.adapter.ZhyViewHolder;
import com.student.jiaoyuxue.selectimage.bean.Folder;
import com.student.jiaoyuxue.selectimage.bean.Image;
import com.student.jiaoyuxue.selectimage.listener.CameraListener;
import com.student.jiaoyuxue.selectimage.listener.SelectImageFinishListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSelectPhotoActivity extends FragmentActivity {
    //相册分类DataList
    private List<Folder> mFolderList = new ArrayList<>();
    //相册分类适配器
    private ZhyCommonAdapter<Folder> mFolderAdapter = null;
    //标识分类列表是否开启
    private boolean mIsClassifyShow = false;
    //选择分类Index
    private String mSelectClassifyIndex = "";
    //相片选择完成监听
    private static SelectImageFinishListener mSelectImageFinishListener;
    //相片选取Grid
    private GridView mGrid;
    //选取照片适配器
    private ZhyCommonAdapter<Image> mAdapter = null;
    //相片DataList
    private List<Image> mImageList = new ArrayList<>();
    //已选择相片Map记录
    private Map<String, Image> mImageMap = new HashMap<>();
    private ViewPager viewPager = null;
    //图片预览
    private PhotoView mPerviewImage;
    //图片预览View
    private RelativeLayout mPerview;
    //返回箭头
    private ImageView mReturn;
    //完成按钮
    private TextView mFinish;
    //底部相片分类,分类列表，隐藏(点击显示和隐藏分类列表)
    private LinearLayout mBottom, mClassify;
    //列表集合
    private ListView mListClassify;
    //图片广告
    private ConvenientBanner banner;
    //上下文
    private Activity mActivity;
    //可选择相片数量类变量(默认可选择9张)
    private int mSelectImageCount;
    //单选时是否剪切
    private boolean mIsSingleClip = false;
    //底部分类Name
    private TextView mBottomName;
    //关闭分类列表
    private View mHideClassify;
    //剪切图片请求码
    private final int ZOOM = 1000;
    //相机文件
    private File mPhotoFile;
    //相机拍照图片名称
    private String mImageName;
    //Uri
    private Uri mUri;
    //剪切图片的宽
    private int mCutWidth = 0;
    //剪切图片的高
    private int mCutHight = 0;
    //相机回调接口
    private static CameraListener mCameraListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initLayout must run first, because it assigns mActivity and the views that the load
        // callback and showData rely on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select_photo);
        //组件初始化
        initLayout();
        //初始化图片数据
        initView();
    }

    //相册选取回调接口
    public static void setSelectImageFinishListener(SelectImageFinishListener selectImageFinishListener) {
        // Static, so the listener is shared by every instance and must be set before the done
        // button is used.
        mSelectImageFinishListener = selectImageFinishListener;
    }

    //相机图片选取回调接口设置
    public static void setCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    /**
     * 组件初始化
     */
    private void initLayout() {
        // mActivity is this screen; the adapters, SystemPhotoUtils and the FileProvider call all
        // read it.
        mActivity = this;
        //初始化相机图片名称
        mImageName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        // mPhotoFile is used only as the crop target; it is named once per instance and read again
        // under the same name in onActivityResult.
        mPhotoFile = new File(Environment.getExternalStorageDirectory(), mImageName);
        //初始化可选择相片数量
        mSelectImageCount = getIntent().getIntExtra("count", 9);
        mIsSingleClip = getIntent().getBooleanExtra("is_clip", false);
        mCutWidth = getIntent().getIntExtra("cut_width", 300);
        mCutHight = getIntent().getIntExtra("cut_hight", 300);
        //广告图片,上方
        banner = (ConvenientBanner) findViewById(R.id.banner);
        //相片选取Grid
        mGrid = (GridView) findViewById(R.id.m_grid);
        //图片预览
        mPerviewImage = (PhotoView) findViewById(R.id.m_perview_image);
        //图片预览View
        mPerview = (RelativeLayout) findViewById(R.id.m_perview);
        //返回箭头
        mReturn = (ImageView) findViewById(R.id.m_return);
        //完成按钮
        mFinish = (TextView) findViewById(R.id.m_finish);
        //底部相片分类,列表，隐藏(点击显示和隐藏分类列表)
        mClassify = (LinearLayout) findViewById(R.id.m_classify);
        //列表集合
        mListClassify = (ListView) findViewById(R.id.m_list_classify);
        //底部相片分类(点击显示和隐藏分类列表)
        mBottom = (LinearLayout) findViewById(R.id.m_bottom);
        //关闭分类列表
        mHideClassify = findViewById(R.id.m_hide_classify);
        //底部分类Name
        mBottomName = (TextView) findViewById(R.id.m_bottom_name);
        mHideClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭分类列表
                closeClassify();
            }
        });
        //弹出相册分类列表
        mBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示分类列表
                mClassify.setVisibility(View.VISIBLE);
                //属性动画
                int[] location = new int[2];
                // The bar's window y is the slide distance: the list starts that far down and
                // animates to its laid-out position over 500 ms.
                mBottom.getLocationInWindow(location);
                if (!mIsClassifyShow) {
                    //属性动画eg:java：动画根据底部框框高度弹出(实现控件locationy移动)
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mClassify, "translationY", location[1], 0);
                    animator.setDuration(500);
                    animator.start();
                    mIsClassifyShow = true;
                    //列表显示文件角标
                    if (mFolderAdapter != null) {
                        mFolderAdapter.notifyDataSetChanged();
                    } else {
                        //显示分类数据
                        showFolderData();
                    }
                } else {
                    //关闭分类列表
                    closeClassify();
                }
            }
        });
        //返回
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //完成按钮
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化返回图片数据
                List<Image> list = new ArrayList<>();
                //遍历已选图片集合
                for (String index : mImageMap.keySet()) {
                    Image bean = mImageMap.get(index);
                    list.add(bean);
                }
                //大于1的时候操作不考虑
                if (list.size() == 1 && mIsSingleClip) {
                    if (mCameraListener != null) {
                        // From Android N the source image is shared with the crop app via a
                        // FileProvider content URI; before that, a plain file URI is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mUri = FileProvider.getUriForFile(mActivity,
                                    mActivity.getApplicationContext().getPackageName() + ".fileprovider",
                                    new File(list.get(0).path));
                        } else {
                            mUri = Uri.fromFile(new File(list.get(0).path));
                        }
                        // The crop result is written to mPhotoFile and handled under ZOOM in
                        // onActivityResult, so this screen stays open until it returns.
                        PhotoZoomUtils.startPhotoZoom(ImageSelectPhotoActivity.this, mUri,
                                mPhotoFile, mCutWidth, mCutHight, ZOOM);
                        return;
                    }
                }
                if (mSelectImageFinishListener != null) {
                    //图片选取回调
                    mSelectImageFinishListener.selectImageFinish(list);
                    //关闭Activity
                    finish();
                }
            }
        });
    }

    /**
     * 显示分类数据
     */
    private void showFolderData() {
        //列表显示适配器
        mFolderAdapter = new ZhyCommonAdapter<Folder>(mActivity, mFolderList,
                R.layout.item_classify_photo) {
            @Override
            public void convert(ZhyViewHolder holder, final Folder folder, int position) {
                //列表Image
                ImageView mItemImage = (ImageView) holder.getView(R.id.m_image);
                // Each folder row shows its cover image loaded at 300 by 300.
                PicassoUtils.picasso(mActivity,
                        folder.cover.path, 300, 300, mItemImage);
                //列表Name
                holder.setText(R.id.m_name, folder.name);
                //列表Select
                holder.getView(R.id.m_select).setVisibility(
                        mSelectClassifyIndex.equals(folder.path) ? View.VISIBLE : View.GONE
                );
                //列表Click
                holder.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //底部分类Name
                        mBottomName.setText(folder.name);
                        //初始化选择分类Index
                        mSelectClassifyIndex = folder.path;
                        //赋值图片集合
                        mImageList.clear();
                        // The grid adapter was built on this same mImageList, so refilling it in
                        // place and notifying is enough to show this folder's photos.
                        mImageList.addAll(folder.images);
                        //相片选取适配器
                        mAdapter.notifyDataSetChanged();
                        //列表显示文件角标
                        mFolderAdapter.notifyDataSetChanged();
                        //关闭分类列表
                        closeClassify();
                    }
                });
            }
        };
        //设置列表适配器
        mListClassify.setAdapter(mFolderAdapter);
    }

    /**
     * 关闭分类列表
     */
    private void closeClassify() {
        //属性动画eg:java：动画根据底部框框高度弹出(实现控件locationy移动)
        int[] location = new int[2];
        mBottom.getLocationInWindow(location);
        // Reverses the open animation, sliding the list down from its laid-out position by the
        // bar's window y. Its visibility stays VISIBLE, and clearing mIsClassifyShow makes the
        // next bar tap open it again.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mClassify, "translationY", 0, location[1]);
        animator.setDuration(500);
        animator.start();
        mIsClassifyShow = false;
    }

    /**
     * 初始化图片数据
     */
    public void initView() {
        // SystemPhotoUtils loads the photos and delivers them through updateData; the grid adapter
        // is only created there, so the grid stays empty until that callback runs.
        new SystemPhotoUtils(mActivity).setOnUpdataDataListener(new SystemPhotoUtils.OnUpdataDataListener() {
            @Override
            public void updateData(List<Folder> folders, List<Image> images) {
                // Both lists are emptied before refilling, so a repeated updateData call replaces
                // the folders rather than appending to them.
                mImageList.clear();
                mFolderList.clear();
                // The field now holds a copy of the loaded list, so a later load can't empty it.
                // showData builds the adapter on it afterwards, so later in-place changes reach
                // the grid.
                mImageList = new ArrayList<>(images);
                //创建包含所有图片的默认分类
                Folder defaultFolder = new Folder();
                defaultFolder.name = "所有图片";
                defaultFolder.path = "";
                // The first loaded image becomes the all-images cover; with an empty list, the
                // cover is left as Folder initially sets it.
                if (images.size() != 0) {
                    defaultFolder.cover = images.get(0);
                }
                defaultFolder.images.addAll(images);
                mFolderList.add(defaultFolder);
                // The all-images folder is added first, so it heads the list above the folders
                // from SystemPhotoUtils.
                mFolderList.addAll(folders);
                showData();
            }
        });
    }

    /**
     * 显示数据
     */
    private void showData() {
        //选取照片适配器
        mAdapter = new ZhyCommonAdapter<Image>(mActivity, mImageList, R.layout.item_select_photo) {
            @Override
            public void convert(ZhyViewHolder holder, final Image item, final int position) {
                //图片展示
                ImageView mImage = (ImageView) holder.getView(R.id.m_image);
                //图片选择ImageView
                ImageView mSelect = (ImageView) holder.getView(R.id.m_select);
                //渲染图片
                PicassoUtils.picasso(mActivity, item.path, 300, 300, mImage);
                //设置图片选择状态
                mSelect.setImageResource(item.isSelect ? R.mipmap.btn_selected : R.mipmap.btn_unselected);
                //设置图片选择完成隐藏子项Image
                if (mIsSelectFinish) {
                    // Once the limit is reached, unselected photos lose their toggle so no more
                    // can be picked, while selected ones keep theirs so they can be deselected.
                    mSelect.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                } else {
                    mSelect.setVisibility(View.VISIBLE);
                }
                //选择图片
                mSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag on the Image and the path-keyed map change together;
                        // finishListener and the done button read the map, while the grid reads
                        // the flag.
                        item.isSelect = !item.isSelect;
                        if (item.isSelect) {
                            //记录已选择的图片
                            mImageMap.put(item.path, item);
                        } else {
                            //移除取消选择的图片
                            mImageMap.remove(item.path);
                        }
                        //图片能否选取监听
                        finishListener();
                        //更新数据显示
                        mAdapter.notifyDataSetChanged();
                    }
                });
                //显示预览图片
                mImage.setOnClickListener(new View.OnClickListener() {
                    //图的宽高
                    private int width, height;

                    @Override
                    public void onClick(View v) {
                        // With exactly one photo in the grid, it is shown in the in-page PhotoView
                        // preview; with more, ImageShowActivity opens with the whole current list
                        // and the tapped position.
                        if (mAdapter.getCount() == 1) {
                            //预览显示
                            mPerview.setVisibility(View.VISIBLE);
                            //底部控件View隐藏
                            mBottom.setVisibility(View.GONE);
                            // A zero (unknown) dimension is replaced by the screen's; for example,
                            // an item with width 0 and height 800 is loaded at screen width by
                            // 800.
                            width = item.width != 0 ? item.width : BitmapUtils.getScreenWidth(mActivity);
                            height = item.height != 0 ? item.height : BitmapUtils.getScreenHight(mActivity);
                            try {
                                //图片预览框控制初始化
                                mPerviewImage.enable();
                                //图片显示方式
                                mPerviewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                //动画初始化
                                mPerviewImage.setInterpolator(new AccelerateDecelerateInterpolator());
                                //渲染图片
                                PicassoUtils.picasso(mActivity, item.path,
                                        width, height, mPerviewImage);
                            } catch (Exception e) {

                            }
                            // Returning here keeps the single-photo case inside this activity; the
                            // back key then closes the preview through onKeyDown.
                            return;
                        }
                        //获取要显示的Image信息
                        Intent intent = new Intent(ImageSelectPhotoActivity.this, ImageShowActivity.class);
                        //设置数据
                        intent.putExtra("images", (Serializable) mImageList);
                        //设置点击显示位置
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            }
        };
        //设置列表适配器
        mGrid.setAdapter(mAdapter);
    }

    //图片选取监听
    private void finishListener() {
        //显示已选图片
        mFinish.setText("完成(" + mImageMap.size() + "/" + mSelectImageCount + ")");
        //设置按钮是否为禁用
        mFinish.setEnabled(mImageMap.size() > 0);
        //图片是否能够选取标识
        mIsSelectFinish = mImageMap.size() == mSelectImageCount;
    }

    //是否能选取图片
    private boolean mIsSelectFinish = false;

    /**
     * intent 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled here: the cropped picture is read back from mPhotoFile
        // and passed to CameraListener, and a cancelled crop leaves the selection screen open.
        if (resultCode == RESULT_OK && requestCode == ZOOM) {
            //获得照片信息
            Image bean = FileUtils.getImage(mActivity,
                    mPhotoFile.getPath(), mImageName);
            //获得照片信息回调
            if (mCameraListener != null) {
                mCameraListener.cameraListener(bean);
                //关闭Activity
                finish();
            }
        }
    }

    /**
     * 监听返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //实现按键按下做的事
            if (mPerview.getVisibility() == View.VISIBLE) {
                mPerview.setVisibility(View.GONE);
                mBottom.setVisibility(View.VISIBLE);
            } else {
                //直接关闭
                finish();
            }
            // Consuming the back ACTION_DOWN stops the default handling, which would otherwise
            // finish the activity even while the preview is open.
            return true;// 返回true,拦截事件传递
        }
        return super.onKeyDown(keyCode, event);
    }
}
