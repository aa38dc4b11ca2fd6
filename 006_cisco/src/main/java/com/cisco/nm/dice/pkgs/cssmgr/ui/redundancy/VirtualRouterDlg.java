/*
 * Dialog for adding a virtual router to an IP interface, with a VRID and a priority each bounded
 * to 1-255 and a preempt flag. The constructor waits for the circuits controller, builds the
 * fields, then either fixes the interface field to a given address or leaves it to be filled
 * through a "..." button that opens IPInterfaceSelectionDlg. validate requires an interface value.
 * save creates the VirtualRouter, adds it to the interface found in the controller or in the
 * supplied Vlan, records the results for the getters and notifies three GUI change keys.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class VirtualRouterDlg extends DialogBD{

    //members 
    
    Device device;
    
    SelectorFieldBD ipInterface;
    IntegerFieldBD vrid;
    BooleanFieldBD preempt;
    IntegerFieldBD priority;

    /**
     * VRID text of the router added by save; null until an add succeeds.
     */
    String newVrid;

    CircuitsController dm;

    MenuButtonBD ipInterfaceMenu;

    /**
     * Router added by the last successful save, returned by getVirtualRouter.
     */
    VirtualRouter vr;
    /**
     * Interface address returned by getIPInterfaceStr; preset by the constructor when an address
     * is given, otherwise set only by save.
     */
    String ipInterfaceAddr;

	/**
	 * When non-null, save looks the interface up in this Vlan instead of in the controller.
	 */
	Vlan circuit;


    public VirtualRouterDlg(Device deviceInfo, String ipInterface)
    {
        device=deviceInfo;
        dm = (CircuitsController) device.getModel(CircuitsController.class);
		try {
			// Any exception from the wait is dropped and the dialog is still built.
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}
		
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                                    new StdButtonBD(ButtonType.CANCEL),
                                    new StdButtonBD(ButtonType.HELP) };

        construct();

        // With no address the field cannot be typed into and is filled through the menu button;
        // with an address it is read-only and preset.
        if(ipInterface==null) {
            this.ipInterface._options.incl(FieldOption.UNEDITABLE);
            this.ipInterface._menuBtn = ipInterfaceMenu;
        } else {
            this.ipInterface._options.incl(FieldOption.READONLY);
            this.ipInterface.setVal(ipInterface);
            ipInterfaceAddr = ipInterface;
        }
        setSize(330, 200);

        // Index 2 is the HELP button in the array built above.
        _buttons[2].setHelpTag("adding_new_virtual_ID");

        _title= "Add Virtual Router";
    }

	public VirtualRouterDlg(Device deviceInfo, String ipInterface, Vlan circuit)
	{
		// Runs the full two-argument setup first, then records the Vlan that scopes the lookup in
		// save.
		this(deviceInfo, ipInterface);
		this.circuit = circuit;
	}

    void construct()
    {
        ipInterfaceMenu = new MenuButtonBD() {
                public void m$action()
                {
                    IPInterfaceSelectionDlg dlg = new IPInterfaceSelectionDlg(device);
                    dlg.open();
                    // Only action 0 copies the chosen address into the field; any other outcome
                    // leaves it unchanged.
                    if(dlg.getAction()== 0) {
                        ipInterface.setVal(dlg.ipIntAddress);
                    }
                }
            };
        ipInterfaceMenu.setLabel("...");

        ipInterface = new SelectorFieldBD();
        ipInterface.setAlias("IP Interface");

        vrid = new IntegerFieldBD();
        vrid.setAlias("VRID");
        vrid.setWidth("XXXX");
        // Entry is bounded to 1 through 255, and the units text shows that range.
        vrid._max = 255;
        vrid._min = 1;
        vrid.setUnits("1-255");

        preempt = new BooleanFieldBD();
        preempt.setAlias("Preempt");

        priority = new IntegerFieldBD();
        priority.setAlias("Priority");
        priority.setWidth("XXXX");
        priority._max = 255;
        priority._min = 1;
        priority.setUnits("1-255");

        GroupBD vrGroup = new GroupBD();
        vrGroup.setLabel("Virtual Router");
        vrGroup.add(ipInterface, GBCHelper.getGBC(0,0,1,0));
        vrGroup.add(vrid, GBCHelper.getGBC(0,1,1,0));
        vrGroup.add(preempt, GBCHelper.getGBC(2,1,1,0));
        vrGroup.add(priority, GBCHelper.getGBC(0,2,1,1));

        add(vrGroup);
    }

    public void validate() throws UIDException
    {
        // Only a null interface is rejected here; VRID and priority rely on their field bounds.
        if(ipInterface.getVal()==null) {
            throw new UIDException("Virtual Router Error",
                                   new DiceException("Specify a valid Interface Address."));
        }
    }

    public void save() throws UIDException
    {
        try {
			if(circuit == null) {
				IPInterface ipInt = dm.getIPInterface(ipInterface.getVal());
				VirtualRouter vr = new VirtualRouter(vrid.getVal());
				vr.setPreempt(preempt.getVal());
				vr.setPriority(priority.getVal());
				try {
					ipInt.addVirtualRouter(vr);
					// Set only after the add succeeds, so VRID 12 gives "12"; a failed add throws
					// and leaves newVrid, vr and ipInterfaceAddr unchanged.
					newVrid = vrid.getVal().intValue()+"";
				}
				catch(DiceException de) {
					throw new UIDException("Virtual Router Error", de);
				}
				ipInterfaceAddr = ipInterface.getVal();
				this.vr = vr;
			}
			else {
				IPInterface ipInt = circuit.getIPInterface(ipInterface.getVal());
				VirtualRouter vr = new VirtualRouter(vrid.getVal());
				vr.setPreempt(preempt.getVal());
				vr.setPriority(priority.getVal());
				try {
					ipInt.addVirtualRouter(vr);
					newVrid = vrid.getVal().intValue()+"";
				}
				catch(DiceException de) {
					throw new UIDException("Virtual Router Error", de);
				}
				ipInterfaceAddr = ipInterface.getVal();
				this.vr = vr;
			}
        }
        catch(DiceException de) {
            // Catches a DiceException raised outside the inner try, such as from the interface
            // lookup or the router setup, and wraps it with the same title.
            throw new UIDException("Virtual Router Error", de);
        }

        // Reached only after a successful add, since every failure path above throws first.
        dm.notifyChange(CircuitsController.B2B_GUI);
        dm.notifyChange(CircuitsController.CRITICAL_SERVICE_GUI);
        dm.notifyChange(CircuitsController.CRITICAL_REPORTER_GUI);
    }

    public String getVRID() { return newVrid; }    

    public VirtualRouter getVirtualRouter() { return vr; }

    public String getIPInterfaceStr() { return ipInterfaceAddr; }

}
