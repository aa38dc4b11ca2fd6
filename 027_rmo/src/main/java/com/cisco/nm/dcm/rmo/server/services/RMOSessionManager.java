/*
 * Keeps the table of user login sessions in this RMO's management data and answers the session
 * commands sent to it. Each request goes to processMgmtReq, which matches the exact command text
 * and calls onCmdAdd, onCmdRemove, onCmdShowSessions, onCmdTerminateSession or checkSessionLimit,
 * and passes any other command to the parent handler. Every method fetches the same
 * "login-sessions" DataTable from the current management data and reads or changes it in place.
 * Each row is keyed by session id, with "/app/" stripped. Adding a session first checks a
 * per-application session limit. Terminating a session removes its row, publishes a "Terminate_UI"
 * event to "/app/<id>" and writes an audit record.
 */
package com.cisco.nm.dcm.rmo.server.services;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.TerminateUIEvent;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;

import java.util.Iterator;

import javax.naming.NamingException;

public class RMOSessionManager extends RMOBase
{
	static public final String _id =
		"$Header$";

    /**
     * Shown in no shown method; the two strings below end termination messages and tell whether
     * the UI event was delivered.
     */
    protected static final String MSG_TERMINATION = "Your user session has been terminated.";
    /**
     * Appended when publishTerminationEvent returned true, e.g. "User session abc terminated.".
     */
    protected static final String MSG_TERMINATE_SUCCESS = "terminated.";
    /**
     * Appended when the event could not be delivered; the table row is removed either way.
     */
    protected static final String MSG_REMOVE_SUCCESS = "removed.";

	// ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    public RMOSessionManager(String id, String type)
                            throws Exception
    {
        super(id, type);
    }

	// ==========================================================================
	// CUSTOMIZATION OF THE RMO BEHAVIOR
	// ==========================================================================

    /**
     * Get the command handler for this class.
     * A command handler class must be implemented for each RMO class.
     * It is responsible for processing the management commands for that
     * RMO class.
     * @return	The command handler for this object class.
     */
    protected MgmtCmdHandler getClassCmdHandler()
    {
        // A new handler instance is built for this RMO on each call; the handler keeps only the
        // RMO reference given to its parent.
        return new SessionMgrCmdHandler(this);
    }

	/**
	 * Returns true; RMOSw returns false for the same method.
	 */
	public boolean isSticky()
	{
		return true;
	}

	// ==========================================================================
	// CONSTANTS
	// ==========================================================================

    public static final String NAME = "sessionmgr";
    /**
     * Keyword token that selects by user name in the remove, show and terminate commands, e.g.
     * "user alice".
     */
    public static final String ARG_USER = "user";
    public static final String ARG_INTERNAL = "internal";

    /**
     * Value of the ip-address column that marks a local console session; such sessions neither
     * count toward nor are checked against the session limit.
     */
    public static final String IP_CONSOLE = "Console";

	// ---------------------------------------------------------------------
    //  Management Data Archive Table Definition
    // ---------------------------------------------------------------------

	/**
	 * Session Table
	 */
	public static final String TABLE_LOGIN_SESSIONS = "login-sessions";
    /**
     * Rows of the session table are indexed by session id; the columns below hold the user, login
     * time, client address and application type given to "add user-session".
     */
    public static final String COL_ID = "id";
    public static final String COL_USER = "user";
    public static final String COL_TIME = "time";
    public static final String COL_IP = "ip-address";
    /**
     * Holds the application type (the fourth add argument); checkSessionLimit counts rows by exact
     * match on this value.
     */
    public static final String COL_APPL = "appl";

	// ---------------------------------------------------------------------
    // Inner class : SessionMgrCmdHandler
    // ---------------------------------------------------------------------
	/**
	 * Management Command Handler for the Session Manager RMO.
	 * Handles the session specific commands and passes all other
	 * commands to the parent class.
	 */
	public static class SessionMgrCmdHandler extends GenericRMOCmdHandler
	{
		/**
		 * Constructor
		 * @param rmo	The RMO instance calling this command handler.
		 */
		public SessionMgrCmdHandler(RMOBase rmo)
		{
			super(rmo);
		}

		/**
		 * Prints the configuration changes for this RMO.
		 *
		 * @param changedConf The configuration values that have changed.
		 * @exception MgmtException
		 */
		public void execConfig(ConfigEntries changedConf)
							   throws MgmtException
		{
			// Only prints the changed entries to standard output; nothing in the session table
			// reacts to configuration changes.
			System.out.println("\n---SessionMgr:execConfig: applying configuration changes---");
			System.out.println(changedConf.toString(true));
			System.out.println("-----------------------------------------------------------\n");
		}

