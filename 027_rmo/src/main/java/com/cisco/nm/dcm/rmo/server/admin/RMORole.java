/*
 * Represents one role node and, at initialization, fills its permission table with default
 * permissions when its name is one of the built-in role names. postInit takes the last segment of
 * the node id. genDefaultConfig picks the matching permission array, and genConfig writes one row
 * per task into the "permission-table" data, then sets UIAccess to read. ROLE_TASKS and every
 * ROLE_TASK_* array are parallel lists of 32 entries, so a task and its permission share an index.
 * The nested handler accepts one custom command and only prints configuration changes.
 */
package com.cisco.nm.dcm.rmo.server.admin;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import javax.naming.NamingException;

public class RMORole extends RMOBase {

	public RMORole(String nodeId, String arg) {
		super(nodeId, arg);
	}

	@Override
	protected MgmtCmdHandler getClassCmdHandler() {
		// A new handler bound to this role is built on each call.
		return new RoleCmdHandler(this);
	}

	public boolean isSticky() {
		return false;
	}
	protected boolean isIndexable() {
		return true;
	}	

	
	@Override
	protected void postInit( ) throws ModelException {
		// The role name is the text after the last '/', so "/dcm/org/Default/role/Org-Admin" gives
		// "Org-Admin"; an id with no '/' gives -1 + 1 = 0, which yields the whole id.
		String name = getId().substring(getId().lastIndexOf('/')+1);

		genDefaultConfig(name);
	}
	/**
	 * Chooses the default permission array by role name. A name that matches none of the constants
	 * writes nothing, so the permission table and UIAccess are left as they are.
	 */
	private void genDefaultConfig( String name ) throws ModelException {
		String default_admin = "/dcm/org/Default/role/" +ROLE_ANM_ADMIN;
		// ANM-Admin gets defaults only under the default organization's path. A role named
		// ANM-Admin in another organization matches none of the later branches, so it gets no
		// default rows.
		if ( ROLE_ANM_ADMIN.equals(name) && default_admin.equals(getId()) ) {
			genConfig( ROLE_TASK_ANM_ADMIN );
		}
		else if ( ROLE_ORG_ADMIN.equals(name) ) {
			genConfig( ROLE_TASK_ORG_ADMIN );
		}
		else if ( ROLE_ACE_ADMIN.equals(name) ) {
			genConfig( ROLE_TASK_ACE_ADMIN );
		}
		else if ( ROLE_NETWORK_ADMIN.equals(name) ) {
			genConfig( ROLE_TASK_NETWORK_ADMIN );
		}
		else if ( ROLE_SERVER_MAINTENANCE.equals(name) ) {
			genConfig( ROLE_TASK_SERVER_MAINTENANCE );
		}
		else if ( ROLE_SERVER_APPLN_MAINTENANCE.equals(name) ) {
			genConfig( ROLE_TASK_SERVER_APPLN_MAINTENANCE );
		}
		else if ( ROLE_SLB_ADMIN.equals(name) ) {
			genConfig( ROLE_TASK_SLB_ADMIN );
		}
		else if ( ROLE_SECURITY_ADMIN.equals(name) ) {
			genConfig( ROLE_TASK_SECURITY_ADMIN );
		}
		else if ( ROLE_SSL_ADMIN.equals(name) ) {
			genConfig( ROLE_TASK_SSL_ADMIN );
		}
		else if ( ROLE_NETWORK_MONITOR.equals(name) ) {
			genConfig( ROLE_TASK_NETWORK_MONITOR );
		}
	}
	/**
	 * The tasks array must line up with ROLE_TASKS: the loop runs over tasks.length but takes row
	 * keys from ROLE_TASKS at the same index.
	 */
	private void genConfig( String[] tasks ) throws ModelException {
		// The permission table is read from the current management data and changed in place. No
		// new table is stored.
		DataTable permissions = (DataTable)getMgmtData().getCurrentData("permission-table");
		try {
			for (int i=0; i<tasks.length; i++) {
				// Each row is keyed by the task name, and the task name is also stored in its
				// "Task" column. For ORG_ADMIN at index 22, the row "anm_system" gets permission
				// "no_access".
				permissions.createRow(ROLE_TASKS[i]);
				permissions.setRowColumn(ROLE_TASKS[i], "Task", ROLE_TASKS[i]);
				permissions.setRowColumn(ROLE_TASKS[i], "permission", tasks[i]);
			}
			// UIAccess is set only after every row has been written. An exception on any row skips
			// this line.
			getMgmtData().getCurrentDataSet().put("UIAccess", "read");
		}
		catch (Exception e) {
			warning("Failed to set Default Roles: " + StackTrace.asString(e));        		
		}        		
	}

    
	/**
	 * Command handler for a single role. The only custom command it takes is "foo".
	 */
	public static class RoleCmdHandler extends GenericRMOCmdHandler {
    	public RoleCmdHandler(RMOBase rmo) { super(rmo); }

		@Override
		public void processCustomMgmtCmd(
				MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
				throws MgmtException, NamingException, ModelException {

			String inCmd = req.getCommand();
			if (inCmd.equals("foo")) {
				onCmdFoo(req);
			}
			else {
				// Every command name other than "foo" is rejected with InvalidCmdException.
				throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand() );
			}
		}

