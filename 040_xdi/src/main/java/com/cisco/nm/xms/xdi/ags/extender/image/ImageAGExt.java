/*
 * Extends ImageAG with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.image;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.image.ImageAG;

public class ImageAGExt extends ImageAG {
    public Attribute[] attributes;
}
