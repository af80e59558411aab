/*
 * Supplies the online-key fragment with its presenter and RxPermissions. Builder collects an
 * OnlineKeyModule and an AppComponent, and build() passes both to the constructor. initialize()
 * links a graph of providers without creating any objects. In that graph, app-wide objects are
 * fetched from AppComponent on each request, while the model, view, presenter and RxPermissions
 * are memoized. inject() pulls the presenter and RxPermissions from the graph and writes them into
 * the fragment. The View provider feeds both the presenter factory and the RxPermissions factory,
 * so both receive the same View object.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.OnlineKeyModule;
import com.ixvifen.epassplus.di.module.OnlineKeyModule_ProvideOnlineKeyModelFactory;
import com.ixvifen.epassplus.di.module.OnlineKeyModule_ProvideOnlineKeyViewFactory;
import com.ixvifen.epassplus.di.module.OnlineKeyModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.OnlineKeyContract;
import com.ixvifen.epassplus.mvp.model.OnlineKeyModel;
import com.ixvifen.epassplus.mvp.model.OnlineKeyModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.OnlineKeyPresenter;
import com.ixvifen.epassplus.mvp.presenter.OnlineKeyPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.fragment.OnlineKeyFragment;
import com.ixvifen.epassplus.mvp.ui.fragment.OnlineKeyFragment_MembersInjector;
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
 * OnlineKeyComponent over OnlineKeyModule and AppComponent: the fragment-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerOnlineKeyComponent implements OnlineKeyComponent {
  /**
   * The AppComponent-backed providers here keep no cache: every get() asks AppComponent again, so
   * whether callers share an instance depends on AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Read by both the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized concrete model. provideOnlineKeyModelProvider wraps it through the module, so the
   * module's model method runs at most once and receives this same instance.
   */
  private Provider<OnlineKeyModel> onlineKeyModelProvider;

  private Provider<OnlineKeyContract.Model> provideOnlineKeyModelProvider;

  /**
   * One View instance, read by the presenter factory and by the RxPermissions factory.
   */
  private Provider<OnlineKeyContract.View> provideOnlineKeyViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OnlineKeyPresenter> onlineKeyPresenterProvider;

  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Private, so the only way in is builder().build(), which has already checked that both
   * arguments are set.
   */
  private DaggerOnlineKeyComponent(OnlineKeyModule onlineKeyModuleParam, AppComponent appComponentParam) {
    initialize(onlineKeyModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OnlineKeyModule onlineKeyModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck.provider makes the first get() build the model; every later get() on this
    // component returns that object, with locking if two first calls race.
    this.onlineKeyModelProvider = DoubleCheck.provider(OnlineKeyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOnlineKeyModelProvider = DoubleCheck.provider(OnlineKeyModule_ProvideOnlineKeyModelFactory.create(onlineKeyModuleParam, onlineKeyModelProvider));
    this.provideOnlineKeyViewProvider = DoubleCheck.provider(OnlineKeyModule_ProvideOnlineKeyViewFactory.create(onlineKeyModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Arguments are positional and must follow OnlineKeyPresenter_Factory.create's order: model,
    // view, error handler, app manager, application, image loader.
    this.onlineKeyPresenterProvider = DoubleCheck.provider(OnlineKeyPresenter_Factory.create(provideOnlineKeyModelProvider, provideOnlineKeyViewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, imageLoaderProvider));
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(OnlineKeyModule_ProvideRxPermissions$epass_releaseFactory.create(onlineKeyModuleParam, provideOnlineKeyViewProvider));
  }

  @Override
  public void inject(OnlineKeyFragment fragment) {
    injectOnlineKeyFragment(fragment);
  }

  private OnlineKeyFragment injectOnlineKeyFragment(OnlineKeyFragment instance) {
    // The first get() builds the whole chain: repository manager, Gson and application from
    // AppComponent, then the model, the module's model, the view and the presenter. A second
    // fragment injected through the same component receives the same presenter and RxPermissions.
    BaseFragment_MembersInjector.injectMPresenter(instance, onlineKeyPresenterProvider.get());
    OnlineKeyFragment_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private OnlineKeyModule onlineKeyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onlineKeyModule(OnlineKeyModule onlineKeyModule) {
      // Rejects null immediately with NullPointerException instead of waiting for build(). Calling
      // this again replaces the earlier module.
      this.onlineKeyModule = Preconditions.checkNotNull(onlineKeyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OnlineKeyComponent build() {
      // Throws IllegalStateException if a setter was never called; the module is checked before
      // AppComponent.
      Preconditions.checkBuilderRequirement(onlineKeyModule, OnlineKeyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnlineKeyComponent(onlineKeyModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls AppComponent on each get() and throws NullPointerException with this message if it
      // returns null, so a missing repository manager surfaces when the model is first built.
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
      // Same pass-through as above for Gson, which only the model factory reads.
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
      // Reached only through the presenter factory, so a null here fails on the first inject().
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
      // Like every bridge in this class, this holds the AppComponent given at construction and
      // never caches the returned value.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
