package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.w_2;

import java.util.List;

/**
 * Holds the fixed text for the mix screen. getText exposes it as read-only LiveData.
 */
public class MixViewModel extends l0_2 {

    private w_2<String> mText;

    private w_2<List<MixCategoryItem>> listMutableLiveData;

    public MixViewModel() {
        mText = new w_2<>();


        mText.o("This is mix fragment_setting");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
