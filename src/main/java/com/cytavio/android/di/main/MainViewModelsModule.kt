/*
 * Adds MainActivityViewModel and HomeViewModel to Dagger's multibound ViewModel map, each under
 * its own class key. A single factory injected with that map can then create either one.
 */
package com.cytavio.android.di.main

import androidx.lifecycle.ViewModel
import com.cytavio.android.di.ViewModelKey
import com.cytavio.android.ui.home.HomeViewModel
import com.cytavio.android.ui.main.MainActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MainViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    abstract fun bindMainActivityViewModel(viewModel: MainActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

}
