/*
 * Turns rows of per-owner configuration tables into managed object beans for object types 47 to
 * 50, so callers can query, list, look up and name them. `query` first asks the controller for
 * owner objects, then reads one table per `ManagedTemplateBean` owner at "/service" and builds one
 * bean per row whose sub-id passes the optional id filter. Types 47, 48 and 50 go through
 * `queryVCObjects`, driven by the `TableObjectDef` entries in `OBJECT_DETAILS_MAP`, whose setters
 * are resolved by reflection once at class load. Type 49 goes through `queryParameterMaps`, which
 * walks every table in `ParameterMapBean.PMAP_TABLES`. `get` builds an id query and sends it back
 * through the controller, and both query paths post progress messages on the controller and clear
 * them when done.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.AccessListBean;
import com.cisco.nm.dcm.app.appbase.beans.ClassMapBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedTemplateBean;
import com.cisco.nm.dcm.app.appbase.beans.ParameterMapBean;
import com.cisco.nm.dcm.app.appbase.beans.PolicyMapBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.interfaces.MPCIfc;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectFtpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own besides the controller, so every lookup rereads the configuration
 * tables through it.
 */
public class MPCControl extends MPCIfc {
    /**
     * Assigned once by the constructor and used for owner queries, config table reads, service
     * objects, logging and progress updates.
     */
    protected Controller controller_ = null;
    
    /**
     * Describes how the rows of one configuration table fill one bean class; instances are built
     * only in the static block and shared by all callers.
     */
    protected static class TableObjectDef
    {
        int objectType;
        String locationId;
        String tableId;
        /**
         * Keyed by bean property name; the repeated "ServiceObject" entries all resolve to the
         * same setter, so the later puts just overwrite an equal value.
         */
        Map<String,Method> settors;
        /**
         * Each entry is {bean property, row column or service object class name, then optional
         * (column, required value) pairs}, for example {"ServiceObject", Rule class name,
         * "Classmaptype", "http-loadbalancer"}.
         */
        String[][] attributes;
        Method setOwnerId;
        Method setOwnerType;
        Class objClass;
        
        public TableObjectDef(final int otype, final Class clz, final String loc, final String tableId, final String [][] attrs) {
            objectType = otype;
            objClass = clz;
            locationId = loc;
            this.tableId = tableId;
            attributes = attrs;
            settors = new HashMap<String, Method>(attrs.length);

            // A String-argument setter is preferred; only when none exists is a
            // `ServiceObject`-argument setter tried, and `getMethod` finds public methods only,
            // inherited ones included.
            Class [] STR_ARG = new Class[] {String.class};
            Class [] SVC_OBJ_ARG = new Class[] {ServiceObject.class};
            for (String [] attritem : attributes) {
                String attr = attritem[0];
                Method m = null;
                try {
                    m = clz.getMethod("set"+attr, STR_ARG);
                } catch (NoSuchMethodException ignore) {
                    // assume service object setter
                }
                if (m == null) {
                    try {
                        m = clz.getMethod("set"+attr, SVC_OBJ_ARG);
                    } catch (NoSuchMethodException ignore) {
                        // can't handle this attribute
                    }
                }
                // An attribute with neither setter is only reported here; `setToBean` then finds
                // no settor for it and skips it on every row.
                if (m != null) {
                    settors.put(attr, m);
                } else {
                    System.out.println("ERROR - no settor for: "+attr+" on "+clz.getName());
                }
            }
            try {
                setOwnerId = clz.getMethod("setOwnerId", STR_ARG);
            } catch (NoSuchMethodException ignore) {
                // no owner information
            }
            try {
                // Looked up with a primitive int parameter, so a setter declared with Integer
                // would not be found and the owner type would not be copied.
                setOwnerType = clz.getMethod("setOwnerType", int.class);
            } catch (NoSuchMethodException ignore) {
                // no owner information
            }
        }

