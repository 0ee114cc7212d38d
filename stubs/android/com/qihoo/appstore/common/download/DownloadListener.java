// Stand-in for the 360 app-store update SDK's DownloadListener (the SDK is not served by any registry).
package com.qihoo.appstore.common.download;

import com.qihoo.appstore.common.download.model.DownloadTask;

public interface DownloadListener {
    void onDownloadCreate(DownloadTask task);

    void onDownloadChange(DownloadTask task, boolean status);
}
