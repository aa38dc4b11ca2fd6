/*
 * Builds the SSL VLAN group of the configuration dialog: an eight-column table of VLAN attributes,
 * a row of Create, Delete and Modify buttons, and a bottom row of buttons that includes Refresh.
 * Callers go through create, which constructs the group and then calls _$acceptCArgs. That method
 * stores the session data and copies the column arrays out of the Ste_DB before m$construct builds
 * the element tree. The numbered nested button classes read cred, slotno, ipaddress, parent and
 * stevlan from this group when clicked.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel.Ste_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

/**
 * Group for SSLM Configuration Management Dialog.
 */

public class Group_steConfGrp extends GroupDD implements GeneratedIf
{


	public Ste_DB stedb;
	private final static boolean isADP = false;
	public credInfo cred; 
	public String slotno;
	public String ipaddress;
	public DialogDD parent;
	/**
	 * These are the column values, one array per column, filled from stedb in _$acceptCArgs.
	 * m$construct hands each array to one column property.
	 */
	public String[] vlanNo;
	public String[] ipAdd;
	public String[] ipMask;
	public String[] ipGate;
	public String[] ripAdd;
	public String[] ripMask;
	public String[] ripGate;
	public String[] isadmin;
	public ButtonDD ok;
	public ButtonDD Refresh;
	public ButtonDD cancel;
	public ButtonDD print;
	public ButtonDD help;
	public Property_ServBladeRoProp ServBladeRoProp;
	public TableDD stevlan;
/**
 * This registers the built group as a named group of the category m, and the group is constructed
 * with a null construction argument.
 */
public static void create( CategoryDD m, Ste_DB s, credInfo cr, String sl, String ip, DialogDD parnt) throws Exception
{
    m.h$setNamedGroup(new Group_steConfGrp(m, null)._$acceptCArgs(s, cr, sl, ip, parnt));
}

/**
 * The constructor sets only the descriptor and label; no elements exist until _$acceptCArgs runs
 * m$construct.
 */
public Group_steConfGrp( ElementDD _$parent, ElmtConstrArg _$cargs)
{
    super( _$parent, _$cargs);
    _descriptor = Descriptor._Object;
    _label = "steConfGrp";
}

/**
 * Order matters here: stedb is assigned and read before m$construct, because the table columns are
 * built from these arrays. A null s fails at the first getter call.
 */
public  Group_steConfGrp _$acceptCArgs( Ste_DB s, credInfo cr, String sl, String ip, DialogDD parnt) throws Exception
{
	stedb = s;
	this.cred = cr;
	this.slotno = sl;
	this.ipaddress = ip;
	this.parent = parnt;
	this.vlanNo = this.stedb.getSteVlanIdList();
	this.ipAdd = this.stedb.getSteVlanIP();
	this.ipMask = this.stedb.getSteVlanIpMask();
	this.ipGate = this.stedb.getSteGateway();
	this.ripAdd = this.stedb.getSteRouteIpadd();
	this.ripMask = this.stedb.getSteRouteMask();
	this.ripGate = this.stedb.getSteRouteGateway();
	this.isadmin = this.stedb.getSteIsAdmin();

	this.m$construct();
return this;
}
/**
 * This assigns stevlan and ServBladeRoProp while building the tree. The Delete and Modify buttons
 * look the table up through stevlan, so it must be set before they are clicked.
 */
protected void m$construct() throws Exception
{
h$setElements( new ElementDD[]{
	new GroupDD( _thisElement, new ElmtConstrArg().alias( "SSL VLANs"))
		.h$setElements( new ElementDD[]{
			stevlan = new Group_steConfGrp$1( this, _thisElement, new ElmtConstrArg().label( "stevlan"))
			.h$set( new PropertyDD[]{
ServBladeRoProp = new Property_ServBladeRoProp( _thisElement,  new ElmtConstrArg().label("ServBladeRoProp"))._$acceptCArgs( "VLAN ID",
		this.vlanNo
		),
new Property_ServBladeRoProp( _thisElement,  new ElmtConstrArg())._$acceptCArgs( "IP Address",
		this.ipAdd
		),
new Property_ServBladeRoProp( _thisElement,  new ElmtConstrArg())._$acceptCArgs( "Subnet Mask",
		this.ipMask
		),
new Property_ServBladeRoProp( _thisElement,  new ElmtConstrArg())._$acceptCArgs( "Gateway",
		this.ipGate
		),
new Property_ServBladeRoProp( _thisElement,  new ElmtConstrArg())._$acceptCArgs( "Route IP Address",
		this.ripAdd
		),
new Property_ServBladeRoProp( _thisElement,  new ElmtConstrArg())._$acceptCArgs( "Route Subnet Mask",
		this.ripMask
		),
new Property_ServBladeRoProp( _thisElement,  new ElmtConstrArg())._$acceptCArgs( "Route Gateway",
		this.ripGate
		),
new Property_ServBladeRoProp( _thisElement,  new ElmtConstrArg())._$acceptCArgs( "Is Admin Vlan ?",
		this.isadmin
		)
}
			)        
		,
		new GroupDD( _thisElement, new ElmtConstrArg().layout('H'))
		.h$setElements( new ElementDD[]{
		new Group_steConfGrp$2( this, _thisElement, new ElmtConstrArg().alias( "Create..."))
		,
		new Group_steConfGrp$3( this, _thisElement, new ElmtConstrArg().alias( "Delete..."))
		,
		new Group_steConfGrp$4( this, _thisElement, new ElmtConstrArg().alias( "Modify..."))
		}    
		)
}
)
}
);
// Refresh is the one custom button in this row; the others are StdButtonDD instances, each given
// its own integer argument.
h$setButtons( new ButtonDD[]{
    ok = new StdButtonDD( _thisElement, new ElmtConstrArg().label( "ok"), 1),
Refresh = new Group_steConfGrp$5( this, _thisElement, new ElmtConstrArg().label( "Refresh").alias( "Refresh"))
,
    cancel = new StdButtonDD( _thisElement, new ElmtConstrArg().label( "cancel"), 7),
    print = new StdButtonDD( _thisElement, new ElmtConstrArg().label( "print"), 6),
    help = new StdButtonDD( _thisElement, new ElmtConstrArg().label( "help"), 8)
}
);
}

}
