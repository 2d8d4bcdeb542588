/*
 * ListView adapter that shows a list of strings, one per row in a single TextView. It makes the
 * list look endless by reporting a huge count and wrapping each position back into the data.
 */
package com.student.jiaoyuxue.main.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.student.jiaoyuxue.R;

import java.util.ArrayList;

/**
 * ListView适配器
 */
public class MyAdapter extends BaseAdapter {

  // 上下文对象
  private Context context;
  //时间集合
  ArrayList<String> nos = new ArrayList<>();

  /**
   * 构造函数
   */
  public MyAdapter(Context context, ArrayList<String> nos) {
    this.context = context;
    this.nos = nos;
  }

  /**
   * Swaps in a new list and tells the ListView to redraw. The list is kept by reference, not
   * copied.
   */
  public void refreshData(ArrayList<String> nos) {
    this.nos = nos;
    notifyDataSetChanged();
  }

  // 获取数据集的长度
  @Override
  public int getCount() {
    // 返回一个很大的值使得ListView可以向上或者向下滚动
    return Integer.MAX_VALUE;
  }

  // 获取指定位置数据
  @Override
  public Object getItem(int position) {
    return nos.get(position);
  }

  // 指定位置item的id
  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // 缓存模式:将利用过的布局保存，不用重新加载,再次使用
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      // 将自定义的Item布局加载到当前位置
      convertView = LayoutInflater.from(this.context).inflate(R.layout
          .item_test, null);
      // 获取当前条目中的TextView对象
      holder.tv_no = (TextView) convertView
          .findViewById(R.id.tv_no);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag(); // 复用缓存
    }
    // 给Item对象填充数据(根据实际位置与Item位置取余，来填充数据)
    if (nos.size() > 0) {

      // The position wraps by modulo. For example, with 3 items row 7 shows item 7 % 3 = 1, so the
      // rows cycle through the data.
      holder.tv_no.setText(nos.get(position % nos.size()));
    } else {
      // With an empty list every row shows a placeholder, and the modulo above, which would divide
      // by zero, is skipped.
      holder.tv_no.setText("暂无时间段选择");
    }
    return convertView;
  }

  private class ViewHolder {
    TextView tv_no;
  }
}
