/*
 * Maps a color theme name, such as "blue" or "teal_accent", to the style, color or drawable
 * resources to use for it. The name comes either from the caller (the three style methods) or from
 * the "color_theme" preference, which every Context-taking method looks up again on each call
 * through Utilities or PrefUtil; the class keeps no state of its own. Each method starts from a
 * fallback value and walks an if/else chain of case-insensitive comparisons, so a name that
 * matches nothing returns that fallback. Most methods return resource IDs, the three gradient
 * methods return resolved color values, and the two ripple methods return loaded RippleDrawable
 * objects.
 */
package com.lanmenix.depression.utilities;

import android.content.Context;
import android.graphics.drawable.RippleDrawable;

import com.lanmenix.depression.R;

/**
 * Holder of static lookups only: eleven base names, each with an "_accent" twin, give the
 * twenty-two theme strings declared below.
 */
public class ColorSetter {
    /**
     * These values equal the literals the methods compare against, so a preference saved with one
     * of them is recognized; the methods test the literals rather than these fields, so editing a
     * value here does not change what the lookups accept.
     */
    public static final String DEFAULT = "default";
    /**
     * An "_accent" name selects the same base color as its plain twin in the color and ripple
     * lookups, but switches the accent-only methods (button drawables, curve, circle, accent color
     * and FAB colors) to their white, brown or gray variants.
     */
    public static final String DEFAULT_ACCENT = "default_accent";
    public static final String BLUE = "blue";
    public static final String BLUE_ACCENT = "blue_accent";
    public static final String GREEN ="green";
    public static final String GREEN_ACCENT ="green_accent";
    public static final String RED = "red";
    public static final String RED_ACCENT = "red_accent";
    public static final String PURPLE = "purple";
    public static final String PURPLE_ACCENT = "purple_accent";
    public static final String PINK = "pink";
    public static final String PINK_ACCENT = "pink_accent";
    public static final String ORANGE = "orange";
    public static final String ORANGE_ACCENT = "orange_accent";
    public static final String TEAL = "teal";
    public static final String TEAL_ACCENT = "teal_accent";
    public static final String BROWN = "brown";
    public static final String BROWN_ACCENT = "brown_accent";
    public static final String YELLOW = "yellow";
    public static final String YELLOW_ACCENT = "yellow_accent";
    public static final String BLACK = "black";
    /**
     * Twenty-two names in all; a preference value outside this set, including an empty string,
     * reaches each method's fallback.
     */
    public static final String BLACK_ACCENT = "black_accent";

    /**
     * Returns the toolbar overlay style for a name passed in directly; each of the 22 names has
     * its own branch, and plain and accent names map to different styles, e.g. "blue" gives
     * OverlayPrimaryColorBlue while "blue_accent" gives OverlayAccentBlue. A null pref throws
     * NullPointerException at the first comparison.
     */
    public static int setToolbarStyleId(final String pref) {
        // Fallback for names outside the list, such as "" or "cyan"; it is the same style the
        // "default" branch assigns.
        int styleId = R.style.OverlayPrimaryColor;
        // equalsIgnoreCase makes every match case-insensitive, so "Blue" or "BLUE" select the blue
        // style as well.
        if (pref.equalsIgnoreCase("default")) {
            // Restates the fallback; without this branch "default" would still end with
            // OverlayPrimaryColor.
            styleId = R.style.OverlayPrimaryColor;
        } else if (pref.equalsIgnoreCase("blue")) {
            styleId = R.style.OverlayPrimaryColorBlue;
        } else if (pref.equalsIgnoreCase("green")) {
            styleId = R.style.OverlayPrimaryColorGreen;
        } else if (pref.equalsIgnoreCase("red")) {
            styleId = R.style.OverlayPrimaryColorRed;
        } else if (pref.equalsIgnoreCase("purple")) {
            styleId = R.style.OverlayPrimaryColorPurple;
        } else if (pref.equalsIgnoreCase("pink")) {
            styleId = R.style.OverlayPrimaryColorPink;
        } else if (pref.equalsIgnoreCase("orange")) {
            styleId = R.style.OverlayPrimaryColorOrange;
        } else if (pref.equalsIgnoreCase("teal")) {
            styleId = R.style.OverlayPrimaryColorTeal;
        } else if (pref.equalsIgnoreCase("brown")) {
            styleId = R.style.OverlayPrimaryColorBrown;
        } else if (pref.equalsIgnoreCase("yellow")) {
            styleId = R.style.OverlayPrimaryColorYellow;
        } else if (pref.equalsIgnoreCase("black")) {
            styleId = R.style.OverlayPrimaryColorBlack;
        } else if (pref.equalsIgnoreCase("default_accent")) {
            styleId = R.style.OverlayAccent;
        } else if (pref.equalsIgnoreCase("blue_accent")) {
            styleId = R.style.OverlayAccentBlue;
        } else if (pref.equalsIgnoreCase("green_accent")) {
            styleId = R.style.OverlayAccentGreen;
        } else if (pref.equalsIgnoreCase("red_accent")) {
            styleId = R.style.OverlayAccentRed;
        } else if (pref.equalsIgnoreCase("purple_accent")) {
            styleId = R.style.OverlayAccentPurple;
        } else if (pref.equalsIgnoreCase("pink_accent")) {
            styleId = R.style.OverlayAccentPink;
        } else if (pref.equalsIgnoreCase("orange_accent")) {
            styleId = R.style.OverlayAccentOrange;
        } else if (pref.equalsIgnoreCase("teal_accent")) {
            styleId = R.style.OverlayAccentTeal;
        } else if (pref.equalsIgnoreCase("brown_accent")) {
            styleId = R.style.OverlayAccentBrown;
        } else if (pref.equalsIgnoreCase("yellow_accent")) {
            styleId = R.style.OverlayAccentYellow;
        } else if (pref.equalsIgnoreCase("black_accent")) {
            styleId = R.style.OverlayAccentBlack;
        }
        // Worked case: "teal_accent" fails the eleven plain tests and seven accent tests, matches
        // on the nineteenth, and returns OverlayAccentTeal.
        return styleId;
    }

