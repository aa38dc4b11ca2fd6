/*
 * Static validation checks that reject a proposed IP address, address range or route when it
 * collides with an address already recorded in the device's models: VLAN interfaces and their
 * aliases, gateways and routes, VLANs of another CSM module, virtual servers, named and unnamed
 * real servers, client NAT pools and the ARP table. Most checks fetch their model through
 * lookupModel, using a Class object resolved on first use and cached in a static field at the end
 * of the class. They scan the model's entries and throw a DiceException on the first match, with a
 * message template and its arguments; returning normally means no conflict was found. Several
 * overloads take a VLAN id or a name, and the entry carrying it is skipped so that an object being
 * edited is not compared with itself.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.arp.arpTableModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.Natpool;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.AssociatedReals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMRoute;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.util.Vector;

/**
 * Holds no instance state; the cached Class fields at the bottom are the only state its methods
 * share.
 */
public class IPRules {

    /**
     * Passes -1 as the VLAN to skip, so every returned VLAN is compared unless one carries id -1,
     * and asks the model for the "ALL" VLAN list.
     */
    public static void checkCSMVLANRules(IPAddress ip, Netmask mask)
            throws DiceException
    {
        checkCSMVLANRules(ip, mask, -1, "ALL");
    }
    public static void checkCSMVLANRules(IPAddress ip, Netmask mask, int vlanId, String type)
            throws DiceException
    {
        // The assignment inside the conditional stores the resolved class on the first call, so
        // later calls reuse it instead of calling loadClass again.
        VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);

