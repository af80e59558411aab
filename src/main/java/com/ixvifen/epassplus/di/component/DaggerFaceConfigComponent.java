/*
 * Assembles the face-config screen's object graph. Application-wide services come from an
 * AppComponent, while FaceConfigModule provides the view and maps the concrete model to its
 * contract type. The Builder gathers both inputs, initialize links the providers into a chain
 * running from AppComponent adapters through model and view to presenter, and inject sets that
 * presenter on a FaceConfigActivity. The cached providers (DoubleCheck) build each object once per
 * component, whereas the AppComponent adapters re-query the AppComponent on each request.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.FaceConfigModule;
import com.ixvifen.epassplus.di.module.FaceConfigModule_ProvideFaceConfigModelFactory;
import com.ixvifen.epassplus.di.module.FaceConfigModule_ProvideFaceConfigViewFactory;
import com.ixvifen.epassplus.mvp.contract.FaceConfigContract;
import com.ixvifen.epassplus.mvp.model.FaceConfigModel;
import com.ixvifen.epassplus.mvp.model.FaceConfigModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.FaceConfigPresenter;
import com.ixvifen.epassplus.mvp.presenter.FaceConfigPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.FaceConfigActivity;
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
 * FaceConfigComponent over FaceConfigModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerFaceConfigComponent implements FaceConfigComponent {
  /**
   * Adapter provider that forwards every get() to the AppComponent and stores no result of its
   * own.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the single FaceConfigModel of this component, built from the repository manager, Gson
   * and Application.
   */
  private Provider<FaceConfigModel> faceConfigModelProvider;

  /**
   * The presenter is fed this contract-typed provider, which the module derives from the cached
   * concrete model.
   */
  private Provider<FaceConfigContract.Model> provideFaceConfigModelProvider;

  private Provider<FaceConfigContract.View> provideFaceConfigViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Caches the one presenter that inject hands to the activity.
   */
  private Provider<FaceConfigPresenter> faceConfigPresenterProvider;

  /**
   * Private constructor; build is the only caller, and it has already checked that both inputs are
   * present.
   */
  private DaggerFaceConfigComponent(FaceConfigModule faceConfigModuleParam, AppComponent appComponentParam) {
    initialize(faceConfigModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the providers passed to it at that moment, so dependencies must be
   * assigned first. The presenter line, for example, must come after the model, view and all four
   * AppComponent adapters, or its factory would hold nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FaceConfigModule faceConfigModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The first get() builds the model, and every later get() returns the same instance.
    this.faceConfigModelProvider = DoubleCheck.provider(FaceConfigModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideFaceConfigModelProvider = DoubleCheck.provider(FaceConfigModule_ProvideFaceConfigModelFactory.create(faceConfigModuleParam, faceConfigModelProvider));
    // The view binding depends on the module alone.
    this.provideFaceConfigViewProvider = DoubleCheck.provider(FaceConfigModule_ProvideFaceConfigViewFactory.create(faceConfigModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Presenter dependencies are the contract model, the contract view and four AppComponent
    // services; it shares the Application adapter with the model.
    this.faceConfigPresenterProvider = DoubleCheck.provider(FaceConfigPresenter_Factory.create(provideFaceConfigModelProvider, provideFaceConfigViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(FaceConfigActivity activity) {
    injectFaceConfigActivity(activity);
  }

  /**
   * Only the presenter is injected. Repeated inject calls on one component reuse the same cached
   * presenter.
   */
  private FaceConfigActivity injectFaceConfigActivity(FaceConfigActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, faceConfigPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent until build; calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    private FaceConfigModule faceConfigModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null fails at once with a NullPointerException.
     */
    public Builder faceConfigModule(FaceConfigModule faceConfigModule) {
      this.faceConfigModule = Preconditions.checkNotNull(faceConfigModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing inputs raise IllegalStateException. Every successful call creates a separate
     * component whose cached objects are not shared with other components.
     */
    public FaceConfigComponent build() {
      Preconditions.checkBuilderRequirement(faceConfigModule, FaceConfigModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFaceConfigComponent(faceConfigModule, appComponent);
    }
  }

  /**
   * On every get(), calls the AppComponent and converts a null result into a NullPointerException
   * with the message shown.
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
