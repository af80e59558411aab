/*
 * Produces the presenter injected into VoiceConfigActivity by combining AppComponent services with
 * the Model and View that a VoiceConfigModule provides. builder() takes both inputs, build()
 * refuses to proceed if either is missing, and initialize wires providers from the leaves up to
 * the presenter. The first inject call creates the concrete model, the contract Model, the View
 * and the presenter. Later inject calls on the same component get those instances back rather than
 * new ones.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.VoiceConfigModule;
import com.ixvifen.epassplus.di.module.VoiceConfigModule_ProvideVoiceConfigModelFactory;
import com.ixvifen.epassplus.di.module.VoiceConfigModule_ProvideVoiceConfigViewFactory;
import com.ixvifen.epassplus.mvp.contract.VoiceConfigContract;
import com.ixvifen.epassplus.mvp.model.VoiceConfigModel;
import com.ixvifen.epassplus.mvp.model.VoiceConfigModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.VoiceConfigPresenter;
import com.ixvifen.epassplus.mvp.presenter.VoiceConfigPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.VoiceConfigActivity;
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
 * VoiceConfigComponent over VoiceConfigModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter) are each built once per component.
 */
public final class DaggerVoiceConfigComponent implements VoiceConfigComponent {
  /**
   * Delegate that queries AppComponent on every get; only the model factory reads it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete VoiceConfigModel, memoized and passed only to the module's Model method via
   * provideVoiceConfigModelProvider.
   */
  private Provider<VoiceConfigModel> voiceConfigModelProvider;

  private Provider<VoiceConfigContract.Model> provideVoiceConfigModelProvider;

  /**
   * Takes no provider input, only the module object itself.
   */
  private Provider<VoiceConfigContract.View> provideVoiceConfigViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The one provider inject uses; because it is memoized, the presenter lives as long as this
   * component.
   */
  private Provider<VoiceConfigPresenter> voiceConfigPresenterProvider;

  /**
   * Only Builder.build() calls this, so both parameters are already known to be non-null.
   */
  private DaggerVoiceConfigComponent(VoiceConfigModule voiceConfigModuleParam, AppComponent appComponentParam) {
    initialize(voiceConfigModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every create call receives provider fields by value at the moment it runs, so each input must
   * be assigned before the line that consumes it, or null is captured. DoubleCheck.provider defers
   * construction, so this method only links wrappers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final VoiceConfigModule voiceConfigModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.voiceConfigModelProvider = DoubleCheck.provider(VoiceConfigModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideVoiceConfigModelProvider = DoubleCheck.provider(VoiceConfigModule_ProvideVoiceConfigModelFactory.create(voiceConfigModuleParam, voiceConfigModelProvider));
    this.provideVoiceConfigViewProvider = DoubleCheck.provider(VoiceConfigModule_ProvideVoiceConfigViewFactory.create(voiceConfigModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.voiceConfigPresenterProvider = DoubleCheck.provider(VoiceConfigPresenter_Factory.create(provideVoiceConfigModelProvider, provideVoiceConfigViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Implements the VoiceConfigComponent method by forwarding to the helper below.
   */
  @Override
  public void inject(VoiceConfigActivity activity) {
    injectVoiceConfigActivity(activity);
  }

  /**
   * The first get here builds the presenter along with its Model and View. injectMPresenter stores
   * the presenter in the activity, which is returned unchanged.
   */
  private VoiceConfigActivity injectVoiceConfigActivity(VoiceConfigActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, voiceConfigPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(); the setters throw NullPointerException on null
   * immediately.
   */
  public static final class Builder {
    private VoiceConfigModule voiceConfigModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder voiceConfigModule(VoiceConfigModule voiceConfigModule) {
      this.voiceConfigModule = Preconditions.checkNotNull(voiceConfigModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if a setter was never called. Each call creates a new
     * component, and memoized objects are not shared between components.
     */
    public VoiceConfigComponent build() {
      Preconditions.checkBuilderRequirement(voiceConfigModule, VoiceConfigModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVoiceConfigComponent(voiceConfigModule, appComponent);
    }
  }

  /**
   * Presents an AppComponent accessor as a Provider for the factories. get calls the accessor anew
   * each time and converts a null into NullPointerException with the message shown.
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
   * Gson adapter, used only by the model factory.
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
   * Application adapter, used by both the model factory and the presenter factory.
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
   * Error-handler adapter, used only by the presenter factory.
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
   * Image-loader adapter, used only by the presenter factory.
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
   * App-manager adapter, supplying the presenter factory's final argument.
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
