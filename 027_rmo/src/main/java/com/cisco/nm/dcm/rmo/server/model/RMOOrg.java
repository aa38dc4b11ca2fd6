/*
 * Organization node, indexable and not sticky. Its init creates five child containers under its
 * own id: device-group, user-group, role, domain and user. In postInit it stores its leaf id as
 * the organization name and sets the scope to the default value. Its command handler creates and
 * deletes users beneath the "user" child, and it forwards "anm-upgrade" to the role and domain
 * children. Child ids are built by joining with "/", so user "u1" in organization ".../orgA" has
 * the id ".../orgA/user/u1".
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
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.admin.RMODeviceGroupContainer;
import com.cisco.nm.dcm.rmo.server.admin.RMODomainContainer;
import com.cisco.nm.dcm.rmo.server.admin.RMORoleContainer;
import com.cisco.nm.dcm.rmo.server.admin.RMOUser;
import com.cisco.nm.dcm.rmo.server.admin.RMOUserContainer;
import com.cisco.nm.dcm.rmo.server.admin.RMOUserGroupContainer;
import com.cisco.nm.dcm.rmo.server.admin.persist.AdminUtil;

import javax.naming.NamingException;

/**
 * Class to hold information about an Organization.
 */
public class RMOOrg extends RMOBase implements RmoModelConstants {
    public static String AUTH_PORT_KEY = "authentication-port";

    public RMOOrg(String name, String anId) {
        super(name, anId);
    }

    /**
     * Getting class specific Command Handler.
     */
    protected MgmtCmdHandler getClassCmdHandler() {
        return new OrgCmdHandler(this);
    }

    /**
     * Override to define as a non-sticky node.
     */
    public boolean isSticky() {
        return false;
    }

    /**
     * Overrides to define this class supports indexing.
     */
    protected boolean isIndexable() {
        return true;
    }

    /**
     * Create relevant containers.
     * 
     * @param anId
     *          parent key
     * @param sec
     *          SecInfo  Access control context.
     * @throws ModelException
     *           for any error.
     */
    public void init(Long anId, SecInfo sec) throws ModelException {
        // The base init runs first; the child ids below are then built from this node's id.
        super.init(anId, sec);
        // Children are created in a fixed order, with the caller's SecInfo. The first failure ends
        // the block, so the containers after it are not attempted.
        try {
            // Device-group
            RMOFactory.create(RMODeviceGroupContainer.class.getName(), getId()
                    + "/" + "device-group", null, sec);
            // User-group
            RMOFactory.create(RMOUserGroupContainer.class.getName(), getId()
                    + "/" + "user-group", null, sec);
            // Role
            RMOFactory.create(RMORoleContainer.class.getName(), getId()
                    + "/" + "role", null, sec);
            // Domain
            RMOFactory.create(RMODomainContainer.class.getName(), getId()
                    + "/" + "domain", null, sec);
            // Users
            RMOFactory.create(RMOUserContainer.class.getName(), getId()
                    + "/" + "user", null, sec);
        } catch (NamingException ex) {
            // The message says <users> whichever child failed. A NamingException is wrapped in
            // ModelException, and a ModelException is rethrown unchanged after logging.
            error("Error in creating child node <users>: "
                    + StackTrace.asString(ex));
            throw new ModelException(
                    "Error in creating child node <users>.", ex);
        } catch (ModelException ex) {
            error("Error in creating child node <users>: "
                    + StackTrace.asString(ex));
            throw ex;
        }
    }

    protected void postInit() throws ModelException {
        // The organization name is the last segment of this node's id; for example, ".../orgA"
        // gives "orgA".
        getMgmtData().setCurrentData(COMPANY_NAME_KEY,
                MgmtTreeUtil.getLeafId(getId()));
        getMgmtData().setCurrentData(SCOPE_KEY, DEFAULT_SCOPE);
    }

    public static class OrgCmdHandler extends GenericRMOCmdHandler {
        public OrgCmdHandler(RMOBase rmo) {
            super(rmo);
        }

        protected void processCustomMgmtCmd(
                MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
                throws MgmtException, NamingException, ModelException {
            // Only "anm-upgrade" is handled here, and the match is exact and case-sensitive; every
            // other custom command is rejected as invalid.
            String inCmd = req.getCommand();
            if (inCmd.equals("anm-upgrade")) {
                onCmdAnmUpgrade(req);
            } else {
                throw new MgmtException.InvalidCmdException(
                        "Cannot handle command " + req.getCommand());
            }
        }

        protected void onCmdCreate(MgmtCommandEvent.Request req)
                throws MgmtException, NamingException, ModelException {
            // The argument must split into exactly two tokens, "user <name>"; for example, "user
            // u1" creates <org id>/user/u1 with the requesting user's SecInfo. Any other shape is
            // rejected.
            String[] args = Utils.splitStr(req.getArg());
            // Add user.
            if (args.length == 2 && "user".equals(args[0])) {
                String userName = args[1];
                RMOFactory.create(RMOUser.class.getName(),
                        theRmo.getId() + "/" + "user"
                                + "/" + userName, null,
                        theRmo.getUserSecInfo());
            } else {
                throw new MgmtException.InvalidCmdException(
                        "Invalid command argument: " + req.getArg());
            }
        }

        protected void onCmdDelete(MgmtCommandEvent.Request req)
                throws MgmtException, NamingException, ModelException {
            String[] args = Utils.splitStr(req.getArg());
            // delete user.
            if (args.length == 2 && "user".equals(args[0])) {
                // The org name is the leaf of this node's id, used to protect the built-in admin
                // account of the Default organization.
                String org = MgmtTreeUtil.getLeafId(theRmo.getId());
                // Both comparisons are case-sensitive, so only the exact pair "Default" and
                // "admin" is refused here.
                if ("Default".equals(org)
                        && "admin".equals(args[1])) {
                    throw new MgmtException.CmdExecException(
                            "User <admin@Default> cannot be deleted.");
                } else if (AdminUtil.existsInUserGroup(theRmo.getId(),
                        args[0], args[1])) {
                    throw new MgmtException(
                            "Cannot delete the user, still used in user group.");
                }

                // The delete is reached only after both checks pass, and it uses the same path
                // layout as creation.
                RMOFactory.delete(theRmo.getId() + "/"
                        + "user" + "/" + args[1],
                        theRmo.getUserSecInfo());
            } else {
                throw new MgmtException.InvalidCmdException(
                        "Invalid command argument: " + req.getArg());
            }
        }

        protected void onCmdAnmUpgrade(MgmtCommandEvent.Request req) throws MgmtException {
            // The command goes to the role container first and then to the domain container, with
            // an empty argument. If the role step throws, the domain step is skipped, and the
            // exception is printed and wrapped in a CmdExecException.
            SecInfo secInfo = theRmo.getUserSecInfo();
            try {
                String containerId = theRmo.getId() + "/" + "role";
                theRmo.sendMgmtCommand(containerId, "anm-upgrade", "", null, secInfo);

                containerId = theRmo.getId() + "/" + "domain";
                theRmo.sendMgmtCommand(containerId, "anm-upgrade", "", null, secInfo);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new MgmtException.CmdExecException("Error in command anm-upgrade.", ex);
            }
        }
    }
}
