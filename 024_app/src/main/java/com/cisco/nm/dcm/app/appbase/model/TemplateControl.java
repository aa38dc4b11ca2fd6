package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VersionBean;
import com.cisco.nm.dcm.app.appbase.beans.VrBean;
import com.cisco.nm.dcm.app.appbase.beans.VrTemplateBean;
import com.cisco.nm.dcm.app.appbase.interfaces.VrTemplateControlIfc;
import com.cisco.nm.dcm.app.cli.CliTool;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Implements the server-side VirtualContextTemplateController interface.
 * 
 */
public class TemplateControl extends VrTemplateControlIfc {

    /**
     * controller_ - Controller that installed this control.
     */
    protected Controller controller_ = null;
    /**
     * Maps the platform name used in RMO commands and the DevicePlatform column to the bean type.
     * Lookups go both ways, so values must stay unique.
     */
    private static Map<String, Integer> TEMPLATE_TYPES = new HashMap<String, Integer>();

    static {
        TEMPLATE_TYPES.put("ACE1", 69);
        TEMPLATE_TYPES.put("ACE4710",
                67);
        TEMPLATE_TYPES.put("ACE2", 68);
    }

    /**
     * Constructor.
     * 
     * @param controller
     *            parent creating the control.
     */
    public TemplateControl(Controller controller) {
        controller_ = controller;
    }

    @Override
    public int[] getManagedObjectTypes() {
        // 11 is the generic template type; the others are the platform-specific types from
        // TEMPLATE_TYPES.
        return new int[] { 11, 69,
                67, 68 };
    }

    /**
     * Gets the version of a template.
     * 
     * @param vrtId
     *            Corresponds to the VrTemplate id (Internal ID!)
     * @return version of the template that was retrieved from the server.
     */
    @Override
    public VersionBean getTemplateVersion(String vrtId) throws Exception {
        boolean finalized = getIsFinalized(vrtId);
        String version = (String) getVrTemplateAttributeValue(vrtId, "version");
        VersionBean retval = makeVersionBean(version, finalized);
        return retval;
    }

    /**
     * Create a new vr template from an existing VRM
     * 
     * @param vrId vr id
     * @param new_name new vr template name
     */
    @Override
    public String extractVrTemplate(String vrId, String new_name) 
		throws Exception
    {
	String[] vr_node_qual = 
	    controller_.vrControl_.getNodeAndQualifier(9, vrId, "");

	String id = new_name;
        String arg = "vc-template \"" + id + "\"";

        controller_.request(vr_node_qual[0], "create", 
			    arg, null, vr_node_qual[1]);
        
	// clear index cache for template to get rmo id for the new template
	controller_.clearIndexCache(IndexTableManager.TemplateTable);

	// getBeanId returns only the row whose version is "working", or null if the index table has no
	// such row yet.
	String retval = getBeanId(id);	

	// If renaming the new template fails, the template just created is deleted before the original
	// exception is rethrown. A failure of that delete is swallowed so it does not hide the first
	// error.
	try {
	    VrTemplateBean vrt = (VrTemplateBean)get(11, 
						     retval);
	    vrt.setName(new_name);
	    update(vrt);
	}
	catch(Exception rollback) {
	    // delete created config object since config creation succeeded
	    // and update failed
	    try {
		delete(11, retval);
	    }
	    catch(Exception ignore) {
	    }
	    throw rollback;
	}
	
	return retval;
    }

    @Override
    public String cloneVrTemplate(String vrtId, String new_name)
	throws Exception
    {
        String id = new_name;
        String vrt_rmo = getInternalId(11, vrtId, "");
        VrTemplateBean srct = 
	    (VrTemplateBean) get(11, vrtId);

        // Builds "<platform> \"<name>\" vc-template <source id>", with the platform key taken from
        // the source template's type, for example: ACE2 "copy" vc-template /template/t1.
        String arg = new StringBuilder().append(Util.reverseGet(TEMPLATE_TYPES, srct.getType())).append(" \"").append(id).append("\" ").append("vc-template").append(" ").append(vrt_rmo).toString();
        String node = "/dcm/template";

        controller_.request(node, "create vc-template", arg, null, null);
        
	// clear index cache for template to get rmo id for the new template
	controller_.clearIndexCache(IndexTableManager.TemplateTable);

	// Only the "working" version of the clone is returned, and it is null when that row is not
	// present.
	String retval = getBeanId(id);	
	
	return retval;
    }

