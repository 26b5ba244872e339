/*
 * Settings screen whose layout comes from view binding. It locks to portrait on non-tablet
 * devices, and the toolbar navigation icon closes it.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.presenter;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import databinding.SettingsBinding;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import base.BaseActivity;

public class SettingsActivity extends BaseActivity {

  private SettingsBinding settingsBinding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    settingsBinding = SettingsBinding.inflate(getLayoutInflater());
    setContentView(settingsBinding.getRoot());

    // R.bool.isTablet comes from resources, so tablets keep free rotation while other devices stay
    // in portrait.
    if (!getResources().getBoolean(R.bool.isTablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    settingsBinding.toolbar.setNavigationOnClickListener(this::onNavigationBack);
  }

  /**
   * The View parameter is unused and exists only so this method matches the listener for the
   * method reference above.
   */
  private void onNavigationBack(View ignored) {
    finish();
  }
}
