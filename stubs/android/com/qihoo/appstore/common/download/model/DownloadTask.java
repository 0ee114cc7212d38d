// Stand-in for the 360 app-store update SDK's DownloadTask (the SDK is not served by any registry): a plain data holder.
package com.qihoo.appstore.common.download.model;

public class DownloadTask {
    public int status;
    public String savePath;
    public int progress;
    public String packageName;
    public boolean finished;
    public int type;
}
