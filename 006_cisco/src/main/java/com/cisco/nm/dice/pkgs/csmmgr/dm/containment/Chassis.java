/*
 * Chassis node of the component tree: the constructor tags it as ComponentType.Chassis, and
 * toAscii prints its model, part and version fields between open and close tags, with children
 * nested three spaces deeper.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.util.Str;

public
class Chassis extends
    Component
{
    public String
        _modelNumber,
        _partNumber,
        _swVersion,
        _hwVersion;

    Chassis() {
        _type = ComponentType.Chassis;
    }

    void toAscii(StringBuffer sb, String ind) {
        sb.append(ind).append("<").append(_type).append(">\n");
        sb.append(ind).append("modelNumber = ").append(Str.quoted(_modelNumber)).append("\n");
        sb.append(ind).append("partNumber  = ").append(Str.quoted(_partNumber)).append("\n");
        sb.append(ind).append("swVersion   = ").append(Str.quoted(_swVersion)).append("\n");
        sb.append(ind).append("hwVersion   = ").append(Str.quoted(_hwVersion)).append("\n");
        // Children are written between the tags, indented further by subToAscii.
        subToAscii(sb, ind);
        sb.append(ind).append("</").append(_type).append(">\n");
    }
}
