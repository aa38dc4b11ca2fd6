package com.cisco.nm.pni.deviceLayer;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.api.DeviceManager;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.api.DiceFactory;
import com.cisco.nm.dice.api.SimpleDiceEnvImpl;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Other;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.RoutedPort;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SubInterface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SubIntfEncapType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TrunkMode;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteCollection;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.PrivateVlanType;
import com.cisco.nm.dice.pkgs.features.vlan.dm.Vlan;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.pni.util.DALGlobal;
import com.cisco.nm.pni.util.DiceServerException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.StringVector;

import java.rmi.server.UID;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Runs discovery of one device through a DICE container and turns the discovered data models into
 * DB objects held on a DeviceDB. Discovery must run in the order used by createDiceContainer,
 * because later steps read state that earlier steps leave behind.
 */
public class DiceServer {

  DeviceManager _dm = null;
  SimpleRepository _rep = null;
  SimpleDiceEnvImpl _sDiceEnv = null;
  /**
   * Holds the type codes added while listing interfaces. It stays null until createSystemModel
   * creates a fresh set for each device, so listInterfaces must never run before
   * createSystemModel.
   */
  HashSet dedicated = null;

  /**
   * Creates the server and its device manager.
   * 
   * @throws Exception
   */
  public DiceServer() throws Exception {
    this.createDeviceManager();
  }


  /**
   * Creates the device manager together with its repository and environment.
   */
  public void createDeviceManager() {
    try {
      System.out.println("creating Device Manager");
      // These static flags are set before the factory builds the manager, so the manager is
      // created with them already in place. A server asks no user: a refused login is reported.
      Descr.ignoreIOSVersion = true;
      com.cisco.nm.dice.Env.createUI = false;
      _rep = new SimpleRepository();
      _sDiceEnv = new SimpleDiceEnvImpl();
      PkgDescr pkgDescrs[] = new PkgDescr[] {com.cisco.nm.dice.pkgs.base.Descr.getInstance(),
          Descr.getInstance(), com.cisco.nm.dice.pkgs.c6kmgr.PkgDescr.getInstance()};
      _dm = DiceFactory.createDeviceManager(_sDiceEnv, _rep, pkgDescrs);
      System.out.println("created Device Manager");
    } catch (Exception e) {
      // On failure _dm stays null; createDiceContainer then throws on _dm, catches it there and
      // returns null.
      System.out.println("Error while creating Device Manager " + e);
      e.printStackTrace();
    }
  }

  /**
   * Stores the device credentials in the repository being used by device manager.
   * 
   * @param name
   * @param userName
   * @param password
   * @param enPassword
   * @return DeviceDB - device obtained during discovery
   * @throws DiceServerException
   */
  public DeviceDB addDevice(String name, String userName, String password, String enPassword)
      throws DiceServerException {

    // Generic Device Access attributes
    try {
      DAA primaryUname = new DAA(name, DAAType.PRIMARY_USERNAME, userName);
      DAA primaryPwd = new DAA(name, DAAType.PRIMARY_PASSWORD, password);
      DAA enable = new DAA(name, DAAType.ENABLE_PASSWORD, enPassword);

      // The credentials are stored under the device name before discovery, because the device
      // manager reads them from this same repository when the container connects.
      _rep.setAttr(name, primaryUname);
      _rep.setAttr(name, primaryPwd);
      _rep.setAttr(name, enable);

      // create the container in which will discover
      // all the device information
      DeviceDB db = createDiceContainer(name, userName, password, enPassword);
      System.out.println("returning from addDevice ");
      return db;
    } catch (Exception e) {
      // Every failure, including one inside discovery, ends here and the caller gets null instead
      // of an exception.
      System.out.println("Exception while adding device " + e);
    }
    return null;
  }

  /**
   * Rediscovers the device. Calls add device
   * 
   * @param name name
   * @param userName userName
   * @param password password
   * @param enPassword enPassword
   */
  public void rediscoverDevice(String name, String userName, String password, String enPassword)
      throws DiceServerException {
    System.out.println(
        "discover device " + name + " user " + userName + " password **** en ****");
    // This repeats the full add, so the credentials are written again and the result is thrown
    // away.
    addDevice(name, userName, password, enPassword);
  }



