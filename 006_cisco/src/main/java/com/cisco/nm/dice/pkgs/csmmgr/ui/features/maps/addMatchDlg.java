package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Adds a match condition to a cookie, header or URL map, or an insert condition to a header map
 * (type "insert"), and shows it in the map group's table.
 */
public class addMatchDlg extends DialogBD {
    String _mapName, _type;
    MapTableGrp _grp;
    MapModel _mm;
    StringFieldBD _name = new StringFieldBD();
    StringFieldBD _value = new StringFieldBD();

    public addMatchDlg(String mapName, String type, MapTableGrp grp) {
        _mapName = mapName;
        _type = type.toLowerCase();
        _grp = grp;
        _mm = grp._mm;
        _title = "Add Match Condition";
        constructUI();
    }

    void constructUI() {
        boolean url = _type.equals("url");
        _name.setAlias(url ? "URL Expression" : _type.equals("cookie") ? "Cookie Name" : "Header Name");
        _value.setAlias(url ? "Method (optional)" : _type.equals("cookie") ? "Cookie Value" : "Header Value");
        _name.setWidth("012345678901234567890123456789");
        _value.setWidth("012345678901234567890123456789");
        add(_name);
        add(_value);
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

    /** Adds the condition to the map; a bad or surplus condition is shown and the dialog stays. */
    public void doOK() {
        try {
            String name = _name.getStringVal() == null ? "" : _name.getStringVal().trim();
            String value = _value.getStringVal() == null ? "" : _value.getStringVal().trim();
            _mm.checkCondition(name, value, _type);
            apply(name, value);
        } catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title, ex.getMessage());
            return;
        }
        super.doOK();
    }

    void apply(String name, String value) throws DiceException {
        _mm.checkConditionCount(_mapName, _type);
        put(_mm, _grp, _mapName, _type, name, value);
    }

    /** Puts one condition into the map, then shows the map's conditions of that type again. */
    static void put(MapModel mm, MapTableGrp grp, String mapName, String type, String name, String value)
        throws DiceException {
        if (type.equals("cookie")) {
            mm.setMapcookieExpression(mapName, name, value);
            if (grp._ctbl != null)
                grp._ctbl.updateCookieexpressions(mapName, type);
        } else if (type.equals("header")) {
            mm.setheaderCondition(mapName, name, value);
            if (grp._htbl != null)
                grp._htbl.updateheaderTbl(mapName, type);
        } else if (type.equals("insert")) {
            mm.setinsertCondition(mapName, name, value);
            if (grp._itbl != null)
                grp._itbl.updateinsertTbl(mapName, "header");
        } else if (type.equals("url")) {
            mm.seturlMethod(mapName, value, name);
            if (grp._utbl != null)
                grp._utbl.updateurlTbl(mapName, type);
        }
    }
}
