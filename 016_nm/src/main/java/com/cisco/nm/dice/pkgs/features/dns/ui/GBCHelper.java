package com.cisco.nm.dice.pkgs.features.dns.ui;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;

/**
 * Helper class to construct the LayoutConstraints based on the given inputs.
 *
 */
public class GBCHelper
{
    /**
     * Return the constraints for the given grid position, other values are
     * default, gridWidth=1, gridHeight=1, weightX=0.0, weightY=0.0,
     * Anchor=NORTHWEST, Fill=NONE.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @return LayoutConstraints object 
     */
    public static LayoutConstraints getGBC(int gx, int gy)
    {
        // Every overload delegates to the eight-argument version, so each default is decided only
        // by the values passed here.
        return getGBC(gx, gy, 1, 1, 0.0, 0.0, AnchorType.NORTHWEST,
            FillType.NONE);
    }

    /**
     * Return the constraints given by the grid parameters and an Anchor
     * value given by anchor, other constraints are specified to default
     * values, Fill=NONE, and weightX=0.0, weightY=0.0.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param anchor The anchor value to used.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, AnchorType anchor)
    {
        return getGBC(gx, gy, 1, 1, 0.0, 0.0, anchor, FillType.NONE);
    }

    /**
     * Return the constraints for the given grid position, weights and
     * anchor. Other values are default, gridWidth=1, gridHeight=1,
     * Fill=NONE.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param wx The weight in the x direction.
     * @param wy The weight in the y direction.
     * @param anchor The anchor value to used.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, double wx, double wy,
        AnchorType anchor)
    {
        // Same as the anchor-only overload, but with weights, so the component can take spare
        // space while keeping its anchor.
        return getGBC(gx, gy, 1, 1, wx, wy, anchor, FillType.NONE);
    }

    /**
     * Return the constraints for the given grid position, weights and
     * fill. Other values are default, gridWidth=1, gridHeight=1,
     * Anchor=NORTHWEST.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param wx The weight in the x direction.
     * @param wy The weight in the y direction.
     * @param fill The Fill value to used.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, double wx, double wy,
        FillType fill)
    {
        return getGBC(gx, gy, 1, 1, wx, wy, AnchorType.NORTHWEST, fill);
    }

    /**
     * Return the constraints for the given grid position, weights, anchor
     * and fill. Other values are default, gridWidth=1, gridHeight=1.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param wx The weight in the x direction.
     * @param wy The weight in the y direction.
     * @param anchor The AnchorType value to used.
     * @param fill The Fill value to used.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, double wx, double wy,
        AnchorType anchor, FillType fill)
    {
        // Only the span is defaulted here, to a single cell.
        return getGBC(gx, gy, 1, 1, wx, wy, anchor, fill);
    }

    /**
     * Return the constraints for the given grid position, gridWidth and
     * gridHeight. Other values are default, weightX=0.0, weightY=0.0,
     * Anchor=NORTHWEST, Fill=NONE.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param width The gridWidth value, number of cols.
     * @param height The gridHeight value, number of rows.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, int width, int height)
    {
        // A call such as getGBC(0, 0, 1, 1) with int literals resolves here as width and height,
        // not to the weights overload.
        return getGBC(gx, gy, width, height, 0.0, 0.0, AnchorType.NORTHWEST,
            FillType.NONE);
    }

    /**
     * Return the constraints for the given grid position and weights.
     * Other values are default, gridWidth=1, gridHeight=1,
     * Anchor=NORTHWEST, Fill=NONE.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param wx The weight in the x direction.
     * @param wy The weight in the y direction.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, double wx, double wy)
    {
        // This overload is reached only with double arguments, as in getGBC(0, 0, 1.0, 1.0).
        return getGBC(gx, gy, 1, 1, wx, wy, AnchorType.NORTHWEST,
            FillType.NONE);
    }

    /**
     * Return the constraints for the given grid position, gridWidth,
     * gridHeight and weights. Other values are default, Anchor=NORTHWEST,
     * Fill=NONE.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param width The gridWidth value, number of cols.
     * @param height The gridHeight value, number of rows.
     * @param wx The weight in the x direction.
     * @param wy The weight in the y direction.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, int width,
        int height, double wx, double wy)
    {
        return getGBC(gx, gy, width, height, wx, wy, AnchorType.NORTHWEST,
            FillType.NONE);
    }

    /**
     * Return the constraints for the given grid position, gridWidth,
     * gridHeight, weights and fill. Other values are default,
     * Anchor=NORTHWEST.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param width The gridWidth value, number of cols.
     * @param height The gridHeight value, number of rows.
     * @param wx The weight in the x direction.
     * @param wy The weight in the y direction.
     * @param fill The Fill value to used.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, int width,
        int height, double wx, double wy, FillType fill)
    {
        // Used for cells that span columns and stretch, like the domain list table spanning two
        // columns with FillType.BOTH.
        return getGBC(gx, gy, width, height, wx, wy, AnchorType.NORTHWEST,
            fill);
    }

    /**
     * Return the constraints with all values specified.
     *
     * @param gx The gridx to used.
     * @param gy The gridy to used.
     * @param width The gridWidth value, number of cols.
     * @param height The gridHeight value, number of rows.
     * @param wx The weight in the x direction.
     * @param wy The weight in the y direction.
     * @param anchor The AnchorType value to used.
     * @param fill The Fill value to used.
     * @return LayoutConstraints object
     */
    public static LayoutConstraints getGBC(int gx, int gy, int width,
        int height, double wx, double wy, AnchorType anchor, FillType fill)
    {
        // A new object is built on every call, so a caller can change the result without affecting
        // other components.
        LayoutConstraints lc = new LayoutConstraints();
        // The setters return the constraints object, so values are set two at a time by chaining.
        lc.setGridx(gx).setGridy(gy);
        lc.setGridwidth(width).setGridheight(height);
        lc.setWeightx(wx).setWeighty(wy);
        lc.setAnchor(anchor);
        lc.setFill(fill);
        return lc;
    }
}
