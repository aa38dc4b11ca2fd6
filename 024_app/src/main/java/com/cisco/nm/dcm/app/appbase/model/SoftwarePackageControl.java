/*
 * Builds the package beans, query results, commands and connection lists that describe configured
 * components, using data read through a shared controller. A package bean comes from
 * getSoftwarePackage, which passes the component's attributes and metadata to
 * createSoftwarePackage. That method merges a flat table list from loadDummyGroups with a group
 * tree that loadGroups builds by walking the metadata recursively. getCommand expands command
 * metadata into argument beans through the recursive getSubCommands, and executeCommand turns
 * those beans into a single argument string for a request. query lists components from the table
 * rows named in MPC_TABLE_TYPE_STRINGS, and getConnections links those components through
 * policy-map rules, vlan service policies, access groups and sticky groups, using the same
 * "type/rowId" ids. Many interface operations are not supported here and throw
 * UnsupportedOperationException.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.CommandBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigGroupMemberBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean;
import com.cisco.nm.dcm.app.appbase.beans.ConnectionBean;
import com.cisco.nm.dcm.app.appbase.beans.DifferenceBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.PortBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VersionBean;
import com.cisco.nm.dcm.app.appbase.interfaces.SoftwarePackageControlIfc;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Version;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Keeps no state apart from the controller, so every call reads current metadata and configuration
 * through it. Component ids built here have the form "type/rowId", and getInternalConnections
 * compares its match id against that same form.
 */
public class SoftwarePackageControl extends SoftwarePackageControlIfc  {
    /**
     * Id of a CustomForm member that loadGroups treats as the primary table, which stops it from
     * adding its own empty-id table entry.
     */
    private static final String ROOT_TABLE_ID = "ROOT";

    /**
     * Stripped from display names. On a CustomForm it also gives the entry type 2, the same type a
     * CustomMenu gets, while on a Group only the character is removed.
     */
    private static final char CUSTOM_FORM_TREE_PREFIX = '#';
    /**
     * Stripped from CustomForm and Group display names without changing the entry's type.
     */
    private static final char CUSTOM_FORM_IGNORE_PREFIX = '*';
    /**
     * When the property "web.package.<packageId>" has this value, loadGroups skips custom menus,
     * reports and forms, does not search for a root entry, and keeps tables visible only to cli or
     * va at type 4.
     */
    private static final String PACKAGE_REVERT_CONFIG = "revert";
    /**
     * The property key is this prefix plus the package id, for example "web.package.vsm1" for
     * package "vsm1".
     */
    private static final String PACKAGE_REMAP_CONFIG = "web.package.";

    /**
     * Component type strings. They prefix component ids ("classmap/cm1") and are set as the bean's
     * type string.
     */
    private static final String CLASSMAP_TYPE = "classmap";
    private static final String ACL_TYPE = "acl";
    private static final String L7CLASSMAP_TYPE = "l7-classmap";
    private static final String MGMTCLASSMAP_TYPE = "mgmt-classmap";
    /**
     * Port type strings for class-map rules in a policy map. They are spelled differently from the
     * component types above ("class-map" against "classmap").
     */
    private static final String CLASSMAPPORT_TYPE = "class-map";
    private static final String L7CLASSMAPPORT_TYPE = "l7-class-map";
    private static final String MGMTCLASSMAPPORT_TYPE = "mgmt-class-map";
    private static final String MANAGEMENT_TYPE = "management";
    private static final String POLICYMAP_TYPE = "policy-map";
    private static final String L7POLICYMAP_TYPE = "l7-policy-map";
    private static final String MGMTPOLICYMAP_TYPE = "mgmt-policy-map";
    private static final String STICKY_TYPE = "sticky";
    private static final String SERVERFARM_TYPE = "server_farm";

    /**
     * Maps a component type to four strings: the config table to read, then the columns holding
     * the row's name, description and sub-type. queryMpcComponents walks this map, and because it
     * is a HashMap the types come out in hash order rather than the order they were put in.
     */
    private static final Map<String,String[]> MPC_TABLE_TYPE_STRINGS
	= new HashMap<String, String[]>();
    static {
	// Policy maps whose sub-type is "loadbalancer" or "management" are reported by
	// queryMpcComponents as l7-policy-map or mgmt-policy-map.
	MPC_TABLE_TYPE_STRINGS.put(
	    POLICYMAP_TYPE,
	    new String[] {"Policymap", /* DataTable name */
			  "Name",      /* key to name in DataTable */
			  "Description", /* key to desc in DataTable */
			  "Policymaptype" }); /* key to type in table or "" */
	MPC_TABLE_TYPE_STRINGS.put(
	    L7POLICYMAP_TYPE,
	    new String[] {"L7_Server_Load_Balancing_PolicyMap", /* DataTable name */
			  "Name",      /* key to name in DataTable */
			  "Description", /* key to desc in DataTable */
			  "Policymaptype" }); /* key to type in table or "" */
	MPC_TABLE_TYPE_STRINGS.put(
	    ACL_TYPE,
	    new String[] {"Accesslist",  /* DataTable name */
			  "Aclname",   /* key to name in DataTable */
			  "Remark",    /* key to desc in DataTable */
			  "Acltype" }); /* key to type in DataTable or "" */
	// The sub-type column is compared with the first two entries of
	// VCServiceConstants.ENUM_CLASSMAP_TYPE to pick the mgmt or l7 class-map type.
	MPC_TABLE_TYPE_STRINGS.put(
	    CLASSMAP_TYPE,
	    new String[] {"Classmap", /* DataTable name */
			  "Name",     /* key to name in DataTable */
			  "Description", /* key to description in DataTable */
			  "Classmaptype" }); /* key to type or "" */
	MPC_TABLE_TYPE_STRINGS.put(
	    SERVERFARM_TYPE,
	    new String[] {"Serverfarm", /* DataTable name */
			  "Serverfarmname", /* key to name in DataTable */
			  "Description", /* key to description in DataTable */
			  "Type" }); /* key to type or "" */
	MPC_TABLE_TYPE_STRINGS.put(
	    STICKY_TYPE,
	    new String[] {"Sticky", /* DataTable name */
			  "Groupname", /* key to name in DataTable */
			  "Description", /* key to description in DataTable */
			  "Type" }); /* key to type or "" */
    }

    /**
     * Every metadata lookup, config read, command request, property lookup, permission check and
     * log line goes through this controller.
     */
    private Controller controller_ = null;

    public SoftwarePackageControl(Controller controller) {
	controller_ = controller;
    }

    /**
     * These are the two component type codes this control handles. createSoftwarePackage assigns
     * 15 when the parent type is 2 and 16 otherwise, and queryMpcComponents always uses 16.
     */
    public int[] getManagedObjectTypes() {
	return new int[] {15, 16 };
    }

    /**
     * Returns null when parentType is 0 or when the resolved node id is null or empty. Otherwise
     * it reads the node's attributes and metadata for the node and qualifier, then builds the
     * bean. component_type is not read.
     */
    public SoftwarePackageBean getSoftwarePackage(
					    int component_type,
					    int parentType,
					    String parentId,
					    String id) throws Exception {
	SoftwarePackageBean retval = null;
	if (parentType != 0) {
	    String[] node_qual = controller_.getNodeAndQualifier(parentType, parentId, id);
	    // Only this blank check uses the non-external form of the node id. The config and metadata
	    // calls below still get node_qual[0] as it was returned.
	    String node = Controller.getNonExternalId(node_qual[0]);
	    if (node != null && node.length() > 0) {
		DataSet ds = controller_.configGetAttr(node_qual[0], node_qual[1], "");
		MDMObject md = controller_.getMetaData(node_qual[0], node_qual[1], null, parentType);
		retval = createSoftwarePackage(parentId, parentType, id, ds, md);
	    }
	}
	return retval;
    }

    public SoftwarePackageBean[] getCompatibleUpgrades(int componentType, String packageId) throws Exception {
	throw new UnsupportedOperationException();
    }

    public void addSoftwarePackage(int componentType, String jarfileref) throws Exception {
	throw new UnsupportedOperationException();
    }

    public void addPorts(SoftwarePackageBean sp, PortBean[] ports) throws Exception {
	throw new UnsupportedOperationException();
    }

    public void updatePort(SoftwarePackageBean sp, PortBean port) throws Exception {
	throw new UnsupportedOperationException();
    }

    public void removePort(SoftwarePackageBean sp, String pid) throws Exception {
	throw new UnsupportedOperationException();
    }

    /**
     * The packages here are primitive and have no jar file (see createSoftwarePackage), so none
     * carries icon files of its own: null, and VsmIconRetriever looks in the web application's
     * images, else sends the default icon.
     */
    public File getIcon(int componentType, String packageId, String iconFile) throws Exception {
	return null;
    }

    public Map getIconData(int componentType, String packageId) throws Exception {
	throw new UnsupportedOperationException();
    }

    public String[] getUsages(int componentType, String packageId, int objectType) throws Exception {
	throw new UnsupportedOperationException();
    }

    /**
     * Get list of differences for the managed object.
     * @param mo managed object
     * @param from unused
     * @return empty list
     */
    public List getDifferences(ManagedObjectBean mo, boolean from) throws Exception {
	List retval = new ArrayList();
	return retval;
    }

    /**
     * Get list of differences for a difference.
     * @param diff difference
     * @return empty list
     */
    public List getDifferenceDetails(DifferenceBean diff) throws Exception {
	List retval = new ArrayList();
	return retval;
    }

    /**
     * Get the next items in the difference list.
     * @param componentType the component type in general
     * @param diffs a list of differences
     * @param flows number of flows to process
     * @param seconds no more than this number of seconds should be used
     * @return always false, no work is left to do
     */
    public boolean doNextDifference(int componentType, List diffs, int flows, int seconds)
	throws Exception
    {
	return false;
    }

    /**
     * Does nothing, because getDifferences and doNextDifference keep no pending work to drop.
     */
    public void abortDifferences(int componentType, List diffs) throws Exception {
    }

    public String getCustomForm(int componentType, String packageId, String formId) throws Exception {
	throw new UnsupportedOperationException();
    }

    public Properties getCustomProperties(int componentType, String packageId) {
	throw new UnsupportedOperationException();
    }

    public void setConnection(SoftwarePackageBean sp, PortBean fromPort, PortBean toPort, int toVlan, boolean connect) throws Exception {
	throw new UnsupportedOperationException();
    }

    /**
     * Get Connections for specified location.
     * @param parentType object type of the object that contains the specified location
     * @param parentId the object id
     * @param id the location id to get connections to
     * @param external true if the external connections are desired
     * @param connectedOnly true if only connections that exist are desired
     * @return array of connections
     */
    public ConnectionBean[] getConnections(int parentType, String parentId, String id, boolean external, boolean connectedOnly) throws Exception {
	// external selects the vlan-interface view and otherwise the policy and component view.
	// connectedOnly is passed through in both cases.
	ConnectionBean[] retval = external ? getExternalConnections(parentType, parentId, id, connectedOnly) : getInternalConnections(parentType, parentId, id, connectedOnly);
	return retval;
    }

    /**
     * Clears the metadata cache entry keyed by the object id alone, passing empty strings for the
     * other two keys. The type and component id are not used.
     */
    public void emptyCache(int objectType, String objectId, String componentId) {
	Controller.removeMetaDataCache("", "", objectId);
    }

    public String getName(int objectType, String objectId, String componentId) {
	// Falls back to the object id when the component id is missing. For example ("dev1", null)
	// gives "dev1" and ("dev1", "policy-map/p1") gives "policy-map/p1".
	String retval = (componentId == null || componentId.length() ==  0) ? objectId : componentId;
	return retval;
    }

    public String getInternalId(int objectType, String objectId, String componentId) throws Exception {
	return null;
    }

    public String getBeanId(int objectType, String internalId) {
	return null;
    }

    /**
     * Dispatches on the parent's generic type. 0 gives a map whose single "" key holds an empty
     * bean array, 9 and 11 list the service components, and every other value throws.
     */
    public Map query(int objectType, int parentType, String parentId, Map query) throws Exception {
	Map retval = null;
	switch (ManagedObjectBean.getGenericTypeStatic(parentType)) {
	    case 0:
		retval = new HashMap(1);
		retval.put("", new SoftwarePackageBean[0]);
		break;
	    case 9:
	    case 11:
		retval = queryMpcComponents(parentType, parentId, query);
		break;
	    default:
		throw new UnsupportedOperationException();
	}
	return retval;
    }

    public ManagedObjectBean instantiate(int objectType) throws Exception {
	return new SoftwarePackageBean(objectType);
    }

    public String getShortInternalId(int objectType, String objectId) {
	return objectId;
    }

    public void downloadFromServer(int componentType) throws Exception {
	throw new UnsupportedOperationException();
    }

    public String getHelpPath(int componentType, String packageId) throws Exception {
	throw new UnsupportedOperationException();
    }

    /**
     * Resolves the command's metadata and asks for the argument names under the one-element path
     * [commandId]. With no arguments, the bean uses commandId as both its name and its description
     * and has no arguments. Otherwise the argument tree is expanded into variants.
     */
    public CommandBean getCommand(int objectType, String objectId, String locationId, String commandId) throws Exception {
	CommandBean retval = null;
	String[] node_qual = controller_.getNodeAndQualifier(objectType, objectId, locationId);
	MDMObject md = controller_.getMetaData(node_qual[0], node_qual[1], null, objectType);

	String cmdPath[] = new String[] { commandId };
	String[] argNames = md.getArgumentNames(cmdPath);

	if (argNames == null || argNames.length == 0) {
	    retval = new CommandBean(objectType, objectId, locationId, commandId,
				      cmdPath[0], cmdPath[0], new ConfigItemBean[0]);
	    retval.setSession(controller_.getSession());
	} else {
	    StringBuffer fullName = new StringBuffer(cmdPath[0]);
	    List fullPath = new ArrayList();
	    fullPath.add(cmdPath[0]);
	    CommandBean[] subCmds = getSubCommands(objectType, objectId, locationId,
						   commandId, argNames, fullPath,
						   md, fullName, new ArrayList());
	    // Only the first expanded variant is returned, in the depth-first order of getSubCommands,
	    // or null when the expansion produced none.
	    retval = subCmds.length > 0 ? subCmds[0] : null;
	}

	return retval;
    }