    /***
     * Finalizes a VirtualRack Template
     * 
     * @param vrtId
     * @throws Exception
     */
    @Override
    public void finalizeVrTemplate(String vrtId) throws Exception {


	String[] node_qual = getNodeAndQualifier(11,
						 vrtId, "");
	// A template whose version is anything other than "working" is already tagged and cannot be
	// tagged again.
	if(getIsFinalized(vrtId) == true) {
	    throw new Exception(controller_.getSession().
				formatMessage("notagfinalized_msg"));
	}
	else {
	    String arg = "";

	    // The tag request goes to the parent node. For example, "/dcm/template/t1/working" gives
	    // "/dcm/template/t1". With no '/' in the node, pos is -1 and substring throws.
	    int pos = node_qual[0].lastIndexOf('/');
	    String id = node_qual[0].substring(0, pos);
	    controller_.emptyCache(11,
				     vrtId, "");

	    controller_.request(id, "tag", arg, null, null);
	    controller_.emptyCache(11,
				     vrtId, "");

	}
	
    }

       
    /**
     * Clears cache.
     * 
     * @param objectId
     *            the id of the object to clear cached internal id and
     *            node/qualifier for
     * @param componentId
     *            refers to the component on the object. If null or "", refers to
     *            the object itself.
     */

    @Override
    public void emptyCache(int objectType, String objectId, String componentId) {
	// Cache clearing is best effort, and any failure while resolving ids is ignored. The template
	// index cache below is still cleared in every case.
	try {
	    String[] node_qual = 
		getNodeAndQualifier(objectType, objectId, componentId);
	    if(node_qual != null) {
		controller_.
		    clearConfigCache(node_qual[0], node_qual[1], null);
		Controller.removeMetaDataCache(node_qual[0], node_qual[1], null);
	    }
	    controller_.clearNameCache
		(getInternalId(objectType, objectId, componentId));
	}
	catch(Exception ignore) {
	    // ignore failure from emptyCache...
	}
	controller_.clearIndexCache(IndexTableManager.TemplateTable);
    }
    

    /**
     * Gets name of VirtualRack subcomponent.
     * 
     * @param componentId
     *            refers to the component on the obejct. If null or "", refers
     *            to the VirtualContext itself. If "/", refers to the folder
     *            containing VirtualConexts.
     * @return String representing the name of the object.
     */
    @Override
    public String getName(int objectType, String objectId, String componentId) {
        String retval = null;
        if ((componentId == null) || (componentId.length() == 0)) {

            // name of vc
            try {
                retval = (String) this.getVrTemplateAttributeValue(objectId,
                        "template-name");
            } catch (Exception ignore) {
                // defer to generic object-not-found message in code below...
		retval = null;
            }

	    // If the index has no name, the message is built from the id, without a "/template/"
	    // prefix when it has one.
	    if(retval == null) {
		// cannot get name from rmo index table; in this case the
		// name is taken from the dcm-internal id

		String prefix = "/template/";
		if(objectId.startsWith(prefix)) {
		    retval = objectId.substring(prefix.length());
		}
		else {
		    retval = objectId;
		}
		retval = controller_.getSession().
		    formatMessage("missingresource_format",
				  new String[] {retval});
	    }
        } else {
            String int_id;
            if ("/".equals(componentId)) {
                retval = (String) controller_.getSession().getResource(
                        "object.genericnamelist", 11);
            } else {
                try {
                    int_id = this
                            .getInternalId(objectType, objectId, componentId);
                    retval = controller_.getNameForInternalId(int_id);
                } catch (Exception e) {
                    controller_.log(2, e);
                }
            }
            if (retval == null) {
                retval = controller_.getSession().formatMessage(
                        "missingresource_format", new String[] { componentId });
            }
        }

        return retval;
    }

