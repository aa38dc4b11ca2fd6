package com.cisco.nm.dice.pkgs.features.addresspools.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Str;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

/**
 * Pools keyed by exact, case-sensitive name. The table stays null until the first pool is added,
 * so getIPPools can return null.
 */
public class IPPoolCollection implements Serializable {

  private static final String POOL_NAME_PREFIX = "VPNDM_POOL_"; 
  public transient IPPoolCollection _backup;
  public transient IPPoolModel      _model;
  
  Hashtable _ipPools = null;

  public IPPoolCollection(IPPoolModel model) {
    _model = model;
  }

  /**
   * Only "ip ... pool" commands are used; anything else is ignored. Each command adds one range to
   * the named pool and creates the pool the first time that name appears. Repeated lines for one
   * name add more ranges, and a later groupname or cachesize overwrites the earlier one. A
   * non-numeric cachesize throws NumberFormatException.
   */
  public void processCmdValues(CmdValues cv) throws Exception {
    if(cv.getCmdName().equals("ip") && cv.containsKey("pool")) {
      String name = cv.getValue("name");
      IPPool pool = null;
      if((_ipPools != null) && (_ipPools.containsKey(name))) {
        pool = (IPPool)_ipPools.get(name);
      } else {
        pool = new IPPool(name);
        addIPPool(pool);
      }
      if(cv.getValue("groupname") != null) {
        pool.setGroup(cv.getValue("groupname"));
      }
      // A missing addr2 leaves a range holding only its start address.
      IPAddressRange range = new IPAddressRange(new IPAddress(cv.getValue("addr1")));
      if(cv.getValue("addr2") != null) {
        range.setEndIP(new IPAddress(cv.getValue("addr2")));
      }
      pool.addRange(range);
      if(cv.getValue("cachesize") != null) {
        pool.setCacheSize(Integer.parseInt(cv.getValue("cachesize")));
      }
    }
  }

  public void addIPPool(IPPool pool) {
    if (pool == null) {
      return;
    }
    if (_ipPools == null) {
      _ipPools = new Hashtable();
    }
    // A pool with the same name is replaced.
    _ipPools.put(pool.getName(), pool);
    pool.setIPPoolCollection(this);
    pool.setModel(_model);
    notifyChange();
  }

  public void removeIPPool(IPPool pool) {
    if (pool == null) {
      return;
    }
    _ipPools.remove(pool.getName());
    notifyChange();
  }

  public IPPool getIPPool(String name) {
    // A blank name returns null without a lookup.
    if ((name == null) || (name.trim().length() == 0)) {
      return null;
    } else if ((_ipPools == null) || (_ipPools.size() == 0)) {
      return null;
    } else {
      return (IPPool)_ipPools.get(name);
    }
  }

  public int getNumberOfIPPools() {
    if (_ipPools == null) {
      return 0;
    }
    return _ipPools.size();
  }

  public Hashtable getIPPools() {
    return _ipPools;
  }

  public void printIPPoolCollection() {
    if ((_ipPools == null) || (_ipPools.size() == 0)) {
      return;
    }
    for (Enumeration e = _ipPools.elements(); e.hasMoreElements();) {
      IPPool pool = (IPPool)e.nextElement();
      pool.printIPPool();
    }
  }

