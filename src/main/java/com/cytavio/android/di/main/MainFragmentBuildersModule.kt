/*
 * Has dagger.android generate an AndroidInjector subcomponent for HomeFragment, so the fragment
 * can be injected from the enclosing component.
 */
package com.cytavio.android.di.main

import com.cytavio.android.ui.home.HomeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

}