        /**
         * Copies one row into the bean: each attribute whose setter exists and whose constraint
         * pairs all match the row is set, either from the row column or from a controller-loaded
         * service object. When `load_svc_obj` is false, service object setters are skipped
         * entirely. Owner id and type are then copied from the row's owner for every row.
         */
        public void setToBean(Object bean, ConfigRowBean cr, Controller controller, boolean load_svc_obj)  
                throws DataAdapterException, Exception {
            // A single argument array is reused for each String setter, since each invoke finishes
            // before the next value is stored.
            Object [] args = new Object[1];
            for (String [] attritem : attributes) {
                String attr = attritem[0];
                String dname = attritem[1];
                Method m = settors.get(attr);
                if (m != null) {
                    // remaining entries are (field, value) pairs the row must match
                    boolean constraints_ok = true;
                    // Pairs start at index 2, so for {"ServiceObject", cls, "Classmaptype",
                    // "ftp-inspect"} the loop checks `cr.get("Classmaptype")` against
                    // "ftp-inspect" once and stops at the first mismatch.
                    for (int i = 2; i < attritem.length && constraints_ok; i+= 2) {
                        String fname = attritem[i];
                        String fval = attritem[i+1];
                        // A null required value always fails, so such an entry is never applied.
                        if (fval == null || !fval.equals(cr.get(fname))) {
                            constraints_ok = false;
                        }
                    }
                    // With the class map table, a row whose Classmaptype is "sip-inspect" fails
                    // every entry except the `InspectSipRule` one, so its setter runs once with
                    // that class; a type listed nowhere leaves the service object unset.
                    if (constraints_ok) {
                        Class [] ptypes = m.getParameterTypes();
                        // For service object setters `dname` is a class name, passed with the row
                        // owner and row id to the controller to load the object.
                        if (load_svc_obj && ptypes.length == 1 && ServiceObject.class.isAssignableFrom(ptypes[0])) {
                            ServiceObject so = controller.getServiceObject(cr.getOwner().getOwnerType(), cr.getOwner().getOwnerId(), dname, cr.getId());
                            m.invoke(bean, so);
                        } else if (ptypes.length == 1 && String.class.isAssignableFrom(ptypes[0])) {
                            // The column value is passed to the setter as returned by the row.
                            args[0] = cr.get(dname);
                            m.invoke(bean, args);
                        }
                    }
                }
            }

            if (setOwnerId != null){
                setOwnerId.invoke(bean, cr.getOwner().getOwnerId());
            }
            if (setOwnerType != null){
                setOwnerType.invoke(bean, cr.getOwner().getOwnerType());
            }
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public int getObjectType() {
            return objectType;
        }

        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public String getTableId() {
            return tableId;
        }

        public void setTableId(String tableId) {
            this.tableId = tableId;
        }
    }

    /**
     * Location of the tables inside each owner; `getVCOjbect` also strips it from the end of an
     * owner id.
     */
    protected static final String SERVER_MANAGEMENT_LOCATION = "/service";
    /**
     * Filled once in the static initializer with entries for 47, 48 and 50 only; type 49 has no
     * entry and is handled by `queryParameterMaps`.
     */
    protected static final Map<Integer, TableObjectDef> OBJECT_DETAILS_MAP = new HashMap<Integer, TableObjectDef>();
    static {
        // 47 = access list, 48 = class map, 50 = policy map
        OBJECT_DETAILS_MAP.put(47, 
                new TableObjectDef(47, AccessListBean.class, SERVER_MANAGEMENT_LOCATION, "Accesslist", 
                    new String [][] {
                         {"Name",           "Aclname"}
                    }));

        // Name and ClassMapType are plain strings, while the remaining entries pick the service
        // object class from the row's Classmaptype value.
        OBJECT_DETAILS_MAP.put(48, 
                new TableObjectDef(48, ClassMapBean.class, SERVER_MANAGEMENT_LOCATION, "Classmap", 
                        new String [][] {
                         {"Name",           "Name"},
                         {"ClassMapType",   "Classmaptype"},
                         {"ServiceObject",  Rule.class.getName(),        "Classmaptype",    "http-loadbalancer"},
                         {"ServiceObject",  Rule.class.getName(),        "Classmaptype",    "generic-loadbalancer"},
                         {"ServiceObject",  Rule.class.getName(),        "Classmaptype",    "radius-loadbalancer"},
                         {"ServiceObject",  Rule.class.getName(),        "Classmaptype",    "rtsp-loadbalancer"},
                         {"ServiceObject",  Rule.class.getName(),        "Classmaptype",    "sip-loadbalancer"},
                         {"ServiceObject",  InspectHttpRule.class.getName(), "Classmaptype",    "http-inspect"},
                         {"ServiceObject",  InspectFtpRule.class.getName(),  "Classmaptype",    "ftp-inspect"},
                         {"ServiceObject",  InspectSipRule.class.getName(),  "Classmaptype",    "sip-inspect"},
                        }));

        OBJECT_DETAILS_MAP.put(50, 
                new TableObjectDef(50, PolicyMapBean.class, SERVER_MANAGEMENT_LOCATION, "Policymap", 
                        new String [][] {
                         {"Name",           "Name"},
                        }));
    }

