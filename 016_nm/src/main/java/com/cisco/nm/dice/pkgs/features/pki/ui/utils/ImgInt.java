package com.cisco.nm.dice.pkgs.features.pki.ui.utils;

import com.cisco.nm.uid.base.ImgTxt;

import java.net.URL;

/**
 * <code>ImgInt</code> pairs an image with an integer value
 * used for sorting.
 */
public class ImgInt extends ImgTxt{
    /**
     * Only this value is compared by SortableImgColumn; the image plays no part in equality or
     * order.
     */
    int value;

    public ImgInt(URL image, int val) {
        super(image);
        value = val;
    }
}
