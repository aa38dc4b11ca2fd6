/*
 * Restricts the frame relay circuit table to one interface. Init turns on filtering and opens a
 * shadow object over the same column OID that frCircuitIfIndex displays. The filter keeps a row
 * only when that value equals the inst of Dialog_frameRelayCircDlg, reached through $2 and $1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_frameRelayCircDlg$3
  extends TableDD
{
  public transient ShadowObject $so0;
  private final Dialog_frameRelayCircDlg$2 outer;
  
  Dialog_frameRelayCircDlg$3(Dialog_frameRelayCircDlg$2 enclosing, ElementDD parent, ElmtConstrArg args)
    throws ShadobException
  {
    super(parent, args);
    outer = enclosing;
  }
  
  protected void m$init()
    throws Exception
  {
    _descriptor = Descriptor._Object;
    _hasFilter = true;
    // Uses the same OID as the frCircuitIfIndex column, so the filter tests the interface index
    // shown in each row. Example: with inst 12, only circuits whose interface index is 12 remain.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.32.2.1.1"));
  }
  
  protected boolean m$filter(int rowIndex)
    throws Exception
  {
    // Only circuits on the dialog's interface are shown
    return $so0.row(rowIndex).intVal() == outer.outer.outer.inst;
  }
}
