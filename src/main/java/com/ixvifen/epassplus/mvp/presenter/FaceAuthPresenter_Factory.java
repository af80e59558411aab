/*
 * Supplies FaceAuthPresenter objects through Dagger's Factory interface. get() first builds the
 * presenter from one Model and one View taken from their providers. It then fills four fields
 * through FaceAuthPresenter_MembersInjector's static setters, in the order error handler,
 * application, image loader, app manager. Because field assignment follows construction, the
 * presenter's constructor cannot rely on those four values. newInstance gives a presenter with the
 * constructor step only.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.FaceAuthContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a FaceAuthPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class FaceAuthPresenter_Factory implements Factory<FaceAuthPresenter> {
  /**
   * Each of the six providers is called once per get(), so a presenter receives whatever its
   * providers return at that moment.
   */
  private final Provider<FaceAuthContract.Model> modelProvider;

  private final Provider<FaceAuthContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The constructor keeps its arguments exactly as passed. A null provider is not rejected here
   * and surfaces only in get().
   */
  public FaceAuthPresenter_Factory(Provider<FaceAuthContract.Model> modelProvider,
      Provider<FaceAuthContract.View> rootViewProvider,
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
   * The Model and View must both be supplied before the constructor can run, so their providers
   * are called first. The other four are called afterwards, one per setter.
   */
  @Override
  public FaceAuthPresenter get() {
    FaceAuthPresenter instance = new FaceAuthPresenter(modelProvider.get(), rootViewProvider.get());
    // This order matches FaceAuthPresenter_MembersInjector.injectMembers, which sets the same four
    // fields.
    FaceAuthPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FaceAuthPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FaceAuthPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FaceAuthPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This does the same as the constructor. The Provider types differ from each other, so a swapped
   * argument is a compile error rather than a silent mix-up.
   */
  public static FaceAuthPresenter_Factory create(Provider<FaceAuthContract.Model> modelProvider,
      Provider<FaceAuthContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FaceAuthPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static FaceAuthPresenter newInstance(FaceAuthContract.Model model, FaceAuthContract.View rootView) {
    return new FaceAuthPresenter(model, rootView);
  }
}
