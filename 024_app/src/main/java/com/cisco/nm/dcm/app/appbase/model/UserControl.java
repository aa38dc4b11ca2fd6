/*
 * Maps user identities between three forms (login IDs such as "bob@Acme", short names, and
 * path-style internal IDs under "/dcm/org/<org>/user/") and uses them to read, create, update and
 * delete users through the Controller's config requests. Reads go through getUser, which rebuilds
 * a UserBean from config attributes and stored preferences and keeps it in a per-instance cache.
 * Writes go through updateUser, which rewrites the config tables, password, allowed IPs and
 * preferences and then drops the cached bean. Permission levels and preferences sit in two static
 * caches shared by every instance, and the write paths clear the matching entries so the next read
 * reloads. Listings of users and live sessions come from the user index table.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.CustomerBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedPersistentList;
import com.cisco.nm.dcm.app.appbase.beans.RoleBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.beans.UserBean;
import com.cisco.nm.dcm.app.appbase.beans.UserGroupBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.interfaces.UserControlIfc;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.admin.RMOUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * <p>
 * UserControl.java - User management object model. The class is responsible for getting and setting information for the
 * user. The implementation of this class runs within the web container and knows of Framework APIs to get the users data.
 * </p>
 */
public class UserControl extends UserControlIfc {

    /**
     * Splits a login ID into user and organization parts. getLoginId builds "user@org" with it,
     * and create prefixes it to a short org ID.
     */
    private static final String ORG_USER_SEPARATOR = "@";

    /**
     * Profile key under which the whole preference map is loaded and saved for a user's home node.
     */
    private static final String USER_PREF_KEY = "userPreferences";

    /**
     * Column of the user index table that holds the user's path-style internal ID, which
     * getLoginId turns back into a login ID.
     */
    private static final String IDX_TBL_COL_ID = "id";

    /**
     * Matches the layout Date.toString produces. SimpleDateFormat is not thread-safe, so getUser
     * parses with it only inside a synchronized block on this shared instance.
     */
    private static final SimpleDateFormat LOGIN_DATE_FORMAT = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");

    /**
     * Indexed by object type number: entries 1, 4, 5 and 12 carry a name, entry 0 is an empty
     * string, and every other of the 74 slots is null. Arrays.asList gives a list whose size
     * cannot change.
     */
    protected static List < String > INSTANCE_TYPES = null;

    static {
        final String[] perm = new String[74];
        perm[0] = "";
        perm[1] = "customer";
        perm[12] = "vss";
        perm[4] = "group";
        perm[5] = "domain";
        INSTANCE_TYPES = Arrays.asList(perm);
    }

    /**
     * Source of the session, config requests, caches and the sibling controls (customer, config,
     * role) that every method here relies on.
     */
    protected Controller controller_;

    /**
     * Shared by all instances and keyed "sessionUser:objectType:objectId". update() clears it
     * entirely through resetPermissionCache, and emptyCache removes only the current user's entry
     * for one object.
     */
    private static Map permissionCache = null;
    /**
     * Per-instance cache of UserBeans keyed by the user bean ID. getUser fills it; updateUser and
     * emptyCache remove entries.
     */
    protected Map userCache_;
    /**
     * Shared by all instances and keyed by user bean ID. Values are unmodifiable maps, so callers
     * must copy before changing them, as setUserPreference and exportConfig do.
     */
    private static Map userPreferenceCache = null;

