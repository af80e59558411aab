/*
 * Dagger Factory for BindDeviceActivityPresenter: get() constructs it from the Model and View,
 * then assigns the error handler, app manager, application and image loader through the static
 * setters of BindDeviceActivityPresenter_MembersInjector. Building the factory, directly or
 * through create, only keeps the six providers, and each get() resolves all six afresh. Whether
 * two presenters share the four injected objects is therefore decided by the provider bindings,
 * not here.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.BindDeviceActivityContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BindDeviceActivityPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class BindDeviceActivityPresenter_Factory implements Factory<BindDeviceActivityPresenter> {
  /**
   * The Model and View providers are the only ones passed to the presenter's constructor.
   */
  private final Provider<BindDeviceActivityContract.Model> modelProvider;

  private final Provider<BindDeviceActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public BindDeviceActivityPresenter_Factory(Provider<BindDeviceActivityContract.Model> modelProvider,
      Provider<BindDeviceActivityContract.View> rootViewProvider,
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
  public BindDeviceActivityPresenter get() {
    // Fields are assigned after the constructor returns, so the constructor cannot count on this
    // factory having set mErrorHandler, mAppManager, mApplication or mImageLoader.
    BindDeviceActivityPresenter instance = new BindDeviceActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // The order is error handler, app manager, application, image loader, the same as
    // injectMembers in BindDeviceActivityPresenter_MembersInjector; each value comes straight from
    // its provider.
    BindDeviceActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BindDeviceActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    BindDeviceActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BindDeviceActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static BindDeviceActivityPresenter_Factory create(Provider<BindDeviceActivityContract.Model> modelProvider,
      Provider<BindDeviceActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    // Arguments are passed through in declaration order; the six provider types all differ, so
    // swapping two of them fails to compile.
    return new BindDeviceActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static BindDeviceActivityPresenter newInstance(BindDeviceActivityContract.Model model, BindDeviceActivityContract.View rootView) {
    return new BindDeviceActivityPresenter(model, rootView);
  }
}