    /**
     * Builds the argument string in the order that getCommand returns the arguments, sends it as a
     * request for the command id, and flattens the response data set into a string.
     */
    public String executeCommand(int objectType, String objectId, String locationId, String commandId, Map arguments) throws Exception {
	CommandBean cmd = getCommand(objectType, objectId, locationId, commandId);
	StringBuffer args = new StringBuffer();
	// The arguments map is read only for arguments that are not read-only, so it must be non-null
	// whenever such an argument exists.
	for (ConfigItemBean ci : cmd.getArguments()) {
	    String argitem = null;
	    if (ci.getReadOnly()) {
		// A read-only argument sends its default value, or its own data name when the default is
		// blank.
		argitem = LoginSessionBean.isBlank(ci.getDataDefault()) ? ci.getDataName() : ci.getDataDefault();
	    } else {
		argitem = (String) arguments.get(ci.getDataName());
	    }
	    if (argitem == null) {
		argitem = "";
	    }
	    // A value is quoted when a space appears after its first character, or when it is blank
	    // and the argument is required, so the request still carries a placeholder. For example "a
	    // b" is sent as " \"a b\"" and a blank required value as " \"\"".
	    boolean quoteit = argitem.indexOf(" ") > 0 || (LoginSessionBean.isBlank(argitem) && ci.getIsRequired());
	    args.append(" ");
	    if (quoteit) {
		args.append("\"");
	    }
	    args.append(argitem);
	    if (quoteit) {
		args.append("\"");
	    }
	}
	// The request goes to the controller's internal id for the object and location, using the id
	// stored in the command bean.
	String doeid = controller_.getInternalId(objectType, objectId, locationId);
	DataSet respds = controller_.request(doeid, cmd.getId(), args.toString(), null, "");
	String retval = "";
	// A null or empty response gives "". A single entry whose value is blank gives just its key,
	// and anything else gives the data set's toString.
	if (respds != null && respds.size() > 0) {
	    if (respds.size() == 1) {
		String key=(String) respds.keySet().iterator().next();
		if (LoginSessionBean.isBlank((String) respds.get(key))) {
		    retval = key;
		} else {
		    retval = respds.toString();
		}
	    } else {
		retval = respds.toString();
	    }
	}
	return retval;
    }

    /**
     * Build the package bean, with its config groups, for the given component.
     */
    private SoftwarePackageBean createSoftwarePackage(String parentId, int parentType, String vsmId, DataSet ds, MDMObject md) throws Exception {
	SoftwarePackageBean retval = null;
	if (isTableAllowed(parentType, parentId, vsmId, null)) {
	    if (ds == null) {
		throw new UnsupportedOperationException();
	    }
	    String name = DataSetUtil.getDataSetStrElement(ds, "displayName",
							  DataSetUtil.getDataSetStrElement(ds, "name", vsmId));
	    boolean isPrimitive = true;
	    String type = "";
	    String jarFile = "";
	    String version = "1.0";
	    String vendor = "";
	    String vsmRealId = "";
	    VersionBean vbean = new VersionBean(version);
	    Version vers = null;
	    // vers is passed to loadGroups and stays null if this parse throws.
	    try {
		vers = Version.parseVersion(version);
	    } catch (Exception ignore) {	    }

	    boolean upgradeable = isPrimitive;

	    String[] tables = getTableNames(vsmId, "", md);
	    List<ConfigGroupMemberBean> groups = new ArrayList<ConfigGroupMemberBean>();

	    List<ConfigGroupMemberBean> dummy_groups = new ArrayList<ConfigGroupMemberBean>();
	    // The flat list is built first, with the empty-id primary entry at its head, so it is
	    // ready if the group tree turns out empty.
	    loadDummyGroups(parentId, parentType, vsmId, md, tables, dummy_groups, true);

	    loadGroups(parentId, parentType, vsmId, vers, md, null, tables, groups);
	    // If the tree holds nothing but an empty-id type-4 entry, that entry is dropped, which
	    // makes the flat list take its place below.
	    if (groups.size() == 1) {
		ConfigGroupMemberBean cgm = groups.get(0);
		if (cgm.getType() == 4
		    && cgm.getId().equals("")) {
		    groups.remove(0);
		}
	    }
	    if (groups.size() == 0) {
		groups = dummy_groups;
	    } else {
		// Collects the ids of table entries (types 4 and 5) already in the tree, so flat-list
		// tables are not added a second time.
		Set<String> table_ids = new HashSet<String>();
		for (ConfigGroupMemberBean cgm : groups) {
		    if (cgm.getType() == 4
			|| cgm.getType() == 5) {
			table_ids.add(cgm.getId());
		    }
		}
		// Only type-4 and type-5 flat entries whose ids are not already in the tree are
		// considered. They are re-added as type 5 after their own permission check.
		for (ConfigGroupMemberBean cgm : dummy_groups) {
		    if (table_ids.contains(cgm.getId())
			|| !(cgm.getType() == 4
			     || cgm.getType() == 5)) {
			continue;
		    }
		    if (isTableAllowed(parentType, parentId, vsmId, cgm.getId())) {
			// table missing from the group tree, add it so it can still be shown
			ConfigGroupMemberBean cgm2 = new ConfigGroupMemberBean(cgm.getParentGroupId(),
									       cgm.getId(),
									       cgm.getDisplayName(),
									       5,
									       cgm.getLifescope());
			groups.add(cgm2);
		    }
		}
	    }
	    ConfigGroupMemberBean[] groupMembers = groups.toArray(new ConfigGroupMemberBean[groups.size()]);

	    boolean l2Mode = true;
	    // A parent of type 2 gives component type 15, and any other parent gives 16.
	    int componentType = parentType == 2 ? 15 : 16;
	    boolean sysCapable = true;
	    retval = new SoftwarePackageBean(parentId, parentType, vsmId, vsmRealId, name, componentType, type, vendor, vbean, jarFile, isPrimitive, l2Mode, sysCapable, upgradeable, groupMembers, "");
	    retval.setSession(controller_.getSession());
	}
	return retval;
    }

