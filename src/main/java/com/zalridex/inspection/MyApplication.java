package com.zalridex.inspection;

import android.app.Application;
import android.content.IntentFilter;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.zalridex.inspection.common.SpHelper;
import com.zalridex.inspection.receivers.BaiduSdkRecceiver;

public class MyApplication extends Application
{
    @Override
    public void onCreate()
    {
        // Runs once per process before any activity, so this setup is done before the app's
        // screens use these SDKs.
        super.onCreate();
        SpHelper.init(this);
        // aapt rejects the map SDK's actions (they hold spaces) in the manifest, so the key-check
        // receiver is registered here, before the check runs.
        IntentFilter filter = new IntentFilter("permission check error");
        filter.addAction("permission check ok");
        filter.addAction("network error");
        registerReceiver(new BaiduSdkRecceiver(), filter);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        initJpush();
    }

    private void initJpush()
    {
        //点推送注册相关接口，用于推送
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
    }
}
