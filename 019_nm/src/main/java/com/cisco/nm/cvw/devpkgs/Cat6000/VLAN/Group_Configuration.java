/*
 * Builds the VLAN "Configuration" group of a switch dialog. It reads the software version, VTP
 * domain and module tables over SNMP once, then uses them, together with the package type, to
 * choose one VLAN table layout and a column of button groups. The static create method builds the
 * group and then calls _$acceptCArgs, which fills every field the layout conditions read before
 * m$construct runs. The remaining methods wrap SNMP gets and sets, turning failures into
 * DevApiException marked for error display, parse component paths into card and port numbers, and
 * colour chassis ports.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.Version;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.ComponentIf;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.EngineVersion;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

import java.awt.Color;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Dialog group whose public fields hold both the device snapshot taken in _$acceptCArgs and the UI
 * elements created in m$construct, so m$onDisplay and the helper methods can reach them later.
 */
@SuppressWarnings("serial")
public class Group_Configuration extends GroupDD implements GeneratedIf
{
	private static final boolean isADP = false;

	//Shadow Object declarations
	public transient ShadowObject $so0, $so1;

	//Non-UI variables
	public int pkg_type,did;
	/**
	 * Supplies the module software version string that SwInfo parses into the hiVer and loVer
	 * numbers read by every version check.
	 */
	public modSwVer msw;
	/**
	 * slot_num stays an empty string when getMsfcSlot finds no qualifying module in an active
	 * supervisor slot.
	 */
	public String moduleSwVersion,Version_2,ipaddress,slot_num;
	public SwInfo sw_ver;
	/**
	 * vlanprim is a snapshot of the column shown as "Primary VLAN" for domain did, and modules
	 * holds moduleType values in walk order; neither is refreshed after construction.
	 */
	public int[] vlanprim,modules;
	public boolean isValidCV,isLoginData;
	/**
	 * Row i holds the index of moduleType row i, and getMsfcSlot pairs it with modules[i], so both
	 * walks must return rows in the same order.
	 */
	public int[][] moTypeidx;

	//Anonymous Table Property Declarations
	public Property_VlanNumber VlanNumber;
	/**
	 * These named table properties are assigned only when the VlanTablePan branch is built; with
	 * any other layout they stay null.
	 */
	public StringImplPropertyDD vtpVlanName;
	public ChoiceImplPropertyDD vtpVlanType;
	public ChoiceImplPropertyDD vtpVlanState;
	public ChoiceImplPropertyDD cpvlanVlanPrivateVlanType;
	public IntegerImplPropertyDD cpvlanVlanAssociatedPrimaryVlan;
	public Property_vtpVlanTypeExtProp vtpVlanTypeExtProp;

	//UI Declarations
	public TableDD VlanTablePan,VlanTableKey,VlanTable;
	/**
	 * Assigned unconditionally in m$construct and coloured in m$onDisplay.
	 */
	public ButtonDD VlanBtn,IslBtn,NVlanBtn;
	/**
	 * createSviBtn is assigned only when the SVI group is built, so it may stay null.
	 */
	public ButtonDD createVlanBtn,deleteVlanBtn,modifyVlanBtn,createSviBtn;


	/**
	 * Constructs the group with no constructor arguments, feeds it the package type, then
	 * registers the fully built group as a named group of the parent category.
	 */
	public static void create( CategoryDD parent, int pkgtyp ) throws Exception
	{
		parent.h$setNamedGroup(new Group_Configuration( parent, null )._$acceptCArgs(pkgtyp) );
	}

	/**
	 * Only sets static presentation data; device reads and layout wait for _$acceptCArgs.
	 */
	public Group_Configuration( ElementDD parent, ElmtConstrArg elmtConstrArgs )
	{
		super( parent, elmtConstrArgs );
		_descriptor = Descriptor._Object;
		_hasOnDisplay = true;
		_label = "Configuration";
	}

