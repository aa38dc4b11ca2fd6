package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;

/** Changes one condition of a map: the old one is removed and the edited one put in its place. */
public class editMatchDlg extends addMatchDlg {
    String _oldName, _oldValue;

    public editMatchDlg(String mapName, String type, String oldName, String oldValue, MapTableGrp grp, MapModel mm) {
        super(mapName, type, grp);
        _mm = mm;
        _oldName = oldName;
        _oldValue = oldValue;
        _title = "Edit Match Condition";
        _name.setVal(oldName);
        _value.setVal(oldValue);
    }

    void apply(String name, String value) throws DiceException {
        if (_type.equals("cookie"))
            _mm.getMapcookieExpression(_mapName).remove(_oldName);
        else if (_type.equals("header"))
            _mm.getheaderMatchConditions(_mapName).remove(_oldName);
        else if (_type.equals("insert"))
            _mm.getheaderInsertConditions(_mapName).remove(_oldName);
        else if (_type.equals("url")) {
            _mm.geturlWord(_mapName).remove(_oldName);
            _mm.getmethodWord(_mapName).remove(_oldName + "-" + _oldValue);
        }
        put(_mm, _grp, _mapName, _type, name, value);
    }
}
