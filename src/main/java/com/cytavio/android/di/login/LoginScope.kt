/*
 * Dagger scope marker, giving LoginScope bindings one instance per component annotated with it.
 */
package com.cytavio.android.di.login

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginScope
