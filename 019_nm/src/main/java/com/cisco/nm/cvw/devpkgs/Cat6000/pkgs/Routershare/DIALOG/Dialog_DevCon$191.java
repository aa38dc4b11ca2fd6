/*
 * Builds the inline group that DialogDevConClosure190 installs: one Dialog_DevCon$192 table
 * holding seven property columns. All the work happens in m$construct. It creates each property
 * with a label equal to its field name, stores it in a public field and passes the array to the
 * table through h$set, and the table then becomes the group's single element. Six columns are
 * Property_ classes finished by _$acceptCArgs. The seventh is a generic IpAddressImplPropertyDD
 * tied directly to a Dsg.walk path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionAddressingSchemeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionFlowTechnologyprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMsid_ip_prop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionNaiprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionTunnelProtprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionUserFlowIpAddressprop;

class Dialog_DevCon$191 extends GroupDD
{

	Dialog_DevCon$191(DialogDevConClosure190 owner, ElementDD parent)
			throws Exception {
		super(parent);
		this.owner = owner;

	}

	/**
	 * The assignments run while the array initializer is evaluated, so every public field below
	 * stays null until m$construct has run. The order of the array is the order handed to h$set.
	 */
	protected void m$construct() throws Exception {
		h$setElements(new ElementDD[] { new Dialog_DevCon$192(this,
				_thisElement, new ElmtConstrArg())
				.h$set(new PropertyDD[] {
						(cCdmaSessionMsid_ip_prop = new Property_cCdmaSessionMsid_ip_prop(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaSessionMsid_ip_prop"))
								._$acceptCArgs()),
						(cCdmaSessionUserFlowIpAddressprop = new Property_cCdmaSessionUserFlowIpAddressprop(
								_thisElement,
								new ElmtConstrArg()
										.label("cCdmaSessionUserFlowIpAddressprop"))
								._$acceptCArgs()),
						(cCdmaSessionNaiprop = new Property_cCdmaSessionNaiprop(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaSessionNaiprop"))
								._$acceptCArgs()),
						(cCdmaSessionAddressingSchemeprop = new Property_cCdmaSessionAddressingSchemeprop(
								_thisElement,
								new ElmtConstrArg()
										.label("cCdmaSessionAddressingSchemeprop"))
								._$acceptCArgs()),
						(cCdmaSessionFlowTechnologyprop = new Property_cCdmaSessionFlowTechnologyprop(
								_thisElement,
								new ElmtConstrArg()
										.label("cCdmaSessionFlowTechnologyprop"))
								._$acceptCArgs()),
						(cCdmaSessionHaIpAddress = new IpAddressImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaSessionHaIpAddress"),
								Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.2.1.5"))),
						(cCdmaSessionTunnelProtprop = new Property_cCdmaSessionTunnelProtprop(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaSessionTunnelProtprop"))
								._$acceptCArgs()) }) });
	}

	public Property_cCdmaSessionMsid_ip_prop cCdmaSessionMsid_ip_prop;
	public Property_cCdmaSessionUserFlowIpAddressprop cCdmaSessionUserFlowIpAddressprop;
	public Property_cCdmaSessionNaiprop cCdmaSessionNaiprop;
	public Property_cCdmaSessionAddressingSchemeprop cCdmaSessionAddressingSchemeprop;
	public Property_cCdmaSessionFlowTechnologyprop cCdmaSessionFlowTechnologyprop;
	/**
	 * Declared as the base IpAddressImplPropertyDD because it is built directly from that class
	 * with a Dsg.walk path, and no _$acceptCArgs call follows its construction.
	 */
	public IpAddressImplPropertyDD cCdmaSessionHaIpAddress;
	public Property_cCdmaSessionTunnelProtprop cCdmaSessionTunnelProtprop;
	/**
	 * The category that created this group.
	 */
	private final DialogDevConClosure190 owner;
}
