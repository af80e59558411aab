/*
 * Supplies GestureInfoConfigPresenter objects through Dagger's Factory interface. The factory
 * stores six providers. Each get() builds one presenter from a Model and View, then writes the
 * error handler, application, image loader and app manager into its fields through the static
 * setters of GestureInfoConfigPresenter_MembersInjector, in that order. Because the fields are
 * assigned after the constructor returns, the constructor cannot use them. newInstance covers the
 * constructor step alone, for callers that hold a Model and View already.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.GestureInfoConfigContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a GestureInfoConfigPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class GestureInfoConfigPresenter_Factory implements Factory<GestureInfoConfigPresenter> {
  /**
   * Providers are held instead of values, so each get() sees whatever the providers return at that
   * moment. Fresh or shared objects depend on the providers, not on this class.
   */
  private final Provider<GestureInfoConfigContract.Model> modelProvider;

  private final Provider<GestureInfoConfigContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The constructor only stores its arguments. A null provider is accepted here and fails when
   * get() calls it.
   */
  public GestureInfoConfigPresenter_Factory(Provider<GestureInfoConfigContract.Model> modelProvider,
      Provider<GestureInfoConfigContract.View> rootViewProvider,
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
   * Each call creates a new presenter and calls every provider once: the Model and View for the
   * constructor, then the four field values.
   */
  @Override
  public GestureInfoConfigPresenter get() {
    GestureInfoConfigPresenter instance = new GestureInfoConfigPresenter(modelProvider.get(), rootViewProvider.get());
    // This is the same order as injectMembers in the injector class, so the two paths agree on the
    // resulting state.
    GestureInfoConfigPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GestureInfoConfigPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GestureInfoConfigPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GestureInfoConfigPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This static entry point is equivalent to the constructor. The distinct Provider types make a
   * wrong argument order a compile error.
   */
  public static GestureInfoConfigPresenter_Factory create(Provider<GestureInfoConfigContract.Model> modelProvider,
      Provider<GestureInfoConfigContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new GestureInfoConfigPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static GestureInfoConfigPresenter newInstance(GestureInfoConfigContract.Model model, GestureInfoConfigContract.View rootView) {
    return new GestureInfoConfigPresenter(model, rootView);
  }
}
