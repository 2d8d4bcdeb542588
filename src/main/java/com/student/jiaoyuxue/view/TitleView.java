/*
 * Builds a title bar by inflating a layout into this view: a status-bar strip, a title row, and
 * three text views for the left, middle and right titles. The constructors run three steps in a
 * fixed order. initView finds the child views, initAttributeSetData reads the XML attributes into
 * fields with defaults from resources, and initData applies those fields to the views through
 * initLeftTitle, initMainTitle and initRightTitle. Each public setter stores its value in the same
 * field that construction used and updates the matching view. A background drawable for the whole
 * bar, when present, takes precedence over the separate status and title colors.
 */
package com.student.jiaoyuxue.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.student.jiaoyuxue.R;

import java.lang.reflect.Field;

/**
 * Extends RelativeLayout so the inflated layout can be attached directly under this view.
 */
public class TitleView extends RelativeLayout {
    /**
     * Holds the return value of inflate with attachToRoot true, which is this view itself, so a
     * background set on it covers the whole bar.
     */
    private View rootView;
    private RelativeLayout rl_container;
    /**
     * Strip above the title row whose height is set to the status bar height.
     */
    private View v_status;
    private TextView tv_left;
    private TextView tv_title;
    private TextView tv_right;

    /**
     * Status bar height in pixels from getStatusBarHeight; it is 0 when the system lookup fails,
     * which leaves the strip with no height.
     */
    private int statusBarHeight;

    /**
     * The value 0 is treated as no color: both initData and the setter skip applying it, so fully
     * transparent 0x00000000 is never set through this field. It is read from XML only when there
     * is no background drawable, and otherwise stays 0.
     */
    private int statusBackgroundColor;
    private int titleBackgroundColor;
    /**
     * Height of the title row in pixels; it is truncated to int when applied.
     */
    private float titleHeight;

    private String leftTitleTextContent;
    /**
     * Pixel value from getDimension.
     */
    private float leftTitleTextSize;
    private int leftTitleTextColor;//字体颜色
    /**
     * -1 means no background was set; any other value is resolved as a drawable resource id first.
     */
    private int leftTitleBackGround;//背景色
    private float leftTitlePaddingLeft;//左内边距
    private float leftTitleDrawablePadding;//drawable与text的间距

    /**
     * These are resource ids. XML gives -1 when the attribute is unset, and any value <= 0 shows
     * no drawable on that side.
     */
    private int leftTitleDrawableLeft;//左图
    private int leftTitleDrawableRight;//右图
    private int leftTitleDrawableTop;//上图
    private int leftTitleDrawableBottom;//下图


    private String mainTitleTextContent;
    private float mainTitleTextSize;
    private int mainTitleTextColor;//字体颜色
    private int mainTitleBackGround;//背景色
    private float mainTitleDrawablePadding;//drawable与text的间距

    private int mainTitleDrawableLeft;//左图
    private int mainTitleDrawableRight;//右图
    private int mainTitleDrawableTop;//上图
    private int mainTitleDrawableBottom;//下图

    private String rightTitleTextContent;
    private float rightTitleTextSize;

    private int rightTitleTextColor;//字体颜色
    private int rightTitleBackGround;//背景色
    private float rightTitlePaddingRight;//右内边距
    private float rightTitleDrawablePadding;//drawable与text的间距

    private int rightTitleDrawableLeft;//左图
    private int rightTitleDrawableRight;//右图
    private int rightTitleDrawableTop;//上图
    private int rightTitleDrawableBottom;//下图

    /**
     * When non-null it is set on the whole view, and the status and title colors are not applied.
     */
    private Drawable backgroundDrawable;

    /**
     * Delegates with no attributes, so every value falls back to the resource defaults in
     * initAttributeSetData.
     */
    public TitleView(Context context) {
        this(context, null, 0);

    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of the three calls matters. initData writes into the views found by initView and
     * reads the fields filled by initAttributeSetData, so calling it earlier would apply zero,
     * null and -1 values.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        initAttributeSetData(attrs);
        initData();
    }


