/*
 * Builds layout constraints for grid placement: every overload fills in defaults and forwards to
 * the eight-argument method, which sets position, span, weights, anchor and fill on a fresh
 * object. Omitted values default to a span of one by one, zero weights, a north-west anchor and no
 * fill.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.utils;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;

/**
 * The Helper class to create <code>LayoutConstraints</code> object.
 */
public class GBCHelper {
    public static LayoutConstraints getGBC(int gx, int gy) {
        return getGBC(gx, gy, 1, 1, 0.0, 0.0, AnchorType.NORTHWEST, FillType.NONE);
    }

    public static LayoutConstraints getGBC(int gx, int gy, AnchorType anchor) {
        return getGBC(gx, gy, 1, 1, 0.0, 0.0, anchor, FillType.NONE);
    }

    public static LayoutConstraints getGBC(int gx, int gy, double wx, double wy, AnchorType anchor) {
        return getGBC(gx, gy, 1, 1, wx, wy, anchor, FillType.NONE);
    }

    public static LayoutConstraints getGBC(int gx, int gy, double wx, double wy, FillType fill) {
        return getGBC(gx, gy, 1, 1, wx, wy, AnchorType.NORTHWEST, fill);
    }

    public static LayoutConstraints getGBC(int gx, int gy, double wx, double wy, AnchorType anchor, FillType fill) {
        return getGBC(gx, gy, 1, 1, wx, wy, anchor, fill);
    }

    /**
     * Java picks this overload for four int arguments, so getGBC(0, 2, 1, 0) means a span of one
     * column and zero rows, not weights; pass doubles such as 1.0 and 0.0 to reach the weight
     * overload below.
     */
    public static LayoutConstraints getGBC(int gx, int gy, int width, int height) {
        return getGBC(gx, gy, width, height, 0.0, 0.0, AnchorType.NORTHWEST, FillType.NONE);
    }

    public static LayoutConstraints getGBC(int gx, int gy, double wx, double wy) {
        return getGBC(gx, gy, 1, 1, wx, wy, AnchorType.NORTHWEST, FillType.NONE);
    }

    public static LayoutConstraints getGBC(int gx, int gy, int width, int height, double wx, double wy) {
        return getGBC(gx, gy, width, height, wx, wy, AnchorType.NORTHWEST, FillType.NONE);
    }

    public static LayoutConstraints getGBC(int gx, int gy, int width, int height, double wx, double wy, FillType fill) {
        return getGBC(gx, gy, width, height, wx, wy, AnchorType.NORTHWEST, fill);
    }

    public static LayoutConstraints getGBC(int gx, int gy, int width, int height, double wx, double wy, AnchorType anchor, FillType fill) {
        // A new object is made per call, so a caller may change it afterwards, as OptionsGrp does
        // with its insets, without affecting any other component.
        LayoutConstraints lc = new LayoutConstraints();
        lc.setGridx(gx).setGridy(gy);
        lc.setGridwidth(width).setGridheight(height);
        lc.setWeightx(wx).setWeighty(wy);
        lc.setAnchor(anchor);
        lc.setFill(fill);
        return lc;
    }
}