    /**
     * Gets node and qualifier of VirtualContextBean subcomponent.
     * 
     * @param objectId
     *            the vc id of the object to get attribute value for
     * @param componentId
     *            refers to the component on the vc. If null or "", refers to
     *            the vc itself. If "/", refers to the folder containing VCs.
     * @return String representing name and config node where the property is
     *         located.
     */
    @Override
    public String[] getNodeAndQualifier(int objectType, String objectId,
            String componentId) throws Exception {
        String external_id = Controller.getExternalId(objectId);
        String[] retval = new String[2];
        retval[0] = Controller.makeExternalId(external_id, objectId);
        retval[1] = "";

        // A component id is appended only when it is non-empty and not "/". "/" means the
        // containing folder, so the node stays the object's own node.
        if ((retval[0] != null) && (componentId != null)
                && (componentId.length() > 0) && (!componentId.equals("/"))) {
            // A single '/' joins the parts. For example, "a" + "b" gives "a/b", and "a/" + "b"
            // gives "a/b". If both sides already carry a slash, the result keeps both, as in
            // "a//b".
            if (!componentId.startsWith("/") && !retval[0].endsWith("/")) {
                retval[0] = retval[0] + '/';
            }
            retval[0] = retval[0] + componentId;
        }

        return retval;
    }

    /**
     * Builds rmo internal id for object and inner component known by object
     * type.
     * 
     * @param objectType
     *            Bean type for object.
     * @param objectId
     *            object id for which to get inner component ids.
     * @param componentId
     *            object id for inner component.
     * @return String representing RMO internal id for object component.
     */
    @Override
    public String getInternalId(int objectType, String objectId,
            String componentId) throws Exception {
        String retval = objectId;
        // Unlike getNodeAndQualifier, "/" is appended here, giving objectId + "/".
        if ((componentId != null) && (componentId.length() > 0)) {
            if (!componentId.startsWith("/") && !retval.endsWith("/")) {
                retval = retval + '/';
            }
            retval = retval + componentId;
        }
        return retval;
    }

    /**
     * Converts from an RMO internal id and a managed object type to dcm id for
     * a management object represented at the internal id.
     * 
     * @param objectType
     *            Bean type for object.
     * @param internalId
     *            RMO internal id for the object.
     * @return the dcm id for the management object (i.e., can be derived from
     *         the internal id).
     */
    @Override
    public String getBeanId(int objectType, String internalId) {
        return internalId;
    }

    /**
     * Builds filtered set of DCM objects.
     * 
     * @param parentType
     *            Bean type for parent object.
     * @param parentId
     *            object id for parent object.
     * @param query
     *            filtered conditions for target objects.
     * @return Map representing filtered set of objects. Keys are strings and
     *         values are managed object instances. Returns empty map if no
     *         objects are matched. The empty string is used as a default key.
     * @exception Exception
     *                is thrown if the system cannot derive the specified
     *                objects.
     */
    @Override
    public Map query(int objectType, int parentType, String parentId, Map query)
            throws Exception {

        VrTemplateBean[] vrts = null;
        List<VrTemplateBean> l = null;
        String[] ids = null;

        // Parent 0 lists all templates; 1 and 12 collect templates referenced by the virtual racks
        // found under that parent; template types return every version of the parent template.
        switch (parentType) {
        case 0:
            l = queryTemplates(objectType, query);
            break;
        case 1:
        case 12: {
            String external_id = Controller.getExternalId(parentId);
            List<VrBean> l2 = controller_.vrControl_.querySimpleVirtualRacks(
                    9, parentType, parentId, null, external_id);
            // Uses a set so a template used by several racks is fetched only once.
            Set<String> s = new HashSet<String>();
            for (VrBean vr : l2) {
                if (vr.getTemplates() != null)
                    s.addAll(Arrays.asList(vr.getTemplates()));
            }
            ids = s.toArray(new String[s.size()]);
            break;
        }
        case 11:
        case 15:
        case 16:
        case 67:
        case 68:
        case 69: {
            VrTemplateBean vrt = (VrTemplateBean) get(parentType, parentId);
            l = vrt.getAllVersions();
            break;
        }
        default:
            throw new Exception("Illegal parent: " + parentType + " / "
                    + parentId);
        }

        Map retval = new HashMap(1);

        if (ids != null) {
            vrts = new VrTemplateBean[ids.length];
            for (int i = 0; i < ids.length; i++) {
                vrts[i] = (VrTemplateBean) get(objectType, ids[i]);
            }
        } else {
            // Reached only for the branches that set l. The virtual rack branch sets ids instead.
            vrts = l.toArray(new VrTemplateBean[l.size()]);
        }

        setTemplateUsages(vrts);

        // The whole result sits under the empty-string key, as described above.
        retval.put("", vrts);

        return retval;
    }

    /**
     * Create instance of DCM object.
     * 
     * @param objectType
     *            Bean type for object.
     * @return ManagedObjectBean instance of object.
     */
    @Override
    public ManagedObjectBean instantiate(int objectType) throws Exception {

        VrTemplateBean retval = new VrTemplateBean();

        return retval;
    }

