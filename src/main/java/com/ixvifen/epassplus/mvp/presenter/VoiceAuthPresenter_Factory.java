/*
 * Produces VoiceAuthPresenter objects for the dependency graph. Construction happens in two stages
 * inside get(). First the presenter is built from a VoiceAuthContract.Model and a
 * VoiceAuthContract.View. Then VoiceAuthPresenter_MembersInjector's static setters assign the
 * error handler, Application, image loader and app manager. create takes the six providers in the
 * same order as the constructor. newInstance runs only the first stage, for code that builds the
 * presenter outside the graph.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a VoiceAuthPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class VoiceAuthPresenter_Factory implements Factory<VoiceAuthPresenter> {
  private final Provider<VoiceAuthContract.Model> modelProvider;

  private final Provider<VoiceAuthContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Storing providers rather than values means nothing is resolved when the factory is wired; each
   * dependency is requested again on every get().
   */
  public VoiceAuthPresenter_Factory(Provider<VoiceAuthContract.Model> modelProvider,
      Provider<VoiceAuthContract.View> rootViewProvider,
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
  public VoiceAuthPresenter get() {
    // Java evaluates arguments left to right, so the Model provider is asked before the View
    // provider. The four later fields are still null while the VoiceAuthPresenter constructor
    // runs.
    VoiceAuthPresenter instance = new VoiceAuthPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters fill the same four fields in the same order as
    // VoiceAuthPresenter_MembersInjector.injectMembers.
    VoiceAuthPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VoiceAuthPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VoiceAuthPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VoiceAuthPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VoiceAuthPresenter_Factory create(Provider<VoiceAuthContract.Model> modelProvider,
      Provider<VoiceAuthContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VoiceAuthPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static VoiceAuthPresenter newInstance(VoiceAuthContract.Model model, VoiceAuthContract.View rootView) {
    return new VoiceAuthPresenter(model, rootView);
  }
}