    /**
     * Construct an UserControl implementation.
     *
     * @param controller the controller to use.
     */
    public UserControl(Controller controller) {
        // Only the first construction builds the two static caches; each later instance reuses
        // them and builds only its own user cache.
        this.controller_ = controller;
        if (permissionCache == null) {
            // The size argument is read from the named property, with 100 passed as the fallback
            // when the property is empty.
            permissionCache =
                    Collections.synchronizedMap(new SoftAgeHashMap(LoginSessionBean.parseInt(controller.getPropertyValue(
                            "inkra.web.PermissionCacheSize", ""), 100), 60000L));
        }
        if (userPreferenceCache == null) {
            userPreferenceCache =
                    Collections.synchronizedMap(new SoftAgeHashMap(LoginSessionBean.parseInt(controller.getPropertyValue(
                            "inkra.web.PreferenceCacheSize", ""), 10), 600000L));
        }
        // Unlike the two static caches, a new user cache is built for every instance, so cached
        // UserBeans are not shared between UserControl objects.
        this.userCache_ =
                Collections.synchronizedMap(new SoftAgeHashMap(LoginSessionBean.parseInt(controller.getPropertyValue(
                        "inkra.web.UserCacheSize", ""), 10), 30000L));
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable {
        // Empties the user cache before dropping the reference, so entries do not outlive this
        // instance.
        if (this.userCache_ != null) {
            this.userCache_.clear();
            this.userCache_ = null;
        }
        super.finalize();
    }

    // User specific methods

    /**
     * Get the types of objects understood by this delegate.
     */
    public int[] getManagedObjectTypes() {
        // These are the two object types that every switch in this class accepts; any other type
        // raises IllegalArgumentException there.
        return new int[] {8, 7};
    }

    /*
     * (non-Javadoc)
     * @see UserControlIfc#getUserLoginName(java.lang.String)
     */
    public String getUserLoginName(String login_id) throws Exception {
        // Falls back to the login ID itself both when the lookup throws (the exception is logged
        // and swallowed) and when the user has no name.
        String retval = null;
        try {
            final UserBean ub = (UserBean) get(7, login_id);
            retval = ub.getName();
        } catch (final Exception log) {
            controller_.log(2, "Exception getting User name using default: " + log);
        }
        if (retval == null) {
            retval = login_id;
        }
        return retval;
    }

    /*
     * (non-Javadoc)
     * @see com.cisco.nm.dcm.app.appbase.interfaces.UserControlIfc#getUserCustomerById(java.lang.String)
     */
    public String getUserCustomerById(String login_id) throws Exception {
        // The result is the customer bean ID derived from the part after "@". A login ID without
        // "@", or with "@" at position 0, resolves to the "Default" organization.
        final String retval = getCustomerId(login_id);
        return retval;

    }

    /**
     * Get the bean ID of the organization owning the specified internal ID.
     */
    public String getOrgOwnerId(String internalId) throws Exception {
        // Example: "/dcm/org/Acme/user/bob" has its next "/" searched from index 10 and found at
        // 13, giving "/dcm/org/Acme", which is then turned into a customer bean ID. An ID with no
        // further "/" is used whole, and an ID not under "/dcm/org/" returns null.
        String retval = null;
        if (internalId.startsWith("/dcm/org/")) {
            final int p = internalId.indexOf("/", "/dcm/org/".length() + 1);
            retval = p < 0 ? internalId : internalId.substring(0, p);
            retval = controller_.getBeanId(1, retval);
        }
        return retval;
    }

    /**
     * Terminate a user session.
     *
     * @param session_id the session for the user's login.
     */
    public void terminateUserSession(String session_id) throws Exception {
        // Sends the terminate request to the session manager branch, then clears the user index
        // cache and that branch's config cache so later session listings are read again.
        final String node = Controller.getSWBranch("sessionmgr");
        controller_.request(node, "terminate user-session", session_id, null, null);
        // clear the cache
        controller_.clearIndexCache(RMOUser.class.getName());
        controller_.clearConfigCache(node, "", "");

    }

    /**
     * Empty any data caches
     */
    public void emptyCache(int objectType, String objectId, String componentId) {
        // Clears caches from widest to narrowest. The id-based clears are in a try block, so a
        // failure to resolve the internal ID is only logged; the permission and user cache entries
        // below are still removed.
        controller_.clearIndexCache(RMOUser.class.getName());
        controller_.configControl_.emptyCache(objectType, objectId, "/allowedip");
        try {
            final String[] node_qual = getNodeAndQualifier(objectType, objectId, componentId);
            controller_.clearConfigCache(node_qual[0], node_qual[1], null);
            controller_.clearNameCache(getInternalId(objectType, objectId, ""));
        } catch (final Exception e) {
            controller_.log(2, e);
        }
        // The key is built from the current session user, so only that user's cached permission
        // for this object is dropped; other users' entries stay until resetPermissionCache.
        final String key = controller_.getSession().getUserName() + ":" + objectType + ":" + objectId;
        permissionCache.remove(key);
        userCache_.remove(objectId);

    }

    /**
     * Get the name of the bean for this type.
     */
    public String getName(int objectType, String objectId, String componentId) {
        // The display name is the bean ID unchanged; no lookup is made.
        final String retval = objectId;
        return retval;
    }

    /**
     * Get the internal ID from the bean ID
     *
     * @return a two element string array. The first string is the simple name or RMO ID and the second is the
     *         qualifier if any (empty string) is returned if there is no qualifier.
     */
    public String[] getNodeAndQualifier(int objectType, String objectId, String componentId) throws Exception {
        // The qualifier is always empty for users; the whole node path comes from getInternalId.
        final String[] retval = {getInternalId(objectType, objectId, componentId), ""};
        return retval;
    }

    /**
     * Get the fully qualified internal bean ID from the object type and ID
     *
     * @param objectType the type of the object
     * @param objectId the ID of the object.
     */
    public String getInternalId(int objectType, String objectId, String componentId) throws Exception {
        // Example: objectId "bob@Acme" gives getCustomerId("bob@Acme") + "/user/bob". A blank
        // objectId takes the session user's customer instead. An ID like "@Acme" has an empty
        // short name and an "@" at index 0, so it yields the "Default" customer ID + "/user",
        // which is the parent node create() needs.
        String retval;
        switch (objectType) {
            case 7:
            case 8: {
                final String name = "user";
                retval =
                        getCustomerId(!LoginSessionBean.isBlank(objectId) ? objectId : controller_.getSession()
                                .getUserName())
                                + "/" + name;
                final String inst = getShortInternalId(objectType, objectId);
                if (!LoginSessionBean.isBlank(inst)) {
                    retval = retval + "/" + inst;
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported obj=" + objectType + "/" + objectId + "-" + componentId);
        }
        return retval;
    }

    /**
     * Get the user bean ID from the internal ID.
     */
    public String getBeanId(int objectType, String internalId) {
        // An ID already containing "@" is returned unchanged. Otherwise "/dcm/org/Acme/user/bob"
        // splits into userid "bob" and orgid "/dcm/org/Acme/user". The orgid is trimmed to
        // "/dcm/org/Acme", and the result is "bob@" plus the controller's short ID for that org. A
        // bare name with no "/" is placed under "/dcm/org/Default".
        String retval;
        switch (objectType) {
            case 7:
            case 8: {
                if (internalId.indexOf("@") >= 0) {
                    retval = internalId;
                } else {
                    int p = internalId.lastIndexOf("/");
                    String orgid = (p > 0) ? internalId.substring(0, p) : "/dcm/org/Default/user";
                    String userid = (p > 0) ? internalId.substring(p + 1) : internalId;
                    p = orgid.lastIndexOf("/");
                    if (p > 0) {
                        orgid = orgid.substring(0, p);
                    }
                    retval = userid + "@" + controller_.getShortInternalId(1, orgid);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported obj=" + objectType + "/" + internalId);
        }

        return retval;
    }

    /**
     * Execute a query for a set of managed objects.
     *
     * @param objectType The type of the parent object who owns the items we wish to query
     * @param parentId the parent ID
     * @param parentType the parent object type
     * @param query the field-value pairs
     * @return an map of arrays of ManagedObjectBean objects
     */
    public Map query(int objectType, int parentType, String parentId, Map query) throws Exception {
        // Parent type 2 lists users from live login sessions. Every other parent type lists users
        // from the index table and filters them by parent.
        List < ? extends ManagedObjectBean > l;
        switch (objectType) {
            case 7:
            case 8: {
                switch (parentType) {
                    case 2:
                        l = getAllUserSessions();
                        break;
                    default: {

                        final DataTable dt = controller_.getIndexTable(null, RMOUser.class.getName());
                        l = createUserBeansFromIndexTable(parentType, parentId, dt);
                        break;
                    }
                }

                // The caller receives one entry under the empty-string key holding the whole
                // array.
                final Map m = new HashMap(1);
                m.put("", l.toArray(new ManagedObjectBean[l.size()]));
                return m;
            }
            default:
                throw new IllegalArgumentException("Unsupported obj=" + objectType + "/" + query);
        }
    }

    /**
     * Instantiate a new managed object instance.
     *
     * @param objectType the type of the instance to create.
     * @return a transient UserBean object
     */
    public ManagedObjectBean instantiate(int objectType) throws Exception {
        // Binds the new bean to the current session before returning it; nothing is sent to the
        // config store until create() is called.
        ManagedObjectBean retval;
        switch (objectType) {
            case 7:
            case 8: {
                retval = new UserBean();
                retval.setSession(controller_.getSession());
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported obj=" + objectType);
        }
        return retval;
    }

    /**
     * Get an instance of the specified item.
     *
     * @param objectType the type of the instance to create.
     * @param objectId the ID of the object to query
     * @return an instance of the item identified.
     */
    public ManagedObjectBean get(final int objectType, final String objectId) throws Exception {
        // Both user types are served by getUser, so they share one cache and one loading path.
        ManagedObjectBean retval;
        switch (objectType) {
            case 7:
            case 8: {
                retval = getUser(objectId);
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported obj=" + objectType);
        }
        return retval;
    }

    /**
     * Update a managed object in the memory tree Note: This will not save the object into the persistent store
     *
     * @param mo the managed object to be updated.
     */
    public void update(ManagedObjectBean mo) throws Exception {
        // After writing, the cached copies for this object are dropped, and then the whole static
        // permission cache is cleared, because a changed role or domain list can alter any user's
        // cached level.
        switch (mo.getType()) {
            case 7:
            case 8:
                updateUser((UserBean) mo);
                controller_.emptyCache(mo.getType(), mo.getId(), "");
                // update cache
                resetPermissionCache();
                return;
            default:
                throw new IllegalArgumentException("Unsupported obj=" + mo);
        }
    }

    /**
     * Save a managed object in the memory tree into the persistent store.
     *
     * @param mo the managed object to be updated.
     * @return the bean ID of the managed object identified
     */
    public String create(ManagedObjectBean mo) throws Exception {
        // A missing ID is derived from the encoded name. For users it is replaced anyway, below,
        // by the login name with or without an "@org" suffix.
        String name = mo.getName();
        String id = mo.getId();
        if (id == null || id.length() == 0) {
            id = name;
            id = LoginSessionBean.encodeMgmtId(id);
        }
        switch (mo.getType()) {

            case 7:
            case 8: {
                final UserBean ub = (UserBean) mo;
                final String cust = ub.getCustomer();
                String rmo;
                // With no customer, the parent node comes from getInternalId on an ID starting
                // with "@". The "@" at index 0 makes getCustomerId use "Default" and gives an
                // empty short name, so the result is "<Default customer ID>/user" with no trailing
                // user segment.
                if (LoginSessionBean.isBlank(cust)) {
                    rmo =
                            getInternalId(
                                    mo.getType(),
                                    UserControl.ORG_USER_SEPARATOR
                                            + controller_.customerControl_
                                                    .getShortInternalId(1, cust), "");
                    ub.setId(ub.getLoginName());
                } else {
                    rmo = controller_.getInternalId(1, cust);
                    ub.setId(ub.getLoginName() + "@"
                            + controller_.getShortInternalId(1, cust));
                }
                // The create request names only the short user ID. update() then fills in every
                // attribute, domain, password, allowed IP and preference, so a failure there
                // leaves a user node that exists but is incomplete.
                final String arg = "user";
                id = ub.getLoginName();
                controller_.request(rmo, "create", arg + " \"" + getShortInternalId(mo.getType(), id) + "\"", null,
                        null);
                update(mo);
                return mo.getId();
            }
            default:
                throw new IllegalArgumentException("Unsupported obj=" + mo);
        }
    }

    /**
     * Delete and instance of the specified object from the database.
     *
     * @param objectType the type of the instance to create.
     * @param objectId the ID of the object to query
     */
    public void delete(int objectType, String objectId) throws Exception {
        switch (objectType) {
            case 7:
            case 8: {
                final String arg = "user";
                // The last path segment is cut off so the delete is sent to the ".../user" parent
                // node. Example: ".../user/bob" becomes ".../user" with the argument "user bob".
                String rmo = getInternalId(objectType, objectId, "");
                int p = rmo.lastIndexOf("/");
                rmo = rmo.substring(0, p);
                controller_.request(rmo, "delete", arg + " " + getShortInternalId(objectType, objectId), null, null);
                controller_.emptyCache(objectType, objectId, "");
                controller_.clearIndexCache(RMOUser.class.getName());
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupport query=" + objectType);
        }
    }

    /**
     * Get the unique name.
     *
     * @param objectType the type of the instance
     * @param objectId the ID of the object to query
     */
    public String getShortInternalId(int objectType, String objectId) {
        // Example results: "bob@Acme" gives "bob", "@Acme" gives "", "/dcm/org/Acme/user/bob"
        // gives "bob", and "bob" stays "bob".
        return getShortInternalIdStatic(objectType, objectId);
    }

    /**
     * Get the unique name statically
     *
     * @param objectType the type of the instance
     * @param objectId the ID of the object to query
     */
    public static String getShortInternalIdStatic(int objectType, String objectId) {
        String retId;
        // The "@" test comes first, so a path that contains "@" is cut at the "@", not at its last
        // "/". A null objectId throws NullPointerException here.
        final int index = objectId.indexOf("@");
        if (index == 0) {
            retId = "";
        } else {
            if (index > 0) {
                retId = objectId.substring(0, index);
            } else {
                final int p = objectId.lastIndexOf("/");
                retId = (p >= 0) ? objectId.substring(p + 1) : objectId;
            }
        }
        return retId;
    }

    /**
     * Get the level of permission for the specified object for the current logged in user.
     *
     * @param object_type the type of object to query
     * @param object_id the ID of the object to query
     * @return one of 0 (no access), 1 (read-only), 3 (write access) or 4 (full access).
     */
    public int getPermissionLevel(int object_type, String object_id) throws Exception {
        // A cached level is returned unchanged. Otherwise the level is worked out in three steps:
        // a raw permission from the task or resource settings, an optional UIAccess cap, and a
        // final mapping to 0, 1, 3 or 4, which is then cached.
        int retval = -1;
        final String key =
                controller_.getSession().getUserName() + ":" + object_type + ":" + object_id;

        final Integer perm = (Integer) permissionCache.get(key);

        if (perm != null) {
            retval = perm.intValue();
        } else {
            int permission = -1;
            retval = -1;
            if (object_type == TASK_PERMISSION_OBJECT_TYPE) {
                // A task ID listed in TASK_MAP is swapped for the key that reverseGet returns for
                // the same Integer value, so aliases sharing a value are looked up under one task
                // name.
                final Integer alt_perm = RoleBean.TASK_MAP.get(object_id);
                if (alt_perm != null) {
                    final String alt_task = (String) Util.reverseGet(RoleBean.TASK_MAP, alt_perm);
                    if (alt_task != null) {
                        object_id = alt_task;
                    }
                }
                // The database returns -1 when no permission is found; that case is treated as no
                // access.
                permission = controller_.getDbHandler().getTaskPermission(object_id);
                if (permission == -1) {
                    permission = 0; // by default, do not allow
                }
            } else {
                // A type with no resource entry gets 0. A type with an empty resource list gets 5,
                // which maps to full access. Otherwise the highest permission over all its
                // resources wins: 2 and 5 give 5.
                final String[] resources = RoleControl.RESOURCES.get(object_type);
                if (resources == null) {
                    permission = 0; // by default, if nothing is defined,
                    // we have no access.
                } else if (resources.length == 0) {
                    permission = 5; // by default, if nothing is defined,
                    // we have full access.
                } else {
                    for (final String resource : resources) {
                        final int permval = controller_.getDbHandler().getTaskPermission(resource);
                        permission = Math.max(permission, permval);
                    }
                }
                if (permission == -1) {
                    permission = 0; // unspecified, we encountered some error
                    // or something we do not know about.
                }

                // For types 3 and 37 the object's own UIAccess attribute can only lower the level.
                // Example: permission 5 with "read" becomes min(5,1)=1 and maps to 1 (read-only);
                // with "noDelete" it becomes 4 and still maps to 4.
                if (object_type == 3
                        || object_type == 37) {
                    final String rmo = controller_.getInternalId(object_type, object_id);
                    if (!Util.isBlank(rmo)) {
                        final DataSet ds = controller_.configGetAttr(rmo, "", "UIAccess");
                        final String uiperm = (String) ds.get("UIAccess");
                        if ("read".equals(uiperm)) {
                            permission = Math.min(permission, 1); // read
                        } else if ("noDelete".equals(uiperm)) {
                            permission = Math.min(permission, 4); // edit
                        }
                    }
                }
                if (!Util.isBlank(object_id)) {
                }
            }

            // Map to this Permission scheme : 0:"No Access", 1:"Read-Only",
            // 3:"Write Access" and 4:"Full Access"

            if (retval < 0) {
                // Raw values map onto the 0/1/3/4 scheme by thresholds. 5 or 4 gives 4, 3 or 2
                // gives 3, 1 gives 1, and 0 gives 0.
                if (permission >= 4) {
                    retval = 4;
                } else if (permission >= 2) {
                    retval = 3;
                } else if (permission >= 1) {
                    retval = 1;
                } else {
                    if (-1 == permission) {
                        // getting the permission from parent
                        retval = getPermissionLevel(object_type, "");
                    } else {
                        retval = 0;
                    }

                }
                // The result is cached under the key built before any task alias was applied, so
                // later calls with the same original ID hit the cache.
                permissionCache.put(key, new Integer(retval));
            }
        }

        // Only requests for object type 0 are logged.
        if (object_type == 0) {
            controller_.log(2, "GETPERMISSOINUSER: " + object_type + "-" + object_id);
        }
        return retval;
    }

    /**
     * Get the current preferences for the specified user.
     *
     * @param login_id
     * @return a map of configuration item name and arbitrary objects corresponding to preferences
     */
    public Map getUserPreferences(String login_id) throws Exception {
        // The login ID is first normalized to a bean ID containing "@", which getUserHome
        // requires.
        final String user_id = getBeanId(7, login_id);

        final String user_home = getUserHome(user_id);
        // On a miss, the stored profile is copied into a fresh map, wrapped unmodifiable and
        // cached. A user with no saved profile gets and caches an empty map, so the store is not
        // asked again until the entry leaves the cache.
        Map retval = (Map) userPreferenceCache.get(user_id);
        if (retval == null) {
            retval = new HashMap();

            final Map prefs =
                    (Map) controller_.getDbHandler().loadUserProfile(user_home, UserControl.USER_PREF_KEY);
            if (prefs != null) {
                retval.putAll(prefs);
            }
            retval = Collections.unmodifiableMap(retval);
            userPreferenceCache.put(user_id, retval);
        }
        return retval;
    }

    /**
     * Turns "bob@Acme" into "/dcm/org/Acme/user/bob". The ID must contain "@": with none, the
     * second substring call gets an end index of -1 and throws.
     */
    private String getUserHome(String user_id) {
        return "/dcm/org/" + user_id.substring(user_id.indexOf('@') + 1, user_id.length()) + "/user/"
                + user_id.substring(0, user_id.indexOf('@'));
    }

    /**
     * Update or replace the current preferences for the specified user.
     *
     * @param login_id
     * @param prefs the new config item values
     * @param forcesave whether to force the save of data immediately or not.
     */
    public synchronized void setUserPreference(final String login_id, final Map prefs, final boolean forcesave)
            throws Exception {
        // Builds a changed copy only when something actually differs. Example: original {a=1, b=2}
        // with prefs {a=null, b=2, c=3} gives {b=2, c=3}; prefs equal to the originals leave
        // new_prefs null and write nothing.
        final String user_id = getBeanId(7, login_id);

        final String user_home = getUserHome(user_id);
        HashMap new_prefs = null;
        // The cached map is unmodifiable, which is why each change first copies it into new_prefs.
        final Map orig_prefs = getUserPreferences(user_id);
        if (prefs != null && prefs.size() > 0) {
            final Iterator i = prefs.entrySet().iterator();
            while (i.hasNext()) {
                final Map.Entry me = (Map.Entry) i.next();
                final String key = (String) me.getKey();
                final Object pref = me.getValue();
                final Object orig_pref = orig_prefs.get(key);
                // A null value removes the key; a null for a key that is not present is ignored.
                if (pref == null && orig_pref != null) {
                    if (new_prefs == null) {
                        new_prefs = new HashMap(orig_prefs);
                    }
                    new_prefs.remove(key);

                } else {
                    if (pref != null && !pref.equals(orig_pref)) {
                        if (new_prefs == null) {
                            new_prefs = new HashMap(orig_prefs);
                        }
                        new_prefs.put(key, pref);
                    }
                }
            }
        }
        if (new_prefs != null) {
            // Without forcesave, the new map exists only in the preference cache and is not
            // written to the profile store.
            if (!forcesave) {
                userPreferenceCache.put(user_id, Collections.unmodifiableMap(new_prefs));
                controller_.emptyCache(7, user_id, "");
            } else {
                if (forcesave) {
                    // The finally block drops the cached map and the user's caches even when the
                    // save throws, so the next read reloads from the store.
                    try {
                        controller_.getDbHandler().saveUserProfile(user_home, UserControl.USER_PREF_KEY, new_prefs);
                    } finally {
                        userPreferenceCache.remove(user_id);
                        controller_.emptyCache(7, user_id, "");
                    }
                }
            }
        }
    }

    /**
     * Export the data for a single object to be saved somewhere
     */
    public byte[] exportConfig(int objectType, String objectId) throws Exception {
        // Export is allowed only for type 7 and only when both IDs normalize to the current user's
        // bean ID. The preferences are copied into a plain HashMap and written with Java
        // serialization.
        if (objectType == 7 && getBeanId(7, controller_.getUserName()).equals(getBeanId(7, objectId))) {
            final HashMap prefs = new HashMap(getUserPreferences(objectId));
            final ByteArrayOutputStream bas = new ByteArrayOutputStream();
            final ObjectOutputStream oos = new ObjectOutputStream(bas);
            oos.writeObject(prefs);
            oos.close();

            final byte[] prefdata = bas.toByteArray();
            return prefdata;
        } else {
            throw new IllegalArgumentException("Only supported for current user!");
        }
    }

    /**
     * Import the data for a single object from data exported previously.
     */
    public void importConfig(int objectType, String objectId, byte[] config) throws Exception {
        // Import has the same current-user check, expects a serialized HashMap, and saves at once.
        // Because setUserPreference applies differences, keys stored now but absent from the
        // imported map are kept.
        if (objectType == 7 && getBeanId(7, controller_.getUserName()).equals(getBeanId(7, objectId))) {

            final ByteArrayInputStream bais = new ByteArrayInputStream(config);
            final ObjectInputStream ois = new ObjectInputStream(bais);
            final HashMap prefs = (HashMap) ois.readObject();
            ois.close();
            setUserPreference(objectId, prefs, true);
        } else {
            throw new IllegalArgumentException("Only supported for current user!");
        }
    }

    /**
     * Query the permission for the specified table.
     */

    protected int getTablePermssionLevel(int object_type, String table_id) throws Exception {
        // A null task list falls back to "anm_system". An empty list yields full access (4).
        // Otherwise the result is the highest permission level among the tasks, starting from 0.
        List < String > tasks = controller_.roleControl_.getTableTasks(object_type, table_id);
        if (tasks == null) {
            tasks = Arrays.asList("anm_system");
        }
        int retval = tasks.size() == 0 ? 4 : 0;
        for (final String task : tasks) {
            final int val = getPermissionLevel(TASK_PERMISSION_OBJECT_TYPE, task);
            retval = Math.max(retval, val);
        }
        return retval;
    }

    /**
     * Get all the user groups
     *
     * @return list of UserGroupBean
     */
    protected List < UserGroupBean > queryUserGroups(int parentType, String parentId, Map query) throws Exception {
        final List < UserGroupBean > retval = new ArrayList < UserGroupBean >();

        List < CustomerBean > custlist;
        // Parent type 1 limits the search to that one customer; any other parent type covers every
        // customer in the session's customer list.
        if (parentType == 1) {
            final CustomerBean cb = (CustomerBean) controller_.get(parentType, parentId);
            custlist = new ArrayList < CustomerBean >(1);
            custlist.add(cb);
        } else {
            final ManagedPersistentList custs = controller_.getSession().getObjectList(1);
            custlist = custs.getFullList();
        }
        for (final CustomerBean cust : custlist) {
            final String custid = controller_.getInternalId(cust.getType(), cust.getId());
            // Each child name listed under "<customer internal ID>/user-group" is appended to that
            // node path to form the ID passed to get().
            final String nodeid = custid + "/" + "user-group";
            final String[] usergroups = controller_.getDbHandler().listNode(nodeid);
            for (final String id : usergroups) {
                final String bean_id = nodeid + "/" + id;
                final UserGroupBean ugb =
                        (UserGroupBean) get(38, bean_id);
                retval.add(ugb);
            }

        }
        return retval;
    }

    /**
     * Get the specified user
     */
    protected synchronized UserBean getUser(String objectId) throws Exception {
        // A cached bean is reused only if it is unmodified and its ID equals the requested one;
        // otherwise the user is rebuilt from config and re-cached. The method is synchronized, so
        // concurrent loads of the same user on this instance do not overlap.
        UserBean user = (UserBean) userCache_.get(objectId);
        if (user == null || user.getIsModified() || !user.getId().equals(objectId)) {
            final String[] node_qual = getNodeAndQualifier(7, objectId, "");
            if (node_qual != null) {
                final DataSet ds = controller_.configGetAttr(node_qual[0], node_qual[1], "");
                // A missing or empty data set gives no allowed-IP table, and the loop below then
                // yields an empty array.
                final DataTable dt =
                        ds != null && ds.size() != 0 ? ds.getTableObject("allowed-ip-addr-table") : null;
                final String[] allowed_ips = new String[dt == null ? 0 : dt.size()];
                for (int i = 0; dt != null && i < dt.size(); i++) {
                    final String ipaddr = (String) dt.getRowColumn(i, "ip-addr");
                    final String netmask = (String) dt.getRowColumn(i, "netmask");
                    final String ipval = convertFromIpNetmask(ipaddr, netmask);
                    allowed_ips[i] = ipval;
                }
                final String role =
                        controller_.getBeanId(3,
                                DataSetUtil.getDataSetStrElement(ds, "role", ""));

                // Domain IDs come from the row indexes of the "Domains" table, converted to bean
                // IDs. With no table the array is empty, never null.
                String[] domains =
                        extractDataTableIds(ds == null ? null : ds.getTableObject("Domains"),
                                37);
                final String primaryDomain =
                        controller_.getBeanId(37,
                                DataSetUtil.getDataSetStrElement(ds, "primary-domain", ""));
                // make sure the primary domain is listed first
                if (!Util.isBlank(primaryDomain)
                        && !primaryDomain.equals((domains.length == 0) ? null : domains[0])) {
                    final List < String > newdomains = new ArrayList < String >();
                    if (domains != null) {
                        newdomains.addAll(Arrays.asList(domains));
                    }
                    if (!newdomains.contains(primaryDomain)) {
                        newdomains.add(0, primaryDomain);
                    }
                    domains = newdomains.toArray(new String[newdomains.size()]);
                }
                Date login_dt;
                // A missing login time gives null. A time that fails to parse is printed and also
                // gives null, so a bad value never stops the user from loading.
                try {
                    final String datestr =
                            DataSetUtil.getDataSetStrElement(ds, "login-time", null);
                    synchronized (LOGIN_DATE_FORMAT) {
                        login_dt = datestr == null ? null : UserControl.LOGIN_DATE_FORMAT.parse(datestr);
                    }
                } catch (final Exception ignore) {
                    ignore.printStackTrace();
                    login_dt = null;
                }

                user =
                        new UserBean(objectId, getShortInternalId(7, objectId), getCustomerId(objectId),
                                DataSetUtil.getDataSetStrElement(ds, "full-name", ""), role, domains, null, null,
                                DataSetUtil.getDataSetStrElement(ds, "login-host", null), login_dt,
                                DataSetUtil.getDataSetStrElement(ds, "email", ""),
                                DataSetUtil.getDataSetStrElement(ds, "phone", ""), allowed_ips,
                                DataSetUtil.getDataSetStrElement(ds, "description", ""));
                user.setSession(controller_.getSession());

                // Each preference becomes a config item holding its String.valueOf form, so a null
                // value is stored as "null".
                final Map prefs = getUserPreferences(objectId);
                if (prefs != null) {
                    for (final Object key : prefs.keySet()) {
                        final String strkey = (String) key;
                        user.setConfigItem(strkey, String.valueOf(prefs.get(strkey)));
                    }
                }
                // Clears the changed flag set by the setters above, so the freshly loaded bean
                // does not count as modified and can be served from the cache.
                user.setChanged(false);
                userCache_.put(objectId, user);
            }
        }
        return user;
    }

    /**
     * Writes the bean back in four steps: the single attribute row, the Domains table, the
     * password if one is set, and the allowed-IP table, followed by the preferences. The cached
     * bean is dropped both before and after, so no stale copy is served while or after writing.
     */
    public void updateUser(UserBean user) throws Exception {
        userCache_.remove(user.getId());
        final ConfigTableBean ct =
                controller_.configControl_.getConfigTable(user.getId(), user.getType(), "", "",
                        new String[0]);
        // The user's attribute table is read with one row, and every attribute below is written
        // into that row.
        final ConfigRowBean row = ct.getRow(0); // should be only one row in the
        // table.
        final String orgid =
                user.getCustomer() == null || user.getCustomer().length() == 0
                        ? "" : controller_.getInternalId(1, user.getCustomer());
        row.put("scope", orgid);
        // A blank display name is replaced by the bean ID, so "full-name" is never blank.
        row.put("full-name", LoginSessionBean.isBlank(user.getName()) ? user
                .getId() : user.getName());
        row.put("email", user.getFieldValue(17));
        row.put("phone", user.getFieldValue(18));
        row.put("description", user.getNotes());
        row.put("role", controller_.getInternalId(3, user.getRole()));
        // Primary domain is written only when the user has at least one domain; otherwise it is
        // cleared to an empty string.
        row.put("primary-domain",
                user.getDomains().length < 1 ? ""
                        : controller_.getInternalId(37, (String) user.getFieldValue(11)));
        controller_.configControl_.update(ct);

        final ConfigTableBean ct2 =
                controller_.configControl_.getConfigTable(user.getId(), user.getType(), "",
                        "Domains", new String[0]);
        // The Domains table is replaced wholesale: all rows are deleted and one row per domain is
        // added, with the internal ID in the table's first column.
        ct2.getRows().deleteAll();
        final String col = ct2.getColumns()[0].getDataName();
        for (final String id : user.getDomains()) {
            final String rmo = controller_.getInternalId(37, id);
            final ConfigRowBean row2 = ct2.getNewRow();
            row2.put(col, rmo);
        }
        controller_.configControl_.update(ct2);

        final String np = user.getPassword();
        // The password is changed only when a non-empty value is present; a null or empty password
        // leaves the stored one untouched.
        if (!("".equals(np)) && np != null) {
            controller_.changePassword(user.getId(), null, np);

        }

        updateAllowedIpTable(user);

        // Every config item on the bean is saved as a preference with forcesave true, so the
        // profile store is written before returning.
        final Map prefs = new HashMap();
        for (final ConfigItemBean ci : user.getConfigItems()) {
            prefs.put(ci.getDataName(), user.getConfigItem(ci.getDataName()));
        }
        setUserPreference(user.getId(), prefs, true);

        userCache_.remove(user.getId());

    }

    /**
     * Get the user's domain
     */
    protected static String getUserDomain(String login_id) {
        // Example: "bob@Acme" gives "Acme". A login ID with no "@" or one starting with "@" gives
        // null.
        final int index = login_id.indexOf("@");
        String retId = null;
        if (index > 0) {
            retId = login_id.substring(index + 1);
        }
        return retId;
    }

    /**
     * Get the user's org from the user ID
     */
    protected String getCustomerId(String login_id) throws Exception {
        // Example: "bob@Acme" resolves the customer named "Acme", while "bob" or "@Acme" resolves
        // "Default". The real ID is converted to a bean ID by the customer control.
        final int index = login_id.indexOf("@");
        final String domain = index > 0 ? login_id.substring(index + 1) : "Default";
        final String retval = controller_.customerControl_.customerRealIdToBeanId(domain);
        return retval;
    }

    /**
     * Rewrites the allowed-IP table from scratch. Each address is split back into an address and a
     * netmask, and a value without a mask is stored with 255.255.255.255.
     */
    private void updateAllowedIpTable(UserBean ub) throws Exception {
        final ConfigTableBean ct =
                controller_.configControl_.getConfigTable(ub.getId(), ub.getType(), "", "allowed-ip-addr-table",
                        new String[0]);
        // clear out the table
        ct.getRows().deleteAll();
        final String[] allowed_ips = ub.getAllowedIpAddresses();
        for (final String aip : allowed_ips) {
            final String[] ipmask = convertToIpNetmask(aip);
            final ConfigRowBean row = ct.getNewRow();
            row.put("ip-addr", ipmask[0]);
            row.put("netmask", ipmask[1]);

        }
        controller_.configControl_.update(ct);
    }

    /**
     * Example: "/dcm/org/Acme/user/bob" finds "/user/" at 13, giving org "Acme", user "bob" and
     * the result "bob@Acme". Any ID outside "/dcm/org/" or without a "/user/" segment throws
     * IllegalArgumentException.
     */
    protected static String getLoginId(String rmo_id) {
        String retval = null;
        if (rmo_id.startsWith("/dcm/org/Default/")) {
        }
        if (rmo_id.startsWith("/dcm/org/")) {
            final int p1 = rmo_id.indexOf("/user/", "/dcm/org/".length());
            if (p1 > 0) {
                final String org = rmo_id.substring("/dcm/org/".length(), p1);
                final String user = rmo_id.substring(p1 + "/user/".length());
                retval = user + UserControl.ORG_USER_SEPARATOR + org;
            }
        }
        if (retval == null) {
            throw new IllegalArgumentException("Bad user rmo id: " + rmo_id);
        }
        return retval;
    }

    /**
     * Rows without an ID column are skipped. With a blank parentId every user is kept. Parent type
     * 1 matches on customer, 3 on role, and 0 keeps all; any other type is logged and its users
     * are still kept.
     */
    private List < UserBean > createUserBeansFromIndexTable(int parentType, String parentId, DataTable dt)
            throws Exception {
        final Set indexes = dt.getRowIndexes();
        final List < UserBean > retval = new ArrayList < UserBean >(indexes.size());
        final Iterator i = indexes.iterator();
        while (i.hasNext()) {
            final String index = (String) i.next();
            final UserBean ub = createUserBeanFromIndexTable(dt, index);
            boolean matched = true;
            if (ub != null && !Util.isBlank(parentId)) {
                switch (parentType) {
                    case 1:
                        matched = (ub.getCustomer() != null && ub.getCustomer().equals(parentId));
                        break;
                    case 0:
                        break;
                    case 3:
                        matched = (ub.getRole() != null && ub.getRole().equals(parentId));
                        break;
                    default:
                        controller_.log(2, "unsupported user parent=" + parentType);

                }
            }
            if (ub != null && matched) {
                retval.add(ub);
            }
        }
        return retval;
    }

    /**
     * Builds a light UserBean from one index row: login ID, short name, customer, name, role and
     * domains only, with the other fields left null and an empty allowed-IP array. Returns null
     * when the row has no ID.
     */
    private UserBean createUserBeanFromIndexTable(DataTable dt, String index) throws Exception {
        UserBean retval = null;
        final String user_rmo_id = (String) dt.getRowColumn(index, UserControl.IDX_TBL_COL_ID);
        if (user_rmo_id != null) {
            final String name = (String) dt.getRowColumn(index, "name");
            final String login_id = UserControl.getLoginId(user_rmo_id);
            final String cust_id = getCustomerId(login_id);
            final String user_name = getShortInternalId(7, login_id);
            final String role =
                    controller_.getInternalId(3, (String) dt.getRowColumn(index, "role"));
            // The "domain" column holds a Vector of domain names, each converted to an internal
            // ID; a missing column gives no domains.
            final Vector domains =
                    (Vector) dt.getRowColumn(index, "domain");
            final List < String > domainids = new ArrayList < String >();
            if (domains != null) {
                for (final Object obj : domains) {
                    final String domain = (String) obj;
                    domainids.add(controller_.getInternalId(37, domain));
                }
            }

            retval =
                    new UserBean(login_id, user_name, cust_id, name, role, domainids
                            .toArray(new String[domainids.size()]), null, null, null, null, null, null, new String[0], null);
        }
        return retval;
    }

    /**
     * Combine the ip address and the netmask as a single value
     *
     * @param ip
     * @param mask
     * @return
     */
    public static String combineIpAddress(String ip, String mask) {
        String retval = ip;
        if (mask != null && mask.length() > 0 && !("255.255.255.255".equals(mask))) {
            retval += "/" + mask;
        }
        return retval;
    }

    /**
     * Decode combined ip-address value into its
     *
     * @return a 2 element string array of the ip address and its netmask (possibly empty)
     */
    public static String[] decodeCombinedIp(String combined) {
        final String[] retval = new String[2];
        final int pos = combined.indexOf("/");
        if (pos == -1) {
            retval[0] = combined;
            retval[1] = ""; // empty string
        } else {
            retval[0] = combined.substring(0, pos);
            retval[1] = combined.substring(pos + 1);
            if ("255.255.255.255".equals(retval[1])) {
                retval[1] = "";
            }
        }
        return retval;
    }

    /**
     * Get the user ID portion of the specified session ID
     *
     * @param session
     */
    public static String getUserIdForSession(String session) {
        final String userid;
        if (session == null) {
            userid = "";
        } else {
            // Cuts at the last "@", so "bob@Acme@7" gives "bob@Acme"; a value with no "@" is
            // returned whole, and null gives "".
            final int pos = session.lastIndexOf("@");
            userid = (pos < 0) ? session : session.substring(0, pos);
        }
        return userid;
    }

    /**
     * Clears the static cache shared by every instance and every user, not only the caller's
     * entries.
     */
    public static void resetPermissionCache() {
        permissionCache.clear();
    }

    /**
     * Joins each session row to the user index table, using the session's user value as the row
     * index. A value without "/" is first turned into a path-style internal ID. Sessions whose
     * user has no index row are skipped, and a session time that fails to parse throws out of the
     * whole call.
     */
    private List < UserBean > getAllUserSessions() throws Exception {
        final DataTable user_dt = controller_.getIndexTable(null, RMOUser.class.getName());
        final String node = Controller.getSWBranch("sessionmgr");
        DataTable dt = controller_.configGetTable(node, "", "login-sessions");
        // With no session table, an empty one is used and the result is an empty list.
        if (dt == null) {
            dt = new DataTable();
        }
        final List < UserBean > retval = new ArrayList < UserBean >(dt.size());
        final Iterator i = dt.getRowIndexes().iterator();
        while (i.hasNext()) {
            final String index = (String) i.next();
            final String id = (String) dt.getRowColumn(index, "id");
            final String userid = (String) dt.getRowColumn(index, "user");
            final String logintype = (String) dt.getRowColumn(index, "appl");
            final String ipaddr =
                    (String) dt.getRowColumn(index, "ip-address");
            final String timestr =
                    (String) dt.getRowColumn(index, "time");
            final Date loginAt = DateUtil.DATE_FORMATTER2.parse(timestr);
            final String rmo_id = userid.indexOf("/") >= 0 ? userid : getInternalId(7, userid, "");
            final UserBean ub = createUserBeanFromIndexTable(user_dt, rmo_id);
            if (ub != null) {
                ub.setLoginDate(loginAt);
                ub.setLoginInstance(id);
                ub.setLoginIpAddress(ipaddr);
                ub.setLoginType(logintype);
                retval.add(ub);
            }
        }

        return retval;
    }

    /**
     * Returns an empty array, never null, when the table is null, so callers can read length
     * directly.
     */
    private String[] extractDataTableIds(DataTable dt, int object_type) {
        final String[] retval = new String[dt == null ? 0 : dt.size()];
        for (int i = 0; i < retval.length; i++) {
            final String orig_id = dt.getRowIndex(i);
            final String new_id = controller_.getBeanId(object_type, orig_id);
            retval[i] = new_id;
        }
        return retval;
    }

    private String[] convertToIpNetmask(String ip) {
        final String[] retval = new String[2];

        if (ip == null) {
            ip = "";
        }
        final int pos = ip.indexOf("/");
        if (pos > 0) {
            retval[0] = ip.substring(0, pos);
            retval[1] = ip.substring(pos + 1);
        } else {
            retval[0] = ip;
            retval[1] = "255.255.255.255";
        }
        return retval;
    }

    private String convertFromIpNetmask(String ip, String netmask) {
        if (ip == null) {
            ip = "";
        }
        String retval = ip;
        if (!LoginSessionBean.isBlank(netmask) && !("255.255.255.255".equals(netmask))) {
            retval += "/" + netmask;
        }
        return retval;
    }

}
