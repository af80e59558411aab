/*
 * Wires the SMS-login screen from an AppComponent and a LoginBySmsModule. The presenter takes the
 * contract Model and View from the module plus error handler, Application, image loader and app
 * manager from AppComponent. RxPermissions is built from the same cached View. Builder enforces
 * that both inputs exist before the constructor links every provider in initialize(). inject()
 * then reads the presenter and RxPermissions into the activity, building and caching them on the
 * first call.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.LoginBySmsModule;
import com.ixvifen.epassplus.di.module.LoginBySmsModule_ProvideLoginBySmsModelFactory;
import com.ixvifen.epassplus.di.module.LoginBySmsModule_ProvideLoginBySmsViewFactory;
import com.ixvifen.epassplus.di.module.LoginBySmsModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.LoginBySmsContract;
import com.ixvifen.epassplus.mvp.model.LoginBySmsModel;
import com.ixvifen.epassplus.mvp.model.LoginBySmsModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.LoginBySmsPresenter;
import com.ixvifen.epassplus.mvp.presenter.LoginBySmsPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.LoginBySmsActivity;
import com.ixvifen.epassplus.mvp.ui.activity.LoginBySmsActivity_MembersInjector;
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
 * LoginBySmsComponent over LoginBySmsModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerLoginBySmsComponent implements LoginBySmsComponent {
  /**
   * Forwards to AppComponent.repositoryManager() on every get(); only the model factory uses it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Shared by the model and presenter factories so both draw on one AppComponent accessor.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized concrete model behind the module's Model binding, giving one LoginBySmsModel per
   * component.
   */
  private Provider<LoginBySmsModel> loginBySmsModelProvider;

  private Provider<LoginBySmsContract.Model> provideLoginBySmsModelProvider;

  /**
   * Consumed by the presenter and RxPermissions factories; caching ensures both are built around
   * the same View object.
   */
  private Provider<LoginBySmsContract.View> provideLoginBySmsViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Reading it the first time builds the full chain below it; later reads return the same
   * presenter.
   */
  private Provider<LoginBySmsPresenter> loginBySmsPresenterProvider;

  /**
   * Cached, so every injection through this component receives one shared RxPermissions.
   */
  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Only Builder.build() calls this, after confirming both inputs are present.
   */
  private DaggerLoginBySmsComponent(LoginBySmsModule loginBySmsModuleParam, AppComponent appComponentParam) {
    initialize(loginBySmsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories receive provider references at create() time, so each provider field must be
   * assigned before any line that passes it on. Swapping lines could leave a factory holding null.
   * Construction of app objects is deferred to the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LoginBySmsModule loginBySmsModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck ensures the model factory runs once; every later get() returns the first result.
    this.loginBySmsModelProvider = DoubleCheck.provider(LoginBySmsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideLoginBySmsModelProvider = DoubleCheck.provider(LoginBySmsModule_ProvideLoginBySmsModelFactory.create(loginBySmsModuleParam, loginBySmsModelProvider));
    this.provideLoginBySmsViewProvider = DoubleCheck.provider(LoginBySmsModule_ProvideLoginBySmsViewFactory.create(loginBySmsModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Six inputs in the order the presenter factory expects; the AppComponent ones are read only
    // when the cached presenter is first built.
    this.loginBySmsPresenterProvider = DoubleCheck.provider(LoginBySmsPresenter_Factory.create(provideLoginBySmsModelProvider, provideLoginBySmsViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Placed after the view provider it depends on. The View comes through the cached provider, so
    // RxPermissions shares the presenter's View.
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(LoginBySmsModule_ProvideRxPermissions$epass_releaseFactory.create(loginBySmsModuleParam, provideLoginBySmsViewProvider));
  }

  /**
   * Reusing one component for a second activity would inject the same presenter and RxPermissions
   * into it.
   */
  @Override
  public void inject(LoginBySmsActivity activity) {
    injectLoginBySmsActivity(activity);
  }

  /**
   * The presenter is injected before RxPermissions; creating the presenter also caches the View
   * that the RxPermissions provider then reads. Failures from AppComponent nulls or constructors
   * appear here.
   */
  private LoginBySmsActivity injectLoginBySmsActivity(LoginBySmsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginBySmsPresenterProvider.get());
    LoginBySmsActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  /**
   * Gathers the module and AppComponent. Nulls are rejected by the setters; unset fields are
   * rejected by build().
   */
  public static final class Builder {
    private LoginBySmsModule loginBySmsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginBySmsModule(LoginBySmsModule loginBySmsModule) {
      this.loginBySmsModule = Preconditions.checkNotNull(loginBySmsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type. For example, calling build() with only
     * appComponent(...) fails on LoginBySmsModule. Otherwise it returns a new component with its
     * own caches.
     */
    public LoginBySmsComponent build() {
      Preconditions.checkBuilderRequirement(loginBySmsModule, LoginBySmsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginBySmsComponent(loginBySmsModule, appComponent);
    }
  }

  /**
   * Turns one AppComponent accessor into a Provider, replacing a null result with a
   * NullPointerException that carries the message.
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

  /**
   * Same pattern: the image loader is looked up from AppComponent on each get().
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
   * Last adapter; only the presenter factory reads it.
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
