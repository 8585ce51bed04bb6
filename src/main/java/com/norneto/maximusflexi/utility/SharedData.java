package com.norneto.maximusflexi.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Values handed from one screen to a later one in the same process, such as the referral code
 * entered on sign-up and sent when the password is set. Nothing is persisted: the values are gone
 * when the process ends.
 */
public class SharedData {

    private static final Map<String, Object> values = new HashMap<>();

    private SharedData() {
    }

    /**
     * The value last put under key, or null when nothing was put.
     */
    public static synchronized Object get(String key) {
        return values.get(key);
    }

    /**
     * Replaces any value held under key.
     */
    public static synchronized void put(String key, String value) {
        values.put(key, value);
    }
}
