/*
 * Wires the modify-login-password screen. A ModifyLoginPasswordModule and the AppComponent go in
 * through the Builder, initialize links the providers once, and inject puts a presenter into
 * ModifyLoginPasswordActivity. Model, View and Presenter are cached after their first creation.
 * The repository manager, Gson, Application, error handler, image loader and app manager are
 * requested from AppComponent each time a factory needs them. No model, view or presenter exists
 * until inject runs, and later inject calls on the same component reuse them.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.ModifyLoginPasswordModule;
import com.ixvifen.epassplus.di.module.ModifyLoginPasswordModule_ProvideModifyLoginPasswordModelFactory;
import com.ixvifen.epassplus.di.module.ModifyLoginPasswordModule_ProvideModifyLoginPasswordViewFactory;
import com.ixvifen.epassplus.mvp.contract.ModifyLoginPasswordContract;
import com.ixvifen.epassplus.mvp.model.ModifyLoginPasswordModel;
import com.ixvifen.epassplus.mvp.model.ModifyLoginPasswordModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.ModifyLoginPasswordPresenter;
import com.ixvifen.epassplus.mvp.presenter.ModifyLoginPasswordPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.ModifyLoginPasswordActivity;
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
 * ModifyLoginPasswordComponent over ModifyLoginPasswordModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerModifyLoginPasswordComponent implements ModifyLoginPasswordComponent {
  /**
   * This adapter reads AppComponent afresh on each get(), and its value goes only to the model
   * factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the one concrete model for this component. The contract-typed provider below is built on
   * it, so the module's model method always receives that same model.
   */
  private Provider<ModifyLoginPasswordModel> modifyLoginPasswordModelProvider;

  private Provider<ModifyLoginPasswordContract.Model> provideModifyLoginPasswordModelProvider;

  /**
   * Built from the module alone, so the View is whatever the module supplies. Caching it means the
   * presenter sees one View per component.
   */
  private Provider<ModifyLoginPasswordContract.View> provideModifyLoginPasswordViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ModifyLoginPasswordPresenter> modifyLoginPasswordPresenterProvider;

  /**
   * Reached only from Builder.build(), which guarantees that both arguments are non-null.
   */
  private DaggerModifyLoginPasswordComponent(ModifyLoginPasswordModule modifyLoginPasswordModuleParam, AppComponent appComponentParam) {
    initialize(modifyLoginPasswordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures provider fields as they are when it is created.
   * Every field must therefore be set before a later line passes it on, which is why the
   * AppComponent adapters come first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ModifyLoginPasswordModule modifyLoginPasswordModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The first get() creates the model from the three app-wide providers, and every later get()
    // returns that object instead of calling the factory again.
    this.modifyLoginPasswordModelProvider = DoubleCheck.provider(ModifyLoginPasswordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideModifyLoginPasswordModelProvider = DoubleCheck.provider(ModifyLoginPasswordModule_ProvideModifyLoginPasswordModelFactory.create(modifyLoginPasswordModuleParam, modifyLoginPasswordModelProvider));
    // The view factory needs only the module, so it has no dependency on the AppComponent
    // adapters.
    this.provideModifyLoginPasswordViewProvider = DoubleCheck.provider(ModifyLoginPasswordModule_ProvideModifyLoginPasswordViewFactory.create(modifyLoginPasswordModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Six providers feed the presenter: the cached Model and View, plus four adapters that re-read
    // AppComponent whenever the presenter factory runs.
    this.modifyLoginPasswordPresenterProvider = DoubleCheck.provider(ModifyLoginPasswordPresenter_Factory.create(provideModifyLoginPasswordModelProvider, provideModifyLoginPasswordViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ModifyLoginPasswordActivity activity) {
    injectModifyLoginPasswordActivity(activity);
  }

  /**
   * Only the presenter field is filled. Fetching it creates the model and view on first use, so a
   * component that never injects creates none of them.
   */
  private ModifyLoginPasswordActivity injectModifyLoginPasswordActivity(ModifyLoginPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, modifyLoginPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent until build(). A null passed to either setter throws
   * NullPointerException immediately rather than at build time.
   */
  public static final class Builder {
    private ModifyLoginPasswordModule modifyLoginPasswordModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder modifyLoginPasswordModule(ModifyLoginPasswordModule modifyLoginPasswordModule) {
      this.modifyLoginPasswordModule = Preconditions.checkNotNull(modifyLoginPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both requirement checks run before construction. A setter that was never called raises
     * IllegalStateException naming the missing class.
     */
    public ModifyLoginPasswordComponent build() {
      Preconditions.checkBuilderRequirement(modifyLoginPasswordModule, ModifyLoginPasswordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerModifyLoginPasswordComponent(modifyLoginPasswordModule, appComponent);
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider without storing the result.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null from AppComponent into a NullPointerException with this message at the
      // moment the model is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson bridge: each get() calls AppComponent.gson() again.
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
   * Application bridge, shared by the model factory and the presenter factory.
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
   * Error-handler bridge, consumed only by the presenter factory.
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
   * Image-loader bridge, likewise read only by the presenter factory.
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
   * App-manager bridge. A null result surfaces at get() time, not during build().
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
