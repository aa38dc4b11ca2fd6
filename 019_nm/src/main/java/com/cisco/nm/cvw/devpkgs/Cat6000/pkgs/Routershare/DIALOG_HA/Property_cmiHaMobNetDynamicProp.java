/*
 * Shows a read-only two-choice field, "true" or "false", for one table row. _$acceptCArgs binds
 * the shadow object and sets the label and alias. m$read then turns the row's integer value into a
 * zero-based choice index.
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
* Mapping for cmiHaMobNetDynamic attribute
*/

public class Property_cmiHaMobNetDynamicProp extends ChoicePropertyDD implements GeneratedIf
{

  public transient ShadowObject $so0;
  public int indices[];

  
  private final static boolean isADP = false;
  public Property_cmiHaMobNetDynamicProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent,ca);
    _descriptor = Descriptor._Object;
    // The position in this array is the choice index: 0 is "true" and 1 is "false".
    _labels = new String[]{
      "true",
      "false"
    };
    _isReadonly = true;;
  }

  public Property_cmiHaMobNetDynamicProp _$acceptCArgs() throws Exception {

      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.4"));
    indices = null;
    _label = "cmiHaMobNetDynamic";
    if (_alias == null) _alias = "Dynamic Registration status";
    if (_label == null) _label = "cmiHaMobNetDynamicProp";
    if (_alias == null) _alias = _label ;
   
    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
        
		// device values start at 1, choice indices at 0
		int tmp= $so0.row(parentRow).intVal();
	  // Example: device value 1 gives index 0 ("true") and 2 gives 1 ("false"); any other device
	  // value gives an index outside the two labels.
	  value = (Integer)(tmp-1);
      
	  
   
 }
}
