/*
 * Builds the offline key fragment's presenter and its RxPermissions from an AppComponent and a
 * KeyModule. AppComponent provides the shared infrastructure objects; the module provides the
 * contract View, the contract Model built on KeyModel, and RxPermissions. The RxPermissions
 * factory takes the cached View provider, so it works from the same View object the presenter
 * receives. Builder must get both inputs before build(); inject() then hands the presenter and
 * RxPermissions to the fragment.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.KeyModule;
import com.ixvifen.epassplus.di.module.KeyModule_ProvideKeyModelFactory;
import com.ixvifen.epassplus.di.module.KeyModule_ProvideKeyViewFactory;
import com.ixvifen.epassplus.di.module.KeyModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.KeyContract;
import com.ixvifen.epassplus.mvp.model.KeyModel;
import com.ixvifen.epassplus.mvp.model.KeyModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.KeyPresenter;
import com.ixvifen.epassplus.mvp.presenter.KeyPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.fragment.OfflineKeyFragment;
import com.ixvifen.epassplus.mvp.ui.fragment.OfflineKeyFragment_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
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
 * KeyComponent over KeyModule and AppComponent: the fragment-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerKeyComponent implements KeyComponent {
  /**
   * Uncached pass-through to AppComponent; only the KeyModel factory consumes it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Used by both the model and the presenter factories, each reading the Application from
   * AppComponent when they construct.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached KeyModel feeding the module's Model binding, so one model instance backs the presenter
   * per component.
   */
  private Provider<KeyModel> keyModelProvider;

  private Provider<KeyContract.Model> provideKeyModelProvider;

  /**
   * Shared by the presenter factory and the RxPermissions factory; caching it guarantees both get
   * the identical View object.
   */
  private Provider<KeyContract.View> provideKeyViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Its first get() creates the model chain and the view; subsequent reads return that same
   * presenter.
   */
  private Provider<KeyPresenter> keyPresenterProvider;

  /**
   * Cached, so repeated injections through one component receive the same RxPermissions object.
   */
  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Reachable only from Builder.build(), after both inputs have been checked.
   */
  private DaggerKeyComponent(KeyModule keyModuleParam, AppComponent appComponentParam) {
    initialize(keyModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() call captures the provider fields as they are at that moment, so every
   * dependency is assigned above the line that passes it. Reordering could hand a factory a null
   * provider. Objects themselves are built lazily on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final KeyModule keyModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Wrapping in DoubleCheck turns the factory into a once-only constructor: the first get()
    // builds KeyModel and every later get() returns it.
    this.keyModelProvider = DoubleCheck.provider(KeyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideKeyModelProvider = DoubleCheck.provider(KeyModule_ProvideKeyModelFactory.create(keyModuleParam, keyModelProvider));
    this.provideKeyViewProvider = DoubleCheck.provider(KeyModule_ProvideKeyViewFactory.create(keyModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.keyPresenterProvider = DoubleCheck.provider(KeyPresenter_Factory.create(provideKeyModelProvider, provideKeyViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Assigned last because nothing else in the graph depends on it. It reads the View through the
    // cached view provider rather than building a new view.
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(KeyModule_ProvideRxPermissions$epass_releaseFactory.create(keyModuleParam, provideKeyViewProvider));
  }

  @Override
  public void inject(OfflineKeyFragment fragment) {
    injectOfflineKeyFragment(fragment);
  }

  /**
   * Presenter goes first. Its get() already creates the cached View, which the RxPermissions
   * provider then reuses, so both members refer to one View.
   */
  private OfflineKeyFragment injectOfflineKeyFragment(OfflineKeyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, keyPresenterProvider.get());
    OfflineKeyFragment_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. Null passed to a setter fails immediately; a setter never
   * called fails in build().
   */
  public static final class Builder {
    private KeyModule keyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder keyModule(KeyModule keyModule) {
      this.keyModule = Preconditions.checkNotNull(keyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming whichever of KeyModule or AppComponent is missing; on
     * success, each call returns a new component with fresh caches.
     */
    public KeyComponent build() {
      Preconditions.checkBuilderRequirement(keyModule, KeyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerKeyComponent(keyModule, appComponent);
    }
  }

  /**
   * Wraps an AppComponent accessor as a Provider and converts a null result into a
   * NullPointerException with the given message.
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
   * Fetched anew from AppComponent each time; only the presenter factory reads it, so in practice
   * it is read when the presenter is first built.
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
