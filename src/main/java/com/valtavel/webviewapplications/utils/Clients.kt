/*
 * Picks the page to open and the scripts to run on it from the single constant FLAVOR, which
 * selects one of five site profiles. getUrl gives the address to load, and getCurrentHideComponent
 * returns a script that hides that page's elements by class list or id. changeSpecialText rewrites
 * one heading in place, and clickHandle turns a click, reported as an element's class string, into
 * an external browser launch. An unrecognised FLAVOR yields empty strings and no actions.
 */
package com.valtavel.webviewapplications.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment

object Clients {

    // Application type this build was made for
    private const val FLAVOR = "CLEANUP_PICTURES"

    /**
     * Runs only for the VIDEO_TO_TEXT profile with a non-null view. With FLAVOR set to
     * CLEANUP_PICTURES the condition is false and nothing runs. The null callback means the
     * script's result is discarded.
     */
    fun changeSpecialText(webView: WebView?) {
        if (FLAVOR == "VIDEO_TO_TEXT" && webView != null){
            webView.evaluateJavascript(
                changeVideoToTextText("mt-12 text-4xl font-bold tracking-tight text-gray-900 sm:mt-10 sm:text-6xl", "Video2Text"),
                null
            )
        }
    }

    /**
     * Builds a script that replaces the inner HTML of the first element carrying every class in
     * className. The leading javascript: is parsed by the JavaScript engine as a statement label,
     * so evaluateJavascript still runs the assignment. If no element matches, [0] is undefined,
     * the assignment throws inside the page, and the page stays unchanged.
     */
    private fun changeVideoToTextText(className: String,changeText: String) : String {
        return "javascript:document.getElementsByClassName('$className')[0].innerHTML = '$changeText';"
    }

    /**
     * Maps FLAVOR to its hide script. For the current CLEANUP_PICTURES value this returns
     * cleanUpHideComponents(), and an unrecognised value returns an empty string.
     */
    fun getCurrentHideComponent() = when (FLAVOR){
        "PLAYGROUND_AI" -> playGroundHideComponents()
        "MIDJOURNEY" -> midjourneyHideComponents()
        "CLEANUP_PICTURES" -> cleanUpHideComponents()
        "VIDEO_TO_TEXT" -> cleanupYoutubeHideComponents()
        "REMOVE_BACKGROUND" -> cleanupRemoveBackgroundComponents()
        else -> ""
    }

    /**
     * Uses the same five profile names as getCurrentHideComponent, so a profile added to one when
     * must be added to the other to keep the page and its script matched.
     */
    fun getUrl() = when (FLAVOR){
        "PLAYGROUND_AI" -> "https://clipdrop.co/stable-diffusion"
        "MIDJOURNEY" -> "https://prompt.noonshot.com/"
        "CLEANUP_PICTURES" -> "https://cleanup.pictures/"
        "VIDEO_TO_TEXT" -> "https://magic.jxnl.co/youtube"
        "REMOVE_BACKGROUND" -> "https://clipdrop.co/remove-background"
        else -> ""
    }

    /**
     * Only the MIDJOURNEY profile reacts to clicks. For any other value, including the current
     * one, the call returns without touching the fragment.
     */
    fun clickHandle(fragment: Fragment,idOrClass : String){
        if (FLAVOR == "MIDJOURNEY"){
            clickMidjourney(fragment,idOrClass)
        }
    }

