/*
 * Dagger factory for SplashScreenViewModel. create() returns one shared factory, while get() and
 * newInstance() each build a fresh view model that needs no dependencies.
 */
package com.cytavio.android.ui.splashScreen;

import dagger.internal.Factory;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private static final SplashScreenViewModel_Factory INSTANCE = new SplashScreenViewModel_Factory();

  @Override
  public SplashScreenViewModel get() {
    return new SplashScreenViewModel();
  }

  public static SplashScreenViewModel_Factory create() {
    return INSTANCE;
  }

  public static SplashScreenViewModel newInstance() {
    return new SplashScreenViewModel();
  }
}