  /**
   * Creates the StaticRouteDB objects for the static routes
   * 
   * @param model StaticRouteModel
   * @param hostname String
   * @return Set - set of static routes
   */
  private Set listStaticRoutes(StaticRouteModel model, String hostname, DeviceDB db) {
    System.out.println("static routes:");
    HashSet staticRouteDbs = new HashSet();
    StaticRouteCollection routeCollection = model.getRouteCollection();
    if (routeCollection != null) {
      StaticRoute routes[] = routeCollection.getAllRoutes();
      StaticRoute staticRoute = null;
      for (int i = 0; i < routes.length; i++) {
        staticRoute = routes[i];
        System.out.println("staticRoute is   " + staticRoute);
        System.out.println("next hop interface " + staticRoute.getNextHopInterface());
        System.out.println("next hop ip " + staticRoute.getNextHopIp());
        System.out.println("mask " + staticRoute.getMask());
        // A negative mask length is clamped to 0; for example -1 is stored as 0.
        int maskLen = staticRoute.getMask().getMaskLength();
        System.out.println("masklen " + maskLen);
        if (maskLen < 0) {
          maskLen = 0;
        }
        System.out.println("prefix " + staticRoute.getPrefix());
        System.out.println("admin distance " + staticRoute.getAdminDistance());
        // The admin distance is 0 whenever the conversion throws.
        Integer distance = new Integer(0);
        try {
          if (staticRoute != null) {
            distance = new Integer(staticRoute.getAdminDistance());
          }
        } catch (Exception e) {
          System.out.println("error while converting admin distance " + e);
        }
        if (staticRoute.getNextHopIp() != null) {// routes without a next hop IP are skipped
          StaticRouteDB sDb = new StaticRouteDB(staticRoute.getPrefix().toString(),
              staticRoute.getNextHopIp().toString(), hostname, distance, maskLen, db);
          staticRouteDbs.add(sDb);
        }
      }
    }
    System.out.println("no static routes");
    // The set is always stored; a null route collection stores an empty set.
    db.setStaticRoutes(staticRouteDbs);
    System.out.println("returning");
    return staticRouteDbs;
  }

  /**
   * Stores the vlan info found in the VlanDB objects. This is used at the time of creating common
   * vlans for physical interfaces corresponding to trunk interfaces.
   * 
   * @param model VlanModel
   * @return Set - set of discovered vlans
   */
  private Set listVlans(VlanModel model, String hostname, String vtpDomain, DeviceDB db) {
    System.out.println("VLANs:");

    HashSet vlanDbs = new HashSet();
    HashSet vlanIds = new HashSet();// this is for easy local access for comparison with trunk
    // ids.
    Vlan[] vlans = model.getVlans();
    Vlan vlan;
    for (int i = 0; i < vlans.length; i++) {
      vlan = vlans[i];
      System.out.println("   " + vlan);
      System.out.println("vlan id " + vlan._number);
      System.out.println("vlan name " + vlan._name);
      System.out.println("pvlan type " + vlan._pvlanType);

      // converts internal codes used to numbers that the DAL uses.
      String pVlanType_s = "NotApplicable";
      // Any private VLAN type other than community, isolated or primary stays NotApplicable.
      Integer pVlanType_i = DALGlobal.PVlanNotApplicable;
      if (vlan._pvlanType == PrivateVlanType.community) {
        pVlanType_s = "Community";
        pVlanType_i = DALGlobal.PVlanCommunity;
      } else if (vlan._pvlanType == PrivateVlanType.isolated) {
        pVlanType_s = "Isolated";
        pVlanType_i = DALGlobal.PVlanIsolated;
      } else if (vlan._pvlanType == PrivateVlanType.primary) {
        pVlanType_s = "Primary";
        pVlanType_i = DALGlobal.PVlanPrimary;
      }

      System.out.println("media type " + vlan._mediaType);
      System.out.println("vlan details ***** " + vlan.toString());

      // Ids are stored as Integer so listInterfaces can intersect them with each trunk's allowed
      // VLAN set.
      vlanIds.add(new Integer(vlan._number));
      VlanDB vDb = new VlanDB(new Integer(vlan._number), hostname, vtpDomain, vlan._name,
          pVlanType_s, pVlanType_i, db);
      System.out.println("vdb is " + vDb.toString());
      vlanDbs.add(vDb);
    }
    db.setVlans(vlanDbs);
    db.setVInts(vlanIds);
    System.out.println("vInts is " + vlanIds.toString() + " \n" + vlanDbs.toString());
    return vlanDbs;
  }


