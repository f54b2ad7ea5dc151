/*
 * Estimates how interactive an ad creative is by scanning its HTML or JS text for fixed substrings
 * and regular expressions. classify lowercases the input once and then tests, in order: playable
 * markers, interactive markers, touch-listener patterns and, for short inputs only, an external
 * script source. The first hit decides the result. Playable markers yield LIKELY_PLAYABLE and the
 * other checks yield INTERACTIVE_HTML, each with ADM_HINT as the source. No hit returns the shared
 * default profile.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.model.engagedclick.CreativeProfile;
import io.bidmachine.rendering.model.engagedclick.EngagedClickProfile;
import io.bidmachine.rendering.model.engagedclick.ProfileSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

/**
 * Classifier that determines the creative profile from
 * HTML/JS content by looking for known playable and
 * interactive markers in the creative body
 */
public abstract class CreativeClassifier {

    /**
     * Matches a script tag whose src value begins with http, quoted or not. classify applies it
     * only to inputs of at most 1500 characters.
     */
    public static final @Nullable Regex scriptSourcePattern = new Regex("<script[^>]*src\\s*=\\s*[\"']?http", RegexOption.IGNORE_CASE);

    /**
     * Matches addEventListener calls whose event name starts with touch or pointer, allowing
     * spaces and an optional quote or backtick. Example: addEventListener( 'pointerdown', f)
     * matches.
     */
    public static final @Nullable List<Regex> touchPatterns = CollectionsKt.listOf(
            new Regex("addEventListener\\s*\\(\\s*[\"'`]?(touch|pointer)", RegexOption.IGNORE_CASE)
    );

    /**
     * Stored lowercased, so mixed-case entries such as tmlPlay are matched as tmlplay against the
     * lowercased input.
     */
    public static final @Nullable ArrayList<String> playableMarkers = toLower(CollectionsKt.listOf(
            "appdata.playable",
            "\"type\":\"p\"",
            "playable_click",
            "engaged_click_tracker",
            "tmlPlay",
            "window.dapi",
            "playable.js",
            "asset_provider=luna",
            "af_ad_type=playable",
            "af_ad_format=playable",
            "game.js",
            "playableInteraction",
            "playablefactory"
    ));

    public static final @Nullable ArrayList<String> interactiveMarkers = toLower(CollectionsKt.listOf(
            "<canvas",
            "webgl",
            "requestAnimationFrame",
            "ontouchstart",
            "phaser",
            "pixi",
            "cocos",
            "createjs",
            "playcanvas",
            "three.js",
            "bamAdConfig"
    ));

    private static @NonNull ArrayList<String> toLower(@NonNull Iterable<String> it) {
        // The initial capacity is the input's size when it is a Collection, and 10 otherwise.
        ArrayList<String> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));

        for (String str : it) {
            arrayList.add(str.toLowerCase(Locale.ROOT));
        }

        return arrayList;
    }

    /**
     * Detect the profile by a set of concrete markers
     */
    public static @NonNull EngagedClickProfile classify(@NonNull String htmlOrJsSource) {
        // Locale.ROOT keeps lowercasing independent of the device locale, so the plain contains
        // checks below act case-insensitively.
        String lower = htmlOrJsSource.toLowerCase(Locale.ROOT);

        // Playable markers are checked first, so a source containing both game.js and <canvas is
        // classed LIKELY_PLAYABLE.
        if (playableMarkers != null) {
            ArrayList<String> arrayList = playableMarkers;
            if (arrayList == null || !arrayList.isEmpty()) {
                for (String element : playableMarkers) {
                    if (StringsKt.contains(lower, element, false)) {
                        return new EngagedClickProfile(CreativeProfile.LIKELY_PLAYABLE, ProfileSource.ADM_HINT);
                    }
                }
            }
        }

        if (interactiveMarkers != null) {
            ArrayList<String> arrayList = interactiveMarkers;
            if (arrayList == null || !arrayList.isEmpty()) {
                for (String element : interactiveMarkers) {
                    if (StringsKt.contains(lower, element, false)) {
                        return new EngagedClickProfile(CreativeProfile.INTERACTIVE_HTML, ProfileSource.ADM_HINT);
                    }
                }
            }
        }

        // Reached only when no marker substring matched.
        for (Regex element : touchPatterns) {
            if (element.containsMatchIn(lower)) {
                return new EngagedClickProfile(CreativeProfile.INTERACTIVE_HTML, ProfileSource.ADM_HINT);
            }
        }

        // Example: a 1600-character page whose only signal is a script tag with an http source
        // falls through to the default, while the same tag in a 400-character snippet gives
        // INTERACTIVE_HTML.
        if (lower.length() <= 1500 && scriptSourcePattern.containsMatchIn(lower)) {
            return new EngagedClickProfile(CreativeProfile.INTERACTIVE_HTML, ProfileSource.ADM_HINT);
        }

        return EngagedClickProfile.DEFAULT;
    }

}
