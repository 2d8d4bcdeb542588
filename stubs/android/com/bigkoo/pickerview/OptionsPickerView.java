// Stand-in for Android-PickerView 3.x OptionsPickerView: a single-column options dialog (a bar with
// 取消/title/确定 over a single-choice list) that reports the picked index as options1.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder b;
    private final List<T> items = new ArrayList<>();
    private Dialog dialog;
    private ListView list;

    private OptionsPickerView(Builder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1Items) {
        items.clear();
        if (options1Items != null) items.addAll(options1Items);
    }

    public void show() {
        final Context c = b.context;
        int dp = (int) c.getResources().getDisplayMetrics().density;
        dialog = new Dialog(c, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout mask = new FrameLayout(c);
        mask.setBackgroundColor(b.backgroundId);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(b.bgColor);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(c, b.cancelText, b.cancelColor, 16, 12 * dp);
        TextView title = text(c, b.titleText, b.titleColor, 18, 12 * dp);
        title.setGravity(Gravity.CENTER);
        final TextView submit = text(c, b.submitText, b.submitColor, 16, 12 * dp);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        list = new ListView(c);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(new ColorDrawable(b.dividerColor));
        list.setDividerHeight(Math.max(1, dp));
        // A tap-to-check list stands in for the library's wheel column, where the item scrolled to
        // the centre is the selection; here no item counts until it is tapped or preset through
        // setSelectOptions.
        list.setAdapter(new ArrayAdapter<T>(c, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setGravity(Gravity.CENTER);
                v.setTextSize(b.contentTextSize);
                boolean on = position == list.getCheckedItemPosition();
                v.setTextColor(on ? b.textColorCenter : 0xFFA8A8A8);
                return v;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            }
        });
        if (!items.isEmpty()) {
            int sel = Math.max(0, Math.min(b.option1, items.size() - 1));
            list.setItemChecked(sel, true);
            list.setSelection(sel);
        }
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 220 * dp));
        mask.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sel = list.getCheckedItemPosition();
                dialog.dismiss();
                // In this stub, options2 and options3 are always 0, and nothing is reported when
                // no row is checked.
                if (sel >= 0 && sel < items.size() && b.listener != null) b.listener.onOptionsSelect(sel, 0, 0, submit);
            }
        });
        dialog.setContentView(mask);
        dialog.show();
    }

    private static TextView text(Context c, String s, int color, int sp, int pad) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "", submitText = "确定", cancelText = "取消";
        private int contentTextSize = 18, option1, dividerColor = 0xFFD5D5D5, bgColor = Color.WHITE,
                titleBgColor = 0xFFF5F5F5, titleColor = Color.BLACK, cancelColor = 0xFF057DFF,
                submitColor = 0xFF057DFF, textColorCenter = 0xFF2A2A2A, backgroundId = 0x80000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String s) {
            titleText = s;
            return this;
        }

        public Builder setSubmitText(String s) {
            submitText = s;
            return this;
        }

        public Builder setCancelText(String s) {
            cancelText = s;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /**
         * In this stub option2 is ignored because only one column exists, unlike the library,
         * which uses it to preselect the second wheel.
         */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this; // a single column carries no unit labels
        }

        public Builder setBackgroundId(int color) {
            backgroundId = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
