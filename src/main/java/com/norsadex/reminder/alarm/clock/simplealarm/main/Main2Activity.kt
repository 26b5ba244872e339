/*
 * Runs the app's main screen: five pages (alarm, stopwatch, timer, sleep sound, world clock) in a
 * ViewPager that is switched by tapping bottom tabs, plus a side drawer with language, rate,
 * share, feedback, policy and settings entries. onCreate restores or resets the alarm being edited
 * in the shared UiStore, builds the views, wires every click, and subscribes to the alarm store so
 * permissions are checked again for each changed list of ringtones. That subscription is made in
 * onCreate, disposed in onStop and made again in onStart, while onPause blocks until the
 * repository has finished storing. Back presses go through the open counter in SharedPreference,
 * which decides between a rate dialog and an exit dialog; the shared checkBack flag tells the rate
 * dialogs to close the app when they are left. The companion object also provides the Koin module
 * that builds UiStore instances.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.Manifest
import android.app.Activity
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.ViewPager
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.checkPermissions
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityMain2Binding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogExitBinding
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.BottomSheetExit
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.AlarmFragment
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.Main2Adapter
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.SleepSoundFragment
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.StopWatchFragment
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.TimerFragment
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.WorldClockFragment
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmsRepository
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.PermissionManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.Optional
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.norsadex.reminder.alarm.clock.simplealarm.util.ViewUtil
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AppOpenManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.protobuf.ProtoBuf
import org.koin.core.module.Module
import org.koin.dsl.module
import kotlin.system.exitProcess

class Main2Activity : BaseActivity() {
    /**
     * count is bumped each time a permission round ends without all grants; permissionsResult
     * compares it with 2, together with check, to choose between asking again and showing the
     * settings dialog.
     */
    var count2 = 0
    var check = false
    var count = 0
    private val PERMISSION_REQUEST_CODE = 200
    /**
     * Filled in by openRateDialog once the review flow request succeeds; manager keeps the
     * ReviewManager that made the request.
     */
    private var reviewInfo: ReviewInfo? = null
    private var manager: ReviewManager? = null
    private val store by globalInject<Store>()
    private val repository by globalInject<AlarmsRepository>()
    /**
     * Starts already disposed, so onStart's isDisposed test can tell whether a live alarm
     * subscription exists; onCreate replaces it, onStop disposes it and the next onStart makes a
     * new one.
     */
    private var sub = Disposables.disposed()

    val uiStore by globalInject<UiStore>()
    /**
     * The callback ignores the result; this launcher is used only by checkNotificationPermission
     * to bring up the system prompt.
     */
    private val requestNotificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->

    }

    /**
     * Asks only on API 33 and above and only when PermissionManager reports the notification
     * permission as missing; it requests the first entry of PERMISSION_NOTIFICATION.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionManager.hasNotificationPermission(
                this
            )
        ) {
            requestNotificationPermission.launch(PermissionManager.PERMISSION_NOTIFICATION[0])
        }
    }

    /**
     * Returns true only when both storage reading and phone state are granted; either one missing
     * gives false.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val result1 = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_PHONE_STATE
        )
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    private val notification = Manifest.permission.POST_NOTIFICATIONS
    /**
     * Launcher used by notification(); its callback also ignores the result.
     */
    private val permissionsNotification = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {

    }

    private val readMediaPermission = Manifest.permission.READ_MEDIA_VIDEO
    private val readMediaPermission2 = Manifest.permission.READ_MEDIA_IMAGES
    private val readMediaPermission3 = Manifest.permission.READ_MEDIA_AUDIO
    private val readMediaPermission4 = Manifest.permission.READ_EXTERNAL_STORAGE
    private val readMediaPermission5 = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * checkPer turns true once the pages have been set up after the needed permissions, and false
     * when a permission round ends with something missing.
     */
    private val raedPhoneState = Manifest.permission.READ_PHONE_STATE
    var checkPer = false

    companion object {
        // Set when the back press opens the rate dialog, so leaving it closes the app.
        var checkBack = false

        /**
         * A factory, so every resolution of UiStore from Koin builds a new store; get() supplies
         * the IAlarmsManager argument.
         */
        val uiStoreModule: Module = module {
            factory<UiStore> {
                createStore(EditedAlarm(), get())
            }
        }

        /**
         * Builds UiStore as a local class around two BehaviorSubjects, so each subscriber first
         * gets the latest value: editing starts with the given EditedAlarm and
         * transitioningToNewAlarmDetails starts with false.
         */
        private fun createStore(edited: EditedAlarm, alarms: IAlarmsManager): UiStore {
            class UiStoreIR : UiStore {
                private val editing: BehaviorSubject<EditedAlarm> = BehaviorSubject.createDefault(edited)
                private val transitioningToNewAlarmDetails: Subject<Boolean> = BehaviorSubject.createDefault(false)
                override var openDrawerOnCreate: Boolean = false

                override fun editing(): BehaviorSubject<EditedAlarm> = editing

                override fun transitioningToNewAlarmDetails(): Subject<Boolean> = transitioningToNewAlarmDetails
            }
            return UiStoreIR()
        }
    }

    var textOldView: TextView? = null
    private var isBedTimeExit : Boolean = false
    var imageOldView: ImageView? = null

    lateinit var binding: ActivityMain2Binding
    /**
     * Writes the version marker 141 next to the edited alarm; onCreate restores the alarm only
     * when it reads back exactly this marker.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("version", 141)
        when (val snapshot = uiStore.editing().value) {
            // Nothing to save.
            null -> Unit
            is EditedAlarm -> writeInto(snapshot, outState)
        }
    }

    /**
     * Order matters here: binding must be inflated before setContentView and before any binding
     * use below, dialogPermission must build alertDialog before a permission result can show it,
     * and the bell tab is highlighted before setup so the first page starts selected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading the sleep sound data on a background coroutine; it does not wait for it.
        initData()

        // remote config
        val remoteUpdate = SharePrefRemote.get_config_string(this, "remote_update")
        JsonRemoteUtils.jsonToMap(remoteUpdate)

        LogEventManager.logEvent(this,"home_view")

        // A missing intent or extra both give false.
        uiStore.openDrawerOnCreate = intent?.getBooleanExtra("openDrawerOnCreate", false) ?: false
        // version is null when there is no saved state, for example on a first launch; a bundle
        // from another marker value also counts as not restorable.
        val version = savedInstanceState?.getInt("version", 141)
        if (version == null || version != 141) {
            // Resets the shared store so the screen starts with no alarm being edited and no
            // transition running.
            uiStore.editing().onNext(EditedAlarm())
            uiStore.transitioningToNewAlarmDetails().onNext(false)
        } else {
            // The bundle is known to be non-null here, because version could only be read from it.
            uiStore.editing().onNext(
                editedAlarmFromSavedInstanceState(savedInstanceState!!)
            )
        }
        adsManager.loadInter(this)
        SystemUtil.setLocale(baseContext)
        binding = ActivityMain2Binding.inflate(layoutInflater)
        // Hides the navigation bar at once; onWindowFocusChanged later applies the full immersive
        // flag set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        setContentView(binding.root)
        dialogPermission()

        checkNotificationPermission()
        change(binding.imgBell, binding.tvBell)
        // Checks permissions for the default ringtone right away, since the store subscription
        // below skips the first list it receives.
        checkPermissions(this, listOf(Alarmtone.Default))

        // Tab indices 0 to 4 must match the order used in onPageSelected, setReloadAdNow and
        // setReloadAdWhenRestart.
        binding.llBell.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            LogEventManager.logEvent(this,"alarm_click")

        }
        binding.llWatch.setOnClickListener {

            binding.viewPager.setCurrentItem(1, true)
            LogEventManager.logEvent(this,"stopwatch_click")
        }
        binding.llTimer.setOnClickListener {
            binding.viewPager.setCurrentItem(2, true)
            LogEventManager.logEvent(this,"timer_click")
        }
        binding.llSleep.setOnClickListener {
            LogEventManager.logEvent(this,"sleep_sound_click")
            binding.viewPager.setCurrentItem(3, true)
        }
        binding.llWorldClock.setOnClickListener {
            binding.viewPager.setCurrentItem(4, true)
            LogEventManager.logEvent(this,"home_world_clock_click")
        }
        // The drawer's sleep entry is hidden, so its click handler only runs if the view is made
        // visible elsewhere.
        binding.layoutDrawer.rlSleep.visibility = View.GONE
        binding.layoutDrawer.rlSleep.setOnClickListener {
                // Marks the current page's ad for reload before leaving, as every handler that
                // starts another activity does.
                setReloadAdWhenRestart()
                startActivity(Intent(this, SleepSoundActivity::class.java))
                LogEventManager.logEvent(this,"sleep_sound_click")
        }
        binding.layoutDrawer.rlLanguage.setOnClickListener {
            setReloadAdWhenRestart()
            val intent = Intent(this, LanguageActivity::class.java)
            startActivity(intent)
            LogEventManager.logEvent(this,"language_click")

        }
        binding.layoutDrawer.rlRate.setOnClickListener {
                ViewUtil.delayClick(it)
                openRateDialog()
                LogEventManager.logEvent(this,"rate_click")
        }

        binding.layoutDrawer.rlShare.setOnClickListener {
                ViewUtil.delayClick(it)
                shareApp()
                LogEventManager.logEvent(this,"share_click")
        }
        binding.layoutDrawer.rlFeeback.setOnClickListener {
                ViewUtil.delayClick(it)
                feedBack()
                LogEventManager.logEvent(this,"feedback_click")
        }
        binding.layoutDrawer.rlAbout.setOnClickListener {
                setReloadAdWhenRestart()
                // The same AppOpenManager call precedes each hand-off to the browser, share sheet,
                // settings screen, feedback or rate dialog.
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(Main2Activity::class.java)
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy-policy.html")
                )
                startActivity(browserIntent)
                LogEventManager.logEvent(this,"policy_click")
        }
        // Toggles the drawer; the settings view event is logged only when it opens.
        binding.imgMenu.setOnClickListener {
            LogEventManager.logEvent(this,"menu_click")
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                LogEventManager.logEvent(this,"menu_settings_view")
            }
        }
        binding.imgSetting.setOnClickListener {
                setReloadAdWhenRestart()
                val intent = Intent(this, SettingActivity::class.java)
                startActivity(intent)
                LogEventManager.logEvent(this,"setting_click")
        }
        findViewById<TextView>(R.id.tv_version).setText(resources.getString(R.string.Version) + ": 1.4.1")
        // skip(1) drops the first list the store emits; each later list is turned into its
        // ringtones and passed to checkPermissions. Example: a list of three alarms gives three
        // tones, duplicates included.
        sub = store.alarms().skip(1).subscribe { alarmValues ->
            val alarmtones = ArrayList<Alarmtone>(alarmValues.size)
            for (alarmValue in alarmValues) {
                alarmtones.add(alarmValue.alarmtone)
            }
            checkPermissions(this, alarmtones)
        }
        // Sets up the pages and asks for notifications on the normal path, without waiting for any
        // permission result.
        setup()
        loadAdsBanner()
        checkPer = true
    }

    /**
     * Handles a multiple permission request. If the user granted everything in the map, it checks
     * again the set that matters for the API level: phone state and the three media permissions on
     * API 33 and above, phone state plus external read and write below it. Only when all of those
     * are granted are the pages set up. In every other case checkPer is cleared and, when check is
     * true and count has reached 2, the settings dialog is shown; otherwise count goes up and
     * requestGallery runs. Example: check true, count 1 gives count 2 and requestGallery; the next
     * denial then shows the dialog.
     */
    private val permissionsResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        if (map.values.all { it == true }) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    setup()
                    loadAdsBanner()
                    checkPer = true
                } else {

                    checkPer = false
                    if (check && count >= 2) {
                        // Set before show, because the positive button can only be styled once the
                        // dialog is showing.
                        alertDialog?.setOnShowListener {
                            alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                                ?.setTextColor(resources.getColor(R.color.black))
                        }
                        alertDialog?.show()
                    }else{
                        count++
                        requestGallery()
                    }
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    setup()
                    loadAdsBanner()
                    checkPer = true
                } else {
                    checkPer = false
                    if (check && count >= 2) {
                        alertDialog?.setOnShowListener {
                            alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                                ?.setTextColor(resources.getColor(R.color.black))
                        }
                        alertDialog?.show()
                    }else{
                        count++
                        requestGallery()
                    }
                }
            }
        } else {
            if (check && count >= 2) {
                alertDialog?.setOnShowListener {
                    alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                        ?.setTextColor(resources.getColor(R.color.black))
                }
                alertDialog?.show()
            }else{
                count++
                requestGallery()
            }
        }
    }
    /**
     * offscreenPageLimit 4 with five pages keeps every page retained beside the current one, so
     * switching tabs does not rebuild fragments. The tab texts are marked selected, and
     * setPagingEnabled(false) on the custom pager leaves switching to the tab clicks.
     */
    private fun setup() {
        binding.tvWorldClock.isSelected = true
        binding.tvTimer.isSelected = true
        binding.tvWatch.isSelected = true
        binding.tvBell.isSelected = true
        val mainAdapter = Main2Adapter(supportFragmentManager)
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = mainAdapter
        binding.viewPager.setPagingEnabled(false)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Flags the page reported by currentItem for an immediate ad reload before the tab
                // highlight and title are updated.
                setReloadAdNow()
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

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Highlights the new tab's icon and text with the first color and turns the last highlighted
     * pair back to the second color, then remembers the new pair. Calling it again with the icon
     * already highlighted does nothing; on the first call there is no old pair to reset.
     */
    fun change(imageView: ImageView, textView: TextView) {
        if (imageView == imageOldView) {
            return
        }
        textView.setTextColor(Color.parseColor("#0A84FF"))
        imageView.setColorFilter(Color.parseColor("#0A84FF"), PorterDuff.Mode.SRC_ATOP)
        textOldView?.setTextColor(Color.parseColor("#8E8E93"))
        imageOldView?.setColorFilter(Color.parseColor("#8E8E93"), PorterDuff.Mode.SRC_ATOP)
        textOldView = textView
        imageOldView = imageView

    }

    /**
     * Until the user has rated, the rate dialog replaces the exit dialog on the 1st, 4th, 6th and
     * 8th counted open, with checkBack set so that leaving it ends the app. Example: a count of 4
     * shows the rate dialog, a count of 5 shows the exit dialog; once rated, it is always the exit
     * dialog.
     */
    override fun onBackPressed() {

        if(!SharedPreference.isRated(this)){
            val count = SharedPreference.getCountOpenApp(this)
            if (count == 1 || count == 4 || count == 6 || count == 8) {
                checkBack = true
                showDialogRate()
            } else {
                openExitDialog()
            }
        } else {
            openExitDialog()
        }
    }

    /**
     * Shows the custom exit dialog with the pager hidden behind it; dismissing it in any way shows
     * the pager again.
     */
    fun openExitDialog() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(Main2Activity::class.java)
        val binding: DialogExitBinding = DialogExitBinding.inflate(
            layoutInflater
        )
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        val window = dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)

        // Confirming counts this open in SharedPreference, which drives onBackPressed's rate
        // dialog schedule, and then finishes every activity of the task.
        binding.llOk.setOnClickListener {
            AppOpenManager.getInstance().disableAppResumeWithActivity(Main2Activity::class.java)
            SharedPreference.increaseCountOpenApp(this)
            dialog.dismiss()
            this.finishAffinity()
        }
        binding.llCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            this@Main2Activity.binding.viewPager.visibility = View.VISIBLE
        }
        // Hidden only after the dismiss listener is in place, so every close path restores the
        // pager.
        this@Main2Activity.binding.viewPager.visibility = View.GONE
    }

    /**
     * Bottom sheet exit: the close listener logs the yes click and finishes the task; closing the
     * sheet otherwise leaves the app open.
     */
    fun openNewExitDialog() {
        val exit = BottomSheetExit()
        exit.closeAppListener = {
            LogEventManager.logEvent(this, "exit_yes_click")
            finishAffinity()
        }

        exit.show(supportFragmentManager, "exit")
        LogEventManager.logEvent(this, "exit_view")
    }

    /**
     * Built once by dialogPermission and shown only from permissionsResult.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set when the user leaves for the app settings screen through the permission dialog.
     */
    var check2 = false

    /**
     * Only builds the dialog. Its positive button opens this app's system details page, built from
     * the package name, so permissions can be granted there.
     */
    private fun dialogPermission() {
        alertDialog = AlertDialog.Builder(
            this,
            R.style.AlertDialogCustom
        ).create()
        alertDialog?.setTitle(getString(R.string.Grant_Permission))
        alertDialog?.setMessage(getString(R.string.Please_grant_all_permissions))
        alertDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(R.string.Go_to_setting)
        ) { dialog: DialogInterface?, which: Int ->
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(Main2Activity::class.java)
            alertDialog?.dismiss()
            check2 = true
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", applicationContext.packageName, null)
            )
            setReloadAdWhenRestart()
            startActivity(intent)
        }
    }

    /**
     * Runs on GlobalScope, so it is not cancelled when the activity goes away. When the first help
     * open count is 1 it loads the three default lists from DataSource; for any other count it
     * creates the data. Any exception falls back to creating the data on a fresh coroutine.
     */
    private fun initData() {
        GlobalScope.launch {
            try {
                SystemUtil.setLocale(this@Main2Activity)
                val countOpenFirstHelp = SharePrefUtils.getCountOpenFirstHelp(this@Main2Activity)
                if (countOpenFirstHelp == 1) {
                    DataSource.getListDefault(this@Main2Activity)
                    DataSource.getListDefaultSoundItems(this@Main2Activity)
                    DataSource.getListDefaultSoundItemSparse(this@Main2Activity)
                } else {
                    DataSource.createData(this@Main2Activity)
                }
            } catch (e: java.lang.Exception) {
                SystemUtil.setLocale(this@Main2Activity)
                GlobalScope.launch {
                    DataSource.createData(this@Main2Activity)
                }

            }
        }
    }

    /**
     * On API 33 and above with notifications turned off, asks for the notification permission; an
     * exception from the launch is only printed.
     */
    private fun loadAdsBanner() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(
                this
            ).areNotificationsEnabled()
        ) {
            try {
                notification()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun requestGallery() {
    }

    /**
     * Does nothing below API 33.
     */
    fun notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsNotification.launch(
                arrayOf(notification)
            )
        }
    }

    fun hidden() {
        binding.include.visibility = View.GONE
    }

    fun show() {
        if (ConstantNetWork.isNetworkAvailable(this)) {
            binding.include.visibility = View.GONE
        } else {
            binding.include.visibility = View.GONE
        }
    }

    /**
     * Builds the feedback dialog with full width and wrap-content height. Cancel clears the text
     * and dismisses, and a cancel by back or outside touch also clears it.
     */
    private fun feedBack() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_feed_back)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val cancelFeedBack = dialog.findViewById<TextView>(R.id.cancel_feedback)
        val sendFeedBack = dialog.findViewById<TextView>(R.id.send_feedback)
        val titleFeedBack = dialog.findViewById<TextView>(R.id.tv_title_feedback)
        val contentFeedBack = dialog.findViewById<TextView>(R.id.tv_content_feedback)
        val layoutFeedBack = dialog.findViewById<LinearLayout>(R.id.ll_feedback)
        val editTextFeedBack = dialog.findViewById<EditText>(R.id.edt_feedback)
        editTextFeedBack.setText("")
        cancelFeedBack.setOnClickListener {
            editTextFeedBack.setText("")
            dialog.dismiss()
        }
        sendFeedBack.setOnClickListener {
            // trim with it <= ' ' strips spaces and control characters from both ends. Example:
            // input of three spaces becomes empty, so the prompt toast is shown and the dialog
            // stays open.
            val Message = editTextFeedBack.text.toString().trim { it <= ' ' }
            if (Message.length <= 0) {
                Toast.makeText(
                    this,
                    getString(R.string.Please_send_us_some_feedback),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(Main2Activity::class.java)
                Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }
        dialog.setOnCancelListener {
            editTextFeedBack.setText("")
        }
        dialog.show()
    }

    /**
     * Sends a plain-text share with the store link built from this app's package name.
     */
    private fun shareApp() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(Main2Activity::class.java)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Unicorn Coloring")
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Try this awesome Alarm Clock app: https://play.google.com/store/apps/details?id=$packageName"
        )
        sendIntent.type = "text/plain"
        setReloadAdWhenRestart()
        startActivity(sendIntent)
    }

    /**
     * Rate dialog from the drawer. checkBack is cleared first, so cancelling only dismisses. The
     * dialog is 90% of the screen width; for example 1080 pixels gives 972. Layer 1 of the rating
     * bar's drawable is tinted white.
     */
    private fun openRateDialog() {
        checkBack = false
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(Main2Activity::class.java)
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val context: Activity = this
        val ratePopup = Dialog(context)
        val viewRate = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null, false)
        ratePopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
        ratePopup.setContentView(viewRate)
        ratePopup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        ratePopup.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        val tv_cancel = viewRate.findViewById<TextView>(R.id.tv_cancel_rate)
        val btn_rate = viewRate.findViewById<TextView>(R.id.btn_rate)
        val rating_bar = viewRate.findViewById<RatingBar>(R.id.rtb)
        val stars = rating_bar.progressDrawable as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tv_cancel.setOnClickListener { v: View? ->
            if (checkBack) {
                SharedPreference.increaseCountOpenApp(context)
                exitProcess(0)
            }
            ratePopup.dismiss()
            LogEventManager.logEvent(context, "rate_not_now")
        }
        btn_rate.setOnClickListener { v: View? ->
            LogEventManager.logEvent(
                context,
                "rate_submit",
                "rate_star",
                "${rating_bar.rating}"
            )
            // A rating of 0 only shows a prompt. Ratings up to 3, for example 3.0, mark the app as
            // rated, close the drawer and hide the drawer's rate entry. Anything above 3, for
            // example 4.0, starts the in-app review flow.
            if (rating_bar.rating == 0f) Toast.makeText(
                context,
                context.getString(R.string.Please_feedback),
                Toast.LENGTH_SHORT
            ).show() else if (rating_bar.rating <= 3) {
                SharedPreference.forceRated(context)
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                if (SharedPreference.isRated(this)) {
                    binding.layoutDrawer.rlRate.visibility = View.GONE
                }
                Toast.makeText(context, "Thank you!", Toast.LENGTH_SHORT).show()
                if (checkBack) {
                    finishAffinity()
                } else {
                    ratePopup.dismiss()
                }
            } else {
                val manager = ReviewManagerFactory.create(context)
                this.manager = manager
                val request = manager.requestReviewFlow()
                // The popup is dismissed when the flow launches successfully or when the request
                // fails; a failed launch leaves it open.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewInfo = task.result
                        Log.e("ReviewInfo", reviewInfo.toString())
                        val flow = manager.launchReviewFlow(context, reviewInfo!!)
                        flow.addOnSuccessListener { unused: Void? ->
                            ratePopup.dismiss()
                        }
                    } else {
                        ratePopup.dismiss()
                    }
                }
            }
        }
        ratePopup.show()
    }

    /**
     * Rate dialog opened by the back press, so checkBack is normally true: cancelling counts the
     * open and ends the process, and a rating above zero marks the app as rated and finishes the
     * task. Ratings above 3 open the store page instead of the in-app review. The pager is hidden
     * while the dialog is up and shown again on dismiss.
     */
    private fun showDialogRate() {
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(Main2Activity::class.java)
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val context: Activity = this
        val ratePopup = Dialog(context)
        val viewRate = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null, false)
        ratePopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
        ratePopup.setContentView(viewRate)
        ratePopup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        ratePopup.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        val tv_cancel = viewRate.findViewById<TextView>(R.id.tv_cancel_rate)
        val btn_rate = viewRate.findViewById<TextView>(R.id.btn_rate)
        val rating_bar = viewRate.findViewById<RatingBar>(R.id.rtb)
        val stars = rating_bar.progressDrawable as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tv_cancel.setOnClickListener { v: View? ->
            if (checkBack) {
                SharedPreference.increaseCountOpenApp(context)
                exitProcess(0)
            }
            ratePopup.dismiss()
            LogEventManager.logEvent(context, "rate_not_now")
        }
        btn_rate.setOnClickListener { v: View? ->
            LogEventManager.logEvent(
                context,
                "rate_submit",
                "rate_star",
                "${rating_bar.rating}"
            )
            if (rating_bar.rating == 0f) Toast.makeText(
                context,
                context.getString(R.string.Please_feedback),
                Toast.LENGTH_SHORT
            ).show() else if (rating_bar.rating <= 3) {
                SharedPreference.forceRated(context)
                Toast.makeText(context, "Thank you!", Toast.LENGTH_SHORT).show()
                if (checkBack) {
                    ratePopup.dismiss()
                    finishAffinity()
                } else {
                    ratePopup.dismiss()
                }
            } else {
                setReloadAdWhenRestart()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
                SharedPreference.forceRated(context)
                if (checkBack) {
                    ratePopup.dismiss()
                    finishAffinity()
                } else {
                    ratePopup.dismiss()
                }
            }
        }
        ratePopup.setOnDismissListener { binding.viewPager.visibility = View.VISIBLE }
        binding.viewPager.visibility = View.GONE
        ratePopup.show()
    }

    /**
     * Works like showDialogRate, but cancelling always counts the open through
     * increaseCountOpenApp2, whether or not checkBack is set, and the store page is started before
     * the page's ad is marked for reload.
     */
    private fun showDialogRate2() {
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(Main2Activity::class.java)
        LogEventManager.logEvent(this, "rate_show", "position", "Home")
        val context: Activity = this
        val ratePopup = Dialog(context)
        val viewRate = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null, false)
        ratePopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
        ratePopup.setContentView(viewRate)
        ratePopup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        ratePopup.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        val tv_cancel = viewRate.findViewById<TextView>(R.id.tv_cancel_rate)
        val btn_rate = viewRate.findViewById<TextView>(R.id.btn_rate)
        val rating_bar = viewRate.findViewById<RatingBar>(R.id.rtb)
        val stars = rating_bar.progressDrawable as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tv_cancel.setOnClickListener { v: View? ->
            if (checkBack) {
                SharedPreference.increaseCountOpenApp2(context)
                exitProcess(0)
            }
            SharedPreference.increaseCountOpenApp2(context)
            ratePopup.dismiss()
            LogEventManager.logEvent(context, "rate_not_now")
        }
        btn_rate.setOnClickListener { v: View? ->
            LogEventManager.logEvent(
                context,
                "rate_submit",
                "rate_star",
                "${rating_bar.rating}"
            )
            if (rating_bar.rating == 0f) Toast.makeText(
                context,
                context.getString(R.string.Please_feedback),
                Toast.LENGTH_SHORT
            ).show() else if (rating_bar.rating <= 3) {
                SharedPreference.forceRated(context)
                Toast.makeText(context, "Thank you!", Toast.LENGTH_SHORT).show()
                if (checkBack) {
                    ratePopup.dismiss()
                    finishAffinity()
                } else {
                    ratePopup.dismiss()
                }
            } else {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
                setReloadAdWhenRestart()
                SharedPreference.forceRated(context)
                if (checkBack) {
                    ratePopup.dismiss()
                    finishAffinity()
                } else {
                    ratePopup.dismiss()
                }
            }
        }
        ratePopup.setOnDismissListener { binding.viewPager.visibility = View.VISIBLE }
        binding.viewPager.visibility = View.GONE
        ratePopup.show()
    }

    /**
     * For any request code other than 200, tells Admob to open the activity after an interstitial
     * ad and returns at once.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSION_REQUEST_CODE) {
            Admob.getInstance().setOpenActivityAfterShowInterAds(true)
            return
        }
        if (grantResults.isNotEmpty()) {
            val grantResult = grantResults[0]
        }
    }

    /**
     * Applies the full immersive flags again each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private fun fullScreenImmersive(w: Window?) {
        if (w != null) {
            fullScreenImmersive(w.decorView)
        }
    }

    /**
     * Fullscreen layout with hidden status and navigation bars; IMMERSIVE_STICKY lets swiped-in
     * bars hide again by themselves.
     */
    private fun fullScreenImmersive(v: View) {
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    }

    /**
     * Tells the store the UI is visible and hides the drawer's rate entry once the user has rated.
     */
    override fun onResume() {
        super.onResume()
        store.uiVisible.onNext(true)
        if(SharedPreference.isRated(this)) {
            binding.layoutDrawer.rlRate.visibility = View.GONE
        }
    }


    override fun onPause() {
        super.onPause()
        // runBlocking holds the main thread until the repository reports its pending writes as
        // stored, so pausing finishes only after the alarms are saved.
        store.uiVisible.onNext(false)
        runBlocking {
            repository.awaitStored()
        }
    }

    /**
     * Makes a new subscription only after onStop has disposed the old one; on the first start the
     * one from onCreate is still live and is kept.
     */
    override fun onStart() {
        super.onStart()
        if (sub.isDisposed) {
            sub = store.alarms().skip(1).subscribe { alarmValues ->
                checkPermissions(this, alarmValues.map { it.alarmtone })
            }
        }
    }

    /**
     * Closes the drawer and drops the alarm subscription; any exception, including from
     * super.onStop, is printed and not rethrown.
     */
    override fun onStop() {
        try {
            super.onStop()
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            sub.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the LiveData flag of the fragment class that matches the current page, so its observers
     * are notified right away.
     */
    private fun setReloadAdNow() {
        when(binding.viewPager.currentItem) {
            0 -> AlarmFragment.isReloadAdLiveData.value = true
            1 -> StopWatchFragment.isReloadAdLiveData.value = true
            2 -> TimerFragment.isReloadAdLiveData.value = true
            3 -> SleepSoundFragment.isReloadAdLiveData.value = true
            4 -> WorldClockFragment.isReloadAdLiveData.value = true
        }
    }

    /**
     * Sets the plain flag of the current page's fragment class instead of the LiveData one, for
     * use when the screen is returned to; unknown positions are ignored.
     */
    private fun setReloadAdWhenRestart() {
        when(binding.viewPager.currentItem) {
            0 -> AlarmFragment.isReloadAd = true
            1 -> StopWatchFragment.isReloadAd = true
            2 -> TimerFragment.isReloadAd = true
            3 -> SleepSoundFragment.isReloadAd = true
            4 -> WorldClockFragment.isReloadAd = true
            else -> {}
        }
    }

    /**
     * A null bundle is skipped. The alarm value is ProtoBuf-encoded under "edited" only when it is
     * present.
     */
    private fun writeInto(alarm: EditedAlarm, bundle: Bundle?) {
        bundle?.apply {
            putBoolean("isNew", alarm.isNew)
            putInt("id", alarm.id)
            putBoolean("isEdited", alarm.isEdited)
            alarm.value.getOrNull()?.let { edited ->
                putByteArray("edited", ProtoBuf.encodeToByteArray(AlarmValue.serializer(), edited))
            }
        }
    }

    /**
     * Missing keys read as false and 0. When isEdited is true but no bytes were stored, null is
     * passed to fromNullable; when isEdited is false the value is absent without decoding.
     */
    private fun editedAlarmFromSavedInstanceState(bundle: Bundle): EditedAlarm {
        val isNew = bundle.getBoolean("isNew")
        val id = bundle.getInt("id")
        val edited: Optional<AlarmValue> = if (bundle.getBoolean("isEdited")) {
            Optional.fromNullable(
                bundle.getByteArray("edited")
                    ?.let { ProtoBuf.decodeFromByteArray(AlarmValue.serializer(), it) }
            )
        } else {
            Optional.absent()
        }
        return EditedAlarm(isNew, id, edited)
    }

}
