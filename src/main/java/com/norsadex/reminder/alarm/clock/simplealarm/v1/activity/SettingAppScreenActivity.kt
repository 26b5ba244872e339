/*
 * Shows the app settings screen: two alarm-volume seek bars, two switches saved in AppPrefs, and
 * five rows that open sub-screens and show the saved choice as summary text. Seek bar moves reach
 * Rx subscriptions through ProgressChangeListener and observeSeekBar. The master bar sets the
 * alarm stream volume and plays the default alarm ringtone as a preview. The pre-alarm bar saves
 * its value in VolumeStore and starts a preview through VolumeController, whose handle is kept in
 * pendingVolume. Subscriptions are held in disposables and cleared in onDestroy, while onPause
 * stops both previews and the summaries are redrawn when a sub-screen returns RESULT_OK.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import audio.VolumeController
import audio.VolumeRequest
import store.LazyFactory
import store.VolumeStore
import databinding.SettingAppBinding
import com.amazic.ads.util.AppOpenManager
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.background.TargetVolume
import d.c_2
import logging.VolumePreference
import f.b_2
import model.RingtoneSource
import android.content.Intent
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.SeekBar
import java.util.concurrent.TimeUnit
import kd.d_2
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import util.AppPrefs
import util.LanguageHelper
import util.NetworkUtil
import util.RxUtil

class SettingAppScreenActivity : b_2() {

    /**
     * All five sub-screen rows share this launcher. Its callback does not know which sub-screen
     * returned, so it redraws every summary, and only when the value read from the result equals
     * RESULT_OK; any other result leaves the text as it was.
     */
    private val settingsLauncher =
        r(c_2()) { result ->

            if (result.b() == RESULT_OK) {

                showSkipDurationSummary()
                showPreAlarmSummary()
                showFadeInSummary()
                showSnoozeSummary()
                showAutoSilenceSummary()
            }
        }

    private lateinit var mBinding: SettingAppBinding
    /**
     * Preview player for the master bar, set to the alarm stream in onCreate. It is null when no
     * ringtone can be got for the default alarm URI, and then every safe call on it does nothing.
     */
    private var alarmRingtone: Ringtone? = null
    /**
     * Made in onCreate. Because it is nullable, a missing value reads as false for the switches
     * and matches no branch in the summaries, which leaves their text unchanged.
     */
    private var preferences: AppPrefs? = null

    private val defaultAlarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
    private val audioManager: AudioManager by inject()
    private val disposables: kd.b_2 = kd.b_2()
    /**
     * Handle of the running pre-alarm preview. Each pre-alarm change replaces it only after
     * disposePendingVolume has released the previous one. The master bar, the pre-alarm debounce
     * and onPause all call that method too.
     */
    private var pendingVolume: kd.c_2 = d_2.b()
    private val volumeStore: VolumeStore by inject()
    private val volumePreference: VolumePreference by LazyFactory.lazyByName("VolumePreference")
    private val volumeController: VolumeController by inject(named("volumePreferenceDemo"))

    /**
     * Starts true, so the first onResume does nothing. openSoundSettings sets it to false; the
     * next onResume then makes its AppOpenManager call once and sets it back to true.
     */
    private var suppressAppOpenAd = true

    override fun onCreate(savedInstanceState: Bundle?) {
  getWindow().getDecorView().setSystemUiVisibility(4098)
        // Runs before super.onCreate and before the layout is inflated, so whatever it changes on
        // the base context is in place when the layout and its strings load.
        LanguageHelper.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        mBinding = SettingAppBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        preferences = AppPrefs(this)

        alarmRingtone = RingtoneManager.getRingtone(this, defaultAlarmUri)
            ?.apply { streamType = AudioManager.STREAM_ALARM }

        mBinding.toolbar.setNavigationOnClickListener { onBackClicked(it) }

        mBinding.layoutVolumes.soundSettingsButton.setOnClickListener { openSoundSettings(it) }

        // Shows the title of the default alarm ringtone, or the silent-alarm text when no ringtone
        // is found. A separate Ringtone is fetched here only to read its title.
        mBinding.layoutVolumes.ringtoneTitle.text =
            RingtoneManager.getRingtone(this, defaultAlarmUri)
                ?.getTitle(this)
                ?: getText(R.string.silent_alarm_summary)

        setupMasterVolumeBar(mBinding.layoutVolumes.dialogSeekbarMasterVolume)
        setupPreAlarmVolumeBar(mBinding.layoutVolumes.dialogSeekbarPrealarmVolume)

        // Both switches default to on when the key was never saved. Each state is set before its
        // listener is attached, so this initial set does not write back to preferences.
        mBinding.vibrateSwitch.isChecked = preferences?.getBoolean("vibrate", true) == true

        mBinding.vibrateSwitch.setOnCheckedChangeListener { b, c ->
            onVibrateToggled(b, c)
        }
        mBinding.longClickDismissSwitch.isChecked = preferences?.getBoolean("longclick_dismiss_key", true) == true

        mBinding.longClickDismissSwitch.setOnCheckedChangeListener{ b, c ->
            onLongClickDismissToggled(b, c)
        }
        mBinding.skipAlarmItem.setOnClickListener { openSkipAlarmScreen(it) }
        mBinding.preAlarmItem.setOnClickListener { openPreAlarmScreen(it) }
        mBinding.fadeInItem.setOnClickListener { openFadeInScreen(it) }
        mBinding.snoozeItem.setOnClickListener { openSnoozeScreen(it) }
        mBinding.autoSilenceItem.setOnClickListener { openAutoSilenceScreen(it) }
        showSkipDurationSummary()
        showPreAlarmSummary()
        showFadeInSummary()
        showSnoozeSummary()
        showAutoSilenceSummary()

        loadBannerAd()
    }

    /**
     * Stops both previews whenever the screen is left, including the trip to the system sound
     * settings. The subscriptions themselves stay alive until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        stopRingtone()
        disposePendingVolume()
    }

    override fun onDestroy() {
        disposables.c()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!suppressAppOpenAd) {
            AppOpenManager.H().E()
            suppressAppOpenAd = true
        }
    }
    override fun onStart() {
        super.onStart()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the flags from hideSystemUi each time the window gains focus again.
        if (hasFocus) applyImmersiveMode(window)
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun openSoundSettings(v: View) {
        suppressAppOpenAd = false
        AppOpenManager.H().B()
        startActivity(Intent(Settings.ACTION_SOUND_SETTINGS))
    }

    private fun onVibrateToggled(v: CompoundButton, isChecked: Boolean) {
        preferences?.setBoolean("vibrate", isChecked)
    }
    private fun onLongClickDismissToggled(v: CompoundButton, isChecked: Boolean) {
        preferences?.setBoolean("longclick_dismiss_key", isChecked)
    }
    private fun openSkipAlarmScreen(v: View) {
        settingsLauncher.a(Intent(this, SkipAlarmScreenActivity::class.java))
    }

    private fun openPreAlarmScreen(v: View) {
        settingsLauncher.a(Intent(this, PreeAlarmScreenActivity::class.java))
    }

    private fun openFadeInScreen(v: View) {
        settingsLauncher.a(Intent(this, FadeInScreenActivity::class.java))
    }
    private fun openSnoozeScreen(v: View) {
        settingsLauncher.a(Intent(this, SnoozeScreenActivity::class.java))
    }
    private fun openAutoSilenceScreen(v: View) {
        settingsLauncher.a(Intent(this, AutoSilenceScreenActivity::class.java))
    }
    private fun stopRingtone() {
        alarmRingtone?.stop()
    }

    private fun disposePendingVolume() {
        pendingVolume.c()
    }

    /**
     * Turns a seek bar into a stream of progress values that the user made. Each bar is observed
     * once, and that one stream feeds both its per-step subscription and its debounced one.
     */
    private fun observeSeekBar(seekBar: SeekBar): hd.c_2<Int> {

        val progressSubject = be.b_2.c0<Int>()

        seekBar.setOnSeekBarChangeListener(ProgressChangeListener(progressSubject))

        return progressSubject
    }

    private fun setupMasterVolumeBar(bar: SeekBar) {

        // Starts at the current alarm stream volume and uses that stream's maximum as the range,
        // so progress maps one to one onto volume steps. For example, with a maximum of 7, moving
        // the bar to 4 sets the stream to 4.
        bar.progress = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        bar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

        val progressObservable = observeSeekBar(bar)

        // On each step the pre-alarm preview is released first, so only the ringtone is heard. The
        // volume is set with no flags, so the system volume panel does not appear. The ringtone
        // starts only when it is not already playing, so it is not restarted on every step.
        RxUtil.subscribeTo(progressObservable, disposables) { progress ->

            disposePendingVolume()
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0)

            if (alarmRingtone?.isPlaying == false) {
                alarmRingtone?.play()
            }
        }

        // Stop the preview three seconds after the last change
        val debounced = progressObservable.q(
            3,
            TimeUnit.SECONDS,
            jd.a_2.a()
        )

        RxUtil.subscribeTo(debounced, disposables) {
            stopRingtone()
        }
    }
    private fun setupPreAlarmVolumeBar(bar: SeekBar) {

        // Uses a fixed range of 0 to 10 for the stored pre-alarm volume, unlike the master bar,
        // whose range follows the stream maximum.
        bar.max = 10

        // The bar follows the stored value, including the value this screen writes below. Setting
        // progress from code does not feed the progress stream, because ProgressChangeListener
        // drops changes the user did not make, so no loop forms.
        RxUtil.subscribeTo(volumeStore.preAlarmVolume.asObservable(), disposables) {
            bar.progress = it
        }

        val progressObservable = observeSeekBar(bar)

        RxUtil.subscribeTo(progressObservable, disposables) { progress ->

            if (volumePreference.logger().isEnabled()) {
                volumePreference.logger().log("Pre-alarm $progress")
            }

            // Saved on every step of the drag, not only when the drag ends.
            volumeStore.preAlarmVolume.setValue(progress)

            // Stops the master ringtone and any earlier pre-alarm preview, so only the new preview
            // plays.
            stopRingtone()
            disposePendingVolume()

            val request = VolumeRequest(
                -1,
                RingtoneSource.Builder(),
                "", false, "", ""
            )

            // Starts a preview aimed at the faded-in level and keeps its handle, so the next
            // change, the debounce below or onPause can stop it.
            pendingVolume = volumeController.applyVolume(
                request,
                true,
                hd.c_2.F(TargetVolume.FADED_IN)
            )
        }

        // Stop the preview three seconds after the last change
        val debounced = progressObservable.q(
            3,
            TimeUnit.SECONDS,
            jd.a_2.a()
        )

        RxUtil.subscribeTo(debounced, disposables) {
            disposePendingVolume()
        }
    }

    private fun hideSystemUi(decorView: View) {
// Hides the status and navigation bars and lays content out behind them. With IMMERSIVE_STICKY, a
// swipe shows the bars for a moment without clearing these flags.
decorView.systemUiVisibility =
    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
    private fun applyImmersiveMode(window: Window?) {
        window?.decorView?.let { decor ->
            hideSystemUi(decor)
        }
    }
    private fun loadBannerAd() {
        // The banner loads only when the device is online. Offline, the container is set to GONE
        // so it takes up no space.
        if (NetworkUtil.isOnline(this))
        {
            com.amazic.ads.util.d_2.p().u(
                this,
                resources.getString(R.string.ads_admob_banner_all),
                com.amazic.ads.util.m_2.a
            )
        } else
            mBinding.bannerContainer.visibility = View.GONE
    }

    /**
     * Maps the stored minute value to its label, with -1 meaning off and -1 also as the default. A
     * value not listed here leaves the text as it was.
     */
    private fun showSkipDurationSummary() {
        val duration = preferences?.getString("skip_duration", "-1")
        when (duration) {
            "-1" -> mBinding.skipDurationSummary.text = getString(R.string.off)
            "15" -> mBinding.skipDurationSummary.text = getString(R.string._15_minutes)
            "30" -> mBinding.skipDurationSummary.text = getString(R.string._30_minutes)
            "60" -> mBinding.skipDurationSummary.text = getString(R.string._1_hour)
            "120" -> mBinding.skipDurationSummary.text = getString(R.string._2_hour)
            "180" -> mBinding.skipDurationSummary.text = getString(R.string._3_hour)
        }
    }
    private fun showPreAlarmSummary() {
        // Defaults to 30 minutes when unset. -1 shows the off text; every other listed value is
        // shown as minutes before the main alarm.
        val duration = preferences?.getString("prealarm_duration", "30")
        when (duration) {
            "-1" -> mBinding.preAlarmSummary.text = getString(R.string.prealarm_off_summary)
            "10" -> mBinding.preAlarmSummary.text = getString(R.string.prealarm_summary1) + " 10 " +  getString(R.string.minutes_before_the_main)
            "20" ->mBinding.preAlarmSummary.text = getString(R.string.prealarm_summary1) + " 20 " +  getString(R.string.minutes_before_the_main)
            "30" -> mBinding.preAlarmSummary.text = getString(R.string.prealarm_summary1)  + " 30 " +  getString(R.string.minutes_before_the_main)
            "45" -> mBinding.preAlarmSummary.text = getString(R.string.prealarm_summary1) + " 45 " +  getString(R.string.minutes_before_the_main)
            "60" -> mBinding.preAlarmSummary.text= getString(R.string.prealarm_summary1) + " 60 " +  getString(R.string.minutes_before_the_main)
        }
    }
    private fun showFadeInSummary() {
        // Here the off value is 1 second, not -1, and the default is 30 seconds.
        val duration = preferences?.getString("fade_in_time_sec", "30")
        when (duration) {
            "1" -> mBinding.fadeInSummary.text = getString(R.string.fade_in_off_summary)
            "10" -> mBinding.fadeInSummary.text = getString(R.string.fade_in_summary1) + " 10 " +  getString(R.string.seconds1)
            "20" -> mBinding.fadeInSummary.text = getString(R.string.fade_in_summary1) + " 20 " +  getString(R.string.seconds1)
            "30" -> mBinding.fadeInSummary.text = getString(R.string.fade_in_summary1)  + " 30 " +  getString(R.string.seconds1)
            "60" -> mBinding.fadeInSummary.text = getString(R.string.fade_in_summary1) + " 60 " +  getString(R.string.seconds1)
            "120" -> mBinding.fadeInSummary.text= getString(R.string.fade_in_summary1) + " 120 " +  getString(R.string.seconds1)
        }
    }
    private fun showSnoozeSummary() {
        // Defaults to 10 minutes, and -1 shows off. An unlisted value leaves the text unchanged.
        val duration = preferences?.getString("snooze_duration", "10")
        when (duration) {
            "5" -> mBinding.snoozeSummary.text = getString(R.string._5_minutes)
            "10" -> mBinding.snoozeSummary.text = getString(R.string._10_minutes)
            "15" -> mBinding.snoozeSummary.text = getString(R.string._15_minutes)
            "20" -> mBinding.snoozeSummary.text =getString(R.string._20_minutes)
            "25" -> mBinding.snoozeSummary.text = getString(R.string._25_minutes)
            "30" -> mBinding.snoozeSummary.text = getString(R.string._30_minutes)
            "-1" -> mBinding.snoozeSummary.text = getString(R.string.off)
        }
    }
    private fun showAutoSilenceSummary() {
        // Shows -1 as never and defaults to 10 minutes. The other listed values are shown as
        // minutes.
        val duration = preferences?.getString("auto_silence", "10")
        when (duration) {
            "-1" -> mBinding.autoSilenceSummary.text = getString(R.string.auto_silence_never)
            "5" -> mBinding.autoSilenceSummary.text = getString(R.string.auto_silence_summary1) + " 5 " +
                getString(R.string.minutes1)
            "10" -> mBinding.autoSilenceSummary.text = getString(R.string.auto_silence_summary1) + " 10 " +
                 getString(R.string.minutes1)
            "15" -> mBinding.autoSilenceSummary.text = getString(R.string.auto_silence_summary1) + " 15 " +
                getString(R.string.minutes1)
            "20" ->mBinding.autoSilenceSummary.text = getString(R.string.auto_silence_summary1) + " 20 " +
                 getString(R.string.minutes1)
            "25" -> mBinding.autoSilenceSummary.text = getString(R.string.auto_silence_summary1)  + " 25 " +
                 getString(R.string.minutes1)
            "30" -> mBinding.autoSilenceSummary.text = getString(R.string.auto_silence_summary1) + " 30 " +
                 getString(R.string.minutes1)
        }
    }

    /**
     * Forwards only changes the user made into the subject. Touch start and touch stop are
     * ignored, so the three-second debounce counts from the last progress step, not from when the
     * finger lifts.
     */
    private class ProgressChangeListener(
        private val progressSubject: be.b_2<Int>
    ) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            if (!fromUser) return
            progressSubject.f(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
