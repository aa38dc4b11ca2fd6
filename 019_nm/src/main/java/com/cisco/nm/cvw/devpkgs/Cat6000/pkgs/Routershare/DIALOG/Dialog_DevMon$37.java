/*
 * Builds the inline group that DialogDevMonClosure36 installs. It holds two Property_LongRWProp
 * elements, for cGgsnActiveGtpVersion0Pdps and cGgsnActiveGtpVersion1Pdps, which are passed in
 * order to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

/**
 * From class GroupDD
 */
class Dialog_DevMon$37 extends GroupDD {
  
  private final DialogDevMonClosure36 parent;
  
  /**
   * Holds only the first element, the version-0 one. The second lives only in the element array.
   */
  public Property_LongRWProp LongRWProp;
  
  Dialog_DevMon$37(DialogDevMonClosure36 parent_,ElementDD element) throws Exception {
    super(element);
    parent = parent_;
    
  }
  
  protected void m$construct() throws Exception {
    
    // Here _$acceptCArgs takes the name twice, then display text, then 0. This order differs from
    // Property_gen32BitMonProp, which takes name, text, unit and 0. Only the first element gets a
    // label; both use chart(0).
    h$setElements(new ElementDD[] 
      {
      // From Property_LongRWProp:cGgsnActiveGtpVersion0Pdps
      LongRWProp=new Property_LongRWProp(_thisElement,new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cGgsnActiveGtpVersion0Pdps",
        "cGgsnActiveGtpVersion0Pdps","Active GTP v0 PDP",0), 
        
          // From Property_LongRWProp:cGgsnActiveGtpVersion1Pdps
        new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnActiveGtpVersion1Pdps",
        "cGgsnActiveGtpVersion1Pdps","Active GTP v1 PDP",0)
        });
    
  }
  
  
  
};/* class Dialog_DevMon$37 */
