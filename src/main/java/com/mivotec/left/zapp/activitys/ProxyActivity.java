/*
 * Hosts the whole app in one activity: on a fresh start it inflates activity_proxy and loads the
 * subclass's root delegate into delegate_container as the root fragment.
 */
package com.mivotec.left.zapp.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mivotec.left.R;
import com.mivotec.left.zapp.delegates.LeftDelegate;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 单Activity容器: 根delegate由子类给出
 */
public abstract class ProxyActivity extends SupportActivity {

    /**
     * Called only when there is no saved state, so a new delegate can be built on each call
     * without the root being added twice.
     */
    public abstract LeftDelegate setRootDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }

    private void initContainer(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_proxy);
        // After a restore the fragment manager brings the root delegate back by itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegate_container, setRootDelegate());
        }
    }
}
