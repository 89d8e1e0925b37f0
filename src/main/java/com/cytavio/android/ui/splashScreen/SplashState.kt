/*
 * Sealed set of splash states; MainActivity triggers navigation.
 */
package com.cytavio.android.ui.splashScreen

sealed class SplashState {
    class MainActivity : SplashState()
}