  /**
   * Collects all objects associated with the interfaces: eg: L2, L3, sub interfaces, and stores
   * them in the device.
   * 
   * @param intfModel InterfaceModel
   */
  private void listInterfaces(InterfaceModel intfModel, String h, DeviceDB db) {
    System.out.println("Interfaces:");
    Interface intfs[] = intfModel.getSortedIntfByNameAsArray();

    HashSet mvints = new HashSet(db.getVInts());

    System.out.println("vints are " + mvints.toString());

    HashSet iDbs = new HashSet();
    HashSet l2Dbs = new HashSet();
    HashSet l3Dbs = new HashSet();
    HashSet aDbs = new HashSet();
    HashSet tDbs = new HashSet();
    HashSet tvDbs = new HashSet();
    HashSet sDbs = new HashSet();

    for (int i = 0; i < intfs.length; i++) {
      // The try is inside the loop, so a failing interface does not stop the others. Whatever was
      // added for it before the failure stays; for example iDb is already stored when a later cast
      // or number conversion throws.
      try {
        Interface intf = intfs[i];
        System.out.println("Interface name " + intf._name);
        System.out.println("\tSwitchEndpointMode " + intf.getPortMode());
        System.out.println("\tProtocolIFType " + intf.getTypeAsStr());
        System.out.println("\tSpeed " + intf.getDefaultSpeed() + " " + intf._speedAdmin + " "
            + intf._speedOper);
        System.out.println("\tisAccess " + intf.isAccessPort());
        System.out.println("\tisTrunk " + intf.isTrunkPort());
        System.out.println("\tLinkNegotiation " + intf.getLinkNegotiation() + "\n\tportMode "
            + intf.getPortMode() + "\n\t status " + intf.getStatus());
        System.out.println("\tslot number " + intf.getSlot());
        System.out.println("mac addr is " + intf._macAddr);
        System.out.println("short name " + shortName(intf._name));
        String pType = null;
        // A null port mode leaves pType null, and that null is passed on to InterfaceDB and
        // L2InterfaceDB.
        if (intf.getPortMode() != null) {
          pType = intf.getPortMode().toString();
          System.out.println("\tmode is " + pType);
        } else {
          System.out.println("\tmode is null " + pType);
        }
        Long speed = new Long(0);
        try {
          // If the conversion throws, speed stays 0.
          speed = new Long(intf._speedOper);
        } catch (Exception e) {
          System.out.println("Speed not defined - setting 0 ");
        }
        System.out.println("\tspeed is " + speed);
        System.out.println("\thardware type is " + intf._hwType);
        System.out.println("\tinterface type is " + intf._ifName._type);
        // Precedence: the value starts at 1 and isEthernetTypeIntf() may set 6. The named-type
        // chain below then overrides both, and a type matched by no branch keeps the earlier
        // value.
        Integer type = new Integer(1); // default type
        InterfaceType ft = intf._ifName._type;

        System.out.println("type " + ft.toString());
        if (intf.isEthernetTypeIntf()) {
          System.out.println("interface is of type ETHERNET");
          type = new Integer(6);
        }
        if (ft == InterfaceType.ETHERNET) {
          System.out.println("ifType is ETHERNET");
          type = new Integer(6);
        } else if (ft == InterfaceType.FAST_ETHERNET) {
          System.out.println("ifType is FAST_ETHERNET");
          type = new Integer(6);
        } else if (ft == InterfaceType.GIGABIT_ETHERNET) {
          System.out.println("ifType is GIGABIT_ETHERNET");
          type = new Integer(6);
        } else if (ft == InterfaceType.TEN_GIGABIT_ETHERNET) {
          System.out.println("ifType is TEN_GIGABIT_ETHERNET");
          type = new Integer(6);
        } else if (ft == InterfaceType.VLAN) {
          System.out.println("ifType is VLAN");
          type = new Integer(53);
        } else if (ft == InterfaceType.LOOP_BACK) {
          System.out.println("ifType is LOOP_BACK");
          type = new Integer(24);
        } else if (ft == InterfaceType.TUNNEL) {
          System.out.println("ifType is TUNNEL");
          type = new Integer(131);
        } else if (ft == InterfaceType.WEBVPN) {
          System.out.println("ifType is WEBVPN");
          type = new Integer(1);
        } else if (ft == InterfaceType.UNKNOWN) { // derive the type from the hardware type
          System.out.println("ifType is unknown");
          if ("BVI".equals(intf._hwType)) {
            type = new Integer(6);
          } else if ("Port-Channel".equals(intf._hwType)) {
            type = new Integer(53);
          } else {
            type = new Integer(1);
          }
        }
        InterfaceDB iDb =
            new InterfaceDB(intf._name, h, new Integer(intf.getSlot()), pType,
                ft.toString(), type, intf._macAddr, speed, intf.getLinkNegotiation(),
                intf.getDefaultDuplex(), shortName(intf._name), db);

        iDbs.add(iDb);
        System.out.println("stored interface info");

        // Check for Access Port
        if (intf.isAccessPort()) {
          // isAccessPort() is taken to mean the object is an L2Access. If the cast throws, the
          // loop's catch skips the rest of this interface.
          L2Access accessIntf = (L2Access) intf;
          System.out.println("Access");
          dedicated.add("5");

          System.out.println("\t access VLAN " + accessIntf.getAccessVlanAsStr());

          Integer portTypeNumberI = new Integer(2); // passing integers - since the DAL expects
          // integers
          System.out.println("* mode " + pType);
          L2InterfaceDB l2Db =
              new L2InterfaceDB(intf._name, h, new Integer(accessIntf.getAccessVlanAsStr()), null,
                  portTypeNumberI, null, portTypeNumberI, null, null, null, null, pType,
                  DALGlobal.SwitchEndPointAccess, new Boolean(false), null, db);
          L2AccessDB l2aDb = new L2AccessDB(intf._name, h, new Integer(accessIntf.getAccessVlanAsStr()), db);
          System.out.println("adding l2a" + l2aDb.toString());
          l2Dbs.add(l2Db);
          aDbs.add(l2aDb);
          System.out.println("accessInterfaces " + aDbs.toString());
        } else if (intf.isTrunkPort()) { // check L2Trunk

          L2Trunk trunkIntf = (L2Trunk) intf;
          System.out.println("Trunk");
          dedicated.add("5");

          System.out.println("\tSwitchEndpointMode " + trunkIntf._mode + " "
              + trunkIntf.getModeAsStr() + " " + trunkIntf.getTypeAsStr());
          String modeType = "Other";
          Integer modeTypeNumberI = new Integer(0);
          if (trunkIntf._mode == TrunkMode.static_trunk) {
            modeType = "Trunk";
            modeTypeNumberI = DALGlobal.SwitchEndPointTrunk;
          } else if (trunkIntf._mode == TrunkMode.dynamic_auto) {
            modeType = "Dynamic Auto";
            modeTypeNumberI = DALGlobal.SwitchEndPointDynamicAuto;
          } else if (trunkIntf._mode == TrunkMode.dynamic_desirable) {
            modeType = "Dynamic Desirable";
            modeTypeNumberI = DALGlobal.SwitchEndPointDynamicDesirable;
          }
          System.out.println("modetype is  " + modeType);
          System.out.println("\tDesiredVLANTrunkEncapsulation " + trunkIntf.getEncapAdminMode());
          String mode_s = trunkIntf.getEncapAdminMode();
          Integer mode_i = new Integer(2); // by default set it to ISL
          Boolean isDot1Q = new Boolean(false);
          // The match ignores case. Any other string, or an empty one, keeps the default 2 and the
          // raw admin mode text. A null admin mode throws and skips the rest of the interface.
          if ((mode_s.toLowerCase()).equals("isl")) {
            mode_s = "ISL";
            mode_i = new Integer(2);
          }
          if ((mode_s.toLowerCase()).equals("negotiate")) {
            mode_s = "Negotiate";
            mode_i = new Integer(2);
          }
          if ((mode_s.toLowerCase()).equals("dot1q")) {
            mode_s = "Dot1Q";
            mode_i = new Integer(3);
            isDot1Q = new Boolean(true);
          }


          System.out.println("\tVLANTrunkOperationalEncapsulation "
              + trunkIntf.getEncapOperModeAsStr());
          mode_s = trunkIntf.getEncapOperModeAsStr();
          Integer mode_i_2 = new Integer(2); // by default set it to ISL
          if ((mode_s.toLowerCase()).equals("isl")) {
            mode_s = "ISL";
            mode_i_2 = new Integer(2);
          }
          if ((mode_s.toLowerCase()).equals("negotiate")) {
            mode_s = "Negotiate";
            mode_i_2 = new Integer(2);
          }
          if ((mode_s.toLowerCase()).equals("dot1q")) {
            mode_s = "Dot1Q";
            mode_i_2 = new Integer(3);
          }
          System.out.println("\tNativeVLAN " + trunkIntf.getNativeVlan());
          System.out.println("\tDefaultVLAN " + trunkIntf.getDefaultiNativeVlan());
          System.out.println("\tAllowedVLANS " + trunkIntf.getAllowedVlansAsStr());
          System.out.println("\tPruneElegibleVLANList" + trunkIntf.getPrunedVlans());

          String ifName = intf._name;
          String adminMode = trunkIntf.getEncapAdminMode();
          String encapMode = trunkIntf.getEncapOperModeAsStr();
          String nVLan = trunkIntf.getNativeVlan();
          String dVLan = new String();

          L2TrunkDB l2tDb = new L2TrunkDB(ifName, h, adminMode, mode_i, encapMode, mode_i_2, nVLan,
              String.valueOf(L2Trunk.getDefaultiNativeVlan()), trunkIntf.getAllowedVlansAsStr(),
              trunkIntf.getPrunedVlans(), modeType, modeTypeNumberI, isDot1Q, db);

          System.out.println("l2s trunks " + l2tDb.toString());
          tDbs.add(l2tDb);

          // collect the allowed VLAN ids and check which ones exist on the device

          Iterator allowedVlans = trunkIntf.getAllowedVlans().iterator();
          System.out.println("it is " + allowedVlans.toString());
          HashSet as = new HashSet();
          while (allowedVlans.hasNext()) {
            // The elements are kept as Integer so they compare equal to the Integer ids added in
            // listVlans. Values of another type would never match in retainAll.
            as.add(((Integer) allowedVlans.next()));
          }

          // The set is copied because retainAll changes the set it is called on. Working on
          // db.getVInts() directly would shrink the stored VLAN ids for every later trunk.
          Set common = new HashSet(db.getVInts());

          // set it to the intersection of allowed trunk ids and existing vints.
          common.retainAll(as);

          Iterator commonIt = common.iterator();
          Integer myV;

          while (commonIt != null && commonIt.hasNext()) {
            myV = (Integer) commonIt.next();
            System.out.println("mode type " + modeType + " " + myV);
            ifName = intf._name;
            adminMode = trunkIntf.getEncapAdminMode();
            encapMode = trunkIntf.getEncapOperModeAsStr();
            nVLan = trunkIntf.getNativeVlan();
            dVLan = new String();

            L2InterfaceDB l2D =
                new L2InterfaceDB(ifName, h, myV, adminMode, mode_i, encapMode, mode_i_2, nVLan,
                    String.valueOf(L2Trunk.getDefaultiNativeVlan()), trunkIntf.getAllowedVlansAsStr(),
                    trunkIntf.getPrunedVlans(), modeType, modeTypeNumberI, isDot1Q, null, db);

            L2TrunkVlanDB tvLDb = new L2TrunkVlanDB(intf._name, h, myV, db);

            System.out.println("adding trunk l2 \n" + l2D.toString());
            l2Dbs.add(l2D);

            System.out.println("trunk vlan " + tvLDb.toString());
            tvDbs.add(tvLDb);
          }
          System.out.println("l2s trunks " + tDbs.toString());
          System.out.println("l2s trunk vlans " + tvDbs.toString());
        } else if (intf instanceof L2Other) {
          L2Other l2IntfOther = (L2Other) intf;
          System.out.println("Other");
          System.out.println("\tSwitchEndpointMode " + l2IntfOther.getModeType());
          // only layer 2 attributes here
        }

        // Check for L3
        if (intf.isL3Interface()) {

          L3Interface l3Intf = (L3Interface) intf;
          System.out.println("L3interface");
          dedicated.add("6");

          System.out.println("\tIPAddress " + l3Intf.getPrimIpAddrAsStr());
          System.out.println("\tAddressCategory is ipv4");
          System.out.println("\tPrefixLength " + l3Intf.getPrimMaskLength()); // for the form /xx
          System.out.println("\tAddressDistribution is always unicast for layer 3");

          IPAddress ipAddr = l3Intf.getPrimIpAddr();
          String subnetNumber = null;
          // The subnet is computed only when both address and mask are present; otherwise
          // subnetNumber stays null and is passed on like that.
          if (ipAddr != null && l3Intf.getPrimMask() != null) {
            IPAddress subnet = (ipAddr.getSubnet(l3Intf.getPrimMask()));
            if (subnet != null) {
              subnetNumber = subnet.toString();
            }
          }


            System.out.println("\tSubnetNumber " + subnetNumber); // this returns the subnet number
            System.out.println("\tSubnetMask " + l3Intf.getPrimIpMaskAsStr());

            // check for L3/Routed
          if (intf.isRoutedPort()) { // check for routed
            RoutedPort rtIntf = (RoutedPort) intf;
            System.out.println("Routed Port");
            dedicated.add("4");
            StringVector sIntfs = rtIntf.getSubInterfaces();
            System.out.println("no of subinterfaces " + rtIntf.getTotalNumberOfSubIntfs());
            // This loop only logs. It assumes the vector holds at least getTotalNumberOfSubIntfs()
            // elements.
            for (int t = 0; t < rtIntf.getTotalNumberOfSubIntfs(); t++) {
              System.out.println("subinterface " + sIntfs.elementAt(t));
            }
          }

          // check for subinterface
          if (intf instanceof SubInterface) {
            SubInterface si = (SubInterface) intf;
            System.out.println("SubInterface \n\tsub number " + si.getSubInterfaceNumber());
            System.out.println("\tparent " + si.getParentPortName());
            System.out.println("\tencap " + si.getSubIntfEncapType());
            System.out.println("\tvlan " + si.getSubIntfEncapVlan());


            Boolean flag = new Boolean(false);
            SubIntfEncapType emode = si.getSubIntfEncapType();
            Integer mi = new Integer(2);
            // Sub-interface codes: default 2, isl 4, sde 1, dot1Q 3 with the flag set. These are
            // separate from the trunk mapping above, where ISL maps to 2.
            if (emode == SubIntfEncapType.isl) {
              mi = new Integer(4);
            }
            if (emode == SubIntfEncapType.sde) {
              mi = new Integer(1);
            }
            if (emode == SubIntfEncapType.dot1Q) {
              mi = new Integer(3);
              flag = new Boolean(true);
            }
            SubInterfaceDB sDb =
                new SubInterfaceDB(intf._name, h, si.getParentPortName(), mi, new Integer(
                    si.getSubIntfEncapVlan()), flag, db);
            L2InterfaceDB l2Db =
                new L2InterfaceDB(intf._name, h, new Integer(si.getSubIntfEncapVlan()), null, mi, null, null,
                    null, null, null, null, null, null, flag, si.getParentPortName(), db);
            l2Dbs.add(l2Db);
            sDbs.add(sDb);
          }

          if (ipAddr != null) {// interfaces without an IP address are not stored
            L3InterfaceDB l3Db =
                new L3InterfaceDB(intf._name, h, l3Intf.getPrimIpAddrAsStr(), new Integer(3),
                    new Integer(l3Intf.getPrimMaskLength()), new Integer(2),
                    l3Intf.getPrimIpMaskAsStr(), subnetNumber, db);
            l3Dbs.add(l3Db);
            System.out.println("adding to table since address is null");
          } else {
            System.out.println("not adding to table since address is null");
          }
        }
      } catch (Exception e) {
        System.out.println("exception when getting interface details " + e);
      }
    }
    // All sets are stored even when empty, so the DeviceDB never keeps the sets it had before this
    // call.
    db.setInterfaces(iDbs);
    System.out.println("l2s  " + l2Dbs.toString());
    db.setL2Interfaces(l2Dbs);
    db.setAccessInterfaces(aDbs);
    db.setTrunkInterfaces(tDbs);
    db.setTrunkVlans(tvDbs);
    db.setL3Interfaces(l3Dbs);
    db.setSubInterfaces(sDbs);

    // comma-separated list of the dedicated types for this device
    String format = "";
    // dedicated is a HashSet, so each code appears once however many interfaces added it, in hash
    // order. For example, adds of "5", "5" and "6" give "5,6" or "6,5", with commas only between
    // entries.
    Iterator it = dedicated.iterator();
    int ik = 0;
    while (it.hasNext()) {
      if (ik != 0) {
        format = format + ",";
      }
      ik++;
      format = format + ((String) it.next());
    }
    System.out.println("dedicated is " + format);
    db.setDedicated(format);
  }


