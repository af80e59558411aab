/*
 * Returns UserInfoModule's UserInfoContract.View through Dagger's Factory interface, with a null
 * check that turns a null into a NullPointerException.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserInfoViewFactory
    implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserInfoViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    // Each call reaches the module again; any reuse of one view depends on the module.
    return Preconditions.checkNotNull(
        module.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModule_ProvideUserInfoViewFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideUserInfoViewFactory(module);
  }

  /**
   * Static equivalent for a module in hand, with the same check and the same message.
   */
  public static UserInfoContract.View provideUserInfoView(UserInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