		/**
		 * Strips one leading "/app/" so both forms map to the same row, e.g. "/app/abc" gives
		 * "abc" and "abc" stays "abc"; a null id throws NullPointerException.
		 * publishTerminationEvent adds the prefix back.
		 */
		protected String getSessionId(String id)
		{
		    if (id.startsWith("/app/"))
		    	return id.substring("/app/".length());
		    else
		    	return id;
		}

		/**
		 * Generic management request processor.
		 * Handles the session commands; all other commands are passed
		 * to the parent class.
		 * @param mgmtReq	The management request
		 * @return	The management data response.
		 */
		public MgmtCommandEvent.Response processMgmtReq(MgmtCommandEvent.Request mgmtReq)
		{
			// Errors are put into this response instead of being thrown, so the caller always gets
			// a response object for the session commands.
			String command = mgmtReq.getCommand();
			MgmtCommandEvent.Response response = new MgmtCommandEvent.Response(command);
			try
			{
				// Commands are matched by exact, case-sensitive text.
				if (command.equals("add user-session"))
				{
					onCmdAdd(mgmtReq);
				}
				else if (command.equals("remove user-session"))
				{
					onCmdRemove(mgmtReq);
				}
				else if (command.equals("show user-sessions"))
				{
                    response.setAttrSet(onCmdShowSessions(mgmtReq));
				}
				else if (command.equals("terminate user-session"))
				{
                    response.setAttrSet(onCmdTerminateSession(mgmtReq));
				}
                else if (command.equals("check-session-limit"))
                {
                    try
                    {
                        // Expects "<appType> <user>"; a missing token raises an exception that is
                        // caught below. That catch also wraps a reached-limit CmdExecException, so
                        // the caller sees it as InvalidCmdException with the same message.
                        String[] args = Utils.splitStr(mgmtReq.getArg());
                        checkSessionLimit(args[0], args[1]);
                    }
                    catch (Exception e)
                    {
                        throw new MgmtException.InvalidCmdException(e.getMessage());
                    }
                }
				else
				{
					// The parent builds and returns its own response; the one created above is
					// dropped.
					return super.processMgmtReq(mgmtReq);
				}
			}
			catch (MgmtException cmdError)
			{
				// Command errors are returned to the caller unchanged.
				response.setException(cmdError);
			}
			catch (Exception unknown)
			{
				// Any other exception is logged with its stack trace and returned as a generic
				// "software error" exception.
				warning("Failed in handling command: " + command + " with arg " + mgmtReq.getArg() + ": " + unknown.getMessage());
				warning(StackTrace.asString(unknown));
				response.setException(new Exception("software error: " + unknown.getMessage()));
			}
			return response;
		}

		// ------------------------------------------------------
		// Custom Management command implementation
		// ------------------------------------------------------

        private void checkSessionLimit(String appType, String user) throws MgmtException.CmdExecException
        {
            // Counts the non-console sessions whose application column equals appType exactly; the
            // session about to be added is not in the table yet.
            DataTable sessTab = (DataTable) theRmo.getMgmtData().getCurrentData(TABLE_LOGIN_SESSIONS);

            Iterator itr = sessTab.getRowIndexes().iterator();
            int aSessionCount = 0;
            while (itr.hasNext())
            {
                String sessionId = (String) itr.next();

                // ignore console user
                if (IP_CONSOLE.equals(sessTab.getRowColumn(sessionId, COL_IP)))
                    continue;

                // This match is case-sensitive while the limit lookup below is not, so "cli" reads
                // max-session-cli but counts only rows stored as "cli".
                if (appType.equals(sessTab.getRowColumn(sessionId, COL_APPL)))
                    aSessionCount++;
            }

            String maxStr = null;
            // Any type other than CLI or WEB, including an unknown one, uses the max-session-ws
            // limit.
            if ("CLI".equalsIgnoreCase(appType))
            {
                maxStr = (String)theRmo.getMgmtData().getCurrentData("max-session-cli");
            }
            else if ("WEB".equalsIgnoreCase(appType))
            {
                maxStr = (String)theRmo.getMgmtData().getCurrentData("max-session-web");
            }
            else
            {
                maxStr = (String)theRmo.getMgmtData().getCurrentData("max-session-ws");
            }

            // Default limit of 5, used when the entry is absent or does not parse as an integer;
            // parse errors are ignored.
            int maxSessions = 5;
            try
            {
                if (maxStr != null)
                    maxSessions = Integer.parseInt(maxStr);
            }
            catch (Exception e)
            {}

            if (isDebugEnabled())
                debug("AppType=" + appType + " MaxSessions=" + maxSessions + " SessionCount=" + aSessionCount + " User=" + user);
                    
            // A limit below 1 disables the check. With a limit of 3: 2 sessions pass, 3 sessions
            // reject every user except "admin" (case-insensitive), and 4 sessions reject admin
            // too, so admin gets one extra login only.
            if ((maxSessions >= 1) && (aSessionCount >= maxSessions))
            {
                // the admin user may log in once more when the limit is just reached
                if (aSessionCount == maxSessions && "admin".equalsIgnoreCase(user))
                {
                    info("maximum session limit [" + maxSessions + "] reached but " +
                        "allowed an extra admin login");
                }
                else
                {
                    throw new MgmtException.CmdExecException("maximum session limit [" + maxSessions + "] reached");
                }
            }
        }

