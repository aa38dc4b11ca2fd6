/*
 * Dialog category that passes dialog, name, label and key to CategoryDD, and whose m$construct
 * sets as named group the result of _$acceptCArgs() on a new Group_APNGenServerGrp over
 * _thisElement.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure143
  extends CategoryDD
{
  DialogDevConClosure143(Dialog_DevCon owner, DialogDD dialog, String name, String label, String key)
    throws Exception
  {
    super(dialog, name, label, key);
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setNamedGroup(new Group_APNGenServerGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs());
  }
}
