/*
 * Manages virtual contexts and resource classes for a device controller, answering the generic
 * get, query, create, update and delete calls by dispatching on the generic object type to helpers
 * for each kind. Context data is read from the VC index table and turned into VrBean objects;
 * getVR keeps them per id in vrCache_. Writes go out as Controller requests or config-table saves,
 * and each is followed by clearing the context, config and index caches so the next read reloads.
 * Fault-tolerance channel and group settings are read from show output and from the Admin
 * context's config tables, then written back to the local and the peer Admin contexts. Ids share a
 * prefix-plus-name shape, so the Admin context of any context is the same prefix ending in
 * "/Admin".
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.ConnectionRecordBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.MetadataUsage;
import com.cisco.nm.dcm.app.appbase.beans.PortBean;
import com.cisco.nm.dcm.app.appbase.beans.ResourceClassBean;
import com.cisco.nm.dcm.app.appbase.beans.ResourceItemBean;
import com.cisco.nm.dcm.app.appbase.beans.ResourceUsageBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.beans.TreeBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VrBean;
import com.cisco.nm.dcm.app.appbase.beans.VssTandemChannelBean;
import com.cisco.nm.dcm.app.appbase.beans.VssTandemVrBean;
import com.cisco.nm.dcm.app.appbase.interfaces.VrControlIfc;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.ObjectUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each public entry point resolves ids through getInternalId or getNodeAndQualifier before calling
 * controller_, and the writing methods below end by emptying caches so later reads go back to the
 * index or config tables.
 */
public class VirtualContextControl extends VrControlIfc
{
   public static final String SERVER_MANAGEMENT_LOCATION = "/service";
   
   /**
    * Gateway for device requests, config and index tables, and the sibling controls used here
    * (vssControl_, configControl_, vrtControl_, customerControl_, treeControl_). It is assigned
    * once in the constructor.
    */
   protected Controller controller_ = null;

   /**
    * Defines a list of resource classes. 
    */
   private static final String[] RC_NAMES = new String[] {
      "all", 
      "acc-connections", 
      "acl-memory", 
      "conc-connections", 
      "http-comp", 
      "mgmt-connections", 
      "proxy-connections", 
      "regexp", 
      "sticky", 
      "xlates", 
      "buffer syslog",
      "rate inspect-conn",
      "rate bandwidth",
      "rate connections",
      "rate mgmt-traffic",
      "rate ssl-connections",
      "rate syslog",
      "rate mac-miss",
   };
   
   /**
    * Defines specific resource class restrictions.
    * If an RC is not in this list then it is available for all devices.
    * If an RC is in the list then it is only available for device types in the list.
    */
   public static final Map<String, int[]> RC_RESTRICTIONS = new HashMap<String, int[]>() {{
      // Keys must match RC_NAMES entries exactly. getResourceClassConfigItems compares these
      // values with the device type that ManagedObjectBean.DEVICETYPE_MAP gives for the owner
      // type, so these two classes are offered only when that type is 3 or when the map has no
      // entry.
      put("acc-connections", new int[] { 3 });
      put("http-comp", new int[] { 3 });
   }};
   
   /**
    * Maps the index table's monitoring-status text to the integer stored on VrBean through
    * Controller.getEnumMap; the empty string maps to 0.
    */
   static Map<String,Integer> MONITOR_STATUS = new HashMap<String, Integer>(){{
	   put("Not started", 2); 
	   put("Started", 3);
	   put("Timeout", 4);
	   put("CredentialsNotFound", 5);
	   put("Failed", 1);
	   put("Not supported", 6);
	   put("", 0);
   }};

   /**
    * Device state text mapped to VrBean state codes. getVrStatus falls back to 0 for null or
    * unknown text, so an unrecognised state reads the same as Normal, and setState turns a code
    * back into its key through LoginSessionBean.reverseGet.
    */
   private static Map<String,Integer> STATUS = new HashMap<String,Integer>();
   static
   {
      STATUS.put("Normal", 0);
      STATUS.put("OutOfSync", 1);
      STATUS.put("Unmanaged", 2);
      STATUS.put("Unprovisioned", 3);
      STATUS.put("Offline", 4);
      STATUS.put("ImportFailed", 5);
   }

   private static Map<String,Integer> CHANNEL_STATES;
   static
   {
      // Peer states from "show ft peer detail" mapped to channel status codes. COMPATIBLE and UP
      // both map to 7, so the resulting VssTandemChannelBean cannot tell them apart.
      CHANNEL_STATES = new HashMap<String,Integer>();
      CHANNEL_STATES.put("FSM_PEER_STATE_INIT",0);
      CHANNEL_STATES.put("FSM_PEER_STATE_MY_IPADDR",1);
      CHANNEL_STATES.put("FSM_PEER_STATE_PEER_IPADDR",2);
      CHANNEL_STATES.put("FSM_PEER_STATE_START_HB",3);
      CHANNEL_STATES.put("FSM_PEER_STATE_TL_SETUP",4);
      CHANNEL_STATES.put("FSM_PEER_STATE_SRG_CHECK",5);
      CHANNEL_STATES.put("FSM_PEER_STATE_LIC_CHECK",6);     
      CHANNEL_STATES.put("FSM_PEER_STATE_COMPATIBLE",7);
      CHANNEL_STATES.put("FSM_PEER_STATE_UP",7);
      CHANNEL_STATES.put("FSM_PEER_STATE_FT_VLAN_DOWN",8);
      CHANNEL_STATES.put("FSM_PEER_STATE_DOWN",9);
      CHANNEL_STATES.put("FSM_PEER_STATE_ERROR",10);
   }
   
   private static Map<String,Integer> VC_GROUP_STATES;
   static
   {
      // Short state names as stored in the index table's ha-state column. The numbers match
      // GROUP_STATES (Active is 4 in both), so tandem states from the index table and from live
      // group output share one scale.
      VC_GROUP_STATES = new HashMap<String,Integer>();
      VC_GROUP_STATES.put("None", 1);
      VC_GROUP_STATES.put("Init", 2);
      VC_GROUP_STATES.put("Elect", 3);
      VC_GROUP_STATES.put("Active", 4);
      VC_GROUP_STATES.put("StandbyCold", 5);
      VC_GROUP_STATES.put("StandbyConfig", 6);
      VC_GROUP_STATES.put("StandbyBulk", 7);
      VC_GROUP_STATES.put("StandbyHot", 8);
      VC_GROUP_STATES.put("",0);
   }

   private static Map<String,Integer> GROUP_STATES;
   static
   {
      // Long state names found in the update-ftgroup-detail output that getTandemContexts parses.
      GROUP_STATES = new HashMap<String,Integer>();
      GROUP_STATES.put("FSM_FT_STATE_NONE",1);
      GROUP_STATES.put("FSM_FT_STATE_INIT",2);
      GROUP_STATES.put("FSM_FT_STATE_ELECT",3);
      GROUP_STATES.put("FSM_FT_STATE_ACTIVE",4);
      GROUP_STATES.put("FSM_FT_STATE_STANDBY_COLD",5);
      GROUP_STATES.put("FSM_FT_STATE_STANDBY_CONFIG",6);
      GROUP_STATES.put("FSM_FT_STATE_STANDBY_BULK",7);
      GROUP_STATES.put("FSM_FT_STATE_STANDBY_HOT",8);
   }

   /**
    * SimpleDateFormat is not thread-safe, so its one parse site in getTandemContexts synchronises
    * on this shared instance.
    */
   private static final SimpleDateFormat GROUP_TIME_FORMAT = new SimpleDateFormat("EEE MMM dd H:m:s yyyy");

   public static final String ADMIN_CONTEXT_NAME = "Admin";
   /**
    * getVCType tests an id against this suffix to pick between the Admin and the non-Admin
    * platform maps.
    */
   public static final String ADMIN_CONTEXT_SUFFIX = "/"+ADMIN_CONTEXT_NAME;

   private static final Map<String, String> RC_USAGE_TO_CONFIG;
   static
   {
      // Usage output names resources differently from the config names in RC_NAMES.
      // getResourceUsage renames them, for example "connection rate" becomes "rate connections",
      // so usage items line up with configured classes; names not in this map are kept as parsed.
      RC_USAGE_TO_CONFIG = new HashMap<String, String>();
      RC_USAGE_TO_CONFIG.put("syslog buffer", "buffer syslog");
      RC_USAGE_TO_CONFIG.put("bandwidth", "rate bandwidth");
      RC_USAGE_TO_CONFIG.put("connection rate", "rate connections");
      RC_USAGE_TO_CONFIG.put("mac-miss rate", "rate mac-miss");
      RC_USAGE_TO_CONFIG.put("mgmt-traffic rate", "rate mgmt-traffic");
      RC_USAGE_TO_CONFIG.put("syslog rate", "rate syslog");
      RC_USAGE_TO_CONFIG.put("inspect-conn rate", "rate inspect-conn");
   }

   private static Map<String,Integer> VC_PLATFORMS;
   static
   {
      // DevicePlatform text mapped to the managed-object type of a non-Admin context; a blank
      // platform gives 9. createVrBeanFromIndexTables and getVCType use it, and the values appear
      // among getManagedObjectTypes.
      VC_PLATFORMS = new HashMap<String, Integer>();
      VC_PLATFORMS.put("", 9);
      VC_PLATFORMS.put("ACE1", 66);
      VC_PLATFORMS.put("ACE2", 65);
      VC_PLATFORMS.put("ACE4710", 64);
   }

   private static Map<String,Integer> ADMINVC_PLATFORMS;
   static
   {
      // The same lookup for Admin contexts, with 10 for a blank platform.
      // createVrBeanFromIndexTables decides Admin status by the context name and getVCType by the
      // "/Admin" suffix.
      ADMINVC_PLATFORMS = new HashMap<String, Integer>();
      ADMINVC_PLATFORMS.put("", 10);
      ADMINVC_PLATFORMS.put("ACE1", 72);
      ADMINVC_PLATFORMS.put("ACE2", 71);
      ADMINVC_PLATFORMS.put("ACE4710", 70);
   }

   /**
    * Config attribute that holds canvas positions as a serialized DataSet in a byte array;
    * getComponentPositions reads it and setComponentPositions rewrites it.
    */
   public static final String GUIPERSIST = "VA_Canvas_Persist";
   public static final String RC_NAME_ATTR = "Resourceclassname";

   // "key : value" lines of show output
   private static final Pattern SHOW_OUTPUT_PATTERN = Pattern.compile("(.*) : (.*)");
   // "<key>value" lines of show output
   private static final Pattern SHOW_OUTPUT_PATTERN2 = Pattern.compile("<([^>]*)>([^<]*)");

   /**
    * Constructor for VirtualContextControl.
    * @param controller the Controller object that interfaces with DCM
    */
   public VirtualContextControl(Controller controller)
   {
      // controller_ must be assigned first because the cache size is read from a controller
      // property, with 10 passed to LoginSessionBean.parseInt as the fallback.
      controller_ = controller;
      vrCache_ = Collections.synchronizedMap(new SoftAgeHashMap(LoginSessionBean.parseInt(controller.getPropertyValue("inkra.web.VrCacheSize", ""), 10), 1*60*1000));
   }

   /**
    * VrBeans keyed by external context id. getVR fills it and emptyCache removes single ids. The
    * synchronized wrapper matters because emptyCache is not itself synchronized.
    */
   protected Map<String,VrBean> vrCache_;
   /**
    * Keyed by Admin-context id; each value maps every context id on that module to its parsed
    * usage items, built from a single show command in getResourceUsage.
    */
   private Map<String, Map<String, List<ResourceItemBean> > > rcUsageCache = Collections.synchronizedMap(new SoftAgeHashMap(256, 30*1000));

   /**
    * Drops cached beans and the map reference before delegating to the superclass.
    */
   protected void finalize() throws Throwable
   {
      if (vrCache_ != null)
      {
         vrCache_.clear();
         vrCache_ = null;
      }
      super.finalize();
   }

   /**
    * The switches below act on the generic type that ManagedObjectBean.getGenericTypeStatic
    * returns, not on these values directly.
    */
   public int[] getManagedObjectTypes()
   {
      return new int[] {
         9,
         10,
         66,
         65, 
         64,
         72,
         71,
         70,  
         34,
         30,
         58,
         };
   }
   
   
   public String getVirtualRackCustomerById(String vrId) throws Exception
   {
      // Reads the organization column of the index-table row keyed by vrId, through
      // getVrAttributeValue.
      String org = (String) getVrAttributeValue(vrId, "organization");
      return org;
   }
   
   public String getVirtualRackVssById(String vrId) throws Exception
   {
      // Reads the chassis column of the same index-table row.
      String chassis = (String) getVrAttributeValue(vrId, "chassis");
      return chassis;
   }

   /**
    * Asks the module hosting the source context to create a context named new_name from the
    * source's internal id. With new_name "web" and source "/m/ctx" the argument is "\"web\" vc
    * \"/m/ctx\"". The returned id is the module id joined to new_name with "/", the same shape
    * createVR builds.
    */
   public String cloneVirtualRack(String vrId, String new_name, String vss) throws Exception
   {      
      // Goes through get, so the source bean comes from vrCache_ when a fresh entry exists.
      VrBean vr = (VrBean) get(9,vrId);
      String chassis = vr.getVss();
      String module = vr.getModule();
      String id = new_name;
      String oldrmoid= getInternalId(9, vrId, "");
      String module_id = controller_.vssControl_.getModuleId(chassis,module);
      String rmo = module_id;
      
      controller_.request(rmo, "create vc", 
            new StringBuilder().append("\"").append(id).append("\"").append(" ").append("vc").append(" \"").append(oldrmoid).append("\"").toString(), null, null);
      
      controller_.emptyCache(vr.getType(), vr.getId(), "");
      
      String retval = rmo+"/"+id;
      return retval;
   }
   public void assignVss(String vrId, String vssId) throws Exception
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Pushes new_state only while the current index state maps to 0 or 1 (Normal or OutOfSync);
    * otherwise it returns quietly. The cache is emptied before the request and again after it, so
    * later reads fetch the new state. getTandemContexts calls this with 1.
    */
   public void setState(String vrId, int new_state) throws Exception 
   {     
      int vrtype = 9;
      String[] node_qual = getNodeAndQualifier(vrtype, vrId, "");
      
      String state = (String) getVrAttributeValue(vrId, "state");
      int vrStatus = getVrStatus(state);
      
      if (vrStatus == 0 || vrStatus == 1)
      {
         String statestr = (String) LoginSessionBean.reverseGet(STATUS, new_state);
         controller_.emptyCache(vrtype, vrId, "");
         controller_.request(node_qual[0], "set-device-state", statestr, null, node_qual[1]);
         controller_.emptyCache(vrtype, vrId, "");  
      }
   }

   /**
    * One "show resource usage" run on the Admin context lists every context on the module. The
    * full output is parsed into a map keyed by context id and cached under the Admin id, so any
    * context on the same module is then served from the cache. The method is synchronized so
    * concurrent callers do not both run the command.
    */
   public synchronized ResourceItemBean[] getResourceUsage(int objectType, String objectId) throws Exception
   {
      // For "/c/m/web", pos is the last slash, vcprefix is "/c/m/" and new_id is "/c/m/Admin".
      // Without any slash, pos is -1 and new_id is just "Admin".
      int pos = objectId.lastIndexOf("/");
      String vcprefix = objectId.substring(0,pos+1);
      String new_id = vcprefix + ADMIN_CONTEXT_NAME;
      Map<String, List<ResourceItemBean> > rcmap = rcUsageCache.get(new_id);
      if (rcmap == null) 
      {
         rcmap = new HashMap<String, List<ResourceItemBean> >();
         
         String[] node_qual = getNodeAndQualifier(objectType, new_id, "");
         String cmd = "device-cli";
         String args = "show resource usage";
         DataSet ds = controller_.request(node_qual[0], cmd, args, null, node_qual[1]);
         
         Pattern context_pattern = Pattern.compile("Context:\\s*(\\S*)");
         // Groups: the name, made of non-digits, then current, peak, min and max. For example, "
         // sticky 5 10 0 100" gives "sticky" with 5.0, 10.0, 0.0 and 100.0. Lines without four
         // numbers do not match.
         Pattern res_pattern = Pattern.compile("\\s*(\\D*)(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)");
         
         // Only the first value of the reply DataSet is read. A null or empty reply parses as one
         // empty line, which matches nothing, so an empty map is cached.
         String parseme = (ds == null || ds.size() == 0) ? "" : ((String) ds.values().iterator().next());
         String[] lines = parseme.split("\n");
         
         String current_vc = null;
         List<ResourceItemBean> arr = null;
         for (String line : lines)
         {
            Matcher m = context_pattern.matcher(line);
            // A "Context: name" line starts a new list keyed by prefix plus name. Resource lines
            // before the first such line are skipped because arr is still null, and a repeated
            // context name replaces its earlier list.
            if (m.find())
            {
               current_vc = vcprefix + m.group(1).trim();
               arr = new ArrayList<ResourceItemBean>();
               rcmap.put(current_vc, arr);
            }
            else if (arr != null)
            {
               m = res_pattern.matcher(line);
               if (m.find())
               {
                  // extract the data
                  String resname = m.group(1).trim();
                  // The name is switched to its config form so that usage items and RC_NAMES
                  // entries use the same key.
                  if (RC_USAGE_TO_CONFIG.containsKey(resname))
                     resname = RC_USAGE_TO_CONFIG.get(resname);
                  
                  double curval = Double.parseDouble(m.group(2));
                  double peakval = Double.parseDouble(m.group(3));
                  double minval = Double.parseDouble(m.group(4));
                  double maxval = Double.parseDouble(m.group(5));
                  
                  ResourceItemBean ri = new ResourceItemBean(
                        controller_.getSession(), 
                        9, 
                        current_vc, 
                        resname, "", 
                        curval, 
                        peakval,
                        minval, maxval);
                  
                  arr.add(ri);
               }
            }
         }
         
         rcUsageCache.put(new_id, rcmap);
      }
      
      // Lookup is by the exact full id, so a context absent from the output, or an id spelled
      // differently from prefix plus name, yields an empty array.
      List<ResourceItemBean> retval = rcmap.get(objectId);
      return (retval == null) ? new ResourceItemBean[0] : retval.toArray(new ResourceItemBean[retval.size()]);
   }

   public void restartMonitoring(int objectType, String objectId) throws Exception 
   {
	   // The request goes to the context's internal id; the local emptyCache afterwards makes the
	   // monitoring status be read again.
	   String rmo = getInternalId(objectType, objectId, "");
	   controller_.request(rmo, "restart monitoring", "", null,null);
	   emptyCache(objectType, objectId, "");
   }
   
   /**
    * Applies a template (type 11) to the context. The template id is converted to its internal id,
    * Controller.requireUpgrade is called before the upgrade-vc request, and afterwards both the
    * context caches and the whole VC index cache are cleared. updateVR calls this for each
    * template on the bean.
    */
   public void upgradeVrTemplate(String vrId, String templateId) throws Exception
   {
      int vrtype = 9;
      String[] node_qual = getNodeAndQualifier(vrtype, vrId, "");
      String arg = controller_.getInternalId(11, templateId, "");
      
      controller_.requireUpgrade(vrtype, vrId);   
      controller_.request(node_qual[0], "upgrade-vc", arg, null, node_qual[1]);
      controller_.emptyCache(vrtype, vrId, "");
      
      controller_.clearIndexCache(IndexTableManager.VCTable);
   }
   /**
    * Mirror of upgradeVrTemplate that sends rollback-vc instead, with the same requireUpgrade call
    * first and the same cache clearing after.
    */
   public void removeVrTemplate(String vrId, String templateId) throws Exception
   {
      int vrtype = 9;
      String[] node_qual = getNodeAndQualifier(vrtype, vrId, "");
      String arg = controller_.getInternalId(11, templateId, "");
      
      controller_.requireUpgrade(vrtype, vrId);
      controller_.request(node_qual[0], "rollback-vc", arg, null, node_qual[1]);
      controller_.emptyCache(vrtype, vrId, "");
      
      controller_.clearIndexCache(IndexTableManager.VCTable);
   }

   /**
    * Returns stored canvas positions. Ids listed in components are stored without their leading
    * slash, so a stored key "x" comes back as "/x" when "/x" is in components and as "x"
    * otherwise. Values that are not double[] are skipped, and a missing or non-byte[] attribute
    * gives an empty map.
    */
   public Map getComponentPositions(int objectType, String objectId, String[] components) throws Exception 
   {
      Map<String,double[]> retval = new HashMap<String,double[]>();
      String[] node_qual = controller_.getNodeAndQualifier(objectType, objectId, "");
      Set<String> vsm_set = new HashSet<String>(Arrays.asList(components));
      DataSet ds = controller_.configGetAttr(node_qual[0], node_qual[1], GUIPERSIST);
      Object obj = ds.get(GUIPERSIST);
      if (obj != null && obj instanceof byte[])
      {
         byte[] barr = (byte[]) obj;
         DataSet guipersist = (DataSet) ObjectUtil.byteArrayToObject(barr);
         for (Iterator i = guipersist.keySet().iterator(); i.hasNext();)
         {
            String key = (String) i.next();
            Object val = guipersist.get(key);
            if (val instanceof double[])
            {
               double[] pos = (double []) val;     
               String vsm_id = "/"+key;
               String id = vsm_set.contains(vsm_id) ? vsm_id : key;
               retval.put(id, pos);
            }
         }
      }
      return retval;
   }

   /**
    * Rewrites the stored DataSet. Existing entries are kept except Hashtable values, then each
    * supplied position overwrites its key. A position may be a double[] or a List of two Numbers,
    * so [10, 20.5] becomes {10.0, 20.5}; any other value is stored as null. A null positions map
    * writes an empty DataSet, which drops every stored position.
    */
   public void setComponentPositions(int objectType, String objectId, Map positions, String[] components) throws Exception     
   {
      String[] node_qual = controller_.getNodeAndQualifier(objectType, objectId, "");
      DataSet ds = controller_.configGetAttr(node_qual[0], node_qual[1], GUIPERSIST);
      DataSet guipersist = null;
      if (positions != null)
      {
         Set<String> vsm_set = new HashSet<String>(Arrays.asList(components));
         Object obj = ds.get(GUIPERSIST);
         if (obj != null && obj instanceof byte[])
         {
            byte[] barr = (byte[]) obj;
            guipersist = (DataSet) ObjectUtil.byteArrayToObject(barr);
            for (Iterator i = guipersist.keySet().iterator(); i.hasNext();)
            {
               String key = (String) i.next();
               Object val = guipersist.get(key);
               if (val instanceof Hashtable)
                  i.remove();
            }
         }
         if (guipersist == null)
         {
            guipersist = new DataSet();
         }
         for (Iterator i = positions.entrySet().iterator(); i.hasNext();)
         {
            Map.Entry entry = (Map.Entry) i.next();
            String key = (String) entry.getKey();
            Object posobj = entry.getValue();
            double[] pos = null;
            if (posobj instanceof double[])
            {
               pos = (double [])posobj; 
            }
            else if (posobj instanceof List) 
            {
               List posList = (List)posobj;
               Number x = (Number) posList.get(0);
               Number y = (Number) posList.get(1);
               pos = new double[]{x.doubleValue(), y.doubleValue()};
            }
            
            // Strips the one leading slash from keys listed in components, the inverse of the
            // mapping in getComponentPositions: "/x" is stored as "x".
            String ds_key = vsm_set.contains(key) ? key.substring("/".length()) : key;
            guipersist.put(ds_key, pos);
         }
      }
      
      // The attribute write sits between configStart and configCommit; any failure calls
      // configAbort for the same node and qualifier before the exception is rethrown.
      controller_.configStart(node_qual[0], node_qual[1]);
      try 
      {
         if (guipersist == null)
         {
            guipersist = new DataSet();
         }
         byte[] barr = ObjectUtil.objectToByteArray(guipersist);
         ds.put(GUIPERSIST, barr);
         controller_.configSetAttr(node_qual[0], ds);
         controller_.configCommit(node_qual[0], node_qual[1]);
      } 
      catch (Exception ex)
      {
         controller_.configAbort(node_qual[0], node_qual[1]);
         throw ex;
      }
   }

   public PortBean[] getVssConnectablePorts(String vrId) throws Exception
   {
      throw new UnsupportedOperationException();
   }

   public void emptyCache(int objectType, String objectId, String componentId)
   {
      // Acts only on generic type 9. Errors while resolving ids or clearing the config, metadata
      // and name caches are swallowed, so the VC index cache and the local bean entry are still
      // cleared afterwards.
      switch (ManagedObjectBean.getGenericTypeStatic(objectType))
      {
         case 9:
            try
            {
               String[] node_qual = getNodeAndQualifier(objectType, objectId, componentId);
               if (node_qual != null)
               {
                  controller_.clearConfigCache(node_qual[0], node_qual[1], null);
                  Controller.removeMetaDataCache(node_qual[0], node_qual[1], null);
               }
               controller_.clearNameCache(getInternalId(objectType, objectId, componentId));
            } catch (Exception ignore) {}
            controller_.clearIndexCache(IndexTableManager.VCTable);
            vrCache_.remove(objectId);
            break;
      }
   }

   public String getName(int objectType, String objectId, String componentId)
   {
      // Picks the name source by type. For type 30, the text after the first colon is used:
      // "a:b:c" gives "b:c", and an id with no colon is returned whole because indexOf gives -1.
      // Types 34 and 58 use the last id segment. A context without a component reads its name
      // column, "/" gives the generic name resource for type 9, and any other component is
      // resolved by internal id. A null result falls back to the missingresource_format message.
      String retval = null;
      if (objectType == 30)
      {
         retval = objectId.substring(objectId.indexOf(':')+1);
      }
      else if (objectType == 34)
      {
         retval = getRealId(objectId);
      }
      else if (objectType == 58) //return the VC id
      {
         retval = getRealId(objectId);
      }
      else if (componentId == null || componentId.length() == 0)
      {
         try
         {
            retval = (String) getVrAttributeValue(objectId, "name");
         }
         catch (Exception log)
         {
            controller_.log(2, log);
         }
         if (retval == null) // handle out-of-sync 
         {
            retval = controller_.getSession().formatMessage("missingresource_format", new String[] {getRealId(objectId)});
         }
      }
      else
      {
         if ("/".equals(componentId))
         {
            retval = (String) controller_.getSession().getResource("object.genericnamelist", 9);
         }
         else
         {
            try
            {
               String int_id = getInternalId(objectType, objectId, componentId);
               if (int_id != null)
                  retval = controller_.getNameForInternalId(int_id);
            }
            catch (Exception e)
            {
               controller_.log(2, e);
            }
         }
         if (retval == null) // handle out-of-sync 
         {
            retval = controller_.getSession().formatMessage("missingresource_format", new String[] {componentId});
         }
      }
      return retval;
   }

   public String[] getNodeAndQualifier(int objectType, String objectId, String componentId)
      throws Exception
   {
      // Here the node is always the internal id and the qualifier always empty. Callers pass
      // element 0 as the Controller target and element 1 as its qualifier.
      String[] retval = new String[] {
         getInternalId(objectType, objectId, componentId),
         "",
      };
      return retval;
   }
   
   public String getInternalId(int objectType, String objectId, String componentId)
      throws Exception
   {
      String rmoId = null;
      
      // For generic types 9 and 34, adds one slash between objectId and componentId when neither
      // supplies one. ("/m/web", "ip") and ("/m/web", "/ip") both give "/m/web/ip", and a null,
      // empty or "/" component returns objectId unchanged. Other types throw
      // IllegalArgumentException.
      switch (ManagedObjectBean.getGenericTypeStatic(objectType))
      {
         case 9:
         case 34:
            rmoId = objectId;
            if (rmoId != null && componentId != null && componentId.length() > 0 && !componentId.equals("/"))
            {
               if (!componentId.startsWith("/") && !rmoId.endsWith("/"))
                  rmoId += "/";
               rmoId += componentId;
            }
            break;
         default:
            throw new IllegalArgumentException("unsupported type="+objectType);
      }
      
      return rmoId;
   }

   public String getBeanId(int objectType, String internalId)
   {
      String retval = null;
      // Bean ids and internal ids are identical for the two supported generic types.
      switch (ManagedObjectBean.getGenericTypeStatic(objectType))
      {
         case 9:
         case 34:
            retval = internalId;
            break;
         default:
            throw new IllegalArgumentException("unsupported type="+objectType+" id="+internalId);
      }
      return retval;
   }

   public Map query(int objectType, int parentType, String parentId, Map query)
       throws Exception
   {   
      Map retval = null;
      // Every branch returns a map whose "" key holds the result array; only the context branch
      // receives external_id.
      String external_id = Controller.getExternalId(parentId);
      
      switch (ManagedObjectBean.getGenericTypeStatic(objectType))
      {
         case 9: 
            retval = queryVRs(objectType, parentType, parentId, query, external_id);
            break;
         case 34: 
            retval = queryRCs(objectType, parentType, parentId, query);
            break;
         case 58:
            retval = queryRU(objectType, parentType, parentId, query);
            break;
         default:
            throw new IllegalArgumentException("unsupported type="+objectType);
      }
      
      return retval;
   }

   public ManagedObjectBean instantiate(int objectType)
      throws Exception
   {
      ManagedObjectBean retval = null;
      
      // Type 30 can be instantiated here, though get, query and delete throw for it.
      switch (ManagedObjectBean.getGenericTypeStatic(objectType))
      {
         case 9:
            retval = new VrBean();
            break;
         case 34:
            retval = new ResourceClassBean();
            break;
         case 58:
            retval = new ResourceUsageBean();
            break;
         case 30:
            retval = new ConnectionRecordBean();
            break;
         default:
            throw new IllegalArgumentException("unsupported type="+objectType);
      }
      
      return retval;
   }

   public ManagedObjectBean get(int objectType, String objectId) throws Exception
   { 
      ManagedObjectBean retval = null;
      
      // Contexts go through getVR and its cache; resource classes go through getRC, which queries
      // and then adds property values.
      switch (ManagedObjectBean.getGenericTypeStatic(objectType))
      {
         case 9:
            retval = getVR(objectType, objectId);
            break;
         case 34:
            retval = getRC(objectType, objectId);
            break;
         default:
            throw new IllegalArgumentException("unsupported type="+objectType);
      }
      
      return retval;
   }
   
   public void update(ManagedObjectBean mo)
      throws Exception
   {
      // Dispatches on the bean's runtime class rather than on its type number.
      if (mo instanceof VrBean)
      {
         updateVR((VrBean)mo);
      } 
      else if (mo instanceof ResourceClassBean)
      {
         updateRC((ResourceClassBean)mo);
      }
      else
         throw new IllegalArgumentException("unsupported update="+mo);     
   }

   public String create(ManagedObjectBean mo)
      throws Exception
   {
      String retval = null;
      
      // Returns the id assigned to the new object, which createVR and createRC also set on the
      // bean.
      if (mo instanceof VrBean)
      {
         retval = createVR((VrBean)mo);
      }
      else if (mo instanceof ResourceClassBean)
      {
         retval = createRC((ResourceClassBean)mo);
      }
      else
         throw new IllegalArgumentException("unsupported create="+mo);
      
      return retval;
   }

   public void delete(int objectType, String objectId) throws Exception
   {    
      switch (ManagedObjectBean.getGenericTypeStatic(objectType))
      {
         case 9:
            deleteVR(objectType, objectId);
            break;
         case 34:
            deleteRC(objectId);
            break;
         default:
            throw new IllegalArgumentException("unsupported delete="+objectType);
      }
   }
   
   public String getShortInternalId(int objectType, String objectId)
   {
      String retval;
      
      // Contexts become chassis/module/name through getVCShortId; resource classes become their
      // last id segment.
      switch (ManagedObjectBean.getGenericTypeStatic(objectType))
      {
         case 9:
            retval = getVCShortId(objectId);
            break;
         case 34:
            retval = getRealId(objectId);
            break;
         default:
            throw new IllegalArgumentException("unsupported type="+objectType);
      }
      return retval;
   }
   
   public synchronized VssTandemChannelBean getTandemChannel(String vcId) throws Exception
   {
      // Builds the channel for vcId's module from stored configuration through
      // updateTandemChannelWithConfig, then parses live values from "show ft peer detail" on the
      // Admin context. Live values override the configured ones only if at least one key/value
      // line was parsed, and the status stays 10 unless a State line maps it. A failing show
      // command is logged and the configured view is still returned.
      String adminVcId = getAdminVCId(vcId);
      
      int status = 10;
      int vlan = 0;
      String primaryIpaddress = null, peerIpaddress = null;
      int primaryQueryVlan = 0;
      int heartbeatCount = 0, heartbeatInterval = 0;
      
      boolean foundone = false;
      try {
         String[] node_qual = getNodeAndQualifier(9, adminVcId, "");
         String cmd = "show ft peer detail";
         String ftpeer = controller_.fastRequest(node_qual[0], cmd, node_qual[1]);
         String[] lines = LoginSessionBean.isBlank(ftpeer) ? new String[0] : ftpeer.split("\n");
         for (String line : lines)
         {
            String key = null, val = null;
            // Each line is tried as "key : value" and then as "<key>value", so "FT Vlan : 100" and
            // "<ft_vlan>100" both give a key and the value "100". Lines where either part is blank
            // are ignored.
            Matcher m = SHOW_OUTPUT_PATTERN.matcher(line);
            if (m.find())
            {
               key = m.group(1).trim();
               val = m.group(2).trim();
            }
            else 
            {
               m = SHOW_OUTPUT_PATTERN2.matcher(line);
               if (m.find())
               {
                  key = m.group(1).trim();
                  val = m.group(2).trim();
               }
            }
            if (!Util.isBlank(key) && !Util.isBlank(val))
            {
               foundone = true;
               // Each field is recognised by either its text label or its tag name, so both output
               // forms fill the same variables.
               if ("State".equals(key) || "my_state".equals(key))
                  status = Controller.getEnumMap(CHANNEL_STATES, val);              
               else if ("FT Vlan".equals(key) || "ft_vlan".equals(key))
                  vlan = LoginSessionBean.parseInt(val);                
               else if ("My IP Addr".equals(key) || "my_ip_address".equals(key))
                  primaryIpaddress = val;               
               else if ("Peer IP Addr".equals(key) || "peer_ip_address".equals(key))
                  peerIpaddress = val;               
               else if ("Heartbeat Interval".equals(key) || "heartbeat_interval".equals(key))
                  heartbeatInterval = LoginSessionBean.parseInt(val);               
               else if ("Heartbeat Count".equals(key) || "heartbeat_count".equals(key))
                  heartbeatCount = LoginSessionBean.parseInt(val);               
               else if ("Query Vlan".equals(key) || "query_vlan".equals(key))
                  primaryQueryVlan = LoginSessionBean.parseInt(val);  
            }
         }
      }
      catch (Exception logit)
      {
         controller_.log(2, logit);
      }
      
      VssTandemChannelBean retval = new VssTandemChannelBean(status);
      updateTandemChannelWithConfig(adminVcId, retval);
      
      retval.setPrimaryVC(adminVcId);
      if (foundone)
      {
         retval.setVlan(vlan);
         retval.setPrimaryIpaddress(primaryIpaddress);
         retval.setPeerIpaddress(peerIpaddress);
         retval.setPrimaryQueryVlan(primaryQueryVlan);
         retval.setHeartbeatCount(heartbeatCount);
         retval.setHeartbeatInterval(heartbeatInterval);
      }
      return retval;
   }
   
   public VssTandemVrBean[] getTandemContexts(String vcId) throws Exception
   {     
      // Returns one VssTandemVrBean per context named in the Admin context's Ftgroup table, filled
      // with priorities, preempt, in-service, autosync flags and tracking counts from each
      // context's own tables, then merged with live group states from update-ftgroup-detail. The
      // peer context id assumes the same context name under the peer Admin prefix.
      String adminVcId = getAdminVCId(vcId);
      int pos = adminVcId.lastIndexOf("/");
      String vcprefix = adminVcId.substring(0,pos+1);

      // This channel is used only to look up the peer Admin context.
      VssTandemChannelBean channel = new VssTandemChannelBean(0);
      updateTandemChannelWithConfig(adminVcId, channel);
      
      // get the associated context names and info; the peer context is
      // assumed to have the same name as the context in the other channel
      String peervcprefix = null;
      String peervc = channel.getPeerVC();
      if (!Util.isBlank(peervc))
      {
         pos = peervc.lastIndexOf("/");
         peervcprefix = peervc.substring(0,pos+1);
      }
      Map<String,VssTandemVrBean> contexts = new HashMap<String,VssTandemVrBean>();
      Set<String> outofsync_vcs = new HashSet<String>();
      
      ConfigTableBean ftgroup = controller_.configControl_.getConfigTable(
         adminVcId, getVCType(adminVcId), "", "Ftgroup", new String[0]);
      for (Object obj : ftgroup.getRows().getFullList())
      {
         ConfigRowBean ftrow = (ConfigRowBean) obj;
         String vcname = (String) ftrow.get("Associatedcontextname");
         if (!LoginSessionBean.isBlank(vcname))
         {
            // Context ids are built from the Admin prefix, so "/c/m/" plus "web" gives "/c/m/web".
            String contextId = vcprefix + vcname;
            int groupnum = LoginSessionBean.parseInt(ftrow.get("Ftgroupnumber"));
            int peerpri = LoginSessionBean.parseInt(ftrow.get("Ftpeerpriority"));
            int pri = LoginSessionBean.parseInt(ftrow.get("Priority"));
            boolean preempt = LoginSessionBean.parseBoolean(ftrow.get("Preempt"));
            boolean inservice = LoginSessionBean.parseBoolean(ftrow.get("Inservice"));
            VssTandemVrBean tandemcontext = new VssTandemVrBean(groupnum, pri, peerpri, null);
            tandemcontext.setPrimaryPriority(pri);
            tandemcontext.setPeerPriority(peerpri);
            tandemcontext.setPrimaryPreempt(preempt);     
            tandemcontext.setEnabled(inservice);
            tandemcontext.setContextId(contextId);
            
            if (!Util.isBlank(peervcprefix))
            {
               tandemcontext.setPeerContextId(peervcprefix+vcname);
            }
            
            // Per-context lookups are guarded on their own, so a failing context keeps its group
            // values and only misses autosync and tracking counts.
            try {
               DataTable dt = controller_.getConfigTable(9, contextId, "", "Ftautosync");
               // An empty Ftautosync table leaves both flags false; otherwise only the text
               // "true", in any case, turns a flag on.
               boolean running_config = (dt.size() == 0) 
                                        ? false
                                        : Boolean.TRUE.toString().equalsIgnoreCase((String) dt.getRowColumn(0, "Runningconfig"));
               boolean startup_config = (dt.size() == 0) 
                                        ? false 
                                        : Boolean.TRUE.toString().equalsIgnoreCase((String) dt.getRowColumn(0, "Startupconfig"));
               tandemcontext.setAutosyncRun(running_config);
               tandemcontext.setAutosyncStart(startup_config);
               
               String rmo = getInternalId(9, contextId, "");
               tandemcontext.setNumTrackInterfaces(controller_.configGetTable(rmo, "", "Fttrackinterface").size());
               tandemcontext.setNumTrackHosts(controller_.configGetTable(rmo, "", "Fttrackhost").size());
               tandemcontext.setNumTrackHSRP(controller_.configGetTable(rmo, "", "Fttrackhsrp").size());
            } catch (Exception logit) {
               controller_.log(2, logit);
            }
            contexts.put(vcname, tandemcontext);
            // Every configured context starts as out of sync, and the live pass below toggles each
            // name it applies.
            outofsync_vcs.add(vcname);
         }
      }
         
      // add the current states
      try
      {
         int primaryNetPriority = 0;
         int peerNetPriority = 0;
         int primaryState = 0;
         int peerState = 0;
         boolean peerPreempt = false;
         Date lastStateChange = null;
         
         String[] node_qual = getNodeAndQualifier(9, adminVcId, "");
         DataSet ds = controller_.request(node_qual[0], "update-ftgroup-detail", "", null, node_qual[1]);
         String parseme = (ds == null || ds.size() == 0) ? "" : ((String) ds.values().iterator().next());
         String show_result = controller_.parseFastRequestXML(parseme);
         String[] lines =  show_result == null ? new String[0] : show_result.split("\n");
         VssTandemVrBean tandemcontext = null;
         String theVal = null;
         // An index loop is used so the last line can also close a block.
         for (int linlen = 0; linlen < lines.length; linlen++) 	{
            String line = lines[linlen];
            String key = null, val = null;
            Matcher m = SHOW_OUTPUT_PATTERN.matcher(line);
            if (m.find())
            {
               key = m.group(1).trim();
               val = m.group(2).trim();
            }
            else 
            {
               m = SHOW_OUTPUT_PATTERN2.matcher(line);
               if (m.find())
               {
                  key = m.group(1).trim();
                  val = m.group(2).trim();
               }
            }
            if (!Util.isBlank(key) && !Util.isBlank(val))
            {
               if ("My State".equals(key) || "my_state".equals(key))
                  primaryState = Controller.getEnumMap(GROUP_STATES, val);                  
               else if ("Peer State".equals(key) || "peer_state".equals(key))
                  peerState = Controller.getEnumMap(GROUP_STATES, val);                  
               else if ("My Net Priority".equals(key) || "my_net_priority".equals(key))
                  primaryNetPriority = LoginSessionBean.parseInt(val);                  
               else if ("Peer Net Priority".equals(key) || "peer_net_priority".equals(key))
                  peerNetPriority = LoginSessionBean.parseInt(val);                  
               else if ("Peer Preempt".equals(key) || "peer_preempt".equals(key))
                  peerPreempt = "Enabled".equalsIgnoreCase(val);                  
               else if ("Last State Change time".equals(key) || "last_state_change_time".equals(key))
               {
                  synchronized (GROUP_TIME_FORMAT)
                  {
                     lastStateChange = GROUP_TIME_FORMAT.parse(val);
                  }
               }
               else if ("Context Name".equals(key) || "name".equals(key))
               {
                  tandemcontext = contexts.get(val);
                  theVal = val;
               }
            }
            
            // A block ends at a line with no key or at the last line; its values then go to the
            // bean named by the latest Context Name line. Only the bean and the name are reset
            // between blocks; the state and priority variables carry over. Names with no
            // configured group leave tandemcontext null and change nothing.
            if ((tandemcontext != null && Util.isBlank(key)) || (tandemcontext != null && linlen == lines.length - 1))
            {
               tandemcontext.setCurrentPrimaryPriority(primaryNetPriority);
               tandemcontext.setCurrentPeerPriority(peerNetPriority);
               tandemcontext.setLastStateChange(lastStateChange);
               tandemcontext.setPrimaryState(primaryState);
               tandemcontext.setPeerState(peerState);
               tandemcontext.setPeerPreempt(peerPreempt);
               
               // Toggle: a name present is removed, otherwise it is added, so a group applied once
               // leaves the set and one applied twice returns to it.
               if (!outofsync_vcs.remove(theVal))
               {
                  outofsync_vcs.add(theVal);
               }       
               tandemcontext = null;
               theVal = null;
            }
         }
         
         // Any configured group not applied from live output marks the Admin context out of sync
         // through setState(..., 1), which acts only while its state is Normal or OutOfSync.
         if (outofsync_vcs.size() > 0)
         {
            setState(adminVcId, 1);
         }
      }
      catch (Exception logit)
      {
         controller_.log(2, logit);
      }  
      
      VssTandemVrBean[] retval = contexts.values().toArray(new VssTandemVrBean[contexts.size()]);
      return retval;
   }

   public void setTandemChannel(String vcId, VssTandemChannelBean channel) throws Exception
   {
      Exception saved_exception = null;
      
      // Every step below runs even if an earlier one fails; each failure is logged and the first
      // one is rethrown at the end.
      String adminVcId = getAdminVCId(vcId);
            
      // check for orphaned peer vc
      VssTandemChannelBean curr_channel = new VssTandemChannelBean(0);  
      
      // fill in the peerVC 
      updateTandemChannelWithConfig(adminVcId, curr_channel);
      
      // When the stored peer differs from the requested one, or channel is null, the old peer's
      // Ftinterface and Ftpeer rows are cleared before the new configuration is written.
      if (curr_channel != null && !Util.isBlank(curr_channel.getPeerVC())
          && (channel == null || !curr_channel.getPeerVC().equals(channel.getPeerVC())))
      {
         try 
         {
            // delete the orphaned config
            saveTandemChannel(curr_channel.getPeerVC(), null, true);
         }
         catch (Exception checkit) 
         {
            controller_.log(2, checkit);
            if (saved_exception == null)
               saved_exception = checkit;
         }
      }
      // set primary context config
      try 
      {
         // With a null channel this clears the primary side, and the peer step below writes no
         // tables because no admin id can be derived.
         saveTandemChannel(adminVcId, channel, true);
      }
      catch (Exception checkit) 
      {
         controller_.log(2, checkit);
         if (saved_exception == null)
            saved_exception = checkit;
      }
      
      // set peer context config
      try 
      {
         saveTandemChannel(adminVcId, channel, false);
      }
      catch (Exception checkit) 
      {
         controller_.log(2, checkit);
         if (saved_exception == null)
            saved_exception = checkit;
      }
      
      // throw any save exceptions
      if (saved_exception != null)
         throw saved_exception;
   }
   
   public void setTandemContext(String vcId, VssTandemVrBean context) throws Exception
   {
      // Derives the peer context by swapping Admin prefixes: vcId "/m1/web" with stored peer Admin
      // "/m2/Admin" gives "/m2/web". With no stored peer, only the local group is written, and a
      // null context removes the group on each side written.
      int pos = vcId.lastIndexOf("/");
      String vcprefix = vcId.substring(0,pos+1);
      String vcsuffix = vcId.substring(pos+1);
      
      String adminVcId = vcprefix + ADMIN_CONTEXT_NAME;
      
      VssTandemChannelBean curr_channel = new VssTandemChannelBean(0);
      
      // fill in the peerVC 
      updateTandemChannelWithConfig(adminVcId, curr_channel);
      
      String peerVcId = null;
      String peerAdminVcId = curr_channel.getPeerVC();
      if (!LoginSessionBean.isBlank(peerAdminVcId))
      {
         int pos2 = peerAdminVcId.lastIndexOf("/");
         peerVcId = peerAdminVcId.substring(0,pos2+1)+vcsuffix;
      }
      
      saveTandemGroups(vcId, peerVcId, context);
   }
   
   public void switchoverTandemContexts(String vcId, int groupId) throws Exception
   {
      String adminVcId = getAdminVCId(vcId);
      String[] node_qual = getNodeAndQualifier(9, adminVcId, "");
      // groupId -1 sends "ft switchover all force no-confirm", and 3 sends "ft switchover 3
      // no-confirm". Non-blank device output is passed on as a warning, not thrown.
      String cmd = "ft switchover";
      if (groupId == -1) // all context
         cmd += " all force";
      else
         cmd += " "+groupId;
      cmd += " no-confirm";
      
      String retval = controller_.deviceRequest(node_qual[0], cmd, node_qual[1]);
      emptyCache(9, adminVcId, "");
      if (!Util.isBlank(retval))
      {
         controller_.addWarningMessage(retval.trim());
      }
   }
   
   public ConfigItemBean[] getResourceClassConfigItems(int ownerType, String ownerId)
   {
      // Builds one string config item per RC_NAMES entry, in that order. Only "all" gets the
      // default "0.0+", the same form convertRCValue produces, and is_all is also passed as a
      // constructor flag. Every item carries the resource_class config key and the current
      // session.
      List<ConfigItemBean> citems = new ArrayList<ConfigItemBean>(RC_NAMES.length);
      for (String rcn : RC_NAMES)
      {
         int[] restrictions = RC_RESTRICTIONS.get(rcn);
         Integer dt = ManagedObjectBean.DEVICETYPE_MAP.get(ownerType);
         
         // An owner type missing from DEVICETYPE_MAP shows every class, restricted or not.
         if (restrictions == null || dt == null || Util.arrayIndexOf(restrictions, dt.intValue()) >= 0)
         {
            boolean is_all = rcn.equals("all");
            ConfigItemBean citem;
                    
            citem = new ConfigItemBean("", rcn, String.class.getName(), "", 
               is_all ? "0.0+" : "", 
               null, false, false, is_all, true, null, false, false, 32, null, "rc", null, null, null);
            
            citem.setConfigKey("resource_class");
            citem.setLoginSession(controller_.getSession());
            citems.add(citem);
         }
      }
      
      return citems.toArray(new ConfigItemBean[citems.size()]);
   }

   /**
    * update the VC table.  The VLAN list of a non-admin context is allocated
    * through its admin vc; VLAN changes for the admin vc itself are ignored.
    *
    * @param vcid VC rmo
    * @param rcid (optional) resource class rmo to apply
    * @param vlans (optional) allocated vlan list to apply (if vcid not admin)
    * @throws Exception on error
    */
   public void updateVCTable(String vcid, String rcid, int[] vlans) throws Exception
   {
      // Both changes are requested from the Admin context and name the target by its short id.
      // VLAN lists are compared after sorting, so a reordering alone sends nothing; note that the
      // caller's vlans array is sorted in place. The new list is sent quoted, as formatted by
      // LoginSessionBean.formatIntRange.
      String adminvc = getAdminVCId(vcid);
      String short_vc = getRealId(vcid);
      if (!vcid.equals(adminvc) && vlans != null)
      {
         String vlanstr_org = (String) getVrAttributeValue(vcid, "vlan-list");
         int[] vlans_org = Util.parseIntRange(vlanstr_org,4096);
         Arrays.sort(vlans_org);
         Arrays.sort(vlans);
         if (!Arrays.equals(vlans_org, vlans))
         {
            String rmo = getInternalId(9, adminvc, "");
            controller_.request(rmo, "allocate vlan", short_vc+" \""+LoginSessionBean.formatIntRange(vlans)+"\"", null, "");
         }
      }
      if (!Util.isBlank(rcid))
      {
         // The class is switched only when its short name differs from the index table's
         // resource-class value.
         String rc = (String) getVrAttributeValue(vcid, "resource-class");
         String short_rc = getRealId(rcid);
         if (!short_rc.equals(rc))
         {
            String rmo = getInternalId(9, adminvc, "");
            controller_.request(rmo, "update-vc-resource-class", short_vc+" "+short_rc, null, "");
         }
      }
   }

   public String getVrShortInternalId(int objectType, String objectId) 
   {
      // Keeps only the text after the last slash of the short id, so "c/m/web" gives "web". An id
      // with no slash, or a slash only at position 0 such as "/web", is returned unchanged.
      String shortid = getShortInternalId(objectType, objectId);
      int pos = shortid.lastIndexOf("/");
      shortid = pos > 0 ? shortid.substring(pos+1) : shortid;
      return shortid;
   }
   
   /** 
    *  Get the VSS Id from a VR Id (external)
    */
   protected String getOwnerId(String id)
   {
      // Takes the internal id before "/module", wrapped again in the same external id: internal
      // "/chassis/c1/module/2/web" gives "/chassis/c1". An id without "/module", or starting with
      // it, yields an empty string.
      String owner = "";

      String external_id = Controller.getExternalId(id);
      String internal_id = Controller.getNonExternalId(id);
      int index = internal_id.indexOf("/module");
      if (index > 0) 
      {
         owner = Controller.makeExternalId(external_id, internal_id.substring(0, index));
      }
      return owner;
   }
   
   /** 
    *  Get the VSS module from a VR Id
    */
   protected String getModuleId(String id)
   {
      String owner = "";

      // Extracts the path segment that starts at the marker searched for below, up to the next
      // slash. The marker must be followed by a later slash, because substring with an end of -1
      // throws.
      String external_id = Controller.getExternalId(id);
      String internal_id = Controller.getNonExternalId(id);
      // module ids are of the form trinity-*
      int index = internal_id.indexOf("/trinity-");
      if (index > 0) 
      {
         int p2 = internal_id.indexOf("/", index+1);
         owner = Controller.makeExternalId(external_id, internal_id.substring(index+1, p2));
      }
      return owner;
   }
   
   public static String getRealId(String id)
   {
      String vr_short_id;
      // Sub-ids decoded by Controller.fromSubId yield their fourth part. Plain ids yield the text
      // after the last slash, so "/m/web" gives "web", while "web" and "/web" are returned whole
      // because the slash must be past position 0.
      String[] parts = Controller.fromSubId(id);
      if (parts[1] != null) {
         vr_short_id = parts[3];
      } else {
         int index = id.lastIndexOf("/");
         if (index > 0) 
         { 
            vr_short_id = id.substring(index+"/".length());
         } 
         else 
         {
            vr_short_id = id;
         }
      }
      return vr_short_id;
   }

   protected String getCustomerShortId(String id)
   {
      // Joins the customer's short id with the object's last segment, so "cust" and "web" give
      // "cust/web"; a blank id gives an empty string.
      String retval = "";
      if (!Util.isBlank(id))
      {
         String rid = getRealId(id);
         String custid = getOwnerId(id);
         String cid = controller_.customerControl_.getShortInternalId(1, custid);
         retval = cid+"/"+rid;
      }
      return retval;
   }
   
   protected String getVCShortId(String id)
   {
      // Builds chassis/module/name from the three id parsers above; a part they cannot find
      // appears as an empty string between slashes.
      String chassis = getOwnerId(id);
      String module = getModuleId(id);
      String vc = getRealId(id);
      String retval = chassis+"/"+module+"/"+vc;
      return retval;
   }
   
   protected String getTemplateRmoId(String vrId) throws Exception
   {
      // Name and version come from one index-table row; String.valueOf turns a missing value into
      // the text "null" before the template lookup.
      Object[] vals = getVrAttributesValues(vrId, new String[]{"source-template-name", "source-template-version"});
      String retval = controller_.vrtControl_.getBeanId(String.valueOf(vals[0]), String.valueOf(vals[1]));
      return retval;
   }

   private VrBean createVrBeanFromIndexTables(String vr_index, DataTable vr_dt, DataTable sai_dt, DataTable op_dt, DataTable vsm_dt, 
      String external_id, String audit_id) throws Exception
   {
      // Builds a VrBean from one row of the VC index table and returns null when the row has no
      // id. Values are normalised on the way: the customer gains a path prefix, the chassis is
      // taken from the id when absent, the module becomes a Servicemodule sub-id of its slot, and
      // the type comes from the platform map chosen by whether the name is Admin.
      VrBean retval = null;
      String vr_rmo_id = (String) vr_dt.getRowColumn(vr_index, "id");
      if (!Util.isBlank(vr_rmo_id))
      {
         String name = (String) vr_dt.getRowColumn(vr_index, "name");
         String customer = (String) vr_dt.getRowColumn(vr_index, "organization");
         String statusStr = (String) vr_dt.getRowColumn(vr_index, "state");
         String vr_vss = (String) vr_dt.getRowColumn(vr_index, "chassis");
         String module = (String) vr_dt.getRowColumn(vr_index, "module");
         String rc = (String) vr_dt.getRowColumn(vr_index, "resource-class");
         String vlans = (String) vr_dt.getRowColumn(vr_index, "vlan-list");
         String monitorStatus=(String) vr_dt.getRowColumn(vr_index,"monitoring-status");
     
         String hastate = (String) vr_dt.getRowColumn(vr_index, "ha-state");
         String hapeer = (String) vr_dt.getRowColumn(vr_index, "ha-peer");
         String haautosync = (String) vr_dt.getRowColumn(vr_index, "ha-autosync");
         
         String vr_platform = (String) vr_dt.getRowColumn(vr_index, "DevicePlatform");
         
         boolean isTransparent = false;
         
         String hapeerstate = null;
         // The peer's HA state comes from the same table, from the row whose id equals ha-peer;
         // without such a row it stays null.
         if (!LoginSessionBean.isBlank(hapeer))
         {
            String peerkey = vr_dt.getRowIndex("id", hapeer);
            if (!LoginSessionBean.isBlank(peerkey))
            {
               hapeerstate = (String) vr_dt.getRowColumn(peerkey, "ha-state");
            }
         }
         
         if (vr_vss == null) {
            vr_vss = getOwnerId(vr_rmo_id);
         }
         
         // A bare organization such as "sales" becomes "/dcm/org/sales"; values that already
         // contain a slash pass through unchanged.
         if (!Util.isBlank(customer) && customer.indexOf('/') == -1) {
            customer = "/dcm/org/"+customer;
         }
         String vss_id = ""; 
         if (!Util.isBlank(vr_vss)) {
            vss_id = ChassisControl.vssRmoIdToBeanId(vr_vss); 
         }

         if (!Util.isBlank(module)) {
            String slot_id = controller_.vssControl_.getCardSlot(vss_id, module);
            module = Controller.toSubId(vss_id, "Servicemodule", "", slot_id);
         }
         
         String vrId = vr_rmo_id;
         // The platform map is picked by the context name here, whereas getVCType picks it by the
         // id suffix.
         int vr_type = Controller.getEnumMap(ADMIN_CONTEXT_NAME.equals(name) ? ADMINVC_PLATFORMS : VC_PLATFORMS, vr_platform);
         
         if (!Util.isBlank(vrId))
         {
            int vrStatus = getVrStatus(statusStr);         
            String desc = "";
            Vector templates = (Vector) vr_dt.getRowColumn(vr_index, "applied-templates");
            // Template ids are qualified with the context's external id so they resolve under the
            // same external source.
            String[] templateIds = (String[]) (templates == null ? new String[0] : templates.toArray(new String[templates.size()]));
            for (int i = 0; i < templateIds.length; i++)
            {
               templateIds[i] = Controller.makeExternalId(external_id, templateIds[i]);
            }         
            
            Object ipobj = vr_dt.getRowColumn(vr_index, "IpAddress");
            String[] ip;
            // IpAddress may be a Vector, where an empty one means null, or a single value wrapped
            // in a one-element array.
            if (ipobj instanceof Vector) {
               Vector v = (Vector) ipobj;
               ip = (v.size() == 0) ? null : (String[]) v.toArray(new String[v.size()]);
            }
            else ip = (ipobj == null) ? null : new String[]{String.valueOf(ipobj)};
            
            // The status change date is the time the bean is built, not a value read from the
            // table.
            Date statusChangeDate = new Date();
            String[] spsarr = new String[]{"/", "/monitor", "/service"};
                        
            // for an audit id, use the audit name and id
            if (Controller.getAuditIdIndex(audit_id) >= 0 
            	&& vrId.equals(Controller.nonAuditId(audit_id)))
            {
            	name = controller_.getAuditName(audit_id,name);
            	vrId = audit_id;
            }           
            
            retval = new VrBean(Controller.makeExternalId(external_id, vrId), vr_type, vrStatus, spsarr, statusChangeDate, isTransparent);
            // The new flag is set before the setters; the new and changed flags are cleared after
            // them, and cleared again at the end.
            retval.setNew(true);
            retval.setName(name);
            retval.setCustomerId(Controller.makeExternalId(external_id, customer));
            retval.setTemplates(templateIds);
            retval.setResourceId(rc);
            retval.setVss(Controller.makeExternalId(external_id, vss_id));
            retval.setModule(module);
            retval.setNotes(desc);
            retval.setIpAddresses(ip);
            retval.setChanged(false);
            retval.setNew(false);
            
            // An empty or missing vlan-list is handed to LoginSessionBean.parseIntRange as is.
            retval.setAllocatedVlans(LoginSessionBean.parseIntRange(vlans, 4096));
            
            int monitorstate = Controller.getEnumMap(MONITOR_STATUS, monitorStatus);
            retval.setMonitorStatus(monitorstate);

            int hastateval = Controller.getEnumMap(VC_GROUP_STATES, hastate);
            retval.setTandemState(hastateval);
                        
            // getBeanId returns ha-peer unchanged for type 9, so the peer context id is the stored
            // internal id.
            retval.setPeerContext(getBeanId(9, hapeer));
            hastateval = Controller.getEnumMap(VC_GROUP_STATES, hapeerstate);
            retval.setPeerTandemState(hastateval);
            retval.setAutosyncEnabled(LoginSessionBean.parseBoolean(haautosync));
            
            retval.setNew(false);
            retval.setChanged(false);
            
            retval.setSession(controller_.getSession());
         }
      }
      return retval;
   }

   protected Object getVrAttributeValue(String vrId, String colName) throws Exception
   {
      // Reads one column of the row keyed by vrId in the VC index table for vrId's external id.
      DataTable dt = getVrIndexTable(vrId);
      Object retval = dt.getRowColumn(vrId, colName);
      return retval;
   }
   
   protected Object[] getVrAttributesValues(String vrId, String[] colNames) throws Exception
   {
      // Reads several columns with a single table fetch.
      DataTable dt = getVrIndexTable(vrId);
      Object[] retval = new Object[colNames.length];
      for (int j = 0; j < colNames.length; j++)
         retval[j] = dt.getRowColumn(vrId, colNames[j]);
      return retval;
   }
   
   protected List<VrBean> querySimpleVirtualRacks(int object_type, int ownerType, String ownerId, Map query, String external_id)
      throws Exception
   {
      // Filters the VC index table by owner and query. The owner type picks one filter: template
      // name, chassis, customer, resource class or module; type 0 applies none. Query key 1
      // narrows to one id, key 6 gives a range of allowed types, and key 27 overrides the module
      // filter. A row whose bean cannot be built is logged and skipped, so the other rows are
      // still returned.
      String source_rc_match = null;
      String source_tname_match = null;
      String vr_vss_match = null;
      String cust_id_match = null;
      String vr_module = null;
      
      switch (ownerType) 
      {
         case 0:
            break;
         case 11:
         {
            String tmpl_real_id = controller_.vrtControl_.getShortInternalId(ownerType, ownerId);
            source_tname_match = tmpl_real_id;
            break;
         }
         case 12:
         case 61:
         case 62:
            vr_vss_match = controller_.getInternalId(ownerType, ownerId, "");
            break;
         case 1:
            cust_id_match = controller_.getInternalId(ownerType, ownerId);
            break;
         case 34:
            source_rc_match = ownerId;
            break;
         case 41:
         case 46:
         case 60:
            vr_module = ownerId;
            break;
         default:
            throw new IllegalArgumentException("bad vr query="+ownerType+"/"+ownerId);
      }
      
      int[] vr_type_match = null;
      String vr_id_match = null;
      if (query != null) {
         // An id in key 1 also replaces ownerId, so the index table is chosen by that id's
         // external id.
         vr_id_match = (String) query.get(new Integer(1));
         if (!Util.isBlank(vr_id_match)) {
            ownerId = vr_id_match;
         }
         if (!Util.isBlank(query.get(6))) {
            vr_type_match = Util.parseIntRange(String.valueOf(query.get(Integer.valueOf(6))), 74);
         }
         if (query.containsKey(27)) {
            vr_module = (String) query.get(27);
         }
      }

      DataTable dt = getVrIndexTable(ownerId);
      Set indexes;
      // With an id, only the row whose id column equals the internal form of the non-audit id is
      // read; otherwise every row is scanned.
      if (LoginSessionBean.isBlank(vr_id_match)) {
         indexes = dt.getRowIndexes();
      } else {
         indexes = new HashSet(1);
         String idx = dt.getRowIndex("id", getInternalId(9, Controller.nonAuditId(vr_id_match), ""));
         if (!Util.isBlank(idx)) {
            indexes.add(idx);
         }
      }
      List<VrBean> retval = new ArrayList<VrBean>(indexes.size());
      StringBuffer exception_msg = null;
      for (Iterator i = indexes.iterator(); i.hasNext(); ) 
      {
         String index = (String) i.next();
         try { 
            VrBean vr = createVrBeanFromIndexTables(index, dt, null, null, null, external_id, vr_id_match);
            boolean add = vr != null;
            if (add && source_rc_match != null) {
               if (!source_rc_match.equals(vr.getResourceId())) {
                  add = false;
               }
            }
            if (add && source_tname_match != null) {
               add = false; // templates can have multiple entries
               for (String tid : vr.getTemplates()) {
                  String tname2 = controller_.vrtControl_.getShortInternalId(11, tid);
                  if (source_tname_match.equals(tname2)) {
                     add = true;
                  }
               }
            }
            if (add && vr_vss_match != null) {
               if (!vr_vss_match.equals(vr.getVss())) {
                  add = false;
               }
            }
            if (add && cust_id_match != null) {
               if (!cust_id_match.equals(vr.getCustomerId())) {
                  add = false;
               }
            }
            if (add && vr_id_match != null) {
               if (!vr_id_match.equals(vr.getId())) {
                  add = false;
               }
            }
            if (add && vr_type_match != null) {
               if (Util.arrayIndexOf(vr_type_match, vr.getType()) < 0) {
                  add = false;
               }
            }
            if (add && vr_type_match != null) {
                if (Util.arrayIndexOf(vr_type_match, vr.getType()) < 0) {
                   add = false;
                }
            }
            if (add && vr_module != null) {
               if (!vr_module.equals(vr.getModule())) {
                  add = false;
               }
            }
            // A query for type 10 keeps only Admin contexts; any type other than 9 or 10 needs an
            // exact type match, while 9 accepts every context.
            if (add && object_type == 10 && !vr.isAdminContext()) {
               add = false;
            }
            if (add && object_type != 9 && object_type != 10) {
               if (vr.getType() != object_type) {
                  add = false;
               }
            }
            if (add && vr != null) {
               retval.add(vr);
            }
         }
         catch (Exception e) {
            controller_.log(2, e);
            if (exception_msg == null) {
               exception_msg = new StringBuffer("  ");
            }
            else {
               exception_msg.append("\n  ");
            }
            exception_msg.append(index).append("=").append(e.toString());
         }
      } // for each index        
      return retval;
   }
   
