/*
 * Reads and writes a table's row-status column as a two-choice property, where label index 0
 * ("active") stands for raw value 1 and index 1 ("destroy") for raw value 6. Three shadow objects
 * walk the same column: $so0 serves m$read, $so1 writes the value 1 and $so2 writes 6. All three
 * are created in _$acceptCArgs, which must run before m$read or m$write uses them.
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
 * Property_cmiMrMobNetStatusProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.3.3.1
 * <PRE>
 * RA-MIB::cmiMrMobNetStatus
 * The status of this conceptual row.
 * type: RowStatus
 * status: current
 * </PRE>
 */
public class Property_cmiMrMobNetStatusProp
  extends ChoicePropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMobNetStatus is an ADP.
   */
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;

  /**
   * Unlike the read-only properties, this constructor does not set _isReadonly to true, and
   * m$write below sends changes back to the column.
   */
  public Property_cmiMrMobNetStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[]{
	    "active",
	    "destroy",
		};
  }

  public Property_cmiMrMobNetStatusProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.5"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.5"));
    $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.3.1.5"));
    _label = "cmiMrMobNetStatus";
    if (_alias == null) {
      _alias = "Create/delete row";
    }
    if (_label == null) {
      _label = "cmiMrMobNetStatusProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
		return this;
  }

  protected void m$read(int row) throws Exception {
    // Subtracting 1 turns the raw value into an offset: raw 1 gives 0 and sets index 0, and raw 6
    // gives 5 and sets index 1. Any other raw value, such as 2 or 3, matches no case and leaves
    // value as it was.
    switch ($so0.row(row).intVal() - 1) {
      case 0:	 // active(1)
        value = 0;
        break;
	    // notInService(2) 
	    // notReady(3)
      case 5: 	// destroy(6)
        value = 1;
      break;
    }
  }

  protected void m$write(int row) throws Exception {
    // Index 0 writes 1 through $so1 and index 1 writes 6 through $so2. Any other index writes
    // nothing.
    switch (value) {
      case 0:		// active(1)
        $so1.row(row).set(1);
      break;
      case 1:		// 	destroy(6)
        $so2.row(row).set(6);
      break;
    }
  }
}
