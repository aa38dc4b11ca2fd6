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
 * This is a mirror/delegate of the element: cieEngineID on the managed device.<p>
 * <br><i>This class is generated. Your changes will be lost the next time this file is generated.</i>
 */

public class Property_cieEngineIDProp
	extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
	implements GeneratedIf {

// String _alias;			from super class
// String _label;			from super class
// Object value;			from super class
// Descriptor _descriptor;	from super class

  private static final boolean isADP = false;	// adp design pattern

//vars for SnmpObject properties
  public transient ShadowObject $so0;

  /**
   * Builds a read-only string property that shows the engine index of a table row as hex text.
   */
  public Property_cieEngineIDProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // The property is only displayed; it is never written back to the device.
    _isReadonly =true;
    }

  /**
   * Binds the property to a walk of the whole column, so each row is read later by its instance
   * index.
   */
  public Property_cieEngineIDProp _$acceptCArgs() throws Exception {


//vars for SnmpObject properties
    $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.2"));

      // Set every time, so the label is always this name.
      _label = "cieEngineID";
    // Keeps an alias already supplied and otherwise uses the display text.
    if ( _alias == null ) { _alias = "Engine ID"; }
    if ( _label == null ) { _label = "cieEngineIDProp"; }
    if ( _alias == null ) {
      _alias = _label;
    }

    return this;
  }

 /**
  * Builds the text from the row's instance index, not from its value. Example: first index 26
  * gives "1a", and -1 gives "ffffffff". An empty index array throws here.
  */
 protected void m$read( int instIndex ) throws Exception {

//read for SnmpObjects
	int[] intVals = $so0.row(instIndex).intIndex();
	// only the first index component is shown, in hex
  	value = Integer.toHexString(intVals[0]);		  // set in StringPropertyDD
	}

}
