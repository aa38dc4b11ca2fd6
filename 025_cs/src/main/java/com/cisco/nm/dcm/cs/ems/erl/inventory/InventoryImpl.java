/*
 * Holds the managed inventory as one process-wide instance: a concurrent map from chassis id to
 * the set of VC ids in that chassis. The instance is built during class initialization. The
 * constructor creates the map, then fills it from a bootstrap resource, or from a built-in list
 * when no resource is found. Each entry goes through inject_device and addVC, which creates the
 * chassis entry on first use. When the map is absent, query methods throw
 * DcmEmsInventoryException, except getNumChassis, which returns 0, and isVCManaged, which returns
 * false.
 */
package com.cisco.nm.dcm.cs.ems.erl.inventory;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsInventoryException;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * InventoryImpl implements the inventory of the managed device.
 * It is used by the notification handling state machine to
 * selectively forward elements of its inventory.
 *
 * <p> The assumption is that the inventory of the managed device is
 * a forest of trees. This assumption may be
 * inadequate for many use cases as the alarm correlation logic tends
 * to be non-linear.
 */
public class InventoryImpl implements Inventory {
    /**
     * The chassis count and the thread count size the map in initChassisIndex as its initial
     * capacity and its concurrency level.
     */
    public static final int MAX_MANAGED_CHASSIS = 100;
    public static final int MAX_VCS_PER_CHASSIS = 600;
    public static final int MAX_THREADS = 100;

  /**
   * Class.getResource resolves this name relative to this class's package; the resource supplies
   * the BOOTSTRAP_INVENTORY property.
   */
  private static final String BOOTSTRAP_CONFIG = "erl.inventory.properties";



    /**
     * Created eagerly during class initialization, so the bootstrap load runs before getInstance
     * first returns.
     */
    private static InventoryImpl singleton = new InventoryImpl();
    // hash table
    private ConcurrentHashMap<String, HashSet<String>> chassis_index;
    
    private final ConcurrentHashMap<String, HashSet<String>> getChassisIndex() {
        return chassis_index;
    }
    
    private final void initChassisIndex() {
        float load = 10.0f;
        int MAX_HUBS = MAX_MANAGED_CHASSIS;
        int MAX_CONCURRENT_ACCESS = MAX_THREADS;
        
        chassis_index = new ConcurrentHashMap<String, HashSet<String>> (MAX_HUBS,load,MAX_CONCURRENT_ACCESS);
    }
    /**
     * Returns null both when the map is absent and when the chassis is unknown; callers treat null
     * as not managed.
     */
    private final synchronized HashSet<String> getChassisTable(String chassis_id) {
        return getChassisIndex() == null ? null : getChassisIndex().get(chassis_id);
    }
    /**
     * Returns false without change when the chassis already exists, so an existing VC set is never
     * replaced by an empty one.
     */
    public synchronized boolean addChassis(String chassis_id) throws DcmEmsInventoryException {
        if (isChassisManaged(chassis_id)) return false;
        getChassisIndex().put(chassis_id, new HashSet<String>());
        return true;
    }

    public synchronized boolean deleteChassis(String chassis_id) throws DcmEmsInventoryException {
        if (getChassisIndex() == null)  throw new DcmEmsInventoryException("Attempt to use EMS inventory in invalid state");
        return getChassisIndex().remove(chassis_id) != null;
    }
    
    public static final InventoryImpl getInstance() { return singleton; }

    public final int getNumChassis() {
        return getChassisIndex() == null ? 0 : getChassisIndex().size();
    }

    public final int numChassis() throws DcmEmsInventoryException {
        if (getChassisIndex() == null) throw new DcmEmsInventoryException("Attempt to use EMS inventory in invalid state");
        return getChassisIndex().size();
    }
    
    public final boolean isChassisManaged(String chassisId) throws DcmEmsInventoryException{
        if (getChassisIndex() == null) throw new DcmEmsInventoryException("Attempt to access EMS inventory in invalid state");
        return getChassisTable(chassisId) != null;
    }
    
