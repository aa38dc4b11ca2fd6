/*
 * Serves three managed-object types through one controller: the profit center (type 2), lifeline
 * packages (type 36) and licenses (type 45). getNodeAndQualifier turns an object id and component
 * name into a node path plus qualifier, using the static COMPONENTS table, and getInternalId joins
 * the two into one path. Most operations send a named command to that node through controller_ and
 * turn the returned DataSet or DataTable into beans. HA_STATES and LICENSE_STATES turn status
 * strings into the integer codes set on ProfitCenterBean. Creating or deleting lifelines and
 * adding licenses clear cached configuration afterwards, so later queries read fresh data.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.LicenseBean;
import com.cisco.nm.dcm.app.appbase.beans.LifelineBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ProfitCenterBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.interfaces.ProfitCenterControlIfc;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.platform.ha.ng.Admin;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.support.RMOLicenseMgr;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfitCenterControl extends ProfitCenterControlIfc
{
    /**
     * Captured once, when the class is initialized. Every ProfitCenterBean built by
     * getProfitCenter receives this same Date instance as its start date.
     */
    public static final Date START_TIME = new Date();

    /**
     * Maps a component name to its node path, and the empty name maps to the root "/dcm". The key
     * set is also published as package ids in getProfitCenter, so a new entry both becomes
     * addressable and is listed there. HashMap order is unspecified, so the order of those package
     * ids is not fixed.
     */
    private static final Map<String, String> COMPONENTS = new HashMap<String, String>();
    static
    {
        COMPONENTS.put("", "/dcm");
        COMPONENTS.put("erl", "/dcm/sw/erl");
        COMPONENTS.put("report", "/dcm/sw/report");
        COMPONENTS.put("debugmgr", "/dcm/sw/debugmgr");
        COMPONENTS.put("lifeline", "/dcm/sw/lifeline");
        COMPONENTS.put("license", "/dcm/sys/license");
        COMPONENTS.put("sessionmgr", "/dcm/sw/sessionmgr");
        COMPONENTS.put("smtp", "/dcm/sw/smtp");
        COMPONENTS.put("indexmgr", "/dcm/sw/indexmgr");
        COMPONENTS.put("ese", "/dcm/sw/ese");
        COMPONENTS.put("monitor", "/dcm/monitor");
        COMPONENTS.put("threshold", "/dcm/sys/threshold");
        COMPONENTS.put("global-monitor", "/dcm/sys/global-monitor");
        COMPONENTS.put("threshold-smtp", "/dcm/sys/Smtp");
    }

    /**
     * Maps a replication status string to a state code. The empty key matters: getProfitCenter
     * leaves rstatus as "" when HA is off, the vip is blank or the status request fails, and that
     * lookup yields 3.
     */
    private static Map<String, Integer> HA_STATES = new HashMap<String, Integer>();
    private static Map<String, Integer> LICENSE_STATES;

    static
    {
        HA_STATES.put("OK", 0);
        HA_STATES.put("STOPPED", 1);
        HA_STATES.put("FAILED", 2);
        HA_STATES.put("", 3);
        // The keys are the toString forms of Admin.LicenseStatus, because the cluster reply gives
        // license status as strings that getProfitCenter looks up here.
        LICENSE_STATES = new HashMap<String, Integer>()
        {{
            put(Admin.LicenseStatus.DEMO.toString(), 2);
            put(Admin.LicenseStatus.INVALID.toString(), 3);
            put(Admin.LicenseStatus.UNKNOWN.toString(), 0);
            put(Admin.LicenseStatus.VALID.toString(), 1);
        }};
    }

    /**
     * Set by the constructor and used by nearly every method, so it must be non-null before any
     * call.
     */
    protected Controller controller_ = null;

    public ProfitCenterControl(Controller controller)
    {
        controller_ = controller;
    }

    @Override
    public int[] getManagedObjectTypes()
    {
        // These three codes are the only ones accepted by the type switches below; any other code
        // falls to their default branches.
        return new int[]{ 
            2, 
            36, 
            45 };
    }

    @Override
    public String getCurrentProfitCenterId()
        throws Exception
    {
        // getBeanId("dcm") yields "/dcm", which is the same path COMPONENTS gives the root node.
        return getBeanId("dcm");
    }

    @Override
    public void failover(String pcId)
        throws Exception
    {
        // The command always goes to the root node "/dcm", with empty arguments and qualifier.
        controller_.request("/dcm", "failover", "", null, "");
    }

    @Override
    public void syncDatabase(String pcId)
        throws Exception
    {
        controller_.request("/dcm", "sync-db", "", null, "");
    }

    @Override
    public String verifyConnectivity(String pcId)
        throws Exception
    {
        // The reply to the connectivity check is read back as a single string element through
        // DataSetUtil.
        DataSet ds = controller_.request("/dcm", "verify-db-connectivity", "", null, "");
        String retval = DataSetUtil.getDataSetStrElement(ds, "", "");
        return retval;
    }

    @Override
    public void emptyCache(int objectType, String objectId, String componentId)
    {
        // Any exception while resolving the id or clearing the cache is swallowed, so callers get
        // no sign of failure.
        try
        {
            String rmo_id = getInternalId(objectType, objectId, componentId);
            if (rmo_id != null)
                controller_.clearConfigCache(rmo_id, "", "");
        }
        catch (Exception ignore)
        {}
    }

    @Override
    public String getName(int objectType, String objectId, String componentId)
    {
        String retval = null;
        // Type 2 asks the controller for a display name and falls back to the ids. Type 36 takes
        // the text after the first dash. Type 45 returns the id unchanged, and any other type is
        // logged and returns null.
        switch (objectType)
        {
            case 2 :
                String id = null;
                try
                { 
                    // A failure here is logged and leaves retval null, which sends control to the
                    // fallback below.
                    id = getInternalId(objectType, objectId, componentId);
                    retval = controller_.getNameForInternalId(id);
                }
                catch (Exception e)
                {
                    controller_.log(2, e);
                }

                if (retval == null)
                {
                    // Fallback order is componentId if non-empty, then objectId without its
                    // leading slash, then objectId as is. For example, objectId "/dcm" with no
                    // component gives "dcm".
                    if ((componentId != null) && (componentId.length() > 0))
                        retval = componentId;
                    else if ((objectId != null) && objectId.startsWith("/"))
                        retval = objectId.substring(1);
                    else
                        retval = objectId;
                }
                break;

            case 36 :
                // For "x-y-z" this gives "y-z". With no dash, indexOf returns -1 and substring(0)
                // returns the whole id. A null objectId throws NullPointerException.
                int p1 = objectId.indexOf("-");
                retval = objectId.substring(p1 + 1);
                break;

            case 45 :
                retval = objectId;
                break;

            default :
                controller_.log(2, "Unsupport name query=" + objectType + "/" + objectId);
        }

        return retval;
    }

    @Override
    public String[] getNodeAndQualifier(int objectType, String objectId, String componentId)
        throws Exception
    {
        // Index 0 is the node path and index 1 the qualifier. For type 36 only index 0 is set, so
        // the qualifier stays null, and getInternalId tolerates that.
        String[] retval = new String[2];
        if (objectType == 36)
        {
            retval[0] = COMPONENTS.get("lifeline");
        }
        else if ("/".equals(componentId))
        {
            // A component of "/" and a null or empty component both address the root node with no
            // qualifier.
            retval[0] = "/dcm";
            retval[1] = "";
        }
        else if ((componentId == null) || "".equals(componentId))
        {
            // profit-center level query
            retval[0] = "/dcm";
            retval[1] = "";
        }
        else
        {
            // A known name such as "lifeline" resolves to "/dcm/sw/lifeline" with qualifier "".
            retval[0] = COMPONENTS.get(componentId);
            retval[1] = "";

            if (retval[0] == null)
            {
                // Not a known component: address it below the profit center node
                retval[0] = "/sys/pcs" + objectId;
                // For example, objectId "/dcm" with component "foo" gives node "/sys/pcs/dcm" and
                // qualifier "foo", while component "/x" gives node "/sys/pcs/dcm/x" and an empty
                // qualifier.
                if (componentId.startsWith("/"))
                {
                    retval[0] += componentId;
                    retval[1] = "";
                }
                else
                    retval[1] = componentId;
            }
        }
        return retval;
    }

    @Override
    public String getInternalId(int objectType, String objectId, String componentId)
        throws Exception
    {
        // The qualifier is appended after a slash only when it is non-empty. The "foo" case above
        // becomes "/sys/pcs/dcm/foo", and known components keep their bare node path.
        String[] pair = getNodeAndQualifier(objectType, objectId, componentId);
        String retval = pair[0];
        if ((pair[1] != null) && (pair[1].length() > 0))
            retval += "/" + pair[1];
        return retval;
    }

    @Override
    public String getBeanId(int objectType, String internalId)
    {
        // Only type 2 has a bean id, and it is the internal id unchanged. The two other served
        // types are rejected with a separate message from unknown types.
        switch (objectType)
        {
            case 2 :
                String retval = internalId;
                return retval;

            case 36 :
            case 45 :
                throw new IllegalArgumentException("Unsupproted object type=" + objectType + "," + internalId);

            default :
                throw new IllegalArgumentException("Unsupport query type=" + objectType);
        }
    }

    @Override
    public Map query(int objectType, int parentType, String parentId, Map query)
        throws Exception
    {
        // Every branch returns its beans as an array stored under the key "". Type 2 always yields
        // a one-element array holding the current profit center.
        Map retval = new HashMap(1);
        switch (objectType)
        {
            case 2 :
                ManagedObjectBean[] retHosts = new ManagedObjectBean[1];
                retHosts[0] = get(objectType, getCurrentProfitCenterId());
                retval.put("", retHosts);
                break;

            case 36 :
                retval = queryLifelines(objectType, parentType, parentId, query);
                break;

            case 45 :
                retval = queryLicenses(objectType, parentType, parentId, query);
                break;

            default :
                throw new IllegalArgumentException("Unsupport query type=" + objectType);
        }
        return retval;
    }

    @Override
    public ManagedObjectBean instantiate(int objectType)
        throws Exception
    {
        // Gives an empty bean of the class matching the type, the same classes get, query and
        // create work with.
        ManagedObjectBean retval;
        switch (objectType)
        {
            case 2 :
                retval = new ProfitCenterBean();
                break;

            case 36 :
                retval = new LifelineBean();
                break;

            case 45 :
                retval = new LicenseBean();
                break;
                
            default :
                throw new IllegalArgumentException("Unsupport query type=" + objectType);
        }
        return retval;
    }

    @Override
    public ManagedObjectBean get(int objectType, String objectId)
        throws Exception
    {
        ManagedObjectBean retval;

        switch (objectType)
        {
            case 2 :
                // The profit center and lifelines are built here from controller commands, while
                // licenses are looked up through the superclass.
                retval = getProfitCenter(objectType, objectId);
                break;

            case 36 :
                retval = getLifeline(objectType, objectId);
                break;

            case 45 :
                retval = super.get(objectType, objectId);
                break;
                
            default :
                throw new IllegalArgumentException("unsupported type=" + objectType);
        }
        return retval;
    }

    @Override
    public void update(ManagedObjectBean mo)
        throws Exception
    {
        // Updating a license is the same operation as creating one: the license file is added
        // again through add-license.
        if (mo instanceof LicenseBean)
            createLicense((LicenseBean)mo);
        else
            throw new IllegalArgumentException("unsupported update=" + mo);
    }

    @Override
    public String create(ManagedObjectBean mo)
        throws Exception
    {
        String retval; 
        // Lifeline creation returns the package id parsed from the controller reply. License
        // creation returns null.
        if (mo instanceof LifelineBean)
        {
            LifelineBean llb = (LifelineBean)mo;
            retval = createLifeline(llb);
        }
        else if (mo instanceof LicenseBean)
        {
            LicenseBean llb = (LicenseBean)mo;
            retval = createLicense(llb);
        }
        else
        {
            throw new IllegalArgumentException("unsupported create=" + mo);
        }
        return retval;
    }
    
    @Override
    public void delete(int objectType, String objectId)
        throws Exception
    {
        // Only lifelines can be deleted; every other type, including the profit center, is
        // rejected.
        switch (objectType)
        {
            case 36 :
                deleteLifeline(objectType, objectId);
                break;

            default :
                throw new IllegalArgumentException("unsupported delete=" + objectType);
        }
    }

    @Override
    public String getShortInternalId(int objectType, String objectId)
    {
        String retval;
        switch (objectType)
        {
            case 2 :
                // Keeps the text after the last slash, so "/dcm/sw/erl" gives "erl". An id with no
                // slash gives "".
                int index = objectId.lastIndexOf("/");
                retval = (index == -1) ? "" : objectId.substring(index + "/".length());
                break;

            case 36 :
                retval = objectId;
                break;
                
            default :
                throw new IllegalArgumentException("unsupported type=" + objectType);
        }
        return retval;
    }
    
    private Map queryLicenses(int objectType, int parentType, String parentId, Map query)
        throws Exception
    {
        // Filter ids are stored under the Integer key 1. When none is given and the parent is
        // itself a license, the parent id becomes the filter.
        String id_match = (String) query.get(1);
        if (Util.isBlank(id_match) && (parentType == 45))
            id_match = parentId;

        // Get the compliance data once for all features
        DataSet ds = controller_.request(getInternalId(2, getCurrentProfitCenterId(), "license"), 
            "show", "LicenseCompliance", null, "");

        // Compliance rows are keyed "feature#hahost", so feature "F" on HA host "h1" is row
        // "F#h1". The same key is built below for each license-file feature.
        DataTable compliance_dt = ds.getTableObject("LicenseCompliance");
        List<String> used_features = new ArrayList<String>();

        DataTable dt = controller_.getConfigTable(2, getCurrentProfitCenterId(), "license", 
                RMOLicenseMgr.TABLE_LICENSEFILE);
        List<LicenseBean> retlist = new ArrayList<LicenseBean>();
        // Each license-file row carries a nested DataTable of features. Every feature becomes one
        // bean that shares the file's name, vendor and HA host.
        for (Object obj : dt.getRowIndexes())
        {
            // Get vendor incrementer, host-id, etc.
            String id = (String) obj;
            String filename = (String) dt.getRowColumn(id, RMOLicenseMgr.COL_FILENAME);
            String vendor = (String) dt.getRowColumn(id, RMOLicenseMgr.COL_VENDORNAME);
            String server = (String) dt.getRowColumn(id, RMOLicenseMgr.COL_SERVERNAME);
            String host = (String) dt.getRowColumn(id, RMOLicenseMgr.COL_HOSTID);
            String ha_host = (String) dt.getRowColumn(id, "Hahost");
            DataTable dt2 = (DataTable) dt.getRowColumn(id, RMOLicenseMgr.COL_FEATURE);
            
            // Get each feature for the vendor incrementer.
            for (Object obj2 : (dt2 == null) ? new ArrayList() : dt2.getRowIndexes())
            {
                // A file row whose feature column is null is treated as having no features,
                // through the empty list in the loop header.
                String id2 = (String) obj2;
                String product = (String) dt2.getRowColumn(id2, RMOLicenseMgr.COL_PRODUCT);
                String feature = (String) dt2.getRowColumn(id2, RMOLicenseMgr.COL_FEATURE);
                String type = (String) dt2.getRowColumn(id2, RMOLicenseMgr.COL_TYPE);
                String expiry = (String) dt2.getRowColumn(id2, RMOLicenseMgr.COL_EXPIRATION);
                int count = Util.parseInt(dt2.getRowColumn(id2, RMOLicenseMgr.COL_COUNT));

                // The bean id is derived from the parent id, the table path, the file row id and
                // the feature row id, so it is unique per feature within a file.
                String lic_id = Controller.toSubId(parentId, 
                        RMOLicenseMgr.TABLE_LICENSEFILE + "/" + RMOLicenseMgr.COL_FEATURE, id, id2);
                LicenseBean lb = new LicenseBean(parentType, parentId, lic_id);
                lb.setLocalID(id2);
                lb.setName(feature);
                lb.setFilename(filename);
                lb.setVendor(vendor);
                lb.setExpiryDate(expiry);
                lb.setLicenseType(type);
                lb.setHaValue(ha_host);
                lb.setMaximumCount(count);
                lb.setNew(false);
                lb.setChanged(false);
                
                // A match is recorded in used_features so the second pass does not emit the row
                // again. Remaining is total minus used: 10 licensed and 7 managed gives 3.
                String compliance_id = feature + "#" + ha_host;
                if (compliance_dt.getRow(compliance_id) != null)
                {
                    used_features.add(compliance_id);
                    int total = Util.parseInt(compliance_dt.getRowColumn(compliance_id, "Licensecount"));
                    int used = Util.parseInt(compliance_dt.getRowColumn(compliance_id, "Managedcount"));
                    lb.setTotalCount(total);
                    lb.setUsedCount(used);
                    lb.setRemainingCount(total - used);
                }

                // The filter is applied only after the compliance match is recorded, so a feature
                // filtered out here still keeps its compliance row from coming back as an orphan.
                if ((id_match == null) || id_match.equals(lic_id))
                    retlist.add(lb);
            }
        }
        
        // Compliance entries that no license file feature refers to
        for (Object obj : compliance_dt.getRowIndexes())
        {
            // This second pass emits compliance rows that matched no license-file feature. They
            // get an empty file row id, no file, vendor or type, and a maximum count of 0.
            // used_features is a List, so each contains check is a linear scan.
            String idx = (String) obj;
            if (!used_features.contains(idx))
            {
                String lic_id = Controller.toSubId(parentId, 
                    RMOLicenseMgr.TABLE_LICENSEFILE + "/" + RMOLicenseMgr.COL_FEATURE, "", idx);
                LicenseBean lb = new LicenseBean(parentType, parentId, lic_id);
                String feature = (String) compliance_dt.getRowColumn(idx, "Feature");
                int total = Util.parseInt(compliance_dt.getRowColumn(idx, "Licensecount"));
                int used = Util.parseInt(compliance_dt.getRowColumn(idx, "Managedcount"));
                String expiration = (String) compliance_dt.getRowColumn(idx, "Expiration");
                String ha_host = (String) compliance_dt.getRowColumn(idx, "Hahost");

                lb.setLocalID(feature);
                lb.setName(feature);
                lb.setFilename(null);
                lb.setVendor(null);
                lb.setExpiryDate(expiration);
                lb.setHaValue(ha_host);
                lb.setLicenseType(null);
                lb.setMaximumCount(0);
                lb.setNew(false);
                lb.setChanged(false);
                lb.setRemainingCount(total - used);
                lb.setTotalCount(total);
                lb.setUsedCount(used);

                if ((id_match == null) || id_match.equals(lic_id))
                    retlist.add(lb);
            }
        }

        // Beans from both passes are returned together, file-backed features first, as one array
        // under the key "".
        Map retval = new HashMap(1);
        retval.put("", retlist.toArray(new LicenseBean[retlist.size()]));
        return retval;
    }

    public String queryLicenseFiles()
        throws Exception
    {
        DataTable dt = controller_.getConfigTable(2, getCurrentProfitCenterId(), "license", 
                RMOLicenseMgr.TABLE_LICENSEFILE);
        String retlist = new String();
        retlist = "";
        for (Object obj : dt.getRowIndexes())
        {
            String id = (String) obj;
            String filename = (String) dt.getRowColumn(id, RMOLicenseMgr.COL_FILENAME);
            String error = (String) dt.getRowColumn(id, RMOLicenseMgr.COL_ERROR);
            if (error == null)
                error = "OK";
            retlist += "@@" + filename + "^^" + error;
        }     
        
        return retlist;
    }

    private String createLicense(LicenseBean llb)
        throws Exception
    {
        // The license node is resolved through the "license" entry of COMPONENTS, and the bean's
        // filename is the argument to add-license.
        String rmoid = getInternalId(2, getCurrentProfitCenterId(), "license");
        String licfile = llb.getFilename();
        
        controller_.request(rmoid, "add-license", licfile, null, "");
        
        // The license node's cached config is cleared after the add, so the next queryLicenses
        // reads the updated table.
        controller_.clearConfigCache(rmoid, "", "");
        return null;
    }

    private Map queryLifelines(int objectType, int parentType, String parentId, Map query)
        throws Exception
    {            
        // An id under key 1 restricts the result to that single lifeline. getLifeline relies on
        // this.
        String id_match = (String) query.get(1);
        
        String[] node_qual = getNodeAndQualifier(2, getCurrentProfitCenterId(), "lifeline");

        // A missing package-path attribute leaves lifeline_dir null, and each bean's filename is
        // then "".
        DataSet ds = controller_.configGetAttr(node_qual[0], node_qual[1], "package-path");
        String lifeline_dir = (String)((ds == null) ? null : ds.get("package-path"));

        // The part of each lifeline id after its first dash must start with this pattern,
        // otherwise the entry is skipped.
        DateFormat f = new SimpleDateFormat("yyMMdd-HHmmss");

        // The first three groups each take one token without spaces, and PROBLEM takes the rest of
        // the description as notes.
        Pattern lifelinepat = Pattern.compile("SIZE: ([^ ]*).*CREATOR: ([^ ]*).*GENERATORS: ([^ ]*).*PROBLEM: (.*)");

        // Each entry's key is a lifeline id and its value is a one-line description.
        ds = controller_.request(node_qual[0], "show lifeline-packages", "", null, node_qual[1]);
        List<LifelineBean> retlist = new ArrayList<LifelineBean>(ds.size());
        for (Iterator i = ds.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry me = (Map.Entry) i.next();
            String lid = (String) me.getKey();
            String desc = (String) me.getValue();
            String notes = null;

            int size;
            String creator, generator;
            Matcher m = lifelinepat.matcher(desc);
            // A description that does not match is logged but not dropped. The bean gets size 0,
            // no creator or generator, and the whole description as notes.
            if (!m.find())
            {
                controller_.log(2, "Skip bad lifeline desc" + desc);
                size = 0;
                creator = generator = null;
                notes = desc;
            }
            else
            {
                size = LoginSessionBean.parseInt(m.group(1));
                creator = m.group(2);
                generator = m.group(3);
                notes = m.group(4);
            }

            // look for the dash
            int p1a = lid.indexOf("-");
            // Ids with no dash, or a dash at the start, are skipped, as are ids that differ from
            // the filter.
            if (!(p1a > 0) || ((id_match != null) && !id_match.equals(lid)))
                continue;

            // A suffix that does not parse as a date is logged, and that lifeline is left out of
            // the result.
            try
            {
                // parse the Date from the name of the lifeline
                Date dt = f.parse(lid.substring(p1a + 1));

                // For directory "/d" and id "x", the file is "/d", the platform separator, then
                // "x.zip".
                String filename = lifeline_dir == null ? "" : lifeline_dir + File.separator + lid + ".zip";
                String name = getName(36, lid, "");                
                LifelineBean llb = new LifelineBean(lid, name, dt, creator, notes, filename, size, generator);
                retlist.add(llb);
            }
            catch (Exception log)
            {
                controller_.log(2, "Bad lifeline entry=" + lid);
            }
        }
        Map retval = new HashMap(1);
        retval.put("", retlist.toArray(new LifelineBean[retlist.size()]));
        return retval;
    }
    
    private LifelineBean getLifeline(int objectType, String objectId)
        throws Exception
    {
        // The key must equal the Integer 1 that queryLifelines looks up.
        Map qparm = new HashMap(1);
        qparm.put(new Integer(1), objectId);
        Map rcmap = queryLifelines(objectType, 0, null, qparm);
        LifelineBean[] arr = (LifelineBean[]) rcmap.get("");
        // Returns null unless exactly one lifeline matched.
        LifelineBean retval = ((arr != null) && (arr.length == 1)) ? arr[0] : null;
        return retval;
    }
    
    private void deleteLifeline(int objtype, String objid)
        throws Exception
    {
        String[] node_qual = getNodeAndQualifier(2, getCurrentProfitCenterId(), "lifeline");
        // Deletion targets the lifeline node, with the id passed as the command argument.
        controller_.request(node_qual[0], "delete lifeline", objid, null, node_qual[1]);

        // The profit center's cache is cleared afterwards so later reads reflect the deletion.
        controller_.emptyCache(2, getCurrentProfitCenterId(), "");
    }
    
    private String createLifeline(LifelineBean llb)
        throws Exception
    {
        String[] node_qual = getNodeAndQualifier(2, getCurrentProfitCenterId(), "lifeline");
        String arg = "";
        // For type "erl", object "/dcm" and notes "n", the argument is "from erl /dcm description
        // n". A type of "all" or "" drops the from clause, which leaves a leading space before the
        // object id.
        if ((llb.getTypeString().length() > 0) && !"all".equals(llb.getTypeString()))
            arg += "from " + llb.getTypeString();
        if (llb.getObjectId().length() > 0)
            arg += " " + llb.getObjectId();
        arg += " description " + llb.getNotes();

        // Unlike delete, this request passes a null qualifier.
        DataSet ds = controller_.request(node_qual[0], "create lifeline", arg, null, null);

        controller_.emptyCache(2, getCurrentProfitCenterId(), "");

        // The package id is read from the first key of the reply, between "package created (" and
        // the next ")".
        String str = (String) ds.keySet().iterator().next();
        int p1 = str.indexOf("package created (");
        int p2 = str.indexOf(")", p1);
        String retval = str.substring(p1 + "package created (".length(), p2);
        return retval;
    }

    private ProfitCenterBean getProfitCenter(int objtype, String pcid)
        throws Exception
    {
        // Every cluster field is read from one show-cluster reply, and a missing field becomes "".
        DataSet mainds = controller_.request("/dcm", "show-cluster", "", null, "");

        String vip = DataSetUtil.getDataSetStrElement(mainds, "vip", "");
        String activeIp = DataSetUtil.getDataSetStrElement(mainds, "active-ip", "");
        String activeIpHb = DataSetUtil.getDataSetStrElement(mainds, "active-ip-hb", "");
        String activeName = DataSetUtil.getDataSetStrElement(mainds, "active-name", "");
        String standbyIp = DataSetUtil.getDataSetStrElement(mainds, "standby-ip", "");
        String standbyIpHb = DataSetUtil.getDataSetStrElement(mainds, "standby-ip-hb", "");
        String standbyName = DataSetUtil.getDataSetStrElement(mainds, "standby-name", "");
        String activeLicense = DataSetUtil.getDataSetStrElement(mainds, "active-license-status", "");
        String standbyLicense = DataSetUtil.getDataSetStrElement(mainds, "standby-license-status", "");

        String rstatus = "";
        boolean isHaEnabled = Admin.getInstance().isHaEnabled();
        
        // Replication status is fetched only when a vip is set and HA is enabled. A failed fetch
        // is logged and leaves rstatus at "".
        if (!LoginSessionBean.isBlank(vip) && isHaEnabled)
        {
            try
            {
                DataSet statds = controller_.request("/dcm", "show-replication-status", "", null, "");
                // The status is the first key of the reply, or "" when the reply is null or empty.
                rstatus = ((statds != null) && (statds.size() > 0))
                    ? (String) statds.keySet().iterator().next() : "";
            }
            catch (Exception logit)
            {
                controller_.log(2, logit);
            }
        }

        ProfitCenterBean retval = new ProfitCenterBean();
        retval.setId(getCurrentProfitCenterId());
        retval.setIpAddress(vip);
        retval.setActiveServer(activeIp);
        retval.setActiveServerHeartbeat(activeIpHb);
        retval.setActiveName(activeName);
        retval.setStandbyServer(standbyIp);
        retval.setStandbyServerHeartbeat(standbyIpHb);
        retval.setStandbyName(standbyName);
        // rstatus is translated through HA_STATES, so "STOPPED" gives 1 and "" gives 3.
        retval.setState(Controller.getEnumMap(HA_STATES, rstatus));
        retval.setStartDate(START_TIME);
        retval.setVersion(controller_.getProfitCenterVersion());
        retval.setPackageIds(COMPONENTS.keySet().toArray(new String[COMPONENTS.size()]));
        // Active and standby license status strings are each translated through LICENSE_STATES.
        retval.setLicenseServerState(Controller.getEnumMap(LICENSE_STATES, activeLicense));
        retval.setStandbyLicenseServerState(Controller.getEnumMap(LICENSE_STATES, standbyLicense));
        retval.setNew(false);
        retval.setChanged(false);
        return retval;
    }

    /**
     * Prefixes a slash, so "dcm" becomes "/dcm". A null or empty id gives "".
     */
    protected String getBeanId(String realId)
    {
        String retval = "";
        if ((realId != null) && (realId.length() > 0))
            retval = "/" + realId;
        return retval;
    }

    protected long convertUptimeStrToLong(String uptime)
        throws Exception
    {
        // The uptime must be a plain decimal number; anything else, including null, makes
        // Long.parseLong throw NumberFormatException.
        long totalTime = Long.parseLong(uptime);
        return totalTime;
    }
}
