/*
 * Builds the inline group that DialogDevMonClosure42 installs. It holds four property elements,
 * each kept in its own public field, labelled with that field's name, using chart(0) and
 * configured by a no-argument _$acceptCArgs. All four are passed in order to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosBestEffortMeanThroughputprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosCurrentUsedBandwidthprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosNormalMeanThroughputprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosPremiumMeanThroughputprop;

/**
 * From class GroupDD
 */
class Dialog_DevMon$43 extends GroupDD {
  
  /**
   * Enclosing DialogDevMonClosure42, taken from the constructor and fixed from then on.
   */
  private final DialogDevMonClosure42 parent;
  
  /**
   * This field and the three below stay null until m$construct assigns them inside the array
   * initializer, so reading them before construction gives null.
   */
  public Property_cggsnQosCurrentUsedBandwidthprop cggsnQosCurrentUsedBandwidthprop;
  
  public Property_cggsnQosPremiumMeanThroughputprop cggsnQosPremiumMeanThroughputprop;
  
  public Property_cggsnQosNormalMeanThroughputprop cggsnQosNormalMeanThroughputprop;
  
  public Property_cggsnQosBestEffortMeanThroughputprop cggsnQosBestEffortMeanThroughputprop;
  
  Dialog_DevMon$43(DialogDevMonClosure42 parent_,ElementDD element) throws Exception {
    super(element);
    parent = parent_;
    
  }
  
  protected void m$construct() throws Exception {
    
    // Array order sets the order handed to h$setElements. cggsnQosCurrentUsedBandwidthprop comes
    // first, followed by the premium, normal and best-effort mean-throughput elements. Every
    // element here is labelled, unlike the counter groups where only the first is.
    h$setElements(new ElementDD[] 
      {
      // From Property_cggsnQosCurrentUsedBandwidthprop
      cggsnQosCurrentUsedBandwidthprop=new Property_cggsnQosCurrentUsedBandwidthprop(_thisElement,new ElmtConstrArg().label("cggsnQosCurrentUsedBandwidthprop").chart(0))._$acceptCArgs(), 
      
        // From Property_cggsnQosPremiumMeanThroughputprop
        cggsnQosPremiumMeanThroughputprop=new Property_cggsnQosPremiumMeanThroughputprop(_thisElement,new ElmtConstrArg().label("cggsnQosPremiumMeanThroughputprop").chart(0))._$acceptCArgs(), 
        
          // From Property_cggsnQosNormalMeanThroughputprop
        cggsnQosNormalMeanThroughputprop=new Property_cggsnQosNormalMeanThroughputprop(_thisElement,new ElmtConstrArg().label("cggsnQosNormalMeanThroughputprop").chart(0))._$acceptCArgs(), 
        
          // From Property_cggsnQosBestEffortMeanThroughputprop
        cggsnQosBestEffortMeanThroughputprop=new Property_cggsnQosBestEffortMeanThroughputprop(_thisElement,new ElmtConstrArg().label("cggsnQosBestEffortMeanThroughputprop").chart(0))._$acceptCArgs()});
    
  }
  
  
  
};/* class Dialog_DevMon$43 */
