/*
 * Keeps the device's VLAN and BVI interface configuration in a shared abstract interface model,
 * reading it from the running configuration and turning later edits back into CLI commands. init
 * waits for the system model, sets the CLI parser for the device's version and queues a show-run
 * request that names this object as its response handler. accept then fills the VLAN and BVI maps
 * from the parsed stream, loads the interface permissions and marks both models CONSTRUCTED.
 * generateDelivery later compares the current maps with the backup copy held in the abstract model
 * and appends the resulting commands to the device's delivery ConfigValues. Both directions use
 * the definition tree from constructCommandDefinitionFile, and the generate helpers each build one
 * CmdValues, where action 1 sets a value and action 2 negates it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.model.CommandDefinitionFile;
import com.cisco.nm.dice.pkgs.features.model.MajorCmdDE;
import com.cisco.nm.dice.pkgs.features.model.MinorCmdDE;
import com.cisco.nm.dice.pkgs.features.model.ModelControllerDataDrivenEngine;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.rbac.dm.AbstractURDModel;
import com.cisco.nm.dice.pkgs.features.rbac.dm.RoleFeatureType;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AccessRuleDirection;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterfaceMap;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.EnableARPMode;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.InterfaceType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterfaceMap;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Model controller for the interface feature. It is Serializable, but every model reference it
 * holds is transient. It is also the show-run response handler passed to the request in init, so
 * the parsed running configuration arrives through accept.
 */
