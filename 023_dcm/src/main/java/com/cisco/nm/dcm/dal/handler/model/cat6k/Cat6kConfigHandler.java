/*
 * Applies configuration table entries to the interface, VLAN and static route data models held in
 * a DiceContainer. Each of create, update and delete converts the entry with
 * DALConfigEntryTable.rmo2Dal and picks a branch by table name, ignoring case. Each branch then
 * reads named attributes and builds or edits model objects in place. Three table names are
 * handled; any other name changes nothing and returns null. Early input problems and some non-Dice
 * failures come back as a ConfigErrorItem with a message, while DiceException and any exception
 * thrown outside those catch blocks propagate to the caller. All callers share one lazily created
 * instance obtained through instance().
 */
package com.cisco.nm.dcm.dal.handler.model.cat6k;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.api.DiceContainer;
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
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Netmask;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * Catalyst 6k Config Handler class.
 * 
 *
 */
public class Cat6kConfigHandler extends BaseConfigHandler
{
    /**
     * The shared handler; only instance() assigns it, on the first call, and it is never reset.
     */
    private static Cat6kConfigHandler	instance;

    /**
     * One log4j logger shared by every instance. It is package-visible rather than private.
     */
    static Logger						logger	= Logger.getLogger(Cat6kConfigHandler.class);

    /**
     * Returns the shared instance of this handler, creating it on first use
     * 
     * @return Cat6kConfigHandler
     */
    public static synchronized Cat6kConfigHandler instance()
    {
        // Because the method is synchronized, two threads making the first call cannot both pass
        // this null check and build two handlers.
        if (instance == null)
        {
            instance = new Cat6kConfigHandler();
        }
        return instance;
    }

