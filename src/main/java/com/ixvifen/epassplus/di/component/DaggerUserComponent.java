/*
 * Assembles the presenter that UserFragment receives. Six shared services come from an
 * AppComponent, and the contract's Model and View come from a UserModule. A caller goes through
 * builder(), supplies both inputs and calls build(), and the private constructor then runs
 * initialize to link each provider to the ones it consumes. Nothing is instantiated until inject
 * asks for the presenter. That first get builds the model, view and presenter in turn, and later
 * injections through the same component reuse them.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.UserModule;
import com.ixvifen.epassplus.di.module.UserModule_ProvideUserModelFactory;
import com.ixvifen.epassplus.di.module.UserModule_ProvideUserViewFactory;
import com.ixvifen.epassplus.mvp.contract.UserContract;
import com.ixvifen.epassplus.mvp.model.UserModel;
import com.ixvifen.epassplus.mvp.model.UserModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.UserPresenter;
import com.ixvifen.epassplus.mvp.presenter.UserPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.fragment.UserFragment;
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
 * UserComponent over UserModule and AppComponent: the fragment-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Plain delegate, not memoized: every get goes back to AppComponent, so whether the manager is
   * shared is decided there.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, used only as input to provideUserModelProvider, through which UserModule
   * exposes it as the contract's Model.
   */
  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideUserModelProvider;

  /**
   * Built from the module instance alone, with no other provider as input.
   */
  private Provider<UserContract.View> provideUserViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so every fragment injected by this component gets the same presenter; a fresh
   * presenter needs a fresh component.
   */
  private Provider<UserPresenter> userPresenterProvider;

  /**
   * Private, so the only way in is the Builder, whose build() has already checked both arguments.
   */
  private DaggerUserComponent(UserModule userModuleParam, AppComponent appComponentParam) {
    initialize(userModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order: each create call receives the current value of the
   * provider fields, so a field read before it is assigned would pass null. DoubleCheck.provider
   * only wraps a factory, so no model, view or presenter exists when this method returns.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UserModule userModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUserModelProvider = DoubleCheck.provider(UserModule_ProvideUserModelFactory.create(userModuleParam, userModelProvider));
    this.provideUserViewProvider = DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(userModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.userPresenterProvider = DoubleCheck.provider(UserPresenter_Factory.create(provideUserModelProvider, provideUserViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(UserFragment fragment) {
    injectUserFragment(fragment);
  }

  /**
   * The get call here sets off the whole chain on first use. The presenter needs the Model and
   * View, the Model needs the concrete UserModel, and that needs the repository manager, Gson and
   * Application. The fragment passed in is returned as is.
   */
  private UserFragment injectUserFragment(UserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException at once on null; calling a setter twice keeps the
   * later value.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A setter that was never called leaves its field null, and checkBuilderRequirement then
     * throws IllegalStateException naming that class. Each build makes an independent component
     * whose memoized instances are not shared with other builds.
     */
    public UserComponent build() {
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserComponent(userModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent accessor to the Provider interface the factories take. get calls the
   * accessor every time and turns a null result into a NullPointerException carrying the message
   * shown.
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

  /**
   * Gson counterpart of the adapter above, consumed only by the model factory.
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
   * Application has two consumers here: the model factory and the presenter factory.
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
   * Error-handler adapter, consumed only by the presenter factory.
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
   * Image-loader adapter, passed only to the presenter factory.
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
   * App-manager adapter, supplying the last argument of the presenter factory.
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
