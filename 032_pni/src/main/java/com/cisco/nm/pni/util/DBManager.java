/*
 * Persists and reads network device records through Hibernate, using the session from
 * HibernateUtil.currentSession and closing it with HibernateUtil.closeSession at the end of most
 * public methods. Each write runs in one transaction per call. storeAll either saves a device that
 * has no row under its host name, or passes the loaded row and the incoming data to updateDevice,
 * which rebuilds every child collection of the stored device from the incoming one before saving
 * it. Lookups resolve a device by its input name and fall back to an L3 interface's primary
 * address, while the static CDP helpers search neighbour links in either direction. Failures are
 * printed; the write paths roll back through rollbackAndClose, and some read paths return null or
 * throw a RuntimeException instead.
 */
package com.cisco.nm.pni.util;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.pni.deviceLayer.CdpDB;
import com.cisco.nm.pni.deviceLayer.DeviceDB;
import com.cisco.nm.pni.deviceLayer.InterfaceDB;
import com.cisco.nm.pni.deviceLayer.L2AccessDB;
import com.cisco.nm.pni.deviceLayer.L2InterfaceDB;
import com.cisco.nm.pni.deviceLayer.L2TrunkDB;
import com.cisco.nm.pni.deviceLayer.L2TrunkVlanDB;
import com.cisco.nm.pni.deviceLayer.L3InterfaceDB;
import com.cisco.nm.pni.deviceLayer.StaticRouteDB;
import com.cisco.nm.pni.deviceLayer.SubInterfaceDB;
import com.cisco.nm.pni.deviceLayer.VlanDB;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Holds no state of its own, so every call works only through the session that HibernateUtil hands
 * out; the two static CDP helpers can be called without an instance.
 */
public class DBManager {

  /**
   * Only logs; no session is opened until one of the methods runs.
   */
  public DBManager() {
    System.out.println("DBManager constructor");
  }

  /**
   * Saves a new object or updates an existing one of any mapped type in its own transaction. On a
   * HibernateException or any other Exception, the stack trace is printed and rollbackAndClose
   * undoes the transaction and closes the session. Nothing is rethrown, so callers cannot tell a
   * failed store from a successful one.
   */
  public void store(Object obj) {
    Transaction transaction = null;
    try {
      // currentSession is called inside the try, so a failure to obtain a session is also handled
      // by the catch blocks while transaction is still null.
      final Session session = HibernateUtil.currentSession();

      transaction = session.beginTransaction();
      System.out.println("session and transaction created ");
      session.saveOrUpdate(obj);
      transaction.commit();
      // The session is closed here only after a successful commit; on failure the catch blocks
      // close it through rollbackAndClose instead.
      HibernateUtil.closeSession();
    } catch (final HibernateException e) {
      e.printStackTrace();
      rollbackAndClose(transaction);
    } catch (final Exception e) {
      e.printStackTrace();
      rollbackAndClose(transaction);
    }
  }

  /**
   * Inserts the system model with save rather than saveOrUpdate, so it is meant for objects not
   * yet stored. Only HibernateException is caught and rolled back; other exceptions propagate to
   * the caller.
   */
  public void storeSystemModel(SystemModel sm) {
    Transaction transaction = null;
    try {
      final Session session = HibernateUtil.currentSession();

      transaction = session.beginTransaction();
      System.out.println("session and transaction created ");
      session.save(sm);
      transaction.commit();
      HibernateUtil.closeSession();
    } catch (final HibernateException e) {
      e.printStackTrace();
      rollbackAndClose(transaction);
    }
  }

