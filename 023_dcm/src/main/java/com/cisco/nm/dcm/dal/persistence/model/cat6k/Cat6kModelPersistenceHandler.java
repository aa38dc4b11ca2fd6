/*
 * Moves one device's configuration between the in-memory data models of a DiceContainer and
 * database entities rooted at a Cat6kiosdevice. On save, preSave builds the entity graph (device,
 * service modules, static routes, interfaces, vlans) and parks it in the persister context under
 * the key "Cat6kiosdevice". save does nothing, and postSave writes that graph through the current
 * DBSession and records its id as the context's root element. On load, the root element id and
 * type from the context select a stored device, whose interfaces, vlans and static routes are
 * rebuilt into InterfaceModel, VlanModel and StaticRouteModel. Each phase logs and returns early
 * when the persister has no current session.
 */
package com.cisco.nm.dcm.dal.persistence.model.cat6k;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Cat6kinterface;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.Cat6kvlan;
import com.cisco.nm.dcm.domain.CdpTable;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.StaticRoute;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfIPAddress;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SubInterface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkEncapType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkMode;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteCollection;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Netmask;

import java.rmi.server.UID;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * The dc and persister fields used throughout are inherited and are set through the superclass
 * constructor.
 */
public class Cat6kModelPersistenceHandler extends BasePersistenceHandler 
{
	static Logger logger = Logger.getLogger(Cat6kModelPersistenceHandler.class);
        public Cat6kModelPersistenceHandler(DiceContainer dc, Persister persister)
        {
                super(dc, persister);
        }

        /**
         * Only builds the entity graph; nothing reaches the database until postSave, so preSave
         * has to run first in each save cycle.
         */
        public void preSave() throws Exception
        {
            logger.debug("preSave Cat6k Model");
                preSaveCat6kModel();
        }

        /**
         * Writes nothing; the database write happens in postSaveCat6kModel.
         */
        public void save() throws Exception
        {
            logger.debug("save Cat6k Model");
        }

        public void postSave() throws Exception
        {
            logger.debug("postSave Cat6k Model");
                postSaveCat6kModel();
        }

        /**
         * Nothing to prepare; all loading work happens in load.
         */
        public void preLoad() throws Exception
        {
        }

        public void load() throws Exception
        {
            logger.debug("Cat6k model load() is called");
            loadCat6kModel();
        }
        /**
         * Reads the context's root element as a numeric database id, together with its type. Only
         * the type "Cat6kiosdevice", compared ignoring case, loads anything; other types return
         * without touching the models. The type has to be non-null, and for that type the id has
         * to parse as a long, or the call throws.
         */
        public void loadCat6kModel() throws Exception
	{
            
            DBSession session = persister.getCurrentSession();
            if(session == null)
            {
                logger.error("persistCat6kModel fails 'cos it cannot find the parent session");
                return;
            }
            
            // The root element is expected to be a String; postSaveCat6kModel stores it as the
            // string form of the saved device's id.
            String dbId = (String)persister.getContext().getRootElement();
            String type = persister.getContext().getRootElementType();
            logger.debug("dbId:" + dbId + ", type:" + type);
            if(type.equalsIgnoreCase("Cat6kiosdevice"))
            {
                logger.debug("Cat6kios device is going to be loaded with dbid:" + dbId);
                Cat6kiosdevice c6kdevice = (Cat6kiosdevice)session.get(Cat6kiosdevice.class, new Long(dbId));
                logger.debug("Just got the cat6k device instnace");
                
                Set cat6kifs = c6kdevice.getCat6kinterfaces();
                logger.debug("number of cat6k interface instances is:" + cat6kifs.size());
                InterfaceModel interfacemodel = dc.getDataModel(InterfaceModel.class);
                // Collects one model object per interface name, keyed by name. The table later
                // replaces the InterfaceModel's table wholesale, so with Hashtable.put a later
                // duplicate name overwrites an earlier one.
                Hashtable ht = new Hashtable();
                Iterator itor = cat6kifs.iterator();
                while(itor.hasNext())
                {
                    logger.debug("Inside cat6kintf interator");
                    Cat6kinterface cin = (Cat6kinterface)itor.next();
                    logger.debug("Working on interface:" + cin.getInterfacename());
                    //build the interface instances for the interfacemodel table
                    String name = cin.getInterfacename();
                    logger.debug("Interface name is:" + name);
                    logger.debug("created cin instance whose mode is:" + cin.getMode());
               	    // These checks only log; the branching on mode happens further down.
               	    if(cin.getMode() == null)
                       logger.debug("Cin. getMode is null");
                    else if(cin.getMode().length() == 0)
                    {   
                       logger.debug("Cin. getMode is NOT null");
                       logger.debug("Cin.getMode length is zero");
                    }
                    //do not go after mode. mode could be null and we still
                    //need to know if its routed or not. 
                    boolean routed = false;
               		
                    Interface inter = new Interface(cin.getInterfacename());
                    logger.debug("created nterface instance with name :" + cin.getInterfacename());
                   inter._description = cin.getIfdescription();
                    // Only logs; the description is assigned for every interface on the line
                    // above.
                    if(name.indexOf("Vlan") > 0)
		    {
                       logger.debug("Assigned description :" + cin.getIfdescription());
		    }
                    // A null stored slot leaves the slot at the Interface default.
                    if(cin.getSlotnumber() != null)
                        inter._ifName._slot = cin.getSlotnumber().intValue();
                    
                    // Type strings are compared ignoring case, and a null or unrecognised string
                    // falls back to lookupEnum(0). "VLAN" is checked again in the L3 path to
                    // choose the SVI wrapper.
                    if(cin.getIftype() != null)
                    {
                        if(cin.getIftype().equalsIgnoreCase("Fast_Ethernet"))
                           inter._ifName._type = InterfaceType.lookupEnum(2);
                        else if(cin.getIftype().equalsIgnoreCase("Ethernet"))
                           inter._ifName._type = InterfaceType.lookupEnum(1);
                        else if(cin.getIftype().equalsIgnoreCase("GIGABIT_Ethernet"))
                           inter._ifName._type = InterfaceType.lookupEnum(3);
                        else if(cin.getIftype().equalsIgnoreCase("TEN_GIGABIT_Ethernet"))
                           inter._ifName._type = InterfaceType.lookupEnum(4);
                        else if(cin.getIftype().equalsIgnoreCase("VLAN"))  //intf type vlan for SVI
                           inter._ifName._type = InterfaceType.lookupEnum(101);
                        else
       	                   inter._ifName._type = InterfaceType.lookupEnum(0);
 
                    }
                    else
		    {
                        inter._ifName._type = InterfaceType.lookupEnum(0);
        	    }
		    inter._macAddr = cin.getMacaddress(); 
		    if(name.indexOf("Vlan") > 0)
                    {
                       logger.debug("Assigned macaddr:" + cin.getMacaddress() + " type:" + cin.getIftype());
		    }
                    // A missing admin status loads as "down", which is the same value
                    // getC6kInterfaces writes when the model has none.
                    if(cin.getAdminstatus() != null)
                        inter._adminStatus = AdminStatus.lookupEnum(cin.getAdminstatus());
                    else
                        inter._adminStatus = AdminStatus.lookupEnum("down");
                    // Null duplex or speed columns leave the Interface defaults in place.
                    if(cin.getDuplexity() != null)
                        inter._duplexAdmin = cin.getDuplexity();
                    if(cin.getIfspeed() != null)
                        inter._speedAdmin = cin.getIfspeed();

                    // Only "access", "trunk" and "routed" are recognised here. Any other non-empty
                    // mode string puts no entry into ht, so that interface is absent from the
                    // loaded model.
                    if(cin.getMode() != null)
                    {
                       if(cin.getMode().equalsIgnoreCase("access"))
                       {
                          // A failure while building the wrapper is printed and the interface is
                          // skipped, because ht.put is the last step.
                          try
                          {
                          L2Access l2access = new L2Access(inter);
                          logger.debug("created a l2access instance");
                          l2access.setPortMode(PortMode.access);
                          if(cin.getAccessvlan() != null)
                             l2access.setAccessVlan(cin.getAccessvlan().intValue());
                          logger.debug("creating a l2access instance for:" + cin.getInterfacename());
                          ht.put(cin.getInterfacename(), l2access);
                          }
                          catch(Exception e)
                          { System.out.println("Caught exception:" + e); e.printStackTrace(); }
                       }
                       else if(cin.getMode().equalsIgnoreCase("trunk"))
                       {
                          try
                          {
                             L2Trunk l2trunk = new L2Trunk(inter);
                             logger.debug("created a l2trunk instance");
                             l2trunk.setPortMode(PortMode.trunk);
                             // A null encapsulation loads as negotiate. An unrecognised non-null
                             // value leaves _encapAdminMode as L2Trunk set it.
                             if(cin.getTrunkdesiredencapsulation() != null)
                             {
                                if(cin.getTrunkdesiredencapsulation().equalsIgnoreCase("dot1q"))
                                    l2trunk._encapAdminMode = TrunkEncapType.dot1q;
                                else if(cin.getTrunkdesiredencapsulation().equalsIgnoreCase("isl"))
                                    l2trunk._encapAdminMode = TrunkEncapType.isl;
                                else if(cin.getTrunkdesiredencapsulation().equalsIgnoreCase("negotiate"))
                                    l2trunk._encapAdminMode = TrunkEncapType.negotiate;
                             }
                             else
                                l2trunk._encapAdminMode = TrunkEncapType.negotiate;
                             if(cin.getTrunknativevlan() != null)
                                l2trunk._nativeVlan = cin.getTrunknativevlan();
                             // The allowed and pruned vlan lists are stored as strings and handed
                             // back to IntSet.add. A null column gives an empty set.
                             IntSet i = new IntSet();
                             if(cin.getTrunkallowedvlans() != null)
                                i.add(cin.getTrunkallowedvlans());
                             l2trunk._vlansEnabled = i;
                             IntSet j = new IntSet();
                             if(cin.getTrunkprunevlans() != null)
                               j.add(cin.getTrunkprunevlans());
                             l2trunk._pruneVlansEnabled = j;
                             // getC6kInterfaces writes static_trunk as "static", so both spellings
                             // map back to static_trunk. A null mode defaults to
                             // dynamic_desirable, and an unrecognised string leaves the mode unset
                             // here.
                             if(cin.getTrunkmode() != null)
                             {
                                if(cin.getTrunkmode().equalsIgnoreCase("static_trunk"))
                                    l2trunk._mode = TrunkMode.static_trunk;
                                else if(cin.getTrunkmode().equalsIgnoreCase("static"))
                                    l2trunk._mode = TrunkMode.static_trunk;
                                else if(cin.getTrunkmode().equalsIgnoreCase("dynamic_auto"))
                                    l2trunk._mode = TrunkMode.dynamic_auto;
                                else if(cin.getTrunkmode().equalsIgnoreCase("dynamic_desirable"))
                                   l2trunk._mode = TrunkMode.dynamic_desirable;
                              }
                              else
                                 l2trunk._mode = TrunkMode.dynamic_desirable;
                              logger.debug("creating a l2trunk instance:" + cin.getInterfacename());
                              ht.put(cin.getInterfacename(), l2trunk);
                          }
                          catch(Exception e)
                          { System.out.println("Caught exception:" + e); e.printStackTrace();}
                       }
                       else if(cin.getMode().equalsIgnoreCase("routed"))
                       {
                           logger.debug("this is routed case");
                           routed = true;
                       }
                    }
                    // Empty mode is what getC6kInterfaces stores for an interface with no port
                    // mode, so such interfaces are rebuilt here as L3 interfaces.
                    if(cin.getMode() == null || routed || 
                             (cin.getMode() != null && cin.getMode().length() == 0))
                    {
                        logger.debug("either mode is null or routed");
                        try
                        {
                        L3Interface l3 = new L3Interface(inter);
                        logger.debug("created l3 interface instance:" + 
                             cin.getInterfacename());
                        // Only a slot number above zero gets the routed port mode; a null or 0
                        // slot keeps the L3Interface default.
                        if(cin.getSlotnumber() != null && cin.getSlotnumber().intValue() > 0)
                            l3.setPortMode( PortMode.routed );
                        // The address is built only from a non-empty stored address, and the
                        // netmask column is passed in as stored.
                        if(cin.getIfipaddress() != null && cin.getIfipaddress().length() > 0)
                        {
                            l3._ifIp     = new IfIPAddress(new AddressMask(new IPAddress(cin.getIfipaddress()),new Netmask(cin.getIfnetmask())));
                        }
                        // The wrapper is chosen in this order: a non-null parent gives a
                        // SubInterface, then routed gives a RoutedPort, then type "VLAN" gives an
                        // SVI, and anything else a plain L3Interface. For example, mode "routed"
                        // with a null parent gives a RoutedPort, while a null mode with type
                        // "VLAN" and a null parent gives an SVI.
                        if(cin.getParentinterface() != null)
                        {
                           if(cin.getParentinterface().length() > 0)
                           {
                               SubInterface si = new SubInterface(l3);
                               logger.debug("created subinterface instance" + cin.getInterfacename());
                               ht.put(cin.getInterfacename(), si);
                           }
                        }
                        else if(routed)
                       {
                          RoutedPort rp = new RoutedPort(l3);
                          logger.info("Creating a routed port while loading from DB");
                          ht.put(cin.getInterfacename(), rp);
                       }
                       else
                       {
                          if(cin.getIftype() != null)
                          { 
                              //SVIs are stored with interface type VLAN
                              if(cin.getIftype().equalsIgnoreCase("VLAN"))
                              {
                                  logger.debug("This is an SVI instance so lets create that");
                                  SVI svi = new SVI(l3);
                                  ht.put(cin.getInterfacename(), svi);
                              }
                              else
                                 ht.put(cin.getInterfacename(), l3);
                          }
                          else
                          {
                              ht.put(cin.getInterfacename(), l3);
                          }
                       }
                       }
                       catch(Exception e)
                       {
                          System.out.println("Caught exception:" + e); e.printStackTrace();
                       }
                    }
                   
                }//ends the outer while loop which processes all the individual interfaces
                if(interfacemodel == null)   
                logger.error("INTERFACEMODEL is SOMEHOW NULL");
                else
                {
                logger.debug("NUMBER of entries in hashtable is:" + ht.size());
                // Replaces the whole interface table rather than merging with it. If
                // interfacemodel is null this is skipped after the error above is logged.
                interfacemodel._intfTbl = ht;
                logger.debug("for the interfacemodel just loaded print out the interface instnaces:");
                Hashtable testht = interfacemodel._intfTbl;
                // Only logs each loaded interface name.
                Enumeration e = testht.elements();
                while(e.hasMoreElements())
                {
                    Interface intf = (Interface)e.nextElement();
                    logger.debug("Interfacename is:" + intf._name);
                }
                }
               logger.debug("Done with interfacemodel.. moving to vlan model");
               VlanModel vlanModel = dc.getDataModel(VlanModel.class);
               Set c6kvlans = c6kdevice.getCat6kvlans();
               Hashtable ht1 = new Hashtable();
               // Sized from the set and indexed once per element, so every slot is filled.
               Vlan[] vlanarr = new Vlan[c6kvlans.size()];
	       int i = 0;
	       String domain = "";
               Iterator itor1 = c6kvlans.iterator();
               while(itor1.hasNext())
               {
                  Cat6kvlan vlans = (Cat6kvlan)itor1.next();
                  Vlan v = new Vlan(vlans.getVlanId().intValue(), vlans.getVlanName());
		  vlanarr[i] = v;
		  i++;
		  // Ends up holding the vtp domain of whichever vlan is iterated last. With no vlans it
		  // stays "".
		  domain = vlans.getVtpDomain();
                  ht1.put(vlans.getVlanName(), v);
               }//while loop for iterating through c6kvlans
	           vlanModel.createVlan(vlanarr);
               vlanModel._domainName = domain;
               // Each stored row becomes a model StaticRoute, configured from its next hop,
               // destination and netmask strings, and is added through srm._routes.addRoute.
               // Unlike the interface table, the route collection is not replaced here.
               StaticRouteModel srm = dc.getDataModel(StaticRouteModel.class);
               Set c6kstaticroutes = c6kdevice.getStaticRoutes();
               Hashtable ht2 = new Hashtable();
               Iterator itor11 = c6kstaticroutes.iterator(); 
               while(itor11.hasNext())
               {
                   StaticRoute csr = (StaticRoute)itor11.next();
                   com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute sr = new com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute();
                   sr.configureStaticRoute(csr.getNextIpHop(), csr.getDestinationAddress(), csr.getNetmask());
                   // The admin distance is applied only when the stored value is non-null.
                   if(csr.getAdminDistance() != null)
                   {
                      if(csr.getAdminDistance() != null)
                         sr.setAdminDistance(csr.getAdminDistance().intValue());
                   }
                   srm._routes.addRoute(sr);
               }//while loop for iterating through staticroutes
               
            }//if block checking whether cat6kiosdevice is the type of root element.
            
        } //loadCat6kModel()  ends here
        
