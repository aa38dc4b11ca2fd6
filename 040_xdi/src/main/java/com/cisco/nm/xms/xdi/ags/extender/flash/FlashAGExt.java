/*
 * Extends FlashAG with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.flash;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.flash.FlashAG;

public class FlashAGExt extends FlashAG {
    public Attribute[] attributes;
}
