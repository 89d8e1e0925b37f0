/*
 * Dagger scope marker, giving LostPasswordScope bindings one instance per component annotated with
 * it.
 */
package com.cytavio.android.di.lostpassword

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LostPasswordScope
