/*
 * Holds the string names passed to the analytics SDK as event IDs and attribute values, grouped by
 * comment into pages, attributes, upload results, requests and switches. As interface fields they
 * are implicitly public, static and final. Any class that implements the interface, such as the
 * analytics manager, can use them without qualification. Events are reported under the exact text
 * of each value, so changing a value changes what every caller using that constant sends.
 */
package com.pellatec.smallcredit.modules.umeng;

/**
 * 友盟统计事件ID与属性常量
 */
public interface IUmengConfig {
    /**
     * Stands apart from the grouped constants. Like the rest it is plain text with no behaviour
     * attached.
     */
    String mark = "mark";
    /**
     * 页面
     */
    String LAUNCH = "launch";   //启动页面
    /**
     * Page names sit in the same flat namespace as the attribute values further down, so keep a
     * new constant's text distinct from existing ones unless sharing it is intended.
     */
    String LOGIN = "login";//登录
    String MINE = "mine";   //个人中心
    String PROTOCOL_XXY = "protocol_xxy";   //服务协议与隐私
    String USER = "user"; //用户

    String REGISTER = "register";   //注册

    /**
     * 属性
     */
    String CLICK = "click"; //点击
    String SHOW = "show"; //显示
    String LOGOUT = "logout";   //注销
    String FAIL = "fail";   //失败
    String UNBIND = "unbind"; //解绑
    String REQUEST = "request"; //请求
    String SUCCESS = "success"; //成功
    String SUCCESS_CREATED = "success_created";//创建成功
    String UPDATE = "update"; //更新
    String REDO = "redo";
    String VOTE = "vote";
    String HELP = "help";   //帮助
    String SHARE = "share";     //分享
    String VERIFY = "verify"; //验证
    String POPUP = "popup"; //弹窗
    String CLICK_BIND = "click_bind";
    String CLICK_START = "click_start";

    String CONTACTS = "contacts";// 紧急联系人
    String CREDIT = "credit"; //信用

    String CREDIT_DETAIL="credit_detail"; //信用详情
    String CREDITS = "credits"; //信用分
    String PASSCODE = "passcode"; //手势密码
    String PASSCODE_ON = "passcode_on"; //开启手势密码
    String PASSCODE_OFF = "passcode_off"; //关闭手势密码

    String APP = "app";
    String CLICK_DETAIL = "click_detail";
    String FORGET_PASSCODE = "forget_passcode";
    String CLICK_REPORT = "click_report";

    String FAILED_JUMP_LOGIN = "failed_jump_login";
    String FAIL_FOR_UNAUTHOTIZED = "fail_for_unauthorized";

    String CLICK_CREATE_CELL = "click_create_cell";
    String CLICK_CREATE_BUTTON = "click_create_button";
    String SHOW_MORE = "show_more"; //显示更多
    String INFO_CLOSE = "info_close";
    String INFO_MORE = "info_more";

    /**
     * 上传
     */
    String UPLOAD_SUCCESS = "upload_success";//成功
    String UPLOAD_FAIL = "upload_fail";//失败
    /**
     * Kept separate from UPLOAD_FAIL, so an upload that failed on a null value is counted under
     * its own text rather than under the general failure.
     */
    String UPLOAD_FAIL_FOR_NULL = "upload_fail_for_null";
    String FAIL_SENT = "fail_sent"; //发送失败
    String FAIL_OTHERS = "fail_others"; //其他错误

    /**
     * 请求
     */
    String REQUEST_FOR_ACCESS = "request_for_access";
    String REQUEST_FOR_GRANT = "request_for_grant";
    String REQUEST_FOR_UP_UPLOAD = "request_for_upload";

    String PASSWORD = "password"; //密码
    String ME_YAOQING = "me_yaoqing";//邀请
    String SMS_CODE = "sms_code";//短信验证码

    String SCORE_CARD = "score_card";//记分卡
    String EYE = "eye";
    String IMAGE = "image";//图片
    /**
     * Holds the same text as FAIL, so an event tagged with either constant arrives as the
     * identical value and the two cannot be told apart afterwards.
     */
    String FAILURE = "fail";//失败
    String SHOW_DETAIL = "show_detail";//显示详情
    String MYMSG = "mymsg";//我的消息

    String BANK = "bank";//银行卡
    String ADD_BANK = "add_bank";
    String PHONE = "phone";
    String NOTSELF_CARD = "notself_card";
    String UNSUPPORT_CARD = "unsupport_card";

    String LOG = "log";
    String DETAIL = "detail";//详情
    String CATEGORY = "category";

    String DENIED = "denied";
    String USEFUL = "useful";//有用
    String UNUSEFUL = "unuseful";
    String UNKOWN = "unkown";
    String CARD = "card";

    String ADD_CLOSE = "add_close";
    String ADD_MORE = "add_more"; //添加更多
    String REPORT = "report"; //报告

    String JIEQIAN = "jieqian"; //借钱
    String LOAN = "loan"; //贷款
    String RADAR = "radar";
    String DANBAO = "danbao"; //担保
    String CREDIT_CARD = "credit_card"; //信用卡
    String CUSTOMIZE = "customize";//自定义
    String CANCEL = "cancel";//取消
    String HIDE = "hide";//隐藏

    String DISC = "disc";
    String FORCE_CLICK = "force_click";
    String NORESERVE_PHONE = "noreserve_phone";

    String PREPARE_MATERIALS = "prepare_materials";//准备材料

    String KAOLA = "kaola";
    String YIDU = "yidu";
    String ZIYOU = "ziyou";
    String HUANQIAN = "huanqian";

    String PROFESSION = "profession"; //职业
    String CLICK_REGISTER = "click_register"; //注册按钮

    String ADVICE = "advice";//意见反馈
    String AUTH = "auth";//认证

    String SETTING = "setting";//设置
    String UNBIND_BANK_CARD = "unbind_bank_card";//解绑银行卡
    String ABOUTUS = "aboutus";//关于我们

    String REDRAW_GESTURE = "redraw_gesture";//重绘手势密码
    String GESTURE_SUCCESS = "gesture_success";//手势密码成功

    String WEB_CLICK = "web_click"; // web点击
    String SKIP = "skip";

    String QIANHAIZX = "qianhaizx";
    String RENHANG = "renhang";
    String ZHONGCHENGXIN = "zhongchengxin";
    String ZHONGZHICHENG = "zhongzhicheng";
    String SHANGBAN = "shangban";
    String SIYING = "siying";

    //开关
    String SMALL_LOAN_SWITCH = "small_loan_switch";
    /**
     * Its text differs from SMALL_LOAN_SWITCH, so anything stored or looked up under one key is
     * independent of the other.
     */
    String DEBUG_SMALL_LOAN_SWITCH = "debug_small_loan_switch";
    //自定义
    String CUSTOM_RESULT_RHCX = "custom_result_rhcx";
    /**
     * Unlike its neighbours this is a full web address rather than an event name. Its name pairs
     * it as the default for the custom result key above.
     */
    String CUSTOM_RESULT_RHCX_DEF_URL = "http://pbc.credit-report.example/#!/rh/l";

    String GPS = "gps";
}
