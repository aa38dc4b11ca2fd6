package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSLVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl.SSLPage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl.ServiceEditDlg;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

/**
 * Topology node for the SSL service module in one slot of a device. Its icon, menu, name and VLAN
 * data all come from the C6KSSL blade found in the Services model.
 */
public class SSLNode extends ServiceModuleNode {

	/** module */
	C6KSSL _sslModule;

	// Class objects for model lookup, loaded by name on first use
	static Class servicesClass;
	
	static Class vlanModelClass;
	/**
	 * Creates a new instance of SSLNode
	 * 
	 * @param slotNumber
	 *            an <code>int</code> value
	 * @param device
	 *            a <code>Device</code> value
	 */
	public SSLNode(int slotNumber, Device device) {
		_slotNumber = slotNumber;
		_device = device;

		// The Services class object is resolved by name once and cached in the static field, and
		// later nodes reuse it. If the class is missing, loadClass throws NoClassDefFoundError.
		Services services = (Services) _device.lookupModel((servicesClass != null) ? servicesClass :
			(servicesClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")));
		// The cast throws ClassCastException if the blade returned for this slot is not a C6KSSL.
		_sslModule = (C6KSSL) services.getSvcBlade(slotNumber,
				ServiceType.SSL);

		// Only a module that is up gets a pop-up menu. A down module shows the down icon and has
		// no menu at all.
		if (_sslModule.isUp()) {
			setImage(GraphUtil
					.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/ssl32x21.gif"));
			setMenu();
		} else {
			setImage(GraphUtil
					.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/ssl32x21down.gif"));
		}

		setToolTip("SSL Service Module");
		setLabel(getName());

	}

	/**
	 * Overrides the getModule method from the parent.
	 * 
	 * @return a <code>Blade</code> value
	 */
	public Blade getModule() {
		return _sslModule;
	}

	/** Sets the menu for the SSL node */
	private void setMenu() {

	    MenuBD menu = new MenuBD();
	    // The menu has two entries: index 0 assigns VLANs and index 1 launches the device manager.
	    ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
	    ActionMenuItemBD vlanMenu = new ActionMenuItemBD() {
	        public void m$action() {
	            // The VlanModel class is resolved on the first click and then cached, the same way
	            // as servicesClass.
	            VlanModel vm =(VlanModel) _device.lookupModel(vlanModelClass != null ?
	                    vlanModelClass :
	                    (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")));
	            ServiceEditDlg assVlanDlg = new ServiceEditDlg(_sslModule,
	                                                          vm, 
	                                                          "Assign VLANs", false);
	            assVlanDlg.open();
	        }
	    };
	    vlanMenu.setAlias("Assign VLANs...");
	    vlanMenu.setLabel("Assign VLANs...");

	    // The VLAN item stays in the menu but is disabled when the module is unsupported. The isUp
	    // test repeats the guard used in the constructor.
	    if (!_sslModule.isSupported() || !_sslModule.isUp())
	        vlanMenu.setEnabled(false);

	    ActionMenuItemBD launchSSL = new ActionMenuItemBD() {
	        public void m$action() {
	            if (Descr.debugTopo) {
	                Log.println("Invoking SSL MANAGER");
	            }
	            // Launch failures are shown in an error dialog and are not propagated out of the
	            // menu action.
	            try {
	                Util.launchDeviceManager(_sslModule);
	            } catch (DiceException ex) {
	                UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                                                 null, "Launch SSL Device Manager Error",
	                                                 ex.getMessage());
	            }
	        }
	    };

	    launchSSL.setAlias("Launch CVDM-SSLSM...");
	    launchSSL.setLabel("Launch CVDM-SSLSM...");
	    menuItems[0]=vlanMenu;
	    menuItems[1]=launchSSL;
	    menu._items=menuItems;
	    setPopUpMenu(menu);
	}



	/**
	 * <code>getType</code> method returns the node type.
	 * 
	 * @return a <code>String</code> value
	 */
	public String getType() {
		return "SSL";
	}

	/**
	 * <code>getName</code> method returns fully qualified name of the
	 * node.
	 * 
	 * @return a <code>String</code> value
	 */
	public String getName() {
		return _sslModule.getBladeName();

	}

	public DialogBD getDetailsDlg() {

		DialogBD detailsDlg = new SSLDetailDlg(_slotNumber, _device);

		return detailsDlg;

	}

	/**
	 * Overrides the getDetails method from the parent.
	 * 
	 * @return a <code>GroupBD</code> value
	 */
	public GroupBD getDetails() {

		SSLPage sslScreen = new SSLPage(_device);
		GroupBD details = null;
		// Any exception while building the VLAN table is only logged, so this method then returns
		// null.
		try {
			details = sslScreen.constructVlanTable(_slotNumber,
					new StringBuffer().append("VLANs on ").append(getName())
							.toString());
		} catch (Exception ex) {
			Log.println(ex.getMessage());
		}

		return details;
	}

	/**
	 * returns an int[] of VLANs.
	 * 
	 * @return an <code>int[]</code> value
	 */
	public int[] getVLANs() {
		return _sslModule.getAssignedVlans();
	}

	/**
	 * isAhead overrides the isAhead() in ServiceModuleNode.
	 * 
	 * @param secondNode
	 *            a <code>ServiceModuleNode</code> value
	 * @return a <code>boolean</code> value
	 */
	public boolean isAhead(ServiceModuleNode secondNode) {

		// An SSL node never reports being ahead of another node, whatever that node is.
		return false;
	}

	/**
	 * getVLANDetails overrides parent to get VLAN details.
	 * 
	 * @param commVLANs
	 *            an <code>int[]</code> value
	 * @return a <code>ColumnGroupBD</code> value
	 */
	public ColumnGroupBD getVLANDetails(int[] commVLANs) {

		ColumnGroupBD sslGroup = new ColumnGroupBD();
		sslGroup.setAlias(getName());

		StringColumnBD networkCol = new StringColumnBD();
		networkCol.setLabel("IP Address/Mask");
		sslGroup.add(networkCol);

		StringColumnBD adminVlan = new StringColumnBD();
		adminVlan.setLabel("Admin VLAN");
		sslGroup.add(adminVlan);

		// A null VLAN list yields the group with both columns but no rows.
		if (commVLANs == null) {
			return sslGroup;
		}
		// There is one row per requested VLAN, in input order, so rows line up with commVLANs. A
		// VLAN with no SSL configuration still gets blank cells, which keeps the rows aligned.
		for (int count = 0; count < commVLANs.length; count++) {
			SSLVlan sslVlan = _sslModule.getSSLVlan(commVLANs[count]);
			if (sslVlan != null) {
				StringBuffer network = new StringBuffer();
				network.append(sslVlan.getIPAddress());
				network.append("/");
				network.append(sslVlan.getintIPMask());
				String ipAddr = sslVlan.getIPAddress();
				int mask = sslVlan.getintIPMask();
				// A missing address or a zero mask shows an empty cell. Otherwise the cell shows
				// the address, a slash, then the integer mask.
				if (ipAddr == null || mask == 0)
					networkCol.appVal("");
				else
					networkCol.appVal(network.toString());

				// check if it's admin vlan
				if (sslVlan.isAdmin())
					adminVlan.appVal("yes");
				else
					adminVlan.appVal("no");

			} else {
				networkCol.appVal(" ");
				adminVlan.appVal(" ");
			}
		}

		return sslGroup;
	}

	/**
	 * Overrides the getConfigPanel method from the parent.
	 * 
	 * @return a <code>ModuleConfigPanel</code> value
	 */
	public ModuleConfigPanel getConfigPanel() {
		SSLIfPanel ssl = new SSLIfPanel(_sslModule);
		return ssl;
	}

	/**
	 * Overrides the getHorizDetailsPanel method from the parent.
	 * 
	 * @return a <code>ModuleConfigPanel</code> value
	 */
	public ModuleConfigPanel getHorizDetailsPanel() {
		// This subclass sets the vertical weight to zero, so the panel takes no extra vertical
		// space in the horizontal details layout.
		SSLIfPanel ssl = new SSLIfPanel(_sslModule) {
			public void adjustConstraints() {
				_layoutConstraints = _layoutConstraints.setWeighty(0.0);
				
			}
		};
		// Arrangement and label are set before constructUI builds the fields. The fields are then
		// made read-only, so this panel only displays values.
		ssl.setArrangement(2);
		ssl.setLabel(getName());
		ssl.constructUI();
		ssl.makeFieldsRO();

		return ssl;
	}
	
	/**
	 * Resolves a class by name. A missing class is rethrown as NoClassDefFoundError with the
	 * ClassNotFoundException as its cause, so callers handle no checked exception.
	 */
	static Class loadClass(String className)
	{
	  try
	  {
	    return Class.forName(className);
	  }
	  catch (ClassNotFoundException e)
	  {
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	  }
	}
	 

}
