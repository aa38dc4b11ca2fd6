/*
 * Extends SystemAG with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.system;

import com.cisco.nm.xms.xdi.ags.extender.Attribute;
import com.cisco.nm.xms.xdi.ags.system.SystemAG;

public class SystemAGExt extends SystemAG {
    public Attribute[] attributes;
}
