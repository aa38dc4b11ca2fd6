/*
 * Builds LayoutConstraints with grid-bag style settings through overloads that all delegate to the
 * eight-argument getGBC, which is the only one that creates the object. An overload fills in
 * whatever it omits with a 1x1 cell, zero weights, a NORTHWEST anchor and FillType.NONE.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;

/**
 * Factory methods for LayoutConstraints with grid-bag style defaults.
 */
public class GBCHelper {

    public static LayoutConstraints getGBC(int x, int y) {

	return getGBC(x, y, 1, 1, 0, 0, AnchorType.NORTHWEST, FillType.NONE);

    }

    public static LayoutConstraints getGBC(int x, int y, AnchorType anchor) {

	return getGBC(x, y, 1, 1, 0, 0, anchor, FillType.NONE);

    }

    /**
     * Overloads that take weights but no size keep a 1x1 cell. A call such as getGBC(x, y, 2, 1)
     * with int arguments picks the width/height overload, while double arguments pick the weight
     * overload.
     */
    public static LayoutConstraints getGBC(int x, int y, double weightx, double weighty, AnchorType anchor) {

	return getGBC(x, y, 1, 1, weightx, weighty, anchor, FillType.NONE);

    }

    public static LayoutConstraints getGBC(int x, int y, double weightx, double weighty, FillType fill) {

	return getGBC(x, y, 1, 1, weightx, weighty, AnchorType.NORTHWEST, fill);

    }

    public static LayoutConstraints getGBC(int x, int y, double weightx, double weighty, AnchorType anchor, FillType fill) {

	return getGBC(x, y, 1, 1, weightx, weighty, anchor, fill);

    }	

    public static LayoutConstraints getGBC(int x, int y, int width, int height) {

	return getGBC(x, y, width, height, 0, 0, AnchorType.NORTHWEST, FillType.NONE);

    }

    public static LayoutConstraints getGBC(int x, int y, double weightx, double weighty) {

	return getGBC(x, y, 1, 1, weightx, weighty, AnchorType.NORTHWEST, FillType.NONE);

    }

    public static LayoutConstraints getGBC(int x, int y, int width, int height, double weightx, double weighty) {

	return getGBC(x, y, width, height, weightx, weighty, AnchorType.NORTHWEST, FillType.NONE);

    }		

    public static LayoutConstraints getGBC(int x, int y, int width, int height, double weightx, double weighty, FillType fill) {

	return getGBC(x, y, width, height, weightx, weighty, AnchorType.NORTHWEST, fill);

    }

    /**
     * Creates a new LayoutConstraints on every call, so no two callers share an instance, and
     * copies every argument onto it.
     */
    public static LayoutConstraints getGBC(int x, int y, int width, int height, double weightx, double weighty, AnchorType anchor, FillType fill) {

	LayoutConstraints c = new LayoutConstraints(); 

	c.setGridx(x).setGridy(y);
	c.setGridwidth(width).setGridheight(height);
	c.setWeightx(weightx).setWeighty(weighty);
	c.setAnchor(anchor);
	c.setFill(fill);

	return  c;

    }
 
}
