/*
 * Extends Component with an array of extra Attribute values, null until set.
 */
package com.cisco.nm.xms.xdi.ags.extender.containment;

import com.cisco.nm.xms.xdi.ags.containment.Component;
import com.cisco.nm.xms.xdi.ags.extender.Attribute;

public class ComponentExt extends Component {
    public Attribute[] attributes;
}
