package com.cytavio.android.utils

/**
 * A value on its way from a network call: loading, then the data on success or a message on
 * error. Covariant, so an error without data (Resource<Nothing>) is a Resource of any type.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        /**
         * Loading may carry data as well; its message is always null.
         */
        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
