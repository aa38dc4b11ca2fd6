/*
 * Single-value counterpart of FileCopyProtocolColumn: a selection field whose chosen index maps to
 * a protocol through FileCopyProtocol.lookupIndex. Its choices are shown by description rather
 * than by label.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FileCopyProtocolField extends EnumFieldBD {
    public final FileCopyProtocol setVal(FileCopyProtocol v) {
        FileCopyProtocol ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final FileCopyProtocol getVal() {
        Integer v =  g$getIndex();
        return FileCopyProtocol.lookupIndex(v); 
    }
    
    public final String getStringVal() {
        FileCopyProtocol v = getVal();
        // Returns null when no valid entry is selected, because getVal then yields null.
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return FileCopyProtocol.getAll().length;
    }

    public final String g$getLabel(int i) {
        return FileCopyProtocol.getAll()[i].getDescr();
    }

  /**
   * The initial value goes through setVal, so the new field already has that protocol selected.
   */
  public static FileCopyProtocolField create(String alias, FileCopyProtocol value) {
      FileCopyProtocolField f = new FileCopyProtocolField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
  }
}
