/*
 * Application subclass that ties the SDKs into the app lifecycle. onCreate initializes
 * BaseApplication, turns on DLog debugging, starts the storage agent and enables its cloud
 * archive, then starts ZeusApplicationProxy before configuring Adjust. Each other lifecycle
 * callback calls super first, logs under TAG where it does, and forwards the same argument to
 * ZeusApplicationProxy.
 */
package com.android.mylibrary;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.zenratra.core.plugin.BaseApplication;
import com.zenratra.storage.YFStorageAgent;
import com.zenratra.utils.DLog;
import com.zeus.core.api.proxy.ZeusApplicationProxy;

public class MyApplication extends Application {
    public static String page = "main";

    final String TAG = "Nimbo_TestActivity";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The proxy gets both the application and the base context only after super has attached
        // it, so getBaseContext already works by then.
        ZeusApplicationProxy.attachBaseContext(this,base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG,"[onConfigurationChanged] "+newConfig);
        ZeusApplicationProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.init(this);
        DLog.setDebug(true);
        // onApplicationCreated runs before openCloudArchive, so the agent already has the
        // application when archiving is switched on.
        YFStorageAgent.onApplicationCreated(this);//application start
        YFStorageAgent.openCloudArchive(true);//enable cloud archive
        ZeusApplicationProxy.onCreate(this);

        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = "production";//sandbox production

        // Adjust is configured with the app token and the production environment. It is started
        // here, and onResume is also called once from the application rather than from an
        // activity.
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);
        Adjust.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG,"[onLowMemory] ");
        ZeusApplicationProxy.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.d(TAG,"[onTerminate] ");
        ZeusApplicationProxy.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d(TAG,"[onTrimMemory] "+level);
        ZeusApplicationProxy.onTrimMemory(level);
    }
}
