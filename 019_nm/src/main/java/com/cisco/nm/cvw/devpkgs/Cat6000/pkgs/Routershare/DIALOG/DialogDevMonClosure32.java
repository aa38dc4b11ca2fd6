/*
 * Builds a group of six packet counters, each a Property_gen32BitMonProp created against
 * _thisElement with chart(0). Each counter is configured through _$acceptCArgs with a counter
 * name, a display label, the unit "Packets" and 0. m$construct passes all six to h$setElements as
 * one array, in the order written.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * From class GroupDD
 */
class DialogDevMonClosure32 extends GroupDD {
  
  /**
   * Enclosing DialogDevMonClosure31, taken from the constructor and fixed from then on.
   */
  private final DialogDevMonClosure31 parent;
  
  /**
   * Holds only the first counter in the array; the other five are kept only in the array given to
   * h$setElements. It stays null until m$construct runs.
   */
  public Property_gen32BitMonProp gen32BitMonProp;
  
  DialogDevMonClosure32(DialogDevMonClosure31 parent_,ElementDD element) throws Exception {
    super(element);
    parent = parent_;
    
  }
  
  protected void m$construct() throws Exception {
    
    // Only the first element gets a label and a field. All six share chart(0), the "Packets" unit
    // and the trailing 0, and differ only in counter name and display text.
    h$setElements(new ElementDD[] 
      {
      // From Property_gen32BitMonProp:cGgsnVersionNotSupportedRejPdps
      gen32BitMonProp=new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().label("gen32BitMonProp").chart(0))._$acceptCArgs("cGgsnVersionNotSupportedRejPdps",
        "Unsupported Version","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnUnkownMessageRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnUnkownMessageRejPdps",
        "Unknown Message","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnMsgTooShortRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnMsgTooShortRejPdps",
        "Message Too Short","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnMandIeMissingRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnMandIeMissingRejPdps",
        "Mandatory IE Missing","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnMandIeIncorrectRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnMandIeIncorrectRejPdps",
        "Mandatory IE Incorrect","Packets",0), 
        
          // From Property_gen32BitMonProp:cGgsnOptIeInvalidRejPdps
        new Property_gen32BitMonProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnOptIeInvalidRejPdps",
        "Optional IE Invalid","Packets",0)
        });
    
  }
  
  
  
};/* class DialogDevMonClosure32 */
