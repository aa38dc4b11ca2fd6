/*
 * Holds the fully qualified names of classes, one method and several static fields as string
 * constants, so other code can name them without importing or loading those classes. Names that
 * share a package are grouped, and some groups come with a prefix constant ending in a dot. A
 * private table pairs lowercase standard-button words with qualified StdButtonDD field names, and
 * getStdButtonCode is its only reader.
 */
package com.cisco.nm.tools.util;

import com.cisco.nm.util.HashtableFactory;

import java.util.Hashtable;

public class External
{
	/**
	 * The two SNMP names sit outside the device API package tree below and have no prefix constant
	 * of their own.
	 */
	public static final String SnmpIpAddress = "com.cisco.nm.lib.snmp.lib.SnmpIpAddress";
	public static final String SnmpOid = "com.cisco.nm.lib.snmp.lib.SnmpOid";

	/**
	 * The prefix ends with a dot, so appending a simple class name gives a full name:
	 * DevAPI_Prefix + "Datetime" equals Datetime. UclException through Dsg live in other packages
	 * and do not start with this prefix.
	 */
	public static final String DevAPI_Prefix = "com.cisco.nm.xms.xdi.devapi.";
	public static final String DndInfoIf = "com.cisco.nm.xms.xdi.devapi.DndInfoIf";
	public static final String Datetime  = "com.cisco.nm.xms.xdi.devapi.Datetime";
	public static final String Timezone  = "com.cisco.nm.xms.xdi.devapi.Timezone";
	public static final String Bits  = "com.cisco.nm.xms.xdi.devapi.Bits";
	public static final String UclException  = "com.cisco.nm.xms.xdi.ucl.UclException";
	public static final String ShadowObject  = "com.cisco.nm.xms.xdi.ucl.ShadowObject";
	public static final String SessionContext   = "com.cisco.nm.xms.xdi.ucl.SessionContext";
	public static final String DeviceContext   = "com.cisco.nm.xms.xdi.ucl.DeviceContext";
	public static final String SnmpWalkStopper   = "com.cisco.nm.xms.xdi.ucl.SnmpWalkStopper";
	public static final String GeneratedIf   = "com.cisco.nm.xms.xdi.cddbase.GeneratedIf";
	public static final String DescriptorDD = "com.cisco.nm.xms.xdi.cddbase.DescriptorDD";
	public static final String Dsg = "com.cisco.nm.xms.xdi.cddbase.factory.Dsg";
	/**
	 * Unlike its neighbours, this string names a method, getEffDialogDD of class Device, not a
	 * class.
	 */
	public static final String getEffDialogDD = "com.cisco.nm.xms.xdi.cddapi.Device.getEffDialogDD";

	   // in package com.cisco.nm.util.mibservice
	public static final String Mib = "com.cisco.nm.util.mibservice.Mib";
	public static final String SMI = "com.cisco.nm.util.mibservice.SMI";
	/**
	 * No constant in this class names a type under this prefix.
	 */
	public static final String SnmpTypes_Prefix = "com.cisco.nm.util.mibservice.snmptypes.";

	   // in package CtDD
	public static final String CtDD_Prefix = "com.cisco.nm.xms.xdi.cddbase.ct.";
	/**
	 * Each name from DeviceDD to VisualImageItemDD is CtDD_Prefix followed by a simple class name,
	 * e.g. CtDD_Prefix + "SlotDD" gives SlotDD, so a package change must update the prefix and
	 * every name in the group together.
	 */
	public static final String DeviceDD = "com.cisco.nm.xms.xdi.cddbase.ct.DeviceDD";
	public static final String AddletDD = "com.cisco.nm.xms.xdi.cddbase.ct.AddletDD";
	public static final String ComponentDD = "com.cisco.nm.xms.xdi.cddbase.ct.ComponentDD";
	public static final String SlotDD = "com.cisco.nm.xms.xdi.cddbase.ct.SlotDD";
	public static final String VariantDD = "com.cisco.nm.xms.xdi.cddbase.ct.VariantDD";
	public static final String ViewDD = "com.cisco.nm.xms.xdi.cddbase.ct.ViewDD";
	public static final String VisualDD = "com.cisco.nm.xms.xdi.cddbase.ct.VisualDD";
	public static final String VisualDescriptorDD = "com.cisco.nm.xms.xdi.cddbase.ct.VisualDescriptorDD";
	public static final String VisualItemDD = "com.cisco.nm.xms.xdi.cddbase.ct.VisualItemDD";
	public static final String VisualColorItemDD = "com.cisco.nm.xms.xdi.cddbase.ct.VisualColorItemDD";
	public static final String VisualImageItemDD = "com.cisco.nm.xms.xdi.cddbase.ct.VisualImageItemDD";

