/*
 * Crops one image for a UCrop request. onCreate reads the input and output Uris, aspect ratio and
 * size limit from the intent, then decodes a downsampled bitmap and shows it. Tapping OK runs
 * crop, which cuts a centered region of that ratio, shrinks it to fit the limit, writes it as JPEG
 * and returns RESULT_OK with the output Uri. Any failure goes through setError, and the other
 * button just finishes with the result left unset.
 */
package com.student.jiaoyuxue.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.kevin.crop.UCrop;
import com.student.jiaoyuxue.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * UCrop 启动的裁剪页：显示原图，点“确定”按传入的宽高比从中间裁剪，不超过最大尺寸，
 * 写到输出 Uri 后带着输出 Uri 返回 RESULT_OK；出错返回 UCrop.RESULT_ERROR。
 */
public class CropActivity extends Activity implements View.OnClickListener {
    private Uri mOutputUri;
    private float mRatioX;
    private float mRatioY;
    private int mMaxX;
    private int mMaxY;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A missing ratio defaults to 1:1, a square crop.
        mRatioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1);
        mRatioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
        // A limit of 0 means no limit: decode and crop only size the image when both limits are
        // positive.
        mMaxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        mMaxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        try {
            mBitmap = decode(inputUri);
        } catch (Exception e) {
            setError(e);
            return;
        }
        // decodeStream returns null when it cannot read the data as an image.
        if (mBitmap == null) {
            setError(new IllegalArgumentException("无法读取图片: " + inputUri));
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(mBitmap);
        findViewById(R.id.tv_crop_ok).setOnClickListener(this);
        findViewById(R.id.tv_crop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_crop_ok) {
            crop();
        } else {
            finish();
        }
    }

    /**
     * 缩小采样读入原图，采样后仍不小于最大尺寸
     */
    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sample = 1;
        // Doubles the sample while the next halving still covers both limits. Example: a 4000×3000
        // image with a 1000×1000 limit gives sample 2, since 2000 and 1500 pass but 1000 and 750
        // do not, so about 2000×1500 is decoded.
        while (mMaxX > 0 && mMaxY > 0
                && options.outWidth / (sample * 2) >= mMaxX && options.outHeight / (sample * 2) >= mMaxY) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        in = getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    private void crop() {
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        float ratio = mRatioX > 0 && mRatioY > 0 ? mRatioX / mRatioY : 1;
        int cw = w;
        // Starts with the full width and derives the height; if that is too tall, the height is
        // capped and the width derived instead. Example: 2000×1500 at ratio 1 gives 1500×1500,
        // taken from x 250, y 0.
        int ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (mMaxX > 0 && mMaxY > 0 && (cw > mMaxX || ch > mMaxY)) {
            // The smaller factor keeps both sides within the limit: 1500×1500 with a 1000×1000
            // limit scales by 0.667 to 1000×1000, and Math.max keeps each side at least one pixel.
            float scale = Math.min((float) mMaxX / cw, (float) mMaxY / ch);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cw * scale)),
                    Math.max(1, Math.round(ch * scale)), true);
        }
        OutputStream out = null;
        try {
            out = getContentResolver().openOutputStream(mOutputUri);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri));
            finish();
        } catch (Exception e) {
            setError(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setError(Throwable e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }
}