    /**
     * Walks the metadata group tree depth first and appends one entry per member to groups.
     * Parents are added before their children, and pid is the "/"-joined path of the parent group.
     * A null parentGroup means the top level, and only at that level is a primary table looked for
     * or synthesized. tables must contain every accepted table id, including "".
     */
    private void loadGroups(String parentId, int parentType, String packageId, Version packageVers, MDMObject md, String[] parentGroup, String[] tables, List<ConfigGroupMemberBean> groups) throws Exception {
	int num_parents = parentGroup == null ? 0 : parentGroup.length;
	// nextGroup holds the parent path plus one slot that is filled with each member's id as the
	// members are processed.
	String[] nextGroup = new String[num_parents + 1];
	for (int i = 0; i < num_parents; i++) {
	    nextGroup[i] = parentGroup[i];
	}
	DataSet ds = md.getGroupMembers(parentGroup);

	List<Object[]> groupdata = new ArrayList<Object[]>();

	// This lookup selects revert mode for the whole walk at this level and is repeated on every
	// recursive call.
	String package_override = controller_.getPropertyValue(PACKAGE_REMAP_CONFIG + packageId, null);
	boolean cf_revert = PACKAGE_REVERT_CONFIG.equals(package_override);

	// Members are copied into a list first so that a synthetic primary table can be put in front
	// of them.
	for (Iterator i = ds.keySet().iterator(); i.hasNext();) {
	    String id = i.next().toString();
	    Object type = ds.get(id);
	    groupdata.add(new Object[] { id, type });
	    if ("CustomMenu".equals(type)
		|| "CustomReport".equals(type)
		|| "CustomForm".equals(type)) {
		nextGroup[nextGroup.length - 1] = id;
	    }
	}

	if (parentGroup == null) {
	    // Walk the group tree looking for a primary table. If there is
	    // none, put one at the front of the group data list when a
	    // visible attribute exists.
	    boolean found_root = false;
	    // Searches from the empty path down through nested groups, using a stack, and stops once a
	    // ROOT custom form or an empty-id table is found. In revert mode neither counts, so the
	    // search always runs to the end.
	    Stack<String[]> tree = new Stack<String[]>();
	    tree.push(new String[] {});
	    while (tree.size() > 0 && !found_root) {
		String[] groupId = tree.pop();
		DataSet gds = md.getGroupMembers(groupId);
		for (Iterator i = gds.keySet().iterator(); i.hasNext();) {
		    String id = i.next().toString();
		    Object type = gds.get(id);
		    if ("CustomForm".equals(type) && ROOT_TABLE_ID.equals(id) && !cf_revert) {
			found_root = true;
		    } else if ("Table".equals(type) && "".equals(id) && !cf_revert) {
			// fake root node
			found_root = true;
		    } else if ("Group".equals(type)) {
			String[] nextGroupId = new String[groupId.length + 1];
			for (int i2 = 0; i2 < groupId.length; i2++) {
			    nextGroupId[i2] = groupId[i2];
			}
			nextGroupId[groupId.length] = id;
			tree.push(nextGroupId);
		    }
		}
	    }
	    // With no root found, a primary table is synthesized only if some attribute other than
	    // "name" is visible to gui or web. An object whose only visible attribute is "name"
	    // therefore gets no primary table.
	    if (!found_root) {
		String[] attrNames = md.getAttributeNames();
		boolean foundone = false;
		for (int i = 0; attrNames != null && i < attrNames.length && !foundone; i++) {
		    MDMObject local_md = md.getObjectByName(new String [] { attrNames[i] });
		    boolean visible = local_md.uiVisibleByAppScope(null, "gui")
			|| local_md.uiVisibleByAppScope(null, "web");
		    if (visible && !"name".equals(attrNames[i])) {
			foundone = true;
		    }
		}
		if (foundone) {
		    // Inserted at index 0, so the primary table comes before every other top-level member.
		    groupdata.add(0, new Object[] { "", "Table" });
		}
	    }
	}
	// Ensures at most one ".attribute" table is added per call, however many Attribute members the
	// group has.
	boolean found_route_attribute = false;
	for (Iterator i = groupdata.iterator(); i.hasNext();) {
	    Object[] groupitem = (Object[]) i.next();
	    String id = groupitem[0].toString();
	    Object type = groupitem[1];

	    String[] mdNodes = new String[] {id};
	    nextGroup[num_parents] = id;
	    String dispName;
	    if ("".equals(id)) {
		// primary table has an empty display name here
		dispName = id;
	    } else {
		dispName = md.getDisplayName(nextGroup);
	    }
	    if (dispName == null) {
		dispName = id; // on the off chance there is no DisplayName
	    }
	    // Joins the parent path with "/". For example, parent ["a","b"] gives "a/b", and the top
	    // level gives "".
	    StringBuffer pid = new StringBuffer();
	    for (int j = 0; j < nextGroup.length - 1; j++) {
		if (j > 0) {
		    pid.append("/");
		}
		pid.append(nextGroup[j]);
	    }
	    // A table is kept only if its id is exactly in tables, is visible to some app scope and is
	    // not limited to life scope "none", and passes the permission check. The empty-id primary
	    // table skips the visibility checks.
	    if ("Table".equals(type)) {
		boolean found = false;
		for (int j = 0; j < tables.length && !found; j++) {
		    if (tables[j].equals(id)) {
			found = true;
		    }
		}
		int gtype = 4;
		if (found && !"".equals(id)) {
		    MDMObject mini_md = md.getObjectByName(mdNodes);
		    boolean appscope = mini_md.uiVisibleByAppScope(null, "gui")
			|| mini_md.uiVisibleByAppScope(null, "web");
		    // Tables visible only to cli or va are still kept, but as type 5. In revert mode they
		    // stay at type 4.
		    if (!appscope
			&& (mini_md.uiVisibleByAppScope(null, "cli")
			    || mini_md.uiVisibleByAppScope(null, "va"))) {
			// tables visible only to cli or va are still shown, as table only
			appscope = true;
			if (!cf_revert) {
			    gtype = 5;
			}
		    }
		    boolean lifescope = !md.uiVisibleByLifeScope(mdNodes, "none");
		    if (!appscope || !lifescope) {
			found = false;
		    }

		    // The table's own metadata display name, when there is one, replaces the one taken
		    // from the group path.
		    String tableName = md.getDisplayName(mdNodes);
		    if (tableName != null) {
			dispName = tableName;
		    }
		}
		if (found && isTableAllowed(parentType, parentId, packageId, id)) {
		    // The empty-id primary table has no metadata node, so it gets an empty life-scope set.
		    BitSet lifescope = Util.isBlank(id) ? new BitSet() : ConfigTableControl.getLifeScope(md, mdNodes);
		    ConfigGroupMemberBean cb = new ConfigGroupMemberBean(pid.toString(), id, dispName, gtype, lifescope);
		    groups.add(cb);
		}
	    } else if ("CustomMenu".equals(type)
		       || "CustomReport".equals(type)
		       || "CustomForm".equals(type)) {
		// A custom entry with no web form reference, or any custom entry in revert mode, is left
		// out.
		String webref = md.getWebCustomForm(nextGroup);
		if (webref == null || cf_revert) {
		    continue;
		}
		boolean is_old = packageVers != null && packageVers.compare(Version.HELIUM, 3) < 0;
		int typ;
		// Menus map to type 2 and reports to 3. A form starting with '#' maps to 2, and any other
		// form maps to 1, or to 3 when its name contains "Report". The '*' check runs after '#' is
		// stripped, so "#*Tools" becomes "Tools" with type 2.
		if ("CustomMenu".equals(type)) {
		    typ = 2;
		} else if ("CustomReport".equals(type)) {
		    typ = 3;
		} else {
		    if (dispName.indexOf(CUSTOM_FORM_TREE_PREFIX) == 0) {
			typ = 2;
			dispName = dispName.substring(1);
		    } else {
			typ = 1;
			if (dispName.indexOf("Report") >= 0) {
			    // a form whose name contains "Report" is treated as a report
			    typ = 3;
			}
		    }
		    if (dispName.indexOf(CUSTOM_FORM_IGNORE_PREFIX) == 0) {
			dispName = dispName.substring(1);
		    }
		}
		BitSet lifescope = new BitSet();
		// For custom entries the member id is the web form reference rather than the metadata id,
		// and the life-scope set is empty.
		ConfigGroupMemberBean cb = new ConfigGroupMemberBean(pid.toString(), webref, dispName, typ, lifescope);
		groups.add(cb);
	    } else if ("Group".equals(type)) {
		// At most one prefix character is stripped from a group name, with '#' checked first.
		if (dispName.indexOf(CUSTOM_FORM_TREE_PREFIX) == 0) {
		    dispName = dispName.substring(1);
		} else if (dispName.indexOf(CUSTOM_FORM_IGNORE_PREFIX) == 0) {
		    dispName = dispName.substring(1);
		}
		BitSet lifescope = ConfigTableControl.getLifeScope(md, mdNodes);
		// The group's type-0 entry is added before the recursive call, which keeps the parent
		// ahead of its children in the list.
		ConfigGroupMemberBean cb = new ConfigGroupMemberBean(pid.toString(), id, dispName, 0, lifescope);
		groups.add(cb);
		loadGroups(parentId, parentType, packageId, packageVers, md, nextGroup, tables, groups);
		// Only for the package with an empty id, a fixed type-1 entry with the label key
		// "=sharedconfig_label" is added at the root right after the "vr-ports" subtree.
		if (id.equals("vr-ports") && packageId.equals("")) {
		    ConfigGroupMemberBean cb2 = new ConfigGroupMemberBean("", "common_config.vm", "=sharedconfig_label", 1, new BitSet());
		    groups.add(cb2);
		}
	    } else if ("Attribute".equals(type)) {
		// this is a leaf design that uses an attribute, so create the table.
		if (!found_route_attribute) {
		    // The id is the parent path plus ".attribute". For example, parent
		    // ["routing","static"] gives "routing/static.attribute", with the group's display
		    // name.
		    StringBuffer attr_id = new StringBuffer();
		    for (int j = 0; j < parentGroup.length; j++) {
			if (j > 0) {
			    attr_id.append("/");
			}
			attr_id.append(parentGroup[j]);
		    }
		    attr_id.append(".attribute");

		    BitSet lifescope = ConfigTableControl.getLifeScope(md, mdNodes);
		    String parent_name = md.getDisplayName(parentGroup);
		    ConfigGroupMemberBean cb = new ConfigGroupMemberBean(pid.toString(), attr_id.toString(), parent_name, 4, lifescope);
		    groups.add(cb);
		    found_route_attribute = true;
		}
	    } else {
		// Members of any other type are logged at level 1 and left out.
		controller_.log(1, "Unsupported group member: " + type);
	    }
	}
    }

