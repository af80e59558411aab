/*
 * Assembles the face-auth screen's object graph from two inputs: an AppComponent that supplies
 * application-wide services (repository manager, Gson, Application, error handler, image loader,
 * app manager) and a FaceAuthModule that supplies the view and adapts the model. The Builder
 * collects both inputs, and the private constructor wires every Provider once in initialize.
 * inject then pulls a presenter and an RxPermissions instance into a FaceAuthActivity. Model,
 * view, presenter and RxPermissions providers are wrapped in DoubleCheck, so within one component
 * each is created on first request and reused after that, while the AppComponent-backed providers
 * ask the AppComponent again on every get.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.FaceAuthModule;
import com.ixvifen.epassplus.di.module.FaceAuthModule_ProvideFaceAuthModelFactory;
import com.ixvifen.epassplus.di.module.FaceAuthModule_ProvideFaceAuthViewFactory;
import com.ixvifen.epassplus.di.module.FaceAuthModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.FaceAuthContract;
import com.ixvifen.epassplus.mvp.model.FaceAuthModel;
import com.ixvifen.epassplus.mvp.model.FaceAuthModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.FaceAuthPresenter;
import com.ixvifen.epassplus.mvp.presenter.FaceAuthPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity;
import com.ixvifen.epassplus.mvp.ui.activity.FaceAuthActivity_MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * FaceAuthComponent over FaceAuthModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerFaceAuthComponent implements FaceAuthComponent {
  /**
   * Delegating provider: each get() calls appComponent.repositoryManager(), and nothing is cached
   * at this level.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the concrete FaceAuthModel, whose factory is fed the repository-manager, Gson and
   * Application providers.
   */
  private Provider<FaceAuthModel> faceAuthModelProvider;

  /**
   * The model as seen through the contract type, produced by the module from the cached
   * FaceAuthModel; the presenter receives this provider, not faceAuthModelProvider.
   */
  private Provider<FaceAuthContract.Model> provideFaceAuthModelProvider;

  /**
   * One cached view per component, shared by the presenter binding and the RxPermissions binding.
   */
  private Provider<FaceAuthContract.View> provideFaceAuthViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FaceAuthPresenter> faceAuthPresenterProvider;

  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Reached only through Builder.build, which has already checked that both arguments are present.
   */
  private DaggerFaceAuthComponent(FaceAuthModule faceAuthModuleParam, AppComponent appComponentParam) {
    initialize(faceAuthModuleParam, appComponentParam);
  }

  /**
   * Both faceAuthModule and appComponent must be supplied before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the Provider objects passed to create at that
   * moment, so every provider is assigned before the line that hands it on. Moving the model
   * provider above the three AppComponent adapters would give its factory null providers and fail
   * on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final FaceAuthModule faceAuthModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck runs the factory on the first get() and returns that same FaceAuthModel on every
    // later get().
    this.faceAuthModelProvider = DoubleCheck.provider(FaceAuthModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideFaceAuthModelProvider = DoubleCheck.provider(FaceAuthModule_ProvideFaceAuthModelFactory.create(faceAuthModuleParam, faceAuthModelProvider));
    // Needs only the module, so the view binding does not touch the AppComponent.
    this.provideFaceAuthViewProvider = DoubleCheck.provider(FaceAuthModule_ProvideFaceAuthViewFactory.create(faceAuthModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Combines the contract model and view with four AppComponent services; the Application
    // provider is the same adapter the model factory uses.
    this.faceAuthPresenterProvider = DoubleCheck.provider(FaceAuthPresenter_Factory.create(provideFaceAuthModelProvider, provideFaceAuthViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Built from the cached view, so RxPermissions and the presenter are tied to the same view
    // instance.
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(FaceAuthModule_ProvideRxPermissions$epass_releaseFactory.create(faceAuthModuleParam, provideFaceAuthViewProvider));
  }

  @Override
  public void inject(FaceAuthActivity activity) {
    injectFaceAuthActivity(activity);
  }

  /**
   * The presenter is injected before RxPermissions. Because both providers are cached, a second
   * activity injected through the same component receives the same presenter and RxPermissions
   * objects.
   */
  private FaceAuthActivity injectFaceAuthActivity(FaceAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, faceAuthPresenterProvider.get());
    FaceAuthActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated, and the last value passed wins.
   */
  public static final class Builder {
    private FaceAuthModule faceAuthModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected here with a NullPointerException, before build is ever reached.
     */
    public Builder faceAuthModule(FaceAuthModule faceAuthModule) {
      this.faceAuthModule = Preconditions.checkNotNull(faceAuthModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input was never set. Each call returns a new
     * component with its own cached instances.
     */
    public FaceAuthComponent build() {
      Preconditions.checkBuilderRequirement(faceAuthModule, FaceAuthModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFaceAuthComponent(faceAuthModule, appComponent);
    }
  }

  /**
   * Each adapter calls the AppComponent on every get(). checkNotNull turns a null result into a
   * NullPointerException carrying the message below, rather than passing null into a factory.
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
