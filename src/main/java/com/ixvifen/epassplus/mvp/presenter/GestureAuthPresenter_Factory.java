/*
 * Supplies GestureAuthPresenter objects through Dagger's Factory interface. get() takes a Model
 * and a View from their providers and passes them to the constructor. It then sets four more
 * fields with GestureAuthPresenter_MembersInjector's static setters: error handler, application,
 * image loader, app manager. Since those assignments come after construction, the presenter's
 * constructor cannot depend on them. newInstance runs the constructor on given values and leaves
 * the fields alone.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.GestureAuthContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a GestureAuthPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class GestureAuthPresenter_Factory implements Factory<GestureAuthPresenter> {
  /**
   * The six providers are called on each get(), so what the presenter receives depends on how each
   * provider is scoped.
   */
  private final Provider<GestureAuthContract.Model> modelProvider;

  private final Provider<GestureAuthContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The arguments are stored unchecked. A null provider causes a NullPointerException only later,
   * in get().
   */
  public GestureAuthPresenter_Factory(Provider<GestureAuthContract.Model> modelProvider,
      Provider<GestureAuthContract.View> rootViewProvider,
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
   * Each call builds one new presenter and calls each provider exactly once, first for the
   * constructor arguments, then for the four fields.
   */
  @Override
  public GestureAuthPresenter get() {
    GestureAuthPresenter instance = new GestureAuthPresenter(modelProvider.get(), rootViewProvider.get());
    // This matches the order in GestureAuthPresenter_MembersInjector.injectMembers, so a presenter
    // built here ends up with the same fields as one injected there.
    GestureAuthPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GestureAuthPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GestureAuthPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GestureAuthPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This does the same as the constructor. The six Provider types all differ, so swapping two
   * arguments fails to compile.
   */
  public static GestureAuthPresenter_Factory create(Provider<GestureAuthContract.Model> modelProvider,
      Provider<GestureAuthContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new GestureAuthPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static GestureAuthPresenter newInstance(GestureAuthContract.Model model, GestureAuthContract.View rootView) {
    return new GestureAuthPresenter(model, rootView);
  }
}
