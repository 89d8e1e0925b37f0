/*
 * Adds LostPasswordViewModel to Dagger's multibound ViewModel map under its class key from
 * ViewModelKey. @Binds only aliases the injected instance and adds no creation code.
 */
package com.cytavio.android.di.lostpassword

import androidx.lifecycle.ViewModel
import com.cytavio.android.di.ViewModelKey
import com.cytavio.android.ui.lostpassword.LostPasswordViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LostPasswordViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(LostPasswordViewModel::class)
    abstract fun bindLostPasswordViewModel(viewModel: LostPasswordViewModel): ViewModel
}
