/*
 * RecyclerView adapter that fills teacher cards from TeacherDetailBean.result items through
 * BaseQuickAdapter. The constructor reads strings, dimensions and colors once. convert fills each
 * card's name, price, subject, rank, gender icon and rounded photo. onBindViewHolder tags each row
 * with its position and sets its margins. Most fields are written only when the item's value is
 * non-null or non-empty, so a reused view keeps what it showed before.
 */
package com.student.jiaoyuxue.main.adpter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.coupon.bean.TeacherDetailBean;
import com.student.jiaoyuxue.main.Tools.GlideRoundTransform;

import java.util.List;

/**
 * 功能描述: 老师列表适配器
 */
public class TeacherAdapter extends BaseQuickAdapter<TeacherDetailBean.result, BaseViewHolder> {

  //蓝色颜色值
  @SuppressWarnings("FieldCanBeLocal")
  private int colorMale;
  //粉色颜色值
  @SuppressWarnings("FieldCanBeLocal")
  private int colorFemale;

  //单价
  @SuppressWarnings("FieldCanBeLocal")
  private String strTeacherPrice;
  /**
   * Margins in pixels, converted once from dimension resources and applied in onBindViewHolder.
   */
  private int margin15dip;
  private int margin6dip;

  /**
   * 构造函数
   */
  public TeacherAdapter(int layoutResId, @Nullable List<TeacherDetailBean.result> data,
                        Context mContext) {
    super(layoutResId, data);
    //初始化资源
    strTeacherPrice = mContext.getResources().getString(R.string.str_teacher_price);
    margin15dip = (int) mContext.getResources().getDimension(R.dimen.margin_distance_15dp);
    margin6dip = (int) mContext.getResources().getDimension(R.dimen.margin_distance_6dp);

    // mContext is inherited from BaseQuickAdapter and must be set before the color lookups below
    // use it.
    this.mContext = mContext;
    colorMale = this.mContext.getResources().getColor(R.color.color_4495ce);
    colorFemale = this.mContext.getResources().getColor(R.color.color_f987cf);
  }

  @Override
  protected void convert(BaseViewHolder helper, final TeacherDetailBean.result item) {
    //01 获取item中的所有View
    View itemView = helper.itemView;
    //02 设置老师名称
    if (!TextUtils.isEmpty(item.cardname)) {
      // Shows only the first character of the name followed by 老师.
      helper.setText(R.id.tv_teacher_name, item.cardname.substring(0, 1) + "老师");
    }

    //03 设置老师单价
    if (item.teachertype != null && item.teachertype.equals("全职教师")) {
      if (item.distance != null) {
        helper.setText(R.id.tv_teacher_price, item.distance + "元");
      }
    }

    //04 设置老师科目
    if (item.subject != null) {
      if (item.subject != null) {
        // An empty subject shows a placeholder. A null subject leaves the view unchanged.
        if (!item.subject.equals("")) {
          helper.setText(R.id.tv_teacher_subject, item.subject);
        } else {
          helper.setText(R.id.tv_teacher_subject, "暂无教授课程");
        }

      }
    }

    //05 设置老师排序
    if (item.sort != null && !item.sort.equals("")) {
      helper.setText(R.id.tv_teacher_index, item.sort);
    }


    //06 老师的性别图片设置
    if (item.sex != null) {

      ImageView civ_teacher_sex = (ImageView) itemView.findViewById(R.id.civ_teacher_sex);
      // 男 selects the male icon and 女 the female icon. Any other non-null value gets a third icon.
      if (item.sex.equals("男")) {//男
        civ_teacher_sex.setImageResource(R.mipmap.inmagen_m);
      } else if (item.sex.equals("女")) {//女
        civ_teacher_sex.setImageResource(R.mipmap.inmagen_f);
      } else {
        civ_teacher_sex.setImageResource(R.mipmap.inmagen_f_botm);
      }


    }

    //07 动态设置老师头像
    if (item.head != null) {
      ImageView iv_teacher_photo = (ImageView) itemView.findViewById(R.id.iv_teacher_photo);
      // Glide loads the photo center-cropped, then applies GlideRoundTransform(mContext, 5).
      Glide.with(mContext)
          .load(item.head)
          .centerCrop()
          .transform(new GlideRoundTransform(mContext, 5))
          .into(iv_teacher_photo);
    }

  }

  /**
   * 设置item的tag和外边距
   */
  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // The position is stored as the row view's tag, so code holding only the view can recover it.
    holder.itemView.setTag(position);

    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
    layoutParams.bottomMargin = margin15dip;
    layoutParams.rightMargin = margin6dip;
    // Positions 0, 3, 6 and so on get a left margin and all others get none. Every row gets the
    // bottom and right margins.
    if (position % 3 == 0) {
      layoutParams.leftMargin = margin6dip;
    } else {
      layoutParams.leftMargin = 0;
    }

    // Reassigning the params makes the view lay itself out again with the changed margins.
    holder.itemView.setLayoutParams(layoutParams);
  }

}
