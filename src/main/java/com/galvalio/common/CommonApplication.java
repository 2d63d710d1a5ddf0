package com.galvalio.common;

import android.app.Application;
import android.content.Context;

import com.galvalio.common.di.manager.DataManager;
import com.galvalio.common.di.manager.UrlManage;
import com.galvalio.common.image.ImageLoaderImpl;
import com.galvalio.common.image.ImageLoaderManager;
import com.galvalio.common.spreference.PreferenceUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's Application: holds the application context for the static helpers, sets up image
 * loading and preferences, and builds the network DataManager on first use.
 */
public class CommonApplication extends Application {
    private static CommonApplication instance;
    public static Context gContext;
    private static DataManager dataManager;

    static {
        // 列表的默认下拉刷新头和上拉加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        gContext = this;
        PreferenceUtil.init(this);
        ImageLoaderManager.getInstance().init(this, new ImageLoaderImpl());
    }

    public static CommonApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return gContext;
    }

    /**
     * Built once, on the base URL from UrlManage; every presenter shares it.
     */
    public static synchronized DataManager getDataManager() {
        if (dataManager == null) {
            dataManager = new DataManager(UrlManage.getUrl());
        }
        return dataManager;
    }
}
