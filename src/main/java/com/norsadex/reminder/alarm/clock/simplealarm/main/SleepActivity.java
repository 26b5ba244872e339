/*
 * Shows sound categories as a horizontal tab strip kept in step with a ViewPager of
 * MixListScreenFragment pages, on a full-screen immersive screen with a timer button, a back
 * button and a banner. onCreate picks the no-internet layout or the content, wires the buttons,
 * then calls setupRecycleView before setUpViewPager. That order matters because the pager's page
 * listener uses the layout manager and adapter that setupRecycleView creates. The categories list
 * is the shared state: its checked flags mark the selected tab. Tapping a tab checks it and moves
 * the pager, and swiping the pager checks the matching category and scrolls the strip.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity;
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySleepBinding;
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogPickTimeEndBinding;
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ItemRcvMixSoundTypeBinding;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for browsing mix sounds by category; each category tab maps to one pager page.
 */
public class SleepActivity extends BaseActivity {

    RecyclerView mRcvMixSoundType;
    private ViewPagerAdapter viewPagerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ViewPager mVpMixSound;
    private RecyclerView.Adapter<CategoryHolder> slimAdapter;
    /**
     * Filled once in setupRecycleView and read by the adapter and both selection paths; the item
     * whose isChecked is true is drawn as the selected tab.
     */
    private final List<MixCategoryItem> categories = new ArrayList<>();
    ActivitySleepBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a first set of immersive flags; onWindowFocusChanged later applies the fuller
        // set from fullScreenImmersive.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        binding = ActivitySleepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        // Connectivity is checked only here at creation, so the no-internet layout stays as chosen
        // even if the network changes while the screen is open.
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
        // Each click inflates a new DialogPickTimeEndBinding and hands it with this activity to
        // SetTimeActivity.Companion.openDeleteDialog.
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
        // Must run before setUpViewPager, which reads linearLayoutManager, slimAdapter and
        // categories from its page listener.
        setupRecycleView();
        setUpViewPager();
        // The banner is requested only when the network is up; otherwise its container is hidden.
        if (NetworkUtil.isNetworkActive(this)) {
            getAdsManager().loadBanner(this, this, binding.linBanner);
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Null-guarded because getWindow can return null before the activity is attached.
     */
    void fullScreenImmersive(Window window) {
        if (window != null) {
            View view = window.getDecorView();
            fullScreenImmersive(view);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The system can drop immersive flags when focus leaves the window, for example behind a
        // dialog, so they are reapplied each time focus returns.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            fullScreenImmersive(this.getWindow());
        }

    }

    /**
     * The LAYOUT_ flags let content extend under the hidden bars; IMMERSIVE_STICKY makes bars
     * revealed by a swipe hide again on their own.
     */
    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    public void setUpViewPager() {
        // Fragment 0 is added first, then 1 up to DataSource.numerTab minus 1, so the pager holds
        // numerTab pages and each fragment's index equals its page position.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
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

                // With a stored custom mix list, a category is matched to the page by its id;
                // without one, by its list index. For example, selecting page 2 with no custom
                // mixes checks categories.get(2) and logs its name.
                for (int i = 0; i < categories.size(); i++) {
                    List<MixItem> customMixList1 = SaveDataHelper.getCustomMixList(SleepActivity.this);
                    if (customMixList1 != null && customMixList1.size() > 0) {
                        if (categories.get(i).getId() == position) {
                            categories.get(i).setChecked(true);
                            LogEventManager.INSTANCE.logEvent(SleepActivity.this, "set_select_sound_click", "sound_tên_sound", categories.get(i).getName());
                        } else {
                            categories.get(i).setChecked(false);
                        }
                    } else {
                        if (i == position) {
                            categories.get(i).setChecked(true);
                            LogEventManager.INSTANCE.logEvent(SleepActivity.this, "set_select_sound_click", "sound_tên_sound", categories.get(i).getName());

                        } else {
                            categories.get(i).setChecked(false);
                        }
                    }
                }
                slimAdapter.notifyDataSetChanged();
                // Refreshes the strip and then scrolls it so the tab for this position starts half
                // a screen width from the left; on a 1080 px wide screen that is 540 px.
                linearLayoutManager.scrollToPositionWithOffset(position, DisplayUtil.getScreenWidth(SleepActivity.this) / 2);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to 7 pages on each side of the current one alive, so fragments are not
        // recreated while swiping between nearby tabs.
        mVpMixSound.setOffscreenPageLimit(7);
    }

    public void setupRecycleView() {
        // Horizontal and not reversed, so the tab strip scrolls sideways in the order of
        // categories.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRcvMixSoundType.setLayoutManager(linearLayoutManager);
        slimAdapter = new RecyclerView.Adapter<CategoryHolder>() {
            @NonNull
            @Override
            public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CategoryHolder(ItemRcvMixSoundTypeBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }

            @Override
            public void onBindViewHolder(@NonNull CategoryHolder categoryHolder, int position) {
                // Views are recycled, so both the selected and unselected backgrounds are set on
                // every bind to clear state left by an earlier item.
                final MixCategoryItem data = categories.get(position);
                ItemRcvMixSoundTypeBinding holder = categoryHolder.binding;
                holder.tvMixSoundType.setText(data.getName());
                if (data.isChecked()) {
                    holder.tvMixSoundType.setBackgroundResource(R.drawable.shape_mix_sound_type_tv_selected_bg);
                    holder.tvMixSoundType.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.tvMixSoundType.setBackgroundResource(R.drawable.shape_mix_sound_type_tv_unselected_bg);
                    holder.tvMixSoundType.setTextColor(Color.parseColor("#ffffff"));
                }
                // The listener is set again on every bind so that it captures the data for this
                // position.
                holder.tvMixSoundType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // onClick runs on the main thread, so the no-argument Handler posts to the
                        // main looper, and the selection update runs after the click has been
                        // dispatched.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < categories.size(); i++) {
                                    // Every category is rechecked by id equality, so only items
                                    // sharing the tapped id stay checked.
                                    categories.get(i).setChecked(categories.get(i).getId() == data.getId());
                                }
                                slimAdapter.notifyDataSetChanged();

                                LogEventManager.INSTANCE.logEvent(SleepActivity.this, "set_category_click", "category_value", data.getName());
                                // Treats the category id as the page index. The change fires
                                // onPageSelected, which rechecks the categories and scrolls the
                                // strip to the new tab.
                                mVpMixSound.setCurrentItem(data.getId(), true);
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    // postValue hands the reload signal to observers of the
                                    // fragments' LiveData on the main thread.
                                    MixListScreenFragment.isReloadAdLiveData.postValue(true);
                                });
                            }
                        });


                    }
                });
            }
        };
        mRcvMixSoundType.setAdapter(slimAdapter);

        // Filled after the adapter is attached, so notifyDataSetChanged is needed to draw the
        // tabs.
        categories.addAll(DataSource.getListMixCategoryItem(this));
        slimAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the item binding so onBindViewHolder can reach its text view without looking up views.
     */
    static class CategoryHolder extends RecyclerView.ViewHolder {
        final ItemRcvMixSoundTypeBinding binding;

        CategoryHolder(ItemRcvMixSoundTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
