/*
 * Models a building-block template and its versioned children. The constructor splits the class
 * name into a type and an optional device platform, and initMgmtData stores these with the folder
 * "/". init creates a dummy service module whose key becomes the entry element id, and for the
 * "vc-template" type it adds a "working" RMOVCTemplate child. reloadConfig refills DevicePlatform
 * from the database when it is unknown, and onDelete removes the dummy module. The handler's "tag"
 * command clones "working" into a new major_minor child and stamps it, "assign-to" sets the
 * folder, and static helpers consult the "template" and "vc" index tables.
 */
package com.cisco.nm.dcm.rmo.server.template;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.template.persist.TemplateUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCConstants;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.naming.NamingException;

public class RMOTemplate extends RMOBase implements VCConstants
{
    /**
     * These are the tag argument keywords: "increment-major" alone, or "major" followed by a
     * number.
     */
    public static final String INC_MAJOR = "increment-major";
    public static final String NEW_MAJOR = "major";
    
    private String type;
    private String devicePlatform = null;
    
    public RMOTemplate(String id, String className)
    {
        super(id, className);
        if (className != null)
        {
            // Two tokens "A B" give type A and platform B. One or three tokens leave the platform
            // null and make the whole class name the type, and a null class name leaves both null.
            String[]strs = Utils.splitStr(className);
            if (strs.length == 2)
            {
                type = strs[0];
                devicePlatform = strs[1];
            }
            else
            {
                type = className;
            }
        }
        
        return;
    }
    
