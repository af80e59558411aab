/*
 * Assembles the object graph that gives WorkFragment its presenter. build() requires a WorkModule
 * and an AppComponent, the constructor wires all providers once, and inject fetches the presenter,
 * whose first creation pulls in the model and view. Objects owned by the AppComponent are reached
 * through uncached bridge providers, while WorkModel, the module's Model and View bindings and
 * WorkPresenter are memoized with DoubleCheck. As a result, one component always yields one
 * presenter however often inject runs.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.WorkModule;
import com.ixvifen.epassplus.di.module.WorkModule_ProvideWorkModelFactory;
import com.ixvifen.epassplus.di.module.WorkModule_ProvideWorkViewFactory;
import com.ixvifen.epassplus.mvp.contract.WorkContract;
import com.ixvifen.epassplus.mvp.model.WorkModel;
import com.ixvifen.epassplus.mvp.model.WorkModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.WorkPresenter;
import com.ixvifen.epassplus.mvp.presenter.WorkPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.fragment.WorkFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * WorkComponent over WorkModule and AppComponent: the fragment-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerWorkComponent implements WorkComponent {
  /**
   * Uncached bridge: each get() calls AppComponent.repositoryManager() again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Built from the repository manager, Gson and Application, and passed to WorkModule to produce
   * the contract Model below.
   */
  private Provider<WorkModel> workModelProvider;

  private Provider<WorkContract.Model> provideWorkModelProvider;

  /**
   * Comes from WorkModule alone; DoubleCheck keeps the module's view method to at most one call
   * per component.
   */
  private Provider<WorkContract.View> provideWorkViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * First get() builds the whole chain of model and view; every later get() returns that same
   * presenter.
   */
  private Provider<WorkPresenter> workPresenterProvider;

  private DaggerWorkComponent(WorkModule workModuleParam, AppComponent appComponentParam) {
    initialize(workModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: factories capture the provider reference they receive, so each provider field
   * is set before the factories that take it. A factory created earlier than its input field would
   * keep a null provider and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final WorkModule workModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.workModelProvider = DoubleCheck.provider(WorkModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideWorkModelProvider = DoubleCheck.provider(WorkModule_ProvideWorkModelFactory.create(workModuleParam, workModelProvider));
    this.provideWorkViewProvider = DoubleCheck.provider(WorkModule_ProvideWorkViewFactory.create(workModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Positional arguments: model, view, error handler, application, image loader, app manager.
    // This differs from the order DaggerWebComponent uses, so it must follow
    // WorkPresenter_Factory.create's own parameter list.
    this.workPresenterProvider = DoubleCheck.provider(WorkPresenter_Factory.create(provideWorkModelProvider, provideWorkViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Assigns WorkFragment's presenter; repeated calls on one component assign the same instance.
   */
  @Override
  public void inject(WorkFragment fragment) {
    injectWorkFragment(fragment);
  }

  private WorkFragment injectWorkFragment(WorkFragment instance) {
    // Uses BaseFragment's members injector, which writes the mPresenter member WorkFragment gets
    // from BaseFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, workPresenterProvider.get());
    return instance;
  }

  /**
   * Null passed to either setter fails immediately with a NullPointerException; calling a setter
   * again overwrites the earlier value.
   */
  public static final class Builder {
    private WorkModule workModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder workModule(WorkModule workModule) {
      this.workModule = Preconditions.checkNotNull(workModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing inputs raise IllegalStateException with the absent class named; every call returns a
     * new component with separate memoized objects.
     */
    public WorkComponent build() {
      Preconditions.checkBuilderRequirement(workModule, WorkModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWorkComponent(workModule, appComponent);
    }
  }

  /**
   * One AppComponent accessor exposed as a Provider. There is no caching, and a null from the
   * accessor becomes a NullPointerException carrying the message; the five classes below repeat
   * this pattern for the other accessors.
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
