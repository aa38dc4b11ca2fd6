/*
 * Extends IfEntry with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.portInterface;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.portInterface.IfEntry;

public class IfEntryExt extends IfEntry {
    public Attribute[] attributes;
}
