/*
 * Shows sound mixes in a grid and, when ads are on, inserts a native-ad slot after every third
 * mix, with all slots sharing one ad; one mix at a time is marked as selected. A click on a mix
 * goes ahead only when the listener reports a connection. It then saves the mix's cover, name and
 * first two sounds to the SLEEP_SOUND preferences, moves the mark, calls the listener and
 * broadcasts UPDATE_VIEW_WHEN_CLICK. The hosting screen drives the ad rows through showLoading,
 * showNativeAd, reloadNative and loadFailNativeAd, and each refreshes only the rows in listPos.
 * check and listPos both hold adapter positions, so they must change together when ad rows are
 * removed.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.amazic.ads.event.AdmobEvent;
import com.amazic.ads.util.Admob;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MixItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for ad rows, which are MixItems built with id -1; it is negative so it can never
     * equal the 0 that other rows get from the superclass.
     */
    private static final int VIEW_TYPE_ADS = -11001;
    /**
     * Rows as shown, ad placeholders included; the mix objects are the caller's own references, so
     * a change to their check field is seen in the caller's list too.
     */
    final List<MixItem> listData = new ArrayList<>();
    /**
     * One ad shared by every ad row; while it is null those rows show the loading layout.
     */
    NativeAd nativeAd;
    /**
     * Adapter position of the selected row, ad rows counted; the hosting screen sets it after
     * building the adapter, and its receiver moves it as well.
     */
    public int check = 0;
    /**
     * Positions of the ad rows in ascending order, as getListWithAds appends them; emptied when
     * the ad fails to load.
     */
    List<Integer> listPos = new ArrayList<>();
    private Context context;
    Listener listener;

    /**
     * listPos is emptied before getListWithAds runs, since that method both reads it and appends
     * to it.
     */
    public MixItemAdapter(Context context,boolean isLoadAds, List<MixItem> listData,Listener listener) {
        this.context = context;
        this.listData.clear();
        listPos.clear();
        if (isLoadAds){
            this.listData.addAll( getListWithAds(listData));
        }else {
            this.listData.addAll(listData);
        }
        this.listener = listener;
    }

    private void bindContent(@NonNull MixItemViewHolder holder, int position) {
        holder.tvTitle.setText(listData.get(position).getName());
        Glide.with(context).load(listData.get(position).getMixSoundCover().getCoverResId()).into(holder.imCover);

        // The icon marks the selected row, so each rebind shows or hides it from the item's check
        // flag.
        if (listData.get(position).check){
            holder.imAdsIcon.setVisibility(View.VISIBLE);
        }else {
            holder.imAdsIcon.setVisibility(View.GONE);
        }
        // position is the one captured at bind time; notifyItemChanged and notifyDataSetChanged
        // rebind the row, which sets a fresh listener with the current position.
        holder.coverContainer.setOnClickListener(v -> {
            if (listener.checkInterNet()) {
            // apply() updates the in-memory preferences at once, so the listener's onclick, which
            // reads PATH, already sees the sound chosen here.
            context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).edit().putString("IMAGE_2", listData.get(position).getMixSoundCover().getCoverResId()).apply();
            context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).edit().putString("NAME", listData.get(position).getName()).apply();

            // Only the first two sounds are saved; a mix with a single sound leaves PATH2 and
            // PATH_ID2 as an earlier click set them.
            if (listData.get(position).getSoundList().size()>0)
            { context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).edit().putString("PATH",listData.get(position).getSoundList().get(0).getFileName()).apply();
                context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).edit().putInt("PATH_ID",listData.get(position).getSoundList().get(0).getSoundId()).apply();
            }
            if (listData.get(position).getSoundList().size()>1)
            { context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).edit().putInt("PATH_ID2",listData.get(position).getSoundList().get(1).getSoundId()).apply();
                context.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).edit().putString("PATH2",listData.get(position).getSoundList().get(1).getFileName()).apply();

            }
            // The new row is marked before the old one is cleared, so a click on the row already
            // selected keeps its mark and stops at the check == position test.
            listData.get(position).check=true;
            notifyItemChanged(position);
            listener.onclick();
            // Tells the list screen's receiver to match the saved sound ids against its own list
            // and move the mark there too.
            Intent updateView=new Intent(MixListScreenFragment.UPDATE_VIEW_WHEN_CLICK);
            LocalBroadcastManager.getInstance(context).sendBroadcast(updateView);
            if (check == position) return;
            // Clears the previous mark and records the new row; for example, with check 0, a click
            // on row 4 unmarks row 0 and sets check to 4.
            listData.get(check).check = false;
            notifyItemChanged(check);
            check = position;
            }
        });


    }

    /**
     * Copies the mixes and appends an ad placeholder after every third one; newList.size() -
     * listPos.size() counts the mixes added so far. Five mixes A to E give A, B, C, ad, D, E with
     * listPos [3]. Six give a second ad at index 7, after the last mix.
     */
    private List<MixItem> getListWithAds(List<MixItem> listData) {
        List<MixItem> newList = new ArrayList<>();
        for (MixItem item : listData) {
            newList.add(item);
            if ((newList.size()-listPos.size()) % 3 == 0 ) {
                MixItem adsItem =  new MixItem(-1);
                newList.add(adsItem);
                listPos.add(newList.size()-1);
            }
        }
        return newList;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows are recognised by the -1 id that getListWithAds gives them.
        if (listData.get(position).getMixSoundId() == -1){
            return MixItemAdapter.VIEW_TYPE_ADS;
        }
        return super.getItemViewType(position);
    }

    /**
     * Drops every ad row after a failed load. check first moves down by the number of ad rows
     * before it: check 4 with listPos [3] becomes 3, which is the same mix's index once the ad at
     * 3 is gone.
     */
    public void loadFailNativeAd() {
        int shift = 0;
        for (int p : listPos) {
            if (p < check) shift++;
        }
        check -= shift;
        // Iterates over a copy, because removing from listData while looping over it would throw
        // ConcurrentModificationException.
        for (MixItem item : new ArrayList<>(listData)){
            if (item.getMixSoundId() == -1){
                listData.remove(item);
            }
        }
        // With listPos empty, the ad methods below refresh no rows from now on.
        listPos.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") int position) {
        if (holder instanceof MixItemViewHolder) {
            bindContent((MixItemViewHolder) holder, position);
        } else if (holder instanceof AdsViewHolder) {
            AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            // Every ad row shows the shimmer until the shared ad arrives.
            if (nativeAd == null) {
                adsViewHolder.showLoadingLayout();
            } else {
                adsViewHolder.showNative(nativeAd);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ADS) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_native_recycleview, parent, false);
            return new AdsViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mix, parent, false);
            return new MixItemViewHolder(view);

        }
    }

    /**
     * This method and showLoading both put every ad row back into its loading layout by dropping
     * the shared ad and rebinding those rows.
     */
    public void reloadNative() {
        nativeAd=null;
                for (int i : listPos) {
                    notifyItemChanged(i);
                }
    }

    public void showLoading() {
        nativeAd=null;
        for (int i : listPos) {
            notifyItemChanged(i);
        }
    }

    /**
     * Rebinding the ad rows makes each one call showNative with this ad.
     */
    public void showNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        for (int i : listPos) {
            notifyItemChanged(i);
        }
    }

    /**
     * When checkInterNet returns false, a click saves and selects nothing; onclick runs only after
     * the click's preferences are written.
     */
    public interface Listener {
        boolean checkInterNet();
        void onclick();
    }


    public static class MixItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final SimpleDraweeView imCover;
        private final ImageView imAdsIcon;
        private final View coverContainer;

        public MixItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title_text);
            imCover = itemView.findViewById(R.id.cover_image);
            imAdsIcon = itemView.findViewById(R.id.ads_icon);
            coverContainer = itemView.findViewById(R.id.cover_container);
        }

    }

    /**
     * isLoadedNative is true only during the 1.5-second wait that follows filling a fresh ad view.
     */
    public static class AdsViewHolder extends RecyclerView.ViewHolder {
        FrameLayout layoutNative;
        FrameLayout layoutShimmer;
        private boolean isLoadedNative = false;
        public AdsViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutNative = itemView.findViewById(R.id.fl_native);
            layoutShimmer = itemView.findViewById(R.id.fl_shimmer);
        }


        private void showNativeLayout(){
            isLoadedNative = false;
            layoutNative.setVisibility(View.VISIBLE);
            layoutShimmer.setVisibility(View.GONE);
        }
        public void showLoadingLayout() {
            layoutShimmer.setVisibility(View.VISIBLE);
            layoutNative.setVisibility(View.GONE);
        }


        /**
         * The first bind inflates a new ad view, fills it and logs a view event, then shows the
         * shimmer for 1.5 seconds before revealing the ad. showNativeLayout clears the flag, so a
         * later bind inflates again. A bind that arrives while the flag is still set reveals the
         * current view at once.
         */
        public void showNative(NativeAd nativeAd){
            if (!isLoadedNative) {
                isLoadedNative = true;
                showLoadingLayout();
                NativeAdView adView = (NativeAdView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.ads_native_item_list, null);
                layoutNative.removeAllViews();
                layoutNative.addView(adView);
                Bundle bundle = new Bundle();
                // The event's category_number is "all_" followed by the row's adapter position,
                // such as all_3 for the first ad row.
                bundle.putString("category_number", "all" + "_" + getAdapterPosition());
                AdmobEvent.logEvent(itemView.getContext(), "animation_native_view", bundle);
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);

                // new Handler() takes the looper of the current thread, which is the main thread
                // where binding happens, so the reveal runs on the UI thread.
                new Handler().postDelayed(() -> showNativeLayout(), 1500L);
            }else {
                showNativeLayout();
            }
        }

    }

}
