/*
 * Assembles the password-login screen: its presenter and an RxPermissions instance, drawn from an
 * AppComponent and a LoginByPasswordModule. AppComponent contributes repository manager, Gson,
 * Application, error handler, image loader and app manager. The module supplies the contract View,
 * the contract Model over LoginByPasswordModel, and RxPermissions built from that View.
 * initialize() links all providers once in the constructor. Each inject() then reads the presenter
 * and RxPermissions and hands them to the activity, building objects only on the first read.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.LoginByPasswordModule;
import com.ixvifen.epassplus.di.module.LoginByPasswordModule_ProvideLoginByPasswordModelFactory;
import com.ixvifen.epassplus.di.module.LoginByPasswordModule_ProvideLoginByPasswordViewFactory;
import com.ixvifen.epassplus.di.module.LoginByPasswordModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.LoginByPasswordContract;
import com.ixvifen.epassplus.mvp.model.LoginByPasswordModel;
import com.ixvifen.epassplus.mvp.model.LoginByPasswordModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.LoginByPasswordPresenter;
import com.ixvifen.epassplus.mvp.presenter.LoginByPasswordPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.LoginByPasswordActivity;
import com.ixvifen.epassplus.mvp.ui.activity.LoginByPasswordActivity_MembersInjector;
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
 * LoginByPasswordComponent over LoginByPasswordModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerLoginByPasswordComponent implements LoginByPasswordComponent {
  /**
   * Pass-through provider; it asks AppComponent on every get() and holds no instance.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Feeds both the model factory and the presenter factory from the same AppComponent accessor.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached concrete model; the contract Model binding below is given this cached provider, so one
   * model instance exists per component.
   */
  private Provider<LoginByPasswordModel> loginByPasswordModelProvider;

  private Provider<LoginByPasswordContract.Model> provideLoginByPasswordModelProvider;

  /**
   * Used by both the presenter and the RxPermissions factories; because it is cached, they receive
   * the same View object.
   */
  private Provider<LoginByPasswordContract.View> provideLoginByPasswordViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The first get() walks the whole graph: model dependencies, model, contract Model, View, then
   * the AppComponent objects. Later reads return that presenter unchanged.
   */
  private Provider<LoginByPasswordPresenter> loginByPasswordPresenterProvider;

  /**
   * Once created, the same RxPermissions is returned for every injection through this component.
   */
  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Private; the only caller is Builder.build(), which guarantees both arguments are non-null.
   */
  private DaggerLoginByPasswordComponent(LoginByPasswordModule loginByPasswordModuleParam, AppComponent appComponentParam) {
    initialize(loginByPasswordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order is a rule: a factory keeps the provider references it was given at create()
   * time. Every provider must therefore be assigned before the line that passes it. The
   * RxPermissions provider comes after the view provider for that reason. Nothing app-level is
   * constructed until a get() call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LoginByPasswordModule loginByPasswordModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck memoizes the factory: one LoginByPasswordModel per component, created on first
    // use and thread-safe to read.
    this.loginByPasswordModelProvider = DoubleCheck.provider(LoginByPasswordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLoginByPasswordModelProvider = DoubleCheck.provider(LoginByPasswordModule_ProvideLoginByPasswordModelFactory.create(loginByPasswordModuleParam, loginByPasswordModelProvider));
    this.provideLoginByPasswordViewProvider = DoubleCheck.provider(LoginByPasswordModule_ProvideLoginByPasswordViewFactory.create(loginByPasswordModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The AppComponent adapters are uncached, but the cached presenter reads them only once, when
    // it is constructed.
    this.loginByPasswordPresenterProvider = DoubleCheck.provider(LoginByPasswordPresenter_Factory.create(provideLoginByPasswordModelProvider, provideLoginByPasswordViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(LoginByPasswordModule_ProvideRxPermissions$epass_releaseFactory.create(loginByPasswordModuleParam, provideLoginByPasswordViewProvider));
  }

  /**
   * Two activities injected with one component would share a presenter and an RxPermissions, since
   * both providers are cached.
   */
  @Override
  public void inject(LoginByPasswordActivity activity) {
    injectLoginByPasswordActivity(activity);
  }

  /**
   * The presenter is read first, which creates the cached View. The RxPermissions provider on the
   * next line then reuses that View rather than triggering a second one. Any null from
   * AppComponent surfaces here as a NullPointerException.
   */
  private LoginByPasswordActivity injectLoginByPasswordActivity(LoginByPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginByPasswordPresenterProvider.get());
    LoginByPasswordActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  /**
   * Accumulates the two required inputs. Setters throw NullPointerException on null right away;
   * omitted ones are caught in build().
   */
  public static final class Builder {
    private LoginByPasswordModule loginByPasswordModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginByPasswordModule(LoginByPasswordModule loginByPasswordModule) {
      this.loginByPasswordModule = Preconditions.checkNotNull(loginByPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the absent type. For example,
     * calling build() with only loginByPasswordModule(...) set fails on AppComponent. Each
     * successful call produces an independent component with empty caches.
     */
    public LoginByPasswordComponent build() {
      Preconditions.checkBuilderRequirement(loginByPasswordModule, LoginByPasswordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginByPasswordComponent(loginByPasswordModule, appComponent);
    }
  }

  /**
   * Adapter from an AppComponent accessor to Provider. A null result becomes a
   * NullPointerException with the shown message, so no constructor ever receives null from it.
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

  /**
   * Called by both the model and presenter factories; each call re-reads
   * AppComponent.application().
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

  /**
   * Same adapter pattern; the app manager is looked up from AppComponent on each get().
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
