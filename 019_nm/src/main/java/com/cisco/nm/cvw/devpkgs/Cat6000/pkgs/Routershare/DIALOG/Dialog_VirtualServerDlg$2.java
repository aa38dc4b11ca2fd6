/*
 * Builds the body of the virtual server details dialog: one table of read-only virtual server
 * properties and a row of buttons. Most table properties get a column name, a display label and
 * the dialog's virtual server index, which is read through the category reference held here. The
 * table and buttons are stored in public fields during construction. The two custom buttons later
 * find the table through this group and pass the selected row on to the monitor and client
 * dialogs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjStringROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsRowProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsUnROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBVirtuaAdvROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBVirtuaServerROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBVirtuaServiceROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbVirtualServerNameprop;

class Dialog_VirtualServerDlg$2 extends GroupDD
{
	/**
	 * Package-visible so that the table and button classes can follow it to the dialog's index and
	 * row filter.
	 */
	final Dialog_VirtualServerDlg$1 category;

	Dialog_VirtualServerDlg$2(Dialog_VirtualServerDlg$1 p$category, ElementDD parent)
		throws Exception
	{
		super(parent);
		category = p$category;
	}

	protected void m$construct() throws Exception
	{
		// Elements and buttons are built only here, so every public field stays null until the
		// framework calls this method. The table is assigned to its field before the buttons are
		// created, and the buttons read that field only when clicked.
		h$setElements(new ElementDD[] {
			(VirtualServerInfo = new Dialog_VirtualServerDlg$3(this, _thisElement, new ElmtConstrArg().label("VirtualServerInfo")).h$set(new PropertyDD[] {
        (slbVirtualServerNameprop = new Property_slbVirtualServerNameprop(_thisElement, new ElmtConstrArg().label("slbVirtualServerNameprop").alias("Virtual Name"))._$acceptCArgs()),
	(SLBVirtuaServerROProp = new Property_SLBVirtuaServerROProp(_thisElement, new ElmtConstrArg().label("SLBVirtuaServerROProp"))._$acceptCArgs(("slbVirtualServerState"), ("Virtual State"), (category.dialog.index))),
	(slbVirtualIndex = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("slbVirtualIndex").alias("Index"), (Dsg.walk(".1.3.6.1.4.1.9.9.161.1.4.1.1.3")))),
  (SLBObjStringROProp = new Property_SLBObjStringROProp(_thisElement, new ElmtConstrArg().label("SLBObjStringROProp"))._$acceptCArgs(("slbVirtualIpAddress"), ("Virtual IP Address"), (category.dialog.index))),
  (SLBObjectsUnROProp = new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg().label("SLBObjectsUnROProp"))._$acceptCArgs(("slbVirtualPort"), ("Virtual Port"), (category.dialog.index))),
  new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualProtocol"), ("Virtual Protocol"), (category.dialog.index)),
  (SLBVirtuaServiceROProp = new Property_SLBVirtuaServiceROProp(_thisElement, new ElmtConstrArg().label("SLBVirtuaServiceROProp"))._$acceptCArgs(("slbVirtualService"), ("Virtual Service"), (category.dialog.index))),
  (SLBVirtuaAdvROProp = new Property_SLBVirtuaAdvROProp(_thisElement, new ElmtConstrArg().label("SLBVirtuaAdvROProp"))._$acceptCArgs(("slbVirtualAdvertise"), ("Address Advertise"), (category.dialog.index))),
  new Property_SLBObjStringROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualFarmName"), ("Associated Server Farm name"), (category.dialog.index)),
  new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualDelayTimer"), ("Delay time"), (category.dialog.index)),
  new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualIdleTimer"), ("Idle time"), (category.dialog.index)),
  new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualStickyTimer"), ("Sticky time"), (category.dialog.index)),
  new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualStickyGroup"), ("Sticky Group Id"), (category.dialog.index)),
  new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualSynguardCount"), ("Unanswered SYNs count"), (category.dialog.index)),
  new Property_SLBObjectsUnROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualSynguardPeriod"), ("Period of Syngaurd Count"), (category.dialog.index)),
  (SLBObjectsRowProp = new Property_SLBObjectsRowProp(_thisElement, new ElmtConstrArg().label("SLBObjectsRowProp"))._$acceptCArgs(("slbVirtualRowStatus"), ("Virtual Row Status"), (category.dialog.index))),
  new Property_SLBObjStringROProp(_thisElement, new ElmtConstrArg())._$acceptCArgs(("slbVirtualMask"), ("Subnet mask"), (category.dialog.index))
})),
		});
		// The last argument of each StdButtonDD selects the standard button action.
		h$setButtons(new ButtonDD[] {
			(MO = new Dialog_VirtualServerDlg$4(this, _thisElement, new ElmtConstrArg().label("MO").alias("Monitor"))),
			(VirtualClientinfo = new Dialog_VirtualServerDlg$5(this, _thisElement, new ElmtConstrArg().label("VirtualClientinfo").alias("VirClient"))),
			(OK = new StdButtonDD(_thisElement, new ElmtConstrArg().label("OK").alias("OK"), 1)),
			(Cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("Cancel").alias("cancel"), 7)),
			(Apply = new StdButtonDD(_thisElement, new ElmtConstrArg().label("Apply").alias("Apply"), 2)),
			(Refresh = new StdButtonDD(_thisElement, new ElmtConstrArg().label("Refresh").alias("refresh"), 3)),
			(Print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("Print").alias("print"), 6)),
			(HEL = new StdButtonDD(_thisElement, new ElmtConstrArg().label("HEL").alias("Help"), 8))
		});
	}

	public ButtonDD OK;
	public ButtonDD Cancel;
	public ButtonDD Apply;
	public ButtonDD Refresh;
	public ButtonDD Print;
	public ButtonDD HEL;
	/**
	 * Properties created without a label, such as the protocol, farm name, timer and mask entries,
	 * get no field and are reachable only through the table.
	 */
	public Property_slbVirtualServerNameprop slbVirtualServerNameprop;
	public Property_SLBVirtuaServerROProp SLBVirtuaServerROProp;
	/**
	 * Unlike the other properties, this one takes a walk of a fixed column directly rather than a
	 * column name plus the dialog index.
	 */
	public LongImplPropertyDD slbVirtualIndex;
	public Property_SLBObjStringROProp SLBObjStringROProp;
	/**
	 * Holds only the virtual port property; the protocol, timer, sticky group and syn-guard
	 * properties use the same class but are not kept in fields.
	 */
	public Property_SLBObjectsUnROProp SLBObjectsUnROProp;
	public Property_SLBVirtuaServiceROProp SLBVirtuaServiceROProp;
	public Property_SLBVirtuaAdvROProp SLBVirtuaAdvROProp;
	public Property_SLBObjectsRowProp SLBObjectsRowProp;
	/**
	 * Both custom buttons look up the on-screen table through this field, so it must be assigned
	 * before they act.
	 */
	public TableDD VirtualServerInfo;
	/**
	 * Opens the monitor dialog for the selected row.
	 */
	public ButtonDD MO;
	/**
	 * Opens the virtual client dialog for the selected row.
	 */
	public ButtonDD VirtualClientinfo;
}
