/*
 * Hosts the main screen: a five-page ViewPager (alarm, stopwatch, timer, sleep sound, world clock)
 * switched by tab views, plus a side drawer for language, rating, sharing, feedback and the policy
 * page. onCreate restores or resets the alarm being edited in UiStore, wires the clicks, calls
 * setup to attach the adapter and page listener, and preloads ads. onSaveInstanceState writes that
 * edited alarm into the Bundle through writeInto, with its AlarmValue encoded as ProtoBuf, and
 * editedAlarmFromSavedInstanceState reads it back. Back press leads to an exit dialog or, on some
 * app-open counts, a rate dialog whose buttons read the shared companion flag checkBack to choose
 * between dismissing and closing the app. Page fragments learn when to reload their ads through
 * static flags set by setReloadAdNow and setReloadAdWhenRestart.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.checkPermissions
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityMain2Binding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogExitBinding
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.BottomSheetExit
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmsRepository
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource
import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.AlarmFragment
import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.Main2Adapter
import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.SleepSoundFragment
import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.StopWatchFragment
import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.TimerFragment
import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.WorldClockFragment
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.PermissionManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.Optional
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.norsadex.reminder.alarm.clock.simplealarm.util.ViewUtil
import com.amazic.library.Utils.RemoteConfigHelper
import com.amazic.library.ads.admob.AdmobApi
import com.amazic.library.ads.app_open_ads.AppOpenManager
import com.amazic.library.ads.inter_ads.InterManager
import com.amazic.library.organic.TechManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import kotlin.system.exitProcess

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.protobuf.ProtoBuf

import org.koin.dsl.module

/**
 * Between onPause and onResume, store.uiVisible is false, and onPause does not return until the
 * repository reports its writes stored.
 */
class Main2Activity : BaseActivity() {

    /**
     * Request code compared against in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE = 200
    private val store: Store by globalInject()
    private val repository: AlarmsRepository by globalInject()
    /**
     * Starts as an already-disposed Disposable, so the dispose call in onStop has nothing to
     * release until something is assigned here.
     */
    private var sub: Disposable = Disposables.disposed()


    /**
     * Shared UI state; onCreate puts the edited alarm into it and onSaveInstanceState reads it
     * back out.
     */
    val uiStore: UiStore by globalInject()

