// Stand-in for the 360 app-store update SDK's DownloadNotifier (the SDK is not served by any registry): posts a plain notification.
package com.qihoo.appstore.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.qihoo.appstore.common.download.model.DownloadTask;

public class DownloadNotifier {
    private static final String CHANNEL_ID = "download";
    private static final DownloadNotifier instance = new DownloadNotifier();

    public static DownloadNotifier getInstance() {
        return instance;
    }

    public void notifyDownloadChange(Context context, DownloadTask task) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Notification notification = builder
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("下载完成")
                .setContentText(task.packageName)
                .build();
        int id = task.packageName == null ? 0 : task.packageName.hashCode();
        manager.notify(id, notification);
    }
}
