package interceptor

import com.galdador.threebody.cache.UserCache
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the token saved at login in the "token" header of every request of the app's service.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("token", UserCache.userToken.orEmpty())
            .build()
        return chain.proceed(request)
    }
}
