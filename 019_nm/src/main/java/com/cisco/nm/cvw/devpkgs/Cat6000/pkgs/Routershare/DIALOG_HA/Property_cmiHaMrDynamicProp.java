/*
 * Shows an editable two-choice field, "true" or "false", for one table row, and writes it back.
 * _$acceptCArgs binds $so0 for reading and $so1 for writing to the same table path. m$read and
 * m$write shift by one between the device value and the zero-based choice index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
* Mapping for cmiHaMrDynamic attribute
*/

public class Property_cmiHaMrDynamicProp extends ChoicePropertyDD implements GeneratedIf
{

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int indices[];

  
  private final static boolean isADP = false;
  public Property_cmiHaMrDynamicProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent,ca);
    _descriptor = Descriptor._Object;
    // The position in this array is the choice index: 0 is "true" and 1 is "false".
    _labels = new String[]{
      "true",
      "false"
    };
  }

  public Property_cmiHaMrDynamicProp _$acceptCArgs() throws Exception {

    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.3"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.1.1.3"));
    indices = null;
    _label = "cmiHaMrDynamic";
    if (_alias == null) _alias = "MR Dynamic Registration";
    if (_label == null) _label = "cmiHaMrDynamicProp";
    if (_alias == null) _alias = _label ;
   
    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
        
		// device values start at 1, choice indices at 0
		int tmp= $so0.row(parentRow).intVal();
	  // Example: device value 2 gives choice 1 ("false").
	  value = (Integer)(tmp-1);
      
	  
   
 }
 
   protected void m$write(int parentRow) throws Exception {
     // Example: choice 0 ("true") writes 1; value must hold an Integer, or the cast throws
     // ClassCastException.
     $so1.row(parentRow).set(((Integer)value).intValue() + 1);
   }
 }
