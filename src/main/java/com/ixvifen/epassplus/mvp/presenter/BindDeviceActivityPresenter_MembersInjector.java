/*
 * Assigns the four injected fields of an already built BindDeviceActivityPresenter. injectMembers
 * gets a value from each provider and passes it to a static method that writes the field directly.
 * BindDeviceActivityPresenter_Factory.get() calls those same static methods, so both paths assign
 * in one order. Since another class writes these fields, they must not be private and must stay
 * visible within this package.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the four injected fields of BindDeviceActivityPresenter, in the order they are declared.
 */
public final class BindDeviceActivityPresenter_MembersInjector implements MembersInjector<BindDeviceActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public BindDeviceActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Returns the injector behind its interface, so callers reach injectMembers, while the four
   * static methods are used through the class name.
   */
  public static MembersInjector<BindDeviceActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new BindDeviceActivityPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(BindDeviceActivityPresenter instance) {
    // Each call resolves the providers again and overwrites the fields, so a second injection
    // replaces the objects from the first.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMErrorHandler(BindDeviceActivityPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(BindDeviceActivityPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(BindDeviceActivityPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BindDeviceActivityPresenter instance, ImageLoader mImageLoader) {
    // Plain field write with no null check; passing null leaves the image loader null.
    instance.mImageLoader = mImageLoader;
  }
}
