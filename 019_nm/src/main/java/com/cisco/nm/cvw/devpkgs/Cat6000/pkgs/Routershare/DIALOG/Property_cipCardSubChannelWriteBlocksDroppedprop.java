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
 * This is a mirror/delegate of the element: cipCardSubChannelWriteBlocksDropped on the managed device.<p>
 * <br><i>This class is generated. Your changes will be lost the next time this file is generated.</i>
 */

public class Property_cipCardSubChannelWriteBlocksDroppedprop
	extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD
	implements GeneratedIf {

// String _alias;			from super class
// String _label;			from super class
// Object value;			from super class
// Descriptor _descriptor;	from super class

  private static final boolean isADP = false;	// adp design pattern
//vars for indices
  public int slot,
  	 portNo,
  	 index;

//vars for SnmpObject properties
  public transient ShadowObject $so0;

  /**
   * Builds a read-only counter for one subchannel, shown as a change between reads rather than a
   * running total.
   */
  public Property_cipCardSubChannelWriteBlocksDroppedprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // Delta monitoring shows how much the counter rose since the last read.
    _isDeltaMonitoring = true;
    _units = "Nos";
    _isReadonly =true;
    }

  /**
   * The three arguments are added to the column in the order slot, portNo, index. Changing that
   * order reads a different instance.
   */
  public Property_cipCardSubChannelWriteBlocksDroppedprop _$acceptCArgs(int slot, int portNo, int index) throws Exception {

    this.slot = slot;
    this.portNo = portNo;
    this.index = index;

//vars for SnmpObject properties
	$so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.20.1.3.1.7")
                             .inst(slot).inst(portNo).inst(index));


      _label = "cipCardSubChannelWriteBlocksDropped";

    if ( _alias == null ) { _alias = "Blocks Dropped"; }
    // Sets a 0 to 10 scale. The alert copies the max and the warning copies the alert, so the
    // order matters and both end up at 10.
    _min=0;
    _max = 10;
    _alert=_max;
    _warning=_alert;
    _hasClassifier=true;

    // Never taken, because the label was set just above.
    if ( _label == null ) { _label = "cipCardSubChannelWriteBlocksDroppedprop"; }
    if ( _alias == null ) {
      _alias = _label;
    }

    return this;
  }

 /**
  * Reads the single bound instance, so no row index is needed.
  */
 protected void m$read() throws Exception {

//read for SnmpObjects
  	int intVal =  $so0.scalar().intVal();
	value = intVal;		  // set in IntegerPropertyDD
	}
}
