package io.bidmachine.displays.mapper;

import storage.SharedPrefs;

/**
 * OpenUdid's cache (the shrinker's name for it): k saves the id in the "open_udid_cache"
 * preferences under "openUdid", as the tree's twin MediaHelper.saveOpenUdid does. Written with
 * the members the game-services SDK calls.
 */
public final class d_2 {

    public static void k(String udid) {
        SharedPrefs.open("open_udid_cache").edit().putString("openUdid", udid).apply();
    }
}
