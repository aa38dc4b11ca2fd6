/*
 * Group of four dialog properties built in m$construct. Two are IP-address properties, each bound
 * to instance 0 of a fixed object, and each is followed by a name property of a local class. Each
 * element is also kept in a public field, so other code can reach a property by name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevConClosure6 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
{
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogDevConClosure5 owner; 

	DialogDevConClosure6(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogDevConClosure5 owner, com.cisco.nm.cvw.cddbase.dlg.ElementDD parent) throws java.lang.Exception
	{
		super(parent);
		this.owner = owner;
	}

	/**
	 * All four fields are assigned inside the array built in m$construct, so they stay null until
	 * that method runs.
	 */
	public com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD netConfigAddr;
	public Property_netConfigNameprop netConfigNameprop;
	public com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD hostConfigAddr;
	public Property_hostConfigNameprop hostConfigNameprop;

	/**
	 * The elements go in as address/name pairs in this order. Each address property gets its
	 * object instance directly, while each name property takes 0 through _$acceptCArgs.
	 */
	protected void m$construct() throws java.lang.Exception
	{
		//-------------------------------- DD codes --------------------------------//
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
		netConfigAddr = new com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("netConfigAddr"), com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.2.1.48").inst(0)),
		netConfigNameprop = new Property_netConfigNameprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("netConfigNameprop"))._$acceptCArgs(0),
		hostConfigAddr = new com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("hostConfigAddr"), com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.2.1.51").inst(0)),
		hostConfigNameprop = new Property_hostConfigNameprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("hostConfigNameprop"))._$acceptCArgs(0),
		}
		);
	}

}
