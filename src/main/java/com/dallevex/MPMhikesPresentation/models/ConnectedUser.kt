package com.dallevex.MPMhikesPresentation.models

/**
 * The signed-in user kept by SharedPrefUtils (as JSON): the account id and its access token.
 */
data class ConnectedUser(val userId: Int?, val userToken: String?)
