/*
 * Hosts four pages (alarm, stopwatch, timer, world clock) in a ViewPager with a bottom tab bar and
 * a side drawer that opens other screens, the rate, share and feedback dialogs, and the policy
 * page. onCreate starts default-data loading in a background coroutine and seeds the UiStore
 * editing stream, either from the saved bundle or with a fresh EditedAlarm. It then inflates the
 * layout, asks for the notification permission and wires the clicks. The tab highlight lives in
 * textOldView/imageOldView and moves only through change(), which the page-change listener calls.
 * A back press picks the exit dialog or a rate dialog from the stored open count and rated flag,
 * and passes that choice to the rate dialogs through the companion's checkBack. onPause publishes
 * that the UI is hidden and blocks until the repository has stored its pending writes.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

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
import android.view.Gravity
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
import androidx.viewpager.widget.ViewPager
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.checkPermissions
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityMainBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogExitBinding
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.BottomSheetExit
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.AlarmFragment
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.MainAdapter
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
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AppOpenManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.protobuf.ProtoBuf
import org.koin.dsl.module

/**
 * The suppression covers the deprecated platform calls used below, such as systemUiVisibility,
 * onBackPressed and Resources.getColor(int).
 */
@Suppress("DEPRECATION")
class MainActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setContentView. Any use before that, such as a click or a dialog
     * callback, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * The label of the tab that is highlighted now. It is null until the first change() call, and
     * change() repaints it with the inactive color when another tab is picked.
     */
    private var textOldView: TextView? = null
    /**
     * The icon of the highlighted tab. change() compares against it by reference to skip a tab
     * that is already selected.
     */
    private var imageOldView: ImageView? = null
    private var isBedTimeExit: Boolean = false
    /**
     * Filled only in openRateDialog's higher-rating branch, when the review request succeeds. It
     * is then passed to launchReviewFlow.
     */
    private var reviewInfo: ReviewInfo? = null
    /**
     * Created again on each higher-rating submit in openRateDialog.
     */
    private var manager: ReviewManager? = null
    private val store: Store by globalInject()
    private val repository: AlarmsRepository by globalInject()
    /**
     * Starts as an already-disposed handle, so the dispose() call in onStop needs no null check.
     */
    private var sub: Disposable = Disposables.disposed()
    /**
     * onCreate pushes the starting EditedAlarm into its editing stream, and onSaveInstanceState
     * reads the current value back out.
     */
    val uiStore by globalInject<UiStore>()
    /**
     * Built but not shown by dialogPermission during onCreate. permissionsResult shows it when
     * check is true and count has reached 2.
     */
    private var alertDialog: AlertDialog?=null
    /**
     * Together with count, this decides in permissionsResult whether a denial opens the settings
     * alert or only increments the counter.
     */
    var check = false
    /**
     * Set to true when the user taps the go-to-settings button of alertDialog.
     */
    var check2 = false
    /**
     * The number of denied permission rounds in permissionsResult. Once it is 2 or more, and check
     * is true, a denial shows the settings alert instead of incrementing again.
     */
    var count = 0
    var count2 = 0
    /**
     * A single-permission launcher. checkNotificationPermission launches it with the first entry
     * of PermissionManager.PERMISSION_NOTIFICATION, and its result is ignored.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
        }

    /**
     * This permission exists only from API 33, which is why notification() reads it only behind a
     * TIRAMISU check.
     */
    private val notification: String = Manifest.permission.POST_NOTIFICATIONS

    /**
     * A multi-permission launcher used by notification(). The grant map it returns is ignored.
     */
    private val permissionsNotification =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
        }

    /**
     * Asks for POST_NOTIFICATIONS on API 33 and above. On older versions it does nothing, because
     * the permission is granted at install there.
     */
    fun notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsNotification.launch(arrayOf(notification))
        }
    }

    /**
     * Shows the exit bottom sheet and logs its view. Confirming in the sheet logs the click and
     * calls finishAffinity, which closes this activity and every activity below it in the task.
     */
    fun openNewExitDialog() {
        val bottomSheet = BottomSheetExit()
        bottomSheet.closeAppListener = {
            LogEventManager.logEvent(this, "exit_yes_click")
            finishAffinity()
        }
        bottomSheet.show(supportFragmentManager, "exit")
        LogEventManager.logEvent(this, "exit_view")
    }


    /**
     * Moves the tab highlight. The new icon and label get the active color, and the previous pair
     * gets the inactive color. Example: at start old is null, so change(imgBell, tvBell) only
     * colors the bell. Picking page 1 then colors the watch, grays the bell and stores the watch
     * as old. Calling change(imgBell, tvBell) again while the bell is current returns at once.
     */
    fun change(imageView: ImageView, textView: TextView) {
        if (imageView == imageOldView) {
            return;
        }
        // The active color, applied to the label text directly. The icon gets it as a SRC_ATOP
        // tint, which keeps the icon's shape.
        textView.setTextColor(Color.parseColor("#0A84FF"))
        imageView.setColorFilter(
            Color.parseColor("#0A84FF"), PorterDuff.Mode.SRC_ATOP
        )

        // Safe calls skip the gray-out on the first call, when no tab was highlighted before.
        textOldView?.setTextColor(Color.parseColor("#8E8E93"))
        imageOldView?.setColorFilter(
            Color.parseColor("#8E8E93"), PorterDuff.Mode.SRC_ATOP
        )

        // The stored references must be updated last, so the next call grays this pair and not the
        // one before it.
        textOldView = textView
        imageOldView = imageView
    }

    /**
     * Runs in GlobalScope, so the work is not tied to this activity and goes on after it is
     * destroyed. When the first-help counter equals 1, only the default lists are loaded. Any
     * other value calls createData. Any exception resets the locale and starts a second coroutine
     * for initDataBlock, and an exception inside that coroutine is not caught here.
     */
    private fun initData() {
        GlobalScope.launch {
            try {
                SystemUtil.setLocale(this@MainActivity)
                if (SharePrefUtils.getCountOpenFirstHelp(this@MainActivity) == 1) {
                    DataSource.getListDefault(this@MainActivity)
                    DataSource.getListDefaultSoundItems(this@MainActivity)
                    DataSource.getListDefaultSoundItemSparse(this@MainActivity)
                } else {
                    DataSource.createData(this@MainActivity)
                }
            } catch (e: Exception) {
                SystemUtil.setLocale(this@MainActivity)
                GlobalScope.launch {
                    DataSource.initDataBlock(this@MainActivity)
                }

            }
        }
    }

    private fun requestGallery() {

    }

    /**
     * The only request code that onRequestPermissionsResult treats as its own. Every other code
     * sets the ads flag and returns.
     */
    private val PERMISSION_REQUEST_CODE = 200
    /**
     * Before showing, this turns off the app-open ad for this activity, so closing the dialog or
     * leaving to confirm does not trigger one. The pager is hidden while the dialog is up. The
     * dismiss listener brings it back however the dialog closes: OK, cancel or a touch outside.
     */
    fun openExitDialog() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        val dialogExitBinding = DialogExitBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(dialogExitBinding.root)

        dialog.window
        // A Dialog has a window once it is constructed. The !! turns any null into a crash here
        // and not later.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
        dialogExitBinding.llOk.setOnClickListener {
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
            // This counter feeds the schedule in onBackPressed, so each confirmed exit moves the
            // next back press one step along it.
            SharedPreference.increaseCountOpenApp(this)
            dialog.dismiss()
            finishAffinity()
        }
        dialogExitBinding.llCancel.setOnClickListener {
            dialog.dismiss()
        }

        // The listener is attached before the pager is hidden, so every dismissal path restores
        // it.
        dialog.setOnDismissListener {
            binding.viewPager.setVisibility(View.VISIBLE)
        }
        binding.viewPager.setVisibility(View.GONE)
    }


    /**
     * Order matters here. The data load and the UiStore seeding run before setup() attaches the
     * pages, and binding is assigned before any click listener or dialog can touch it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        JsonRemoteUtils.jsonToMap(SharePrefRemote.get_config_string(this, "remote_update"))
        LogEventManager.logEvent(this,"home_view")
        // The intent may be null, and the extra may be missing. Both cases end up as false.
        val openDrawerOnCreate = intent?.getBooleanExtra("openDrawerOnCreate", false) ?: false
        uiStore.openDrawerOnCreate = openDrawerOnCreate
        // getInt returns the default 141 when the key is missing, so any non-null bundle without a
        // "version" entry is also restored. Only a bundle that stores a different number falls
        // through and gets a fresh EditedAlarm.
        if (savedInstanceState != null && savedInstanceState.getInt("version", 141) == 141) {
            uiStore.editing().onNext(editedAlarmFromSavedInstanceState(savedInstanceState))
        } else {
            uiStore.editing().onNext(EditedAlarm())
            // A fresh start also resets the transition flag, so no earlier details transition is
            // replayed.
            uiStore.transitioningToNewAlarmDetails().onNext(false)
        }
        // Preloads an interstitial through the base class's adsManager, so it is ready before the
        // user navigates.
        adsManager.loadInter(this)
        SystemUtil.setLocale(baseContext)
        binding = ActivityMainBinding.inflate(
            layoutInflater
        )
        // Hides the navigation bar right away. onWindowFocusChanged later applies the full
        // immersive flag set each time focus returns.
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        setContentView(binding.root)
        // Must run before any permissionsResult callback. If it does not, alertDialog is still
        // null and the safe-call show() quietly does nothing.
        dialogPermission()
        checkNotificationPermission()
        // onPageSelected is not called for the page shown at start, so the alarm tab, page 0, is
        // highlighted here by hand.
        change(binding.imgBell, binding.tvBell);
        // Checks the permissions needed by the default alarm tone. The block further down repeats
        // the check for the tones of the saved alarms.
        checkPermissions(listOf(Alarmtone.Default))
        // The tab indexes 0 to 3 must match the page order of MainAdapter and the when branches in
        // onPageSelected, setReloadAdNow and setReloadAdWhenRestart.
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
        binding.llWorldClock.setOnClickListener {
            binding.viewPager.setCurrentItem(3, true)
            LogEventManager.logEvent(this,"home_world_clock_click")
        }
        // Each drawer entry that leaves this activity calls setReloadAdWhenRestart after
        // startActivity, so the fragment on the current page is flagged to reload its ad.
        binding.layoutDrawer.rlSleep.setOnClickListener {
            startActivity(Intent(this, SleepSoundActivity::class.java))
            setReloadAdWhenRestart()
            LogEventManager.logEvent(this,"sleep_sound_click")
        }

        binding.layoutDrawer.rlLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
            setReloadAdWhenRestart()
            LogEventManager.logEvent(this,"language_click")

        }

        binding.layoutDrawer.rlRate.setOnClickListener {
            openRateDialog()
            LogEventManager.logEvent(this,"rate_click")
        }

        binding.layoutDrawer.rlShare.setOnClickListener {
            shareApp()
            LogEventManager.logEvent(this,"share_click")

        }
        binding.layoutDrawer.rlFeeback.setOnClickListener {
            feedBack()
            LogEventManager.logEvent(this,"feedback_click")

        }
        // Opens the policy page in an external viewer. The app-open ad is turned off first, so
        // coming back from the browser does not show one.
        binding.layoutDrawer.rlAbout.setOnClickListener {
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Privacy-Policy.html?alt=media&token=YOUR_TOKEN")
                )
            )
            setReloadAdWhenRestart()

            LogEventManager.logEvent(this,"policy_click")
        }


        // Toggles the start-side drawer. The settings-view event is logged only when the drawer
        // opens.
        binding.imgMenu.setOnClickListener {
            LogEventManager.logEvent(this,"menu_click")

            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
            } else {
                binding.drawerLayout.openDrawer(Gravity.START)
                LogEventManager.logEvent(this,"menu_settings_view")
            }
        }
        binding.imgSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
            setReloadAdWhenRestart()
            LogEventManager.logEvent(this,"setting_click")

        }

        // Looked up with findViewById and not through binding. The label is the localized
        // "Version" string followed by a fixed suffix.
        val tvVersion: TextView = findViewById(R.id.tv_version)
        tvVersion.setText(resources.getString(R.string.Version) + ": 1.4.1");

        // take(1) reads only the first emitted alarm list and then completes. Permissions are
        // checked once for the tones of all saved alarms, not each time the list changes. The
        // returned Disposable is not kept.
        store.alarms()
            .take(1)
            .subscribe {
                checkPermissions(it.map { it.alarmtone })
            }

        // setup() builds the pages after the UiStore seeding above. loadAdsBanner then asks for
        // notifications if they are turned off.
        setup()
        loadAdsBanner()
        checkPer =true
    }

    fun getImageOldView(): ImageView? {
        return imageOldView
    }

    /**
     * Setting this bypasses the recoloring. The next change() call compares against, and grays,
     * whatever is stored here.
     */
    fun setImageOldView(imageOldView: ImageView?) {
        this.imageOldView = imageOldView
    }

    fun getTextOldView(): TextView? {
        return textOldView
    }

    fun setTextOldView(textOldView: TextView?) {
        this.textOldView = textOldView
    }


    /**
     * Set to true at the end of onCreate. permissionsResult sets it again, to true or false, after
     * each permission round.
     */
    var checkPer = false
    /**
     * Does not call super, so back never closes the activity directly. If the app is not rated and
     * the open count is 1, 4, 6 or 8, the rate dialog opens with checkBack set. Any other count
     * opens the exit dialog. Example: count 4 leads to the rate dialog, count 5 to the exit
     * dialog. Once the app is rated, back always opens the exit dialog.
     */
    override fun onBackPressed() {
        if (!SharedPreference.isRated(this)) {
            val countOpen: Int = SharedPreference.getCountOpenApp(this)
            if (countOpen != 1 && countOpen != 4 && countOpen != 6 && countOpen != 8) {
                openExitDialog()
            } else {
                // Must be set before showDialogRate, whose cancel and submit handlers read it to
                // decide whether to close the app.
                checkBack = true
                showDialogRate()
            }
        } else {
            openExitDialog()
        }
    }


    /**
     * Can run more than once: from onCreate and again from permissionsResult when everything is
     * granted. Each run creates a new adapter and adds one more page-change listener.
     */
    private fun setup() {
        binding.tvWorldClock.isSelected = true
        binding.tvTimer.isSelected = true
        binding.tvWatch.isSelected = true
        binding.tvBell.isSelected = true
        val mainAdapter = MainAdapter(supportFragmentManager)
        // With four pages, a limit of 4 keeps every page fragment alive. Switching tabs therefore
        // does not rebuild them.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = mainAdapter
        binding.viewPager.setPagingEnabled(false)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            // Maps a page index to its tab highlight and title. Any index outside 0 to 3 falls
            // back to the alarm tab.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        change(
                            binding.imgBell,
                            binding.tvBell,
                        )
                        binding.tvTitle.setText(getString(R.string.alarm))
                    }

                    1 -> {
                        change(
                            binding.imgWatch,
                            binding.tvWatch,
                        )
                        binding.tvTitle.setText(getString(R.string.stopwatch))
                    }

                    2 -> {
                        change(
                            binding.imgTimer,
                            binding.tvTimer,
                        )
                        binding.tvTitle.setText( getString(R.string.timer))
                    }

                    3 -> {
                        change(
                            binding.imgWorldClock,
                            binding.tvWorldClock,
                        )
                        binding.tvTitle.setText( getString(R.string.world_clock))
                    }

                    else -> {
                        change(
                            binding.imgBell,
                            binding.tvBell,
                        )
                        binding.tvTitle.setText( getString(R.string.alarm))
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    /**
     * Rebuilds the edited alarm from the keys written by writeInto. Missing booleans read as
     * false, and a missing id reads as 0. The alarm value is decoded from protobuf bytes only when
     * isEdited is true. If that flag is set but no "edited" bytes exist, null is passed to
     * Optional.fromNullable.
     */
    private fun editedAlarmFromSavedInstanceState(savedInstanceState: Bundle) =
        EditedAlarm(
            isNew = savedInstanceState.getBoolean("isNew"),
            id = savedInstanceState.getInt("id"),
            value = if (savedInstanceState.getBoolean("isEdited")) {
                Optional.fromNullable(
                    savedInstanceState.getByteArray("edited")
                        ?.let { rawData ->
                            ProtoBuf.decodeFromByteArray(
                                AlarmValue.serializer(),
                                rawData
                            )
                        }
                )
            } else {
                Optional.absent()
            }
        )

    /**
     * The inverse of editedAlarmFromSavedInstanceState. isEdited and the value bytes are written
     * independently, and the bytes only when the value is present. A null bundle writes nothing.
     */
    private fun writeInto(editedAlarm: EditedAlarm, savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            putBoolean("isNew", editedAlarm.isNew)
            putInt("id", editedAlarm.id)
            putBoolean("isEdited", editedAlarm.isEdited)
            editedAlarm
                .value
                .getOrNull()
                ?.let {
                    putByteArray(
                        "edited",
                        ProtoBuf.encodeToByteArray(AlarmValue.serializer(), it)
                    )
                }
        }
    }

    /**
     * The version marker is written before the alarm keys. If the editing stream has no value yet,
     * only the marker is stored, and onCreate then restores an alarm with all fields at their
     * defaults.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt("version", 141)
        uiStore
            .editing()
            .value
            ?.let {
                writeInto(it, savedInstanceState)
            }
    }

    /**
     * Publishes that the UI is in the foreground. The rate entry is hidden again on every resume
     * once a rating is recorded, including a rating made in another dialog or screen.
     */
    override fun onResume() {
        super.onResume()
        store.uiVisible.onNext(true)
        if (SharedPreference.isRated(this)) {
            binding.layoutDrawer.rlRate.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility false is published first, and only then does the main thread wait. This way
     * pending alarm changes are stored before the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        store.uiVisible.onNext(false)
        // blocks until pending alarm changes are written
        runBlocking {
            repository.awaitStored()
        }
    }

    /**
     * A result with any other request code tells the ad library that an activity may be opened
     * after an interstitial, and returns.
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
            val result = grantResults[0]
        }
    }

    /**
     * The try covers super.onStop and the drawer call. Closing the drawer here means it is shut
     * when the user comes back.
     */
    override fun onStop() {
        try {
            super.onStop()
            binding.drawerLayout.closeDrawer(Gravity.START)
            sub.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The feedback dialog stretches to full width. Send accepts the text only when it is not blank
     * after trimming every character up to and including space. Example: "  \n" trims to empty, so
     * the prompt toast is shown and the dialog stays open. The cancel button and a cancel by back
     * or outside touch both clear the text.
     */
    private fun feedBack(){
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_feed_back)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val cancelFeedback = dialog.findViewById<TextView>(R.id.cancel_feedback)
        val sendFeedback = dialog.findViewById<TextView>(R.id.send_feedback)
        val titleFeedback = dialog.findViewById<TextView>(R.id.tv_title_feedback)
        val contentFeedback = dialog.findViewById<TextView>(R.id.tv_content_feedback)
        val llFeedback = dialog.findViewById<LinearLayout>(R.id.ll_feedback)
        val edtFeedback = dialog.findViewById<EditText>(R.id.edt_feedback)

        fun disMiss(){
            edtFeedback.setText("")
            dialog.dismiss()
        }
        edtFeedback.setText("")
        cancelFeedback.setOnClickListener {
            disMiss()
        }
        sendFeedback.setOnClickListener {
            if (edtFeedback.text.toString().trim { it <= ' ' }.length > 0) {
                AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
                Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else {
                Toast.makeText(this, getString(R.string.Please_send_us_some_feedback), Toast.LENGTH_SHORT).show();
            }

        }
        dialog.setOnCancelListener{
            edtFeedback.setText("")
        }
        dialog.show()
    }
    /**
     * Sends a plain-text share intent whose text ends with a store link built from this package
     * name. The app-open ad is turned off first, and the current page is flagged to reload its ad.
     */
    private fun shareApp() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Unicorn Coloring")
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Try this awesome Alarm Clock app: https://play.google.com/store/apps/details?id=" + this.packageName,
        )
        sendIntent.setType("text/plain")
        startActivity(sendIntent)
        setReloadAdWhenRestart()
    }

    /**
     * The drawer's rate dialog, 90% of the screen wide. A rating of 0 only shows a prompt. Ratings
     * up to 3, e.g. 3.0, mark the app rated, close the drawer and hide the rate entry. Higher
     * ratings, e.g. 3.5, request the Play in-app review and mark the app rated only when the
     * review flow succeeds.
     */
    private fun openRateDialog() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        LogEventManager.logEvent(this,"rate_show", "position", "Home")
        val dialog = Dialog(this)
        val transitionDialog =
            LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(transitionDialog)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.getDisplayMetrics().widthPixels * 0.9).toInt()
        dialog.getWindow()!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tv_cancel_rate = transitionDialog.findViewById<TextView>(R.id.tv_cancel_rate)
        val btn_rate = transitionDialog.findViewById<TextView>(R.id.btn_rate)
        val rtb: RatingBar = transitionDialog.findViewById<RatingBar>(R.id.rtb)
        // Tints layer 1 of the rating bar's layered progress drawable white. The cast fails if the
        // layout's drawable is not a LayerDrawable.
        val stars: LayerDrawable = rtb.getProgressDrawable() as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tv_cancel_rate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // checkBack is set only by onBackPressed. If it is still set here, cancel counts
                // an open and ends the whole process with System.exit(0).
                if (checkBack) {
                    SharedPreference.increaseCountOpenApp(this@MainActivity)
                    System.exit(0)
                } else {
                    dialog.dismiss()

                    LogEventManager.logEvent(this@MainActivity,"rate_not_now")
                }

            }
        })
        btn_rate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                LogEventManager.logEvent(this@MainActivity,"rate_submit", "rate_star", rtb.getRating().toString())
                if (rtb.getRating() == 0f) {
                    Toast.makeText( this@MainActivity, getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show()
                } else if (rtb.getRating() <= 3) {
                    SharedPreference.forceRated(this@MainActivity)
                    binding.drawerLayout.closeDrawer(Gravity.START)
                    if (SharedPreference.isRated(this@MainActivity)) {
                        binding.layoutDrawer.rlRate.setVisibility(View.GONE)
                    }
                    Toast.makeText(this@MainActivity, "Thank you!", Toast.LENGTH_SHORT).show()
                    if (checkBack) {
                        finishAffinity()
                    } else {
                        dialog.dismiss()

                    }
                } else {
                    manager = ReviewManagerFactory.create(this@MainActivity)
                    val request: Task<ReviewInfo>? = manager?.requestReviewFlow()
                    // !! on the request: manager was assigned on the line above, so the safe call
                    // yields a task here.
                    request!!.addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
                        override fun onComplete(task: Task<ReviewInfo>) {
                            // Both branches of the failure path simply dismiss, so a failed review
                            // request leaves the app unrated.
                            if (task.isSuccessful) {
                                reviewInfo = task.getResult()

                                Log.e("ReviewInfo", "" + reviewInfo)
                                val flow = manager?.launchReviewFlow(this@MainActivity, reviewInfo!!)
                                flow!!.addOnSuccessListener(object : OnSuccessListener<Any?> {
                                    override fun onSuccess(o: Any?) {
                                        SharedPreference.forceRated(this@MainActivity)
                                        binding.drawerLayout.closeDrawer(Gravity.START)
                                        if (SharedPreference.isRated(this@MainActivity)) {
                                            binding.layoutDrawer.rlRate.setVisibility(View.GONE)
                                        }

                                        if (checkBack) {
                                            finishAffinity()
                                        } else {
                                            dialog.dismiss()

                                        }
                                    }
                                })
                            } else {
                                if (checkBack) {
                                    dialog.dismiss()
                                } else {
                                    dialog.dismiss()

                                }
                            }
                        }
                    })
                }

            }
        })
        dialog.show()
    }

    /**
     * The back-press rate dialog. It hides the pager while shown. Cancel with checkBack counts an
     * open and exits the process. A rating up to 3 marks the app rated. A higher rating opens the
     * store page through ACTION_VIEW and marks it rated. In both rating cases checkBack decides
     * whether the task is finished afterwards.
     */
    private fun showDialogRate() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        LogEventManager.logEvent(this,"rate_show", "position", "Home")
        val dialog = Dialog(this)
        val transitionDialog = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(transitionDialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        val tv_cancel_rate = transitionDialog.findViewById<TextView>(R.id.tv_cancel_rate)
        val btn_rate = transitionDialog.findViewById<TextView>(R.id.btn_rate)
        val rtb: RatingBar = transitionDialog.findViewById<RatingBar>(R.id.rtb)
        val stars: LayerDrawable = rtb.progressDrawable as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tv_cancel_rate.setOnClickListener {
            if (checkBack) {
                SharedPreference.increaseCountOpenApp(this)
                System.exit(0)
            } else {
                dialog.dismiss()

                LogEventManager.logEvent(this,"rate_not_now")
            }
        }

        btn_rate.setOnClickListener {
            LogEventManager.logEvent(this,"rate_submit", "rate_star", rtb.rating.toString())
            if (rtb.getRating() == 0f) {
                Toast.makeText( this, getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show()
            } else if (rtb.getRating() <= 3) {
                SharedPreference.forceRated(this)
                Toast.makeText(this, "Thank you!", Toast.LENGTH_SHORT).show()
                // The branch is chosen before dismiss runs. That matters, because the dismiss
                // listener below clears checkBack.
                if (checkBack) {
                    dialog.dismiss()
                    finishAffinity()
                } else {
                    dialog.dismiss()
                }
            } else {
                startActivity( Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(("https://play.google.com/store/apps/details?id=" + getPackageName())),
                ))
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
        // Clearing checkBack here means the drawer's rate dialog, opened later, does not inherit
        // the back-press behavior.
        dialog.setOnDismissListener {
            binding.viewPager.setVisibility(View.VISIBLE)
            checkBack = false
        }
        binding.viewPager.setVisibility(View.GONE)
        dialog.show()
    }

    /**
     * Same flow as showDialogRate, with two differences. Cancel counts the open through
     * increaseCountOpenApp2 on both paths, and the dismiss listener does not clear checkBack.
     */
    private fun showDialogRate2() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        LogEventManager.logEvent(this,"rate_show", "position", "Home")
        val dialog = Dialog(this)
        val transitionDialog = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(transitionDialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        val tv_cancel_rate = transitionDialog.findViewById<TextView>(R.id.tv_cancel_rate)
        val btn_rate = transitionDialog.findViewById<TextView>(R.id.btn_rate)
        val rtb: RatingBar = transitionDialog.findViewById<RatingBar>(R.id.rtb)
        val stars: LayerDrawable = rtb.progressDrawable as LayerDrawable
        stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        tv_cancel_rate.setOnClickListener {
            if (checkBack) {
                SharedPreference.increaseCountOpenApp2(this)
                System.exit(0)
            } else {
                SharedPreference.increaseCountOpenApp2(this)
                dialog.dismiss()

                LogEventManager.logEvent(this,"rate_not_now")
            }
        }

        btn_rate.setOnClickListener {
            LogEventManager.logEvent(this,"rate_submit", "rate_star", rtb.rating.toString())
            if (rtb.getRating() == 0f) {
                Toast.makeText( this, getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show()
            } else if (rtb.getRating() <= 3) {
                SharedPreference.forceRated(this)
                Toast.makeText( this, "Thank you!", Toast.LENGTH_SHORT).show()
                if (checkBack) {
                    dialog.dismiss()
                    finishAffinity()
                } else {
                    dialog.dismiss()

                }
            } else {
                startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=" +getPackageName())),))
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
            binding.viewPager.setVisibility(View.VISIBLE)
        }
        binding.viewPager.setVisibility(View.GONE)
        dialog.show()
    }


    /**
     * On API 33 and above, requests the notification permission only when PermissionManager
     * reports it missing. Older versions do nothing.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                PermissionManager.hasNotificationPermission(this) -> {}
                else -> {
                    requestNotificationPermission.launch(PermissionManager.PERMISSION_NOTIFICATION[0])
                }
            }
        }
    }

    /**
     * True only when both READ_EXTERNAL_STORAGE and READ_PHONE_STATE are granted. Either one
     * missing gives false.
     */
    private fun checkPermission(): Boolean {
        val readMediaPermission =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        val raedPhoneState =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE,
            )
        return readMediaPermission == PackageManager.PERMISSION_GRANTED
                && raedPhoneState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The READ_MEDIA_* permissions exist from API 33. The callback below checks them only on that
     * level and uses the external-storage pair below it.
     */
    private val readMediaPermission = Manifest.permission.READ_MEDIA_VIDEO
    private val readMediaPermission2 = Manifest.permission.READ_MEDIA_IMAGES
    private val readMediaPermission3 = Manifest.permission.READ_MEDIA_AUDIO
    private val readMediaPermission4 = Manifest.permission.READ_EXTERNAL_STORAGE
    private val readMediaPermission5 = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val raedPhoneState = Manifest.permission.READ_PHONE_STATE
    /**
     * The overall grant starts true and turns false if any entry is false. An empty result map
     * therefore counts as granted. After a grant, a fixed set is checked again for the SDK level.
     * If all of it is held, the pages are rebuilt. Otherwise, as after a denial, the settings
     * alert shows only when check is true and count is at least 2, and the counter goes up in
     * every other case. Example with check true: denials at count 0 and 1 raise it to 2, and the
     * third denial shows the alert.
     */
    private var permissionsResult =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            var grandted = true
            for (entry in permissions.entries) {
                if (!entry.value) {
                    grandted = false
                }
            }
            if (grandted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, raedPhoneState)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            this,
                            readMediaPermission,
                        ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            this,
                            readMediaPermission2,
                        ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            this,
                            readMediaPermission3,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        setup()
                        loadAdsBanner()
                        checkPer =true
                    } else {
                        checkPer =false
                        if (check && count >= 2) {
                            alertDialog?.setOnShowListener {
                                alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black));
                            }
                            alertDialog?.show()
                        } else {
                            count++
                            requestGallery()
                        }
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(this, raedPhoneState)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            this,
                            readMediaPermission4,
                        ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            this,
                            readMediaPermission5,
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        setup()
                        loadAdsBanner()
                        checkPer =true
                    } else {
                        checkPer =false
                        if (check && count >= 2) {
                            alertDialog?.setOnShowListener {
                                alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black));
                            }
                            alertDialog?.show()
                        } else {
                            count++
                            requestGallery()
                        }
                    }
                }
            } else {
                if (check && count >= 2) {
                    alertDialog?.setOnShowListener {
                        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(resources.getColor(R.color.black));
                    }
                    alertDialog?.show()
                } else {
                    count++
                    requestGallery()
                }
            }
        }
    /**
     * Creates the permission alert but does not show it. Its positive button turns off the
     * app-open ad, sets check2 and opens this package's system settings page through a "package"
     * URI. It then flags the current page to reload its ad.
     */
    private fun dialogPermission() {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        alertDialog = alertDialogBuilder.create()
        alertDialog?.setTitle(
            getString(R.string.Grant_Permission)
        )
        alertDialog?.setMessage(
            getString(R.string.Please_grant_all_permissions)
        )
        alertDialog?.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(R.string.Go_to_setting), DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->

                AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
                alertDialog?.dismiss()
                check2 = true
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", applicationContext.packageName, null)
                intent.data = uri
                startActivity(intent)
                setReloadAdWhenRestart()

            },
        )
    }

    /**
     * On API 33 and above, when NotificationManagerCompat reports notifications turned off, calls
     * notification() to ask for the permission. An exception from the launch is printed and does
     * not stop the activity.
     */
    private fun loadAdsBanner(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                try {
                    notification()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
    /**
     * Applies the immersive flags again on every focus gain, for example after a dialog or another
     * activity had focus, because those events can clear them.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            val decorView: View = window.decorView
            fullScreenImmersive(decorView)
        }
    }
    /**
     * Hides the status and navigation bars and lays the content out behind them. The sticky mode
     * lets a swipe show the bars for a moment without resetting these flags.
     */
    private fun fullScreenImmersive(view: View) {
        val uiOptions: Int = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        view.systemUiVisibility = uiOptions
    }
    fun show() {
        if (ConstantNetWork.isNetworkAvailable(this)) {
            binding.include.visibility = View.GONE
        } else {
            binding.include.visibility = View.GONE
        }
    }

    fun hidden() {
        binding.include.visibility = View.GONE
    }

    /**
     * Sets the reload LiveData of the fragment class that matches the current page. The value
     * setter must be called on the main thread. An index outside 0 to 3 changes nothing.
     */
    private fun setReloadAdNow() {
        when (binding.viewPager.getCurrentItem()) {
            0 -> AlarmFragment.isReloadAdLiveData.value = true
            1 -> StopWatchFragment.isReloadAdLiveData.value = true
            2 -> TimerFragment.isReloadAdLiveData.value = true
            3 -> WorldClockFragment.isReloadAdLiveData.value = true
        }
    }

    /**
     * Sets the static reload flag of the fragment class for the current page, using the same index
     * mapping as the tabs. Callers invoke it right after starting another activity or an external
     * intent.
     */
    private fun setReloadAdWhenRestart() {
        when (binding.viewPager.getCurrentItem()) {
            0 -> AlarmFragment.isReloadAd = true
            1 -> StopWatchFragment.isReloadAd = true
            2 -> TimerFragment.isReloadAd = true
            3 -> WorldClockFragment.isReloadAd = true
        }
    }

    companion object {
        /**
         * A Koin module that registers one UiStore for the whole app. It is built by createStore
         * with an empty EditedAlarm and an IAlarmsManager taken from the container, which is what
         * globalInject<UiStore>() returns.
         */
        val uiStoreModule = module {
            single<UiStore> { createStore(EditedAlarm(), get()) }
        }

        /**
         * Builds the concrete UiStoreIR from the starting edited alarm and the alarms manager.
         */
        fun createStore(
            editedAlarm: EditedAlarm,
            alarmsManager: IAlarmsManager,
        ): UiStore =
            UiStoreIR(
                edited = editedAlarm,
                alarms = alarmsManager,
            )
        /**
         * This lives in the companion, so the value outlives one activity instance and is shared
         * by all of them. A back press sets it to true and closing that rate dialog clears it.
         * While it is true the rate dialogs close the app on cancel or rating.
         */
        var checkBack = false
    }
}