		/**
		 * Argument must be exactly four tokens: session id, user, ip address, application type.
		 */
		protected void onCmdAdd(MgmtCommandEvent.Request mgmtReq)
					    throws MgmtException.InvalidCmdException,
					           MgmtException.CmdExecException
		{
			// The null check comes before splitting, so an absent argument gets a clear message
			// instead of a failure inside splitStr.
			if (mgmtReq.getArg() == null)
				throw new MgmtException.InvalidCmdException("Missing argument: session-id");

			String[] args = Utils.splitStr(mgmtReq.getArg());
			if (args.length != 4)
				throw new MgmtException.InvalidCmdException("Incorrect number of arguments: " +
									args.length +
									" arguments are present but four are expected.");

            // The limit is checked before the row is created, so a rejected login leaves the table
            // unchanged.
            if ( !IP_CONSOLE.equals(args[2]) && args[3] != null)
            {
                // for local console session, don't check the session limit.
                // check session limit
                checkSessionLimit(args[3], args[1]);
            }

            // add an entry to the session table
            DataTable sessTab = (DataTable) theRmo.getMgmtData().getCurrentData(TABLE_LOGIN_SESSIONS);
			// The stored key never carries the "/app/" prefix, so "/app/x" and "x" collide as
			// duplicates.
			String sessionId = getSessionId(args[0]);

			try
			{
				// An existing row with the same id is reported as a conflict and is not
				// overwritten.
				if (sessTab.getRow(sessionId) != null)
					throw new MgmtException.CmdExecException(
									"There is a conflict for the session Id to add: " + sessionId);

				sessTab.createRow(sessionId);
				// Columns are set only after the row is created and initialized; the login time
				// comes from the server clock at the moment of adding.
				sessTab.initializeRow(sessionId);
                sessTab.setRowColumn(sessionId, COL_USER, args[1]);
				sessTab.setRowColumn(sessionId, COL_IP, args[2]);
                sessTab.setRowColumn(sessionId, COL_APPL, args[3]);
                sessTab.setRowColumn(sessionId, COL_TIME, DateUtil.getCurrentDateString2());
			}
			catch (DataTable.DataException e)
			{
				// Table errors are wrapped with the cause kept, and reach the caller through
				// processMgmtReq's response.
				throw new MgmtException.CmdExecException("Failed to add session.", e);
			}
            catch (NoSuchFieldException e)
            {
                // This exception is only printed; the command still returns with no exception set
                // in the response.
                e.printStackTrace();
            }

		}

		/**
		 * One token removes one session by id; two tokens must be "user <name>" and remove every
		 * session of that user; any other count is rejected.
		 */
		protected void onCmdRemove(MgmtCommandEvent.Request mgmtReq)
					    throws MgmtException
		{
			if (mgmtReq.getArg() == null)
				throw new MgmtException.InvalidCmdException("Missing argument: session-id or user");

			String[] args = Utils.splitStr(mgmtReq.getArg());
			if (args.length == 1)
			{
                // Remove the session with the session-id given.
                removeSession(getSessionId(args[0]));
			}
			else if (args.length == 2)
			{
                // Remove user sessions given a user.
                if (!ARG_USER.equals(args[0]))
                    throw new MgmtException.InvalidCmdException("Invalid argument: " + args[0]);

                // The name also passes through getSessionId, so a leading "/app/" is stripped from
                // it before matching.
                removeUserSession(getSessionId(args[1]));
			}
			else
			{
				throw new MgmtException.InvalidCmdException("Incorrect number of arguments.");
			}
		}

