/*
 * Dagger Factory that builds an ActiveByCodePresenter in two steps: the constructor receives the
 * Model and View, then four static setters on ActiveByCodePresenter_MembersInjector assign the
 * error handler, application, image loader and app manager. The constructor and create only store
 * the six providers, and nothing is resolved until get(). Each provider is asked again on every
 * get(), so whether presenters share those four objects depends on how the providers are bound,
 * not on this class.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ActiveByCodePresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class ActiveByCodePresenter_Factory implements Factory<ActiveByCodePresenter> {
  /**
   * Providers rather than values, so resolution is deferred to each get() call.
   */
  private final Provider<ActiveByCodeContract.Model> modelProvider;

  private final Provider<ActiveByCodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ActiveByCodePresenter_Factory(Provider<ActiveByCodeContract.Model> modelProvider,
      Provider<ActiveByCodeContract.View> rootViewProvider,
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
  public ActiveByCodePresenter get() {
    // Constructor arguments come first and the four fields are assigned only afterwards, so the
    // presenter's constructor cannot rely on this factory having set mErrorHandler, mApplication,
    // mImageLoader or mAppManager.
    ActiveByCodePresenter instance = new ActiveByCodePresenter(modelProvider.get(), rootViewProvider.get());
    // Field order matches injectMembers in ActiveByCodePresenter_MembersInjector: error handler,
    // application, image loader, then app manager.
    ActiveByCodePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ActiveByCodePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ActiveByCodePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ActiveByCodePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ActiveByCodePresenter_Factory create(Provider<ActiveByCodeContract.Model> modelProvider,
      Provider<ActiveByCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ActiveByCodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static ActiveByCodePresenter newInstance(ActiveByCodeContract.Model model, ActiveByCodeContract.View rootView) {
    return new ActiveByCodePresenter(model, rootView);
  }
}