  /**
   * Converts an interface name to its short form. If the interface type is unknown, the type is
   * derived from the first two characters of the name.
   * 
   * @param ifName
   * @return shortname as expected by the dal.
   */
  public String shortName(String ifName) {
    IfName i = null;
    String shortName = null;
    try {
      if (ifName != null) {
        // The parsed name decides the short form. A null result or an exception makes the method
        // return null.
        i = i.fromString(ifName);
        if (i != null) {
          System.out.println("shortName is " + i.toStringInShort());
          shortName = i.toStringInShort();
          // if the type is unknown - then try to get the type name from the string passed.
          if (i != null && i.getTypeString().equalsIgnoreCase("unknown")) {
            // A name shorter than two characters makes substring throw; the outer catch then
            // returns null.
            if (ifName.substring(0, 2) != null) {
              String completeType = i.getCompletePortName(ifName.substring(0, 2));
              System.out.println("complete type is "+completeType);
              try {
             // The type is written back into the parsed name so that toStringInShort() uses it. If
             // the lookup throws, the short name from the unknown type is kept.
             i._type = i.getIntfType(i.getCompletePortName(ifName.substring(0, 2)));
              } catch (Exception e) {
                System.out.println("exception when getting type "+ e);
              }
            } else {
              System.out.println("substring is null");
            }
            System.out.println("if type was unknown - shortName is " + i.toStringInShort());
            shortName = i.toStringInShort();
          }
          System.out.println("returnin shortName " + shortName);
          return shortName;
        } else {
          System.out.println("IfName - i is null");
        }
      } else {
        System.out.println("ifName is null");
      }
    } catch (Exception e) {
      System.out.println("exception in shortName " + e);
    }
    // Reached for a null name, an unparsable name or any exception; callers store this null as is.
    return null;
  }

