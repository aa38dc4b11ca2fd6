/*
 * Displays a boolean as a ticked or unticked image on a label with the alias as its text, giving
 * the user no way to change it. setVal and setValue swap the image and refresh, returning the
 * previous value.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.utils;

import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;

public class ReadonlyBooleanFieldBD extends GroupBD {
    private static final String UNCHECKED_IMG = "notick.gif";
    private static final String CHECKED_IMG = "tick.gif";

    /**
     * Starts false, matching the unchecked image set in the constructor.
     */
    boolean value;
    LabelBD checkbox = new LabelBD();

    public ReadonlyBooleanFieldBD() {
        checkbox.setImage(GUIHelper.getImageURL(UNCHECKED_IMG));
        add(checkbox);
    }

    public void setLabel(String label) {
        setAlias(label);
    }

    /**
     * The alias is shown as the label's text; setLabel routes here too.
     */
    public void setAlias(String alias) {
        checkbox.setText(alias);
    }

    public boolean setVal(boolean val) {
        return setValue(val);
    }

    public void setWidth(String sampleStr) {
        checkbox.setWidth(sampleStr);
    }

    public boolean setValue(boolean val) {
        boolean ov = value;
        value = val;
        if (value) {
            checkbox.setImage(GUIHelper.getImageURL(CHECKED_IMG));
        } else {
            checkbox.setImage(GUIHelper.getImageURL(UNCHECKED_IMG));
        }
        refresh();
        return ov;
    }

    public boolean getValue() {
        return value;
    }
}
