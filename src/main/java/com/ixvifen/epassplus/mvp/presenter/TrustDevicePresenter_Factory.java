/*
 * Makes a new TrustDevicePresenter on each get() call. The Model and View from their providers go
 * to the constructor. Then the error handler, Application, image loader and app manager are
 * written into the object via TrustDevicePresenter_MembersInjector. The factory holds only
 * providers and keeps no presenter between calls. newInstance covers just the constructor call,
 * leaving the four fields for the caller to fill.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.TrustDeviceContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TrustDevicePresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class TrustDevicePresenter_Factory implements Factory<TrustDevicePresenter> {
  private final Provider<TrustDeviceContract.Model> modelProvider;

  private final Provider<TrustDeviceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Argument order must match create() and the field list: Model, View, error handler,
   * Application, image loader, app manager.
   */
  public TrustDevicePresenter_Factory(Provider<TrustDeviceContract.Model> modelProvider,
      Provider<TrustDeviceContract.View> rootViewProvider,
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
  public TrustDevicePresenter get() {
    // Model and View are requested from their providers for this one presenter; whether successive
    // presenters share them depends on those providers.
    TrustDevicePresenter instance = new TrustDevicePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set after the constructor returns, so logic in the constructor that reads them
    // would find them unassigned by this factory.
    TrustDevicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TrustDevicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TrustDevicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TrustDevicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static TrustDevicePresenter_Factory create(Provider<TrustDeviceContract.Model> modelProvider,
      Provider<TrustDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TrustDevicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static TrustDevicePresenter newInstance(TrustDeviceContract.Model model, TrustDeviceContract.View rootView) {
    return new TrustDevicePresenter(model, rootView);
  }
}
