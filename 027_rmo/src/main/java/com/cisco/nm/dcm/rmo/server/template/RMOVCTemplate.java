/*
 * Represents one version of a VC template as a management node. The constructor reads the version,
 * template name and folder from its argument; with no argument, the version is the leaf of its own
 * id. initMgmtData seeds default RBAC config and these attributes, with "finalized" set to
 * "false". postInit creates the backing version element and copies its Ostype into DevicePlatform.
 * TemplateCmdHandler serves "get-config-all", refuses transactions once "finalized" is "true",
 * clears the child locks on reset and limits transaction scope to this node.
 */
package com.cisco.nm.dcm.rmo.server.template;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.export.ExportWriter;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.template.persist.TemplateUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RBACDefaults;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCBase;
import com.cisco.nm.dcm.rmo.server.virtualcontext.persist.VcDeployUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VcExportUtil;

import java.util.HashSet;
import java.util.Vector;

import javax.naming.NamingException;

public class RMOVCTemplate extends RMOVCBase
{
    /**
     * These three values are written into the management data by initMgmtData. tname and folder
     * stay null when the constructor gets no argument.
     */
    private String version;
    private String tname;
    private String  folder;  
        
    public RMOVCTemplate(String nodeId, String arg)
    {
        super(nodeId, arg);

        if(arg != null) {
            // The argument must yield at least three tokens in the order version, name, folder.
            // For example, "v1 web f1" gives version v1, tname web and folder f1.
            String[] tok = Utils.splitStr(arg);
            version = tok[0];
            tname = tok[1];
            folder = tok[2];
        }
        else {
            version = MgmtTreeUtil.getLeafId(getId());
        }
    }

    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new TemplateCmdHandler(this);
    }

    protected void postInit() throws ModelException
    {
        // The element is created from the version plus the entity's parent id and id. Its id is
        // set on the entity before Ostype is read from it. A failed read is only printed and
        // leaves DevicePlatform unset.
        Long elemId = TemplateUtil.createVcTemplateVersion
            (version, po.getPid(), po.getId());
        po.setElemid(elemId);

        try {
            getMgmtData().setCurrentData("DevicePlatform",
                    PojoUtil.getVcAttr(elemId, "Ostype"));
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    protected void initMgmtData()
        throws MDException, Exception
    {
        super.initMgmtData();
        // Default RBAC config is merged into the current data before the per-version attributes
        // are set.
        getMgmtData().addToCurrentDataSet(RBACDefaults.getDefaultVCRbacConfig());
        getMgmtData().initFrefCount();
        
        getMgmtData().setCurrentData("version", version);
        getMgmtData().setCurrentData("finalized", "false");
        getMgmtData().setCurrentData("template-name", tname);
        getMgmtData().setCurrentData("folder", folder);
    }
    
    @Override
    protected void doDupConfig(DataSet srcDs,
                               String srcClassName,
                               SecInfo secInfo)
        throws ModelException, MgmtException, MDException
    {
        // Per-version attributes are stripped from the source so the copy keeps its own values.
        // template-name is stripped only when this node has its own name; otherwise it stays in
        // the set passed on.
        if(tname != null) srcDs.remove("template-name");
        srcDs.remove("version");
        srcDs.remove("finalized");
        srcDs.remove("folder");

        super.doDupConfig(srcDs, srcClassName, secInfo);
    }

    @Override
    protected HashSet getDupFilterList()
    {
        return templateFilteredAttr;
    }

    /**
     * One static set is shared by every instance and returned by getDupFilterList for duplication.
     */
    static HashSet templateFilteredAttr = new HashSet();
    static
    {
        // The description attribute is re-initialised for 
        // the new duplicated object.
        templateFilteredAttr.add("description");
        templateFilteredAttr.add("source-template-version"); 
	 templateFilteredAttr.add("source-template-name"); 
        templateFilteredAttr.add("state");
        
        templateFilteredAttr.add("organization");
        
    }
    
    public static class TemplateCmdHandler
        extends GenericRMOCmdHandler
    {
        public TemplateCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }

        @Override
        protected void processCustomMgmtCmd(MgmtCommandEvent.Request req,
                                            MgmtCommandEvent.Response resp)
            throws MgmtException, NamingException, ModelException
        {
            String inCmd = req.getCommand();
            
            // Only "get-config-all" is handled here; all other commands go to
            // GenericRMOCmdHandler.
            if(inCmd.equals("get-config-all")) {
                resp.setAttrSet(getConfigAll());
            }
            else {
                super.processCustomMgmtCmd(req, resp);
            }
        }
        
        private DataSet getConfigAll()
            throws MgmtException
        {
            DataSet ds = null;
            try {
                // This node's config and then the "service" child's config are reloaded before the
                // whole VC config is collected, so the result is read after both reloads.
                theRmo.reloadConfig();
                
                theRmo.sendMgmtCommand(theRmo.getId() + "/"
                        + "service", 
                        "reload config", null, null,
                        theRmo.getUserSecInfo());
                        
                ds = VcDeployUtil.getRMOVcWholeConfig(theRmo);
                return ds;
            }
            catch(Exception ex) {
                throw new MgmtException.CmdExecException
                       ("Error in retrieving Building Block config: " + ex.getMessage());
            }
            
        }

        protected void onCmdSetDefaults()
            throws MgmtException
        {
            // Applies the default RBAC config without deploying it. MgmtException is rethrown
            // unchanged, and other errors are wrapped with their cause.
            DataSet ds = RBACDefaults.getDefaultVCRbacConfig();
            try {
                onCmdSetConfigNoDeploy(ds);
            }catch(MgmtException ex) {
                throw ex;
            }
            catch(Exception ex) {
                throw new MgmtException("Error in onCmdSetDefaults: " + ex.getMessage(), ex);
            }
        }
        
        @Override
        protected void onCmdConfigReset()
        {
            // After the base reset, the locks on the "service" and "monitor" children are reset.
            // Failures are only logged as warnings, so the reset itself never throws here.
            super.onCmdConfigReset();
            
            try {
                theRmo.sendMgmtCommand(theRmo.getId() + "/"
                        + "service", 
                        "reset lock", null, null,
                        theRmo.getUserSecInfo());
                
                theRmo.sendMgmtCommand(theRmo.getId() + "/"
                        + "monitor", 
                        "reset lock", null, null,
                        theRmo.getUserSecInfo());
            }
            catch(Exception ex) {
                warning("Error in reseting config: " + ex.getMessage());
            }
        }

        @Override
        protected String onCmdStartTransaction(String arg)
            throws MgmtException.CmdExecException
        {
            // A template counts as tagged only when "finalized" is exactly "true". Any other
            // value, including null, lets the transaction start.
            if("true".equals(theRmo.getMgmtData().getCurrentData("finalized"))) {
                throw new MgmtException.CmdExecException("Tagged Building Block cannot be changed.");
            }
            return super.onCmdStartTransaction(arg);
        }
        
        protected void doExportConfig(ExportWriter exp)
            throws Exception            
        {
            // The cast holds when the handler comes from getClassCmdHandler, since that passes an
            // RMOVCTemplate.
            VcExportUtil.exportVCConfig((RMOVCBase)theRmo, exp);
        }
        
        @Override
        protected void setTransactScope(String arg, ConfigEvent.Request req)
        {
            super.setTransactScope(arg, req);
            
            // After the base sets the scope, the subtree list is replaced with a list holding only
            // this node's id.
            Vector v = new Vector();
            v.add(theRmo.getId());
            req.setSubtreeList(v);
        }
    }
}
