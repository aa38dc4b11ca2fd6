/*
 * Builds the inline group that DialogDevConClosure193 installs: one Dialog_DevCon$195 table with
 * ten columns. m$construct creates each column with a label matching its field name, keeps it in a
 * public field and hands the array to the table via h$set. It then sets that table as the group's
 * only element. Five columns are Property_ classes completed by _$acceptCArgs. The other five are
 * generic octet-string or IP-address properties bound straight to Dsg.walk paths.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaFailHistFailTimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaFailHistFailTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaFailSessionIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaFailSessionMsidTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaFailSessionMsidprop;

class Dialog_DevCon$194 extends GroupDD
{

	Dialog_DevCon$194(DialogDevConClosure193 owner, ElementDD parent)
			throws Exception {
		super(parent);
		this.owner = owner;

	}

	/**
	 * Fields are assigned as the array is built, so they are null before m$construct runs. The
	 * order passed to h$set follows this array, which differs from the field declaration order
	 * below, where ConnId and Key are declared before the two IP properties.
	 */
	protected void m$construct() throws Exception {
		// The table is created with an empty ElmtConstrArg, so unlike the columns it gets no label
		// and is not kept in a field.
		h$setElements(new ElementDD[] { new Dialog_DevCon$195(this,
				_thisElement, new ElmtConstrArg())
				.h$set(new PropertyDD[] {
						(cCdmaFailSessionIndexprop = new Property_cCdmaFailSessionIndexprop(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaFailSessionIndexprop"))
								._$acceptCArgs()),
						(cCdmaFailSessionMsidprop = new Property_cCdmaFailSessionMsidprop(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaFailSessionMsidprop"))
								._$acceptCArgs()),
						(cCdmaFailSessionMsidTypeprop = new Property_cCdmaFailSessionMsidTypeprop(
								_thisElement,
								new ElmtConstrArg()
										.label("cCdmaFailSessionMsidTypeprop"))
								._$acceptCArgs()),
						(cCdmaFailSessionEsn = new OctetsImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaFailSessionEsn"),
								Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.4"))),
						(cCdmaFailSessionA11HaIp = new IpAddressImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaFailSessionA11HaIp"),
								Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.5"))),
						(cCdmaFailSessionA11FaIp = new IpAddressImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaFailSessionA11FaIp"),
								Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.6"))),
						(cCdmaFailSessionConnId = new OctetsImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaFailSessionConnId"),
								Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.7"))),
						(cCdmaFailSessionKey = new OctetsImplPropertyDD(
								_thisElement, new ElmtConstrArg()
										.label("cCdmaFailSessionKey"),
										Dsg.walk(".1.3.6.1.4.1.9.9.157.1.4.1.1.8"))),
						(cCdmaFailHistFailTimeprop = new Property_cCdmaFailHistFailTimeprop(
								_thisElement,
								new ElmtConstrArg()
										.label("cCdmaFailHistFailTimeprop"))
								._$acceptCArgs()),
						(cCdmaFailHistFailTypeprop = new Property_cCdmaFailHistFailTypeprop(
								_thisElement,
								new ElmtConstrArg()
										.label("cCdmaFailHistFailTypeprop"))
								._$acceptCArgs()) }) });
	}

	/**
	 * The three Property_ session columns come first in the array, and the two Property_ history
	 * columns come last.
	 */
	public Property_cCdmaFailSessionIndexprop cCdmaFailSessionIndexprop;
	public Property_cCdmaFailSessionMsidprop cCdmaFailSessionMsidprop;
	public Property_cCdmaFailSessionMsidTypeprop cCdmaFailSessionMsidTypeprop;
	/**
	 * The three octet-string columns share one type, so only the field name tells them apart.
	 */
	public OctetsImplPropertyDD cCdmaFailSessionEsn;
	public OctetsImplPropertyDD cCdmaFailSessionConnId;
	public OctetsImplPropertyDD cCdmaFailSessionKey;
	/**
	 * Both A11 address columns are plain IpAddressImplPropertyDD instances with no _$acceptCArgs
	 * step.
	 */
	public IpAddressImplPropertyDD cCdmaFailSessionA11HaIp;
	public IpAddressImplPropertyDD cCdmaFailSessionA11FaIp;
	public Property_cCdmaFailHistFailTimeprop cCdmaFailHistFailTimeprop;
	public Property_cCdmaFailHistFailTypeprop cCdmaFailHistFailTypeprop;
	/**
	 * The category that created this group.
	 */
	private final DialogDevConClosure193 owner;
}