    /**
     * 
     * @param controller The controller instance.
     */
    public MPCControl(final Controller controller) {
        // Every other method depends on this controller, so it must not be null.
        controller_ = controller;
    }

    public static final String ADMIN_CONTEXT_NAME = "Admin";

    /**
     * Get all object types known by this MPC control.
     * 
     * @return a list of supported types.
     */
    public int[] getManagedObjectTypes() {
        // Lists the same four types that the switch statements below accept.
        return new int[] {
            47,
            48,
            49,
            50
        };
    }

    /**
     * No cache is kept, so there is nothing to drop.
     */
    public void emptyCache(final int objectType, final String objectId, final String componentId) {
    }

    /**
     * Get the name of an object.
     * 
     * @param objectType The type of object to query.
     * @param objectId The objects id (e.g. DN)
     * @param componentId Managed component identifier (may be null)
     * @return The name of the object.
     */
    public String getName(final int objectType, final String objectId, final String componentId) {
        // All four types return the text after the last "/", for example "a/b/c" gives "c"; other
        // types return the id unchanged and are logged at level 2.
        String retval = null;
        switch (objectType) {
        case 47:
        case 48:
        case 49:
        case 50:
            retval = getShortInternalId(objectType, objectId);
            break;
        default:
            retval = objectId;
            controller_.log(2, "Unsupported object type="+objectType+","+objectId);
        }
        return retval;
    }

    /**
     * Gets the internal identifier used within the MPC.
     * @param objectId object id (i.e. DN or DN#access-list)
     * @return MPC internalId
     * @throws Exception if failure occurs
     */
    public String getInternalId(final int objectType, final String objectId, final String componentId) throws Exception {
        String rmoId;
        switch (objectType) {
        case 47:
        case 48:
        case 49:
        case 50:
            rmoId = objectId;
            // The component is appended unless it is null, empty or "/"; a slash is added only
            // when neither side supplies one, so "x" with "y" gives "x/y" and "x" with "/y" gives
            // "x/y".
            if (rmoId != null && componentId != null && componentId.length() > 0 && !componentId.equals("/")) {
                if (!componentId.startsWith("/") && !rmoId.endsWith("/")) {
                    rmoId += "/";
                }
                rmoId += componentId;
            }
            break;
        default:
            throw new IllegalArgumentException("Unsupported object type="+objectType+","+objectId);
        }
        return rmoId;
    }

    /**
     * Query for managed objects within the management controller.
     * 
     * @param objectType The object type to be queried.
     * @param parentType Parent that owns this query
     * @param parentId parent object id from which this object instance is being queried.
     * @param query Parameters to the objectType for the query.
     *
     * @return A map whose "" entry holds the array of managed object beans found.
     *
     * @exception Exception if failure occurs
     */
    public Map query(final int objectType, final int parentType, final String parentId, final Map query) 
            throws Exception {
        Map retval;
        switch (objectType) {
        case 47:
        case 48:
        case 50:
            // Never null here, because the map holds exactly these three cases.
            TableObjectDef objdef = OBJECT_DETAILS_MAP.get(objectType);
            // Type 49 is handled separately because its beans come from several tables rather than
            // one `TableObjectDef`.
            retval = queryVCObjects(objdef, parentType, parentId, query);
            break;
        case 49:
            retval = queryParameterMaps(objectType, parentType, parentId, query);
            break;
        default:
            throw new IllegalArgumentException("unsupported type="+objectType);
        }
        return retval;
    }

