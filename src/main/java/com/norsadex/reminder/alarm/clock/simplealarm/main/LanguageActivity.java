/*
 * Shows a fixed list of eleven languages, marks the saved one, and on a tap stores that code and
 * reopens the app at a home screen. onCreate applies the saved locale, styles the window and
 * builds the list with populateLanguages. It then wires the adapter's click callback to
 * SystemUtil.saveLocale followed by restartMainScreen, and loads a banner only when a network is
 * available. The home screen class comes from homeScreen, which reads a remote flag.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;

import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity;

import com.norsadex.reminder.alarm.clock.simplealarm.model.LanguageItem;

import java.util.ArrayList;
import java.util.List;

import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork;
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils;
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil;
import com.norsadex.reminder.alarm.clock.simplealarm.util.IClickItemLanguage;

import com.norsadex.reminder.alarm.clock.simplealarm.adapter.LanguageAdapter;

public class LanguageActivity extends BaseActivity {
    List<LanguageItem> languages;
    RecyclerView languageList;
    ImageView backButton;

    /**
     * Builds a new list on each call, and insertion order is display order. Each code is handed to
     * the adapter and, on a click, passed to saveLocale exactly as written here.
     */
    private void populateLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("Korean", "ko"));
        languages.add(new LanguageItem("Japanese", "ja"));
        languages.add(new LanguageItem("French", "fr"));
        languages.add(new LanguageItem("Hindi", "hi"));
        languages.add(new LanguageItem("Portuguese", "pt"));
        languages.add(new LanguageItem("Spanish", "es"));
        languages.add(new LanguageItem("Indonesian", "in"));
        languages.add(new LanguageItem("Malay", "ms"));
        languages.add(new LanguageItem("Philippinese", "phi"));
        languages.add(new LanguageItem("German", "de"));
    }
    private void loadBannerAd() {
        // With no network the banner view is hidden instead of requesting an ad, so no empty ad
        // slot is left on screen.
        if (ConstantNetWork.isNetworkAvailable(this)) {
            getAdsManager().loadBanner(
                    LanguageActivity.this,
                    LanguageActivity.this,
                    findViewById(R.id.lin_banner)
            );
        } else {
            findViewById(R.id.banner).setVisibility(View.GONE);
        }
    }
    public void restartMainScreen() {
        // finishAffinity closes this activity and those below it in the same task that share its
        // affinity, so screens built with the previous locale are gone before the home screen
        // starts.
        finishAffinity();
        Intent mIntent = new Intent(this, homeScreen()).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        startActivity(new Intent(this, homeScreen()));
    }

    /** Home is Main2Activity or MainActivity by the same remote switch as the other screens. */
    private Class<?> homeScreen() {
        return JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24") ? Main2Activity.class : MainActivity.class;
    }

    /**
     * Back only finishes this screen, so the saved language changes only through an item click.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemUtil.setLocale(getBaseContext());
        super.onCreate(savedInstanceState);

        // Get the system's window object
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                Drawable background = getResources().getDrawable(R.drawable.bg_gradiant_statusbar);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A transparent status bar lets the gradient window background show through behind
                // it. The flag added above is needed for setStatusBarColor to take effect.
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.setBackgroundDrawable(background);
            }
        }
        setContentView(R.layout.activity_language);
        SystemUtil.setLocale(this);
        languageList = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.btn_back);

        populateLanguages();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A tap saves the code and restarts at once, with no confirm step, so the new locale is
        // used by every screen opened afterwards.
        LanguageAdapter adapter = new LanguageAdapter(languages, new IClickItemLanguage() {
            @Override
            public void onClickItemLanguage(String newLanguage) {
                SystemUtil.saveLocale(getBaseContext(), newLanguage);
                restartMainScreen();
            }
        }, this);
        // Highlights the language that is already stored, so the current choice is visible on
        // entry.
        adapter.setSelectedLanguage(SystemUtil.getSavedLanguage(getBaseContext()));
        languageList.setLayoutManager(layoutManager);
        languageList.setAdapter(adapter);
        loadBannerAd();
    }
}