    /**
     * Adds the data managed object to the data model
     */
    @Override
    protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
            throws Exception
    {
        logger.info("In create of Cat6kConfig");
        // This item is returned only on the early failures and on caught non-Dice errors in the
        // interface branch; a normal run reaches the final return null.
        ConfigErrorItem item = new ConfigErrorItem();
        if (cmd == null)
        {
            item.setErrorMessage("Cmd is null");
            return item;
        }

        // The entry is converted before any check. Both the table name and the object id must be
        // non-null, although the object id is not read anywhere else in this method.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if (dal.getTableName() == null || dal.getObjectId() == null)
        {
            item = new ConfigErrorItem();
            item.setErrorMessage("table name or table value is null");
            return item;
        }

        logger.info("In create dal.getTableName():" + dal.getTableName());

        // Table names match regardless of case. Each branch looks up its own data model from the
        // container and changes it in place.
        if (dal.getTableName().equalsIgnoreCase("Cat6kinterface"))
        {

            // Fetches the interface model whose _intfTbl and addSVI calls below receive the new
            // interface. The double cast through Object converts the returned value to the model
            // type.
            InterfaceModel interfacemodel = (InterfaceModel) (Object) diceContainer
                    .getDataModel(InterfaceModel.class);

            // Diagnostic dump of the model before the change; the SVI path prints it again after
            // adding.
            interfacemodel.print();
            try
            {
                // If the Interfacename attribute is absent, the name stays empty and the new
                // interface is stored under the key "".
                String interfacename = "";
                // Without a Mode attribute the interface branch creates nothing and the method
                // still returns null.
                if (dal.containAttribute("Mode"))
                {
                    logger.info("The Mode attribute value is:" + dal.getAttributeValue("Mode"));
                    // Mode picks the object shape: "trunk" builds an L2Trunk and "access" builds
                    // an L2Access. Any other value, including "routed" or an empty string, takes
                    // the L3 path, which ends as either a subinterface or an SVI.
                    if (dal.getAttributeValue("Mode").equalsIgnoreCase("trunk"))
                    {
                        if (dal.containAttribute("Interfacename"))
                        {
                            interfacename = dal.getAttributeValue("Interfacename");
                        }
                        /*
                         * Creating a new L2Trunk interface
                         */
                        L2Trunk l2trunk = new L2Trunk(interfacename);
                        // The port mode is set before the attributes, so every trunk built here
                        // carries PortMode.trunk whatever else is supplied.
                        l2trunk.setPortMode(PortMode.trunk);

                        if (dal.containAttribute("Ifdescription"))
                        {
                            l2trunk._description = dal.getAttributeValue("Ifdescription");
                        }

                        if (dal.containAttribute("Macaddress"))
                        {
                            l2trunk._macAddr = dal.getAttributeValue("Macaddress");
                        }

                        if (dal.containAttribute("Trunkdesiredencapsulation"))
                        {
                            // dot1q is assigned first as a default. A value not in the three
                            // checked spellings, such as "auto", therefore still leaves the
                            // encapsulation at dot1q.
                            l2trunk._encapAdminMode = TrunkEncapType.dot1q;
                            if (dal.getAttributeValue("Trunkdesiredencapsulation")
                                    .equalsIgnoreCase("dot1q"))
                            {

                                l2trunk._encapAdminMode = TrunkEncapType.dot1q;

                            }
                            else if (dal.getAttributeValue("Trunkdesiredencapsulation")
                                    .equalsIgnoreCase("isl"))
                            {
                                l2trunk._encapAdminMode = TrunkEncapType.isl;
                            }
                            else if (dal.getAttributeValue("Trunkdesiredencapsulation")
                                    .equalsIgnoreCase("negotiate"))
                            {
                                l2trunk._encapAdminMode = TrunkEncapType.negotiate;
                            }
                        }

                        if (dal.containAttribute("Trunknativevlan"))
                        {
                            // parseInt throws NumberFormatException on empty or non-numeric text.
                            // The catch below turns that into an error item, and nothing is put
                            // into the table because the put comes last.
                            l2trunk._nativeVlan = Integer.parseInt(dal
                                    .getAttributeValue("Trunknativevlan"));
                        }

                        if (dal.containAttribute("Trunkallowedvlans"))
                        {
                            // A fresh IntSet filled from the raw attribute text replaces the whole
                            // allowed list. Nothing is merged with earlier values.
                            IntSet i1 = new IntSet();
                            i1.add(dal.getAttributeValue("Trunkallowedvlans"));
                            l2trunk._vlansEnabled = i1;
                        }

                        if (dal.containAttribute("Trunkprunevlans"))
                        {
                            IntSet i1 = new IntSet();
                            i1.add(dal.getAttributeValue("Trunkprunevlans"));
                            l2trunk._pruneVlansEnabled = i1;
                        }

                        if (dal.containAttribute("Trunkmode"))
                        {
                            // Both "static_trunk" and "static" map to static_trunk. Unlisted
                            // values, including the "Dynamic" spellings that update accepts, leave
                            // _mode as the L2Trunk constructor set it.
                            if (dal.getAttributeValue("Trunkmode").equalsIgnoreCase("static_trunk"))
                            {
                                l2trunk._mode = TrunkMode.static_trunk;
                            }
                            else if (dal.getAttributeValue("Trunkmode").equalsIgnoreCase("static"))
                            {
                                l2trunk._mode = TrunkMode.static_trunk;
                            }
                            else if (dal.getAttributeValue("Trunkmode").equalsIgnoreCase(
                                    "dynamic_auto"))
                            {
                                l2trunk._mode = TrunkMode.dynamic_auto;
                            }
                            else if (dal.getAttributeValue("Trunkmode").equalsIgnoreCase(
                                    "dynamic_desirable"))
                            {
                                l2trunk._mode = TrunkMode.dynamic_desirable;
                            }
                        }

                        logger.info("the l2trunk mode values set in config handler is:"
                                + l2trunk._mode);

                        logger.info("the l2trunk values set are:" + l2trunk);
                        // The trunk enters the table only after every attribute has parsed. A
                        // failure above therefore leaves the interface model without this entry.
                        interfacemodel._intfTbl.put(interfacename, l2trunk);
                    }
                    else if (dal.getAttributeValue("Mode").equalsIgnoreCase("access"))
                    {
                        if (dal.containAttribute("Interfacename"))
                        {
                            interfacename = dal.getAttributeValue("Interfacename");
                        }

                        L2Access l2access = new L2Access(interfacename);
                        l2access.setPortMode(PortMode.access);
                        logger.info("created a l2access instance");

                        // Unlike the trunk path, the access VLAN goes through setAccessVlan rather
                        // than a direct field write. A non-numeric value fails here and is
                        // reported by the catch below.
                        if (dal.containAttribute("Accessvlan"))
                        {
                            l2access.setAccessVlan(Integer.parseInt(dal.getAttributeValue("Accessvlan")));
                        }

                        if (dal.containAttribute("Macaddress"))
                        {
                            l2access._macAddr = dal.getAttributeValue("Macaddress");
                        }

                        // The access port is keyed by the same possibly empty interfacename. No
                        // description is read on this path.
                        interfacemodel._intfTbl.put(interfacename, l2access);

                    }
                    else
                    {
                        logger.info("Means mode is neither access not trunk so it must be svi or subinterface");
                        if (dal.containAttribute("Interfacename"))
                        {
                            interfacename = dal.getAttributeValue("Interfacename");
                        }

                        logger.info("Interface name for this svi is:" + interfacename);

                        // Every interface on this path starts as a plain L3Interface and is later
                        // wrapped as either a SubInterface or an SVI.
                        L3Interface l3 = new L3Interface(interfacename);
                        logger.info("Just created a L3 interface with Interface name :"
                                + interfacename);
                        if (dal.containAttribute("Ifdescription"))
                        {
                            l3._description = dal.getAttributeValue("Ifdescription");
                        }

                        if (dal.containAttribute("Macaddress"))
                        {
                            l3._macAddr = dal.getAttributeValue("Macaddress");
                        }
                        
                        if (dal.containAttribute("Slotnumber"))
                        {
                            String s = dal.getAttributeValue("Slotnumber");
                            // An empty slot string is skipped. A positive slot such as "3" sets
                            // PortMode.routed on l3, while "0" or a negative number leaves the
                            // port mode unset. Non-numeric text throws and is reported by the
                            // outer catch.
                            if (s != null && s.length() > 0)
                            {
                            	int i = Integer.parseInt(s);
                            	if (i > 0)
                                    l3.setPortMode(PortMode.routed);                            	
                            }
                        }
                        
                        if (dal.containAttribute("Ifipaddress"))
                        {
                            // An address is stored only when the IP text is non-empty and an
                            // Ifnetmask attribute exists. validateSetPrimIpAddrAndMask runs on the
                            // pair before the IfIPAddress is built from the same two strings.
                            if(dal.getAttributeValue("Ifipaddress").length() > 0 && dal.containAttribute("Ifnetmask"))
                            {
                                String netmask = dal.getAttributeValue("Ifnetmask");
                                String addr = dal.getAttributeValue("Ifipaddress");
                                l3.validateSetPrimIpAddrAndMask(addr, netmask);                            	
                                l3._ifIp = new IfIPAddress(new AddressMask(new IPAddress(addr), new Netmask(netmask)));
                            }
                        }

                        if (dal.containAttribute("Adminstatus"))
                        {
                            // Only "up", in any case, gives AdminStatus.up. Every other value,
                            // including an empty string, gives down.
                            if (dal.getAttributeValue("Adminstatus").equalsIgnoreCase("up"))
                            {
                                l3._adminStatus = AdminStatus.up;
                            }
                            else
                            {
                                l3._adminStatus = AdminStatus.down;
                            }

                        }

                        // lastIndexOf must be greater than 0, so a name with no dot, or with a dot
                        // only at index 0, takes the SVI path. For example "Gi1/1.100" becomes a
                        // subinterface and "Vlan20" becomes an SVI.
                        if (interfacename.lastIndexOf('.') > 0)
                        {
                            // interface is a subinterface because it contains a dot (.)
                            SubInterface si = new SubInterface(l3);
                            // Subinterfaces are put straight into the table, while SVIs go through
                            // addSVI below.
                            interfacemodel._intfTbl.put(interfacename, si);
                        }
                        else
                        {
                            // interface is an SVI
                            logger.info("Creating a new SVI 'cos that is what this is");
                            SVI svi = new SVI(l3);
                            // The zero start value is never used on failure, because the parse
                            // error is rethrown before the SVI is built further.
                            int vlannum = 0;
                            try
                            {
                            	// Assumes a four-character prefix before the VLAN number. For
                            	// example, "Vlan20".substring(4) gives "20". Parse errors are
                            	// logged and rethrown, so no SVI is created.
                            	vlannum = Integer.parseInt(interfacename.substring(4));
                            }catch(Exception ex)
                            {
                            	logger.error("Caught exception doing parseInt" + ex);
                            	// The rethrown NumberFormatException, or
                            	// StringIndexOutOfBoundsException for a name shorter than four
                            	// characters, is not a DiceException. The outer catch therefore
                            	// reports it as an error item.
                            	throw ex;
                            }
                            logger.info("Vlannum is:" + vlannum);
                            // The interface name has VLAN type and the parsed number; the other
                            // constructor arguments are fixed values passed as they stand.
                            IfName ifname = new IfName(InterfaceType.VLAN, -1, 0, vlannum, 0L, 0);
                            svi._ifName = ifname;
                            // The SVI is registered through the model's addSVI rather than a
                            // direct table put.
                            interfacemodel.addSVI(svi);
                            logger.info("Added the SVI to the interfacemodel name of SVI is:"
                                    + interfacename);
                            logger.info("Added the SVI to the interfacemodel name of SVI.name is:"
                                    + svi._name);
                            interfacemodel.print();
                        }

                    }
                }

            }
            catch (Exception e)
            {
            	logger.error("Error assigning value to dice object" + e);
            	// DiceException is rethrown unchanged. Any other failure, for example
            	// Trunknativevlan "abc", becomes an item whose message is "Could not create dice
            	// interface object" followed by the exception text, and the method returns it.
            	if (e instanceof DiceException)
            	    throw e;
                item.setErrorMessage("Could not create dice interface object" + e);
                return item;
            }

        }
        else if (dal.getTableName().equalsIgnoreCase("Cat6kvlan"))
        {
            // A VLAN entry with no VlanId attribute changes nothing and returns null.
            VlanModel vlanModel = (VlanModel) (Object) diceContainer.getDataModel(VlanModel.class);

            if (dal.containAttribute("VlanId"))
            {
                // Unlike the interface branch, a parse failure here is not caught and propagates
                // to the caller.
                int vlanid = Integer.parseInt(dal.getAttributeValue("VlanId"));
                vlanModel.createVlan(vlanid);
                if (dal.containAttribute("VtpDomain"))
                {
                    // An empty domain string is skipped, so the model keeps its current VTP
                    // domain.
                    if (dal.getAttributeValue("VtpDomain").length() > 0)
                        vlanModel.setVTPDomain(dal.getAttributeValue("VtpDomain"));
                }

            }
        }
        else if (dal.getTableName().equalsIgnoreCase("Cat6kstaticRoute"))
        {
            // The route is built from NextIpHop, DestinationAddress and Netmask, passed in that
            // argument order to configureStaticRoute.
            StaticRouteModel srm = (StaticRouteModel) (Object) diceContainer
                    .getDataModel(StaticRouteModel.class);
            StaticRoute sr = new StaticRoute();
            sr.configureStaticRoute(dal.getAttributeValue("NextIpHop"), dal
                    .getAttributeValue("DestinationAddress"), dal.getAttributeValue("Netmask"));
            // An empty admin distance leaves whatever distance StaticRoute already has.
            // Non-numeric text throws and is not caught here.
            if (dal.getAttributeValue("AdminDistance").length() > 0)
               sr.setAdminDistance(Integer.parseInt(dal.getAttributeValue("AdminDistance")));
            // The configured route is added to the model's route collection.
            srm._routes.addRoute(sr);
        }
        // Reaching this point means no error item was built, whether or not any branch matched.
        return null;
    }

