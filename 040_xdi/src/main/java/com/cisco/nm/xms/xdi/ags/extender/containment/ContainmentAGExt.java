/*
 * Extends ContainmentAG with an array of extra Attribute values; the field is null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.containment;

import com.cisco.nm.xms.xdi.ags.containment.ContainmentAG;
import com.cisco.nm.xms.xdi.ags.extender.Attribute;

public class ContainmentAGExt extends ContainmentAG {
    public Attribute[] attributes;
}
