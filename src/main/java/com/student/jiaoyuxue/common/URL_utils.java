/*
 * Collects the server addresses the app requests, each a public static string made by appending a
 * path to one base address; there are no methods, and callers read the fields directly. The paths
 * group by prefix. /home/login covers sign-in, SMS codes and user info. /home/student covers
 * student data such as orders, addresses, searches, comments, vouchers, wallet and rewards.
 * /home/basic covers general data such as subjects, picture upload, the version check, feedback
 * and sharing. /home/pay covers payment, and /API_DOC/help serves the static pages agreement.html,
 * commonProblem.html and service.html. One address, updatePhone, sits under /home/teacher.
 */
package com.student.jiaoyuxue.common;

/**
 * Only URL is final; every other field is a mutable static computed once, so assigning a new value
 * at runtime changes it for all later readers and nothing rebuilds the others. Names do not always
 * match paths, and two names can share one path: teacherinfo and Teacherinfo both resolve to the
 * base plus /home/student/teacherinfo, and addr_delete ends in /home/student/addr_edit. When
 * choosing an endpoint, go by the string rather than the field name.
 */
public class URL_utils {

    /**
     * Carries no trailing slash, and every path appended below starts with one, so Login_url
     * becomes this value followed by /home/login/studentlogin. Because it is a compile-time
     * constant, any other class reading URL directly gets a copy of the value and must be
     * recompiled after it changes. The constant concatenations below are likewise folded into full
     * strings when this class is compiled.
     */
    public static final String URL = "http://www.tutor-platform.example";
    /**
     * 学生平台微信砍价助学金
     */
    public static String reward = URL + "/home/pay/reward";
    /**
     * 图片上传地址
     */
     public static String UpDataNet = URL+"/home/base/picupload";
    /**
     * 版本更新地址
     */
    public static String mUpdateUrl = URL + "/home/basic/system";
    /**
     * 登录
     */
    public static String Login_url = URL + "/home/login/studentlogin";
    /**
     * 协议
     */
    public static String xieyi = URL + "/API_DOC/help/agreement.html";
    /**
     *   学生平台——学生——学生订单详细信息列表
     */
    public static String orderadd_info = URL + "/home/student/orderadd_info";
    /**
     * 学生平台——学生-——学生订单消息
     */
    public static String order_info = URL + "/home/student/order_info";
    /**
     * 注册短信
     */
    public static String SMS_url = URL + "/home/login/sendsms";
    /**
     * 用户信息
     */
    public static String StudentInfo = URL + "/home/login/studentinfo";

    /**
     * 获取课程列表
     */
    public static String label_list = URL + "/home/basic/label_list";

    /**
     * 学生平台——用户地址信息列表
     */
    public static String Addr_List = URL + "/home/student/addr_list";

    /**
     * 学生平台——学生-——添加，编辑用户地址信息
     */
    public static String addr_add = URL + "/home/student/addr_add";

    /**
     * 学生平台——用户删除，编辑用户地址信息
     */
    public static String addr_delete = URL + "/home/student/addr_edit";

    /**
     * 课程分类
     */
    public static String course_url = URL + "/home/basic/subject";

    /**
     * 老师信息
     */
    public static String teacherinfo = URL + "/home/student/teacherinfo";

    /**
     * 老师信息
     */
    public static String Teacherinfo = URL + "/home/student/teacherinfo";

    /**
     * 老师列表
     */
    public static String teacherDetile = URL + "/home/student/teacher_list";

    /**
     * 搜索设置信息保存
     */
    public static String search_add = URL + "/home/student/search_add";

    /**
     * 学生平台——学生搜索设置信息列表//搜索匹配老师列表
     */
    public static String search_list = URL + "/home/student/search_list";

    /**
     * 学生平台——学生搜索设置信息修改
     */
    public static String search_edit = URL + "/home/student/search_edit";

    /**
     * 学生平台——学生搜索设置信息删除
     */
    public static String search_del = URL + "/home/student/search_del";

    /**
     * 学生平台——学生搜索设置信息详情
     */
    public static String search_info = URL + "/home/student/search_info";

    /**
     * 学生平台——学生——修改手机
     */
    public static String updatePhone = URL + "/home/teacher/updatePhone";

