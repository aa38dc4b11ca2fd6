package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;
import java.util.Hashtable;

/** The headers an HTTP probe sends: name and value, by name. */
public class pheaderTbl extends TableBD {
    ProbeModel _pbModel;
    public StringColumnBD _headerCol = new StringColumnBD();
    public StringColumnBD _valueCol = new StringColumnBD();

    public pheaderTbl(ProbeModel pbModel) {
        _pbModel = pbModel;
        _headerCol.setLabel("Header Name");
        _valueCol.setLabel("Header Value");
        add(_headerCol);
        add(_valueCol);
    }

    public void updateheaderTbl(Hashtable headers) {
        clearRows();
        Object[] names = headers.keySet().toArray();
        Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            _headerCol.appVal((String) names[i]);
            _valueCol.appVal(String.valueOf(headers.get(names[i])));
        }
        refresh();
    }
}