   protected Map queryVRs(int objectType, int parentType, String parentId, Map query, String external_id)
      throws Exception
   {
      List<VrBean> l = null;
      String[] ids = null;
      // Simple owner types go straight to querySimpleVirtualRacks. Tree nodes (4, 5, 6) use their
      // type-9 leaves as row keys of one index table or, if there are none, query their type-12
      // leaves as owners one by one. Types 70 to 72 query the module of that parent context. The
      // beans end up under the "" key.
      switch (parentType)
      {
         case 0:
         case 11:
         case 12:
         case 61:
         case 62:
         case 1:
         case 34:
         case 41:
         case 46:
         case 60:
            l = querySimpleVirtualRacks(objectType, parentType, parentId, query, external_id);
            break;
         case 4:
         case 5:
         case 6:
         {
            l = new ArrayList<VrBean>();
            TreeBean t = (TreeBean) controller_.treeControl_.get(parentType, parentId);
            int ot = 9;
            List<String> leaves = t.getLeaves(ot);
            if (leaves == null)
            {
               ot = 12;
               leaves = t.getLeaves(ot);
            }
            if (leaves != null && ot == 9) 
            {
               DataTable dt = getVrIndexTable(parentId);
               for (String vcid : leaves) 
               {
                  VrBean vr = createVrBeanFromIndexTables(vcid, dt, null, null, null, external_id, null);
                  if (vr != null) {
                     l.add(vr);
                  }
               }
            }
            else if (leaves != null && ot == 12) 
            {
               for (String vssid : leaves) 
               {
                  List<VrBean> l2 = querySimpleVirtualRacks(9, ot, vssid, query, external_id);
                  l.addAll(l2);
               }
            }     
            break;
         }
         case 70:
         case 71:
         case 72:
         {
            // Admin-context parents query by the parent's module, using the owner derived from the
            // parent id for the index table.
            VrBean adminvr = (VrBean) get(parentType, parentId);
            // The caller's query is copied, so adding key 27 leaves it unchanged; a module already
            // in the query takes precedence over the parent's.
            Map modquery = (query == null) ? new HashMap() : new HashMap(query);
            if (adminvr != null && !modquery.containsKey(27))
               modquery.put(27, adminvr.getModule());
            l = querySimpleVirtualRacks(objectType, 41, getOwnerId(parentId), modquery, external_id);
            break;
         }
            
         default:
            throw new UnsupportedOperationException("Internal: Unsupported query: "+parentType+"/"+parentId);
      }
      Map retval = new HashMap(1);
      
      // handle id lists
      if (ids != null)
      {
         List<VrBean> vrlist = new ArrayList<VrBean>(ids.length);
         for (int i = 0; i < ids.length; i++)
         {
            try {
               VrBean vr = (VrBean) controller_.getSession().queryGetManagedObject(objectType, ids[i]);
               if (vr != null)
                  vrlist.add(vr);
            } catch (Exception logit) {
               controller_.log(2, logit);
            }
         }
         retval.put("", vrlist.toArray(new VrBean[vrlist.size()]));
      }
      else if (l != null) {
         retval.put("", l.toArray(new VrBean[l.size()]));
      }
      else {
         retval.put("", new ManagedObjectBean[0]);
      }
      return retval;
   }
   
   protected synchronized VrBean getVR(int objectType, String objectId)
       throws Exception
   {
      // Serves from vrCache_ unless the entry is missing, marked modified or stored under another
      // id. Otherwise it reloads through querySimpleVirtualRacks with query key 1 and adds
      // Description from config. Beans in state 4 or 2 are not cached and clear the caches
      // instead, so they reload on every call. If the reload finds nothing, the earlier cache
      // entry, possibly null, is returned.
      VrBean vr = vrCache_.get(objectId);

      if (vr == null || vr.getIsModified() || !vr.getId().equals(objectId))
      {
         String external_id = Controller.getExternalId(objectId);
         
         Map query = new HashMap(1);
         query.put(new Integer(1), objectId);
         List<VrBean> vrlist = querySimpleVirtualRacks(objectType, 0, "", query, external_id);
         if (vrlist.size() > 0) 
         {
            vr = vrlist.get(0);
            
            String[] needed_attributes= new String[]{"Description"};
            String arg = LoginSessionBean.formatList(needed_attributes, " ");
            String[] node_qual = getNodeAndQualifier(objectType, objectId, "");
            DataSet ds = controller_.configGetAttr(node_qual[0], "", arg);
            
            String desc = DataSetUtil.getDataSetStrElement(ds, "Description", "");
            vr.setNotes(desc);
            vr.setSession(controller_.getSession());
            vr.setChanged(false);
            if (vr.getState() == 4 || vr.getState() == 2) {
               controller_.emptyCache(objectType, objectId, "");
            }
            else {
               vrCache_.put(objectId, vr);
            }
         }
      }
      return vr;
   }
   
   protected String createVR(VrBean vr)
      throws Exception
   {
      // Asks the module to create a context, sending the quoted name followed by "resource-class"
      // and the class's internal id. The id is then set to module id plus "/" plus name, and
      // update applies notes, addresses, VLANs, class, templates and metadata to the new context.
      String name = vr.getName();
      String id = name;
      String chassis = vr.getVss();
      String module = vr.getModule();
      String resourceId = vr.getResourceId();
      String module_id = controller_.vssControl_.getModuleId(chassis,module);
      
      String rmo = module_id;
      String resource = controller_.getInternalId(34, resourceId, "");
      controller_.request(rmo, "create vc", 
            new StringBuilder().append("\"").append(id).append("\"").append(" ").append("resource-class").append(" ").append(resource).toString(), null, null);
      
      controller_.emptyCache(vr.getType(), vr.getId(), "");
      
      String vrId = rmo+"/"+id;
      vr.setId(vrId);
      update(vr);
      
      return vrId;
   }
   
   protected void updateVR(VrBean vr) throws Exception               
   {
      // The order matters: the context's own row (Description, IpAddress) is saved first, then
      // VLAN and class changes go through the Admin context, then each template is applied again,
      // and finally template metadata is merged. IpAddress is written only when at least one
      // address exists, so an empty list keeps the stored value.
      ConfigTableBean ct = controller_.configControl_.getConfigTable(vr.getId(), vr.getType(), "/", "", new String[0]);
      ConfigRowBean row = ct.getRow(0);
      
      row.put("Description", vr.getNotes());
      if (vr.getIpAddresses() != null && vr.getIpAddresses().length > 0) {
         String ipList = LoginSessionBean.formatList(vr.getIpAddresses());
         row.put("IpAddress", ipList);
      }
      controller_.configControl_.update(ct);

      updateVCTable(vr.getId(), vr.getResourceId(), vr.getAllocatedVlans());
      
      // templates
      Set<String> new_templates = new HashSet<String>(Arrays.asList(vr.getTemplates()));
      
      for (String templid : new_templates) {
         upgradeVrTemplate(vr.getId(), templid);
      }

      updateMetaDefs(vr);
      
      controller_.emptyCache(vr.getType(), vr.getId(), "");
      controller_.clearIndexCache(IndexTableManager.VCTable);
   }

   protected void deleteVR(int objectType, String objectId) throws Exception
   {
      // The removal goes to the parent path, the id minus its last segment, naming the short id:
      // "/m/web" sends "remove vc" with "web" to "/m". Caches are cleared before the request.
      String vrId = getInternalId(objectType, objectId, "");
      int pos1 = vrId.lastIndexOf("/");
      String vrParentId = vrId.substring(0,pos1);
      String shortId = getRealId(vrId);
      
      // remove
      controller_.emptyCache(objectType, objectId, "");
      controller_.request(vrParentId, "remove vc", shortId, null, null);
      
      controller_.clearIndexCache(IndexTableManager.VCTable);
   }
   
   protected synchronized ResourceClassBean getRC(int objectType, String objectId)
      throws Exception
   {
      // Global classes (no sub-id) read properties from their own Resourceproperty table. A class
      // local to a context is found by name in that context's Resourceclass table, with an empty
      // table used when the row has none. The result is the first bean from the controller query,
      // or null.
      Map rcquery = new HashMap(1);
      rcquery.put(new Integer(1), objectId);
      
      Map rcobjs;
      DataTable rpdt;
      String[] subparts = Controller.fromSubId(objectId);
      if (subparts[1] == null) {
         // global
         rcobjs = controller_.query(objectType, 0, "", rcquery);
         rpdt = controller_.getConfigTable(objectType, objectId, "", "Resourceproperty");
      }
      else {
         String vcid = subparts[0];
         String rcnm = subparts[3];
         
         // local
         rcobjs = controller_.query(objectType, getVCType(vcid), vcid, rcquery);
         
         // get the config to add to it
         DataTable topdt = controller_.getConfigTable(getVCType(vcid), vcid, "", "Resourceclass"); 
         rpdt = (DataTable) topdt.getRowColumn(rcnm, "Resourceproperty");
         if (rpdt == null) {
            rpdt = new DataTable();
         }
      }
      ManagedObjectBean[] rcarr = (ManagedObjectBean[]) rcobjs.get("");
      ResourceClassBean retval = rcarr.length > 0 ? (ResourceClassBean) rcarr[0] : null;
      
      if (retval != null) {
         retval.setNew(true);
         addRCDefs(retval, rpdt);
         retval.setNew(false);
      }
      
      return retval;
   }
   
   protected void addRCDefs(ResourceClassBean rc, DataTable rcprops) throws Exception
   {
      // Turns each property row into its UI value, so min "10" with max "unlimited" gives "10+",
      // and stores the map together with the config items for the owner. A null table gives no
      // values, and a row lacking min or max stores null.
      Map<String, String> rcvals = new HashMap<String, String>();
      
      if (rcprops != null) {
         for (Object index : rcprops.getRowIndexes()) {
            String rcname = (String) rcprops.getRowColumn((String)index, "Resourcepropertyname");
            String rcmin = (String) rcprops.getRowColumn((String)index, "Definedmin");
            String rcmax = (String) rcprops.getRowColumn((String)index, "Definedmax");
            
            String rcval = convertRCValue(rcmin, rcmax);
            rcvals.put(rcname, rcval);
         }
      }
      
      rc.setConfigItems(getResourceClassConfigItems(rc.getOwnerType(), rc.getOwnerId()));
      rc.setConfigData(rcvals);
   }
   
   protected String createRC(ResourceClassBean rc) throws Exception
   {
      // A global class (no owner) is created by name under /dcm/resource-class and gets the id
      // "/dcm/resource-class/" plus its name. A local class is saved as a new Resourceclass row in
      // the owner context and gets a sub-id of the context id, table id and name. Both paths then
      // call updateRC to write the properties.
      if (Util.isBlank(rc.getOwnerId())) { 
         
         String rcid = rc.getName();
         String id = "/dcm/resource-class"+"/"+rcid;
         
         controller_.request("/dcm/resource-class", "create", "\""+rcid+"\"", null, null);
         
         rc.setId(id);
      }
      else {
         
         ConfigTableBean rcct = controller_.configControl_.getConfigTable(rc.getOwnerId(), rc.getOwnerType(), "", "Resourceclass", new String[0]); 
         ConfigRowBean rcrow = rcct.getNewRow();
         rcrow.put("Resourceclassname", rc.getName());
         rcct.save();
         
         String vcid = getInternalId(rc.getOwnerType(), rc.getOwnerId(), "");
         String id = Controller.toSubId(vcid, rcct.getId(), "", rc.getName());
         rc.setId(id);
      }
      
      updateRC(rc); // adds resource props
      
      return rc.getId();
   }
   
   protected String updateRC(ResourceClassBean rc) throws Exception
   {
      // For a global class the description is saved first. For each config item the matching
      // property row is updated, or deleted when the value is blank; a new row is created only
      // when there is a value. Afterwards a global class is deployed to every context in its push
      // list, and local classes are not deployed.
      String id = rc.getId();
      
      if (Util.isBlank(rc.getOwnerId())) {

         // update description
         ConfigTableBean ct = controller_.configControl_.getConfigTable(id, rc.getType(), "", "", new String[0]);         
         ConfigRowBean row = ct.getRow(0);
      
         row.put("description", rc.getNotes());
         controller_.configControl_.update(ct);
      }
      
      // substitute resource property values
      ConfigTableBean ct;
      if (Util.isBlank(rc.getOwnerId())) {
         ct = controller_.configControl_.getConfigTable(rc.getId(), rc.getType(), "", "Resourceproperty", new String[0]);
      }
      else {
         ct = controller_.configControl_.getConfigTable(rc.getOwnerId(), rc.getOwnerType(), "", "Resourceclass/Resourceproperty", new String[]{rc.getName()});
      }
      
      for (ConfigItemBean ci : rc.getConfigItems()) {
         String rcval = rc.getConfigItem(ci.getDataName());
         
         // get resource class property row
         ConfigRowBean rcrow = ct.getRow("Resourcepropertyname", ci.getDataName());
         // For example "5+" stores min "5.0" and max "unlimited", while "5" stores "5.0" and
         // "equal-to-min".
         if (rcrow == null && rcval != null) {
            rcrow = ct.getNewRow();
         }
         if (rcrow != null) {
            String[] val = convertFromRCValue(rcval);
            if (val == null) {
               rcrow.delete();
            }
            else {
               rcrow.put("Resourcepropertyname", ci.getDataName());
               rcrow.put("Definedmin", val[0]);
               rcrow.put("Definedmax", val[1]);
            }
         }
      }
      
      controller_.configControl_.update(ct);
      
      controller_.clearIndexCache(IndexTableManager.RCTable);
      controller_.emptyCache(rc.getType(), rc.getId(), "");
      
      // deploy a global resource class to the requested contexts
      if (Util.isBlank(rc.getOwnerId())) {
         
         String[] node_qual = getNodeAndQualifier(rc.getType(), rc.getId(), "");
         if (rc.getPushToVcList() != null) {
            for (String vc : rc.getPushToVcList()) {
               String vcid = controller_.getInternalId(9, vc);
               controller_.request(node_qual[0], "deploy", vcid, null, node_qual[1]);
            }
         }
      }
      return id;
   }
   
   protected void deleteRC(String id) throws Exception
   {
      // A global id sends a delete for its last segment, so "/dcm/resource-class/gold" deletes
      // "gold". A local id removes the named row from the owner's Resourceclass table and does
      // nothing if the row is absent. The RC index cache is cleared in both cases.
      String[] subparts = Controller.fromSubId(id);
      if (subparts[1] == null) {
         int pos = id.lastIndexOf("/");
         String last_id = id.substring(pos+"/".length());
         controller_.clearIndexCache(IndexTableManager.RCTable);
         controller_.request("/dcm/resource-class", "delete resource-class", last_id, null, null);
      }
      else {
         ConfigTableBean ct = controller_.configControl_.getConfigTable(subparts[0], getVCType(subparts[0]), "", "Resourceclass", new String[0]);
         ConfigRowBean cr = ct.getRow(subparts[3]);
         if (cr != null) {
            ct.remove(cr);
            ct.save();
         }
      }
      controller_.clearIndexCache(IndexTableManager.RCTable);
   }
   