	/**
	 * Order matters here: did must be known before $so0 is instanced on it, sw_ver before the
	 * version checks in m$construct, Version_2 before isValidCVversion, isValidCV and ipaddress
	 * before checkLoginData, and modules with moTypeidx before getMsfcSlot; m$construct runs last.
	 */
	public Group_Configuration _$acceptCArgs( int	pkg_type ) throws Exception
	{
		this.pkg_type = pkg_type;
		// did is the second-to-last index component of the first vtpVlanName row, so an index of
		// {1, 10} gives domain 1.
		this.did = new Integer(getDomainId()).intValue();
		this.msw = new modSwVer(dc());
		this.moduleSwVersion = this.msw.getModuleSwVersion();
		this.sw_ver = new SwInfo(this.moduleSwVersion);
		// Walks the column that the table shows as "Primary VLAN", instanced by the domain, and
		// keeps its integer values for isPrimVlanBounded.
		$so0 = _dc.createImmediateSO( Dsg.walk( ".1.3.6.1.4.1.9.9.173.1.1.1.1.2" ).inst(did) );
		this.vlanprim = $so0.rows().intVal();
		this.Version_2 = Version.name();
		this.isValidCV = isValidCVversion();
		this.ipaddress = dc().ipAddress();
		this.moTypeidx = getModuleIndex();
		$so1 = _dc.createImmediateSO( Dsg.walk( ".1.3.6.1.4.1.9.5.1.3.1.1.2" ) );//moduleType
		this.modules = $so1.rows().intVal();
		this.slot_num = getMsfcSlot();
		this.isLoginData = checkLoginData();
		m$construct();
		return this;
	}

