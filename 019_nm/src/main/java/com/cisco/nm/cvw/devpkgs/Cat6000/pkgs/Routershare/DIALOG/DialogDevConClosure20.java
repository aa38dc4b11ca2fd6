/*
 * Defines a category whose only content is the named group Group_SelectProtocolGrp, created with
 * an empty constructor argument when the framework calls m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

//
// This structure defines a category of the dialog.
//
class DialogDevConClosure20 extends CategoryDD
{
  private final Dialog_DevCon	parent;

  /**
   * Stores the owning dialog only; the group is built later in m$construct.
   */
  DialogDevConClosure20(Dialog_DevCon parentRef,
                            DialogDD dialogDD,
                            String name,
                            String label,
                            String key)
    throws Exception
  {
    super(dialogDD,name,label,key);parent = parentRef;
  }

  protected void m$construct()
    throws Exception
  {
h$setNamedGroup
(
  new Group_SelectProtocolGrp
  (
    this._thisElement,new ElmtConstrArg()
  )
  ._$acceptCArgs()
);
  }
}
