package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;

import java.util.ArrayList;

/** The URL conditions of a URL map: each URL expression, with its method where one is set. */
public class urlTbl extends NameValueTbl {
    public urlTbl(boolean editable, MapModel mm) {
        super(editable, mm, "URL", "Method");
    }

    public void updateurlTbl(String mapName, String type) {
        clearRows();
        ArrayList urls = _mm.geturlWord(mapName), methods = _mm.getmethodWord(mapName);
        for (int i = 0; i < urls.size(); i++) {
            _nameCol.appVal((String) urls.get(i));
            _valueCol.appVal("");
        }
        // a method entry is URLWORD-METHOD; the URL may itself hold '-'
        for (int i = 0; i < methods.size(); i++) {
            String m = (String) methods.get(i);
            int dash = m.lastIndexOf('-');
            _nameCol.appVal(dash < 0 ? m : m.substring(0, dash));
            _valueCol.appVal(dash < 0 ? "" : m.substring(dash + 1));
        }
        refresh();
    }
}
