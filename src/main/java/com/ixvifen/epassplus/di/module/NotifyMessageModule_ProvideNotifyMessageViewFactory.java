/*
 * Supplies NotifyMessageContract.View by asking the NotifyMessageModule instance for its view,
 * with no other dependencies. A null return becomes a NullPointerException carrying the message
 * below.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.NotifyMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifyMessageModule_ProvideNotifyMessageViewFactory
    implements Factory<NotifyMessageContract.View> {
  private final NotifyMessageModule module;

  public NotifyMessageModule_ProvideNotifyMessageViewFactory(NotifyMessageModule module) {
    this.module = module;
  }

  @Override
  public NotifyMessageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideNotifyMessageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotifyMessageModule_ProvideNotifyMessageViewFactory create(
      NotifyMessageModule module) {
    return new NotifyMessageModule_ProvideNotifyMessageViewFactory(module);
  }

  /**
   * Static path for callers that hold the module directly; it applies the same null check as
   * get(), so both routes behave alike.
   */
  public static NotifyMessageContract.View provideNotifyMessageView(NotifyMessageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotifyMessageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
