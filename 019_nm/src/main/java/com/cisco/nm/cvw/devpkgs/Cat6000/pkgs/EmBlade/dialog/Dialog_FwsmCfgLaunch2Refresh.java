/*
 * Builds the "CiscoView Progress" dialog for one slot. Both create overloads construct it, with or
 * without a device context, and return what Device.getEffDialogDD yields for it. m$construct sets
 * the title and one Dialog_FwsmCfgLaunch2Refresh_Category, which passes slotNo on to
 * Group_FwsmCfgLaunch2. The OK buttons of the CLI delivery dialogs open this dialog when iswiz is
 * false and stepno is 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

//---------------------------------------------------------------------------
// represents "CiscoView Progress" Dialog in the Device Dialog tree
//---------------------------------------------------------------------------

public class Dialog_FwsmCfgLaunch2Refresh extends com.cisco.nm.cvw.cddbase.dlg.DialogDD
	implements com.cisco.nm.cvw.cddbase.GeneratedIf
	{
	private static final boolean isADP = false;
        /**
         * Slot identifier that the category reads when it builds its named group.
         */
        public String slotNo;		

	//-----------------------------------------------------------------------
	// create instance
	//-----------------------------------------------------------------------
	public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(DeviceContext dc, String slotNo)
	throws Exception
		{
		// Callers get the result of Device.getEffDialogDD for the new instance, not the instance
		// itself.
		return (com.cisco.nm.cvw.cddbase.dlg.DialogDD)
                                            com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(
                                                new Dialog_FwsmCfgLaunch2Refresh(dc, slotNo)
                                                );
		}
		
	//-----------------------------------------------------------------------
	// create instance without a device context
	//-----------------------------------------------------------------------
	public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create( String slotNo)
	throws Exception
		{
		// Overload without a context; it passes null, which the constructor forwards to DialogDD.
		return (com.cisco.nm.cvw.cddbase.dlg.DialogDD)
                                            com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(
                                                new Dialog_FwsmCfgLaunch2Refresh( null, slotNo)
                                                );
		}

		
	public Dialog_FwsmCfgLaunch2Refresh( DeviceContext dc, String slotNo)
	throws Exception
		{
		// Sets up DialogDD with the context first, then stores slotNo for the category.
		super( dc );
		this.slotNo = slotNo;
		}
	
	//----------------------------------------------------------------------
	// initialize object
	//----------------------------------------------------------------------
	protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$construct()
	throws Exception
		{
	_descriptor =
		Descriptor._Object;
	
	_dialog = this;
	_title = "CiscoView Progress";

	// One category with an empty name, the label "Progress..." and the key "Help".
	h$setCategories(new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[] {
		new Dialog_FwsmCfgLaunch2Refresh_Category(       this, _dialog,
					 "",
					 "Progress...",
					 "Help"
					 ),
    	});

		return this;
		}

	}
