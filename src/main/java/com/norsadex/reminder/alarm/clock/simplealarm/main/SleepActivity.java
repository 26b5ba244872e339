package com.norsadex.reminder.alarm.clock.simplealarm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity;
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogPickTimeEndBinding;
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource;
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DisplayUtil;
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.MixCategoryItem;
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.MixItem;
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.MixListScreenFragment;
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.SaveDataHelper;
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.ViewPagerAdapter;
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager;
import com.norsadex.reminder.alarm.clock.simplealarm.util.NetworkUtil;
import com.norsadex.reminder.alarm.clock.simplealarm.util.ViewUtil;
import com.amazic.library.ads.admob.AdmobApi;

import java.util.List;

public class SleepActivity extends BaseActivity {

    RecyclerView mRcvMixSoundType;
    private ViewPagerAdapter viewPagerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ViewPager mVpMixSound;
    private t6.b_2 slimAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_sleep);
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        // Connectivity is checked once, at creation. The views are not switched if the network
        // changes later.
        if (!NetworkUtil.isNetworkActive(this)) {
            findViewById(R.id.layout_no_internet).setVisibility(View.VISIBLE);
            findViewById(R.id.content).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_no_internet).setVisibility(View.GONE);
            findViewById(R.id.content).setVisibility(View.VISIBLE);
        }
        mRcvMixSoundType = findViewById(R.id.rcv_mix_sound_type);
        mVpMixSound = findViewById(R.id.vp_mix_sound);

        LogEventManager.INSTANCE.logEvent(this, "set_view");
        findViewById(R.id.cardView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.delayClick(v);
                LogEventManager.INSTANCE.logEvent(SleepActivity.this, "set_sound_timer_click");
                SetTimeActivity.Companion companion = SetTimeActivity.Companion;
                Activity context = SleepActivity.this;
                DialogPickTimeEndBinding pickTimeEndDialog = DialogPickTimeEndBinding.inflate(getLayoutInflater());
                companion.openDeleteDialog(context, pickTimeEndDialog);
            }
        });
        findViewById(R.id.imageView13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must run before setUpViewPager. The page listener dereferences slimAdapter and
        // linearLayoutManager, and both are only assigned here.
        setupRecycleView();
        setUpViewPager();
        loadNative(
                this,
                this,
                (FrameLayout) findViewById(R.id.fr_ads),
                "native_item_sleep_sound",
                AdmobApi.getInstance().getListIDByName("native_item_sleep_sound"),
                R.layout.native_large_ads_with_button_bellow,
                R.layout.shimmer_native_large_with_button_bellow,
                R.layout.native_large_ads_with_button_bellow,
                R.layout.shimmer_native_large_with_button_bellow);
    }

    /**
     * A null window is ignored.
     */
    void fullScreenImmersive(Window window) {
        if (window != null) {
            View view = window.getDecorView();
            fullScreenImmersive(view);
        }
    }

    /**
     * Immersive flags can be lost while another window, such as the timer dialog, holds focus. The
     * full set is re-applied each time focus comes back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            fullScreenImmersive(this.getWindow());
        }

    }

    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    public void setUpViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page 0 is added first and pages 1 to numerTab-1 follow, so page index equals tab index.
        // If numerTab is 1 or less, only page 0 exists.
        viewPagerAdapter.addFragment(new MixListScreenFragment(0));

        List<MixItem> customMixList = SaveDataHelper.getCustomMixList(this);
        if (customMixList == null || customMixList.size() <= 0) {
            for (int i = 1; i < DataSource.numerTab; i++) {
                viewPagerAdapter.addFragment(new MixListScreenFragment(i));
            }
        } else {
            for (int i = 1; i < DataSource.numerTab; i++) {
                viewPagerAdapter.addFragment(new MixListScreenFragment(i));
            }
        }
        mVpMixSound.setAdapter(viewPagerAdapter);
        mVpMixSound.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Two matching rules. If a saved custom mix list exists, a chip is checked when
                // its getId() equals the page position. Otherwise it is checked when its list
                // index equals the position. The saved list is read again on every pass of this
                // loop.
                for (int i = 0; i < slimAdapter.h().size(); i++) {
                    List<MixItem> customMixList1 = SaveDataHelper.getCustomMixList(SleepActivity.this);
                    if (customMixList1 != null && customMixList1.size() > 0) {
                        if (((MixCategoryItem) slimAdapter.h().get(i)).getId() == position) {
                            ((MixCategoryItem) slimAdapter.h().get(i)).setChecked(true);
                            LogEventManager.INSTANCE.logEvent(SleepActivity.this, "set_select_sound_click", "sound_tên_sound", ((MixCategoryItem) slimAdapter.h().get(i)).getName());
                        } else {
                            ((MixCategoryItem) slimAdapter.h().get(i)).setChecked(false);
                        }
                    } else {
                        if (i == position) {
                            ((MixCategoryItem) slimAdapter.h().get(i)).setChecked(true);
                            LogEventManager.INSTANCE.logEvent(SleepActivity.this, "set_select_sound_click", "sound_tên_sound", ((MixCategoryItem) slimAdapter.h().get(i)).getName());

                        } else {
                            ((MixCategoryItem) slimAdapter.h().get(i)).setChecked(false);
                        }
                    }
                }
                slimAdapter.notifyDataSetChanged();
                // The offset is half the screen width, so the selected chip's left edge lands
                // mid-screen. For example, a 1080 px wide screen gives an offset of 540.
                linearLayoutManager.scrollToPositionWithOffset(position, DisplayUtil.getScreenWidth(SleepActivity.this) / 2);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This keeps up to 7 pages on each side alive, so switching tabs does not recreate those
        // fragments.
        mVpMixSound.setOffscreenPageLimit(7);
    }

    public void setupRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRcvMixSoundType.setLayoutManager(linearLayoutManager);
        slimAdapter = t6.b_2.e().l(R.layout.item_rcv_mix_sound_type, new t6.c_2<MixCategoryItem>() {
            @Override
            public void onInject(final MixCategoryItem data, w6.b_2 holder) {
                holder.b(R.id.tv_mix_sound_type, data.getName());
                // Both states use white text, so only the background drawable marks the selection.
                if (data.isChecked()) {
                    holder.c(R.id.tv_mix_sound_type, R.drawable.shape_mix_sound_type_tv_selected_bg);
                    holder.d(R.id.tv_mix_sound_type, Color.parseColor("#ffffff"));
                } else {
                    holder.c(R.id.tv_mix_sound_type, R.drawable.shape_mix_sound_type_tv_unselected_bg);
                    holder.d(R.id.tv_mix_sound_type, Color.parseColor("#ffffff"));
                }
                holder.a(R.id.tv_mix_sound_type, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The selection change is posted, so it runs after this click callback
                        // returns rather than while the row is still dispatching the touch.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < slimAdapter.h().size(); i++) {
                                    ((MixCategoryItem) slimAdapter.h().get(i)).setChecked(((MixCategoryItem) slimAdapter.h().get(i)).getId() == data.getId());
                                }
                                slimAdapter.notifyDataSetChanged();

                                LogEventManager.INSTANCE.logEvent(SleepActivity.this, "set_category_click", "category_value", data.getName());
                                // This assumes a category id equals its page index. When the page
                                // actually changes, onPageSelected fires too, re-applies the
                                // checked state and logs set_select_sound_click.
                                mVpMixSound.setCurrentItem(data.getId(), true);
                                // This is posted again, so the reload flag is set only after
                                // setCurrentItem has returned.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    MixListScreenFragment.isReloadAdLiveData.m(true);
                                });
                            }
                        });


                    }
                });
            }
        }).f().d(mRcvMixSoundType);

        // The category list is supplied after the adapter is attached to the RecyclerView. Every
        // row's checked flag starts from whatever DataSource returns.
        slimAdapter.m(DataSource.getListMixCategoryItem(this));
    }
}
