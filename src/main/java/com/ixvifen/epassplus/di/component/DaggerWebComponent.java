/*
 * Assembles the object graph that gives WebActivity its presenter. build() checks that both a
 * WebModule and an AppComponent were supplied, and the constructor wires every provider once in
 * initialize. inject then pulls the presenter, which in turn pulls the model and view it was wired
 * with. Application-wide objects come through small bridge providers that call the AppComponent on
 * each get(), while the model, the module's bindings and the presenter are memoized by
 * DoubleCheck, so repeated inject calls on one component hand out the same presenter.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.WebModule;
import com.ixvifen.epassplus.di.module.WebModule_ProvideWebModelFactory;
import com.ixvifen.epassplus.di.module.WebModule_ProvideWebViewFactory;
import com.ixvifen.epassplus.mvp.contract.WebContract;
import com.ixvifen.epassplus.mvp.model.WebModel;
import com.ixvifen.epassplus.mvp.model.WebModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.WebPresenter;
import com.ixvifen.epassplus.mvp.presenter.WebPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.WebActivity;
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
 * WebComponent over WebModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerWebComponent implements WebComponent {
  /**
   * Bridge to AppComponent.repositoryManager(); it is not memoized, so each get() asks the
   * AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * WebModel built from the repository manager, Gson and Application, then fed as the same
   * instance into the module's Model binding.
   */
  private Provider<WebModel> webModelProvider;

  /**
   * Contract-typed Model returned by WebModule for webModelProvider's instance; the DoubleCheck
   * wrapper means the module method runs at most once per component.
   */
  private Provider<WebContract.Model> provideWebModelProvider;

  private Provider<WebContract.View> provideWebViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Root of the graph. Its first get() creates the model and view bindings it depends on, and
   * later calls return that first presenter.
   */
  private Provider<WebPresenter> webPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected missing
   * arguments.
   */
  private DaggerWebComponent(WebModule webModuleParam, AppComponent appComponentParam) {
    initialize(webModuleParam, appComponentParam);
  }

  /**
   * Call webModule(...) and appComponent(...) on the returned Builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order and creates no objects yet. Each factory stores the
   * provider object it is given, so a field must be assigned before any factory that takes it is
   * created; moving a line up would hand that factory a null provider that fails on the first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final WebModule webModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.webModelProvider = DoubleCheck.provider(WebModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideWebModelProvider = DoubleCheck.provider(WebModule_ProvideWebModelFactory.create(webModuleParam, webModelProvider));
    this.provideWebViewProvider = DoubleCheck.provider(WebModule_ProvideWebViewFactory.create(webModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Arguments go by position into WebPresenter_Factory.create: model, view, error handler, app
    // manager, application, image loader. This order must match that method's parameters.
    this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create(provideWebModelProvider, provideWebViewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
  }

  /**
   * Sets WebActivity's presenter; a second call on the same component sets the same memoized
   * presenter again.
   */
  @Override
  public void inject(WebActivity activity) {
    injectWebActivity(activity);
  }

  private WebActivity injectWebActivity(WebActivity instance) {
    // The presenter is stored through BaseActivity's members injector, into the mPresenter member
    // WebActivity gets from BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, webPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with a NullPointerException, and calling a setter twice keeps only
   * the later value.
   */
  public static final class Builder {
    private WebModule webModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder webModule(WebModule webModule) {
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called. Each
     * successful call builds a fresh component with its own memoized objects.
     */
    public WebComponent build() {
      Preconditions.checkBuilderRequirement(webModule, WebModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebComponent(webModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider. get() is not cached and turns a null result
   * into a NullPointerException with the given message. The five classes below follow the same
   * pattern for gson, application, rxErrorHandler, imageLoader and appManager.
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
