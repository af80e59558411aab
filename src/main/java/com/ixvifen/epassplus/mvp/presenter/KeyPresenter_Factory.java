/*
 * Creates KeyPresenter objects in two phases: get() asks the model and view providers for the
 * constructor arguments, then hands the error handler, application, image loader and app manager
 * to the static setters of KeyPresenter_MembersInjector. The constructor and create() only store
 * the six providers and call none of them, so building the factory resolves nothing until get()
 * runs. newInstance() does the first phase alone.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.KeyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a KeyPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class KeyPresenter_Factory implements Factory<KeyPresenter> {
  /**
   * Only this provider and rootViewProvider feed the constructor; the other four are read solely
   * for field injection in get().
   */
  private final Provider<KeyContract.Model> modelProvider;

  private final Provider<KeyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public KeyPresenter_Factory(Provider<KeyContract.Model> modelProvider,
      Provider<KeyContract.View> rootViewProvider,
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
  public KeyPresenter get() {
    // Java evaluates the arguments left to right, so the model is requested before the view; none
    // of the four injected fields is set yet while the constructor runs, so the constructor must
    // not read them.
    KeyPresenter instance = new KeyPresenter(modelProvider.get(), rootViewProvider.get());
    KeyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    KeyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    KeyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    KeyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // If any provider throws part way through, the partly filled instance is dropped and nothing
    // is returned to the caller.
    return instance;
  }

  public static KeyPresenter_Factory create(Provider<KeyContract.Model> modelProvider,
      Provider<KeyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new KeyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static KeyPresenter newInstance(KeyContract.Model model, KeyContract.View rootView) {
    return new KeyPresenter(model, rootView);
  }
}