  /*
   * Action codes passed to CmdValues.setAction: 1 adds a command, 2 deletes it.
   */
  public void generateDelivery(IPPoolCollection backup, ConfigValues cv) {
    // Compares this collection with the backup by pool name. With no backup, every pool counts as
    // new. Delete commands are queued first, then commands for new pools, then range changes for
    // modified pools.
    Vector newPool = new Vector();
    Vector deletedPool = new Vector();
    Vector modifiedPool = new Vector();
    if ((backup == null) || (backup.getIPPools() == null)) {
      if ((_ipPools != null) && (_ipPools.size() > 0)) {
        for (Enumeration e = _ipPools.elements(); e.hasMoreElements();) {
          IPPool pool = (IPPool)e.nextElement();
          newPool.addElement(pool);
        }
      }
    } else {
      for (Enumeration e = _ipPools.elements(); e.hasMoreElements();) {
        IPPool pool = (IPPool)e.nextElement();
        IPPool bpool = (IPPool)(backup.getIPPools().get(pool.getName()));
        if (bpool == null) {
          newPool.addElement(pool);
        } else if ((bpool.getName().equals(pool.getName())) &&
                   (!bpool.equals(pool))) {
          modifiedPool.addElement(pool);
        }
      }
      for (Enumeration e1 = backup.getIPPools().elements(); e1.hasMoreElements();) {
        IPPool bpool = (IPPool)e1.nextElement();
        IPPool pool = (IPPool)_ipPools.get(bpool.getName());
        if (pool == null) {
          deletedPool.addElement(bpool);
        }
      }
    }
    if (deletedPool.size() > 0) {
      for (int i = 0; i < deletedPool.size(); i++) {
        generateDeliveryCmd(cv, (IPPool)deletedPool.elementAt(i),
                            2, i);
      }
    }
    if (newPool.size() > 0) {
      for (int i = 0; i < newPool.size(); i++) {
        // idx 0 makes every range of a new pool carry groupname and cachesize.
        generateDeliveryCmd(cv, (IPPool)newPool.elementAt(i),
                            1, 0);
      }
    }
    if (modifiedPool.size() > 0) {
      Vector newRanges = new Vector();
      Vector deletedRanges = new Vector();
      for (int i = 0; i < modifiedPool.size(); i++) {
        // range changes are collected per pool
        newRanges.removeAllElements();
        deletedRanges.removeAllElements();
        IPPool pool = (IPPool)modifiedPool.elementAt(i);
        IPPool bpool = (IPPool)(backup.getIPPools().get(pool.getName()));
        for (Enumeration e = pool.getRanges().elements(); e.hasMoreElements();) {
          IPAddressRange range = (IPAddressRange)e.nextElement();
          IPAddressRange brange = bpool.getRange(range.
              getStartIP());
          if (brange == null) {
            newRanges.addElement(range);
          } else if (!brange.equals(range)) {
            deletedRanges.addElement(brange);
            newRanges.addElement(range);
          }
        }
        for (Enumeration e1 = bpool.getRanges().elements();
             e1.hasMoreElements(); ) {
          IPAddressRange brange = (IPAddressRange)e1.nextElement();
          IPAddressRange range = pool.getRange(brange.
              getStartIP());
          if (range == null) {
            deletedRanges.addElement(brange);
          }
        }
        // A cache size or group name change with no range to add is sent by re-adding the pool's
        // first range, because only an add command carries cachesize and groupname.
        if (((pool.getCacheSize() != bpool.getCacheSize()) ||
             !Objects.equals(pool.getGroup(), bpool.getGroup())) &&
            (newRanges.size() == 0)) {
          Enumeration e2 = pool.getRanges().elements();
	  generateRangeDeliveryCmd(cv, pool, 
				   (IPAddressRange)e2.nextElement(),
				   1, 0);
        }
        if (deletedRanges.size() > 0) {
          for (int j = 0; j < deletedRanges.size(); j++) {
            // Delete commands never carry groupname or cachesize; added ranges of every modified
            // pool do.
            generateRangeDeliveryCmd(cv, pool,
                                (IPAddressRange)deletedRanges.elementAt(j),
                                2, i);
          }
        }
        if (newRanges.size() > 0) {
          for (int j = 0; j < newRanges.size(); j++) {
            generateRangeDeliveryCmd(cv, pool,
                                (IPAddressRange)newRanges.elementAt(j),
                                1, 0);
          }
        }
      }
      newRanges.removeAllElements();
      deletedRanges.removeAllElements();
      newRanges = null;
      deletedRanges = null;
    }
    newPool.removeAllElements();
    deletedPool.removeAllElements();
    modifiedPool.removeAllElements();
    newPool = null;
    deletedPool = null;
    modifiedPool = null;
  }

  private void generateDeliveryCmd(ConfigValues cv, IPPool pool, int action,
                                   int idx) {
    IPAddressRange range;
    CmdValues cmd;
    if (pool.getRanges() != null) {
      for (Enumeration e = pool.getRanges().elements(); e.hasMoreElements(); ) {
        range = (IPAddressRange)e.nextElement();
        cmd = new CmdValues("ip");
        cmd.addValue("local", "local");
        cmd.addValue("pool", "pool");
        cmd.addValue("name", Str.quoted(pool.getName()));
        cmd.addValue("addr1", range.getStartIP().toString());
        if (range.getEndIP() != null) {
          cmd.addValue("addr2", range.getEndIP().toString());
        }
        if ((action == 1) && (idx == 0)) {
          if (pool.getGroup() != null) {
            cmd.addValue("groupname", pool.getGroup());
          }
          cmd.addValue("cachesize", new Integer(pool.getCacheSize()).toString());
        }
        cmd.setAction(action);
        cv.addCmdValues(cmd);
      }
    }
  }

