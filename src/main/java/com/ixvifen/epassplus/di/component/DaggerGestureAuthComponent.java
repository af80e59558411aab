/*
 * Builds the gesture-auth screen's dependency graph and injects its presenter into a
 * GestureAuthActivity. An AppComponent supplies shared application services, and GestureAuthModule
 * supplies the view and the contract-typed model. The Builder requires both inputs, and initialize
 * wires the providers in dependency order. The model, view and presenter providers memoise their
 * first result per component through DoubleCheck, while the AppComponent adapters fetch from the
 * AppComponent each time.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.GestureAuthModule;
import com.ixvifen.epassplus.di.module.GestureAuthModule_ProvideGestureAuthModelFactory;
import com.ixvifen.epassplus.di.module.GestureAuthModule_ProvideGestureAuthViewFactory;
import com.ixvifen.epassplus.mvp.contract.GestureAuthContract;
import com.ixvifen.epassplus.mvp.model.GestureAuthModel;
import com.ixvifen.epassplus.mvp.model.GestureAuthModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.GestureAuthPresenter;
import com.ixvifen.epassplus.mvp.presenter.GestureAuthPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.GestureAuthActivity;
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
 * GestureAuthComponent over GestureAuthModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerGestureAuthComponent implements GestureAuthComponent {
  /**
   * Forwards each get() to appComponent.repositoryManager() without caching.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete GestureAuthModel, built once from the repository manager, Gson and Application
   * providers.
   */
  private Provider<GestureAuthModel> gestureAuthModelProvider;

  /**
   * Contract-typed model produced by the module from the cached concrete model; this is the form
   * the presenter receives.
   */
  private Provider<GestureAuthContract.Model> provideGestureAuthModelProvider;

  /**
   * View instance from the module, created once and reused for the presenter.
   */
  private Provider<GestureAuthContract.View> provideGestureAuthViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<GestureAuthPresenter> gestureAuthPresenterProvider;

  /**
   * Only build calls this constructor, after it has verified that both inputs are set.
   */
  private DaggerGestureAuthComponent(GestureAuthModule gestureAuthModuleParam, AppComponent appComponentParam) {
    initialize(gestureAuthModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required because each factory captures the provider references given to create. A
   * provider read before its own assignment would still be null, so the adapters come first, then
   * model, view and presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final GestureAuthModule gestureAuthModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck makes the first get() construct the model and every later get() return it
    // unchanged.
    this.gestureAuthModelProvider = DoubleCheck.provider(GestureAuthModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGestureAuthModelProvider = DoubleCheck.provider(GestureAuthModule_ProvideGestureAuthModelFactory.create(gestureAuthModuleParam, gestureAuthModelProvider));
    // Built from the module alone, with no AppComponent services involved.
    this.provideGestureAuthViewProvider = DoubleCheck.provider(GestureAuthModule_ProvideGestureAuthViewFactory.create(gestureAuthModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Six inputs: the contract model and view, plus the error handler, Application, image loader
    // and app manager from the AppComponent.
    this.gestureAuthPresenterProvider = DoubleCheck.provider(GestureAuthPresenter_Factory.create(provideGestureAuthModelProvider, provideGestureAuthViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(GestureAuthActivity activity) {
    injectGestureAuthActivity(activity);
  }

  /**
   * Sets the cached presenter on the activity. Injecting again through the same component yields
   * the same presenter object.
   */
  private GestureAuthActivity injectGestureAuthActivity(GestureAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, gestureAuthPresenterProvider.get());
    return instance;
  }

  /**
   * Accumulates the two required inputs; each setter overwrites any earlier value and returns this
   * builder for chaining.
   */
  public static final class Builder {
    private GestureAuthModule gestureAuthModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is refused immediately with a NullPointerException.
     */
    public Builder gestureAuthModule(GestureAuthModule gestureAuthModule) {
      this.gestureAuthModule = Preconditions.checkNotNull(gestureAuthModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * IllegalStateException if the module or AppComponent is absent. Each call produces an
     * independent component with fresh caches.
     */
    public GestureAuthComponent build() {
      Preconditions.checkBuilderRequirement(gestureAuthModule, GestureAuthModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGestureAuthComponent(gestureAuthModule, appComponent);
    }
  }

  /**
   * Queries the AppComponent on each get(); a null result becomes a NullPointerException with the
   * message below instead of reaching a factory.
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
