/*
 * Supplies FaceConfigPresenter objects through Dagger's Factory interface. The factory holds six
 * providers. On each get() it passes the Model and View values to the presenter's constructor,
 * then hands the error handler, application, image loader and app manager to the static setters of
 * FaceConfigPresenter_MembersInjector in that order. The constructor runs before any of those
 * setters, so it sees none of their values. newInstance builds a presenter from a given Model and
 * View without touching the providers.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.FaceConfigContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a FaceConfigPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class FaceConfigPresenter_Factory implements Factory<FaceConfigPresenter> {
  /**
   * The Model and View providers feed the constructor. The other four feed the field setters in
   * get().
   */
  private final Provider<FaceConfigContract.Model> modelProvider;

  private final Provider<FaceConfigContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The arguments are stored without null checks. A null provider fails only when get() calls it.
   */
  public FaceConfigPresenter_Factory(Provider<FaceConfigContract.Model> modelProvider,
      Provider<FaceConfigContract.View> rootViewProvider,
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

  /**
   * Each call runs the constructor once and calls each provider once. Nothing is cached between
   * calls.
   */
  @Override
  public FaceConfigPresenter get() {
    FaceConfigPresenter instance = new FaceConfigPresenter(modelProvider.get(), rootViewProvider.get());
    // This is the same field order as injectMembers in FaceConfigPresenter_MembersInjector, so
    // both paths leave the presenter in the same state.
    FaceConfigPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FaceConfigPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FaceConfigPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FaceConfigPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This gives the same result as calling the constructor. Because each Provider type is distinct,
   * arguments passed in the wrong order do not compile.
   */
  public static FaceConfigPresenter_Factory create(Provider<FaceConfigContract.Model> modelProvider,
      Provider<FaceConfigContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FaceConfigPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static FaceConfigPresenter newInstance(FaceConfigContract.Model model, FaceConfigContract.View rootView) {
    return new FaceConfigPresenter(model, rootView);
  }
}
