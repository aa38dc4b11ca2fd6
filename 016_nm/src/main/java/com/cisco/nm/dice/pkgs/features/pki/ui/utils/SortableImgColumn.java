/*
 * Orders ImgInt cells by their integer value rather than by image, handing other cell types to the
 * base column.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.utils;

import com.cisco.nm.uid.base.ImgTxtColumnBD;

/**
 * <code>SortableImgColumn</code> sorts <code>ImgInt</code> cells by their integer value.
 */
public class SortableImgColumn extends ImgTxtColumnBD {
    protected boolean equals(Object o1, Object o2) {
        // A null is never equal to anything, not even another null.
        if (o1 == null || o2 == null) {
            return false;
        }
        if (!(o1 instanceof ImgInt)) {
            return super.equals(o1, o2);
        }
        return (((ImgInt) o1).value == ((ImgInt) o2).value);
    }

    protected boolean isLess(Object o1, Object o2) {
        // Null sorts before any value; with two nulls, o1 counts as less.
        if (o1 == null) {
            return true;
        }
        if (o2 == null) {
            return false;
        }
        if (!(o1 instanceof ImgInt)) {
            return super.isLess(o1, o2);
        }
        return (((ImgInt) o1).value < ((ImgInt) o2).value);
    }
}
