package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class VRFLinkPanel extends GroupBD implements VLANSelListener {

	Device _device;

	VRFGraphNode _firstModule;

	ServiceModuleNode _secondModule;

	VLANSelectionPanel _vlanSelPanel;

	GroupBD _modulePanel;

	VRFConfigPanel _firstModulePanel; // module1

	ModuleConfigPanel _secondModulePanel; // Module2

	public static final int ADD = 1;

	public static final int EDIT = 2;

	private int _panelType;

	private boolean _ignoreOperType; // If true, the ADD, EDIT, etc
										// distinction is ignored.
										// _firstPanelAction and
										// _secondPanelAction are
										// used instead.

	private int _firstPanelAction, _secondPanelAction;

	/**
	 * With this constructor _ignoreOperType stays false, so panelType alone picks the action for
	 * both module panels.
	 */
	public VRFLinkPanel(Device device, VRFGraphNode firstModule,
			ServiceModuleNode secondModule, int panelType) {
		_device = device;
		_firstModule = firstModule;
		_secondModule = secondModule;
		_panelType = panelType;
		constructUI();
	}

	public VRFLinkPanel(Device device, VRFGraphNode firstModule,
			ServiceModuleNode secondModule, int panelType,
			boolean ignoreOperType, int firstPanelAction, int secondPanelAction) {
		_device = device;
		_firstModule = firstModule;
		_secondModule = secondModule;
		_panelType = panelType;
		_ignoreOperType = ignoreOperType;
		_firstPanelAction = firstPanelAction;
		_secondPanelAction = secondPanelAction;
		constructUI();
	}

	public void constructUI() {

		// 1. Add the vlan selection panel
		if (_panelType == ADD)
			_vlanSelPanel = new VLANSelectionPanel(true, _device);
		else
			_vlanSelPanel = new VLANSelectionPanel(false, _device);

		_vlanSelPanel.setVlanSelListener(this);

		// 2. Create the panels for the modules involved
		_firstModulePanel = _firstModule.getConfigPanel(); // Module
															// 1
															// panel
		_firstModulePanel.setLabel(_firstModule.getName());

		_secondModulePanel = _secondModule
				.getConfigPanel(); // Module2 panel

		// Hack for fw>> displays only context name, but not blade name.
		if (_secondModule instanceof FwContextNode) { //shortname =
			// contextname on blade
			_secondModulePanel
					.setLabel(((FwContextNode) _secondModule).getShortName());
		} else {
			_secondModulePanel.setLabel(_secondModule.getName());
		}

		// 3. Construct a panel with the modules
		_modulePanel = new GroupBD();
		_modulePanel._layoutMode = Orientation.HORIZONTAL;
		_modulePanel.add(_firstModulePanel);
		_modulePanel.add(_secondModulePanel);

		// 4. Layout the VLAN panel and modules panel
		_layoutMode = Orientation.VERTICAL;

		// Actions must be set before the sub-panels' constructUI calls below, which build each
		// panel for its action. A panel type other than ADD or EDIT leaves both actions unset
		// here.
		if (!_ignoreOperType) {
			if (_panelType == ADD) {
				_firstModulePanel.setAction(ADD);
				_secondModulePanel.setAction(ADD);
			} else if (_panelType == EDIT) {
				_firstModulePanel.setAction(EDIT);
				_secondModulePanel.setAction(EDIT);
			}
		} else {
			_firstModulePanel.setAction(_firstPanelAction);
			_secondModulePanel.setAction(_secondPanelAction);
		}

		// 5. Construct the panels corresponding to VRFs and modules
		_firstModulePanel.constructUI();
		_secondModulePanel.constructUI();

		// 6. Add vlan, module panels
		add(_vlanSelPanel);
		add(_modulePanel);

		Object errArgs[] = new Object[2];
		errArgs[0] = _firstModule.getName();
		errArgs[1] = _secondModule.getName();

		// This runs after both sub-panels are built because it asks each panel whether a VLAN is
		// configured on it.
		int commVlans[] = getAlreadyExistingVlans();

		// Both null and an empty array mean there is no VLAN to block.
		if (commVlans != null && commVlans.length != 0)
			_vlanSelPanel.preventSelection(commVlans, MessageFormat.format(
					"This VLAN is already configured between {0} and {1} modules.\nPlease select another VLAN.", //$NON-NLS-1$
					errArgs));

	}

	public void populateUI(int commVLAN) {

		_vlanSelPanel.setSelectedVLAN(Integer.toString(commVLAN));
		_firstModulePanel.populateUI(commVLAN);
		_secondModulePanel.populateUI(commVLAN);
	}

	public int getVLAN() {
		int vlan = 0;
		String vlanID = _vlanSelPanel.getSelectedVLAN();
		// A null or empty selection returns 0. Non-numeric text makes new Integer throw
		// NumberFormatException.
		if (vlanID == null || vlanID.length() == 0) {
			if (Descr.debugTopo) {
				Log
						.println("Error- Empty VLAN is retuened"); //$NON-NLS-1$
			}
		} else
			vlan = new Integer(vlanID).intValue();

		return vlan;
	}

	/**
	 * Saves the VLAN, VRF, Modules information
	 */
	public void save() throws Exception {

		if (Descr.debugTopo) {
			Log
					.println("Calling save method ---->"); //$NON-NLS-1$
		}

		// A non-numeric ID passes this check, but new Integer then throws
		// NumberFormatException further down.
		String vlanID = _vlanSelPanel.getSelectedVLAN();

		if (vlanID == null || vlanID.length() == 0) {

			throw new DiceException(
					"Please specify a VLAN."); //$NON-NLS-1$
		}

		// Check for subnet validation of two modules addresses
		checkSubnetValidity();

		int vlan = 0;

		if (vlanID == null) {
			if (Descr.debugTopo)
				Log
						.println("VLAN is not enntered by user"); //$NON-NLS-1$
		} else {
			// Both panels are validated before either one saves, so a validation failure on the
			// second panel leaves the first unsaved too.
			vlan = new Integer(vlanID).intValue();

			// 2. Validate the configuration information
			_firstModulePanel.validateConfig(vlan);
			_secondModulePanel.validateConfig(vlan);

			// The VLAN is recorded as newly created before the module saves. If a save throws, it
			// stays recorded.
			_vlanSelPanel.addNewCreatedVLAN(Integer.toString(vlan), true);

			// 3. Save the configuration
			_firstModulePanel.save(vlan);
			_secondModulePanel.save(vlan);
		}

	} // endOf save()

	private void checkSubnetValidity() throws DiceException {

		// Only a second module with IP settings gets the overlap check. Otherwise no subnets are
		// compared.
		if (_secondModulePanel.hasIPConfig()) {

			// check for overlapping addresses in case of fw. Need to do it
			// before doing transaction.
			String ipAddr1 = _firstModulePanel.getIPAddress();
			String mask1 = _firstModulePanel.getMask();

			String ipAddr2 = _secondModulePanel.getIPAddress();
			String mask2 = _secondModulePanel.getMask();

			if (Descr.debugTopo) {
				Log
						.println("Module 1  addres is" + ipAddr1); //$NON-NLS-1$
				Log
						.println("Module 1  mask is" + mask1); //$NON-NLS-1$
				Log
						.println("Module 2 addres is" + ipAddr2); //$NON-NLS-1$
				Log
						.println("Module 2  mask is" + mask2); //$NON-NLS-1$
			}

			ValidationUtils.checkSubnetValidity(ipAddr1, mask1, ipAddr2, mask2);

		}
	}

	/*
	 * Implements the method of interface VLANSelListener
	 */
	public void vlanSelected(int[] vlans, String panelId) {
		// A null array clears both panels. Otherwise only the first VLAN is used, and setVlan runs
		// before populateUI on each panel.
		if (vlans == null) {
			// No VLAN selected. Make the panels clear off.
			_firstModulePanel.clear();
			_secondModulePanel.clear();
		} else {

			_firstModulePanel.setVlan(vlans[0]);
			_secondModulePanel.setVlan(vlans[0]);
			_firstModulePanel.populateUI(vlans[0]);
			_secondModulePanel.populateUI(vlans[0]);
		}
	}

	/*
	 * Checks whether the VLAN is valid for the second module
	 */
	public void preventVLAN(int[] vlans, String panelId) throws DiceException {
		// A null array skips the check, so no VLAN is rejected.
		if (vlans == null)
			return;

		// We assume only one VLAN in the array
		int vlan = vlans[0];

		// The result is not used, so the call can only reject the VLAN by throwing.
		_secondModule.getModule().isVLANValidVLAN(vlan);

	}

	/**
	 * Returns true if the MSFC has an SVI for the given VLAN
	 */
	private boolean isPortVlanPresentOnMSFC(int vlanID) {
		Services services = (Services) _device.lookupModel(Services.class);
		Blade[] bladesMSFC = services.getSvcBlades(ServiceType.MSFC);

		// A null or empty blade list is treated the same as no SVI being found.
		if (bladesMSFC == null || bladesMSFC.length == 0) {
			if (Descr.debug)
				Log
						.println("No MSFC modules is found"); //$NON-NLS-1$
			return false;
		}

		// Only the first MSFC is checked

		C6KMSFC msfc = (C6KMSFC) bladesMSFC[0];

		// The cast above assumes every MSFC blade is a C6KMSFC.
		if (msfc != null) {
			SVI svi = msfc.getSVI(vlanID);
			if (svi != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns vlans common to two modules that are configured on both panels
	 * 
	 * @return vlans configured between the two modules, or null if the
	 *         modules have no common vlans
	 */
	public int[] getAlreadyExistingVlans() {
		int commVlans[] = VLANConnInfo.getCommonVLANs(_firstModule._vrf,
				_secondModule.getModule());

		if (commVlans == null || commVlans.length == 0)
			return null;

		IntSet set = new IntSet();

		for (int count = 0; count < commVlans.length; count++) {

			// check if the VLAN is configured between the two modules
			if (_firstModulePanel.isConfigured(commVlans[count])
					&& _secondModulePanel.isConfigured(commVlans[count])) {
				set.add(commVlans[count]);
			}
		}
		// This can be an empty array rather than null when common VLANs exist but none is
		// configured on both panels.
		return (set.toArray());
	}

}
