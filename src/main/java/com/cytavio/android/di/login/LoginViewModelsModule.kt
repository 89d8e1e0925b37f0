/*
 * Adds LoginViewModel to Dagger's multibound ViewModel map, keyed by its class through
 * ViewModelKey, so a factory injected with that map can build it.
 */
package com.cytavio.android.di.login

import androidx.lifecycle.ViewModel
import com.cytavio.android.di.ViewModelKey
import com.cytavio.android.ui.authentification.LoginViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LoginViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel
}
