/*
 * Table element that marks itself filtered and tests each row in m$filter. The test reads one
 * column through $so0 and compares it with the inst reached through outer.outer.outer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_portConfig$11
  extends TableDD
{
  public transient ShadowObject $so0;
  private final Dialog_portConfig$10 outer;
  
  Dialog_portConfig$11(Dialog_portConfig$10 outer, ElementDD $parent, ElmtConstrArg carg)
    throws ShadobException
  {
    super($parent, carg);
    this.outer = outer;
  }
  
  protected void m$init()
    throws Exception
  {
    this._descriptor = Descriptor._Object;
    this._hasFilter = true;
    
    // m$filter dereferences $so0 for every row, so it relies on this assignment having run first.
    this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.5.5.1.1"));
  }
  
  // Keeps only the circuits that belong to the dialog's interface.
  protected boolean m$filter(int row)
    throws Exception
  {
    // Example: with inst 3, a row whose column holds 3 is kept and one holding 4 is dropped. An
    // exception from the row read propagates out of the filter.
    return this.$so0.row(row).intVal() == this.outer.outer.outer.inst;
  }
}