        // Only the VLAN ids the model returns for this type string are compared.
        int[] vlans = _vlanModel.getVlans(type);
        for (int i = 0; i < vlans.length; i++)
        {
            // Skipping the VLAN being edited keeps its own current address from counting as a
            // clash.
            if (vlans[i] != vlanId)
            {
                CSMVlan cvlan = _vlanModel.getCSMVlan(vlans[i]);
                IPAddress ipAddr = cvlan.getIPAddress();
                if(ipAddr!=null) {
                    // Only exact address equality is tested here, not subnet membership; the
                    // exception carries the clashing VLAN's id as argument {0}.
                    if(ipAddr.equals(ip))
                        throw new DiceException(
                        "The IP address specified is same as the IP address of the VLAN {0}.", new Integer(cvlan.getVlanId()));
                }
            }
        }
    }

	/**
	 * The scan always uses the "ALL" list; the type argument only decides the exemption below.
	 */
	public static void checkCSMVLANNetOverLap(IPAddress ip, Netmask mask, int vlanId, String type)
            throws DiceException
    {
        VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);

        int[] vlans = _vlanModel.getVlans("ALL");
        for (int i = 0; i < vlans.length; i++)
        {
            if (vlans[i] != vlanId)
            {
                CSMVlan cvlan = _vlanModel.getCSMVlan(vlans[i]);
                IPAddress ipAddr = cvlan.getIPAddress();
                if(ipAddr!=null) {
					// The empty branch is the exemption: a VLAN whose upper-cased type description
					// differs from type and whose address and mask both equal the new ones is
					// skipped. Because only the description is upper-cased, a lower-case type
					// never matches, so every VLAN with the identical address and mask is then
					// exempt. Any other VLAN with an address goes to the overlap test.
					if ( !cvlan.getVlanType().getDescr().toUpperCase().equals(type) && ipAddr.equals(ip)
							&& cvlan.getIPMask().equals(mask) ) {
					}
					else
                    	checkForNetOverlap(ipAddr, cvlan.getIPMask(), cvlan.getVlanId(), ip, mask, vlanId);
                }
            }
        }
    }

 	/**
 	 * Passes 0 as the VLAN to skip, so only a VLAN with id 0 is left out.
 	 */
 	public static void checkCSMAliasRules(IPAddress ip, Netmask mask)
            throws DiceException
    {
        checkCSMAliasRules(ip, mask, 0);
    }
    public static void checkCSMAliasRules(IPAddress ip, Netmask mask, int vlanId)
            throws DiceException
    {
        VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);

        int[] vlans = _vlanModel.getVlans("All");

        for (int i = 0; i < vlans.length; i++)
        {
            if (vlans[i] != vlanId)
            {
                CSMVlan cvlan = _vlanModel.getCSMVlan(vlans[i]);
                // getAliasIP must return a non-null Vector, as size is called on it directly; null
                // entries inside it are skipped.
                Vector alias = cvlan.getAliasIP();
                IPAddress aip;
                int count = alias.size();
                for(int j=0; j<count; j++)
                {
                    // Entries are cast to IPAddress, so any other element type would throw
                    // ClassCastException.
                    aip = (IPAddress)alias.elementAt(j);
                    if(aip!=null)
                    {
                        if(aip.equals(ip))
                            throw new DiceException(
                            "The IP address specified is same as the alias IP address of the VLAN {0}.", new Integer(cvlan.getVlanId()));
                    }
                }
            }
        }
    }

	/**
	 * Passes 0 as the VLAN to skip, as the alias overload does.
	 */
	public static void checkCSMGatewayRules(IPAddress ip, Netmask mask)
            throws DiceException
    {
        checkCSMGatewayRules(ip, mask, 0);
    }

    public static void checkCSMGatewayRules(IPAddress ip, Netmask mask, int vlanId)
            throws DiceException
    {
 		VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);

        int[] vlans = _vlanModel.getVlans("All");
        IPAddress gip;
        for (int i = 0; i < vlans.length; i++)
        {
            if (vlans[i] != vlanId)
            {
                CSMVlan cvlan = _vlanModel.getCSMVlan(vlans[i]);
                // Gateways are held in a Vector and scanned in the same way as aliases; null
                // entries are skipped.
                Vector gway = cvlan.getGateway();
                int count = gway.size();
                for(int j=0; j<count; j++)
                {
                    gip = (IPAddress)gway.elementAt(j);
                    if(gip!=null)
                    {
                        if(gip.equals(ip))
                        {
                            throw new DiceException(
                            "The IP address specified is same as the gateway IP address of the VLAN {0}.", new Integer(cvlan.getVlanId()));
                        }
                    }
                }
            }
        }
    }

	/**
	 * Compares next-hop addresses of the routes on every VLAN except vlanId; getRoutes must return
	 * a non-null array.
	 */
	public static void checkCSMGatewayRouteRules(IPAddress ip, Netmask mask, int vlanId)
            throws DiceException
    {
        VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);

        int[] vlans = _vlanModel.getVlans("All");
        IPAddress nhip;
        for (int i = 0; i < vlans.length; i++)
        {
            if (vlans[i] != vlanId)
            {
                CSMVlan cvlan = _vlanModel.getCSMVlan(vlans[i]);
                CSMRoute[] rts = cvlan.getRoutes();
                for(int j=0; j<rts.length; j++)
                {
                    nhip = rts[j].getNHIP();
                    if(nhip!=null)
                    {
                        if(nhip.equals(ip))
                        {
                            throw new DiceException(
                            "The IP address specified is same as the route IP address of the VLAN {0}.", new Integer(cvlan.getVlanId()));
                        }
                    }
                }
            }
        }
    }

	/**
	 * Unlike the next-hop check it skips no VLAN and compares route destination addresses, but it
	 * reports the same message text.
	 */
	public static void checkCSMRouteRules(IPAddress ip, Netmask mask)
            throws DiceException
    {
   		VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);
        int[] vlans = _vlanModel.getVlans("All");
        IPAddress dip;
        for (int i = 0; i < vlans.length; i++)
        {
            CSMVlan cvlan = _vlanModel.getCSMVlan(vlans[i]);
            CSMRoute[] rts = cvlan.getRoutes();
            for(int j=0; j<rts.length; j++)
            {
                dip = rts[j].getDIP();
                if(dip!=null)
                {
                    if(dip.equals(ip))
                    {
                        throw new DiceException(
                        "The IP address specified is same as the route IP address of the VLAN {0}.", new Integer(cvlan.getVlanId()));
                    }
                }
            }
        }
    }

  	/**
  	 * Passes a null name; since String.equals(null) is false, no virtual server is skipped.
  	 */
  	public static void checkVIPRules(IPAddress ip)
            throws DiceException
    {
        checkVIPRules(ip, null);
    }

  	public static void checkVIPRules(IPAddress ip, String name)
            throws DiceException
    {
        VserverModel _vsModel = (VserverModel)lookupModel(vserverModelClass == null ?
                vserverModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel") :
                vserverModelClass);

        Vector vservers = _vsModel.getVserverNames();
        int count = vservers.size();
        VServer vs;
        IPAddress vip;
        String vsname;
        for(int i=0; i<count; i++)
        {
            // Each name is converted with toString, fetched from the model and compared unless it
            // equals the excluded name.
            vsname = vservers.elementAt(i).toString();
            if(!vsname.equals(name))
            {
                vs = _vsModel.getVserver(vsname);
                vip = vs.getIPAddress();
                if(vip!=null) {
                    if(vip.equals(ip))throw new DiceException(
                    "The IP address specified is same as the IP address of the virtual server {0}.", vs.getName());
                }
            }
        }

    }

  	public static void checkUnnamedRealRules(IPAddress ip)
            throws DiceException
    {
        checkUnnamedRealRules(ip, null);
    }
  	/**
  	 * Scans only associated reals whose isNamed is false; for those the stored name is parsed as
  	 * an IPAddress, so an unnamed real's name holds its address.
  	 */
  	public static void checkUnnamedRealRules(IPAddress ip, String name)
            throws DiceException
    {
      	RealServerModel _rsModel = (RealServerModel)lookupModel(realServerModelClass == null ?
                realServerModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel") :
                realServerModelClass);

        String[] unreals = _rsModel.getAssociatedReals ();
        for(int i=0; i<unreals.length; i++)
        {
            AssociatedReals ars = _rsModel.getAssociatedRealServer(unreals[i]);
            if(ars.isNamed()==false)
            {
                IPAddress ipAddr = new IPAddress(ars.getName());
                if(ipAddr.equals(ip))
                {
                    // The message has no placeholder, as an unnamed real has only its address.
                    throw new DiceException("The IP address specified is same as the IP address of the real server.");
                }
            }
       }
    }

  	public static void checkRealRules(IPAddress ip)
            throws DiceException
    {
        checkRealRules(ip, null);
    }

  	/**
  	 * Two passes: named real servers except one whose name equals name, then unnamed associated
  	 * reals, which are compared without any name exclusion.
  	 */
  	public static void checkRealRules(IPAddress ip, String name)
            throws DiceException
    {
      	RealServerModel _rsModel = (RealServerModel)lookupModel(realServerModelClass == null ?
                realServerModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel") :
                realServerModelClass);

        String[] nreals = _rsModel.getRealServerNames ();
        RealServer rs;
        IPAddress rip;
        for(int i=0; i<nreals.length; i++)
        {
            if(!nreals[i].equals(name))
            {
                rs = _rsModel.getRealServer(nreals[i]);
                rip = rs.getIP();
                if(rip!=null)
                {
                    if(rip.equals(ip))
                    {
                        throw new DiceException("The IP address specified is same as the IP address of the real server {0}.", rs.getName());
                    }
                }
            }
        }

        // Repeats the scan done by checkUnnamedRealRules.
        String[] unreals = _rsModel.getAssociatedReals ();
        for(int i=0; i<unreals.length; i++)
        {
            AssociatedReals ars = _rsModel.getAssociatedRealServer(unreals[i]);
            if(ars.isNamed()==false)
            {
                IPAddress ipAddr = new IPAddress(ars.getName());
                if(ipAddr.equals(ip))
                {
                    throw new DiceException("The IP address specified is same as the IP address of the real server.");
                }
            }
        }
    }

	/**
	 * Compares against named real servers only, with no exclusion and no unnamed pass.
	 */
	public static void checkModuleRealRules(IPAddress ip)
            throws DiceException
    {
        RealServerModel _rsModel = (RealServerModel)lookupModel(realServerModelClass == null ?
                realServerModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel") :
                realServerModelClass);

        String[] nreals = _rsModel.getRealServerNames ();
        RealServer rs;
        IPAddress rip;
        for(int i=0; i<nreals.length; i++)
        {
             rs = _rsModel.getRealServer(nreals[i]);
             rip = rs.getIP();
             if(rip!=null)
             {
                 if(rip.equals(ip))
                 {
                     throw new DiceException("The IP address specified is same as the IP address of the real server {0}.", rs.getName());
                 }
             }
        }
    }

	public static void checkOtherCSMVLANRules(IPAddress ip, Netmask mask, int vlanId)
            throws DiceException
    {
   		VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);

        String[] ips = _vlanModel.getOtherCSMIPs();
        for (int i = 0; i < ips.length; i++)
        {
            // The address is the text before the first '/'; an entry without '/' makes indexOf
            // return -1 and substring throw StringIndexOutOfBoundsException.
            IPAddress oip = new IPAddress(ips[i].substring(0, ips[i].indexOf("/")));
            // The mask is the text after the last '/'; the Netmask is built and not kept, so only
            // address equality decides the result.
            new Netmask(ips[i].substring(ips[i].lastIndexOf("/")+1));
            // The VLAN id is looked up with the full entry string and used only in the message.
            int vlan = _vlanModel.getOtherCSMVlanID(ips[i]);
            if(oip.equals(ip))
            {
                throw new DiceException("The IP address specified is same as the IP address of the VLAN {0} in another CSM module.", new Integer(vlan));
            }
        }
    }

	/**
	 * If any of the four addresses or masks is null, no check is made and the method returns
	 * normally.
	 */
	public static void checkForNetOverlap(IPAddress ip, Netmask mask, int vlan,
                                          IPAddress ipAddr, Netmask ipMask, int vlanId)
       throws DiceException
    {
	    if ( ipAddr != null && ipMask != null &&
             ip != null && mask != null )
        {
            // An overlap is reported exactly when IPAddress.verifyNetwork returns true for the two
            // address and mask pairs.
            if (IPAddress.verifyNetwork(ip, mask, ipAddr, ipMask) == true)
            {
                // The slots follow the message placeholders: the second pair and its VLAN fill {0}
                // to {2}, the first pair and its VLAN fill {3} to {5}.
                Object []obj = new Object[6];
                obj[0] = new Integer(vlanId);
                obj[1] = ipAddr;
                obj[2] = ipMask;
                obj[3] = ip;
                obj[4] = mask;
                obj[5] = new Integer(vlan);
                // The six arguments are attached through setArgs, whose result is cast back to
                // DiceException before it is thrown.
                DiceException de = (DiceException) new DiceException("The network defined by " +
                    "CSM VLAN {0} with IP address {1} and netmask {2} overlaps the network defined by " +
                    "IP address {3} and netmask {4} for CSM VLAN {5}.").setArgs(obj);
                throw de;
            }
        }
    }

	public static void checkNATPoolRules(IPAddress ip)
       throws DiceException
    {
		NatpoolModel _npModel = (NatpoolModel)lookupModel(natpoolModelClass == null ?
                natpoolModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel") :
                natpoolModelClass);

        String[] pools = _npModel.getPoolNames();
        for(int i=0; i<pools.length; i++)
        {
            Natpool np = _npModel.getNatpool(pools[i]);
            IPAddress sIp = np.getStartIp();
            IPAddress eIp = np.getEndIp();
            if(ip!=null && ip.greaterThanOrEqual(sIp) && ip.lessThanOrEqual(eIp))
                throw new DiceException(
                    "The IP address {0} is already in use by the client NAT pool {1}.", ip, np.getName());
        }
    }

	/**
	 * Checks the inclusive range sIp to eIp in four stages: VLAN interface addresses, named real
	 * server addresses, unnamed associated real addresses, then other NAT pools. The first hit
	 * throws, so an earlier stage's message wins when several apply.
	 */
	public static void isValidNATPoolIP(IPAddress sIp, IPAddress eIp, String name)
       throws DiceException
    {
		VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);

        int[] vlans = _vlanModel.getVlans("All");
        for (int i = 0; i < vlans.length; i++)
        {
            CSMVlan cVlan = _vlanModel.getCSMVlan(vlans[i]);
            IPAddress ipAddr = cVlan.getIPAddress();
            // Rejects any VLAN whose interface address lies inside the new range, bounds included.
            if(ipAddr != null && ipAddr.greaterThanOrEqual(sIp) && ipAddr.lessThanOrEqual(eIp))
                throw new DiceException(
                    "The IP address {0} is already in use by the VLAN interface {1}.", ipAddr, new Integer(cVlan.getVlanId()));
        }

        RealServerModel _rsModel = (RealServerModel)lookupModel(realServerModelClass == null ?
                realServerModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel") :
                realServerModelClass);
		IPAddress ipAddr;
        String[] nreals = _rsModel.getRealServerNames ();
        for(int i=0; i<nreals.length; i++)
        {
             RealServer rs = _rsModel.getRealServer(nreals[i]);
             ipAddr = rs.getIP();
             // Same inclusive range test applied to each named real server's address.
             if(ipAddr!=null && ipAddr.greaterThanOrEqual(sIp) && ipAddr.lessThanOrEqual(eIp))
             {
                 throw new DiceException("The IP address {0} is already in use by the real server {1}.",
                     ipAddr, rs.getName());
             }
        }

        String[] unreals = _rsModel.getAssociatedReals ();
        for(int i=0; i<unreals.length; i++)
        {
            AssociatedReals ars = _rsModel.getAssociatedRealServer(unreals[i]);
            if(ars.isNamed()==false)
            {
                ipAddr = new IPAddress(ars.getName());
                // No null test is made here, as the address is built just above from the name.
                if(ipAddr.greaterThanOrEqual(sIp) && ipAddr.lessThanOrEqual(eIp))
                    throw new DiceException(
                        "The IP address {0} is already in use by the real server.", ipAddr);
            }
        }

        NatpoolModel _npModel = (NatpoolModel)lookupModel(natpoolModelClass == null ?
                natpoolModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel") :
                natpoolModelClass);

        IPAddress stIp;
        IPAddress enIp;
        String[] pools = _npModel.getPoolNames();
        for(int i=0; i<pools.length; i++)
        {
            // Skips the pool being edited (same name) and any name for which isPoolExist returns
            // false.
            if(!pools[i].equals(name) && _npModel.isPoolExist(pools[i]))
            {
                Natpool np = _npModel.getNatpool(pools[i]);
                stIp = np.getStartIp();
                enIp = np.getEndIp();
                // Each end of the new range is tested on its own against the existing pool's
                // inclusive bounds, and then a range that encloses the whole pool.
                if(sIp.greaterThanOrEqual(stIp) && sIp.lessThanOrEqual(enIp))
                    throw new DiceException(
                        "The IP address {0} is already in use by the client NAT pool {1}.", sIp, np.getName());
                if(eIp.greaterThanOrEqual(stIp) && eIp.lessThanOrEqual(enIp))
                    throw new DiceException(
                        "The IP address {0} is already in use by the client NAT pool {1}.", eIp, np.getName());
                if(sIp.lessThanOrEqual(stIp) && eIp.greaterThanOrEqual(enIp))
                    throw new DiceException(
                        "The IP address {0} is already in use by the client NAT pool {1}.", stIp, np.getName());
            }
        }
    }

	/**
	 * Rejects a route when IPAddress.containsNetwork returns true for a VLAN's address and mask
	 * and the route's destination address and mask; VLANs without an address are skipped.
	 */
	public static void checkCSMRouteRules(CSMRoute route)
       throws DiceException
    {
        VlanModel _vlanModel = (VlanModel)lookupModel(vlanModelClass == null ?
                vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel") :
                vlanModelClass);

        int[] vlans = _vlanModel.getVlans("All");
        for (int i = 0; i < vlans.length; i++)
        {
            CSMVlan cVlan = _vlanModel.getCSMVlan(vlans[i]);
            IPAddress ipAddr = cVlan.getIPAddress();
            if (ipAddr != null && IPAddress.containsNetwork(ipAddr,cVlan.getIPMask(), route.getDIP(), route.getDIPM()))
            {
                // The VLAN id is passed as a String rather than an Integer.
                throw new DiceException(
                    "The route destination IP address {0} overlaps the IP address of CSM VLAN {1}.",
                    route.getDIP(), String.valueOf(cVlan.getVlanId()));
            }
        }
    }

	public static void checkARPRules(IPAddress ip)
       throws DiceException
    {
 	    // Unlike the other checks, it takes the ARP addresses as a Vector of objects converted to
 	    // strings, not as IPAddress values.
 	    arpTableModel _arpModel = (arpTableModel)lookupModel(arpTableModelClass == null ?
                arpTableModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.arp.arpTableModel") :
                arpTableModelClass);

		Vector arpIp = new Vector();

		arpIp =  _arpModel.getIPAddresses();
		IPAddress aip;
		int count = arpIp.size();
		for(int i=0; i < count; i++)
		{
			// Only entries that form a legal IP address are parsed and compared; others are passed
			// over without an error.
			if (IPAddress.isLegalIPAddress(arpIp.elementAt(i).toString()) == true)
			{
				aip = new IPAddress(arpIp.elementAt(i).toString());
            	// ip is dereferenced here, so a null ip throws NullPointerException when any legal
            	// entry exists.
            	if(ip.equals(aip))
                	throw new DiceException(
                    	"The IP address specified is same as the IP address in ARP table.");
			}
		}
	}

    // Looks up the device's model controller for the given model class.
    static ModelController lookupModel(Class clazz)
    {
   	    // Goes through the device held by the Descr singleton, so that device must be set before
   	    // any check runs.
   	    return Descr.getInstance()._device.lookupModel(clazz);
    }

    /**
     * Resolves a class by its full name for the cached fields below.
     */
    private static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // A missing class is rethrown as NoClassDefFoundError with the ClassNotFoundException
            // as its cause, so the checks need not declare a checked exception.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // Model classes, resolved lazily on first use.
    static Class vlanModelClass;
    /**
     * Each field stays null until a check first needs it and is then set once by that check's
     * conditional; they are package-visible and shared by every check that uses the same model.
     */
    static Class vserverModelClass;
    static Class realServerModelClass;
    static Class natpoolModelClass;
	static Class arpTableModelClass;

}