  /**
   * Inserts a device with save in its own transaction; a HibernateException is printed and not
   * rethrown.
   */
  public void storeDeviceDB(DeviceDB dev) {
    try {
      final Session session = HibernateUtil.currentSession();

      final Transaction transaction = session.beginTransaction();
      System.out.println("session and transaction created ");
      session.save(dev);
      transaction.commit();
      HibernateUtil.closeSession();
    } catch (final HibernateException e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores a device keyed by host name. When no row exists under dev.getHostname(), the whole
   * incoming graph is saved; otherwise updateDevice merges the incoming data into the loaded row.
   * Both branches share one transaction, so the single commit makes the insert or merge visible at
   * once, and a failure in either branch rolls everything back through rollbackAndClose.
   */
  public void storeAll(DeviceDB dev) {
    Transaction transaction = null;
    try {
      System.out.println("in storeAll");
      final Session session = HibernateUtil.currentSession();
      transaction = session.beginTransaction();
      System.out.println("host name is " + dev.getHostname());
      // The host name serves directly as the DeviceDB identifier; session.get returns null when no
      // row has it, and that null selects the insert branch.
      DeviceDB uD = (DeviceDB) session.get(DeviceDB.class, (dev.getHostname()));
      System.out.println("\nDoes device exist " + uD);
      if (uD == null) {
        // A failure while saving a new device is logged and passed on to the outer handler.
        try {

          System.out.println("saving dev " + dev.toString());
          // These log calls call toString on the interface and L2 interface sets, so a null set
          // throws here before anything is saved; the failure is rethrown and rolled back by the
          // outer handler.
          System.out.println("\n\ninterfaces are " + dev.getInterfaces().toString());
          System.out
              .println("\n\nl2interfaces are " + dev.getL2Interfaces().toString());

          session.saveOrUpdate(dev);
        } catch (Exception e) {
          System.out.println("Exception in store all " + e);
          e.printStackTrace();
          throw e;
        }
      } else {
        // Argument order matters: updateDevice takes the stored device first and the incoming
        // device second. The loaded row uD therefore becomes its dev parameter, and the incoming
        // dev becomes its uD parameter.
        updateDevice(uD, dev, session, transaction);
      }
      // Reached only if neither branch threw. updateDevice wraps any non-Hibernate exception in a
      // RuntimeException, so every failure reaches the outer catch blocks and is rolled back
      // instead of committed.
      transaction.commit();

      HibernateUtil.closeSession();
      System.out.println("closed session");

    } catch (final HibernateException e) {
      System.out.println("Exception in store all " + e);
      e.printStackTrace();
      rollbackAndClose(transaction);
    } catch (final Exception e) {
      System.out.println("Exception in store all " + e);
      e.printStackTrace();
      rollbackAndClose(transaction);
    }
  }

  /**
   * Merges the incoming device (uD) into the device the session already holds (dev). For each
   * child collection in turn, the stored set is emptied and refilled from the incoming set. Each
   * incoming child is looked up in the session, and either the stored copy is updated from it or,
   * when none exists, the incoming object itself is added. A stored collection that is null is
   * replaced by the incoming set as it stands. Children found only in the stored set are dropped
   * by the clear. Scalar device details are copied last, then the device is saved.
   */
  public void updateDevice(DeviceDB dev, DeviceDB uD, Session session,
                           Transaction transaction) {
    try {

      System.out.println("\n\n Device exists  " + dev.toString());

      // The same clear-and-refill pattern repeats below for VLANs, L2 interfaces, access ports,
      // trunk interfaces, trunk VLANs, sub-interfaces, L3 interfaces, static routes and CDP
      // neighbours, each using that child type's own update method.
      final Set updatedInterfaces = dev.getInterfaces();
      if (updatedInterfaces != null) {
        // clear the updatedInterfaces set from the dev so that it can be populated using the existing objects
        updatedInterfaces.clear();
        // The same set instance is kept on the device and refilled, rather than being swapped for
        // the incoming set.
        dev.setInterfaces(updatedInterfaces);
        System.out.println("interfaces cleared");
        // check if new object is passed
        final Set eI = uD.getInterfaces();
        // The incoming set must not be null here. A NullPointerException would be caught at the
        // end of this method and passed on to the caller.
        final Iterator e = eI.iterator();
        InterfaceDB in;
        InterfaceDB i;
        while (e.hasNext()) {
          in = (InterfaceDB) e.next();
          System.out.println("interface is " + in.toString());
          final InterfaceDB intf = new InterfaceDB(in.getIfName(),
                  in.getDeviceHostName());
          // The incoming child object itself is passed as the identifier value; a null result
          // means no stored row matches it, so the incoming object is added as it is.
          i = (InterfaceDB) session.get(InterfaceDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew interface *\n");
            i = in;
          } else {
            // For an existing child, the stored instance is kept and its fields are refreshed from
            // the incoming one. The device then holds the instance the session already knows, not
            // a second object with the same identifier.
            i.updateInterface(in);
            System.out.println("updated interface is " + i.toString());
          }
          System.out.println("i is " + i.toString());
          dev.addInterface(i);

        }
      } else {
        System.out.println("interfaces are NULL");
        // When the stored device has no interface set, the incoming set is attached unchanged and
        // none of its members is looked up in the session.
        dev.setInterfaces(uD.getInterfaces());
      }
      System.out.println("interfaces are updated " + dev.getInterfaces().toString() +
                         "\n\n");
      final Set updatedVlans = dev.getVlans();
      if (updatedVlans != null) {
        // clear the updatedVlans set from the dev so that it can be populated using the existing objects
        updatedVlans.clear();
        dev.setVlans(updatedVlans);
        System.out.println("vlans cleared");
        // check if new object is passed
        final Set eV = uD.getVlans();
        final Iterator e = eV.iterator();
        VlanDB in;
        VlanDB i;
        while (e.hasNext()) {
          in = (VlanDB) e.next();
          System.out.println("vlan is " + in.toString());
          final VlanDB intf = new VlanDB(in.getVlanId(),
                                         in.getDeviceHostName());
          i = (VlanDB) session.get(VlanDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew vlan *\n");
            i = in;
          } else {
            i.updateVlan(in);
            System.out.println("updated vlan is " + i.toString());
          }
          System.out.println("i is " + i);
          dev.addVlan(i);
        }
      } else {
        System.out.println("vlans are NULL");
        dev.setVlans(uD.getVlans());
      }
      System.out.println("vlans are " + dev.getVlans().toString() + "\n\n");
      final Set updatedl2Ifs = dev.getL2Interfaces();
      if (updatedl2Ifs != null) {
        // clear the updatedl2Ifs set from the dev so that it can be populated using the existing objects
        updatedl2Ifs.clear();
        dev.setL2Interfaces(updatedl2Ifs);
        System.out.println("l2Interfaces cleared");
        // check if new object is passed
        final Set eL2 = uD.getL2Interfaces();
        final Iterator e = eL2.iterator();
        L2InterfaceDB in;
        L2InterfaceDB i;
        while (e.hasNext()) {
          in = (L2InterfaceDB) e.next();
          System.out.println("l2Interface is " + in.toString());
          final L2InterfaceDB l2I = new L2InterfaceDB(in.getIfName(),
                  in.getDeviceHostName(),
                  in.getVlanId());

          i = (L2InterfaceDB) session.get(L2InterfaceDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew l2Interface *\n");
            i = in;
          } else {
            i.updateL2Interface(in);
            System.out.println("updated l2Interface is " + i.toString());
          }
          System.out.println("i is " + i);
          dev.addL2Interface(i);

        }
      } else {
        System.out.println("l2Interfaces are NULL");
        dev.setL2Interfaces(uD.getL2Interfaces());
      }
      System.out.println("l2Interfaces are " + dev.getL2Interfaces().toString() +
                         "\n\n");
      // The null test is written the other way round from the other sections, but the outcome is
      // the same: a null stored set is replaced by the incoming one, and otherwise it is cleared
      // and refilled.
      final Set aIs = dev.getAccessInterfaces();
      if (aIs == null) {
        System.out.println("aI is null");
        dev.setAccessInterfaces(uD.getAccessInterfaces());
      } else {

        System.out.println("aI is " + aIs + " " + aIs.toString());
        aIs.clear();
        dev.setAccessInterfaces(aIs);
        System.out.println("accessInterfaces cleared");
        // check if new object is passed
        final Set eA = uD.getAccessInterfaces();
        final Iterator e = eA.iterator();
        L2AccessDB in;
        L2AccessDB i;
        while (e.hasNext()) {
          in = (L2AccessDB) e.next();
          System.out.println("l2access is " + in.toString());
          i = (L2AccessDB) session.get(L2AccessDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew access *\n");
            i = in;
          } else {
            i.updateAccessInterface(in);
            System.out.println("updated l2Interface is " + i.toString());
          }
          System.out.println("ai is " + i);
          dev.addAccessInterface(i);

        }
      }
      System.out.println("accessInterfaces are " +
                         dev.getAccessInterfaces().toString() +
                         "\n\n");

      final Set qIfs = dev.getTrunkInterfaces();
      if (qIfs != null) {
        // clear the qIfs set from the dev so that it can be populated using the existing objects
        qIfs.clear();
        dev.setTrunkInterfaces(qIfs);
        System.out.println("trunkInterfaces cleared");
        // check if new object is passed
        final Set qEs = uD.getTrunkInterfaces();
        final Iterator e = qEs.iterator();
        L2TrunkDB in;
        L2TrunkDB i;
        while (e.hasNext()) {
          in = (L2TrunkDB) e.next();
          System.out.println("trunk Interface is " + in.toString());
          final L2TrunkDB trunk = new L2TrunkDB(in.getIfName(), in.getDeviceHostName());

          i = (L2TrunkDB) session.get(L2TrunkDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew trunk \n");
            i = in;
          } else {
            i.updateTrunkInterface(in);
            System.out.println("updated trunk is " + i.toString());
          }
          System.out.println("i is " + i);
          dev.addTrunkInterface(i);

        }
      } else {
        System.out.println("trunkInterfaces are NULL");
        dev.setTrunkInterfaces(uD.getTrunkInterfaces());
      }
      System.out.println("trunkInterfaces are " +
                         dev.getTrunkInterfaces().toString() +
                         "\n\n");

      final Set qVlans = dev.getTrunkVlans();
      if (qVlans != null) {
        // clear the qVlans set from the dev so that it can be populated using the existing objects
        qVlans.clear();
        dev.setTrunkVlans(qVlans);
        System.out.println("trunkVlans cleared");
        // check if new object is passed
        final Set qVl = uD.getTrunkVlans();
        final Iterator e = qVl.iterator();
        L2TrunkVlanDB in;
        L2TrunkVlanDB i;
        while (e.hasNext()) {
          in = (L2TrunkVlanDB) e.next();
          System.out.println("trunk vlan is " + in.toString());

          i = (L2TrunkVlanDB) session.get(L2TrunkVlanDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew trun vlan *\n");
            i = in;
          } else {
            i.updateTrunkVlan(in);
            System.out.println("updated l2trunk vlan is " + i.toString());
          }
          System.out.println("i is " + i);
          dev.addTrunkVlan(i);

        }
      } else {
        System.out.println("trunkvlans are NULL");
        dev.setTrunkVlans(uD.getTrunkVlans());
      }
      System.out.println("trunkVlans are " + dev.getTrunkVlans().toString() +
                         "\n\n");

      final Set updatedSubIfs = dev.getSubInterfaces();
      if (updatedSubIfs != null) {
        // clear the updatedSubIfs set from the dev so that it can be populated using the existing objects
        updatedSubIfs.clear();
        dev.setSubInterfaces(updatedSubIfs);
        System.out.println("subInterfaces cleared");
        // check if new object is passed
        final Set eSubL2 = uD.getSubInterfaces();
        final Iterator e = eSubL2.iterator();
        SubInterfaceDB in;
        SubInterfaceDB i;
        while (e.hasNext()) {
          in = (SubInterfaceDB) e.next();
          System.out.println("sub Interface is " + in.toString());
          final SubInterfaceDB sI = new SubInterfaceDB(in.getSubIfName(),
                  in.getDeviceHostName());

          i = (SubInterfaceDB) session.get(SubInterfaceDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew sub Interface *\n");
            i = in;
          } else {
            i.updateSubInterface(in);
            System.out.println("updated sub Interface is " + i.toString());
          }
          System.out.println("i is " + i);
          dev.addSubInterface(i);

        }
      } else {
        System.out.println("subI are NULL");
        dev.setSubInterfaces(uD.getSubInterfaces());
      }
      System.out.println("subInterfaces are " +
                         dev.getSubInterfaces().toString() + "\n\n");

      final Set updatedL3Ifs = dev.getL3Interfaces();
      // This section has no else branch. When the stored L3 set is null it is not replaced, and
      // the loop below still runs over the incoming set and passes each member to addL3Interface.
      if (updatedL3Ifs != null) {
        updatedL3Ifs.clear();
        dev.setL3Interfaces(updatedL3Ifs);
        System.out.println("l3Interfaces cleared");
      }
      // check if new object is passed
      final Set eL3 = uD.getL3Interfaces();
      final Iterator l3Iter = eL3.iterator();
      L3InterfaceDB l3In;
      L3InterfaceDB l3Db;
      while (l3Iter.hasNext()) {
        l3In = (L3InterfaceDB) l3Iter.next();
        System.out.println("l3Interface is " + l3In.toString());
        final L3InterfaceDB l3I = new L3InterfaceDB(l3In.getIfName(),
            l3In.getDeviceHostName());

        l3Db = (L3InterfaceDB) session.get(L3InterfaceDB.class, l3In);
        // should be updated
        if (l3Db == null) {
          System.out.println("\nnew l3Interface *\n");
          l3Db = l3In;
        } else {
          l3Db.updateL3Interface(l3In);
          System.out.println("updated l3Interface is " + l3Db.toString());
        }
        System.out.println("i is " + l3Db);
        dev.addL3Interface(l3Db);
      }
      System.out.println("l3Interfaces are " + dev.getL3Interfaces().toString() +
                         "\n\n");
      final Set updatedSRs = dev.getStaticRoutes();
      if (updatedSRs != null) {
        // clear the updatedSRs set from the dev so that it can be populated using the existing objects
        updatedSRs.clear();
        dev.setStaticRoutes(updatedSRs);
        System.out.println("staticRoutes cleared");
        // check if new object is passed
        final Set eSR = uD.getStaticRoutes();
        final Iterator e = eSR.iterator();
        StaticRouteDB in;
        StaticRouteDB i;
        while (e.hasNext()) {
          in = (StaticRouteDB) e.next();
          System.out.println("staticRoute is " + in.toString());
          final StaticRouteDB sr = new StaticRouteDB(in.getDestinationAddress(),
              in.getDeviceHostName(),
              in.getNextIpHop());

          i = (StaticRouteDB) session.get(StaticRouteDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew staticRoute *\n");
            i = in;
          } else {
            i.updateStaticRoute(in);
            System.out.println("updated staticRoute is " + i.toString());
          }
          System.out.println("i is " + i);
          dev.addStaticRoute(i);

        }
      } else {
        System.out.println("static routes are null");
        dev.setStaticRoutes(uD.getStaticRoutes());
      }
      System.out.println("staticRoutes are " +
                         dev.getStaticRoutes().toString() + "\n\n");
      final Set updatedNs = dev.getNeighbours();
      if (updatedNs != null) {
        // clear the updatedNs set from the dev so that it can be populated using the existing objects
        updatedNs.clear();
        dev.setNeighbours(updatedNs);
        System.out.println("neighbours cleared");
        // check if new object is passed
        final Set eN = uD.getNeighbours();
        final Iterator e = eN.iterator();
        CdpDB in;
        CdpDB i;
        while (e.hasNext()) {
          in = (CdpDB) e.next();
          System.out.println("neighbour is " + in.toString());
          final CdpDB neighbour = new CdpDB(in.getDeviceHostName1(),
                  in.getDeviceHostName2(),
                  in.getPort1(), in.getPort2());

          i = (CdpDB) session.get(CdpDB.class, in);
          // should be updated
          if (i == null) {
            System.out.println("\nnew neighbour *\n");
            i = in;
          } else {
            i.updateCdp(in);
            System.out.println("updated neighbour is " + i.toString());
          }
          System.out.println("i is " + i);
          dev.addNeighbour(i);

        }
      } else {
        System.out.println("neighbours are null");
        dev.setNeighbours(uD.getNeighbours());
      }
      System.out.println("neighbours are " + dev.getNeighbours().toString() +
                         "\n\n");

      System.out.println("saving dev " + dev.toString());
      // Scalar fields are copied only after every collection has been rebuilt. The save writes the
      // merged device inside the caller's transaction, and the commit is left to storeAll.
      dev.updateDeviceDetails(uD);
      session.saveOrUpdate(dev);
    } catch (final HibernateException e) {
      System.out.println("exception in updateDevice " + e);
      e.printStackTrace();
      // HibernateException is unchecked, so it is rethrown unchanged for storeAll to roll back.
      throw e;
    } catch (final Exception e) {
      System.out.println("exception in updateDevice " + e);
      e.printStackTrace();
      // Any other exception, such as a NullPointerException from a null incoming set, is wrapped
      // so it still reaches storeAll's outer handler.
      throw new RuntimeException(e);
    }
  }

  /**
   * Deletes the device that getDevice resolves from the name, which may be the device's input name
   * or an L3 interface primary address. A name that resolves to nothing still commits an empty
   * transaction. getDevice prints a HibernateException and returns null, so a failed lookup looks
   * the same as a missing device.
   */
  public void deleteDevice(String inputName) {
    DeviceDB device;
    Transaction transaction = null;
    try {
      final Session session = HibernateUtil.currentSession();
      transaction = session.beginTransaction();

      // The lookup runs in the same session and transaction as the delete, so the object passed to
      // session.delete is one this session already holds.
      device = getDevice(inputName, session, transaction);
      if (device != null) {

        System.out.println("Got device to delete " + device.toString());
        session.delete(device);
      } else {
        System.out.println("Device doesn't exist");
      }
      transaction.commit();
      HibernateUtil.closeSession();
    } catch (final HibernateException e) {
      e.printStackTrace();
      rollbackAndClose(transaction);
    }
  }

  /**
   * Undoes a failed write and always closes the session. The transaction is null when
   * currentSession or beginTransaction threw before it was assigned, and rollback is skipped in
   * that case. A failure during rollback is printed and does not stop closeSession from running.
   */
  private static void rollbackAndClose(Transaction transaction) {
    try {
      if (transaction != null) {
        transaction.rollback();
      }
    } catch (final HibernateException e) {
      e.printStackTrace();
    }
    HibernateUtil.closeSession();
  }

  /**
   * Resolves a device and only prints it; nothing is modified. The transaction it begins is not
   * committed before the session is closed.
   */
  public void printDevice(String inputName) {
    DeviceDB device;
    try {
      final Session session = HibernateUtil.currentSession();
      final Transaction transaction = session.beginTransaction();

      device = getDevice(inputName, session, transaction);
      if (device != null) {

        System.out.println("Got device to delete " + device.toString());
      } else {
        System.out.println("Device doesn't exist");
      }
      HibernateUtil.closeSession();
    } catch (final HibernateException e) {
      e.printStackTrace();
    }
  }

  /**
   * Lookup that manages its own session: it opens a transaction, resolves the device through the
   * three-argument overload, and closes the session before returning. It returns null both when no
   * device matches and when a HibernateException occurs, and the returned object outlives the
   * session that loaded it.
   */
  public DeviceDB getDevice(String inputName) {
    DeviceDB device = null;
    try {
      final Session session = HibernateUtil.currentSession();
      final Transaction transaction = session.beginTransaction();

      device = getDevice(inputName, session, transaction);

      HibernateUtil.closeSession();
    } catch (final HibernateException e) {
      e.printStackTrace();
    }
    return device;
  }

  /**
   * Resolves a name to a device in two steps. It first matches DeviceDB.inputName. Only when that
   * query returns no rows does it look for an L3 interface whose primary address equals the name,
   * then load the device by that interface's host name. For example, a name that is no device's
   * input name but is the primary address of an interface on host H makes the second query yield
   * H, and the device with identifier H is returned. Only the first row of either query is used,
   * and a HibernateException is printed and gives null.
   */
  public DeviceDB getDevice(String inputName, Session session,
                            Transaction transaction) {
    List devices = null;
    DeviceDB device = null;

    try {
      devices = session.createQuery(
          "select device from DeviceDB as device where device.inputName = :inputName").
          setParameter("inputName", inputName).
          list();
      if (devices == null || devices.size() == 0) {
        System.out.println("devices is null");
        // fall back to looking the name up as an L3 interface primary address
        System.out.println("query interface table");
        List intfs =
            session.createQuery(
                "select interface.deviceHostName from L3InterfaceDB as interface where interface.primIpAddress = :ipAddress").
                setParameter("ipAddress", inputName).list();
        if (intfs != null && intfs.size() > 0) {
          System.out.println("dev host name " + intfs.toString());
          String hostName = (String) intfs.get(0);
          // Unlike session.get, session.load may return a reference without reading the row first,
          // so the result is not tested against null here.
          device = (DeviceDB) session.load(DeviceDB.class, hostName);
        }
      }
      // This test also runs after the fallback, but devices is empty whenever the fallback ran, so
      // it only applies to a match on inputName.
      if (devices != null && devices.size() > 0) {
        System.out.println("deleteDevices " + (devices.get(0)).toString());

        device = (DeviceDB) devices.get(0);
      }
      if (device != null) {
        System.out.println("Got device " + device.toString());
        return device;
      } else {
        System.out.println("Device doesn't exist");
        return null;
      }

    } catch (final HibernateException e) {
      e.printStackTrace();
    }
    // Reached only after a HibernateException, because both branches above return.
    return null;
  }

  /**
   * Returns every DeviceDB row. The list is read and each entry printed, then the transaction is
   * committed and the session closed, so the caller receives objects no longer attached to a
   * session. A HibernateException becomes a RuntimeException that carries only its message,
   * without the original exception as cause.
   */
  public List getDevices() {
    try {
      final Session session = HibernateUtil.currentSession();

      final Transaction transaction = session.beginTransaction();

      final List currentDevices = session.createQuery("from DeviceDB").list();
      for (int i = 0; i < currentDevices.size(); i++) {
        System.out.println("device " + i + " " + (currentDevices.get(i)));
      }
      transaction.commit();

      HibernateUtil.closeSession();
      return currentDevices;
    } catch (final HibernateException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
   * Same sequence as getDevices, applied to every CdpDB neighbour row: list, print, commit, close,
   * and convert a HibernateException to a message-only RuntimeException.
   */
  public List getNeighbours() {
    try {
      final Session session = HibernateUtil.currentSession();

      final Transaction transaction = session.beginTransaction();

      final List currentNeighbours = session.createQuery("from CdpDB").list();
      for (int i = 0; i < currentNeighbours.size(); i++) {
        System.out.println("neighbour " + i + " " + (currentNeighbours.get(i)));
      }
      transaction.commit();

      HibernateUtil.closeSession();
      return currentNeighbours;
    } catch (final HibernateException e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
   * Finds the uid of a CDP link touching either endpoint. It tries four queries and stops at the
   * first that returns rows: (dN1, port1) as side 1, (dN2, port2) as side 1, (dN1, port1) as side
   * 2, then (dN2, port2) as side 2. For example, a link stored as side 1 = B/p2 and side 2 = A/p1,
   * looked up with (A, p1, B, p2), is missed by the first query and found by the second. It
   * returns the first uid listed, or null when all four queries are empty.
   */
  public static String getDevPortUid(String dN1, String port1, String dN2,
                                     String port2) {

    // Uses the current session without opening a transaction or closing it, so the session's
    // lifetime stays with the caller.
    final Session session = HibernateUtil.currentSession();

    String uid;
    uid = null;
    // Each query matches a single endpoint only, so any link on that host and port counts,
    // whatever lies at its other end.
    List neighbours = session.createQuery("select cdp.uid from CdpDB as cdp" +
                                          " where cdp.deviceHostName1 = :hostName and cdp.port1 = :port").
        setParameter("hostName", dN1).setParameter("port", port1).
        list();
    System.out.println("getDevPortUid neighbours " + neighbours.toString());
    if (neighbours.size() <= 0) {
      neighbours = session.createQuery("select cdp.uid from CdpDB as cdp" +
                                       " where cdp.deviceHostName1 = :hostName" +
                                       " and cdp.port1 = :port").
          setParameter("hostName", dN2).setParameter("port", port2).list();
      System.out.println("getDevPortUid neighbours " + neighbours.toString());
    }
    if (neighbours.size() <= 0) {
      neighbours = session.createQuery("select cdp.uid from CdpDB as cdp" +
                                       " where cdp.deviceHostName2 = :hostName and cdp.port2 = :port").
          setParameter("hostName", dN1).setParameter("port", port1).
          list();
      System.out.println("getDevPortUid neighbours " + neighbours.toString());
    }
    if (neighbours.size() <= 0) {
      neighbours = session.createQuery("select cdp.uid from CdpDB as cdp" +
                                       " where cdp.deviceHostName2 = :hostName" +
                                       " and cdp.port2 = :port").
          setParameter("hostName", dN2).setParameter("port", port2).list();
      System.out.println("getDevPortUid neighbours " + neighbours.toString());
    }

    // When several rows match, the one the query lists first is chosen.
    if (neighbours.size() > 0) {
      uid = (String) neighbours.get(0);
    }
    System.out.println("uid is " + uid);
    return uid;

  }

  /**
   * Reports whether a CDP row links exactly dN1/port1 with dN2/port2, in either stored direction.
   * Like getDevPortUid, it reuses the current session and neither opens a transaction nor closes
   * it.
   */
  public static boolean comboExists(String dN1, String port1, String dN2,
                                    String port2) {
    final Session session = HibernateUtil.currentSession();
    System.out.println("in comboExists ");
    // All CdpDB rows are listed only so that a non-null result can be taken as the table being
    // present; the rows themselves are not used.
    final List c = session.createQuery("from CdpDB").list();
    if (c != null) {
      System.out.println("table exists");
      List neighbours =
          session.createQuery("from CdpDB as cdp where cdp.deviceHostName1 = :hostName1" +
                              " and cdp.port1 = :port1" +
                              " and cdp.deviceHostName2 = :hostName2" +
                              " and cdp.port2 = :port2").
              setParameter("hostName1", dN1).setParameter("port1", port1).
              setParameter("hostName2", dN2).setParameter("port2", port2).list();
      System.out.println("neighbours " + neighbours);
      // For example, a call with (A, p1, B, p2) finds a row stored as side 1 = B/p2 and side 2 =
      // A/p1 only through the next query, which swaps the two endpoints.
      if (neighbours.size() <= 0) {
        // look for the same link stored in the reverse direction
        neighbours =
            session.createQuery("from CdpDB as cdp where cdp.deviceHostName1 = :hostName1" +
                                " and cdp.port1 = :port1" +
                                " and cdp.deviceHostName2 = :hostName2" +
                                " and cdp.port2 = :port2").
                setParameter("hostName1", dN2).setParameter("port1", port2).
                setParameter("hostName2", dN1).setParameter("port2", port1).list();
      }

      // All four hosts and ports must match in one of the two directions; sharing just one
      // endpoint with a stored row gives false.
      if (neighbours.size() > 0) {
        System.out.println("combo exists");
        return true;
      } else {
        System.out.println("combo does not exists");
        return false;
      }
    } else {
      System.out.println("table does not exist return ");
      return false;
    }
  }

  /**
   * Only constructs a DBManager, which prints a line, and then ends the JVM with status 0; this
   * body never throws the ParseException named in the signature.
   */
  public static void main(String[] args) throws ParseException {
    new DBManager();

    System.exit(0);
  }


}
