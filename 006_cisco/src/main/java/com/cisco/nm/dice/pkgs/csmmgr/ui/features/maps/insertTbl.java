package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;

/** The header insert conditions of a header map: header name and the value inserted. */
public class insertTbl extends NameValueTbl {
    public insertTbl(boolean editable, MapModel mm) {
        super(editable, mm, "Insert Header Name", "Insert Header Value");
    }

    public void updateinsertTbl(String mapName, String type) {
        fill(_mm.getheaderInsertConditions(mapName));
    }
}
