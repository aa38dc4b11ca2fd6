package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;
import java.util.Hashtable;

/** A table of the name and value pairs of a map's conditions, sorted by name. */
public class NameValueTbl extends TableBD {
    MapModel _mm;
    boolean _editable;
    public StringColumnBD _nameCol = new StringColumnBD();
    public StringColumnBD _valueCol = new StringColumnBD();

    NameValueTbl(boolean editable, MapModel mm, String nameLabel, String valueLabel) {
        _editable = editable;
        _mm = mm;
        _nameCol.setLabel(nameLabel);
        _nameCol.setWidth("0123456789012345678901234");
        _valueCol.setLabel(valueLabel);
        _valueCol.setWidth("0123456789012345678901234");
        add(_nameCol);
        add(_valueCol);
    }

    /** Shows the pairs of the table, one row each. */
    void fill(Hashtable pairs) {
        clearRows();
        Object[] names = pairs.keySet().toArray();
        Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            _nameCol.appVal((String) names[i]);
            _valueCol.appVal(String.valueOf(pairs.get(names[i])));
        }
        refresh();
    }
}
