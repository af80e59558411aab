/*
 * Configures the app framework at startup. applyOptions sets the starting base address, logs
 * response errors and adds an interceptor that attaches the saved login token to each request. The
 * injected lifecycle hooks initialise storage and the base SDK when the Application is created.
 * They then hand any saved company address to RetrofitUrlManager as its global domain, which takes
 * the place of the starting address.
 */
package com.ixvifen.epassplus.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.garvotor.epassbase.api.EpassBaseSDK;
import com.garvotor.epassbase.sp.SPUtils;
import com.ixvifen.epassplus.BuildConfig;
import com.ixvifen.epassplus.db.BaseDataManager;
import com.ixvifen.epassplus.db.manager.CompanyDataManager;
import com.ixvifen.epassplus.db.table.CompanyInfo;
import com.ixvifen.epassplus.mvp.model.api.ActiveApi;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import timber.log.Timber;

/**
 * ================================================
 * App 的全局配置信息在此配置，需要将此实现类声明到 AndroidManifest 中
 * ConfigModule 的实现类可以有无数多个，在 Application 中只是注册回调，并不会影响性能
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * Response errors are only logged at warn level under the ResponseError tag; nothing else
     * handles them here.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // 激活服务地址（系统属性 epass.activation.domain 可改指向）；激活后由 RetrofitUrlManager 切换为公司地址
        builder.baseurl(System.getProperty("epass.activation.domain", ActiveApi.ACTIVAT_DOMAIN))
                .responseErrorListener((ctx, t) -> Timber.tag("ResponseError").w(t))
                .okhttpConfiguration((ctx, okhttpBuilder) -> RetrofitUrlManager.getInstance().with(okhttpBuilder)
                        // 登录后 App 自己的请求也带上登录的 JWT（HEADER_AUTHORIZAITION），与 SDK 的请求相同
                        .addInterceptor(chain -> {
                            // The token is read from preferences on every request, so a newly
                            // saved or cleared token takes effect on the next call without
                            // rebuilding the client. The cast requires the stored value to be a
                            // String.
                            String jwt = (String) SPUtils.get(ctx, EventBusTags.HEADER_AUTHORIZAITION, "");
                            // An empty token leaves the request untouched. Otherwise the
                            // Authorization header is set, replacing any existing one, to Bearer
                            // followed by the token.
                            return chain.proceed(jwt.isEmpty() ? chain.request()
                                    : chain.request().newBuilder().header("Authorization", "Bearer " + jwt).build());
                        }));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // These anonymous hooks do work only in onCreate; attachBaseContext and onTerminate are
        // empty.
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(Context base) {
            }

            @Override
            public void onCreate(Application application) {
                // Plants the debug tree only in log-enabled builds and only when no tree is
                // planted yet, so a repeated onCreate does not duplicate log lines.
                if (BuildConfig.LOG_DEBUG && Timber.treeCount() == 0) {
                    Timber.plant(new Timber.DebugTree());
                }
                // Hawk, BaseDataManager and the base SDK are initialised before the company record
                // is read below.
                Hawk.init(application).build();
                BaseDataManager.init(application);
                EpassBaseSDK.Builder().init(application);
                // 已激活：重启后恢复公司地址（RetrofitUrlManager 只在内存中保存）
                CompanyInfo company = CompanyDataManager.Companion.with().getCompanyInfo();
                // With no saved company, or a null or empty address, this is skipped and the
                // starting address stays in effect.
                if (company != null && company.getServiceURL() != null && !company.getServiceURL().isEmpty()) {
                    String url = company.getServiceURL();
                    // A trailing slash is added when missing, so host/api becomes host/api/ while
                    // host/api/ is kept as is.
                    RetrofitUrlManager.getInstance().setGlobalDomain(url.endsWith("/") ? url : url + "/");
                }
            }

            @Override
            public void onTerminate(Application application) {
            }
        });
        // Added after the anonymous hooks, so it sits after them in the list.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
