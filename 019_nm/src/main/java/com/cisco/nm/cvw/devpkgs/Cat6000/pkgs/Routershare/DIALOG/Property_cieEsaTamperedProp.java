package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This is a CVW generated Property Delegate UI.<p>
 *
 * This is a mirror/delegate of the element: cieEsaTampered on the managed device.<p>
 * <br><i>This class is generated. Your changes will be lost the next time this file is generated.</i>
 */

public class Property_cieEsaTamperedProp
	extends com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD
	implements GeneratedIf {

// String _alias;			from super class
// String _label;			from super class
// Object value;			from super class
// Descriptor _descriptor;	from super class

  private static final boolean isADP = false;	// adp design pattern

//vars for SnmpObject properties
  public transient ShadowObject $so0;

  /**
   * Builds a read-only two-choice property for one row of the ESA table.
   */
  public Property_cieEsaTamperedProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // Label position matches the device value minus one, so "True" is 0 and "False" is 1.
    _labels = new String[] {"True", "False", };
    _isReadonly =true;
    }

  /**
   * Binds the property to a walk of the column, so each row is read later by its instance index.
   */
  public Property_cieEsaTamperedProp _$acceptCArgs() throws Exception {


//vars for SnmpObject properties
    $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.52.1.2.1.1.4"));

      // Set every time, so the label is always this name.
      _label = "cieEsaTampered";

    // Keeps an alias already supplied and otherwise uses the display text.
    if ( _alias == null ) { _alias = "ESA Tampered With"; }
    if ( _label == null ) { _label = "cieEsaTamperedProp"; }
    if ( _alias == null ) {
      _alias = _label;
    }

    return this;
  }

 /**
  * Subtracts one to turn the device value into a label position: 1 shows "True" and 2 shows
  * "False". This code does not check that the result is inside the labels array.
  */
 protected void m$read( int instIndex ) throws Exception {

//read for SnmpObjects
  	int intVal = $so0.row(instIndex).intVal() -1; 
	value = intVal; 		  // set in ChoicePropertyDD

	}

}
