package com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Creates a map of a type (cookie, header, URL or return code), fixed or chosen; on OK the empty
 * map is in the model under its name in upper case, which nameOfMap holds.
 */
public class MapAddDlg extends DialogBD {
    public String nameOfMap = "";
    MapModel _mm;
    StringFieldBD _name = new StringFieldBD();
    ComboFieldBD _type = new ComboFieldBD();

    public MapAddDlg(boolean typeFixed, MapModel mm) {
        this(typeFixed, null, "cookie", mm);
    }

    public MapAddDlg(boolean typeFixed, String mapName, String mapType, MapModel mm) {
        _mm = mm;
        _title = "Add Map";
        _name.setAlias("Map Name");
        _name.setWidth("0123456789012345");
        if (mapName != null)
            _name.setVal(mapName);
        _type.setAlias("Map Type");
        _type.add(new String[] {"cookie", "header", "url", "retcode"});
        _type.setVal(mapType == null || mapType.equals("all") ? "cookie" : mapType);
        _type.setEnabled(!typeFixed);
        add(_name);
        add(_type);
        _buttons = new ButtonBD[] {new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
    }

    public void doOK() {
        try {
            String name = _name.getStringVal() == null ? "" : _name.getStringVal().trim();
            _mm.checkName(name);
            nameOfMap = name.toUpperCase();
            _mm.getMapObject(nameOfMap, _type.getStringVal());
        } catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title, ex.getMessage());
            return;
        }
        super.doOK();
    }
}
