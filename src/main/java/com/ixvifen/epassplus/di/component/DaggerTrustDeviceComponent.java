/*
 * Supplies the trusted-device activity with its presenter. Builder gathers a TrustDeviceModule and
 * an AppComponent, and initialize() links the providers between them. The model, module model,
 * view and presenter are memoized per component, while the repository manager, Gson, application,
 * error handler, image loader and app manager are fetched from AppComponent on each request.
 * inject() writes only the presenter into the activity. No RxPermissions binding exists here, so
 * the View provider has the presenter as its only consumer.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.TrustDeviceModule;
import com.ixvifen.epassplus.di.module.TrustDeviceModule_ProvideTrustDeviceModelFactory;
import com.ixvifen.epassplus.di.module.TrustDeviceModule_ProvideTrustDeviceViewFactory;
import com.ixvifen.epassplus.mvp.contract.TrustDeviceContract;
import com.ixvifen.epassplus.mvp.model.TrustDeviceModel;
import com.ixvifen.epassplus.mvp.model.TrustDeviceModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.TrustDevicePresenter;
import com.ixvifen.epassplus.mvp.presenter.TrustDevicePresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.TrustDeviceActivity;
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
 * TrustDeviceComponent over TrustDeviceModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerTrustDeviceComponent implements TrustDeviceComponent {
  /**
   * The AppComponent bridges keep nothing: every get() goes back to AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * This concrete model is memoized so that the module's model binding is always handed the same
   * object.
   */
  private Provider<TrustDeviceModel> trustDeviceModelProvider;

  private Provider<TrustDeviceContract.Model> provideTrustDeviceModelProvider;

  /**
   * Its only reader is the presenter factory.
   */
  private Provider<TrustDeviceContract.View> provideTrustDeviceViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<TrustDevicePresenter> trustDevicePresenterProvider;

  /**
   * Only Builder.build() calls this, after checking that both arguments were set.
   */
  private DaggerTrustDeviceComponent(TrustDeviceModule trustDeviceModuleParam, AppComponent appComponentParam) {
    initialize(trustDeviceModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TrustDeviceModule trustDeviceModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck makes this model a single instance for the component: it is built on the first
    // get() and returned unchanged afterwards.
    this.trustDeviceModelProvider = DoubleCheck.provider(TrustDeviceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTrustDeviceModelProvider = DoubleCheck.provider(TrustDeviceModule_ProvideTrustDeviceModelFactory.create(trustDeviceModuleParam, trustDeviceModelProvider));
    this.provideTrustDeviceViewProvider = DoubleCheck.provider(TrustDeviceModule_ProvideTrustDeviceViewFactory.create(trustDeviceModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The factory binds arguments by position: model, view, error handler, application, image
    // loader, app manager.
    this.trustDevicePresenterProvider = DoubleCheck.provider(TrustDevicePresenter_Factory.create(provideTrustDeviceModelProvider, provideTrustDeviceViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(TrustDeviceActivity activity) {
    injectTrustDeviceActivity(activity);
  }

  private TrustDeviceActivity injectTrustDeviceActivity(TrustDeviceActivity instance) {
    // This get() triggers construction of the whole chain on first use. A second injection through
    // the same component reuses that presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, trustDevicePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TrustDeviceModule trustDeviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder trustDeviceModule(TrustDeviceModule trustDeviceModule) {
      // Fails immediately with NullPointerException on null. A later call replaces the stored
      // module.
      this.trustDeviceModule = Preconditions.checkNotNull(trustDeviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TrustDeviceComponent build() {
      // Throws IllegalStateException if either dependency is missing. The module is checked before
      // AppComponent.
      Preconditions.checkBuilderRequirement(trustDeviceModule, TrustDeviceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTrustDeviceComponent(trustDeviceModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each get() calls AppComponent and throws NullPointerException with this message on a null
      // result, so the error surfaces when the model is first built.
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
      // Only the presenter factory reads this.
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
      // Like the other bridges, this returns AppComponent's value directly after the null check
      // and caches nothing.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