    /**
     * Get DCM object.
     * 
     * @param objectType
     *            Bean type for parent
     * @param objectId
     *            object id
     * @return ManagedObjectBean instance of object.
     */
    @Override
    public ManagedObjectBean get(int objectType, String objectId)
	throws Exception {

        // This is null when the id is not in the index, and in that case no row matches and null
        // is returned.
        String short_view_id = getShortInternalId(objectType, objectId);
        DataTable dt = getVrtIndexTable(objectId);
        VrTemplateBean vrt = createVrTemplateFromIndexTable(dt, short_view_id,
		objectId);

        if (vrt != null) {
	    String[] node_qual = getNodeAndQualifier(objectType, objectId, "");

	    DataSet confDs = controller_.configGetAttr(node_qual[0],
			       node_qual[1], "Description");
	    String desc = DataSetUtil.getDataSetStrElement(confDs,
					           "Description", "");

            vrt.setNotes(desc);
	    
	    // config attrs do not count as updates to the managed object...
	    vrt.setChanged(false);
        }

        return vrt;
    }

    /**
     * Updates DCM object.
     * 
     * @param mo
     *            the updated object instance.
     */
    @Override
    public void update(ManagedObjectBean mo) throws Exception {
        VrTemplateBean vrTemplate = (VrTemplateBean) mo;

	// Tagged templates are read-only, so only the working version's description is written.
	if (!vrTemplate.getIsFinalized()) {
            // Get ConfigTableBean with current values
            ConfigTableBean ct = controller_.configControl_.getConfigTable(
                    vrTemplate.getId(), vrTemplate.getType(), "/", "", new String[0]);
            ConfigRowBean row = ct.getRow(0);

	    row.put("Description", vrTemplate.getNotes());

	    // Update ConfigTableBean, which does the arg checking and presents the arg list
	    // to RMO.
	    controller_.configControl_.update(ct);
	}

        // the template index may have changed, so drop the cache and
        // let the next read get the new values from the RMO server
        this.controller_.clearIndexCache(IndexTableManager.TemplateTable);
    }

    /**
     * Stores new DCM object.
     * 
     * @param mo
     *            the new object instance.
     * @return String representing the new elements id.
     */
    @Override
    public String create(ManagedObjectBean mo) throws Exception {

        VrTemplateBean vrt = (VrTemplateBean) mo;
        String id = vrt.getId();
        String name = vrt.getName();

	// Without an explicit id, the name is used as the RMO template id.
	if((id == null) || (id.length() == 0)) {
	    id = name;
	}
	
	String node = "/dcm/template";
	String arg = new StringBuilder().append(Util.reverseGet(TEMPLATE_TYPES,
		    mo.getType())).append(" ").append("\"").append(id).append("\"").toString();
        controller_.request(node, "create vc-template", arg, null, null);
        
	// clear index cache for template to get rmo id for the new template
	controller_.clearIndexCache(IndexTableManager.TemplateTable);

	String retval = getBeanId(id);

        vrt = new VrTemplateBean(vrt, retval);
        vrt.setSession(controller_.getSession());

	try {
	    update(vrt);
	}
	catch(Exception rollback) {
	    // delete created config object since config creation succeeded
	    // and update failed
	    try {
		delete(vrt.getType(), retval);
	    }
	    catch(Exception ignore) {
	    }
	    throw rollback;
	}
	
        // Clears the cached template folder listing for this type, since the object id is empty.
        controller_.emptyCache(vrt.getType(), "", "");
	
        return retval;
    }

