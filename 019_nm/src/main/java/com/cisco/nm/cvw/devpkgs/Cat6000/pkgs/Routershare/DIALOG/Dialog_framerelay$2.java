/*
 * Group of two charted properties, Error and Traffic. Each receives the index1 and index2 of
 * Dialog_framerelay, reached through outer.outer, through _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_framerelay$2
  extends GroupDD
{
  public Property_Error Error;
  public Property_Traffic Traffic;
  private final Dialog_framerelay$1 outer;
  
  Dialog_framerelay$2(Dialog_framerelay$1 enclosing, ElementDD parent)
    throws Exception
  {
    super(parent);
    outer = enclosing;
  }
  
  protected void m$construct()
    throws Exception
  {
    // Both properties receive the same two indices in the same order: first index1, then index2.
    // When opened from the circuit picker, these are the interface index and the DLCI.
    h$setElements(new ElementDD[] {
      Error = new Property_Error(_thisElement, new ElmtConstrArg().label("Error").chart(0))
        ._$acceptCArgs(outer.outer.index1, outer.outer.index2), 
      Traffic = new Property_Traffic(_thisElement, new ElmtConstrArg().label("Traffic").chart(0))
        ._$acceptCArgs(outer.outer.index1, outer.outer.index2) });
  }
}