    private void initView() {
        // attachToRoot is true, so the layout's views become children of this view and inflate
        // returns this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.title_view, this, true);
        v_status = rootView.findViewById(R.id.v_status);
        rl_container = (RelativeLayout) rootView.findViewById(R.id.rl_container);
        tv_left = (TextView) rootView.findViewById(R.id.tv_title_left);
        tv_title = (TextView) rootView.findViewById(R.id.tv_main_title);
        tv_right = (TextView) rootView.findViewById(R.id.tv_title_right);

    }


    private void initAttributeSetData(AttributeSet attrs) {
        // Every read below supplies its own default, and the TypedArray is recycled once all
        // values are read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);
        // Opaque white, used as the default text color for all three titles.
        int defaultRes = ContextCompat.getColor(getContext(), android.R.color.white);
        // Computed once here; the value is not refreshed later.
        statusBarHeight = TitleView.getStatusBarHeight(getContext());

        backgroundDrawable = typedArray.getDrawable(R.styleable.TitleView_background);//背景图

        // With a background drawable, both colors stay 0 and initData skips them. Without one,
        // each color defaults to color_blue unless it is set in XML.
        if (backgroundDrawable == null) {
            int defaultColor = ContextCompat.getColor(getContext(), R.color.color_blue);
            statusBackgroundColor = typedArray.getColor(R.styleable.TitleView_status_background_color, defaultColor);//状态栏背景色
            titleBackgroundColor = typedArray.getColor(R.styleable.TitleView_title_background_color, defaultColor);//title背景色

        }

        // getDimension returns pixels as a float; for example, a dimen of 48dp at density 2.0
        // gives 96.0.
        titleHeight = typedArray.getDimension(R.styleable.TitleView_title_height, getContext().getResources().getDimension(R.dimen.title_bar_height));//标题栏高度

        leftTitleTextContent = typedArray.getString(R.styleable.TitleView_left_title_text);//文本
        leftTitleTextSize = typedArray.getDimension(R.styleable.TitleView_left_title_size, getContext().getResources().getDimension(R.dimen.text_font_14sp));//字体大小
        leftTitleTextColor = typedArray.getColor(R.styleable.TitleView_left_title_color, defaultRes);//字体颜色
        // getResourceId yields -1 when the attribute is absent. A literal color written in this
        // attribute is not a resource reference, so it also gives -1.
        leftTitleBackGround = typedArray.getResourceId(R.styleable.TitleView_left_title_background, -1);//背景色
        leftTitlePaddingLeft = typedArray.getDimension(R.styleable.TitleView_left_title_padding_left, getContext().getResources().getDimension(R.dimen.title_distance_left));//左内边距
        leftTitleDrawablePadding = typedArray.getDimension(R.styleable.TitleView_left_title_drawable_padding, getContext().getResources().getDimension(R.dimen.title_drawable_padding));//drawable与text的间距

        leftTitleDrawableLeft = typedArray.getResourceId(R.styleable.TitleView_left_title_drawable_left, -1);//左图
        leftTitleDrawableRight = typedArray.getResourceId(R.styleable.TitleView_left_title_drawable_right, -1);//右图
        leftTitleDrawableTop = typedArray.getResourceId(R.styleable.TitleView_left_title_drawable_top, -1);//上图
        leftTitleDrawableBottom = typedArray.getResourceId(R.styleable.TitleView_left_title_drawable_bottom, -1);//下图


        mainTitleTextContent = typedArray.getString(R.styleable.TitleView_main_title_text);//文本
        // Unlike the other sizes, this default uses getDimensionPixelSize, so it is rounded to
        // whole pixels before being stored as a float.
        mainTitleTextSize = typedArray.getDimension(R.styleable.TitleView_main_title_size, getContext().getResources().getDimensionPixelSize(R.dimen.text_font_18sp));//字体大小
        mainTitleTextColor = typedArray.getColor(R.styleable.TitleView_main_title_color, defaultRes);//字体颜色
        mainTitleBackGround = typedArray.getResourceId(R.styleable.TitleView_main_title_background, -1);//背景色

        mainTitleDrawablePadding = typedArray.getDimension(R.styleable.TitleView_main_title_drawable_padding, getContext().getResources().getDimension(R.dimen.title_drawable_padding));//drawable与text的间距

        mainTitleDrawableLeft = typedArray.getResourceId(R.styleable.TitleView_main_title_drawable_left, -1);//左图
        mainTitleDrawableRight = typedArray.getResourceId(R.styleable.TitleView_main_title_drawable_right, -1);//右图
        mainTitleDrawableTop = typedArray.getResourceId(R.styleable.TitleView_main_title_drawable_top, -1);//上图
        mainTitleDrawableBottom = typedArray.getResourceId(R.styleable.TitleView_main_title_drawable_bottom, -1);//下图


        rightTitleTextContent = typedArray.getString(R.styleable.TitleView_right_title_text);//文本
        rightTitleTextSize = typedArray.getDimension(R.styleable.TitleView_right_title_size, getContext().getResources().getDimension(R.dimen.text_font_15sp));//字体大小
        rightTitleTextColor = typedArray.getColor(R.styleable.TitleView_right_title_color, defaultRes);//字体颜色
        rightTitleBackGround = typedArray.getResourceId(R.styleable.TitleView_right_title_background, -1);//背景色
        rightTitlePaddingRight = typedArray.getDimension(R.styleable.TitleView_right_title_padding_right, getContext().getResources().getDimension(R.dimen.title_distance_right));//右内边距
        rightTitleDrawablePadding = typedArray.getDimension(R.styleable.TitleView_right_title_drawable_padding, getContext().getResources().getDimension(R.dimen.title_drawable_padding));//drawable与text的间距

        rightTitleDrawableLeft = typedArray.getResourceId(R.styleable.TitleView_right_title_drawable_left, -1);//左图
        rightTitleDrawableRight = typedArray.getResourceId(R.styleable.TitleView_right_title_drawable_right, -1);//右图
        rightTitleDrawableTop = typedArray.getResourceId(R.styleable.TitleView_right_title_drawable_top, -1);//上图
        rightTitleDrawableBottom = typedArray.getResourceId(R.styleable.TitleView_right_title_drawable_bottom, -1);//下图

        // Releases the TypedArray; no reads may follow this call.
        typedArray.recycle();

    }

