package app.renrario.views

import android.content.Context
import android.net.MailTo
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.renrario.extensions.email

private const val FAVICON: String = "favicon.ico"
private const val DIRECTION_UP = 1

/**
 * A custom [WebViewClient] that provides additional handling capabilities for:
 * - Error handling for network and HTTP errors.
 * - Intercepting and handling specific URLs (e.g., `mailto:` links).
 * - Notifying when page loading is finished or errors occur.
 * - Managing lifecycle events (e.g., cleaning up listeners on pause).
 *
 * This client can be customized by setting callbacks like [onReceivedError]
 * and [onPageFinished].
 */
class AdvancedWebViewClient : WebViewClient(), DefaultLifecycleObserver {

    var onReceivedError: (() -> Unit)? = null
    var onPageFinished: (() -> Unit)? = null

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // Favicon failures are ignored, so a missing icon does not count as a page error. A null
        // request or URL also skips the callback, because null is not equal to false.
        if (request?.url?.toString()?.contains(FAVICON) == false) {
            onReceivedError?.invoke()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished?.invoke()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? =
        // ignore favicon requests on WebView's content
        if (request?.url?.lastPathSegment == FAVICON) {
            // An empty response with no encoding or body answers the favicon request here, so it
            // is never fetched from the network.
            WebResourceResponse("image/png", null, null)
        } else {
            super.shouldInterceptRequest(view, request)
        }

    /**
     * Returning true for mailto links stops the WebView from loading them. All other URLs fall
     * through to the default handling.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean =
        handleEmailIfNeeded(request?.url?.toString(), view?.context) ||
            super.shouldOverrideUrlLoading(view, request)

    private fun handleEmailIfNeeded(url: String?, context: Context?) =
        if (url?.startsWith("mailto:") == true) {
            val mailTo = MailTo.parse(url)
            // The link is consumed even when context is null, so in that case nothing opens.
            context?.email(mailTo.to)
            true
        } else {
            false
        }

    /**
     * Callbacks are cleared here and nothing restores them on resume. They stay null until they
     * are assigned again.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        removeListeners()
    }

    private fun removeListeners() {
        onReceivedError = null
        onPageFinished = null
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // TODO check error code?
        if (!request.url.toString().contains(FAVICON)) {
            onReceivedError?.invoke()
        }
    }
}

/**
 * A [WebView] that tells a listener when its content has been scrolled to the end.
 */
class AdvancedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var onScrollReachedEnd: (() -> Unit)? = null

    /**
     * A null listener stops the reports.
     */
    fun setOnScrollReachedEnd(listener: (() -> Unit)?) {
        onScrollReachedEnd = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The end is reached once the content cannot be scrolled any further down.
        if (!canScrollVertically(DIRECTION_UP)) {
            onScrollReachedEnd?.invoke()
        }
    }
}
