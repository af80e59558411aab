/*
 * Produces OnlineDevicePresenter objects: get() reads the Model and View from their providers and
 * passes them to the constructor. It then sets the four injected fields through the static methods
 * of OnlineDevicePresenter_MembersInjector. The constructor runs before this factory assigns those
 * fields, so code inside it cannot read the error handler, Application, image loader or app
 * manager supplied here. newInstance skips the providers and the field step entirely.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.OnlineDeviceContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a OnlineDevicePresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class OnlineDevicePresenter_Factory implements Factory<OnlineDevicePresenter> {
  private final Provider<OnlineDeviceContract.Model> modelProvider;

  private final Provider<OnlineDeviceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the six providers; none is called until get() runs, and a null one fails there.
   */
  public OnlineDevicePresenter_Factory(Provider<OnlineDeviceContract.Model> modelProvider,
      Provider<OnlineDeviceContract.View> rootViewProvider,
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
  public OnlineDevicePresenter get() {
    // modelProvider.get() is evaluated before rootViewProvider.get() because Java evaluates
    // arguments left to right; if either throws, no presenter is built.
    OnlineDevicePresenter instance = new OnlineDevicePresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider below is asked once per get() call; an exception from any of them discards the
    // partly filled instance, since it is never returned.
    OnlineDevicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OnlineDevicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    OnlineDevicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    OnlineDevicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static OnlineDevicePresenter_Factory create(Provider<OnlineDeviceContract.Model> modelProvider,
      Provider<OnlineDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new OnlineDevicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static OnlineDevicePresenter newInstance(OnlineDeviceContract.Model model, OnlineDeviceContract.View rootView) {
    return new OnlineDevicePresenter(model, rootView);
  }
}