  /**
   * Creates the Vlan data models and returns the discovered vlans.
   */
  public Set createVlanModel(DiceContainer container, String hostname, DeviceDB db) {
    VlanModel vModel = container.getDataModel(VlanModel.class);
    System.out.println("vtp domain " + vModel.getVTPDomain());
    System.out.println("vtp mode " + vModel.getVTPMode());

    return listVlans(vModel, hostname, vModel.getVTPDomain(), db); // returns it to allow in place
    // checking.
  }

  /**
   * This creates the static route models for static routes information retrieved from the device.
   */
  public void createStaticRouteModel(DiceContainer container, String hostname, DeviceDB db) {
    try {
      StaticRouteModel sModel = container.getDataModel(StaticRouteModel.class);
      listStaticRoutes(sModel, hostname, db);// list the static routes
    } catch (Exception e) {
      System.out.println("Error while creating Device Manager " + e);
      e.printStackTrace();
    }
  }

  /**
   * This creates interface and associated classes - layer 2 layer 3 trunks etc.
   */
  public void createInterfaceModel(DiceContainer container, String hostname, DeviceDB db) {
    try {
      InterfaceModel iModel = container.getDataModel(InterfaceModel.class);
      if (iModel != null) {
        listInterfaces(iModel, hostname, db);// list the Interfaces

      } else {
        System.out.println("Interfaces null");
      }
    } catch (Exception e) {
      System.out.println("Error while creating Device Manager " + e);
      e.printStackTrace();
    }
  }