    @Override
    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new TemplateCmdHandler(this);
    }
    
    @Override
    public boolean isSticky()
    {
        return false;
    }
    
    @Override
    protected void initMgmtData()
    throws MDException, Exception
    {
        super.initMgmtData();
        // DevicePlatform is written only when it is known, whereas type is written even when null;
        // every template starts in folder "/".
        if (devicePlatform != null)
        {
            getMgmtData().setCurrentData("DevicePlatform", devicePlatform);
        }
        getMgmtData().setCurrentData("type", type);
        getMgmtData().setCurrentData("folder", "/");
        return;
    }
    
    @Override
    public void init(
        Long parentKey, SecInfo secInfo
        ) throws ModelException
    {
        super.init(parentKey, secInfo);
        
        //create a dummy servicemodule for this template
        Long elemId = TemplateUtil.createDummyServicemodule(MgmtTreeUtil.getLeafId(getId()), po.getId(), devicePlatform);
        // The key of the dummy service module is recorded as the entry element id, which
        // reloadConfig and onDelete read back later.
        updateRmoEntryElemId(elemId);
        
        try {
        	// Only the "vc-template" type gets a child here; its creation argument is "working",
        	// the leaf id and the folder, for example "working <leaf id> /" right after
        	// initMgmtData.
        	if ("vc-template".equals(type))
        	{
	        	//create the initial "working" child node
	        	String createArg = "working" + " " + MgmtTreeUtil.getLeafId(getId()) +
	        	" " + ((String)getMgmtData().getCurrentData("folder"));
	        	RMOFactory.create(RMOVCTemplate.class.getName(),
	        			getId() + "/" + "working", createArg,
	        			secInfo);
        	}
        }
        catch (NamingException ex)
		{
            // A NamingException is wrapped in a ModelException, while a ModelException is logged
            // and rethrown as it is.
            error("Error in creating child node <" + "users" + ">: "+StackTrace.asString(ex));
			throw new ModelException("Error in creating child node <" + "users" + ">.", ex);
		}
        catch (ModelException ex)
		{
            error("Error in creating child node <" + "users" + ">: "+StackTrace.asString(ex));
		    throw ex;
		}
    }
    
    /**
     * Reloads the config and refreshes the DevicePlatform attribute,
     * looking it up in the DB when it is not known yet
     */
    @Override
    public void reloadConfig() throws ModelException
    {
        super.reloadConfig();

        // The database is queried only when the class name supplied no platform. A
        // DataAccessException leaves the platform null, and DevicePlatform is then set to null
        // anyway.
        if (devicePlatform == null)
        {
            //no platform known, try to query the DB
            Long smDbKey = getRmoEntryElemId();
            try {
                // Reads the Ostype column of the Servicemodule row whose Id is the element id
                // recorded at init.
                devicePlatform = (String)PojoUtil.getUniqueObject("select Ostype from Servicemodule as sm where sm.Id = ?", new Object[] {smDbKey});
            } catch (DataAccessException ex) {
            }
        }
        getMgmtData().setCurrentData("DevicePlatform", devicePlatform);
    }
    
    @Override
    public void onDelete(SecInfo secInfo)
    {
        // The key is captured before super.onDelete runs, and the dummy module is removed only
        // after the base deletion returns.
        Long smDbKey = getRmoEntryElemId();
        super.onDelete(secInfo);
        TemplateUtil.removeDummyServicemodule(smDbKey);
    }
    
    public static boolean isTemplateTagged(String tmplId, SecInfo secInfo) throws MgmtException
    {
        try {
            // The "template" index table is keyed by template id. A missing table or row fails, a
            // version of "working" means untagged, and any other version, including none, means
            // tagged.
            DataTable dt = IndexTableManager.getInstance().query("template", null, secInfo);
            if (dt == null)
            {
                throw new MgmtException("Building Block repository not found");
            }
            if (dt.getRow(tmplId) == null)
            {
                throw new MgmtException("Building Block not found");
            }
            String version = (String)dt.getRowColumn(tmplId, "version");
            if ("working".equals(version))
            {
                return false;
            }
            return true;
        }
        catch (Exception ex)
        {
            // Every exception, including the two MgmtExceptions thrown above, is printed and
            // rethrown as a new MgmtException carrying only the message.
            ex.printStackTrace();
            throw new MgmtException(ex.getMessage());
        }
    }
    
    /**
     * Collects the names of all VCs whose applied-templates list holds tmplId or one of its
     * versions (tmplId followed by "/"), then fails if there are any.
     */
    public static void checkTemplateInUse(String tmplId, SecInfo secInfo) throws MgmtException
    {
        List<String> vcList = new Vector<String>();
        try {
            DataTable dt = IndexTableManager.getInstance().query("vc", null, secInfo);
            if (dt == null)
            {
                throw new MgmtException("VC repository not found");
            }

            for (Iterator itr = dt.getRowIndexes().iterator(); itr.hasNext(); )
            {
                String id = (String)itr.next();
                List l = (List)dt.getRowColumn(id, "applied-templates");
                // VCs with no applied templates are skipped.
                if (l == null || l.size() < 1)
                {
                    continue;
                }
                for (int i = 0; i < l.size(); ++i)
                {
                    String tid = (String)l.get(i);
                    // The slash makes this a path-prefix test: for tmplId "t1", both "t1" and
                    // "t1/1_0" match, while "t10" does not.
                    if (tid.equals(tmplId) || tid.startsWith(tmplId + "/"))
                    {
                        vcList.add((String)dt.getRowColumn(id, "name"));
                        // Stopping at the first match lists each VC name once, even when the VC
                        // applies several versions.
                        break;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Lookup failures, including the missing repository, are rethrown with their message
            // only. The in-use error below is raised outside the try, so its text stays as built.
            throw new MgmtException(ex.getMessage());
        }
        if (vcList.size() > 0)
        {
            throw new MgmtException("Building Block used in VC(s) " + vcList);
        }
    }
    
    public static class TemplateCmdHandler extends GenericRMOCmdHandler
    {
        public TemplateCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }
        
        @Override
        public void processCustomMgmtCmd(
            MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp
            ) throws MgmtException, NamingException, ModelException
        {
            String inCmd = req.getCommand();
            
            if (inCmd.equals("tag"))
            {
                onCmdTag(req);
            }
            
            else if (inCmd.equals("assign-to"))
            {
                // The trimmed argument becomes the folder as given, with no check that it exists,
                // and a null argument raises NullPointerException.
                String folder = req.getArg().trim();
                theRmo.getMgmtData().setCurrentData("folder", folder);
                return;
            }
            
            else
            {
                throw new MgmtException.InvalidCmdException("Cannot handle command "+req.getCommand());
            }
            
            return;
        }
        
        /*
         * Tags the working template by cloning "working" to a new major_minor
         * version. Default major is 1, default minor is 0.
         */
        protected void onCmdTag(MgmtCommandEvent.Request req)
        throws MgmtException, NamingException, ModelException
        {
            boolean incMajor = false;
            Integer newMajor = null;
            // An empty argument keeps both defaults, so the next minor version is taken, or 1_0
            // for the first tag.
            if (!StringUtil.isEmptyString(req.getArg()))
            {
                //format should be "increment-major" or "major majorNo"
                String[] args = Utils.splitStr(req.getArg());
                // Only the first token decides: "increment-major" ignores any further tokens, and
                // "major 3" sets newMajor to 3. A non-numeric major makes Integer.valueOf throw
                // NumberFormatException.
                if (INC_MAJOR.equals(args[0]))
                {
                    incMajor = true;
                }
                else if (NEW_MAJOR.equals(args[0]) && args.length == 2)
                {
                    newMajor = Integer.valueOf(args[1]);
                }
                else
                {
                    throw new MgmtException.InvalidCmdException("Invalid tag argument: " + req.getArg());
                }
            }
            //first clone
            String srcId = theRmo.getId() + "/" + "working";
            String newTemplId = getNextTemplateId(theRmo, incMajor, newMajor);
            String destId = theRmo.getId() + "/" + newTemplId;

            try {
                // If cloning fails, the partial destination is deleted with any errors only
                // printed. A NamingException is rethrown as it is, and a ModelException becomes a
                // CmdExecException.
                RMOFactory.getInstance().cloneObject(srcId, destId, null, theRmo.getUserSecInfo());
            }
            catch (NamingException ex)
            {
                try {
                    RMOFactory.getInstance().deleteObject(destId, theRmo.getUserSecInfo());
                } catch (Exception xx) {xx.printStackTrace();}
                throw ex;
            }
            catch (ModelException ex)
            {
                try {
                    RMOFactory.getInstance().deleteObject(destId, theRmo.getUserSecInfo());
                } catch (Exception xx) {xx.printStackTrace();}
                throw new MgmtException.CmdExecException(ex.getMessage(), ex);
            }

            //then update timestamps
            try {
                // One DataSet is reused: the working source first gets timestamp "1", then the set
                // is cleared so the clone receives only its version and finalized flag.
                DataSet ds = new DataSet();
                ds.put(DS_TIMESTAMP, "1");
                theRmo.setConfigNoDeploy(srcId, ds, theRmo.getUserSecInfo());
                ds.clear();
                // The version is stored dotted, so "1_2" becomes "1.2". A failure in this block
                // removes the clone and fails the command.
                ds.put("version", Utils.replace(newTemplId, "_", "."));
                ds.put("finalized", "true");
                theRmo.setConfigNoDeploy(destId, ds, theRmo.getUserSecInfo());
            } catch (Exception ex) {
                warning("Error in resetting attributes: " + ex.getMessage());
                try {
                    RMOFactory.getInstance().deleteObject(destId, theRmo.getUserSecInfo());
                } catch (Exception xx) {xx.printStackTrace();}
                throw new MgmtException.CmdExecException("Error in resetting attributes: " + ex.getMessage());
            }
            return;
        }

        protected void onCmdDelete(MgmtCommandEvent.Request req)
        throws MgmtException, NamingException, ModelException
        {
            // Takes a dotted version such as "1.2" and maps it to the child id "<template
            // id>/1_2", which must already exist.
            String ver = req.getArg();
            if (StringUtil.isEmptyString(ver))
            {
                throw new MgmtException.InvalidCmdException("Misses Building Block version for deletion.");
            }
            String verRmoId = theRmo.getId() + "/" + ver.replace('.', VER_SEP);
            if (!NamingServices.getInstance().exists(verRmoId))
            {
                throw new MgmtException.InvalidCmdException("Cannot find the Building Block version to delete: " + verRmoId);
            }
            RMOFactory.getInstance().deleteObject(verRmoId, theRmo.getUserSecInfo());
        }
        
        /**
         * A child version id is the major and minor joined by this separator, and a first tag
         * without a major gives 1_0.
         */
        static char VER_SEP = '_';
        static int DEF_MAJOR = 1;
        static int DEF_MINOR = 0;

        private static String getNextTemplateId(
            RMOBase rmo, boolean incMajor, Integer newMajor)
        throws MgmtException, NamingException
        {
            String[] childList = null;
            try {
                childList = rmo.listNode(rmo.getId());
            }
            catch (NamingException ex)
            {
                throw ex;
            }
            // Having no children at all is refused, and the message names the template by its
            // display name.
            if (childList == null || childList.length < 1)
            {
                throw new MgmtException.CmdExecException("Missing Building Block instances for "+NamingServices.getInstance().getDisplayName(rmo.getId()));
            }
            else if (childList.length == 1 && childList[0].endsWith("working"))
            {
                //only a "working"
                if (newMajor == null)
                {
                    return makeVersionString(DEF_MAJOR, DEF_MINOR);
                }
                return makeVersionString(newMajor, DEF_MINOR);
            }
            else
            {
                int lastMajor = 0;
                int lastMinor = 0;
                for (String childId : childList)
                {
                    int p = childId.indexOf(VER_SEP);
                    // Names without the separator, such as "working", are skipped. Every other
                    // name must have integer parts on both sides, or Integer.valueOf throws.
                    if (p < 0)
                    {
                        continue;
                    }
                    int major = Integer.valueOf(childId.substring(0, p));
                    int minor = Integer.valueOf(childId.substring(p+1));
                    // A higher major resets the minor to that child's minor, so children 1_3, 2_1
                    // and 2_0 leave lastMajor at 2 and lastMinor at 1.
                    if (major > lastMajor)
                    {
                        lastMajor = major;
                        lastMinor = minor;
                    }
                    else if (major == lastMajor && minor > lastMinor)
                    {
                        lastMinor = minor;
                    }
                }
                // For those children the default gives 2_2, increment-major gives 3_0, "major 5"
                // gives 5_0 and "major 2" is refused. If no child name held the separator,
                // lastMajor stays 0 and the default gives 0_1.
                if (incMajor)
                {
                    return makeVersionString(lastMajor+1, DEF_MINOR);
                }
                else if (newMajor != null)
                {
                    if (newMajor > lastMajor)
                    {
                        return makeVersionString(newMajor, DEF_MINOR);
                    }
                    throw new MgmtException.InvalidCmdException("New major number must be larger than existing major.");
                }
                else
                {
                    return makeVersionString(lastMajor, lastMinor+1);
                }
            }
        }
        
        public static String makeVersionString(int major, int minor)
        {
            // The leading empty string makes this string concatenation, so the char separator is
            // appended rather than added to major as a number: (1, 0) gives "1_0".
            return "" + major + VER_SEP + minor;
        }
    }
}
