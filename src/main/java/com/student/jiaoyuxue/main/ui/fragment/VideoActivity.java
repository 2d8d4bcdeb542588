package com.student.jiaoyuxue.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.view.TitleView;

/**
 * Shows a single video. onCreate sets the layout, binds the views and sets up the player with
 * videoUrl in normal window mode with an empty title. Back presses go to the player first, and
 * pausing releases every player instance.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TitleView tvBaseTitle;

    private String videoUrl = "http://video.example/public/student.mp4";
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);
        unBinder = ButterKnife.bind(this);

        videoplayer.setUp(videoUrl
                , JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");

        // The player's own back button runs the same back logic and then finishes the activity,
        // even when the player consumed the press.
        videoplayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }

    @OnClick({R.id.tv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped whenever the activity leaves the foreground, not only when it is
        // destroyed.
        JZVideoPlayer.releaseAllVideos();
    }
    @Override
    public void onBackPressed() {
        // When the player reports that it handled the press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
