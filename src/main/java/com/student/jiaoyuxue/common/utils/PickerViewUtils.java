/*
 * Chains single-column OptionsPickerView dialogs: each selection callback opens the next picker,
 * and the last one writes the combined text into the given TextView. Area choices come from the
 * packed AREAS strings, parsed on demand. Date choices are built from today's calendar and a fixed
 * list of whole hours. Nothing is written until the final picker's selection callback fires.
 */
package com.student.jiaoyuxue.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 省市区选择和日期时间选择, 依次弹出单列选择器
 */
public class PickerViewUtils {

    /**
     * 省|市:区,区|市:区,区
     */
    private static final String[] AREAS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区,石景山区",
            "天津市|天津市:和平区,河西区,南开区,河北区,红桥区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,静安区,普陀区,浦东新区",
            "重庆市|重庆市:渝中区,江北区,南岸区,沙坪坝区,九龙坡区",
            "河北省|石家庄市:长安区,桥西区,新华区,裕华区|保定市:竞秀区,莲池区,满城区",
            "山东省|济南市:历下区,市中区,槐荫区,天桥区|青岛市:市南区,市北区,黄岛区,崂山区",
            "江苏省|南京市:玄武区,秦淮区,建邺区,鼓楼区|苏州市:姑苏区,虎丘区,吴中区,相城区",
            "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区|宁波市:海曙区,江北区,北仑区,鄞州区",
            "广东省|广州市:越秀区,海珠区,天河区,白云区|深圳市:罗湖区,福田区,南山区,宝安区",
            "四川省|成都市:锦江区,青羊区,金牛区,武侯区,成华区",
            "湖北省|武汉市:江岸区,江汉区,硚口区,汉阳区,武昌区,洪山区",
            "陕西省|西安市:新城区,碑林区,莲湖区,雁塔区,未央区"
    };

    private interface OnPicked {
        void onPicked(int position);
    }

    /**
     * Each call builds a new picker with confirm and cancel labels and 20sp text, then shows it.
     */
    private static void showPicker(Context context, String title, List<String> items, final OnPicked onPicked) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column is used, because each picker gets a single list.
                onPicked.onPicked(options1);
            }
        }).setTitleText(title).setSubmitText("确定").setCancelText("取消").setContentTextSize(20).build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * 省市区, 写成不带空格的一段文字, 如"广东省广州市天河区"(直辖市不重复市名)
     */
    public static void showPickerCity(final TextView textView, final Context context) {
        final List<String> provinces = new ArrayList<>();
        for (String area : AREAS) {
            // The text before the first "|" is the province.
            provinces.add(area.split("\\|")[0]);
        }
        showPicker(context, "选择省份", provinces, new OnPicked() {
            @Override
            public void onPicked(int p) {
                final String province = provinces.get(p);
                // The segments after the province are "city:districts", so city index c maps to
                // parts[c + 1].
                final String[] parts = AREAS[p].split("\\|");
                final List<String> cities = new ArrayList<>();
                for (int i = 1; i < parts.length; i++) {
                    cities.add(parts[i].split(":")[0]);
                }
                showPicker(context, "选择城市", cities, new OnPicked() {
                    @Override
                    public void onPicked(int c) {
                        // A municipality lists its city under the province's own name, as in
                        // 北京市|北京市:..., so the city is blanked and 东城区 gives "北京市东城区".
                        final String city = cities.get(c).equals(province) ? "" : cities.get(c);
                        // The text after ":" is split on "," to give the districts; for example,
                        // 广州市 gives 越秀区, 海珠区, 天河区 and 白云区.
                        final List<String> districts = Arrays.asList(parts[c + 1].split(":")[1].split(","));
                        showPicker(context, "选择区县", districts, new OnPicked() {
                            @Override
                            public void onPicked(int d) {
                                textView.setText(province + city + districts.get(d));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 今天起60天内的日期, 再选整点, 写成"yyyy-MM-dd HH:mm:ss"
     */
    public static void showDateYearPicker(final TextView textView, final Context context) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final Calendar calendar = Calendar.getInstance();
        final List<String> days = new ArrayList<>();
        // Index 0 is today, and Calendar rolls over month and year ends, so 60 consecutive days
        // are listed.
        for (int i = 0; i < 60; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        final List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            // Zero-padded whole hours from "00:00" to "23:00".
            hours.add((h < 10 ? "0" + h : "" + h) + ":00");
        }
        showPicker(context, "选择日期", days, new OnPicked() {
            @Override
            public void onPicked(final int d) {
                showPicker(context, "选择时间", hours, new OnPicked() {
                    @Override
                    public void onPicked(int h) {
                        // Appends seconds, so day index d and hour 9 give that day's date followed
                        // by " 09:00:00".
                        textView.setText(days.get(d) + " " + hours.get(h) + ":00");
                    }
                });
            }
        });
    }
}
