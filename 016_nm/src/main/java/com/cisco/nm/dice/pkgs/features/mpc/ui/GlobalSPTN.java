/*
 * Builds the Global Policies tree node and creates its children as soon as the node is
 * constructed. Under SPGrouping.Type grouping the node gets no children. Otherwise it reads the
 * device's interface and zone models and collects the numbers of all VLAN interfaces into a set.
 * It then adds a ZoneTN per zone, striking that zone's interfaces from the set as it goes. The
 * numbers that remain become InterfaceTN children, so a VLAN interface appears directly under this
 * node only when no zone lists it.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractZoneModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.InterfaceType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.IntSet;

public class GlobalSPTN extends TreeNodeBD {

	public GlobalSPTN(Device device, SplitPaneBD splitPane, SPGrouping grping) {
		_device = device;
		_splitPane = splitPane;
		_grping = grping;
		setAlias("Global Policies");
		setLabel("Global Policies");
		populateTreeNode();
	}

	// Adds a node per zone, then a node per VLAN interface not in any zone
	private void populateTreeNode() {
		if (_grping == SPGrouping.Type) {
		}
		else {
			AbstractInterfaceModel aim = (AbstractInterfaceModel)
					_device.getModel(abstractInterfaceModelClass == null ? abstractInterfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel") : abstractInterfaceModelClass);
			AbstractZoneModel azm  = (AbstractZoneModel)
					_device.getModel(abstractZoneModelClass == null ? abstractZoneModelClass = loadClass("com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractZoneModel") : abstractZoneModelClass);
			// The set is filled before the zone loop because removeZoneInts only subtracts from
			// it.
			IntSet allInts = getAllIntNames(aim);
			Zone[] zoneArr = azm.getAllZones();
			
			if (zoneArr != null) {
				TreeNodeBD node;
				for (int i = 0; i < zoneArr.length; i++) {
					node = new ZoneTN(_device, zoneArr[i], _splitPane, _grping, aim);
					addChild(node);
					removeZoneInts(allInts, zoneArr[i], aim);
				}
			}
			// Children end up with all zone nodes first, then the remaining interfaces in the
			// order toArray returns them.
			int[] nonZoneInts = allInts.toArray();
			if (nonZoneInts != null) {
				Interface intf;
				for (int i = 0; i < nonZoneInts.length; i++) {
					// The interface map is keyed by the number as a decimal string, so interface 5
					// is looked up as "5".
					intf = aim._ifMap.get(String.valueOf(nonZoneInts[i]));
					TreeNodeBD node = new InterfaceTN(_device, intf, _splitPane);
					addChild(node);
				}
			}
		}
	}

	/**
	 * Collects the _ifNumber of each VLAN-typed interface; a null array from the model gives an
	 * empty set.
	 */
	private IntSet getAllIntNames(AbstractInterfaceModel aim) {
		IntSet allInts = new IntSet();
		Interface[] intArr = aim.getTypedInterfaces(InterfaceType.VLAN);
		for (int i = 0; intArr != null && i < intArr.length; i++) {
			allInts.add(
					intArr[i]._ifNumber );
		}
		return allInts;
	}

	private void removeZoneInts(IntSet allInts, Zone zn, AbstractInterfaceModel aim) {
		// Zone members are found by zone name; a null array leaves the set unchanged.
		Interface[] intArr = aim.getAllInterfacesInZone(zn._name);
		for (int i = 0; intArr != null && i < intArr.length; i++) {
			allInts.remove(intArr[i]._ifNumber);
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	private Device _device;
	private SPGrouping _grping;
	private SplitPaneBD _splitPane;
	static Class abstractInterfaceModelClass;
	static Class abstractZoneModelClass;
}
