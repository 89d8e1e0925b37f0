/*
 * Dagger scope marker, giving MainScope bindings one instance per component annotated with it.
 */
package com.cytavio.android.di.main

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScope
