/*
 * Adds RegisterViewModel to Dagger's multibound ViewModel map under its class key from
 * ViewModelKey, so a factory injected with that map can create it on request.
 */
package com.cytavio.android.di.lostpassword

import androidx.lifecycle.ViewModel
import com.cytavio.android.di.ViewModelKey
import com.cytavio.android.ui.register.RegisterViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class RegisterViewModelsModule {


    @Binds
    @IntoMap
    @ViewModelKey(RegisterViewModel::class)
    abstract fun bindRegisterViewModel(viewModel: RegisterViewModel): ViewModel
}
