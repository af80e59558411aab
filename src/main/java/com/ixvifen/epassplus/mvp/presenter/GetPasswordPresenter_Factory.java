/*
 * Supplies GetPasswordPresenter objects through Dagger's Factory interface. get() passes one Model
 * and one View from their providers to the presenter's constructor. It then calls
 * GetPasswordPresenter_MembersInjector's static setters for the error handler, application, image
 * loader and app manager, in that order. Those fields are therefore empty of this factory's values
 * while the constructor runs. newInstance builds a presenter from supplied Model and View values
 * without the field step.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.GetPasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a GetPasswordPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class GetPasswordPresenter_Factory implements Factory<GetPasswordPresenter> {
  /**
   * Each of the six providers is queried on every get(). Whether a presenter shares any of these
   * objects with another depends only on the provider.
   */
  private final Provider<GetPasswordContract.Model> modelProvider;

  private final Provider<GetPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The arguments are stored without checks. A null provider is caught only when get() calls it.
   */
  public GetPasswordPresenter_Factory(Provider<GetPasswordContract.Model> modelProvider,
      Provider<GetPasswordContract.View> rootViewProvider,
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
   * The constructor needs the Model and View, so those two providers are called first. The
   * remaining four are then called one per setter.
   */
  @Override
  public GetPasswordPresenter get() {
    GetPasswordPresenter instance = new GetPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // This field order matches GetPasswordPresenter_MembersInjector.injectMembers, so both
    // construction paths leave the same fields set.
    GetPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GetPasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GetPasswordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GetPasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This is equivalent to the constructor. Each Provider type is different, so arguments in the
   * wrong order do not compile.
   */
  public static GetPasswordPresenter_Factory create(Provider<GetPasswordContract.Model> modelProvider,
      Provider<GetPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new GetPasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static GetPasswordPresenter newInstance(GetPasswordContract.Model model, GetPasswordContract.View rootView) {
    return new GetPasswordPresenter(model, rootView);
  }
}