    /**
     * Instantiate an empty instance of the specified bean.
     * 
     * @param objectType Type of bean to instantiate.
     * @return an empty instance of the specified object type.
     * @exception Exception if failure occurs
     */
    public ManagedObjectBean instantiate(final int objectType) throws Exception {
        // Returns a bare bean with no id or data; callers such as `queryParameterMaps` fill it in.
        ManagedObjectBean retval;
        switch (objectType) {
        case 47:
            retval = new AccessListBean();
            break;
        case 48:
            retval = new ClassMapBean();
            break;
        case 49:
            retval = new ParameterMapBean();
            break;
        case 50:
            retval = new PolicyMapBean();
            break;
        default:
            throw new IllegalArgumentException("unsupported type="+objectType);
        }
        return retval;
    }

    /**
     * Get an existing instance of the specified bean by its RMO LDN id.
     * 
     * @param objectType Type of bean to be retrieved.
     * @param objectId InternalId of the object = DN, VC name, etc.
     * 
     * @return the ManagedObjectBean found for the identifier.
     */
    public ManagedObjectBean get(final int objectType, final String objectId) throws Exception {
        switch (objectType) {
        case 47:
        case 48:
        case 49:
        case 50:
            // All four types share the same lookup, which re-queries by id.
            ManagedObjectBean retval = getVCOjbect(objectType, objectId);
            return retval;
        default:
            throw new IllegalArgumentException("unsupported type="+objectType);
        }
    }

    /**
     * Get the shorter display version of an object's internalId.
     * @param objectId The object identifier
     * @return The part of the internalId after its last "/"
     */
    public String getShortInternalId(final int objectType, final String objectId) {
        int pos = objectId.lastIndexOf("/");
        // For "a/b/c", pos is 3 and substring(4) gives "c"; an id with no "/" comes back whole.
        String retval = (pos < 0) ? objectId : objectId.substring(pos+"/".length());
        return retval;
    }

    /**
     * Get the id used in the users interface from an internalId
     * @param objectType The object type
     * @param internalId The object identifier
     * @return The bean id, which is the internalId itself
     */
    public String getBeanId(final int objectType, final String internalId) {
        // Bean ids and internal ids are the same string, so no conversion is needed in either
        // direction.
        return internalId;
    }

