package com.ixvifen.epassplus.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.zlw.main.recorderlib.RecordManager;

/**
 * ================================================
 * {@link AppLifecycles} 默认实现
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        // Returns before the disabled RefWatcher is stored. FragmentLifecycleCallbacksImpl reads
        // it from extras and would hit null in a process without it.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        //将关闭状态的 RefWatcher 保存到 Application 扩展中作为全局的 RefWatcher 使用
        ArmsUtils.obtainAppComponentFromContext(application).extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);

        RecordManager.getInstance().init(application, true);
    }

    @Override
    public void onTerminate(Application application) {
    }
}