    /**
     * Adds the chassis on first use, then the VC. For example, on an empty inventory addVC("1234",
     * "/rmos/a") creates chassis 1234 and returns true, and a repeat call returns false because
     * HashSet.add rejects the duplicate. The nested addChassis call re-enters this object's lock.
     */
    public synchronized boolean addVC(String chassis_id, String rmoid) throws DcmEmsInventoryException {
        boolean chassis_managed = isChassisManaged(chassis_id);
        if (!chassis_managed) {
            boolean added = addChassis(chassis_id);
            if (!added) return false;
        }
        HashSet<String> vcTable = getChassisIndex().get(chassis_id);
        return vcTable == null ? false : vcTable.add(rmoid);
    }
    
    public final int numVCsInChassis(String chassisId) throws DcmEmsInventoryException {
        if (getChassisIndex() == null) throw new DcmEmsInventoryException("Attempt to use EMS inventory in invalid state");
        HashSet<String> vcMap = getChassisTable(chassisId);
        return vcMap == null ? 0 : vcMap.size() ;
    }

    /**
     * Does not check the map itself; an absent map and an unknown chassis both yield false through
     * getChassisTable.
     */
    public final boolean isVCManaged(String chassisId, String vcId) throws DcmEmsInventoryException {
        HashSet<String> vcSet = getChassisTable(chassisId);
        return vcSet == null ? false : vcSet.contains(vcId);
    }

    private final void bootstrap_initialization() {
      Class cls = com.cisco.nm.dcm.cs.ems.erl.inventory.InventoryImpl.class;
      try {
        URL url = cls.getResource(InventoryImpl.BOOTSTRAP_CONFIG);
        Properties prop = new Properties();
        // If the properties resource is absent, url is null and no properties are loaded, so the
        // built-in list below is used.
        if (url != null) prop = PropertyManager.loadProperties(url);
        // The property names a second resource that holds the inventory lines; when either the
        // property or that resource is missing, reader stays null.
        String bootstrap_inventory = prop.getProperty("BOOTSTRAP_INVENTORY");
        InputStream ins = bootstrap_inventory == null ? null :cls.getResourceAsStream(bootstrap_inventory);
        InputStreamReader insr = (ins == null ? null : new InputStreamReader(ins));
        LineNumberReader reader = (insr == null ? null : new LineNumberReader(insr));

      if (reader == null) {
        // built-in default inventory: "<chassis id> <vc rmoid>"
        String[] chassis = { "1234 /device/cat6k_1/module/trinity-SAD09330C30/demo",
          "1234 /rmos/trinity1/vcs/admin_vc",
                    "5678 /rmos/trinity2/vcs/vcCoke",
             "5141 /rmos/trinity3/vcs/vcPepsi"  };
        System.out.println("ERL Inventory: No bootstrap inventory to load");
        for (String x : chassis) {
        inject_device(x);
        }
        return;
      }

      String line;
      try {
        // Every line, including blank and # lines, is passed to inject_device, which filters them.
        while ((line = reader.readLine()) != null) {
          inject_device (line);
        }
      } finally {
        reader.close();
      }
      } catch (IOException e) {
        // A read failure is printed, and the lines already injected stay in the inventory.
        e.printStackTrace();
      }
    }

    /**
     * Splits on single spaces, so "1234 /rmos/x" gives chassis "1234" and VC "/rmos/x", and any
     * tokens after the second are ignored. Lines starting with # and lines with fewer than two
     * tokens are skipped. Returns false when addVC fails or throws.
     */
    private final boolean inject_device(String line) {
      if (line == null) return false;
      if (line.startsWith("#")) return false;
      String[] device_parts = line.split(" ");
      if (device_parts.length < 2) return false;
        try {
          if (this.addVC(device_parts[0], device_parts[1]) == false) {
            System.out.println("ERL Bootstrap: " + "Failed to add VC " + line + " to EMS");
            return false;
          } else {
            System.out.println("ERL Bootstrap: " + "Adding VC " + line + " to EMS");
          }
        } catch (DcmEmsInventoryException e) {
          e.printStackTrace();
          return false;
        }
        return true;
    }

    /**
     * The map must exist before bootstrap_initialization runs, because addVC reaches
     * isChassisManaged, which throws on a null map.
     */
    private InventoryImpl() {
        this.initChassisIndex();
        bootstrap_initialization();
    }
    
}
