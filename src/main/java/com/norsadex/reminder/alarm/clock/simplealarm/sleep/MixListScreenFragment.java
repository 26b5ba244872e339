/*
 * Shows one category of sound mixes in a two-column grid, adding ad rows when a remote flag, a
 * remote check and the network all allow it, and streams the chosen mix's first sound from
 * DataSource.BASE_URL. setUpList restores the selection from the SLEEP_SOUND preferences, builds
 * the adapter and starts the ad load. A click in the adapter saves its sounds and calls play()
 * through the listener. The click's broadcast reaches the receiver here, which matches the saved
 * ids against list, maps indexes through adapterPosition and moves the adapter's mark.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.reminder.alarm.clock.simplealarm.R;
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote;
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.LostConnectionDialog;
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils;
import com.norsadex.reminder.alarm.clock.simplealarm.util.NetworkUtil;
import com.amazic.ads.callback.NativeCallback;
import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MixListScreenFragment extends Fragment {
    /**
     * Action of the local broadcast the adapter sends after each click; the receiver below is
     * registered for it from onViewCreated until onDestroy.
     */
    public static String UPDATE_VIEW_WHEN_CLICK="UPDATE_VIEW_WHEN_CLICK";
    /**
     * Static like mediaPlayer, so it is shared by every instance of this fragment; set true in the
     * prepared callback and false on stop, completion or error.
     */
    public static boolean isPlaying=false;
    private RecyclerView mRvListMix;
    private TextView mNoItemText;
    /**
     * This category's mixes without ad rows; the same objects fill the adapter, so setting check
     * here changes the adapter's rows.
     */
    private List<MixItem> list = new ArrayList<>();
    private MixItemAdapter mixItemAdapter;
    private int category = 0;
    /**
     * Repeats the click's selection from the saved ids, PATH_ID (default 102) and PATH_ID2
     * (default 104). A row matches when its first sound matches and either its second sound
     * matches or it has no second sound. A one-sound match always ends the loop; a two-sound match
     * ends it only when that row is already the adapter's selection.
     */
    BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(UPDATE_VIEW_WHEN_CLICK)){
                int path_id = requireActivity().getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getInt("PATH_ID", 102);
                int path_id2 = requireActivity().getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getInt("PATH_ID2", 104);
                for (int i=0;i<list.size();i++){
                    boolean isItem_1=false;
                    boolean isItem_2=false;
                    // Converts the list index into the adapter row, counting the ad slots before
                    // it.
                    int pos=adapterPosition(i);

                   if (list.get(i).getSoundList().size()>0){
                       if (list.get(i).getSoundList().get(0).getSoundId()==path_id){
                           isItem_1=true;
                       }
                   }
                   if (list.get(i).getSoundList().size()>1){
                       if (list.get(i).getSoundList().get(1).getSoundId()==path_id2){
                           isItem_2=true;
                       }
                   }

                   if (isItem_1&&isItem_2){
                       list.get(i).check=true;
                       list.get(i).check=true;
                       // The adapter's check counts ad rows, so both the new mark and the cleared
                       // one use adapter positions.
                       mixItemAdapter.notifyItemChanged(pos);
                       if (mixItemAdapter.check==pos)return;
                       mixItemAdapter.listData.get(mixItemAdapter.check).check=false;
                       mixItemAdapter.notifyItemChanged(mixItemAdapter.check);
                       mixItemAdapter.check=pos;
                   }else if (isItem_1&&list.get(i).getSoundList().size()<=1){
                       list.get(i).check=true;
                       list.get(i).check=true;
                       mixItemAdapter.notifyItemChanged(pos);
                       if (mixItemAdapter.check==pos)return;
                       mixItemAdapter.listData.get(mixItemAdapter.check).check=false;
                       mixItemAdapter.notifyItemChanged(mixItemAdapter.check);
                       mixItemAdapter.check=pos;
                       return;
                   }
                }
                }
            }catch (Exception e)
            {
                // Any failure, such as requireActivity() throwing when the fragment is no longer
                // attached, is only logged.
                e.printStackTrace();
            }

        }
    };



    /**
     * Stops a second request from starting while one is in flight; both callbacks clear it.
     */
    private boolean isOnLoadingAds = false;
    private void loadNativeList(){
        if (getContext() == null) return;
        // Checked again on each call, because the network or remote values may have changed since
        // setUpList ran.
        boolean isLoadAds = SharePrefRemote.get_config(getContext(),SharePrefRemote.native_item_sleep_sound ) &&
                JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24") &&
                NetworkUtil.isNetworkActive(getContext());

        // Without an adapter there are no rows to fill.
        if (mixItemAdapter == null || !isLoadAds) return;
        if (isOnLoadingAds) return;

        // Every ad row shows the shimmer before the request; a failure then removes those rows,
        // and a loaded ad fills them.
        mixItemAdapter.showLoading();
        isOnLoadingAds = true;
        Admob.getInstance().loadNativeAd(requireContext(), AdmobApi.getInstance().getListIDByName("native_item_sleep_sound"), new NativeCallback(){
            @Override
            public void onAdFailedToLoad() {
                super.onAdFailedToLoad();
                // After this the adapter has no ad rows, so later loads change nothing on screen
                // until setUpList builds a new adapter.
                mixItemAdapter.loadFailNativeAd();
                isOnLoadingAds = false;
            }

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                super.onNativeAdLoaded(nativeAd);
                mixItemAdapter.showNativeAd(nativeAd);
                isOnLoadingAds = false;
            }
        });
    }

    /**
     * Public and static, so it can be set without a fragment instance: while isReloadAd is true,
     * every resume requests ads again, and any value posted to the LiveData makes each observing
     * view reload them.
     */
    public static boolean isReloadAd = false;
    public static MutableLiveData<Boolean> isReloadAdLiveData = new MutableLiveData<>(false);
    LostConnectionDialog lostConnectionDialog = null;
    public MixListScreenFragment() {}

    /**
     * Categories 1 to 10 take only their own mixes; any other value, 0 included, takes the full
     * list.
     */
    public MixListScreenFragment(int category) {
        this.category = category;
        // Kept in the arguments, so a fragment the system recreates with no arguments to its
        // constructor can rebuild the same list.
        Bundle args = new Bundle();
        args.putInt("category", category);
        setArguments(args);
        switch (category) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                list = filter(category);
                break;
            }
            default: {
                list = DataSource.getListMixItem(getActivity());
            }
        }
    }

    /**
     * Category 0 returns every mix; any other value returns the mixes whose getCategory() equals
     * it, or an empty list if none do.
     */
    public List<MixItem> filter(int category) {
        final List<MixItem> listMix = new ArrayList<>();
        switch (category) {
            case 0: {
                listMix.addAll(DataSource.getListMixItem(getActivity()));
                break;
            }
            default: {
                List<MixItem> listALl = DataSource.getListMixItem(getActivity());
                for (MixItem item : listALl) {
                    if (item.getCategory() == category) {
                        listMix.add(item);
                    }
                }
                break;
            }
        }
        return listMix;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mix_list, container, false);
        mRvListMix = v.findViewById(R.id.rv_list_mix);
        mNoItemText = v.findViewById(R.id.no_item);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onViewCreated.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadcastReceiver);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // While the flag stays true, each resume starts a new request unless one is already
        // loading.
        if (isReloadAd){
            loadNativeList();
        }
    }

    @Override
    public void onStop() {
        // Playback ends when the fragment stops, and the flag is cleared so play() does not stop a
        // released player. A player still preparing is released too, so it cannot start later.
        super.onStop();
        if (isPlaying){
            mediaPlayer.stop();
            mediaPlayer.release();
            isPlaying=false;
        } else if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An instance recreated through the no-argument constructor starts with an empty list, so
        // the category is read back from the arguments and filtered again; a category with no
        // mixes simply filters to empty again.
        if (list.isEmpty() && getArguments() != null) list = filter(category = getArguments().getInt("category"));

        setUpList();
        // The observer ignores the posted value. Because the LiveData starts at false, it also
        // runs once when the view starts; isOnLoadingAds then stops it from sending a second
        // request beside the one setUpList began.
        isReloadAdLiveData.observe(getViewLifecycleOwner(), isReload -> {
            mixItemAdapter.reloadNative();
            loadNativeList();
        });
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(broadcastReceiver,new IntentFilter(UPDATE_VIEW_WHEN_CLICK));
    }
    /**
     * Static and shared by all instances; play() and onStop() deal with the previous player before
     * anything else.
     */
    public static MediaPlayer mediaPlayer;
    void play(String name) {
        if (isPlaying){
            mediaPlayer.stop();
            mediaPlayer.release();
            isPlaying=false;
        } else if (mediaPlayer != null) {
            // A player still preparing, or one that failed, only takes release().
            mediaPlayer.release();
        }
        // Read before the player is built, so both error paths retry with the second sound the
        // last click saved, or "rain".
        String path2 = requireActivity().getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getString("PATH2","rain");
        try {
            mediaPlayer = new MediaPlayer();
            // For example, name "rain" gives BASE_URL followed by "sounds/rain.ogg".
            String path = "sounds/"+name+".ogg";
            String url = DataSource.BASE_URL+path;
            Log.d("MixListScreenFragment", "play: "+url);
            mediaPlayer.setDataSource(url);
            // A sound that finishes releases its own player and clears isPlaying, so each sound
            // plays once and does not loop.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    isPlaying=false;

                }
            });
            // isPlaying turns true once the stream is ready, so stop() only meets a prepared player.
            mediaPlayer.setOnPreparedListener(mp -> {
                isPlaying=true;
                mp.start();
            });
            // A stream that fails is retried as a failure to start it is; a failed player only
            // takes release().
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                isPlaying=false;
                // The retry is made with name equal to path2, so this check fails on that retry
                // and a second error ends the chain.
                if (!name.equals(path2)) play(path2);
                return true;
            });
            // prepareAsync() returns at once, so onclick, which runs on the UI thread, never waits
            // for the stream.
            mediaPlayer.prepareAsync();}catch (Exception e){
            e.printStackTrace();
            // On a failure it retries once with the saved second sound, or "rain" if none is saved.
            if (!name.equals(path2)) play(path2);
        }
    }

    /**
     * The adapter's row for list[index]: its rows include the ad slots, so the slots before the
     * item are counted in.
     */
    private int adapterPosition(int index) {
        // listPos is ascending and index grows as slots are passed, so a slot that only comes into
        // range after the shift is still counted: with slots [3, 7], index 3 becomes 4, and index
        // 6 becomes 7 and then 8.
        for (int p : mixItemAdapter.listPos) if (p<=index) index++;
        return index;
    }

    /**
     * Restores the selection from the saved sound ids. A one-sound match ends the search at once.
     * Two-sound matches do not, so the last one found wins and the mark of an earlier one is
     * cleared.
     */
    public void setUpList() {
        // List index of the restored selection; while it is 0, the first clear unmarks the first
        // mix, and it stays 0 when no mix matches.
        int check=0;
        String path2 = requireActivity().getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getString("PATH", "rain");
        String path = requireActivity().getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getString("PATH", "rain_thunders");
        // Same defaults as the receiver uses: 102 and 104 when nothing has been saved yet.
        int path_id = requireActivity().getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getInt("PATH_ID", 102);
        int path_id2 = requireActivity().getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getInt("PATH_ID2", 104);
         for (int i=0;i<list.size();i++){
             boolean isItem_1=false;
             boolean isItem_2=false;

            if (list.get(i).getSoundList().size()>0){
                if (list.get(i).getSoundList().get(0).getSoundId()==path_id){
                    isItem_1=true;
                }
            }
            if (list.get(i).getSoundList().size()>1){
                if (list.get(i).getSoundList().get(1).getSoundId()==path_id2){
                    isItem_2=true;
                }
            }

            if (isItem_1&&isItem_2){
                list.get(check).check=false;
                list.get(i).check=true;
                check=i;
            }else if (isItem_1&&list.get(i).getSoundList().size()<=1){
                list.get(check).check=false;
                list.get(i).check=true;
                check=i;
                break;
            }
        }

        // A dialog is built on each setUpList call; checkInterNet shows it only when it is not
        // already on screen.
        if (getContext()!=null) {
            lostConnectionDialog = new LostConnectionDialog(getContext());
        }
        // Decides whether the adapter gets ad rows at all; when it is false the list has no rows
        // for later loads to fill.
        boolean isLoadAds = SharePrefRemote.get_config(getContext(),SharePrefRemote.native_item_sleep_sound )&&
                JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24") &&
                NetworkUtil.isNetworkActive(getContext());
        mixItemAdapter = new MixItemAdapter(getActivity(), isLoadAds , list, new MixItemAdapter.Listener() {
            @Override
            public boolean checkInterNet() {
            if (NetworkUtil.isNetworkActive(getContext())){
                return true;
            }else {
                if (lostConnectionDialog != null && !lostConnectionDialog.isShowing()) {
                    // runOnUiThread makes sure the dialog is shown on the UI thread, whichever
                    // thread calls checkInterNet.
                    requireActivity().runOnUiThread(() -> lostConnectionDialog.show());
                }
                return false;
            }
            }

            @Override
            public void onclick() {
            // The click has just saved PATH with apply(), so it names the clicked mix's first
            // sound, and only that sound is played.
            String path1= requireActivity().getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE).getString("PATH","rain");
                requireActivity().runOnUiThread(() -> {
                    play(path1);
                });

            }
        } );
        // Tells the adapter which row holds the restored selection.
        mixItemAdapter.check=adapterPosition(check);
        // No span lookup is set, so each ad row takes one of the two cells, just like a mix.
        mRvListMix.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvListMix.setAdapter(mixItemAdapter);

        // Starts the first ad request only when ad rows were inserted.
        if (isLoadAds){
            loadNativeList();
        }


    }
}