public class InterfaceModel
extends ModelController
implements Serializable, ShowRunResponseHandlerIf
{
	/**
	 * init blocks on this model reaching CONSTRUCTED before it does anything else.
	 */
	transient  SystemModel             _systemModel;

	/**
	 * Supplies the version passed to the CLI parser in init.
	 */
	transient  AbstractVersionModel    _abstractVersionModel;

	transient  AbstractConnectionModel _connectionModel;

	/**
	 * Shared store for the current and backup interface maps, the _ifMap lookup and the permission
	 * set; lookups, edits and diffs in this class all read or write it.
	 */
	transient  AbstractInterfaceModel _abstractInterfaceModel;
	
	
	/**
	 * Prefixes for _ifMap keys. addInterface stores VLAN 10 under "VLAN10" and BVI 3 under "BVI3",
	 * and getInterface and deleteInterface rebuild the same keys from a type and a number.
	 */
	public static String VLAN_KEY = "VLAN";
	public static String BVI_KEY = "BVI";
	
	/**
	 * get all BVIInterfaces in the Abstracted Interfaces Model
	 * 
	 * @return all the BVIInterfaces
	 */
    public BVIInterface[] getAllBVIInterfaces()
    {
    	
    	// Only the current map is returned; the backup copy in _abstractInterfaceModel._backup is
    	// not included.
    	return _abstractInterfaceModel._bviInterfaceMap.toArray();
    }
    
    /**
	 * get all VlanInterfaces in the Abstracted Interfaces Model
	 * 
	 * @return all the VlanInterfaces
	 */
    public VlanInterface[] getAllVlanInterfaces()
    {
    	
    	return _abstractInterfaceModel._vlanInterfaceMap.toArray();
    }
    
    /**
	 * delete a BVIInterface by its number
	 * 
	 * @param vlanId -- the number associated with the BVI
	 * @return -- the deleted BVIInterface object
	 */
    public BVIInterface deleteBVIInterface(int vlanId)
    {
    	// A throwaway BVIInterface is built only so that getInstanceTypeName derives the key,
    	// which keeps the key format in one place. The remove returns null when no entry has that
    	// key.
    	BVIInterface v = new BVIInterface(vlanId, null);	
    	return _abstractInterfaceModel._bviInterfaceMap.remove(v.getInstanceTypeName());
    }
    
    /**
	 * delete a VlanInterface by its vlan number
	 * 
	 * @param vlanId -- the vlanId associated with the VlanInterface
	 * @return -- the deleted VlanInterface object
	 */
    public VlanInterface deleteVlanInterface(int vlanId)
    {
    	// Same approach as deleteBVIInterface: a temporary VlanInterface produces the key, and the
    	// result is null when the number is not in the map.
    	VlanInterface v = new VlanInterface(vlanId, null);	
    	return _abstractInterfaceModel._vlanInterfaceMap.remove(v.getInstanceTypeName());
    }
    
    /**
	 * get a BVIInterface by its number
	 * 
	 * @param bvi -- the number associated with the BVIInterface
	 * @return -- the matching BVIInterface object
	 */
    public BVIInterface getBVIInterface(int bvi)
    {
    	BVIInterface b = new BVIInterface(bvi, null);
    	// Null when no BVI with that number is stored.
    	return _abstractInterfaceModel._bviInterfaceMap.get(b.getInstanceTypeName());
    	
    }
    
    /**
	 * get a VlanInterface by its vlan number
	 *
	 * @param vlanId -- the vlanId associated with the VlanInterface
	 * @return -- the matching VlanInterface object
	 */
    public VlanInterface getVlanInterface(int vlanId)
    {
    	// Unlike the other lookups, this uses the no-arg constructor and sets _ifNumber directly
    	// before it derives the key. The result is null when the number is absent.
    	VlanInterface v = new VlanInterface();
    	v._ifNumber = vlanId;
    	
    	return _abstractInterfaceModel._vlanInterfaceMap.get(v.getInstanceTypeName());
    }
    
    /**
	 * add a VlanInterface to the abstracted interface model
	 * if a VlanInterfaces with the same vlanId already exists,
	 * then this call will not have any effect
	 * 
	 * @param v -- a vlanInterfaces
	 */
    public void addVlanInterface(VlanInterface v)
    {
    	// A null argument is ignored, so nothing is stored.
    	if (v == null) return;
    	
    	// Duplicates are detected by number through getVlanInterface. The first VlanInterface
    	// stored for a number stays, and later ones with the same number are dropped without
    	// notice.
    	if (getVlanInterface(v._ifNumber) != null) return;
    	
    	_abstractInterfaceModel._vlanInterfaceMap.put(v.getInstanceTypeName(), v);
    }
    /**
	 * add a BVIInterface to the abstracted interface model,
	 * replacing any BVIInterface with the same name
	 * 
	 * @param bvi -- a BVIInterfaces
	 */
    public void addBVIInterface(BVIInterface bvi)
    {
    	// bvi must not be null, because its key is taken from it before the put.
    	_abstractInterfaceModel._bviInterfaceMap.put(bvi.getInstanceTypeName(), bvi);
    }
    
    /**
	 * return an interface with the given type and
	 * interface Id
	 * @param type -- the type of the interface
	 * @param ifNumber -- The interface identifier
	 * @return a Interface object or null if not found
	 */
    public Interface getInterface(InterfaceType type, int ifNumber)
    {
    	// A null type yields null rather than falling through to the BVI branch.
    	if (type == null) return null;
    	if (type.equals(InterfaceType.VLAN))
    	{
    		
    		// The key is the prefix followed by the number; for example, VLAN and 12 give
    		// "VLAN12".
    		return _abstractInterfaceModel._ifMap.get(VLAN_KEY+ifNumber);
    	}
    	else  // must be bvi
    	{
    		
    		return _abstractInterfaceModel._ifMap.get(BVI_KEY+ifNumber);
    	}
    }

    /**
	 * remove an interface with the given type and
	 * interface Id
	 * @param type -- the type of the interface
	 * @param ifNumber -- The interface identifier
	 * @return a Interface object or null if not found
	 */
    public Interface deleteInterface(InterfaceType type, int ifNumber)
    {
    	if (type == null) return null;
    	if (type.equals(InterfaceType.VLAN))
    	{
    		// Removes and returns the stored entry, or null if nothing is stored under that key.
    		return _abstractInterfaceModel._ifMap.remove(VLAN_KEY+ifNumber);
    	}
    	else  // must be bvi
    	{
    		return _abstractInterfaceModel._ifMap.remove(BVI_KEY+ifNumber);
    	}
    }
    /**
    *add an interface to the abstracted inteface model,
    *replacing any interface stored under the same key
    */
   public void addInterface(Interface intf)
   {
   	if (intf == null) return;
   	// The prefix is chosen by runtime class. VlanInterface instances get VLAN_KEY, every other
   	// Interface is filed under BVI_KEY, and an existing entry under the same key is overwritten.
   	if (intf instanceof VlanInterface)
   	{
   		_abstractInterfaceModel._ifMap.put(VLAN_KEY+intf._ifNumber, intf);
   	}
   	else
   	{
   		_abstractInterfaceModel._ifMap.put(BVI_KEY+intf._ifNumber, intf);
   	}
   }
    /**
     * Startup sequence. It blocks until the system model is CONSTRUCTED, configures the CLI parser
     * from the device's version, then queues a show-run request with this object as handler. The
     * interface maps are therefore filled only later, when accept runs.
     */
    public void init()
    throws Exception
    {
	_systemModel.waitForState( ModelState.CONSTRUCTED );

	// The parser info is set before the request is queued, so it is already in place before any
	// response to that request can arrive.
	_device._dc.getCliContext().setCliParserInfo( _abstractVersionModel.getIosVersion() );

	_device._dc.enqRequest( new ShowRunHttpRequest(this,300,this) ); 
    }

    /**
     * Builds the command definition tree used both to parse show-run output in accept and to
     * generate commands in generateDelivery. There is one major command per interface kind, each
     * naming a handler class and a data model class. Each carries minor commands that pair a CLI
     * keyword with a handler class name. A new tree is built on every call, and createCLIJavaImpl
     * runs on it before it is returned.
     */
    private CommandDefinitionFile constructCommandDefinitionFile()
    {
	if ( UtilEnv.debug )
	    Log.println("..... beging of constructCommandDefinitionFile()");
	CommandDefinitionFile cdf = new CommandDefinitionFile();
	cdf.setModelControllerName("Trinity::InterfaceModel");
	if ( UtilEnv.debug ) Log.println( "before new context" );

	// configure top level context, maps to "interface vlan"
	MajorCmdDE intf = new MajorCmdDE("interface-vlan","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.VlanInterfaceMajorCmd");
	// Names the data model class for VLAN blocks. accept files VlanInterface results into the VLAN
	// map and _ifMap.
	intf._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface";

	// configure data engine, maps to "description"
	if(UtilEnv.debug) Log.println("before new desc");
	MinorCmdDE sub = new MinorCmdDE("description","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.DescCmd");
	// Each minor command is attached to the VLAN major command, not to the file. Only the major
	// command is added to cdf further down.
	intf.addCmd(sub);



	if(UtilEnv.debug) Log.println("after add desc");

	// configure to data engine , maps to "access-group"
	sub = new MinorCmdDE("access-group","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.AccessGroupCmd");
	intf.addCmd(sub);

	// data engine for ip-address
	sub = new MinorCmdDE("ip-address","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IpAddressCmd");
	intf.addCmd(sub);

	// data engine for ip-dhcp
	sub = new MinorCmdDE("ip-dhcp","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IpDHCPCmd");
	intf.addCmd(sub);

	// data engine for alias
	sub =  new MinorCmdDE("alias","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.AliasCmd");
	intf.addCmd(sub);

	// data engine for mtu
	sub = new MinorCmdDE("mtu","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.MtuCmd");
	intf.addCmd(sub);

	// data engine for fragment chain
	sub = new MinorCmdDE("fragment-chain","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.FragmentChainCmd");
	intf.addCmd(sub);
	// data engine for fragment min mtu
	sub = new MinorCmdDE("fragment-min-mtu","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.FragmentMinMtuCmd");
	intf.addCmd(sub);
	// data engine for fragment reassembly timeout
	sub = new MinorCmdDE("fragment-timeout","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.FragmentTimeoutCmd");
	intf.addCmd(sub);
	//data engine for ip arp
	sub = new MinorCmdDE("arp","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ArpCmd");
	intf.addCmd(sub);
	sub = new MinorCmdDE("ip-verify","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IpVerifyCmd");
	intf.addCmd(sub);
	// data engine for vlan peer
	sub = new MinorCmdDE("vlan-peer", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.PeerCmd");
	intf.addCmd(sub);

	// data engine for vlan service policy
	sub = new MinorCmdDE("vlan-service-policy", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ServicePolicyCmd");
	intf.addCmd(sub);

	// data engine for VLAN shutdown
	sub = new MinorCmdDE("vlan-shutdown", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ShutdownCmd");
	intf.addCmd(sub);

	// data engine for mac sticky
	sub = new MinorCmdDE("mac-sticky", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.MacStickyEnableCmd");
	intf.addCmd(sub);
	
	// data engine for icmp guard
	sub = new MinorCmdDE("icmp-guard","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IcmpGuardEnableCmd");
	intf.addCmd(sub);
	
	// data engine for ip df
	sub = new MinorCmdDE("ip-df","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IpDfCmd");
	intf.addCmd(sub);
	// data engine for ip options
	sub = new MinorCmdDE("ip-options","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IpOptionsCmd");
	intf.addCmd(sub);

	// data engine for syn cookie
	sub = new MinorCmdDE("syn-cookie","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.SynCookieCmd");
	intf.addCmd(sub);

	// data engine for udp
	sub = new MinorCmdDE("udp","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.UdpHashCmd");
	intf.addCmd(sub);

	// data engine for mac-address auto generate
	sub = new MinorCmdDE("mac-address","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.MacAddressAutoGenCmd");
	intf.addCmd(sub);

	// data engine for ip ttl
	sub = new MinorCmdDE("ip-ttl","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IpTtlMinValueCmd");
	intf.addCmd(sub);

	// data engine for normalization
	sub = new MinorCmdDE("normalization","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.NormalizationCmd");
	intf.addCmd(sub);

	// data engine for ssl-test
	sub = new MinorCmdDE("ssl-test", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.SslTestCmd");
	intf.addCmd(sub);

	// add bridge-group
	sub = new MinorCmdDE("bridge-group", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.BridgeGroupCmd");
	intf.addCmd(sub);

	// add DHCP relay server interface
	sub = new MinorCmdDE("dhcp-relay-server-address", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.DHCPRelayServerCmd");
	intf.addCmd(sub);

	// add natpool cmd
	sub = new MinorCmdDE("natpool", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.NatpoolCmd");
	intf.addCmd(sub);
	// The VLAN tree is added only after all its minor commands, and the intf and sub variables are
	// then reused to build the BVI tree.
	cdf.addCmd(intf);


	//
	// BVIInterface definition
	//
	intf = new MajorCmdDE("interface-bvi","com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.BVIInterfaceMajorCmd");
	// BVI blocks map to BVIInterface, which accept files into the BVI map only.
	intf._dataModelClassName = "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface";

	// data engine for bvi ip address
	sub = new MinorCmdDE("ip-address-bvi", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IpAddressBVICmd");
	intf.addCmd(sub);

	// data engine for bvi description
	sub = new MinorCmdDE("description-bvi", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.DescBVICmd");
	intf.addCmd(sub);

	// data engine for bvi alias
	sub = new MinorCmdDE("alias-bvi", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.AliasBVICmd");
	intf.addCmd(sub);

	// data engine for bvi peer
	sub = new MinorCmdDE("peer-bvi", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.PeerBVICmd");
	intf.addCmd(sub);

	// data engine for bvi shutdown
	sub = new MinorCmdDE("bvi-shutdown", "com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ShutdownCmd");
	// Reuses ShutdownCmd, the same handler class registered for vlan-shutdown.
	intf.addCmd(sub);

	cdf.addCmd(intf);
	
	// The tree is printed on every build, and both accept and generateDelivery print it once more
	// after this returns.
	cdf.print();

	if ( UtilEnv.debug ) Log.println("before call cdf.createCLIJavaImpl()");
	// Runs last, once both major commands and all their minor commands are in the file.
	cdf.createCLIJavaImpl();
	if ( UtilEnv.debug ) Log.println("after call cdf.createCLIJavaImpl()");

	return cdf;
    }

    /**
     * Configuration values callback interface.
     * Populates the vlan and bvi interface maps from the parsed configuration.
     */
    public void accept(CmdValuesStream cvs)
    throws Exception
    {
    	if(UtilEnv.debug) Log.println("...... entering");
    	CmdValues cmd = null;
    
    	// One tree is built before reading, so every command in this stream is mapped with the
    	// same definitions.
    	CommandDefinitionFile cdf = this.constructCommandDefinitionFile();
    	if (cdf != null)
    	{
    		if(UtilEnv.debug) Log.println("..... ,print CommandDefinitionFile");
    		cdf.print();
    	}
    	
    	// Reads until the stream returns null. Each CmdValues is handed to the data-driven engine,
    	// which returns a model object or null.
    	while ( (cmd = cvs.read()) != null )
    	{
    		Object obj = ModelControllerDataDrivenEngine.populateObjectModel(cmd, cdf);
    		// Commands the engine does not map to an object are skipped.
    		if (obj == null) continue;  
    		if(obj instanceof VlanInterface)
    		{
    			VlanInterface vlan = (VlanInterface)obj;
    			
    			
    			// Keyed by getInstanceTypeName, the same key the get and delete methods derive. A
    			// later parsed entry with the same name replaces an earlier one.
    			this._abstractInterfaceModel._vlanInterfaceMap.put(vlan.getInstanceTypeName(), vlan);
    			// the screens find a VLAN interface in _ifMap by its number
    			this._abstractInterfaceModel._ifMap.put(String.valueOf(vlan._ifNumber), vlan);
    		}
    		else if (obj instanceof BVIInterface)
    		{
    			BVIInterface bvi = (BVIInterface)obj;
    			// BVI results go into the BVI map only; unlike VLANs, they are not added to _ifMap
    			// here.
    			this._abstractInterfaceModel._bviInterfaceMap.put(bvi.getInstanceTypeName(), bvi);
    			
    		}
    		else
    			if (UtilEnv.debug)
    				Log.println("..... Expect Context object, but type:"+obj.getClass().getName());
    	}
    	
    	// the interface screens enable their Add, Edit and Delete by the interface feature's permissions
    	_abstractInterfaceModel._permissionSet = ((AbstractURDModel) _device.getModel(AbstractURDModel.class)).getPermissions(RoleFeatureType.INTERFACE);
    	// The state changes come after the maps and permissions are set, so code waiting on
    	// CONSTRUCTED, as init waits on the system model, sees a complete model.
    	this.changeState(ModelState.CONSTRUCTED);
    	_abstractInterfaceModel.changeState(ModelState.CONSTRUCTED);
    	// Dumps every interface only when the Descr debug flag is on.
    	if (Descr.debugInterfaceDM)//testing purpose
        	_abstractInterfaceModel.printAllInterfaces();

    }

    /**
     * The body is empty, so this method copies no transient field from original.
     */
    protected void reinitializeTransients(ModelController original)
	throws Exception
    {
    }


    // helper functions
    private void printInterfaceVector(Vector v)
    {
    	// Prints each Interface element. Null elements and elements of other types are skipped.
    	for (int i = 0; i < v.size(); i++)
    	{
    		Object obj = v.elementAt(i);
    		if (obj == null) continue;
    		if (obj instanceof Interface)
    		{
    			Interface f = (Interface) obj;
    			f.print();
    		}
    	}
    }
    
    private void printModifiedVector(Vector v)
    {
    	// For each ModifiedIntfs pair, prints the current side, then the backup side; a null side
    	// is skipped. The header lines appear only in debug mode, while print itself always runs.
    	for (int i = 0; i < v.size(); i++)
    	{
    		Object obj = v.elementAt(i);
    		if (obj == null) continue;
    		if (obj instanceof ModifiedIntfs)
    		{
    			ModifiedIntfs m = (ModifiedIntfs)obj;
    			if (m._current != null)
    			{
    				if (UtilEnv.debug) Log.println("Current Interface:");
    				m._current.print();
    			}
    			if (m._backup != null) 
    			{
    				if (UtilEnv.debug) Log.println("Backup interface:");
    				m._backup.print();
    			}
    		}
    	}
    }
    
    /**
     * Appends the commands that move the device from the backup interface state to the current
     * one. VLAN work comes first: netmask and UDP negations for changed interfaces, then the
     * data-driven diff of current against backup. BVI netmask negations and the BVI diff follow,
     * all into the same delivery ConfigValues.
     */
    public void generateDelivery()
    {
    	// The device's delivery buffer; every command generated below is appended to it.
    	ConfigValues cvs = this._device._dc.getConfTCliContext().getDelivery();
    	Object[] curIntfs = this._abstractInterfaceModel._vlanInterfaceMap.toArray();
    	// Both arrays are taken before any command is generated. The backup maps come from
    	// _abstractInterfaceModel._backup, which must be non-null here.
    	Object[] backupIntfs = this._abstractInterfaceModel._backup._vlanInterfaceMap.toArray();
		
		
		CommandDefinitionFile cdf = this.constructCommandDefinitionFile();
    	if (cdf != null)
    	{
    		if(UtilEnv.debug) Log.println("..... ,print CommandDefinitionFile");
    		cdf.print();
    	}
    	// The negations of old addresses and UDP hash types are appended before the engine's diff
    	// output for the same VLANs, so they sit earlier in cvs.
    	this.generateCliForNetmaskModification(cvs);
    	this.generateCliForUdpModification(cvs);
    	ModelControllerDataDrivenEngine.generateDelivery(curIntfs, backupIntfs, cvs, cdf);
		

    	// The arrays are reassigned to the BVI maps, and the same cdf is reused for the second
    	// diff.
    	curIntfs = this._abstractInterfaceModel._bviInterfaceMap.toArray();
    	backupIntfs = this._abstractInterfaceModel._backup._bviInterfaceMap.toArray();
		this.generateBviCliForNetmaskModification(cvs);
    	ModelControllerDataDrivenEngine.generateDelivery(curIntfs, backupIntfs, cvs, cdf);
		
		return;
    }

    
    /**
     * Splits two interface arrays into new, deleted and modified sets, matching by name with
     * equalsForName and detecting change with equals. Example: backup {vlan10, vlan20} and current
     * {vlan10 with a new description, vlan30} leave deleteIntfs [vlan20], modifiedIntfs [(current
     * vlan10, backup vlan10)] and newIntfs [vlan30].
     */
    private void  DiffIntfs(Interface[] curIntfs,Interface[] backupIntfs, Vector newIntfs, Vector deleteIntfs, Vector modifiedIntfs)
    {
    	String method = "InterfaceModel::DiffIntfs()";
    	// A null output vector aborts before any of the three is filled.
    	if (null == newIntfs || deleteIntfs == null || null == modifiedIntfs) return;
    	
    	// delete interfaces first
    	if (backupIntfs != null)
    	{
    		// Every backup starts as a deletion; backups that match a current interface are taken
    		// back out below.
    		for (int i = 0; i < backupIntfs.length; i++)
    		{
    			deleteIntfs.addElement(backupIntfs[i]);
    		}
    	}
    	if (curIntfs != null)
    	{
    		
    		for (int i = 0; i < curIntfs.length; i++)
    		{
    			Interface cf = curIntfs[i];
    			if (cf == null) continue;
    			if (UtilEnv.debug) 
    			{
    				Log.println(method + "Current Interface:");
    			}
    			// print runs for each current interface whether or not debug is on; only the
    			// header line depends on the flag.
    			cf.print();

    			boolean found = false;
    			if (backupIntfs!= null)
    			{
    				// The inner loop has no break, so every backup with the same name is matched
    				// and removed from the deletions.
    				for (int k = 0; k < backupIntfs.length; k++)
    				{
    					Interface bf = backupIntfs[k];
    					if (bf == null) continue;
    					if (cf.equalsForName(bf))
    					{
    						found = true;
    						deleteIntfs.remove(bf); // remove it from deleted interfaces
    						// A matching name with different content makes a modification pair; an
    						// identical interface produces nothing at all.
    						if (!cf.equals(bf)) // modified interfaces
    						{
    							ModifiedIntfs mf = new ModifiedIntfs(cf, bf);
    							modifiedIntfs.addElement(mf);
    						}
    					}
    				}
    			}
    			// No backup with the same name means the interface is new.
    			if (!found) newIntfs.addElement(cf);
    		}
    	}
    }
    
    /**
     * Adds one interface command with action 2 per deleted interface. The command carries only the
     * kind keyword and the number, with no mode sub-commands.
     */
    private void generateCLIForDeleteIntfs(ConfigValues cvs, Vector deleteIntfs)
    {
    	if (cvs == null || deleteIntfs == null) return;
    	for (int i = 0; i < deleteIntfs.size(); i++)
		{
			Interface f = (Interface)deleteIntfs.elementAt(i);
			if (f == null) continue;
			// define command interface vlan "vlanNumber"
			CmdValues cmd = new CmdValues(INTERFACE_CLI);
			// Any Interface that is not a VlanInterface is written as a BVI.
			if (f instanceof VlanInterface)
			{
				cmd.addValue(INTERFACE_VLAN, "vlan");
				cmd.addValue(INTERFACE_VLAN_NUMBER, f._ifNumber+"");
			}
			else
			{
				cmd.addValue(INTERFACE_BVI, "bvi");
				cmd.addValue(INTERFACE_BVI_NUMBER, f._ifNumber+"");
			}
			cmd.setAction(2);
			cvs.addCmdValues(cmd);
    	}
    }
    
    //interface, as context
    public static String INTERFACE_CLI = "interface";
    
    //vlanInterface, defined by context interface
    public static String INTERFACE_VLAN = "vlan";
    /**
     * Value names in the interface command; the number is written as a string, for example "10"
     * for VLAN 10.
     */
    public static String INTERFACE_VLAN_NUMBER = "vlanNumber";
    
    //bviInterface
    public static String INTERFACE_BVI = "bvi";
    public static String INTERFACE_BVI_NUMBER    = "bviNumber";
    
    /**
     * Builds one interface command with action 1 per new interface, nesting each configured
     * setting as a mode sub-command. Settings left at their unset markers are skipped: null
     * objects, -1 for integers, false for the ARP flags and an MTU equal to 1500. A new interface
     * therefore carries only the values that were set.
     */
    private void generateCLIForNewIntfs(ConfigValues cvs, Vector newIntfs)
    {
    	if (cvs == null || newIntfs == null) return;
    	for (int i = 0; i < newIntfs.size(); i++)
    	{
    		Interface intf = (Interface)newIntfs.elementAt(i);
    		if (intf == null) continue;
    		CmdValues cmd = new CmdValues(INTERFACE_CLI);
    		
    		if (intf instanceof VlanInterface)
    		{
    			VlanInterface v = (VlanInterface)intf;
    			cmd.addValue(INTERFACE_VLAN, "vlan");
				cmd.addValue(INTERFACE_VLAN_NUMBER, v._ifNumber+"");
				
				ConfigValues subCv = new ConfigValues();
				if (v._description != null)  this.generateVlanDesc(subCv, v._description, 1);
				if (v._vlanIPAddress != null && v._vlanIpNetmask != null) this.generateVlanIp(subCv, v._vlanIPAddress.toString(), v._vlanIpNetmask.toString(), 1);
				// Called unconditionally; generateIpDhcpEnable adds a command only when relay is
				// enabled.
				this.generateIpDhcpEnable(subCv, v._enableDHCPRelay, 1);
				if (v._DHCPServerIPAdress != null)	this.generateIpDhcpServerIp(subCv, v._DHCPServerIPAdress.toString(), 1);
				if (v._staticRouteIPAddress != null && v._staticRouteIPNetmask != null && v._staticRouteGatewayIP != null)
						this.generateIpRoute(subCv, v._staticRouteIPAddress.toString(), v._staticRouteIPNetmask.toString(),
								v._staticRouteGatewayIP.toString(), v._staticRouteDistMetric, 1);
				// Route group and bridge group are passed even when unset. Their generators drop
				// numbers outside 1-255 and numbers not above zero, including the -1 marker.
				this.generateRouteGroup(subCv, v._routeGroupNumber, 1);
				if (v._aliasIPAddress != null && v._aliasIPNetmask != null)
					this.generateAliasIpAddress(subCv, v._aliasIPAddress.toString(), v._aliasIPNetmask.toString(), 1);
				if (v._altIPAddress != null && v._altIPNetmask != null)
					this.generateAltIpAddress(subCv, v._altIPAddress.toString(), v._altIPNetmask.toString(), 1);
				this.generateBridgeGroupNumber(subCv, v._bridgeGroupNumber, 1);	
				if (v._mtu != 1500)
					this.generateMTU(subCv, v._mtu, 1);
				if (v._fragmentMaxChain != -1)
					this.generateFragmentChain(subCv, v._fragmentMaxChain, 1);	
				if (v._fragmentMinMtu != -1)
					this.generateFragmentMinMtu(subCv, v._fragmentMinMtu, 1);
				if (v._fragmentSize != -1)
					this.generateFragmentSize(subCv, v._fragmentSize, 1);
				if (v._reAssemblyTimeout != -1)
					this.generateReassemblyTimeout(subCv, v._reAssemblyTimeout, 1);
				if (v._arpGratTimeInterval != -1)
					this.generateArpGrat(subCv, v._arpGratTimeInterval, 1);
				if (v._arpEnableInspectionFlag == true)
					this.generateArpFlag(subCv, v._arpEnableInspectionFlag, 1);
				if (v._arpInterval != -1)
					this.generateArpInterval(subCv, v._arpInterval, 1);
				if (v._arpLearnedInterval != -1)
					this.generateArpLearnInterval(subCv, v._arpLearnedInterval, 1);
				if (v._arpEnableMACAddrLearnFlag == true)
					this.generateArpLearnMode(subCv, v._arpEnableMACAddrLearnFlag, v._arpEnableMACAddrLearn, 1);
				if (v._arpRate != -1)
					this.generateArpRate(subCv, v._arpRate, 1);
				if (v._arpRetries != -1)
					this.generateArpRetries(subCv, v._arpRetries, 1);
				if (v._zoneName != null)
					this.generateZoneMember(subCv, v._zoneName, 1);
				if (v._securityLevel != -1)
					this.generateSecurityLevel(subCv, v._securityLevel, 1);
				// Each policy becomes its own service-policy command; entries without a name or a
				// known direction are dropped by the generator.
				if (v._servicePoliciesList != null)
					this.generateServicePolicyList(subCv, v._servicePoliciesList.toArray(), 1);
				if (v._adminStatus != null && v._adminStatus != null)
					this.generateShutdown(subCv, v._adminStatus, 1);
				
				// Sub-commands are attached as the interface's mode commands rather than added to
				// cvs directly.
				cmd.setModeCmdsValues(subCv);
    		}
    		else
    		{
    			// BVI interfaces carry only address, description, alias, alternate address and
    			// shutdown.
    			ConfigValues subCv = new ConfigValues();
    			cmd.addValue(INTERFACE_BVI, "bvi");
				cmd.addValue(INTERFACE_BVI_NUMBER, intf._ifNumber+"");
				
				BVIInterface v = (BVIInterface)intf;
				if (v._bviIpAddress != null && v._bviIpNetmask != null)
					this.generateBVIIpAddress(subCv, v._bviIpAddress.toString(), v._bviIpNetmask.toString(), 1);
				if (v._description != null) this.generateBVIDescription(subCv, v._description, 1);
				if (v._aliasIPAddress != null && v._aliasIPNetmask != null)
					this.generateBVIAliasIp(subCv, v._aliasIPAddress.toString(), v._aliasIPNetmask.toString(), 1);
				if (v._altIPAddress != null && v._altIPNetmask != null)
					this.generateBVIAltIpAddress(subCv, v._altIPAddress.toString(), v._altIPNetmask.toString(), 1);
				if (v._adminStatus != null && v._adminStatus != null)
					this.generateShutdown(subCv, v._adminStatus, 1);
				cmd.setModeCmdsValues(subCv);
				
    		}
			// Both kinds are added with action 1 after their sub-config is attached.
			cmd.setAction(1);
			cvs.addCmdValues(cmd); 		
    	}
    }
    
	/**
	 * generate the CLIs for all the modified Interfaces, including negations:
	 * for example, if the current description is set to null, we need to generate
	 * negation CLI: no description
	 */
    private void generateCLIForModifiedIntfs(ConfigValues subCv, Vector modifiedIntfs)
    {
    	// compare vlan interfaces then Bvi interfaces
    	for (int i = 0; i < modifiedIntfs.size(); i++)
    	{
    		// Each entry pairs a current interface with its backup, and pairs missing either side
    		// are skipped. Every field follows one pattern: when the values differ, a set value is
    		// written from current with action 1, and a cleared value (null, or -1 for numbers) is
    		// negated with action 2 using the old value. For example, fragment chain 24 changing
    		// to -1 yields a fragment chain 24 command with action 2.
    		ModifiedIntfs intfs = (ModifiedIntfs) modifiedIntfs.elementAt(i);
    		if (intfs == null) continue;
    		Interface c = intfs._current;
    		
    		if (c == null || intfs._backup == null) continue;
    		if (c instanceof VlanInterface)
    		{
    			VlanInterface current = (VlanInterface) c;
    			VlanInterface old = (VlanInterface)intfs._backup;
    			
    			// below is the generated CLI for "interface"
    			CmdValues cmd = new CmdValues(INTERFACE_CLI);
    			// for vlan interface
    			cmd.addValue(INTERFACE_VLAN, "vlan");
    			cmd.addValue(INTERFACE_VLAN_NUMBER, current._ifNumber+"");

    			// check differences of description
        		if (!stringCompare(current._description, old._description))
        		{
        			if (current._description != null) 
        				this.generateVlanDesc(subCv, current._description, 1);
        			else this.generateVlanDesc(subCv, old._description, 2);
        		}

        		// Address and netmask are compared as strings through objectToString, so two nulls
        		// count as equal. A change in either one rewrites the address pair.
        		if (!stringCompare(objectToString(current._vlanIPAddress), objectToString(old._vlanIPAddress)) ||
       			    !stringCompare(objectToString(current._vlanIpNetmask), objectToString(old._vlanIpNetmask)))
	    			{
	   		    		// The branch depends only on the address. A current address with a null
	   		    		// netmask reaches generateVlanIp, which then adds nothing.
	   		    		if (objectToString(current._vlanIPAddress) != null)
	   		    			this.generateVlanIp(subCv, objectToString(current._vlanIPAddress),
	    		    			objectToString(current._vlanIpNetmask), 1);
	    		    	else
	    		    	{
	    		    		// delete the ip that exists in backup
	    		    		this.generateVlanIp(subCv, objectToString(old._vlanIPAddress),
		   		    			objectToString(old._vlanIpNetmask), 2);
	    		    	}
	    			}

        		
        		// enableDhcpRelay
        		if (current._enableDHCPRelay != old._enableDHCPRelay)
        			this.generateIpDhcpEnable(subCv, current._enableDHCPRelay, 
        					1);
        		
        		// DHCP server address follows the same set-or-negate pattern on its string form.
        		if (!stringCompare(objectToString(current._DHCPServerIPAdress), objectToString(old._DHCPServerIPAdress)))
        			if (objectToString(current._DHCPServerIPAdress) != null)
        				this.generateIpDhcpServerIp(subCv, objectToString(current._DHCPServerIPAdress), 1);
        			else
        				this.generateIpDhcpServerIp(subCv, objectToString(old._DHCPServerIPAdress), 2);
        		
        		
        		// Any change in route address, netmask, gateway or metric rewrites the route. When
        		// the current address is gone, the old route is negated with its old metric.
        		if (!stringCompare(objectToString(current._staticRouteIPAddress), objectToString(old._staticRouteIPAddress)) ||
        			!stringCompare(objectToString(current._staticRouteIPNetmask), objectToString(old._staticRouteIPNetmask)) ||
        			!stringCompare(objectToString(current._staticRouteGatewayIP), objectToString(old._staticRouteGatewayIP)) ||
        			current._staticRouteDistMetric != old._staticRouteDistMetric)
        		{
        			if (objectToString(current._staticRouteIPAddress) != null)
        				this.generateIpRoute(subCv, objectToString(current._staticRouteIPAddress), objectToString(current._staticRouteIPNetmask),
    							objectToString(current._staticRouteGatewayIP), current._staticRouteDistMetric, 1);
        			else
        				this.generateIpRoute(subCv, objectToString(old._staticRouteIPAddress), objectToString(old._staticRouteIPNetmask),
    							objectToString(old._staticRouteGatewayIP), old._staticRouteDistMetric, 2);

        		}
        		
        		// Route group -1 means cleared, so the old group number is negated; any other
        		// value is set from current.
        		if (current._routeGroupNumber != old._routeGroupNumber)
        			if (current._routeGroupNumber == -1) 
        				this.generateRouteGroup(subCv, old._routeGroupNumber, 2);
        			else
        				this.generateRouteGroup(subCv, current._routeGroupNumber, 1);
        		
        		if (!stringCompare(objectToString(current._aliasIPAddress), objectToString(old._aliasIPAddress)) ||
            		!stringCompare(objectToString(current._aliasIPNetmask), objectToString(old._aliasIPNetmask)))
            		
        			if (objectToString(current._aliasIPAddress) != null)
        				this.generateAliasIpAddress(subCv, objectToString(current._aliasIPAddress), objectToString(current._aliasIPNetmask), 
        						1);
        			else
        				this.generateAliasIpAddress(subCv, objectToString(old._aliasIPAddress), objectToString(old._aliasIPNetmask), 
        						2);
        		
        		if (!stringCompare(objectToString(current._altIPAddress), objectToString(old._altIPAddress)) ||
        				!stringCompare(objectToString(current._altIPNetmask), objectToString(old._altIPNetmask)))
            		
        			if (objectToString(current._altIPAddress) != null)
        				this.generateAltIpAddress(subCv, objectToString(current._altIPAddress), objectToString(current._altIPNetmask), 
        						1);
        			else
        				this.generateAltIpAddress(subCv, objectToString(old._altIPAddress), objectToString(old._altIPNetmask), 
        						2);
        		
        		// Bridge group uses the same -1 convention as route group.
        		if (current._bridgeGroupNumber != old._bridgeGroupNumber)
        			if (current._bridgeGroupNumber == -1)
        				this.generateBridgeGroupNumber(subCv, old._bridgeGroupNumber, 2);
        			else
        				this.generateBridgeGroupNumber(subCv, current._bridgeGroupNumber, 1);
        		
        		// MTU has no negation branch; any change writes the current value with action 1.
        		if (current._mtu != old._mtu)
        			this.generateMTU(subCv, current._mtu, 
        					1);
        		
        		if (current._fragmentMaxChain != old._fragmentMaxChain)
        			if (current._fragmentMaxChain != -1)
        				this.generateFragmentChain(subCv, current._fragmentMaxChain, 1);
        			else
        				this.generateFragmentChain(subCv, old._fragmentMaxChain, 2);
        		
        		if (current._fragmentMinMtu != old._fragmentMinMtu)
        			if (current._fragmentMinMtu != -1)
        				this.generateFragmentMinMtu(subCv, current._fragmentMinMtu, 
        					1);
        			else
        				this.generateFragmentMinMtu(subCv, old._fragmentMinMtu, 
            					2);
        		
        		if (current._fragmentSize != old._fragmentSize)
        			if (current._fragmentSize != -1)
        				this.generateFragmentSize(subCv, current._fragmentSize, 
        					1);
        			else
        				this.generateFragmentSize(subCv, old._fragmentSize, 
            					2);
        		
        		if (current._reAssemblyTimeout != old._reAssemblyTimeout)
        			if (current._reAssemblyTimeout != -1)
        				this.generateReassemblyTimeout(subCv, current._reAssemblyTimeout, 
        					1);
        			else
        				this.generateReassemblyTimeout(subCv, old._reAssemblyTimeout, 
                					2);
        		
        		if (current._arpGratTimeInterval != old._arpGratTimeInterval)
        			if (current._arpGratTimeInterval != -1)
        				this.generateArpGrat(subCv, current._arpGratTimeInterval, 
        					1);
        			else // for deletion
        				this.generateArpGrat(subCv, old._arpGratTimeInterval, 
        					2);
        		
        		
        		// The inspection flag writes with action 1 on any change, with no negation branch.
        		if (current._arpEnableInspectionFlag != old._arpEnableInspectionFlag)
        				this.generateArpFlag(subCv, current._arpEnableInspectionFlag, 
        						1);
        		
        		if (current._arpInterval != old._arpInterval)
        			if (current._arpInterval != -1)
        				this.generateArpInterval(subCv, current._arpInterval, 
        					1);
        			else
        				this.generateArpInterval(subCv, old._arpInterval, 
            					2);
        		
        		if (current._arpLearnedInterval != old._arpLearnedInterval)
        			// for deletion if -1
        			if (current._arpLearnedInterval != -1)
        				this.generateArpLearnInterval(subCv, current._arpLearnedInterval, 
        						1);
        			else // delete mode
        				this.generateArpLearnInterval(subCv, old._arpLearnedInterval, 
        						2);
        		
        		// Learn mode is written from current only. current._arpEnableMACAddrLearn must
        		// therefore be non-null whenever the flag differs, because generateArpLearnMode
        		// calls equals on it.
        		if (current._arpEnableMACAddrLearnFlag != old._arpEnableMACAddrLearnFlag)
        			this.generateArpLearnMode(subCv, current._arpEnableMACAddrLearnFlag, current._arpEnableMACAddrLearn,
    					1);
        		
        		if (current._arpRate != old._arpRate)
        			if (current._arpRate != -1)
        				this.generateArpRate(subCv, current._arpRate, 1);
        			else // delete case
        				this.generateArpRate(subCv, old._arpRate, 2);
        		
        		if (current._arpRetries != old._arpRetries)
        			if (current._arpRetries != -1)
        				this.generateArpRetries(subCv, current._arpRetries, 1);
        			else // enter delete mode
        				this.generateArpRetries(subCv, old._arpRetries, 2);
        		
        		if (!stringCompare(current._zoneName, old._zoneName))
        			if (current._zoneName != null)
        				this.generateZoneMember(subCv, current._zoneName, 1);
        			else // delete 
        				this.generateZoneMember(subCv, old._zoneName, 2);
        		
        		if (current._securityLevel != old._securityLevel)
        			if (current._securityLevel != -1)
        				this.generateSecurityLevel(subCv, current._securityLevel, 1);
        			else // delete mode
        			this.generateSecurityLevel(subCv, old._securityLevel, 2);
        		
        		// Service policies are diffed as sets. Every old policy starts in delete, policies
        		// found in both lists are removed from it, and current policies not found in the
        		// old list go to added. Example: old {A input, B output} and current {B output, C
        		// input} give added [C] and delete [A].
        		Vector added = new Vector<ServicePolicy>();
        		Vector delete = new Vector<ServicePolicy>();
        		ServicePolicy[] ops = new ServicePolicy[0];
        		if (old != null && old._servicePoliciesList != null && old._servicePoliciesList.toArray() != null)
        		{
        			ops = old._servicePoliciesList.toArray();
        			for (int k = 0; k < ops.length; k++) delete.addElement(ops[k]);
        		}
        		if (current._servicePoliciesList != null && current._servicePoliciesList.toArray() != null)
        		{
        			ServicePolicy[] ps = current._servicePoliciesList.toArray();
        			for (int m= 0; m < ps.length; m++)
        			{
        				ServicePolicy p = ps[m];
        				if (p != null)
        				{
        					boolean found = false;
        					for (int j = 0; j < ops.length; j++)
        					{
        						ServicePolicy op = ops[j];
        						if (op != null && p.equals(op))
        						{
        							found = true;
        							break;
        						}
        					}
        					// removeElement tests with p.equals on each element, the same test
        					// used in the search, so the matched old entry leaves delete.
        					if (found)    delete.removeElement(p);
        					else   added.addElement(p);
        				}
        			}
        		}
        		// Additions are written before deletions, and an empty array adds nothing.
        		this.generateServicePolicyList(subCv, (ServicePolicy[])added.toArray(new ServicePolicy[0]), 1);
        		this.generateServicePolicyList(subCv, (ServicePolicy[])delete.toArray(new ServicePolicy[0]), 2);
        		
        		// Shutdown is written only when a current status exists and differs from the old
        		// one; a null current status never produces a command.
        		if (current._adminStatus != null && !current._adminStatus.equals(old._adminStatus))
        			this.generateShutdown(subCv, current._adminStatus, 
    					1);
    		}
    		else if (c instanceof BVIInterface)
    		{
    			// The BVI branch uses the same set-or-negate pattern for address, description,
    			// alias, alternate address and shutdown only.
    			BVIInterface current = (BVIInterface) c;
    			BVIInterface old = (BVIInterface)intfs._backup;
				
				// compare differences of IpAddress
				if (!stringCompare(objectToString(current._bviIpAddress), objectToString(old._bviIpAddress)) ||
	         			!stringCompare(objectToString(current._bviIpNetmask), objectToString(old._bviIpNetmask)))
	        	{	
					if (objectToString(current._bviIpAddress) != null)
						this.generateBVIIpAddress(subCv, objectToString(current._bviIpAddress),
	        				objectToString(current._bviIpNetmask), 1);
					else
						this.generateBVIIpAddress(subCv, objectToString(old._bviIpAddress),
		        				objectToString(old._bviIpNetmask), 2);
						
	        		
	        	}

				if (!stringCompare(current._description, old._description))
        		{
        			if (current._description != null)
        				this.generateBVIDescription(subCv, current._description, 1);
        			else // delete mode
        				this.generateBVIDescription(subCv, old._description, 2);
        		}

				if (!stringCompare(objectToString(current._aliasIPAddress), objectToString(old._aliasIPAddress)) ||
	         			!stringCompare(objectToString(current._aliasIPNetmask), objectToString(old._aliasIPNetmask)))
	        	{	
					if (objectToString(current._aliasIPAddress) != null)
						this.generateBVIAliasIp(subCv, objectToString(current._aliasIPAddress),
	        				objectToString(current._aliasIPNetmask), 1);
					else
						this.generateBVIAliasIp(subCv, objectToString(old._aliasIPAddress),
		        				objectToString(old._aliasIPNetmask), 2);
						
	        		
	        	}
				
				//generate alt-ip-address
				if (!stringCompare(objectToString(current._altIPAddress), objectToString(old._altIPAddress)) ||
	         			!stringCompare(objectToString(current._altIPNetmask), objectToString(old._altIPNetmask)))
	        	{	
					if (objectToString(current._altIPAddress) != null)
						this.generateBVIAltIpAddress(subCv, objectToString(current._altIPAddress),
	        				objectToString(current._altIPNetmask), 1);
					else
						this.generateBVIAltIpAddress(subCv, objectToString(old._altIPAddress),
		        				objectToString(old._altIPNetmask), 2);
	        	}
				
				// shutdown
				if (current._adminStatus != null && !current._adminStatus.equals(old._adminStatus))
        			this.generateShutdown(subCv, current._adminStatus, 
    					1);
    		
    		}
    	}
    }
    
    /**
     * Null-safe toString, so that address objects can be compared through stringCompare.
     */
    private String objectToString(Object obj)
    {
    	if (obj == null) return null;
    	else return obj.toString();
    }
    
    /**
     * Null-safe equality: two nulls are equal, exactly one null is unequal, and otherwise
     * String.equals decides.
     */
    private boolean stringCompare(String s1, String s2)
    {
    	if (s1 == null)
    	{
    		if (s2 == null) return true;
    		else return false;
    	}
    	else // s1 != null
    	{
    		if (s2 == null) return false;
    		else
    		{
    			return s1.equals(s2);
    		}
    	}
    }
    
    
	private void generateBVIAltIpAddress(ConfigValues cvs, String ip, String mask, int action)
	{
		// The BVI value names differ from the VLAN alt command. This method does no null checks of
		// its own.
		CmdValues cmd = new CmdValues("alt");
		cmd.addValue("bviAltIP", ip);
		 cmd.addValue("bviAltNetmask", mask);
	     cmd.setAction(action);
	     cvs.addCmdValues(cmd);
	}
	
	// not a separate object, directly goto alias-bvi
	private void generateBVIAliasIp(ConfigValues cvs, String ip, String mask, int action)
	{
		// Differs from the VLAN alias command only in its value names.
		CmdValues cmd = new CmdValues("alias");
		cmd.addValue("bviAliasIP", ip);
		 cmd.addValue("bviAliasNetmask", mask);
	     cmd.setAction(action);
	     cvs.addCmdValues(cmd);
	}
	
	private void generateBVIDescription(ConfigValues cvs, String description, int action)
	{
		// The description is wrapped in double quotes, so uplink is sent as "uplink".
		CmdValues cmd = new CmdValues("description");
		cmd.addValue("bviDescr", "\""+description+"\"");
	     cmd.setAction(action);
	     cvs.addCmdValues(cmd);
	}
	
	private void generateBVIIpAddress(ConfigValues cvs, String ip, String mask, int action)
	{
		// for delete mode, ip null , just call generate for the negation
		CmdValues cmd = new CmdValues("ip");
		cmd.addValue("address", "address");
	     cmd.addValue("bviIP", ip);
	     cmd.addValue("bviIPNetmask", mask);
	     cmd.setAction(action);
	     cvs.addCmdValues(cmd);
	}
   private void generateShutdown(ConfigValues cvs, AdminStatus status, int action)
   {
    	// Adds a bare shutdown command that carries only the action.
    	CmdValues cmd = new CmdValues("shutdown");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   private void generateServicePolicyList(ConfigValues cvs, ServicePolicy[] sps, int action)
   {
    	// sps must not be null. The direction enums map to in-out, input and output. A policy with
    	// no name or a null direction produces no command.
    	for (int i = 0; i < sps.length; i++)
    	{
	    	ServicePolicy p = sps[i];
	    	if (p == null) continue;
	    	
	    	String name = p._name;
	    	String ruleDirection = null;
	    	if ( p._ruleDirection != null)
	    	{
	    		if (p._ruleDirection.equals(AccessRuleDirection.INOUT))
	    			ruleDirection = "in-out";
	    		else if (p._ruleDirection.equals(AccessRuleDirection.INPUT))
	    			ruleDirection = "input";
	    		else if (p._ruleDirection.equals(AccessRuleDirection.OUTPUT))
	    			ruleDirection = "output";
	    	}
	    	
	    	if (name == null || ruleDirection == null) continue; // invalid service-policy
	    	CmdValues cmd = new CmdValues("service-policy");
	    	cmd.addValue("direction", ruleDirection);
	    	cmd.addValue("servicePolicyName", name);
	    	cmd.setAction(action);
	    	cvs.addCmdValues(cmd);
    	}
    	
   }
   // security level
   private void generateSecurityLevel(ConfigValues cvs, int level, int action)
   {
    	// The level is written without a range check; callers filter the -1 marker before calling.
    	CmdValues cmd = new CmdValues("security");
    	cmd.addValue("level", "level");
    	cmd.addValue("ifSecurityLevel", level+"");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
    // zone member
   private void generateZoneMember(ConfigValues cvs, String zoneName, int action)
   {
    	// The zone name is written as given; callers skip null names.
    	CmdValues cmd = new CmdValues("zone-member");
    	cmd.addValue("security", "security");
    	cmd.addValue("zoneName", zoneName);
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
    // arp retries <2-15>
   private void generateArpRetries(ConfigValues cvs, int retries, int action)
   {
    	// retries out of range 
    	if (retries < 2 || retries > 15 ) return;
    	// Values outside 2-15, including the -1 marker, return above without a command, so
    	// negating an out-of-range old value is also dropped.
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("retires", "retries");
    	cmd.addValue("arpRetries", retries+"");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   // arp rate <1-160>
   private void generateArpRate(ConfigValues cvs, int rate, int action)
   {
    	// rate out of range 
    	if (rate < 1 || rate > 160 ) return;
    	// Reached only for rates 1-160; for example, 200 or -1 adds nothing.
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("rate", "rate");
    	cmd.addValue("arpRate", ""+rate);
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
 // arp learned-mode
   private void generateArpLearnMode(ConfigValues cvs, boolean flag, EnableARPMode mode, int action)
   {
    	// mode must be non-null. Only FLOOD and NOFLOOD add a command, with option flood or
    	// no-flood, and any other mode adds nothing.
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("learned-mode", "learned-mode");
    	cmd.addValue("enable", "enable");
    	
    	if (mode.equals(EnableARPMode.FLOOD))
    	{
    		cmd.addValue("option", "flood");
    		cmd.setAction(action);
	    	cvs.addCmdValues(cmd);
    	}
    	else if (mode.equals(EnableARPMode.NOFLOOD))
    	{
    		cmd.addValue("option", "no-flood");
    		cmd.setAction(action);
	    	cvs.addCmdValues(cmd);
    	}
   }
   
   
   // arp learn-interval in sec,acceptable values are in range <15 - 31536000> 
   private void generateArpLearnInterval(ConfigValues cvs, int interval, int action)
   {
    	// out of range
    	if (interval < 15 || interval > 31536000 ) return;
    	// The 15-31536000 range is checked above; values such as 10 or -1 add nothing.
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("learned-interval", "learned-interval");
    	cmd.addValue("arpLearnedInterval", ""+interval);
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   
   // arp interval <15 - 31536000>
   private void generateArpInterval(ConfigValues cvs, int arpInterval, int action)
   {
    	// arpInterval out of range
    	if (arpInterval < 15 || arpInterval > 31536000 ) return;
    	// Same 15-31536000 range as the learned interval; anything outside returns without a
    	// command.
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("interval", "interval");
    	cmd.addValue("arpInterval", ""+arpInterval);
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   // arp inspection
   private void generateArpFlag(ConfigValues cvs, boolean enabled, int action)
   {
    	
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("inspection", "inspection");
    	cmd.addValue("enable", "enable");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   // ip arp gratuitous interval <60 - 31536000>
   private void generateArpGrat(ConfigValues cvs, int interval, int action)
   {
    	if (interval < 60 || interval > 31536000 ) return;
    	// Reached only for intervals of 60-31536000, so the -1 marker and values under 60 add
    	// nothing.
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("gratuitous-intervalinspection", "gratuitous-intervalinspection");
    	cmd.addValue("arpGratTimeInterval", ""+interval);
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   

   // ARP-MAC address mac-address
   private void generateArpMacAddress(ConfigValues cvs, String ipAddress, String arpMac, int action)
   {
    	// The IP and MAC strings are passed through without checks.
    	CmdValues cmd = new CmdValues("arp");
    	cmd.addValue("arpIP", ipAddress);
    	cmd.addValue("arpMacAddress", arpMac);
    	 cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   // fragment reassembly timeout
   private void generateReassemblyTimeout(ConfigValues cvs, int timeout, int action)
   {
    	if (timeout < 0 || timeout > Integer.MAX_VALUE ) return;
    	// Negative values, including the -1 marker, return above without a command.
    	CmdValues cmd = new CmdValues("fragment");
    	cmd.addValue("timeout", "timeout");
    	cmd.addValue("reAssemblyTimeout", timeout+"");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   // fragment size
   private void generateFragmentSize(ConfigValues cvs, int size, int action)
   {
    	if (size < 68 || size > 1500 ) return;
    	// Sizes outside 68-1500 add nothing, which also filters the -1 marker.
    	CmdValues cmd = new CmdValues("fragment");
    	cmd.addValue("size", "size");
    	cmd.addValue("fragmentSize", size+"");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
 // fragment min-mtu
   private void generateFragmentMinMtu(ConfigValues cvs, int minMtu, int action)
   {
    	if (minMtu < 0 || minMtu > Integer.MAX_VALUE ) return;
    	// Negative values, including the -1 marker, add nothing.
    	CmdValues cmd = new CmdValues("fragment");
    	cmd.addValue("min-mtu", "min-mtu");
    	cmd.addValue("fragmentMinMtu", minMtu+"");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   // fragment chain
   private void generateFragmentChain(ConfigValues cvs, int maxChain, int action)
   {
    	if (maxChain < 5 || maxChain > 256 ) return;
    	// Chains outside 5-256 add nothing; for example, the -1 marker or 4.
    	CmdValues cmd = new CmdValues("fragment");
    	cmd.addValue("chain", "chain");
    	cmd.addValue("fragmentMaxChain", maxChain+"");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   // MTU
   private void generateMTU(ConfigValues cvs, int mtu, int action)
   {
    	// No range check, so any value, including 1500, is written.
    	CmdValues cmd = new CmdValues("mtu");
    	cmd.addValue("mtu", mtu+"");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }

   //bridge group number
   private void generateBridgeGroupNumber(ConfigValues cvs, int bridgeGN, int action)
   {
	   CmdValues cmd = new CmdValues("bridge-group");
	   // Only positive numbers are written; 0 and -1 add nothing.
	   if (bridgeGN > 0)
	   {
		   cmd.addValue("bviNumber", ""+bridgeGN);
		   cmd.setAction(action);
		   cvs.addCmdValues(cmd);
	   }
	   
   }
   //alternate IP address
   private void generateAltIpAddress(ConfigValues cvs, String ip, String mask, int action)
   {
    	// Only cvs is checked, so a null ip or mask is passed into the command.
    	if (cvs == null) return;
    	CmdValues cmd = new CmdValues("alt");
    	cmd.addValue("vlanAltIP", ip);
    	cmd.addValue("vlanAltNetmask", mask);
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd); 
   }
   
   private void generateAliasIpAddress(ConfigValues cvs, String ipAdd, String mask, int action)
   {
    // A null address or mask adds nothing, unlike the alternate address generator.
    if (cvs == null || ipAdd == null || mask == null) return;
    	CmdValues cmd = new CmdValues("alias");
    	cmd.addValue("vlanAliasIP", ipAdd);
    	cmd.addValue("vlanAliasNetmask", mask);
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   //add route group
   private void generateRouteGroup(ConfigValues cvs, int routeNumber, int action)
   {
	   if (cvs == null) return;
	   //routeGroup param satisfies: 1 <= routeNumber <= 255
	   CmdValues cmd = new CmdValues("ip");
	   cmd.addValue("route-group", "route-group");// add context
	   // The route-group keyword is added before the range check, but the command reaches cvs only
	   // for groups 1-255.
	   if (1 <= routeNumber && routeNumber <= 255)
	   {
		   cmd.addValue("routeGroup", routeNumber+"");
		   cmd.setAction(action);
		   cvs.addCmdValues(cmd);
	   }
   }
   
   /**
    * Construct the IpRoute CLI and add it to cvs
    * 
    */
   public void generateIpRoute(ConfigValues cvs, String routeIp, String routeMask, String gatewayIp, int metric, int action)
   {
   	if (cvs == null || routeIp == null || routeMask == null || gatewayIp == null)
   		return;
   	
   	CmdValues cmd = new CmdValues("ip");
	cmd.addValue("routeIP", routeIp);
	cmd.addValue("routeNetmask", routeMask);
	cmd.addValue("gateway", "gateway");
	cmd.addValue("gatewayIP", gatewayIp);
	// An out-of-range metric, such as -1 or 0, drops only the metric value; the route itself is
	// still written.
	if (1 <= metric && metric <= 255)
		cmd.addValue("metric", ""+metric);
	cmd.setAction(action);
	cvs.addCmdValues(cmd);
   }
  
   /**
    * Construct the DHCP relay server CLI and add it to cvs
    * 
    */
   public void generateIpDhcpServerIp(ConfigValues cvs, String dhcpServerIp, int action)
   {
   	// A null server address adds nothing, so negating a null old value is a no-op.
   	if (cvs == null || dhcpServerIp == null)
   		return;
   	CmdValues cmd = new CmdValues("ip");
	cmd.addValue("dhcp", "dhcp");
	cmd.addValue("relay", "relay");
	cmd.addValue("server", "server");
	cmd.addValue("dhcpServerIP", dhcpServerIp);
	cmd.setAction(action);
	cvs.addCmdValues(cmd);
   }
   
  
   
   /**
    * Construct the DHCP relay enable CLI and add it to cvs
    * 
    */
   public void generateIpDhcpEnable(ConfigValues cvs, boolean dhcpEn, int action)
   {
   	if (cvs == null)	return;
   	CmdValues cmd = new CmdValues("ip");
   	cmd.addValue("relay", "relay");
   	// Nothing is added when dhcpEn is false, whatever the action.
   	if (dhcpEn)
   	{
   		cmd.addValue("enable", "enable");
   		cmd.setAction(action);
   		cvs.addCmdValues(cmd);
   	}
   }
   
   /**
    * Command keyword and value names used by generateVlanIp.
    */
   public static String VLAN_IP = "ip";
   public static String VLAN_VLAN_IP = "vlanIP";
   public static String VLAN_VLAN_IP_NETMASK = "vlanIPNetmask";
   
   
   private void generateVlanIp(ConfigValues cvs, String ipAddress, String mask, int action)
   {
    	// A null address or mask adds nothing; for example, a current address whose netmask is
    	// null.
    	if (cvs == null || ipAddress == null || mask == null)
    		return;
    	CmdValues cmd = new CmdValues(VLAN_IP);
    	cmd.addValue("address", "address");
    	cmd.addValue(VLAN_VLAN_IP, ipAddress);
    	cmd.addValue(VLAN_VLAN_IP_NETMASK, mask);
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);
   }
   
   private void generateVlanDesc(ConfigValues cvs, String desc, int action)
   {
    	if (cvs == null || desc == null)
    		return;
    	CmdValues cmd = new CmdValues(VLAN_DESCRIPTION);
    	// The description is quoted the same way as the BVI description.
    	cmd.addValue(VLAN_DESC_VAR, "\""+desc+"\"");
    	cmd.setAction(action);
    	cvs.addCmdValues(cmd);	
   }

   /**
    * Construct the peer CLI command for vlan interface
    */
   private CmdValues generatePeerIPCLI(String ip, String mask, int action)
   {
	   //assuming no pre-checking
	   CmdValues cmd = new CmdValues("peer");
	   // The command is returned rather than added, so the caller nests it in an interface
	   // sub-config. ip and mask are not checked.
	   cmd.addValue("ip", "ip"); // for ip
	   cmd.addValue("address", "address");// for address
	   cmd.addValue("vlanPeerIp", ip);
	   cmd.addValue("vlanPeerNetmask", mask);
	   cmd.setAction(action);
	   
	   return cmd;
   }
   
   /**
    * Construct the peer CLI command for bvi interface
    */
   private CmdValues generateBviPeerIPCLI(String ip, String mask, int action)
   {
	   //assuming no pre-checking
	   CmdValues cmd = new CmdValues("peer");
	   // Same as the VLAN peer builder, but with the BVI value names.
	   cmd.addValue("ip", "ip"); // for ip
	   cmd.addValue("address", "address");// for address
	   cmd.addValue("bviPeerIp", ip);
	   cmd.addValue("bviPeerNetmask", mask);
	   cmd.setAction(action);
	   
	   return cmd;
   }
   
   /**
    * Construct the alias CLI command for vlan interface
    */
   private CmdValues generateAliasIPCLI(String ip, String mask, int action)
   {
	   //assuming no pre-checking
	   CmdValues cmd = new CmdValues("alias");
	   // Returned for nesting; it uses the same value names as generateAliasIpAddress.
	   cmd.addValue("vlanAliasIP", ip);
	   cmd.addValue("vlanAliasNetmask", mask);
	   cmd.setAction(action);
	   
	   return cmd;
   }
   
   /**
    * Construct the alias CLI command for bvi interface
    */
   private CmdValues generateBviAliasIPCLI(String ip, String mask, int action)
   {
	   //assuming no pre-checking
	   CmdValues cmd = new CmdValues("alias");
	   // Returned for nesting with the BVI alias value names.
	   cmd.addValue("bviAliasIP", ip);
	   cmd.addValue("bviAliasNetmask", mask);
	   cmd.setAction(action);
	   
	   return cmd;
   }
   
   
   /**
    * Construct the ip address CLI command for VLAN interface
    */
   private CmdValues generateIPCLI(String ipAddress, String mask, int action)
   {
   	// Returns null on missing input; the callers check both values before calling.
   	if (ipAddress == null || mask == null) return null;
   	CmdValues cmd = new CmdValues("ip");
   	cmd.addValue("address", "address");
   	// Uses the value names IP and Netmask, not the vlanIP names used by generateVlanIp.
   	cmd.addValue("IP", ipAddress); // ip address
   	cmd.addValue("Netmask", mask); // netmask value
   	cmd.setAction(action);
	
	return cmd;
   }
   
   /**
    * Construct the ip address CLI command for BVI interface
    */
   private CmdValues generateBviIPCLI(String ipAddress, String mask, int action)
   {
   	// Returns null on missing input, with the BVIIP and BVINetmask value names.
   	if (ipAddress == null || mask == null) return null;
   	CmdValues cmd = new CmdValues("ip");
   	cmd.addValue("address", "address"); 
   	cmd.addValue("BVIIP", ipAddress); 
   	cmd.addValue("BVINetmask", mask); 
   	cmd.setAction(action);
	
	return cmd;
   }

   /**
    * For every vlan interface whose netmask changed, generate the negation of the
    * backup addresses
    */
   private void generateCliForNetmaskModification(ConfigValues cv)
   {
	   // Only VLANs present in both the current and backup maps, matched by instance type name,
	   // are checked; new and deleted interfaces are left to the diff. _backup must be non-null.
	   if (_abstractInterfaceModel == null) return;
	   VlanInterfaceMap vlanInterfaceMap = _abstractInterfaceModel._vlanInterfaceMap;
	   if (vlanInterfaceMap == null) return;
	   VlanInterface[] vlans = vlanInterfaceMap.toArray();
	   if (vlans == null) return;
	   for (int i = 0; i < vlans.length; i++)
	   {
		   if (vlans[i] == null) continue;
		   VlanInterface current = vlans[i];
		   String name = current.getInstanceTypeName();
		   if (name == null) continue;
		   VlanInterface backup = _abstractInterfaceModel._backup._vlanInterfaceMap.get(name);
		   if (backup == null) continue;
		   // A null result means nothing needed negating for this VLAN, so nothing is appended.
		   CmdValues cmd = generateInterfaceCliForNetmaskModification(current, backup);
		   if (cmd != null) cv.addCmdValues(cmd);
	   }
   }

   /**
    * For every vlan interface whose udp hash type changed, generate the negation
    * of the backup udp hash type
    */
   private void generateCliForUdpModification(ConfigValues cv)
   {
	   // Same traversal as the netmask pass, but it checks the UDP hash type instead.
	   if (_abstractInterfaceModel == null) return;
	   VlanInterfaceMap vlanInterfaceMap = _abstractInterfaceModel._vlanInterfaceMap;
	   if (vlanInterfaceMap == null) return;
	   VlanInterface[] vlans = vlanInterfaceMap.toArray();
	   if (vlans == null) return;
	   for (int i = 0; i < vlans.length; i++)
	   {
		   if (vlans[i] == null) continue;
		   VlanInterface current = vlans[i];
		   String name = current.getInstanceTypeName();
		   if (name == null) continue;
		   VlanInterface backup = _abstractInterfaceModel._backup._vlanInterfaceMap.get(name);
		   if (backup == null) continue;
		   CmdValues cmd = generateInterfaceCliForUdpModification(current, backup);
		   if (cmd != null) cv.addCmdValues(cmd);
	   }
   }

   /**
    * For every bvi interface whose netmask changed, generate the negation of the
    * backup addresses
    */
   private void generateBviCliForNetmaskModification(ConfigValues cv)
   {
	   // BVI version of the netmask pass, matching current to backup by instance type name.
	   if (_abstractInterfaceModel == null) return;
	   BVIInterfaceMap bviInterfaceMap = _abstractInterfaceModel._bviInterfaceMap;
	   if (bviInterfaceMap == null) return;
	   BVIInterface[] bvis = bviInterfaceMap.toArray();
	   if (bvis == null) return;
	   for (int i = 0; i < bvis.length; i++)
	   {
		   if (bvis[i] == null) continue;
		   BVIInterface current = bvis[i];
		   String name = current.getInstanceTypeName();
		   if (name == null) continue;
		   BVIInterface backup = _abstractInterfaceModel._backup._bviInterfaceMap.get(name);
		   if (backup == null) continue;
		   CmdValues cmd = generateBviInterfaceCliForNetmaskModification(current, backup);
		   if (cmd != null) cv.addCmdValues(cmd);
	   }
   }

   private CmdValues generateInterfaceCliForNetmaskModification(VlanInterface current, VlanInterface backup)
   {
	   CmdValues cmd = new CmdValues("interface");
	   cmd.addValue("vlan", "vlan");
	   cmd.addValue("vlanNumber", current._ifNumber+"");
	   ConfigValues subCv = new ConfigValues();
	   // hasCli keeps an interface command with an empty sub-config from being returned.
	   boolean hasCli = false;
	   if (isNetmaskChanged(current, backup))
	   {
		   if (backup._ipAddress != null && backup._netmask != null)
		   {
			   CmdValues subcmd = generateIPCLI(backup._ipAddress.toString(), backup._netmask.toString(), 2);
			   subCv.addCmdValues(subcmd);
			   hasCli = true;
		   }
		   if (backup._aliasIPAddress != null && backup._aliasIPNetmask != null)
		   {
			   CmdValues subcmd = generateAliasIPCLI(backup._aliasIPAddress.toString(),
					   backup._aliasIPNetmask.toString(), 2);
			   subCv.addCmdValues(subcmd);
			   hasCli = true;
		   }
		   if (backup._peerIpAddress != null && backup._peerNetmask != null)
		   {
			   CmdValues subcmd = generatePeerIPCLI(backup._peerIpAddress.toString(),
					   backup._peerNetmask.toString(), 2);
			   subCv.addCmdValues(subcmd);
			   hasCli = true;
		   }
	   }
	   if (hasCli)
	   {
		   cmd.setModeCmdsValues(subCv);
		   return cmd;
	   }
	   return null;
   }

   private CmdValues generateInterfaceCliForUdpModification(VlanInterface current, VlanInterface backup)
   {
	   CmdValues cmd = new CmdValues("interface");
	   cmd.addValue("vlan", "vlan");
	   cmd.addValue("vlanNumber", current._ifNumber+"");
	   ConfigValues subCv = new ConfigValues();
	   boolean hasCli = false;
	   // The hash type counts as changed only when both sides are non-empty and differ. Setting it
	   // from nothing, or clearing it, produces no negation here. Example: backup X and current Y
	   // yield a udp X command with action 2.
	   if (current._udpIpHashType != null && current._udpIpHashType.length() != 0
			   && backup._udpIpHashType != null && backup._udpIpHashType.length() != 0
			   && !ModelUtil.objectEqual(current._udpIpHashType, backup._udpIpHashType))
	   {
		   CmdValues subcmd = generateUdpCLI(backup._udpIpHashType, 2);
		   subCv.addCmdValues(subcmd);
		   hasCli = true;
	   }
	   if (hasCli)
	   {
		   cmd.setModeCmdsValues(subCv);
		   return cmd;
	   }
	   return null;
   }

   private CmdValues generateUdpCLI(String type, int action)
   {
	   CmdValues cmd = new CmdValues("udp");
	   // Returned for nesting in the interface sub-config built by the caller.
	   cmd.addValue("ipHashType", type+"");
	   cmd.setAction(action);
	   return cmd;
   }

   private CmdValues generateBviInterfaceCliForNetmaskModification(BVIInterface current, BVIInterface backup)
   {
	   CmdValues cmd = new CmdValues("interface");
	   cmd.addValue("bvi", "bvi");
	   cmd.addValue("bviNumber", current._ifNumber+"");
	   ConfigValues subCv = new ConfigValues();
	   boolean hasCli = false;
	   // Same rule as the VLAN version: a change to any BVI netmask negates every backup pair that
	   // is present.
	   if (isBviNetmaskChanged(current, backup))
	   {
		   if (backup._ipAddress != null && backup._netmask != null)
		   {
			   CmdValues subcmd = generateBviIPCLI(backup._ipAddress.toString(), backup._netmask.toString(), 2);
			   subCv.addCmdValues(subcmd);
			   hasCli = true;
		   }
		   if (backup._aliasIPAddress != null && backup._aliasIPNetmask != null)
		   {
			   CmdValues subcmd = generateBviAliasIPCLI(backup._aliasIPAddress.toString(),
					   backup._aliasIPNetmask.toString(), 2);
			   subCv.addCmdValues(subcmd);
			   hasCli = true;
		   }
		   if (backup._peerIpAddress != null && backup._peerNetmask != null)
		   {
			   CmdValues subcmd = generateBviPeerIPCLI(backup._peerIpAddress.toString(),
					   backup._peerNetmask.toString(), 2);
			   subCv.addCmdValues(subcmd);
			   hasCli = true;
		   }
	   }
	   if (hasCli)
	   {
		   cmd.setModeCmdsValues(subCv);
		   return cmd;
	   }
	   return null;
   }

   private boolean isNetmaskChanged(VlanInterface current, VlanInterface backup)
   {
	   // A pair counts only when both sides are non-null, so a netmask that is newly set or
	   // removed does not count. The first differing pair returns true.
	   if (current._netmask != null && backup._netmask != null
			   && !ModelUtil.objectEqual(current._netmask, backup._netmask))
		   return true;
	   if (current._aliasIPNetmask != null && backup._aliasIPNetmask != null
			   && !ModelUtil.objectEqual(current._aliasIPNetmask, backup._aliasIPNetmask))
		   return true;
	   if (current._peerNetmask != null && backup._peerNetmask != null
			   && !ModelUtil.objectEqual(current._peerNetmask, backup._peerNetmask))
		   return true;
	   return false;
   }

   private boolean isBviNetmaskChanged(BVIInterface current, BVIInterface backup)
   {
	   // Same rule for BVI: both sides must be non-null and differ, checked in the order primary,
	   // alias, peer.
	   if (current._netmask != null && backup._netmask != null
			   && !ModelUtil.objectEqual(current._netmask, backup._netmask))
		   return true;
	   if (current._aliasIPNetmask != null && backup._aliasIPNetmask != null
			   && !ModelUtil.objectEqual(current._aliasIPNetmask, backup._aliasIPNetmask))
		   return true;
	   if (current._peerNetmask != null && backup._peerNetmask != null
			   && !ModelUtil.objectEqual(current._peerNetmask, backup._peerNetmask))
		   return true;
	   return false;
   }

   /**
    * Command keyword and value name used by generateVlanDesc.
    */
   public static String VLAN_DESCRIPTION = "description";
   public static String VLAN_DESC_VAR = "vlanDescr";
}
