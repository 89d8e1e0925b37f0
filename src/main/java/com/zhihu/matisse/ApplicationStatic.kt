/*
 * Holds shared constants: the production API base URL, the fully qualified names of two
 * concurrency exceptions, and the user photo upload path.
 */
package com.zhihu.matisse

class ApplicationStatic {
    companion object {
        val SERVER_PROD = "https://backend.example/api/"
        val TIMEOUT = "java.util.concurrent.TimeoutException"
        val CANCELLATION = "java.util.concurrent.CancellationException";
        val USER_UPLOAD = "/user/photo";
    }
}
