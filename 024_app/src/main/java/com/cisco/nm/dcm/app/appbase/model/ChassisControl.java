package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VersionBean;
import com.cisco.nm.dcm.app.appbase.beans.VssBean;
import com.cisco.nm.dcm.app.appbase.beans.VssCardBean;
import com.cisco.nm.dcm.app.appbase.beans.VssTandemChannelBean;
import com.cisco.nm.dcm.app.appbase.beans.VssTandemVrBean;
import com.cisco.nm.dcm.app.appbase.interfaces.VssControlIfc;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provider for the chassis under /device and their service modules. Both are read from the
 * server's index tables: a chassis is a row of the device table, its bean id is its RMO id
 * (/device/name); a module is a row "chassis#slot" of the Servicemodule table, its bean id the
 * sub id chassis@@Servicemodule/slot. An ACE or CSM module that was imported also has an RMO,
 * chassis/module/trinity-serial or chassis/module/csm-serial.
 */
public class ChassisControl extends VssControlIfc
{
   public static final String DEVICE_ROOT = "/device";
   public static final String MODULE_TABLE = "Servicemodule";

   /** Devicetype column to object type. */
   private static final Map<String,Integer> DEVICE_TYPES = new HashMap<String,Integer>() {{
      put("Cat6k", 62);
      put("Scimitar", 61);
      put("Css", 63);
   }};
   /** Devicetype column to the chassis model. */
   private static final Map<String,Integer> DEVICE_MODELS = new HashMap<String,Integer>() {{
      put("Cat6k", VssBean.MODEL_CAT6500);
      put("Scimitar", VssBean.MODEL_SCIMITAR);
      put("Css", VssBean.MODEL_CSS);
   }};
   /** moduletype column to object type; other modules are plain cards. */
   private static final Map<String,Integer> MODULE_TYPES = new HashMap<String,Integer>() {{
      put("ACE1", 46);
      put("ACE2", 60);
      put("Csm", 59);
   }};
   /** moduletype column to card type. */
   private static final Map<String,Integer> CARD_TYPES = new HashMap<String,Integer>() {{
      put("ACE1", VssCardBean.CISCO_TRINITY_CARD);
      put("ACE2", VssCardBean.CISCO_TRINITY_CARD);
      put("Csm", VssCardBean.CISCO_CSM_CARD);
      put("", VssCardBean.UNKNOWN_CARD);
   }};
   /** The state names the chassis's set-device-state command stores. */
   private static final Map<String,Integer> DEVICE_STATUS = new HashMap<String,Integer>() {{
      put("Normal", VssBean.STATUS_OK);
      put("OutOfSync", VssBean.STATUS_OUTOFSYNC);
      put("Offline", VssBean.STATUS_OFFLINE);
   }};

   protected Controller controller_;

   public ChassisControl(Controller controller)
   {
      controller_ = controller;
   }

   /** The bean id of the chassis named name. */
   public static String vssRealIdToBeanId(String name)
   {
      return name.startsWith(DEVICE_ROOT + "/") ? name : DEVICE_ROOT + "/" + name;
   }

   /** The bean id of the chassis that holds the RMO rmoId, e.g. /device/c1/module/trinity-7 gives /device/c1. */
   public static String vssRmoIdToBeanId(String rmoId)
   {
      int pos = rmoId.indexOf("/", DEVICE_ROOT.length() + 1);
      return pos < 0 ? rmoId : rmoId.substring(0, pos);
   }

   public int[] getManagedObjectTypes()
   {
      return new int[] { 12, 61, 62, 63, 41, 46, 59, 60 };
   }

   public void emptyCache(int objectType, String objectId, String componentId)
   {
      controller_.clearIndexCache(IndexTableManager.DeviceTable);
      controller_.clearIndexCache(IndexTableManager.ModuleTable);
   }

   public String getName(int objectType, String objectId, String componentId)
   {
      return getShortInternalId(objectType, objectId);
   }

   public String getInternalId(int objectType, String objectId, String componentId) throws Exception
   {
      String rmoId = isCard(objectType) ? getModuleId(Controller.getSubIdOwner(objectId), objectId) : objectId;
      if (rmoId != null && !Util.isBlank(componentId) && !componentId.equals("/"))
      {
         if (!componentId.startsWith("/") && !rmoId.endsWith("/"))
            rmoId += "/";
         rmoId += componentId;
      }
      return rmoId;
   }

