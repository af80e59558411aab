/*
 * Produces UnlockConfigActivityPresenter objects. Each get() call fetches a Model and View and
 * constructs a new presenter with them. Before returning it, get() assigns the error handler,
 * Application, image loader and app manager through the static methods of
 * UnlockConfigActivityPresenter_MembersInjector. Since construction comes first, this factory has
 * not yet set those four fields while the constructor runs. create() and the constructor are
 * interchangeable ways to build the factory, and newInstance performs only the constructor call.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a UnlockConfigActivityPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class UnlockConfigActivityPresenter_Factory implements Factory<UnlockConfigActivityPresenter> {
  /**
   * Providers for the constructor arguments; each is read once per get() call.
   */
  private final Provider<UnlockConfigActivityContract.Model> modelProvider;

  private final Provider<UnlockConfigActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the six providers without calling them, so building the factory does no lookups, and a
   * null provider fails later in get().
   */
  public UnlockConfigActivityPresenter_Factory(Provider<UnlockConfigActivityContract.Model> modelProvider,
      Provider<UnlockConfigActivityContract.View> rootViewProvider,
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
  public UnlockConfigActivityPresenter get() {
    // Model is fetched before View because Java evaluates arguments left to right; an exception
    // from either means no presenter is built.
    UnlockConfigActivityPresenter instance = new UnlockConfigActivityPresenter(modelProvider.get(), rootViewProvider.get());
    UnlockConfigActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UnlockConfigActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    UnlockConfigActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    UnlockConfigActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Reached only if every provider call above succeeded.
    return instance;
  }

  public static UnlockConfigActivityPresenter_Factory create(Provider<UnlockConfigActivityContract.Model> modelProvider,
      Provider<UnlockConfigActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new UnlockConfigActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static UnlockConfigActivityPresenter newInstance(UnlockConfigActivityContract.Model model, UnlockConfigActivityContract.View rootView) {
    return new UnlockConfigActivityPresenter(model, rootView);
  }
}
