/*
 * Builds the inline group that DialogDevMonClosure33 installs. It holds six
 * Property_gen32BitMonProp packet counters, each configured by _$acceptCArgs with a counter name,
 * display text, the unit "Packets" and 0. All six are passed in order to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * From class GroupDD
 */
class Dialog_DevMon$34 extends GroupDD {
  
  /**
   * Enclosing DialogDevMonClosure33, taken from the constructor and fixed from then on.
   */
  private final DialogDevMonClosure33 parent;
  
  /**
   * Holds only the first counter, cGgsnIeUnknownRejPdps. The other five live only in the element
   * array, and the field is null until m$construct runs.
   */
  public Property_gen32BitMonProp gen32BitMonProp;
  
  Dialog_DevMon$34(DialogDevMonClosure33 parent_,ElementDD element) throws Exception {
    super(element);
    parent = parent_;
    
  }
  
  protected void m$construct() throws Exception {
    
    // Only the first element is labelled and kept in a field; all six use chart(0). The display
    // text is not derived from the counter name: cGgsnPdpWithoutTftExistsRejPdps, for example, is
    // shown as "TFT Already Exists".
    h$setElements(new ElementDD[] 
      {
      // From Property_gen32BitMonProp:cGgsnIeUnknownRejPdps
      gen32BitMonProp=new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().label("gen32BitMonProp").chart(0))._$acceptCArgs("cGgsnIeUnknownRejPdps",
        "Unknown IE","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnIeOutOfOrderRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnIeOutOfOrderRejPdps",
        "Out of Order IE","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnIeUnexpectedRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnIeUnexpectedRejPdps",
        "IE Unexpected","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnIeDuplicatedRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnIeDuplicatedRejPdps",
        "IE Duplicated","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnOptIeIncorrectRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnOptIeIncorrectRejPdps",
        "Optional IE Incorrect","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnPdpWithoutTftExistsRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnPdpWithoutTftExistsRejPdps",
        "TFT Already Exists","Packets",0)
        });
    
  }
  
  
  
};/* class Dialog_DevMon$34 */
