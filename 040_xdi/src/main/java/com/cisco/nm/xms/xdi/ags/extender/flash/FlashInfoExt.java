/*
 * Extends FlashInfo with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.flash;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.flash.FlashInfo;

public class FlashInfoExt extends FlashInfo {
    public Attribute[] attributes;
}
