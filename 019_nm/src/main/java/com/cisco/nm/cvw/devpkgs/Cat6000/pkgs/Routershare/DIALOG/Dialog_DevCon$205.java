/*
 * Table element that Dialog_DevCon$204 places under the label SLBStatistics; its descriptor is set
 * to Descriptor._Object in m$init rather than in the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$205 extends TableDD
{
  /**
   * The owning group, passed in by Dialog_DevCon$204 when it builds this table.
   */
  private final Dialog_DevCon$204	parent;

  Dialog_DevCon$205(Dialog_DevCon$204 paramParent,
                   ElementDD paramElementDD,
                   ElmtConstrArg paramElmtArg)
  {
    super(paramElementDD,paramElmtArg);parent = paramParent;
  }

  protected void m$init()
    throws Exception
  {
    _descriptor = Descriptor._Object;
  }
}