   public String[] getNodeAndQualifier(int objectType, String objectId, String componentId) throws Exception
   {
      return new String[] { getInternalId(objectType, objectId, componentId), "" };
   }

   public String getBeanId(int objectType, String internalId)
   {
      String vssId = vssRmoIdToBeanId(internalId);
      if (!isCard(objectType))
         return vssId;
      try
      {
         return Controller.toSubId(vssId, MODULE_TABLE, "", getCardSlot(vssId, internalId));
      }
      catch (Exception e)
      {
         controller_.log(2, e);
         return null;
      }
   }

   /** The chassis's name, or chassis name/slot for a module. */
   public String getShortInternalId(int objectType, String objectId)
   {
      String[] parts = Controller.fromSubId(objectId);
      String name = parts[0].substring(parts[0].lastIndexOf("/") + 1);
      return parts[1] == null ? name : name + "/" + parts[3];
   }

   public Map query(int objectType, int parentType, String parentId, Map query) throws Exception
   {
      String idMatch = query == null ? null : (String) query.get(1);
      List<ManagedObjectBean> l = new ArrayList<ManagedObjectBean>();
      if (!isCard(objectType))
      {
         DataTable dt = getTable(IndexTableManager.DeviceTable);
         for (Object key : dt.getRowIndexes())
         {
            if (idMatch == null || idMatch.equals(key))
               l.add(toVss(dt, (String) key));
         }
      }
      else
      {
         // The chassis is the parent, or the owner of the module id asked for.
         String vssId = ManagedObjectBean.getGenericTypeStatic(parentType) == 12 ? parentId
                      : (idMatch != null ? Controller.getSubIdOwner(idMatch) : null);
         DataTable vss = getTable(IndexTableManager.DeviceTable);
         DataTable dt = getTable(IndexTableManager.ModuleTable);
         DataTable vcs = getTable(IndexTableManager.VCTable);
         Map<String,VssBean> parents = new HashMap<String,VssBean>();
         for (Object key : dt.getRowIndexes())
         {
            String row = (String) key;
            String chassis = row.substring(0, row.lastIndexOf('#'));
            String cardId = Controller.toSubId(chassis, MODULE_TABLE, "", row.substring(row.lastIndexOf('#') + 1));
            if ((vssId == null || vssId.equals(chassis)) && (idMatch == null || idMatch.equals(cardId)))
            {
               VssBean parent = parents.get(chassis);
               if (parent == null && vss.getRowIndexes().contains(chassis))
                  parents.put(chassis, parent = toVss(vss, chassis));
               l.add(toCard(dt, row, cardId, parent, vcs));
            }
         }
      }
      Map retval = new HashMap(1);
      retval.put("", isCard(objectType) ? l.toArray(new VssCardBean[l.size()]) : l.toArray(new VssBean[l.size()]));
      return retval;
   }

   public ManagedObjectBean instantiate(int objectType) throws Exception
   {
      return isCard(objectType) ? new VssCardBean() : new VssBean(objectType);
   }

   public int getState(int objectType, String objectId) throws Exception
   {
      ManagedObjectBean mo = get(objectType, objectId);
      return mo == null ? VssBean.STATUS_OFFLINE : mo.getState();
   }

   /** Imports a new chassis: its name, address and device credentials, over ssh unless telnet is chosen. */
   public String create(ManagedObjectBean mo) throws Exception
   {
      VssBean vss = (VssBean) mo;
      StringBuilder arg = new StringBuilder("cat6k");
      if (vss.getProtocol() == VssBean.PROTOCOL_TELNET)
         arg.append(" -telnet");
      arg.append(" ").append(vss.getName()).append(" ").append(vss.getIpAddress());
      for (String s : new String[] { vss.getAuthUsername(), vss.getAuthPassword(), vss.getAuthSetPassword() })
      {
         if (!Util.isBlank(s))
            arg.append(" ").append(s);
      }
      controller_.request(DEVICE_ROOT, "import device", arg.toString(), null, null);
      String id = vssRealIdToBeanId(vss.getName());
      vss.setId(id);
      return id;
   }

