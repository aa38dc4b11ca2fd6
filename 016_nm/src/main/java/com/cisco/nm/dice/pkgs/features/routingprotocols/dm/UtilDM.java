/*
 * Collects the layer-3 interfaces of an interface model and answers two questions about their
 * primary addresses: which address is highest, and whether a given address belongs to one of them.
 * getL3Ifs builds the list in a fixed order: loopbacks, then L3Other entries from the other
 * interfaces, then routed ports, then SVIs. The InterfaceModel overloads of getHighestIP and
 * isLocalIP both scan that list.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm;

import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Other;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.util.IPAddress;

import java.util.Vector;

public class UtilDM {
    public static com.cisco.nm.util.IPAddress getHighestIP(RoutedPort[] routedPorts) {
        com.cisco.nm.util.IPAddress highest = null;
        for (int i = 0; i < routedPorts.length; i++) {
            if (routedPorts[i].getPrimIpAddr() == null)
                continue;
            if (highest == null)
                highest = routedPorts[i].getPrimIpAddr();
            if (!highest.greaterThan(routedPorts[i].getPrimIpAddr()))
                highest = routedPorts[i].getPrimIpAddr();
        }
        return highest;
    }
    
	public static IPAddress getHighestIP(InterfaceModel ifModel) {
		IPAddress highest = null;
		L3Interface[] l3Ifs = getL3Ifs(ifModel);
		for (int i = 0; i < l3Ifs.length; i++) {
			if (l3Ifs[i].getPrimIpAddr() == null)
				continue;
			if (highest == null)
				highest = l3Ifs[i].getPrimIpAddr();
			if (!highest.greaterThan(l3Ifs[i].getPrimIpAddr()))
				highest = l3Ifs[i].getPrimIpAddr();
		}
		return highest;
	}
	
	/**
	 * Matches only primary addresses, using equals, and stops at the first hit; ipAddr must be
	 * non-null whenever any interface has a primary address.
	 */
	public static boolean isLocalIP(InterfaceModel ifModel, IPAddress ipAddr) {
		L3Interface[] l3Ifs = getL3Ifs(ifModel);
		for (int i = 0; i < l3Ifs.length; i++) {
			if (l3Ifs[i].getPrimIpAddr() == null)
				continue;
			if (ipAddr.equals(l3Ifs[i].getPrimIpAddr()))
				return true;
		}
		return false;
	}

	public static L3Interface[] getL3Ifs(InterfaceModel ifModel) {
		Vector l3Ifs = new Vector();
		LoopBack[] loopBacks = ifModel.getLoopBack();
		for (int i = 0; i < loopBacks.length; i++) {
			l3Ifs.addElement(loopBacks[i]);
		}
		// Entries that are not an L3Other are skipped, and routed ports and SVIs are still collected.
		try {
			Interface[] l3Others = ifModel.getOtherIntfs();
			for (int i = 0; i < l3Others.length; i++) {
				if (!(l3Others[i] instanceof L3Other))
					continue;
				L3Other tmp = (L3Other) l3Others[i];
				l3Ifs.addElement(tmp);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		RoutedPort[] ports = ifModel.getRoutedPorts();
		for (int i = 0; i < ports.length; i++) {
			l3Ifs.addElement(ports[i]);
		}
		SVI[] svis = ifModel.getSVIs();
		for (int i = 0; i < svis.length; i++) {
			l3Ifs.addElement(svis[i]);
		}
		L3Interface[] l3Array = new L3Interface[l3Ifs.size()];
		l3Ifs.copyInto(l3Array);
		return l3Array;
	}
}