    /**
     * Launched by checkNotificationPermission; the callback ignores the result, so nothing in this
     * activity waits on the user's answer.
     */
    private val requestNotificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ -> }


    /**
     * A null window is skipped, so this is a no-op before the activity has a window.
     */
    private fun fullScreenImmersive(window: Window?) {
        window?.let { fullScreenImmersive(it.decorView) }
    }

    /**
     * Sets the sticky-immersive, hide-navigation and fullscreen flags together with their layout
     * counterparts, so content is laid out as if the bars were hidden and does not shift when they
     * reappear.
     */
    private fun fullScreenImmersive(view: View) {
        val uiOptions =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        view.systemUiVisibility = uiOptions
    }

    /**
     * Reapplies immersive mode each time the window regains focus, for example after a dialog
     * closes, because onCreate sets only two of the five flags.
     */
    @SuppressLint("RestrictedApi")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Losing focus leaves the flags as they are.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * Filled by the in-app review request in openRateDialog and passed to launchReviewFlow.
     */
    private var reviewInfo: ReviewInfo? = null
    private var manager: ReviewManager? = null
    private var isBedTimeExit = false

    /**
     * Attaches the pager adapter and the page listener that keeps the title and the highlighted
     * tab in step with the visible page.
     */
    private fun setup() {

        // Selected state on these labels is set once here; onPageSelected changes colours, not
        // selection.
        binding.tvWorldClock.isSelected = true
        binding.tvTimer.isSelected = true
        binding.tvWatch.isSelected = true
        binding.tvBell.isSelected = true

        val adapter = Main2Adapter(supportFragmentManager)
        // With five pages, a limit of 4 on each side keeps every fragment alive whichever page is
        // shown, so switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.setAdapter(adapter)
        // Pages are changed from the tab click listeners in onCreate through setCurrentItem.
        binding.viewPager.setPagingEnabled(false)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Runs setReloadAdNow before updating the tab, so the fragment matching currentItem is
            // flagged to reload its ad.
            override fun onPageSelected(position: Int) {
                setReloadAdNow()
                // Page index to tab: 0 alarm, 1 stopwatch, 2 timer, 3 sleep sound, 4 world clock;
                // these indexes must match Main2Adapter's order and the when blocks in the two
                // reload helpers.
                when (position) {
                    0 -> {
                        change(binding.imgBell, binding.tvBell)
                        binding.tvTitle.text = getString(R.string.alarm)
                    }

                    1 -> {

                        change(binding.imgWatch, binding.tvWatch)
                        binding.tvTitle.text = getString(R.string.stopwatch)
                    }

                    2 -> {

                        change(binding.imgTimer, binding.tvTimer)
                        binding.tvTitle.text = getString(R.string.timer)

                    }

                    3 -> {

                        change(binding.imgSleep, binding.tvSleep)
                        binding.tvTitle.text = getString(R.string.sleep_sound)

                    }

                    4 -> {

                        change(binding.imgWorldClock, binding.tvWorldClock)
                        binding.tvTitle.text = getString(R.string.world_clock)

                    }

                    else -> {
                        change(binding.imgBell, binding.tvBell)
                        binding.tvTitle.text = getString(R.string.alarm)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    // Asks the fragment on the current page to reload its ad right away
    private fun setReloadAdNow() {
        // Sets the LiveData flag of the fragment class for the current page; an index outside 0..4
        // sets nothing.
        when (binding.viewPager.currentItem) {
            0 -> AlarmFragment.isReloadAdLiveData.value = true
            1 -> StopWatchFragment.isReloadAdLiveData.value = true
            2 -> TimerFragment.isReloadAdLiveData.value = true
            3 -> SleepSoundFragment.isReloadAdLiveData.value = true
            4 -> WorldClockFragment.isReloadAdLiveData.value = true
        }
    }

    // Marks the fragment on the current page to reload its ad when the activity comes back
    private fun setReloadAdWhenRestart() {
        // Unlike setReloadAdNow this only sets a plain static flag, so it is called just before
        // startActivity calls that leave this screen.
        when (binding.viewPager.currentItem) {
            0 -> AlarmFragment.isReloadAd = true
            1 -> StopWatchFragment.isReloadAd = true
            2 -> TimerFragment.isReloadAd = true
            3 -> SleepSoundFragment.isReloadAd = true
            4 -> WorldClockFragment.isReloadAd = true
        }
    }

    /**
     * Highlights the given tab and greys out the previously highlighted one, then remembers the
     * new pair in imageOldView and textOldView. On the first call both old views are null, so only
     * the new tab is coloured. Calling it again with the tab that is already highlighted returns
     * at once and changes nothing.
     */
    fun change(imageView: ImageView, textView: TextView) {

        // Compares by reference, so only the very same ImageView instance counts as the current
        // tab.
        if (imageView == imageOldView) return

        textView.setTextColor(Color.parseColor("#0A84FF"))
        imageView.setColorFilter(Color.parseColor("#0A84FF"), PorterDuff.Mode.SRC_ATOP)
        // Reset of the previous tab; the safe calls skip it when no tab was highlighted yet.
        textOldView?.setTextColor(Color.parseColor("#8E8E93"))
        imageOldView?.setColorFilter(Color.parseColor("#8E8E93"), PorterDuff.Mode.SRC_ATOP)

        // Updated last, so the next call greys out this tab.
        textOldView = textView
        imageOldView = imageView

    }

    // all permissions
    private val readMediaPermission = Manifest.permission.READ_MEDIA_VIDEO
    /**
     * The READ_MEDIA_* checks below run only on API 33 and above, and the storage pair only below
     * it.
     */
    private val readMediaPermission2 = Manifest.permission.READ_MEDIA_IMAGES
    private val readMediaPermission3 = Manifest.permission.READ_MEDIA_AUDIO
    private val readMediaPermission4 = Manifest.permission.READ_EXTERNAL_STORAGE
    private val readMediaPermission5 = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val raedPhoneState = Manifest.permission.READ_PHONE_STATE

    /**
     * Handles a multi-permission request result. Only when every entry in the result map is
     * granted does it recheck the required set for the running SDK and, if all are held, call
     * setup and set checkPer true. Any other outcome sets checkPer false and either shows the
     * go-to-settings alertDialog or increments count and calls requestGallery.
     */
    private var permissionsResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // all returns true for an empty result map, so an empty result also goes on to the
        // explicit per-permission checks below.
        val granted = it.entries.all { permission -> permission.value }
        if (granted) {
            // API 33+ uses phone state plus the three READ_MEDIA permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, raedPhoneState) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, readMediaPermission) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, readMediaPermission2) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, readMediaPermission3) == PackageManager.PERMISSION_GRANTED
                ) {
                    setup()
                    checkPer = true
                } else {
                    checkPer = false
                    // The settings dialog is used only once check is true and at least two earlier
                    // rounds have incremented count; e.g. count 1 increments to 2 and asks again,
                    // and a later failure with count 2 shows the dialog.
                    if (check == true && count >= 2) {
                        // The listener must be set before show so the positive button exists when
                        // it is recoloured.
                        alertDialog?.setOnShowListener {
                            alertDialog
                                ?.getButton(AlertDialog.BUTTON_POSITIVE)
                                ?.setTextColor(resources.getColor(R.color.black))
                        }
                        alertDialog?.show()
                    } else {
                        count++
                        requestGallery()
                    }
                }
            } else {
                // Below API 33 the required set is phone state plus read and write external
                // storage.
                if (ContextCompat.checkSelfPermission(this, raedPhoneState) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, readMediaPermission4) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, readMediaPermission5) == PackageManager.PERMISSION_GRANTED
                ) {
                    setup()
                    checkPer = true
                } else {
                    checkPer = false
                    if (check == true && count >= 2) {
                        alertDialog?.setOnShowListener {
                            alertDialog
                                ?.getButton(AlertDialog.BUTTON_POSITIVE)
                                ?.setTextColor(resources.getColor(R.color.black))
                        }
                        alertDialog?.show()
                    } else {
                        count++
                        requestGallery()
                    }
                }
            }
        } else {
            // Reached when any permission in the result was denied; same settings-dialog rule as
            // above.
            if (check == true && count >= 2) {
                alertDialog?.setOnShowListener {
                    alertDialog
                        ?.getButton(AlertDialog.BUTTON_POSITIVE)
                        ?.setTextColor(resources.getColor(R.color.black))
                }
                alertDialog?.show()
            } else {
                count++
                requestGallery()
            }
        }
    }
    /**
     * Built in dialogPermission during onCreate; null until then, so the safe calls in the
     * permission callback skip it.
     */
    private var alertDialog: AlertDialog? = null
    var check = false
    var check2 = false
    /**
     * Number of permission rounds so far; compared with 2 in the permission callback.
     */
    var count = 0
    var count2 = 0
    /**
     * True after setup has been run from onCreate or from the permission callback.
     */
    var checkPer = false

    private fun requestGallery() {}

    /**
     * The currently highlighted tab; see change.
     */
    var imageOldView: ImageView? = null
    var textOldView: TextView? = null
    /**
     * Set in onCreate before any other method touches views; using it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityMain2Binding

    /**
     * Shows the exit dialog with a native ad. The pager is hidden while the dialog is up and made
     * visible again by the dismiss listener, whichever button or outside touch closed it.
     */
    fun openExitDialog() {
        val binding1 = DialogExitBinding.inflate(layoutInflater)

        val dialog = Dialog(this)
        dialog.setContentView(binding1.root)
        dialog.window
        val window = dialog.window
        // Transparent window background so only the layout's own shape is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)

        // Confirming exit counts this as an app open before closing every activity in the task;
        // onBackPressed reads that count to decide when to offer rating.
        binding1.llOk.setOnClickListener {
            SharedPreference.increaseCountOpenApp(this)
            dialog.dismiss()
            finishAffinity()
        }

        binding1.llCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            binding.viewPager.visibility = View.VISIBLE
        }
        // The ad key selects the list of ad unit IDs passed to loadNative.
        val keyName = "native_exit"
        val listID = AdmobApi.getInstance().getListIDByName(keyName)

        loadNative(
            this,
            this,
            binding1.frAds,
            keyName,
            listID,
            R.layout.native_large_ads_with_button_above,
            R.layout.shimmer_native_large_with_button_above,
            R.layout.native_large_ads_with_button_above,
            R.layout.shimmer_native_large_with_button_above,
        )

        // Hidden after the dialog is shown; the dismiss listener above restores it.
        binding.viewPager.visibility = View.GONE

    }

    /**
     * Exit flow on a bottom sheet; closing from the sheet logs the click and finishes every
     * activity in the task.
     */
    fun openNewExitDialog() {
        val bottomSheetExit = BottomSheetExit()
        bottomSheetExit.setCloseAppListener {
            LogEventManager.logEvent(this, "exit_yes_click")
            finishAffinity()
        }
        bottomSheetExit.show(supportFragmentManager, "exit")
        LogEventManager.logEvent(this, "exit_view")
    }

    /**
     * Builds, but does not show, the settings prompt used by the permission result callback.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun dialogPermission() {

        alertDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom).create()
        alertDialog?.setTitle(getString(R.string.Grant_Permission))
        alertDialog?.setMessage(getString(R.string.Please_grant_all_permissions))
        alertDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.Go_to_setting)
        ) { _, _ ->
            alertDialog?.dismiss()
            // Recorded before leaving for system settings.
            check2 = true
            // Opens this app's own details page in system settings so the user can grant
            // permissions there.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", applicationContext.packageName, null)
            }
            // Flagged before startActivity so the current fragment reloads its ad when the user
            // comes back.
            setReloadAdWhenRestart()
            startActivity(intent)
        }
    }

    /**
     * Until the user has rated, the app-open count chooses between exiting and asking for a
     * rating: on counts 1, 4, 6 and 8 the rate dialog appears, on any other count (for example 2
     * or 5) the exit dialog does. Once rated, back always opens the exit dialog.
     */
    override fun onBackPressed() {
        // On some app-open counts the rate dialog is shown before leaving
        if (!SharedPreference.isRated(this)) {
            val countOpenApp = SharedPreference.getCountOpenApp(this)
            if (countOpenApp != 1 && countOpenApp != 4 && countOpenApp != 6 && countOpenApp != 8) {
                openExitDialog()
                return
            }
            // checkBack makes the rate dialog's cancel and submit buttons close the app instead of
            // only dismissing. It lives in the companion object and is set back to false when
            // this rate dialog is dismissed.
            checkBack = true
            showDialogRate()
            return
        }
        openExitDialog()
    }

    /**
     * Order matters: the edited alarm is put into uiStore before the layout and fragments are
     * created, binding is inflated before any view is touched, and dialogPermission runs before
     * anything can need alertDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Starts background loading of sleep-sound data without waiting for it.
        initData()

        JsonRemoteUtils.jsonToMap(RemoteConfigHelper.getInstance().get_config_string(this, "remote_update"))

        LogEventManager.logEvent(this, "home_open")

        // Also logs a numbered event for the first ten splash opens, e.g. a count of 3 logs
        // home_open_3 and a count of 11 logs only home_open.
        if (SharePrefUtils.getOpenSplash(this) <= 10) {
            LogEventManager.logEvent(this, "home_open" + "_" + SharePrefUtils.getOpenSplash(this))
        }

        // A missing intent or extra means the drawer is not opened on create.
        uiStore.setOpenDrawerOnCreate(intent?.getBooleanExtra("openDrawerOnCreate", false) ?: false)

        // Restores the edited alarm only when the saved version matches the constant written by
        // onSaveInstanceState. getInt defaults to that same constant, so a bundle without the key
        // also passes, while any other stored value gives null and a fresh alarm.
        val newVersion = savedInstanceState?.let {
            val version = it.getInt("version", 158)
            version.takeIf { it == 158 }
        }
        // Fresh start or mismatched version: start with an empty EditedAlarm and no transition to
        // alarm details.
        if (newVersion == null) {
            uiStore.editing().accept(EditedAlarm())
            uiStore.transitioningToNewAlarmDetails().accept(false)
        } else {
            val alarm =
                editedAlarmFromSavedInstanceState(bundle = savedInstanceState!!)
            uiStore.editing().accept(alarm)
        }
        // Locale is applied before inflating so the layout picks up the chosen language.
        SystemUtil.setLocale(baseContext)
        binding = ActivityMain2Binding.inflate(layoutInflater)
        // Only two flags here; onWindowFocusChanged applies the full immersive set once the window
        // has focus.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        setContentView(binding.root)

        dialogPermission()
        checkNotificationPermission()
        // Highlights the alarm tab up front because the initial page does not fire onPageSelected,
        // and the listener is only added later in setup.
        change(binding.imgBell, binding.tvBell)

        // Checks permissions for the default alarm tone straight away; the saved alarms' tones are
        // checked once the store emits below.
        val c = listOf(Alarmtone.Default)
        checkPermissions(this, c)
        binding.llBell.setOnClickListener {
            // Tab clicks are the way pages change; each one triggers onPageSelected, which updates
            // the title and the highlight.
            binding.viewPager.setCurrentItem(0, true)
            LogEventManager.logEvent(this, "alarm_click")
        }
        binding.llWatch.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            LogEventManager.logEvent(this, "stopwatch_click")
        }
        binding.llTimer.setOnClickListener {
            binding.viewPager.setCurrentItem(2, true)
            LogEventManager.logEvent(this, "timer_click")
        }
        binding.llSleep.setOnClickListener {
            LogEventManager.logEvent(this, "sleep_sound_click")
            binding.viewPager.setCurrentItem(3, true)
        }
        binding.llWorldClock.setOnClickListener {
            binding.viewPager.setCurrentItem(4, true)
            LogEventManager.logEvent(this, "home_world_clock_click")
        }


        // The sleep row is hidden, so its click listener below only fires if the row is made
        // visible elsewhere.
        binding.layoutDrawer.rlSleep.visibility = View.GONE

        binding.layoutDrawer.rlSleep.setOnClickListener {
            setReloadAdWhenRestart()
            val intent = Intent(this, SleepSoundActivity::class.java)
            startActivity(intent)
            LogEventManager.logEvent(this, "sleep_sound_click")
        }
        binding.layoutDrawer.rlLanguage.setOnClickListener {
            setReloadAdWhenRestart()
            val intent = Intent(this, LanguageActivity::class.java)
            startActivity(intent)
            LogEventManager.logEvent(this, "language_click")
        }

        binding.layoutDrawer.rlRate.setOnClickListener {

            // delayClick is applied to the clicked view before the action runs, guarding against
            // repeated taps.
            ViewUtil.delayClick(it)
            openRateDialog()
            LogEventManager.logEvent(this@Main2Activity, "rate_click")
        }
        binding.layoutDrawer.rlShare.setOnClickListener {
            ViewUtil.delayClick(it)
            shareApp()
            LogEventManager.logEvent(this, "share_click")
        }
        binding.layoutDrawer.rlFeeback.setOnClickListener {
            ViewUtil.delayClick(it)
            feedBack()
            LogEventManager.logEvent(this, "feedback_click")
        }
        binding.layoutDrawer.rlAbout.setOnClickListener {
            // App-open ads are disabled for this activity before leaving for the browser.
            AppOpenManager.getInstance().disableAppResumeWithActivity(this.javaClass)
            setReloadAdWhenRestart()
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/Privacy-Policy.html")
            )
            startActivity(browserIntent)
            LogEventManager.logEvent(this, "policy_click")
        }

        binding.imgMenu.setOnClickListener {
            LogEventManager.logEvent(this, "menu_click")
            // The menu button toggles the start drawer: it closes it if open, otherwise opens it
            // and logs the view.
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
                LogEventManager.logEvent(this, "menu_settings_view")

            }
        }
        binding.imgSetting.setOnClickListener {
            setReloadAdWhenRestart()
            startActivity(Intent(this, SettingActivity::class.java))
            LogEventManager.logEvent(this, "setting_click")
        }
        findViewById<TextView>(R.id.tv_version).text = resources.getString(R.string.Version) + ": 1.5.8"
        // take(1) uses only the first alarm list the store emits and then ends the subscription,
        // checking permissions for every alarm's tone once.
        store.alarms().take(1).subscribe {
            val c = it.map { alarm -> alarm.alarmtone }
            checkPermissions(this, c)
        }
        // setup runs here whether or not the permission flow has finished, and checkPer is set to
        // match.
        setup()
        checkPer = true
        // The collapsible banner is loaded only when TechManager does not report this device as
        // tech.
        if (!TechManager.getInstance().isTech(this)) loadCollapseBanner("collap_home")

        // Preloads the two interstitials by key so they are ready before they are needed.
        InterManager.loadInterAds(this, "inter_change")
        InterManager.loadInterAds(this, "inter_add")

        SharePrefUtils.setOpenHome(this)
    }


    /**
     * Reverses writeInto using the same keys. When isEdited is false the value is absent; when it
     * is true but no edited bytes were stored, fromNullable also yields an absent value.
     */
    private fun editedAlarmFromSavedInstanceState(bundle: Bundle): EditedAlarm {
        return EditedAlarm(
            isNew = bundle.getBoolean("isNew"),
            id = bundle.getInt("id"),
            value = if (!bundle.getBoolean("isEdited")) Optional.absent() else {
                // The bytes are ProtoBuf-encoded with the AlarmValue serializer, so they must be
                // decoded with that same serializer.
                Optional.fromNullable(bundle.getByteArray("edited")?.let {
                    ProtoBuf.decodeFromByteArray(AlarmValue.serializer(), it)
                })
            }
        )
    }

    /**
     * Runs on GlobalScope, so the work is not tied to this activity's lifecycle and onCreate does
     * not wait for it.
     */
    private fun initData() {
        GlobalScope.launch {

            try {
                SystemUtil.setLocale(this@Main2Activity)
                // A first-help count of exactly 1 loads the default lists; any other count goes
                // through createData.
                if (SharePrefUtils.getCountOpenFirstHelp(this@Main2Activity) == 1) {
                    DataSource.getListDefault(this@Main2Activity)
                    DataSource.getListDefaultSoundItems(this@Main2Activity)
                    DataSource.getListDefaultSoundItemSparse(this@Main2Activity)
                } else {
                    DataSource.createData(this@Main2Activity)
                }
            } catch (e: Exception) {
                SystemUtil.setLocale(this@Main2Activity)
                GlobalScope.launch {
                    main2ActivityInitDataFallback(this@Main2Activity)
                }
            }
        }
    }

    /**
     * Rate dialog opened from the drawer. A rating of 0 only shows a prompt, 1 to 3 stars marks
     * the app as rated and hides the drawer row, and above 3 stars starts the in-app review flow.
     * Each button either dismisses or closes the app depending on checkBack.
     */
    private fun openRateDialog() {
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dialog width is 90% of the screen width, e.g. 1080 px gives 972 px.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.window!!.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)

        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel_rate)
        val btnRate = view.findViewById<TextView>(R.id.btn_rate)
        val rtb = view.findViewById<RatingBar>(R.id.rtb)
        // Casting progressDrawable to LayerDrawable assumes the rating bar's drawable is layered;
        // layer 1 is tinted white.
        val stars = rtb.progressDrawable as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tvCancel.setOnClickListener {
            // With checkBack set, "not now" counts an app open and ends the process instead of
            // just dismissing.
            if (checkBack) {
                SharedPreference.increaseCountOpenApp(this)
                exitProcess(0)
            } else {
                dialog.dismiss()
                LogEventManager.logEvent(this, "rate_not_now")
            }
        }
        btnRate.setOnClickListener {
            LogEventManager.logEvent(this, "rate_submit", "rate_star", "${rtb.rating}")
            // Zero stars is treated as no answer and the dialog stays open.
            if (rtb.rating == 0F) {
                Toast.makeText(
                    this, getString(R.string.Please_feedback),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Ratings are floats, so 3.0 takes this branch while anything above 3, e.g. 3.5 or
                // 4.0, goes to the review flow.
                if (rtb.rating <= 3) {
                    SharedPreference.forceRated(this)
                    binding.drawerLayout.closeDrawer(Gravity.START)
                    // Hides the rate row only if forceRated has taken effect.
                    if (SharedPreference.isRated(this)) {
                        binding.layoutDrawer.rlRate.visibility = View.GONE
                    }
                    Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                    if (checkBack) {
                        finishAffinity()
                    } else {
                        dialog.dismiss()

                    }
                } else {
                    // Two steps: requestReviewFlow gets a ReviewInfo, then launchReviewFlow shows
                    // the review card; the dialog is dismissed or the app closed only when that
                    // launch succeeds.
                    manager = ReviewManagerFactory.create(this)
                    val request = manager!!.requestReviewFlow()
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            reviewInfo = task.result
                            Log.e("ReviewInfo", "${reviewInfo}")
                            val flow = manager!!.launchReviewFlow(this, reviewInfo!!)
                            flow.addOnSuccessListener {
                                if (checkBack) {
                                    finishAffinity()
                                } else {
                                    dialog.dismiss()
                                }
                            }

                        } else {
                            if (checkBack) {
                                dialog.dismiss()
                            } else {
                                dialog.dismiss()
                            }
                        }
                    }

                }
            }
        }

        dialog.show()
    }

    /**
     * Rate dialog shown from onBackPressed with checkBack set. Above 3 stars it opens the store
     * listing instead of the in-app review flow and marks the app rated. The dismiss listener
     * clears checkBack and shows the pager again, so a later drawer-opened rate dialog behaves
     * normally.
     */
    private fun showDialogRate() {
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.window!!.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)

        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel_rate)
        val btnRate = view.findViewById<TextView>(R.id.btn_rate)
        val rtb = view.findViewById<RatingBar>(R.id.rtb)
        val stars = rtb.progressDrawable as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tvCancel.setOnClickListener {
            if (checkBack) {
                SharedPreference.increaseCountOpenApp(this)
                exitProcess(0)
            } else {
                dialog.dismiss()
                LogEventManager.logEvent(this, "rate_not_now")
            }
        }
        btnRate.setOnClickListener {
            LogEventManager.logEvent(this, "rate_submit", "rate_star", "${rtb.rating}")
            if (rtb.rating == 0F) {
                Toast.makeText(
                    this, getString(R.string.Please_feedback),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (rtb.rating <= 3) {
                    SharedPreference.forceRated(this)
                    Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                    if (checkBack) {
                        dialog.dismiss()
                        finishAffinity()
                    } else {
                        dialog.dismiss()
                    }
                } else {
                    // Flagged before startActivity so the current fragment reloads its ad on
                    // return.
                    setReloadAdWhenRestart()
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    startActivity(
                        intent
                    )
                    // Marked rated after opening the store, so onBackPressed and onResume no
                    // longer offer rating.
                    SharedPreference.forceRated(this)
                    if (checkBack) {
                        dialog.dismiss()
                        finishAffinity()
                    } else {
                        dialog.dismiss()
                    }
                }
            }
        }

        // Runs on every dismissal, including the ones before finishAffinity, so checkBack is
        // always false afterwards.
        dialog.setOnDismissListener {
            checkBack = false
            binding.viewPager.visibility = View.VISIBLE
        }

        // Pager hidden while the dialog is up, as in openExitDialog.
        binding.viewPager.visibility = View.GONE
        dialog.show()
    }

    /**
     * Same layout and rules as showDialogRate, except that cancel bumps the second open counter in
     * both cases, and dismissing neither clears checkBack nor comes with a review flow.
     */
    private fun showDialogRate2() {
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.window!!.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)

        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel_rate)
        val btnRate = view.findViewById<TextView>(R.id.btn_rate)
        val rtb = view.findViewById<RatingBar>(R.id.rtb)
        val stars = rtb.progressDrawable as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tvCancel.setOnClickListener {
            if (checkBack) {
                SharedPreference.increaseCountOpenApp2(this)
                exitProcess(0)
            } else {
                SharedPreference.increaseCountOpenApp2(this)
                dialog.dismiss()
                LogEventManager.logEvent(this, "rate_not_now")
            }
        }
        btnRate.setOnClickListener {
            LogEventManager.logEvent(this, "rate_submit", "rate_star", "${rtb.rating}")
            if (rtb.rating == 0F) {
                Toast.makeText(
                    this, getString(R.string.Please_feedback),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (rtb.rating <= 3) {
                    SharedPreference.forceRated(this)
                    Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                    if (checkBack) {
                        dialog.dismiss()
                        finishAffinity()
                    } else {
                        dialog.dismiss()
                    }
                } else {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    startActivity(
                        intent
                    )
                    setReloadAdWhenRestart()
                    SharedPreference.forceRated(this)
                    if (checkBack) {
                        dialog.dismiss()
                        finishAffinity()
                    } else {
                        dialog.dismiss()
                    }
                }
            }
        }
        dialog.setOnDismissListener {
            binding.viewPager.visibility = View.VISIBLE
        }

        binding.viewPager.visibility = View.GONE
        dialog.show()
    }

    /**
     * Closes the drawer and disposes sub each time the activity stops; any exception here,
     * including one from super.onStop, is printed and swallowed.
     */
    override fun onStop() {
        try {
            super.onStop()
            binding.drawerLayout.closeDrawer(Gravity.START)
            sub.dispose()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Hides the UI flag and then blocks the main thread until the repository reports pending
     * writes stored, so alarm changes are saved before the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        store.uiVisible.accept(false)
        runBlocking { repository.awaitStored() }
    }

    /**
     * Hides the rate row on return if the user rated while away, for example from a rate dialog
     * that opened the store.
     */
    override fun onResume() {
        super.onResume()
        store.uiVisible.accept(true)
        if (SharedPreference.isRated(this)) {
            binding.layoutDrawer.rlRate.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Check which request we're responding to
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty result array, which can come from a cancelled request, is skipped.
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty()) {
                val firstResult = grantResults[0]
            }
        }
    }

    /**
     * Shares a plain-text message with the store link built from this package name; app-open ads
     * are disabled for this activity before the share sheet opens.
     */
    private fun shareApp() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(Main2Activity::class.java)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, "Unicorn Coloring")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Try this awesome Alarm Clock app: " +
                    "https://play.google.com/store/apps/details?id=" + this.packageName
        )
        intent.type = "text/plain"
        setReloadAdWhenRestart()
        startActivity(intent)
    }

    /**
     * Runtime notification permission exists only from API 33, so older versions skip the request.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionManager.hasNotificationPermission(this)) {
                requestNotificationPermission.launch(PermissionManager.PERMISSION_NOTIFICATION[0])
            }
        }
    }

    /**
     * Writes the version constant that onCreate compares against, then the edited alarm if uiStore
     * holds one.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("version", 158)
        uiStore.editing().value?.let {
            writeInto(alarm = it, bundle = outState)
        }
    }

    /**
     * Writes the edited alarm under the keys editedAlarmFromSavedInstanceState reads. A null
     * bundle writes nothing, and the edited bytes are written only when a value is present.
     */
    private fun writeInto(
        alarm: EditedAlarm,
        bundle: Bundle?
    ) {
        bundle?.run {
            putBoolean("isNew", alarm.isNew)
            putInt("id", alarm.id)
            putBoolean("isEdited", alarm.isEdited)
            alarm.value.getOrNull()?.let { value ->
                putByteArray("edited", ProtoBuf.encodeToByteArray(AlarmValue.serializer(), value))
            }
        }
    }

    /**
     * Feedback dialog: the text is trimmed of characters up to and including space, so input made
     * only of spaces or control characters counts as empty and shows a prompt; otherwise it thanks
     * the user and dismisses.
     */
    private fun feedBack() {

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_feed_back)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val btnCancel = dialog.findViewById<TextView>(R.id.cancel_feedback)
        val btnSend = dialog.findViewById<TextView>(R.id.send_feedback)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title_feedback)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_content_feedback)
        val llFeedBack = dialog.findViewById<LinearLayout>(R.id.ll_feedback)
        val edtFeedBack = dialog.findViewById<EditText>(R.id.edt_feedback)

        // Cleared on open, on cancel button and on outside cancel, so no draft carries over.
        edtFeedBack.setText("")

        btnCancel.setOnClickListener {
            edtFeedBack.setText("")
            dialog.dismiss()
        }
        btnSend.setOnClickListener {
            val contentFeedback = edtFeedBack.text.toString().trim { it <= ' ' }
            if (contentFeedback.isEmpty() || contentFeedback.length <= 0) {
                Toast.makeText(this, getString(R.string.Please_send_us_some_feedback), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }

        dialog.setOnCancelListener {
            edtFeedBack.setText("")
        }
        dialog.show()
    }


    companion object {

        /**
         * Static, so it is shared by every instance in the process; onBackPressed sets it and
         * showDialogRate's dismiss listener clears it.
         */
        var checkBack = false

        /**
         * Koin module built from UiStoreKoinDecl's declaration function.
         */
        val uiStoreModule = module(UiStoreKoinDecl::uiStoreModuleDeclaration)

        /**
         * Builds a UiStore for the given edited alarm, backed by the given alarms manager.
         */
        fun createStore(alarm: EditedAlarm, manager: IAlarmsManager): UiStore {
            return UiStoreIR(alarm, manager)
        }
    }

}