        protected void removeSession(String sessionId)
                       throws MgmtException.CmdExecException
        {
            // The audit records the login, session and host of the user issuing the command, not
            // of the session being removed.
            SecInfo secInfo = theRmo.getUserSecInfo();
            DataTable sessTab = (DataTable) theRmo.getMgmtData().getCurrentData(TABLE_LOGIN_SESSIONS);
            // remove the row only if the session exists
            if (sessTab.getRow(sessionId) != null)
            {
                // Success and failure are each audited as USER_LOGOUT; only the boolean outcome
                // differs.
                sessTab.deleteRow(sessionId);

                // Audit the userLogout event
                theRmo.getAuditor().audit(AuditMsg.Activity.USER_LOGOUT,
                                          theRmo.getId(),
                                          secInfo.getLogin(),
                                          secInfo.getLoginSession(),
                                          secInfo.getLoginHost(),
                                          "User logout",
                                          true);
            }
            else
            {
                // Audit the userLogout failure
                theRmo.getAuditor().audit(AuditMsg.Activity.USER_LOGOUT,
                                          theRmo.getId(),
                                          secInfo.getLogin(),
                                          secInfo.getLoginSession(),
                                          secInfo.getLoginHost(),
                                          "User logout",
                                          false);

                // The failed audit is written before this exception, so a missing id still leaves
                // an audit record.
                throw new MgmtException.CmdExecException("\"" + sessionId + "\" does not exist.");
            }

        }

        /**
         * Unlike removeSession, this writes no audit record and fails only when no row matched.
         */
        protected void removeUserSession(String userName)
                       throws MgmtException.CmdExecException
        {
            DataTable sessTab = (DataTable) theRmo.getMgmtData().getCurrentData(TABLE_LOGIN_SESSIONS);

            // remove all rows whose user name field is the user.
            int numRemoved = 0;
            Iterator itr = sessTab.getRowIndexes().iterator();
            while (itr.hasNext())
            {
                String sessionId = (String)itr.next();

                if (userName.equals(sessTab.getRowColumn(sessionId, COL_USER)))
                {
                    // Rows are deleted through the row-index iterator, which keeps the iteration
                    // valid while removing.
                    itr.remove();
                    numRemoved++;
                }
            }

            if (numRemoved == 0)
                throw new MgmtException.CmdExecException("\"" + userName + "\" is not logged on.");
        }

        /**
         * With no argument, returns a clone of the whole table; with "user <name>", returns a
         * table with the same header holding clones of that user's rows; anything else is
         * rejected.
         */
        protected DataSet onCmdShowSessions(MgmtCommandEvent.Request mgmtReq)
                throws MgmtException.InvalidCmdException
        {
        	String[] args = null;
        	if (mgmtReq.getArg() != null)
        		args = Utils.splitStr(mgmtReq.getArg());

            // save the ds to response...
            DataTable sessions = (DataTable)theRmo.getMgmtData().getCurrentData(TABLE_LOGIN_SESSIONS);
            DataTable retSessions = null;
            if ((args == null) || (args.length == 0))
            {
                // A clone is returned so that callers reading the response are not handed the live
                // table object.
                retSessions = (DataTable) sessions.clone();
            }
            else if ((args.length == 2) && args[0].equals(ARG_USER))
            {
                String userName = args[1];

                // Starting from the header only gives an empty table with the same columns when
                // the user has no sessions.
                retSessions = sessions.cloneTableHeader();

                // then filter by the user name ...
                Iterator itr = sessions.getRowIndexes().iterator();
                while (itr.hasNext())
                {
                    String sessionId = (String) itr.next();

                    if (userName.equals(sessions.getRowColumn(sessionId, COL_USER)))
                    {
                        // put a new copy of the row
                        retSessions.setRow(sessionId, (DataTable.Row) sessions.getRow(sessionId).clone());
                    }
                }
            }
            else
            {
        		throw new MgmtException.InvalidCmdException("Invalid argument " + mgmtReq.getArg());
            }

            DataSet ds = new DataSet();
            // The result is keyed by the table name, the same key used in management data.
            ds.put(TABLE_LOGIN_SESSIONS, retSessions);
            return ds;
        }

