package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;

/** The cookie expressions of a cookie map: cookie name and value expression. */
public class cookieTbl extends NameValueTbl {
    public cookieTbl(boolean editable, MapModel mm) {
        super(editable, mm, "Cookie Name", "Cookie Value");
    }

    public void updateCookieexpressions(String mapName, String type) {
        fill(_mm.getMapcookieExpression(mapName));
    }
}
