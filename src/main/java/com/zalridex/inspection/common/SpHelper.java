/*
 * Static wrapper around one private SharedPreferences file and a shared editor. init must run
 * first: before it the null fields throw, the exception is swallowed, and so putString returns
 * false and getString returns the default. SP_KEY gathers the key names used with it.
 */
package com.zalridex.inspection.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences助手
 */
public class SpHelper {
    private static SharedPreferences mSp;
    private static SharedPreferences.Editor mEditor;
    private final static String SP_NAME = "app_river_sh_sp_name";

    /*
     * 最好在启动Activity中,初始化(重要)
     */
    public static void init(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEditor = mSp.edit();
    }

    /**
     * Most of these keys are non-final statics and could be reassigned at runtime; REPORTHEAD
     * alone is final.
     */
    public static class SP_KEY {
        public static String INFO = "message_info";

        //风量
        public static String LL_VALUE = "liuliang_value";


        public static final String REPORTHEAD  = "report_head";

        public static String TOKEN = "token";

        public static String USER_NAME = "user_name";
        public static String USER_PASSWD = "user_passwd";
        public static String INSPECTOR = "inspector";


        public static String ROAD_INFO = "road_info_msg";
        public static String RECORD_LIST = "record_list";
        public static String HOME_INFO = "home_info";

    }

    /**
     * 保存String到sp文件
     */
    public static boolean putString(String key, String msg) {
        boolean success = false;
        try {
            // commit writes synchronously and returns whether the write succeeded, which becomes
            // the result.
            success = mEditor.putString(key, msg).commit();
        } catch (Exception e) {
        }
        return success;
    }

    /**
     * 根据key获取String
     * @param key
     */
    public static String getString(String key, String defValue) {
        String resultString = defValue;

        try {
            resultString = mSp.getString(key, defValue);
        } catch (Exception e) {
        }

        return resultString;
    }

}
