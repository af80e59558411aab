/*
 * Wires ActiveByCodeActivity from an ActiveByCodeModule and the app-wide AppComponent. The
 * repository manager, Gson and Application come from AppComponent and build the concrete model.
 * The module turns that model into the contract Model and also supplies the View. The presenter is
 * built from that Model and View plus four more AppComponent services, and the module makes
 * RxPermissions from the same View. Callers must go through Builder, which requires both inputs;
 * the constructor then runs initialize, so every provider is wired before inject sets the
 * activity's presenter and RxPermissions fields.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.ActiveByCodeModule;
import com.ixvifen.epassplus.di.module.ActiveByCodeModule_ProvideActiveByCodeModelFactory;
import com.ixvifen.epassplus.di.module.ActiveByCodeModule_ProvideActiveByCodeViewFactory;
import com.ixvifen.epassplus.di.module.ActiveByCodeModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.ActiveByCodeContract;
import com.ixvifen.epassplus.mvp.model.ActiveByCodeModel;
import com.ixvifen.epassplus.mvp.model.ActiveByCodeModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.ActiveByCodePresenter;
import com.ixvifen.epassplus.mvp.presenter.ActiveByCodePresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveByCodeActivity;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveByCodeActivity_MembersInjector;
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
 * ActiveByCodeComponent over ActiveByCodeModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerActiveByCodeComponent implements ActiveByCodeComponent {
  /**
   * Providers backed by AppComponent, like this one, call back into AppComponent on every get().
   * Only the fields wrapped in DoubleCheck keep their first result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the concrete model. Its only reader is provideActiveByCodeModelProvider, so at most one
   * model is created per component.
   */
  private Provider<ActiveByCodeModel> activeByCodeModelProvider;

  private Provider<ActiveByCodeContract.Model> provideActiveByCodeModelProvider;

  /**
   * Read by both the presenter factory and the RxPermissions factory. Because it is cached, both
   * receive the same View instance.
   */
  private Provider<ActiveByCodeContract.View> provideActiveByCodeViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ActiveByCodePresenter> activeByCodePresenterProvider;

  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Reached only from Builder.build, which has already rejected a missing module or AppComponent.
   */
  private DaggerActiveByCodeComponent(ActiveByCodeModule activeByCodeModuleParam, AppComponent appComponentParam) {
    initialize(activeByCodeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call captures the provider fields passed to it at that
   * moment, so a field must be set before the line that uses it; otherwise that factory would hold
   * null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActiveByCodeModule activeByCodeModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck.provider memoizes. The first get() runs the factory under a lock, and every
    // later get() returns that same model for as long as this component lives.
    this.activeByCodeModelProvider = DoubleCheck.provider(ActiveByCodeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideActiveByCodeModelProvider = DoubleCheck.provider(ActiveByCodeModule_ProvideActiveByCodeModelFactory.create(activeByCodeModuleParam, activeByCodeModelProvider));
    this.provideActiveByCodeViewProvider = DoubleCheck.provider(ActiveByCodeModule_ProvideActiveByCodeViewFactory.create(activeByCodeModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The presenter receives the cached Model and View, so building it reuses those objects rather
    // than creating new ones.
    this.activeByCodePresenterProvider = DoubleCheck.provider(ActiveByCodePresenter_Factory.create(provideActiveByCodeModelProvider, provideActiveByCodeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // RxPermissions is made from the cached View, so it is tied to the same View object the
    // presenter holds.
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(ActiveByCodeModule_ProvideRxPermissions$epass_releaseFactory.create(activeByCodeModuleParam, provideActiveByCodeViewProvider));
  }

  @Override
  public void inject(ActiveByCodeActivity activity) {
    injectActiveByCodeActivity(activity);
  }

  /**
   * The presenter is set first, then RxPermissions. Both providers are cached per component, so
   * injecting a second activity with this component hands it the same presenter and RxPermissions;
   * fresh objects need a new component.
   */
  private ActiveByCodeActivity injectActiveByCodeActivity(ActiveByCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, activeByCodePresenterProvider.get());
    ActiveByCodeActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters may be called in either order, and each returns
   * the builder for chaining.
   */
  public static final class Builder {
    private ActiveByCodeModule activeByCodeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module fails here with NullPointerException instead of later, at build time.
     */
    public Builder activeByCodeModule(ActiveByCodeModule activeByCodeModule) {
      this.activeByCodeModule = Preconditions.checkNotNull(activeByCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when a setter was never called. Each
     * successful build returns a new component with its own empty caches.
     */
    public ActiveByCodeComponent build() {
      Preconditions.checkBuilderRequirement(activeByCodeModule, ActiveByCodeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActiveByCodeComponent(activeByCodeModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent accessor to Provider so the factories can accept it. The adapter
   * classes below differ only in which accessor they call.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message rather than
      // being passed into a factory.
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
