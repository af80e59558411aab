/*
 * Supplies the safe-info configuration activity with its presenter and RxPermissions. Builder
 * requires a SafeInfoConfigModule and an AppComponent, and the constructor links providers through
 * initialize() without building anything. App-wide objects pass through from AppComponent on every
 * request. The model, module model, view, presenter and RxPermissions are memoized, so each is
 * created on its first get() and reused after that. inject() reads the presenter and then
 * RxPermissions, and stores them into the activity's fields. The presenter and RxPermissions share
 * one View object because both are wired to the same memoized View provider.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.SafeInfoConfigModule;
import com.ixvifen.epassplus.di.module.SafeInfoConfigModule_ProvideSafeInfoConfigModelFactory;
import com.ixvifen.epassplus.di.module.SafeInfoConfigModule_ProvideSafeInfoConfigViewFactory;
import com.ixvifen.epassplus.di.module.SafeInfoConfigModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.SafeInfoConfigContract;
import com.ixvifen.epassplus.mvp.model.SafeInfoConfigModel;
import com.ixvifen.epassplus.mvp.model.SafeInfoConfigModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.SafeInfoConfigPresenter;
import com.ixvifen.epassplus.mvp.presenter.SafeInfoConfigPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.SafeInfoConfigActivity;
import com.ixvifen.epassplus.mvp.ui.activity.SafeInfoConfigActivity_MembersInjector;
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
 * SafeInfoConfigComponent over SafeInfoConfigModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerSafeInfoConfigComponent implements SafeInfoConfigComponent {
  /**
   * No caching on the AppComponent bridges: each get() calls AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete model is memoized separately from the contract-typed binding. The module's
   * provide method therefore always receives this one instance and itself runs at most once.
   */
  private Provider<SafeInfoConfigModel> safeInfoConfigModelProvider;

  private Provider<SafeInfoConfigContract.Model> provideSafeInfoConfigModelProvider;

  /**
   * A single View instance shared between the presenter and the RxPermissions factory.
   */
  private Provider<SafeInfoConfigContract.View> provideSafeInfoConfigViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SafeInfoConfigPresenter> safeInfoConfigPresenterProvider;

  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Reachable only through Builder.build(), which guarantees that neither argument is null.
   */
  private DaggerSafeInfoConfigComponent(SafeInfoConfigModule safeInfoConfigModuleParam, AppComponent appComponentParam) {
    initialize(safeInfoConfigModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SafeInfoConfigModule safeInfoConfigModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The factory is wrapped by DoubleCheck: the first get() constructs the model from the
    // repository manager, Gson and application, and later calls return that object.
    this.safeInfoConfigModelProvider = DoubleCheck.provider(SafeInfoConfigModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSafeInfoConfigModelProvider = DoubleCheck.provider(SafeInfoConfigModule_ProvideSafeInfoConfigModelFactory.create(safeInfoConfigModuleParam, safeInfoConfigModelProvider));
    this.provideSafeInfoConfigViewProvider = DoubleCheck.provider(SafeInfoConfigModule_ProvideSafeInfoConfigViewFactory.create(safeInfoConfigModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The order differs from the online-key presenter. This factory takes model, view, error
    // handler, application, image loader, app manager, and the arguments bind by position.
    this.safeInfoConfigPresenterProvider = DoubleCheck.provider(SafeInfoConfigPresenter_Factory.create(provideSafeInfoConfigModelProvider, provideSafeInfoConfigViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Uses the same memoized View provider as the presenter, so the permissions object is created
    // against the presenter's View.
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(SafeInfoConfigModule_ProvideRxPermissions$epass_releaseFactory.create(safeInfoConfigModuleParam, provideSafeInfoConfigViewProvider));
  }

  @Override
  public void inject(SafeInfoConfigActivity activity) {
    injectSafeInfoConfigActivity(activity);
  }

  private SafeInfoConfigActivity injectSafeInfoConfigActivity(SafeInfoConfigActivity instance) {
    // The presenter is fetched first, and that first get() builds the model and View chain.
    // RxPermissions then reuses the memoized View. Injecting another activity through this
    // component gives it these same two objects.
    BaseActivity_MembersInjector.injectMPresenter(instance, safeInfoConfigPresenterProvider.get());
    SafeInfoConfigActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private SafeInfoConfigModule safeInfoConfigModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder safeInfoConfigModule(SafeInfoConfigModule safeInfoConfigModule) {
      // Null is rejected here with NullPointerException. A repeated call overwrites the stored
      // module.
      this.safeInfoConfigModule = Preconditions.checkNotNull(safeInfoConfigModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SafeInfoConfigComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was skipped. The
      // module is checked first.
      Preconditions.checkBuilderRequirement(safeInfoConfigModule, SafeInfoConfigModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSafeInfoConfigComponent(safeInfoConfigModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message whenever AppComponent returns null. The
      // check runs on each get(), because nothing is cached.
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
      // Gson is read only by the model factory, so a null here appears when the model is first
      // built.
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
      // Consumed only by the presenter factory.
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
      // Like each bridge here, this holds the AppComponent from construction and returns whatever
      // it gives, provided the value is non-null.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
