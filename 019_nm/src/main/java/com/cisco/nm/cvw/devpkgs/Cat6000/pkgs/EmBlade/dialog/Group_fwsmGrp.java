/*
 * Dialog group that shows a firewall module's interfaces as a five-column table with Create,
 * Delete and Modify buttons plus a standard button row. The static create builds the group, feeds
 * it the firewall database and connection details through _$acceptCArgs, and registers the result
 * with the category. _$acceptCArgs copies the per-column arrays out of the database and only then
 * calls m$construct, which needs them. The button classes read the group's public fields when
 * pressed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Vector;

public class Group_fwsmGrp extends GroupDD
	implements GeneratedIf
{
	/**
	 * The fields below are filled by _$acceptCArgs and are public so that the button elements can
	 * read them.
	 */
	public Fw_DB fwdb;
	public TableDD fwiftable;
	/**
	 * Parallel per-interface arrays from the database; their order as table columns fixes the row
	 * indices 0 to 4 that the Delete and Modify buttons read.
	 */
	public String[] vlanNo;
	public String[] sLevel;
	public String[] ipAdd;
	public String[] ipMask;
	public String[] vlanInt;
	/**
	 * ipaddress is the caller-supplied address that the buttons pass on, while ipAddress is read
	 * from the dialog context.
	 */
	public String ipaddress;
	public String ipAddress;
	public String slotno;
	public DialogDD parent;
	public credInfo loginD;
	public Vector dummy_vec;
	public ButtonDD ok,Refresh,cancel,print,help;
	public Property_ServBladeRoProp ServBladeRoProp;
	public Property_ServBladeRoIpProp ServBladeRoIpProp;
	private static final boolean isADP = false;


	public static void create(CategoryDD category, Fw_DB fw_db, credInfo loginD, String slotno, String ipaddress, 
			DialogDD parent) throws Exception {
		// The group is constructed with null constructor arguments; the real inputs arrive through
		// _$acceptCArgs, whose returned instance is the one registered as the named group.
		Group_fwsmGrp group = new Group_fwsmGrp(category,null);
		category.h$setNamedGroup(group._$acceptCArgs(fw_db,loginD,slotno,ipaddress,parent));
	}

	public Group_fwsmGrp(ElementDD parent, ElmtConstrArg cargs) {
		super(parent, cargs);
		_descriptor = Descriptor._Object;
		_label = "fwsmGrp";
	}

	public Group_fwsmGrp _$acceptCArgs(Fw_DB fw_db, credInfo loginD, String slno, String ipaddr, DialogDD parent) throws Exception 
	{

		fwdb = fw_db;                                                                          
		this.loginD = loginD;                                                                  
		this.slotno = slno;                                                                    
		this.ipaddress=ipaddr;                                                                 
		this.parent = parent;
		// fwdb must be assigned before these reads, and a null fw_db makes the first call throw.
		vlanNo=fwdb.getFwVlanNames();
		vlanInt=fwdb.getFwIfName();
		sLevel=fwdb.getFwIfSecLevel();
		ipAdd=fwdb.getFwIfIPaddress();
		ipMask=fwdb.getFwIfNetMask();
		this.ipAddress = dc().ipAddress();
		// This vector starts empty and is handed to the Create and Modify dialogs.
		dummy_vec = new Vector(); 

		m$construct();

		return this;
	}
	protected void m$construct() throws Exception
	{
		// Columns are added in the order VLAN name, interface, security level, address and mask,
		// so a selected row comes back as those five values at indices 0 to 4.
		h$setElements( new ElementDD[] {
				fwiftable = new Group_fwsmGrp$1(this, _thisElement, new ElmtConstrArg().label("fwiftable") )
				.h$set( new PropertyDD[] {
					ServBladeRoProp = new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg().label("ServBladeRoProp"))
							._$acceptCArgs("VLAN Name", vlanNo),
							new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg())
									._$acceptCArgs("Secured VLAN Interfaces", vlanInt),
									new Property_ServBladeRoProp(_thisElement, new ElmtConstrArg())
											._$acceptCArgs("Security Level", sLevel),
											ServBladeRoIpProp = new Property_ServBladeRoIpProp(_thisElement, new ElmtConstrArg().label("ServBladeRoIpProp"))
													._$acceptCArgs("IP Address", ipAdd),
													new Property_ServBladeRoIpProp(_thisElement, new ElmtConstrArg())
															._$acceptCArgs("Subnet Mask", ipMask)
				}),
				new GroupDD(_thisElement, new ElmtConstrArg().layout('H') )
				.h$setElements(new ElementDD[] {
						new Group_fwsmGrp$2(this, _thisElement, new ElmtConstrArg().alias("Create...") ),
						new Group_fwsmGrp$3(this, _thisElement, new ElmtConstrArg().alias("Delete...") ),
						new Group_fwsmGrp$4(this, _thisElement, new ElmtConstrArg().alias("Modify...") )
				}),
		});

		h$setButtons( new ButtonDD[] {
				ok = new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"), 1 ),
				Refresh = new Group_fwsmGrp$5(this, _thisElement, new ElmtConstrArg().label("Refresh").alias("Refresh") ),
				cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7 ),
				print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6 ),
				help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8 ),
		});

	}
}
