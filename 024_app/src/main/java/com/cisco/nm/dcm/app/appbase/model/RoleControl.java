/*
 * Reads and writes two kinds of managed object through the shared Controller: object type 3
 * (roles, as RoleBean) and type 37 (domains, as DomainBean). The generic entry points (query, get,
 * instantiate, create, update, delete) switch on the type code, call the role- or domain-specific
 * method, and throw IllegalArgumentException for any other code. Role permissions are stored as
 * Task/permission rows and held in the bean as an int array of permission levels. Domains are
 * stored as Itemkey and formula tables whose type strings are translated through DOMAIN_TYPES. The
 * constructor adds entries to the static TABLE_TASKS map, which getTableTasks reads; every write
 * clears controller caches afterwards.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.CustomerBean;
import com.cisco.nm.dcm.app.appbase.beans.DomainBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedPersistentList;
import com.cisco.nm.dcm.app.appbase.beans.MenuItem;
import com.cisco.nm.dcm.app.appbase.beans.RoleBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.interfaces.RoleControlIfc;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.admin.RMORole;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoleControl
  extends RoleControlIfc
{
  /**
   * Supplies the session, logging, remote requests, config tables and the caches used by every
   * method. The constructor sets it and nothing here reassigns it.
   */
  protected Controller controller_ = null;
  
  private static List<String> PERMISSIONS = null;
  static
  {
    // The position of each name is its numeric permission level (no_access is 0, create is 4).
    // getRole maps a stored name to a level with indexOf, so an unknown name becomes -1.
    // updateRole maps a level back with get, so a level outside 0..4 throws.
    PERMISSIONS = Arrays.asList(new String[] { "no_access", "query", "modify", 
      "debug", "create" });
  }
  /**
   * Positional table where each entry is null, an empty array or a one-name array. Any reader must
   * handle both null and empty entries.
   */
  public static final List<String[]> RESOURCES = Arrays.asList(new String[][] {
    { "anm_system" }, 
    { "anm_system" }, 
    { "anm_system" }, 
    { "anm_useraccess" }, 
    { "anm_udg" }, 
    { "anm_udg" }, 
    { "anm_udg" }, 
    { "anm_useraccess" }, 
    { "anm_useraccess" }, 
    { "anm_virtualcontext" }, 

    { "anm_system" }, 
    { "anm_template" }, 
    { "anm_switch" }, 
    null, 
    null, 
    null, 
    new String[0], 
    { "anm_threshold" }, 
    new String[0], 
    { "anm_system" }, 

    { "anm_system" }, 
    null, 
    { "ace_interface" }, 
    { "ace_interface" }, 
    null, 
    null, 
    null, 
    null, 
    new String[0], 
    null, 

    null, 
    null, 
    null, 
    null, 
    { "anm_virtualcontext" }, 
    { "ace_real-inservice" }, 
    { "anm_system" }, 
    { "anm_useraccess" }, 
    { "anm_useraccess" }, 
    { "ace_serverfarm" }, 

    { "ace_real" }, 
    { "anm_switch" }, 
    new String[0], 
    { "anm_inventory" }, 
    { "anm_inventory" }, 
    { "anm_system" }, 
    { "anm_switch" }, 
    { "ace_access-list" }, 
    { "anm_expert" }, 
    { "ace_connection" }, 

    { "anm_expert" }, 
    { "ace_probe" }, 
    { "ace_probe" }, 
    { "ace_syslog" }, 
    { "ace_vip" }, 
    null, 
    { "ace_ssl" }, 
    { "ace_vip" }, 
    { "anm_virtualcontext" }, 
    { "anm_switch" }, 

    { "anm_switch" }, 
    { "anm_switch" }, 
    { "anm_switch" }, 
    { "anm_switch" }, 
    { "anm_virtualcontext" }, 
    { "anm_virtualcontext" }, 
    { "anm_virtualcontext" }, 
    { "anm_template" }, 
    { "anm_template" }, 
    { "anm_template" }, 

    { "anm_system" }, 
    { "anm_system" }, 
    { "anm_system" }, 
    { "anm_threshold" } });
  
  /**
   * Maps "objectType:tableId" to the task names a config table needs; for example
   * "2:defaultthreshold" maps to anm_threshold. The map is static and mutable, so every
   * RoleControl constructor adds or overwrites entries in the one map that all instances share.
   */
  private static HashMap<String, List<String>> TABLE_TASKS = new HashMap()
  {
    {
      put(String.valueOf(Integer.valueOf(2)) + ":" + "defaultthreshold", Arrays.asList(new String[] { "anm_threshold" }));
      put(String.valueOf(Integer.valueOf(2)) + ":" + "thresholdgroup", Arrays.asList(new String[] { "anm_threshold" }));
      put(String.valueOf(Integer.valueOf(7)) + ":" + "allowed-ip-addr-table", Arrays.asList(new String[] { "anm_useraccess" }));
      put(String.valueOf(Integer.valueOf(7)) + ":" + "Domains", Arrays.asList(new String[] { "anm_useraccess" }));
      put(String.valueOf(Integer.valueOf(3)) + ":" + "permission-table", Arrays.asList(new String[] { "anm_useraccess" }));
      
      // Lookups are case-sensitive, so this entry and the "Itemkey" entry further down are two
      // separate keys.
      put(String.valueOf(Integer.valueOf(37)) + ":" + "formula", Arrays.asList(new String[] { "anm_useraccess" }));
      put(String.valueOf(Integer.valueOf(37)) + ":" + "ItemKey", Arrays.asList(new String[] { "anm_useraccess" }));
      
      put(String.valueOf(Integer.valueOf(70)) + ":" + "Ftgroup", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(71)) + ":" + "Ftgroup", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(72)) + ":" + "Ftgroup", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(70)) + ":" + "Ftautosync", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(71)) + ":" + "Ftautosync", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(72)) + ":" + "Ftautosync", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(70)) + ":" + "Ftinterface", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(71)) + ":" + "Ftinterface", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(72)) + ":" + "Ftinterface", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(70)) + ":" + "Ftpeer", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(71)) + ":" + "Ftpeer", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      put(String.valueOf(Integer.valueOf(72)) + ":" + "Ftpeer", Arrays.asList(new String[] { "ace_fault-tolerant" }));
      
      put(String.valueOf(Integer.valueOf(70)) + ":" + "Resourceclass", Arrays.asList(new String[] { "anm_virtualcontext" }));
      put(String.valueOf(Integer.valueOf(71)) + ":" + "Resourceclass", Arrays.asList(new String[] { "anm_virtualcontext" }));
      put(String.valueOf(Integer.valueOf(72)) + ":" + "Resourceclass", Arrays.asList(new String[] { "anm_virtualcontext" }));
      
      put(String.valueOf(Integer.valueOf(72)) + ":" + "Virtualcontext", Arrays.asList(new String[] { "anm_virtualcontext" }));
      put(String.valueOf(Integer.valueOf(71)) + ":" + "Virtualcontext", Arrays.asList(new String[] { "anm_virtualcontext" }));
      put(String.valueOf(Integer.valueOf(70)) + ":" + "Virtualcontext", Arrays.asList(new String[] { "anm_virtualcontext" }));
      
      put(String.valueOf(Integer.valueOf(43)) + ":" + "Telnetcredentials", Arrays.asList(new String[] { "anm_inventory" }));
      put(String.valueOf(Integer.valueOf(43)) + ":" + "Tacacscredentials", Arrays.asList(new String[] { "anm_inventory" }));
      put(String.valueOf(Integer.valueOf(43)) + ":" + "Snmpcredentials", Arrays.asList(new String[] { "anm_inventory" }));
      
      put(String.valueOf(Integer.valueOf(37)) + ":" + "Itemkey", Arrays.asList(new String[] { "anm_useraccess" }));
      
      put(String.valueOf(Integer.valueOf(62)) + ":" + "Cat6kinterface", Arrays.asList(new String[] { "anm_switch" }));
      put(String.valueOf(Integer.valueOf(62)) + ":" + "Cat6kvlan", Arrays.asList(new String[] { "anm_switch" }));
      put(String.valueOf(Integer.valueOf(62)) + ":" + "Cat6kVlanGroup", Arrays.asList(new String[] { "anm_switch" }));
      
      // An empty list means the table is known but needs no task. This is not the same as an
      // absent key, for which getTableTasks returns null.
      put(String.valueOf(Integer.valueOf(5)) + ":" + "Devices", 
        Arrays.asList(new String[0]));
      
      put(String.valueOf(Integer.valueOf(34)) + ":" + "Resourceproperty", 
        Arrays.asList(new String[] { "anm_virtualcontext" }));
    }
  };
  /**
   * Translates the type string stored in a domain's Itemkey or formula row into an object type
   * code; updateDomain uses reverseGet for the opposite direction. All values are distinct, so the
   * reverse lookup has one answer. Negative codes are converted to a real object type through
   * DomainBean.DOMAIN_REAL_TYPES in getDomain.
   */
  private static final Map<String, Integer> DOMAIN_TYPES = new HashMap()
  {
    {
      // getDomain replaces a missing Itemkey type with "", so such rows resolve to type 0.
      put("", Integer.valueOf(0));
      
      put("catalyst", Integer.valueOf(62));
      put("csm", Integer.valueOf(59));
      put("scimitar", Integer.valueOf(61));
      put("vlan", Integer.valueOf(22));
      put("interface", Integer.valueOf(23));
      put("vc", Integer.valueOf(9));
      put("rserver", Integer.valueOf(40));
      put("serverfarm", Integer.valueOf(39));
      put("template", Integer.valueOf(11));
      put("resource_class", Integer.valueOf(34));
      put("sf_rserver", Integer.valueOf(-4));
      put("css_rserver", Integer.valueOf(-3));
      put("csm_rserver", Integer.valueOf(-2));
      put("ace_vserver", Integer.valueOf(-7));
      put("css_vserver", Integer.valueOf(-6));
      put("csm_vserver", Integer.valueOf(-5));
      put("css", Integer.valueOf(63));
    }
  };
  /**
   * Stored Itemkey value that means "all objects" for a type; the bean shows it as "*". Only type
   * 0 has an entry, so for other types the lookup yields null and never matches.
   */
  private static final Map<Integer, String> DOMAIN_ALL_KEYS = new HashMap()
  {
    {
      put(Integer.valueOf(0), "/");
    }
  };
  /**
   * Captures the table_id parameter from a config-table URL. The "\\.vm?" part matches ".v" with
   * an optional "m". For "/config_table.vm?table_id=thresholdgroup&x=1", group 1 is
   * "thresholdgroup"; the capture stops at the next ? or &.
   */
  private static final Pattern MENU_TABLE = Pattern.compile("/config_table\\.vm?.*table_id=([^?&]*)");
  /**
   * Splits one alternative "name=level" at its first '='. Group 1 may be empty, and group 2 holds
   * everything after that '='.
   */
  private static final Pattern PERM_ITEM = Pattern.compile("([^=]*)=(.*)");
  
  public RoleControl(Controller controller)
  {
    this.controller_ = controller;
    // Register the task permissions of every menu item that opens a config table
    for (MenuItem mi : this.controller_.getSession().getMenuItems())
    {
      String url = (String)mi.get("url");
      if (url != null)
      {
        Matcher m = MENU_TABLE.matcher(url);
        if (!m.find()) {
          continue;
        }
        String tableid = m.group(1);
        // A blank id or an id containing '/' is not registered, so the map only holds plain table
        // names.
        if ((Util.isBlank(tableid)) || (tableid.indexOf("/") >= 0)) {
          continue;
        }
        String perm_string = (String)mi.get("perms");
        // The perms attribute lists alternatives separated by "|". Each alternative must have the
        // form name=level.
        List<String> or_list = Util.parseList(perm_string, "|");
        List<String> table_perms = new ArrayList(or_list.size());
        for (String oritem : or_list)
        {
          Matcher m2 = PERM_ITEM.matcher(oritem);
          if (!m2.find())
          {
            controller.log(1, "bad perm on " + mi.getId() + " = " + perm_string);
            // break ends parsing of this item only. The names collected before the bad alternative
            // are still registered by the loop below.
            break;
          }
          String perm = m2.group(1);
          String permlevel = m2.group(2);
          Integer permval = RoleBean.PERM_MAP.get(permlevel);
          // Only an alternative whose level maps to 1 in RoleBean.PERM_MAP is accepted. A missing
          // or different level is logged and stops parsing the same way as a malformed item.
          if ((permval == null) || (permval.intValue() != 1))
          {
            controller.log(1, 
              "bad perm level on " + mi.getId() + 
              " = " + perm_string);
            break;
          }
          table_perms.add(perm);
        }
        // Adds one key per required object type, and all keys share the same list instance. For
        // required types {70, 71} and table "Ftgroup", the keys are "70:Ftgroup" and "71:Ftgroup",
        // replacing the static entries with the menu's own task names.
        for (int otype : mi.getRequiredObjects())
        {
          String key = otype + ":" + tableid;
          TABLE_TASKS.put(key, table_perms);
        }
      }
    }
  }
  
  public int[] getManagedObjectTypes()
  {
    return new int[] { 3, 37 };
  }
  
  /**
   * For types 3 and 37 the name is the last path segment of the id. For any other type it logs and
   * falls through, because retval is still null. The fallback formats the missing-resource message
   * around that same segment.
   */
  public String getName(int objectType, String objectId, String componentId)
  {
    String retval = null;
    switch (objectType)
    {
    case 3: 
    case 37: 
      retval = getShortInternalId(objectType, objectId);
      break;
    default: 
      this.controller_.log(2, "Unsupport name query=" + objectType + "/" + objectId);
    }
    if (retval == null) {
      retval = this.controller_.getSession().formatMessage("missingresource_format", 
        new String[] { getShortInternalId(objectType, objectId) });
    }
    return retval;
  }
  
  /**
   * The node is the internal id and the qualifier is always null; getRole and getDomain pass both
   * straight to configGetAttr.
   */
  public String[] getNodeAndQualifier(int objectType, String objectId, String componentId)
    throws Exception
  {
    String[] retval = new String[2];
    retval[0] = getInternalId(objectType, objectId, componentId);
    retval[1] = null;
    return retval;
  }
  
  /**
   * The component is appended only when it is not blank. For example, "c1/role/ops" with component
   * "x" gives "c1/role/ops/x", and with "" it stays "c1/role/ops".
   */
  public String getInternalId(int objectType, String objectId, String componentId)
    throws Exception
  {
    String retval = objectId;
    if (!LoginSessionBean.isBlank(componentId)) {
      retval = retval + "/" + componentId;
    }
    return retval;
  }
  
  public String getBeanId(int objectType, String internalId)
  {
    return internalId;
  }
  
  /**
   * Whichever list is built is copied into an array and returned under the single key "". An
   * unsupported type throws before any lookup is made.
   */
  public Map query(int objectType, int parentType, String parentId, Map query)
    throws Exception
  {
    List<? extends ManagedObjectBean> retval = new ArrayList();
    switch (objectType)
    {
    case 3: 
      retval = queryRole(parentType, parentId, query);
      break;
    case 37: 
      retval = queryDomain(parentType, parentId, query);
      break;
    default: 
      throw new IllegalArgumentException("Unsupport query=" + objectType);
    }
    ManagedObjectBean[] retarr = new ManagedObjectBean[retval.size()];
    retarr = retval.toArray(retarr);
    Map m = new HashMap(1);
    m.put("", retarr);
    return m;
  }
  
  /**
   * Returns an empty bean of the matching class, with no remote call. create and update fill it in
   * later.
   */
  public ManagedObjectBean instantiate(int objectType)
    throws Exception
  {
    ManagedObjectBean retval;
    switch (objectType)
    {
    case 3: 
      retval = new RoleBean();
      break;
    case 37: 
      retval = new DomainBean();
      break;
    default: 
      throw new IllegalArgumentException("Unsupport query=" + objectType);
    }
    return retval;
  }
  
  public ManagedObjectBean get(int objectType, String objectId)
    throws Exception
  {
    ManagedObjectBean retval;
    switch (objectType)
    {
    case 3: 
      retval = getRole(objectId);
      break;
    case 37: 
      retval = getDomain(objectId);
      break;
    default: 
      throw new IllegalArgumentException("Unsupport query=" + objectType);
    }
    return retval;
  }
  
  /**
   * The object's own cache entry is cleared, then types 7 and 8 are cleared wholesale and the
   * UserControl permission cache is reset. Because of this, anything cached from the old role or
   * domain is rebuilt on the next read.
   */
  public void update(ManagedObjectBean mo)
    throws Exception
  {
    switch (mo.getType())
    {
    case 3: 
      updateRole((RoleBean)mo);
      break;
    case 37: 
      updateDomain((DomainBean)mo);
      break;
    default: 
      throw new IllegalArgumentException("Unsupport query=" + mo.getType());
    }
    this.controller_.emptyCache(mo.getType(), mo.getId(), "");
    this.controller_.emptyCache(7, "", "");
    this.controller_.emptyCache(8, "", "");
    
    UserControl.resetPermissionCache();
  }
  
  /**
   * The parent node is "<customer internal id>/role" or "/domain". A blank id falls back to the
   * name, and the bean id becomes the full path. For example, customer "c1" and name "ops" give
   * rmo "c1/role", request argument role "ops" and id "c1/role/ops".
   */
  public String create(ManagedObjectBean mo)
    throws Exception
  {
    String rmo;
    String arg;
    switch (mo.getType())
    {
    case 3: 
    {
      RoleBean role = (RoleBean)mo;
      rmo = this.controller_.getInternalId(1, role.getCustomerId()) + "/" + "role";
      arg = "role";
      break;
    }
    case 37: 
    {
      DomainBean domain = (DomainBean)mo;
      rmo = this.controller_.getInternalId(1, domain.getCustomerId()) + "/" + "domain";
      arg = "domain";
      break;
    }
    default: 
      throw new IllegalArgumentException("Unsupport query=" + mo.getType());
    }
    String id = mo.getId();
    String name = mo.getName();
    if ((id == null) || (id.length() == 0)) {
      id = name;
    }
    mo.setId(rmo + "/" + id);
    
    // The node must exist before update writes its description and permission or domain tables
    // into it.
    this.controller_.request(rmo, "create", arg + " \"" + id + "\"", 
      null, null);
    // The role index is cleared both before and after update, so lookups during update and after
    // create both read the index with the new node in it.
    this.controller_.clearIndexCache(RMORole.class.getName());
    update(mo);
    this.controller_.clearIndexCache(RMORole.class.getName());
    return mo.getId();
  }
  
  /**
   * The parent node is the internal id with its last segment removed. "c1/role/ops" gives rmo
   * "c1/role" and the request argument "role ops"; unlike create, the name is not quoted here.
   */
  public void delete(int objectType, String objectId)
    throws Exception
  {
    String arg;
    switch (objectType)
    {
    case 3: 
      arg = "role";
      break;
    case 37: 
      arg = "domain";
      break;
    default: 
      throw new IllegalArgumentException("Unsupport query=" + objectType);
    }
    String rmo = getInternalId(objectType, objectId, "");
    int p = rmo.lastIndexOf("/");
    rmo = rmo.substring(0, p);
    
    this.controller_.request(rmo, "delete", arg + " " + 
      getShortInternalId(objectType, objectId), null, null);
    
    this.controller_.clearIndexCache(RMORole.class.getName());
    // Clears the parent's config cache and the deleted object's name cache, so a later read does
    // not return the deleted node.
    this.controller_.clearConfigCache(rmo, null, null);
    this.controller_.clearNameCache(getInternalId(objectType, objectId, ""));
  }
  
  /**
   * Returns the text after the last '/'. Because the test is p > 0, an id whose only '/' is at
   * position 0, such as "/x", comes back whole. For example, "c1/domain/d1" gives "d1".
   */
  public String getShortInternalId(int objectType, String objectId)
  {
    int p = objectId.lastIndexOf("/");
    String retval = p > 0 ? objectId.substring(p + 1) : objectId;
    return retval;
  }
  
  /**
   * The role index table is always cleared. The config and name caches are cleared only when an
   * object id is given.
   */
  public void emptyCache(int objectType, String objectId, String componentId)
  {
    this.controller_.clearIndexCache(IndexTableManager.RoleTable);
    if (!LoginSessionBean.isBlank(objectId)) {
      try
      {
        // If the id has no '/', substring(0, -1) throws. The catch then drops it, so only the
        // index cache is cleared.
        String intid = getInternalId(objectType, objectId, "");
        int p = intid.lastIndexOf("/");
        String rmo = intid.substring(0, p);
        this.controller_.clearConfigCache(rmo, null, null);
        this.controller_.clearNameCache(intid);
      }
      catch (Exception ignore) {}
    }
  }
  
  /**
   * Package-private lookup of the task names a config table needs, or null when no exact key
   * exists.
   */
  List<String> getTableTasks(int object_type, String table_id)
  {
    String key = object_type + ":" + table_id;
    List<String> retval = (List)TABLE_TASKS.get(key);
    if (retval == null)
    {
      // On a miss, the scan only decides whether to log; both miss paths return null. For example,
      // (99, "Ftgroup") returns null silently because "70:Ftgroup" exists, while (99, "nosuch")
      // returns null and logs.
      String key2 = ":" + table_id;
      boolean found = false;
      Iterator keyIterator = TABLE_TASKS.keySet().iterator();
      while (keyIterator.hasNext())
      {
        String table_key = (String)keyIterator.next();
        if (table_key.endsWith(key2))
        {
          found = true;
          break;
        }
      }
      if (!found) {
        this.controller_.log(2, "Non defined table=" + 
          object_type + ":" + table_id);
      }
    }
    else
    {
      return retval;
    }
    return retval;
  }
  
  /**
   * Writes the notes as the description on row 0 of the role's main table, then writes the
   * permission-table. The ConfigControl reads and writes happen in this order.
   */
  public void updateRole(RoleBean role)
    throws Exception
  {
    ConfigTableBean ct = this.controller_.configControl_.getConfigTable(
      role.getId(), role.getType(), "", "", new String[0]);
    ConfigRowBean row = ct.getRow(0);
    row.put("description", role.getNotes());
    this.controller_.configControl_.update(ct);
    
    ConfigTableBean ctperms = this.controller_.configControl_.getConfigTable(
      role.getId(), role.getType(), "", "permission-table", 
      new String[0]);
    // Only tasks whose bean field is non-null are written; existing rows for other tasks are left
    // as they are. A row is looked up by task name and created if absent, so a task has at most
    // one row.
    for (Map.Entry me : RoleBean.TASK_MAP.entrySet())
    {
      String task = (String)me.getKey();
      Integer field = (Integer)me.getValue();
      Integer permlevel = (Integer)role.getFieldValue(field.intValue());
      if (permlevel != null)
      {
        ConfigRowBean permrow = ctperms.getRow(task);
        if (permrow == null) {
          permrow = ctperms.getNewRow();
        }
        permrow.put("Task", task);
        permrow.put("permission", PERMISSIONS.get(permlevel.intValue()));
      }
    }
    this.controller_.configControl_.update(ctperms);
    
    this.controller_.clearIndexCache(RMORole.class.getName());
  }
  
  /**
   * Reads only the three attributes a RoleBean needs and turns the permission rows into a 32-slot
   * level array.
   */
  protected RoleBean getRole(String objectId)
    throws Exception
  {
    String[] needed_attributes = { "name", "description", "permission-table" };
    String arg = LoginSessionBean.formatList(needed_attributes, " ");
    String[] node_qual = getNodeAndQualifier(3, objectId, "");
    DataSet ds = this.controller_.configGetAttr(node_qual[0], node_qual[1], arg);
    
    String name = DataSetUtil.getDataSetStrElement(ds, "name", "");
    String desc = DataSetUtil.getDataSetStrElement(ds, "description", "");
    
    DataTable dt = (DataTable)ds.get("permission-table");
    int[] perms = new int[32];
    Arrays.fill(perms, 0);
    Iterator itr = dt.getRowIndexes().iterator();
    while (itr.hasNext())
    {
      String index = (String)itr.next();
      String resource = (String)dt.getRowColumn(index, "Task");
      String permission = (String)dt.getRowColumn(index, "permission");
      Integer field = RoleBean.TASK_MAP.get(resource);
      if (field != null) {
        // The slot is the TASK_MAP field minus 11, so mapped fields must lie in 11..42. For
        // example, field 13 with "modify" sets perms[2] = 2. Tasks missing from TASK_MAP are
        // skipped, and slots with no row stay 0 (no_access).
        perms[(field.intValue() - 11)] 
          = PERMISSIONS.indexOf(permission);
      }
    }
    RoleBean retval = new RoleBean(objectId, 
      this.controller_.userControl_.getOrgOwnerId(objectId), name, desc, 
      perms);
    return retval;
  }
  
  /**
   * Walks the role index table and makes one configGetAttr call per role to read its
   * permission-table. The description is left null.
   */
  protected List<RoleBean> queryRole(int parentType, String parentId, Map query)
    throws Exception
  {
    List<RoleBean> retval = new ArrayList();
    DataTable dt = this.controller_.getIndexTable(null, RMORole.class.getName());
    Iterator i = dt.getRowIndexes().iterator();
    while (i.hasNext())
    {
      String index = (String)i.next();
      String rmo_id = (String)dt.getRowColumn(index, "id");
      String name = (String)dt.getRowColumn(index, "name");
      
      DataSet ds = this.controller_.configGetAttr(rmo_id, "", 
        "permission-table");
      DataTable pdt = (DataTable)ds.get("permission-table");
      int[] perms = new int[32];
      Arrays.fill(perms, 0);
      Iterator itr = pdt.getRowIndexes().iterator();
      while (itr.hasNext())
      {
        String pindex = (String)itr.next();
        String resource = (String)pdt.getRowColumn(pindex, "Task");
        String permission = (String)pdt.getRowColumn(pindex, "permission");
        Integer field = RoleBean.TASK_MAP.get(resource);
        if (field != null) {
          perms[(field.intValue() - 11)] 
            = PERMISSIONS.indexOf(permission);
        }
      }
      String org = this.controller_.userControl_.getOrgOwnerId(rmo_id);
      // With a customer parent, roles owned by another organisation are dropped. The drop happens
      // only after their permissions have been read.
      if ((parentType == 1) && (!parentId.equals(org))) {
        continue;
      }
      RoleBean role = new RoleBean(getBeanId(3, rmo_id), org, name, 
        null, perms);
      retval.add(role);
    }
    return retval;
  }
  
  /**
   * A customer parent limits the search to that one customer; otherwise every customer in the
   * session's list is searched.
   */
  protected List<DomainBean> queryDomain(int parentType, String parentId, Map query)
    throws Exception
  {
    List<DomainBean> retval = new ArrayList();
    List custlist;
    if (parentType == 1)
    {
      CustomerBean cb = (CustomerBean)this.controller_.get(parentType, 
        parentId);
      custlist = new ArrayList(1);
      custlist.add(cb);
    }
    else
    {
      ManagedPersistentList custs = this.controller_.getSession().getObjectList(1);
      custlist = custs.getFullList();
    }
    Iterator i = custlist.iterator();
    while (i.hasNext())
    {
      CustomerBean cust = (CustomerBean)i.next();
      String custid = this.controller_.getInternalId(cust.getType(), 
        cust.getId());
      String nodeid = custid + "/" + "domain";
      // Each child node name under "<customer>/domain" becomes a lightweight DomainBean holding
      // the full path as id and the child name as name. Its description, objects and formulas are
      // null; getDomain fills them in.
      String[] domains = this.controller_.getDbHandler().listNode(nodeid);
      for (String id : domains)
      {
        DomainBean dom = new DomainBean(nodeid + "/" + id, cust.getId(), 
          id, null, null, null);
        retval.add(dom);
      }
    }
    return retval;
  }
  
  /**
   * Reads all attributes of the domain node, because the empty argument names none, and then
   * converts the Itemkey and formula tables into bean objects.
   */
  protected DomainBean getDomain(String object_id)
    throws Exception
  {
    String rmo_id = getInternalId(37, object_id, "");
    String[] node_qual = getNodeAndQualifier(37, object_id, "");
    DataSet ds = this.controller_.configGetAttr(node_qual[0], node_qual[1], "");
    
    String name = DataSetUtil.getDataSetStrElement(ds, "name", "");
    String desc = DataSetUtil.getDataSetStrElement(ds, "description", "");
    
    // A domain with no Itemkey or formula table is treated as an empty table, so the loops simply
    // do not run.
    DataTable dt = ds.getTableObject("Itemkey");
    if (dt == null) {
      dt = new DataTable();
    }
    List<DomainBean.DomainObject> dobjs = new ArrayList(dt.size());
    for (Object obj : dt.getRowIndexes())
    {
      String index = (String)obj;
      String objid = (String)dt.getRowColumn(index, "Itemkey");
      String objtypestr = (String)dt.getRowColumn(index, "Type");
      boolean user_selected = true;
      boolean recursive = LoginSessionBean.parseBoolean(dt.getRowColumn(index, "Recursive"));
      
      Integer objtype = DOMAIN_TYPES.get(objtypestr == null ? "" : objtypestr);
      if (objtype == null)
      {
        this.controller_.log(2, "Bad domain object, ignored=" + 
          objtypestr + "," + objid);
      }
      else
      {
        // Negative type codes are resolved to their real object type only for the id conversion.
        // The DomainObject keeps the original code, for example -4 for "sf_rserver".
        int real_obj_type = objtype.intValue() < 0 ? DomainBean.DOMAIN_REAL_TYPES.get(objtype).intValue() : objtype.intValue();
        // For type 0 the stored "/" becomes "*". Every other value is converted to a bean id using
        // the real type.
        String oid = objid.equals(DOMAIN_ALL_KEYS.get(objtype)) ? "*" : this.controller_.getBeanId(
          real_obj_type, objid);
        if ((objtype.intValue() == 11) && (!"*".equals(oid))) {
          // Template bean ids get "/working" appended. updateDomain drops the last segment again
          // when writing.
          oid = oid + "/working";
        }
        DomainBean.DomainObject dobj = new DomainBean.DomainObject(
          objtype.intValue(), oid, recursive, user_selected);
        dobjs.add(dobj);
      }
    }
    dt = ds.getTableObject("formula");
    if (dt == null) {
      dt = new DataTable();
    }
    List<DomainBean.Formula> formulas = new ArrayList(dt.size());
    for (Object obj : dt.getRowIndexes())
    {
      String index = (String)obj;
      String formula = (String)dt.getRowColumn(index, "formula");
      String objtypestr = (String)dt.getRowColumn(index, "type");
      boolean excluded = LoginSessionBean.parseBoolean(dt.getRowColumn(index, "exclude"));
      // Unlike the Itemkey loop, a null type is not replaced by "" here. The lookup yields null
      // and the row is logged and skipped.
      Integer objtype = DOMAIN_TYPES.get(objtypestr);
      if (objtype == null)
      {
        this.controller_.log(2, "Bad domain object, ignored=" + 
          objtypestr + "," + formula);
      }
      else
      {
        DomainBean.Formula fobj = new DomainBean.Formula(objtype.intValue(), 
          formula, excluded);
        formulas.add(fobj);
      }
    }
    DomainBean.Formula[] farr = formulas.toArray(new DomainBean.Formula[formulas.size()]);
    DomainBean.DomainObject[] darr = dobjs.toArray(new DomainBean.DomainObject[dobjs.size()]);
    
    DomainBean retval = new DomainBean(object_id, 
      this.controller_.userControl_.getOrgOwnerId(rmo_id), name, desc, darr, 
      farr);
    return retval;
  }
  
  /**
   * Does nothing here. updateDomain calls it with the rebuilt Itemkey table just before saving, so
   * a subclass can add rows derived from the formulas.
   */
  protected void addDomainFormulaObjects(DomainBean.Formula[] formulas, ConfigTableBean domain_object_table)
    throws Exception
  {}
  
  /**
   * Writes the description, then replaces the formula table, then replaces the Itemkey table. Both
   * tables are cleared first, so any entry not in the bean is gone after the update.
   */
  protected void updateDomain(DomainBean db)
    throws Exception
  {
    ConfigTableBean ct = this.controller_.configControl_.getConfigTable(
      db.getId(), db.getType(), "", "", new String[0]);
    ConfigRowBean row = ct.getRow(0);
    row.put("description", db.getNotes());
    this.controller_.configControl_.update(ct);
    
    ct = this.controller_.configControl_.getConfigTable(db.getId(), 
      db.getType(), "", "formula", new String[0]);
    ct.removeAll();
    for (DomainBean.Formula formula : db.getFormulas())
    {
      row = ct.getNewRow();
      row.put("formula", formula.getPattern());
      // Type codes are written back as their DOMAIN_TYPES string.
      String typestr = (String)LoginSessionBean.reverseGet(DOMAIN_TYPES, 
        Integer.valueOf(formula.getObjectType()));
      row.put("type", typestr);
      row.put("exclude", String.valueOf(formula.isExclude()));
    }
    this.controller_.configControl_.update(ct);
    
    ct = this.controller_.configControl_.getConfigTable(db.getId(), db.getType(), 
      "", "Itemkey", new String[0]);
    ct.removeAll();
    // Saving the emptied table and reloading it removes the stored rows before any new row is
    // added. Otherwise the new rows would be merged with the old ones.
    this.controller_.configControl_.update(ct);
    ct.reload();
    for (DomainBean.DomainObject dobj : db.getObjects()) {
      // Only objects marked as user-set are stored; others do not survive the rewrite.
      if (dobj.isUserSet())
      {
        row = ct.getNewRow();
        String typestr = null;
        boolean recursive = dobj.isRecursive();
        String oid;
        if (dobj.getObjectId().equals("*"))
        {
          // "*" is written as the DOMAIN_ALL_KEYS value with a null Type. For type 0 this stores
          // "/", which getDomain reads back as "*". For other types the value stored is null.
          oid = DOMAIN_ALL_KEYS.get(Integer.valueOf(dobj.getObjectType()));
        }
        else
        {
          typestr = (String)LoginSessionBean.reverseGet(DOMAIN_TYPES, 
            Integer.valueOf(dobj.getObjectType()));
          oid = this.controller_.getInternalId(dobj.getRealObjectType(), 
            dobj.getObjectId());
          if (dobj.getObjectType() == 11)
          {
            // The last path segment is removed, undoing the "/working" that getDomain adds to
            // template ids, and the row is forced to recursive.
            int pos = oid.lastIndexOf("/");
            oid = oid.substring(0, pos);
            recursive = true;
          }
        }
        row.put("Itemkey", oid);
        row.put("Type", typestr);
        row.put("Recursive", String.valueOf(recursive));
      }
    }
    // Subclass rows are added before the final update, so they are saved in the same write as the
    // object rows.
    addDomainFormulaObjects(db.getFormulas(), ct);
    
    this.controller_.configControl_.update(ct);
  }
}