		// Prints the virtual context name given as the command argument.
		protected void onCmdFoo(MgmtCommandEvent.Request req)
			throws MgmtException, NamingException, ModelException {
			
			// A missing argument, or one of only spaces, is rejected.
			String vc_name = req.getArg() == null ? null : req.getArg().trim();
			if ( StringUtil.isEmptyString(vc_name)) 
				throw new MgmtException.InvalidCmdException("vc name is missing.");

			System.out.println("VC Name: " + vc_name);

		}
		
        /**
         * Only writes the changed entries to standard output between banner lines. The role's data
         * is not touched here.
         */
        public void execConfig(ConfigEntries changedConfig)
        	throws MgmtException {
        	System.out.println("\n---Role:execConfig: applying configuration changes---");
        	System.out.println(changedConfig.toString(true));
        	System.out.println("---------------------------------------------------------\n");
        }

	}	
	/**
	 * These names are compared with the last id segment in genDefaultConfig. RMORoleContainer
	 * creates roles under the same names from its own copies, so both sets must stay equal.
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
	/**
	 * Row keys for the permission table. Positions 0–20 are the ace_ tasks and 21–31 are the anm_
	 * tasks, and every ROLE_TASK_* array follows this order.
	 */
	protected static String [] ROLE_TASKS = new String [] {
		"ace_aaa",
		"ace_access-list",
		"ace_config_copy",
		"ace_connection",
		"ace_dhcp",
		"ace_fault-tolerant",
		"ace_inspect",
		"ace_interface",
		"ace_loadbalance",
		"ace_nat",
		"ace_pki",
		"ace_probe",
		"ace_real",
		"ace_real-inservice",
		"ace_routing",
		"ace_serverfarm",
		"ace_ssl",
		"ace_sticky",
		"ace_syslog",
		"ace_useraccess",
		"ace_vip",
		"anm_useraccess",
		"anm_system",
		"anm_inventory",
		"anm_expert",
		"anm_switch",
		"anm_virtual-inservice",
		"anm_virtualcontext",
		"anm_udg",
		"anm_template",
		"anm_device-events",
		"anm_threshold"
	};

	/**
	 * Grants "create" on all 32 tasks.
	 */
	protected static String [] ROLE_TASK_ANM_ADMIN = new String [] {
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create"
	};	
	/**
	 * Grants "create" everywhere except index 22, anm_system, which is "no_access".
	 */
	protected static String [] ROLE_TASK_ORG_ADMIN = new String [] {
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"no_access",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create"
	};
	/**
	 * Grants "create" on every ace_ task. Among the anm_ tasks, useraccess, system, inventory,
	 * switch and udg are "no_access", and threshold is "query".
	 */
	protected static String [] ROLE_TASK_ACE_ADMIN = new String [] {
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"create",
		"create",
		"no_access",
		"create",
		"create",
		"query"
	};	
	/**
	 * Index 2, ace_config_copy, is "create", as are connection, interface, nat, routing,
	 * anm_switch and anm_device-events. Threshold is "query".
	 */
	protected static String [] ROLE_TASK_NETWORK_ADMIN = new String [] {
		"no_access",
		"no_access",
		"create",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"query"
	};
	/**
	 * The only role using "debug", at index 11 for ace_probe. It also gets "modify" on ace_real
	 * and "create" on ace_real-inservice.
	 */
	protected static String [] ROLE_TASK_SERVER_MAINTENANCE = new String [] {
		"no_access",
		"no_access",
		"no_access",
		"query",
		"no_access",
		"no_access",
		"query",
		"no_access",
		"query",
		"query",
		"no_access",
		"debug",
		"modify",
		"create",
		"no_access",
		"query",
		"no_access",
		"query",
		"no_access",
		"no_access",
		"query",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"query",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"query"
	};
	/**
	 * Grants "create" on config_copy, loadbalance, probe, real, real-inservice, serverfarm and
	 * sticky, and "query" on vip, anm_virtual-inservice and threshold.
	 */
	protected static String [] ROLE_TASK_SERVER_APPLN_MAINTENANCE = new String [] {
		"no_access",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"create",
		"create",
		"create",
		"no_access",
		"create",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"query",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"query",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"query"
	};
	/**
	 * Index 7, ace_interface, is "modify" rather than "create". Index 31, anm_threshold, is
	 * "query".
	 */
	protected static String [] ROLE_TASK_SLB_ADMIN = new String [] {
		"no_access",
		"no_access",
		"create",
		"create",
		"no_access",
		"no_access",
		"create",
		"modify",
		"create",
		"create",
		"no_access",
		"create",
		"create",
		"create",
		"no_access",
		"create",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"query"
	};
	/**
	 * Every non-"no_access" entry falls in the first ten ace_ positions. Index 7, ace_interface,
	 * is "modify".
	 */
	protected static String [] ROLE_TASK_SECURITY_ADMIN = new String [] {
		"create",
		"create",
		"create",
		"create",
		"no_access",
		"no_access",
		"create",
		"modify",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access"
	};
	/**
	 * Grants "create" only at indexes 2, 10 and 16: ace_config_copy, ace_pki and ace_ssl.
	 */
	protected static String [] ROLE_TASK_SSL_ADMIN = new String [] {
		"no_access",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"create",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access",
		"no_access"
	};
	/**
	 * Grants "query" everywhere except indexes 21 and 22, anm_useraccess and anm_system.
	 */
	protected static String [] ROLE_TASK_NETWORK_MONITOR = new String [] {
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"no_access",
		"no_access",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query",
		"query"
	};

}
