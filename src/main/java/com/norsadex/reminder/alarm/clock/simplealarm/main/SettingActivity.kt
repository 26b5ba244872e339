/*
 * Builds the settings screen, where each row shows a saved choice and either changes it in place
 * or opens a sub-screen that edits it. Labels for skip, pre-alarm, fade-in, snooze and
 * auto-silence are read from SharedPreference string keys in onCreate, and read again when a
 * sub-screen returns RESULT_OK through resultLauncher. Two seek bars are turned into Rx streams of
 * user-made progress changes: one sets the system alarm-stream volume and previews the default
 * alarm ringtone, the other writes the pre-alarm volume pref and plays a sample through the
 * injected KlaxonPlugin. Every subscription goes into fragmentScope, which is disposed in
 * onDestroy, and both previews are stopped on pause.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.background.KlaxonPlugin
import com.norsadex.reminder.alarm.clock.simplealarm.background.PluginAlarmData
import com.norsadex.reminder.alarm.clock.simplealarm.background.TargetVolume
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalLogger
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySettingBinding
import com.norsadex.reminder.alarm.clock.simplealarm.logger.Logger
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.norsadex.reminder.alarm.clock.simplealarm.util.subscribeIn
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.manager.banner.BannerManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import org.koin.core.qualifier.named
import java.util.concurrent.TimeUnit

class SettingActivity : BaseActivity() {
    /**
     * Registered as a property initializer, so the launcher exists before the activity is started.
     * The banner reload runs for every result, but the summaries are only read again when the
     * sub-screen reports RESULT_OK; a cancelled sub-screen leaves the labels unchanged.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        bannerManager?.reloadAdNow()
        if (result.resultCode == Activity.RESULT_OK) {
            updateDataDuration()
            updatePreAlarmDuration()
            updateFadeInDuration()
            updateSnoozeDuration()
            updateAutoSilence()
        }
    }
    /**
     * The default alarm sound URI; the preview ringtone and the ringtone summary both resolve it.
     */
    private val alarmTypeUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
    /**
     * Preview player for the master volume bar; it stays null if RingtoneManager cannot resolve
     * the default alarm URI, and every use goes through a safe call.
     */
    private var ringtone: Ringtone? = null

    private val am: AudioManager by globalInject()
    /**
     * Holds every Rx subscription made by the two seek-bar bindings, including the 3-second
     * debounce timers, so one dispose in onDestroy ends them all.
     */
    private var fragmentScope: CompositeDisposable = CompositeDisposable()
    var bannerManager: BannerManager? = null
    var count: Int = 0
    /**
     * Handle to the pre-alarm sample currently playing; it starts empty so stopPrealarmSample can
     * be called before any sample exists.
     */
    private var realmSampleDisposable: Disposable = Disposables.empty()
    private val rxPrefs: Prefs by globalInject()
    private val log: Logger by globalLogger("VolumePreference")
    private val klaxon: KlaxonPlugin by globalInject(named("volumePreferenceDemo"))

    var tong = 10

    lateinit var binding: ActivitySettingBinding

    private var mSharedPreference: SharedPreference? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogEventManager.logEvent(this, "setting_inapp_view")
        SystemUtil.setLocale(baseContext)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mSharedPreference = SharedPreference(this)
        // The preview is moved to the alarm stream so it sounds at the volume the master bar is
        // changing, not at the ringer volume.
        ringtone = RingtoneManager.getRingtone(this, alarmTypeUri)
        if (ringtone != null) {
            ringtone!!.streamType = AudioManager.STREAM_ALARM
        }

        val mRingtone = binding.layoutVolumes.settingsRingtone
        val mRingtoneSummary = binding.layoutVolumes.settingsRingtoneSummary

        // The ringtone row only opens the system sound settings; the summary below it is read once
        // here and is not refreshed when the user comes back.
        mRingtone.setOnClickListener {
            bannerManager?.setReloadAds()
            AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
            startActivity(Intent("android.settings.SOUND_SETTINGS"))
        }
        // Falls back to the silent-alarm text when no ringtone can be resolved for the default
        // alarm URI.
        mRingtoneSummary.text =
            RingtoneManager.getRingtone(this, alarmTypeUri)?.getTitle(this)
                ?: getText(R.string.silent_alarm_summary)
        val masterSeekbar:SeekBar = binding.layoutVolumes.seekbarDialogSeekbarMasterVolume
        bindAudioManagerVolume(masterSeekbar)

        val prealarmSeekbar:SeekBar = binding.layoutVolumes.seekbarDialogSeekbarPrealarmVolume
        bindPrealarmSeekBar(prealarmSeekbar)

        // A missing pref reads as true; the ?: false branch only applies if mSharedPreference were
        // null, which it is not after the assignment above.
        binding.cbVibrate.isChecked = mSharedPreference?.loadBoolean("vibrate", true) ?: false

        binding.cbVibrate.setOnCheckedChangeListener { _, isChecked ->
            mSharedPreference?.saveBoolean("vibrate", isChecked)
        }
        // Same default-true rule as the vibrate box; the analytics event is logged only when the
        // box is turned on, while both states are saved.
        binding.cbIsLongClick.isChecked =
            mSharedPreference?.loadBoolean("longclick_dismiss_key", true) ?: false
        binding.cbIsLongClick.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                LogEventManager.logEvent(this, "setting_dimiss_longclick_on")
            }
            mSharedPreference?.saveBoolean("longclick_dismiss_key", isChecked)
        }
        // Each of these rows opens a sub-screen through resultLauncher, so its summary label is
        // refreshed when that screen finishes with RESULT_OK.
        binding.lnSkipAlarm.setOnClickListener {

            resultLauncher.launch(
                Intent(
                    this, SkipAlarmScreenActivity::class.java
                )
            )
        }
        binding.lnPreAlarm.setOnClickListener {

            resultLauncher.launch(
                Intent(
                    this, PreeAlarmScreenActivity::class.java
                )
            )
        }
        binding.lnFadeInDuration.setOnClickListener {

            resultLauncher.launch(
                Intent(
                    this, FadeInScreenActivity::class.java
                )
            )
        }
        binding.lnSnoozeDuration.setOnClickListener {

            resultLauncher.launch(
                Intent(
                    this, SnoozeScreenActivity::class.java
                )
            )
        }
        binding.lnAutoSilence.setOnClickListener {

            resultLauncher.launch(
                Intent(this, AutoSilenceScreenActivity::class.java)
            )
        }
        binding.appBarLayout.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.appBarLayout.appBarTitle.setText(R.string.settings)
        // First fill of every summary label; the same five calls run again in the result callback.
        updateDataDuration()
        updatePreAlarmDuration()
        updateFadeInDuration()
        updateSnoozeDuration()
        updateAutoSilence()
        bannerManager =  adsManager.loadBanner(this, this, binding.linBanner)
    }

    /**
     * Starts the bar at the current alarm-stream volume and caps it at that stream's maximum, so
     * progress values map directly to volume steps.
     */
    private fun bindAudioManagerVolume(view :SeekBar) {
        view.progress= am.getStreamVolume(AudioManager.STREAM_ALARM)
        view.max= am.getStreamMaxVolume(AudioManager.STREAM_ALARM)

        // Both subscriptions below share this one subject, so each user drag feeds the immediate
        // handler and the debounce timer alike.
        val observable = view.attachProgressChangedListener()

        // The pre-alarm sample is stopped first so that only one preview sounds; the flag 0 passes
        // no AudioManager flags to setStreamVolume.
        observable.subscribeIn(fragmentScope) { progress: Int ->
            LogEventManager.logEvent(this, "setting_volume_click", "volume_type", "volume")
            stopPrealarmSample()
            am.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0)
            // Playback starts only if the preview is not already playing, so continuous dragging
            // does not restart the sound on every tick.
            ringtone?.takeUnless{ it.isPlaying}?.apply{play()}
        }

        // Fires only after 3 seconds with no further user change: a drag ending at t=1s stops the
        // preview at about t=4s, and each new move restarts the wait.
        observable.debounce(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribeIn(fragmentScope) {
            stopMasterSample()
        }
    }

    /**
     * The pre-alarm volume is kept on a 0–10 scale, unlike the master bar, which uses the device's
     * own step count.
     */
    private fun bindPrealarmSeekBar(view: SeekBar) {
        view.max = 10

        // Changes to the stored pre-alarm volume move the bar; because setting progress in code is
        // not fromUser, this does not loop back into the handler below.
        rxPrefs.preAlarmVolume.observe().subscribeIn(fragmentScope) { volume ->
            view.progress = volume
        }
        val observable = view.attachProgressChangedListener()
        observable.subscribeIn(fragmentScope) { volume: Int ->
            LogEventManager.logEvent(this, "setting_volume_click", "volume_type", "gentle")
            if (log.slf4jLogger.isDebugEnabled()) {
                log.slf4jLogger.debug("Pre-alarm " + volume)
            }
            // The new level is saved before the sample starts, so the sample is built after the
            // pref already holds the new value.
            rxPrefs.preAlarmVolume.value = volume
            // Both previews are stopped before a new sample starts; the old sample's disposable is
            // disposed before the field is replaced.
            stopMasterSample()
            stopPrealarmSample()

            // The returned Disposable is kept so stopPrealarmSample, the debounce and onPause can
            // end this sample.
            realmSampleDisposable = klaxon.go(PluginAlarmData(-1, Alarmtone.Sound(SoundActivity.ringtone), ""),
                            true,
                            Observable.just(TargetVolume.FADED_IN))
        }

        // Same 3-second idle rule as the master bar, applied to the pre-alarm sample.
        observable.debounce(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribeIn(fragmentScope) {
            stopPrealarmSample()
        }
    }

    /**
     * Replaces any existing change listener on the bar and exposes user changes as a hot stream.
     * Nothing is replayed, so only changes made after subscribing are delivered.
     */
    private fun SeekBar.attachProgressChangedListener(): Observable<Int> {

        val progressChanged = PublishSubject.create<Int>()

        this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set in code, such as the start value or a pref update, is dropped here,
                // so only real user input sets volume or plays a preview.
                if (!fromUser) return

                progressChanged.onNext(progress)
            }


            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        return progressChanged
    }


    /**
     * Leaving the screen silences both previews; the Rx subscriptions stay alive until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        stopMasterSample()
        stopPrealarmSample()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Disposing before super.onDestroy stops pending debounce timers and the pref observer from
     * touching the views once the activity is destroyed.
     */
    override fun onDestroy() {
        fragmentScope.dispose()
        super.onDestroy()
    }


    /**
     * Safe call: nothing happens when no ringtone was resolved.
     */
    private fun stopMasterSample() {

        ringtone?.stop()

    }

    /**
     * Disposing an already disposed or empty handle has no effect, so this can be called
     * repeatedly.
     */
    private fun stopPrealarmSample() {
        realmSampleDisposable.dispose()
    }

    /**
     * Maps the stored auto-silence value to its label: "-1" shows the never text, and 5 to 30 show
     * the summary text, the number and the minutes text. A missing key counts as "10"; any other
     * stored value matches no branch and leaves the label as it was.
     */
    private fun updateAutoSilence() {
        mSharedPreference?.apply {
            loadString("auto_silence", "10")?.let { autoSilence ->
                when (autoSilence) {
                    "-1" -> binding.tvAutoSilence.setText(getString(R.string.auto_silence_never))
                    "5" -> binding.tvAutoSilence.setText(
                        (getString(R.string.auto_silence_summary1) + " 5 " + getString(
                            R.string.minutes1
                        ))
                    )

                    "10" -> binding.tvAutoSilence.setText(
                        (getString(R.string.auto_silence_summary1) + " 10 " + getString(
                            R.string.minutes1
                        ))
                    )

                    "15" -> binding.tvAutoSilence.setText(
                        (getString(R.string.auto_silence_summary1) + " 15 " + getString(
                            R.string.minutes1
                        ))
                    )

                    "20" -> binding.tvAutoSilence.setText(
                        (getString(R.string.auto_silence_summary1) + " 20 " + getString(
                            R.string.minutes1
                        ))
                    )

                    "25" -> binding.tvAutoSilence.setText(
                        (getString(R.string.auto_silence_summary1) + " 25 " + getString(
                            R.string.minutes1
                        ))
                    )

                    "30" -> binding.tvAutoSilence.setText(
                        (getString(R.string.auto_silence_summary1) + " 30 " + getString(
                            R.string.minutes1
                        ))
                    )
                }
            }
        }
    }

    /**
     * Skip-notification time in minutes, stored as a string: "-1" means off, and 60, 120 and 180
     * use the hour labels. A missing key counts as off; unknown values leave the label unchanged.
     */
    private fun updateDataDuration() {
        mSharedPreference?.apply {
            loadString("skip_notification_time", "-1")?.let { skipNotifications ->
                when (skipNotifications) {
                    "-1" -> binding.tvSkipAlarm.setText(getString(R.string.off))
                    "15" -> binding.tvSkipAlarm.setText(getString(R.string._15_minutes))
                    "30" -> binding.tvSkipAlarm.setText(getString(R.string._30_minutes))
                    "60" -> binding.tvSkipAlarm.setText(getString(R.string._1_hour))
                    "120" -> binding.tvSkipAlarm.setText(getString(R.string._2_hour))
                    "180" -> binding.tvSkipAlarm.setText(getString(R.string._3_hour))
                }
            }
        }
    }

    /**
     * Fade-in time in seconds: "1" shows the fade-in-off text, and the other listed values build
     * the summary text, the number and the seconds text. A missing key counts as "30"; any other
     * value leaves the label unchanged.
     */
    private fun updateFadeInDuration() {
        mSharedPreference?.apply {
            loadString("fade_in_time_sec", "30")?.let { fadeIn ->
                when (fadeIn) {
                    "1" -> binding.tvFadeIn.setText(getString(R.string.fade_in_off_summary))
                    "10" -> binding.tvFadeIn.setText(
                        (getString(R.string.fade_in_summary1) + " 10 " + getString(
                            R.string.seconds1
                        ))
                    )

                    "20" -> binding.tvFadeIn.setText(
                        (getString(R.string.fade_in_summary1) + " 20 " + getString(
                            R.string.seconds1
                        ))
                    )

                    "30" -> binding.tvFadeIn.setText(
                        (getString(R.string.fade_in_summary1) + " 30 " + getString(
                            R.string.seconds1
                        ))
                    )

                    "60" -> binding.tvFadeIn.setText(
                        (getString(R.string.fade_in_summary1) + " 60 " + getString(
                            R.string.seconds1
                        ))
                    )

                    "120" -> binding.tvFadeIn.setText(
                        (getString(R.string.fade_in_summary1) + " 120 " + getString(
                            R.string.seconds1
                        ))
                    )
                }
            }
        }
    }

    /**
     * Pre-alarm lead time in minutes: "-1" shows the off text, and 10 to 60 are shown with the
     * before-the-main-alarm suffix. A missing key counts as "30"; unlisted values leave the label
     * as it was.
     */
    private fun updatePreAlarmDuration() {
        mSharedPreference?.apply {
            loadString("prealarm_duration", "30")?.let { prealarmDuration ->
                when (prealarmDuration) {
                    "-1" -> binding.tvPreAlarm.setText(getString(R.string.prealarm_off_summary))
                    "10" -> binding.tvPreAlarm.setText(
                        (getString(R.string.prealarm_summary1) + " 10 " + getString(
                            R.string.minutes_before_the_main
                        ))
                    )

                    "20" -> binding.tvPreAlarm.setText(
                        (getString(R.string.prealarm_summary1) + " 20 " + getString(
                            R.string.minutes_before_the_main
                        ))
                    )

                    "30" -> binding.tvPreAlarm.setText(
                        (getString(R.string.prealarm_summary1) + " 30 " + getString(
                            R.string.minutes_before_the_main
                        ))
                    )

                    "45" -> binding.tvPreAlarm.setText(
                        (getString(R.string.prealarm_summary1) + " 45 " + getString(
                            R.string.minutes_before_the_main
                        ))
                    )

                    "60" -> binding.tvPreAlarm.setText(
                        (getString(R.string.prealarm_summary1) + " 60 " + getString(
                            R.string.minutes_before_the_main
                        ))
                    )
                }
            }
        }
    }

    /**
     * Snooze length in minutes: "-1" is off and each listed value has its own fixed label. A
     * missing key counts as "10"; any other stored value leaves the label unchanged.
     */
    private fun updateSnoozeDuration() {
        mSharedPreference?.apply {
            loadString("snooze_duration", "10")?.let { snooze ->
                when (snooze) {
                    "-1" -> binding.tvSnooze.setText(getString(R.string.off))
                    "5" -> binding.tvSnooze.setText(getString(R.string._5_minutes))
                    "10" -> binding.tvSnooze.setText(getString(R.string._10_minutes))
                    "15" -> binding.tvSnooze.setText(getString(R.string._15_minutes))
                    "20" -> binding.tvSnooze.setText(getString(R.string._20_minutes))
                    "25" -> binding.tvSnooze.setText(getString(R.string._25_minutes))
                    "30" -> binding.tvSnooze.setText(getString(R.string._30_minutes))
                }
            }
        }
    }

}
