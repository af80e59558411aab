/*
 * Creates WebPresenter objects. get() calls the constructor with a WebContract.Model and a
 * WebContract.View. It then sets the error handler, app manager, application and image loader
 * through WebPresenter_MembersInjector's static setters. Unlike the other presenter factories
 * here, the providers put AppManager before Application and ImageLoader, both in the constructor
 * and in create. Because all four provider types differ, passing them in the wrong order fails to
 * compile rather than wiring the wrong value.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.WebContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a WebPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<WebContract.Model> modelProvider;

  private final Provider<WebContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public WebPresenter_Factory(Provider<WebContract.Model> modelProvider,
      Provider<WebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public WebPresenter get() {
    // Only model and view reach the constructor, so the four framework fields are still null until
    // the following lines run.
    WebPresenter instance = new WebPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as WebPresenter_MembersInjector.injectMembers: error
    // handler, app manager, application, image loader.
    WebPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WebPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WebPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WebPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * The parameters follow the constructor order, with AppManager in fourth place.
   */
  public static WebPresenter_Factory create(Provider<WebContract.Model> modelProvider,
      Provider<WebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new WebPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static WebPresenter newInstance(WebContract.Model model, WebContract.View rootView) {
    return new WebPresenter(model, rootView);
  }
}
