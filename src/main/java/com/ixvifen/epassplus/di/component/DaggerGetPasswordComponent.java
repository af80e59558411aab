/*
 * Builds the password-retrieval screen's presenter from two inputs. An AppComponent supplies the
 * repository manager, Gson, Application, error handler, image loader and app manager. A
 * GetPasswordModule supplies the contract View and maps the concrete model onto the contract
 * Model. Builder must receive both inputs before build() creates a component, whose constructor
 * sets up the provider graph once in initialize(). Each inject() call then reads the presenter
 * through that graph, creating objects only on the first read.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.GetPasswordModule;
import com.ixvifen.epassplus.di.module.GetPasswordModule_ProvideGetPasswordModelFactory;
import com.ixvifen.epassplus.di.module.GetPasswordModule_ProvideGetPasswordViewFactory;
import com.ixvifen.epassplus.mvp.contract.GetPasswordContract;
import com.ixvifen.epassplus.mvp.model.GetPasswordModel;
import com.ixvifen.epassplus.mvp.model.GetPasswordModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.GetPasswordPresenter;
import com.ixvifen.epassplus.mvp.presenter.GetPasswordPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.GetPasswordActivity;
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
 * GetPasswordComponent over GetPasswordModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerGetPasswordComponent implements GetPasswordComponent {
  /**
   * Reads through to AppComponent on each get() and keeps nothing itself, so the model factory
   * receives whatever AppComponent currently returns.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Shared by the model factory and the presenter factory, so both take their Application from the
   * same AppComponent accessor.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached concrete model; the contract Model provider below is handed this cached provider, so
   * one GetPasswordModel exists per component.
   */
  private Provider<GetPasswordModel> getPasswordModelProvider;

  private Provider<GetPasswordContract.Model> provideGetPasswordModelProvider;

  /**
   * The View binding needs only the module, and caching it means the presenter always sees one
   * View instance per component.
   */
  private Provider<GetPasswordContract.View> provideGetPasswordViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Top of the graph: its first get() triggers creation of the model chain and the view; later
   * reads return the same presenter.
   */
  private Provider<GetPasswordPresenter> getPasswordPresenterProvider;

  /**
   * Private so that components come only from Builder.build(), which has already rejected missing
   * inputs.
   */
  private DaggerGetPasswordComponent(GetPasswordModule getPasswordModuleParam, AppComponent appComponentParam) {
    initialize(getPasswordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they are at the moment create() is
   * called, so every dependency must be assigned above the line that passes it. Moving a line up
   * would hand a factory a null provider. No app object is instantiated here; construction waits
   * for the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final GetPasswordModule getPasswordModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck makes get() build the model once and return that same instance on every later
    // call, from any thread.
    this.getPasswordModelProvider = DoubleCheck.provider(GetPasswordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideGetPasswordModelProvider = DoubleCheck.provider(GetPasswordModule_ProvideGetPasswordModelFactory.create(getPasswordModuleParam, getPasswordModelProvider));
    this.provideGetPasswordViewProvider = DoubleCheck.provider(GetPasswordModule_ProvideGetPasswordViewFactory.create(getPasswordModuleParam));
    // These adapters are consumed only by the presenter factory on the next lines, so they just
    // need to be assigned before it.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.getPasswordPresenterProvider = DoubleCheck.provider(GetPasswordPresenter_Factory.create(provideGetPasswordModelProvider, provideGetPasswordViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Calling inject twice on one component gives both activities the same presenter, because the
   * presenter provider is cached.
   */
  @Override
  public void inject(GetPasswordActivity activity) {
    injectGetPasswordActivity(activity);
  }

  /**
   * All lazy construction happens inside this get(), so a null from an AppComponent accessor or a
   * failing constructor surfaces here, during injection.
   */
  private GetPasswordActivity injectGetPasswordActivity(GetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; setters throw NullPointerException on null at once, and
   * build() rejects an input that was never set.
   */
  public static final class Builder {
    private GetPasswordModule getPasswordModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder getPasswordModule(GetPasswordModule getPasswordModule) {
      this.getPasswordModule = Preconditions.checkNotNull(getPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type. For example,
     * calling build() after only appComponent(...) fails on GetPasswordModule. Each build() yields
     * a fresh component with its own cached model, view and presenter.
     */
    public GetPasswordComponent build() {
      Preconditions.checkBuilderRequirement(getPasswordModule, GetPasswordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGetPasswordComponent(getPasswordModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider; the null check turns a null return into a
   * NullPointerException carrying the message, instead of passing null into a constructor.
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
   * Same adapter pattern for Gson; the value is fetched from AppComponent on every get(), not
   * stored here.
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
   * Uncached like the other adapters, so the presenter factory reads the current error handler
   * from AppComponent when the presenter is first built.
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
