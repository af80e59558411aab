/*
 * Produces the dependency graph for the online-device screen and injects its presenter into
 * OnlineDeviceActivity. Construction goes through the Builder, which insists on an
 * OnlineDeviceModule and an AppComponent. initialize then chains providers once, from the
 * AppComponent adapters up through Model and View to the Presenter. The screen-level objects are
 * memoized per component, while the app-wide ones are re-fetched from AppComponent on each factory
 * call, so the first inject is where creation actually happens.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.OnlineDeviceModule;
import com.ixvifen.epassplus.di.module.OnlineDeviceModule_ProvideOnlineDeviceModelFactory;
import com.ixvifen.epassplus.di.module.OnlineDeviceModule_ProvideOnlineDeviceViewFactory;
import com.ixvifen.epassplus.mvp.contract.OnlineDeviceContract;
import com.ixvifen.epassplus.mvp.model.OnlineDeviceModel;
import com.ixvifen.epassplus.mvp.model.OnlineDeviceModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.OnlineDevicePresenter;
import com.ixvifen.epassplus.mvp.presenter.OnlineDevicePresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.OnlineDeviceActivity;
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
 * OnlineDeviceComponent over OnlineDeviceModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerOnlineDeviceComponent implements OnlineDeviceComponent {
  /**
   * Adapter that re-reads the repository manager on each get(). Its value goes only to the model
   * factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Keeps the first OnlineDeviceModel built, so the module's model provider always receives the
   * same one.
   */
  private Provider<OnlineDeviceModel> onlineDeviceModelProvider;

  private Provider<OnlineDeviceContract.Model> provideOnlineDeviceModelProvider;

  /**
   * Supplied by the module alone and cached, which keeps one View shared by everything this
   * component builds.
   */
  private Provider<OnlineDeviceContract.View> provideOnlineDeviceViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OnlineDevicePresenter> onlineDevicePresenterProvider;

  /**
   * Only Builder.build() reaches this, with both arguments already checked to be non-null.
   */
  private DaggerOnlineDeviceComponent(OnlineDeviceModule onlineDeviceModuleParam, AppComponent appComponentParam) {
    initialize(onlineDeviceModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows dependencies. Factories take the current value of each provider field, so
   * moving a line above the one that assigns its input would leave that input null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OnlineDeviceModule onlineDeviceModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The first get() builds the model from repository manager, Gson and Application, and later
    // calls return that same object.
    this.onlineDeviceModelProvider = DoubleCheck.provider(OnlineDeviceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOnlineDeviceModelProvider = DoubleCheck.provider(OnlineDeviceModule_ProvideOnlineDeviceModelFactory.create(onlineDeviceModuleParam, onlineDeviceModelProvider));
    // The view factory depends on nothing but the module.
    this.provideOnlineDeviceViewProvider = DoubleCheck.provider(OnlineDeviceModule_ProvideOnlineDeviceViewFactory.create(onlineDeviceModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Presenter creation waits for the first get(), which also triggers the Model and View if they
    // are not built yet.
    this.onlineDevicePresenterProvider = DoubleCheck.provider(OnlineDevicePresenter_Factory.create(provideOnlineDeviceModelProvider, provideOnlineDeviceViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(OnlineDeviceActivity activity) {
    injectOnlineDeviceActivity(activity);
  }

  /**
   * Sets just the presenter field. Repeated injections through this component share one presenter.
   */
  private OnlineDeviceActivity injectOnlineDeviceActivity(OnlineDeviceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, onlineDevicePresenterProvider.get());
    return instance;
  }

  /**
   * Stores the two required inputs. A null argument throws NullPointerException as soon as it is
   * passed.
   */
  public static final class Builder {
    private OnlineDeviceModule onlineDeviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onlineDeviceModule(OnlineDeviceModule onlineDeviceModule) {
      this.onlineDeviceModule = Preconditions.checkNotNull(onlineDeviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * IllegalStateException naming the class is raised if either input was never set.
     */
    public OnlineDeviceComponent build() {
      Preconditions.checkBuilderRequirement(onlineDeviceModule, OnlineDeviceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnlineDeviceComponent(onlineDeviceModule, appComponent);
    }
  }

  /**
   * Exposes AppComponent.repositoryManager() as a Provider without holding the result.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result turns into a NullPointerException with this message at the moment the model
      // is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson adapter, asked again on every get().
   */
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

  /**
   * Application adapter, passed to both the model and presenter factories.
   */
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

  /**
   * Error-handler adapter, read only by the presenter factory.
   */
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

  /**
   * Image-loader adapter, read only by the presenter factory.
   */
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

  /**
   * App-manager adapter. A null from AppComponent surfaces on get(), not at build time.
   */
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
