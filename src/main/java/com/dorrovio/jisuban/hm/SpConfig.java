/*
 * Collects string constants in one place so callers share a single name instead of repeating the
 * literal. They are compile-time constants, so Java inlines each value into every class that uses
 * it, and a changed value only takes effect in classes compiled again.
 */
package com.dorrovio.jisuban.hm;

public class SpConfig {

    public static final String RYTOKEN = "rytoken";

    public static final String SHARE = "share";//分享
    public static final String SERVER = "server";//服务器
    public static final String TIME = "time";

    public static final String PSWD = "pswd";
    public static final String PHONE = "phone";
    public static final String ISTRUE = "isTrue";
    public static final String NICK = "nick";

    public static final String TUI = "tui";
    public static final String SHARE_DYNAMIC = "shareDynamic";
    public static final String TOPIC = "TOPIC";
    public static final String HEADIMG = "headimg";
    public static final String IS_FIRST_MANAGER = "is_first_manager";
    public static final String USERNAME = "username";
    public static final String SHARE_LOCATION = "shareLocation";

    public static final String CANG = "CANG";
    public static final String TOKEN = "token";
    public static final String VOICE = "voice";
    public static final String VIBRATE = "vibrate";
    public static final String IS_FIRST_MODIFY = "is_first_modify";


    /**
     * The value is "ISONE", not the constant's name, so code must go through this constant rather
     * than a typed literal.
     */
    public static final String ISFIRST = "ISONE";
    public static final String FRIEND = "friend";
    public static final String INTRODUCE = "introduce";
    /**
     * INTRODUCE and INTRUCE are two separate constants with different values, so anything keyed
     * under one is not found under the other.
     */
    public static final String INTRUCE = "intruce";

    public static final String DIALOGINFO = "dialogInfo";

    public static final String ETHSWITCH = "EthSwitch";

    public static final String MANGER_NAME = "MANGERNAME";
    public static final String CONVERSATION = "CONVERSATION";
    public static final String MANGER_COUNT = "MANGER_COUNT";
    public static final String ALLDAY = "allday";
    public static final String NIGHTEXCUSE = "NightExcuse";
    public static final String EXCUSE = "excuse";
    /**
     * The value is "conteng", which differs from the constant's name; comparisons are case- and
     * spelling-exact, so use the constant.
     */
    public static final String CONTENT = "conteng";
    public static final String SDTSWITCH = "SdtSwitch";
    public static final String VISITSWITCH = "visitswitch";
    public static final String SEARCH = "search";//搜索内容
    public static final String IS_FIRST_START = "is_first_start";//第一次开始
    public static final String IS_EXIT = "is_exit";//退出
    public static final String TARGETID = "TARGETID";
    public static final String TARGETNAME = "TARGETNAME";
    public static final String SESSION = "session";

}
