/*
 * Builds the inline group that DialogDevMonClosure38 installs. It holds two property elements,
 * each kept in its own public field and labelled with that field's name. Both use chart(0) and a
 * no-argument _$acceptCArgs, and they are passed in order to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpPathFailureOccurrencesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpTotalDroppedPacketsprop;

/**
 * From class GroupDD
 */
class Dialog_DevMon$39 extends GroupDD {
  
  /**
   * Enclosing DialogDevMonClosure38, taken from the constructor and fixed from then on.
   */
  private final DialogDevMonClosure38 parent;
  
  /**
   * This field and the next stay null until m$construct assigns them inside the array initializer.
   */
  public Property_cGtpPathFailureOccurrencesprop cGtpPathFailureOccurrencesprop;
  
  public Property_cGtpTotalDroppedPacketsprop cGtpTotalDroppedPacketsprop;
  
  Dialog_DevMon$39(DialogDevMonClosure38 parent_,ElementDD element) throws Exception {
    super(element);
    parent = parent_;
    
  }
  
  protected void m$construct() throws Exception {
    
    // Array order sets the order handed to h$setElements: cGtpPathFailureOccurrencesprop first,
    // then cGtpTotalDroppedPacketsprop.
    h$setElements(new ElementDD[] 
      {
      // From Property_cGtpPathFailureOccurrencesprop
      cGtpPathFailureOccurrencesprop=new Property_cGtpPathFailureOccurrencesprop(_thisElement,new ElmtConstrArg().label("cGtpPathFailureOccurrencesprop").chart(0))._$acceptCArgs(), 
      
        // From Property_cGtpTotalDroppedPacketsprop
        cGtpTotalDroppedPacketsprop=new Property_cGtpTotalDroppedPacketsprop(_thisElement,new ElmtConstrArg().label("cGtpTotalDroppedPacketsprop").chart(0))._$acceptCArgs()});
    
  }
  
  
  
};/* class Dialog_DevMon$39 */
