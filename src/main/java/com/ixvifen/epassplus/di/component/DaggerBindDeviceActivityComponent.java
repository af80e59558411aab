/*
 * Wires BindDeviceActivityActivity from a BindDeviceActivityModule and the shared AppComponent.
 * The repository manager, Gson and Application come from AppComponent and build the concrete
 * model, which the module exposes as the contract Model. The module also provides the View. The
 * presenter combines that Model and View with the error handler, app manager, Application and
 * image loader. Construction must go through Builder with both inputs set; initialize then wires
 * every provider, and inject fills only the activity's presenter field.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.BindDeviceActivityModule;
import com.ixvifen.epassplus.di.module.BindDeviceActivityModule_ProvideBindDeviceActivityModelFactory;
import com.ixvifen.epassplus.di.module.BindDeviceActivityModule_ProvideBindDeviceActivityViewFactory;
import com.ixvifen.epassplus.mvp.contract.BindDeviceActivityContract;
import com.ixvifen.epassplus.mvp.model.BindDeviceActivityModel;
import com.ixvifen.epassplus.mvp.model.BindDeviceActivityModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.BindDeviceActivityPresenter;
import com.ixvifen.epassplus.mvp.presenter.BindDeviceActivityPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.BindDeviceActivityActivity;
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
 * BindDeviceActivityComponent over BindDeviceActivityModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerBindDeviceActivityComponent implements BindDeviceActivityComponent {
  /**
   * Forwards to AppComponent on every get(), with no caching of its own.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached concrete model, consumed only by provideBindDeviceActivityModelProvider, so one model
   * exists per component.
   */
  private Provider<BindDeviceActivityModel> bindDeviceActivityModelProvider;

  private Provider<BindDeviceActivityContract.Model> provideBindDeviceActivityModelProvider;

  /**
   * Cached View. The presenter factory is its only consumer in this component.
   */
  private Provider<BindDeviceActivityContract.View> provideBindDeviceActivityViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BindDeviceActivityPresenter> bindDeviceActivityPresenterProvider;

  /**
   * Called only by Builder.build, once both inputs have been checked.
   */
  private DaggerBindDeviceActivityComponent(BindDeviceActivityModule bindDeviceActivityModuleParam, AppComponent appComponentParam) {
    initialize(bindDeviceActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each create call stores the provider fields
   * it receives. Using a field before it is set would leave that factory holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BindDeviceActivityModule bindDeviceActivityModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck makes the first get() build the model and every later get() return that same
    // instance.
    this.bindDeviceActivityModelProvider = DoubleCheck.provider(BindDeviceActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBindDeviceActivityModelProvider = DoubleCheck.provider(BindDeviceActivityModule_ProvideBindDeviceActivityModelFactory.create(bindDeviceActivityModuleParam, bindDeviceActivityModelProvider));
    this.provideBindDeviceActivityViewProvider = DoubleCheck.provider(BindDeviceActivityModule_ProvideBindDeviceActivityViewFactory.create(bindDeviceActivityModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The presenter is created once from the cached Model and View plus four AppComponent
    // services, then reused by every later get().
    this.bindDeviceActivityPresenterProvider = DoubleCheck.provider(BindDeviceActivityPresenter_Factory.create(provideBindDeviceActivityModelProvider, provideBindDeviceActivityViewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(BindDeviceActivityActivity activity) {
    injectBindDeviceActivityActivity(activity);
  }

  /**
   * Only the presenter is injected here. Because its provider is cached, activities injected
   * through the same component share one presenter.
   */
  private BindDeviceActivityActivity injectBindDeviceActivityActivity(BindDeviceActivityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, bindDeviceActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent until build. The setters chain and may come in any order.
   */
  public static final class Builder {
    private BindDeviceActivityModule bindDeviceActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is refused immediately with NullPointerException.
     */
    public Builder bindDeviceActivityModule(BindDeviceActivityModule bindDeviceActivityModule) {
      this.bindDeviceActivityModule = Preconditions.checkNotNull(bindDeviceActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * An unset input causes IllegalStateException. Each successful call yields a separate
     * component with its own caches.
     */
    public BindDeviceActivityComponent build() {
      Preconditions.checkBuilderRequirement(bindDeviceActivityModule, BindDeviceActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBindDeviceActivityComponent(bindDeviceActivityModule, appComponent);
    }
  }

  /**
   * Wraps one AppComponent accessor as a Provider. The adapter classes below differ only in the
   * accessor used.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null service from AppComponent raises NullPointerException with this message rather than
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
