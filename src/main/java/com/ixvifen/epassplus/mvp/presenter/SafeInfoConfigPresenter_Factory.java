/*
 * Creates SafeInfoConfigPresenter objects on demand. get() pulls a Model and a View from their
 * providers to call the constructor. It then takes the error handler, Application, image loader
 * and app manager from four more providers and writes them through
 * SafeInfoConfigPresenter_MembersInjector's static methods. Because the fields are set only after
 * construction, the presenter's constructor sees none of these four values from this factory.
 * newInstance offers the constructor step by itself for callers that supply Model and View
 * directly.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SafeInfoConfigPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class SafeInfoConfigPresenter_Factory implements Factory<SafeInfoConfigPresenter> {
  private final Provider<SafeInfoConfigContract.Model> modelProvider;

  private final Provider<SafeInfoConfigContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores providers only, deferring every lookup to get(); a null provider is not caught here.
   */
  public SafeInfoConfigPresenter_Factory(Provider<SafeInfoConfigContract.Model> modelProvider,
      Provider<SafeInfoConfigContract.View> rootViewProvider,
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
  public SafeInfoConfigPresenter get() {
    // With a provider that returns the same Model or View each time, successive presenters share
    // it; this factory does no caching of its own.
    SafeInfoConfigPresenter instance = new SafeInfoConfigPresenter(modelProvider.get(), rootViewProvider.get());
    SafeInfoConfigPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SafeInfoConfigPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SafeInfoConfigPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SafeInfoConfigPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The instance is returned only after all four fields are set, so a caller of get() does not
    // receive it half filled.
    return instance;
  }

  public static SafeInfoConfigPresenter_Factory create(Provider<SafeInfoConfigContract.Model> modelProvider,
      Provider<SafeInfoConfigContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SafeInfoConfigPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static SafeInfoConfigPresenter newInstance(SafeInfoConfigContract.Model model, SafeInfoConfigContract.View rootView) {
    return new SafeInfoConfigPresenter(model, rootView);
  }
}
