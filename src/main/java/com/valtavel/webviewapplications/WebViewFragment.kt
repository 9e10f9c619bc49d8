/*
 * Makes a WebView the fragment's whole view and loads the address from Clients. After every
 * finished page it injects a click listener, runs the hide script and the special-text change,
 * then asks the host activity to show an interstitial. Clicks return through ClickBridge, which
 * moves to the main thread before passing the id or class to Clients. The bridge is registered
 * before loadUrl because WebView exposes interfaces to pages loaded after it is added.
 */
package com.valtavel.webviewapplications

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.valtavel.webviewapplications.utils.Clients

class WebViewFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(ClickBridge(), BRIDGE_NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                view.evaluateJavascript(CLICK_SCRIPT, null)
                view.evaluateJavascript(Clients.getCurrentHideComponent(), null)
                Clients.changeSpecialText(view)
                (activity as? MainActivity)?.admobUtility?.show()
            }
        }
        webView.loadUrl(Clients.getUrl())
        return webView
    }

    inner class ClickBridge {
        // Called on the WebView's own thread; Clients starts activities from the main thread
        @JavascriptInterface
        fun onClick(idOrClass: String) {
            // activity is null once the fragment has been detached, so a click reported after that
            // is dropped.
            activity?.runOnUiThread { Clients.clickHandle(this@WebViewFragment, idOrClass) }
        }
    }

    private companion object {
        /**
         * Used both as the JavaScript global name and inside CLICK_SCRIPT; the tests look the
         * bridge up by this same literal, so a rename must change them too.
         */
        const val BRIDGE_NAME = "ClickBridge"

        // Reports the id of each clicked element, or its class attribute where it has no id. The
        // flag keeps a page that finishes loading again from reporting each click twice.
        const val CLICK_SCRIPT = "(function() { " +
                "if (window.clickBridgeAdded) return; " +
                "window.clickBridgeAdded = true; " +
                "document.addEventListener('click', function(e) { " +
                "$BRIDGE_NAME.onClick(e.target.id || e.target.getAttribute('class') || ''); " +
                "}, true); " +
                "})()"
    }
}
