/*
 * Form-style URL encoding with UTF-8, so "a b" becomes "a+b". On failure the input is returned
 * unchanged.
 */
package com.zalridex.inspection.utils;

import java.net.URLEncoder;

public class BaseUtils {
    /**
     * 对参数值做URL编码(UTF-8)
     */
    public static String UrlEncodeUnicode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
