/*
 * Keeps an in-memory model of a device's circuits (VLANs), their IP interfaces, reporters and
 * redundancy settings, and turns edits to that model back into configuration commands. init first
 * waits for the connection and interface models. It then issues "show running-config" with this
 * object as the response handler, so accept(CmdValuesStream) fills _vlans and _reporters and sets
 * the box-to-box flag and VRRP timer. It then runs either the virtual-router and redundant
 * VIP/interface queries or "show redundancy", depending on that flag. Finally it attaches layer-2
 * ports and computes circuit status. Lookups, listener notification by GUI code and
 * generateDelivery all work on the shared _vlans map, and generateDelivery compares it against
 * _backup.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.DeliveryProgress;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.OperStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable, but the collaborator controllers and listener sets are transient, so after default
 * deserialization they are null and only the VLAN, reporter, redundancy and timer state comes
 * back.
 */
public class CircuitsController extends ModelController implements CliResponseHandlerIf, 
				ShowRunResponseHandlerIf, Serializable
{
	/**
	 * Baseline copy of the model: generateDelivery, generateConfigPreview and forceMaster read or
	 * write it, so it must be assigned before any of them runs.
	 */
	public     transient CircuitsController 		_backup;
	/**
	 * Collaborators assigned from outside: populateStatus and removeVlan use _interfaceController,
	 * checkForActiveRedundantVIP uses _sgController and _rulesController, and
	 * checkForVRAssociatedWithRep uses _repCntrl.
	 */
	public transient InterfaceController		_interfaceController;
	public transient ServiceController  		_svcController;
	public transient SourceGroupController		_sgController;
	public transient OwnerRulesController		_rulesController;
	public transient BootController             _bootController;
	public transient KeepaliveController		_keepaliveController;
	public transient ReportersController        _repCntrl;	

	
	/**
	 * CLI commands that init sends during construction; the handler attached to each request
	 * parses that command's output into the model.
	 */
	public static String SHOW_IP_INTERFACES = "show ip interfaces";
	public static String SHOW_VIRTUAL_ROUTER= "show virtual-routers" ;
	public static String SHOW_REDUNDANT_VIP = "show redundant-vip";
	public static String SHOW_REDUNDANT_INTERFACE= "show redundant-interface";
	public static String SHOW_CRITICAL_SERVICES = "show critical-services";
	public static String SHOW_REDUNDANCY        = "show redundancy";
	public static String SHOW_RUNNING_CFG       = "show running-config";
	
	/**
	 * Group codes accepted by addListener and notifyChange. ALL_GUI (5) has meaning only in
	 * notifyChange, where it refreshes groups 1 to 4 but not B2B_GUI. Passing 5 or any unknown
	 * code to addListener registers nothing.
	 */
	public static int  VIP_VIF_GUI    = 1;
	public static int  VIRTUAL_ROUTER_GUI = 2;
	public static int  CRITICAL_REPORTER_GUI = 3;
	public static int  CRITICAL_SERVICE_GUI = 4;
	public static int  ALL_GUI = 5;
	public static int B2B_GUI = 6; 
	
	
	
	
	/**
	 * Circuits keyed by name, such as "VLAN1" or "VLAN10".
	 */
	protected Vlans 					_vlans 			             = new Vlans(); 
	protected Reporters                   _reporters                      = new Reporters();
	/**
	 * Set to true by accept when the running config has a top-level ip command with a redundancy
	 * key, and set either way by setB2BRedundancy. init reads it only after the running-config
	 * request completes.
	 */
	protected boolean					box2BoxRedudancy                 = false;
	protected B2BRedundancy _b2bRedundancy                           = new B2BRedundancy();
	/**
	 * Address of the IP interface chosen by setRedundancyProtocol; it is null when no interface is
	 * chosen.
	 */
	protected IPAddress                 redProtocolIpInterface; 
	/**
	 * Default 3. generateDelivery treats 3 as the default value and sends no timer value for it.
	 */
	protected int                       vrrpTimer                        = 3;
	
	
	/**
	 * Cached by getRedProtolIPInterface when it finds a flagged interface. getB2BProtocolCircuit
	 * returns this name, so it stays null until that lookup succeeds.
	 */
	String          redundantCircuitName;
	IPInterface     redundantProtIPInterface;
	/**
	 * Sends the force-master command for forceMaster.
	 */
	CircuitCliImpl _circuitCliImpl                                  = new CircuitCliImpl();
	
	/**
	 * One listener set for each GUI code: 1 VIP/VIF, 2 virtual router, 3 critical reporter, 4
	 * critical service, 6 box-to-box.
	 */
	transient RedundancyListeners vip_vif_listeners                         = new RedundancyListeners();
	transient RedundancyListeners vr_listeners                              = new RedundancyListeners();
	transient RedundancyListeners cr_listeners                              = new RedundancyListeners();
	transient RedundancyListeners cs_listeners                              = new RedundancyListeners();
	transient RedundancyListeners b2b_listeners = new RedundancyListeners();
	/**
	 * Filled lazily through loadClass by the conditional expressions in init,
	 * populateVlanInterfaces and setinterfaces, so each name is resolved only on first use.
	 */
	static Class connectionModelClass;
	static Class interfaceControllerClass;
	
	/**
	 * The requests run one after another, and each waits for completion before the next is queued.
	 * The order matters: the running-config parse must finish first, because it creates the
	 * circuits the later handlers attach to and sets box2BoxRedudancy, which picks the branch
	 * below.
	 */
	public void init() throws Exception
	{
		_device.getModel(connectionModelClass == null ? (connectionModelClass = loadClass("com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel")) : connectionModelClass).waitForState(ModelState.CONSTRUCTED);
		_device.getModel(interfaceControllerClass == null ? (interfaceControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")) : interfaceControllerClass).waitForState(ModelState.CONSTRUCTED);


		// Passes this object as the show-run handler, so parsed running-config commands reach
		// accept(CmdValuesStream).
		Request req = _device._dc.enqRequest(new ShowRunRequest(this,
				300, this)); 
        req.waitForCompletion();
        // IP interface details are read after the circuits exist, using a ShowIPInterface handler
        // bound to this controller.
        Request ipInterfaceReq = 
			_device._dc.enqRequest( new CliRequest(this,SHOW_IP_INTERFACES,RequestPriority.CONSTRUCTION).setHandler( 
					new ShowIPInterface(this)));
		ipInterfaceReq.waitForCompletion();
		
		// Without box-to-box redundancy, virtual routers, redundant VIPs and redundant interfaces
		// are queried in sequence. With it, only "show redundancy" is queried.
		if(!box2BoxRedudancy){
		Request vrReq = 
			_device._dc.enqRequest( new CliRequest(this,SHOW_VIRTUAL_ROUTER,RequestPriority.CONSTRUCTION).setHandler( 
					new ShowVirtualRouter(this)));
		vrReq.waitForCompletion();
		Request redVipReq = _device._dc.enqRequest( new CliRequest(this, SHOW_REDUNDANT_VIP,
				RequestPriority.CONSTRUCTION).setHandler(new ShowRedundantVip(this)));
		redVipReq.waitForCompletion();
		Request redIntReq = _device._dc.enqRequest( new CliRequest(this,SHOW_REDUNDANT_INTERFACE,
				RequestPriority.CONSTRUCTION).setHandler(new ShowRedundantInterface(this)));
		redIntReq.waitForCompletion();
		}
		else{
			Request b2bReq = _device._dc.enqRequest( new CliRequest(this,SHOW_REDUNDANCY,
					RequestPriority.CONSTRUCTION).setHandler(new ShowRedundancy(this)));
			b2bReq.waitForCompletion();
		}

		// Runs after all queries so that circuits holding only IP interfaces survive the clearing
		// step, and port membership is rebuilt from the interface table.
		populateVlanInterfaces(); //populate interfaces
		
		// Must follow populateVlanInterfaces, because status depends on the member ports just
		// attached.
		populateStatus();  //populate Active or inActive Vlan
		
		// Marks the model constructed, which is what other models block on through waitForState.
		changeState(ModelState.CONSTRUCTED);  
	
	}
	
	/**
	 * Reads parsed top-level commands until the stream returns null. Only circuit, reporter,
	 * ip-with-redundancy and vrrp-backup-timer commands change state; all other commands are
	 * skipped.
	 */
	public void accept(CmdValuesStream cvs) throws Exception
	{		
		CmdValues cmd = null;
		ConfigValues subCmds = null;

		while ((cmd = cvs.read()) != null) 
		{
			if(cmd.getCmdName().equals("circuit"))
			{ Vlan circuit = null;
			   	
				// Any circuit name containing the text "null" is filed as "VLAN1"; every other
				// name is used unchanged.
				if(cmd.getValue("cktName").indexOf("null") != -1)
				{
					circuit = new Vlan("VLAN1");
					
				}
				else {
					circuit = new Vlan(cmd.getValue("cktName"));
					
				}
				ConfigValues subConfigValues = cmd.getModeCmdsValues(); 
				// Walks the circuit's mode sub-commands: description sets text, ip with an address
				// key adds an IPInterface built from that command, and redundancy marks the
				// circuit redundant. An ip command without an address key is ignored.
				for(int j=0; j<subConfigValues.numCmds(); j++)
				{ CmdValues cmdValue = null;
					cmdValue = subConfigValues.getCmdValues(j); 
					if(cmdValue.getCmdName().equals("description"))
					{
						circuit._description = cmdValue.getValue("description"); 
					}
					else if(cmdValue.getCmdName().equals("ip")&& cmdValue.containsKey("address"))
					{ 
						IPInterface ipInt = new IPInterface(cmdValue);
							circuit.addIPInterface(ipInt);
					}
					else if(cmdValue.getCmdName().equals("redundancy"))
					{
						circuit._redundancy = true;
					}
				

				}
				// Stored under the Vlan's own _vlanName field rather than the raw cktName value.
				_vlans.put(circuit._vlanName, circuit);
			}
			// reporter is added 
			else if(cmd.getCmdName().equals("reporter")){ 
		       Reporter rep = new Reporter(cmd.getValue("repName"));
		       ConfigValues subConfigValues = cmd.getModeCmdsValues(); 
		       for(int j=0; j<subConfigValues.numCmds(); j++){ 
		    	   CmdValues cmdValue = null;
		    	   cmdValue = subConfigValues.getCmdValues(j);
		    	   if(cmdValue.getCmdName().equals("type")){ 
		    		   rep._type = new ReporterType(cmdValue.getValue("repType")); 
		    	   }
		    	   else if(cmdValue.getCmdName().equals("phy")){
		    		   rep.addInterface(cmdValue.getValue("interface")); 
		    	   }
		    	   else if(cmdValue.getCmdName().equals("vrid")){ 
		    		   rep.addVRID(cmdValue.getValue("vrid"),cmdValue.getValue("interface")); 
		    	   } 
		    	   
		       } 
		       
		       // Keyed by the repName value from the reporter command itself.
		       _reporters.put(cmd.getValue("repName"), rep);
			}
			//to know if b2b redundancy is enabled
			else if(cmd.getCmdName().equals("ip") && cmd.containsKey("redundancy")){
			box2BoxRedudancy = true;
			}
			else if(cmd.getCmdName().equals("vrrp-backup-timer")){
				// Parsed with Helper.intValue from the timer value of the command.
				vrrpTimer = Helper.intValue(cmd.getValue("timer"));
			}
		}
		}
	 
	
	
	//method to populate the vlans with interfaces using vlan interface table 
	public void populateVlanInterfaces(){
		clearInterfacesInAllVlans();
		InterfaceController dm = null;
		dm = (InterfaceController)_device.getModel( interfaceControllerClass == null ? (interfaceControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")) : interfaceControllerClass); 
		try { 
			// A failed wait is ignored and the interface table is read anyway.
			dm.waitForState(ModelState.CONSTRUCTED); 
		} 
		catch(Exception e) { 
		}
		L2Interface ints[] = dm.getIfTable().getAllL2Interface();
		int size = ints.length;
		for(int i=0;i<size;i++){
			L2Interface l2Int = ints[i];
			// The port's VLAN name is trimmed before lookup, so names with padding still match the
			// map keys.
			Vlan ckt = _vlans.get(l2Int.getVlanName().trim());
			
			if(ckt ==null){
				ckt = new Vlan(l2Int.getVlanName().trim());
				if(ckt._interfaces.get(l2Int.getName())== null){
					ckt.addInterface(l2Int.getName());
				}
				_vlans.put(l2Int.getVlanName().trim(),ckt);
			}
			else{
				// A port already listed in the circuit is not added twice.
				if(ckt._interfaces.get(l2Int.getName())== null){
					ckt.addInterface(l2Int.getName());
				}
			}
		}
		//Interfaces picked from vlan interface table added to the corresponding vlan
		
		
		// vlans allowed on trunk ports get an entry of their own
		Interface trunkIntfaces[] = dm.getIfTable().getTrunkPorts();
		
		// With no trunk ports, the method ends after the layer-2 pass; circuits created there are
		// already stored.
		if(trunkIntfaces == null ) return ;
		
		for(int i=0; i< trunkIntfaces.length; i++){
	    	Interface ifc = trunkIntfaces[i];
	    	
	    	if(ifc!=null){
	    		if(ifc.getTrunkParam() != null){
	    			int[] vlannums = ifc.getTrunkParam().getAllowedVLANs();
	    			if(vlannums != null){
	    				for(int j=0; j<vlannums.length; j++){
	    					// The name is built from the allowed VLAN number, e.g. 30 becomes
	    					// "VLAN30", so trunk-only VLANs use the same naming as parsed
	    					// circuits.
	    					String name = "VLAN"+vlannums[j];
	    					Vlan cktc = _vlans.get(name);
	    					if(cktc == null){
	    						cktc = new Vlan(name);
	    						_vlans.put(name,cktc);
	    					}		    			
	    				}
	    			}
				
	    		}
	    	}
		}
	}

	
	/**
	 * A circuit with neither member ports nor IP interfaces is removed outright. Any other circuit
	 * keeps its IP interfaces and loses only its port names, which populateVlanInterfaces adds
	 * back from the table.
	 */
	public void clearInterfacesInAllVlans(){
		Vlan ckts[] = _vlans.toArray();
		int size = ckts.length;
		for(int i=0; i<size; i++){
			Vlan ckt = ckts[i];
			if(ckt._interfaces.isEmpty() && ckt._ipInterfaces.isEmpty()){
				_vlans.remove(ckt._vlanName);
			}else{	
			ckt._interfaces.clear();
			}
		}
	}
	
	/**
	 * Two passes, both only ever setting status to active. First, a circuit with at least one IP
	 * interface and at least one member port whose oper status is Up becomes active. Second, a
	 * circuit with no member ports becomes active when any trunk port that allows its _vlanID is
	 * Up and the circuit has an IP interface.
	 */
	public void populateStatus(){
		
	Vlan cktArr[] = _vlans.toArray();
	int size = cktArr.length;
	for(int i=0; i<size; i++){
		Vlan ckt = cktArr[i];
		boolean atleastOneInterfaceIsUP = false;
		
		String ifnames[] = ckt.getInterfaces();

		
		int noOfInterfaces = ifnames.length;
		
		for(int j=0; j<noOfInterfaces; j++)
		{
			// Stops at the first member port reported Up; one Up port is enough.
			if(_interfaceController.getIfTable().getInterface(ifnames[j]).getOperaStatus() == OperStatus.Up){
				atleastOneInterfaceIsUP = true;
				break;
			}				
		}	
		// Circuits without IP interfaces, or with no Up port, keep their current status.
		if(ckt.getIPInterfaces() == null || ckt.getIPInterfaces().length <= 0 || !atleastOneInterfaceIsUP)
			continue;
			
		ckt._status = CircuitStatus.active;
	}
	
	// to enable showing of status of vlans on trunk 'on' 
	for(int i=0; i<size; i++){
		Vlan ckt = cktArr[i];
		boolean atleastOneInterfaceIsUP = false;
		
		String ifnames[] = ckt.getInterfaces();
		// The second pass looks only at circuits with no ports of their own, which are typically
		// the trunk-only entries.
		if(ifnames != null && ifnames.length != 0)
			continue;
		
		// circuit does not have any interface of its own
		Interface[] trkInterfaces = _interfaceController.getIfTable().getTrunkPorts();
		
		if(trkInterfaces == null)
			continue;
		for(int k=0; k<trkInterfaces.length; k++)
		{	
			Interface trkInterface = trkInterfaces[k];	
			//Search for matching vlan
			int vlanNumber = ckt._vlanID;
			
			if((trkInterface.getTrunkParam() != null)
				&&(trkInterface.getTrunkParam().containsAllowedVLAN(vlanNumber))
		        &&(trkInterface.getOperaStatus() == OperStatus.Up)
		        &&(ckt.getIPInterfaces().length > 0))
		    {
			  ckt._status = CircuitStatus.active;
		      break;
		    }    
		} 
	}	
	}
	
	public void accept(InputStream in)
	{
	}
	
	//returns vlanList 
	public String[] getVLANList(){
		
		// Names come back in the order toArray gives the circuits, and the result is null if
		// toArray returns null.
		Vlan[] obj = _vlans.toArray();
		
		if(obj==null)
		{
			return null;
		}
		
		int size = obj.length;
		
		String[] vlanList = new String[size];
		
		for(int i=0; i<size; i++)
		{  
			vlanList[i] = obj[i]._vlanName;
		}
		
		return vlanList;
	}
	
	//returns vlan object 
	public Vlan getVLAN(String name){
		return _vlans.get(name);
	}
	
	
	public  Vlan[] getVLANs(){
		// Copies into a new array; the Vlan objects in it are the live model objects.
		Vlan[] obj   = _vlans.toArray();
		if(obj==null)
		{
			return null;
		}
		int size =obj.length;
		Vlan vlans[] = new Vlan[size];
		for(int i=0; i<size;i++){
			vlans[i] = obj[i];
		}
		return vlans;
		
		
	}
	
	/**
	 * Stores the circuit, then fires elementAdded so that listeners registered through
	 * addListener(VlansListener) see it.
	 */
	public void addVlan(String vlanName, Vlan vlan){
		_vlans.put(vlanName,vlan);
	    _vlans.elementAdded(vlan);
	}
	
	/**
	 * Removes any old entry and stores the new one, but fires only elementAdded, never
	 * elementRemoved.
	 */
	public void replaceVlan(String vlanName, Vlan vlan){
		_vlans.remove(vlanName);
		_vlans.put(vlanName,vlan);
		 _vlans.elementAdded(vlan);
	}
	
	/**
	 * Before removal, each member port is moved to VLAN 1 in the interface table. The circuit must
	 * exist and _interfaceController must be set. Listeners get elementRemoved only after the map
	 * entry is gone.
	 */
	public void removeVlan(String vlanName){
		Vlan ckt = _vlans.get(vlanName);
		String[] ifNames = ckt.getInterfaces();
		for(int i=0;i<ifNames.length;i++){
			L2Interface l2Interface = 
				( _interfaceController).getIfTable().getL2Interface(ifNames[i]);
				l2Interface.setVlanNumber(1);
		
		}
		_vlans.remove(vlanName);
		_vlans.elementRemoved(ckt);
	}
	
	/**
	 * Registered through a VlansTransientShim, so the map can be serialized without carrying the
	 * listener itself.
	 */
	public void addListener(VlansListener listener)
	{
		VlansTransientShim shimListener = new VlansTransientShim(listener);
		_vlans.addListener(shimListener);
	}
	
	/**
	 * Sorts the listener into the set for its GUI code; the codes match VIP_VIF_GUI through
	 * B2B_GUI.
	 */
	public void addListener(RedundancyChangeListenerIf listener,int choice)
	{   
		switch(choice)
		{
			case 1:vip_vif_listeners.add(listener);
			break;
			case 2:vr_listeners.add(listener);
			break;
			case 3: cr_listeners.add(listener);
			break;
			case 4: cs_listeners.add(listener);
			break;
			case 6:b2b_listeners.add(listener);
		}
	 }
	
	public void removeAllListener(){
	  	vip_vif_listeners.clear();
		vr_listeners.clear();
		cr_listeners.clear();
		cs_listeners.clear();
		b2b_listeners.clear();
	}
	
	
	/**
	 * Code 5 refreshes the VIP/VIF, virtual-router, critical-reporter and critical-service groups
	 * in that order. The box-to-box group is refreshed only by code 6.
	 */
	public void notifyChange(int choice){
 		switch(choice)
		{
			case 1:callRefreshUI(vip_vif_listeners.toArray()); break;
			case 2: callRefreshUI(vr_listeners.toArray()); break;
			case 3:callRefreshUI(cr_listeners.toArray()); break;
			case 4:callRefreshUI(cs_listeners.toArray()); break;
			case 5:callRefreshUI(vip_vif_listeners.toArray());
				callRefreshUI(vr_listeners.toArray());
				callRefreshUI(cr_listeners.toArray());
				callRefreshUI(cs_listeners.toArray());
				break;
				case 6:callRefreshUI(b2b_listeners.toArray());break;
		}
		
	}
	
	/**
	 * Calls refreshUI on each listener in array order; a null array is skipped.
	 */
	public void callRefreshUI(RedundancyChangeListenerIf[] listeners)
	{   
		if(listeners == null ) return ;
		for(int i=0; i<listeners.length;i++){
			
			listeners[i].refreshUI();
		}
	}
	
	public void setinterfaces(String vlanName,String[] ifnames){
		
		InterfaceController idm = null;		
			
	    idm = (InterfaceController)_device.getModel( interfaceControllerClass == null ? (interfaceControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")) : interfaceControllerClass); 

	
		try { 
			idm.waitForState(ModelState.CONSTRUCTED); 
		} 
		catch(Exception e) { 
		}
		
			Vlan ckt = _vlans.get(vlanName);
			String intNames[] = ckt.getInterfaces();
			Vector newIfNames = new Vector();
			
			for(int i=0;i<ifnames.length;i++)
			{
				if(ckt.containsInterface(ifnames[i]))
				{
				}
				else{
					
					newIfNames.add(ifnames[i]);
				}
			}
		
	}
	
	
	/**
	 * Counts redundant VIPs across every IP interface of every circuit whose state equals
	 * "Master", ignoring case. For example, VIPs with states Master, master, Backup and null give
	 * 2.
	 */
	public int getActiveRedundantVIPs() {
		
		int count=0;
		int total  = 0;
		Vlan[]  obj   = _vlans.toArray();
		if(obj==null)
		{
			return count;
		}
		int size = obj.length;
		for(int i=0;i<size;i++){
			Vlan ckt = obj[i];
			IPInterface[] ipInterfaces = ckt.getIPInterfaces();
			int noIPInterfaces = ipInterfaces.length;
			for(int j=0;j<noIPInterfaces;j++){
				IPInterface ipInterface = ipInterfaces[j];
				RedundantVIP[] redVIPs = ipInterface._redundantVips.toArray();
				int  noRedVips = redVIPs.length;
				for(int k=0;k<noRedVips;k++){
					RedundantVIP vip = redVIPs[k];
					if(vip.getState()!=null&&vip.getState().equalsIgnoreCase("Master")){
						count++;
					}
				}
			}
		}
		return count;
	}
/**
 * Same walk as getActiveRedundantVIPs, but it counts states equal to "Backup", ignoring case; VIPs
 * with a null state are not counted.
 */
public int getBackupRedundantVIPs(){ 
		
		int count=0;
		int total = 0;
		Vlan[]  obj   = _vlans.toArray();
		if(obj==null)
		{
			return count;
		}
		int size = obj.length;
		for(int i=0;i<size;i++){
			Vlan ckt = obj[i];
			IPInterface[] ipInterfaces = ckt.getIPInterfaces();
			int noIPInterfaces = ipInterfaces.length;
			for(int j=0;j<noIPInterfaces;j++){
				IPInterface ipInterface = ipInterfaces[j];
				RedundantVIP[] redVIPs = ipInterface._redundantVips.toArray();
				int  noRedVips = redVIPs.length;
				for(int k=0;k<noRedVips;k++){
					RedundantVIP vip = redVIPs[k];
					if(vip.getState()!=null&&vip.getState().equalsIgnoreCase("Backup")){
						count++;
					}
				}
			}
		}
		return count; 
	}
	
	/**
	 * Counts redundant interfaces (not VIPs) in state "Master", ignoring case, over all IP
	 * interfaces of all circuits.
	 */
	public int getActiveRedundantIFs(){
		
		int count=0;
		int total  = 0;
		Vlan[]  obj   = _vlans.toArray();
		if(obj==null)
		{
			return count;
		}

		int size = obj.length;
		for(int i=0;i<size;i++){
			Vlan ckt = obj[i];
			IPInterface[] ipInterfaces = ckt.getIPInterfaces();
			int noIPInterfaces = ipInterfaces.length;
			for(int j=0;j<noIPInterfaces;j++){
				IPInterface ipInterface = ipInterfaces[j];
				RedundantInterface[] redIFs = ipInterface._redundantInterfaces.toArray();
				int  noRedVifs = redIFs.length;
				total+=noRedVifs;
				for(int k=0;k<noRedVifs;k++){
					RedundantInterface redIF = redIFs[k];
					if(redIF.getState()!=null&&redIF.getState().equalsIgnoreCase("Master")){
						count++;
					}
				}
			}
		}
		return count; 
	}
	
/**
 * Counts redundant interfaces in state "Backup", ignoring case.
 */
public int getBackupRedundantIFs(){
		
		int count=0;
		int total = 0;
		Vlan[]  obj   = _vlans.toArray();
		if(obj==null)
		{
			return count;
		}
		int size = obj.length;
		for(int i=0;i<size;i++){
			Vlan ckt = obj[i];
			IPInterface[] ipInterfaces = ckt.getIPInterfaces();
			int noIPInterfaces = ipInterfaces.length;
			for(int j=0;j<noIPInterfaces;j++){
				IPInterface ipInterface = ipInterfaces[j];
				RedundantInterface[] redIFs = ipInterface._redundantInterfaces.toArray();
				int  noRedVifs = redIFs.length;
				total+=noRedVifs;
				for(int k=0;k<noRedVifs;k++){
					RedundantInterface redIF = redIFs[k];
					if(redIF.getState()!=null&&redIF.getState().equalsIgnoreCase("Backup")){
						count++;
					}
				}
			}
		}
		return count; 
	}
   
   public boolean isBox2BoxRedundancyEnabled(){
   	return box2BoxRedudancy;
   }
   
   /**
    * A null address unflags the currently chosen interface, if any, and clears the choice. A
    * non-null address must be well formed and must belong to a configured IP interface, which is
    * then flagged for the redundancy protocol and remembered.
    */
   public void setRedundancyProtocol(IPAddress ipAddr) throws DiceException{
   	   if(ipAddr==null)
   	   { 
   	   	   if(redProtocolIpInterface !=null )
   	   	   {
   	   	   	   // The stored address is looked up again by its string form across all circuits.
   	   	   	   IPInterface ipInt = getIPInterface(redProtocolIpInterface.toString());
			   ipInt.setRedundancyProtocol(false);
   	   	   }
   	   	   redProtocolIpInterface  = null;
   	   	   return;
   	   }
   	   else{
   	      // The format check comes before the lookup, so a malformed address gets the format
   	      // message rather than the "not configured" message.
   	      if(!IPAddress.isLegalIPAddress(ipAddr.toString())){
			 throw new DiceException("Invalid IP Interface address. Specify a legal IP address in the form A.B.C.D.");
		  }
   	   IPInterface ipInt = getIPInterface(ipAddr.toString());
   	   if(ipInt == null){
   	      throw new DiceException("Invalid IP Interface address. No IP interface is configured with this address.");
   	   }
   	   ipInt.setRedundancyProtocol(true);
   	   redProtocolIpInterface = ipAddr;
   	   }
   	
   }
   
   /**
    * Accepts 3 to 120 inclusive; null, 2 or 121 throw. For example, 60 is stored as 60, and 3
    * takes the early return.
    */
   public void setVrrpBackupTimer(Integer timer) throws DiceException{
   	   if(timer == null)
   	   throw new DiceException("Invalid vrrp backup timer.\nA valid vrrp backup timer value is a number from 3 to 120.");
   	   if(timer.intValue() == 3)
   	   {
   	   	  vrrpTimer = 3;
   	   	  return;
   	   }
   	  
   	  if((timer.intValue()<3) || (timer.intValue()>120))
   	  throw new DiceException("Invalid vrrp backup timer.\nA valid vrrp backup timer value is a number from 3 to 120.");
   	  // The Integer is unboxed into the int field.
   	  vrrpTimer=timer;
   }
   public Integer getVrrpBackupTimer(){
   	return new Integer(vrrpTimer);
   	
   }

   /**
    * The first circuit holding an IP interface at ipAddr decides the result: its virtual router
    * with that id, or null, even if later circuits were not checked.
    */
   public VirtualRouter getVirtualRouter(String ipAddr,int id){
    VirtualRouter vr = null;
	  Vlan[] vlans = _vlans.toArray();
	  int size = vlans.length;
	  for(int i=0;i<size;i++){
		  Vlan ckt = vlans[i];
		  IPInterface ipInt = ckt.getIPInterface(ipAddr);
		  if(ipInt!=null){
			  vr = ipInt._virtualRouters.get(id);
			  return vr;
			 }
		  }
	  return vr;	  
  
   }
   
   
   /**
    * True as soon as any IP interface in any circuit reports at least one virtual router.
    */
   public boolean hasVirtualRouters(){
   	VirtualRouter[] vr = null;
	  Vlan[] vlans = _vlans.toArray();
	  if(vlans==null) return false;
	  int size = vlans.length;
	  for(int i=0;i<size;i++){
		  Vlan ckt = vlans[i];
		  IPInterface[] ipInt = ckt._ipInterfaces.toArray();
		  for(int j=0;j<ipInt.length;j++)
		  if(ipInt[j].getVirtualRouters()!= null && ipInt[j].getVirtualRouters().length>0) return true;
		}
	  return false;
   }
   
   /**
    * True as soon as any IP interface in any circuit has at least one redundant VIP.
    */
   public boolean hasRedundantVIP(){
   	
   	for(VlansValuesIterator vlans = _vlans.valuesIterator();vlans.hasNext();){
   		Vlan lan = vlans.next();
   		IPInterface[] ipInt = lan._ipInterfaces.toArray();
   		if(ipInt==null) continue;
   		for(int i=0;i<ipInt.length;i++){
   			if(ipInt[i].getRedundantVips()!=null&&ipInt[i].getRedundantVips().length>0)
   			 return true;
   				}
   		}
   		return false;
   	
   }
   
   /**
    * Same scan as hasRedundantVIP, but it looks for redundant IP interfaces.
    */
   public boolean hasRedundantInterface(){
	   for(VlansValuesIterator vlans = _vlans.valuesIterator();vlans.hasNext();){
		   		Vlan lan = vlans.next();
		   		IPInterface[] ipInt = lan._ipInterfaces.toArray();
		   		if(ipInt==null) continue;
		   		for(int i=0;i<ipInt.length;i++){
		   			if(ipInt[i].getRedundantIPInt()!=null&&ipInt[i].getRedundantIPInt().length>0)
		   			 return true;
		   				}
		   		}
		   		return false;  
   }
   
   /**
    * Returns the first IP interface at ipAddr found in circuit order, or null if no circuit holds
    * one.
    */
   public IPInterface getIPInterface(String ipAddr){
  	IPInterface ipInt = null;
	Vlan[] vlans = _vlans.toArray();
	int size = vlans.length;
	for(int i=0;i<size;i++){
		Vlan ckt = vlans[i];
		ipInt = ckt.getIPInterface(ipAddr);
		if(ipInt!=null){
			return ipInt;
		   }
	   }
	return ipInt;
     }
   
   /**
    * Returns false as soon as IPAddress.verifyNetwork reports a match between the given
    * address/mask and any configured interface's network; returns true otherwise, including when
    * no circuits exist.
    */
   public boolean verifyIPInterface(IPAddress ipAddr,Netmask mask){
   	   
   	IPInterface ipInt = null;
	Vlan[] vlans = _vlans.toArray();
	int size = vlans.length;
	for(int i=0;i<size;i++){
		Vlan ckt = vlans[i];
			for(IPInterfacesValuesIterator valIterator = ckt._ipInterfaces.valuesIterator();valIterator.hasNext();){
				IPInterface ipInterface = valIterator.next();
				if(IPAddress.verifyNetwork(ipInterface._ipAddress,new Netmask(ipInterface._subnetMask.toString()), ipAddr,mask) ){
					return false;
				}
			}
	   }
	return true;
   }
   
   /**
    * Returns the address string of the first configured interface whose address and mask, per
    * IPAddress.verifyAddress, cover ipAddr; returns null if none does.
    */
   public String getIPInterfaceOfAddress(IPAddress ipAddr){
   	  
   	IPInterface ipInt = null;
	Vlan[] vlans = _vlans.toArray();
	int size = vlans.length;
	for(int i=0;i<size;i++){
		Vlan ckt = vlans[i];
			IPInterface[] ipInts = ckt.getIPInterfaces();
			if(ipInts==null) continue;
			int ipIntSize = ipInts.length;
			for(int j=0; j<ipIntSize;j++){
				ipInt = ipInts[j];
				if(IPAddress.verifyAddress(ipInt._ipAddress,new Netmask(ipInt._subnetMask),ipAddr)){
					return ipInt.getIPAddress();
				}
			}
	   }
	return null;	  	   
  }
   
   /**
    * Only the first circuit holding an interface at intAddr is searched; within it, the redundant
    * interface is looked up by redAddr.
    */
   RedundantInterface getRedInterface(String intAddr,String redAddr){
  	
	   RedundantInterface redInt = null;
	   
	   Vlan[] vlans    = _vlans.toArray();
	   int size = vlans.length;
	   for(int i=0; i<size;i++){
		   Vlan ckt = vlans[i];
		   IPInterface ipInt  =null;
		   ipInt = ckt.getIPInterface(intAddr);
		   if(ipInt!=null){
			   redInt =ipInt._redundantInterfaces.get(redAddr);
			   return redInt;
		   }
	   }
	   
	   return redInt;
	   
   }
   
  /**
   * Returns the first IP interface flagged for the redundancy protocol. As a side effect it caches
   * that interface and its circuit name, which getB2BProtocolCircuit returns later.
   */
  public  IPInterface getRedProtolIPInterface(){
  	IPInterface ipInt = null;
	Vlan[] vlans = _vlans.toArray();
	int size = vlans.length;
	for(int i=0;i<size;i++){
		Vlan ckt = vlans[i];
			IPInterface[] ipInterfaces = ckt._ipInterfaces.toArray();
			if(ipInterfaces==null) continue;
			int ipIntSize = ipInterfaces.length;
			for(int j=0; j<ipIntSize;j++){
				if(ipInterfaces[j]._redundancyProtocol == true){
					redundantProtIPInterface = ipInterfaces[j];
					redundantCircuitName = ckt._vlanName;
					return redundantProtIPInterface;
				}
			}
	   }
   return ipInt;
  }
  
  
  /**
   * The circuit must exist, because its IP interfaces are read without a null check.
   */
  public IPInterface[] getIPInterfaces(String cktName){
  	IPInterface intf[] = null;
  	Vlan   ckt   = _vlans.get(cktName);
  	return ckt._ipInterfaces.toArray();
  }
  
  
  public String getB2BProtocolCircuit(){
  	return redundantCircuitName;
  }
  
  
  /**
   * A null argument is ignored. The box-to-box flag is true unless the status equals disabled.
   * Listener groups 1 to 4 are refreshed first, then the box-to-box group.
   */
  public void setB2BRedundancy(B2BRedundancy b2b){
  	if(b2b==null) return;
  	_b2bRedundancy = b2b;
  	if(_b2bRedundancy.getRedundancyStatus().equals(RedundancyStatus.disabled))
  	{
  		box2BoxRedudancy = false;
  	}
  	else{
  		box2BoxRedudancy = true;
  	}
  	notifyChange(ALL_GUI);
  	notifyChange(B2B_GUI);
  }
  
  /**
   * Same lookup pattern as getRedInterface(intAddr, redAddr), but for a redundant VIP keyed by
   * redAddr.
   */
  RedundantVIP getRedVip(String intAddr,String redAddr) {
	   
	   RedundantVIP redVip = null;
	   
	   Object[] vlans    = _vlans.toArray();
	   int size = vlans.length;
	   for(int i=0; i<size;i++){
		   Vlan ckt = (Vlan)vlans[i];
		   IPInterface ipInt  =null;
		   ipInt = ckt.getIPInterface(intAddr);
		   if(ipInt!=null){
			   redVip =ipInt._redundantVips.get(redAddr);
			   return redVip;
		   }
	   }
	   
	   return redVip;
	   
   }
  
  
  /**
   * Returns a fresh array of the redundant interfaces on the first IP interface matching intAddr.
   * It returns null, not an empty array, when that interface has none or no interface matches.
   */
  public RedundantInterface[] getRedInterfaces(String intAddr){
  	RedundantInterface[] redInt = null;
  	Vlan[] vlans    = _vlans.toArray();
	int  vipsSize = 0;
	int  size    = vlans.length;
	for(int i=0; i<size;i++){
		Vlan ckt = vlans[i];
		IPInterface ipInt  =null;
		ipInt = ckt.getIPInterface(intAddr);
		if(ipInt!=null){
			RedundantInterface[] redIntObjs = ipInt._redundantInterfaces.toArray();
			vipsSize = redIntObjs.length;
			if(vipsSize==0) return redInt;
			redInt = new RedundantInterface[vipsSize];
			for(int j = 0; j<vipsSize; j++){
				redInt[j] = redIntObjs[j];

			}
			return redInt;
		}
	}
  	return redInt;
  }
  
  
  
  /**
   * Returns a fresh array of the matching interface's redundant VIPs, with the same null result
   * for none or no match.
   */
  public RedundantVIP[] getRedVips(String intAddr){
  	
  	RedundantVIP[] redVip = null;
  	Vlan[] vlans    = _vlans.toArray();
	int  vipsSize = 0;
	int  size    = vlans.length;
	for(int i=0; i<size;i++){
		Vlan ckt = vlans[i];
		IPInterface ipInt  =null;
		ipInt = ckt.getIPInterface(intAddr);
		if(ipInt!=null){
			RedundantVIP[] redvipObjs = ipInt._redundantVips.toArray();
			vipsSize = redvipObjs.length;
			if(vipsSize==0) return redVip;
			redVip = new RedundantVIP[vipsSize];
			for(int j = 0; j<vipsSize; j++){
				redVip[j] = redvipObjs[j];

			}
			return redVip;
		}
  	}
  	return redVip;
  }
    
  /**
   * Matches on the string form of each VIP's redundant address and returns the first match. Range
   * is not compared; the two-argument overload does that.
   */
  public RedundantVIP getRedVip(String vipAddress){
  	
  	RedundantVIP redVip = null;
  	Vlan[] vlans    = _vlans.toArray();
	int  vipsSize = 0;
	int  size    = vlans.length;
	for(int i=0; i<size;i++){
		Vlan ckt = vlans[i];
		IPInterface[] ipInts  =null;
		ipInts = ckt.getIPInterfaces();
		if(ipInts!=null){
			int noOfIpInterfaces = ipInts.length;
			for(int j=0;j<noOfIpInterfaces;j++){
			IPInterface ipInt =ipInts[j];
			 RedundantVIP[] redvipObjs = ipInt._redundantVips.toArray();
				if(redvipObjs==null||redvipObjs.length==0) continue;
				vipsSize = redvipObjs.length;
				for(int k = 0; k<vipsSize; k++){
					if(redvipObjs[k]._redundantAddress.toString().equals(vipAddress)){
						return redvipObjs[k];
					}
				}
			}
		}
  	}
  	return redVip;
  }
  
    /**
     * Requires both the address string and _range to match. For example, two VIPs at one address
     * with ranges 1 and 5 are told apart by range 5.
     */
    public RedundantVIP getRedVip(String vipAddress,int range){
  	  	RedundantVIP redVip = null;
  	Vlan[] vlans    = _vlans.toArray();
	int  vipsSize = 0;
	int  size    = vlans.length;
	for(int i=0; i<size;i++){
		Vlan ckt = vlans[i];
		IPInterface[] ipInts  =null;
		ipInts = ckt.getIPInterfaces();
		if(ipInts!=null){
			int noOfIpInterfaces = ipInts.length;
			for(int j=0;j<noOfIpInterfaces;j++){
			IPInterface ipInt =ipInts[j];
			 RedundantVIP[] redvipObjs = ipInt._redundantVips.toArray();
				if(redvipObjs==null||redvipObjs.length==0) continue;
				vipsSize = redvipObjs.length;
				for(int k = 0; k<vipsSize; k++){
					if(redvipObjs[k]._redundantAddress.toString().equals(vipAddress)
					 && redvipObjs[k]._range == range){
						return redvipObjs[k];
					}
				}
			}
		}
  	}
  	return redVip;
  } 
  
  /**
   * Matches redundant interfaces by the string form of their redundant address, first match in
   * circuit order.
   */
  public  RedundantInterface  getRedInterface(String ipAddress){
  	RedundantInterface redInterface = null;
  	Vlan[] vlans    = _vlans.toArray();
	int  vipsSize = 0;
	int  size    = vlans.length;
	for(int i=0; i<size;i++){
		Vlan ckt = vlans[i];
		IPInterface[] ipInts  =null;
		ipInts = ckt.getIPInterfaces();
		if(ipInts!=null){
			int noOfIpInterfaces = ipInts.length;
			for(int j=0;j<noOfIpInterfaces;j++){
			IPInterface ipInt =ipInts[j];
			 RedundantInterface[] redvifObjs = ipInt._redundantInterfaces.toArray();
				if(redvifObjs==null||redvifObjs.length==0) continue;
				vipsSize = redvifObjs.length;
				for(int k = 0; k<vipsSize; k++){
					if(redvifObjs[k]._redundantAddress.toString().equals(ipAddress)){
						return redvifObjs[k];
					}
				}
			}
		}
  	}
  	return redInterface;
  	
  }
  
  public B2BRedundancy getB2BRedundancy(){
  	return _b2bRedundancy;
  }
  
  	/**
  	 * Builds the circuit name from the number, e.g. 20 gives "VLAN20".
  	 */
  	public boolean hasRedundantVips(int vlanNumber){
  		return hasRedundantVips("VLAN"+vlanNumber);
	}
	
	/**
	 * The named circuit must exist, because its IP interfaces are read without a null check.
	 */
	public boolean hasRedundantVips(String vlanName){
		Vlan ckt = _vlans.get(vlanName);
		
		IPInterface ipInterfaces[] = ckt._ipInterfaces.toArray();
		if(ipInterfaces == null) return false;
		int size = ipInterfaces.length;
		for(int i=0; i<size; i++){
			IPInterface iff = ipInterfaces[i];
			if(iff._redundantVips.size() > 0){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Compares each VIP's _ipInterfaceAddress, the interface it sits on, not its redundant
	 * address. A null address gives false.
	 */
	public boolean hasRedundantVips(IPAddress ip){
		if(ip == null){
			return false;
		}
		Vlan cckt[] = _vlans.toArray();
		if(cckt == null){
			return false;
		}
		for(int j=0; j<cckt.length; j++){
			IPInterface ifaces[] = _vlans.get(cckt[j]._vlanName)._ipInterfaces.toArray();
			if(ifaces != null){
				for(int i=0; i<ifaces.length; i++){
					RedundantVIP redv[] = ifaces[i]._redundantVips.toArray();
					if(redv != null){
						for(int k=0; k<redv.length; k++){
							if(redv[k]._ipInterfaceAddress.equals(ip)){
								return true;
							}
						}		
					}
				}
			}
		}
		return false;
	}	

	/**
	 * True when any redundant VIP on the circuit, with its range, is used by an active source
	 * group or an active content rule. A null or unknown circuit name gives false.
	 */
	public boolean checkForActiveRedundantVIP(String cktName) { 
		
		if(cktName == null){ 
			return false; 
		} 
		Vlan ckt = _vlans.get(cktName); 
		if(ckt == null){
			return false; 
		} 
		IPInterface[] ipInterfaces = ckt.getIPInterfaces(); 
		if(ipInterfaces == null){ 
			return false; 
		} 
		for(int i=0; i<ipInterfaces.length; i++){ 
			RedundantVIP[] rVIPs = ipInterfaces[i].getRedundantVips(); 
			for(int j=0; j<rVIPs.length;j++){ 
				if(_sgController.isAnyGroupActive(rVIPs[j].getRedundantAddress(),rVIPs[j]._range)){ 
					return true; 
				}
				if(_rulesController.isAnyRuleActiveForVIP(rVIPs[j].getRedundantAddress().toString(),rVIPs[j]._range)){ 
					return true; 
				}
			} 
		} 
		return false; 
	} 
		
		/**
		 * True when any virtual router on the circuit's IP interfaces is used by a reporter,
		 * either as primary or in backup. A null name gives false, but a non-null name must exist
		 * in the map.
		 */
		public boolean checkForVRAssociatedWithRep(String cktName){ 
		if(cktName == null) 
		return false; 
		Vlan ckt = _vlans.get(cktName); 
		IPInterface[] ipInterfaces = ckt.getIPInterfaces(); 
		if(ipInterfaces == null) 
		return false; 
		for(int i=0;i<ipInterfaces.length;i++) { 
			VirtualRouter[] vrs = ipInterfaces[i].getVirtualRouters(); 
		if(vrs != null) {
			for(int j=0;j<vrs.length;j++) { 
			if(_repCntrl.getReporterUsingVirtualRouter(ipInterfaces[i]._ipAddress,vrs[j]._id) != null) 
			return true; 
				if(_repCntrl.getReporterUsingVirtualRouterInBackup(ipInterfaces[i]._ipAddress,vrs[j]._id) != null) 
				return true; 
			}
		} 
	}
	return false; 
}	
	
	/**
	 * Scans every virtual router of every circuit for svcName in its critical-services list, using
	 * equals through Vector.contains.
	 */
	public boolean checkForCriticalSvc(String svcName) { 
		Vlan[] ckts = _vlans.toArray(); 
		if(ckts == null){
			return false;
		}
		for(int index =0;index < ckts.length;index++){
			Vlan ckt = ckts[index];
		
			IPInterface[] ipInterfaces = ckt.getIPInterfaces();
			if(ipInterfaces == null){
				return false;
			}
			for(int i=0;i<ipInterfaces.length;i++){
				VirtualRouter[] vrs = ipInterfaces[i].getVirtualRouters();
				if(vrs == null) continue;
				for(int j=0;j<vrs.length;j++){
					if(vrs[j]._criticalServices.getVector().contains(svcName))
						return true;
				}
			} 
		}
		return false; 
	}
	
	/**
	 * Appends commands to the delivery block by comparing this model with _backup. If the VRRP
	 * timer changed back to 3, a vrrp-backup-timer command is sent with action 2 and no value. Any
	 * other new value is sent, and each redundancy-protocol interface is then re-sent nested as
	 * circuit > ip > redundancy-protocol. After that, every circuit adds its own diff against the
	 * backup circuit of the same name.
	 */
	protected void generateDelivery(){
		ConfigValues subCfg = _device._dc.getConfTCliContext().getDelivery();
		if(_backup.vrrpTimer!=vrrpTimer )
		{
			CmdValues cmd = new CmdValues("vrrp-backup-timer");
			if(vrrpTimer== 3){
				cmd.setAction(2);
				subCfg.addCmdValues(cmd);
			}else{
				cmd.addValue("timer",""+vrrpTimer);
				subCfg.addCmdValues(cmd);
				Vlan[] vObjs =  _vlans.toArray();
				int size = vObjs.length;
				for(int i=0;i<size;i++){
					String vName = vObjs[i]._vlanName;
					Vlan ckt = _vlans.get(vName);
					IPInterface[] intfObjs  = ckt.getIPInterfaces();
					for(int j=0; j< intfObjs.length; j++){
						if(intfObjs[j]._redundancyProtocol)
						{
							ConfigValues cktSubCfg = new ConfigValues();
							ConfigValues intfSubCfg = new ConfigValues();
							CmdValues cktCmd = new  CmdValues("circuit");
							cktCmd.addValue("cktName", vName);
							CmdValues intfCmd = new  CmdValues("ip"); 
							// The address key is set so the command has the same shape as the ip
							// commands accept recognises by containsKey("address").
							intfCmd.addValue("address", "address");
							intfCmd.addValue("ipAddress" , intfObjs[j]._ipAddress.toString());
							intfCmd.addValue("mask" , intfObjs[j]._subnetMask.toString());
							CmdValues redProCmd = new CmdValues("redundancy-protocol");
							intfSubCfg.addCmdValues(redProCmd);
							intfCmd.setModeCmdsValues(intfSubCfg);
							cktSubCfg.addCmdValues(intfCmd);
							cktCmd.setModeCmdsValues(cktSubCfg);
							subCfg.addCmdValues(cktCmd);
						}
					}
				}
			}
		}	
			Vlan[] vObjs = _vlans.toArray();
			int size = vObjs.length;
			for(int i=0;i<size;i++){
				String vName = vObjs[i]._vlanName;
				Vlan ckt = _vlans.get(vName);

				// The backup lookup can return null for a circuit not in the baseline;
				// Vlan.generateVlanCfg gets that value as is, and its null result means nothing to
				// send.
				CmdValues cmd = ckt.generateVlanCfg(_backup._vlans.get(vName));

				if(cmd!=null){
					subCfg.addCmdValues(cmd);
				}
		}
	}
	
	/**
	 * Sends the force-master command, then copies the current box-to-box settings into the backup
	 * by deep clone. If cloning throws, the backup keeps its old settings and no error is
	 * reported.
	 */
	public void forceMaster(boolean master,ProgressIf progress){
	// send the command to the device
	_circuitCliImpl.deliverForceMasterCmd(master, _device, new DeliveryProgress(progress));
	try{
		_backup._b2bRedundancy = (B2BRedundancy)Cloner.deepClone(_b2bRedundancy);
	}catch(Exception ex){}
		
	}
	
	/**
	 * Concatenates each circuit's redundancy preview, computed against the backup circuit of the
	 * same name, and wraps the result in HTML tags. A null array returns an empty string with no
	 * tags.
	 */
	public String generateConfigPreview(Vlan[] circuits){
		String preview  = "" ; 
		if(circuits==null) return preview;
		for(int i=0;i<circuits.length;i++){
			String str = circuits[i].getConfigPreviewForRedundancy(_backup.getVLAN(circuits[i]._vlanName));
			preview += str;
		}
		StringBuffer sb = new StringBuffer();
		sb.append("<HTML>");
		sb.append(preview);
		sb.append("</HTML>");
		
		return sb.toString();
	}
	
	
		/**
		 * Holds the real listener in a transient field. After serialization the shim stays
		 * registered with the map but forwards nothing, and the check methods return null.
		 */
		class VlansTransientShim implements Serializable, VlansListener
		{
			transient VlansListener _listener;

			VlansTransientShim(VlansListener listener)
			{
				_listener = listener;
			}

			public void elementAdded(Vlan v)
			{
				if(_listener != null)
				{
					_listener.elementAdded(v);
				}
			}

			public void elementRemoved(Vlan v)
			{
				if(_listener != null)
				{
					_listener.elementRemoved(v);
				}
			}

			public Checkpoint checkAddElement(Vlan v)
			{
				return (_listener == null ? null : _listener.checkAddElement(v));
			}

			public Checkpoint checkRemoveElement(Vlan v)
			{
				return (_listener == null ? null : _listener.checkRemoveElement(v));
			}

		}
	
	// resolves a model class by name
	static Class loadClass(String className){
		 Class theClass = null;
		 try{theClass = Class.forName(className);
		 }catch(ClassNotFoundException e){ throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);}
		 return theClass;
	 }
}