    /**
     * Builds a flat, single-level table list that createSoftwarePackage falls back on or uses to
     * fill gaps. Each entry has parent "", type 4 and an empty life-scope set.
     */
    private void loadDummyGroups(String parentId, int parentType, String packageId, MDMObject md, String[] tables, List<ConfigGroupMemberBean> groups, boolean includePrimary) throws Exception {
	if (includePrimary) {
	    // placeholder for the primary table
	    groups.add(new ConfigGroupMemberBean("", "", "", 4, new BitSet()));
	}

	for (int i = 0; i < tables.length; i++) {
	    String groupId = tables[i];
	    StringTokenizer tokens = new StringTokenizer(groupId, "/");
	    // Exactly one token means a top-level id. Nested "a/b" ids are skipped, and so is "",
	    // which has zero tokens, so the placeholder is not added twice.
	    if (tokens.countTokens() == 1) {
		String[] mdNodes = new String[] {groupId};
		boolean appscope = md.uiVisibleByAppScope(mdNodes, "gui")
		    || md.uiVisibleByAppScope(mdNodes, "web");
		boolean lifescope = !md.uiVisibleByLifeScope(mdNodes, "none");
		boolean allowed = isTableAllowed(parentType, parentId, packageId, groupId);

		if (appscope && lifescope && allowed) {
		    String dispName = md.getDisplayName(mdNodes);
		    groups.add(new ConfigGroupMemberBean("", groupId, dispName, 4, new BitSet()));
		}
	    }
	}
    }

    /**
     * Get all tables recursively.
     * @param vsmId id of the package object.
     * @param parentTableId id of the parent table's attribute
     * @param md metadata
     * @return list of table ids
     */
    private String[] getTableNames(String vsmId, String parentTableId, MDMObject md) throws Exception {
	// Lists each table followed by its nested tables, with the parent path as a prefix, and every
	// level, nested ones included, adds its own leading "". For example, top table A with child B
	// (B has no children) gives ["", "A", "", "A/B", ""].
	String[] tables = md.getTableNames();

	List<String> tablesList
	    = new ArrayList<String>(tables.length + 1);
	boolean topLevel = (parentTableId == null) || "".equals(parentTableId);

	//Add the primary table with empty string as the id
	tablesList.add("");

	for (int i = 0; i < tables.length; i++) {
	    String tableId = tables[i];
	    String[] mdNodes = new String[] {tableId};

	    MDMObject tableMd = md.getObjectByName(mdNodes);

	    String guiTableId;
	    if (topLevel) {
		guiTableId = tableId;
	    } else {
		guiTableId = parentTableId + "/" + tableId;
	    }

	    tablesList.add(guiTableId);

	    String[] childTables = getTableNames(vsmId, guiTableId, tableMd);
	    tablesList.addAll(Arrays.asList(childTables));
	}

	String[] retval = tablesList.toArray(new String[tablesList.size()]);
	return retval;
    }

    /**
     * Check if access is allowed to specified table id.
     * @param table_id of table to be looked up - null for all tables associated with the parent
     */
    private boolean isTableAllowed(int object_type, String object_id, String location_id, String table_id) {
	// A blank table id is allowed without a lookup. Otherwise the user's permission level for this
	// object type and table must be above zero.
	boolean retval = LoginSessionBean.isBlank(table_id);
	if (!retval) {
	    try {
		int perm = controller_.userControl_.getTablePermssionLevel(object_type, table_id);
		if (perm > 0) {
		    retval = true;
		}
	    } catch (Exception logit) {
		controller_.log(2, logit.toString());
		retval = true;
	    }
	}
	return retval;
    }

