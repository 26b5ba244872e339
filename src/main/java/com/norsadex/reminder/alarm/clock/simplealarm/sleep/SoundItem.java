package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

/**
 * One sound of the catalogue. The file name is the path on the sleep-sound server without its
 * extension ("rain" is sounds/rain.ogg).
 */
public class SoundItem {
    private int soundId;
    private String fileName;

    public SoundItem(int soundId, String fileName) {
        this.soundId = soundId;
        this.fileName = fileName;
    }

    public int getSoundId() {
        return soundId;
    }

    public String getFileName() {
        return fileName;
    }
}
