/*
 * Builds VoiceConfigPresenter objects. The factory holds six providers: two for the constructor
 * arguments (a VoiceConfigContract.Model and a VoiceConfigContract.View) and four for fields that
 * are set after construction. get() runs the constructor and then the four static setters of
 * VoiceConfigPresenter_MembersInjector. create and the constructor take the providers in one fixed
 * order. newInstance skips the providers entirely and needs the model and view passed in directly.
 */
package com.ixvifen.epassplus.mvp.presenter;

import android.app.Application;

import com.ixvifen.epassplus.mvp.contract.VoiceConfigContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a VoiceConfigPresenter from the Model and View, then fills its injected fields. Every get() call
 * returns a new instance.
 */
public final class VoiceConfigPresenter_Factory implements Factory<VoiceConfigPresenter> {
  private final Provider<VoiceConfigContract.Model> modelProvider;

  private final Provider<VoiceConfigContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Nothing is fetched here, so a provider whose dependency cannot yet be built does no harm until
   * get() is called.
   */
  public VoiceConfigPresenter_Factory(Provider<VoiceConfigContract.Model> modelProvider,
      Provider<VoiceConfigContract.View> rootViewProvider,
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
  public VoiceConfigPresenter get() {
    // The presenter exists before any framework field is set, so anything its constructor does
    // with the error handler, application, image loader or app manager would find those fields
    // null.
    VoiceConfigPresenter instance = new VoiceConfigPresenter(modelProvider.get(), rootViewProvider.get());
    // The order is error handler, application, image loader, then app manager, the same sequence
    // VoiceConfigPresenter_MembersInjector.injectMembers uses.
    VoiceConfigPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VoiceConfigPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VoiceConfigPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VoiceConfigPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VoiceConfigPresenter_Factory create(Provider<VoiceConfigContract.Model> modelProvider,
      Provider<VoiceConfigContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // create simply forwards to the constructor; the argument order is model, view, error handler,
    // application, image loader, app manager.
    return new VoiceConfigPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only; the injected fields stay unset.
   */
  public static VoiceConfigPresenter newInstance(VoiceConfigContract.Model model, VoiceConfigContract.View rootView) {
    return new VoiceConfigPresenter(model, rootView);
  }
}
