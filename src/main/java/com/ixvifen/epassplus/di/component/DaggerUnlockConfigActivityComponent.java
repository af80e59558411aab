/*
 * Supplies the unlock configuration activity with its presenter and RxPermissions. Builder
 * requires an UnlockConfigActivityModule and an AppComponent, and build() hands them to the
 * constructor, which only links providers. Objects taken from AppComponent are re-fetched on every
 * request. The model, module model, view, presenter and RxPermissions are memoized, so the first
 * get() creates each one and later calls reuse it. inject() reads the presenter, then
 * RxPermissions, and stores both into the activity. Because both factories draw on one memoized
 * View provider, the presenter and RxPermissions share a View object.
 */
package com.ixvifen.epassplus.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvifen.epassplus.di.module.UnlockConfigActivityModule;
import com.ixvifen.epassplus.di.module.UnlockConfigActivityModule_ProvideUnlockConfigActivityModelFactory;
import com.ixvifen.epassplus.di.module.UnlockConfigActivityModule_ProvideUnlockConfigActivityViewFactory;
import com.ixvifen.epassplus.di.module.UnlockConfigActivityModule_ProvideRxPermissions$epass_releaseFactory;
import com.ixvifen.epassplus.mvp.contract.UnlockConfigActivityContract;
import com.ixvifen.epassplus.mvp.model.UnlockConfigActivityModel;
import com.ixvifen.epassplus.mvp.model.UnlockConfigActivityModel_Factory;
import com.ixvifen.epassplus.mvp.presenter.UnlockConfigActivityPresenter;
import com.ixvifen.epassplus.mvp.presenter.UnlockConfigActivityPresenter_Factory;
import com.ixvifen.epassplus.mvp.ui.activity.UnlockConfigActivity;
import com.ixvifen.epassplus.mvp.ui.activity.UnlockConfigActivity_MembersInjector;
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
 * UnlockConfigActivityComponent over UnlockConfigActivityModule and AppComponent: the activity-scoped bindings (Model, View,
 * Presenter, RxPermissions) are each built once per component.
 */
public final class DaggerUnlockConfigActivityComponent implements UnlockConfigActivityComponent {
  /**
   * No AppComponent bridge caches anything; every get() asks AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Shared by the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized separately from the contract binding, so the module's provide method sees exactly one
   * model instance and runs at most once.
   */
  private Provider<UnlockConfigActivityModel> unlockConfigActivityModelProvider;

  private Provider<UnlockConfigActivityContract.Model> provideUnlockConfigActivityModelProvider;

  /**
   * One View object, read by the presenter factory and by the RxPermissions factory.
   */
  private Provider<UnlockConfigActivityContract.View> provideUnlockConfigActivityViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<UnlockConfigActivityPresenter> unlockConfigActivityPresenterProvider;

  private Provider<RxPermissions> provideRxPermissions$epass_releaseProvider;

  /**
   * Private, so construction always goes through Builder.build() with both arguments already
   * checked.
   */
  private DaggerUnlockConfigActivityComponent(UnlockConfigActivityModule unlockConfigActivityModuleParam, AppComponent appComponentParam) {
    initialize(unlockConfigActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UnlockConfigActivityModule unlockConfigActivityModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Wrapped in DoubleCheck: the first get() builds the model from the repository manager, Gson
    // and application, and every later get() on this component returns it. Locking covers a
    // concurrent first call.
    this.unlockConfigActivityModelProvider = DoubleCheck.provider(UnlockConfigActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUnlockConfigActivityModelProvider = DoubleCheck.provider(UnlockConfigActivityModule_ProvideUnlockConfigActivityModelFactory.create(unlockConfigActivityModuleParam, unlockConfigActivityModelProvider));
    this.provideUnlockConfigActivityViewProvider = DoubleCheck.provider(UnlockConfigActivityModule_ProvideUnlockConfigActivityViewFactory.create(unlockConfigActivityModuleParam));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Arguments are matched by position to UnlockConfigActivityPresenter_Factory.create: model,
    // view, error handler, application, image loader, app manager.
    this.unlockConfigActivityPresenterProvider = DoubleCheck.provider(UnlockConfigActivityPresenter_Factory.create(provideUnlockConfigActivityModelProvider, provideUnlockConfigActivityViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Fed the same memoized View provider as the presenter, so the permissions object is created
    // against the presenter's View.
    this.provideRxPermissions$epass_releaseProvider = DoubleCheck.provider(UnlockConfigActivityModule_ProvideRxPermissions$epass_releaseFactory.create(unlockConfigActivityModuleParam, provideUnlockConfigActivityViewProvider));
  }

  @Override
  public void inject(UnlockConfigActivity activity) {
    injectUnlockConfigActivity(activity);
  }

  private UnlockConfigActivity injectUnlockConfigActivity(UnlockConfigActivity instance) {
    // This first get() builds the model, view and presenter chain, and the RxPermissions get() on
    // the next line reuses that View. Injecting another activity through the same component yields
    // the same presenter and RxPermissions.
    BaseActivity_MembersInjector.injectMPresenter(instance, unlockConfigActivityPresenterProvider.get());
    UnlockConfigActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissions$epass_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private UnlockConfigActivityModule unlockConfigActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder unlockConfigActivityModule(UnlockConfigActivityModule unlockConfigActivityModule) {
      // Null fails immediately with NullPointerException. Calling the setter again replaces the
      // earlier module.
      this.unlockConfigActivityModule = Preconditions.checkNotNull(unlockConfigActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UnlockConfigActivityComponent build() {
      // Throws IllegalStateException naming the missing class if a setter was skipped. The module
      // is checked before AppComponent.
      Preconditions.checkBuilderRequirement(unlockConfigActivityModule, UnlockConfigActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUnlockConfigActivityComponent(unlockConfigActivityModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls AppComponent on every get() and throws NullPointerException with this message on
      // null, so a missing repository manager appears when the model is first created.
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
      // Gson is read only by the model factory.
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
      // Consumed only by the presenter factory, so a null here fails on the first inject().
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
      // returns its non-null value without caching it.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