    /**
     * Updates the data managed object in the data model
     */
    @Override
    protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
            throws Exception
    {
        // As in create, this item is returned only for early failures and for caught errors in the
        // access branch.
        ConfigErrorItem item = new ConfigErrorItem();
        logger.info("Inside update in Cat6kconfighandler.");
        if (cmd == null)
        {
            item.setErrorMessage("Cmd is null");
            return item;
        }

        // Same conversion and the same required table name and object id checks as create.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        if (dal.getTableName() == null || dal.getObjectId() == null)
        {
            item.setErrorMessage("table name or table value is null");
            return item;
        }

        logger.info("dal.getTableName():" + dal.getTableName());

        if (dal.getTableName().equalsIgnoreCase("Cat6kinterface"))
        {
            // The interface model is edited through editIntf and editSVI once the attributes are
            // applied.
            InterfaceModel interfacemodel = (InterfaceModel) (Object) diceContainer
                    .getDataModel(InterfaceModel.class);
            logger.debug("Just got the loaded instance of the interface model");
            logger.info("In udpate.. get the interfacemodel and print out this interfacemodel");
            interfacemodel.print();
            logger.info("In update: interfacename to update is:"
                    + dal.getAttributeValue("interfacename"));

            // The Interfacename attribute names the target interface. It is trimmed for the
            // lookup, so " Vlan20 " finds the entry stored as "Vlan20".
            String intname = dal.getAttributeValue("Interfacename");
            logger.info("In update: intname to update is:" + intname);

            // If no interface matches, nothing is changed and the method returns null without an
            // error item.
            Interface i = (Interface) interfacemodel._intfTbl.get(intname.trim());

            if (i == null)
            {
                logger.info("Interface i is null");
            }
            if (i != null)
            {
                logger.info("Interface i is NOT null");
                logger.info("Interface i._name value is:" + i._name);

                // Admin status, description and speed apply to every interface kind before the
                // type-specific steps. In each case a present but empty value keeps the current
                // setting.
                if (dal.containAttribute("Adminstatus"))
                {
                    String adminstat = dal.getAttributeValue("Adminstatus");
                    if (adminstat.length() > 0)
                        i._adminStatus = AdminStatus.lookupEnum(adminstat);
                    logger.info("Assigning the Adminstatus value to this interface");
                }
                
                if (dal.containAttribute("Ifdescription"))
                {
                    String descr = dal.getAttributeValue("Ifdescription");
                    if (descr.length() > 0)
                        i._description = descr;
                    logger.info("Assigning the Description value to this interface");
                }
                
                
                // Duplex is applied only to access, trunk or routed ports. For an SVI or other
                // kind the attribute is ignored even when present.
                if (dal.containAttribute("Duplexity") && (i.isAccessPort()||i.isTrunkPort()||i.isRoutedPort()))                                                                
                {
                    String duplex = dal.getAttributeValue("Duplexity");
                    if (duplex.length() > 0)
                    {
                        // "Auto", in any case, is stored as "full". Any other non-empty value,
                        // such as "half", is stored as given.
                        if (duplex.equalsIgnoreCase("Auto"))
                            i._duplexAdmin = "full";
                        else
                            i._duplexAdmin = duplex;
                    }
                    logger.info("Assigning the Duplexity value to this interface");
                }
                
                if (dal.containAttribute("Ifspeed"))
                {
                    String speed = dal.getAttributeValue("Ifspeed");
                    if (speed.length() > 0)
                        i._speedAdmin = speed;
                     logger.info("Assigning the Speed value to this interface");
                }
                
                // These checks only log; the real dispatch follows.
                if (i.isAccessPort())
                {
                    logger.info("this is an access port");
                }
                else
                {

                    logger.info("this is not an access port");
                }
                if (i.isTrunkPort())
                {
                    logger.info("this is a trunk port");
                }
                else
                {

                    logger.info("this is not a trunk port");
                }
                // now based on the type, apply the changes to the matching dice model class and
                // call edit on it

                // For an access port
                if (i.isAccessPort())
                {
                    logger.debug("The interface we just saw is an access port");

                    // The cast relies on isAccessPort having identified an L2Access.
                    L2Access l2a = (L2Access) i;

                    Interface updatedinterface = null;
                    try
                    {
                        if (dal.containAttribute("Accessvlan"))
                        {
                            // A present but empty Accessvlan resets the port to VLAN 1, while an
                            // absent attribute leaves the current VLAN.
                            int accessvlan = 1;
                            if (dal.getAttributeValue("Accessvlan").length() > 0)
                                accessvlan = Integer.parseInt(dal.getAttributeValue("Accessvlan"));
                            l2a._accessVlan = accessvlan;
                            logger.info("Assigning the access vlan to this l2access interface");
                        }
                        if (dal.containAttribute("Mode"))
                        {
                            if (dal.getAttributeValue("Mode").length() > 0)
                            {
                                logger.info("Assigning mode value:" + dal.getAttributeValue("Mode"));
                                // Mode "access" needs no change. Any other mode text goes through
                                // PortMode.lookupEnum into setPortMode, whose return value is the
                                // object to store when the port changes shape.
                                if (dal.getAttributeValue("Mode").equalsIgnoreCase("access"))
                                {
                                    // taken care of above..no operation
                                }
                                else
                                {

                                    logger.info("Inside if Assigning mode value:"
                                            + dal.getAttributeValue("Mode"));
                                    updatedinterface = l2a.setPortMode(PortMode.lookupEnum(dal
                                            .getAttributeValue("Mode")));
                                }
                            }
                        }
                    }catch(Exception ex)
                    {
                    	logger.error("Caught exception while trying to assign access port:" + ex);
                    	// Same error rule as create. Fields already set on the fetched interface
                    	// stay on that object, but editIntf is not called when an item is
                    	// returned.
                    	if (ex instanceof DiceException)
                    	    throw ex;
                    	item.setErrorMessage("Could not update access port" + ex);
                    	return item;
                    }

                    // The replacement from setPortMode is stored when there is one; otherwise the
                    // edited access port is stored.
                    if (updatedinterface != null)
                    {
                        interfacemodel.editIntf(updatedinterface);
                    }
                    else
                        interfacemodel.editIntf(l2a);
                }
                // for a trunk port
                else if (i.isTrunkPort())
                {
                    logger.info("The interface we just saw is a trunk port");

                    // Trunk edits are made directly on the object fetched from the table, before
                    // the final editIntf.
                    L2Trunk l2t = (L2Trunk) i;
                    Interface updatedinterface = null;
                    
                    // This check uses exact, case-sensitive equals with the literal first, so a
                    // missing attribute does not throw. "Static" with "negotiate" passes the
                    // check. The thrown Exception is not caught here and stops the update before
                    // any trunk field changes.
                    if("static".equals(dal.getAttributeValue("Trunkmode")) && "negotiate".equals(dal.getAttributeValue("Trunkdesiredencapsulation")))
                    {
                        throw new Exception("When trunk mode is static on interface, encapsulation cannot be negotiate");
                    }

                    if (dal.containAttribute("Trunkmode"))
                    {

                        // Besides the spellings create accepts, update also maps "Dynamic" to
                        // dynamic_auto and "Dynamic Desirable" to dynamic_desirable. Unmatched or
                        // empty text keeps the current mode.
                        String trunkmode = dal.getAttributeValue("Trunkmode");
                        if (trunkmode.length() > 0)
                        {

                            if (trunkmode.equalsIgnoreCase("static_trunk"))
                            {

                                l2t._mode = TrunkMode.static_trunk;
                            }
                            else if (trunkmode.equalsIgnoreCase("static"))
                            {
                                l2t._mode = TrunkMode.static_trunk;
                            }
                            else if (trunkmode.equalsIgnoreCase("Dynamic"))
                            {
                                l2t._mode = TrunkMode.dynamic_auto;
                            }
                            else if (trunkmode.equalsIgnoreCase("dynamic_auto"))
                            {
                                l2t._mode = TrunkMode.dynamic_auto;
                            }
                            else if (trunkmode.equalsIgnoreCase("Dynamic Desirable"))
                            {
                                l2t._mode = TrunkMode.dynamic_desirable;
                            }
                            else if (trunkmode.equalsIgnoreCase("dynamic_desirable"))
                            {
                                l2t._mode = TrunkMode.dynamic_desirable;
                            }
                        }

                        logger.info("the l2trunk mode values set in config handler is:" + l2t._mode);
                    }

                    // Unlike create, there is no dot1q default here. Empty or unrecognized text
                    // keeps the current encapsulation.
                    if (dal.containAttribute("Trunkdesiredencapsulation"))
                    {
                        String trunkencap = dal.getAttributeValue("Trunkdesiredencapsulation");
                        if (trunkencap.length() > 0)
                        {

                            if (trunkencap.equalsIgnoreCase("isl"))
                            {

                                l2t._encapAdminMode = TrunkEncapType.isl;
                            }
                            else if (trunkencap.equalsIgnoreCase("Dot1Q"))
                            {
                                l2t._encapAdminMode = TrunkEncapType.dot1q;
                            }
                            else if (trunkencap.equalsIgnoreCase("Negotiate"))
                            {
                                l2t._encapAdminMode = TrunkEncapType.negotiate;
                            }
                        }
                    }

                    if (dal.containAttribute("Trunknativevlan"))
                    {
                        // A non-Dice parse failure is only logged. For example, a Trunknativevlan
                        // of "" keeps the current native VLAN, and the update continues.
                        try
                        {
                            int nativevlan = Integer.parseInt(dal.getAttributeValue("Trunknativevlan"));
                            l2t._nativeVlan = nativevlan;
                        }catch(Exception ex)
                        {
                        	logger.error("Caught exception assigning trunknative vlan" + ex);
                        	if (ex instanceof DiceException)
                        	    throw ex;
                        }
                    }

                    if (dal.containAttribute("Trunkallowedvlans"))
                    {
                        try
                        {
                            String vlanstr = dal.getAttributeValue("Trunkallowedvlans");
                            // Empty text clears the allowed VLANs with an empty IntSet. Non-empty
                            // text replaces the whole set through setAllowedVlans.
                            if (vlanstr.length() > 0)
                            {
                                IntSet iset = new IntSet();
                                iset.add(vlanstr);
                                l2t.setAllowedVlans(iset);
                            }
                            else
                                l2t.setAllowedVlans(new IntSet());
                        }catch(Exception ex)
                        {
                        	logger.error("Caught exception assigning trunkallowed vlans" + ex);
                        	if (ex instanceof DiceException)
                        	    throw ex;
                        }
                    }

                    if (dal.containAttribute("Trunkprunevlans"))
                    {
                        try
                        {
                            String vlanstr = dal.getAttributeValue("Trunkprunevlans");
                            if (vlanstr.length() > 0)
                            {
                                IntSet iset = new IntSet();
                                iset.add(vlanstr);
                                // The new prune set is checked by the static
                                // validateSetprunedVlans before setPrunedVlans stores it. As
                                // above, only DiceException escapes this block.
                                L2Trunk.validateSetprunedVlans(iset);
                                l2t.setPrunedVlans(iset);
                            }
                            else
                                l2t.setPrunedVlans(new IntSet());
                        }catch(Exception ex)
                        {
                        	logger.error("Caught exception assigning trunk prune vlans" + ex);
                        	if (ex instanceof DiceException)
                        	    throw ex;
                        }
                    }

                    // The mode change comes after all trunk edits, so those edits are already on
                    // l2t when setPortMode builds any replacement.
                    if (dal.containAttribute("Mode"))
                    {
                        if (dal.getAttributeValue("Mode").length() > 0)
                        {
                            logger.info("Assigning mode value:" + dal.getAttributeValue("Mode"));
                            if (dal.getAttributeValue("Mode").equalsIgnoreCase("trunk"))
                            {
                                // taken care of above.. no op
                            }
                            else
                            {

                                updatedinterface = l2t.setPortMode(PortMode.lookupEnum(dal
                                        .getAttributeValue("Mode")));
                            }
                        }
                    }

                    // The same replacement-or-original rule as the access branch.
                    if (updatedinterface != null)
                    {
                        interfacemodel.editIntf(updatedinterface);
                    }
                    else
                        interfacemodel.editIntf(l2t);
                }

                // for an svi object
                else if (i.isSVI())
                {
                    logger.debug("The interface we just saw is an svi");
                    // A new SVI is built around a new L3Interface made from i. The address change
                    // goes into this object and reaches the model through editSVI, not through i.
                    SVI svi = new SVI(new L3Interface(i));
                    logger.info("the interface we just saw with name:" + i._name + " is an SVIe");

                    if (dal.containAttribute("Ifipaddress"))
                    {
                        String ipadd = dal.getAttributeValue("Ifipaddress");
                        String netmask = dal.getAttributeValue("Ifnetmask");

                        // The address is set only when the IP is non-empty and the netmask is
                        // non-null and non-empty. Otherwise an empty IfIPAddress replaces it, so
                        // sending a blank Ifipaddress clears the SVI address.
                        if (ipadd.length() > 0 && netmask != null && netmask.length() > 0)
                            svi._ifIp = new IfIPAddress(new AddressMask(new IPAddress(ipadd),
                                    new Netmask(netmask)));
                        else
                        {
                            svi._ifIp = new IfIPAddress();
                        }
                    }


                    // Every SVI update ends in editSVI, even when no address attribute was sent.
                    interfacemodel.editSVI(svi);
                }
                else if (i.isRoutedPort() || i.isL3Interface())
                {
                    logger.info("The interface we just saw is a Routed port/L3 Interface");
                    if (i.isRoutedPort())		
                        logger.info("Interface is a Routed Port");
                    else
                        logger.info("Interface is a L3 Interface");
                    Interface updatedinterface = null;
                    // Routed ports and L3 interfaces are both handled through a RoutedPort cast.
                    RoutedPort l3i = (RoutedPort) i;
                    // The address is touched only when both attributes are non-null. If both are
                    // non-empty, the pair is validated and then stored. If either is empty, the
                    // address is cleared to an empty IfIPAddress.
                    if (dal.getAttributeValue("Ifipaddress") != null
                            && dal.getAttributeValue("Ifnetmask") != null)
                    {
                        if (dal.getAttributeValue("Ifipaddress").length() > 0
                                && dal.getAttributeValue("Ifnetmask").length() > 0)
                        {
                            String ipadd = dal.getAttributeValue("Ifipaddress");
                            String netmask = dal.getAttributeValue("Ifnetmask");
                            logger.info("The ipaddress is:" + ipadd + " and netmask is:" + netmask);
                            l3i.validateSetPrimIpAddrAndMask(ipadd, netmask);
                            if (ipadd.length() > 0 && netmask.length() > 0)
                                l3i._ifIp = new IfIPAddress(new AddressMask(new IPAddress(ipadd),
                                        new Netmask(netmask)));
                        }
                        else
                        {
                            l3i._ifIp = new IfIPAddress();
                        }
                    }


                    if (dal.containAttribute("Mode"))
                    {
                        if (dal.getAttributeValue("Mode").length() > 0)
                        {
                            logger.info("The mode value is:" + dal.getAttributeValue("Mode"));
                            // Mode "Routed", in any case, keeps the current shape. Another mode
                            // asks setPortMode for a replacement object, which is then filled from
                            // the same entry according to its new kind.
                            if (dal.getAttributeValue("Mode").equalsIgnoreCase("Routed"))
                            {
                                // nothing to do here... taken care of above
                            }
                            else
                            {
                                updatedinterface = l3i.setPortMode(PortMode.lookupEnum(dal
                                        .getAttributeValue("Mode")));
                                if (updatedinterface != null)
                                {
                                    if (updatedinterface.isAccessPort())
                                    {
                                        logger.info("We were trying to change from routed to access");
                                        logger
                                                .info("So set the access port attributes to whatever we saw before");
                                        if (dal.containAttribute("Accessvlan"))
                                        {
                                            // As in the access update, a present but empty
                                            // Accessvlan gives VLAN 1.
                                            int accessvlan = 1;
                                            if (dal.getAttributeValue("Accessvlan").length() > 0)
                                                accessvlan = Integer
                                                        .parseInt(dal.getAttributeValue("Accessvlan"));
                                            ((L2Access) updatedinterface)._accessVlan = accessvlan;
                                        }
                                    }

                                    if (updatedinterface.isTrunkPort())
                                    {
                                        logger.info("We were trying to change from routed to trunk");
                                        logger
                                                .info("So set the trunk port attributes to whatever we saw before");
                                        // Encapsulation defaults to dot1q here as in create. Empty
                                        // or unrecognized text keeps that default.
                                        if (dal.containAttribute("Trunkdesiredencapsulation"))
                                        {
                                            ((L2Trunk) updatedinterface)._encapAdminMode = TrunkEncapType.dot1q;
                                            if (dal
                                                    .getAttributeValue("Trunkdesiredencapsulation")
                                                    .length() > 0)
                                            {
                                                if (dal
                                                        .getAttributeValue(
                                                                "Trunkdesiredencapsulation")
                                                        .equalsIgnoreCase("dot1q"))
                                                {

                                                    ((L2Trunk) updatedinterface)._encapAdminMode = TrunkEncapType.dot1q;

                                                }
                                                else if (dal.getAttributeValue(
                                                        "Trunkdesiredencapsulation")
                                                        .equalsIgnoreCase("isl"))
                                                {
                                                    ((L2Trunk) updatedinterface)._encapAdminMode = TrunkEncapType.isl;
                                                }
                                                else if (dal.getAttributeValue(
                                                        "Trunkdesiredencapsulation")
                                                        .equalsIgnoreCase("negotiate"))
                                                {
                                                    ((L2Trunk) updatedinterface)._encapAdminMode = TrunkEncapType.negotiate;
                                                }
                                            }
                                        }

                                        // Here an empty native VLAN is skipped, whereas a
                                        // non-numeric value throws and is not caught in this
                                        // branch.
                                        if (dal.containAttribute("Trunknativevlan"))
                                            if (dal.getAttributeValue("Trunknativevlan").length() > 0)
                                                ((L2Trunk) updatedinterface)._nativeVlan = Integer
                                                        .parseInt(dal
                                                                .getAttributeValue("Trunknativevlan"));

                                        // A non-empty value replaces the whole allowed set with a
                                        // fresh IntSet. Empty text leaves the replacement's
                                        // existing set.
                                        if (dal.containAttribute("Trunkallowedvlans"))
                                            if (dal.getAttributeValue("Trunkallowedvlans").length() > 0)
                                            {
                                                IntSet intset = new IntSet();
                                                intset.add(dal.getAttributeValue("Trunkallowedvlans"));
                                                ((L2Trunk) updatedinterface)._vlansEnabled = intset;
                                            }

                                        // The prune list is filled without the
                                        // validateSetprunedVlans call that the trunk branch makes.
                                        if (dal.containAttribute("Trunkprunevlans"))
                                            if (dal.getAttributeValue("Trunkprunevlans").length() > 0)
                                            {
                                                IntSet intset = new IntSet();
                                                intset.add(dal.getAttributeValue("Trunkprunevlans"));
                                                ((L2Trunk) updatedinterface)._pruneVlansEnabled = intset;
                                            }

                                        // The mapping here matches create, without update's
                                        // "Dynamic" spellings.
                                        if (dal.containAttribute("Trunkmode"))
                                            if (dal.getAttributeValue("Trunkmode").length() > 0)
                                            {
                                                if (dal.getAttributeValue("Trunkmode")
                                                        .equalsIgnoreCase("static_trunk"))
                                                {

                                                    ((L2Trunk) updatedinterface)._mode = TrunkMode.static_trunk;
                                                }
                                                else if (dal.getAttributeValue("Trunkmode")
                                                        .equalsIgnoreCase("static"))
                                                {
                                                    ((L2Trunk) updatedinterface)._mode = TrunkMode.static_trunk;
                                                }
                                                else if (dal.getAttributeValue("Trunkmode")
                                                        .equalsIgnoreCase("dynamic_auto"))
                                                {
                                                    ((L2Trunk) updatedinterface)._mode = TrunkMode.dynamic_auto;
                                                }
                                                else if (dal.getAttributeValue("Trunkmode")
                                                        .equalsIgnoreCase("dynamic_desirable"))

                                                {
                                                    ((L2Trunk) updatedinterface)._mode = TrunkMode.dynamic_desirable;
                                                }
                                            }
                                    }

                                }
                            }
                        }
                    }

                    // The replacement is stored when the mode changed; otherwise the edited routed
                    // port is stored.
                    if (updatedinterface != null)
                    {
                        logger.info("the updatedinterface is not null");
                        interfacemodel.editIntf(updatedinterface);
                    }
                    else
                        interfacemodel.editIntf(l3i);

                }
                else
                {
                    // Interfaces that pass none of the four kind checks get only the common
                    // attribute changes before being stored.
                    interfacemodel.editIntf(i);
                }

            }

        }
        else if (dal.getTableName().equalsIgnoreCase("Cat6kvlan"))
        {
            // VLAN updates require VlanId; without it nothing happens.
            VlanModel vlanModel = (VlanModel) (Object) diceContainer.getDataModel(VlanModel.class);

            if (dal.containAttribute("VlanId"))
            {
                int vlanid = Integer.parseInt(dal.getAttributeValue("VlanId"));
                // Only editable VLANs may change, and only their VTP domain. For VlanId 5 that is
                // not editable, the thrown message is "Vlan5 is not an editable vlan", and it
                // propagates to the caller.
                if (vlanModel.isVlanEditable(vlanid))
                {
                    logger
                            .info("this is an editable vlan.. so let's edit the vtp domain if changed");

                    if (dal.containAttribute("VtpDomain"))
                    {
                        if (dal.getAttributeValue("VtpDomain").length() > 0)
                            vlanModel.validateSetVTPDomain(dal.getAttributeValue("VtpDomain"));
                    }

                }
                else
                {
                    throw new Exception("Vlan" + vlanid + " is not an editable vlan");
                }

            }
        }
        else if (dal.getTableName().equalsIgnoreCase("Cat6kstaticRoute"))
        {
            // The steps match create: a route built from the entry's fields and optional distance
            // is passed to addRoute.
            StaticRouteModel srm = (StaticRouteModel) (Object) diceContainer
                    .getDataModel(StaticRouteModel.class);
            StaticRoute sr = new StaticRoute();
            sr.configureStaticRoute(dal.getAttributeValue("NextIpHop"), dal
                    .getAttributeValue("DestinationAddress"), dal.getAttributeValue("Netmask"));
            if (dal.getAttributeValue("AdminDistance").length() > 0)
               sr.setAdminDistance(Integer.parseInt(dal.getAttributeValue("AdminDistance")));
            srm._routes.addRoute(sr);
        }
        // As in create, reaching this point returns null with no error item.
        return null;
    }

    /**
     * Removes the data managed object from the data model
     */
    @Override
    protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context)
            throws Exception
    {
        new ConfigErrorItem();
        // Conversion and dispatch by table name are as in create, but the cmd and table name
        // checks made there are not repeated here.
        DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);
        logger.info("Inside delete in Cat6kConfigHandler.");

        if (dal.getTableName().equalsIgnoreCase("Cat6kinterface"))
        {
            InterfaceModel interfacemodel = (InterfaceModel) (Object) diceContainer
                    .getDataModel(InterfaceModel.class);


            // The target is found by the trimmed Interfacename, the same lookup rule that update
            // uses.
            String intname = dal.getAttributeValue("Interfacename");
            logger.info("In delete: intname to delete is:" + intname);

            Interface i = (Interface) interfacemodel._intfTbl.get(intname.trim());

            // A name with no matching interface deletes nothing, and the method returns null.
            if (i == null)
            {
                logger.info("Interface i is null");
            }
            if (i != null)
            {	
                logger.info("Interface i is NOT null");

                // SVIs are removed through the model, and validateDeleteSVI runs before deleteSVI
                // so the check happens while the SVI is still present. Every other kind is simply
                // removed from the table.
                if (i.isSVI())
                {
                    logger.info("Interface i is an SVI..so call validatedeletesvi");
                    SVI svi = new SVI(new L3Interface(i));
                    interfacemodel.validateDeleteSVI(svi);
                    interfacemodel.deleteSVI(svi);
                }
                else
                {
                    // Removes by the trimmed name, as used for the lookup above.
                    interfacemodel._intfTbl.remove(intname.trim());
                }

            }

        }
        else if (dal.getTableName().equalsIgnoreCase("Cat6kvlan"))
        {
            VlanModel vlanModel = (VlanModel) (Object) diceContainer.getDataModel(VlanModel.class);

            // VlanId is parsed with no presence or empty check; a parse failure propagates to the
            // caller.
            int vlanid = Integer.parseInt(dal.getAttributeValue("VlanId"));
            vlanModel.removeVlan(vlanid);

        }
        else if (dal.getTableName().equalsIgnoreCase("Cat6kstaticRoute"))
        {
            StaticRouteModel srm = (StaticRouteModel) (Object) diceContainer
                    .getDataModel(StaticRouteModel.class);
            // A route is rebuilt from the same three fields and optional distance as in create and
            // passed to removeRoute to pick the route to remove.
            StaticRoute sr = new StaticRoute();
            sr.configureStaticRoute(dal.getAttributeValue("NextIpHop"), dal
                    .getAttributeValue("DestinationAddress"), dal.getAttributeValue("Netmask"));
            if (dal.getAttributeValue("AdminDistance").length() > 0)
               sr.setAdminDistance(Integer.parseInt(dal.getAttributeValue("AdminDistance")));
            srm._routes.removeRoute(sr);
        }

        // Delete always returns null when it finishes; failures surface only as thrown exceptions.
        return null;
    }

}
