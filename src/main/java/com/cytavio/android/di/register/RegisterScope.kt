/*
 * Dagger scope marker, giving RegisterScope bindings one instance per component annotated with it.
 */
package com.cytavio.android.di.register

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterScope
