package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class is for maintaining information about each vlan configured for csm.
 *
 */

public class CSMVlan implements Serializable {

	/**
     * VLAN Id starting from 2.
     */
	int   _vlanId;
    /**
     * IP Address for a particular vlan.
     */
	IPAddress _ipAddress;
    /**
     * Netmask corresponding to the IP Address.
     */
	Netmask   _ipMask;
    /**
     * Vector storing the list of Alias IP Addresses.
     */    
	Vector _aliasIp = new Vector();
    /**
     * Vector storing the Netmask of the corresponding Alias IP's.
     */    
	Vector _aliasMask = new Vector();
    /**
     * Vector storing the IP Addresses of the Gateway.
     */    
	Vector _gateway = new Vector();
    /**
     * Vector storing the list of Route IP's.
     */    
	Vector _routes = new Vector();
    /**
     * VLAN type selected as either client(0) or server(1).
     */
    CSMVlanType _csmVType;

    /**
     * Default Constructor for this class. Does nothing.
     */
	public CSMVlan() {
	}
	
    /**
     * <p>
     * Constructor with an integeger Vlan ID
     * @param vlanId
     */
	public CSMVlan(int vlanId) {
		this._vlanId=vlanId;

	}

    /**
     * Method to return the VLAN ID.
     * @return int  Vlan Id
     */
	public int getVlanId() {
		return this._vlanId;
	}

	
    /**
     * To return back an IPAddress.
     * @return IPAddress    IP Address is returned of this Vlan.
     */
	public IPAddress getIPAddress() {
		if (this._ipAddress==null)
			return null;
		return (this._ipAddress);
	}

	
    /**
     * To return back an IPMask.
     * @return Netmask
     */
	public Netmask getIPMask() {
		if (this._ipMask==null)
			return null;
		return (this._ipMask);
	}

    
    /**
     * Return VLAN type.
     * @return  CSMVlanType     VlanType is returned.
     */
    public CSMVlanType getVlanType() {
        return this._csmVType;
    }

    
    /**
     * <p>
     * To return back all the aliases for this vlan has.
     * </p>
     * 
     * @return  Vector  set of all aliases corresponding to this vlan.
     */
	public Vector getAliasIP() {
		// Returns the field itself, not a copy, so changes made by the caller change this VLAN.
		// The mask and gateway getters behave the same way.
		return this._aliasIp;
	}

	
    /**
     * <p>
     * To return back the Mask for all the aliases this vlan has.
     * </p>
     * 
     * @return  Vector  set of masks for all the aliases corresponding to this vlan.
     */
	public Vector getAliasMask() {
		return this._aliasMask;
	}

	
    /**
     * <p>
     * To return back all the Gateways for this vlan has.
     * </p>
     * 
     * @return  Vector  set of Gateways corresponding to this vlan.
     */
	public Vector getGateway() {
		return this._gateway;
	}

	
    /**
     * <p>
     * To return back all the routes for this vlan has.
     * </p>
     * 
     * @return  CSMRoute[]  all routes this vlan has.
     */
	public CSMRoute[] getRoutes() {
        // Unlike the alias and gateway getters, this returns a new array, so changing it leaves
        // the stored routes alone.
        return ((CSMRoute[]) this._routes.toArray(new CSMRoute[0]));
	}

    
    /**
     * <p>
     * To add an alias for this vlan. The Alias needs a Mask to be specified
     * also.
     * </p>
     * 
     * @param ipaddr    IP of the Alias to be added to this vlan
     * @param mask      Netmask for the Alias to be added.
     * @throws DiceException
     */
	public void addAlias(IPAddress ipaddr,Netmask mask) throws DiceException {
		if (this._ipAddress==null || this._ipMask==null)
            throw new DiceException("You must define an IP address for the CSM VLAN {0} before adding aliases to it.",new Integer(this._vlanId));

		// An id of 0 is what the default constructor leaves, and setVlanId never accepts it, so in
		// that case the message leaves the id out.
		if(this._ipAddress.equals(ipaddr)) {
			if (this._vlanId==0)
                throw new DiceException("The alias IP address {0} matches its own CSM VLAN IP address. Specify another IP address.",ipaddr.toString());
            else 
                throw new DiceException("The alias IP address {0} matches the IP address for the CSM VLAN ID {1}. Specify another IP address.",ipaddr.toString(),new Integer(this._vlanId));
		}
            if (!(IPAddress.verifyHostAddress(this._ipAddress,this._ipMask,ipaddr))) 
                throw new DiceException("The alias IP address {0} does not belong to the network defined by the CSM VLAN with the ID {1}. Specify another IP address.",ipaddr.toString(),new Integer(this._vlanId));
		/*
		 * Check for Alias ip's duplication
		 */
		int count = this._aliasIp.size();
		for (int i=0;i<count;i++) {
			// Each stored alias is rebuilt from its string form before comparing, so entries
			// placed by setAliasIP compare by address text whatever their stored type.
			IPAddress aip = new IPAddress(this._aliasIp.elementAt(i).toString());
			if (aip.equals(ipaddr)) {
                throw new DiceException("The alias IP address {0} already exists on the CSM VLAN {1}.",ipaddr.toString(),new Integer(this._vlanId)); 
			}
		}
		/*
		 * Check for gateway ip's with respect to alias ip.
		 */
		int count1 = this._gateway.size();
		for (int i=0;i<count1;i++) {
			IPAddress gip = new IPAddress(this._gateway.elementAt(i).toString());
			if (gip.equals(ipaddr)) {
                throw new DiceException("The alias IP address {0} matches the IP address of the gateway for the CSM VLAN with the ID {1}. Specify another IP address.",ipaddr.toString(),new Integer(this._vlanId));
			}
		}
		/*
		 * Check for route ip's with respect to alias ip
		 */
		
        int count2 = this._routes.size();
		for (int i=0;i<count2;i++) {
			CSMRoute ro = (CSMRoute) this._routes.elementAt(i);
			if (ro._nextHopIP.equals(ipaddr)) {
                throw new DiceException("The alias IP address {0} matches the IP address of one of the routes for the CSM VLAN with the ID {1}. Specify another IP address.",ipaddr.toString(),new Integer(this._vlanId));
			}
		}
		
		// Check against the VIP rules
        IPRules.checkVIPRules(ipaddr);
			
		// Check against the real server rules
        IPRules.checkRealRules(ipaddr);
		
        // Check against aliases of other CSM VLANs
        IPRules.checkCSMAliasRules(ipaddr, mask, this._vlanId);
		
        //gateway
        IPRules.checkCSMGatewayRules(ipaddr, mask, this._vlanId);
		
		// Both lists are appended only after every check has passed, so a rejected alias leaves
		// this VLAN unchanged. Each alias and its mask share one index, which getAliasesAsStr and
		// deleteAlias rely on.
		this._aliasIp.add(ipaddr);
		this._aliasMask.add(mask);
	}

