package com.cisco.nm.dice.pkgs.features.pki.ui.utils;

/**
 * Settings for one field of StringFieldEditDlg; a field starts optional and is checked as a single
 * word.
 */
public class StringFieldAttr {
    public String label;            // Label for this field
    public String defVal;           // The default value
    public boolean isReadonly;      // Whether this field is readonly
    public boolean isOptional = true;   // Whether this field is optional
    public boolean isPhrase = false;    // Whether this field can be an phrase
}
