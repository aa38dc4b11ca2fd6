/*
 * Builds a group of five property elements and installs them in order with h$setElements when
 * m$construct runs. Each element is kept in its own public field and labelled with that field's
 * name, so other code can reach any of them directly.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 * From class GroupDD
 */
class DialogDevMonClosure4 extends GroupDD {
  
  /**
   * Enclosing DialogDevMonClosure3, taken from the constructor and fixed from then on.
   */
  private final DialogDevMonClosure3 parent;
  
  /**
   * This and the four fields below stay null until m$construct assigns them inside the array
   * initializer.
   */
  public Property_memoryprop memoryprop;
  
  public Property_bufferprop bufferprop;
  
  public Property_busyPerprop busyPerprop;
  
  public Property_avgBusy1prop avgBusy1prop;
  
  public Property_avgBusy5prop avgBusy5prop;
  
  DialogDevMonClosure4(DialogDevMonClosure3 parent_,ElementDD element) throws Exception {
    super(element);
    parent = parent_;
    
  }
  
  protected void m$construct() throws Exception {
    
    // memoryprop alone uses chart(1); the other four use chart(0). The first two call
    // _$acceptCArgs with no arguments, and the last three pass 0.
    h$setElements(new ElementDD[] 
      {
      // From Property_memoryprop
      memoryprop=new Property_memoryprop(_thisElement,new ElmtConstrArg().label("memoryprop").chart(1))._$acceptCArgs(), 
      
        // From Property_bufferprop
        bufferprop=new Property_bufferprop(_thisElement,new ElmtConstrArg().label("bufferprop").chart(0))._$acceptCArgs(), 
        
          // From Property_busyPerprop
        busyPerprop=new Property_busyPerprop(_thisElement,new ElmtConstrArg().label("busyPerprop").chart(0))._$acceptCArgs(0), 
        
          // From Property_avgBusy1prop
        avgBusy1prop=new Property_avgBusy1prop(_thisElement,new ElmtConstrArg().label("avgBusy1prop").chart(0))._$acceptCArgs(0), 
        
          // From Property_avgBusy5prop
        avgBusy5prop=new Property_avgBusy5prop(_thisElement,new ElmtConstrArg().label("avgBusy5prop").chart(0))._$acceptCArgs(0)});
    
  }
  
  
  
};/* class DialogDevMonClosure4 */