	/**
     * <p>
     * To delete an alias for this Vlan. Requires ipAddress and mask
     * to extract info for deleting an Alias.
     * </p>
     * 
     * @param ipAddrDel IP Address of the Alias to be deleted for this vlan.
     * @param maskDel   Netmask of the Alias.
     * @throws DiceException
     */
	public void deleteAlias(IPAddress ipAddrDel,Netmask maskDel) throws DiceException {
		if(!this._aliasIp.contains(ipAddrDel))
            throw new DiceException("You have not configured the alias IP address {0} on the CSM VLAN with the ID {1}.",ipAddrDel.toString(),new Integer(this._vlanId));
		else {
			// Aliases and their masks are kept at the same index
			int idx = this._aliasIp.indexOf(ipAddrDel);
			this._aliasIp.remove(idx);
			// The mask list can be shorter than the alias list after setAliasMask has replaced it,
			// so a mask is removed only when that index exists.
			if (idx < this._aliasMask.size())
				this._aliasMask.remove(idx);
		}
	}

	
	/** To add a gateway for this Vlan. Requires the Vlan to have
	 * an IP address and mask configured.
     * @param ipaddr
     * @throws DiceException
	 */
	
	public void addGateway(IPAddress ipaddr) throws DiceException {
		/* Gateway must belong to the same subnet
		 * of this VLan interface
		 */
		if (this._ipAddress ==null || this._ipMask == null)
            throw new DiceException("You must configure an address for VLAN {0} before adding a gateway.",new Integer(this._vlanId));
        if (this._gateway.contains(ipaddr))
            throw new DiceException("Gateway {0} already exists on the CSM VLAN {1}.", ipaddr, new Integer(this._vlanId));

		if (!IPAddress.verifyHostAddress(this._ipAddress,this._ipMask,ipaddr))
            throw new DiceException("The gateway IP address {0} does not lie on the network defined for the CSM VLAN with the ID {1}.",ipaddr.toString(),new Integer(this._vlanId));
		
		/*
		 * Check the gateway against the VLAN ip
		 */
		if (this._ipAddress.equals(ipaddr)) {
			if (this._vlanId==0)
                throw new DiceException("The gateway IP address {0} matches its own CSM VLAN IP address. Specify another IP address.",ipaddr.toString());
            else
                throw new DiceException("The gateway IP address {0} matches the IP address of the CSM VLAN with the ID {1}. Specify another IP address.",ipaddr.toString(),new Integer(this._vlanId));
		}
		/*
		 * Check for duplication in alias
		 */
		int count = this._aliasIp.size();
		for (int i=0;i<count;i++) {
			IPAddress aip = new IPAddress(this._aliasIp.elementAt(i).toString());
			if (aip.equals(ipaddr)) {
                throw new DiceException("The gateway IP address {0} matches the alias IP address of the CSM VLAN with the ID {1}. Specify another IP address.",ipaddr.toString(),new Integer(this._vlanId));
							
			}
		}
		/*
		 * Check for gateway ip duplication
		 */
		int count1 = this._gateway.size();
		for (int i=0;i<count1;i++) {
			IPAddress gip = new IPAddress(this._gateway.elementAt(i).toString());
			if (gip.equals(ipaddr)) {
                throw new DiceException("The alias IP address {0} already exists on the CSM VLAN {1}.",ipaddr.toString(),new Integer(this._vlanId));
			}
		}
		
        // Check against the VIP rules
        IPRules.checkVIPRules(ipaddr, null);
        
        // Check against the real server rules
        IPRules.checkRealRules(ipaddr, null);

        //gateway
        IPRules.checkCSMGatewayRules(ipaddr, null, this._vlanId);
        
        //alias
        IPRules.checkCSMAliasRules(ipaddr, null, this._vlanId);
        // Gateway must not be inside a route's destination network
        IPRules.checkCSMGatewayRouteRules(ipaddr, null, this._vlanId);

        // The limit is tested after all rule checks. With 7 gateways already present, an address
        // that breaks a rule reports that rule rather than the limit. At most 7 gateways are
        // accepted here.
        if (this._gateway.size() == 7)
            throw new DiceException("Cannot create more than 7 gateways per VLAN.");

		this._gateway.add(ipaddr);
	}

	
	/**
     * <p>
     * To delete a gateway from a vlan.
     * </p>
     * 
     * @param ipAddrDel
     * @throws DiceException
     */
	public void deleteGateway(IPAddress ipAddrDel) throws DiceException {
		if(this._gateway.contains(ipAddrDel))
			this._gateway.remove(ipAddrDel);
		else
            throw new DiceException("The gateway IP address {0} does not exist on the CSM VLAN with the ID {1}.",ipAddrDel.toString(),new Integer(this._vlanId));
	}

    /**
     * <p>
     * To add a route to this vlan.
     * </p>
     * 
     * @param route  A route to be added to this vlan.
     * @throws DiceException
     */
	public void addRoute(CSMRoute route) throws DiceException {
        // Any rule violation throws before the route is appended, leaving the list unchanged.
        checkCSMRouteRules(route);
			
		this._routes.add(route);
	}

	
	/**
     * <p>
     * To delete a route from this vlan.
     * </p>
     * 
     * @param route A route to be deleted from this vlan.  
     * @throws DiceException
     */
	public void deleteRoute(CSMRoute route) throws DiceException {
		boolean fdel=false;
		// Removes the first stored route that is equal to the argument.
		if(this._routes.contains(route)) {
			this._routes.remove(route);
			fdel=true;
		}
		if(!fdel) {
            throw new DiceException("The route for the destination IP address {0} is not present on the CSM VLAN with the ID {1}.",route._destIPAddr.toString(),new Integer(this._vlanId));
		}
	}

    
    /**
     * <p>
     * To print all the routes this vlan has.
     * </p>
     */
	
	public void printRoutes() {
		if (this._routes == null)
			return;
        for (int i=0; i < this._routes.size(); i++) {
			((CSMRoute) this._routes.elementAt(i)).toPrint();
		}
	}

	
	public String getIPAsStr() {

		if (this._ipAddress==null)
			return null;

		String ipm="";
		ipm += this._ipAddress.toString()+"/"+this._ipMask.getMaskLength();
		return ipm;
	}

	public String getAliasesAsStr() {

		if ((this._aliasIp==null) || (this._aliasIp.size()==0))
			return null;

		String aIP="";
		int count = this._aliasIp.size();
		for (int i=0;i<count;i++)
			aIP = aIP+this._aliasIp.elementAt(i).toString()+"/"+((Netmask)this._aliasMask.elementAt(i)).getMaskLength()+",";

		if((aIP == null) || (aIP.length()==0))
			return null;

		return(aIP.substring(0,aIP.length()-1));
	}

	public String getGatewaysAsStr() {
		if ((this._gateway==null) || (this._gateway.size()==0))
			return null;

		String gate="";
		int count = this._gateway.size();
		for (int i=0;i<count;i++)
			gate += this._gateway.elementAt(i).toString()+",";

		if((gate == null) || (gate.length()==0))
			return null;
		return(gate.substring(0,gate.length()-1));
	}


	/**
	 * Returns null if cloning throws; the exception is only logged.
	 */
	public CSMVlan cloneCSMVlan() {
		CSMVlan csmVlan = null;

		try {
			csmVlan = (CSMVlan)Cloner.deepClone(this);
		} catch(Exception e) {
            Log.printStackTrace(e);
		}

		return (csmVlan);
	}
	
	/**
	 * Accepts 2 to 4094. When the device's IOS version string is exactly "12.1(13)E", the upper
	 * bound becomes 4095.
	 */
	public void setVlanId(int vlanid) throws DiceException {

		SystemModel sModel=(SystemModel)Descr.getInstance()._device.lookupModel(SystemModel.class);
		int maxVal=4094;
		
		if (sModel._iosVersion.equals("12.1(13)E"))
			maxVal=4095;
		
		if(vlanid<2 || vlanid>maxVal) 
			throw new DiceException("You have not entered a valid CSM VLAN number. A valid value is from {0} to {1}.","2",maxVal+"");
		
		this._vlanId=vlanid;
	}


	public void setVlanType(CSMVlanType vType) {
		this._csmVType = vType;
	}


	/**
	 * The mask is parsed before the address because the host check needs it. Any exception while
	 * parsing the mask, including a null mask string, is reported as an invalid subnet mask.
	 */
	public void setIPandMask(String ip , String mask) throws DiceException {
		// Clearing the IP address also clears aliases, gateways and routes
		IPAddress vlanIP=null;
		Netmask netMask=null;
		
		// A null ip clears the VLAN whatever the mask is, and no rule checks run.
		if (ip == null) {
			this._ipAddress = null;
			this._ipMask    = null;
			this._aliasIp.removeAllElements();
			this._aliasMask.removeAllElements();
			this._gateway.removeAllElements();
			this._routes.removeAllElements();
		}
		else  {
			try {
				netMask = new Netmask(new IPAddress(mask.trim()));
				if(!Netmask.isLegalNetmask(netMask))
					throw new Exception();
			} catch (Exception e) {
                throw new DiceException("You have not entered a valid subnet mask.");
            }
			try {
				vlanIP = new IPAddress(ip.trim());
				if (!vlanIP.isValidHost(netMask))
					throw new Exception();
			} catch (Exception e) {
				throw new DiceException("You have not entered a valid IP address.");
            }
			/*
			 *  verify IP Address with regardes to otherCSM VLANs
			 */
			checkCSMVLANIPRules(vlanIP, netMask);
			
			// All local and cross-VLAN rules have already run, so a rejected address leaves the
			// old address and mask in place.
			this._ipAddress = vlanIP;
			this._ipMask    = netMask;
		}
	}

	/**
	 * Checks only syntax and host validity. None of the local or cross-VLAN rules run, and
	 * existing aliases, gateways and routes are kept even if they fall outside the new network.
	 */
	public void setIPandMaskNoCheck(IPAddress ip , Netmask netMask) throws DiceException {
		if (ip == null || !IPAddress.isLegalIPAddress(ip.toString()))
			throw new DiceException("You have not entered a valid IP address.");			

		else  {
			if (netMask == null || !(Netmask.isLegalNetmask(netMask)))
				throw new DiceException("You have not entered a valid subnet mask.");
			
			if (!ip.isValidHost(netMask))
				throw new DiceException("You have not entered a valid IP address.");
			
			this._ipAddress = ip;
			this._ipMask    = netMask;
		}
	}

	/**
	 * Replaces the list without checks. Callers must keep aliases and masks aligned by index.
	 */
	public void setAliasIP(Vector ipset) {
		this._aliasIp = ipset;			
	}


	public void setAliasMask(Vector maskset) {
		this._aliasMask = maskset;			
	}

	
	/**
	 * Replaces the list without rule checks or the 7-gateway limit.
	 */
	public void setGateway(Vector ipset) {
		this._gateway = ipset;			
	}
	

	/**
	 * Reads the sub-commands of one VLAN mode. Lines missing a required key are skipped without
	 * error. Accepted values are appended with no duplicate or rule checks, and a later "ip
	 * address" line replaces an earlier one.
	 */
	public void parse(CmdValues subcv) throws Exception {
		
		ConfigValues cfgsubVals = subcv.getModeCmdsValues();

		if(cfgsubVals==null)
			return;

		int count = cfgsubVals.numCmds();
		for(int j=0;j<count;j++){
			CmdValues subcv1 = cfgsubVals.getCmdValues(j);
			if (subcv1.getCmdName().equals("ip") && subcv1.containsKey("address") && subcv1.containsKey("IPADDR") &&
				subcv1.containsKey("IPMASK") )
				{
					this._ipAddress=new IPAddress(subcv1.getValue("IPADDR"));
					this._ipMask    = new Netmask(subcv1.getValue("IPMASK"));	
				}

			else if (subcv1.getCmdName().equals("alias") && subcv1.containsKey("IPADDR") &&
					subcv1.containsKey("IPMASK") )
				{
					this._aliasIp.add(new IPAddress(subcv1.getValue("IPADDR")));
					this._aliasMask.add(new Netmask(subcv1.getValue("IPMASK")));	
				}
			else if( subcv1.getCmdName().equals("gateway") && subcv1.containsKey("IPADDR") )
				this._gateway.add(new IPAddress(subcv1.getValue("IPADDR")));

			else if( subcv1.getCmdName().equals("route") && subcv1.containsKey("IPADDR") &&
					 subcv1.containsKey("IPMASK") && subcv1.containsKey("gateway") && subcv1.containsKey("NEXTHOP") ){
				// A route line is taken only when it also carries the "gateway" keyword; its
				// NEXTHOP value becomes the next hop.
				this._routes.add(new CSMRoute(subcv1.getValue("IPADDR"),subcv1.getValue("IPMASK"),subcv1.getValue("NEXTHOP")));
			}
		}
	}
	

    /**
     * <p>
     * User defined method for checking rules based IP.
     * </p>
     * 
     * @param ip
     * @param netMask
     * @throws DiceException
     */
	public void checkCSMVLANIPRules(IPAddress ip, Netmask netMask) throws DiceException {
        // Checks against this VLAN's own aliases, gateways and routes run first, then checks
        // against the rest of the configuration. The VLAN type must be set, because its
        // description is passed to two of the checks.
        checklocalAliasRules(ip, netMask);
        checklocalGatewayRules(ip, netMask);
        checklocalRouteRules(ip, netMask);

		IPRules.checkCSMVLANRules(ip, netMask, this._vlanId, this._csmVType.getDescr().toUpperCase());
		IPRules.checkNATPoolRules(ip);
        IPRules.checkCSMAliasRules(ip, netMask);
		IPRules.checkCSMGatewayRules(ip, netMask);
		IPRules.checkCSMRouteRules(ip, netMask);
		IPRules.checkVIPRules(ip);
		IPRules.checkRealRules(ip);
		IPRules.checkCSMVLANNetOverLap(ip, netMask, this._vlanId, this._csmVType.getDescr().toUpperCase());
        IPRules.checkOtherCSMVLANRules(ip, netMask, this._vlanId);
	}

    void checklocalAliasRules(IPAddress ip, Netmask netMask) throws DiceException {
		
		int count = this._aliasIp.size();
		for (int i=0;i<count;i++) {
			IPAddress aip = (IPAddress)this._aliasIp.elementAt(i);
            if (aip.equals(ip))
                throw new DiceException("The specified CSM VLAN IP address {0} matches the IP address of an alias on CSM VLAN {1}. Specify another IP address.",ip.toString(),new Integer(this._vlanId));
            // Every existing alias must lie inside the new network, so changing the address cannot
            // leave an alias off-subnet.
            if (!(IPAddress.verifyHostAddress(ip, netMask, aip))) 
                throw new DiceException("The alias IP address {0} does not belong to the network defined by the CSM VLAN with the ID {1}. Specify another IP address.",aip.toString(),new Integer(this._vlanId));
		}
	}