   /** Imports an ACE module with the address and credentials set on its bean. */
   public void update(ManagedObjectBean mo) throws Exception
   {
      VssCardBean card = (VssCardBean) mo;
      String vssId = Controller.getSubIdOwner(card.getId());
      String moduleId = getModuleId(vssId, card.getId());
      // The chassis's import creates the objects of the modules it finds; "add trinity" adds one it has not.
      if (card.getState() == VssCardBean.STATUS_NOTIMPORTED && !controller_.getDbHandler().checkNodeExist(moduleId))
         controller_.request(vssId, "add trinity", moduleId.substring(moduleId.lastIndexOf("/") + 1), null, null);
      controller_.request(moduleId, "import trinity",
            card.getIpAddress() + " " + card.getUsername() + " " + card.getPassword(), null, null);
   }

   public void delete(int objectType, String objectId) throws Exception
   {
      if (isCard(objectType))
      {
         String vssId = Controller.getSubIdOwner(objectId);
         String moduleId = getModuleId(vssId, objectId);
         String name = moduleId.substring(moduleId.lastIndexOf("/") + 1);
         controller_.request(vssId, name.startsWith("csm-") ? "remove csm" : "remove trinity", name, null, null);
      }
      else
      {
         controller_.request(DEVICE_ROOT, "remove device", getShortInternalId(objectType, objectId), null, null);
      }
   }

   public void setState(String vssid, int state) throws Exception
   {
      controller_.request(vssid, "set-device-state", (String) LoginSessionBean.reverseGet(DEVICE_STATUS, state), null, "");
      controller_.emptyCache(12, vssid, "");
   }

   /**
    * The slot of a chassis's module, given by its bean id or by its RMO id.
    */
   public String getCardSlot(String vssid, String cardid) throws Exception
   {
      String[] parts = Controller.fromSubId(cardid);
      if (parts[1] != null)
         return parts[3];
      String chassis = vssRmoIdToBeanId(cardid);
      DataTable dt = getTable(IndexTableManager.ModuleTable);
      for (Object key : dt.getRowIndexes())
      {
         String row = (String) key;
         if (row.startsWith(chassis + "#") && cardid.equals(moduleRmoId(dt, row)))
            return row.substring(row.lastIndexOf('#') + 1);
      }
      return null;
   }

   /**
    * The RMO id of the module of chassis in the given slot; module may be the module's bean id
    * or its slot.
    */
   public String getModuleId(String chassis, String module) throws Exception
   {
      String vssId = Controller.getNonExternalId(chassis);
      String[] parts = Controller.fromSubId(module);
      String slot = parts[1] != null ? parts[3] : module;
      DataTable dt = getTable(IndexTableManager.ModuleTable);
      String retval = moduleRmoId(dt, vssId + "#" + slot);
      if (retval == null)
         throw new IllegalArgumentException("no ACE or CSM module in slot " + slot + " of " + vssId);
      return retval;
   }

   public void defineTandem(String vssid, String targetvssid, VssTandemChannelBean src, VssTandemChannelBean dest) throws Exception
   {
      throw new UnsupportedOperationException();
   }

   public VssTandemVrBean[] getVssTandemVrs(String vssref) throws Exception
   {
      throw new UnsupportedOperationException();
   }

   public void takeoverTandemVirtualRacks(String srcvssref, String vssref) throws Exception
   {
      throw new UnsupportedOperationException();
   }

   public VssBean[] getDiscoveredDevices() throws Exception
   {
      return (VssBean[]) query(12, 0, "", new HashMap()).get("");
   }

   public void restartMonitoring(int objtype, String vssref) throws Exception
   {
      controller_.request(getInternalId(objtype, vssref, ""), "restart monitoring", "", null, "");
   }

   private static boolean isCard(int objectType)
   {
      return ManagedObjectBean.getGenericTypeStatic(objectType) == 41 || objectType == 59;
   }

   private DataTable getTable(String table) throws Exception
   {
      DataTable dt = controller_.getIndexTable(null, table);
      return dt == null ? new DataTable() : dt;
   }

   /** chassis/module/trinity-serial or chassis/module/csm-serial, null for other modules. */
   private static String moduleRmoId(DataTable dt, String row)
   {
      if (!dt.getRowIndexes().contains(row))
         return null;
      String type = (String) dt.getRowColumn(row, "moduletype");
      String prefix = "Csm".equals(type) ? "csm-" : ("ACE1".equals(type) || "ACE2".equals(type)) ? "trinity-" : null;
      return prefix == null ? null : row.substring(0, row.lastIndexOf('#')) + "/module/" + prefix + dt.getRowColumn(row, "Serialnumber");
   }

