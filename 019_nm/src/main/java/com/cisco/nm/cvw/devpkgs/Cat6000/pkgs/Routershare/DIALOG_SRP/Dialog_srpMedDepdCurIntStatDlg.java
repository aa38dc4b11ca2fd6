/*
 * Builds a monitor dialog that shows the current-interval SRP media-dependent counters for one
 * interface and one ring side. Both create methods construct the dialog with the interface index
 * and side, pass it to Device.getEffDialogDD, and return that result. The constructor only stores
 * the two ints. m$construct then switches the device context to SNMP v2c, builds the title and
 * registers four categories: receive and transmit, each split into low and high priority. Each
 * category's inline group holds four Property_srpStatDualArgUnitNos elements, one per counter
 * name, and all of them get the same IfIndex and Ifside.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatDualArgUnitNos;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_srpMedDepdCurIntStatDlg extends DialogDD implements GeneratedIf {

    /**
     * Interface index given to all sixteen counter elements; the anonymous groups read this field
     * when their m$construct runs, so the constructor must have set it first.
     */
    public int      IfIndex;
    /**
     * Passed unchanged to every counter element and turned into the side letter of the title by
     * getSide.
     */
    public int      Ifside;

    private static final boolean isADP = false;

    /**
     * Returns whatever Device.getEffDialogDD yields for the new dialog, not necessarily the raw
     * instance.
     */
    public static DialogDD create(DeviceContext dc, int IfIndex,
		 int Ifside) throws Exception {
	return Device.getEffDialogDD(new Dialog_srpMedDepdCurIntStatDlg(dc, IfIndex, Ifside));
    }

    /**
     * Same as the three-argument create but with a null device context.
     */
    public static DialogDD create(int IfIndex, int Ifside) throws Exception {
	return Device.getEffDialogDD(new Dialog_srpMedDepdCurIntStatDlg(null, IfIndex, Ifside));
    }

    /**
     * Stores the arguments and flags the dialog as a monitor; no categories or elements exist
     * until m$construct runs.
     */
    public Dialog_srpMedDepdCurIntStatDlg(DeviceContext dc, int IfIndex,
			 int Ifside) throws Exception { 
	super(dc);
	this.IfIndex  = IfIndex;
	this.Ifside   = Ifside;
	_isMonitor    = true;
    }

    protected DialogDD m$construct() throws Exception {
	_descriptor = Descriptor._Object;
	_dialog = this;
	_isMonitor = true;
	// The SNMP v2c context is assigned to _dc before the title line reads the IP address from
	// dc().
	_dc = dc().setSnmpVersionV2c();
	// Example: Ifside 1 makes the title end in "Side:A", while Ifside 2 or 0 makes it end in
	// "Side:B".
	_title = dc().ipAddress() + 
			" : Media Dependent Statistics - Current Interval for Side:" + getSide(Ifside);
			
	// Categories appear in this order: Rx low, Rx high, Tx low, Tx high; each passes an empty
	// string and its own "monitor:" key.
	h$setCategories( new CategoryDD[] {

				new CategoryDD(_dialog, "",
					"Rx Physical Layer - Low Priority Traffic Statistics",
					"monitor:SRP_Rx_Phy_Low_Priority_Med_Dep_Cur_Stat") {
					protected void m$construct() throws Exception {
						h$setInlineGroup(new GroupDD(_category) {
							// Holds only the first element of the array; the other three counters
							// are created without a field reference.
							public Property_srpStatDualArgUnitNos srpStatDualArgUnitNos;
							protected void m$construct() throws Exception {
								// Each element pairs a counter name with its display label and
								// uses chart(0); only the first one gets a label argument in its
								// ElmtConstrArg.
								h$setElements(new ElementDD[] {
			srpStatDualArgUnitNos = new Property_srpStatDualArgUnitNos(_thisElement,
					  new ElmtConstrArg().label("srpStatDualArgUnitNos").chart(0))
				   ._$acceptCArgs("srpRingCurUcastLowPriPktsIn", "Unicast Low Priority Packets", IfIndex, Ifside) ,

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurUcastLowPriOctetsIn", "Unicast Low Priority Octets", IfIndex, Ifside),

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurMcastLowPriPktsIn", "Multicast Low Priority Packets", IfIndex, Ifside) ,

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurMcastLowPriOctetsIn", "Multicast Low Priority Octets", IfIndex, Ifside)});
                            }
                        });
  									}
  								},
	new CategoryDD(_dialog, "", "Rx Physical Layer - High Priority Traffic Statistics", "monitor:SRP_Rx_Phy_High_Priority_Med_Dep_Cur_Stat") {
		// Same layout as the receive low-priority category, using the High counter names ending in
		// In.
		protected void m$construct() throws Exception {
			h$setInlineGroup(new GroupDD(_category) {
				public Property_srpStatDualArgUnitNos srpStatDualArgUnitNos;
				// The group field again keeps only the first of the four elements.
				protected void m$construct() throws Exception {
					h$setElements(new ElementDD[] {
			srpStatDualArgUnitNos = new Property_srpStatDualArgUnitNos(_thisElement,
				new ElmtConstrArg().label("srpStatDualArgUnitNos").chart(0))
				   ._$acceptCArgs("srpRingCurUcastHighPriPktsIn", "Unicast High Priority Packets", IfIndex, Ifside) ,

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurUcastHighPriOctetsIn", "Unicast High Priority Octets", IfIndex, Ifside),

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurMcastHighPriPktsIn", "Multicast High Priority Packets", IfIndex, Ifside) ,

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurMcastHighPriOctetsIn", "Multicast High Priority Octets", IfIndex, Ifside) });
								}
							});
  									}
  								},
	new CategoryDD(_dialog, "", "Tx Physical Layer - Low Priority Traffic Statistics", "monitor:SRP_Tx_Phy_Low_Priority_Med_Dep_Cur_Stat") {
		// Transmit counterpart of the first category: the counter names end in Out instead of In.
		protected void m$construct() throws Exception {
			h$setInlineGroup(new GroupDD(_category) {
				public Property_srpStatDualArgUnitNos srpStatDualArgUnitNos;
				protected void m$construct() throws Exception {
					h$setElements(new ElementDD[] {

			srpStatDualArgUnitNos = new Property_srpStatDualArgUnitNos(_thisElement,
				new ElmtConstrArg().label("srpStatDualArgUnitNos").chart(0))
				   ._$acceptCArgs("srpRingCurUcastLowPriPktsOut", "Unicast Low Priority Packets", IfIndex, Ifside) ,

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurUcastLowPriOctetsOut", "Unicast Low Priority Octets", IfIndex, Ifside),

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurMcastLowPriPktsOut", "Multicast Low Priority Packets", IfIndex, Ifside) ,

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurMcastLowPriOctetsOut", "Multicast Low Priority Octets", IfIndex, Ifside) });
								}
							});
  									}
  								},

	new CategoryDD(_dialog, "", "Tx Physical Layer - High Priority Traffic Statistics", "monitor:SRP_Tx_Phy_High_Priority_Med_Dep_Cur_Stat") {
		// Last category: transmit high-priority counters, with names ending in HighPriPktsOut and
		// HighPriOctetsOut.
		protected void m$construct() throws Exception {
			h$setInlineGroup(new GroupDD(_category) {
				public Property_srpStatDualArgUnitNos srpStatDualArgUnitNos;
				protected void m$construct() throws Exception {
					h$setElements(new ElementDD[] {
			srpStatDualArgUnitNos = new Property_srpStatDualArgUnitNos(_thisElement,
				  new ElmtConstrArg().label("srpStatDualArgUnitNos").chart(0))
				   ._$acceptCArgs("srpRingCurUcastHighPriPktsOut", "Unicast High Priority Packets", IfIndex, Ifside) ,

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurUcastHighPriOctetsOut", "Unicast High Priority Octets", IfIndex, Ifside),

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurMcastHighPriPktsOut", "Multicast High Priority Packets", IfIndex, Ifside) ,

			new Property_srpStatDualArgUnitNos(_thisElement, new ElmtConstrArg().chart(0))
				   ._$acceptCArgs("srpRingCurMcastHighPriOctetsOut", "Multicast High Priority Octets", IfIndex, Ifside) });
								}
							});
  									}
  								}
		});

	// Returns this dialog itself as the constructed DialogDD.
	return this;
    }

    // Side 1 is ring side A, any other value side B.
    String getSide(int Ifside)
    {
        String side;

        if (Ifside == 1){
            side = "A";
        } else {
            side = "B";
        }

        return side;
    }
}
