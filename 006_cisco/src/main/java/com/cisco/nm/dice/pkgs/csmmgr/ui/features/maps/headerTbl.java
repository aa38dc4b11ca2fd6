package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;

/** The header match conditions of a header map: header name and value expression. */
public class headerTbl extends NameValueTbl {
    public headerTbl(boolean editable, MapModel mm) {
        super(editable, mm, "Header Name", "Header Value");
    }

    public void updateheaderTbl(String mapName, String type) {
        fill(_mm.getheaderMatchConditions(mapName));
    }
}
