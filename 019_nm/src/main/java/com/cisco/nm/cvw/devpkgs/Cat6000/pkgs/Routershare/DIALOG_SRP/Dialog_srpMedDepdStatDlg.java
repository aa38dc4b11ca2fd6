/*
 * Builds a dialog showing the SRP unwrap-to-wrap state transition counter for one interface, ring
 * side and interval number. It follows the same create/constructor pattern: the create methods
 * pass the new dialog through Device.getEffDialogDD, and the constructor only stores the three
 * ints. m$construct switches the context to SNMP v2c, builds a title from the side letter and
 * interval, and registers a single category keyed "configure:". That category holds one
 * Property_srpRingIntWrapCounterprop element that receives IfIndex, Ifside and Intnum. Neither the
 * constructor nor m$construct sets _isMonitor here.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpRingIntWrapCounterprop;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_srpMedDepdStatDlg extends DialogDD implements GeneratedIf {

    public int      IfIndex;
    public int      Ifside;
    /**
     * Interval number, shown as-is in the title and passed as the third argument to the counter
     * element.
     */
    public int      Intnum;

    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext dc, int IfIndex, 
		int Ifside, int Intnum) throws Exception {
	return Device.getEffDialogDD(new Dialog_srpMedDepdStatDlg(dc, IfIndex, Ifside, Intnum));
    }

    public static DialogDD create(int IfIndex, int Ifside,
                        int Intnum) throws Exception {
	// Variant with a null device context; otherwise identical to the four-argument create.
	return Device.getEffDialogDD(new Dialog_srpMedDepdStatDlg(null, IfIndex, Ifside, Intnum));
    }

    public Dialog_srpMedDepdStatDlg(DeviceContext dc, int IfIndex,
			int Ifside, int Intnum)
				throws Exception { 
	super(dc);
	this.IfIndex  = IfIndex;
	this.Ifside   = Ifside;
	this.Intnum   = Intnum;
    }

    protected DialogDD m$construct() throws Exception {
	_descriptor = Descriptor._Object;
	_dialog = this;
	_dc = dc().setSnmpVersionV2c();
	// Example: Ifside 2 and Intnum 5 give "<ip> : Media Dependent Statistics for Side:B
	// Interval:5".
	_title = dc().ipAddress() + " : Media Dependent Statistics for " +
			"Side:" + getSide(Ifside) + " Interval:" + Intnum;

			
	// Only one category, so the array has a single entry.
	h$setCategories( new CategoryDD[] {

				new CategoryDD(_dialog, "",
					"SRP Unwrap to Wrap - State Transition Statistics",
					"configure:SRP_Unwrap_Wrap_State_Trans_Med_Dep_Int_Stat") {
					protected void m$construct() throws Exception {
						h$setInlineGroup(new GroupDD(_category) {
							public Property_srpRingIntWrapCounterprop srpRingIntWrapCounterprop;
							protected void m$construct() throws Exception {
							// One element, which receives all three stored ints in the order
							// IfIndex, Ifside, Intnum.
							h$setElements(new ElementDD[] {
								srpRingIntWrapCounterprop = new Property_srpRingIntWrapCounterprop(_thisElement,
						  			new ElmtConstrArg().label("srpRingIntWrapCounterprop"))
								   ._$acceptCArgs(IfIndex, Ifside, Intnum) });
                            }
                        });
  									}
  								}
		});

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
