/*
 * Builds the inline group that DialogDevMonClosure40 installs: nine elements in all, passed in
 * order to h$setElements. The first seven are dedicated property classes, each kept in its own
 * public field, labelled with that field's name, using chart(0) and taking no _$acceptCArgs
 * arguments. The last two are Property_LongRWProp elements configured by name instead, and only
 * the first of that pair is kept in a field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgAccPtNumprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrClosedNumprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrOpenedNumprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgContainerNumprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgDownTimesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgPendingMsgNumprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgSentMsgNumprop;

/**
 * From class GroupDD
 */
class Dialog_DevMon$41 extends GroupDD {
  
  /**
   * Enclosing DialogDevMonClosure40, taken from the constructor and fixed from then on.
   */
  private final DialogDevMonClosure40 parent;
  
  /**
   * This field and the six below it each hold one dedicated element. All of them stay null until
   * m$construct assigns them inside the array initializer.
   */
  public Property_cgprsCgDownTimesprop cgprsCgDownTimesprop;
  
  public Property_cgprsCgAccPtNumprop cgprsCgAccPtNumprop;
  
  public Property_cgprsCgCdrOpenedNumprop cgprsCgCdrOpenedNumprop;
  
  public Property_cgprsCgCdrClosedNumprop cgprsCgCdrClosedNumprop;
  
  public Property_cgprsCgContainerNumprop cgprsCgContainerNumprop;
  
  public Property_cgprsCgPendingMsgNumprop cgprsCgPendingMsgNumprop;
  
  public Property_cgprsCgSentMsgNumprop cgprsCgSentMsgNumprop;
  
  /**
   * Holds only the cgprsCgTotalCdrOpened element. The cgprsCgTotalContainerCreated element that
   * follows it is reachable only through the element array.
   */
  public Property_LongRWProp LongRWProp;
  
  /**
   * The parent is kept separately from element, which goes to GroupDD; the superclass call must
   * come first.
   */
  Dialog_DevMon$41(DialogDevMonClosure40 parent_,ElementDD element) throws Exception {
    super(element);
    parent = parent_;
    
  }
  
  protected void m$construct() throws Exception {
    
    // The seven dedicated elements come first, then the two Property_LongRWProp ones, so the nine
    // sit in the array in exactly that order. For the Property_LongRWProp pair, _$acceptCArgs
    // takes the name twice, then display text, then 0; for example, cgprsCgTotalCdrOpened is shown
    // as "Total CDRs opened". Only the first of that pair gets a label, but every element here
    // uses chart(0). Adding an element means both placing it in this array and, if it needs direct
    // access, assigning a field inside the initializer, as the others do.
    h$setElements(new ElementDD[] 
      {
      // From Property_cgprsCgDownTimesprop
      cgprsCgDownTimesprop=new Property_cgprsCgDownTimesprop(_thisElement,new ElmtConstrArg().label("cgprsCgDownTimesprop").chart(0))._$acceptCArgs(), 
      
        // From Property_cgprsCgAccPtNumprop
        cgprsCgAccPtNumprop=new Property_cgprsCgAccPtNumprop(_thisElement,new ElmtConstrArg().label("cgprsCgAccPtNumprop").chart(0))._$acceptCArgs(), 
        
          // From Property_cgprsCgCdrOpenedNumprop
        cgprsCgCdrOpenedNumprop=new Property_cgprsCgCdrOpenedNumprop(_thisElement,new ElmtConstrArg().label("cgprsCgCdrOpenedNumprop").chart(0))._$acceptCArgs(), 
        
          // From Property_cgprsCgCdrClosedNumprop
        cgprsCgCdrClosedNumprop=new Property_cgprsCgCdrClosedNumprop(_thisElement,new ElmtConstrArg().label("cgprsCgCdrClosedNumprop").chart(0))._$acceptCArgs(), 
        
          // From Property_cgprsCgContainerNumprop
        cgprsCgContainerNumprop=new Property_cgprsCgContainerNumprop(_thisElement,new ElmtConstrArg().label("cgprsCgContainerNumprop").chart(0))._$acceptCArgs(), 
        
          // From Property_cgprsCgPendingMsgNumprop
        cgprsCgPendingMsgNumprop=new Property_cgprsCgPendingMsgNumprop(_thisElement,new ElmtConstrArg().label("cgprsCgPendingMsgNumprop").chart(0))._$acceptCArgs(), 
        
          // From Property_cgprsCgSentMsgNumprop
        cgprsCgSentMsgNumprop=new Property_cgprsCgSentMsgNumprop(_thisElement,new ElmtConstrArg().label("cgprsCgSentMsgNumprop").chart(0))._$acceptCArgs(), 
        
          // From Property_LongRWProp:cgprsCgTotalCdrOpened
        LongRWProp=new Property_LongRWProp(_thisElement,new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cgprsCgTotalCdrOpened",
        "cgprsCgTotalCdrOpened","Total CDRs opened",0), 
        
          // From Property_LongRWProp:cgprsCgTotalContainerCreated
        new Property_LongRWProp(_thisElement,new ElmtConstrArg().chart(0))._$acceptCArgs("cgprsCgTotalContainerCreated",
        "cgprsCgTotalContainerCreated","Total containers created",0)});
    
  }
  
  
  
};/* class Dialog_DevMon$41 */
