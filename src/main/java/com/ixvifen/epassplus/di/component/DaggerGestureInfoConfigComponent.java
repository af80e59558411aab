/*
 * Builds the gesture-info-config screen's dependency graph and injects its presenter into a
 * GestureInfoConfigActivity. GestureInfoConfigModule contributes the view and wraps the concrete
 * model as the contract model, and an AppComponent contributes application-wide services such as
 * the repository manager, Gson and error handler. The Builder checks that both inputs exist and
 * then calls the private constructor, which wires the providers once in initialize. Per component,
 * the DoubleCheck-wrapped model, view and presenter are created lazily on first request and
 * reused; the AppComponent adapters go back to the AppComponent for every request.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.GestureInfoConfigModule;
import com.ixvifen.epassplus.di.module.GestureInfoConfigModule_ProvideGestureInfoConfigModelFactory;
import com.ixvifen.epassplus.di.module.GestureInfoConfigModule_ProvideGestureInfoConfigViewFactory;
import com.ixvifen.epassplus.mvp.contract.GestureInfoConfigContract;
import com.ixvifen.epassplus.mvp.model.GestureInfoConfigModel;
import com.ixvifen.epassplus.mvp.model.GestureInfoConfigModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.GestureInfoConfigPresenter;
import com.ixvifen.epassplus.mvp.presenter.GestureInfoConfigPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.GestureInfoConfigActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * GestureInfoConfigComponent over GestureInfoConfigModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerGestureInfoConfigComponent implements GestureInfoConfigComponent {
  /**
   * Adapter provider with no cache: every get() asks the AppComponent for its repository manager.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The single GestureInfoConfigModel for this component, built from the repository manager, Gson
   * and Application providers.
   */
  private Provider<GestureInfoConfigModel> gestureInfoConfigModelProvider;

  /**
   * The module turns the cached concrete model into this contract-typed binding, and the presenter
   * depends on it rather than on the concrete model.
   */
  private Provider<GestureInfoConfigContract.Model> provideGestureInfoConfigModelProvider;

  /**
   * Module-supplied view, created once and passed to the presenter.
   */
  private Provider<GestureInfoConfigContract.View> provideGestureInfoConfigViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Caches the presenter that inject places on the activity.
   */
  private Provider<GestureInfoConfigPresenter> gestureInfoConfigPresenterProvider;

  /**
   * Private constructor, called only from build once both inputs have been validated.
   */
  private DaggerGestureInfoConfigComponent(GestureInfoConfigModule gestureInfoConfigModuleParam, AppComponent appComponentParam) {
    initialize(gestureInfoConfigModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the providers passed to create at that moment, so providers are assigned
   * in dependency order. Moving the presenter line earlier, for instance, would freeze null model
   * or view providers into its factory, and the first get() would then fail.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final GestureInfoConfigModule gestureInfoConfigModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // First get() constructs the model; later calls return the same object for the life of this
    // component.
    this.gestureInfoConfigModelProvider = DoubleCheck.provider(GestureInfoConfigModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGestureInfoConfigModelProvider = DoubleCheck.provider(GestureInfoConfigModule_ProvideGestureInfoConfigModelFactory.create(gestureInfoConfigModuleParam, gestureInfoConfigModelProvider));
    // The view depends only on the module.
    this.provideGestureInfoConfigViewProvider = DoubleCheck.provider(GestureInfoConfigModule_ProvideGestureInfoConfigViewFactory.create(gestureInfoConfigModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Takes the contract model and view plus four AppComponent services; the Application adapter
    // is shared with the model factory.
    this.gestureInfoConfigPresenterProvider = DoubleCheck.provider(GestureInfoConfigPresenter_Factory.create(provideGestureInfoConfigModelProvider, provideGestureInfoConfigViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(GestureInfoConfigActivity activity) {
    injectGestureInfoConfigActivity(activity);
  }

  /**
   * Injects only the presenter. Because it is cached, two activities injected by the same
   * component get the same presenter.
   */
  private GestureInfoConfigActivity injectGestureInfoConfigActivity(GestureInfoConfigActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, gestureInfoConfigPresenterProvider.get());
    return instance;
  }

  /**
   * Stores the module and AppComponent until build; a setter called twice keeps only its last
   * argument.
   */
  public static final class Builder {
    private GestureInfoConfigModule gestureInfoConfigModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with a NullPointerException on a null argument.
     */
    public Builder gestureInfoConfigModule(GestureInfoConfigModule gestureInfoConfigModule) {
      this.gestureInfoConfigModule = Preconditions.checkNotNull(gestureInfoConfigModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input is missing. Separate calls return separate
     * components, each with its own lazily created model, view and presenter.
     */
    public GestureInfoConfigComponent build() {
      Preconditions.checkBuilderRequirement(gestureInfoConfigModule, GestureInfoConfigModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGestureInfoConfigComponent(gestureInfoConfigModule, appComponent);
    }
  }

  /**
   * Calls the AppComponent on every get(); if that call returns null, checkNotNull throws a
   * NullPointerException with the message shown, so null never reaches a factory.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