	/**
	 * At most one of the three VLAN tables is built. With pkg_type 0 or 2, version 6.3 or later
	 * gives VlanTablePan and 6.2 gives VlanTableKey. Before 6.2, or with pkg_type 1, it gives
	 * VlanTable. Version 6.2 or later with any other pkg_type builds none. Absent elements are
	 * left as null slots in the element arrays.
	 */
	protected void m$construct() throws Exception
	{
		// Inside the button column, "Assign a Port to VLAN" is dropped when
		// EngineVersion.isfiveEngine() is true, the Bridge "Configure..." button is dropped on
		// isCosmos devices, and the SVI group appears only when isValidCV, isClearwater and
		// isMsfc2available all hold.
		h$setElements(new ElementDD[]
		{
			new GroupDD( _thisElement, new ElmtConstrArg().layout('H') ).h$setElements(new ElementDD[]
			{
				isPanama() && (pkg_type == 0 || pkg_type == 2) ? VlanTablePan = new GroupConfigurationClosure( this, _thisElement,new ElmtConstrArg().label("VlanTablePan") ).h$set(new PropertyDD[]
					{
						VlanNumber = new Property_VlanNumber(_thisElement, new ElmtConstrArg().label("VlanNumber").alias("VLAN Number"))._$acceptCArgs(),
						vtpVlanName = new StringImplPropertyDD(_thisElement,new ElmtConstrArg().label("vtpVlanName").alias("VLAN Name"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.4" )),
						vtpVlanType = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("vtpVlanType").alias("VLAN Type"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.3" )),
						vtpVlanState = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("vtpVlanState").alias("VLAN State"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.2" )),
						cpvlanVlanPrivateVlanType = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("cpvlanVlanPrivateVlanType").alias("Private VLAN Type"),Dsg.walk( ".1.3.6.1.4.1.9.9.173.1.1.1.1.1" )),
						cpvlanVlanAssociatedPrimaryVlan = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("cpvlanVlanAssociatedPrimaryVlan").alias("Primary VLAN"),Dsg.walk( ".1.3.6.1.4.1.9.9.173.1.1.1.1.2" )),
						vtpVlanTypeExtProp = new Property_vtpVlanTypeExtProp(_thisElement, new ElmtConstrArg().label("vtpVlanTypeExtProp").alias("RSPAN VLAN"))._$acceptCArgs()
					} ).h$setTableHasDropHandler(true): (ElementDD) null,

				isKeyWest() && !isPanama() && (pkg_type == 0 || pkg_type == 2) ? VlanTableKey = new GroupConfigurationClosure2( this, _thisElement,new ElmtConstrArg().label("VlanTableKey") ).h$set(new PropertyDD[]
					{
						new Property_VlanNumber(_thisElement, new ElmtConstrArg().alias("VLAN Number"))._$acceptCArgs(),
						new StringImplPropertyDD(_thisElement,new ElmtConstrArg().alias("VLAN Name"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.4" )),
						new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().alias("VLAN Type"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.3" )),
						new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().alias("VLAN State"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.2" )),
						new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().alias("Private VLAN Type"),Dsg.walk( ".1.3.6.1.4.1.9.9.173.1.1.1.1.1" )),
						new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().alias("Primary VLAN"),Dsg.walk( ".1.3.6.1.4.1.9.9.173.1.1.1.1.2" ))
					} ).h$setTableHasDropHandler(true): (ElementDD) null,

				isKeyWest() && pkg_type != 1 ? (ElementDD)null : (VlanTable = new GroupConfigurationClosure3( this, _thisElement,new ElmtConstrArg().label("VlanTable") ).h$set(new PropertyDD[]
					{
						new Property_VlanNumber(_thisElement, new ElmtConstrArg().alias("VLAN Number"))._$acceptCArgs(),
						new StringImplPropertyDD(_thisElement,new ElmtConstrArg().alias("VLAN Name"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.4" )),
						new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().alias("VLAN Type"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.3" )),
						new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().alias("VLAN State"),Dsg.walk( ".1.3.6.1.4.1.9.9.46.1.3.1.1.2" ))
					} ).h$setTableHasDropHandler(true)),

				new GroupDD( _thisElement, new ElmtConstrArg().layout('V') ).h$setElements(new ElementDD[]
				{
					new GroupDD( _thisElement, new ElmtConstrArg().layout('V').alias("View Ports") ).h$setElements(new ElementDD[]
					{
						VlanBtn = new GroupConfigurationClosure4( this, _thisElement,new ElmtConstrArg().label("VlanBtn").alias("VLAN Members") ),
						IslBtn = new GroupConfigurationClosure5( this, _thisElement,new ElmtConstrArg().label("IslBtn").alias("Inter Switch") ),
						new GroupConfigurationClosure6( this, _thisElement, new ElmtConstrArg().alias("Clear Ports") ),
						NVlanBtn = new GroupConfigurationClosure7( this, _thisElement,new ElmtConstrArg().label("NVlanBtn").alias("VLAN Non-Trunk Members")),
						EngineVersion.isfiveEngine() ? null : new GroupConfigurationClosure8( this, _thisElement, new ElmtConstrArg().alias("Assign a Port to VLAN") )
					} ),
					new GroupDD( _thisElement, new ElmtConstrArg().layout('V').alias("Bridge") ).h$setElements(new ElementDD[]
					{
						isCosmos()?null : new GroupConfigurationClosure9( this, _thisElement, new ElmtConstrArg().alias("Configure...") ),
						new GroupConfigurationClosure10( this, _thisElement, new ElmtConstrArg().alias("Forwarding...") ),
						new GroupConfigurationClosure11( this, _thisElement, new ElmtConstrArg().alias("Static...") )
					} ),
					new GroupDD( _thisElement, new ElmtConstrArg().layout('V').alias("VTP-VLAN") ).h$setElements(new ElementDD[]
					{
						new GroupConfigurationClosure12( this, _thisElement, new ElmtConstrArg().alias("Local Mgmt Domain") ),
						createVlanBtn = new GroupConfigurationClosure13( this, _thisElement,new ElmtConstrArg().label("createVlanBtn").alias("Create VLAN...") ),
						deleteVlanBtn = new GroupConfigurationClosure14( this, _thisElement,new ElmtConstrArg().label("deleteVlanBtn").alias("Delete VLAN...") ),
						modifyVlanBtn = new GroupConfigurationClosure15( this, _thisElement,new ElmtConstrArg().label("modifyVlanBtn").alias("Modify VLAN...") )
					} ),
					isValidCV && isClearwater() && isMsfc2available(modules)? new GroupDD( _thisElement, new ElmtConstrArg().layout('V').alias("SVI") ).h$setElements(new ElementDD[]
					{
						createSviBtn = new GroupConfigurationClosure16( this, _thisElement,new ElmtConstrArg().label("createSviBtn").alias("Configure...") )
					} ):null
				} )
			} )
		});
	}

	/**
	 * Colours the three port-view buttons on each display; in read-only mode only the create,
	 * modify and delete VLAN buttons are disabled, and createSviBtn is left as it is.
	 */
	protected void m$onDisplay() throws Exception
	{
		DialogIf dlg = Device.getDialog();
		dlg.getElement(VlanBtn).setBackground(Color.blue);
		dlg.getElement(IslBtn).setBackground(Color.magenta);
		dlg.getElement(NVlanBtn).setBackground(Color.pink);
		if ( Device.isReadOnly() )
		{
			dlg.getElement( createVlanBtn ).setEnabled( false );
			dlg.getElement( modifyVlanBtn ).setEnabled( false );
			dlg.getElement( deleteVlanBtn ).setEnabled( false );
		}
	}

	/**
	 * Consults the stored login data only when isValidCV holds; it returns true for any credential
	 * count other than zero for this device's IP address.
	 */
	boolean checkLoginData() throws Exception
	{
		if(isValidCV)
		{
			LoginData LD = new LoginData();
			credInfo login = LD.getLoginData(ipaddress);
			int size = login.getCredInfoSize();
			if(size == 0)
				return false;
			else
				return true;
		}
		return false;
	}

	/**
	 * Returns true as soon as any module type matches one of three codes, and false for an empty
	 * array.
	 */
	public boolean isMsfc2available(int[] modules)
	{
		for (int i=0; i<modules.length; i++)
			if(modules[i] == 234 || modules[i] == 599 || modules[i] == 1001)
				return true;
		return false;
	}

	/**
	 * True for version 6.2 or later: 6.1 gives false, 6.2 and 7.0 give true.
	 */
	public boolean isKeyWest()
	{
		int hiVer = sw_ver.hiVer;
		int loVer = sw_ver.loVer;
		if (hiVer > 6)
			return (true);
		else if (hiVer == 6)
			if (loVer >= 2) return (true);
		return (false);
	}
	/**
	 * Same test with 6.3 as the threshold, so isPanama implies isKeyWest.
	 */
	public boolean isPanama()
	{
		int hiVer = sw_ver.hiVer;
		int loVer = sw_ver.loVer;
		if (hiVer > 6)
			return (true);
		else if (hiVer == 6)
			if (loVer >= 3) return (true);
		return (false);
	}

	/**
	 * Splits the path on dots and parses the text after the last '-' of the first and last tokens,
	 * so "card-3.x.port-12" gives {3, 12}. Fewer than two tokens raise DevApiException, and a
	 * non-numeric tail raises an unchecked NumberFormatException.
	 */
	int[] getPortInst(String componentName) throws DevApiException
	{
		int[] inst = new int[2];
		StringTokenizer st = new StringTokenizer(componentName, ".");
		int noTokens = st.countTokens();
		if(noTokens < 2)
		{
			DevApiException ex = new DevApiException("path too short");
			ex.setPresentation((byte)2);	// show as error
			throw ex;
		}
		try
		{
			String s;
			for(int i=0,j=0;i<noTokens;i++)
			{
				s = st.nextToken();
				if( i == 0 || i == noTokens - 1)
					inst[j++] = Integer.parseInt(s.substring(s.lastIndexOf('-')+1));
			}
		}
		catch (NoSuchElementException snmpEx)
		{
			DevApiException ex = new DevApiException("path too short");
			ex.setPresentation((byte)2);	// show as error
			throw ex;
		}
		return inst;
	}
	/**
	 * Compares the last sub-identifier of sysObjectID with the inclusive range 280 to 283; an SNMP
	 * failure counts as false.
	 */
	public boolean isCosmos()
	{
		int sysobj;
		try
		{
			SnmpResult res = snmpGet("sysObjectID.0");
			SnmpOid oid = res.oidVal();
			sysobj = oid.getLastSubId();
		}
		catch (SnmpException ex)
		{ return(false);	}

		if ((sysobj>=280)&&(sysobj<=283))
			return(true);
		return(false);
	}

	/**
	 * Returns one {card, port} pair per name in input order; the first malformed name aborts the
	 * whole call.
	 */
	int[][] getPortInsts(String[] componentsName) throws DevApiException
	{
		int[][] insts = new int[componentsName.length][];
		for(int i=0;i<componentsName.length;i++)
			insts[i] = getPortInst(componentsName[i]);
		return insts;
	}

	/**
	 * A get-next on vtpVlanName returns its first row, whose index carries the domain; an SNMP
	 * failure becomes an error-marked DevApiException.
	 */
	String getDomainId() throws DevApiException
	{
		try
		{
			SnmpResult result = snmpGetNext("vtpVlanName");
			int[] VlanIdx = result.intIndex();
			String retVal = String.valueOf(VlanIdx[VlanIdx.length - 2]);
			return retVal;
		}
		catch (SnmpException snmpEx)
		{
			String msg = "Get of vtpVlanName fail! " + snmpEx.getMessage();
			DevApiException ex = new DevApiException(msg);
			ex.setPresentation((byte)2);	// show as error
			throw ex;
		}
	}

	void send_release( String inst ) throws DevApiException
	{
		// Release the Lock Value
		String mibstring = "vtpVlanEditOperation." + inst;
		// Writes the value 4 through setVar, whose exceptions are passed on unchanged.
		Object mibvalue = new Integer( 4 );
		try
		{
			setVar( mibstring, mibvalue);
		}
		catch (DevApiException ex)
		{
			throw ex;
		}
	}
	/**
	 * A reply with a nonzero error status throws: statuses 2, 5 and 17 get messages naming the
	 * variable, and others use the SnmpDebug text. A transport SnmpException is also rewrapped as
	 * an error-marked DevApiException.
	 */
	void setVar(String mibstring, Object mibvalue) throws DevApiException
	{
		try
		{
			SnmpResult result = snmpSet(mibstring, mibvalue);
			int status = result.errStatus();
			if (status != 0)
			{
				String msg = "Set failed! Status=" + SnmpDebug.snmpErrorToString(status);
				switch ( status )
				{
				case 2: msg = "Set failed due to noSuchName for " + mibstring; break;
				case 5: msg = "Set failed due to snmpRspGenErr for " + mibstring; break;
				case 17: msg = "Set failed due to snmpRspNotWritable for " + mibstring; break;
				}
				DevApiException ex = new DevApiException(msg);
				ex.setPresentation((byte)2);	// show as error
				throw ex;
			}
		}
		catch (SnmpException snmpEx)
		{
			String msg = "Set " + mibstring + "to " + mibvalue + " fail! "
			+ snmpEx.getMessage();
			DevApiException ex = new DevApiException(msg);
			ex.setPresentation((byte)2);	// show as error
			throw ex;
		}
	}

	/**
	 * no_elements must be at least the number of leading non-null match_vlan entries, because card
	 * and port are sized by it; unused slots stay 0. The loop stops at the first null entry.
	 */
	void highlightPort(int no_elements, Integer[] match_vlan, int[][] vlanidx, Color color)
	{
		if( no_elements == 0 )
			return;
		String[] comp_name = new String[no_elements];
		int[] card = new int[no_elements];
		int[] port = new int[no_elements];
		int[] fxmtcard = new int[1];
		int[] fxmtport = new int[1];
		String spPort = "fxmtport";
		for ( int i=0;i<match_vlan.length && match_vlan[i] != null; i++)
		{
			card[i] = vlanidx[match_vlan[i].intValue()][0];
			port[i] = vlanidx[match_vlan[i].intValue()][1];
			// Ports above 32 also colour the matching fxmtport component at port minus 32; for
			// example, port 35 on card 2 colours fxmtport 3 of card 2.
			if(port[i] > 32)
			{
				fxmtcard[0] = card[i];
				fxmtport[0] = port[i]-32;
				Vector compifVec = Device.getChassis().getComponentsByIndex(fxmtcard, fxmtport);
				for(int j=0; j<compifVec.size(); j++)
				{
					ComponentIf compif = (ComponentIf)compifVec.elementAt(j);
					if (compif.getComponentKind().compareTo(spPort) == 0)
						compif.setBorderColor(color);
				}
			}
		}
		Vector compifVec = Device.getChassis().getComponentsByIndex(card, port);
		for(int i=0; i<compifVec.size(); i++)
		{
			ComponentIf compif = (ComponentIf)compifVec.elementAt(i);
			// Colours only port-like components: null entries and kinds fxmtport, enet, posport or
			// card are skipped, as are kinds starting with console, pcmcia, rsm, Repeater, wsxu,
			// MsmPort, Aux, or "card" in any case.
			if( compif != null && compif.getComponentKind().compareTo(spPort) != 0
					&& compif.getComponentKind().compareTo("enet") != 0
					&&!compif.getComponentKind().regionMatches(0, "console", 0, 7)
					&&!compif.getComponentKind().regionMatches(0, "pcmcia", 0, 6)
					&&!compif.getComponentKind().regionMatches(0, "rsm", 0, 3)
					&&!compif.getComponentKind().regionMatches(0, "Repeater",0,8)
					&&!compif.getComponentKind().regionMatches(0, "wsxu", 0, 4)
					&&!compif.getComponentKind().regionMatches(0, "MsmPort", 0, 7)
					&&!compif.getComponentKind().regionMatches(0, "Aux", 0, 3)
					&& compif.getComponentKind().compareTo("posport") != 0
					&&!compif.getComponentKind().regionMatches(true, 0, "card", 0,4)
					&& compif.getComponentKind().compareTo("card") != 0 )

				compif.setBorderColor(color);

		}
	}

	/**
	 * True only when managementDomainLocalMode for this domain reads 1; an SNMP failure gives
	 * false.
	 */
	boolean isClient()
	{
		int mode = 0;
		try
		{
			SnmpResult result = snmpGet("managementDomainLocalMode." + did);
			mode = result.intVal();
			if (mode == 1) return true;
		}
		catch (SnmpException snmpEx)
		{ return false; }
		return (mode == 1);
	}

	/**
	 * Searches the vlanprim snapshot from construction, so VLANs bound later are not seen.
	 */
	boolean isPrimVlanBounded(int value) throws DevApiException
	{
		int i = 0;
		for (i = 0;i < vlanprim.length;i++)
		{
			if(vlanprim[i] == value) return true;
		}
		return false;
	}

	/**
	 * True for version 7.5 or later, for example 7.4 gives false and 8.0 gives true.
	 */
	public boolean isClearwater()
	{
		int hiVer = sw_ver.hiVer;
		int loVer = sw_ver.loVer;
		if (hiVer > 7)
			return (true);
		else if (hiVer == 7)
			if (loVer >= 5) return (true);
		return (false);
	}

	/**
	 * Finds the first digit in the product version name and returns false unless it is 5; any
	 * indexing or parsing exception, including reading past the end, also yields false.
	 */
	boolean isValidCVversion()
	{
		try
		{
			int len = this.Version_2.length();
			char c;
			int lv;
			for (int i = 0;i<=len;)
			{
				c = this.Version_2.charAt(i++);
				if (Character.isDigit(c))
				{
					lv = ((int)c)-48;
					if (lv != 5) return false;

					// Only a leading digit 5 is examined further: the number after the next character
					// must be 4 or more, or, if it is 3, the number two places beyond that must be 4
					// or more. For "5.4" this returns true; for "5.3.2" it returns false.
					if (lv == 5)
					{
						if (++i >= len) return false;
						c = this.Version_2.charAt(i);
						lv = ((int)c)-48;
						while (i+1 < len && Character.isDigit(this.Version_2.charAt(i+1))) lv = lv*10 + ((int)this.Version_2.charAt(++i))-48;
						if (lv < 3) return false;
						else if (lv == 3)
						{
							// Skips from the last digit of the second number past one separator,
							// so "5.3.12" reads 12 and returns true.
							i = i+2;
							if (i >= len) return false;
							c = this.Version_2.charAt(i);
							lv = ((int)c)-48;
							while (i+1 < len && Character.isDigit(this.Version_2.charAt(i+1))) lv = lv*10 + ((int)this.Version_2.charAt(++i))-48;
							if (lv >= 4) return true;
							else return false;
						}
						else if(lv >=4) return true;
					}
				}
			}
			return false;
		}catch (Exception ex)
		{
			 return false;
		}
	}

	/**
	 * Any failure returns a 2x2 array of zeros, whose slot values never match 15 or 16 in
	 * getMsfcSlot.
	 */
	public int[][] getModuleIndex()
	{
		try
		{
			return Snmp.snmpWalk(dc(),"moduleType").rows().intIndex();
		}
		catch (Exception e)
		{
			int[][] b={{0,0},{0,0}};
			return b;
		}
	}

	/**
	 * Returns true when moduleStandbyStatus reads 2 or when the SNMP call throws. A reply with a
	 * nonzero error status leaves the value 0, which gives false.
	 */
	public boolean isActiveSup(int slotNo)
	{
		String mibstring = "moduleStandbyStatus." + slotNo;
		int mibValue = 0;
		try
		{
			SnmpResult result = snmpGet(mibstring);
			int status = result.errStatus();
			if (status == 0)
			{
				mibValue = result.intVal();
			}
		}
		catch (SnmpException ex)
		{ return true; }
		if (mibValue == 2) return true;
		else return false;
	}

	/**
	 * For each module of either type code, slot 15 is checked with isActiveSup(1) and slot 16 with
	 * isActiveSup(2). A later match overwrites an earlier one, and the result is empty when none
	 * match.
	 */
	public String getMsfcSlot()
	{
		String slot = "";
		for(int i=0; i<modules.length; i++)
		{
			if((modules[i]==207)||(modules[i]==234))
			{
				if(moTypeidx[i][0] ==15)
				{
					if(isActiveSup(1))
						slot="15";
				}else if (moTypeidx[i][0] ==16)
				{
					if(isActiveSup(2))
						slot="16";
				}
			}
		}
		return slot;
	}

	/**
		Checks whether the module in the given slot is of type 506.
	*/
	boolean isHydra96(int sno)
	{
		try
		{
			// An SNMP failure is treated as "not this type".
			SnmpResult r = snmpGet("moduleType."+sno);
			int card = r.intVal();
			if (card!= 506)
				return false;
			else
				return true;
		}
		catch (SnmpException e)
		{ return false; }
	}

	/**
	 * True for version 8.2 or later: 8.1 gives false, 8.2 and 9.0 give true.
	 */
	public boolean isDelray()
	{
		 int hiVer = sw_ver.hiVer;
		 int loVer = sw_ver.loVer;
		 if (hiVer > 8)
			 return (true);
		 else if (hiVer == 8)
			 if (loVer >= 2) return (true);
		 return (false);
	}

}
