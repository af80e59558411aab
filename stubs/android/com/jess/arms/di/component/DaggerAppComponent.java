// Stands in for the AppComponent that Dagger would generate (written by hand, in its form).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AppManager> provideAppManagerProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<IRepositoryManager> provideRepositoryManagerProvider;

  private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<Cache<String, Object>> provideExtrasProvider;

  private DaggerAppComponent(GlobalConfigModule globalConfigModuleParam, Application applicationParam) {
    initialize(globalConfigModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final GlobalConfigModule globalConfigModuleParam, final Application applicationParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Unlike the factories Dagger generates, these lambdas do not check a module method's result
    // for null, so a null is handed on instead of throwing at the provider.
    this.provideGsonProvider = DoubleCheck.provider((Provider<Gson>) AppModule::provideGson);
    this.provideAppManagerProvider = DoubleCheck.provider((Provider<AppManager>) () -> AppModule.provideAppManager(
        applicationProvider.get()));
    this.provideClientProvider = DoubleCheck.provider((Provider<OkHttpClient>) () -> ClientModule.provideClient(
        applicationProvider.get(), globalConfigModuleParam.provideOkhttpConfiguration()));
    this.provideRetrofitProvider = DoubleCheck.provider((Provider<Retrofit>) () -> ClientModule.provideRetrofit(
        provideClientProvider.get(), globalConfigModuleParam.provideBaseUrl(), provideGsonProvider.get()));
    this.provideRepositoryManagerProvider = DoubleCheck.provider((Provider<IRepositoryManager>) () -> AppModule.provideRepositoryManager(
        DoubleCheck.lazy(provideRetrofitProvider)));
    this.provideRxErrorHandlerProvider = DoubleCheck.provider((Provider<RxErrorHandler>) () -> ClientModule.provideRxErrorHandler(
        applicationProvider.get(), globalConfigModuleParam.provideResponseErrorListener()));
    this.provideImageLoaderProvider = DoubleCheck.provider((Provider<ImageLoader>) AppModule::provideImageLoader);
    this.provideExtrasProvider = DoubleCheck.provider((Provider<Cache<String, Object>>) AppModule::provideExtras);
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public AppManager appManager() {
    return provideAppManagerProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    return provideRepositoryManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return provideRxErrorHandlerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideClientProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public Cache<String, Object> extras() {
    return provideExtrasProvider.get();
  }

  private static final class Builder implements AppComponent.Builder {
    private GlobalConfigModule globalConfigModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(globalConfigModule, GlobalConfigModule.class);
      return new DaggerAppComponent(globalConfigModule, application);
    }
  }
}
