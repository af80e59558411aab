/*
 * Builds LoginByPasswordPresenter objects for Dagger: the constructor receives the contract's
 * model and view, and the four framework fields are written afterwards through
 * LoginByPasswordPresenter_MembersInjector's static setters. Providers are kept as given and first
 * called inside get(), once each per call, so a factory can exist before any dependency is ready.
 * newInstance() stops after the constructor, leaving the caller to fill the fields.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.LoginByPasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LoginByPasswordPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class LoginByPasswordPresenter_Factory implements Factory<LoginByPasswordPresenter> {
  /**
   * The model and view providers are the only ones passed to the LoginByPasswordPresenter
   * constructor; the remaining four supply fields set after it returns.
   */
  private final Provider<LoginByPasswordContract.Model> modelProvider;

  private final Provider<LoginByPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LoginByPasswordPresenter_Factory(Provider<LoginByPasswordContract.Model> modelProvider,
      Provider<LoginByPasswordContract.View> rootViewProvider,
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
  public LoginByPasswordPresenter get() {
    // The model is fetched before the view because arguments are evaluated left to right; the
    // constructor finishes before any injected field is set, so code inside it sees those fields
    // unset.
    LoginByPasswordPresenter instance = new LoginByPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    LoginByPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LoginByPasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LoginByPasswordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LoginByPasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor; no provider is called here, so failures in resolving a
   * dependency surface only later, in get().
   */
  public static LoginByPasswordPresenter_Factory create(Provider<LoginByPasswordContract.Model> modelProvider,
      Provider<LoginByPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LoginByPasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static LoginByPasswordPresenter newInstance(LoginByPasswordContract.Model model, LoginByPasswordContract.View rootView) {
    // Following this with LoginByPasswordPresenter_MembersInjector.injectMembers reaches the same
    // state that get() produces.
    return new LoginByPasswordPresenter(model, rootView);
  }
}
