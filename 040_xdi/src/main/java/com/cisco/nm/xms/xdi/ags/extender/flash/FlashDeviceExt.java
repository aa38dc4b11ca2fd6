/*
 * Extends FlashDevice with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.flash;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.flash.FlashDevice;

public class FlashDeviceExt extends FlashDevice {
    public Attribute[] attributes;
}
