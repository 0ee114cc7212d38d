/*
 * Decides whether an update record is newer than the installed copy of its package by comparing
 * version codes. A package that is not installed never counts as updatable.
 */
package com.qihoo.appstore.common.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.ContextUtils;

class UpdateChecker {
    boolean check(ApkUpdateInfo info) {
        try {
            PackageInfo installed = ContextUtils.getContext().getPackageManager()
                    .getPackageInfo(info.packageName, 0);
            // The comparison is strictly greater, so an equal version code is not an update.
            return info.versionCode > installed.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
