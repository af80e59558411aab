/*
 * Assembles the notify-message screen's dependencies and fills the presenter field of
 * NotifyMessageActivity. The Builder requires a NotifyMessageModule and an AppComponent, and
 * initialize chains factories so that the presenter sits on the Model and View, which sit on
 * module state and app-wide services. Model, View and Presenter are each created once on first
 * request and then reused by this component. The six app-wide services are asked of AppComponent
 * whenever a factory runs.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.NotifyMessageModule;
import com.ixvifen.epassplus.di.module.NotifyMessageModule_ProvideNotifyMessageModelFactory;
import com.ixvifen.epassplus.di.module.NotifyMessageModule_ProvideNotifyMessageViewFactory;
import com.ixvifen.epassplus.mvp.contract.NotifyMessageContract;
import com.ixvifen.epassplus.mvp.model.NotifyMessageModel;
import com.ixvifen.epassplus.mvp.model.NotifyMessageModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.NotifyMessagePresenter;
import com.ixvifen.epassplus.mvp.presenter.NotifyMessagePresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.NotifyMessageActivity;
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
 * NotifyMessageComponent over NotifyMessageModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerNotifyMessageComponent implements NotifyMessageComponent {
  /**
   * Reads the repository manager from AppComponent on every get(). Only the model factory uses it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The cached concrete model. The module's model provider is handed whatever this returns, which
   * is one object per component.
   */
  private Provider<NotifyMessageModel> notifyMessageModelProvider;

  private Provider<NotifyMessageContract.Model> provideNotifyMessageModelProvider;

  /**
   * The View comes from the module with no other inputs, and it is cached so the presenter works
   * with a single View.
   */
  private Provider<NotifyMessageContract.View> provideNotifyMessageViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<NotifyMessagePresenter> notifyMessagePresenterProvider;

  /**
   * Only Builder.build() calls this, after checking that both inputs are present.
   */
  private DaggerNotifyMessageComponent(NotifyMessageModule notifyMessageModuleParam, AppComponent appComponentParam) {
    initialize(notifyMessageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in the order their dependents need them. A factory created before its
   * input provider field was set would keep a null reference and fail when first used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NotifyMessageModule notifyMessageModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck returns the first object the model factory builds for every later get(),
    // including calls that race on the first one.
    this.notifyMessageModelProvider = DoubleCheck.provider(NotifyMessageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideNotifyMessageModelProvider = DoubleCheck.provider(NotifyMessageModule_ProvideNotifyMessageModelFactory.create(notifyMessageModuleParam, notifyMessageModelProvider));
    // The view provider has no app-wide inputs, only the module.
    this.provideNotifyMessageViewProvider = DoubleCheck.provider(NotifyMessageModule_ProvideNotifyMessageViewFactory.create(notifyMessageModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The presenter is created lazily on the first get(), which in turn forces creation of the
    // Model and View if they do not yet exist.
    this.notifyMessagePresenterProvider = DoubleCheck.provider(NotifyMessagePresenter_Factory.create(provideNotifyMessageModelProvider, provideNotifyMessageViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NotifyMessageActivity activity) {
    injectNotifyMessageActivity(activity);
  }

  /**
   * Fills only the presenter field. Injecting a second activity through this component gives it
   * the same presenter instance.
   */
  private NotifyMessageActivity injectNotifyMessageActivity(NotifyMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, notifyMessagePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the required module and AppComponent. Null arguments are refused immediately with
   * NullPointerException.
   */
  public static final class Builder {
    private NotifyMessageModule notifyMessageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder notifyMessageModule(NotifyMessageModule notifyMessageModule) {
      this.notifyMessageModule = Preconditions.checkNotNull(notifyMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException, naming the class, when either setter was never called.
     */
    public NotifyMessageComponent build() {
      Preconditions.checkBuilderRequirement(notifyMessageModule, NotifyMessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNotifyMessageComponent(notifyMessageModule, appComponent);
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() in a Provider; nothing is cached.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException with this message before the model factory
      // sees it.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson adapter, queried again on each get().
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
   * RxErrorHandler adapter, used only by the presenter factory.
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
   * ImageLoader adapter, used only by the presenter factory.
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
   * AppManager adapter. A null from AppComponent fails on get(), not during build().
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