    /**
     * Uses the same owner query and progress handling as `queryVCObjects`, but reads every
     * parameter-map table per owner and builds `ParameterMapBean`s directly instead of using a
     * `TableObjectDef`.
     */
    protected Map queryParameterMaps(final int objectType, int parentType, String parentId, Map query)
            throws Exception {
        String id_match = (String) query.get(1);
        // When an id is requested, the table part of that sub-id limits reading to that one table;
        // a blank id leaves this null so all tables are read.
        String tbl_match = Util.isBlank(id_match) ? null : Controller.fromSubId(id_match)[1];

        int owner_type = parentType;
        Map objquery = new HashMap();
        // A parent of generic type 9 with an id becomes the key-1 lookup, and the parent is
        // cleared so the controller searches by that id. Otherwise keys 17 and 19 are copied into
        // keys 2 and 6, and the owner type is parsed from key 19, falling back to the parent type.
        if (ManagedObjectBean.getGenericTypeStatic(parentType) == 9 &&
                !Util.isBlank(parentId)) {
            objquery.put(1, parentId);
            parentType = 0;
            parentId = "";
        } else if (query.containsKey(17)) {
            String vcname = (String) query.get(17);
            objquery.put(2, vcname);
            objquery.put(6, query.get(19));
            owner_type = LoginSessionBean.parseInt(query.get(Integer.valueOf(19)), owner_type);
        }
        // `owner_type` was captured before `parentType` was zeroed, so it still holds the caller's
        // parent type; only a 0 is replaced by 9.
        Map objlist = controller_.query(owner_type==0 ? 9 : owner_type, 
                        parentType, parentId, objquery);

        List<ManagedObjectBean> retlist = new ArrayList<ManagedObjectBean>();
        if (objlist != null) {
            ManagedObjectBean[] vcarr = (ManagedObjectBean[]) objlist.get("");
            int idx = 1;
            int total = vcarr.length;
            for (ManagedObjectBean mo : vcarr) {
                // Owners that are not `ManagedTemplateBean`s are skipped without any message.
                if (mo instanceof ManagedTemplateBean) {
                    ManagedTemplateBean vc = (ManagedTemplateBean) mo;
                    controller_.setLastUpdateMessage(
                            controller_.getSession().formatMessage("servercontrol.loadingvc_msg", 
                                new String[] { (String) controller_.getSession().getResource("object.pluralgenericnamelist", objectType),
                                    vc.getNameDisplayable()}));
                    // The percent is only reported when there are several owners; with four owners
                    // it steps 25, 50, 75, 100, although the total also counts skipped
                    // non-template entries.
                    if (vcarr.length > 1) {
                        controller_.setLastUpdatePercent((idx++)*100.0/total);
                    }
                    // A failure for one owner is passed to the session's exception message and
                    // only that owner is skipped, so the result can be partial.
                    try {
                        for (Map.Entry<String,String> pmentry : ParameterMapBean.PMAP_TABLES.entrySet()) {
                            String pmtype = pmentry.getKey();
                            String pmtable = pmentry.getValue();
                            if (tbl_match != null && !tbl_match.equals(pmtable)) {
                                continue;
                            }

                            ConfigTableBean ct = controller_.configControl_.getConfigTable(vc.getId(), vc.getType(), 
                                    "/service", pmtable, new String [0]);
                            for (Object obj : ct.getRows().getFilteredList()) {
                                ConfigRowBean cr = (ConfigRowBean) obj;
                                // The sub-id is built from the table's own owner id and location,
                                // the table id and the row id, in the same form the id filter is
                                // compared against.
                                String bean_id = Controller.toSubId(
                                        ct.getOwnerId()+ct.getOwnerLocation(), ct.getId(), null, cr.getId());
                                if (id_match == null || id_match.equals(bean_id)) {
                                    ParameterMapBean pm = (ParameterMapBean) instantiate(objectType);
                                    pm.setId(bean_id);
                                    pm.setParameterMapType((String) cr.get("Type"));
                                    pm.setName(cr.getId());
                                    // A service object is loaded only when `PMAP_CLASSES` knows
                                    // the row's type, and unlike `setToBean` this happens for
                                    // listings as well as single lookups.
                                    Class<? extends ServiceObject> pmclazz = ParameterMapBean.PMAP_CLASSES.get(pm.getParameterMapType());
                                    if (pmclazz != null) {
                                        ServiceObject so = controller_.getServiceObject(cr.getOwner().getOwnerType(), 
                                                cr.getOwner().getOwnerId(), pmclazz.getName(), cr.getId());
                                        pm.setServiceObject(so);
                                    }
                                    // The flags are set after all setters have run, so the bean is
                                    // returned as existing and unmodified.
                                    pm.setNew(false);
                                    pm.setChanged(false);
                                    retlist.add(pm);
                                }
                            }
                        }
                    } catch (Exception logit) {
                        controller_.getSession().getExceptionMessage(logit);
                    }
                }
            }
        }

        // Cleared after the loop even when the owner query returned nothing.
        controller_.setLastUpdateMessage(null);

        Map retval = new HashMap(1);
        // The result always holds a single "" key with an array, which is empty when no rows
        // matched.
        retval.put("", (retlist == null) ? new ManagedObjectBean[0] : retlist.toArray(new ManagedObjectBean[retlist.size()]));
        return retval;
    }

    /**
     * Rebuilds the owner from the sub-id and sends a key-1 id query through the controller, then
     * returns the bean only when exactly one matched; zero or several give null.
     */
    protected ManagedObjectBean getVCOjbect(final int objectType, final String objectId) throws Exception {
        Map qparm = new HashMap(1);
        qparm.put(new Integer(1), objectId);
        String mtoid = Controller.getSubIdOwner(objectId);
        // The "/service" suffix is removed so the owner query gets the bare owner id.
        if (mtoid.endsWith(SERVER_MANAGEMENT_LOCATION)) {
            mtoid = mtoid.substring(0, mtoid.length() - SERVER_MANAGEMENT_LOCATION.length());
        }
        // template owners use type 11, all others type 9
        int mtotype = objectId.startsWith("/dcm/template")
                                ? 11 : 9;
        Map rcmap = controller_.query(objectType, mtotype, mtoid, qparm);
        ManagedObjectBean [] arr = (ManagedObjectBean[]) rcmap.get("");
        ManagedObjectBean retval = (arr != null && arr.length == 1) ? arr[0] : null;
        return retval;
    }

