/*
 * Puts a device's service blades into an order and splits that order into zones. The constructor
 * does all the work at once. arrangeModulesInSequence inserts the blades type by type through
 * computeOrder, which places a blade before the first listed blade it is judged ahead of, using
 * shared VLANs and firewall security levels. arrangeModulesInZones then walks that list: it opens
 * a zone at a blade and absorbs the blades that follow while doesSatisfyMergeCriteria holds. The
 * template checks look only at the first blade of each service type in _serviceModel.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.Device;

import java.util.Vector;

/**
 * This class handles the checking of other modules presence for the purpose
 *
 * of the sorting of the modules and setting their zone association.
 */

public class ModuleSorter {

	Services 		_serviceModel;
	/**
	 * Filled as a side effect of arrangeModulesInZones, so it is set by the time the constructor
	 * returns.
	 */
	private Vector          _orderedList;
	Blade[] 		_serviceModules;
	private Vector          _zoneList;

	public ModuleSorter(Services serviceModel){
		_serviceModules = serviceModel.getSvcBlades();
		_serviceModel = serviceModel;
		_zoneList = arrangeModulesInZones();
	}

	/**
	 * Returns null rather than an empty array when no zone was formed; otherwise it returns a new
	 * array, so replacing entries in it leaves the stored list unchanged.
	 */
	public ModuleZone[] getZones() {
		if (_zoneList.size() == 0) {
			return null;
		}
		ModuleZone retVal[] = new ModuleZone[_zoneList.size()];
		_zoneList.copyInto(retVal);
		return retVal;
	}

	public Blade[] getOrderedList() {
		if (_orderedList.size() == 0) {
			return null;
		}
		Blade retVal[] = new Blade[_orderedList.size()];
		 _orderedList.copyInto(retVal);
		return retVal;
	}
 
	/**
	 * Zones are numbered from 0 in list order. Each zone starts at the blade where the previous
	 * zone's scan stopped.
	 */
	private Vector arrangeModulesInZones() {

		Vector zoneList = new Vector();
		_orderedList = arrangeModulesInSequence();
		int zoneNumber = 0;

		
		for (int count = 0; count < _orderedList.size(); count++) {		//scanning each module
			int remainingNodesIndex = 0;
			if (count == 0) {
				Blade module = (Blade)_orderedList.elementAt(count);
				ModuleZone zone = new ModuleZone(zoneNumber);
				zone.addModule(module);
				remainingNodesIndex = addConsecutiveMatchingNodes(module, zone, _orderedList, count+1);	//to populate the zone
				zoneList.addElement(zone);				//to populate all the zones
			} else {
				Blade module = (Blade)_orderedList.elementAt(count);
				ModuleZone zone = new ModuleZone(zoneNumber);
				zone.addModule(module);
				zoneList.addElement(zone);
				remainingNodesIndex = addConsecutiveMatchingNodes(module, zone, _orderedList, count+1);	//to populate the zone
			
			}
			// addConsecutiveMatchingNodes returns the index of the first blade that did not join.
			// Stepping back one lets the loop's increment land on that blade, so it opens the next
			// zone. With [A,B,C] where only B joins A, it returns 2, count becomes 1 and then 2,
			// and C starts zone 1. When every blade joins, it returns the size and the loop ends.
			remainingNodesIndex = remainingNodesIndex - 1;
			count = remainingNodesIndex;
			zoneNumber++;
		}
		return zoneList;
	}

	/**
	 * Each candidate is tested against the zone's first blade, not the blade added just before it.
	 * The scan stops at the first failure, even if later blades would pass.
	 */
	private int addConsecutiveMatchingNodes(Blade module, ModuleZone zone, Vector orderedList, int startIndex) {

		for (int count = startIndex; count < orderedList.size(); count++) {
			Blade currModule = (Blade)orderedList.elementAt(count);	
			int[] commonVLANs = VLANConnInfo.getCommonVLANs(module, currModule);
			// Argument order matters here: the candidate is the blade whose templates
			// doesSatisfyTemplates checks.
			if (!doesSatisfyMergeCriteria(currModule , module)) {
				return (count);
			} else {
				zone.addModule(currModule);
			}

		}
		/*when all the nodes have been included*/
		return (orderedList.size());
	}

