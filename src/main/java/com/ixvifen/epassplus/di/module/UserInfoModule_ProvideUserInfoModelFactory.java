/*
 * Binds UserInfoContract.Model: get() obtains a UserInfoModel from modelProvider and returns what
 * the module's provideUserInfoModel returns for it. If that value is null, it fails with a
 * NullPointerException.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.UserInfoContract;
import com.ixvifen.epassplus.mvp.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoModelFactory
    implements Factory<UserInfoContract.Model> {
  private final UserInfoModule module;

  /**
   * Consulted once per get() call and never at construction, so building this factory does not
   * build the model.
   */
  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModule_ProvideUserInfoModelFactory(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModule_ProvideUserInfoModelFactory create(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    return new UserInfoModule_ProvideUserInfoModelFactory(module, modelProvider);
  }

  /**
   * Direct form for a model that is ready; it keeps the non-null rule of get().
   */
  public static UserInfoContract.Model provideUserInfoModel(
      UserInfoModule instance, UserInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideUserInfoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
