/*
 * Sticky top-level container for organizations. Its init creates the "Default" organization under
 * its own id. Its command handler accepts "create org <name>" and "delete org <name>", and adds or
 * removes an RMOOrg child at container id + "/" + name. The Default organization is refused on
 * delete, so the organization created at init cannot be removed through this handler.
 */
package com.cisco.nm.dcm.rmo.server.model;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import javax.naming.NamingException;

/**
 * Class representing the organizations container.
 */
public class RMOOrgContainer extends RMOBase {

    /**
     * Used both as the id segment of the organization created at init and as the name that delete
     * refuses.
     */
    public static final String DEF_ORG = "Default";

    public RMOOrgContainer(String name, String anId) {
        super(name, anId);
    }

    /**
     * Getting class specific Command Handler.
     */
    protected MgmtCmdHandler getClassCmdHandler() {
        return new OrgContainerCmdHandler(this);
    }

    /**
     * Override to define as a sticky node.
     */
    public boolean isSticky() {
        return true;
    }

    /**
     * Create default organization.
     * 
     * @param anId
     *          parent key
     * @param sec
     *          SecInfo  Access control context.
     * @throws ModelException
     *           for any error.
     */
    public void init(Long anId, SecInfo sec) throws ModelException {
        super.init(anId, sec);
        // Each init creates the Default organization with the caller's SecInfo. A NamingException
        // is logged and wrapped in ModelException; a ModelException is logged and rethrown as is.
        try {
            RMOFactory.create(RMOOrg.class.getName(), getId()
                    + "/" + DEF_ORG, null, sec);
        } catch (NamingException ex) {
            error("Error in creating child node <Default>: "
                    + StackTrace.asString(ex));
            throw new ModelException(
                    "Error in creating child node <Default>.", ex);
        } catch (ModelException ex) {
            error("Error in creating child node <Default>: "
                    + StackTrace.asString(ex));
            throw ex;
        }
    }

    public static class OrgContainerCmdHandler extends GenericRMOCmdHandler {
        public OrgContainerCmdHandler(RMOBase rmo) {
            super(rmo);
        }

        protected void onCmdCreate(MgmtCommandEvent.Request req)
                throws MgmtException, NamingException, ModelException {
            // The argument must split into exactly two tokens, "org <name>"; for example, "org
            // orgA" creates <container id>/orgA. The name itself is not checked here.
            String[] args = Utils.splitStr(req.getArg());
            if (args.length == 2 && "org".equals(args[0])) {
                RMOFactory.create(RMOOrg.class.getName(), theRmo.getId()
                        + "/" + args[1], null, theRmo.getUserSecInfo());
            } else {
                throw new MgmtException.InvalidCmdException(
                        "Invalid command argument: " + req.getArg());
            }
        }

        protected void onCmdDelete(MgmtCommandEvent.Request req)
                throws MgmtException, NamingException, ModelException {
            String[] args = Utils.splitStr(req.getArg());
            if (args.length == 2 && "org".equals(args[0])) {
                // The check ignores case, so "default" and "DEFAULT" are refused too, unlike the
                // case-sensitive admin check in RMOOrg.
                if (DEF_ORG.equalsIgnoreCase(args[1])) {
                    throw new MgmtException.CmdExecException(
                            "Cannot delete organization <Default>.");
                }
                
                // The delete path uses the same layout as creation, container id + "/" + name,
                // under the requesting user's SecInfo.
                RMOFactory.delete(theRmo.getId() + "/" + args[1],
                        theRmo.getUserSecInfo());
            } else {
                throw new MgmtException.InvalidCmdException(
                        "Invalid command argument: " + req.getArg());
            }
        }
    }
}