  /**
   * Same command shape as generateDeliveryCmd, but for a single range.
   */
  private void generateRangeDeliveryCmd(ConfigValues cv, IPPool pool, 
					IPAddressRange range,
					int action, int idx) {
    CmdValues cmd;
    cmd = new CmdValues("ip");
    cmd.addValue("local", "local");
    cmd.addValue("pool", "pool");
    cmd.addValue("name", Str.quoted(pool.getName()));
    cmd.addValue("addr1", range.getStartIP().toString());
    if (range.getEndIP() != null) {
      cmd.addValue("addr2", range.getEndIP().toString());
    }
    if ((action == 1) && (idx == 0)) {
      if (pool.getGroup() != null) {
	cmd.addValue("groupname", pool.getGroup());
      }
      cmd.addValue("cachesize", new Integer(pool.getCacheSize()).toString());
    }
    cmd.setAction(action);
    cv.addCmdValues(cmd);
  }

  /*
  * Method doesIPAddressExist
  *
  * To check if IP Address overlaps with old IPPool range or not
  * @exception DiceException
  * @param ipAddress the address to check
  */
  public void doesIPAddressExist(IPAddress ipAddress) throws DiceException {
    // The address is checked as a single-address range against every pool, whatever its group. Any
    // overlap surfaces as the DiceException from doesRangeOverlap. A null address or an empty
    // collection passes.
    if ((_ipPools != null) && (ipAddress != null)) {
      IPAddressRange range = new IPAddressRange(ipAddress);
      range.setEndIP(null);
      for (Enumeration e = _ipPools.elements(); e.hasMoreElements();) {
        IPPool pool = (IPPool)e.nextElement();
        if ((pool.getRanges() == null) || (pool.getRanges().size() == 0)) {
          continue;
        }
        pool.doesRangeOverlap(range);
      }
    }
  }

  /**
   * Method validatePoolRange
   *
   * To verify if any other pool of the same group has an overlapping range
   * @param pool the pool to validate
   * @param range the range to validate
   * @throws DiceException
   */
  public void validatePoolRange(IPPool pool,
                                IPAddressRange range) throws DiceException {
    if ((pool == null) || (_ipPools == null) || (range == null)) {
      return;
    }
    for (Enumeration e = _ipPools.elements(); e.hasMoreElements(); ) {
      IPPool existPool = (IPPool)e.nextElement();
      // Pools are compared only when their groups match, which means both are null or both are
      // equal strings.
      if (((existPool.getGroup() == null) && (pool.getGroup() != null)) ||
          ((existPool.getGroup() != null) &&
           (!existPool.getGroup().equals(pool.getGroup())))) {
        continue;
      }
      if ((existPool.getRanges() == null) || (existPool.getRanges().size() == 0)) {
        continue;
      }
      // This is an identity check, so another IPPool object with the same name is still checked.
      if (existPool == pool) {
        // the pool's own ranges are not checked here
        continue;
      } else {
        existPool.doesRangeOverlap(range);
      }
    }
  }

  /**
   * Method validatePoolRanges
   *
   * To verify if any other pool of the same group has a range overlapping the ranges of the given pool
   * @param pool the pool to validate
   * @throws DiceException
   */
  public void validatePoolRanges(IPPool pool) throws
  DiceException {
    if ((pool == null) || (_ipPools == null)) {
      return;
    }
    if ( (pool.getRanges() == null) || (pool.getRanges().size() == 0)) {
      return;
    }
    for (Enumeration e = _ipPools.elements(); e.hasMoreElements(); ) {
      IPPool existPool = (IPPool)e.nextElement();
      if ( ( (existPool.getGroup() == null) && (pool.getGroup() != null)) ||
	   ( (existPool.getGroup() != null) &&
	     (!existPool.getGroup().equals(pool.getGroup())))) {
	continue;
      }
      if ( (existPool.getRanges() == null) ||
	   (existPool.getRanges().size() == 0)) {
	continue;
      }
      if (existPool == pool) {
        // the pool's own ranges are not checked here
        continue;
      }
      // Every range of the given pool is checked, and the first overlap throws.
      for (Enumeration e1 = pool.getRanges().elements(); e1.hasMoreElements(); ) {
	IPAddressRange range = (IPAddressRange)e1.nextElement();
	existPool.doesRangeOverlap(range);
      }
    }
  }