  /**
   * Creates the system information and gives a DeviceDB object. Any other information to be stored with the device can go in
   * here.<br>
   * Data so far stored is about system information & cdp information.
   */
  public DeviceDB createSystemModel(DiceContainer container) {
    DeviceDB db = null;
    try {
      // SystemModel for Cat6k
      SystemModel sModel = container.getDataModel(SystemModel.class);
      VersionModel vModel = container.getDataModel(VersionModel.class);

      System.out.println("hostName " + sModel._hostname + "\n\tdomain " + sModel._domainName
          + "\n\tdescr " + sModel._fru + "\n\tproduct number(model) " + sModel._productNumber
          + "\n\tserialnumber" + sModel._serialNumber);
      System.out.println("\tiosVer " + vModel._iosVersion + "\n\tsysImage " + vModel._systemImage);

      System.out.println("Device details - system " + sModel.toString());
      System.out.println("Device details - version " + vModel.toString());

      String h = sModel._hostname;
      // A fresh set per device, so codes from an earlier discovery never leak into this device's
      // dedicated string.
      dedicated = new HashSet();

      // What is required here is to obtain the system initial parameters and
      // create a basic device
      // as a place holder for additional information when we discover other sub-modules
      db = new DeviceDB(h, h, sModel._domainName, sModel._fru, sModel._productNumber, null, null,
          new Integer(4),
          "cat6k", vModel._iosVersion, vModel._systemImage, null, null, null, null, null, null, null,
          null, new HashSet(), new HashSet(), null, null, null, null, null, null, null, null);
      // A device without CDP neighbours has no table (null), and no neighbour is added.
      System.out.println("\n\ncdp table \n" + sModel._cdpTable + (sModel._cdpTable == null ? "" :
          " " + sModel._cdpTable.length + "  " + sModel._cdpTable[0].length));

      HashSet cs = new HashSet();
      // Columns used: 0 is the neighbour device id, 1 the local interface, 5 the neighbour port
      // id.
      for (int i = 0; sModel._cdpTable != null && i < sModel._cdpTable.length; i++) {
        System.out.print(i + " is " + sModel._cdpTable[i][0] + " : ");
        System.out.println("Device id " + sModel._cdpTable[i][0]);
        System.out.println("local interface " + sModel._cdpTable[i][1]);
        System.out.println("portId " + sModel._cdpTable[i][5]);
        String lH = h;
        String lI = sModel._cdpTable[i][1];
        String nH = sModel._cdpTable[i][0];
        String nArp = sModel._cdpTable[i][5];
        // Every neighbour row gets its own UID, so two entries with the same ports still differ.
        String uid = getNewUID();
        // Both port names go through shortName, so either can be null if it cannot be parsed.
        CdpDB cdpDB1 = new CdpDB(h, nH, shortName(lI), shortName(nArp), uid, db);
        cs.add(cdpDB1);
      }
      System.out.println("neighbours are " + cs);
      db.setNeighbours(cs);
    } catch (Exception e) {
      System.out.println("Error in system model " + e);
      e.printStackTrace();
      // Returning null makes createDiceContainer skip the VLAN, interface and route models.
      return null;
    }
    return db;
  }

