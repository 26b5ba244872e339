/*
 * Runs the launch screen: it asks the server for a list of ad units, tries to load one
 * interstitial from them in order, and ends every path by making the start button visible and
 * hiding the loading image and indicator. The fetch callback posts the first load to a Handler
 * after a delay, and each load callback either moves on to the next unit or reveals the button. A
 * successful load stores the ad in the shared interstitialAd field. Tapping the button starts the
 * next screen, chosen by the saved language, and when online also shows the stored interstitial if
 * one is held. onDestroy drops pending Handler posts and any open loading dialog.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import ads.AdError
import ads.FullScreenContentCallback
import ads.ShowAdError
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import api.AdUnit
import api.ApiClient
import base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.d_2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import databinding.SplashBinding
import dialog.LoadingDialog
import http.Call
import http.Callback
import http.Response
import interstitial.InterstitialAd
import interstitial.InterstitialAdLoadCallback
import util.ActivityHelper
import util.LanguageHelper

class SplashScreenActivity : BaseActivity() {

    /**
     * Set in onCreate before anything else reads it; every view update and the Glide load depend
     * on that order.
     */
    private lateinit var binding: SplashBinding
    /**
     * Replaced with a new dialog on each online button tap; onDestroy dismisses it if it is still
     * showing.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Holds the ad from the first unit that loads, and is cleared when a load fails or once the ad
     * has been shown.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Runs the delayed steps posted by fetchAdConfig; onDestroy removes everything posted here.
     */
    private val handler = Handler()

    /**
     * End state of every load path, success or failure. INVISIBLE keeps the hidden views' layout
     * space, so the button does not shift the layout.
     */
    private fun updateLoadingViews() {
        binding.startButton.visibility = View.VISIBLE
        binding.loadingImage.visibility = View.INVISIBLE
        binding.loadingIndicator.visibility = View.INVISIBLE
    }

    /**
     * Returns true only when there is an active network and it reports connected; no active
     * network gives false.
     */
    private fun isNetworkConnected(): Boolean {
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return connMgr.activeNetworkInfo != null && connMgr.activeNetworkInfo!!.isConnected
    }

    // Ad unit ids are tried in order; a failed load moves on to the next one
    private fun requestInterstitialAt0(maps: List<AdUnit>) {
        // With maps.size 1, a failure goes straight to the start button; with 2 or more, it falls
        // through to the unit at index 1.
        InterstitialAd.load(this, maps[0].adUnitId, d_2.p().m(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: AdError) {
                super.onAdFailedToLoad(loadAdError)
                interstitialAd = null
                if (maps.size > 1) requestInterstitialAt1(maps) else updateLoadingViews()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                interstitialAd = ad
                setAdLoaded(true)
                AppOpenManager.H().B()
                interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        if (AppOpenManager.H().K()) {
                            AppOpenManager.H().E()
                        }
                        // Dismissing the ad closes this splash activity; the button handler has
                        // already started the next screen before the ad was shown.
                        finish()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: ShowAdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        setAdShowing(true)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // Clearing the field once the ad is on screen keeps the same ad object
                        // from being shown again.
                        interstitialAd = null
                    }
                })

                // The button is revealed only after the full-screen callback is attached, so a tap
                // cannot show the ad without it.
                updateLoadingViews()
                Log.e("TAG", "onAdLoaded: 0")
            }
        })
    }

    /**
     * Same steps as the index 0 loader, for the second unit. It is reached only when the list has
     * at least two entries, and a failure continues only if a third exists.
     */
    private fun requestInterstitialAt1(maps: List<AdUnit>) {
        InterstitialAd.load(this, maps[1].adUnitId, d_2.p().m(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: AdError) {
                super.onAdFailedToLoad(loadAdError)
                interstitialAd = null
                if (maps.size > 2) requestInterstitialAt2(maps) else updateLoadingViews()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                interstitialAd = ad
                setAdLoaded(true)
                AppOpenManager.H().B()
                interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        if (AppOpenManager.H().K()) {
                            AppOpenManager.H().E()
                        }
                        finish()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: ShowAdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        setAdShowing(true)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        interstitialAd = null
                    }
                })

                updateLoadingViews()
                Log.e("TAG", "onAdLoaded: 1")
            }
        })
    }

    /**
     * Third unit, reached only when the list has at least three entries. On a show failure,
     * setAdShowing runs before the super call, the reverse of the first two loaders.
     */
    private fun requestInterstitialAt2(maps: List<AdUnit>) {
        InterstitialAd.load(this, maps[2].adUnitId, d_2.p().m(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: AdError) {
                super.onAdFailedToLoad(loadAdError)
                interstitialAd = null
                if (maps.size > 3) requestInterstitialAt3(maps) else updateLoadingViews()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                interstitialAd = ad
                setAdLoaded(true)
                AppOpenManager.H().B()
                interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        if (AppOpenManager.H().K()) {
                            AppOpenManager.H().E()
                        }
                        finish()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: ShowAdError) {
                        setAdShowing(true)
                        super.onAdFailedToShowFullScreenContent(adError)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        interstitialAd = null
                    }
                })

                updateLoadingViews()
                Log.e("TAG", "onAdLoaded: 2")
            }
        })
    }

    /**
     * Last loader in the chain: units past index 3 are never tried, so with a five-entry list a
     * failure here still ends at the start button.
     */
    private fun requestInterstitialAt3(maps: List<AdUnit>) {
        InterstitialAd.load(this, maps[3].adUnitId, d_2.p().m(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: AdError) {
                super.onAdFailedToLoad(loadAdError)
                interstitialAd = null
                updateLoadingViews()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                interstitialAd = ad
                setAdLoaded(true)
                AppOpenManager.H().B()
                interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        if (AppOpenManager.H().K()) {
                            AppOpenManager.H().E()
                        }
                        finish()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: ShowAdError) {
                        setAdShowing(true)
                        super.onAdFailedToShowFullScreenContent(adError)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        interstitialAd = null
                    }
                })

                updateLoadingViews()
                Log.e("TAG", "onAdLoaded: 3")
            }
        })
    }

    /**
     * Both branches start the next screen first. Only when online does it then open a loading
     * dialog and show the stored interstitial, if there is one.
     */
    private fun showInterstitialAndNavigate() {
        if (isNetworkConnected()) {
            navigateToNextScreen()
            try {
                // The loading dialog is only shown while the app is in the foreground
                if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    try {
                        // A dialog left from an earlier tap is dismissed before a new one is made,
                        // so two are never stacked.
                        if (loadingDialog != null && loadingDialog!!.isShowing) {
                            loadingDialog!!.dismiss()
                        }
                        loadingDialog = LoadingDialog(this@SplashScreenActivity)
                        try {
                            loadingDialog!!.show()
                        } catch (e: Exception) {
                            // If show throws, the dialog is dismissed and the method returns
                            // without showing the ad. If dismiss throws as well, the reference is
                            // dropped and the ad is still attempted below.
                            try {
                                loadingDialog?.dismiss()
                                return
                            } catch (ex: Exception) {
                                loadingDialog = null
                                ex.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        loadingDialog = null
                        e.printStackTrace()
                    }
                }
                // A null interstitialAd means no unit loaded or the ad was already shown, so
                // nothing is displayed.
                interstitialAd?.show(this@SplashScreenActivity) ?: return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            navigateToNextScreen()
        }
    }

    /**
     * When getCurrentLanguage returns 0, the user goes to LanguageStartActivity; any other value
     * goes to GuideScreenActivity. The splash activity is finished in both cases.
     */
    private fun navigateToNextScreen() {
        val currentLanguage = ActivityHelper.getCurrentLanguage(this@SplashScreenActivity)
        if (currentLanguage == 0) {
            val intent = Intent(this@SplashScreenActivity, LanguageStartActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this@SplashScreenActivity, GuideScreenActivity::class.java)
            startActivity(intent)
            finish()
        }
        finish()
    }

    /**
     * Decides how long the loading view stays. Offline, the start button appears after 2 seconds.
     * An empty, null or failed response shows it after 5 seconds. A non-empty list starts the load
     * chain after 3 seconds, and the chain reveals the button when it ends.
     */
    fun fetchAdConfig() {
        if (isNetworkConnected()) {
            try {
                ApiClient.getInstance().fetchAdIds(object : Callback<List<AdUnit>> {
                    override fun onResponse(call: Call<List<AdUnit>>, response: Response<List<AdUnit>>) {
                        // True for a null body as well as an empty one: body()?.isEmpty() gives
                        // null for a null body, and null != false, so both take the 5 second path.
                        if (response.body()?.isEmpty() != false || response.body() == null) {
                            handler.postDelayed({
                                updateLoadingViews()
                            }, 5000)
                        } else {
                            handler.postDelayed({
                                // The list passed on is the one checked above, so it has at least
                                // one entry and index 0 is valid.
                                requestInterstitialAt0(response.body()!!)
                            }, 3000)
                        }
                    }

                    override fun onFailure(call: Call<List<AdUnit>>, throwable: Throwable) {
                        handler.postDelayed({
                            updateLoadingViews()
                        }, 5000)
                    }
                })
            } catch (e: Exception) {
                // A throw while starting the request is only logged. No delay is posted on this
                // path, so nothing here calls updateLoadingViews.
                e.printStackTrace()
                Log.e("TAG", "onCreate: " + e.message)
            }
        } else {
            handler.postDelayed({
                updateLoadingViews()
            }, 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate and the inflation below, so whatever it applies is in place
        // before the views are built.
        LanguageHelper.applyLanguage(baseContext)
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        com.torvato.admoblibrary.ads.AppOpenManager.t().r(SplashScreenActivity::class.java)

        // The gif plays in the loading image until updateLoadingViews hides it.
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
            .load(R.drawable.gif_load_splash)
        requestBuilder.into(binding.loadingImage)

        // When the launcher starts the app again while it is already running, this instance is not
        // the task root and closes. finish does not end onCreate, so fetchAdConfig and the
        // listener below still run.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action!!.startsWith(Intent.ACTION_MAIN)
        ) {
            finish()
        }

        fetchAdConfig()

        // The button is the only way onward from this screen, since back presses are ignored.
        binding.startButton.setOnClickListener {
            showInterstitialAndNavigate()
        }
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post, so no delayed load or view update runs after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    fun setAdShowing(value: Boolean) {
    }

    fun setAdLoaded(value: Boolean) {
    }
}