   protected synchronized Map queryRCs(int objectType, int parentType, String parentId, Map query)
       throws Exception
   {
      List<ResourceClassBean> rcobjs;
      // Parent 0 lists global classes from the RC index table; the Admin-context parents (10, 70,
      // 71, 72) list the classes in that context's config.
      switch (parentType) 
      {
         case 0:
            rcobjs = queryGlobalRCs(objectType, parentType, parentId, query);
            break;
         case 10:
         case 70:
         case 71:
         case 72:
            rcobjs = queryLocalRCs(objectType, parentType, parentId, query);
            break;
         default:
            throw new IllegalArgumentException("unsupported rc parent="+parentType);
      }
      
      ResourceClassBean[] rcs = rcobjs.toArray(new ResourceClassBean[rcobjs.size()]);
      Map retval = new HashMap(1);
      retval.put("", rcs);
      return retval;
   }
   
   protected List<ResourceClassBean> queryGlobalRCs(int objectType, int parentType, String parentId, Map query)
       throws Exception
   {
      // query must be non-null here; key 1, if set, keeps only the class with exactly that id.
      // Usage counts take in contexts on every module.
      String id_match = (String) query.get(new Integer(1));
      List<ResourceClassBean> rcobjs = new ArrayList<ResourceClassBean>();
      
      String external_id = Controller.getExternalId(parentId);
      DataTable dt = controller_.getIndexTable(external_id, IndexTableManager.RCTable);
      
      for (Object rcid : dt.getRowIndexes()) {
         String id = (String) rcid;
         String name = (String) dt.getRowColumn(id, "name");
         String notes = (String) dt.getRowColumn(id, "description");
         if (notes == null) notes = "";
         
         if (id_match != null && !id_match.equals(id)) continue;
   
         ResourceClassBean rc = new ResourceClassBean(id, name, notes, null, null);
         rcobjs.add(rc);
      }
            
      setResourceUsages(rcobjs, null);

      return rcobjs;
   }

   protected List<ResourceClassBean> queryLocalRCs(int objectType, int parentType, String parentId, Map query)
      throws Exception
   {
      // Ids are sub-ids of the context's internal id, and usage counts are limited to the parent's
      // module.
      String id_match = (String) query.get(new Integer(1));
      
      String vcid = getInternalId(parentType, parentId, "");      
      DataTable dt = controller_.getConfigTable(parentType, parentId, "", "Resourceclass"); 
      List<ResourceClassBean> rcobjs = new ArrayList<ResourceClassBean>(dt.size());
      
      for (Object obj : dt.getRowIndexes()) {
         String name = (String) obj;
         String id = Controller.toSubId(vcid, "Resourceclass", "", name);
         String notes = "";
      
         if (id_match != null && !id_match.equals(id)) continue;
         
         ResourceClassBean rc = new ResourceClassBean(id, name, notes, null, null);
         rc.setOwnerId(parentId);
         rc.setOwnerType(parentType);
         rc.setNew(true);
         
         DataTable dtprops = (DataTable) dt.getRowColumn(name, "Resourceproperty");
         addRCDefs(rc, dtprops);
         rcobjs.add(rc);
         rc.setNew(false);
      }
      
      setResourceUsages(rcobjs, getModuleId(parentId));
      
      return rcobjs;
   }
   
   /**
    * query resource usage for context
    * @param objectType the object type of the requester
    * @param parentType the type of the parent object
    * @param parentId the id of the parent object
    * @param query the ManagedObjectBean query object
    * @throws Exception if an exception occurs
    * @return the map of resource usages
    */
   protected synchronized Map queryRU(int objectType, int parentType, String parentId, Map query) throws Exception
   {     
      // Runs the usage command on the parent itself; when its last segment is "admin" in any case,
      // the command names that context, as in "show resource usage context Admin". The reply is
      // read under the command text as key. A parent without a slash gets an empty map with no ""
      // key.
      if (parentId != null && parentId.indexOf("/") >= 0) {
         String vc = StringUtil.getLastStrPart(parentId, "/");
         String cmd = "show resource usage";
         if("admin".equalsIgnoreCase(vc))
            cmd += " context " + vc ;
         DataSet ds =  controller_.request(parentId, "device-cli", cmd, null, "");
         ResourceUsageBean[] ru = ResourceUsageBean.parseData((String)ds.get(cmd));
         Map retval = new HashMap(1);
         retval.put("", ru);
         return retval;
      }

      return new HashMap();
   } 

   public String getAdminVCId(String vc_or_module) throws Exception
   {
      String retval;
      // Accepts a context id or a module sub-id. For a context the last segment is replaced, so
      // "/m/web" gives "/m/Admin"; for a module, the module id is resolved from chassis and slot
      // before "/Admin" is added.
      String[] idpair = Controller.fromSubId(vc_or_module);
      if (idpair[1] == null)
      {
         // vc
         int pos = vc_or_module.lastIndexOf("/");
         String vcprefix = vc_or_module.substring(0,pos+1);
         retval = vcprefix+ADMIN_CONTEXT_NAME;
      } 
      else  
      {
         //module
         retval = controller_.vssControl_.getModuleId(idpair[0], idpair[3])+ "/" + ADMIN_CONTEXT_NAME;
      }
      return retval;
   }
   
   ////////////////////////////////////////////////////////////////////////
   // PRIVATE METHODS
   ////////////////////////////////////////////////////////////////////////
   
   private void setResourceUsages(List<ResourceClassBean> rcs, String module) throws Exception 
   {
      // get information from VC table and update resource usages
      DataTable vc_dt = controller_.getIndexTable(null, IndexTableManager.VCTable);

      // Counts the contexts that use each resource class name in the VC index table. With a module
      // given, a row counts only if its module column contains that text after position 0. Classes
      // no context uses keep their default count and flags.
      Map<String, Integer> m = new HashMap<String, Integer>();
      for (Iterator i = vc_dt.getRowIndexes().iterator(); i.hasNext(); ) {
         String key = (String) i.next();
         String rcid = (String) vc_dt.getRowColumn(key, "resource-class");
         String moduleid = (String)vc_dt.getRowColumn(key, "module");
         if (rcid != null && (Util.isBlank(module) || moduleid.indexOf(module) > 0)) {
            Integer num = m.get(rcid);
            m.put(rcid, ((num == null) ? 0 : num.intValue()) + 1);
         }
      }
      
      for (ResourceClassBean rc : rcs) {
         Integer num = m.get(rc.getName());
         if (num != null) {
            rc.setNumVirtualContexts(num);
            rc.setChanged(false);
            rc.setNew(false);
         }
      }
   }
   
   private DataTable getVrIndexTable(String id) throws Exception
   {
      // A missing table becomes an empty DataTable, so column lookups in callers do not meet null.
      String external_id = Controller.getExternalId(id);
      DataTable dt = controller_.getIndexTable(external_id, IndexTableManager.VCTable);
      if (dt == null) dt = new DataTable();
      return dt;
   }
   
   private int getVrStatus(String statusStr)
   {
      // Unknown or null text falls back to 0.
      Integer ival = STATUS.get(statusStr);
      int vrStatus = (ival == null) ? 0 : ival.intValue();
      return vrStatus;
   }
   
   public int getVCType(String vcId) throws Exception
   {
      // Many config calls need this type alongside the id; the map is chosen by the "/Admin"
      // suffix.
      String platform = (String) getVrAttributeValue(vcId, "DevicePlatform");
      int retval = Controller.getEnumMap(vcId.endsWith(ADMIN_CONTEXT_SUFFIX) ? ADMINVC_PLATFORMS : VC_PLATFORMS, platform);
      return retval;
   }
   
   private void updateTandemChannelWithConfig(String adminVcId, VssTandemChannelBean channel) throws Exception
   {
      // configuration values
      int vlan = 0;
      String peerVC = null;
      String primaryIpaddress = "", primaryNetmask = "", peerIpaddress = "", peerNetmask = "";
      int peerQueryVlan = 0, primaryQueryVlan = 0;
      // With no Ftinterface row the channel keeps VLAN 0, empty addresses and enabled true.
      boolean enabled = true;
      
      // get current config for ftinterface
      DataTable ftinterface = controller_.getConfigTable(
         9, adminVcId, "", "Ftinterface");
      if (ftinterface.size() > 0)
      {
         vlan = LoginSessionBean.parseInt(ftinterface.getRowColumn(0, "Vlanid"));
         primaryIpaddress = (String) ftinterface.getRowColumn(0, "Ipaddress");
         primaryNetmask = (String) ftinterface.getRowColumn(0, "Netmask");
         peerIpaddress = (String) ftinterface.getRowColumn(0, "Peeripaddress");
         peerNetmask = (String) ftinterface.getRowColumn(0, "Peernetmask");
         primaryQueryVlan = LoginSessionBean.parseInt(ftinterface.getRowColumn(0, "Queryvlan"));
         enabled = !Boolean.TRUE.toString().equalsIgnoreCase((String) ftinterface.getRowColumn(0, "Shutdownstate"));
      }
      // fill values
      channel.setVlan(vlan);
      channel.setPrimaryVC(adminVcId);
      channel.setPrimaryIpaddress(primaryIpaddress);
      channel.setNetmask(primaryNetmask);
      channel.setPeerIpaddress(peerIpaddress);
      channel.setPrimaryQueryVlan(primaryQueryVlan);
      channel.setPeerQueryVlan(peerQueryVlan);
      channel.setEnabled(enabled);
      
      if (getVCType(adminVcId) == 70)
      {
         String physical_interface = "";
         String[] ifctables = new String[] {"Scimphysicalinterface", "Scimportchannelinterface"};
      
         // Physical interfaces are searched before port channels, and the first row whose Ftvlan
         // equals the channel VLAN wins; with no match the interface is an empty string.
         for (int index = 0; index < ifctables.length; index++)
         {
            DataTable ftphyiscals = controller_.getConfigTable(9, adminVcId, "", ifctables[index]);
            for (Object obj : ftphyiscals.getRowIndexes())
            {
               String key = (String) obj;
               String ftvlan = ((String) ftphyiscals.getRowColumn(key, "Ftvlan"));
               if (!Util.isBlank(ftvlan) && Util.parseInt(ftvlan) == vlan) 
               {
                  physical_interface = key;
                  break;
               }
            }
            if (!Util.isBlank(physical_interface))
               break;
         }
         channel.setPhysicalInterface(physical_interface);
      }
      
      // get current config for ftpeer
      DataTable ftpeer = controller_.getConfigTable(
         9, adminVcId, "", "Ftpeer");
      if (ftpeer.size() > 0)
      {
         channel.setHeartbeatCount(LoginSessionBean.parseInt(ftpeer.getRowColumn(0, "Heartbeatcount")));
         channel.setHeartbeatInterval(LoginSessionBean.parseInt(ftpeer.getRowColumn(0, "Heartbeatinterval")));
         channel.setPrimaryQueryVlan(LoginSessionBean.parseInt(ftpeer.getRowColumn(0, "Queryvlan")));
      }
      // find the peer admin context
      Map retmap = query(getVCType(adminVcId), 0, "", new HashMap());
      VrBean[] vrarr = (VrBean[]) retmap.get("");
      for (VrBean adminvr : vrarr)
      {
         if (!adminvr.getId().equals(adminVcId))
         {
            ftinterface = controller_.getConfigTable(
                 adminvr.getType(), adminvr.getId(), "", "Ftinterface");
            
            if (ftinterface.size() > 0)
            {
               String ip1 = (String) ftinterface.getRowColumn(0, "Ipaddress");
               String ip2 = (String) ftinterface.getRowColumn(0, "Peeripaddress");
               if (ip1 != null && ip1.equals(peerIpaddress) && ip2 != null && ip2.equals(primaryIpaddress))
               {
                  peerVC = adminvr.getId();
                  channel.setPeerVC(peerVC);                  
                  ftpeer = controller_.getConfigTable(9, peerVC, "", "Ftpeer");
                  if (ftpeer.size() > 0)
                  {
                     channel.setPeerQueryVlan(LoginSessionBean.parseInt(ftpeer.getRowColumn(0, "Queryvlan")));
                  }
                  // Stops at the first mirrored match; the peer's Ftpeer row supplies only its
                  // query VLAN.
                  return;
               }
            }
         }
      }
      return;
   }
   
