/*
 * Module node of the component tree, tagged as ComponentType.Module by its constructor. toAscii
 * prints slot, identification and version fields, status, port count and blade type between open
 * and close tags, then nests its children three spaces deeper through subToAscii.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.util.Str;

public
class Module extends
    Component
{
    public int
        _slotNumber;
    public String
        _descr,
        _model,
        _serialNo,
        _hwVersion,
        _fwVersion,
        _swVersion;
    public ModuleStatusType
        _status;
    public int
        _portCount;
    public BladeType
        _bladeType;

    Module() {
        _type = ComponentType.Module;
    }

    void toAscii(StringBuffer sb, String ind) {
        sb.append(ind).append("<").append(_type).append(">\n");
        // Int fields print as plain numbers; string fields go through Str.quoted.
        sb.append(ind).append("slotNumber = ").append(_slotNumber).append("\n");
        sb.append(ind).append("descr      = ").append(Str.quoted(_descr)).append("\n");
        sb.append(ind).append("model      = ").append(Str.quoted(_model)).append("\n");
        sb.append(ind).append("serialNo   = ").append(Str.quoted(_serialNo)).append("\n");
        sb.append(ind).append("hwVersion  = ").append(Str.quoted(_hwVersion)).append("\n");
        sb.append(ind).append("fwVersion  = ").append(Str.quoted(_fwVersion)).append("\n");
        sb.append(ind).append("swVersion  = ").append(Str.quoted(_swVersion)).append("\n");
        // Enumeration fields are appended as objects, so a null status or blade type prints as
        // null.
        sb.append(ind).append("status     = ").append(_status).append("\n");
        sb.append(ind).append("portCount  = ").append(_portCount).append("\n");
        sb.append(ind).append("bladeType  = ").append(_bladeType).append("\n");
        subToAscii(sb, ind);
        sb.append(ind).append("</").append(_type).append(">\n");
    }
}