    /**
     * Applies everything read in initAttributeSetData, so it must run after both initView and that
     * method.
     */
    private void initData() {
        //初始化背景

        if (backgroundDrawable != null) {
            rootView.setBackgroundDrawable(backgroundDrawable);

        }

        // A color of 0 means unset; it is not applied, and the layout's own background stays.
        if (backgroundDrawable == null && statusBackgroundColor != 0) {
            v_status.setBackgroundColor(statusBackgroundColor);

        }

        if (backgroundDrawable == null && titleBackgroundColor != 0) {
            rl_container.setBackgroundColor(titleBackgroundColor);

        }
        //状态栏与title栏高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // LinearLayout params are built here and below, so the strip and the row are expected to
        // be children of a LinearLayout. With a height of 0 the strip takes no space.
        params.height = statusBarHeight;
        v_status.setLayoutParams(params);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The float height is truncated; for example, 96.7 becomes 96.
        titleParams.height = (int) titleHeight;
        rl_container.setLayoutParams(titleParams);


        // Each call reads the fields set above and may override values from the layout file for
        // its TextView.
        initLeftTitle();
        initMainTitle();
        initRightTitle();


    }

    private void initLeftTitle() {
        // Null or empty text leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(leftTitleTextContent)) {
            tv_left.setText(leftTitleTextContent);
        }

        // The pixel value from getDimension goes to setTextSize and is also written directly to
        // the view's paint.
        tv_left.setTextSize(leftTitleTextSize);
        tv_left.getPaint().setTextSize(leftTitleTextSize);

        // From XML, only a drawable resource id reaches this branch, because a literal color
        // yields -1 above.
        if (leftTitleBackGround != -1) {//已设置背景
            Drawable drawable = getContext().getResources().getDrawable(leftTitleBackGround);
            if (drawable != null) {
                tv_left.setBackgroundDrawable(drawable);
            } else {
                tv_left.setBackgroundColor(leftTitleBackGround);
            }
        }