    /**
     * Same shape as setToolbarStyleId but for full-screen dialog styles; the two default names use
     * FullScreenDialogStyle and FullScreenDialogStyleAccent, and each colored name uses its own
     * OverlayFullScreenDialogStyle style.
     */
    public static int setDialogStyleId(final String pref) {
        // Unrecognized names, including an empty string, get the plain default dialog style rather
        // than the accent one.
        int styleId = R.style.FullScreenDialogStyle;
        if (pref.equalsIgnoreCase("default")) {
            // Restates the fallback, so "default" and an unknown name return the same style.
            styleId = R.style.FullScreenDialogStyle;
        } else if (pref.equalsIgnoreCase("blue")) {
            styleId = R.style.OverlayFullScreenDialogStyleBlue;
        } else if (pref.equalsIgnoreCase("green")) {
            styleId = R.style.OverlayFullScreenDialogStyleGreen;
        } else if (pref.equalsIgnoreCase("red")) {
            styleId = R.style.OverlayFullScreenDialogStyleRed;
        } else if (pref.equalsIgnoreCase("purple")) {
            styleId = R.style.OverlayFullScreenDialogStylePurple;
        } else if (pref.equalsIgnoreCase("pink")) {
            styleId = R.style.OverlayFullScreenDialogStylePink;
        } else if (pref.equalsIgnoreCase("orange")) {
            styleId = R.style.OverlayFullScreenDialogStyleOrange;
        } else if (pref.equalsIgnoreCase("teal")) {
            styleId = R.style.OverlayFullScreenDialogStyleTeal;
        } else if (pref.equalsIgnoreCase("brown")) {
            styleId = R.style.OverlayFullScreenDialogStyleBrown;
        } else if (pref.equalsIgnoreCase("yellow")) {
            styleId = R.style.OverlayFullScreenDialogStyleYellow;
        } else if (pref.equalsIgnoreCase("black")) {
            styleId = R.style.OverlayFullScreenDialogStyleBlack;
        } else if (pref.equalsIgnoreCase("default_accent")) {
            styleId = R.style.FullScreenDialogStyleAccent;
        } else if (pref.equalsIgnoreCase("blue_accent")) {
            styleId = R.style.OverlayFullScreenDialogStyleBlueAccent;
        } else if (pref.equalsIgnoreCase("green_accent")) {
            styleId = R.style.OverlayFullScreenDialogStyleGreenAccent;
        } else if (pref.equalsIgnoreCase("red_accent")) {
            styleId = R.style.OverlayFullScreenDialogStyleRedAccent;
        } else if (pref.equalsIgnoreCase("purple_accent")) {
            styleId = R.style.OverlayFullScreenDialogStylePurpleAccent;
        } else if (pref.equalsIgnoreCase("pink_accent")) {
            styleId = R.style.OverlayFullScreenDialogStylePinkAccent;
        } else if (pref.equalsIgnoreCase("orange_accent")) {
            styleId = R.style.OverlayFullScreenDialogStyleOrangeAccent;
        } else if (pref.equalsIgnoreCase("teal_accent")) {
            styleId = R.style.OverlayFullScreenDialogStyleTealAccent;
        } else if (pref.equalsIgnoreCase("brown_accent")) {
            styleId = R.style.OverlayFullScreenDialogStyleBrownAccent;
        } else if (pref.equalsIgnoreCase("yellow_accent")) {
            styleId = R.style.OverlayFullScreenDialogStyleYellowAccent;
        } else if (pref.equalsIgnoreCase("black_accent")) {
            styleId = R.style.OverlayFullScreenDialogStyleBlackAccent;
        }
        // A null pref throws NullPointerException before any style is chosen, as in the other two
        // style methods.
        return styleId;
    }

