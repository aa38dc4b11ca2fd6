/*
 * Shows a posture token as a read-only choice among five labels, read per row from a table column.
 * The constructor fixes the labels and marks the property read-only. _$acceptCArgs must run first
 * to create $so0 and set label and alias. m$read subtracts one from the column value to get the
 * label index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostQueryPostureTokenROProp
extends        ChoicePropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  

  public Property_cnnEouHostQueryPostureTokenROProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      _descriptor = Descriptor._Object;
      // Label position is column value minus one, so reordering these entries changes what every
      // row shows.
      _labels = new String[] 
        {
        "Unknown",
        "Healthy",
        "Checkup",
        "Quarantine",
        "Infected"
      }                                                                                                  ;
      _isReadonly = true;
    }

  public Property_cnnEouHostQueryPostureTokenROProp _$acceptCArgs()
    throws Exception
    {
      //
      // ChoicePropertyDD
      //

      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.7"));
      _label = "cnnEouHostQueryPostureToken" ;
      if (_label == null)  _label = "cnnEouHostQueryPostureTokenROProp" ;
      if (_alias == null)  _alias = _label ;
      
      return this;
    }

  /**
   * Example: column value 1 gives index 0, "Unknown"; 4 gives index 3, "Quarantine"; 5 gives index
   * 4, "Infected".
   */
  protected void m$read(int row) 
    throws Exception
  
  {
    // 1-based MIB value to 0-based label index
    value = $so0.row(row).intVal()-1;
	   
  }

}
