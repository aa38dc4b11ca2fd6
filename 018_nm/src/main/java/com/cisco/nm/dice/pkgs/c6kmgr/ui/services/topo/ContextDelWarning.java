/*
 * Warns that a VLAN being deleted is shared by several firewall contexts. It offers two
 * radio-style boolean fields: delete the link for the selected context only, or for all contexts.
 * Each field's change handler sets the other field to the opposite value and records its own
 * option in _selOption. The dialog opens with delete-selected chosen and has OK, Cancel and Help
 * buttons.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;

import java.text.MessageFormat;

/**
 * Dialog for warning the user of deleting a vlan on members of a
 * fw context when other members share this vlan.
 */

public class ContextDelWarning extends DialogBD {

    /**
     * Constructs the dialog to warn user of shared vlans.
     * @param vlan - the id of the vlan to be deleted.
     */
    public ContextDelWarning(int vlan) {

        _title = "Delete VLAN Connection Warning";

        Object obj [] = new Object[1];
        // The id is passed as a String so MessageFormat prints it as is. An Integer would go
        // through number formatting, and in many locales 1005 would then show as 1,005.
        obj[0] = Integer.toString(vlan);

        setHelpTag("Context_Del_Warn");

        String message = MessageFormat.format("Multiple firewall contexts are sharing VLAN {0}.", obj);

        LabelBD label = new LabelBD();
        label.setText("<HTML><B>" + message + "<HTML><B>");

        _delSelected = new BooleanFieldBD() {

                public void g$onChange() {
                    if(getVal()) {
                        _delAll.setVal(false);
                    }
                    else {
                        _delAll.setVal(true);
                    }
                    _selOption = DEL_SELECTED;
                }
            };
        _delSelected._alias = "Delete VLAN link only for selected context.";
        _delSelected._options.incl(FieldOption.RADIO);

        _delAll = new BooleanFieldBD() {

                public void g$onChange() {
                    if(getVal()) {
                        _delSelected.setVal(false);
                    }
                    else {
                        _delSelected.setVal(true);
                    }
                    _selOption = DEL_ALL;
                }
            };
        // The initial state is set only after both fields exist, because each handler refers to
        // the other field: delete-selected on, delete-all off, and _selOption matching.
        _delAll.setEnabled(true);
        _delAll.setVal(false);
        _delSelected.setEnabled(true);
        _delSelected.setVal(true);
        _selOption = DEL_SELECTED;

        _delAll._alias = "Delete VLAN links for all firewall contexts.";
        _delAll._options.incl(FieldOption.RADIO);

        add(label);
        add(_delSelected);
        add(_delAll);

        constructDialogButtons();

    }

    private void constructDialogButtons() {

        _buttons = new ButtonBD[3];

        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _buttons[2] = new StdButtonBD(ButtonType.HELP);
    }

    BooleanFieldBD _delSelected;
    BooleanFieldBD _delAll;

    int _selOption;

    public static final int DEL_SELECTED = 1;

    /**
     * 1 << 1 is 2, so the two options are distinct bit values: 1 and 2.
     */
    public static final int DEL_ALL = 1 << 1;
}
