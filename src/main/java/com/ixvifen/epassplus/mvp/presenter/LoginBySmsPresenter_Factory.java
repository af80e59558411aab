/*
 * Supplies LoginBySmsPresenter instances: get() builds one from the model and view providers, then
 * assigns the error handler, application, image loader and app manager by calling the static
 * setters on LoginBySmsPresenter_MembersInjector. The constructor and create() just store the
 * providers, which are called only inside get(). newInstance() runs the constructor without the
 * injection step.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.LoginBySmsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LoginBySmsPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class LoginBySmsPresenter_Factory implements Factory<LoginBySmsPresenter> {
  /**
   * Of the six providers, only this one and rootViewProvider reach the LoginBySmsPresenter
   * constructor; the other four are used for field injection.
   */
  private final Provider<LoginBySmsContract.Model> modelProvider;

  private final Provider<LoginBySmsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LoginBySmsPresenter_Factory(Provider<LoginBySmsContract.Model> modelProvider,
      Provider<LoginBySmsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public LoginBySmsPresenter get() {
    // Model before view, as arguments are evaluated left to right; the four injected fields are
    // assigned only after the constructor returns, so it cannot rely on them.
    LoginBySmsPresenter instance = new LoginBySmsPresenter(modelProvider.get(), rootViewProvider.get());
    LoginBySmsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LoginBySmsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LoginBySmsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LoginBySmsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // An exception from any provider escapes get() and the half-built presenter is not returned.
    return instance;
  }

  public static LoginBySmsPresenter_Factory create(Provider<LoginBySmsContract.Model> modelProvider,
      Provider<LoginBySmsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Just wraps the constructor; nothing is resolved until get() is called.
    return new LoginBySmsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static LoginBySmsPresenter newInstance(LoginBySmsContract.Model model, LoginBySmsContract.View rootView) {
    return new LoginBySmsPresenter(model, rootView);
  }
}
