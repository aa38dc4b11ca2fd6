/*
 * Adapts staged objects, which are serialized virtual server configurations kept by the staging
 * manager at "/dcm/sys/staging", to the managed-object interface for object type 57. Each public
 * override checks the type and hands off to a private helper. Other types throw
 * IllegalArgumentException, except in getName, which logs them and echoes the id.
 * queryStagedObjects is the one read path: get, getStagedObjectState and createStagedObject all go
 * through it. Ids are sub-ids built by Controller.toSubId from a row key; deploy, delete and
 * update split them with Controller.fromSubId and send element 3 to the staging manager.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.StagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VirtualServerBean;
import com.cisco.nm.dcm.app.appbase.interfaces.StagedObjectIfc;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.support.RMOStagingMgr;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerTrinity;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class StagedObjectControl extends StagedObjectIfc {

    /**
     * Maps deploy-status strings to bean state numbers through Controller.getEnumMap: "" gives -1,
     * "Not deployed" gives 0 and "Error" gives 1.
     */
    private static Map<String, Integer> STAGED_STATUS = new HashMap<String, Integer>();

    static {
        STAGED_STATUS.put("", -1);
        STAGED_STATUS.put("Not deployed", 0);
        STAGED_STATUS.put("Error", 1);
    }

    /**
     * Each class name is sent as the staging type of its own list-object request, so one query
     * makes three requests and concatenates their rows in this order.
     */
    private static Class[] VIRTUAL_SERVER_CLASSES = new Class[] { VirtualServerBaikal.class, VirtualServerTrinity.class,
            VirtualServerScimitar.class };

    /**
     * Used for every staging request, id conversion, log call and conversion between service
     * objects and beans; it is set once by the constructor.
     */
    protected Controller controller_ = null;

    public StagedObjectControl(Controller controller) {
        controller_ = controller;
    }

    /**
     * Only this type is handled; the type checks in the methods below test the same literal.
     */
    @Override
    public int[] getManagedObjectTypes() {
        // 57 is the staged object type
        return new int[] { 57 };
    }

    /**
     * Nothing to clear, because each read sends a fresh list-object request to the staging
     * manager.
     */
    @Override
    public void emptyCache(int objectType, String objectId, String componentId) {
        // nothing is cached
    }

    @Override
    public String getName(int objectType, String objectId, String componentId) {
        String retval = null;

        switch (objectType) {
            case 57:
                // Uses the text after the last slash as the display name, as traced at
                // getShortInternalId.
                retval = getShortInternalId(objectType, objectId);
                break;

            default:
                retval = objectId; // Only the above type is supported.
                controller_.log(2, "Unsupported object type=" + objectType + "," + objectId);
        }

        return retval;
    }

    @Override
    public String getInternalId(int objectType, String objectId, String componentId) throws Exception {
        switch (objectType) {
            case 57:
                String rmoId = objectId;

                // Joins objectId and componentId with a slash: "a/b" with "c" or "/c" gives
                // "a/b/c". An empty, null or "/" componentId leaves objectId unchanged, and a null
                // objectId is returned as null.
                if (rmoId != null && componentId != null && componentId.length() > 0 && !componentId.equals("/")) {

                    if (!componentId.startsWith("/") && !rmoId.endsWith("/")) {
                        rmoId += "/";
                    }

                    rmoId += componentId;
                }

                return rmoId;

            default:
                throw new IllegalArgumentException("Unsupported object type=" + objectType + "," + objectId);
        }
    }

    /**
     * Returns the staged objects under the given parent that match the query.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map query(int objectType, int parentType, String parentId, Map query) throws Exception {
        switch (objectType) {
            case 57:
                Map retval = queryStagedObjects(objectType, parentType, parentId, query);
                return retval;

            default:
                throw new IllegalArgumentException("unsupported type=" + objectType);
        }
    }

    @Override
    public ManagedObjectBean instantiate(int objectType) throws Exception {
        switch (objectType) {
            case 57:
                ManagedObjectBean retval = new StagedObjectBean();
                return retval;

            default:
                throw new IllegalArgumentException("unsupported type=" + objectType);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public ManagedObjectBean get(int objectType, String objectId) throws Exception {
        switch (objectType) {
            case 57:
                // Key 1 is the id filter read by queryStagedObjects; parent type 0 turns the
                // parent filters off.
                Map query = new HashMap(1);
                query.put(new Integer(1), objectId);

                Map retmap = query(objectType, 0, "", query);

                StagedObjectBean[] arr = (StagedObjectBean[]) retmap.get("");
                // Results come back under the "" key; when nothing matches this returns null, and
                // when several match only the first is kept.
                ManagedObjectBean retval = arr.length == 0 ? null : arr[0];
                return retval;

            default:
                throw new IllegalArgumentException("unsupported type=" + objectType);
        }
    }

    @Override
    public String getShortInternalId(int objectType, String objectId) {
        // For example "x/y/z" gives "z", and an id with no slash is returned whole.
        int pos = objectId.lastIndexOf("/");
        String retval = pos < 0 ? objectId : objectId.substring(pos + "/".length());
        return retval;
    }

    @Override
    public String getBeanId(int objectType, String internalId) {
        // Bean ids and internal ids are the same sub-id string for this type.
        return internalId;
    }

    @Override
    public void deploy(String deployId) throws Exception {
        deployStagedObject(deployId);
    }

    @Override
    public String create(ManagedObjectBean mo) throws Exception {
        switch (mo.getType()) {
            case 57:
                String retval = createStagedObject((StagedObjectBean) mo);
                return retval;

            default:
                throw new IllegalArgumentException("unsupported type=" + mo.getType());
        }
    }

    @Override
    public void delete(int objectType, String objectId) throws Exception {
        switch (objectType) {
            case 57:
                deleteStagedObject(objectId);

                break;

            default:
                throw new IllegalArgumentException("unsupported type=" + objectType);
        }
    }

    @Override
    public int getState(int objectType, String objectId) throws Exception {
        switch (objectType) {
            case 57:
                int retval = getStagedObjectState(objectId);
                return retval;

            default:
                throw new IllegalArgumentException("unsupported type=" + objectType);
        }
    }

    @Override
    public void update(ManagedObjectBean mo) throws Exception {
        switch (mo.getType()) {
            case 57:
                updateStagedObject((StagedObjectBean) mo);
                break;

            default:
                throw new IllegalArgumentException("unsupported type=" + mo.getType());
        }
    }

    /**
     * Queries the "virtual server" staged objects of all virtual server classes, keeping those whose target
     * device matches the parent and whose id and name match the query.
     */
    private Map queryStagedObjects(int objectType, int parentType, String parentId, Map query) throws Exception {
        // internal_id_match and parent_rmo come from the same call, so with a nonzero parent type
        // the target device must both equal it and start with it; type 0 leaves both null and
        // disables both filters.
        String internal_id_match = parentType == 0 ? null : controller_.getInternalId(
                parentType, parentId);
        // Key 1 holds an exact sub-id to match and key 2 a regular expression for the virtual
        // server name; a missing key means no filter.
        String id_match = (String) query.get(new Integer(1));
        String name_match = (String) query.get(new Integer(2));
        String parent_rmo = parentType == 0 ? null : controller_.getInternalId(parentType,
                parentId);

        List<StagedObjectBean> retlist = new ArrayList<StagedObjectBean>();

        for (Class vs_class : VIRTUAL_SERVER_CLASSES) {
            DataSet ds = controller_.request("/dcm/sys/staging", "list-object", //reqId, command
                    vs_class.getName(), null, ""); // staging_type, data, query

            // A null DataSet or a missing "staging-objects" table gives an empty table, so that
            // class just adds no rows.
            DataTable dt = (DataTable) (ds == null ? new DataTable() : ds.get("staging-objects"));
            dt = dt == null ? new DataTable() : dt;

            for (Object obj : dt.getRowIndexes()) {
                String key = (String) obj;

                String vcrmo = (String) dt.getRowColumn(key, "target-device");
                String statestr = (String) dt.getRowColumn(key, "deploy-status");
                String notes = (String) dt.getRowColumn(key, "notes");
                Date create_date = parseStageDate(dt.getRowColumn(key, "creating-time"));
                String create_user = (String) dt.getRowColumn(key, "creating-user");
                Date update_date = parseStageDate(dt.getRowColumn(key, "updating-time"));
                String update_user = (String) dt.getRowColumn(key, "updating-user");

                // The serialized VirtualServer, read below only for rows that pass the device and
                // id filters.
                byte[] objdata = (byte[]) dt.getRowColumn(key, "object");

                // Builds the same sub-id form that createStagedObject returns and the write
                // helpers split with fromSubId.
                String sob_id = Controller.toSubId("/dcm/sys/staging", //managerId
                        "staging-objects", //objectName
                        "", // objectId
                        key); // index

                // Blank filters let every row through; the name filter comes last because it needs
                // the deserialized object.
                if (Util.isBlank(internal_id_match) || internal_id_match.equals(vcrmo)) {
                    if (Util.isBlank(parent_rmo) || vcrmo.startsWith(parent_rmo)) {
                        if (Util.isBlank(id_match) || id_match.equals(sob_id)) {
                            // A stored object that is not a VirtualServer makes the cast throw
                            // ClassCastException, which ends the whole query.
                            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(objdata));
                            VirtualServer vs = (VirtualServer) ois.readObject();
                            ois.close();

                            // String.matches must match the whole name: "web" matches "web" but
                            // not "web1".
                            if (Util.isBlank(name_match) || vs.getName().matches(name_match)) {
                                StagedObjectBean sob = new StagedObjectBean();

                                // Type 9 is the kind of object the target device is converted to;
                                // the same 9 is stored as the target type.
                                String vcid = controller_.getBeanId(9, vcrmo);

                                // The converted bean already exists in staging, so it is marked as
                                // not new.
                                ManagedObjectBean staged_object = controller_.sfControl_.toManagedObject(null, vcid, vs);

                                staged_object.setNew(false);

                                sob.setId(sob_id);
                                // The bean name is the staging row key, not the virtual server
                                // name.
                                sob.setName(key);
                                sob.setState(Controller.getEnumMap(STAGED_STATUS, statestr));
                                sob.setCreateDate(create_date);
                                sob.setCreateUser(create_user);
                                sob.setNotes(notes);
                                sob.setStagedObject(staged_object);
                                sob.setTargetId(vcid);
                                sob.setTargetType(9);
                                sob.setUpdateDate(update_date);
                                sob.setUpdateUser(update_user);
                                // Fresh from the store, so neither new nor changed.
                                sob.setNew(false);
                                sob.setChanged(false);

                                retlist.add(sob);
                            }
                        }
                    }
                }
            }
        }

        // retlist is never null here, so the result is always an array, which is empty when no row
        // matched.
        Map retval = new HashMap(1);
        retval.put("", retlist == null ? new StagedObjectBean[0] : retlist
                .toArray(new StagedObjectBean[retlist.size()]));

        return retval;
    }

    private void deployStagedObject(String deployId) throws Exception {
        String[] idarr = Controller.fromSubId(deployId);

        // Element 3 of the split sub-id is the part passed as the row key to deploy-object.
        controller_.request("/dcm/sys/staging", "deploy-object", idarr[3], null, "");
    }

    @SuppressWarnings("unchecked")
    private String createStagedObject(StagedObjectBean sob) throws Exception {
        String retval = null;

        VirtualServerBean vs = (VirtualServerBean) sob.getStagedObject();

        Map query = new HashMap(1);
        // Quoting makes regex characters in the name match literally, so only same-named servers
        // under the same owner are found.
        query.put(new Integer(2), Pattern.quote(vs.getName()));

        Map retmap = queryStagedObjects(57, vs.getOwnerType(), vs.getOwnerId(), query);

        StagedObjectBean[] arr = (StagedObjectBean[]) retmap.get("");

        if (arr.length > 0) {
            // Update the most recently updated match instead of adding a new object

            StagedObjectBean mo = null;

            // Keeps the match with the latest update date. For dates [none, 10:00, 09:00], the
            // first pick has no date, so 10:00 replaces it and 09:00 does not. A dated pick is
            // never replaced by an undated one, and if no match has a date the last one wins.
            for (StagedObjectBean mo2 : arr) {
                if (mo == null || mo.getUpdateDate() == null
                        || (mo2.getUpdateDate() != null && mo.getUpdateDate().before(mo2.getUpdateDate()))) {
                    mo = mo2;
                }
            }

            // Swaps in the new configuration and saves it through update, so create returns the
            // existing id instead of adding a duplicate row.
            mo.setStagedObject(vs);

            update(mo);

            retval = mo.getId();
        } else {
            // With no match, the bean's target type and id give the device the new row is added
            // under.
            ServiceObject so = controller_.sfControl_.toServiceObject((VirtualServerBean) sob.getStagedObject());

            String vcrmo = controller_.getInternalId(sob.getTargetType(), sob.getTargetId());

            DataSet sobds = new DataSet();
            sobds.put(RMOStagingMgr.ATTR_OBJECT, so);

            DataSet ds = controller_.request("/dcm/sys/staging", "add-object", //req_id, command
                    vcrmo, sobds, ""); // target_rmo, data, query

            // add-object returns the new row key under "id", which is wrapped into the sub-id
            // form.
            String rowid = (String) ds.get("id");

            retval = Controller.toSubId("/dcm/sys/staging", "staging-objects", "", rowid);
        }

        return retval;
    }

    private void deleteStagedObject(String objectId) throws Exception {
        String[] idarr = Controller.fromSubId(objectId);

        controller_.request("/dcm/sys/staging", "remove-object", idarr[3], null, "");
    }

    private int getStagedObjectState(String objectId) throws Exception {
        // get returns null when no row matches, and then the getState call throws
        // NullPointerException.
        StagedObjectBean sob = (StagedObjectBean) get(57, objectId);

        return sob.getState();
    }

    private void updateStagedObject(StagedObjectBean sob) throws Exception {
        // The whole converted configuration replaces the stored object of the row named by element
        // 3 of the split id.
        ServiceObject so = controller_.sfControl_.toServiceObject((VirtualServerBean) sob.getStagedObject());

        DataSet sobds = new DataSet();
        sobds.put(RMOStagingMgr.ATTR_OBJECT, so);

        String[] idarr = Controller.fromSubId(sob.getId());

        controller_.request("/dcm/sys/staging", "update-object", idarr[3], sobds, "");
    }

    private Date parseStageDate(Object dateval) {
        Date dt = null;
        // Non-string values are turned into text first. Null or blank input gives null, and
        // unparsable text is logged at level 2 and also gives null, so one bad date does not fail
        // the query.
        String datestr = dateval == null ? null : String.valueOf(dateval);

        if (!Util.isBlank(datestr)) {
            try {
                DateFormat df = DateUtil.DATE_FORMATTER2;
                dt = df.parse(datestr);
            } catch (ParseException e) {
                controller_.log(2, "Bad date string: " + datestr);
            }
        }

        return dt;
    }
}
