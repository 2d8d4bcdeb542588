/*
 * Screen that shows a fixed layout. Its only behaviour is closing when the left title view is
 * clicked.
 */
package com.student.jiaoyuxue.settings.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;

/**
 * 关于我们
 */
public class AboutUs_Activity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_);
        // Binding runs after setContentView so the title view already exists; unBinder is
        // inherited from BaseActivity.
        unBinder = ButterKnife.bind(this);
        mContext = this;
    }


    @OnClick(R.id.tv_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                AboutUs_Activity.this.finish();
                break;
        }
    }
}
