/*
 * Static helpers shared across the app. They convert grade names to codes and back, check phone
 * numbers and digit strings, and scale dp to pixels. They also read network and location status,
 * build date strings and Unix-second timestamps, format hour slots, and read the channel name from
 * the manifest. A few public static fields hold flags, grade maps, JSON values and a Context for
 * other code to set and read; this class assigns them only their initial values. The methods keep
 * no state of their own between calls.
 */
package com.student.jiaoyuxue.main.Tools;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.student.jiaoyuxue.coupon.bean.Teacher_Time_bean;
import com.student.jiaoyuxue.login.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Tools {

    public static boolean ischongpai = false;

    public static boolean isopen = false;
    public static boolean ispaizhao = false;

    /**
     * Maps of string maps keyed by string; both start empty and are shared by every caller.
     */
    public static Map<String,Map<String,String>> map_grade  = new HashMap<>();
    public static Map<String,Map<String,String>> map_reacher_grade  = new HashMap<>();

    public static JSONObject jsonObject;
    public static JSONArray label;
    public static Context context;

    //添加年级
    public static ArrayList<String> addGradle(){

        // The list order matches the codes in getGrade, so index plus one is the code: index 6,
        // 初一, is code 7.
        ArrayList<String> gradle  = new ArrayList<>();

        gradle.add("一年级");
        gradle.add("二年级");
        gradle.add("三年级");
        gradle.add("四年级");
        gradle.add("五年级");
        gradle.add("六年级");
        gradle.add("初一");
        gradle.add("初二");
        gradle.add("初三");
        gradle.add("高一");
        gradle.add("高二");
        gradle.add("高三");

        return gradle;
    }

    //根据年级的名字，返回年级的编码
    public static  String getGrade(String gradleString){

        // Any name outside the twelve returns an empty string; the argument must not be null
        // because equals is called on it.
        String gradle = "";

        if(gradleString.equals("一年级")){
            gradle = "1";
        }else if (gradleString.equals("二年级")){
            gradle = "2";
        }else if(gradleString.equals("三年级")){
            gradle = "3";
        }else if(gradleString.equals("四年级")){
            gradle = "4";
        }else if(gradleString.equals("五年级")){
            gradle = "5";
        }else if(gradleString.equals("六年级")){
            gradle = "6";
        }else if(gradleString.equals("初一")){
            gradle = "7";
        }else if(gradleString.equals("初二")){
            gradle = "8";
        }else if(gradleString.equals("初三")){
            gradle = "9";
        }else if(gradleString.equals("高一")){
            gradle = "10";
        }else if(gradleString.equals("高二")){
            gradle = "11";
        }else if(gradleString.equals("高三")){
            gradle = "12";
        }

        return gradle;
    }

    //根据年级的编码，返回年级的名字
    public static  String FormGradeToString(String gradleCode){

        // Inverse of getGrade: codes 1 to 12 map back to the same names, and anything else gives
        // an empty string.
        String gradle = "";

        if(gradleCode.equals("1")){
            gradle = "一年级";
        }else if (gradleCode.equals("2")){
            gradle = "二年级";
        }else if(gradleCode.equals("3")){
            gradle = "三年级";
        }else if(gradleCode.equals("4")){
            gradle = "四年级";
        }else if(gradleCode.equals("5")){
            gradle = "五年级";
        }else if(gradleCode.equals("6")){
            gradle = "六年级";
        }else if(gradleCode.equals("7")){
            gradle = "初一";
        }else if(gradleCode.equals("8")){
            gradle = "初二";
        }else if(gradleCode.equals("9")){
            gradle = "初三";
        }else if(gradleCode.equals("10")){
            gradle = "高一";
        }else if(gradleCode.equals("11")){
            gradle = "高二";
        }else if(gradleCode.equals("12")){
            gradle = "高三";
        }

        return gradle;
    }

    //验证手机号
    public static boolean isMobile(String mobile) {
        if (TextUtils.isEmpty(mobile))
            return false;

        // matches() tests the whole string, so this needs exactly 11 digits with a leading 1; a
        // plus sign, spaces or a twelfth digit fail.
        String patten = "[1]\\d{10}";
        if (mobile.matches(patten)) {
            return true;
        }
        return false;
    }

    //界面适配
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    //网络连接的状态
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which falls through to
            // false.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    //登录界面
    public static void loginActivity(Context context){

        Intent intent = new Intent() ;
        intent.setClass(context, LoginActivity.class) ;
        context.startActivity(intent);
    }


    //判断string是不是纯数字
    //使用String中的charAt(i)方法遍历字符串的每一位并判断其是否为数字
    public static boolean isNumeric(String str){

        // An empty string has no characters to reject, so it returns true.
        for(int i=0;i<str.length();i++){

            System.out.println(str.charAt(i));

            // Character.isDigit also accepts digits outside ASCII, such as full-width ones.
            if(!Character.isDigit(str.charAt(i))){

                return false;
            }
        }

        return true;
    }

    //获取从今天起n天的日期
    public static ArrayList<String> getpreTime(int n){

        ArrayList<String> list   = new ArrayList<>();
        ArrayList<String> listf   = new ArrayList<>();

        // For n = 3 the returned list holds today, tomorrow and the day after as yyyy-MM-dd; n of
        // 0 or less gives an empty list.
        for (int i = 0; i < n  ; i ++){

            list.add(getPastDate(i));
            listf.add(getFetureDate(i));
        }

        return listf;

    }

    public static String  getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // The calendar is lenient, so stepping past the first or last day of the year rolls into
        // the next or previous year: 1 January minus one day becomes 31 December of the year
        // before.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(today);
    }

    public static String  getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Same rolling as getPastDate but forward; the time of day is kept, and only the date part
        // is formatted.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(today);
    }


    //时间戳转换的通用方法 yyyy年MM月dd日
    public static String getDateToString(long time, String formart) {
        SimpleDateFormat format = new SimpleDateFormat(formart);
        // time is in seconds and is scaled to the milliseconds Date expects; the output uses the
        // device's default time zone.
        Date d = new Date(time*1000);
        return format.format(d);
    }

    //时间转换成时间戳
    public static long getStringToDate(String datastr, String formart) {

        long lCount = 0;

        SimpleDateFormat format = new SimpleDateFormat(formart);
        try {

            // Parsing uses the default time zone, and the result is cut down to whole seconds.
            Date date =  format.parse(datastr);

            // 转化成秒
            lCount = date.getTime()/1000;
        } catch (Exception e) {
            // Text that does not fit the pattern returns 0.
            return lCount;
        }

       return  lCount;
    }

    //判断是否开启了定位
    public static final boolean isOPen(final Context context) {

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Network-based location on its own is enough to return true.
        if (isGpsProvider || isNetWorkProvider) {
            return true;
        }
        return false;

    }

    //引导用户打开GPS
    public final  static void openGPS(Context context){

        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory("android.intent.category.ALTERNATIVE");
        intent.setData(Uri.parse("custom:3"));
        try {
            // The explicit intent is wrapped in a broadcast PendingIntent and sent at once; if it
            // has been cancelled, the exception is only logged.
            PendingIntent.getBroadcast(context, 0, intent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }


    //拼接返回的字符串中的时间
    public static String FormStringToTime(Teacher_Time_bean.result times){

        StringBuilder stringBuilder = new StringBuilder();

        // Each hour whose flag equals "0" adds its slot and a comma, so if only time6 and time9
        // are "0" the result is "06:00 - 07:00,09:00 - 10:00,". Every flag must be non-null.
        if(times.children.time6.equals("0")){
            stringBuilder.append("06:00 - 07:00"+",");
        }
        if(times.children.time7.equals("0")){
            stringBuilder.append("07:00 - 08:00"+",");
        }
        if(times.children.time8.equals("0")){
            stringBuilder.append("08:00 - 09:00"+",");
        }
        if(times.children.time9.equals("0")){
            stringBuilder.append("09:00 - 10:00"+",");
        }
        if(times.children.time10.equals("0")){
        stringBuilder.append("10:00 - 11:00"+",");
    }
        if(times.children.time11.equals("0")){
            stringBuilder.append("11:00 - 12:00"+",");
        }
        if(times.children.time12.equals("0")){
        stringBuilder.append("12:00 - 13:00"+",");
    }

        if(times.children.time13.equals("0")){
            stringBuilder.append("13:00 - 14:00"+",");
        }
        if(times.children.time14.equals("0")){
        stringBuilder.append("14:00 - 15:00"+",");
    }
        if(times.children.time15.equals("0")){
            stringBuilder.append("15:00 - 16:00"+",");
        }
        if(times.children.time16.equals("0")){
        stringBuilder.append("16:00 - 17:00"+",");
    }
        if(times.children.time17.equals("0")){
            stringBuilder.append("17:00 - 18:00"+",");
        }
        if(times.children.time18.equals("0")){
        stringBuilder.append("18:00 - 19:00"+",");
    }
        if(times.children.time19.equals("0")){
            stringBuilder.append("19:00 - 20:00"+",");
        }
        if(times.children.time20.equals("0")){
            stringBuilder.append("20:00 - 21:00"+",");
        }
        if(times.children.time21.equals("0")){
            stringBuilder.append("21:00 - 22:00"+",");
        }
        if(times.children.time22.equals("0")){
            stringBuilder.append("22:00 - 23:00"+",");
        }
        if(times.children.time23.equals("0")){
            stringBuilder.append("23:00 - 24:00"+",");
        }

        // The trailing comma is kept, and if no hour matches the result is an empty string.
        return stringBuilder.toString();
    }


    //Map 转成JsoStirgng
    public static String MapToJson(Map map){


        return new Gson().toJson(map);
    }

    //获取当前渠道名
    public static String getChannel(Context context) {
        // Stays empty when the manifest has no UMENG_CHANNEL meta-data or its value is empty.
        String channel = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                String metaData = appInfo.metaData.getString("UMENG_CHANNEL");
                if (metaData != null && !metaData.isEmpty()) {
                    channel = metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package name only logs the stack trace and returns the empty string.
            e.printStackTrace();
        }
        return channel;
    }
}
