/*
 * Builds a tabbed panel that shows one HTTP application-inspection policy map from a device, with
 * a toolbar above a tree table. init stores the device and policy name, waits until the device's
 * MPC model is CONSTRUCTED, and fetches the policy map before it builds the UI, because the tree
 * table model is fed from _policyMap. constructUI wraps a single group in a tab variant. That
 * group holds the menu group and a custom component that carries the tree table panel. Any
 * exception during setup is printed, and the pane is left without its tab.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.CustomComponentBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

public class HttpInspectSPPane extends GroupBD {
	Device _device;
	private VariantBD _mainTab;
	String _policyName;
	PolicyMap _policyMap;
	HttpInspectSPTTModel _httpInspectSPTTModel;
	HttpInspectSPTreeTable _httpInspectTreeTable;
	AbstractMPCModel _abstractMpcModel;

	/**
	 * The no-argument constructor leaves every field unset, so init must be called before the pane
	 * shows anything.
	 */
	HttpInspectSPPane() {
	}

	public HttpInspectSPPane(Device device, String policyName) {
		init(device, policyName);
	}

	void init(Device device, String policyName) {
		_device = device;
		_policyName = policyName;
		try {
			_abstractMpcModel = (AbstractMPCModel) _device
					.lookupModel(AbstractMPCModel.class);

			// Blocks until the model is constructed so that getPolicyMap sees loaded data; an
			// interrupt while waiting lands in the catch below.
			_abstractMpcModel.waitForState(ModelState.CONSTRUCTED);
			// The result may be null, and the table then has no rows, because
			// HttpInspectSPTTModel.constructRows returns an empty list for a null map.
			_policyMap = _abstractMpcModel.getPolicyMap(_policyName,
					FeatureType.L7_HTTP_Appl_Inspection);

			// constructUI must run before add, because it is what creates _mainTab.
			this.constructUI();
			add(_mainTab);

		} catch (Exception ex) {
			// Restores the interrupt status so that code further up the stack can still see that
			// the thread was interrupted.
			if (ex instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			ex.printStackTrace();
			// On failure _mainTab is never added, so this group stays empty.
			return;
		}
	}

	private void constructUI() {
		_mainTab = new VariantBD();
		_mainTab._type = VariantType.TAB;

		// The tab variant gets exactly one group, so it shows a single page.
		GroupBD[] grpBD = new GroupBD[1];
		grpBD[0] = constructHttpInspectSP();

		_mainTab._bshowImageonTab = true;
		_mainTab.setGroups(grpBD);
	}

	public GroupBD constructHttpInspectSP() {
		GroupBD grp = new GroupBD();
		// Falls back to a fixed title when no policy name was given.
		if (_policyName != null) {
			grp.setLabel(_policyName);
		} else {
			grp.setLabel("Http Inspection Policy");
		}
		grp.setImage(Descr.getInstance().getResource("images/policy.png"));
		// The menu's constraints take the remainder of its grid row, so the table added next is
		// laid out below it.
		grp.add(constructHttpInspectSPMenu());
		grp.add(constructHttpInspectSPTT());
		return grp;
	}

	public CustomComponentBD constructHttpInspectSPTT() {
		CustomComponentBD custom = new CustomComponentBD() {
			@Override
			public void adjustConstraints() {
				// Weights of 1.0 with BOTH fill let the table panel take all spare space in the
				// group.
				_layoutConstraints.setWeightx(1.0).setWeighty(1.0).setFill(
						FillType.BOTH);
			}
		};
		// Model and table are kept in fields and built from the _policyMap that init loaded.
		_httpInspectSPTTModel = new HttpInspectSPTTModel(_device, _policyMap);

		_httpInspectTreeTable = new HttpInspectSPTreeTable(
				_httpInspectSPTTModel);

		custom.setComponent(_httpInspectTreeTable.getTTJPanel());
		return custom;
	}

	public GroupBD constructHttpInspectSPMenu() {
		GroupBD grp = new GroupBD() {
			@Override
			public void adjustConstraints() {
				// Zero weights and no fill keep the toolbar at its preferred size.
				_layoutConstraints.setWeightx(0.0).setWeighty(0.0)
						.setGridwidthRemainder()
						.setFill(FillType.NONE);
			}
		};
		grp._layoutMode = Orientation.HORIZONTAL;
		MenuBD menu = new MenuBD();
		// Seven slots: six actions at indexes 0 to 5, then a separator at index 6.
		menu._items = new MenuItemBD[7];
		menu._items[0] = new ActionMenuItemBD() {
			@Override
			public void m$action() throws Exception {
			}
		};
		menu._items[0]._alias = "Add Before";
		menu._items[0]._alias = "Add Before";
		menu._items[0]._toolTip = "Add Before";
		// Icon paths are resolved through Descr's resource lookup, the same way the group image is
		// loaded.
		menu._items[0]._image = Descr.getInstance().getResource(
				"images/add_before.png");

		menu._items[1] = new ActionMenuItemBD() {
			@Override
			public void m$action() throws Exception {
			}
		};
		menu._items[1]._alias = "Add After";
		menu._items[1]._alias = "Add After";
		menu._items[1]._toolTip = "Add After";
		menu._items[1]._image = Descr.getInstance().getResource(
				"images/add_after.png");

		menu._items[2] = new ActionMenuItemBD() {
			@Override
			public void m$action() throws Exception {
			}
		};
		menu._items[2]._alias = "Edit";
		menu._items[2]._alias = "Edit";
		menu._items[2]._toolTip = "Edit";
		menu._items[2]._image = Descr.getInstance().getResource(
				"images/edit.png");

		menu._items[3] = new ActionMenuItemBD() {
			@Override
			public void m$action() throws Exception {
			}
		};
		menu._items[3]._alias = "Delete";
		menu._items[3]._alias = "Delete";
		menu._items[3]._toolTip = "Delete";
		menu._items[3]._image = Descr.getInstance().getResource(
				"images/delete.png");

		menu._items[4] = new ActionMenuItemBD() {
			@Override
			public void m$action() throws Exception {
			}
		};
		menu._items[4]._alias = "Move Up";
		menu._items[4]._alias = "Move Up";
		menu._items[4]._toolTip = "Move Up";
		menu._items[4]._image = Descr.getInstance().getResource(
				"images/move_up.png");

		menu._items[5] = new ActionMenuItemBD() {
			@Override
			public void m$action() throws Exception {
			}
		};
		menu._items[5]._alias = "Move Down";
		menu._items[5]._alias = "Move Down";
		menu._items[5]._toolTip = "Move Down";
		menu._items[5]._image = Descr.getInstance().getResource(
				"images/move_down.png");

		// The last slot reuses the shared SEPARATOR constant instead of a new item.
		menu._items[6] = MenuItemBD.SEPARATOR;

		grp.add(menu);
		return grp;
	}
}
