/*
 * Extends FlashPartition with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.flash;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.flash.FlashPartition;

public class FlashPartitionExt extends FlashPartition {
    public Attribute[] attributes;
}
