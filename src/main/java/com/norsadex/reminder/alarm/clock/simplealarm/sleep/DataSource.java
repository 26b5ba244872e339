package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sleep-sound catalogue: categories, sounds and the mixes built from them. The media live on
 * the sleep-sound server under BASE_URL (sounds/NAME.ogg, icon_sound/NAME.jpg). The mixes are
 * kept in SaveDefaultData's lists, seeded from the catalogue the first time they are read.
 */
public class DataSource {
    /**
     * Address of the sleep-sound server. The system property "sleep.media.base" overrides it; the
     * default points at the replacement server on this machine (stubs/sleepserver).
     */
    public static final String BASE_URL = System.getProperty("sleep.media.base", "http://127.0.0.1:8089/app/AlarmClock/");

    /**
     * Number of category pages, "All" included.
     */
    public static int numerTab = 5;

    private static final String[] CATEGORIES = {"All", "Rain", "Nature", "Water", "Night"};

    private static final SoundItem BIRDS = new SoundItem(101, "birds");
    private static final SoundItem RAIN = new SoundItem(102, "rain");
    private static final SoundItem OCEAN = new SoundItem(103, "ocean_waves");
    private static final SoundItem THUNDER = new SoundItem(104, "rain_thunders");
    private static final SoundItem WIND = new SoundItem(105, "wind");
    private static final SoundItem CRICKETS = new SoundItem(106, "crickets");
    private static final SoundItem FIRE = new SoundItem(107, "campfire");
    private static final SoundItem STREAM = new SoundItem(108, "stream");

    private static final List<MixItem> listMixItem = new ArrayList<>();

    private static List<MixItem> catalogue() {
        // The first mix is the one the screens show before anything is picked: "Rain", its
        // sounds 102 and 104, and the mix_spring_rain cover.
        return Arrays.asList(
                mix(1, 1, "Rain", "mix_spring_rain", RAIN, THUNDER),
                mix(2, 1, "Light rain", "mix_light_rain", RAIN),
                mix(3, 1, "Storm", "mix_storm", THUNDER, WIND),
                mix(4, 2, "Forest birds", "mix_forest_birds", BIRDS, STREAM),
                mix(5, 2, "Summer night", "mix_summer_night", CRICKETS, WIND),
                mix(6, 3, "Ocean waves", "mix_ocean_waves", OCEAN),
                mix(7, 3, "Mountain stream", "mix_stream", STREAM),
                mix(8, 4, "Campfire", "mix_campfire", FIRE, CRICKETS),
                mix(9, 4, "Windy night", "mix_windy_night", WIND));
    }

    private static MixItem mix(int id, int category, String name, String cover, SoundItem... sounds) {
        return new MixItem(id, category, name, new MixCoverItem(BASE_URL + "icon_sound/" + cover + ".jpg"),
                new ArrayList<>(Arrays.asList(sounds)));
    }

    /**
     * Loads the mixes from the stored default list (seeding it when empty).
     */
    public static synchronized void createData(Context context) {
        List<MixItem> stored = getListDefaultSoundItemSparse(context);
        listMixItem.clear();
        listMixItem.addAll(stored);
    }

    public static void initDataBlock(Context context) {
        createData(context);
    }

    public static synchronized List<MixCoverItem> getListDefault(Context context) {
        List<MixCoverItem> list = SaveDefaultData.getDefaultMixList(context);
        if (list == null || list.isEmpty()) {
            for (MixItem item : catalogue()) {
                SaveDefaultData.addDefaultMixInJSONArray(context, item.getMixSoundCover());
            }
            list = SaveDefaultData.getDefaultMixList(context);
        }
        return list;
    }

    public static synchronized List<SoundItem> getListDefaultSoundItems(Context context) {
        List<SoundItem> list = SaveDefaultData.getDefaultMixListSoundItems(context);
        if (list == null || list.isEmpty()) {
            for (SoundItem item : Arrays.asList(BIRDS, RAIN, OCEAN, THUNDER, WIND, CRICKETS, FIRE, STREAM)) {
                SaveDefaultData.addDefaultMixInJSONArraySoundItems(context, item);
            }
            list = SaveDefaultData.getDefaultMixListSoundItems(context);
        }
        return list;
    }

    public static synchronized List<MixItem> getListDefaultSoundItemSparse(Context context) {
        List<MixItem> list = SaveDefaultData.getDefaultMixListsoundItemSparse(context);
        if (list == null || list.isEmpty()) {
            for (MixItem item : catalogue()) {
                SaveDefaultData.addDefaultMixInJSONArraysoundItemSparse(context, item);
            }
            list = SaveDefaultData.getDefaultMixListsoundItemSparse(context);
        }
        return list;
    }

    /**
     * The mixes of every category. The context may be null (MixListScreenFragment asks before it is
     * attached): the catalogue is then used as it stands.
     */
    public static synchronized List<MixItem> getListMixItem(Context context) {
        if (listMixItem.isEmpty()) {
            if (context != null) {
                createData(context);
            } else {
                listMixItem.addAll(catalogue());
            }
        }
        return new ArrayList<>(listMixItem);
    }

    /**
     * One chip per page; the first ("All") starts checked.
     */
    public static List<MixCategoryItem> getListMixCategoryItem(Context context) {
        List<MixCategoryItem> list = new ArrayList<>();
        for (int i = 0; i < numerTab; i++) {
            list.add(new MixCategoryItem(i, CATEGORIES[i], i == 0));
        }
        return list;
    }
}
