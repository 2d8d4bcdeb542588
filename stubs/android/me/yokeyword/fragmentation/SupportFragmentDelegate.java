// Stand-in for Fragmentation's SupportFragmentDelegate: visibility bookkeeping (onLazyInitView,
// onSupportVisible/Invisible), fragment-stack navigation with support FragmentTransactions
// (each started fragment is added to the caller's container and the back stack under its class
// name), fragment results delivered when the started fragment goes away, and soft-input helpers.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private static final String ARG_REQUEST = "fragmentation_arg_request_code";
    private static final String ARG_REQUESTER = "fragmentation_arg_requester";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator animator;
    private Bundle savedState, newBundle, result;
    private int resultCode;
    private boolean visible, lazyDone, hidden, resumed;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        if (animator == null) animator = support.onCreateFragmentAnimator();
    }

    /**
     * Always returns null, so the fragment's FragmentAnimator is never played; Fragmentation's
     * delegate builds the enter and exit animations from it.
     */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        hidden = fragment.isHidden();
        // Because no enter animation runs, onEnterAnimationEnd fires on the next main-thread turn
        // after onActivityCreated; Fragmentation ties it to the end of the enter animation.
        post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) support.onEnterAnimationEnd(savedState);
            }
        });
    }

    /**
     * Stores nothing, unlike Fragmentation, which saves the hidden state and the animator so that
     * they survive recreation.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        resumed = true;
        dispatchVisible(!hidden && fragment.getUserVisibleHint());
    }

    public void onPause() {
        resumed = false;
        dispatchVisible(false);
    }

    public void onDestroyView() {
        lazyDone = false;
    }

    public void onDestroy() {
        Bundle args = fragment.getArguments();
        FragmentManager fm = fragment.getFragmentManager();
        if (args == null || fm == null || !args.containsKey(ARG_REQUEST) || result == null) return;
        Fragment requester = fm.findFragmentByTag(args.getString(ARG_REQUESTER));
        if (requester instanceof ISupportFragment) {
            ((ISupportFragment) requester).onFragmentResult(args.getInt(ARG_REQUEST), resultCode, result);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        if (resumed) dispatchVisible(!hidden && fragment.getUserVisibleHint());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (resumed) dispatchVisible(isVisibleToUser && !hidden);
    }

    private void dispatchVisible(boolean v) {
        if (v == visible) return;
        visible = v;
        if (v) {
            if (!lazyDone) {
                lazyDone = true;
                support.onLazyInitView(savedState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
    }

    public void hideSoftInput() {
        Activity a = fragment.getActivity();
        if (a == null) return;
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : fragment.getView();
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Returns an ExtraTransaction with no operations; Fragmentation's returns a builder for custom
     * tags, animations and start or pop calls.
     */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction() {
        };
    }

    @Deprecated
    public void enqueueAction(Runnable runnable) {
        post(runnable);
    }

    public void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    // The fragment's own callbacks land here through BaseDelegate: nothing more to do.
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return visible;
    }

    public FragmentAnimator getFragmentAnimator() {
        return animator;
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        this.animator = animator;
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.result = bundle == null ? new Bundle() : bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        // Passes no back stack and allows animation, the reverse of Fragmentation's short form
        // (back stack on, animation off), and the overload below then ignores allowAnim.
        loadRootFragment(containerId, toFragment, false, true);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        android.support.v4.app.FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction().add(containerId, to, tag);
        if (addToBack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) return;
        if (launchMode != ISupportFragment.STANDARD) {
            Fragment existing = fm.findFragmentByTag(toFragment.getClass().getName());
            if (existing instanceof ISupportFragment && (launchMode == ISupportFragment.SINGLETASK || existing == fragment)) {
                if (existing != fragment) fm.popBackStack(existing.getClass().getName(), 0);
                SupportFragmentDelegate d = ((ISupportFragment) toFragment).getSupportDelegate();
                Bundle b = d.newBundle != null ? d.newBundle : ((Fragment) toFragment).getArguments();
                ((ISupportFragment) existing).onNewBundle(b);
                return;
            }
        }
        go(fm, (Fragment) toFragment, true);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle args = to.getArguments() == null ? new Bundle() : to.getArguments();
        args.putInt(ARG_REQUEST, requestCode);
        args.putString(ARG_REQUESTER, fragment.getTag());
        if (to.getArguments() == null) to.setArguments(args);
        start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) return;
        fm.popBackStack();
        go(fm, (Fragment) toFragment, false);
    }

    private void go(FragmentManager fm, Fragment to, boolean hideSelf) {
        String tag = to.getClass().getName();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction().add(fragment.getId(), to, tag);
        if (hideSelf) ft.hide(fragment);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBack) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) return;
        String tag = toFragment.getClass().getName();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction().replace(fragment.getId(), (Fragment) toFragment, tag);
        if (addToBack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public void pop() {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) fm.popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) fm.popBackStack(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }
}
