/*
 * Handles IP discovery commands for a management node. processCustomMgmtCmd picks a handler method
 * by exact command string. The handler methods check their arguments, keep credential pools as
 * child nodes under this node's id, and read and write discovery job rows through DBUtil. They
 * also ask the discovery server to start or stop through IPDiscoverHandler. Calls must come in
 * order: a pool must exist before run-ip-discovery names it, because the persist request goes to
 * that pool node. Persist is sent before the job row is written, and the row is written before the
 * server is told to start.
 */
package com.cisco.nm.dcm.rmo.device;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.framework.util.model.Validator;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.server.IPDiscoverHandler;
import com.cisco.nm.dcm.rmo.device.persist.DBUtil;

import javax.naming.NamingException;

/**
 * The node is sticky, since isSticky returns true. Its commands are served by the nested handler
 * below.
 */
public class RMOIPDiscovery extends RMOBase
{
	public RMOIPDiscovery(String id, String aName)
    {
        super(id, aName);
    }
	
	/**
	 * Each call builds a new handler bound to this node, so the handler holds no state of its own
	 * beyond theRmo.
	 */
	protected MgmtCmdHandler getClassCmdHandler()
    {
        return new RMOIPDiscoveryCmdHandler(this);
    }
	
    public boolean isSticky() {
        return true;
    }

    @Override
    public void init(Long parentKey, SecInfo secInfo) throws ModelException
    {
        super.init(parentKey, secInfo);
        info("inside RMOIPDiscover::init()");
    }

    /**
     * Maps command names to the node's actions. Every action reaches the node through the
     * inherited theRmo field.
     */
    public static class RMOIPDiscoveryCmdHandler extends GenericRMOCmdHandler implements IPDiscoveryConstants
	{
		public RMOIPDiscoveryCmdHandler(RMOBase rmo)
		{
			super(rmo);
        }
		
		@Override
		public void processCustomMgmtCmd(MgmtCommandEvent.Request req,
				MgmtCommandEvent.Response resp) throws MgmtException,
				javax.naming.NamingException,
				com.cisco.nm.dcm.cs.framework.base.ModelException
		{
			// Commands are matched exactly and are case-sensitive. Only show-jobs puts data into
			// the response. Any other name throws InvalidCmdException.
			String inCmd = req.getCommand();

			if (inCmd.equals("run-ip-discovery"))
				onCmdIPDiscover(req);
			else if (inCmd.equals("stop-ip-discovery"))
				onCmdStopIPDiscover();
			else if (inCmd.equals("remove-job"))
				onCmdRemoveJob(req);
			else if (inCmd.equals("create-credential-pool"))
				onCmdCreatePool(req);
			else if (inCmd.equals("remove-credential-pool"))
				onCmdRemovePool(req);
            else if (inCmd.equals("show-jobs"))
                resp.setAttrSet(onCmdShowJobs(req));
            else
				throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand());
		}
		
		/// create and start a new discovery job
        /// validate the arguments
        /// use credential provided by the pool specified by the argument
		protected void onCmdIPDiscover(MgmtCommandEvent.Request req) throws MgmtException, javax.naming.NamingException, com.cisco.nm.dcm.cs.framework.base.ModelException
		{
		    info("inside RMOIPDiscover::onCmdIPDiscover()");
		    String [] args = StringUtil.getTokens(req.getArg());
		    if (args.length < 3)
		        throw new MgmtException.InvalidCmdException("Invalid arguments for command " + req.getCommand());
		    
		    if (!Validator.isIPAddress(args[0])) // args[0] is ip address
		        throw new MgmtException.InvalidCmdException("IP Address - " + args[0] + " is invalid");
		    
		    if (!Validator.isNetmask(args[2])) { // args[2] is netmask
		        throw new MgmtException.InvalidCmdException("Netmask - " + args[2] + " is invalid");
		    }
		    
		    // check the name of credential pool
		    String POOLRMOID = theRmo.getId() + "/" + args[1];
            
            // save values in discovery table and notify the discovery server which will launch
            // the job and update the table
            MgmtCommandEvent.Request vcrequest = new MgmtCommandEvent.Request(
                "persist", 
                null, 
                null, 
                null);
            // A request with mode 0 and auditing on, carrying no extra data, asks the pool node to
            // persist itself.
            vcrequest.setMode(0);
            vcrequest.setDoAudit(true);
            
            try {
                // The pool node id is this node's id plus "/" plus the pool name. If that node is
                // missing or the persist fails, the command stops here, before any job row is
                // created.
                theRmo.sendMgmtCommand(POOLRMOID, vcrequest, theRmo.getUserSecInfo());
            } catch (Exception e) {
                error("Error from calling persist() on RMOCredentialPool. Error : " + e.getMessage());
                throw new MgmtException(e.getMessage(), e);
            }
		    
		    // The new row stores the three argument strings. Its key becomes the job id passed to
		    // the discovery server.
		    Long jobId = DBUtil.createDiscoveryJob(args[0], args[1], args[2]);		    
		    info("New discovery job created with id = " + jobId.toString());
		
		    try {
		        new IPDiscoverHandler();

		        // The DBHandle carries only the job key. The discovery server finds the job's
		        // details from that row.
		        DBHandle dbh = new DBHandle();
		        dbh.setKey(jobId);

		        IPDiscoverHandler.startIPDiscover(dbh);
		        
		    } catch (DALException ex) {
		        // When the server call fails, the just-created row is deleted so that no job is
		        // left without a server run. Errors during that cleanup are only printed, so the
		        // caller still sees the original DAL error.
		        warning("Caught an exception while making CTM call to discovery server - " + ex.getMessage());
		        // here we need to remove the discovery job
		        try {
		            DBUtil.removeDiscoveryJob("" + jobId);
		        } catch (Exception xx){xx.printStackTrace();}
		        throw new MgmtException(ex.getMessage(), ex);
		    }		    
		    info("New discovery job created with id = " + jobId.toString());
		}
		
