/*
 * Dialog category that passes dialog, name, label and key to CategoryDD, and whose m$construct
 * sets as named group the result of _$acceptCArgs() on a new Group_PsdDatStrAuto over
 * _thisElement.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure151
  extends CategoryDD
{
  DialogDevConClosure151(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
    throws Exception
  {
    super(dialog, name, label, key);
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setNamedGroup(new Group_PsdDatStrAuto(_thisElement, new ElmtConstrArg())._$acceptCArgs());
  }
}
