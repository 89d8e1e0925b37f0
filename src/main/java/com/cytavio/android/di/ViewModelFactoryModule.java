/*
 * Any request for ViewModelProvider.Factory receives ViewModelProviderFactory; @Binds aliases the
 * type with no provider method body.
 */
package com.cytavio.android.di;

import androidx.lifecycle.ViewModelProvider;

import com.cytavio.android.viewmodels.ViewModelProviderFactory;

import dagger.Binds;

@dagger.Module
public abstract class ViewModelFactoryModule {

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelProviderFactory factory);
}