        tv_left.setTextColor(leftTitleTextColor);
        // Sets the left padding and resets the other three to 0, truncating the float; for
        // example, 15.6 becomes 15.
        tv_left.setPadding((int) leftTitlePaddingLeft, 0, 0, 0);
        tv_left.setCompoundDrawablePadding((int) leftTitleDrawablePadding);
        Drawable left, top, right, bottom;
        // Ids <= 0, including the -1 default, mean no drawable on that side.
        left = leftTitleDrawableLeft <= 0 ? null : getContext().getResources().getDrawable(leftTitleDrawableLeft);
        top = leftTitleDrawableTop <= 0 ? null : getContext().getResources().getDrawable(leftTitleDrawableTop);
        right = leftTitleDrawableRight <= 0 ? null : getContext().getResources().getDrawable(leftTitleDrawableRight);
        bottom = leftTitleDrawableBottom <= 0 ? null : getContext().getResources().getDrawable(leftTitleDrawableBottom);

        // Intrinsic bounds size each drawable to its own width and height; null sides stay empty.
        tv_left.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Follows the same steps as initLeftTitle, except that no padding is set, so the layout's own
     * padding is kept.
     */
    private void initMainTitle() {
        if (!TextUtils.isEmpty(mainTitleTextContent)) {
            tv_title.setText(mainTitleTextContent);
        }

        tv_title.setTextSize(mainTitleTextSize);
        tv_title.getPaint().setTextSize(mainTitleTextSize);

        if (mainTitleBackGround != -1) {//已设置背景
            Drawable drawable = getContext().getResources().getDrawable(mainTitleBackGround);
            if (drawable != null) {
                tv_title.setBackgroundDrawable(drawable);
            } else {
                tv_title.setBackgroundColor(mainTitleBackGround);
            }
        }

        tv_title.setTextColor(mainTitleTextColor);
        tv_title.setCompoundDrawablePadding((int) mainTitleDrawablePadding);
        Drawable left, top, right, bottom;
        left = mainTitleDrawableLeft <= 0 ? null : getContext().getResources().getDrawable(mainTitleDrawableLeft);
        top = mainTitleDrawableTop <= 0 ? null : getContext().getResources().getDrawable(mainTitleDrawableTop);
        right = mainTitleDrawableRight <= 0 ? null : getContext().getResources().getDrawable(mainTitleDrawableRight);
        bottom = mainTitleDrawableBottom <= 0 ? null : getContext().getResources().getDrawable(mainTitleDrawableBottom);

        tv_title.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Follows the same steps as initLeftTitle, but the padding goes only to the right side, again
     * resetting the other three to 0.
     */
    private void initRightTitle() {
        if (!TextUtils.isEmpty(rightTitleTextContent)) {
            tv_right.setText(rightTitleTextContent);
        }

        tv_right.setTextSize(rightTitleTextSize);
        tv_right.getPaint().setTextSize(rightTitleTextSize);

        tv_right.setPadding(0, 0, (int) rightTitlePaddingRight, 0);

        if (rightTitleBackGround != -1) {//已设置背景

            Drawable drawable = getContext().getResources().getDrawable(rightTitleBackGround);
            if (drawable != null) {
                tv_right.setBackgroundDrawable(drawable);
            } else {
                tv_right.setBackgroundColor(rightTitleBackGround);

            }
        }

        tv_right.setTextColor(rightTitleTextColor);
        tv_right.setCompoundDrawablePadding((int) rightTitleDrawablePadding);
        Drawable left, top, right, bottom;
        left = rightTitleDrawableLeft <= 0 ? null : getContext().getResources().getDrawable(rightTitleDrawableLeft);
        top = rightTitleDrawableTop <= 0 ? null : getContext().getResources().getDrawable(rightTitleDrawableTop);
        right = rightTitleDrawableRight <= 0 ? null : getContext().getResources().getDrawable(rightTitleDrawableRight);
        bottom = rightTitleDrawableBottom <= 0 ? null : getContext().getResources().getDrawable(rightTitleDrawableBottom);

        tv_right.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }


    //======================设置功能api*********************************************************************************/

    /**
     * 设置状态栏颜色
     *
     * @param statusBackgroundColor 颜色值
     */
    public void setStatusBackgroundColor(int statusBackgroundColor) {
        // The value is stored even when it is not applied (a drawable is present, or the value is
        // 0), and nothing applies it again later on its own.
        this.statusBackgroundColor = statusBackgroundColor;
        if (backgroundDrawable == null && statusBackgroundColor != 0) {
            v_status.setBackgroundColor(statusBackgroundColor);

        }
    }

    /**
     * 设置标题栏颜色
     *
     * @param titleBackgroundColor 颜色值
     */
    public void setTitleBackgroundColor(int titleBackgroundColor) {
        // Follows the same rule as setStatusBackgroundColor: the value is always stored, but
        // applied only when no drawable is set and it is not 0.
        this.titleBackgroundColor = titleBackgroundColor;
        if (backgroundDrawable == null && titleBackgroundColor != 0) {
            rl_container.setBackgroundColor(titleBackgroundColor);

        }
    }

    /**
     * 设置标题栏背景图
     *
     * @param backgroundDrawable 背影图
     */
    public void setTitleViewBackgroundDrawable(Drawable backgroundDrawable) {
        // Passing null only clears the field: the old drawable stays on the view, and later color
        // setters apply again because the field is null.
        this.backgroundDrawable = backgroundDrawable;
        if (backgroundDrawable != null) {
            rootView.setBackgroundDrawable(backgroundDrawable);
            // The strip and the row drop their colors, as when the drawable comes from XML.
            v_status.setBackgroundResource(0);
            rl_container.setBackgroundResource(0);
        }
    }

    /**
     * 设置标题栏高度，单位为像素
     *
     * @param titleHeight 高度
     */
    public void setTitleHeight(float titleHeight) {
        // New LinearLayout params replace any earlier ones on the row, and the height is truncated
        // to int.
        this.titleHeight = titleHeight;

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.height = (int) titleHeight;
        rl_container.setLayoutParams(titleParams);
    }

    /**
     * 设置左边标题的文本
     *
     * @param leftTitleTextContent 文本内容
     */
    public void setLeftTitleTextContent(String leftTitleTextContent) {
        this.leftTitleTextContent = leftTitleTextContent;
        // Null or empty text sets an empty string, unlike initLeftTitle, which keeps the layout's
        // text in that case.
        if (!TextUtils.isEmpty(leftTitleTextContent)) {
            tv_left.setText(leftTitleTextContent);
        } else {
            tv_left.setText("");
        }
    }

    /**
     * 设置左边标题文本的字体大小
     *
     * @param leftTitleTextSize 字体大小
     */
    public void setLeftTitleTextSize(float leftTitleTextSize) {
        // Applies the size in the same two steps as initLeftTitle: the view's text size, then its
        // paint.
        this.leftTitleTextSize = leftTitleTextSize;

        tv_left.setTextSize(leftTitleTextSize);
        tv_left.getPaint().setTextSize(leftTitleTextSize);
    }

    /**
     * 设置左边标题文本的字体颜色
     *
     * @param leftTitleTextColor 颜色色值
     */
    public void setLeftTitleTextColor(int leftTitleTextColor) {
        this.leftTitleTextColor = leftTitleTextColor;

        tv_left.setTextColor(leftTitleTextColor);
    }

    /**
     * The drawable for a resource id, or null for a value that is no drawable resource (a color).
     */
    private Drawable drawableOrNull(int res) {
        try {
            // getDrawable throws Resources.NotFoundException when res names no drawable resource,
            // for example a plain color such as 0xFFFF0000 passed as an int. That case returns
            // null so the caller can use res as a color.
            return getContext().getResources().getDrawable(res);
        } catch (Resources.NotFoundException e) {//色值
            return null;
        }
    }

    /**
     * 设置左边标题文本的背景
     *
     * @param leftTitleBackGround 颜色色值或者drawable
     */
    public void setLeftTitleBackGround(int leftTitleBackGround) {
        // Opaque white 0xFFFFFFFF equals -1, so passing it clears the background instead of
        // painting it white.
        this.leftTitleBackGround = leftTitleBackGround;

        // Any value other than -1 is resolved as a drawable resource id, or else applied as a
        // color. -1 clears the background through setBackgroundResource(0).
        if (leftTitleBackGround != -1) {//已设置背景

            // For example, 0xFF00AA00 is not a resource id, so drawableOrNull returns null and the
            // value is set as a color.
            Drawable drawable = drawableOrNull(leftTitleBackGround);
            if (drawable != null) {
                tv_left.setBackgroundDrawable(drawable);
            } else {
                tv_left.setBackgroundColor(leftTitleBackGround);
            }

        } else {
            tv_left.setBackgroundResource(0);
        }
    }

    /**
     * 设置左边标题文本的左边距
     *
     * @param leftTitlePaddingLeft 文本左边距，单位px
     */
    public void setLeftTitlePaddingLeft(float leftTitlePaddingLeft) {
        this.leftTitlePaddingLeft = leftTitlePaddingLeft;
        // Top, right and bottom padding are reset to 0 on each call, and the float is truncated.
        tv_left.setPadding((int) leftTitlePaddingLeft, 0, 0, 0);
    }

    /**
     * 设置文字与图片的间距
     *
     * @param leftTitleDrawablePadding 文字与图片的间距像素
     */
    public void setLeftTitleDrawablePadding(float leftTitleDrawablePadding) {
        this.leftTitleDrawablePadding = leftTitleDrawablePadding;
        // Truncated to whole pixels.
        tv_left.setCompoundDrawablePadding((int) leftTitleDrawablePadding);
    }

    /**
     * 设置文本图标
     *
     * @param leftTitleDrawableLeft   左边图标
     * @param leftTitleDrawableTop    上边图标
     * @param leftTitleDrawableRight  右边图标
     * @param leftTitleDrawableBottom 下边图标
     */
    public void setLeftTitleDrawable(int leftTitleDrawableLeft, int leftTitleDrawableTop, int leftTitleDrawableRight, int leftTitleDrawableBottom) {
        // The stored ids follow the same rule as in XML: <= 0 means no drawable on that side.
        this.leftTitleDrawableLeft = leftTitleDrawableLeft;
        this.leftTitleDrawableTop = leftTitleDrawableTop;
        this.leftTitleDrawableRight = leftTitleDrawableRight;
        this.leftTitleDrawableBottom = leftTitleDrawableBottom;

        Drawable left, top, right, bottom;
        // Each positive id must name a drawable resource, because getDrawable is called here
        // without a catch.
        left = leftTitleDrawableLeft <= 0 ? null : getContext().getResources().getDrawable(leftTitleDrawableLeft);
        top = leftTitleDrawableTop <= 0 ? null : getContext().getResources().getDrawable(leftTitleDrawableTop);
        right = leftTitleDrawableRight <= 0 ? null : getContext().getResources().getDrawable(leftTitleDrawableRight);
        bottom = leftTitleDrawableBottom <= 0 ? null : getContext().getResources().getDrawable(leftTitleDrawableBottom);

        tv_left.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }


    /**
     * 设置中间标题的文本
     *
     * @param mainTitleTextContent 文本内容
     */
    public void setMainTitleTextContent(String mainTitleTextContent) {
        this.mainTitleTextContent = mainTitleTextContent;
        // Null or empty text sets an empty string.
        if (!TextUtils.isEmpty(mainTitleTextContent)) {
            tv_title.setText(mainTitleTextContent);
        } else {
            tv_title.setText("");
        }
    }

    /**
     * 设置中间标题文本的字体大小
     *
     * @param mainTitleTextSize 字体大小
     */
    public void setMainTitleTextSize(float mainTitleTextSize) {
        // Applies the size the same way as initMainTitle: the view, then its paint.
        this.mainTitleTextSize = mainTitleTextSize;

        tv_title.setTextSize(mainTitleTextSize);
        tv_title.getPaint().setTextSize(mainTitleTextSize);
    }

    /**
     * 设置中间标题文本的字体颜色
     *
     * @param mainTitleTextColor 颜色色值
     */
    public void setMainTitleTextColor(int mainTitleTextColor) {
        this.mainTitleTextColor = mainTitleTextColor;

        tv_title.setTextColor(mainTitleTextColor);
    }

    /**
     * 设置中间标题文本的字背影色或图
     *
     * @param mainTitleBackGround 颜色色值或者drawable
     */
    public void setMainTitleBackGround(int mainTitleBackGround) {
        // Follows the same rule as setLeftTitleBackGround: -1, which is also opaque white, clears
        // the background; any other value is tried as a drawable id first and then used as a
        // color.
        this.mainTitleBackGround = mainTitleBackGround;

        if (mainTitleBackGround != -1) {//已设置背景

            Drawable drawable = drawableOrNull(mainTitleBackGround);
            if (drawable != null) {
                tv_title.setBackgroundDrawable(drawable);
            } else {
                tv_title.setBackgroundColor(mainTitleBackGround);
            }
        } else {
            tv_title.setBackgroundResource(0);
        }
    }

    /**
     * 设置中间标题文本的字与图间距
     *
     * @param mainTitleDrawablePadding 字与图间距，单位px
     */
    public void setMainTitleDrawablePadding(float mainTitleDrawablePadding) {
        this.mainTitleDrawablePadding = mainTitleDrawablePadding;
        // Truncated to whole pixels.
        tv_title.setCompoundDrawablePadding((int) mainTitleDrawablePadding);
    }

    /**
     * 设置中间标题的图标
     *
     * @param mainTitleDrawableLeft   左边图标
     * @param mainTitleDrawableTop    上边图标
     * @param mainTitleDrawableRight  右边图标
     * @param mainTitleDrawableBottom 下边图标
     */
    public void setMainTitleDrawable(int mainTitleDrawableLeft, int mainTitleDrawableTop, int mainTitleDrawableRight, int mainTitleDrawableBottom) {
        // The arguments come in left, top, right, bottom order, matching
        // setCompoundDrawablesWithIntrinsicBounds. Ids <= 0 give no drawable.
        this.mainTitleDrawableLeft = mainTitleDrawableLeft;
        this.mainTitleDrawableRight = mainTitleDrawableRight;
        this.mainTitleDrawableTop = mainTitleDrawableTop;
        this.mainTitleDrawableBottom = mainTitleDrawableBottom;

        Drawable left, top, right, bottom;
        left = mainTitleDrawableLeft <= 0 ? null : getContext().getResources().getDrawable(mainTitleDrawableLeft);
        top = mainTitleDrawableTop <= 0 ? null : getContext().getResources().getDrawable(mainTitleDrawableTop);
        right = mainTitleDrawableRight <= 0 ? null : getContext().getResources().getDrawable(mainTitleDrawableRight);
        bottom = mainTitleDrawableBottom <= 0 ? null : getContext().getResources().getDrawable(mainTitleDrawableBottom);

        tv_title.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * 设置右侧标题的文本
     *
     * @param rightTitleTextContent 文本内容
     */
    public void setRightTitleTextContent(String rightTitleTextContent) {
        this.rightTitleTextContent = rightTitleTextContent;
        // Null or empty text sets an empty string.
        if (!TextUtils.isEmpty(rightTitleTextContent)) {
            tv_right.setText(rightTitleTextContent);
        } else {
            tv_right.setText("");
        }
    }

    /**
     * 设置右侧标题文本的字体大小
     *
     * @param rightTitleTextSize 字体大小
     */
    public void setRightTitleTextSize(float rightTitleTextSize) {
        this.rightTitleTextSize = rightTitleTextSize;

        // Applies the size the same way as initRightTitle: the view, then its paint.
        tv_right.setTextSize(rightTitleTextSize);
        tv_right.getPaint().setTextSize(rightTitleTextSize);
    }

    /**
     * 设置右侧标题文字颜色
     *
     * @param rightTitleTextColor 颜色色值
     */
    public void setRightTitleTextColor(int rightTitleTextColor) {
        this.rightTitleTextColor = rightTitleTextColor;

        tv_right.setTextColor(rightTitleTextColor);
    }

    /**
     * 设置右侧标题的背景
     *
     * @param rightTitleBackGround 颜色色值、drawable
     */
    public void setRightTitleBackGround(int rightTitleBackGround) {
        this.rightTitleBackGround = rightTitleBackGround;

        // Follows the same rule as setLeftTitleBackGround: -1, which is also opaque white, clears
        // the background; any other value is tried as a drawable id first and then used as a
        // color.
        if (rightTitleBackGround != -1) {//已设置背景

            Drawable drawable = drawableOrNull(rightTitleBackGround);
            if (drawable != null) {
                tv_right.setBackgroundDrawable(drawable);
            } else {
                tv_right.setBackgroundColor(rightTitleBackGround);
            }
        } else {
            tv_right.setBackgroundResource(0);
        }
    }

    /**
     * 设置右侧标题的右内边距
     *
     * @param rightTitlePaddingRight 右内边距
     */
    public void setRightTitlePaddingRight(float rightTitlePaddingRight) {
        this.rightTitlePaddingRight = rightTitlePaddingRight;
        // Left, top and bottom padding are reset to 0, and the float is truncated.
        tv_right.setPadding(0, 0, (int) rightTitlePaddingRight, 0);
    }

    /**
     * 设置右侧标题的文本与图片间距
     *
     * @param rightTitleDrawablePadding 文本与图片间距，单位px
     */
    public void setRightTitleDrawablePadding(float rightTitleDrawablePadding) {
        this.rightTitleDrawablePadding = rightTitleDrawablePadding;
        // Truncated to whole pixels.
        tv_right.setCompoundDrawablePadding((int) rightTitleDrawablePadding);
    }

    /**
     * 设置右侧标题的图标
     *
     * @param rightTitleDrawableLeft   左边图标
     * @param rightTitleDrawableTop    上边图标
     * @param rightTitleDrawableRight  右边图标
     * @param rightTitleDrawableBottom 下边图标
     */
    public void setRightTitleDrawable(int rightTitleDrawableLeft, int rightTitleDrawableTop, int rightTitleDrawableRight, int rightTitleDrawableBottom) {
        // The arguments come in left, top, right, bottom order; each positive id must name a
        // drawable resource, and ids <= 0 give no drawable.
        this.rightTitleDrawableLeft = rightTitleDrawableLeft;
        this.rightTitleDrawableRight = rightTitleDrawableRight;
        this.rightTitleDrawableTop = rightTitleDrawableTop;
        this.rightTitleDrawableBottom = rightTitleDrawableBottom;

        Drawable left, top, right, bottom;
        left = rightTitleDrawableLeft <= 0 ? null : getContext().getResources().getDrawable(rightTitleDrawableLeft);
        top = rightTitleDrawableTop <= 0 ? null : getContext().getResources().getDrawable(rightTitleDrawableTop);
        right = rightTitleDrawableRight <= 0 ? null : getContext().getResources().getDrawable(rightTitleDrawableRight);
        bottom = rightTitleDrawableBottom <= 0 ? null : getContext().getResources().getDrawable(rightTitleDrawableBottom);

        tv_right.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }


    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 if any step below fails.
        int statusBarHeight = 0;
        try {
            // Loads the platform's internal dimen class by reflection; its status_bar_height field
            // holds the resource id of the status bar height.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            // An instance is created and passed to field.get; if creating it fails, the catch
            // below leaves the result at 0.
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The boxed field value becomes an int resource id by parsing its string form.
            int resourceId = Integer.parseInt(field.get(obj).toString());
            // Converts the dimen to whole pixels for the current display.
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            // Any exception, from a missing class or field to a failed resource lookup, is only
            // printed, and the method then returns 0.
            e.printStackTrace();
        }
        return statusBarHeight;
    }


    /**
     * 获得左边文本控件
     *
     * @return TextView
     */
    public TextView getLeftTitleView() {
        // Returns the live view. Changes made on it bypass the stored fields; for example, text
        // set on it directly is not reflected in leftTitleTextContent.
        return tv_left;
    }

    /**
     * 获得中间文字
     *
     * @return TextView
     */
    public TextView getMainTitleView() {
        // Returns the live middle view; direct changes on it are not copied into the main-title
        // fields.
        return tv_title;
    }

    /**
     * 获得右边文本
     *
     * @return TextView
     */
    public TextView getRightTitleView() {
        // Returns the live right view; direct changes on it are not copied into the right-title
        // fields.
        return tv_right;
    }
}
