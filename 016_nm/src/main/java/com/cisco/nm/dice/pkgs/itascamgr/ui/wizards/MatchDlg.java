/*
 * A modal dialog for adding one HTTP-oriented match condition, chosen from a combo of five types.
 * Each combo entry has a field group at the same index in _matchVar._groups, so picking a type
 * shows its fields. The URL, cookie and header groups have text fields, and the source-address and
 * SSL groups are empty. On OK, only the HTTP URL choice is checked for a non-blank value before
 * the base doOK runs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

class MatchDlg extends DialogBD {

    Device       _device;
    VariantBD    _matchVar;
    ComboValue   _matchCombo;
    StringFieldBD _url;
    StringFieldBD _headername;
    StringFieldBD _headervalue;
    StringFieldBD _cookiename;
    StringFieldBD _cookievalue;

    public MatchDlg(Device device) {
        _device = device;
        _title  = "Add Match Condition";
        construct();
    }

    void construct() {
        constructDialogPages();
        constructDialogButtons();
    }

    private void constructDialogButtons() {
        _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL),
                new StdButtonBD(ButtonType.HELP)
            };
    }

    /**
     * The combo labels and the _groups array are matched by position, so reordering either one
     * changes which fields go with which label.
     */
    void constructDialogPages() {

        _matchVar = new VariantBD();
        _matchVar._type = VariantType.COMBO;
        _matchCombo = new ComboValue();
        _matchCombo.add(new String[] {
                 "HTTP URL",
                 "HTTP Cookie",
                 "HTTP Header",
                 "Source Address",
                 "SSL",
            });

        _matchVar._groups = new GroupBD[] {
                         construct_urlgrp(),
                         construct_cookiegrp(),
                         construct_headergrp(),
                         construct_srcaddrgrp(),
                         construct_sslgrp(),
        };
         _matchVar._value = _matchCombo;
         _matchVar._alias = "Condition";
         _matchVar._label = "Condition";
         // Starts on index 0, HTTP URL, the only choice doOK checks.
         _matchVar.i$setCurrIdx(0);
         add(_matchVar);
    }

    // for URL
    GroupBD construct_urlgrp() {
        GroupBD grp = new GroupBD();

        _url = new StringFieldBD();
        _url.setAlias("Value");
        // Sizes the field from a 20-character sample string. The other text fields use the same
        // width.
        _url.setWidth("XXXXXXXXXXXXXXXXXXXX");

        grp.add(_url);

        return grp;
    }

    // for Cookie
    GroupBD construct_cookiegrp() {

        GroupBD grp = new GroupBD();

        _headername = new StringFieldBD();
        _headername.setAlias("Cookie Name");
        _headername.setWidth("XXXXXXXXXXXXXXXXXXXX");

        _headervalue = new StringFieldBD();
        _headervalue.setAlias("Cookie Value");
        _headervalue.setWidth("XXXXXXXXXXXXXXXXXXXX");

        grp.add(_headername);
        grp.add(_headervalue);

        return grp;

    }

    /**
     * Builds the header group. Its fields are stored in _cookiename and _cookievalue, so code
     * reading header input must use those fields.
     */
    GroupBD construct_headergrp() {

        GroupBD grp = new GroupBD();

        _cookiename = new StringFieldBD();
        _cookiename.setAlias("Header Name");
        _cookiename.setWidth("XXXXXXXXXXXXXXXXXXXX");

        _cookievalue = new StringFieldBD();
        _cookievalue.setAlias("Header Value");
        _cookievalue.setWidth("XXXXXXXXXXXXXXXXXXXX");

        grp.add(_cookiename);
        grp.add(_cookievalue);

        return grp;

    }

    GroupBD construct_srcaddrgrp() {

        GroupBD grp = new GroupBD();

        return grp;
    }
    GroupBD construct_sslgrp() {

        GroupBD grp = new GroupBD();


        return grp;
    }

    /**
     * Index 0 with a null or whitespace-only URL raises a DiceException, which is turned into an
     * error dialog. The early return then skips super.doOK. Every other index goes straight to
     * super.doOK.
     */
    public void doOK() {
        try {
            switch(_matchVar.getSelectedIndex()) {
                case 0:
                    String str = _url.getVal();
                    if(str == null || str.trim().length() == 0) {
                        throw new DiceException("You must enter a valid HTTP URL.");
                    }
                default:
            }
        } catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                       getEngineIf().getMainFrame(),_title,ex.getMessage());
            return;
        }

        super.doOK();
    }
}