  /**
   * Gets the system UID and forms a new String that can be added to the DAL to uniquely identify the CDP instance.
   * 
   * @return String - uid for the CDP instance.
   */
  public String getNewUID() {
    UID r = new UID();
    System.out.println("User Id: " + r);
    String x = r.toString();
    System.out.println("new userId " + x.replace(':', '#'));
    // The colon separators of UID.toString() become '#'; every other character is kept as is.
    return (x.replace(':', '#'));
  }

  /**
   * Creates the dice container for the device - which will drive the discovery and creation of the appropriate data objects
   * which can be used by sub modules to create appropriate data access layer classes.
   * 
   * @param name
   * @param userName
   * @param password
   * @param enPassword
   * @return DeviceDB - discovered data about the device - from which the data to create the instance of the dal is forwarded.
   */
  public DeviceDB createDiceContainer(String name, String userName, String password,
      String enPassword) {

    DeviceDB dDB = null;
    DiceContainer container = null;
    try {

      System.out.println("Connecting to device " + name);
      System.out.println(userName + " **** ****");

      // Create a dice-container for Cat6k
      container = _dm.createHeadlessDiceContainer();
      container.discover(new DeviceContext(name));
      Device dev = container.getDeviceContext()._dev;
      System.out.println("Dice Container for Cat6k created");

      dDB = createSystemModel(container);// we get a device object.. for easier transition.

      // Pull in common attributes from the system model.

      if (dDB != null) {
        String hostname = dDB.getHostname();
        // This must run before createInterfaceModel: listVlans stores the device's VLAN ids
        // through setVInts, and the trunk handling in listInterfaces intersects with that set. It
        // is not wrapped in its own try, so a failure here makes the whole container return null.
        Set vlans = createVlanModel(container, hostname, dDB); // creates the vlan model for
                                                                        // later reference.
        System.out.println("vlans are " + vlans);
        createInterfaceModel(container, hostname, dDB);
        createStaticRouteModel(container, hostname, dDB);

      dDB.setInputName(name);
      dDB.setUserName(userName);
      dDB.setPassword(password);
      dDB.setEnPassword(enPassword);
      System.out.println("returning ");
      
      }
      
    } catch (Exception e) {
      System.out.println("Exception in createDiceContainer " + e);
      e.printStackTrace();
      return null;
    } finally {
      // closed once read: the next discovery logs in again with the credentials it is given
      if (container != null) {
        container.close();
      }
    }
    return dDB;
  }


  public static void main(String[] args) {
    DiceServer adapter;
    DeviceDB device;
    try {

      // Fewer than three arguments exits with status 0 after the usage line.
      if (args.length < 3) {
        System.out.println("Usage : java DiceServer hostname user password [enpassword]");
        System.exit(0);
      }
      for (int i = 0; i < args.length; i++) {
        // the password arguments are not printed
        System.out.println(" arg " + i + " " + (i < 2 ? args[i] : "****"));
      }

      adapter = new DiceServer();
      String name = args[0];
      String userName = args[1];
      String password = args[2];
      // The enable password is empty unless exactly four arguments are given; with more than four
      // it also stays empty.
      String enPassword = "";
      if (args.length == 4) {
        enPassword = args[3];
      }

      System.out.println("device details " + name + " " + userName + " **** ****");
      // A failed discovery prints null here, because addDevice returns null instead of throwing.
      device = adapter.addDevice(name, userName, password, enPassword);
      System.out.println("The returned Device is:" + device);
      System.out.println("end of main");
    } catch (Exception e) {
      System.out.println("Exception in main " + e);
    }
  }
}
