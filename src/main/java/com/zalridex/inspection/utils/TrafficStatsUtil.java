/*
 * Reports network traffic in three ways: this app's total through TrafficStats by its uid, all
 * mobile-network traffic on the device, and bytes received by one uid read straight from
 * /proc/uid_stat. The methods are independent static helpers that share no state. Each returns 0
 * rather than throwing when a lookup fails.
 */
package com.zalridex.inspection.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;

public class TrafficStatsUtil {

    /**
     * Looks up this package's uid, then adds its sent and received byte counts; any failure leaves
     * the result at 0.
     */
    public static long getThisAppTraffic(Context context){

        long trafficCount = 0L ;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            long upBytes = TrafficStats.getUidTxBytes(ai.uid);
            long downBytes = TrafficStats.getUidRxBytes(ai.uid);

            // Integer division truncates to whole megabytes, e.g. 3,000,000 bytes gives 2929 and
            // then 2, so anything under 1 MB returns 0.
            trafficCount = (upBytes + downBytes)/1024/1024;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return  trafficCount;
    }
    /**
     * 获取手机总流量
     */
    public static float getAllAppTraffic(Context context){
        // Counts only the mobile interface and uses float division, so fractions of a megabyte are
        // kept.
        long uploadSize= TrafficStats.getMobileTxBytes();
        long downloadSize= TrafficStats.getMobileRxBytes();
        return ((float)(uploadSize + downloadSize)/1024/1024);
    }

    /**
     * Reads the first line of /proc/uid_stat/<uid>/tcp_rcv as a byte count. It returns 0 when the
     * uid has no entry, when the directory can't be listed (the resulting exception is caught), or
     * when the file can't be read or parsed.
     */
    public static Long getUidRxBytes(int localUid) {
        //获取文件夹
        String[] children = null;
        Long result = null;
        try {
            if (null == children) {
                File dir = new File("/proc/uid_stat/");
                Log.e("LXL","dir is exist:"+dir.exists());
                children = dir.list();
            }
            // Checks the uid against the directory listing before opening its file.
            if (!Arrays.asList(children).contains(String.valueOf(localUid))) {
                return 0L;
            }
            File uidFileDir = new File("/proc/uid_stat/" + localUid);
            File uidActualFileReceived = new File(uidFileDir, "tcp_rcv");
            // Stays "0" if the file is empty, so an empty file yields 0.
            String textReceived = "0";
            BufferedReader brReceived = new BufferedReader(new FileReader(uidActualFileReceived));
            String receivedLine;
            if ((receivedLine = brReceived.readLine()) != null) {
                textReceived = receivedLine;
            }
            brReceived.close();
            result = Long.valueOf(textReceived);
        } catch (Exception e) {
            Log.e("LXL","获取流量失败："+e);
            result = 0L;
        }
        return result;
    }
}
