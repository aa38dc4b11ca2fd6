/*
 * Shows a posture token string as a read-only choice among five labels, read per row from its own
 * table column. That column differs from the one behind the read-only posture token property. The
 * constructor fixes labels and read-only. _$acceptCArgs creates $so0 and sets label and alias, and
 * must precede m$read. m$read shifts the column value down by one to pick a label.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostQueryPostureTokenStrROProp
extends        ChoicePropertyDD
implements     GeneratedIf
{

  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  

  public Property_cnnEouHostQueryPostureTokenStrROProp(ElementDD elmtDD, ElmtConstrArg elmtCArgs)
    {
      super(elmtDD, elmtCArgs);

      _descriptor = Descriptor._Object;
      // Index equals column value minus one, as in the other posture token readers.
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

  public Property_cnnEouHostQueryPostureTokenStrROProp _$acceptCArgs()
    throws Exception
    {
      //
      // ChoicePropertyDD
      //

      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.14"));
      _label = "cnnEouHostQueryPostureTokenStr" ;
      if (_label == null)  _label = "cnnEouHostQueryPostureTokenStrROProp" ;
      if (_alias == null)  _alias = _label ;
      
      return this;
    }

  /**
   * Same shift by one: column value 2 gives index 1, "Healthy", and 3 gives index 2, "Checkup".
   */
  protected void m$read(int row) 
    throws Exception
  
  {
    // 1-based MIB value to 0-based label index
    value = $so0.row(row).intVal()-1;
	   
  }

}
