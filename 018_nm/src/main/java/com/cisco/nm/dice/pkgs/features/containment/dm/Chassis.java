/*
 * Represents the chassis node of a component tree. It adds model, part, software version and
 * hardware version strings to Component and writes them in its text dump.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.util.Str;

public class Chassis extends Component {

    public String _modelNumber;

    public String _partNumber;

    public String _swVersion;

    public String _hwVersion;

    Chassis() {
        _type = ComponentType.Chassis;
    }

    /**
     * Always writes an opening and a closing tag, even without sub-components, whereas
     * Component.toAscii writes a self-closing tag in that case.
     */
    void toAscii(StringBuffer sb, String ind) {
        sb.append(ind + "<" + _type + ">\n");
        sb.append(ind + "modelNumber = " + Str.quoted(_modelNumber) + "\n");
        sb.append(ind + "partNumber  = " + Str.quoted(_partNumber) + "\n");
        sb.append(ind + "swVersion   = " + Str.quoted(_swVersion) + "\n");
        sb.append(ind + "hwVersion   = " + Str.quoted(_hwVersion) + "\n");
        subToAscii(sb, ind);
        sb.append(ind + "</" + _type + ">\n");
    }

}
