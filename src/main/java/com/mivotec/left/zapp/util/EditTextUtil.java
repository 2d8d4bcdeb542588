/*
 * Validates form input strings. Each method that takes a TextInputEditText rejects empty input,
 * then requires the whole string to match one pattern; on failure it sets an error message on that
 * field and returns false. Chekechejiahao only checks a 17-character code and touches no view.
 */
package com.mivotec.left.zapp.util;

import android.support.design.widget.TextInputEditText;

import java.util.regex.Pattern;

public class EditTextUtil {
    /**
     * The whole input must match: one or more 1s, then one or more of 3, 5, 7 or 8, then nine
     * digits. For example, 13812345678 passes with 3 alone followed by 812345678.
     */
    private static final String PHONE_PATTERN = "^1+[3578]+\\d{9}";//限制电话
    private static final String EDIT_TEXT_PATTERN = "^[\\u4E00-\\u9FA5A-Za-z0-9]+$";
    /**
     * A nonzero digit followed by 14 or 18 digits, so only 15- or 19-digit numbers pass.
     */
    private static final String YINHANGKA_PATTERN ="^([1-9]{1})(\\d{14}|\\d{18})$";
/**
 * Empty input is rejected before this pattern is used, so in effect it allows 1 to 20 letters or
 * digits.
 */
private static final String A_Z_PATTERN="[0-9A-Za-z]{0,20}";
    /**
     * Returns true only for exactly 17 characters, each an uppercase letter or a digit. A null
     * argument throws NullPointerException from length().
     */
    public static boolean Chekechejiahao(String info) {

        //跟java字符串一样,数组的index也是从0开始,0->A,1->B...
        String A[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        //VIN码必须为17位
        if (info.length() != 17) {
            return false;
        }

        //只允许大写字母和数字
        for (char currentChar : info.toCharArray()) {
            if (!Character.isUpperCase(currentChar) && !Character.isDigit(currentChar)) {
                return false;
            }
        }
        return true;
    }
    /**
     * 检查输入的电话号码是否正确
     */
    public static boolean ChekPhoneNumber(String info, TextInputEditText input){
        // isEmpty throws on null, so callers must pass a non-null string. Input that passes leaves
        // any earlier error on the field in place.
        if (info.isEmpty()){
            input.setError("输入不能为空");
            return false;
        }else {
            if (!Pattern.matches(PHONE_PATTERN,info)) {//验证输入格式是否正确
                input.setError("输入格式不正确");
                return false;
            }
        }
        return true;
    }

    /**
     * 检查输入的银行卡号是否正确
     */
    public static boolean ChekYinghangka(String info, TextInputEditText input){
        if (info.isEmpty()){
            input.setError("输入不能为空");
            return false;
        }else {
            if (!Pattern.matches(YINHANGKA_PATTERN,info)) {//验证输入格式是否正确
                input.setError("输入格式不正确");
                return false;
            }
        }
        return true;
    }
    /**
     * 检查输入的地址以及姓名是否正确
     */
    public static boolean ChekText(String info, TextInputEditText input){
        if (info.isEmpty()){
            input.setError("输入不能为空");
            return false;
        }else {
            if (!Pattern.matches(EDIT_TEXT_PATTERN,info)) {//验证输入格式是否正确
                input.setError("输入格式不正确");
                return false;
            }
        }
        return true;
    }

    /**
     * 检查输入的字母数字是否正确
     */
    public static boolean ChekA_Z(String info, TextInputEditText input){
        if (info.isEmpty()){
            input.setError("输入不能为空");
            return false;
        }else {
            if (!Pattern.matches(A_Z_PATTERN,info)) {//验证输入格式是否正确
                input.setError("输入格式不正确");
                return false;
            }
        }
        return true;
    }

}
