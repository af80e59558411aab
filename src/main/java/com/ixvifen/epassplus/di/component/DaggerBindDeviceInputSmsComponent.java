/*
 * Wires BindDeviceInputSmsActivity from a BindDeviceInputSmsModule and the shared AppComponent.
 * AppComponent supplies the repository manager, Gson and Application for the concrete model, which
 * the module returns as the contract Model. The module also supplies the View. The presenter is
 * built from that Model and View plus the error handler, app manager, Application and image
 * loader. Builder must receive both inputs first, the constructor runs initialize, and inject then
 * sets only the activity's presenter.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.BindDeviceInputSmsModule;
import com.ixvifen.epassplus.di.module.BindDeviceInputSmsModule_ProvideBindDeviceInputSmsModelFactory;
import com.ixvifen.epassplus.di.module.BindDeviceInputSmsModule_ProvideBindDeviceInputSmsViewFactory;
import com.ixvifen.epassplus.mvp.contract.BindDeviceInputSmsContract;
import com.ixvifen.epassplus.mvp.model.BindDeviceInputSmsModel;
import com.ixvifen.epassplus.mvp.model.BindDeviceInputSmsModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.BindDeviceInputSmsPresenter;
import com.ixvifen.epassplus.mvp.presenter.BindDeviceInputSmsPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.BindDeviceInputSmsActivity;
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
 * BindDeviceInputSmsComponent over BindDeviceInputSmsModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerBindDeviceInputSmsComponent implements BindDeviceInputSmsComponent {
  /**
   * Each get() calls back into AppComponent. Only the DoubleCheck-wrapped providers hold on to a
   * value.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Keeps the one concrete model for this component and is read only via
   * provideBindDeviceInputSmsModelProvider.
   */
  private Provider<BindDeviceInputSmsModel> bindDeviceInputSmsModelProvider;

  private Provider<BindDeviceInputSmsContract.Model> provideBindDeviceInputSmsModelProvider;

  /**
   * Cached View handed to the presenter factory, its only consumer here.
   */
  private Provider<BindDeviceInputSmsContract.View> provideBindDeviceInputSmsViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BindDeviceInputSmsPresenter> bindDeviceInputSmsPresenterProvider;

  /**
   * Invoked solely from Builder.build after both inputs are confirmed present.
   */
  private DaggerBindDeviceInputSmsComponent(BindDeviceInputSmsModule bindDeviceInputSmsModuleParam, AppComponent appComponentParam) {
    initialize(bindDeviceInputSmsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later create call receives it as an argument. A
   * factory keeps the reference it was given, so reversing dependent lines would leave it holding
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BindDeviceInputSmsModule bindDeviceInputSmsModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck memoizes the model: it is built on the first get() and the same object is
    // returned afterwards.
    this.bindDeviceInputSmsModelProvider = DoubleCheck.provider(BindDeviceInputSmsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBindDeviceInputSmsModelProvider = DoubleCheck.provider(BindDeviceInputSmsModule_ProvideBindDeviceInputSmsModelFactory.create(bindDeviceInputSmsModuleParam, bindDeviceInputSmsModelProvider));
    this.provideBindDeviceInputSmsViewProvider = DoubleCheck.provider(BindDeviceInputSmsModule_ProvideBindDeviceInputSmsViewFactory.create(bindDeviceInputSmsModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The presenter depends on the cached Model and View and on four AppComponent services, and is
    // itself cached after the first get().
    this.bindDeviceInputSmsPresenterProvider = DoubleCheck.provider(BindDeviceInputSmsPresenter_Factory.create(provideBindDeviceInputSmsModelProvider, provideBindDeviceInputSmsViewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  @Override
  public void inject(BindDeviceInputSmsActivity activity) {
    injectBindDeviceInputSmsActivity(activity);
  }

  /**
   * Sets only the presenter. With a cached provider, every activity injected through one component
   * receives the same presenter object.
   */
  private BindDeviceInputSmsActivity injectBindDeviceInputSmsActivity(BindDeviceInputSmsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, bindDeviceInputSmsPresenterProvider.get());
    return instance;
  }

  /**
   * Accumulates the module and AppComponent. The setters return the builder and may be called in
   * either order.
   */
  public static final class Builder {
    private BindDeviceInputSmsModule bindDeviceInputSmsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected here with NullPointerException.
     */
    public Builder bindDeviceInputSmsModule(BindDeviceInputSmsModule bindDeviceInputSmsModule) {
      this.bindDeviceInputSmsModule = Preconditions.checkNotNull(bindDeviceInputSmsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing either input leads to IllegalStateException. Otherwise a new component with fresh
     * caches is returned.
     */
    public BindDeviceInputSmsComponent build() {
      Preconditions.checkBuilderRequirement(bindDeviceInputSmsModule, BindDeviceInputSmsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBindDeviceInputSmsComponent(bindDeviceInputSmsModule, appComponent);
    }
  }

  /**
   * Exposes one AppComponent accessor as a Provider. Each adapter class below follows this pattern
   * with a different accessor.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Null from AppComponent is turned into a NullPointerException with this message before any
      // factory sees it.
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