   private VssBean toVss(DataTable dt, String row)
   {
      String type = (String) dt.getRowColumn(row, "Devicetype");
      String name = (String) dt.getRowColumn(row, "name");
      VersionBean version = null;
      try
      {
         version = new VersionBean((String) dt.getRowColumn(row, "IosVersion"));
      }
      catch (Exception unparsed) {}
      String discovery = (String) dt.getRowColumn(row, "DiscoveryStatus");
      int status = Util.isBlank(discovery) || "Done".equals(discovery) ? VssBean.STATUS_OK : VssBean.STATUS_OUTOFSYNC;
      Integer stored = DEVICE_STATUS.get(dt.getRowColumn(row, "state"));
      if (stored != null && stored.intValue() != VssBean.STATUS_OK)
         status = stored.intValue();
      VssBean vss = new VssBean(row, Controller.getEnumMap(DEVICE_TYPES, type, 12),
            Util.isBlank(name) ? row.substring(row.lastIndexOf("/") + 1) : name,
            (String) dt.getRowColumn(row, "IpAddress"), version, status,
            Controller.getEnumMap(DEVICE_MODELS, type, VssBean.MODEL_CAT6500), VssBean.PROTOCOL_SSH2,
            null, (String) dt.getRowColumn(row, "description"), null, 0, null);
      vss.setModelString((String) dt.getRowColumn(row, "Model"));
      vss.setMonitorStatus(Controller.getEnumMap(VirtualContextControl.MONITOR_STATUS, dt.getRowColumn(row, "monitoring-status")));
      vss.setSession(controller_.getSession());
      return vss;
   }

   private VssCardBean toCard(DataTable dt, String row, String cardId, VssBean parent, DataTable vcs)
   {
      String type = (String) dt.getRowColumn(row, "moduletype");
      String moduleId = moduleRmoId(dt, row);
      String discovery = (String) dt.getRowColumn(row, "DiscoveryStatus");
      int status;
      if (moduleId != null && Util.isBlank(discovery))
         status = VssCardBean.STATUS_NOTIMPORTED;
      else
         status = "ok".equalsIgnoreCase((String) dt.getRowColumn(row, "state")) || "Done".equals(discovery)
                  ? VssCardBean.STATUS_UP : VssCardBean.STATUS_DOWN;
      VersionBean version = null;
      try
      {
         version = new VersionBean((String) dt.getRowColumn(row, "version"));
      }
      catch (Exception unparsed) {}
      // The virtual contexts of the module are the VC rows whose module column names it.
      int numvc = 0;
      boolean hasAdmin = false;
      for (Object vc : vcs.getRowIndexes())
      {
         if (moduleId != null && moduleId.equals(vcs.getRowColumn((String) vc, "module")))
         {
            numvc++;
            hasAdmin |= VirtualContextControl.ADMIN_CONTEXT_NAME.equals(vcs.getRowColumn((String) vc, "name"));
         }
      }
      VssCardBean card = new VssCardBean(cardId, Controller.getEnumMap(MODULE_TYPES, type, 41),
            row.substring(row.lastIndexOf('#') + 1), Controller.getEnumMap(CARD_TYPES, type),
            status, (String) dt.getRowColumn(row, "Serialnumber"), (String) dt.getRowColumn(row, "Model"),
            version, null, numvc, hasAdmin);
      card.setNotes((String) dt.getRowColumn(row, "description"));
      card.setParent(parent);
      if (status != VssCardBean.STATUS_NOTIMPORTED && moduleId != null)
      {
         try
         {
            DataSet ds = controller_.configGetAttr(moduleId, "", "IpAddress username");
            card.setIpAddress(DataSetUtil.getDataSetStrElement(ds, "IpAddress", ""));
            card.setUsername(DataSetUtil.getDataSetStrElement(ds, "username", ""));
         }
         catch (Exception log)
         {
            controller_.log(2, log);
         }
      }
      card.setNew(false);
      card.setChanged(false);
      card.setSession(controller_.getSession());
      return card;
   }
}
