/*
 * Network helpers: one decodes a Retrofit HTTP error body into a typed object with Gson, the other
 * reports whether the active network uses cellular, Wi-Fi or Ethernet transport. The reified T
 * lets the inline function pass T::class.java without a Class argument.
 */
package app.renrario.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.apollographql.apollo.json.JsonDataException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import retrofit2.HttpException

inline fun <reified T : Any> HttpException.parseErrJsonResponse(): T? {
    // OkHttp's errorBody string can be read only once. The result is null when there is no
    // response or body, or when parsing throws JsonDataException or JsonSyntaxException.
    return response()?.errorBody()?.string()?.let {
        try {
            // return@let hands the parsed object out of the let block; an empty body makes Gson
            // return null.
            return@let Gson().fromJson(it, T::class.java)
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
}

fun isOnline(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, activeNetwork is null, the capabilities are null, and the function
    // returns false.
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    if (capabilities != null) {
        // Only these three transports count; any other transport, such as a VPN alone, returns
        // false.
        when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                return true
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                return true
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                return true
            }
        }
    }
    return false
}
