/*
 * Base fragment that implements ISupportFragment by forwarding each lifecycle and navigation call
 * to a private SupportFragmentDelegate from the Fragmentation library. onCreateView builds the
 * root view from setLayout, binds ButterKnife, lets the subclass finish in onBindView and adds the
 * fragment to the static delegatelist; onDestroy removes it again. Most lifecycle overrides call
 * super first and the delegate after. onDestroyView and onDestroy call the delegate before super.
 * Each concrete subclass must supply setLayout and onBindView.
 */
package com.mivotec.left.zapp.delegates;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivotec.left.zapp.activitys.ProxyActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseDelegate extends Fragment implements ISupportFragment {
    /**
     * One delegate per fragment, created with this instance; every ISupportFragment call here is
     * routed through it.
     */
    private final SupportFragmentDelegate DELEGATE =new SupportFragmentDelegate(this);
    /**
     * Set in onAttach from the delegate's activity and null until then, so getProxyActivity
     * returns null before attach.
     */
    protected FragmentActivity _mActivity =null;
    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    private Unbinder mUnbinder =null;

    /**
     * 存放当前添加的delegate
     */
    public static List<BaseDelegate> delegatelist=new ArrayList<>();
    /**
     * 参数
     */
    public static final String TOKEN="token";
    public static final String CITY_ID="cityid";
    public static final String TEACHER_ID="teacherid";
    public static final String upload="/home/base/picupload";
    public static final String NET_HINT="网络连接失败";


    /**
     * 基本布局实现(view or layout id),强制子类必须要实现
     */
    public abstract Object setLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview=null;
       // setLayout is called anew for each test and again for the value used, so it must keep
       // returning the same kind of value. An Integer is inflated as a layout id with attachToRoot
       // false, and a View is used as given.
       if (setLayout() instanceof Integer){
           rootview=inflater.inflate((int) setLayout(),container,false);
       }else if(setLayout() instanceof View){
           rootview=(View) setLayout();
       }else{
          // Any other value, null included, fails here before ButterKnife or onBindView run.
          throw  new ClassCastException("传入的类型，只能是view !");
       }
       /**
        * 绑定ButterKnife
        */
        mUnbinder=ButterKnife.bind(this,rootview);
        /**
         * 主要用来处理view 绑定
         */
        onBindView(savedInstanceState,rootview);

        DELEGATE.hideSoftInput();
        // One entry per delegate, however often its view is rebuilt.
        if (!delegatelist.contains(this)) {
            delegatelist.add(this);
        }
        // The same view passed to ButterKnife and onBindView becomes the fragment's view.
        return rootview;
    }


    public final  ProxyActivity getProxyActivity(){
       // Throws ClassCastException if the host activity is not a ProxyActivity.
       return (ProxyActivity) _mActivity;
    }



    /**
     * 获取SupportFragmentDelegate
     * @return
     */
    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        // Besides returning the delegate, each call also hides the soft keyboard.
        DELEGATE.hideSoftInput();
        return DELEGATE;
    }

    @Override
    public ExtraTransaction extraTransaction(){
        return  DELEGATE.extraTransaction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        /**
         * 初始化delegate
         */
        DELEGATE.onAttach(activity);
        // Must follow DELEGATE.onAttach, because _mActivity is read from the delegate once it is
        // attached.
        _mActivity=DELEGATE.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DELEGATE.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return DELEGATE.onCreateAnimation(transit,enter,nextAnim);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DELEGATE.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DELEGATE.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        DELEGATE.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DELEGATE.onPause();
    }

    @Override
    public void onDestroyView() {
        // The delegate clears its view state before the fragment's own onDestroyView runs.
        DELEGATE.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the add in onCreateView, so delegatelist keeps only fragments not yet
        // destroyed.
        delegatelist.remove(this);
        DELEGATE.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DELEGATE.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DELEGATE.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    @Deprecated
    public void enqueueAction(Runnable runnable) {
            DELEGATE.enqueueAction(runnable);
    }

    @Override
    public void post(Runnable runnable) {   DELEGATE.post(runnable);}

    /**
     * 入场动画结束时回调
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        DELEGATE.onEnterAnimationEnd(savedInstanceState);
    }


    /**
     * 懒加载
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        DELEGATE.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
            DELEGATE.onSupportVisible();
    }


    @Override
    public void onSupportInvisible() {
      DELEGATE.onSupportInvisible();
    }

    @Override
    public final boolean isSupportVisible() {
        return DELEGATE.isSupportVisible();
    }

    /**
     * 自行实现
     * @param savedInstanceState
     * @param rootview
     */
    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootview);

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Each fragment starts with a horizontal animator unless a subclass overrides this.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return DELEGATE.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator animator) {
        DELEGATE.setFragmentAnimator(animator);
    }

    @Override
    public boolean onBackPressedSupport() { return DELEGATE.onBackPressedSupport(); }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        DELEGATE.setFragmentResult(resultCode,bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        DELEGATE.onFragmentResult(requestCode,resultCode,data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        DELEGATE.onNewBundle(args);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        DELEGATE.putNewBundle(newBundle);
    }

    protected void hideSoftInput(){
        DELEGATE.hideSoftInput();
    }
    /**
     * 显示软键盘
     */
    protected void showSoftInput(final View view) {
        DELEGATE.showSoftInput(view);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        DELEGATE.loadRootFragment(containerId,toFragment);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBack, boolean allowAnimation) {
        // addToBack and allowAnimation go straight to the delegate; the two-argument overload
        // leaves them to its defaults.
        DELEGATE.loadRootFragment(containerId,toFragment,addToBack,allowAnimation);
    }


    public void start(ISupportFragment toFragment) {
        DELEGATE.start(toFragment);
    }

    /**
     * launchMode is meant to be one of the ISupportFragment.LaunchMode values, as its annotation
     * marks.
     */
    public void start(ISupportFragment toFragment, @ISupportFragment.LaunchMode int launchMode) {
        DELEGATE.start(toFragment,launchMode);
    }
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        DELEGATE.startForResult(toFragment,requestCode);
    }
    public void startWithPop(ISupportFragment toFragment) {
        DELEGATE.startWithPop(toFragment);
    }
    public void replaceFragment(ISupportFragment toFragment, boolean addToBack) {
        DELEGATE.replaceFragment(toFragment,addToBack);
    }
    public void  pop(){
        DELEGATE.pop();
    }
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        DELEGATE.popTo(targetFragmentClass,includeTargetFragment);
    }

    /**
     * 查找指定类型的子Fragment
     * @param fragmentClass
     * @param <T>
     * @return
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
      // Searches this fragment's child FragmentManager, not the activity's, for a fragment of the
      // given class.
      return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

}
