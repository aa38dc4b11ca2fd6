/*
 * Builds a dialog showing SRP receive error counters for one interface, ring side and interval.
 * The constructor stores the three indices. Each static create method builds an instance and
 * returns what Device.getEffDialogDD gives for it, cast to DialogDD. When invoked, m$construct
 * switches the device context to SNMP v2c and composes the title. It then installs two categories,
 * each with an inline group of counter elements that read the same three stored indices.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos;
import com.cisco.nm.cvw.ucl.DeviceContext;


public class Dialog_srpIfsideIntErrStatDlg extends DialogDD
	implements GeneratedIf
{

	/**
	 * The indices are assigned after super(dc) and before m$construct uses them for the title and
	 * for every counter element.
	 */
	public Dialog_srpIfsideIntErrStatDlg(DeviceContext dc,int p$IfIndex,int p$Ifside,int p$Intnum)
		throws Exception
	{
		super(dc);
		IfIndex = p$IfIndex;
		Ifside = p$Ifside;
		Intnum = p$Intnum;
	}

	public static DialogDD create(DeviceContext dc, int p$IfIndex,int p$Ifside,int p$Intnum)
		throws Exception
	{
		return (DialogDD)Device.getEffDialogDD
			(new Dialog_srpIfsideIntErrStatDlg(dc,p$IfIndex,p$Ifside,p$Intnum));
	}

	/**
	 * Same as the other factory, except null is passed as the device context.
	 */
	public static DialogDD create(int p$IfIndex,int p$Ifside,int p$Intnum)
		throws Exception
	{
		return (DialogDD)Device.getEffDialogDD
			(new Dialog_srpIfsideIntErrStatDlg(null,p$IfIndex,p$Ifside,p$Intnum));
	}

	protected DialogDD m$construct()
		throws Exception
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
		// Replaces _dc with the context returned by setSnmpVersionV2c, so the title and elements
		// built below use that context.
		this._dc = dc().setSnmpVersionV2c();
		// For example, with Ifside 2 and Intnum 3 the title is the device IP followed by " : SRP
		// Error Statistics for Side:B Interval:3".
		_title = new StringBuffer().append(dc().ipAddress()).
		 append(" : SRP Error Statistics for ").append("Side:").
		 append(getSide(Ifside)).append(" Interval:").append(Intnum).
		 toString();
		// Two categories: ring receive (physical layer) errors with five counters, and host
		// receive (higher layer) errors with three.
		h$setCategories(
		 new CategoryDD [] {
						new CategoryDD(_dialog,"", "Physical Layer Errors", "configure:SRP_Rx_Physical_Layer_Errors_Int")
						{
							protected void m$construct() throws Exception
							{
								h$setInlineGroup(
								 new GroupDD(_category)
								 {
									 protected void m$construct() throws Exception
									 {
										 // Each element gets a counter name, a display text and
										 // the three indices. Only the first element carries a
										 // label and is kept in the group's field.
										 h$setElements(
											 new ElementDD [] {
												 srpStatTriArgUnitNos = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg().label("srpStatTriArgUnitNos"))._$acceptCArgs("srpErrCntIntRingRxTtlExpPkts", "TTL Exp.Packet Discard", IfIndex,Ifside,Intnum),
												 new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs("srpErrCntIntRingRxShortPkts", "Short Packets", IfIndex,Ifside,Intnum),
												 new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs("srpErrCntIntRingRxGiantPkts", "Giant Packets", IfIndex,Ifside,Intnum),
												 new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs("srpErrCntIntRingRxAbortPkts", "Aborted Packets", IfIndex,Ifside,Intnum),
												 new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs("srpErrCntIntRingRxCRC", "CRC Error Packets", IfIndex,Ifside,Intnum)
												});
									}
									// Holds only the first, labeled element of this group; the
									// other four are reachable only through the element array.
									public Property_srpStatTriArgUnitNos srpStatTriArgUnitNos;
								});
							}
						},	new CategoryDD(_dialog,"", "Higher Layer Errors", "configure:SRP_Rx_Higher_Layer_Errors_Int")
						{
							protected void m$construct() throws Exception
							{
								h$setInlineGroup(
								 new GroupDD(_category)
								 {
									 protected void m$construct() throws Exception
									 {
										 // As in the first group: the first host-side counter is
										 // labeled and kept in the field, and the other two are
										 // not.
										 h$setElements(
											 new ElementDD [] {
												 srpStatTriArgUnitNos = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg().label("srpStatTriArgUnitNos"))._$acceptCArgs("srpErrCntIntHostRxDiscardPkts", "Discarded Packets", IfIndex,Ifside,Intnum),
												 new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs("srpErrCntIntHostRxShortPkts", "Short Packets", IfIndex,Ifside,Intnum),
												 new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatTriArgUnitNos(_thisElement,new ElmtConstrArg())._$acceptCArgs("srpErrCntIntHostRxGiantPkts", "Giant Packets", IfIndex,Ifside,Intnum)
												});
									}
									// Holds only the discarded-packets element of the higher layer
									// group.
									public Property_srpStatTriArgUnitNos srpStatTriArgUnitNos;
								});
							}
						}});
		return this;
	}

	// Side 1 is ring side A, any other value side B
	String getSide(int iIfside)
	{
		// Any value other than 1 maps to "B", including 0 and negative values.
		if (iIfside == 1)
			return "A";
		else
			return "B";
	}


	private final static boolean isADP = false;
	/**
	 * Public and set only by the constructor in the shown code; m$construct copies all three into
	 * each element it creates.
	 */
	public int IfIndex;
	public int Ifside;
	public int Intnum;

}
