/*
 * Shows the saved alarms as a list sorted by time of day and routes the user to the create, edit,
 * settings and info screens, often placing an interstitial ad step in between when the device is
 * online. onCreate wires the buttons, preloads both interstitials and starts loadAlarms, which
 * onResume runs again so the list is rebuilt each time the screen returns. Taps, toggles and long
 * presses on list rows come back through the adapter's listener and act on the alarm's controller
 * from alarmRepository. The back button alternates between a rate dialog and an exit dialog, and
 * the shared isExiting flag decides whether leaving the rate dialog also ends the app.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import c4.DialogDeleteBinding
import c4.DialogExitBinding
import c4.DialogInfoBinding
import c4.MainScreenBinding
import c4.PopupMenuBinding
import c4.ShowMoreScreenBinding

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2

import b4.AlarmListViewModel
import b4.SettingsRepository

import d4.AlarmRepository

import ed.e_2

import f.b_2

import f4.AlarmData
import f4.AlarmPreferences

import h4.StateHolder

import hd.c_2

import l4.ActivityHelper
import l4.AdHolder
import l4.AppPrefs
import l4.LanguageHelper
import l4.NetworkUtil

import n4.AlarmAdapter

import u4.AdCallback

import x3.BannerIds

import kotlin.system.exitProcess

class MainScreenActivity : b_2() {

    companion object {
        // Set when the rate dialog is opened from the back button; leaving it then closes the app
        private var isExiting: Boolean = false

        /**
         * Lets code outside this activity read the flag without being able to change it.
         */
        fun isExitPending(): Boolean = isExiting
    }

    private lateinit var mBinding: MainScreenBinding
    /**
     * Each of these dependencies is looked up by class through the same lookup chain on first
     * access, so nothing is resolved until a method actually uses it.
     */
    private val stateHolder: StateHolder by lazy { bg.a_2.b.b().e().i().g(StateHolder::class, null, null) }
    private val alarmRepository: AlarmRepository by lazy { bg.a_2.b.b().e().i().g(AlarmRepository::class, null, null) }
    private val alarmPreferences: AlarmPreferences by lazy { bg.a_2.b.b().e().i().g(AlarmPreferences::class, null, null) }
    private val prefs: AlarmListViewModel by lazy { bg.a_2.b.b().e().i().g(AlarmListViewModel::class, null, null) }
    private val settingsRepository: SettingsRepository by lazy { bg.a_2.b.b().e().i().g(SettingsRepository::class, null, null) }
    /**
     * Holds the result of the latest loadAlarms subscription; it is replaced on every loadAlarms
     * call, and onDestroy calls c() on whatever value it holds last.
     */
    private var disposables: kd.c_2 = kd.d_2.a()
    /**
     * Request code shared by the first permission request and any repeat, so
     * onRequestPermissionsResult can tell these results apart from others.
     */
    private val READ_REQUEST_CODE = 200

    /**
     * Built at construction, so the same adapter instance is reused on every list update in
     * loadAlarms.
     */
    private val alarmAdapter = AlarmAdapter(this, object : AlarmAdapter.Listener {
        // Reapplies the saved locale before moving on, then opens the edit screen with or without
        // an interstitial step depending on connectivity.
        override fun onAlarmClick(alarm: AlarmData) {
            LanguageHelper.applyLocale(baseContext)
            if (NetworkUtil.isConnected(this@MainScreenActivity)) {
                try {
                    val activityId = this@MainScreenActivity
                    // Passes whatever AdHolder.editInterstitial holds at this moment, which may
                    // still be null if the preload from loadEditInterstitial has not finished.
                    d_2.p().D(activityId,AdHolder.editInterstitial,object : AdCallback() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            val intent = Intent(activityId, EditAlarmScreenActivity::class.java)
                            val bundle = Bundle()
                            // The alarm travels as a Serializable under the key "alarm", so the
                            // edit screen must read it with that same key.
                            bundle.putSerializable("alarm", alarm)
                            intent.putExtras(bundle)
                            activityId.startActivity(intent)
                            // Starts loading a fresh edit ad for the next tap, since the ad just
                            // passed in has been used.
                            activityId.loadEditInterstitial()
                        }

                        // A failed ad falls through to onAdClosed so the edit screen still opens
                        // exactly as it would after a shown ad.
                        override fun onAdFailed(error: x7.k_2) {
                            super.onAdFailed(error)
                            onAdClosed()

                        }
                    })
                }catch (e: Exception){}
            } else {

                // Offline path skips the ad step entirely and opens the edit screen directly with
                // the same extras.
                val intent = Intent(this@MainScreenActivity, EditAlarmScreenActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("alarm", alarm)
                intent.putExtras(bundle)
                this@MainScreenActivity.startActivity(intent)

            }
        }

        override fun onAlarmToggled(alarm: AlarmData, enabled: Boolean) {
            // If controllerFor returns null for this id, the toggle changes nothing.
            alarmRepository.controllerFor(alarm.id)?.setEnabled(enabled)
        }

        override fun onAlarmLongClick(alarm: AlarmData) {
            showAlarmOptionsDialog(alarm)
        }
    })

    /**
     * Online, a banner is requested with the banner unit id; offline, the cached banner view is
     * hidden instead so it takes no space.
     */
    private fun loadBannerAd() {
        if (NetworkUtil.isConnected(this@MainScreenActivity)) {


            d_2.p().u(this@MainScreenActivity,resources.getString(R.string.ads_admob_banner_all),m_2.a)


        } else {
            findCachedView(BannerIds.mainBanner)!!.visibility = View.GONE
        }
    }
    private fun loadCreateInterstitial() {
        // Clears the old ad first, so until the new load reports success the add button sees null.
        AdHolder.createInterstitial = null
        d_2.p().w(this,getString(R.string.inter_create),object : AdCallback() {
            override fun onAdLoaded(interstitialAd: i8.a_2) {
                super.onAdLoaded(interstitialAd)
                // Only a successful load stores the ad; on any other outcome the holder stays
                // null.
                AdHolder.createInterstitial = interstitialAd
            }
        })

    }

    private fun loadEditInterstitial() {
        AdHolder.editInterstitial = null
        d_2.p().w(this,getString(R.string.inter_edit),object : AdCallback() {
            override fun onAdLoaded(interstitialAd: i8.a_2) {
                super.onAdLoaded(interstitialAd)
                AdHolder.editInterstitial = interstitialAd
            }
        })

    }

    private fun showVersionDialog() {
        val binding = ShowMoreScreenBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dialog width is 80 percent of the screen, for example 864 pixels on a 1080-pixel-wide
        // display; height wraps its content.
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnOk.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvVersion.text = getString(R.string.Version) + "1.2.3"
        dialog.show()
    }

    private fun showInfoDialog() {
        val binding = DialogInfoBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showAlarmOptionsDialog(alarm: AlarmData) {
        val binding = DialogDeleteBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.btnDelete.setOnClickListener {
            // Delete cancels the alarm through its controller; the visible list then changes only
            // when the observed alarm data emits again.
            alarmRepository.controllerFor(alarm.id)?.cancel()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showMenuPopup(anchorView: View) {
        val popupBinding = PopupMenuBinding.inflate(layoutInflater)
        val popup = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // The popup's content has to be measured before it is shown, because its size is needed to
        // compute the position.
        popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupSize = Size(popup.contentView.measuredWidth, popup.contentView.measuredHeight)
        // Centers the popup horizontally on the anchor: anchor at x 900 with width 100 and popup
        // width 300 gives 900 - (300 - 100) / 2 = 800.
        val x = location[0] - (popupSize.width - anchorView.width) / 2
        // Places the popup's bottom edge 100 pixels below the anchor's top: anchor top 600 and
        // popup height 400 give 600 - 400 + 100 = 300.
        val y = location[1] - popupSize.height + 100

        popup.showAtLocation(anchorView, Gravity.TOP or Gravity.START, x, y)

        // Each menu action runs first and then dismisses the popup.
        popupBinding.btnSettings.setOnClickListener {
            val intent = Intent(this, SettingAppScreenActivity::class.java)
            startActivity(intent)
            popup.dismiss()
        }
        popupBinding.btnInfo.setOnClickListener {
            showInfoDialog()
            popup.dismiss()
        }
        popupBinding.btnRate.setOnClickListener {
            showRatingPrompt()
            popup.dismiss()
        }
        popupBinding.btnShare.setOnClickListener {
            shareApp()
            popup.dismiss()
        }
        popupBinding.btnAbout.setOnClickListener {
            showVersionDialog()
            popup.dismiss()
        }
    }

    private fun showRatingPrompt() {
        e_2.g_2(this)
            .D(1)
            .y(1)
            .G(getString(R.string.app_name))
            .F(R.mipmap.ic_launcher)
            .E("support@mail.example")
            .B(true)
            .A(true)
            .I("Maybe Later")
            .H {}
            .C(R.color.main)
            .x().apply {
                // Touches outside the prompt do not close it, so it has to be closed with one of
                // its own controls.
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    private fun shareApp() {
        AppOpenManager.H().B()
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Unicorn Coloring")
        // The shared text links to this app's own store listing, built from packageName at run
        // time.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Try this awesome Alarm Clock app: https://play.google.com/store/apps/details?id=$packageName"
        )
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    private fun showRateDialog() {
        AppOpenManager.H().C(MainScreenActivity::class.java)
        val dialog = Dialog(this)
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This dialog uses 90 percent of the screen width, for example 972 pixels on a 1080-pixel
        // display.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel_rate)
        val btnRate = view.findViewById<TextView>(R.id.btn_rate)
        val ratingBar = view.findViewById<RatingBar>(R.id.rtb)
        (ratingBar.progressDrawable as LayerDrawable).getDrawable(1)
            .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tvCancel.setOnClickListener {
            // When the dialog was opened from the back button, cancelling records an exit and ends
            // the whole process instead of just closing the dialog.
            if (isExiting) {
                AppPrefs.session.markExit(this)
                exitProcess(0)
            } else {
                dialog.dismiss()
            }
        }
        btnRate.setOnClickListener {
            // Three cases by star value: 0 shows a toast and keeps the dialog open; 0.5 to 3 sends
            // feedback by email; anything above 3, such as 3.5, opens the store page.
            if (ratingBar.rating == 0f) {
                Toast.makeText(this, getString(R.string.Please_feedback), Toast.LENGTH_SHORT)
                    .show()
            } else if (ratingBar.rating <= 3) {
                AppPrefs.session.markRated(this)
                // trimIndent removes the shared indentation, so the mail body carries the rating
                // on one line followed by a "Content:" line.
                val emailUri: Uri = Uri.parse("""
                    mailto:support@mail.example?subject=Alarm Clock &body=Rate : ${ratingBar.rating}
                    Content: 
                    """.trimIndent())
                val emailIntent = Intent(Intent.ACTION_SENDTO, emailUri)
                startActivity(Intent.createChooser(emailIntent, "Send Email"))
                // In both rating branches, the back-button path closes every activity of the task,
                // while a menu-opened dialog only closes itself.
                if (isExiting) {
                    finishAffinity()
                }else {
                    dialog.dismiss()
                }
            } else {
                AppPrefs.session.markRated(this)
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                startActivity(myAppLinkToMarket)
                if (isExiting) {
                    finishAffinity()
                }else {
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    private fun loadAlarms() {
        // Reloads alarmPreferences each time, since this method runs from both onCreate and
        // onResume.
        alarmPreferences.reload()
        disposables.c()
        disposables = prefs.listRowLayout.asObservable()
            .T { stateHolder.transitioning() }
            .T { transitioning -> if (transitioning) c_2.H() else settingsRepository.observeAlarms() }
            .Q { alarms ->
                val sortedAlarms = alarms
                    .sortedBy { it.minute }
                    .sortedBy { it.hour }
                // All view changes are posted to the main thread, whichever thread delivers the
                // sorted list.
                runOnUiThread {

                    // An empty list shows emptyView and any non-empty list hides it.
                    if (sortedAlarms.size > 0) {
                        mBinding.emptyView.visibility = View.GONE
                    } else {
                        mBinding.emptyView.visibility = View.VISIBLE
                    }

                    LanguageHelper.applyLocale(baseContext)
                    // The layout manager and adapter are set again on every emission before the
                    // new list is submitted.
                    mBinding.rvAlarms.layoutManager =
                        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    mBinding.rvAlarms.adapter = alarmAdapter
                    alarmAdapter.submitList(sortedAlarms)
                }
            }
    }

    private fun hideSystemUi(view: View) {
        // Hides the status and navigation bars and lays content out beneath them; the sticky
        // immersive flag lets swiped-in bars hide again on their own.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        view.systemUiVisibility = flags
    }

    /**
     * Stores views by id so that repeated lookups skip findViewById.
     */
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()
    private fun applyImmersiveMode(window: Window?) {
        if (window != null) {
            val decorView: View = window.decorView
            hideSystemUi(decorView)
        }
    }

    private fun hasStoragePermissions(): Boolean {
        val storagePermission =
            ContextCompat.checkSelfPermission(this.applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        val phoneState =
            ContextCompat.checkSelfPermission(this.applicationContext, Manifest.permission.READ_PHONE_STATE)
        // Returns true only when both permissions are granted; either one missing triggers the
        // request in onCreate.
        return storagePermission == PackageManager.PERMISSION_GRANTED && phoneState == PackageManager.PERMISSION_GRANTED

    }

    fun findCachedView(id: Int): View? {
        // Only views that were found are cached; an id with no view is looked up again on every
        // call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * Immersive mode is reapplied each time the window regains focus, for example after a dialog
     * or the popup closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyImmersiveMode(window)
        }
    }

    fun showExitDialog() {
        AppOpenManager.H().C(MainScreenActivity::class.java)
        val binding = DialogExitBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        // No title feature is requested here, unlike the other dialogs in this screen.
        dialog.setContentView(binding.root)
        dialog.getWindow()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
        // Exiting records the exit in AppPrefs before finishing this activity.
        binding.btnExit.setOnClickListener {
            AppOpenManager.H().C(MainScreenActivity::class.java)
            AppPrefs.session.markExit(this)
            dialog.dismiss()
            finish()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onBackPressed() {
        // Users who have rated always get the exit dialog. Others alternate by exit count: 0 shows
        // the rate dialog with isExiting set, 1 the exit dialog, 2 the rate dialog again.
        if (AppPrefs.session.isRated(this).not()) {
            if (AppPrefs.session.exitCount(this) % 2 == 0) {
                isExiting = true
                showRateDialog()
            } else {
                showExitDialog()
            }
        } else {
            showExitDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // System UI flags and the saved locale are applied before super.onCreate and before any
        // view is inflated.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        LanguageHelper.applyLocale(baseContext)
        super.onCreate(savedInstanceState)
        mBinding = MainScreenBinding.inflate(layoutInflater)
        // The permission request is asynchronous, so layout setup continues while the system
        // prompt is shown; results arrive in onRequestPermissionsResult.
        if (!hasStoragePermissions()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ),
                READ_REQUEST_CODE
            )
        }
        setContentView(mBinding.root)
        AppOpenManager.H().E()

        ActivityHelper.setup(this)

        loadAlarms()
        // Both interstitials are preloaded here so that the first edit or add tap may already find
        // an ad in AdHolder.
        loadEditInterstitial()
        loadCreateInterstitial()
        mBinding.btnAdd.setOnClickListener {
            if (NetworkUtil.isConnected(this@MainScreenActivity)) {
                try {
                    // As with editing, the add flow reaches the new alarm screen through
                    // onAdClosed whether the ad closes or fails, then preloads the next create ad.
                    d_2.p().D(this@MainScreenActivity,AdHolder.createInterstitial,object : AdCallback() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            startActivity(Intent(this@MainScreenActivity, NewAlarmScreenActivity::class.java))
                            loadCreateInterstitial()
                        }

                        override fun onAdFailed(error: x7.k_2) {
                            super.onAdFailed(error)
                            onAdClosed()
                        }
                    })
                }catch (e: Exception){}
            } else {
                // Offline, the new alarm screen opens directly without any ad step.
                startActivity(Intent(this@MainScreenActivity, NewAlarmScreenActivity::class.java))
            }
        }

        mBinding.ivMenu.setOnClickListener {
            showMenuPopup(mBinding.ivMenu)
        }
        mBinding.ivSettings.setOnClickListener {
            startActivity(Intent(this@MainScreenActivity, SettingAppScreenActivity::class.java))
        }
        mBinding.ivMore.setOnClickListener {
            startActivity(Intent(this@MainScreenActivity, ShowMoreScreenActivity::class.java))
        }

        loadBannerAd()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Calls c() on the last value loadAlarms stored, so nothing is left attached to this
        // screen once it is destroyed.
        disposables.c()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code call z(true) on the same object that the ad calls
        // use, and return without checking grants.
        if (requestCode != READ_REQUEST_CODE) {
            d_2.p().z(true)
            return
        }
        // Only the first result, for READ_EXTERNAL_STORAGE, is checked. If phone state alone is
        // denied, the request is not repeated. If storage is denied and the system still allows
        // a rationale, the request is made again.
        if ((grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) &&
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                ), READ_REQUEST_CODE
            )
        }
    }

    override fun onResume() {
        // Rebuilds the alarm list and its subscription before the superclass resume runs.
        loadAlarms()
        super.onResume()
        AppOpenManager.H().E()

    }

    override fun onStart() {
        super.onStart()
    }

}