    /**
     * For each argument name at this level, the command text and the argument list are extended,
     * and the method recurses until the path has no further arguments. Each leaf path then becomes
     * one CommandBean. The result holds every leaf variant, in depth-first order.
     */
    private CommandBean[] getSubCommands(int objectType, String objectId, String locationId, String commandId, String[] argNames, List nodePath, MDMObject parentMd, StringBuffer parentCmd, List argList) throws Exception {
	List commands = new ArrayList();

	for (int j = 0; j < argNames.length; j++) {
	    // Copied for each sibling, so alternative branches do not share arguments.
	    List subArguments = new ArrayList(argList);
	    StringBuffer sb = new StringBuffer(parentCmd.toString());

	    List fullPath = new ArrayList(nodePath);
	    fullPath.add(argNames[j]);
	    String[] fullPathArray = (String[]) fullPath.toArray(new String[0]);
	    MDMObject argMd = parentMd.getObjectByName(fullPathArray);
	    // Sub-command names are appended to the text as words and add no argument bean. Keyword
	    // arguments are appended bare, and other arguments are appended in brackets.
	    if (argMd.isSubCommand()) {
		sb.append(" ");
		sb.append(argNames[j]);
	    } else {
		// Metadata of the enclosing node. The argument bean is built from it, looked up by the
		// argument's name.
		MDMObject subcmdMd = parentMd.getObjectByName((String[]) nodePath.toArray(new String[nodePath.size()]));

		if (argMd.isKeyword()) {
		    sb.append(" ");
		    sb.append(argNames[j]);
		} else {
		    sb.append(" [");
		    sb.append(argNames[j]);
		    sb.append("]");
		}

		String[] colIndex = subcmdMd.getIndexList(null);
		Hashtable fkeyTable = subcmdMd.getFKeyList(null);
		Hashtable helpTable = subcmdMd.getHelp(null);

		ConfigItemBean arg = controller_.configControl_.makeConfigItemFromMD(objectType, objectId, locationId, null, (String[][]) null, subcmdMd, argNames[j], colIndex, fkeyTable, helpTable, false, /* arrayelement */ true, /* iscommand */ true);
		arg.setOwnerId(objectId);
		arg.setOwnerLocation(locationId);
		arg.setOwnerLocation(locationId);
		arg.setLoginSession(controller_.getSession());
		subArguments.add(arg);

	    }
	    String[] subArgs = parentMd.getArgumentNames(fullPathArray);
	    if (subArgs == null || subArgs.length == 0) {
		// Display name and description always come from the top command node, not from the leaf. A
		// missing display name falls back to commandId.
		String[] nodearr = new String[] { (String) nodePath.get(0) };
		MDMObject cmdMd = parentMd.getObjectByName(nodearr);
		String dispname = cmdMd.getDisplayName(new String[0]);
		String desc = cmdMd.getDescription(new String[0]);
		CommandBean cmd = new CommandBean(objectType, objectId, locationId, commandId, dispname == null ? commandId : dispname, desc, (ConfigItemBean[]) subArguments.toArray(new ConfigItemBean[subArguments.size()]));
		cmd.setSession(controller_.getSession());
		commands.add(cmd);

	    } else {
		CommandBean[] subCommands = getSubCommands(objectType, objectId, locationId, commandId, subArgs, fullPath, parentMd, sb, subArguments);
		commands.addAll(Arrays.asList(subCommands));
	    }
	}

	return (CommandBean[]) commands.toArray(new CommandBean[commands.size()]);
    }

    /**
     * Reads each configured table under "/service" and turns every row into a component bean with
     * id "type/rowId", component type 16 and the row's name and description. Every bean goes under
     * the single key "".
     */
    private Map queryMpcComponents(int object_type, String object_id, Map query) throws Exception {
	boolean found_mgmt = false;
	List retval = new ArrayList();
	for (Map.Entry me : MPC_TABLE_TYPE_STRINGS.entrySet()) {
	    String ttype = (String) me.getKey();
	    String[] tval = (String[]) me.getValue();
	    String tid = tval[0];
	    DataTable dt = controller_.getConfigTable(object_type, object_id, "/service", tid);
	    for (Object key : dt.getRowIndexes()) {
		String id = (String) key;
		String name = (String) dt.getRowColumn(id, tval[1]);
		String desc = (String) dt.getRowColumn(id, tval[2]);
		String pmaptype = (String) dt.getRowColumn(id, tval[3]);
		String updated_type = ttype;
		// Sub-types override the table's type. For example, a Policymap row "p1" of type
		// "loadbalancer" gets the id "l7-policy-map/p1".
		if (POLICYMAP_TYPE.equals(ttype)
		    && "loadbalancer".equals(pmaptype)) {
		    updated_type = L7POLICYMAP_TYPE;
		} else if (POLICYMAP_TYPE.equals(ttype)
			   && "management".equals(pmaptype)) {
		    found_mgmt = true;
		    updated_type = MGMTPOLICYMAP_TYPE;
		} else if (CLASSMAP_TYPE.equals(ttype)
			   && VCServiceConstants.ENUM_CLASSMAP_TYPE[0].equals(pmaptype)) {
		    updated_type = MGMTCLASSMAP_TYPE;
		} else if (CLASSMAP_TYPE.equals(ttype)
			   && VCServiceConstants.ENUM_CLASSMAP_TYPE[1].equals(pmaptype)) {
		    updated_type = L7CLASSMAP_TYPE;
		}
		SoftwarePackageBean sp = new SoftwarePackageBean(object_id, object_type, updated_type + '/' + id, name, name, 16, updated_type, "", null, /* jarFile */ "", /* isPrimitive */ true, /* isL2Mode */ false, /* isSysCapable */ false, /* upgradeable */ false, new ConfigGroupMemberBean[0], desc);
		retval.add(sp);
	    }
	}
	// One shared "management/management" bean is added at the end if any management policy map
	// exists, however many there are.
	if (found_mgmt) {
	    SoftwarePackageBean sp = new SoftwarePackageBean(object_id, object_type, MANAGEMENT_TYPE + "/management", MANAGEMENT_TYPE, MANAGEMENT_TYPE, 16, MANAGEMENT_TYPE, "", null, /* jarFile */ "", /* isPrimitive */ true, /* isL2Mode */ false, /* isSysCapable */ false, /* upgradeable */ false, new ConfigGroupMemberBean[0], "");
	    retval.add(sp);
	}
	Map retmap = new HashMap(1);
	retmap.put("", retval.toArray(new SoftwarePackageBean[retval.size()]));
	return retmap;
    }

    /**
     * Get outside connections to the specified component.
     */
    public ConnectionBean[] getExternalConnections(int parentType, String parentId, String id, boolean connectedOnly) throws Exception {
	List<ConnectionBean> connections = new ArrayList<ConnectionBean>();
	if ((id == null || id.equals("/"))
	    && (parentType == 11 || ManagedObjectBean.getGenericTypeStatic(parentType) == 9)) {
	    String[] node_qual = controller_.getNodeAndQualifier(parentType, parentId, id);
	    DataSet ds = controller_.configGetAttr(node_qual[0], node_qual[1], "Trinityvlan");
	    DataTable tdt = ds.getTableObject("Trinityvlan");
	    // A missing table gives an empty result instead of a failure.
	    if (tdt == null) {
		tdt = new DataTable();
	    }
	    for (Object tdtkey : tdt.getRowIndexes()) {
		String keystr = (String) tdtkey;
		String name = (String) tdt.getRowColumn(keystr, "Interfacename");
		String ipaddr = (String) tdt.getRowColumn(keystr, "PrimIpAddress");
		String status = (String) tdt.getRowColumn(keystr, "Adminstatus");
		int vlan = LoginSessionBean.parseInt(name);
		PortBean p = new PortBean(keystr, name, ipaddr, "", 2, "up".equals(status) ? 0 : 1, parentId,/* taggedVlan */ false,/* taggedVlans */ null);
		ConnectionBean c = new ConnectionBean(p, /* remote port */ null, vlan);
		connections.add(c);
	    }
	}
	ConnectionBean retval[] = connections.toArray(new ConnectionBean[connections.size()]);
	return retval;
    }

