/*
 * Shows an editable two-choice field, "hopcount" or "bandwidth", for one table row, and writes it
 * back. _$acceptCArgs binds $so0 for reading and $so1 for writing to one table path and sets the
 * label and alias. m$read subtracts one from the device value, and m$write adds one back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiHaMrMultiPathMetricTypeProp extends ChoicePropertyDD implements GeneratedIf
{

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  
  private final static boolean isADP = false;
  public Property_cmiHaMrMultiPathMetricTypeProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent,ca);
    _descriptor = Descriptor._Object;
    // The position in this array is the choice index: 0 is "hopcount" and 1 is "bandwidth".
    _labels = new String[]{
      "hopcount",
      "bandwidth"
    };
  }

  public Property_cmiHaMrMultiPathMetricTypeProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.6"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.6"));
    _label = "cmiHaMrMultiPathMetricType";
    if (_alias == null) _alias = "Multiple path metric type";
    if (_label == null) _label = "cmiHaMrMultiPathMetricTypeProp";
    if (_alias == null) _alias = _label ;
    
    return this;
  }

   protected void m$read(int parentRow) throws Exception {
        
	  // device values start at 1, choice indices at 0
	  value = $so0.row(parentRow).intVal() - 1;
     
	  
   }
 
   protected void m$write(int parentRow) throws Exception {
      // Example: choice 1 ("bandwidth") writes 2, and a device value of 2 reads back as choice 1;
      // value must hold an Integer for the cast.
      $so1.row(parentRow).set(((Integer)value).intValue() + 1);
   }
}