    /**
     * Deletes DCM objects.
     * 
     * @param objectType
     *            Bean type for the target object
     * @param objectId
     *            object id.
     */
    @Override
    public synchronized void delete(int objectType, String objectId) throws Exception {
        boolean any_remain = false;

        String[] node_qual = getNodeAndQualifier(objectType, objectId, "");

        if (node_qual != null) {
            String real_id = getShortInternalId(objectType, objectId);
            String version = (String) getVrTemplateAttributeValue(objectId,
                    "version");
	    // The name is read before the delete, because afterwards the row is gone from the index.
	    String short_name = (String) getVrTemplateAttributeValue(objectId, "template-name");

            String node = "/dcm/template/" + real_id;

            // This deletes one version only. The whole template is removed below only when the
            // refreshed index has no rows left with its name.
            controller_.request(node, "delete", version, null, null);
            
	    // clear index cache so the remaining versions are re-read
	    controller_.clearIndexCache(IndexTableManager.TemplateTable);
	    // delete the template itself when no version of it remains
	    DataTable vrt = getVrtIndexTable(objectId);
            for (Object obj : vrt.getRowIndexes()) {
                String idx = (String) obj;
                String short_name2 = (String) vrt.getRowColumn(idx, "template-name");
            
		// Throws a NullPointerException if the template had no name in the index.
		if (short_name.equals(short_name2)){ 
		   any_remain = true;
		   break;
		}
	    }

	   
	    if (!any_remain)
              controller_.request("/dcm/template", "delete vc-template",
			      real_id, null, null);
	    
            controller_.emptyCache(objectType, objectId, "");
        }
    }

    /**
     * Gets the Short Id for indexing in the template table
     * 
     * @param objectId
     *            The DCM Id
     * @return The template name
     */
    @Override
    public String getShortInternalId(int objectType, String objectId) {
        String realId = null;
        try {
            realId = (String) getVrTemplateAttributeValue(objectId,
                    "template-name");
        } catch (Exception e) {
            // Logs the failure and returns null, which callers treat as "no match".
            controller_.log(2, e);
        }
        return realId;
    }

    /**
     * Export vc configuration to file.
     * 
     * @param objectType
     *            type for object.
     * @param objectId
     *            Dcm internal id of the vc
     * @return Byte array containing output of show running configuration from
     *         RMO.
     */
    @Override
    public byte[] exportConfig(int objectType, String objectId) throws Exception {

        String rmo_id = getInternalId(objectType, objectId, "");
        DataSet ds = controller_.request(rmo_id, "copy configuration",
                "foo.cfg", null, "");
        String retval = "";

        if ((ds != null) && (ds.size() != 0)) {
            // Takes the first value of the result; an empty result exports as zero bytes. Both
            // conversions use the platform default charset.
            retval = (String) ds.values().iterator().next();
        }

        return retval.getBytes();
    }

    /**
     * Import vc configuration from byte array.
     * 
     * @param objectType
     *            type for object.
     * @param objectId
     *            Dcm internal id of the vc
     * @param config
     *            Byte array containing multiple line ACECLI configuration to
     *            replay into the specified virtual context.
     */
    @Override
    public void importConfig(int objectType, String objectId, byte[] config)
            throws Exception {
        String rmo_id = getInternalId(objectType, objectId, "");
        // The CLI script first changes into the template's node, so the imported lines apply
        // there.
        StringBuffer c2 = new StringBuffer("cd ").append(rmo_id).append("\n")
                .append(new String(config));

        ByteArrayInputStream bais = new ByteArrayInputStream(c2.toString()
                .getBytes());

        CliTool cli = new CliTool(controller_.getUserName(), controller_
                .getPassword(), null, bais, System.out, true, // go
                false, false,
                null);
        Thread cli_thread = new Thread(cli);

        cli_thread.start();
        // This blocks until the CLI run has finished, so the import is complete when the method
        // returns.
        cli_thread.join();
    }

    public String getVrTemplateVersion(String id) throws Exception {
        boolean finalized = getIsFinalized(id);
        String version = (String) getVrTemplateAttributeValue(id, "version");
        if (!finalized) {
            // For example, version "working" becomes "working [non-tagged]".
            version += " [non-tagged]";
        }
        return version;
    }

    protected String[] getTemplateHierarchy(String vrtId, boolean recursive)
            throws Exception {
        String[] retval = null;
        List<String> services = new ArrayList<String>();

        // This always returns an empty array.
        retval = services.toArray(new String[0]);

        return retval;
    }

    protected String getBeanId(String real_id) throws Exception {
        DataTable dt = getVrtIndexTable(null);
        String retval = null;
        // If several rows match, the last working row wins; the result is null when there is none.
        for (Iterator i = dt.getRowIndexes().iterator(); i.hasNext();) {
            String index = (String) i.next();
            String short_id = (String) dt.getRowColumn(index, "template-name");
            if (real_id.equals(short_id)) {
                // only the working version is returned
                String vers = (String) dt.getRowColumn(index, "version");
                if ("working".equals(vers)) {
                    retval = (String) dt.getRowColumn(index, "id");
                }
            }
        }
        return retval;
    }