	   // in package DlgDD
	public static final String DlgDD_Prefix = "com.cisco.nm.xms.xdi.cddbase.dlg.";
	/**
	 * Each name from ElementDD to ElmtConstrArg is DlgDD_Prefix plus a simple name, e.g.
	 * DlgDD_Prefix + "MenuDD" gives MenuDD, so both must change together.
	 */
	public static final String ElementDD = "com.cisco.nm.xms.xdi.cddbase.dlg.ElementDD";
	public static final String MenuDD = "com.cisco.nm.xms.xdi.cddbase.dlg.MenuDD";
	public static final String MenuItemDD = "com.cisco.nm.xms.xdi.cddbase.dlg.MenuItemDD";
	public static final String SubmenuItemDD = "com.cisco.nm.xms.xdi.cddbase.dlg.SubmenuItemDD";
	public static final String DialogDD = "com.cisco.nm.xms.xdi.cddbase.dlg.DialogDD";
	public static final String CustomDialogDD = "com.cisco.nm.xms.xdi.cddbase.dlg.CustomDialogDD";
	public static final String CategoryDD = "com.cisco.nm.xms.xdi.cddbase.dlg.CategoryDD";
	public static final String CustomCategoryDD = "com.cisco.nm.xms.xdi.cddbase.dlg.CustomCategoryDD";
	public static final String ActionCategoryDD = "com.cisco.nm.xms.xdi.cddbase.dlg.ActionCategoryDD";
	public static final String GroupDD = "com.cisco.nm.xms.xdi.cddbase.dlg.GroupDD";
	public static final String TableDD = "com.cisco.nm.xms.xdi.cddbase.dlg.TableDD";
	public static final String ButtonDD = "com.cisco.nm.xms.xdi.cddbase.dlg.ButtonDD";
	public static final String StdButtonDD = "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD";
	public static final String LabelDD = "com.cisco.nm.xms.xdi.cddbase.dlg.LabelDD";
	public static final String HtmlLabelDD = "com.cisco.nm.xms.xdi.cddbase.dlg.HtmlLabelDD";
	public static final String CustomElementDD = "com.cisco.nm.xms.xdi.cddbase.dlg.CustomElementDD";
	public static final String PropertyDD = "com.cisco.nm.xms.xdi.cddbase.dlg.PropertyDD";
	public static final String CreationDialogDD = "com.cisco.nm.xms.xdi.cddbase.dlg.CreationDialogDD";
	public static final String ElmtConstrArg = "com.cisco.nm.xms.xdi.cddbase.dlg.ElmtConstrArg";

	/**
	 * The array alternates a lowercase button word with the qualified name of a StdButtonDD field,
	 * ten pairs in all; the keys are matched exactly, so the case of a word matters.
	 */
	private static final Hashtable _STDBUTTONCODE =
		HashtableFactory.create
		(
			new String[] {
				"ok",      "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.OK",
				"apply",   "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.APPLY",
				"refresh", "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.REFRESH",
				"create",  "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.CREATE",
				"delete",  "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.DELETE",
				"print",   "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.PRINT",
				"cancel",  "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.CANCEL",
				"help",    "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.HELP",
				"back",    "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.BACK",
			    "next",    "com.cisco.nm.xms.xdi.cddbase.dlg.StdButtonDD.NEXT"
			}
		);

	/**
	 * Returns the qualified field name stored for repr, or null when repr is not a key, e.g. "ok"
	 * finds the StdButtonDD.OK name but "OK" finds nothing; Hashtable.get throws
	 * NullPointerException for a null repr.
	 */
	public static String getStdButtonCode(String repr) {
		return (String)_STDBUTTONCODE.get(repr);
	}

}
