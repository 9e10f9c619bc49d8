/*
 * Hosts one WebViewFragment and holds the AdmobUtility that the fragment reaches through its
 * activity; the utility is initialised in onCreate, before the fragment is added.
 */
package com.valtavel.webviewapplications

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valtavel.webviewapplications.utils.AdmobUtility

class MainActivity : FragmentActivity() {

    // Its fragment asks it to show the interstitial each time a page finishes loading
    val admobUtility = AdmobUtility(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        admobUtility.init()
        // A restored fragment comes back with the saved state
        if (savedInstanceState == null) {
            // Added to android.R.id.content, so the WebView fills the window with no layout file.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, WebViewFragment())
                .commit()
        }
    }
}