    protected String getBeanId(String real_id, String version)
	throws Exception 
    {
        DataTable dt = getVrtIndexTable(null);

	int tnameidx = dt.getColIndex("template-name");
	int tversidx = dt.getColIndex("version");

        String retval = null;
        // Stops at the first row that matches both the name and the exact version string.
        for (Iterator i = dt.getRowEntrySet().iterator(); i.hasNext() && 
		 retval == null;) {

	    Map.Entry me = (Map.Entry)i.next();
	    String index = (String) me.getKey();
	    DataTable.Row row = (DataTable.Row)me.getValue();

	    String tname = (String)row.getRowData().get(tnameidx);
	    String tvers = (String)row.getRowData().get(tversidx);
            
	    if (real_id.equals(tname) && 
		version.equals(tvers)) {
                retval = (String) dt.getRowColumn(index, "id");
            }
        }
        return retval;
    }

    protected boolean getIsFinalized(String vrt_id) throws Exception {
	Object[] data =
	    getVrTemplateAttributeValues(vrt_id, new String[] { "version" });
	// A missing row or version counts as not finalized.
	boolean vrt_finalized = (data != null && data[0] != null && 
				 !data[0].equals("working"));
	return vrt_finalized;
    }

    protected static VersionBean makeVersionBean(String version,
            boolean finalized) throws Exception {
        VersionBean retval;
        retval = new VersionBean(version);
        return retval;
    }

    private VrTemplateBean createVrTemplateFromIndexTable(DataTable dt,
            String short_view_id, String vrtId) throws Exception {

        List<VrTemplateBean> allversions = new ArrayList<VrTemplateBean>();

        for (Iterator j = dt.getRowIndexes().iterator(); j.hasNext();) {
            String index2 = (String) j.next();
            String short_view_id2 = (String) dt.getRowColumn(index2,
                    "template-name");
            // Gathers every version row of one template; each bean shares the same list of
            // versions.
            if (short_view_id != null && short_view_id.equals(short_view_id2)) {
                VrTemplateBean vrt = createSingleVrTemplateFromIndexTable(dt,
                        index2);
                allversions.add(vrt);
            }
        }

        VrTemplateBean retval = null;
        for (VrTemplateBean vrt : allversions) {
            vrt.setAllVersions(allversions);
            // With an id, the row with that exact id is returned. Without one, the highest version
            // by VersionBean.compareTo is returned.
            if (vrtId != null) {
                if (vrtId.equals(vrt.getId())) {
                    retval = vrt;
                }
            } else if (retval == null
                    || vrt.getVersion().compareTo(retval.getVersion()) > 0) {
                retval = vrt;
            }
        }

        return retval;
    }

    private VrTemplateBean createSingleVrTemplateFromIndexTable(DataTable dt, 
							       String index) 
	throws Exception 
    {

        String vrt_rmo_id = (String) dt.getRowColumn(index, "id");
        String name = (String) dt.getRowColumn(index, "template-name");
        String versionstr = (String) dt.getRowColumn(index, "version");
        String typestr = (String) dt.getRowColumn(index, "DevicePlatform");

        boolean isFinalized = !"working".equals(versionstr);
        boolean isTransparent = false;
        // Every template exposes the same three component roots.
        String[] vsm_names = new String[] { "/", "/monitor", "/service" };
        VersionBean version = new VersionBean(versionstr);
        // Unknown or missing platforms give 0 and fall back to the ACE1 type.
        int vrtype = Controller.getEnumMap(TEMPLATE_TYPES, typestr);
        // unknown platforms are treated as ACE1
        if (vrtype == 0)
            vrtype = 69;
        VrTemplateBean vrt = new VrTemplateBean(vrt_rmo_id, vrtype, "", name,
		version, vsm_names, isFinalized, null, isTransparent);
        vrt.setSession(controller_.getSession());
        return vrt;
    }

    private Object getVrTemplateAttributeValue(String vrtId, String colName)
	throws Exception 
    {

        DataTable dt = getVrtIndexTable(vrtId);
        Object retval = dt.getRowColumn(vrtId, colName);
        return retval;
    }

    private Object[] getVrTemplateAttributeValues(String vrtId, String[] colNames)
	throws Exception 
    {

        DataTable dt = getVrtIndexTable(vrtId);

	Object[] retval = new Object[colNames.length];

	for(int j = 0; j < colNames.length; ++j) {
	    retval[j] = dt.getRowColumn(vrtId, colNames[j]);
	}

        return retval;
    }

