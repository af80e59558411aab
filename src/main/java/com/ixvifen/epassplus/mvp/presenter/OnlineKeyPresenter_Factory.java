/*
 * Builds OnlineKeyPresenter objects: get() constructs one from the provided Model and View, then
 * fills its four injected fields through OnlineKeyPresenter_MembersInjector. Unlike the other
 * presenter factories here, the app manager provider comes before the Application and image loader
 * providers. That order holds in the constructor, in create() and in the injection sequence. Each
 * get() call constructs a new presenter, while newInstance gives the bare constructed object
 * without the field step.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a OnlineKeyPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class OnlineKeyPresenter_Factory implements Factory<OnlineKeyPresenter> {
  private final Provider<OnlineKeyContract.Model> modelProvider;

  private final Provider<OnlineKeyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  /**
   * Callers must pass providers in this order; because the Provider types differ, a swapped
   * argument fails to compile rather than wiring the wrong object.
   */
  public OnlineKeyPresenter_Factory(Provider<OnlineKeyContract.Model> modelProvider,
      Provider<OnlineKeyContract.View> rootViewProvider,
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
  public OnlineKeyPresenter get() {
    OnlineKeyPresenter instance = new OnlineKeyPresenter(modelProvider.get(), rootViewProvider.get());
    OnlineKeyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // App manager is assigned before Application here; if mApplicationProvider throws, mAppManager
    // is already set on an instance that is then discarded.
    OnlineKeyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OnlineKeyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    OnlineKeyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static OnlineKeyPresenter_Factory create(Provider<OnlineKeyContract.Model> modelProvider,
      Provider<OnlineKeyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new OnlineKeyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static OnlineKeyPresenter newInstance(OnlineKeyContract.Model model, OnlineKeyContract.View rootView) {
    return new OnlineKeyPresenter(model, rootView);
  }
}