		/// get handler to discovery server and trigger discovery stop
		protected void onCmdStopIPDiscover() throws MgmtException, javax.naming.NamingException, com.cisco.nm.dcm.cs.framework.base.ModelException
		{
		    info("inside RMOIPDiscover::onCmdStopIPDiscover()");
		    try {
		        new IPDiscoverHandler();
		        // The stop call takes no job id, so it stops discovery on the server as a whole
		        // rather than one job.
		        IPDiscoverHandler.stopIPDiscover();
		        
		    } catch (DALException ex) {
		        warning("Caught an exception while making CTM call to stop discovery server - " + ex.getMessage());
		        throw new MgmtException(ex.getMessage(), ex);
		    }
		    info("Terminated discovery job");
		}
		
		// method to remove a discovery job entry from table
		protected void onCmdRemoveJob(MgmtCommandEvent.Request req) throws MgmtException, javax.naming.NamingException, com.cisco.nm.dcm.cs.framework.base.ModelException
		{
            System.out.println("Debug : inside RMOIPDiscover::onCmdRemoveJob()");
            // The whole trimmed argument is the job id. A null, empty or all-blank argument is
            // rejected before the database is touched.
            String jobId = req.getArg() == null ? null : req.getArg().trim();

            if (StringUtil.isEmptyString(jobId))
                throw new MgmtException.InvalidCmdException("jobId is missing.");

            DBUtil.removeDiscoveryJob(jobId);
		}
		
		// method to create new credential pool
		protected void onCmdCreatePool(MgmtCommandEvent.Request req) throws MgmtException, javax.naming.NamingException, com.cisco.nm.dcm.cs.framework.base.ModelException
		{
            System.out.println("Debug : inside RMOIPDiscover::onCmdCreatePool()");
            // Only the first token is used as the pool name. An argument that yields no tokens is
            // rejected.
            String[] strs = Utils.splitStr(req.getArg());

            if (strs.length == 0) 
                throw new MgmtException.InvalidCmdException("pool name is missing.");

            String poolName = strs[0];
            
            // check if pool already exists
            if (NamingServices.getInstance().exists(theRmo.getId() + "/" + poolName)) {
                throw new MgmtException.CmdExecException("Credential pool already exists.");
            }

            try
            {
                // The pool node is created first. A naming failure is wrapped as a ModelException,
                // and a ModelException is rethrown as is. In either case the database row below is
                // not written.
                RMOFactory.create(RMOCredentialPool.class.getName(), theRmo.getId() + "/" + poolName, null, theRmo.getUserSecInfo());
            }
            catch (NamingException ex)
            {
                error("Error in creating child node <users>: " + StackTrace.asString(ex));
                throw new ModelException("Error in creating child node <users>.", ex);
            }
            catch (ModelException ex)
            {
                error("Error in creating child node <users>: " + StackTrace.asString(ex));
                throw ex;
            }

			// The pool's database row is added only after its node exists.
			DBUtil.createNewCredentialPool(poolName);
		}
		
		// method to remove credential pool
		protected void onCmdRemovePool(MgmtCommandEvent.Request req) throws MgmtException, javax.naming.NamingException, com.cisco.nm.dcm.cs.framework.base.ModelException {
            System.out.println("Debug : inside RMOIPDiscover::onCmdRemovePool()");
            // The trimmed argument is the pool name. A null or blank argument is rejected.
            String poolName = req.getArg() == null ? null : req.getArg().trim();

            if (StringUtil.isEmptyString(poolName)) {
                throw new MgmtException.InvalidCmdException("pool name is missing.");
            }
            // The pool node is deleted before its database row is removed. If the delete throws,
            // the row stays.
            RMOFactory.delete(theRmo.getId() + "/" + poolName, theRmo.getUserSecInfo());
			DBUtil.removeCredentialPool(poolName);
		}

        // method to show the discovery jobs
        protected DataSet onCmdShowJobs(MgmtCommandEvent.Request req) throws MgmtException, javax.naming.NamingException, com.cisco.nm.dcm.cs.framework.base.ModelException
        {
            System.out.println("Debug : inside RMOIPDiscover::onCmdShowJobs()");
            // The job list is read from the database using this node's current data set and
            // returned as the response attributes.
            return DBUtil.getDiscoveryJobs(theRmo.getMgmtData().getCurrentDataSet());
        }

        /**
         * Config changes only get logged: at debug level when that is enabled, and always to
         * standard output. Nothing is applied.
         */
        protected void execConfig(ConfigEntries changedConfig) throws MgmtException
        {
            if (isDebugEnabled())
                debug("RMOAIPDiscovery:execConfig: " + changedConfig.toString(true));
            System.out.println("Changed config entries =");
            System.out.println(changedConfig.toString(true));
        }
    }
}
