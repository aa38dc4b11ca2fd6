/*
 * Describes a table element of a dialog. Its m$init step points _descriptor at the static
 * Descriptor._Object. The constructor passes parent and constrArg to TableDD and keeps the
 * creating Dialog_DevCon$18 as owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class DialogDevConClosure19 extends TableDD
{

  DialogDevConClosure19(Dialog_DevCon$18 owner, ElementDD parent, ElmtConstrArg constrArg)
  {
    super(parent, constrArg);
    this.owner = owner;
    
  }

  protected void m$init()
    throws Exception
  {
    _descriptor = Descriptor._Object;
  }

  private final Dialog_DevCon$18 owner;
}
