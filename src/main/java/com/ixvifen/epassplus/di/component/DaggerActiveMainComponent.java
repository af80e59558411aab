/*
 * Builds the dependency graph for ActiveMainActivity from an ActiveMainModule and the shared
 * AppComponent. Services drawn from AppComponent feed the concrete model. The module wraps that
 * model as the contract Model and supplies the View, and both, together with the error handler,
 * app manager, Application and image loader, go into the presenter. The module derives
 * RxPermissions from that same View. Builder must receive both inputs before the constructor calls
 * initialize, and only afterwards can inject place the presenter and RxPermissions into the
 * activity.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.ActiveMainModule;
import com.ixvifen.epassplus.di.module.ActiveMainModule_ProvideActiveMainModelFactory;
import com.ixvifen.epassplus.di.module.ActiveMainModule_ProvideActiveMainViewFactory;
import com.ixvifen.epassplus.di.module.ActiveMainModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.ActiveMainContract;
import com.ixvifen.epassplus.mvp.model.ActiveMainModel;
import com.ixvifen.epassplus.mvp.model.ActiveMainModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.ActiveMainPresenter;
import com.ixvifen.epassplus.mvp.presenter.ActiveMainPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity;
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity_MembersInjector;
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
 * ActiveMainComponent over ActiveMainModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerActiveMainComponent implements ActiveMainComponent {
  /**
   * No caching here: each get() asks AppComponent again. Caching is confined to the
   * DoubleCheck-wrapped fields.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the single concrete model for this component, read only through
   * provideActiveMainModelProvider.
   */
  private Provider<ActiveMainModel> activeMainModelProvider;

  private Provider<ActiveMainContract.Model> provideActiveMainModelProvider;

  /**
   * Shared by the presenter and RxPermissions factories. Caching gives both the same View object.
   */
  private Provider<ActiveMainContract.View> provideActiveMainViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ActiveMainPresenter> activeMainPresenterProvider;

  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Only Builder.build calls this, after confirming that neither argument was left unset.
   */
  private DaggerActiveMainComponent(ActiveMainModule activeMainModuleParam, AppComponent appComponentParam) {
    initialize(activeMainModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment is required. A factory keeps whatever provider reference it is handed in
   * create, so a provider used as an argument must already be assigned, or the factory would keep
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActiveMainModule activeMainModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Wrapped in DoubleCheck, so the model is constructed on the first get() only and then
    // returned unchanged on later calls.
    this.activeMainModelProvider = DoubleCheck.provider(ActiveMainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideActiveMainModelProvider = DoubleCheck.provider(ActiveMainModule_ProvideActiveMainModelFactory.create(activeMainModuleParam, activeMainModelProvider));
    this.provideActiveMainViewProvider = DoubleCheck.provider(ActiveMainModule_ProvideActiveMainViewFactory.create(activeMainModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The presenter takes the cached contract Model and View, followed by the error handler, app
    // manager, Application and image loader from AppComponent.
    this.activeMainPresenterProvider = DoubleCheck.provider(ActiveMainPresenter_Factory.create(provideActiveMainModelProvider, provideActiveMainViewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
    // Built from the cached View, so RxPermissions and the presenter refer to the same View
    // instance.
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(ActiveMainModule_ProvideRxPermissions$epass_releaseFactory.create(activeMainModuleParam, provideActiveMainViewProvider));
  }

  @Override
  public void inject(ActiveMainActivity activity) {
    injectActiveMainActivity(activity);
  }

  /**
   * Sets the presenter, then RxPermissions. Since both come from cached providers, every activity
   * injected by one component instance shares the same two objects.
   */
  private ActiveMainActivity injectActiveMainActivity(ActiveMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, activeMainPresenterProvider.get());
    ActiveMainActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  /**
   * Gathers the module and AppComponent. Each setter returns the builder, so calls can be chained
   * in any order.
   */
  public static final class Builder {
    private ActiveMainModule activeMainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    public Builder activeMainModule(ActiveMainModule activeMainModule) {
      this.activeMainModule = Preconditions.checkNotNull(activeMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when either setter was skipped.
     * Otherwise it creates a new component whose cached providers start empty.
     */
    public ActiveMainComponent build() {
      Preconditions.checkBuilderRequirement(activeMainModule, ActiveMainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActiveMainComponent(activeMainModule, appComponent);
    }
  }

  /**
   * Turns an AppComponent accessor into a Provider. The adapter classes that follow share this
   * shape and each calls a different accessor.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null return from AppComponent into an immediate NullPointerException carrying
      // this message.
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
