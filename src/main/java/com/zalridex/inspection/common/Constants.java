package com.zalridex.inspection.common;

import com.baidu.trace.LBSTraceClient;

/**
 * 用于存放常量
 */

public class Constants {
    public static  final String UPLOAD_URL = "http://203.0.113.10:8080/api/files";
    public static  final String URL2 = "http://203.0.113.10/#!/news";
    public static  final String URL3 = "http://203.0.113.10/#!/home";

    public static LBSTraceClient client = null;
}
