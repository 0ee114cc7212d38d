/*
 * Holds app-wide constants: the server base URL, endpoint URLs built on it, two fixed page URLs
 * and one shared mutable trace client field.
 */
package com.zalridex.inspection.common;

import com.baidu.trace.LBSTraceClient;

/**
 * 用于存放常量
 */

public class Constants {
    /**
     * The inspection.server system property overrides the default base, read once at class load.
     */
    public static  final String SERVER = System.getProperty("inspection.server", "http://203.0.113.10:8080");
    public static  final String UPLOAD_URL = SERVER + "/api/files";
    public static  final String FILE_SHOW_URL = SERVER + "/api/file-show/path?filepath=";
    public static  final String NEWS_URL = "http://203.0.113.10/#!/news";
    public static  final String HOME_URL = "http://203.0.113.10/#!/home";

    public static LBSTraceClient client = null;
}
