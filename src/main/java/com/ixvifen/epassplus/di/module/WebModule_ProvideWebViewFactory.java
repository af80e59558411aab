/*
 * Dagger Factory for the WebContract.View that WebModule returns, rejecting null with a
 * NullPointerException. DaggerWebComponent wraps it in DoubleCheck, so there the module is asked
 * at most once per component.
 */
package com.ixvifen.epassplus.di.module;

import com.ixvifen.epassplus.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WebContract.View from the module alone. The module is called again on every get().
 */
public final class WebModule_ProvideWebViewFactory implements Factory<WebContract.View> {
  private final WebModule module;

  public WebModule_ProvideWebViewFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public WebContract.View get() {
    return provideWebView(module);
  }

  public static WebModule_ProvideWebViewFactory create(WebModule module) {
    return new WebModule_ProvideWebViewFactory(module);
  }

  /**
   * Static helper that both get() and any direct caller go through, so the null check is applied
   * in one place.
   */
  public static WebContract.View provideWebView(WebModule instance) {
    return Preconditions.checkNotNull(instance.provideWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