        /**
         * Accepts when three things hold: the blades share a service type or share no VLAN, the
         * tested blade meets a template, and shouldMergeFw allows the pair. For example, an MSFC
         * and an FWSM sharing a VLAN fail the first test whatever the templates say.
         */
        public boolean doesSatisfyMergeCriteria(Blade testModule, Blade secondModule) {
		boolean isValid = true;
		int[] commonVLANs = VLANConnInfo.getCommonVLANs(testModule, secondModule);
		if (((testModule.getSvcType() == secondModule.getSvcType()) || (commonVLANs == null) || (commonVLANs.length == 0)) && doesSatisfyTemplates(testModule) && shouldMergeFw(testModule, secondModule)) {
			isValid = true;
		} else {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * A VPN, FWSM or MSFC blade passes when the VPN-firewall template holds. Failing that, FWSM
	 * and MSFC, which belong to both templates, are refused, and a CSM passes only through the
	 * firewall-outside-CSM template. Any other type, such as SSL, matches neither template and
	 * gets false.
	 */
	public boolean doesSatisfyTemplates(Blade testModule) {
		boolean isValid = false;
		if (isVPNFirewallTemplate(testModule)) {
			return true;
		}
		if (isModulePresentInAllTemplates(testModule)) {
			isValid = false;
		} else if (isFirewallOutsideCSMTemplate(testModule)) {
			return true;
		} else {
			isValid = false;
		}
		return isValid;
	}

	public boolean isModulePresentInAllTemplates(Blade testModule) {
		return isModulePresentInVPNFirewallTemplate(testModule) && isModulePresentInFirewallOutsideCSMTemplate(testModule);
	}

	public boolean isModulePresentInVPNFirewallTemplate(Blade testModule) {
	    ServiceType[] svcTypes = {ServiceType.VPN, ServiceType.FWSM, ServiceType.MSFC};
		return doesMatchServiceType(testModule, svcTypes);
	}

	public boolean isModulePresentInFirewallOutsideCSMTemplate(Blade testModule) {
		ServiceType[] svcTypes = {ServiceType.CSM, ServiceType.FWSM, ServiceType.MSFC};
		return doesMatchServiceType(testModule, svcTypes);
	}

	/**
	 * Holds when the blade's type is VPN, FWSM or MSFC, all three types exist, and the first VPN
	 * blade and the first FWSM blade each share at least one VLAN with the first MSFC blade.
	 */
	public boolean isVPNFirewallTemplate(Blade testModule) {
		ServiceType[] svcTypes = {ServiceType.VPN, ServiceType.FWSM, ServiceType.MSFC};
		if (!doesMatchServiceType(testModule, svcTypes)) {
			return false;
		} else {
		boolean vpnPresent = checkModulePresence(_serviceModel._device, ServiceType.VPN);
		boolean firewallPresent = checkModulePresence(_serviceModel._device, ServiceType.FWSM);
		boolean msfcPresent = checkModulePresence(_serviceModel._device, ServiceType.MSFC);

			if (vpnPresent && firewallPresent && msfcPresent) {
				Blade[] blades = _serviceModel.getSvcBlades(ServiceType.VPN);
				C6KVPN vpnModule = (C6KVPN)blades[0];
				blades = _serviceModel.getSvcBlades(ServiceType.FWSM);
				C6KFWSM fwsmModule = (C6KFWSM)blades[0];
				blades = _serviceModel.getSvcBlades(ServiceType.MSFC);
				C6KMSFC msfcModule = (C6KMSFC)blades[0];
				boolean vpnMSFCVLANs = isVlanCountNonZero(vpnModule, msfcModule);
				boolean fwMSFCVLANs = isVlanCountNonZero(fwsmModule, msfcModule);
				if (vpnPresent && firewallPresent && msfcPresent && vpnMSFCVLANs && fwMSFCVLANs) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	private boolean doesMatchServiceType(Blade blade, ServiceType[] svcTypes) {
		for (int count = 0; count < svcTypes.length; count++) {
			if (blade.getSvcType() == svcTypes[count]) {
				return true;
			}
		}
		return false;
	}

	private boolean isVlanCountNonZero(Blade firstModule, Blade secondModule) {
		int[] vlans = VLANConnInfo.getCommonVLANs(firstModule, secondModule);
		if ((vlans == null) || (vlans.length <= 0)) {
			return false;
		}
		return true;
	}

	/**
	 * Same shape as isVPNFirewallTemplate for CSM, FWSM and MSFC: the first CSM must share a VLAN
	 * with the first FWSM, and that FWSM must share one with the first MSFC.
	 */
	public boolean isFirewallOutsideCSMTemplate(Blade testModule) {
		ServiceType[] svcTypes = {ServiceType.CSM, ServiceType.FWSM, ServiceType.MSFC};
		if (!doesMatchServiceType(testModule, svcTypes)) {
			return false;
		} else {
			boolean msfcPresent = checkModulePresence(_serviceModel._device, ServiceType.MSFC);
			boolean firewallPresent = checkModulePresence(_serviceModel._device, ServiceType.FWSM);
			boolean csmPresent = checkModulePresence(_serviceModel._device, ServiceType.CSM);
			if (msfcPresent && firewallPresent && csmPresent) {
				Blade[] blades = _serviceModel.getSvcBlades(ServiceType.CSM);
				C6KCSM csmModule = (C6KCSM)blades[0];
				blades = _serviceModel.getSvcBlades(ServiceType.FWSM);
				C6KFWSM fwsmModule = (C6KFWSM)blades[0];
				blades = _serviceModel.getSvcBlades(ServiceType.MSFC);
				C6KMSFC msfcModule = (C6KMSFC)blades[0];
				boolean csmFWSMVLANs = isVlanCountNonZero(csmModule, fwsmModule);
				boolean fwMSFCVLANs = isVlanCountNonZero(fwsmModule, msfcModule);
				if (csmPresent && firewallPresent && msfcPresent && csmFWSMVLANs && fwMSFCVLANs) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * The answer comes from _serviceModel's blades of the given type: true when at least one
	 * exists.
	 */
	public boolean checkModulePresence(Device device, ServiceType svcType) {
	
		Services _services = (Services)device.lookupModel(Services.class); 

		Blade[] blades = _serviceModel.getSvcBlades(svcType);

		if ((blades != null) && (blades.length > 0)) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Two firewall blades may merge only when they share no VLAN; any pair that includes a
	 * non-firewall blade is always allowed.
	 */
	private boolean shouldMergeFw(Blade firstModule, Blade secondModule) {
		boolean isMergeable = true;
		if ((firstModule.getSvcType() == ServiceType.FWSM) && (secondModule.getSvcType() == ServiceType.FWSM)) {
			int [] commonVLANs = VLANConnInfo.getCommonVLANs(firstModule, secondModule);
			if (commonVLANs != null && commonVLANs.length != 0) {
				return false;
			} else {
				return true;
			}
		}
		return isMergeable;	
	}

    /**
     * Types are visited in this fixed order, and each blade is inserted into the partial list as
     * it arrives, so where a blade lands depends on which blades were already placed. Blades of
     * types not in this array are never added.
     */
    public Vector arrangeModulesInSequence() {

		Vector retVal = new Vector();
		Blade currModule = null;
		

		ServiceType[] modulesTypes = {
		    ServiceType.VPN,
		    ServiceType.MSFC,
		    ServiceType.FWSM,
		    ServiceType.CSM,
		    ServiceType.SSL,
		    ServiceType.WLSM,
		    ServiceType.WEBVPN
		};
		
		for (int count = 0; count < modulesTypes.length; count++) {

			Blade[] modules = _serviceModel.getSvcBlades(modulesTypes[count]);
			
			if (modules != null) {

				for (int modCount = 0; modCount < modules.length; modCount++) {

					Blade module = modules[modCount];
					computeOrder(retVal, module);
				}
			}
		}
	
		return retVal;
	}

	/**
	 * Skips IDS and NAM blades. Any other blade goes just before the first entry it is ahead of,
	 * or at the end when it is ahead of none.
	 */
	public void computeOrder(Vector orederedList, Blade module) {

		if ((module.getSvcType() == ServiceType.IDS) || (module.getSvcType() == ServiceType.NAM)) {
			return;
		}

		if (orederedList.size() == 0) {

			orederedList.addElement(module);

		} else {
										
			
			for (int count = 0; count < orederedList.size(); count++) {

				Blade listModule = (Blade)orederedList.elementAt(count);

				if (isModuleAhead(module, listModule)) {
					orederedList.insertElementAt(module, count);
					return;
				} else {
				}
			}
			orederedList.addElement(module);
		}
	}

	// arrangeModulesInSequence() helper methods

	private boolean isModuleAhead(Blade firstModule, Blade secondModule){

		// Blades that share no VLAN have no ordering between them, so the new blade passes over
		// them.
		int[] commonVLANs = VLANConnInfo.getCommonVLANs(firstModule, secondModule);
		if (commonVLANs == null || commonVLANs.length == 0) {
			return false;
		}

		return matchWithTemplates(firstModule, secondModule, commonVLANs);
	}

	/**
	 * Only these four type pairs can put the first blade ahead; every other pairing, including the
	 * reversed pairs, returns false.
	 */
	private boolean matchWithTemplates(Blade firstModule, Blade secondModule, int[] commonVLANs) {

		if ((firstModule instanceof C6KFWSM) && (secondModule instanceof C6KMSFC)) {
			return isFirewallAheadC6KMSFC((C6KFWSM) firstModule, (C6KMSFC) secondModule, commonVLANs);
		} else if ((firstModule instanceof C6KMSFC) && (secondModule instanceof C6KVPN)) {
			return isC6KMSFCAheadVPN((C6KMSFC) firstModule, (C6KVPN) secondModule, commonVLANs);
		} else if ((firstModule instanceof C6KCSM) && (secondModule instanceof C6KFWSM)) {
			return isCSMAheadFirewall((C6KCSM) firstModule, (C6KFWSM) secondModule, commonVLANs);
		} else if ((firstModule instanceof C6KFWSM) && (secondModule instanceof C6KFWSM)) {
			return isFirewallAheadFirewall((C6KFWSM) firstModule, (C6KFWSM) secondModule, commonVLANs);
		} else {
			return false;
		}
	}

	/**
	 * Each common VLAN that carries a firewall interface overwrites the flag: true when its
	 * security level differs from SecurityLevel's minimum, so the last such VLAN decides. With
	 * VLANs {10,20}, where 10 is at the minimum and 20 is not, the result is true; with the levels
	 * swapped it is false. If no common VLAN carries an interface, the result is false.
	 */
	public static boolean isFirewallAheadC6KMSFC(C6KFWSM firewall, C6KMSFC msfc, int[] commonVLANs) {

		boolean flag = false;
		for (int count = 0; count < commonVLANs.length; count++) {
			
			int vlan = commonVLANs[count];

			FwInterface fwIf = firewall.getFwInterface(vlan);
			if (fwIf != null) {

                int secLevel = fwIf.getSecLevel();
                SecurityLevel level = new SecurityLevel();
                if (secLevel == level.getMin()) {
					flag = false;
				} else {
					flag = true;
				}
			}

			
		}

		return flag;
	}

	/**
	 * The last common VLAN decides: the MSFC is ahead when the VPN does not report that VLAN as
	 * inside.
	 */
	private boolean isC6KMSFCAheadVPN(C6KMSFC msfc, C6KVPN vpn, int[] commonVLANs) {

		boolean flag = false;
		for (int count = 0; count < commonVLANs.length; count++) {
			
			int vlan = commonVLANs[count];

			if (vpn.isInside(vlan)) {
                    
                	flag = false;
			} else {
					
				flag = true;
			}
		}

		return flag;
	}

	/**
	 * Mirrors isFirewallAheadC6KMSFC: the last VLAN with a firewall interface decides, and the CSM
	 * goes first when that interface sits at the minimum security level.
	 */
	private boolean isCSMAheadFirewall(C6KCSM csm, C6KFWSM firewall, int[] commonVLANs) {

		boolean flag = false;
		for (int count = 0; count < commonVLANs.length; count++) {

			int vlan = commonVLANs[count];

			FwInterface fwIf = firewall.getFwInterface(vlan);

			if (fwIf != null) {
		
                int secLevel = fwIf.getSecLevel();
                SecurityLevel level = new SecurityLevel();
                if (secLevel == level.getMin()) {
					flag = true;
				} else {
					flag = false;
				}
			} 
		}

		return flag;
	}

	/**
	 * Returns true at the first common VLAN where both firewalls have an interface and the first
	 * one's level is strictly lower; equal levels never order the two.
	 */
	private boolean isFirewallAheadFirewall(C6KFWSM firstFw, C6KFWSM secondFw, int[] commonVLANs) {

		for (int count = 0; count < commonVLANs.length; count++) {
			
			int vlan = commonVLANs[count];

			FwInterface firstFwIf = firstFw.getFwInterface(vlan);

			if (firstFwIf != null) {
				
				FwInterface secondFwIf = secondFw.getFwInterface(vlan);
				if (secondFwIf != null) {
					if (firstFwIf.getSecLevel() < secondFwIf.getSecLevel()) {

						return true;
					}
				}
			} 
		}

		return false;
	}
}
