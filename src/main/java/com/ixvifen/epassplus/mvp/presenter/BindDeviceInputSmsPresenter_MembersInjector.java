/*
 * Writes four values into a BindDeviceInputSmsPresenter that already exists. injectMembers asks
 * each stored provider for one value and hands it to the matching static setter, which assigns the
 * presenter field directly. The Factory in this package calls the same static setters right after
 * running the constructor, so both paths set the same fields in the same order.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the four injected fields of BindDeviceInputSmsPresenter, in the order they are declared.
 */
public final class BindDeviceInputSmsPresenter_MembersInjector implements MembersInjector<BindDeviceInputSmsPresenter> {
  /**
   * No Model or View provider is kept here, unlike the Factory, because this class only sets
   * fields on a presenter that has already been built.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  /**
   * The providers are stored unchecked. A null one fails only when injectMembers calls it.
   */
  public BindDeviceInputSmsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<BindDeviceInputSmsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new BindDeviceInputSmsPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Calling this again on the same instance fetches new values from the providers and overwrites
   * all four fields.
   */
  @Override
  public void injectMembers(BindDeviceInputSmsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * The field is assigned from outside the presenter class, so it must stay visible within this
   * package. Making it private would stop this line from compiling. The value is not checked for
   * null.
   */
  public static void injectMErrorHandler(BindDeviceInputSmsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(BindDeviceInputSmsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(BindDeviceInputSmsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BindDeviceInputSmsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