    // Opens the Discord link in Chrome, falling back to the Amazon browser
    private fun clickMidjourney(fragment: Fragment,idOrClass : String){
        // idOrClass is compared as one whole string, not as a set of classes, so it must match the
        // class attribute text exactly, with the same class order and spacing.
        if (idOrClass.contentEquals("p-2 bg-primary-100 rounded hover:bg-primary-300 flex gap-2 items-center w-56 justify-center")){
            // ACTION_VIEW with an explicit package limits resolution to that one app. If that app
            // is not installed, startActivity throws ActivityNotFoundException instead of showing
            // a chooser.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://discord.gg/midjourney")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage("com.android.chrome")
            }

            try {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so clicks must arrive while it is attached.
                fragment.requireContext().startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // If the second package is also missing, nothing opens
                intent.setPackage("com.amazon.cloud9")
                try {
                    fragment.requireContext().startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }
    }

    /**
     * Each statement hides the first element whose class attribute holds all the listed classes.
     * All statements share one function, so if a list matches nothing, [0] is undefined and
     * setting its style throws. The statements after it then do not run, so their order decides
     * which elements still get hidden when the page layout changes.
     */
    private fun cleanUpHideComponents() = "javascript:(function() { " +
            "document.getElementsByClassName('w-full bg-white bg-opacity-70 filter backdrop-blur-3xl z-10 flex px-5 pt-3 pb-3 justify-between items-center sm:items-start')[0].style.display='none'; " +
            "document.getElementsByClassName('homepage mt-8')[0].style.display='none'; " +
            "document.getElementsByClassName('flex flex-col space-y-8 items-center bg-black text-white text-center p-4 pt-12')[0].style.display='none'; " +
            "document.getElementsByClassName('flex justify-between items-center cursor-pointer p-4 hover:bg-primary-100 rounded-md')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full flex justify-center align-middle')[0].style.display='none'; " +
            "document.getElementsByClassName('text-neutral-400 text-center')[0].style.display='none'; " +
            "})()"

    /**
     * Mixes class lookups with two getElementById calls, which return null when the id is absent
     * and stop the script in the same way. Some class lists appear twice. Because
     * getElementsByClassName still returns hidden elements, the repeat finds the same first
     * element again and hides nothing new.
     */
    private fun cleanupRemoveBackgroundComponents() = "javascript:(function() { " +
            "document.getElementsByClassName('fixed top-0 right-0 left-0 z-30')[0].style.display='none'; " +
            "document.getElementsByClassName('force-full-screen-w mt-12 mb-6 flex flex-col items-center justify-center bg-gray-200 dark:bg-gray-800 py-16 px-12')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full mt-12 mb-6 flex flex-col items-center justify-center px-12')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full py-12 flex flex-col items-center justify-center')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full gap-8 py-16 flex flex-col')[0].style.display='none'; " +
            "document.getElementsByClassName('mb-5 w-full flex flex-col items-center max-w-7xl p-2 md:px-4 mx-auto')[0].style.display='none'; " +
            "document.getElementsByClassName('flex justify-center')[0].style.display='none'; " +
            "document.getElementsByClassName('mt-9')[0].style.display='none'; " +
            "document.getElementsByClassName('mb-5 w-full flex flex-col items-center')[0].style.display='none'; " +
            "document.getElementsByClassName('ml-[32px] text-black dark:text-white opacity-50')[0].style.display='none'; " +
            "document.getElementById('use-cases-section').style.display='none'; " +
            "document.getElementById('api-section').style.display='none'; " +
            "document.getElementsByClassName('max-w-5xl w-full py-12 flex flex-col items-center justify-center px-12')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full mt-12 mb-6 flex flex-col items-center justify-center px-12')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full mt-12 mb-6')[0].style.display='none'; " +
            "document.getElementsByClassName('mb-5 w-full flex flex-col items-center')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full p-1 md:p-8 flex items-center justify-between')[0].style.display='none'; " +
            "document.getElementsByClassName('py-3 px-5 text-sm leading-4 font-semibold outline-primary-600 select-none rounded-lg bg-primary-600 text-white hover:bg-primary-300 active:bg-primary-300 transition-opacity w-full h-[51px]')[0].style.display='none'; " +
            "document.getElementsByClassName('max-w-5xl px-2 flex flex-wrap w-full max-widht justify-between gap-10')[0].style.display='none'; " +
            "document.getElementsByClassName('flex gap-2 md:gap-4 h-[52px]')[0].style.display='none'; " +
            "})()"

    /**
     * Hides, among others, the heading whose class list changeSpecialText rewrites, so that new
     * text is not visible after this script runs. The repeated chakra-stack line targets the same
     * first element both times.
     */
    private fun cleanupYoutubeHideComponents() = "javascript:(function() { " +
            "document.getElementsByClassName('absolute inset-x-0 top-0 z-50')[0].style.display='none'; " +
            "document.getElementsByClassName('mt-6 text-lg leading-8 text-gray-600')[0].style.display='none'; " +
            "document.getElementsByClassName('mx-auto max-w-7xl overflow-hidden py-20 px-6 sm:py-24 lg:px-8')[0].style.display='none'; " +
            "document.getElementsByClassName('mt-12 text-4xl font-bold tracking-tight text-gray-900 sm:mt-10 sm:text-6xl')[0].style.display='none'; " +
            "document.getElementsByClassName('relative lg:col-span-5 lg:-mr-8 my-auto')[0].style.display='none'; " +
            "document.getElementsByClassName('rounded-md bg-black px-3.5 py-2.5 text-sm font-semibold text-white shadow-sm hover:bg-grey-500 focus-visible:outline focus-visible:outline-2 focus-visible:outline-offset-2 focus-visible:outline-blue-600')[0].style.display='none'; " +
            "document.getElementsByClassName('chakra-stack css-84zodg')[0].style.display='none'; " +
            "document.getElementsByClassName('chakra-stack css-84zodg')[0].style.display='none'; " +
            "document.getElementsByClassName('text-neutral-400 text-center')[0].style.display='none'; " +
            "})()"




    /**
     * The text-neutral-400 text-center line appears twice and, like the other repeats, only ever
     * hides the first match.
     */
    private fun midjourneyHideComponents() = "javascript:(function() { " +
            "document.getElementsByClassName('bg-neutral-700 flex items-center gap-2 justify-between p-2 px-4 midjourney-navbar w-full')[0].style.display='none'; " +
            "document.getElementsByClassName('py-16 pb-16 bg-black w-full flex justify-center gap-8 px-8 md:px-0 flex-col items-center')[0].style.display='none'; " +
            "document.getElementsByClassName('text-neutral-400 text-center')[0].style.display='none'; " +
            "document.getElementsByClassName('flex justify-between items-center cursor-pointer p-4 hover:bg-primary-100 rounded-md')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full flex justify-center align-middle')[0].style.display='none'; " +
            "document.getElementsByClassName('text-neutral-400 text-center')[0].style.display='none'; " +
        "})()"

    /**
     * Shares its first class list and several others with cleanupRemoveBackgroundComponents, so a
     * change to those class names affects the scripts of both profiles.
     */
    private fun playGroundHideComponents() = "javascript:(function() { " +
            "document.getElementsByClassName('fixed top-0 right-0 left-0 z-30')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full mx-auto py-12 flex flex-col items-center justify-center')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full gap-8 py-16 flex flex-col')[0].style.display='none'; " +
            "document.getElementsByClassName('mb-5 w-full flex flex-col items-center max-w-7xl p-2 md:px-4 mx-auto')[0].style.display='none'; " +
            "document.getElementsByClassName('w-screen py-12 bg-gray-100 dark:bg-gray-800')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full mt-12 mb-6')[0].style.display='none'; " +
            "document.getElementsByClassName('mb-5 w-full flex flex-col items-center')[0].style.display='none'; " +
            "document.getElementsByClassName('w-full p-1 md:p-8 flex items-center justify-between')[0].style.display='none'; " +
            "document.getElementsByClassName('py-3 px-5 text-sm leading-4 font-semibold outline-primary-600 select-none rounded-lg bg-primary-600 text-white hover:bg-primary-300 active:bg-primary-300 transition-opacity w-full h-[51px]')[0].style.display='none'; " +
            "document.getElementsByClassName('flex gap-2 md:gap-4 h-[52px]')[0].style.display='none'; " +
            "})()"
}