	void checklocalGatewayRules( IPAddress ip, Netmask netMask) throws DiceException {
		int count = this._gateway.size();
		for (int i=0;i<count;i++) {
			IPAddress  gw = (IPAddress)this._gateway.elementAt(i);
			if (gw.equals(ip))
                throw new DiceException("The specified CSM VLAN IP address {0} matches the IP address of a gateway on the CSM VLAN {1}. Specify another IP address.",ip.toString(),new Integer(this._vlanId));

            // Likewise, every existing gateway must lie inside the new network.
            if (!(IPAddress.verifyHostAddress(ip, netMask, gw)))
                throw new DiceException("The IP address {0} does not match the gateway IP address {1} for the CSM VLAN with the ID {2}.",ip.toString(),gw.toString(),new Integer(this._vlanId));
		}
	}

    void checklocalRouteRules( IPAddress ip, Netmask netMask) throws DiceException {
	
		int count = this._routes.size();
		for (int i=0;i<count;i++) {
			CSMRoute  ro = (CSMRoute)this._routes.elementAt(i);
			if (ro._nextHopIP.equals(ip))
                throw new DiceException("The specified CSM VLAN IP address {0} matches the IP address of a route on the CSM VLAN {1}. Specify another IP address.",ip.toString(),this._vlanId+"");
			// Route nexthop must belong to the same subnet
			//  of this VLan interface
			
			if(!(IPAddress.verifyHostAddress(ip, netMask, ro._nextHopIP)))
                throw new DiceException("The CSM VLAN IP address {0} does not match the next hop IP address {1} for the CSM VLAN with the ID {2}.",ip.toString(),ro._nextHopIP,new Integer(this._vlanId));
		}
	}

    /**
     * Order of checks: duplicate route, then the next hop against this VLAN's network, address and
     * aliases, then the destination against this network, and finally the configuration-wide
     * rules.
     */
    void checkCSMRouteRules(CSMRoute route) throws DiceException {
		// Check if the given route already exists or not.
		if(this._routes.contains(route))
            throw new DiceException("The specified route already exsits on VLAN {0}.",new Integer(this._vlanId));

		// Route nexthop must belong to the same subnet
		//  of this VLan interface
		
        if (!IPAddress.verifyHostAddress(this._ipAddress, this._ipMask, route._nextHopIP)) 
            throw new DiceException("The next hop IP address {0} does not lie on the network defined for the CSM VLAN with the ID {1}.",route._nextHopIP,new Integer(this._vlanId));
		// Route nexthop must not be equal to this VLan interface
		

		if (this._ipAddress.equals(route._nextHopIP)){
			if (this._vlanId==0)
                throw new DiceException("The next hop IP address {0} matches its own CSM VLAN IP address. Specify another IP address.",route._nextHopIP);
            else
                throw new DiceException("The next hop IP address {0} matches the IP address of the CSM VLAN with the ID {1}. Specify another IP address.",route._nextHopIP, new Integer(this._vlanId));
		}
 

		// Route nexthop must not be the same ip as an Alias
		//  in this VLAN

		int count = this._aliasIp.size();
		for(int i=0;i<count;i++) {
			if(((IPAddress)this._aliasIp.elementAt(i)).equals(route._nextHopIP) ){
                throw new DiceException("The next hop IP address {0} matches the alias IP address of the CSM VLAN with the ID {1}. Specify another IP address.",route._nextHopIP,new Integer(this._vlanId));
			}
		}

		// Check the nexthop against the VIP rules
		
        IPRules.checkVIPRules(route._nextHopIP);
        
		// The route destination must not overlap this VLAN's network;
		// only checked when the VLAN interface address is configured
		
		if ((this._ipAddress !=null && this._ipMask != null )&&
			(IPAddress.containsNetwork(this._ipAddress, this._ipMask,route._destIPAddr , route._destIPMask))) {
            throw new DiceException("The route destination IP address {0} overlaps the IP address of CSM VLAN {1}.",route._destIPAddr,this._vlanId+"");
		}
        IPRules.checkCSMRouteRules(route);
        IPRules.checkCSMAliasRules(route._nextHopIP, null, this._vlanId);
        IPRules.checkCSMGatewayRules(route._nextHopIP, null, this._vlanId);
	}

}
