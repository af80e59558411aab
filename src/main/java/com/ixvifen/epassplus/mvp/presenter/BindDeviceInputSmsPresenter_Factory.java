/*
 * Supplies BindDeviceInputSmsPresenter objects through Dagger's Factory interface. The six
 * providers are stored when the factory is built. Each get() takes one value from each provider,
 * passes the Model and View to the presenter's constructor, then writes the other four values into
 * its fields through the static setters of BindDeviceInputSmsPresenter_MembersInjector. The
 * constructor therefore runs before those four fields hold anything from this factory. newInstance
 * skips both the providers and the field step.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.BindDeviceInputSmsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BindDeviceInputSmsPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class BindDeviceInputSmsPresenter_Factory implements Factory<BindDeviceInputSmsPresenter> {
  /**
   * Providers are kept rather than values, so the Model, the View and the four field values are
   * fetched again on each get() call. Whether the objects are fresh or shared depends on each
   * provider, not on this class.
   */
  private final Provider<BindDeviceInputSmsContract.Model> modelProvider;

  private final Provider<BindDeviceInputSmsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  /**
   * No argument is checked for null here. A null provider is stored as given and only fails later,
   * when get() calls it.
   */
  public BindDeviceInputSmsPresenter_Factory(Provider<BindDeviceInputSmsContract.Model> modelProvider,
      Provider<BindDeviceInputSmsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * A null provider shows up here as a NullPointerException on its get(). A provider that returns
   * null has that null passed on to the presenter unchecked.
   */
  @Override
  public BindDeviceInputSmsPresenter get() {
    BindDeviceInputSmsPresenter instance = new BindDeviceInputSmsPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in the same order injectMembers uses in the injector class: error
    // handler, app manager, application, image loader.
    BindDeviceInputSmsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BindDeviceInputSmsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    BindDeviceInputSmsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BindDeviceInputSmsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * This static entry point does the same as the constructor. Each parameter has a different
   * Provider type, so passing the providers in the wrong order fails to compile instead of mixing
   * up values.
   */
  public static BindDeviceInputSmsPresenter_Factory create(Provider<BindDeviceInputSmsContract.Model> modelProvider,
      Provider<BindDeviceInputSmsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new BindDeviceInputSmsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static BindDeviceInputSmsPresenter newInstance(BindDeviceInputSmsContract.Model model, BindDeviceInputSmsContract.View rootView) {
    return new BindDeviceInputSmsPresenter(model, rootView);
  }
}
