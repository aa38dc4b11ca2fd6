/*
 * Group of three per-node home agent values, all keyed by the dialog's string index, which is
 * reached through outer.outer. The accepted-request and denied-request counts are charted
 * properties that receive the index through _$acceptCArgs. The overall service time is a long
 * property bound to a single OID instance through Dsg.get(...).inst(index), rather than to a table
 * column through Dsg.walk.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haServiceRequestsAcceptedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haServiceRequestsDeniedprop;

class Dialog_haServiceMon$2
  extends GroupDD
{
  public Property_haServiceRequestsAcceptedprop haServiceRequestsAcceptedprop;
  public Property_haServiceRequestsDeniedprop haServiceRequestsDeniedprop;
  public LongImplPropertyDD haOverallServiceTime;
  private final Dialog_haServiceMon$1 outer;
  
  Dialog_haServiceMon$2(Dialog_haServiceMon$1 enclosing, ElementDD parent)
    throws Exception
  {
    super(parent);
    outer = enclosing;
  }
  
  protected void m$construct()
    throws Exception
  {
    // All three elements read the same index. If it is null or does not match an existing node,
    // each receives that same value.
    h$setElements(new ElementDD[] {
      haServiceRequestsAcceptedprop = new Property_haServiceRequestsAcceptedprop(_thisElement, new ElmtConstrArg().label("haServiceRequestsAcceptedprop").chart(0))
        ._$acceptCArgs(outer.outer.index), 
      haServiceRequestsDeniedprop = new Property_haServiceRequestsDeniedprop(_thisElement, new ElmtConstrArg().label("haServiceRequestsDeniedprop").chart(0))
        ._$acceptCArgs(outer.outer.index), 
      haOverallServiceTime = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("haOverallServiceTime"), Dsg.get(".1.3.6.1.2.1.44.1.6.3.2.1.4").inst(outer.outer.index)) });
  }
}