    protected String getVrTemplateFolder(String real_id) throws Exception {
        // the real internal id is the row key

	DataTable dt = getVrtIndexTable(real_id);
	String retval = (String)dt.getRowColumn(real_id, "folder");
	return retval;
    }

    protected String getVrTemplateFolderId(String template_id) 
	throws Exception 
    {
        String template_real_id = getShortInternalId(11,
						     template_id);
        String template_group_folder = getVrTemplateFolder(template_id);
	String template_folder_id;

        if ("/".equals(template_group_folder)) {
            template_folder_id = template_real_id;
        } else {
            template_folder_id = template_group_folder.substring("/".length())
		+ "/" + template_real_id;
        }
        return template_folder_id;
    }

    private List<VrTemplateBean> queryTemplates(int object_type, Map query)
	throws Exception 
    {
        String id = null;
	String tname_match = null;
        VrTemplateBean vrt = null;
	
        if (query != null) {
	    // realistically, filter criteria is only an id to narrow
	    // the search to a particular service.  for that particular
	    // service, all versions will be in the query result, regardless.

	    // note that full dcm id contains /template_folder/
            id = (String) query.get(new Integer(1));
	    // The filter id is turned into the template name, so that all versions with that name are
	    // scanned.
	    if(id != null) {
		tname_match = 
		    getShortInternalId(11, id);
	    }
        }
        DataTable dt = getVrtIndexTable(id);
        List<VrTemplateBean> retval = new ArrayList<VrTemplateBean>();
        Set<String> used_ids = new HashSet<String>();

        for (Iterator j = dt.getRowIndexes().iterator(); j.hasNext();) {
            String index = (String) j.next();
            String short_view_id = (String) dt.getRowColumn(index,
                    "template-name");

            // Each name is processed once; its rows are produced together through getAllVersions.
            if (short_view_id != null && !used_ids.contains(short_view_id)) {
		if(tname_match == null ||
		   tname_match.equals(short_view_id)) {

		    try {
			used_ids.add(short_view_id);
			vrt = createVrTemplateFromIndexTable(dt, short_view_id,
							     null);
			// A concrete type filter drops templates of other platforms, while 11 matches every
			// platform.
			if(object_type != 11 &&
			   vrt.getType() != object_type) {
			    vrt = null;
			}
			if(vrt != null) {
			    List<VrTemplateBean> vrs = vrt.getAllVersions();
			    for (VrTemplateBean avrt : vrs) {
				// With an id filter, only the version whose id equals it is kept.
				if((id == null) || (id.equals(avrt.getId()))) {
				    retval.add(avrt);
				}
			    }
			}
		    }
		    catch(Throwable t) {
			controller_.log(2, t);
		    }
		}
	    }
	}
        return retval;
    }

    private void setTemplateUsages(VrTemplateBean[] vrts) throws Exception {
	DataTable vc_dt = controller_.getIndexTable(null, IndexTableManager.VCTable);
	Map<String, Integer> m = new HashMap<String, Integer>();

        for (Iterator i = vc_dt.getRowIndexes().iterator(); i.hasNext();) {
            String key = (String) i.next();
            Vector temps = 
		(java.util.Vector) vc_dt.getRowColumn(key, "applied-templates");
	    if (temps != null) {
                for (Object o : temps) {
                    String tid = (String) o;
		    Integer num = m.get(tid);
		    // Counts how many virtual contexts list each template id in "applied-templates".
		    m.put(tid, ((num==null) ? 0 : num.intValue()) + 1);
		}
	    }
	}

	for (VrTemplateBean vrt : vrts) {
	    Integer num = m.get(vrt.getId());
	    // Templates not applied anywhere keep their existing count.
	    if(num != null) {
		vrt.setNumVirtualContexts(num.intValue());

		// setting NumVCs dirties the bean => reset the flags
		vrt.setChanged(false);
		vrt.setNew(false);
	    }
	}
    }

    private DataTable getVrtIndexTable(String id) throws Exception {
        String external_id = Controller.getExternalId(id);
        DataTable dt = controller_.getIndexTable(external_id,
                IndexTableManager.TemplateTable);
        // A missing index table is treated as empty, so lookups return null instead of throwing.
        if (dt == null)
            dt = new DataTable();
        return dt;
    }
}