   private void saveTandemChannel(String vcId, VssTandemChannelBean channel, boolean primary) throws Exception
   {     
      // Writes or clears one Admin context's Ftinterface and Ftpeer rows. The target is vcId when
      // clearing the primary, otherwise the channel's primary or peer VC; a blank target skips
      // every write.
      String adminId = (channel == null) ? (primary ? vcId : null) : (primary ? channel.getPrimaryVC() : channel.getPeerVC());

      emptyCache(9, adminId, "");
      
      if (!Util.isBlank(adminId))
      {
         ConfigTableBean ftinterface = controller_.configControl_.getConfigTable(
            adminId, getVCType(adminId), "", "Ftinterface", new String[0]);
         ConfigTableBean ftpeer = controller_.configControl_.getConfigTable(
            adminId, getVCType(adminId), "", "Ftpeer", new String[0]);
         
         if (channel == null) // clear
         {
            // Ftpeer is removed before Ftinterface, the same order as the unlink below uses for
            // the reference between them.
            if (ftpeer.getRows().getFullSize() > 0)
            {
               ftpeer.getRow(0).delete();
               ftpeer.save();
            }
            if (ftinterface.getRows().getFullSize() > 0)
            {
               ftinterface.getRow(0).delete();
               ftinterface.save();
            }
         }
         else 
         {
            ConfigRowBean ftintrow = (ftinterface.getRows().getFullSize() > 0)
                                     ? ftinterface.getRow(0)
                                     : ftinterface.getNewRow();
            ConfigRowBean ftpeerrow = (ftpeer.getRows().getFullSize() > 0)
                                      ? ftpeer.getRow(0)
                                      : ftpeer.getNewRow();
            if (!ftintrow.getIsNew() 
                && LoginSessionBean.parseInt(ftintrow.get("Vlanid")) != channel.getVlan())
            {
               // reference link will cause db error if channel is changed, so unlink first
               if (!ftpeerrow.getIsNew())
               {
                  ftpeerrow.put("Ftinterfaceid", "");
                  ftpeer.save();
                  // The row is fetched again after the save so the later puts act on the stored
                  // row.
                  ftpeerrow = ftpeer.getRow(0);
               }
               // The old interface row is deleted and a fresh row started, so a VLAN change
               // replaces the row instead of editing its Vlanid.
               ftintrow.delete();
               ftinterface.save();
               ftintrow = ftinterface.getNewRow();
            }
            ftintrow.put("Vlanid", String.valueOf(channel.getVlan()));
            // Addresses swap on the peer side, so each end names the other as its peer: primary
            // gets Ipaddress A and Peeripaddress B, the peer gets B and A.
            ftintrow.put("Ipaddress", primary ? channel.getPrimaryIpaddress() : channel.getPeerIpaddress());
            ftintrow.put("Netmask", channel.getNetmask());
            ftintrow.put("Peeripaddress", !primary ? channel.getPrimaryIpaddress() : channel.getPeerIpaddress());
            ftintrow.put("Peernetmask", channel.getNetmask());
            ftintrow.put("Shutdownstate", String.valueOf(!channel.isEnabled()));
            ftinterface.save();
                        
            // creating new, fill peer number
            if (ftpeerrow.getIsNew())
            {
               ftpeerrow.put("Peernumber", "1");
            }
            // The Ftpeer row links to the interface by the VLAN number; query VLAN and heartbeat
            // values of zero are stored as empty strings.
            ftpeerrow.put("Ftinterfaceid", String.valueOf(channel.getVlan()));  
            int qvlan = (primary ? channel.getPrimaryQueryVlan() : channel.getPeerQueryVlan());
            ftpeerrow.put("Queryvlan", (qvlan == 0) ? "" : String.valueOf(qvlan));
            ftpeerrow.put("Heartbeatinterval", (channel.getHeartbeatInterval() == 0) ? "" : String.valueOf(channel.getHeartbeatInterval()));
            ftpeerrow.put("Heartbeatcount", (channel.getHeartbeatCount() == 0) ? "" : String.valueOf(channel.getHeartbeatCount()));
            ftpeer.save();
         }
         
         // reset the physical port
        if (getVCType(vcId) == 70)
        {
           // Only for type 70 contexts: the chosen interface gets Ftvlan set to the channel VLAN,
           // plus Adminstatus up when enabled, and every other interface in both tables has Ftvlan
           // cleared. A null channel, a blank interface or a VLAN below 1 clears them all.
           String physical_interface = (channel != null && !Util.isBlank(channel.getPhysicalInterface()) && channel.getVlan() >= 1) 
              ? channel.getPhysicalInterface() 
              : "";
            String[] ifctables = new String[] {"Scimphysicalinterface", "Scimportchannelinterface"};
            for (int index = 0; index < ifctables.length; index++)
            {
               ConfigTableBean tbl = controller_.configControl_.getConfigTable(adminId, getVCType(adminId), "", ifctables[index], new String[0]);
               for (Object obj : tbl.getRows().getFilteredList())
               {
                  ConfigRowBean row = (ConfigRowBean) obj;
                  row.put("Ftvlan", row.getId().equals(physical_interface) ? String.valueOf(channel.getVlan()) : "");
                  if (row.getId().equals(physical_interface) && channel.isEnabled())
                  {
                     row.put("Adminstatus", "up");
                  }
               }
               tbl.save();
            }
         }
         // The cache is cleared before and after the writes so reads during and after the save do
         // not use stale config.
         emptyCache(9, adminId, "");
      }
      return;
   }
   
   private void saveTandemGroups(String vcId, String peerVcId, VssTandemVrBean group) throws Exception
   {      
      // Finds the group number, then writes the group for the local context and, when a peer
      // context is known, for the peer. An existing number is reused only when both sides agree on
      // it; otherwise leftover rows on either side are deleted and a new number is chosen. Admin
      // always gets 1, and other contexts get the lowest number from 2 that is free on both sides.
      Exception saved_exception = null;      
      String vcsuffix = getRealId(vcId);
      String adminVcId = getAdminVCId(vcId);
      String peerVcsuffix = (peerVcId == null) ? null : getRealId(peerVcId);
      String peerAdminVcId = (peerVcId == null) ? null : getAdminVCId(peerVcId);
            
      // get current config for ftgroup
      ConfigTableBean ftgroup = controller_.configControl_.getConfigTable(
         adminVcId, getVCType(adminVcId), "", "Ftgroup", new String[0]);
      ConfigTableBean peerFtgroup = peerAdminVcId == null ? null : controller_.configControl_.getConfigTable(
         peerAdminVcId, getVCType(peerAdminVcId), "", "Ftgroup", new String[0]);
      
      // determine the group number if adding a group
      int groupNumber = 0;
      if (group != null)
      {
         ConfigRowBean grouprow = ftgroup.getRow("Associatedcontextname", vcsuffix);
         ConfigRowBean peerGrouprow = (peerFtgroup == null) 
                                      ? null 
                                      : peerFtgroup.getRow("Associatedcontextname", peerVcsuffix);
         // clean up inconsistent groups
         if (peerFtgroup != null 
             && (grouprow == null
                 || peerGrouprow == null
                 || !grouprow.get("Ftgroupnumber").equals(peerGrouprow.get("Ftgroupnumber"))))
         {
            if (grouprow != null)
            {
               grouprow.delete();
               ftgroup.save();
            }
            if (peerGrouprow != null)
            {
               peerGrouprow.delete();
               peerFtgroup.save();
            }
         }
         else if (grouprow != null) 
         {
            groupNumber = LoginSessionBean.parseInt(grouprow.get("Ftgroupnumber"));
         }         
         if (groupNumber == 0) // new
         {
            if (ADMIN_CONTEXT_NAME.equals(vcsuffix))
            {
               groupNumber = 1;   // the admin context always uses group 1
            }
            else // find a non-allocated context number
            {
               int gnum = 2;
               // With 2 and 3 used locally and 4 used on the peer, the loop picks 5. It throws
               // once it reaches 256, even if 256 is free, so 255 is the highest number assigned.
               while (groupNumber == 0)
               {
                  ConfigRowBean ftgrouprow = ftgroup.getRow("Ftgroupnumber", String.valueOf(gnum));
                  ConfigRowBean ftpeergrouprow = peerFtgroup == null ? null
                                                 : peerFtgroup.getRow("Ftgroupnumber", String.valueOf(gnum));
                  if (ftgrouprow == null && ftpeergrouprow == null)
                  {
                     groupNumber = gnum;
                  }
                  if (gnum > 255)
                  {
                     // fail
                     throw new IllegalArgumentException("group num out of range");
                  }
                  gnum++;
               }
            }
         }
      }
      
      // update the primary tables (exceptions saved)
      try
      {
         // Each side is written independently: a failure is logged, caches are cleared in finally
         // either way, and the first failure is rethrown at the end.
         saveTandemGroup(vcId, group, true, groupNumber, ftgroup);
      }
      catch (Exception checkit)
      {
         controller_.log(2, checkit);
         if (saved_exception == null)
            saved_exception = checkit;
      }
      finally
      {
         emptyCache(9, adminVcId, "");
         emptyCache(9, vcId, "");
      }
      
      // update the secondary tables if a peer is expected (exceptions saved)
      if (peerVcId != null)
      {
         try
         {
            // reload the peer group table before saving
            if (peerFtgroup != null)
               peerFtgroup.reload();
            
            saveTandemGroup(peerVcId, group, false, groupNumber, peerFtgroup);
         }
         catch (Exception checkit)
         {
            controller_.log(2, checkit);
            if (saved_exception == null)
               saved_exception = checkit;
         }
         finally
         {
            emptyCache(9, peerAdminVcId, "");
            emptyCache(9, peerVcId, "");
         }
      }
      
      // throw any save exceptions
      if (saved_exception != null)
         throw saved_exception;
   }

   private void saveTandemGroup(String vcId, VssTandemVrBean group, boolean primary, int groupNumber, ConfigTableBean ftgroup) throws Exception
   {                 
      // Writes one side's Ftgroup row and that context's Ftautosync row. The group number is set
      // only on new rows, so an existing row keeps its number. A null group deletes the row, and
      // both tables are still saved.
      String vcsuffix = getRealId(vcId);
      // get current config for ftautosync
      ConfigTableBean ftsync = controller_.configControl_.getConfigTable(
         vcId, getVCType(vcId), "", "Ftautosync", new String[0]);

      ConfigRowBean grouprow = ftgroup.getRow("Associatedcontextname", vcsuffix);
      
      // fill values
      if (group == null) // clear
      {
         if (grouprow != null)
         {
            grouprow.delete();
         }
      }
      else 
      {
         if (grouprow == null)
         {
            grouprow = ftgroup.getNewRow();      
            grouprow.put("Ftgroupnumber", String.valueOf(groupNumber));
         }
         // Priorities mirror across sides: with primary 150 and peer 100, the primary row gets
         // Priority 150 and Ftpeerpriority 100, and the peer row gets 100 and 150. Preempt uses
         // the primary flag on both sides.
         grouprow.put("Ftpeerpriority", String.valueOf(primary ? group.getPeerPriority() : group.getPrimaryPriority()));
         grouprow.put("Priority", String.valueOf(primary ? group.getPrimaryPriority() : group.getPeerPriority()));
         grouprow.put("Preempt", String.valueOf(group.isPrimaryPreempt()));
         grouprow.put("Ftpeerid", "1");
         grouprow.put("Associatedcontextname", vcsuffix);
         grouprow.put("Inservice", String.valueOf(group.isEnabled()));
         
         ConfigRowBean syncrow;
         // The first existing autosync row is reused; a new row gets the key "autosync".
         if (ftsync.getRows().getFullSize() > 0)
         {
            syncrow = ftsync.getRow(0);
         }
         else 
         {
            syncrow = ftsync.getNewRow();
            syncrow.put("key", "autosync");
         }
         syncrow.put("Startupconfig", String.valueOf(group.isAutosyncStart()));
         syncrow.put("Runningconfig", String.valueOf(group.isAutosyncRun()));
      }
      ftsync.save();
      ftgroup.save();
   }

   private void updateMetaDefs(VrBean vr) throws Exception
   {
      // Merges metadata definitions and usages from every applied template (type 11) and replaces
      // the context's own sets with them. Definitions are keyed by data name and usages by
      // generateUniqueId, so where templates overlap the one processed later wins.
      Map<String, ConfigItemBean> cimap = new HashMap<String, ConfigItemBean>();
      Map<String, MetadataUsage> mumap = new HashMap<String, MetadataUsage>();
      
      for (String tid : vr.getTemplates())
      {
         ConfigItemBean[] ciarr = controller_.configControl_.getMetadataDefs(tid, 11);
         for (ConfigItemBean ci : ciarr) {
            cimap.put(ci.getDataName(), ci);
         }
         
         MetadataUsage[] muarr = controller_.configControl_.getMetadataUsages(tid, 11);
         for (MetadataUsage mu : muarr) {
            mumap.put(mu.generateUniqueId(), mu);
         }
      }
      
      ConfigItemBean[] ciarr = cimap.values().toArray(new ConfigItemBean[cimap.size()]);
      MetadataUsage[] muarr = mumap.values().toArray(new MetadataUsage[mumap.size()]);
      
      controller_.configControl_.setMetadataDefs(vr.getId(), vr.getType(), ciarr);
      controller_.configControl_.setMetadataUsages(vr.getId(), vr.getType(), muarr);
   }

   private static String convertRCValue(String rcmin, String rcmax)
   {
      // Turns a stored min and max into the single UI value: min "20" with max "unlimited" gives
      // "20+", and any other max gives "20". A missing min or max gives null.
      String retval = null;
      
      if (rcmin != null && rcmax != null)
      {
         retval = new String(rcmin);
         if ("unlimited".equals(rcmax)) {
            retval += "+";
         }
      }
      
      return retval;
   }
   
   private static String[] convertFromRCValue(String rcval)
   {
      // Inverse of convertRCValue: "20+" gives {"20.0", "unlimited"} and "20" gives {"20.0",
      // "equal-to-min"}. Null or blank input gives null, which updateRC treats as delete, and text
      // that does not parse becomes 0.0, the default passed to LoginSessionBean.parseDouble.
      String[] retval = null;
      
      if (rcval != null && rcval.trim().length() > 0)
      {
         retval = new String[2];

         boolean isunlimited = rcval.endsWith("+");
         double minval = LoginSessionBean.parseDouble(isunlimited ? rcval.substring(0, rcval.length() - "+".length()) : rcval, 0.0);
         
         retval[0] = String.valueOf(minval);
         retval[1] = isunlimited ? "unlimited" : "equal-to-min";
      }
      
      return retval;
   }
}