    /**
     * Get inner component connections.
     * @param parentType type for the parent object
     * @param parentId identifier for the parent DOE
     * @param match_id id of the component to match, null for all
     * @param connectedOnly true to return only the ports that have port connections
     * @return array of connections
     */
    public ConnectionBean[] getInternalConnections(int parentType, String parentId, String match_id, boolean connectedOnly) throws Exception {
	List<ConnectionBean> connections = new ArrayList<ConnectionBean>();

	// Missing Policymap and Accessgroup tables are replaced by this empty table, so their loops do
	// nothing.
	final DataTable EMPTY_DATATABLE = new DataTable();

	String node_qual[] = controller_.getNodeAndQualifier(parentType, parentId, "/service");
	DataSet ds = controller_.configGetAttr(node_qual[0], node_qual[1], "Policymap");
	DataTable dt = ds.getTableObject("Policymap");
	if (dt == null) {
	    dt = EMPTY_DATATABLE;
	}
	Map<String, String> pmaptypes = new HashMap();
	// The type of every policy map is recorded before the match_id filter, so the vlan pass can
	// resolve any policy map.
	for (Object key : dt.getRowIndexes()) {
	    final String id = (String) key;
	    String pmaptype = (String) dt.getRowColumn(id, "Policymaptype");
	    boolean is_l7 = "loadbalancer".equals(pmaptype);
	    boolean is_mgmt = "management".equals(pmaptype);
	    DataTable rulesdt = (DataTable) dt.getRowColumn(id, "Rule");
	    if (rulesdt == null) {
		rulesdt = new DataTable();
	    }
	    pmaptypes.put(id, is_l7 ? "l7-policy-map" : is_mgmt ? "mgmt-policy-map" : "policy-map");

	    for (Object key2 : rulesdt.getRowIndexes()) {
		String id2 = (String) key2;
		String ruletype = (String) rulesdt.getRowColumn(id2, "Policyruletype");
		boolean use_default = "true".equals(rulesdt.getRowColumn(id2, "Classdefault"));
		String cmap = (String) rulesdt.getRowColumn(id2, "Classmapid");
		DataTable actiondt = (DataTable) rulesdt.getRowColumn(id2, "Action");
		if (actiondt == null) {
		    actiondt = new DataTable();
		}
		// By default a port carries the rule's row key and rule type. A matchcondition rule takes
		// its name from Matchconditionname. A classmap rule gets a port type that follows the
		// policy map's kind, and the name "default" when Classdefault is "true", otherwise the
		// class map id.
		String port_id = id2;
		String port_name = ruletype;
		String port_type = ruletype;
		String connection_label = null;
		if ("matchcondition".equals(ruletype)) {
		    port_name = String.valueOf(rulesdt.getRowColumn(id2, "Matchconditionname"));
		} else if ("classmap".equals(ruletype)) {
		    port_type = is_l7 ? "l7-class-map" : is_mgmt ? MGMTCLASSMAPPORT_TYPE : "class-map";
		    port_name = use_default ? "default" : cmap;
		}
		// For example, "l7-policy-map/p1". This is the id queryMpcComponents gives the same row,
		// so match_id filtering selects one component.
		String full_id = pmaptypes.get(id) + "/" + id;
		if (match_id != null && !full_id.equals(match_id)) {
		    continue;
		}
		PortBean p1 = new PortBean(port_id, port_name, "","255.255.255.255", 2, 0, full_id, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
		p1.setTypeString(port_type);
		PortBean p2 = null;
		// s1 is the state of the main connection and only changes for a management permit. s2 is
		// the state of the backup-farm connection.
		int s1 = 0;
		PortBean p3 = null;
		int s2 = 0;
		for (Object key3 : actiondt.getRowIndexes()) {
		    final String id3 = (String) key3;
		    p3 = null;
		    final String actionid = (String)actiondt.getRowColumn(id3, "Actionid");
		    final String actiontype = (String) actiondt.getRowColumn(id3, "Actiontype");
		    final String action = (String) actiondt.getRowColumn(id3, "Haspermit");
		    final String l7policy = (String) actiondt.getRowColumn(id3, "L7slbpolicymapid");
		    final String sfarm = (String) actiondt.getRowColumn(id3, "Serverfarmid");
		    final String sfarm2 = (String) actiondt.getRowColumn(id3, "Bkupfarmid");
		    final String stickyid = (String) actiondt.getRowColumn(id3, "Stickyid");
		    if (match_id != null && !match_id.equals(full_id)) {
			continue;
		    }
		    // Checked in order. A server-farm action links to its farm, plus its backup farm if
		    // one is set. A sticky-serverfarm action links to its sticky group, any action with an
		    // L7 policy id links to that policy map, and a management permit links to the single
		    // management component.
		    if ("serverfarm".equals(actiontype)
			&& !LoginSessionBean.isBlank(sfarm)) {
			p2 = new PortBean(id3, "", "", "255.255.255.255", 2, 0, SERVERFARM_TYPE + '/' + sfarm, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
			p2.setTypeString(SERVERFARM_TYPE);
			connection_label = null;
			if (!LoginSessionBean.isBlank(sfarm2)) {
			    p3 = new PortBean(id3, "", "", "255.255.255.255", 2, 0, SERVERFARM_TYPE + '/' + sfarm2, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
			    p3.setTypeString(SERVERFARM_TYPE);
			    s2 = 1;
			}
		    } else if ("sticky-serverfarm".equals(actiontype)
			       && !LoginSessionBean.isBlank(stickyid)) {
			p2 = new PortBean(id3, "", "", "255.255.255.255", 2, 0, STICKY_TYPE + '/' + stickyid, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
			p2.setTypeString(STICKY_TYPE);
		    } else if (!LoginSessionBean.isBlank(l7policy)) {
			p2 = new PortBean(id3, "", "", "255.255.255.255", 2, 0, L7POLICYMAP_TYPE + '/' + l7policy, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
			p2.setTypeString(L7POLICYMAP_TYPE);
		    } else if (is_mgmt && "mgmt-permit".equals(actiontype)) {
			p2 = new PortBean(id3, "", "", "255.255.255.255", 2, 0, MANAGEMENT_TYPE + "/management", /* taggedVlan */ true, /* taggedVlans */ new int[] {});
			p2.setTypeString(MANAGEMENT_TYPE);
			// State 0 when Haspermit equals the first ENUM_HASPERMIT value, and 2 otherwise.
			s1 = VCServiceConstants.ENUM_HASPERMIT[0].equals(action) ? 0 : 2;
		    }
		    ConnectionBean ac = new ConnectionBean(p1, p2, /* remote vlan */ -1);
		    ac.setState(s1);
		    connections.add(ac);
		    if (p3 != null) {
			ac = new ConnectionBean(p1, p3, /* remote vlan */ -1);
			ac.setState(s2);
			connections.add(ac);
		    }
		}
		// A rule with no actions still gets one connection with no right end, so its port appears.
		if (actiondt.size() == 0) {
		    ConnectionBean ac = new ConnectionBean(p1, /* right connection */ null, /* remote vlan */ -1);
		    connections.add(ac);
		}
	    }
	}
	// Vlan-level links belong to the root, so they are built only when every connection or the
	// root is requested.
	if (match_id == null || "/".equals(match_id)) {
	    Set<String> used_pmap_ports = new HashSet<String>();
	    DataTable gdt = controller_.getConfigTable(parentType, parentId, "", "Globalservicepolicy");
	    // Global service-policy rows apply to every vlan and are merged with that vlan's own
	    // Servicepolicy rows. When both have the same row key, the global row is read.
	    final Set gdtindexes = gdt.getRowIndexes();
	    DataTable tdt = controller_.getConfigTable(parentType, parentId, "", "Trinityvlan");
	    for (Object tdtkey : tdt.getRowIndexes()) {
		String keystr = (String) tdtkey;
		String vlanstr = (String) tdt.getRowColumn(keystr, "Interfacename");
		String adminstatus = (String) tdt.getRowColumn(keystr, "Adminstatus");
		DataTable pmaps = (DataTable) tdt.getRowColumn(keystr, "Servicepolicy");
		Set pmapidxs = gdtindexes;
		if (pmaps != null && pmaps.size() > 0) {
		    pmapidxs = new HashSet(gdtindexes);
		    pmapidxs.addAll(pmaps.getRowIndexes());
		}
		for (Object row : pmapidxs) {
		    String pmapidx = (String) row;
		    DataTable thedt = gdtindexes.contains(pmapidx) ? gdt : pmaps;
		    String pmapid = (String) thedt.getRowColumn(pmapidx, "Policymapid");
		    String direction = (String) thedt.getRowColumn(pmapidx, "Direction");
		    // Port state is 0 for "up", 1 for "down" and 5 for any other admin status. The vlan
		    // port belongs to "/".
		    PortBean p1 = new PortBean(vlanstr, direction, "", "255.255.255.255", 2, "up".equals(adminstatus) ? 0
										: "down".equals(adminstatus) ? 1
										: 5, "/", /* taggedVlan */ true, /* taggedVlans */ new int[] {});
		    String pmap_prefix = gdtindexes.contains(pmapidx) ? "Globalservicepolicy/" : "";
		    String pmap_port_id = null;
		    int idx = 0;
		    // Makes port ids unique by appending a counter. For example, global row "1" used by
		    // two vlans gives "Globalservicepolicy/1" and then "Globalservicepolicy/11".
		    do {
			pmap_port_id = pmap_prefix + pmapidx + (idx == 0 ? "" : String.valueOf(idx));
			idx++;
		    } while (!used_pmap_ports.add(pmap_port_id));
		    PortBean p2 = new PortBean(pmap_port_id, direction, "", "255.255.255.255", 2, 0, pmaptypes.get(pmapid) + "/" + pmapid, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
		    // The port type is always plain policy-map, even when the target id has the l7 or mgmt
		    // prefix.
		    p2.setTypeString(POLICYMAP_TYPE);
		    ConnectionBean c = new ConnectionBean(p1, p2, /* remote vlan */ -1);
		    connections.add(c);
		}
		DataTable agroups = (DataTable) tdt.getRowColumn(keystr, "Accessgroup");
		if (agroups == null) {
		    agroups = EMPTY_DATATABLE;
		}
		for (Object row : agroups.getRowIndexes()) {
		    String agidx = (String) row;
		    String aclid = (String) agroups.getRowColumn(agidx, "Aclid");
		    String direction = (String) agroups.getRowColumn(agidx,
								    "Ruledirection");
		    PortBean p1 = new PortBean(vlanstr, direction, "", "255.255.255.255",2,
						      ("up".equals(adminstatus) ? 0
						       : ("down".equals(adminstatus) ? 1
							  : 5)),"/",/* taggedVlan */ true,/* taggedVlans */ new int[] {});
		    // Uses the same set as the service-policy ports, so access-group port ids are also
		    // unique among those.
		    String ag_port_id = null;
		    int idx = 0;
		    do {
			ag_port_id = agidx + (idx == 0 ? "" : String.valueOf(idx));
			idx++;
		    } while (!used_pmap_ports.add(ag_port_id));
		    PortBean p2 = new PortBean(ag_port_id, direction, "", "255.255.255.255", 2, 0, ACL_TYPE + '/' + aclid, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
		    p2.setTypeString(ACL_TYPE);
		    ConnectionBean c = new ConnectionBean(p1, p2, /* remote vlan */
								       -1);
		    connections.add(c);
		}
	    }
	}
	// Sticky links are built when every connection is requested or the match id begins with
	// "sticky".
	if (match_id == null || match_id.startsWith(STICKY_TYPE)) {
	    DataTable sdt = controller_.getConfigTable(parentType, parentId,"/service", "Sticky");
	    for (Object sdtkey : sdt.getRowIndexes()) {
		final String keystr = (String) sdtkey;
		String stickyid = (String) sdt.getRowColumn(keystr, "Groupname");
		String sfarm1 = (String) sdt.getRowColumn(keystr, "Serverfarmid");
		String sfarm2 = (String) sdt.getRowColumn(keystr, "Backupserverfarmid");
		// Index 0 (primary farm) gets state 0 and index 1 (backup farm) gets state 1. The index
		// also becomes the sticky-side port id, and blank farms are skipped.
		String[] sfarms = new String[] {sfarm1, sfarm2};
		for (int i = 0; i < sfarms.length; i++) {
		    String sfarm = sfarms[i];
		    if (!LoginSessionBean.isBlank(sfarm)) {
			PortBean p1 = new PortBean(String.valueOf(i), sfarm, "", "255.255.255.255", 2, 0, STICKY_TYPE + '/' + stickyid, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
			p1.setTypeString(STICKY_TYPE);
			// The farm-side port id is "sticky/<group>/<farm>", so the same farm used by two
			// sticky groups still has distinct port ids.
			PortBean p2 = new PortBean(STICKY_TYPE + '/' + stickyid + '/' + sfarm, STICKY_TYPE + '/' + stickyid, "", "255.255.255.255", 2, 0, SERVERFARM_TYPE + '/' + sfarm, /* taggedVlan */ true, /* taggedVlans */ new int[] {});
			p2.setTypeString(SERVERFARM_TYPE);
			ConnectionBean c = new ConnectionBean(p1, p2, /* remote vlan */ -1);
			c.setState(i == 0 ? 0 : 1);
			connections.add(c);
		    }
		}
	    }
	}
	ConnectionBean retval[] = connections.toArray(new ConnectionBean[connections.size()]);
	return retval;
    }
}
