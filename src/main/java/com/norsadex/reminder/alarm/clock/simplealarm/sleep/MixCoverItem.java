package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

/**
 * The picture of a mix: the full address of its image on the sleep-sound server.
 */
public class MixCoverItem {
    private String coverResId;

    public MixCoverItem(String coverResId) {
        this.coverResId = coverResId;
    }

    public String getCoverResId() {
        return coverResId;
    }
}
