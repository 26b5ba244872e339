package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import java.util.ArrayList;
import java.util.List;

/**
 * A sound mix: up to two sounds played under one name and cover. A mix sound id of -1 marks an
 * ad slot in MixItemAdapter.
 */
public class MixItem {
    private int mixSoundId;
    private int category;
    private String name;
    private MixCoverItem mixSoundCover;
    private List<SoundItem> soundList = new ArrayList<>();
    /**
     * Marks the selected mix in the list.
     */
    public boolean check = false;

    public MixItem(int mixSoundId) {
        this.mixSoundId = mixSoundId;
    }

    MixItem(int mixSoundId, int category, String name, MixCoverItem mixSoundCover, List<SoundItem> soundList) {
        this.mixSoundId = mixSoundId;
        this.category = category;
        this.name = name;
        this.mixSoundCover = mixSoundCover;
        this.soundList = soundList;
    }

    public int getMixSoundId() {
        return mixSoundId;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MixCoverItem getMixSoundCover() {
        return mixSoundCover;
    }

    public List<SoundItem> getSoundList() {
        return soundList;
    }
}
