/*
 * Manages the container node that holds an organization's roles. On every init, and on the
 * "anm-upgrade" command, it deletes and then recreates each built-in role under its own id, so any
 * edits made to those roles are replaced. The handler's create and delete commands take a "role
 * <name>" argument and build the role id from the container id plus that name. A delete is refused
 * while AdminUtil reports the role as in use.
 */
package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.admin.persist.AdminUtil;

import javax.naming.NamingException;

public class RMORoleContainer extends RMOBase {

    public RMORoleContainer(String nodeId, String arg) {
		super(nodeId, arg);
	}
	@Override
    protected MgmtCmdHandler getClassCmdHandler() {
		return new RoleContainerCmdHandler(this);
	}
	public boolean isSticky() {
		return true;
	}

	/**
     * Initializes the container and then (re)creates the default roles.
     */
    public void init(Long parentKey,  SecInfo secInfo )
    	throws ModelException {
    	// The base init runs first. getClassCmdHandler then returns a fresh handler bound to this
    	// container, which rebuilds the default roles using the caller's SecInfo.
    	super.init(parentKey, secInfo);
    	((RoleContainerCmdHandler)getClassCmdHandler()).init_default_roles(secInfo);
    }

	
	public static class RoleContainerCmdHandler extends GenericRMOCmdHandler {
		public RoleContainerCmdHandler(RMOBase rmo) { super(rmo); }
		
		@Override
        protected void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
        throws MgmtException, NamingException, ModelException {
            
	    	String inCmd = req.getCommand();
	    	if (inCmd.equals("anm-upgrade")) {
	    		// The upgrade path rebuilds the roles with a SecInfo labelled "Management Task"
	    		// instead of one taken from the request.
	    		init_default_roles(new SecInfo("Management Task"));
	    	}
	    	else {
	    		// Every other custom command falls through to the generic handler.
	    		super.processCustomMgmtCmd(req, resp);
	    	}
	    }	    
		public void init_default_roles(SecInfo secInfo) throws ModelException {
		
			// ANM-Admin is left out of this list because it is created separately, and only for
			// the default organization.
			String [] defRoles = {
					RMORoleContainer.ROLE_ORG_ADMIN,
					RMORoleContainer.ROLE_ACE_ADMIN,
					RMORoleContainer.ROLE_NETWORK_ADMIN,
					RMORoleContainer.ROLE_SERVER_MAINTENANCE,
					RMORoleContainer.ROLE_SERVER_APPLN_MAINTENANCE,
					RMORoleContainer.ROLE_SLB_ADMIN,
					RMORoleContainer.ROLE_SECURITY_ADMIN,
					RMORoleContainer.ROLE_SSL_ADMIN,
					RMORoleContainer.ROLE_NETWORK_MONITOR
			};
	        try {
				String roleId = null;
				// The ANM admin role only exists in the default organization
				if ("/dcm/org/Default/role".equals(theRmo.getId())) {
					roleId = theRmo.getId() + "/" + RMORoleContainer.ROLE_ANM_ADMIN;
					// An existing role with the same id is deleted first, so create never meets a
					// name clash.
					if (NamingServices.getInstance().exists(roleId)) {
	                	System.out.println("init_default_roles: detected and remove previous role with conflict name: " + roleId);
	                	RMOFactory.delete(roleId, secInfo);
	            	}
					RMOFactory.create(RMORole.class.getName(), roleId, null, secInfo);

				}
	        	// The roles are rebuilt in list order. If a delete or create throws, the loop
	        	// stops: earlier roles are already rebuilt, later ones are untouched, and a role
	        	// deleted just before a failing create stays missing.
	        	for (String roleName : defRoles) {
	            	roleId = theRmo.getId() + "/" + roleName;
	            	if (NamingServices.getInstance().exists(roleId)) {
	                	System.out.println("init_default_roles: detected and remove previous role with conflict name: " + roleId);
	                	RMOFactory.delete(roleId, secInfo);
	            	}
	            	RMOFactory.create(RMORole.class.getName(), roleId, null, secInfo);
                }
			}
	        catch (NamingException ex) {
	        	error("Error in creating child node <users>: " + StackTrace.asString(ex));
	        	throw new ModelException("Error in creating child node <users>.", ex);
	        }
	        catch (ModelException ex) {
	        	error("Error in creating child node <users>: " + StackTrace.asString(ex));
	        	throw ex;
	        }
		}        

