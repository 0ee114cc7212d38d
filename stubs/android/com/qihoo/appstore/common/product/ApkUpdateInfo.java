// Stand-in for the 360 app-store update SDK's ApkUpdateInfo (the SDK is not served by any registry): a plain data holder.
package com.qihoo.appstore.common.product;

public class ApkUpdateInfo {
    public String packageName;
    public int versionCode;
}
