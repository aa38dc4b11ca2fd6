/*
 * Base node of a serializable component tree, where each node has a type and an optional array of
 * children. toAscii renders the tree as indented tag text, and subToAscii calls each child's own
 * toAscii, so subclasses add their fields at every level.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import java.io.Serializable;

public
class Component implements
    Serializable
{
    public ComponentType
        _type;
    public Component[]
        _subComponents;

    void subToAscii(StringBuffer sb, String ind) {
        // Null entries are skipped; each level adds three spaces of indent.
        if (_subComponents != null) {
            final String nind = "   " + ind;
            for (int i = 0; i < _subComponents.length; i++) {
                final Component sub = _subComponents[i];
                if (sub != null) {
                    sub.toAscii(sb, nind);
                }
            }
        }
    }
    void toAscii(StringBuffer sb, String ind) {
        // Only a null array gives the self-closing tag; an empty array still prints an open and a
        // close tag.
        if (_subComponents == null) {
            sb.append(ind).append("<").append(_type).append("/>\n");
        }else {
            sb.append(ind).append("<").append(_type).append(">\n");
            subToAscii(sb, ind);
            sb.append(ind).append("</").append(_type).append(">\n");
        }
    }
}
