package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServerFarm;
import com.cisco.nm.util.IPAddress;

public interface CSMVIPIf {
	// need to be implemented by wizards that configure a CSM and Firewall
	public FwInterface getOutsideFwInterface();
	public FwInterface getInsideFwInterface();
	public IPAddress getSVIAddress();
	public IPAddress getCSMAddress();
	public C6KFWSM getFwModule();
	/**
	 * CSMExitPage checks its server VLAN against this farm when it is non-null.
	 */
	public ServerFarm getServerFarm();
	public void setServerFarm(ServerFarm sF);

}
