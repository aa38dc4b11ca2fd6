/*
 * Extends IpAddrEntry with an array of extra Attribute values; the field is null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.portInterface;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.portInterface.IpAddrEntry;

public class IpAddrEntryExt extends IpAddrEntry {
    public Attribute[] attributes;
}
