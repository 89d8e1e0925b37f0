package com.cytavio.android.di.splash

import androidx.lifecycle.ViewModel
import com.cytavio.android.di.ViewModelKey
import com.cytavio.android.ui.splashScreen.SplashScreenViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Adds SplashScreenViewModel to the multibound ViewModel map, keyed by its class.
 */
@Module
abstract class SplashViewModelsModule {

    /**
     * Binds the constructor-injected view model into the map. A second binding with the same class
     * key fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashScreenViewModel::class)
    abstract fun bindSplashScreenViewModel(viewModel: SplashScreenViewModel): ViewModel
}
