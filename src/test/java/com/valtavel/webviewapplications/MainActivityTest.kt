/*
 * Robolectric tests that run MainActivity through its lifecycle, take the WebView from its only
 * fragment, and call onPageFinished by hand, because Robolectric's WebView loads nothing. They
 * check the start address, the last script run after a page, that a bridge click starts no
 * activity in this build, and the interstitial timing against the stub's delayed load.
 */
package com.valtavel.webviewapplications

import android.os.Looper
import android.webkit.WebView
import com.valtavel.webviewapplications.utils.Clients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    /**
     * setup() runs create, start and resume, so the fragment transaction has committed and its
     * view exists; single() throws if the activity added more than one fragment.
     */
    private fun start(): WebView =
        controller.setup().get().supportFragmentManager.fragments.single().requireView() as WebView

    private fun finishPage(webView: WebView) =
        shadowOf(webView).webViewClient.onPageFinished(webView, Clients.getUrl())

    @Test
    fun startPageIsLoaded() {
        val webView = start()
        assertEquals("https://cleanup.pictures/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun finishedPageRunsTheHideScriptAndNoFlavorText() {
        val webView = start()
        finishPage(webView)
        // The flavor text of this build runs nothing after the hide script
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertEquals(Clients.getCurrentHideComponent(), script)
        assertTrue(script.contains("getElementsByClassName('homepage mt-8')[0].style.display='none'"))
    }

    @Test
    fun clickThroughTheBridgeStartsNoActivityInThisBuild() {
        val webView = start()
        val bridge = shadowOf(webView).getJavascriptInterface("ClickBridge") as WebViewFragment.ClickBridge
        // The button that opens Discord in the MIDJOURNEY build
        bridge.onClick("p-2 bg-primary-100 rounded hover:bg-primary-300 flex gap-2 items-center w-56 justify-center")
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun interstitialShowsOnceOnlyAfterItHasLoaded() {
        val webView = start()
        finishPage(webView)
        assertNull(ShadowDialog.getLatestDialog())
        // Runs the 500 ms delayed load that the stub posted, so the ad is ready by the second
        // finish; at the first finish nothing had loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        finishPage(webView)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        finishPage(webView)
        // Three page finishes but one shown dialog: an ad that has already been shown is not shown
        // a second time.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
