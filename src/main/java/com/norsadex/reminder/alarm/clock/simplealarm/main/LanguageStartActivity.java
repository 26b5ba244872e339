/*
 * First-run language picker that offers five languages, moves the device language to the top and
 * preselects it if supported, otherwise English. Tapping an item only updates selectedLanguage.
 * The Done button saves that code, opens GuideScreenActivity with INTRO_FROM_SPLASH set to true,
 * and finishes this screen. While the list is built, a native ad is loaded into fr_ads when a
 * network is available.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote;

import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity;

import com.amazic.ads.callback.NativeCallback;

import com.norsadex.reminder.alarm.clock.simplealarm.model.LanguageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils;
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork;
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil;
import com.norsadex.reminder.alarm.clock.simplealarm.util.IClickItemLanguage;

import com.norsadex.reminder.alarm.clock.simplealarm.adapter.LanguageStartAdapter;

public class LanguageStartActivity extends BaseActivity {
    List<LanguageItem> languages;
    RecyclerView languageList;
    ImageView doneButton;
    /**
     * currentLanguage starts as "en" but onCreate replaces it with the device language before
     * populateLanguages reads it. selectedLanguage holds the pending choice that Done saves.
     */
    String selectedLanguage , currentLanguage = "en";
    private FrameLayout adsContainer;

    private void populateLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("French", "fr"));
        languages.add(new LanguageItem("Portuguese", "pt"));
        languages.add(new LanguageItem("Spanish", "es"));
        languages.add(new LanguageItem("German", "de"));

        // Check if the current language is in the list
        boolean found = false;
        // foundIndex counts the items passed before a match. With no match it ends equal to the
        // list size, which is why the separate found flag is needed.
        int foundIndex = 0;
        for (LanguageItem language : languages) {
            if (language.getCode().equals(currentLanguage)) {
                found = true;
                break;
            }
            foundIndex++;
        }

        // If the language is found and is not already at position 0
        if (foundIndex > 0 && found) {
            // Remove the item from its current position
            LanguageItem languageItem = languages.get(foundIndex);
            languages.remove(foundIndex);

            // Add the item to the first position
            languages.add(0, languageItem);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the system's window object
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                Drawable background = getResources().getDrawable(R.drawable.bg_gradiant_statusbar);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.setBackgroundDrawable(background);
            }
        }

        SharePrefUtils.hidebottom(this);
        setContentView(R.layout.activity_language_start);
        languageList = findViewById(R.id.recyclerView);
        doneButton = findViewById(R.id.btn_done);
        // This must run before populateLanguages, which reorders the list using currentLanguage.
        currentLanguage = Locale.getDefault().getLanguage();

        populateLanguages();
        adsContainer = findViewById(R.id.fr_ads);
        if (ConstantNetWork.isNetworkAvailable(this)) {
            adsContainer.setVisibility(View.VISIBLE);
            getAdsManager().loadAdsNativeFlow(this,
                    AdmobApi.getInstance().getListIDByName(SharePrefRemote.native_lang), adsContainer, SharePrefRemote.get_config(this, SharePrefRemote.native_lang),
                    new NativeCallback() {
                        @Override
                        public void onAdFailedToLoad() {
                            // On failure the container is emptied so no leftover view stays inside
                            // it.
                            adsContainer.removeAllViews();
                        }

                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // The view is inflated with no parent because it is added to the
                            // container right after. removeAllViews keeps exactly one ad view
                            // there.
                            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) LayoutInflater.from(LanguageStartActivity.this).inflate(R.layout.ads_native, null);
                            adsContainer.removeAllViews();
                            adsContainer.addView(adView);
                            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                        }
                    });
        } else {
            adsContainer.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LanguageStartAdapter adapter = new LanguageStartAdapter(languages, new IClickItemLanguage() {
            @Override
            public void onClickItemLanguage(String newLanguage) {
                selectedLanguage = newLanguage;
            }
        }, this);
        // "en" is not in supportedLangs, so an English device takes the else branch, which gives
        // the same "en". Example: device "ja" is not found, so "en" is highlighted and saved
        // unless the user taps another item.
        String deviceLang = Locale.getDefault().getLanguage();
        List<String> supportedLangs = Arrays.asList("fr","pt","es" ,"de");
        String currentLang;
        if (supportedLangs.contains(deviceLang)) {
            currentLang = deviceLang;
            // Setting selectedLanguage here means pressing Done without tapping saves the
            // highlighted language rather than null.
            selectedLanguage = currentLanguage; // Cập nhật selectedLanguage ngay lập tức
        } else {
            currentLang = "en";
            selectedLanguage = "en"; // Cập nhật selectedLanguage ngay lập tức
        }
        adapter.setSelectedLanguage(currentLang);
        languageList.setLayoutManager(layoutManager);
        languageList.setAdapter(adapter);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtil.saveLocale(getBaseContext(), selectedLanguage);
                startActivity(new Intent(LanguageStartActivity.this, GuideScreenActivity.class).putExtra("INTRO_FROM_SPLASH", true));
                // Finishing removes this picker from the back stack, so back from the guide screen
                // does not return here.
                finish();
            }
        });
    }


}