    /**
     * 学生平台——学生——用户信息修改
     */
    public static String UserInfo = URL + "/home/student/info_edit";
    /**
     * 学生平台——学生——老师按年约课时间查询（）
     */
    public static String teacher_time = URL + "/home/student/teacher_time";

    /**
     * 在线客服
     */
    public static String isfirst = URL + "/home/student/isfirst";
    /**
     * 用户帮助和意见
     */
    public static String feedback = URL + "/home/basic/feedback";
    /**
     * 学生平台——学生——学生给老师写评论
     */
    public static String comment_add = URL + "/home/student/comment_add";
    /**
     * 学生平台——学生——学生对老师的评论列表
     */
    public static String comment_all = URL + "/home/student/comment_all";
    /**
     * 学生平台——学生——查询学生平台所有城市的价格接口
     */
    public static String cityprice = URL + "/home/student/cityprice";

    /**
     * 学生平台——学生——查询学生下面所有有效优惠券接口
     */
    public static String availvouchers = URL + "/home/student/availvouchers";
    /**
     * 学生平台——学生——查询学生下面所有优惠券使用情况
     */
    public static String voucherslist = URL + "/home/student/voucherslist";
    /**
     * 学生平台——学生——学生下订单接口
     */
    public static String order_add = URL + "/home/student/order_add";
    /**
     * 学生平台——学生-获取订单列表
     */
    public static String order_list = URL + "/home/student/order_list";
    /**
     * 学生平台——学生——用户与老师关注与取消接口
     */
    public static String follow_list = URL + "/home/student/follow_list";
    /**
     * 学生平台——学生——获取学生下面关注的老师列表
     */
    public static String getgrasub = URL + "/home/student/getgrasub";
    /**
     * 学生平台——学生——用户搜索设置
     */
    public static String usersearch = URL + "/home/student/usersearch";
    /**
     * 学生平台——学生——搜索老师，寻找老师
     */
    public static String clearsearch = URL + "/home/student/clearsearch";
    /**
     * 学生平台——学生——学生推荐老师
     */
    public static String Teacher_Follow = URL + "/home/student/teacher_follow";
    /**
     * 获取通知未读消息
     */
    public static String return_classes = URL + "/home/student/return_classes";
    /**
     * 修改退款状态已读
     */
    public static String remove_orders = URL + "/home/student/remove_orders";
    /**
     * 学习币折扣
     */
    public static String derate = URL + "/home/student/derate";

    /**
     * 学生平台——学生—-获取学生学习列表
     */
    public static String my_study = URL + "/home/student/my_study";
    /**
     * 学生平台——学生—-获取学生学习列表
     */
    public static String course_info = URL + "/home/student/course_info";
    /**
     * 基数分享排行榜
     */
    public static String my_share = URL + "/home/basic/my_share";
    /**
     * 基数分享排行榜
     */
    public static String sharelist =URL + "/home/basic/sharelist";

    /**
     * 学员分享数据查詢
     */
    public static String shareaddr_list =URL + "/home/basic/shareaddr_list";
    /**
     * 用戶充值記錄
     */
    public static String tranhistory_list =URL + "/home/basic/tranhistory_list";
    /**
     *  提现
     */
    public static String cash =URL + "/home/basic/cash";

    /**
     * 微信支付
     */
    public static String studentpayfor =URL + "/home/pay/studentpayfor";
    /**
     * 常见问题
     */
    public static String wenti =URL + "/API_DOC/help/commonProblem.html";

    /**
     *  服务准则
     */
    public static String zhunze =URL + "/API_DOC/help/service.html";
    /**
     *  学习币
     */
    public static String paynumber =URL + "/home/basic/paynumber";
    /**
     *  学生平台——学生——学生钱包页面信息获取
     */
    public static String student_purse =URL + "/home/student/student_purse";
    /**
     *  学生平台——学生——学生邀请助学金列表
     */
    public static String reward_list =URL + "/home/student/reward_list";
    /**
     *  学生平台——学生——学生邀请助学金数据总和
     */
    public static String reward_money =URL + "/home/student/reward_money";
    /**
     *  学生平台——学生——学生邀请助学金明细
     */
    public static String reward_info =URL + "/home/student/reward_info";
    /**
     *  学生平台——学生排行榜
     */
    public static String student_ranking =URL + "/home/student/student_ranking";
}
