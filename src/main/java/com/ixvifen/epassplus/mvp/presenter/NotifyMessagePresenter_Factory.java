/*
 * Builds NotifyMessagePresenter objects: get() passes the model and view into the constructor,
 * then sets the error handler, application, image loader and app manager through
 * NotifyMessagePresenter_MembersInjector's static setters. The constructor and create() only keep
 * the providers, which are called inside get(), once each per call. newInstance() performs
 * construction alone and leaves the injected fields unset.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.NotifyMessageContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a NotifyMessagePresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class NotifyMessagePresenter_Factory implements Factory<NotifyMessagePresenter> {
  /**
   * This and rootViewProvider are the only constructor inputs; the other four providers are used
   * only for the field assignments in get().
   */
  private final Provider<NotifyMessageContract.Model> modelProvider;

  private final Provider<NotifyMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public NotifyMessagePresenter_Factory(Provider<NotifyMessageContract.Model> modelProvider,
      Provider<NotifyMessageContract.View> rootViewProvider,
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
  public NotifyMessagePresenter get() {
    // Java evaluates the arguments left to right, so the model is requested before the view; no
    // injected field is set while the constructor runs, so it must not read any of them.
    NotifyMessagePresenter instance = new NotifyMessagePresenter(modelProvider.get(), rootViewProvider.get());
    NotifyMessagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NotifyMessagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NotifyMessagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NotifyMessagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Returned only after all six providers have answered; an exception from any of them ends
    // get() with no instance.
    return instance;
  }

  public static NotifyMessagePresenter_Factory create(Provider<NotifyMessageContract.Model> modelProvider,
      Provider<NotifyMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Wraps the constructor; no dependency is resolved until get() is called.
    return new NotifyMessagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static NotifyMessagePresenter newInstance(NotifyMessageContract.Model model, NotifyMessageContract.View rootView) {
    return new NotifyMessagePresenter(model, rootView);
  }
}
