/*
 * Builds the app's home screen: a four-page ViewPager (alarm, stopwatch, timer, world clock) with
 * a bottom tab row, a side drawer of extra actions, and dialogs for rating, feedback and exit.
 * onCreate restores the alarm being edited into the shared UiStore, wires every click listener,
 * subscribes to the alarm store so alarmtone permissions are rechecked, then builds the pager
 * through setup(). The Rx subscription is disposed in onStop and recreated in onStart, and
 * onPause/onResume tell the store whether the UI is visible. Leaving the screen through the
 * drawer, settings or store links flags the current page's fragment to reload its ad on return.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.ViewPager

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.checkPermissions
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityMainBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogExitBinding
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.BottomSheetExit
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmsRepository
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource
import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.AlarmFragment
import com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment.MainAdapter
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
import com.amazic.library.Utils.RemoteConfigHelper
import com.amazic.library.ads.app_open_ads.AppOpenManager
import com.amazic.library.ads.inter_ads.InterManager
import com.amazic.library.organic.TechManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject

import kotlin.system.exitProcess

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.protobuf.ProtoBuf

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Single activity hosting the main tabs; its companion also supplies the Koin module that creates
 * the UiStore it injects.
 */
class MainActivity : BaseActivity() {
    private var alertDialog: AlertDialog? = null
    lateinit var binding: ActivityMainBinding
    /**
     * Read together with count in the permission callback: the settings dialog is shown only when
     * this flag is true and count has reached 2.
     */
    var check = false
    var check2 = false
    /**
     * Set to true after setup() runs in onCreate, and set by the multi-permission callback to
     * whether the needed permissions were found granted.
     */
    var checkPer = false
    /**
     * Number of denied rounds counted by the permission callback; each denial below the threshold
     * adds one.
     */
    var count = 0
    var count2 = 0
    /**
     * Icon and label of the currently highlighted tab, kept by change() so the previous pair can
     * be reset when another tab is picked.
     */
    var imageOldView: ImageView? = null
    private var isBedTimeExit = false
    /**
     * Created only when a rating above 3 is submitted from the drawer's rate dialog; reviewInfo
     * holds the result of the request made on it.
     */
    private var manager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    var textOldView: TextView? = null
    private val PERMISSION_REQUEST_CODE: Int = 200
    /**
     * Store, repository and uiStore are resolved lazily through globalInject, so they exist only
     * once first read, from onCreate onward.
     */
    private val store: Store by globalInject()
    private val repository: AlarmsRepository by globalInject()
    /**
     * Starts as an already disposed Disposable so that onStart's isDisposed check subscribes
     * whenever no live subscription exists.
     */
    private var sub: Disposable = Disposables.disposed()
    val uiStore: UiStore by globalInject()
    /**
     * Must be registered while the activity is being constructed, which is why it is a property
     * initializer; the result callback is empty, so the grant or denial is not acted on here.
     */
    private val requestNotificationPermission: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    /**
     * On API 33 and higher, asks for the notification permission if PermissionManager reports it
     * missing; on older versions nothing is requested.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionManager.hasNotificationPermission(this)) {
                requestNotificationPermission.launch(PermissionManager.PERMISSION_NOTIFICATION[0])
            }
        }
    }

    /**
     * Only builds the settings dialog and stores it in alertDialog; it is shown later by the
     * permission callback after repeated denials.
     */
    private fun dialogPermission() {
        alertDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom).create()
        alertDialog?.setTitle(getString(R.string.Grant_Permission))
        alertDialog?.setMessage(getString(R.string.Please_grant_all_permissions))
        alertDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(R.string.Go_to_setting)
        ) { _, _ ->
            alertDialog?.dismiss()
            // check2 marks that the user was sent to the app's system settings page.
            check2 = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", this.applicationContext.packageName, null)
            intent.data = uri
            startActivity(intent)
            // Flags the current page's fragment so its ad is reloaded when the user comes back
            // from settings.
            setReloadAdWhenRestart()
        }
    }
    /**
     * Reverses writeInto: reads the isNew, id and isEdited keys, and decodes the "edited" bytes
     * with the ProtoBuf AlarmValue serializer only when isEdited is true.
     */
    private fun editedAlarmFromSavedInstanceState(savedInstanceState: Bundle): EditedAlarm {
        val isNew: Boolean = savedInstanceState.getBoolean("isNew")
        val id: Int = savedInstanceState.getInt("id")
        // If isEdited is true but no "edited" bytes were stored, getByteArray yields null and that
        // null is passed to Optional.fromNullable.
        val value: Optional<AlarmValue> = if (savedInstanceState.getBoolean("isEdited")) {
            Optional.fromNullable(
                savedInstanceState.getByteArray("edited")?.let {
                    ProtoBuf.decodeFromByteArray(AlarmValue.serializer(), it)
                }
            )
        } else Optional.absent()
        return EditedAlarm(isNew, id, value)
    }

    /**
     * checkBack is shared by every instance: onBackPressed sets it before showing the rate dialog,
     * and showDialogRate's dismiss listener clears it.
     */
    companion object {
        var checkBack = false

        /**
         * Builds a UiStore with two BehaviorSubjects; a BehaviorSubject replays its latest value
         * to each new subscriber, so the editing state given as state is seen at once by anyone
         * subscribing later.
         */
        fun createStore(state: EditedAlarm, manager: IAlarmsManager): UiStore {
            class UiStoreIR : UiStore {
                override var openDrawerOnCreate: Boolean = false
                /**
                 * Seeded with state; onCreate pushes either the restored EditedAlarm or a fresh
                 * one into it.
                 */
                private val editing: BehaviorSubject<EditedAlarm> = BehaviorSubject.createDefault(state)
                private val transitioningToNewAlarmDetails: BehaviorSubject<Boolean> =
                    BehaviorSubject.createDefault(false)

                override fun editing(): BehaviorSubject<EditedAlarm> = editing

                override fun transitioningToNewAlarmDetails(): BehaviorSubject<Boolean> =
                    transitioningToNewAlarmDetails
            }
            return UiStoreIR()
        }
        /**
         * Koin module that binds UiStore as a single instance per Koin container, seeded with an
         * empty EditedAlarm and an IAlarmsManager taken from the container by get().
         */
        val uiStoreModule: Module = module {
            single<UiStore> { createStore(EditedAlarm(), get()) }
        }
    }

    /**
     * Runs on GlobalScope, so the work continues on a background dispatcher after onCreate returns
     * and is not tied to this activity's lifecycle.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun initData() {
        GlobalScope.launch {
            try {
                SystemUtil.setLocale(this@MainActivity)
                // When the first-help counter equals 1, the default lists and sound items are
                // loaded; any other value makes DataSource.createData build the data instead.
                if (SharePrefUtils.getCountOpenFirstHelp(this@MainActivity) == 1) {
                    DataSource.getListDefault(this@MainActivity)
                    DataSource.getListDefaultSoundItems(this@MainActivity)
                    DataSource.getListDefaultSoundItemSparse(this@MainActivity)
                } else {
                    DataSource.createData(this@MainActivity)
                }
            } catch (e: Exception) {
                // Any exception from the branch above resets the locale and starts a separate
                // coroutine that runs createData.
                SystemUtil.setLocale(this@MainActivity)
                GlobalScope.launch {
                    DataSource.createData(this@MainActivity)
                }
            }
        }
    }

    /**
     * The order matters: saved editing state is pushed into uiStore before the layout is inflated,
     * and binding must be set before any listener or setup() touches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Starts the background data load; it does not finish before the rest of onCreate runs.
        initData()
        // Reads the remote config string "remote_update" and hands it to
        // JsonRemoteUtils.jsonToMap.
        JsonRemoteUtils.jsonToMap(
            RemoteConfigHelper.getInstance().get_config_string(
                this, "remote_update"
            )
        )

        LogEventManager.logEvent(this, "home_open")

        // A numbered event is logged only for the first ten opens; for example, an open count of 3
        // logs "home_open_3", while 11 logs only "home_open".
        if (SharePrefUtils.getOpenSplash(this) <= 10) {
            LogEventManager.logEvent(
                this,
                "home_open_${SharePrefUtils.getOpenSplash(this)}"
            )
        }


        // Passes the launching intent's "openDrawerOnCreate" extra to the shared store, defaulting
        // to false when the extra is missing.
        uiStore.openDrawerOnCreate = intent?.getBooleanExtra("openDrawerOnCreate", false) ?: false
        // With no saved bundle, version is null and the else branch starts a fresh edit; with any
        // bundle, getInt returns the stored value, or 158 when the key is absent.
        val version: Int? = savedInstanceState?.getInt("version", 158)
        if (version == 158) {
            val edited: EditedAlarm =
                editedAlarmFromSavedInstanceState(savedInstanceState!!)
            // Republishes the alarm that was being edited before recreation so subscribers of
            // editing() resume with it.
            uiStore.editing().onNext(edited)
        } else {
            uiStore.editing().onNext(EditedAlarm())
            // Also resets the transition flag so a new activity does not start mid-transition into
            // alarm details.
            uiStore.transitioningToNewAlarmDetails().onNext(false)
        }

        SystemUtil.setLocale(baseContext)

        binding = ActivityMainBinding.inflate(layoutInflater)

        // Requests hidden navigation with sticky immersive mode; onWindowFocusChanged applies a
        // fuller set of flags each time focus returns.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        setContentView(binding.root)
        // Prepares the settings dialog here so the permission callback can show it later without
        // building it.
        dialogPermission()
        checkNotificationPermission()


        // Highlights the alarm tab at start, matching page 0, which the pager shows first.
        change(binding.imgBell, binding.tvBell)

        // Checks the permissions needed to play the default alarmtone before any alarm list has
        // arrived.
        checkPermissions(listOf(Alarmtone.Default))

        // Each tab row switches the pager with a smooth scroll; the tab highlight and title then
        // change in onPageSelected, not here.
        binding.llBell.setOnClickListener {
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

        binding.llWorldClock.setOnClickListener {
            binding.viewPager.setCurrentItem(3, true)
            LogEventManager.logEvent(this, "home_world_clock_click")
        }
        // Drawer entries that open another screen call setReloadAdWhenRestart so the visible page
        // reloads its ad on return.
        binding.layoutDrawer.rlSleep.setOnClickListener {
            startActivity(Intent(this, SleepSoundActivity::class.java))
            setReloadAdWhenRestart()
            LogEventManager.logEvent(this, "sleep_sound_click")
        }
        binding.layoutDrawer.rlLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
            setReloadAdWhenRestart()
            LogEventManager.logEvent(this, "language_click")
        }
        binding.layoutDrawer.rlRate.setOnClickListener {
            openRateDialog()
            LogEventManager.logEvent(this, "rate_click")
        }
        binding.layoutDrawer.rlShare.setOnClickListener {
            shareApp()
            LogEventManager.logEvent(this, "share_click")
        }
        binding.layoutDrawer.rlFeeback.setOnClickListener {
            feedBack()
            LogEventManager.logEvent(this, "feedback_click")
        }
        binding.layoutDrawer.rlAbout.setOnClickListener {
            // Asks AppOpenManager to skip its resume handling for this activity before opening the
            // policy page in an external viewer.
            AppOpenManager.getInstance().disableAppResumeWithActivity(this::class.java)
            val uri = Uri.parse("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Privacy-Policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            setReloadAdWhenRestart()
            LogEventManager.logEvent(this, "policy_click")
        }
        // Toggles the start-side drawer; "menu_settings_view" is logged only when the drawer is
        // being opened.
        binding.imgMenu.setOnClickListener {
            LogEventManager.logEvent(this, "menu_click")
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                LogEventManager.logEvent(this, "menu_settings_view")
            }

        }
        binding.imgSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
            setReloadAdWhenRestart()
            LogEventManager.logEvent(this, "setting_click")
        }
        findViewById<TextView>(R.id.tv_version).text = "${resources.getString(R.string.Version)}: 1.5.8"


        // skip(1L) drops the first list the stream emits; each later alarm list has its alarmtones
        // collected and passed to checkPermissions.
        sub = store.alarms().skip(1L).subscribe {
            checkPermissions(it.map { value -> value.alarmtone })
        }
        setup()
        checkPer = true
        // The collapsible banner is loaded only when TechManager does not report this device as
        // tech.
        if (!TechManager.getInstance().isTech(this)) {
            loadCollapseBanner("collap_home")
        }
        // Preloads the two interstitials under their placement keys so they are ready when
        // requested later.
        InterManager.loadInterAds(this, "inter_change")
        InterManager.loadInterAds(this, "inter_add")
        SharePrefUtils.setOpenHome(this)

    }

    /**
     * Marks the UI hidden, then blocks the main thread until repository.awaitStored returns, so
     * onPause does not finish while that call is pending.
     */
    override fun onPause() {
        super.onPause()
        store.uiVisible.onNext(false)
        runBlocking {
            repository.awaitStored()
        }
    }

    /**
     * Resubscribes only when onStop has disposed the previous subscription, so onCreate followed
     * by onStart does not create a second one.
     */
    override fun onStart() {
        super.onStart()
        if (sub.isDisposed) {
            sub = store.alarms().skip(1L).subscribe {
                checkPermissions(it.map { value -> value.alarmtone })
            }
        }
    }

    /**
     * Marks the UI visible again and removes the rate entry from the drawer once the user has
     * rated.
     */
    override fun onResume() {
        super.onResume()
        store.uiVisible.onNext(true)
        if (SharedPreference.isRated(this)) {
            binding.layoutDrawer.rlRate.visibility = View.GONE
        }
    }

    /**
     * Writes the 158 version marker that onCreate looks for, then the current editing state, if
     * any, through writeInto.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("version", 158)
        uiStore.editing().value?.let { writeInto(it, outState) }
    }

    /**
     * Back never simply closes the screen: it shows either the rate dialog or the exit dialog.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        if(!SharedPreference.isRated(this)){
           val countOpenApp = SharedPreference.getCountOpenApp(this)
            // For unrated users, the rate dialog appears only when the open counter is exactly 1,
            // 4, 6 or 8; for example, a count of 5 goes straight to the exit dialog.
            if (countOpenApp == 1 || countOpenApp == 4 || countOpenApp == 6 || countOpenApp == 8) {
                // Makes the rate dialog act as an exit step: its cancel button ends the process,
                // and a submit closes the task.
                checkBack = true //set check back
                showDialogRate()
            } else {
                openExitDialog()
            }
        } else {
            openExitDialog()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty()) {
                val READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED

            }
        }
    }

    /**
     * Reapplies the immersive flags every time the window regains focus, because the system can
     * show the bars again while focus is elsewhere.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) fullScreenImmersive(window)
    }

    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let { fullScreenImmersive(it) }
    }

    /**
     * Lays content out behind the status and navigation bars and hides both; the sticky immersive
     * flag lets a swipe show them briefly.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Plain exit dialog: the pager is hidden while it is shown and made visible again by the
     * dismiss listener, whichever button closed the dialog.
     */
    fun openExitDialog() {
        val bindingExit = DialogExitBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.setContentView(bindingExit.root)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
        bindingExit.run {
            llOk.setOnClickListener {
                // Increments the open counter that onBackPressed reads before finishAffinity
                // closes every activity in this task.
                SharedPreference.increaseCountOpenApp(this@MainActivity)
                dialog.dismiss()
                finishAffinity()
            }
            llCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setOnDismissListener {
            binding.viewPager.visibility = View.VISIBLE
        }
        // Runs after show(), so the pager is hidden for as long as the dialog stays up.
        binding.viewPager.visibility = View.GONE
    }

    /**
     * Bottom-sheet variant of the exit prompt; confirming logs "exit_yes_click" and closes every
     * activity in the task.
     */
    fun openNewExitDialog() {
        val exitDialog = BottomSheetExit()
        exitDialog.setCloseAppListener {
            LogEventManager.logEvent(
                this, "exit_yes_click"
            )
            finishAffinity()
        }
        exitDialog.show(supportFragmentManager, "exit")
        LogEventManager.logEvent(this, "exit_view")
    }

    /**
     * Maps the current pager index to its fragment and sets that fragment's reload flag; indexes
     * outside 0 to 3 set nothing.
     */
    private fun setReloadAdWhenRestart() {
        when (binding.viewPager.currentItem) {
            0 -> AlarmFragment.setReloadAd(true)
            1 -> StopWatchFragment.setReloadAd(true)
            2 -> TimerFragment.setReloadAd(true)
            3 -> WorldClockFragment.setReloadAd(true)
        }
    }

    /**
     * Unlike setReloadAdWhenRestart, this writes true straight into the current fragment's
     * LiveData, so its observers react right away.
     */
    private fun setReloadAdNow() {
        when (binding.viewPager.currentItem) {
            0 -> AlarmFragment.isReloadAdLiveData().setValue(true)
            1 -> StopWatchFragment.isReloadAdLiveData().setValue(true)
            2 -> TimerFragment.isReloadAdLiveData().setValue(true)
            3 -> WorldClockFragment.isReloadAdLiveData().setValue(true)
        }
    }

    /**
     * Builds the pager and keeps the tab row in step with the selected page.
     */
    private fun setup() {
        // Marks all four tab labels as selected.
        binding.tvWorldClock.isSelected = true
        binding.tvTimer.isSelected = true
        binding.tvWatch.isSelected = true
        binding.tvBell.isSelected = true
        val adapter = MainAdapter(supportFragmentManager)
        binding.viewPager.run {
            // With four pages and a limit of 4, every page stays in memory once created, so
            // switching tabs does not recreate fragments.
            offscreenPageLimit = 4
            this.adapter = adapter
            // Swipe paging is passed false here; the tab rows switch pages with setCurrentItem.
            setPagingEnabled(false)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // Each page index sets its tab highlight and title; for example, a tap on the
                // timer row selects page 2, highlights the timer pair and shows the timer title.
                override fun onPageSelected(position: Int) {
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
                            change(binding.imgWorldClock, binding.tvWorldClock)
                            binding.tvTitle.text = getString(R.string.world_clock)
                        }

                        else -> {
                            // Any index outside 0 to 3 falls back to the alarm tab's look.
                            change(binding.imgBell, binding.tvBell)
                            binding.tvTitle.text = getString(R.string.alarm)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * Moves the highlight from the previous tab to the given pair and remembers the new pair.
     */
    fun change(imageView: ImageView, textView: TextView) {
        // Choosing the tab that is already highlighted changes nothing, so its color is not reset.
        if (imageView == imageOldView) {
            return
        }
        textView.setTextColor(Color.parseColor("#0A84FF"))
        imageView.setColorFilter(Color.parseColor("#0A84FF"), PorterDuff.Mode.SRC_ATOP)
        // On the first call both old views are null, so only the new pair is colored.
        textOldView?.setTextColor(Color.parseColor("#8E8E93"))
        imageOldView?.setColorFilter(Color.parseColor("#8E8E93"), PorterDuff.Mode.SRC_ATOP)
        textOldView = textView
        imageOldView = imageView
    }

    /**
     * Shows a feedback dialog at full width; the entered text is cleared on cancel, on back, and
     * when the dialog opens.
     */
    private fun feedBack() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_feed_back)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        }
        val cancelFeedback = dialog.findViewById<TextView>(R.id.cancel_feedback)
        val sendFeedback = dialog.findViewById<TextView>(R.id.send_feedback)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title_feedback)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_content_feedback)
        val llFeedback = dialog.findViewById<LinearLayout>(R.id.ll_feedback)
        val edtFeedback = dialog.findViewById<EditText>(R.id.edt_feedback)
        edtFeedback.setText("")
        cancelFeedback.setOnClickListener {
            edtFeedback.setText("")
            dialog.dismiss()
        }
        sendFeedback.setOnClickListener {
            val textFeedBack = edtFeedback.text.toString()
            // trim with it <= ' ' strips leading and trailing spaces and control characters, so
            // text made only of whitespace is treated as empty and the dialog stays open.
            if (textFeedBack.trim { it <= ' ' }.isNotEmpty()) {
                Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            } else {
                Toast.makeText(this, getString(R.string.Please_send_us_some_feedback), Toast.LENGTH_SHORT).show()
            }
        }
        // Back or outside touch cancels the dialog, and this listener clears the text as the
        // cancel button does.
        dialog.setOnCancelListener {
            edtFeedback.setText("")
        }
        dialog.show()
    }

    /**
     * Builds an ACTION_SEND text intent carrying the Play Store link for this package name.
     */
    private fun shareApp() {
        // Tells AppOpenManager not to run its resume handling for MainActivity when the user
        // returns from the share target.
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_SUBJECT, "Unicorn Coloring")
        val shareMessage = "Try this awesome Alarm Clock app: https://play.google.com/store/apps/details?id=$packageName"
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        intent.type = "text/plain"
        startActivity(intent)
        setReloadAdWhenRestart()
    }

    private fun requestGallery() {
        // Intentionally left empty.
    }


    /**
     * Permission names checked by the callback below: the three media permissions on API 33 and
     * higher, and the two storage permissions below that, each together with the phone-state
     * permission.
     */
    private val readMediaPermission: String = Manifest.permission.READ_MEDIA_VIDEO
    private val readMediaPermission2: String = Manifest.permission.READ_MEDIA_IMAGES
    private val readMediaPermission3: String = Manifest.permission.READ_MEDIA_AUDIO
    private val readMediaPermission4: String = Manifest.permission.READ_EXTERNAL_STORAGE
    private val readMediaPermission5: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val raedPhoneState: String = Manifest.permission.READ_PHONE_STATE
    /**
     * Callback for a multi-permission request: it runs setup() and sets checkPer when the
     * permissions for the running API level are granted, and otherwise counts a denial or shows
     * the settings dialog.
     */
    private var permissionsResult =
        registerForActivityResult<Array<String>, Map<String, Boolean>>(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            this, raedPhoneState
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this, readMediaPermission
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this, readMediaPermission2
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this, readMediaPermission3
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        setup()
                        checkPer = true
                    } else {
                        checkPer = false
                        // The settings dialog appears only after count reaches 2 while check is
                        // true; before that, each denial increments count.
                        if (check && count >= 2) {
                            alertDialog?.setOnShowListener {
                                // The positive button's text color can be set only once the dialog
                                // is showing, which is why it is done in the show listener.
                                alertDialog?.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE)
                                    ?.setTextColor(resources.getColor(R.color.black))
                            }
                            alertDialog?.show()
                        } else {
                            count++
                            requestGallery()
                        }
                    }
                } else {
                    // Below API 33, phone state plus read and write storage must all be granted.
                    if (ContextCompat.checkSelfPermission(
                            this, raedPhoneState
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this, readMediaPermission4
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            this, readMediaPermission5
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        setup()
                        checkPer = true
                    } else {

                        checkPer = false
                        if (check && count >= 2) {
                            alertDialog?.setOnShowListener {
                                alertDialog?.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE)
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
                // Reached when any permission in the result map was denied; the same count and
                // settings-dialog logic applies.
                if (check && count >= 2) {
                    alertDialog?.setOnShowListener {
                        alertDialog?.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE)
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
     * Rate dialog used by back navigation; unlike openRateDialog, a rating above 3 opens the store
     * page rather than the in-app review flow.
     */
    private fun showDialogRate() {
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = resources.displayMetrics
        // The dialog is 90 percent of the screen width; for example, 1080 pixels gives (1080 *
        // 0.90).toInt() = 972.
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val cancelTxt = view.findViewById<TextView>(R.id.tv_cancel_rate)
        val submitTxt = view.findViewById<TextView>(R.id.btn_rate)
        val rate = view.findViewById<RatingBar>(R.id.rtb)
        // The cast assumes the RatingBar's progress drawable is a LayerDrawable; the layer at
        // index 1 is tinted white.
        val stars = rate.progressDrawable as LayerDrawable
        val productRatingStar = stars.getDrawable(1)
        productRatingStar.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        cancelTxt.setOnClickListener {
            // When reached from back, "not now" increments the open counter and ends the process
            // with exitProcess(0), so the dismiss listener below does not run.
            if (checkBack){
                SharedPreference.increaseCountOpenApp(this)
                exitProcess(0)
            }else{
                dialog.dismiss()
                LogEventManager.logEvent(this, "rate_not_now")
            }

        }
        submitTxt.setOnClickListener {
            LogEventManager.logEvent(this, "rate_submit", "rate_star", rate.rating.toString())
            // A rating of 0 only shows a toast and leaves the dialog open.
            if (rate.rating == 0f) {
                Toast.makeText(this, getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show()
            } else if (rate.rating <= 3) {
                SharedPreference.forceRated(this)
                Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                if (checkBack) {
                    dialog.dismiss()
                    finishAffinity()
                } else {
                    dialog.dismiss()
                }
            } else {
                // Ratings above 3 open the store page, mark the app as rated, and flag the current
                // page's ad to reload on return.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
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

        // Clears checkBack, so later dialogs opened from the drawer are not treated as an exit
        // step, and shows the pager again.
        dialog.setOnDismissListener {
            checkBack = false
            binding.viewPager.visibility = View.VISIBLE
        }
        binding.viewPager.visibility = View.GONE
        dialog.show()
    }
    /**
     * Variant of showDialogRate whose cancel path always increments the second open counter; its
     * dismiss listener leaves checkBack unchanged.
     */
    private fun showDialogRate2() {
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val cancelTxt = view.findViewById<TextView>(R.id.tv_cancel_rate)
        val submitTxt = view.findViewById<TextView>(R.id.btn_rate)
        val rate = view.findViewById<RatingBar>(R.id.rtb)
        val stars = rate.progressDrawable as LayerDrawable
        val productRatingStar = stars.getDrawable(1)
        productRatingStar.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        cancelTxt.setOnClickListener {
            if (checkBack){
                // Uses increaseCountOpenApp2, a counter separate from the one that onBackPressed
                // reads.
                SharedPreference.increaseCountOpenApp2(this)
                exitProcess(0)
            }else{
                SharedPreference.increaseCountOpenApp2(this)
                dialog.dismiss()
                LogEventManager.logEvent(this, "rate_not_now")
            }

        }
        submitTxt.setOnClickListener {
            LogEventManager.logEvent(this, "rate_submit", "rate_star", rate.rating.toString())
            if (rate.rating == 0f) {
                Toast.makeText(this, getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show()
            } else if (rate.rating <= 3) {
                SharedPreference.forceRated(this)
                Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                if (checkBack) {
                    dialog.dismiss()
                    finishAffinity()
                } else {
                    dialog.dismiss()
                }
            } else {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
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

        dialog.setOnDismissListener {
            binding.viewPager.visibility = View.VISIBLE
        }
        binding.viewPager.visibility = View.GONE
        dialog.show()
    }

    /**
     * Drawer version of the rate dialog; a rating above 3 starts the Play in-app review flow.
     */
    private fun openRateDialog() {
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val cancelTxt = view.findViewById<TextView>(R.id.tv_cancel_rate)
        val submitTxt = view.findViewById<TextView>(R.id.btn_rate)
        val rate = view.findViewById<RatingBar>(R.id.rtb)
        val stars = rate.progressDrawable as LayerDrawable
        val productRatingStar = stars.getDrawable(1)
        productRatingStar.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        cancelTxt.setOnClickListener {
            if (checkBack){
                SharedPreference.increaseCountOpenApp(this)
                exitProcess(0)
            }else{
                dialog.dismiss()
                LogEventManager.logEvent(this, "rate_not_now")
            }
        }
        submitTxt.setOnClickListener {
            LogEventManager.logEvent(this, "rate_submit", "rate_star", rate.rating.toString())
            if (rate.rating == 0f) {
                Toast.makeText(this, getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show()
            } else if (rate.rating <= 3) {
                SharedPreference.forceRated(this)
                // The app was just force-rated, so the drawer is closed and its rate entry hidden
                // at once rather than on the next onResume.
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                if (SharedPreference.isRated(this)) {
                    binding.layoutDrawer.rlRate.visibility = View.GONE
                }
                Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                if (checkBack) {
                    dialog.dismiss()
                    finishAffinity()
                } else {
                    dialog.dismiss()
                }
            } else {
                // requestReviewFlow is asynchronous; the review is launched only if that request
                // succeeds, and a failed request simply dismisses the dialog.
                manager = ReviewManagerFactory.create(this)
                val requestFlow = manager!!.requestReviewFlow()
                requestFlow.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewInfo = task.result
                        Log.e("ReviewInfo", "" + reviewInfo)
                        // reviewInfo is non-null here because it was just taken from a successful
                        // task.
                        val flow = manager!!.launchReviewFlow(this, reviewInfo!!)
                        // On a successful launch the app is marked rated, unless it already was,
                        // and the dialog is dismissed.
                        flow.addOnSuccessListener {
                            if (!SharedPreference.isRated(this)) {
                                SharedPreference.forceRated(this)
                            }
                            if (checkBack)
                                dialog.dismiss()
                            else
                                dialog.dismiss()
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
        dialog.show()
    }
    /**
     * Writes the keys read back by editedAlarmFromSavedInstanceState; "edited" is written only
     * when the state holds a value, encoded with the same ProtoBuf serializer.
     */
    private fun writeInto(state: EditedAlarm, savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            putBoolean("isNew", state.isNew)
            putInt("id", state.id)
            putBoolean("isEdited", state.isEdited)
            state.value.getOrNull()?.let {
                putByteArray("edited", ProtoBuf.encodeToByteArray(AlarmValue.serializer(), it))
            }
        }
    }
    /**
     * Closes the drawer and disposes the alarm subscription so onStart can make a new one; any
     * exception, including one from super.onStop(), is printed and not rethrown.
     */
    override fun onStop() {
        try {
            super.onStop()
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // After this, sub.isDisposed is true, which is the condition onStart checks before
            // resubscribing.
            sub.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
