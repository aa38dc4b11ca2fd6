package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * The return-code conditions of a return-code map: the range, its action, the instances and the
 * reset time, from "low?high" keys and "action[?instances[?_?...reset time]]" values.
 */
public class retcodeTbl extends TableBD {
    MapModel _mm;
    public IntegerColumnBD _retLow = new IntegerColumnBD();
    public IntegerColumnBD _retHigh = new IntegerColumnBD();
    public StringColumnBD _action = new StringColumnBD();
    public StringColumnBD _instances = new StringColumnBD();
    public StringColumnBD _resetTime = new StringColumnBD();

    public retcodeTbl(boolean editable, MapModel mm) {
        _mm = mm;
        _retLow.setLabel("Minimum Code");
        _retHigh.setLabel("Maximum Code");
        _action.setLabel("Action");
        _instances.setLabel("Threshold");
        _resetTime.setLabel("Reset Time");
        add(new com.cisco.nm.uid.base.AbstractColumnBD[] {_retLow, _retHigh, _action, _instances, _resetTime});
    }

    public void updateretcodeTbl(String mapName, String type) {
        updateretcodeTbl(_mm.getRetcodeConfig(mapName));
    }

    public void updateretcodeTbl(Hashtable config) {
        clearRows();
        Object[] keys = config.keySet().toArray();
        Arrays.sort(keys);
        for (int i = 0; i < keys.length; i++) {
            String k = (String) keys[i];
            String[] v = String.valueOf(config.get(k)).split("\\?");
            _retLow.appVal(Integer.valueOf(k.substring(0, k.indexOf('?'))));
            _retHigh.appVal(Integer.valueOf(k.substring(k.indexOf('?') + 1)));
            _action.appVal(v[0]);
            _instances.appVal(v.length > 1 ? v[1] : "");
            _resetTime.appVal(v.length > 3 ? v[v.length - 1] : "");
        }
        refresh();
    }
}
