// Stands in for MVPArms' AppModule: the app-wide Gson, AppManager, repository manager and extras.
package com.jess.arms.di.module;

import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;

import javax.inject.Singleton;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public abstract class AppModule {

    /**
     * Size of the part of extras() that drops its least recently used entries.
     */
    static final int EXTRAS_CACHE_SIZE = 150;

    @Singleton
    @Provides
    public static Gson provideGson() {
        // This stub always builds a default Gson; in MVPArms the GsonConfiguration set through the
        // GlobalConfigModule first adjusts the builder.
        return new GsonBuilder().create();
    }

    @Singleton
    @Provides
    public static AppManager provideAppManager(Application application) {
        return AppManager.getAppManager().init(application);
    }

    @Singleton
    @Provides
    public static IRepositoryManager provideRepositoryManager(Lazy<Retrofit> retrofit) {
        return new RepositoryManager(retrofit);
    }

    @Singleton
    @Provides
    public static ImageLoader provideImageLoader() {
        return new ImageLoader();
    }

    @Singleton
    @Provides
    public static Cache<String, Object> provideExtras() {
        return new IntelligentCache<>(EXTRAS_CACHE_SIZE);
    }
}