        protected DataSet onCmdTerminateSession(MgmtCommandEvent.Request mgmtReq)
                throws MgmtException
        {
            verbose("Terminate session <" + mgmtReq.getArg() + ">");

            if (mgmtReq.getArg() == null)
                throw new MgmtException.InvalidCmdException("Missing argument: session-id or user");

            // Uses the escaped split, unlike the other commands, and passes the id on unchanged,
            // without getSessionId.
            String[] args = Utils.splitEscapedStr(mgmtReq.getArg());
            if (args.length == 1)
            {
                // terminate the session with the session-id given.
                return terminateSession(args[0]);
            }
            else if (args.length == 2 && ARG_USER.equals(args[0]))
            {
                // terminate all sessions for the user.
            	return terminateUserSession(mgmtReq, args[1]);
            }
            else
            {
                throw new MgmtException.InvalidCmdException("Invalid arguments: " + mgmtReq.getArg());
            }

        }

        /**
         * removeSession runs first, so an unknown id throws before any event is published. A
         * successful call writes two audit records, the one from removeSession and this one with
         * the message and delivery status.
         */
        protected DataSet terminateSession(String sessionId)
                 throws MgmtException.CmdExecException
        {
            removeSession(sessionId);

            boolean status = publishTerminationEvent(sessionId);

            // return the list of session terminated ...
            DataSet ds = new DataSet();
            // The status only chooses the message; the row is already gone in both cases.
            String msg = "User session " + sessionId + " " + (status ? MSG_TERMINATE_SUCCESS : MSG_REMOVE_SUCCESS);
            ds.put(msg, "");

            // Audit the userLogout event
            SecInfo secInfo = theRmo.getUserSecInfo();
            theRmo.getAuditor().audit(AuditMsg.Activity.USER_LOGOUT, theRmo.getId(),
            			secInfo.getLogin(),
            			secInfo.getLoginSession(),
            			secInfo.getLoginHost(),
            			msg, status);
            return ds;
        }

        protected DataSet terminateUserSession(MgmtCommandEvent.Request mgmtReq, String userName)
                 throws MgmtException.CmdExecException
        {
            // Walks every row and, for each session of the user, publishes the event, builds a
            // message, deletes the row and audits it. When no session matches it returns an empty
            // DataSet rather than an error.
            DataTable sessTab = (DataTable) theRmo.getMgmtData().getCurrentData(TABLE_LOGIN_SESSIONS);
            SecInfo secInfo = theRmo.getUserSecInfo();

            DataSet ds = new DataSet();

            // remove all rows whose user name field is the user.
            int numRemoved = 0;
            Iterator itr = sessTab.getRowIndexes().iterator();
            while (itr.hasNext())
            {
                String sessionId = (String)itr.next();

                if (userName.equals(sessTab.getRowColumn(sessionId, COL_USER)))
                {
                    boolean status = publishTerminationEvent(sessionId);

                    StringBuffer message = new StringBuffer();
                    // The message is read from the row before itr.remove deletes it, e.g. "WEB
                    // user alice (s1) terminated.".
                    message.append(sessTab.getRowColumn(sessionId, COL_APPL));
                    message.append(" user ").append(sessTab.getRowColumn(sessionId, COL_USER));
                    message.append(" (").append(sessionId).append(") ");
                    if (status)
                    {
                        message.append(MSG_TERMINATE_SUCCESS);
                    }
                    else
                    {
                        message.append(MSG_REMOVE_SUCCESS);
                    }

                    // Each message is a key with an empty value, so the result lists one entry per
                    // terminated session.
                    ds.put(message.toString(), "");

                    itr.remove();
                    numRemoved++;

                    // Audit the userLogout event
                    theRmo.getAuditor().audit(AuditMsg.Activity.USER_LOGOUT, theRmo.getId(),
                                      secInfo.getLogin(),
                                      secInfo.getLoginSession(),
                                      secInfo.getLoginHost(),
                                      message.toString(), status);
                }
            }

            return ds;
        }

        /**
         * Sends a "Terminate_UI" request to "/app/<id>" and waits for the reply. It returns true
         * when requestReply returns, and false when the target fails (ModelException) or cannot be
         * found (NamingException). Other exceptions propagate to processMgmtReq.
         */
        protected boolean publishTerminationEvent(String sessionId)
        {
            // publish termination event...
            String usessId = "/app/" + sessionId;
            // The same prefixed id is both the event target and the payload of the
            // TerminateUIEvent response.
            DOE.Event event = new DOE.Event(
                    usessId, "Terminate_UI",
                    new TerminateUIEvent.Response(usessId));
            boolean status = true;
            try
            {
                theRmo.requestReply(event);
            }
            catch (ModelException ex2)
            {
                info("Failed to terminate user session <" + usessId + ">: " + ex2.getMessage());
                status = false;
            }
            catch (NamingException ex2)
            {
                info("Cannot find user session <" + usessId + ">: " + ex2.getMessage());
                status = false;
            }

            return status;
        }

	}
}
