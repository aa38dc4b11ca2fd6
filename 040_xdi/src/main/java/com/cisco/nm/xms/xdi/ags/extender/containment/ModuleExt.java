/*
 * Extends Module with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.containment;

import com.cisco.nm.xms.xdi.ags.containment.Module;
import com.cisco.nm.xms.xdi.ags.extender.Attribute;

public class ModuleExt extends Module {
    public Attribute[] attributes;
}
