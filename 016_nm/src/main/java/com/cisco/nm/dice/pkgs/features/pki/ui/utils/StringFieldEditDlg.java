/*
 * Edits a list of labelled string fields in a dialog with OK and Cancel buttons. Both constructors
 * end with one attribute per field, and constructUI creates each field from its attribute's label,
 * read-only flag and default. save checks each editable field with DMHelper's word or phrase
 * check, then the validateField hook, and reports a DiceException as a UIDException titled by
 * _errTitle.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.utils;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;

public class StringFieldEditDlg
    extends DialogBD {

  /**
   * Public, so callers can change the title that save uses when wrapping a failure.
   */
  public String _errTitle = "Error";  // The Error Caption Display Title

  StringFieldBD[] _fields;            // The Fields
  StringFieldAttr[] _fieldAttrs; // The Field Attributes

  /**
   * Constructor
   */
  public StringFieldEditDlg(String title,
                            StringFieldAttr[] fieldAttrs) {
    _title = title;
    _fieldAttrs = fieldAttrs;
    _fields = new StringFieldBD[fieldAttrs.length];
    constructUI();
  }

  /**
   * The parallel arrays must each be at least as long as labels, and defValues must hold no nulls,
   * as each entry is converted with toString. Fields built here keep the StringFieldAttr defaults:
   * optional and not a phrase.
   */
  public StringFieldEditDlg(String title,
                            String[] labels,
                            Object[] defValues,
                            boolean[] readonly) {
    _title = title;
    _fields = new StringFieldBD[labels.length];
    _fieldAttrs = new StringFieldAttr[labels.length];
    for (int idx = 0; idx < labels.length; idx++) {
      _fieldAttrs[idx] = new StringFieldAttr();
      _fieldAttrs[idx].label = labels[idx];
      _fieldAttrs[idx].defVal = defValues[idx].toString();
      _fieldAttrs[idx].isReadonly = readonly[idx];
    }
    constructUI();
  }

  private void constructUI() {
    GroupBD grp = new GroupBD();
    for (int idx = 0; idx < _fieldAttrs.length; idx++) {
      _fields[idx] =
          GUIHelper.createStringField(_fieldAttrs[idx].label,
                                      _fieldAttrs[idx].isReadonly);
      _fields[idx].setVal(_fieldAttrs[idx].defVal);
      grp.add(_fields[idx]);
    }
    grp.setLabel("");
    add(grp);
    _buttons = new ButtonBD[] {
        new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL)};
  }

  public void setWidth(String width) {
    for (int idx = 0; idx < _fields.length; idx++) {
      _fields[idx].setWidth(width);
    }
  }

  public String[] getValues() {
    String[] values = new String[_fields.length];
    for (int idx = 0; idx < _fields.length; idx++) {
      values[idx] = _fields[idx].getVal();
    }
    return values;
  }

  public String getValue(int idx) {
    return _fields[idx].getVal();
  }

  /**
   * Empty hook called after the token check in save; a subclass can override it to add checks by
   * field index.
   */
  public void validateField(int idx, String val)
      throws UIDException {
    // NOP
  }

  public void validateCmdToken(StringFieldAttr attr,
                               String val)
      throws DiceException {
    if (attr.isPhrase) {
      DMHelper.validateCmdPhrase(val, attr.label);
    } else {
      DMHelper.validateCmdWord(val, attr.label);
    }
  }

  public void save()
      throws UIDException {
    String[] values = getValues();
    for (int idx = 0; idx < values.length; idx++) {
      if (_fieldAttrs[idx].isReadonly) {
        continue;
      }
      // && binds before ||, so a field is checked when it holds non-blank text or is mandatory: an
      // optional field of spaces is skipped, while a mandatory empty one is still checked.
      if (values[idx] != null && !values[idx].trim().equals("")
          || !_fieldAttrs[idx].isOptional) {
        try {
          validateCmdToken(_fieldAttrs[idx], values[idx]);
          validateField(idx, values[idx]);
        } catch (DiceException e) {
          throw new UIDException(_errTitle, e);
        }
      }
    }
  }
}
