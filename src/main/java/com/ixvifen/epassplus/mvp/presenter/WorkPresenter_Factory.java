/*
 * Creates WorkPresenter objects from six stored providers. Nothing is resolved when the factory is
 * built. Each get() asks the Model and View providers for constructor arguments, then asks the
 * other four providers and passes each value to the matching static setter of
 * WorkPresenter_MembersInjector. newInstance covers callers that already hold a model and view and
 * want only the constructor.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.WorkContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a WorkPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class WorkPresenter_Factory implements Factory<WorkPresenter> {
  private final Provider<WorkContract.Model> modelProvider;

  private final Provider<WorkContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The six providers are only stored, in the same order that create accepts them.
   */
  public WorkPresenter_Factory(Provider<WorkContract.Model> modelProvider,
      Provider<WorkContract.View> rootViewProvider,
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
  public WorkPresenter get() {
    // Model and View are the only constructor arguments. Any use of the error handler,
    // application, image loader or app manager inside the WorkPresenter constructor would see
    // null, because they are set only afterwards.
    WorkPresenter instance = new WorkPresenter(modelProvider.get(), rootViewProvider.get());
    // The order is error handler, application, image loader, app manager; each provider is called
    // just before its setter.
    WorkPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WorkPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WorkPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WorkPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * create only forwards its arguments to the constructor, in the same order.
   */
  public static WorkPresenter_Factory create(Provider<WorkContract.Model> modelProvider,
      Provider<WorkContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WorkPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static WorkPresenter newInstance(WorkContract.Model model, WorkContract.View rootView) {
    return new WorkPresenter(model, rootView);
  }
}
