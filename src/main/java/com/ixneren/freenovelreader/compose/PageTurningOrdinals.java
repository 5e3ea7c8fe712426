/*
 * Builds a table from each PageTurning constant's ordinal to a fixed case number from 1 to 4 for
 * switch statements; a slot whose constant is not listed stays 0.
 */
package com.ixneren.freenovelreader.compose;

// Maps PageTurning ordinals to switch case indices
public final class PageTurningOrdinals {

    public static final int[] $SwitchMap$com$ixneren$freenovelreader$compose$PageTurning;

    static {
        int[] map = new int[PageTurning.values().length];
        // Each store sits in its own try, so a constant that is missing at runtime leaves its slot
        // 0 and class setup still completes.
        try {
            map[PageTurning.Simulation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageTurning.Cover.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageTurning.Translation.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageTurning.UpAndDown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixneren$freenovelreader$compose$PageTurning = map;
    }

}
