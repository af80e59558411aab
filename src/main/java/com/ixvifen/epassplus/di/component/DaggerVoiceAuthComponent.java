/*
 * Supplies VoiceAuthActivity with two objects, its presenter and an RxPermissions instance,
 * assembled from an AppComponent and a VoiceAuthModule. The Builder gathers both inputs, and
 * build() validates them before the private constructor calls initialize. The memoized View
 * provider feeds both the presenter factory and the RxPermissions factory, so within one component
 * the two receive the same View object. Injection fetches the presenter first and RxPermissions
 * second; each is created on first request and reused afterwards by the same component.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.VoiceAuthModule;
import com.ixvifen.epassplus.di.module.VoiceAuthModule_ProvideVoiceAuthModelFactory;
import com.ixvifen.epassplus.di.module.VoiceAuthModule_ProvideVoiceAuthViewFactory;
import com.ixvifen.epassplus.di.module.VoiceAuthModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.VoiceAuthContract;
import com.ixvifen.epassplus.mvp.model.VoiceAuthModel;
import com.ixvifen.epassplus.mvp.model.VoiceAuthModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.VoiceAuthPresenter;
import com.ixvifen.epassplus.mvp.presenter.VoiceAuthPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.VoiceAuthActivity;
import com.ixvifen.epassplus.mvp.ui.activity.VoiceAuthActivity_MembersInjector;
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
 * VoiceAuthComponent over VoiceAuthModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerVoiceAuthComponent implements VoiceAuthComponent {
  /**
   * Unmemoized delegate that goes back to AppComponent on each get; consumed only by the model
   * factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete VoiceAuthModel, memoized, and read only through provideVoiceAuthModelProvider, where
   * the module exposes it as the contract's Model.
   */
  private Provider<VoiceAuthModel> voiceAuthModelProvider;

  private Provider<VoiceAuthContract.Model> provideVoiceAuthModelProvider;

  /**
   * One memoized View read by two consumers: the presenter factory and
   * provideRxPermissions$epass_releaseProvider.
   */
  private Provider<VoiceAuthContract.View> provideVoiceAuthViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so repeated injections through this component all receive one presenter.
   */
  private Provider<VoiceAuthPresenter> voiceAuthPresenterProvider;

  /**
   * Depends only on the module and the View provider; no AppComponent value reaches it.
   */
  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Private; only Builder.build() calls it, after both arguments have passed their checks.
   */
  private DaggerVoiceAuthComponent(VoiceAuthModule voiceAuthModuleParam, AppComponent appComponentParam) {
    initialize(voiceAuthModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields as they are at that moment, so the order of
   * assignments matters. RxPermissions is assigned last but needs only
   * provideVoiceAuthViewProvider. Moving its line above the View's would pass null. No instance
   * exists yet when this returns.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final VoiceAuthModule voiceAuthModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.voiceAuthModelProvider = DoubleCheck.provider(VoiceAuthModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideVoiceAuthModelProvider = DoubleCheck.provider(VoiceAuthModule_ProvideVoiceAuthModelFactory.create(voiceAuthModuleParam, voiceAuthModelProvider));
    this.provideVoiceAuthViewProvider = DoubleCheck.provider(VoiceAuthModule_ProvideVoiceAuthViewFactory.create(voiceAuthModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.voiceAuthPresenterProvider = DoubleCheck.provider(VoiceAuthPresenter_Factory.create(provideVoiceAuthModelProvider, provideVoiceAuthViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(VoiceAuthModule_ProvideRxPermissions$epass_releaseFactory.create(voiceAuthModuleParam, provideVoiceAuthViewProvider));
  }

  /**
   * Implements the VoiceAuthComponent method by delegating to the helper below.
   */
  @Override
  public void inject(VoiceAuthActivity activity) {
    injectVoiceAuthActivity(activity);
  }

  /**
   * The presenter is fetched and stored before RxPermissions. On a first injection the presenter's
   * get creates the View, and the RxPermissions get then reuses that View instead of building
   * another. The activity argument is returned unchanged.
   */
  private VoiceAuthActivity injectVoiceAuthActivity(VoiceAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, voiceAuthPresenterProvider.get());
    VoiceAuthActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  /**
   * Both setters are required. Each throws NullPointerException on null, and a second call
   * overwrites the first.
   */
  public static final class Builder {
    private VoiceAuthModule voiceAuthModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder voiceAuthModule(VoiceAuthModule voiceAuthModule) {
      this.voiceAuthModule = Preconditions.checkNotNull(voiceAuthModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * An unset input makes checkBuilderRequirement throw IllegalStateException naming its class.
     * Every successful call yields a component with its own presenter, View and RxPermissions.
     */
    public VoiceAuthComponent build() {
      Preconditions.checkBuilderRequirement(voiceAuthModule, VoiceAuthModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVoiceAuthComponent(voiceAuthModule, appComponent);
    }
  }

  /**
   * Wraps an AppComponent accessor as a Provider. get calls the accessor each time and throws
   * NullPointerException with the message shown if it returns null.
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
   * Gson wrapper, handed only to the model factory.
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
   * Application wrapper, handed to both the model factory and the presenter factory.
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
   * Error-handler wrapper, handed only to the presenter factory.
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
   * Image-loader wrapper, handed only to the presenter factory.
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
   * App-manager wrapper, the presenter factory's last argument.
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