        /**
         * Creates a new Cat6kiosdevice and fills it from the container's models, keeping it in the
         * persister context so postSaveCat6kModel can find it under "Cat6kiosdevice". Any
         * exception while filling it is logged and rethrown as a plain Exception whose message
         * carries the cause's text, which aborts the save.
         */
        public void preSaveCat6kModel() throws Exception
	{
            
            DBSession session = persister.getCurrentSession();
            if(session == null)
            {
                logger.error("persist Cat6kModel() fails because cannot find the parent session");
                return;
            }
            try
	    {
                Cat6kiosdevice cat6k = new Cat6kiosdevice();
                // Stored under the key that postSaveCat6kModel reads back.
                persister.getContext().put("Cat6kiosdevice", cat6k);
                //populate this cat6k instance from the models in the incoming dc
                DeviceContext devcontext = dc.getDeviceContext();
		// The input name and the IP address both take the device context's hostname; the host name
		// and domain name come from SystemModel.
		cat6k.setInputName(devcontext._hostname);
	        cat6k.setIpAddress(devcontext._hostname);
                SystemModel systemModel = dc.getDataModel(SystemModel.class);
                cat6k.setHostName(systemModel._hostname);
                cat6k.setDomainName(systemModel._domainName);
	        VersionModel versionModel = dc.getDataModel(VersionModel.class);
	        cat6k.setDevicetype("Cat6k");
	        cat6k.setOstype("IOS");
	        cat6k.setIosVersion(versionModel._iosVersion);
	        cat6k.setSystemImage(versionModel._systemImage);
	        cat6k.setModel(versionModel._deviceModel);
	        logger.debug("Inputname:" + devcontext._hostname + "\nhostname:" + systemModel._hostname +"\ndomainname:" + systemModel._domainName + "\niosversion:" + versionModel._iosVersion + "\nsystemimage:" + versionModel._systemImage);
	        
	        // Each slot number that Containment reports yields one Servicemodule tied to cat6k. A
	        // null module status is stored as "Unknown".
	        HashSet serviceModules = new HashSet();
	        Containment containmentModel = dc.getDataModel(Containment.class);
                int[] intarray = containmentModel.getModuleSlotNumbers();
                for (int i = 0; i < intarray.length; i++) 
		{
               	      Module m = containmentModel.getModule(intarray[i]);
                      logger.debug("Module details are:" + m);
		      
		      Servicemodule sm = new Servicemodule();
		      if(m._status != null)
		         sm.setStatus(m._status.toString());
		      else
			 sm.setStatus("Unknown");
		      sm.setDescription(m._descr);
		      sm.setSerialnum(m._serialNo);
		      sm.setSoftware(m._swVersion);
		      sm.setHardware(m._hwVersion);
		      sm.setSlotnum(new Integer(m._slotNumber));
		      sm.setParentdevid(cat6k);
		      sm.setModel(m._model);
		      //map the module model to the service module's device type
		      if(m._model.equalsIgnoreCase("ACE10-6500-K9") || 
		             m._model.equalsIgnoreCase("ACE20-MOD-K9") ||
                             m._model.equalsIgnoreCase("WS-SVC-NTS10-1-K9") ||
			     m._model.startsWith("ACE") )
		      {
			      sm.setDevicetype("Trinity");
			      DeviceType ostype = DeviceType.getOSType(m._swVersion);
			      if(ostype != DeviceType.UNKNOWN)
				 sm.setOstype(ostype.toString());
		      }
                      else if(m._model.indexOf("WS-") != -1 && m._model.indexOf("-SLB-") != -1)
		      {
                           sm.setDevicetype("Csm");
		      }
		      else
		      {
                          //it could be something other than csm, trinity, switching etc..
		          sm.setDevicetype("Other module");
		      }
		      serviceModules.add(sm);
		}
		cat6k.setServicemodules(serviceModules);
                // Static routes and vlans are always listed. Interfaces are listed only when the
                // container has an InterfaceModel.
                StaticRouteModel srModel = dc.getDataModel(StaticRouteModel.class);
                HashSet list = listStaticRoutes(srModel,cat6k);
                cat6k.setStaticRoutes(list);
                InterfaceModel interfacemodel = dc.getDataModel(InterfaceModel.class);
                if(interfacemodel != null)
		{
                   HashSet c6kinterfaces = getC6kInterfaces(interfacemodel, cat6k);
                   cat6k.setCat6kinterfaces(c6kinterfaces);
                   logger.debug("Done with getting c6kinterface information and populating into cat6k");
                }
                logger.debug("Done with getting interface information and populating into cat6k");
                VlanModel vlanModel = dc.getDataModel(VlanModel.class);
                HashSet vlans = listVlans(vlanModel, cat6k);
                cat6k.setCat6kvlans(vlans);
                // Every saved device gets discovery status 0 and address type "IPV4".
                cat6k.setDiscoveryStatus(new Integer(0));
                cat6k.setAddressType("IPV4");
                logger.debug("Trying to print out cat6k object:" + cat6k);
	    }
	    catch(Exception e)
	    {
		    logger.error("Caught exception in pre-save of cat6k" + e);
		    e.printStackTrace();
		    throw new Exception("Caught exception in pre-save:" + e);
            }
		
	} //preSaveCat6kModel ends here
	
    
	/**
	 * Returns true when the version contains any of "A1" to "A6" as a substring, and false for
	 * null. For example, "2.1A3" matches at "A3", and "A10" also matches because it contains "A1".
	 */
	private boolean isTrinity(String version)
	{
	
		if(version == null)
			return false;
                if(version.indexOf("A1") != -1 || version.indexOf("A2") != -1 ||
			version.indexOf("A3") != -1 || version.indexOf("A3") != -1 ||
			version.indexOf("A4") != -1 || version.indexOf("A5") != -1 ||
                        version.indexOf("A6") != -1)
		{
			return true;
		}
                else
		{
			return false;
		}
	}
		
    
        /**
         * Needs preSaveCat6kModel to have put the device into the context first. After
         * session.save it stores the device id as a string root element with type
         * "Cat6kiosdevice", the pair that loadCat6kModel reads back. The id has to be set once
         * save returns, or toString throws.
         */
        public void postSaveCat6kModel() throws Exception
	{
	
		DBSession session = persister.getCurrentSession();
                if(session == null)
                {
                    logger.error("persist Cat6kModel() fails because cannot find the parent session");
                    return;
                }
                Cat6kiosdevice cat6k = (Cat6kiosdevice)persister.getContext().get("Cat6kiosdevice");
		session.save(cat6k);
                persister.getContext().setRootElement("Cat6kiosdevice", cat6k.getId().toString());
		logger.debug("done save for cat6k model");
        }
	   /**
	    * Converts each model interface, taken in name-sorted order, into a Cat6kinterface row tied
	    * to cat6k. The base columns are set for every interface. The access, trunk, L3 and
	    * subinterface columns are filled by independent if checks, so one interface can fill
	    * several of these groups.
	    */
	   private HashSet getC6kInterfaces(InterfaceModel im, Cat6kiosdevice cat6k)
	   {
	      HashSet hs = new HashSet();
	      Interface[] interfaces = im.getSortedIntfByNameAsArray();
	      logger.debug("number of interfaces found is:" + interfaces.length); 
	      for(int i = 0; i < interfaces.length; i++)
		{
		    Interface inter = interfaces[i];
	            Cat6kinterface cin = new Cat6kinterface();  
		    if(inter.getPortMode() != null )
		       logger.debug("\nMode:" + inter.getPortMode().toString());
                    logger.debug(  "name:" + inter._name + 
                        "\nslot:" + inter.getSlot() + 
                        "\nMode:" + 
                        "\niftype:" + inter.getTypeAsStr() +
                        "\nmacaddress:" + inter._macAddr );
                    logger.debug("speed is:" + inter._speedOper +
                        "\nnegotiation:" + inter.getLinkNegotiation() +
                        "\ndupleixyt" + inter.getDefaultDuplex());

 	            cin.setInterfacename(inter._name);
		    cin.setInterfacename(inter._name);
		    cin.setIfdescription(inter._description);
		    cin.setSlotnumber(new Integer(inter.getSlot()));
 	            // A null port mode is stored as "", which loadCat6kModel treats like a missing
 	            // mode and rebuilds as an L3 interface.
 	            if(inter.getPortMode() != null)
		    {
                       cin.setMode(inter.getPortMode().toString());
                    }
	            else
                    {
		       cin.setMode("");
                    }
		    // Stored as the enum's toString; loadCat6kModel maps the strings it recognises back
		    // and uses lookupEnum(0) for the rest.
		    InterfaceType type = inter._ifName._type;
		    cin.setIftype(type.toString());
		    cin.setMacaddress(inter._macAddr);
		    cin.setIfspeed(inter._speedAdmin);
		    cin.setDuplexity(inter.getDefaultDuplex());
                    // shortName returns null when it cannot parse the name, so this column can be
                    // null.
                    cin.setIfshortname(shortName(inter._name));
		    if(inter._adminStatus != null)
		        cin.setAdminstatus(inter._adminStatus.toString());
		    else
                        cin.setAdminstatus("down");
		    if(inter.isAccessPort())
		    {
			    L2Access l2access = (L2Access) inter;
			    // A non-numeric access vlan string makes new Integer throw, which aborts the
			    // pre-save through its catch. The trunk columns are set to empty strings so access
			    // rows carry "" there.
			    cin.setAccessvlan(new Integer(l2access.getAccessVlanAsStr()));
				cin.setTrunknativevlan("");
				cin.setTrunkprunevlans("");
				cin.setTrunkallowedvlans("");
		    }
		    if(inter.isTrunkPort())
		    {
			    L2Trunk l2trunk = (L2Trunk) inter;
			    cin.setTrunkdesiredencapsulation(l2trunk.getEncapAdminMode());
			    cin.setTrunkoperationalencapsulation(l2trunk.getEncapOperModeAsStr());
			    cin.setTrunknativevlan(new Integer(l2trunk._nativeVlan));
			    // The "unknown" text from the trunk accessors is stored as an empty string.
			    if(!l2trunk.getAllowedVlansAsStr().equalsIgnoreCase("unknown"))
				cin.setTrunkallowedvlans(l2trunk.getAllowedVlansAsStr());
			   else
                               cin.setTrunkallowedvlans("");
                           if(!l2trunk.getPrunedVlans().equalsIgnoreCase("unknown"))
			       cin.setTrunkprunevlans(l2trunk.getPrunedVlans());
                            else
                               cin.setTrunkprunevlans("");
			   // The static_trunk label is written as "static", which loadCat6kModel maps back to
			   // static_trunk.
			   if(l2trunk._mode.getLabel().equalsIgnoreCase("static_trunk"))
                               cin.setTrunkmode("static");
                           else 
          		       cin.setTrunkmode( l2trunk._mode.getLabel());
		    }
		    if(inter.isL3Interface())
		    {
			    L3Interface l3 = (L3Interface) inter;
			    cin.setIfipaddress(l3.getPrimIpAddrAsStr());
			    cin.setIfnetmask(l3.getPrimIpMaskAsStr());
	                    IPAddress add = l3.getPrimIpAddr();
	                    String subN = null;
	                    // The subnet number is computed only when both the primary address and the
	                    // mask are present, and it stays null otherwise or when getSubnet returns
	                    // null.
	                    if((add != null) && (l3.getPrimMask() != null)) 
                            {
                                IPAddress n = add.getSubnet(l3.getPrimMask());
                                if(n != null)
			           subN = n.toString();
				 }
                               cin.setSubnetnumber(subN);
		    }
		    // The cast through Object lets the instanceof check compile whatever the declared
		    // relation between Interface and SubInterface.
		    if((Object)inter instanceof SubInterface)
		    {
			    SubInterface si = (SubInterface)(Object)inter;
			    cin.setParentinterface(si.getParentPortName());
		    }
	    	    cin.setDeviceid(cat6k);
		    hs.add(cin);
		} //for each interface ends
	      return hs;
	   
	   } //getC6KInterfaces
       
   /**
    * Builds one CdpTable row per row of SystemModel._cdpTable. Column 0 is the neighbour device,
    * column 1 the local port and column 5 the neighbour port, and both ports are shortened through
    * shortName. Rows that repeat another, in the same or the reversed direction, are then dropped.
    * Any exception, such as a row with fewer than six columns, is logged, and whatever was
    * collected so far is returned.
    */
   private HashSet listCDP(SystemModel systemModel, Cat6kiosdevice cat6k)
   {
      logger.debug("listCDP:");
      HashSet neighbours = new  HashSet();
      try
      {
       if(systemModel._cdpTable != null)
	 { 
 	 for (int i = 0; i < systemModel._cdpTable.length; i++) 
	 {            
 	 logger.debug(i + " is " + systemModel._cdpTable[i][0] + " : ");
 	 logger.debug("Device id " + systemModel._cdpTable[i][0]);
 	 logger.debug("local interface " + systemModel._cdpTable[i][1]);
 	 logger.debug("portId " + systemModel._cdpTable[i][5]);
		//dev1/port1 are the local side, dev2/port2 the cdp neighbour
		CdpTable cdp = new CdpTable();
		String dev1 = systemModel._hostname;
		// The local side falls back to the device context's hostname when SystemModel has none.
		if(dev1 == null)
		{
			DeviceContext devcontext = dc.getDeviceContext();
			dev1 = devcontext._hostname;
		}
		String port1 = systemModel._cdpTable[i][1];
		String dev2 = systemModel._cdpTable[i][0];
		String port2 = systemModel._cdpTable[i][5];

		cdp.setDeviceHostname1(dev1);
		cdp.setDeviceHostname2(dev2);
		cdp.setPort1(shortName(port1));
		cdp.setPort2(shortName(port2));
		cdp.setDeviceid(cat6k);
		//generate a universal id
		String uuid = getNewUID();
		cdp.setUid(uuid);
		neighbours.add(cdp);
 	 } 

	 int i=0;
	 // Copies the set into an array so the pairwise comparison walks a fixed snapshot while
	 // removals change only the set.
	 CdpTable[] cdpts = new CdpTable[neighbours.size()];
	 Iterator itor = neighbours.iterator();
	 while(itor.hasNext())
	 {
		 CdpTable cdpt = (CdpTable)itor.next();
		 cdpts[i] = cdpt;
		 i = i+1;
	 }
	 for(int k=0; k < cdpts.length; k++)
         {
	     // j starts at k + 1, so each pair is compared once and the earlier entry of a
	     // matching pair is removed.
	     for(int j=k+1; j < cdpts.length; j++)
	     {
		 // The second clause matches the reversed direction. For example, k = (A, p1, B, p2) and j
		 // = (B, p2, A, p1) satisfy it, so k is removed and j is kept.
		 if((cdpts[k].getDeviceHostname1().equals(cdpts[j].getDeviceHostname1()) && 
			 cdpts[k].getPort1().equals(cdpts[j].getPort1()) && 
			 cdpts[k].getDeviceHostname2().equals(cdpts[j].getDeviceHostname2()) &&
			 cdpts[k].getPort2().equals(cdpts[j].getPort2())) ||  (
                         cdpts[k].getDeviceHostname1().equals(cdpts[j].getDeviceHostname2()) && 
			 cdpts[k].getPort1().equals(cdpts[j].getPort2()) && 
			 cdpts[k].getDeviceHostname2().equals(cdpts[j].getDeviceHostname1()) &&
			 cdpts[k].getPort2().equals(cdpts[j].getPort1())))
	         {
			 neighbours.remove(cdpts[k]);
		 }
	     }
         }
	} 
      }
    
      catch(Exception ex)
      {
           logger.error("Caught exception while doing listcdp.. probably cdp is disabled" + ex);
      }       
      return neighbours;
   
   }
   /**
    * Returns the UID's string with each colon replaced by '#', so "a1:b2:-7fff" becomes
    * "a1#b2#-7fff".
    */
   private String getNewUID()
   {
          UID userId = new UID();
          logger.debug("User Id: " + userId);
           String colonUid = userId.toString();
           logger.debug("new userId " + colonUid.replace( ':', '#' ));
           return colonUid.replace(':','#');
   }
   
   /**
    * A null route collection gives an empty set. Only routes with a next-hop IP become rows; their
    * destination, next hop and mask are stored as strings, and the admin distance is boxed
    * straight from the route.
    */
   private HashSet listStaticRoutes(StaticRouteModel stm, Cat6kiosdevice cat6k)
   {
      logger.debug("listStaticRoutes:");
      HashSet srlist = new HashSet();
      StaticRouteCollection rc =  stm.getRouteCollection();
      if(rc != null)
      {
	   com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute[] sts = rc.getAllRoutes();
     	   for (int i = 0; i < sts.length; i++) 
	   {
	     com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute st = sts[i];
	     logger.debug("staticRoute is   " + st);
	     logger.debug("next hop interface " + st.getNextHopInterface());
	     logger.debug("next hop ip " + st.getNextHopIp());
	     logger.debug("mask " + st.getMask());
	     int masklength = st.getMask().getMaskLength(); 
	     logger.debug("masklen " + masklength);
	     if(masklength < 0)
	       //set the default to be zero.
		     masklength = 0;
	     logger.debug("prefix " + st.getPrefix());
	     logger.debug("admin distance " + st.getAdminDistance());
             //persist an entry for each static route.
             Integer dis = new Integer(0);
             try
             {  
                 if (st != null) 
		 {
                    dis = new Integer(st.getAdminDistance());
                 }       
             }
             catch(Exception e)
             {                              
             logger.error("error while converting admin distance " + e);
              }

         	if(st.getNextHopIp() != null)
		{
         	      StaticRoute sr = new StaticRoute();
         	      sr.setDestinationAddress(st.getPrefix().toString());
         	      sr.setNextIpHop(st.getNextHopIp().toString());
                      sr.setNetmask(st.getMask().toString());
         	      sr.setAdminDistance(Integer.valueOf(st.getAdminDistance()));
         	      sr.setDeviceid(cat6k);
         	      srlist.add(sr); 
         	}
	}
      }
      else
      {
         logger.debug("no static routes");
      }
      logger.debug("returning from listStaticRoutes");
      return srlist;
   
   }
   
/**
 * Produces one Cat6kvlan per model vlan, and each row carries the model's vtp domain, which
 * loadCat6kModel reads back from the rows. The pvlan type is always stored as "NotApplicable",
 * whatever vlan._pvlanType holds.
 */
private HashSet listVlans(VlanModel vlanModel, Cat6kiosdevice dev)
{

	  logger.debug("VLANs:");
  HashSet vs = new HashSet();
	  HashSet vInts = new HashSet();
	Vlan[] vlans = vlanModel.getVlans();
   	for (int i = 0; i < vlans.length; i++) 
	{
        	Vlan vlan = vlans[i];
        	logger.debug("   " + vlan);
		logger.debug("vlan id " + vlan._number);
        	logger.debug("vlan name " + vlan._name);
		logger.debug("pvlan type " + vlan._pvlanType);
                String pVlanType = "NotApplicable";
		logger.debug("media type " + vlan._mediaType);
		logger.debug("vlan details ***** " + vlan.toString());
       		vInts.add(new Integer(vlan._number));
   		Cat6kvlan c6kvlan = new Cat6kvlan();
                c6kvlan.setVtpDomain(vlanModel.getVTPDomain());
   		c6kvlan.setVlanName(vlan._name);
  		c6kvlan.setVlanId(new Integer(vlan._number));
   		c6kvlan.setDeviceid(dev);
		c6kvlan.setTypeOfPvlan(pVlanType);
   		vs.add(c6kvlan);
	}

return vs;

}

/**
 * Parses the full name with IfName.fromString and returns its short form. When the parsed type
 * string is "unknown", the type is derived again from the first two characters, expanded through
 * IfName.getCompletePortName, and the short form is recomputed. It returns null for a null name,
 * for a null parse result, or when an exception escapes the inner try, for example substring on a
 * one-character name.
 */
public String shortName(String ifName)
{
try
{ 
    if(ifName != null)
    {
 	IfName i = null;
 	i=IfName.fromString(ifName);
	String shortName = null;
	if(i!= null) 
	{
		shortName = i.toStringInShort();
		//unknown type: derive it from the first two characters of the name
		if(i != null && i.getTypeString().equalsIgnoreCase("unknown"))
		{
			// If the inner type lookup fails, the failure is printed and the short form is
			// recomputed with the type unchanged.
			if(ifName.substring(0,2) != null)
			try
			{
				i._type = IfName.getIntfType(IfName.getCompletePortName(ifName.substring(0,2)));
			}
			catch(Exception e)
			{
				System.out.println("exception when getting type " + e);
			}
			else
			{
				System.out.println("substring is null");
			}
			shortName = i.toStringInShort();
	        }

		return shortName;
	}
	else
	{
		System.out.println("IfName - i is null");
	}


    }
    else
    {
	System.out.println("ifName is null");
    }

   }
   catch(Exception e)
   {
	System.out.println("exception in shortName " + e);
   }
   return null;
} // short name ends here.

   
   
}
