/*
 * Extends Image with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.image;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.image.Image;

public class ImageExt extends Image {
    public Attribute[] attributes;
}
