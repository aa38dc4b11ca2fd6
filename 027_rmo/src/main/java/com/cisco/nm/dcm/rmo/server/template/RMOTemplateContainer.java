/*
 * Manages a sticky container node under which VC templates ("Building Blocks") are created,
 * deleted and merged through management commands. On first init it creates a placeholder device
 * element and records its id on the entry. On reload it loads that element back by the recorded
 * id. Commands reach TemplateContainerCmdHandler, which dispatches on the exact command string.
 * Create builds a child RMOTemplate and may copy a source template's config into its "working"
 * child; merge asks each named template for "get-config-all" and adds the results together.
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
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.DcmCmdConstants;
import com.cisco.nm.dcm.rmo.server.init.DomainUtil;
import com.cisco.nm.dcm.rmo.server.template.persist.TemplateUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.PlatformUtil;

import javax.naming.NamingException;

public class RMOTemplateContainer  extends RMOBase
{
    public RMOTemplateContainer(String nodeId, String arg)
    {
        super(nodeId, arg);
    }

    protected MgmtCmdHandler getClassCmdHandler()
    {
        return new TemplateContainerCmdHandler(this);
    }

    public boolean isSticky()
    {
        return true;
    }

    @Override
    public void init(Long parentKey, SecInfo secInfo)
        throws ModelException
    {
        super.init(parentKey, secInfo);
        // The returned element id is stored on the entry so that reload can pass the same id to
        // loadDummyDevice.
        Long elemId = TemplateUtil.createDummyDevice();
        updateRmoEntryElemId(elemId);
    }

    @Override
    public void reload(Long primKey)
        throws ModelException
    {
        super.reload(primKey);
        TemplateUtil.loadDummyDevice(getRmoEntryElemId());
    }

    public static class TemplateContainerCmdHandler
        extends GenericRMOCmdHandler
        implements DcmCmdConstants
    {
        public TemplateContainerCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }
        
        @Override
        public void processCustomMgmtCmd(MgmtCommandEvent.Request req,
                                         MgmtCommandEvent.Response resp)
            throws MgmtException, NamingException, ModelException
        {
            String inCmd = req.getCommand();
            
            // Matching is exact and case-sensitive. "create policy-template" and every other
            // unlisted command raise InvalidCmdException instead of reaching the base handler.
            if(inCmd.equals("create vc-template")) {
                onCmdCreateTemplate(req);
            }
            else if(inCmd.equals("create policy-template")) {
                throw new MgmtException.InvalidCmdException("Cannot create policy Building Block");
            }
            else if(inCmd.equals("delete vc-template")) {
                onCmdDeleteTemplate(req);
            }
            else if(inCmd.equals("merge")) {
                resp.setAttrSet(onCmdMerge(req));
            }
            else {
                throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand());
            }
        }

        protected void onCmdCreateTemplate(MgmtCommandEvent.Request req)
            throws MgmtException, NamingException, ModelException
        {
            // Accepts either "platform name" or "platform name vc-template source". Two tokens
            // skip the copy, while three or five are rejected below. For example, "P t1
            // vc-template base" gives platform P, target t1 and source "/dcm/template/base".
            String[] args = Utils.splitStr(req.getArg());
            if(args == null || args.length < 2) {
                throw new MgmtException.InvalidCmdException("Invalid command arguments.");
            }
            
            String targetPlatform = args[0];
            String targetName = args[1];
            
            if(!PlatformUtil.isValidPlatform(targetPlatform)) {
                throw new MgmtException.InvalidCmdException("Invalid argument for target device platform");
            }
            
            String srcName = null;
            if(args.length > 2) {
                if(args.length != 4 || !"vc-template".equals(args[2])) {
                    throw new MgmtException.InvalidCmdException("Invalid arguments: " + req.getArg());
                }
                
                srcName = args[3];
                // A bare name gets the "/dcm/template/" prefix, and an id that already starts with
                // "/dcm/template" is kept as given.
                if(!srcName.startsWith("/dcm/template")) {
                    srcName = "/dcm/template/" + srcName;
                }
                if(!NamingServices.getInstance().exists(srcName)) {
                    throw new MgmtException.InvalidCmdException
                            ("Can't find source Building Block "
                                    + NamingServices.getInstance().getDisplayName(srcName));
                }
            }
            
            // The target lives directly under this container's own id, so "t1" becomes
            // "<containerId>/t1".
            String targetId = theRmo.getId() + "/" + targetName;
            if(NamingServices.getInstance().exists(targetId)) {
                throw new MgmtException("The target template already exists.");
            }

            // Creation, the optional config copy and domain registration run as one unit. If any
            // step fails, the target node is deleted so no half-built template remains. A failure
            // of that delete is only printed, and the original error is still thrown.
            // MgmtException passes through unchanged, and other errors are wrapped with their
            // cause.
            try {
                RMOFactory.create(RMOTemplate.class.getName(), targetId,
                        "vc-template"
                        + " " + targetPlatform, theRmo.getUserSecInfo());
                
                if(srcName != null) {
                    // The source config is copied into the new template's "working" child, not
                    // into the template node itself.
                    RMOFactory.getInstance().dupObjectConfig
                        (srcName, targetId + "/" + "working",
                                theRmo.getUserSecInfo());
                }
                
                DomainUtil.updateDomain("template", targetId, 
                        null, theRmo.getUserSecInfo());
            }
            catch(Exception ex) {
                warning("Failed to create Building Block: " + ex);
                try {
                    RMOFactory.delete(targetId, theRmo.getUserSecInfo());
                }
                catch(Exception xx) {
                    xx.printStackTrace();
                }
                if(ex instanceof MgmtException) throw (MgmtException)ex;
                throw new MgmtException
                    ("Failed to create Building Block: " + ex.getMessage(), ex);
            }
        }

        protected void onCmdDeleteTemplate(MgmtCommandEvent.Request req)
            throws MgmtException, NamingException, ModelException
        {
            // The trimmed argument is a name relative to this container, unlike merge, which takes
            // full ids. Null and empty input are both rejected.
            String name = req.getArg() == null ? null : req.getArg().trim();
            if(StringUtil.isEmptyString(name)) {
                throw new MgmtException.InvalidCmdException("Building Block name is missing.");
            }
            
            String tmplId = theRmo.getId() + "/" + name;
            if(!NamingServices.getInstance().exists(tmplId)) {
                throw new MgmtException.InvalidCmdException("Building Block does not exist.");
            }
            
            RMOFactory.delete(tmplId, theRmo.getUserSecInfo());
        }
        
        protected DataSet onCmdMerge(MgmtCommandEvent.Request req)
            throws MgmtException, NamingException, ModelException
        {
            String args = req.getArg() == null ? null : req.getArg().trim();
            if(StringUtil.isEmptyString(args)) {
                throw new MgmtException.InvalidCmdException("Building Block name(s) missing.");
            }
            
            // Every id is checked before any config is fetched, so one missing template fails the
            // command before any template is queried. Names are used as given, with no prefix
            // added.
            String[] tlist = Utils.splitStr(args);
            for(String tlate:tlist) {
                if(!NamingServices.getInstance().exists(tlate)) {
                    throw new MgmtException.InvalidCmdException("Building Block "
                            + tlate + " does not exist.");
                }
            }
            
            DataSet ds = null;
            try {
                // The first template's DataSet acts as the accumulator and is modified in place.
                // Each later template's set is added into it with putAll, in argument order.
                ds = getTemplateConfig(tlist[0]);
                for(int i=1; i<tlist.length; i++) {
                    DataSet tDs = getTemplateConfig(tlist[i]);
                    ds.putAll(tDs);
                }

                return ds;
            }
            catch(Exception ex) {
                // Any failure, including one from a template's reply, becomes CmdExecException
                // carrying only the message text.
                throw new MgmtException.CmdExecException(ex.getMessage());
            }
        }
        
        public DataSet getTemplateConfig(String tlate)
            throws Exception
        {
            try {
                // The named node must answer "get-config-all", as RMOVCTemplate's handler does.
                // The reply's attribute set is returned directly.
                MgmtCommandEvent.Response resp
                    = theRmo.sendMgmtCommand(tlate,
                        "get-config-all", null, null, theRmo.getUserSecInfo());
                return resp.getAttrSet();
            }
            catch(Exception ex) {
                throw ex;
            }
       }
    }
}