    /**
     * Synchronized, so calls on one instance run one at a time; `queryParameterMaps` has no such
     * lock.
     */
    protected synchronized Map queryVCObjects(final TableObjectDef tdef, int parentType, String parentId, 
            Map query) throws Exception {
        int owner_type = parentType;
        Map objquery = new HashMap();
        if (ManagedObjectBean.getGenericTypeStatic(parentType) == 9 &&
                !Util.isBlank(parentId)) {
            objquery.put(1, parentId);
            parentType = 0;
            parentId = "";
        } else if (query.containsKey(17)) {
            String vcname = (String) query.get(17);
            objquery.put(2, vcname);
            objquery.put(6, query.get(19));
            owner_type = LoginSessionBean.parseInt(query.get(Integer.valueOf(19)), owner_type);
        }
        Map objlist = controller_.query(owner_type==0 ? 9 : owner_type, 
                        parentType, parentId, objquery);

        List<ManagedObjectBean> retlist = new ArrayList<ManagedObjectBean>();
        if (objlist != null) {
            ManagedObjectBean[] vcarr = (ManagedObjectBean[]) objlist.get("");
            int idx = 1;
            int total = vcarr.length;
            for (ManagedObjectBean mo : vcarr) {
                if (mo instanceof ManagedTemplateBean) {
                    ManagedTemplateBean vc = (ManagedTemplateBean) mo;
                    
                    controller_.setLastUpdateMessage(
                            controller_.getSession().formatMessage("servercontrol.loadingvc_msg", 
                                new String[] { (String) controller_.getSession().getResource("object.pluralgenericnamelist", tdef.objectType),
                                    vc.getNameDisplayable()}));
                    if (vcarr.length > 1) {
                        controller_.setLastUpdatePercent((idx++)*100.0/total);
                    }
                    try {
                        List<? extends ManagedObjectBean> newlist = null;
                        // Each owner's rows are read separately, so rows from all owners end up in
                        // one combined list.
                        newlist = queryTableObjects(tdef, vc, query);

                        if (newlist != null && newlist.size() > 0) {
                            retlist.addAll(newlist);
                        }
                    } catch (Exception logit) {
                        controller_.getSession().getExceptionMessage(logit);
                    }
                }
            }
        }

        controller_.setLastUpdateMessage(null);

        Map retval = new HashMap(1);
        retval.put("", (retlist == null) ? new ManagedObjectBean[0] : retlist.toArray(new ManagedObjectBean[retlist.size()]));
        return retval;
    }

    /**
     * Reads the definition's table for one owner and turns each row that passes the id filter into
     * a bean built by the controller.
     */
    protected List<? extends ManagedObjectBean> queryTableObjects(final TableObjectDef objdef, 
            final ManagedTemplateBean mt, Map query) throws Exception {
        List<ManagedObjectBean> retlist = new ArrayList<ManagedObjectBean>();
        String id_match = (String) query.get(1);
        ConfigTableBean ct = controller_.configControl_.getConfigTable(mt.getId(), mt.getType(), 
                objdef.getLocationId(), objdef.getTableId(), new String [0]);
        for (Object obj : ct.getRows().getFilteredList()) {
            ConfigRowBean cr = (ConfigRowBean) obj;
            // The owner part here is the template id plus the definition's location, which
            // `getVCOjbect` reverses with `getSubIdOwner` and the suffix strip.
            String bean_id = Controller.toSubId(
                    mt.getId()+objdef.getLocationId(), objdef.getTableId(), null, cr.getId());
            if (id_match == null || id_match.equals(bean_id)) {
                ManagedObjectBean mo = controller_.instantiate(objdef.getObjectType());
                mo.setId(bean_id);
                // Service objects are loaded only when a specific id is requested, so a full
                // listing skips those controller calls and single lookups get the full bean.
                objdef.setToBean(mo, cr, controller_, id_match != null);
                mo.setNew(false);
                mo.setChanged(false);
                retlist.add(mo);
            }
        }
        return retlist;
    }
}
