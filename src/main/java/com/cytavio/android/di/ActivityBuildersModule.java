/*
 * Declares, for each of five activities, an abstract method whose @ContributesAndroidInjector
 * annotation has Dagger create a subcomponent that injects that activity, built from the listed
 * modules and tied to the given scope annotation. AppComponent includes this module, so each
 * activity's injector factory lands in one map keyed by activity class, the same shape the
 * ActivityBuildersModule_Contribute classes in this package spell out.
 */
package com.cytavio.android.di;

import com.cytavio.android.di.login.LoginModule;
import com.cytavio.android.di.login.LoginScope;
import com.cytavio.android.di.login.LoginViewModelsModule;
import com.cytavio.android.di.lostpassword.LostPasswordModule;
import com.cytavio.android.di.lostpassword.LostPasswordScope;
import com.cytavio.android.di.lostpassword.LostPasswordViewModelsModule;
import com.cytavio.android.di.lostpassword.RegisterViewModelsModule;
import com.cytavio.android.di.main.MainFragmentBuildersModule;
import com.cytavio.android.di.main.MainScope;
import com.cytavio.android.di.main.MainViewModelsModule;
import com.cytavio.android.di.register.RegisterModule;
import com.cytavio.android.di.register.RegisterScope;
import com.cytavio.android.di.splash.SplashScope;
import com.cytavio.android.di.splash.SplashViewModelsModule;
import com.cytavio.android.ui.authentification.LoginActivity;
import com.cytavio.android.ui.lostpassword.LostPasswordActivity;
import com.cytavio.android.ui.main.MainActivity;
import com.cytavio.android.ui.register.RegisterActivity;
import com.cytavio.android.ui.splashScreen.SplashScreen;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityBuildersModule {

    @LoginScope
    @ContributesAndroidInjector(
            modules = {LoginViewModelsModule.class, LoginModule.class}
    )
    abstract LoginActivity contributeLoginActivity();

    @LostPasswordScope
    @ContributesAndroidInjector(
            modules = {LostPasswordViewModelsModule.class, LostPasswordModule.class}
    )
    abstract LostPasswordActivity contributeLostPasswordActivity();

    @RegisterScope
    @ContributesAndroidInjector(
            modules = {RegisterViewModelsModule.class, RegisterModule.class}
    )
    abstract RegisterActivity contributeRegisterActivity();

    @MainScope
    @ContributesAndroidInjector(
            modules = {MainViewModelsModule.class, MainFragmentBuildersModule.class}
    )
    abstract MainActivity contributeMainActivity();

    /**
     * Splash gets view model bindings only, with no module of its own.
     */
    @SplashScope
    @ContributesAndroidInjector(
            modules = {SplashViewModelsModule.class}
    )
    abstract SplashScreen contributeSplashScreen();

}
