/*
 * Forms a tree of typed components and writes it as indented, tag-like text. toAscii writes one
 * node, and subToAscii calls toAscii on each child so that overrides such as Chassis are used.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import java.io.Serializable;

public class Component implements Serializable {

    public ComponentType _type;

    public Component[] _subComponents;

    void subToAscii(StringBuffer sb, String ind) {
        if (_subComponents != null) {
            // Each level puts three more spaces in front of the parent's indent. Null children are
            // skipped.
            String nind = "   " + ind;
            for (int i = 0; i < _subComponents.length; i++) {
                Component c = _subComponents[i];
                if (c != null) c.toAscii(sb, nind);
            }
        }
    }

    void toAscii(StringBuffer sb, String ind) {
        // A null array gives a self-closing tag, while an empty array gives an open and close pair
        // with nothing between.
        if (_subComponents == null)
            sb.append(ind + "<" + _type + "/>\n");
        else {
            sb.append(ind + "<" + _type + ">\n");
            subToAscii(sb, ind);
            sb.append(ind + "</" + _type + ">\n");
        }
    }

}
