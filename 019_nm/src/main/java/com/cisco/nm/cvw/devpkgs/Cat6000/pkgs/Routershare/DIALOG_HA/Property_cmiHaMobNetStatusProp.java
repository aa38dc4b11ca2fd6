/*
 * Shows an editable two-choice field, "active" or "destroy", for one table row, and writes the
 * choice back. _$acceptCArgs binds three shadow objects to the same table path. m$read reads
 * through $so0, and m$write sets through $so1 for the active choice or through $so2 for destroy.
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
* Mapping for cmiHaMobNetStatus attribute
*/

public class Property_cmiHaMobNetStatusProp extends ChoicePropertyDD implements GeneratedIf
{

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;
  
  private final static boolean isADP = false;
  public Property_cmiHaMobNetStatusProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent,ca);
    _descriptor = Descriptor._Object;
    _labels = new String[]{
      "active",
      "destroy"
    };
  }

  public Property_cmiHaMobNetStatusProp _$acceptCArgs() throws Exception {

      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.5"));
      $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.5"));
      $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.3.2.1.5"));
   
    _label = "cmiHaMobNetStatus";
    if (_alias == null) _alias = "Create/delete row";
    if (_label == null) _label = "cmiHaMobNetStatusProp";
    if (_alias == null) _alias = _label ;
   
    return this;
  }

    
   protected void m$read(int parentRow) throws Exception {
	    
	   // The device value minus one picks the case, so 1 maps to choice 0 and 6 maps to choice 1;
	   // any other value matches no case and leaves value as it was.
	   switch( $so0.row(parentRow).intVal() -1) {    
	   case 0: value = 0; //active
	   break;
	   case 5: value = 1; //Destroy
	   break;
	    
	   }

   } 

    protected void m$write(int parentRow) throws Exception {
   		// Choice 0 writes 1 and choice 1 writes 6, the reverse of the mapping in m$read; any other
   		// choice writes nothing.
   		switch (value) {
   			case 0: $so1.row(parentRow).set(1); // active
   			break;
   			case 1: $so2.row(parentRow).set(6); // destroy
	    	break;
	    }
	 }

 }
