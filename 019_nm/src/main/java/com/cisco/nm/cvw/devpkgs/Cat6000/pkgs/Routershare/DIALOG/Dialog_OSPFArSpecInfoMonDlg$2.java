/*
 * Inline monitoring group that lists four OSPF area charts: one counter and three gauges. Each is
 * given an OSPF object name, a display label and the area index, which it reads from the dialog
 * through parent.owner.sIdxAreaId. Only the first two elements are also kept in the public fields.
 * The last two exist only in the element array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_CounterWithNosProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GaugeWithNosProp;

class Dialog_OSPFArSpecInfoMonDlg$2 extends GroupDD
{
  public Property_CounterWithNosProp CounterWithNosProp;
  public Property_GaugeWithNosProp GaugeWithNosProp;
  private final Dialog_OSPFArSpecInfoMonDlg$1 parent;
  Dialog_OSPFArSpecInfoMonDlg$2(Dialog_OSPFArSpecInfoMonDlg$1 parent,ElementDD element) throws Exception
  {
    super(element);
    this.parent=parent;
  }
  protected void m$construct() throws Exception
  {
    // Every element gets the same area index, so all four charts read values for the one area this
    // dialog was opened for.
    h$setElements(new ElementDD[] {
      CounterWithNosProp = new Property_CounterWithNosProp(_thisElement,new ElmtConstrArg().label("CounterWithNosProp").chart(0))._$acceptCArgs
                          ("ospfSpfRuns", "Intra-area route Table Update", parent.owner.sIdxAreaId),
      GaugeWithNosProp = new Property_GaugeWithNosProp(_thisElement,new ElmtConstrArg().label("GaugeWithNosProp").chart(0))._$acceptCArgs
                          ("ospfAreaBdrRtrCount", "Total ABR Reachable", parent.owner.sIdxAreaId),
      new Property_GaugeWithNosProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs
                          ("ospfASBdrRtrCount", "Total ASBR Reachable", parent.owner.sIdxAreaId),
      new Property_GaugeWithNosProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs
                          ("ospfAreaLSACount", "Area LSA Guage", parent.owner.sIdxAreaId)
    });
  }
}
