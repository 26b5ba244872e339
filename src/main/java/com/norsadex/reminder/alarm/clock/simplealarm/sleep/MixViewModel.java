/*
 * Holds a view model whose one exposed value is a LiveData text, set to a fixed string in its
 * constructor and read through getText.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class MixViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    private MutableLiveData<List<MixCategoryItem>> listMutableLiveData;

    public MixViewModel() {
        mText = new MutableLiveData<>();


        mText.setValue("This is mix fragment_setting");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
