/*
 * Creates ModifyLoginPasswordPresenter objects: get() calls the model and view providers for the
 * constructor, then writes the four framework fields using the static setters of
 * ModifyLoginPasswordPresenter_MembersInjector. The constructor and create() keep the six
 * providers without calling them, so a dependency that cannot be resolved fails only when get()
 * runs. newInstance() returns a presenter whose injected fields have not been set.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.ModifyLoginPasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ModifyLoginPasswordPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class ModifyLoginPasswordPresenter_Factory implements Factory<ModifyLoginPasswordPresenter> {
  /**
   * Only this provider and rootViewProvider reach the ModifyLoginPasswordPresenter constructor;
   * the remaining four are read just for field injection.
   */
  private final Provider<ModifyLoginPasswordContract.Model> modelProvider;

  private final Provider<ModifyLoginPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ModifyLoginPasswordPresenter_Factory(Provider<ModifyLoginPasswordContract.Model> modelProvider,
      Provider<ModifyLoginPasswordContract.View> rootViewProvider,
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
  public ModifyLoginPasswordPresenter get() {
    // The model is obtained before the view, as arguments are evaluated left to right; the four
    // fields below are set only after the constructor returns, so the constructor sees them unset.
    ModifyLoginPasswordPresenter instance = new ModifyLoginPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    ModifyLoginPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ModifyLoginPasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ModifyLoginPasswordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ModifyLoginPasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Each call to get() runs all six providers once; if one throws, the instance being filled is
    // discarded.
    return instance;
  }

  public static ModifyLoginPasswordPresenter_Factory create(Provider<ModifyLoginPasswordContract.Model> modelProvider,
      Provider<ModifyLoginPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Same as calling the constructor; no provider is asked for a value here.
    return new ModifyLoginPasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static ModifyLoginPasswordPresenter newInstance(ModifyLoginPasswordContract.Model model, ModifyLoginPasswordContract.View rootView) {
    // Running ModifyLoginPasswordPresenter_MembersInjector.injectMembers on the result gives the
    // same fields that get() sets.
    return new ModifyLoginPasswordPresenter(model, rootView);
  }
}
