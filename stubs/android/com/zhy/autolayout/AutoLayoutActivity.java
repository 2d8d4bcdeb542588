// Stand-in for AutoLayout's AutoLayoutActivity: a plain AppCompatActivity (no px rescaling).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