  /**
   * The name is checked first, so a null name throws before the "default" test. A null or
   * non-numeric cache is rejected by validateCacheSize.
   */
  public static void validatePool(String name, String groupName,
  String cache) throws DiceException {
    validatePoolName(name);
    validateGroupName(groupName);
    if (name.equals("default") && groupName != null &&
        groupName.trim().length() > 0) {
      throw new DiceException("A \"default\" pool is not allowed in a pool group.");
    }
    validateCacheSize(cache);
  }

  /**
   * Method validatePoolName
   * <br>
   *
   * To validate name entered for pool
   * @param name Name of IP Pool
   @throws DiceException
   */
  public static void validatePoolName(String name) throws DiceException {
    // Only an empty name, a space or '?' is rejected.
    if ((name == null) || (name.length() == 0)) {
      throw new DiceException("You have not entered a pool name.");
    }
    if (name.indexOf(' ') != -1) { // check for space
      throw new DiceException("{0} contains space(s). \nA pool name cannot contain spaces. Enter another name for the pool.",
      name);
    }
    if (name.indexOf('?') != -1) { // check for question mark
      throw new DiceException("Name is invalid, since it contains {0}. Enter another name.",
      "?");
    }

  }

  /**
   * Method validateGroupName
   * <br>
   *
   * To validate name entered for group in a IP Pool
   * @param name Name of IP Pool Group
   * @throws DiceException
   */
  public static void validateGroupName(String name) throws DiceException {
    // A null or empty group means no group and is accepted.
    if ((name == null) || (name.length() == 0)) {
      return;
    }
    if ( (name.indexOf(' ') != -1) || (name.indexOf('?') != -1)) {
      // check for space or question mark
      throw new DiceException("{0} is an invalid group name. Group name cannot " +
                              "contain spaces or a question mark (?). Enter another group name.",
                              name);
    }
  }

  /*
  * Method doesPoolExist
  * <br>
  *
  * To check if the input pool name is unique
  * @param name
  @throws DiceException
  */
  public void doesPoolExist(String name) throws DiceException {
    // The lookup is exact and case-sensitive. A null name throws NullPointerException from
    // Hashtable once pools exist.
    if (getIPPools() != null) {
      if (getIPPools().get(name) != null) {
        throw new DiceException("A pool with name {0} already exists. You must use a unique name.",
        name);
      }
    }
  }

  /**
   * Method validateCacheSize
   *
   * @param csz the cache size
   * @exception DiceException if the cache size is not from 0 to 100
   */
  public static void validateCacheSize(int csz) throws DiceException {
    // The range is inclusive: 0 and 100 are valid, -1 and 101 are not.
    if ( (csz < 0) || (csz > 100)) {
      throw new DiceException("{0} is an invalid cache size. A valid cache size is a number from 0 to 100.",
			      new Integer(csz).toString());
    }
  }


  /**
   * Method validateCacheSize
   *
   * @param cache the cache size as text
   * @exception DiceException if the cache size is not a number from 0 to 100
   */
  public static void validateCacheSize(String cache) throws DiceException {
    int csz;
    try {
      // parseInt also throws NumberFormatException for null, so a missing cache size gets the same
      // message.
      csz = Integer.parseInt(cache);
    } catch (NumberFormatException nfe) {
      throw new DiceException("{0} is an invalid cache size. A valid cache size is a number from 0 to 100.",
                              cache);
    }
    validateCacheSize(csz);
  }

  /*
  * Method getUniquePoolName
  *
  * To generate a new unique pool name
  */
  public String getUniquePoolName() {
    // Tries VPNDM_POOL_1, VPNDM_POOL_2 and so on, and returns the first name not in use. If _1 and
    // _2 exist, the result is VPNDM_POOL_3. The name is not reserved.
    int idx = 1;
    StringBuffer retVal;
    while (true) {
      retVal = new StringBuffer(POOL_NAME_PREFIX);
      retVal.append(Integer.toString(idx));
      try {
        doesPoolExist(retVal.toString());
        return retVal.toString();
      } catch (DiceException de) {
        idx++;
      }
    }
  }

  /**
   * Does nothing while no model is attached.
   */
  public void notifyChange() {
    if (_model != null) {
      _model.notifyChange();
    }
  }
  /*
   * Restores the transient model references of this collection
   * and of its pools.
   *
   * @param model the model owning this collection
   */
  public void reinitializeTransients(IPPoolModel model) {
    // _model is transient, so each pool's model link must also be restored here.
    _model = model;
    if (_ipPools == null) {
      return;
    }
    for (Enumeration e = _ipPools.elements(); e.hasMoreElements();) {
      IPPool pool = (IPPool)e.nextElement();
      pool.reinitializeTransients(model);
    }
  }
}