        public void execConfig(ConfigEntries changedConfig)
            	throws MgmtException {
            	System.out.println("\n---UserContainer:execConfig: applying configuration changes---");
            	System.out.println(changedConfig.toString(true));
            	System.out.println("---------------------------------------------------------\n");
            }
    	/**
    	 * Specialized create/delete commands; delete refuses to remove a
    	 * Role (RMO) if one or more users have this role as one of the associations.
    	 */

    	@Override
    	protected void onCmdCreate(MgmtCommandEvent.Request req)
    		throws MgmtException, NamingException, ModelException {

    		// The argument must split into exactly two tokens, the first being "role". For tokens
    		// {"role", "Viewer"} in container "/dcm/org/Default/role", the new id is
    		// "/dcm/org/Default/role/Viewer".
    		String[] args = Utils.splitStr(req.getArg());
        	if (args.length != 2 || !"role".equals(args[0])) {
                throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
            }
        	String roleRmoId = theRmo.getId() + '/' + args[1];

        	// A duplicate name is rejected before anything is created.
        	if (NamingServices.getInstance().exists(roleRmoId)) {
                throw new MgmtException.NamingException("The role name already exists.");
        	}
        	// The role is created with the container's user SecInfo, not the upgrade SecInfo used
        	// for the defaults.
        	RMOFactory.create(RMORole.class.getName(), roleRmoId, null,theRmo.getUserSecInfo());

    	}

    	@Override
    	protected void onCmdDelete(MgmtCommandEvent.Request req)
    		throws MgmtException, NamingException, ModelException {
    		String[] args = Utils.splitStr(req.getArg());
        	if (args.length != 2 || !"role".equals(args[0])) {
                throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
            }
        	String roleRmoId = theRmo.getId() + '/' + args[1];

        	if (!NamingServices.getInstance().exists(roleRmoId)) {
                throw new MgmtException.NamingException("The role name does not exist.");
        	}

            // The in-use check comes after the existence check, so a missing role reports "does
            // not exist" rather than "in use".
            if (AdminUtil.roleInUse(roleRmoId)) {
            	throw new MgmtException("Cannot delete the role, it is still in use.");
            }
            RMOFactory.delete(theRmo.getId() + '/' + args[1], theRmo.getUserSecInfo());
    	}
	}	
	
	/**
	 * Copies of the role names in RMORole. init_default_roles builds role ids from these names,
	 * and RMORole matches the last id segment against its own copies, so the two sets must hold
	 * the same values.
	 */
	protected static String ROLE_ANM_ADMIN 			= "ANM-Admin";
	protected static String ROLE_ORG_ADMIN 			= "Org-Admin";
	protected static String ROLE_ACE_ADMIN 			= "ACE-Admin";
	protected static String ROLE_NETWORK_ADMIN 		= "Network-Admin";
	protected static String ROLE_SERVER_MAINTENANCE	= "Server-Maintenance";
	protected static String ROLE_SERVER_APPLN_MAINTENANCE = "Server-Appln-Maintenance";
	protected static String ROLE_SLB_ADMIN			= "SLB-Admin";
	protected static String ROLE_SECURITY_ADMIN		= "Security-Admin";
	protected static String ROLE_SSL_ADMIN			= "SSL-Admin";
	protected static String ROLE_NETWORK_MONITOR	= "Network-Monitor";
}