    /**
     * Unlike the two methods above, this one does not separate accent from plain: each branch
     * accepts both spellings, so "green" and "green_accent" both yield
     * OverlayFullScreenDialogPasswordStyleGreen, and eleven styles cover all 22 names.
     */
    public static int setDialogPasswordStyleId (final String pref) {

        // Fallback for unmatched names; it is also the style both default names receive.
        int styleId = R.style.FullScreenDialogPasswordStyle;
        // Each test joins a plain name and its accent twin with ||, so a pair can never be split
        // across two styles.
        if (pref.equalsIgnoreCase("default") || pref.equalsIgnoreCase("default_accent")) {
            styleId = R.style.FullScreenDialogPasswordStyle;
        } else if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStyleBlue;
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStyleGreen;
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStyleRed;
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStylePurple;
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStylePink;
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStyleOrange;
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStyleTeal;
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStyleBrown;
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStyleYellow;
        } else if (pref.equalsIgnoreCase("black")|| pref.equalsIgnoreCase("black_accent")) {
            styleId = R.style.OverlayFullScreenDialogPasswordStyleBlack;
        }
        return styleId;
    }

    /**
     * Returns the primary color resource ID for the stored theme, ignoring the accent suffix; a
     * stored "purple_accent" fails the first four pairs and returns R.color.purpleColorPrimary
     * from the fifth.
     */
    public static int getPrimaryColorId(final Context context) {
        // Looked up on every call with "default_accent" as the fallback argument, so a changed
        // theme is seen on the next call without any caching here.
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent", context);
        // Covers values outside the 22 known names; it equals the default branch's result.
        int colorId = R.color.colorPrimary;
        // Same pairing as setDialogPasswordStyleId: one color resource per base name.
        if (pref.equalsIgnoreCase("default") || pref.equalsIgnoreCase("default_accent")) {
            colorId = R.color.colorPrimary;
        } else if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            colorId = R.color.blueColorPrimary;
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            colorId = R.color.greenColorPrimary;
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            colorId = R.color.redColorPrimary;
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            colorId = R.color.purpleColorPrimary;
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            colorId = R.color.pinkColorPrimary;
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            colorId = R.color.orangeColorPrimary;
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            colorId = R.color.tealColorPrimary;
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            colorId = R.color.brownColorPrimary;
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            colorId = R.color.yellowColorPrimary;
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            colorId = R.color.blackColorPrimary;
        }
        return colorId;
    }

    /**
     * Returns the dark variant of the theme's primary color, treating plain and accent names
     * alike.
     */
    public static int getPrimaryDarkColorId(final Context context) {
        // This reads through PrefUtil with "default" as the fallback, unlike most methods here,
        // which use Utilities with "default_accent"; both fallbacks match the first branch.
        String pref = PrefUtil.getStringPrefsDefault("color_theme",
                "default", context);
        // A name that matches no branch returns R.color.colorPrimary rather than a dark resource,
        // so callers get the plain primary color for an unknown theme.
        int colorId = R.color.colorPrimary;
        if (pref.equalsIgnoreCase("default") || pref.equalsIgnoreCase("default_accent")) {
            colorId = R.color.colorPrimaryDark;
        } else if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            colorId = R.color.blueColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            colorId = R.color.greenColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            colorId = R.color.redColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            colorId = R.color.purpleColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            colorId = R.color.pinkColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            colorId = R.color.orangeColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            colorId = R.color.tealColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            colorId = R.color.brownColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            colorId = R.color.yellowColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            colorId = R.color.blackColorPrimaryDark;
        }
        return colorId;
    }

    /**
     * Returns the floating action button background color ID, which varies only for accent themes:
     * each "_accent" name maps to the dark variant of its base color.
     */
    public static int getCustomFabBackgroundColorId(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent", context);
        // Every plain name keeps this value; e.g. "blue" fails all eleven accent tests and returns
        // colorPrimaryAccent, not blueColorPrimaryDark.
        int colorId = R.color.colorPrimaryAccent;
        // Only exact accent names are tested, so plain "default" falls through to
        // colorPrimaryAccent rather than colorPrimaryDark.
        if (pref.equalsIgnoreCase("default_accent")) {
            colorId = R.color.colorPrimaryDark;
        } else if (pref.equalsIgnoreCase("blue_accent")) {
            colorId = R.color.blueColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("green_accent")) {
            colorId = R.color.greenColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("red_accent")) {
            colorId = R.color.redColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("purple_accent")) {
            colorId = R.color.purpleColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("pink_accent")) {
            colorId = R.color.pinkColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("orange_accent")) {
            colorId = R.color.orangeColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("teal_accent")) {
            colorId = R.color.tealColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("brown_accent")) {
            colorId = R.color.brownColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("yellow_accent")) {
            colorId = R.color.yellowColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("black_accent")) {
            colorId = R.color.blackColorPrimaryDark;
        }
        return colorId;
    }

    /**
     * Returns white for any of the eleven accent names and otherwise delegates to getDarkColorId,
     * which reads the same preference again. Traces: "teal_accent" gives white, "teal" gives
     * tealColorPrimaryDark, and plain "black" also gives white because getDarkColorId maps black
     * to white.
     */
    public static int getCustomFabTextColorId(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);
        // Left unassigned on purpose to the compiler: both branches assign it, so the
        // definite-assignment check passes.
        int colorId;
        // The eleven tests cover exactly the accent names; no plain name appears in this
        // condition.
        if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("blue_accent") ||
                pref.equalsIgnoreCase("green_accent") || pref.equalsIgnoreCase("red_accent") ||
                pref.equalsIgnoreCase("purple_accent") || pref.equalsIgnoreCase("pink_accent") ||
                pref.equalsIgnoreCase("orange_accent") || pref.equalsIgnoreCase("teal_accent") ||
                pref.equalsIgnoreCase("brown_accent") || pref.equalsIgnoreCase("yellow_accent") ||
                pref.equalsIgnoreCase("black_accent")) {
            colorId = R.color.white;
        } else {
            // For a plain name this yields that color's dark variant; for an unknown name
            // getDarkColorId returns its own fallback, colorPrimaryDark.
            colorId = getDarkColorId(context);
        }
        return colorId;
    }

    /**
     * Returns the dark primary color for the theme, with plain and accent names treated alike,
     * except that both black names return white instead of a dark shade.
     */
    public static int getDarkColorId(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent", context);
        // Unknown names fall back to the default theme's dark color, the same result as the first
        // branch.
        int colorId = R.color.colorPrimaryDark;
        if (pref.equalsIgnoreCase("default") || pref.equalsIgnoreCase("default_accent")) {
            colorId = R.color.colorPrimaryDark;
        } else if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            colorId = R.color.blueColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            colorId = R.color.greenColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            colorId = R.color.redColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            colorId = R.color.purpleColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            colorId = R.color.pinkColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            colorId = R.color.orangeColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            colorId = R.color.tealColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            colorId = R.color.brownColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            colorId = R.color.yellowColorPrimaryDark;
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            // "black" and "black_accent" are the only names here that do not map to a PrimaryDark
            // resource; getCustomFabTextColorId relies on this path for plain black.
            colorId = R.color.white;
        }
        return colorId;
    }

    /**
     * Returns the medium shade of the theme's primary color, with the accent suffix ignored.
     */
    public static int getMediumColorId(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent", context);
        // Unlike every branch, the fallback for an unknown name is the default dark color, not the
        // medium one.
        int colorId = R.color.colorPrimaryDark;
        if (pref.equalsIgnoreCase("default") || pref.equalsIgnoreCase("default_accent")) {
            colorId = R.color.colorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            colorId = R.color.blueColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            colorId = R.color.greenColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            colorId = R.color.redColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            colorId = R.color.purpleColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            colorId = R.color.pinkColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            colorId = R.color.orangeColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            colorId = R.color.tealColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            colorId = R.color.brownColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            colorId = R.color.yellowColorPrimaryMedium;
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            colorId = R.color.blackColorPrimaryMedium;
        }
        return colorId;
    }

    /**
     * Builds a two-entry array of medium then dark shades for the theme; the entries are color
     * values resolved through Resources.getColor, not resource IDs, so they can go straight to
     * APIs that take color ints.
     */
    public static int[] getSelectedColorForGradientTop(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);
        // The default pair is resolved before the chain runs, so for either default name the same
        // two colors are resolved a second time; an unknown name returns this first pair.
        int[] gradientBackground = new int[]{context.getResources().getColor(R.color.colorPrimaryMedium),
                context.getResources().getColor(R.color.colorPrimaryDark)};
        // Each branch replaces the array with a new one; in every branch index 0 is the
        // PrimaryMedium color and index 1 the PrimaryDark color of the same base.
        if (pref.equalsIgnoreCase("default") || pref.equalsIgnoreCase("default_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.colorPrimaryMedium),
                    context.getResources().getColor(R.color.colorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.blueColorPrimaryMedium),
                    context.getResources().getColor(R.color.blueColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.greenColorPrimaryMedium),
                    context.getResources().getColor(R.color.greenColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.redColorPrimaryMedium),
                    context.getResources().getColor(R.color.redColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.purpleColorPrimaryMedium),
                    context.getResources().getColor(R.color.purpleColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.pinkColorPrimaryMedium),
                    context.getResources().getColor(R.color.pinkColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.orangeColorPrimaryMedium),
                    context.getResources().getColor(R.color.orangeColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.tealColorPrimaryMedium),
                    context.getResources().getColor(R.color.tealColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.brownColorPrimaryMedium),
                    context.getResources().getColor(R.color.brownColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.yellowColorPrimaryMedium),
                    context.getResources().getColor(R.color.yellowColorPrimaryDark)};
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.blackColorPrimaryMedium),
                    context.getResources().getColor(R.color.blackColorPrimaryDark)};
        }
        return gradientBackground;
    }

    /**
     * Same pattern with a different order: index 0 is the PrimaryDark color and index 1 the
     * Primary color of one base. For "red_accent" the result is {redColorPrimaryDark,
     * redColorPrimary}, resolved to color values.
     */
    public static int[] getSelectedColorForDarkGradient(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);
        // Fallback pair for unknown names; it matches what the default branch builds.
        int[] gradientBackground = new int[]{context.getResources().getColor(R.color.colorPrimaryDark),
                context.getResources().getColor(R.color.colorPrimary)};
        if (pref.equalsIgnoreCase("default") || pref.equalsIgnoreCase("default_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.colorPrimaryDark),
                    context.getResources().getColor(R.color.colorPrimary)};
        } else if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.blueColorPrimaryDark),
                    context.getResources().getColor(R.color.blueColorPrimary)};
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.greenColorPrimaryDark),
                    context.getResources().getColor(R.color.greenColorPrimary)};
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.redColorPrimaryDark),
                    context.getResources().getColor(R.color.redColorPrimary)};
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.purpleColorPrimaryDark),
                    context.getResources().getColor(R.color.purpleColorPrimary)};
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.pinkColorPrimaryDark),
                    context.getResources().getColor(R.color.pinkColorPrimary)};
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.orangeColorPrimaryDark),
                    context.getResources().getColor(R.color.orangeColorPrimary)};
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.tealColorPrimaryDark),
                    context.getResources().getColor(R.color.tealColorPrimary)};
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.brownColorPrimaryDark),
                    context.getResources().getColor(R.color.brownColorPrimary)};
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.yellowColorPrimaryDark),
                    context.getResources().getColor(R.color.yellowColorPrimary)};
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.blackColorPrimaryDark),
                    context.getResources().getColor(R.color.blackColorPrimary)};
        }
        return gradientBackground;
    }

    /**
     * Third ordering of the same shades: index 0 is the Primary color and index 1 the
     * PrimaryMedium color. Taken together, the three gradient methods give medium then dark, dark
     * then primary, and primary then medium for one base color.
     */
    public static int[] getSelectedColorForLightGradient(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);
        // Fallback pair for unknown names, identical to the default branch.
        int[] gradientBackground = new int[]{context.getResources().getColor(R.color.colorPrimary),
                context.getResources().getColor(R.color.colorPrimaryMedium)};
        if (pref.equalsIgnoreCase("default") || pref.equalsIgnoreCase("default_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.colorPrimary),
                    context.getResources().getColor(R.color.colorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.blueColorPrimary),
                    context.getResources().getColor(R.color.blueColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.greenColorPrimary),
                    context.getResources().getColor(R.color.greenColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.redColorPrimary),
                    context.getResources().getColor(R.color.redColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.purpleColorPrimary),
                    context.getResources().getColor(R.color.purpleColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.pinkColorPrimary),
                    context.getResources().getColor(R.color.pinkColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.orangeColorPrimary),
                    context.getResources().getColor(R.color.orangeColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.tealColorPrimary),
                    context.getResources().getColor(R.color.tealColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.brownColorPrimary),
                    context.getResources().getColor(R.color.brownColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.yellowColorPrimary),
                    context.getResources().getColor(R.color.yellowColorPrimaryMedium)};
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            gradientBackground = new int[]{context.getResources().getColor(R.color.blackColorPrimary),
                    context.getResources().getColor(R.color.blackColorPrimaryMedium)};
        }
        return gradientBackground;
    }

    /**
     * Chooses the curved background drawable from the accent names only: blue, green, red, purple,
     * pink, yellow and teal accents get the white curve, default, brown and orange accents get the
     * brown curve, "black_accent" gets gray, and every plain or unknown name keeps yellow.
     */
    public static int setBottomCurveBackground(final Context context) {

        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);

        // The result for all eleven plain names; e.g. "black" skips every branch, because only
        // "black_accent" reaches the gray one.
        int drawableBackground = R.drawable.background_curve_yellow;

        // Plain names never appear in this condition, so they cannot select the white curve.
        if (pref.equalsIgnoreCase("blue_accent") || pref.equalsIgnoreCase("green_accent") ||
                pref.equalsIgnoreCase("red_accent") || pref.equalsIgnoreCase("purple_accent") ||
                pref.equalsIgnoreCase("pink_accent") || pref.equalsIgnoreCase("yellow_accent") ||
                pref.equalsIgnoreCase("teal_accent")) {
            drawableBackground = R.drawable.background_curve_white;
        } else if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("brown_accent") ||
                pref.equalsIgnoreCase("orange_accent")) {
            // "default_accent" is grouped with brown and orange here, while setBackgroundCircle
            // places it in the white group.
            drawableBackground = R.drawable.background_curve_brown;
        } else if (pref.equalsIgnoreCase("black_accent")) {
            drawableBackground = R.drawable.background_curve_gray;
        }
        return drawableBackground;
    }

    /**
     * Picks a ripple background drawable: eight accent names get the white ripple, default, brown
     * and orange accents get the brown ripple, and plain or unknown names keep
     * background_ripple_accent.
     */
    public static int setStatementsBackground(final Context context) {

        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);

        // Returned for every plain name and any unmatched value, since only accent names are
        // tested below.
        int drawableBackground = R.drawable.background_ripple_accent;

        // Unlike setBottomCurveBackground, "black_accent" has no separate case here; it joins the
        // white group.
        if (pref.equalsIgnoreCase("blue_accent") || pref.equalsIgnoreCase("green_accent") ||
                pref.equalsIgnoreCase("red_accent") || pref.equalsIgnoreCase("purple_accent") ||
                pref.equalsIgnoreCase("pink_accent") || pref.equalsIgnoreCase("yellow_accent") ||
                pref.equalsIgnoreCase("teal_accent") || pref.equalsIgnoreCase("black_accent")) {
            drawableBackground = R.drawable.background_ripple_accent_white;
        } else if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("brown_accent") ||
                pref.equalsIgnoreCase("orange_accent")) {
            drawableBackground = R.drawable.background_ripple_accent_brown;
        }
        return drawableBackground;
    }

    /**
     * The four button methods below share one grouping: blue, green, red, purple, pink, teal,
     * yellow and black accents select the _white drawable, default, brown and orange accents
     * select the _brown drawable, and any plain or unknown name keeps the base drawable. This one
     * applies it to the add button.
     */
    public static int setAddButton(final Context context) {

        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);

        // A plain theme such as "orange" returns this base drawable, while "orange_accent" returns
        // btn_add_ripple_brown.
        int drawableBackground = R.drawable.btn_add_ripple;

        // Eight accent names; together with the three in the next test they account for all eleven
        // accent names.
        if (pref.equalsIgnoreCase("blue_accent") || pref.equalsIgnoreCase("green_accent") ||
                pref.equalsIgnoreCase("red_accent") || pref.equalsIgnoreCase("purple_accent") ||
                pref.equalsIgnoreCase("pink_accent") || pref.equalsIgnoreCase("teal_accent") ||
                pref.equalsIgnoreCase("yellow_accent") || pref.equalsIgnoreCase("black_accent")) {
            drawableBackground = R.drawable.btn_add_ripple_white;
        } else if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("brown_accent") ||
                pref.equalsIgnoreCase("orange_accent")) {
            drawableBackground = R.drawable.btn_add_ripple_brown;
        }
        return drawableBackground;
    }

    /**
     * Same three-way grouping as setAddButton, applied to the edit button drawables.
     */
    public static int setEditButton(final Context context) {

        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);

        // Returned for all plain names and unknown values.
        int drawableBackground = R.drawable.btn_edit_ripple;

        if (pref.equalsIgnoreCase("blue_accent") || pref.equalsIgnoreCase("green_accent") ||
                pref.equalsIgnoreCase("red_accent") || pref.equalsIgnoreCase("purple_accent") ||
                pref.equalsIgnoreCase("pink_accent") || pref.equalsIgnoreCase("teal_accent") ||
                pref.equalsIgnoreCase("yellow_accent") || pref.equalsIgnoreCase("black_accent")) {
            drawableBackground = R.drawable.btn_edit_ripple_white;
        } else if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("brown_accent") ||
                pref.equalsIgnoreCase("orange_accent")) {
            drawableBackground = R.drawable.btn_edit_ripple_brown;
        }

        return drawableBackground;
    }

    /**
     * Same grouping for the up-arrow button; changing which accents count as white or brown here
     * alone would make this button disagree with the add, edit and today buttons.
     */
    public static int setArrowUpButton(final Context context) {

        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);

        // Returned for all plain names and unknown values.
        int drawableBackground = R.drawable.btn_up_arrow_ripple;

        if (pref.equalsIgnoreCase("blue_accent") || pref.equalsIgnoreCase("green_accent") ||
                pref.equalsIgnoreCase("red_accent") || pref.equalsIgnoreCase("purple_accent") ||
                pref.equalsIgnoreCase("pink_accent") || pref.equalsIgnoreCase("teal_accent") ||
                pref.equalsIgnoreCase("yellow_accent") || pref.equalsIgnoreCase("black_accent")) {
            drawableBackground = R.drawable.btn_up_arrow_ripple_white;
        } else if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("brown_accent") ||
                pref.equalsIgnoreCase("orange_accent")) {
            drawableBackground = R.drawable.btn_up_arrow_ripple_brown;
        }
        return drawableBackground;
    }

    /**
     * Same grouping for the today button drawables.
     */
    public static int setTodayButton(final Context context) {

        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent", context);

        // Returned for all plain names and unknown values.
        int drawableBackground = R.drawable.btn_today_ripple;

        if (pref.equalsIgnoreCase("blue_accent") || pref.equalsIgnoreCase("green_accent") ||
                pref.equalsIgnoreCase("red_accent") || pref.equalsIgnoreCase("purple_accent") ||
                pref.equalsIgnoreCase("pink_accent") || pref.equalsIgnoreCase("teal_accent") ||
                pref.equalsIgnoreCase("yellow_accent") || pref.equalsIgnoreCase("black_accent")) {
            drawableBackground = R.drawable.btn_today_ripple_white;
        } else if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("brown_accent") ||
                pref.equalsIgnoreCase("orange_accent")) {
            drawableBackground = R.drawable.btn_today_ripple_brown;
        }

        return drawableBackground;
    }

    /**
     * Loads a round-cornered ripple drawable for the theme's base color, with plain and accent
     * names treated alike, and returns the drawable object rather than an ID.
     */
    public static RippleDrawable getRippleDrawable(Context context) {

        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent",context);
        // The default drawable is loaded up front and replaced when a colored branch matches, so a
        // colored theme loads two drawables; both default names and unknown values return this
        // one. The cast throws ClassCastException if the resource is not a RippleDrawable.
        RippleDrawable rippleDrawable = (RippleDrawable) context.getResources()
                .getDrawable(R.drawable.btn_round_corners_ripple_default);
        // The branch order here (blue, red, green) differs from the other chains but does not
        // change results, since each branch accepts only its own two names.
        if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_blue);
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_red);
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_green);
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_purple);
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_pink);
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_orange);
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_teal);
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_brown);
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_yellow);
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            rippleDrawable =  (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_black);
        }
        return rippleDrawable;
    }

    /**
     * Chooses a circle background drawable: eight accent names, including "default_accent", get
     * the white circle, brown and orange accents get brown, "black_accent" gets gray, and plain or
     * unknown names stay yellow.
     */
    public static int setBackgroundCircle(final Context context) {
        // Reads through PrefUtil with "default" as the fallback; if that fallback is what comes
        // back, no branch matches and the circle is yellow, whereas a stored "default_accent"
        // gives white.
        String pref = PrefUtil.getStringPrefsDefault("color_theme",
                "default", context);
        // Result for every plain name, since only accent names are tested below.
        int drawableBackground = R.drawable.background_circle_yellow;

        if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("blue_accent") ||
                pref.equalsIgnoreCase("green_accent") ||
                pref.equalsIgnoreCase("red_accent") || pref.equalsIgnoreCase("purple_accent") ||
                pref.equalsIgnoreCase("pink_accent") || pref.equalsIgnoreCase("yellow_accent") ||
                pref.equalsIgnoreCase("teal_accent")) {
            drawableBackground = R.drawable.background_circle_white;
        } else if (pref.equalsIgnoreCase("brown_accent") ||
                pref.equalsIgnoreCase("orange_accent")) {
            drawableBackground = R.drawable.background_circle_brown;
        } else if (pref.equalsIgnoreCase("black_accent")) {
            drawableBackground = R.drawable.background_circle_gray;
        }
        return drawableBackground;
    }

    /**
     * Returns the accent color ID with the same grouping as the button methods: very_light_gray
     * for the eight white-group accent names, very_light_brown for default, brown and orange
     * accents, and colorPrimaryAccent for plain or unknown names.
     */
    public static int setAccentColor(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme",
                "default_accent", context);

        // Kept for all plain names, so a plain theme such as "blue" returns colorPrimaryAccent.
        int colorAccentId = R.color.colorPrimaryAccent;

        if (pref.equalsIgnoreCase("blue_accent") || pref.equalsIgnoreCase("green_accent") ||
                pref.equalsIgnoreCase("red_accent") || pref.equalsIgnoreCase("purple_accent") ||
                pref.equalsIgnoreCase("pink_accent") || pref.equalsIgnoreCase("teal_accent") ||
                pref.equalsIgnoreCase("yellow_accent") || pref.equalsIgnoreCase("black_accent")) {
            colorAccentId = R.color.very_light_gray;
        } else if (pref.equalsIgnoreCase("default_accent") || pref.equalsIgnoreCase("brown_accent") ||
                pref.equalsIgnoreCase("orange_accent")) {
            colorAccentId = R.color.very_light_brown;
        }
        return colorAccentId;
    }

    // Same text color for every theme
    public static int getButtonTextColorId(final Context context) {
        return R.color.off_white_very_light;
    }

    /**
     * Produces the same mapping as getRippleDrawable: the base color is chosen from the name with
     * or without "_accent", and default or unknown names get the default ripple; each call loads
     * the drawable from resources again.
     */
    public static RippleDrawable getRippleButtonDrawable(final Context context) {
        String pref = Utilities.getStringPrefsDefault("color_theme", "default_accent", context);

        // Loaded first and replaced on a color match; the cast throws ClassCastException if the
        // resource is not a RippleDrawable.
        RippleDrawable rippleDrawable = (RippleDrawable) context.getResources()
                .getDrawable(R.drawable.btn_round_corners_ripple_default);
        // The branch order mirrors getRippleDrawable, so for any name the two methods load the
        // same drawable resource.
        if (pref.equalsIgnoreCase("blue") || pref.equalsIgnoreCase("blue_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_blue);
        } else if (pref.equalsIgnoreCase("red") || pref.equalsIgnoreCase("red_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_red);
        } else if (pref.equalsIgnoreCase("green") || pref.equalsIgnoreCase("green_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_green);
        } else if (pref.equalsIgnoreCase("purple") || pref.equalsIgnoreCase("purple_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_purple);
        } else if (pref.equalsIgnoreCase("pink") || pref.equalsIgnoreCase("pink_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_pink);
        } else if (pref.equalsIgnoreCase("orange") || pref.equalsIgnoreCase("orange_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_orange);
        } else if (pref.equalsIgnoreCase("teal") || pref.equalsIgnoreCase("teal_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_teal);
        } else if (pref.equalsIgnoreCase("brown") || pref.equalsIgnoreCase("brown_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_brown);
        } else if (pref.equalsIgnoreCase("yellow") || pref.equalsIgnoreCase("yellow_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_yellow);
        } else if (pref.equalsIgnoreCase("black") || pref.equalsIgnoreCase("black_accent")) {
            rippleDrawable = (RippleDrawable) context.getResources()
                    .getDrawable(R.drawable.btn_round_corners_ripple_black);
        }
        return rippleDrawable;
    }
}
