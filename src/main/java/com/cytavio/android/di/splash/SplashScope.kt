package com.cytavio.android.di.splash

import javax.inject.Scope

/**
 * Bindings annotated with this live as long as the splash component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SplashScope
