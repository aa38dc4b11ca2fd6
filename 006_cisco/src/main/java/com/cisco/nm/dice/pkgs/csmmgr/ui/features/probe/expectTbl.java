package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Arrays;
import java.util.Hashtable;

/** A probe's expected status ranges, from "min?max" keys, lowest first. */
public class expectTbl extends TableBD {
    ProbeModel _pbModel;
    public IntegerColumnBD _minStatus = new IntegerColumnBD();
    public IntegerColumnBD _maxStatus = new IntegerColumnBD();

    public expectTbl(ProbeModel pbModel) {
        _pbModel = pbModel;
        _minStatus.setLabel("Minimum Status");
        _maxStatus.setLabel("Maximum Status");
        add(_minStatus);
        add(_maxStatus);
    }

    public void updateExpect(Hashtable expect) {
        clearRows();
        Object[] keys = expect.keySet().toArray();
        Arrays.sort(keys, (a, b) -> Integer.parseInt(((String) a).split("\\?")[0]) - Integer.parseInt(((String) b).split("\\?")[0]));
        for (int i = 0; i < keys.length; i++) {
            String[] mm = ((String) keys[i]).split("\\?");
            _minStatus.appVal(Integer.valueOf(mm[0]));
            _maxStatus.appVal(Integer.valueOf(mm[mm.length - 1]));
        }
        refresh();
    }

    /** Shows no range: a probe without expected statuses. */
    public void updateExpect(int none) {
        clearRows();
        refresh();
    }
}
