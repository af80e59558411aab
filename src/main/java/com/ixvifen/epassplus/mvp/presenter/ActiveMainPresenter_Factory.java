/*
 * Dagger Factory producing ActiveMainPresenter: get() passes the Model and View to the
 * constructor, then uses the static setters of ActiveMainPresenter_MembersInjector to assign the
 * error handler, app manager, application and image loader in that order. The constructor and
 * create store the six providers and do not read them until get(). Each get() asks every provider
 * again, so whether presenters share the four injected objects depends on the bindings behind the
 * providers.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.ActiveMainContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ActiveMainPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class ActiveMainPresenter_Factory implements Factory<ActiveMainPresenter> {
  /**
   * The Model and View providers feed the constructor; the other four providers feed field
   * assignment.
   */
  private final Provider<ActiveMainContract.Model> modelProvider;

  private final Provider<ActiveMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public ActiveMainPresenter_Factory(Provider<ActiveMainContract.Model> modelProvider,
      Provider<ActiveMainContract.View> rootViewProvider,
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
  public ActiveMainPresenter get() {
    // The presenter exists before its fields are set, so code in its constructor runs before this
    // factory assigns mErrorHandler, mAppManager, mApplication or mImageLoader.
    ActiveMainPresenter instance = new ActiveMainPresenter(modelProvider.get(), rootViewProvider.get());
    // The app manager is assigned second here, unlike in ActiveByCodePresenter_Factory where it
    // comes last; the order follows ActiveMainPresenter_MembersInjector.
    ActiveMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ActiveMainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ActiveMainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ActiveMainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static ActiveMainPresenter_Factory create(Provider<ActiveMainContract.Model> modelProvider,
      Provider<ActiveMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ActiveMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static ActiveMainPresenter newInstance(ActiveMainContract.Model model, ActiveMainContract.View rootView) {
    return new ActiveMainPresenter(model, rootView);
  }
}
