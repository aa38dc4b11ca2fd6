/*
 * Base for managed objects that receive management commands as DOE events and run them under a
 * per-object lock. callback routes "Command" events to mgmtCommandHandler, which answers ping,
 * self-test and permission queries without locking; any other command locks the object, stores the
 * request mode and caller SecInfo in fields, checks permission, dispatches to the subclass's
 * handler, audits and unlocks. The constructor calls getClassMetadata and getClassCmdHandler
 * before the subclass constructor body runs, so these must not rely on subclass fields. nodeMode,
 * userSecInfo and userMessage are per-object state describing the command that holds the lock.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.NodeBase;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommand;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MsgDisplayEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CmdPermUtil;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;

import java.util.HashSet;

import javax.naming.NamingException;

/**
 * The base class for all management objects (MO).
 * It has an MDO (metadata object) and process management command
 * protocols (GetMetaData, Get, Set).
 */
public abstract class MgmtBase
    extends NodeBase {
    protected MDMObject mdo = null;
    protected MgmtCmdHandler cmdHandler = null;

    public MgmtBase(String id) {
        super(id);

        // Sizes the "model" circular buffer from the system property inkra.cb.model.size, or 1000
        // entries when it is unset.
        initCircularBuffer("model",
            Integer.getInteger("inkra.cb.model.size", 1000).
            intValue());

        // modelDebug is static and starts at -1, so only the first instance built reads
        // model.debug; a missing or non-numeric value leaves it 0.
        if (modelDebug == -1) {
            modelDebug = 0;
            String dbg = System.getProperty("model.debug");

            if (dbg != null) {
                try {
                    modelDebug = Integer.parseInt(dbg);
                } catch (Exception ex) {
                }
            }
        }

        mdo = getClassMetadata();
        cmdHandler = getClassCmdHandler();
        // Each object gets its own lock, named by its id, with the expire time from
        // getMutexExpireTime.
        mutex = new ObjectLock(id, getMutexExpireTime());

        return;
    }

    @Override
    public DOE.Event callback(DOE.Event reqEv)
        throws
        ModelException {
        DOE.Event respEv = null;

        // Only two event types are handled; a Command payload must be a MgmtCommandEvent.Request
        // and its userData a SecInfo or null, or the casts throw ClassCastException.
        if ("Command".equals(reqEv.type())) {
            MgmtCommandEvent.Request req
                = (MgmtCommandEvent.Request) reqEv.payload();
            MgmtCommandEvent.Response resp
                = mgmtCommandHandler(req, (SecInfo) reqEv.userData());
            respEv = new DOE.Event(null, null, resp);
        } else if ("sm_userauth".equals(reqEv.type())) {
            respEv = userAuthHandler(reqEv);
        } else {
            throw new ModelException.UnknownEventTypeException(
                "Unknown management event: " + reqEv.type());
        }

        return respEv;
    }

    /**
     * Read once in the constructor, before subclass fields are set, so an override should return a
     * constant; the default is 300000 ms.
     */
    protected long getMutexExpireTime() {
        return 300000L;
    }

    //// User Session Management ////
    private ObjectLock mutex = null;
    /**
     * Set at the start of each locked command and not cleared afterwards, so between commands it
     * still holds the last caller's SecInfo.
     */
    private SecInfo userSecInfo = null;

    public SecInfo getUserSecInfo() {
        return userSecInfo;
    }

    public void setUserSecInfo(SecInfo userSecInfo) {
        this.userSecInfo = userSecInfo;
    }

    /////////////////////////////////////////////////

    // returns the MDO of the derived class
    protected abstract MDMObject getClassMetadata();

    // returns the MGMT Command handler of the derived class
    protected abstract MgmtCmdHandler getClassCmdHandler();

    // implemented in derived class to run a self test for this object
    protected abstract String onCmdSelfTest();

    // This function should be overridden if the derived management object
    // needs to handle service objects, to associate service object handlers
    // with service object types.
    protected ServiceObjectCmdHandler getClassServiceObjectCmdHandler() {
        return null;
    }

    /**
     * The base reply carries only the concrete class name.
     */
    public void replyMetaData(MgmtCommandEvent.Response resp) {
        resp.setMdClassName(getClass().getName());
    }

    public MDMObject getMdo() {
        return mdo;
    }

    protected int getNodeMode() {
        return nodeMode;
    }

    /**
     * Modes as checked here: 0 normal, 1 restart, 2 internal, 3 import. Only normal and import
     * count as management mode, which is where auditing happens.
     */
    protected boolean inMgmtMode() {
        return nodeMode == 0
            || nodeMode == 3;
    }

    protected boolean inInternalMode() {
        return nodeMode == 2;
    }

    public boolean inRestartMode() {
        return nodeMode == 1;
    }

    protected boolean inImportMode() {
        return nodeMode == 3;
    }

    private String userMessage = null;
    /**
     * Overwritten by each command's request mode and not reset, so between commands it keeps the
     * last command's mode.
     */
    private int nodeMode = 0; // normal mode by default.

    public MgmtCommandEvent.Response mgmtCommandHandler(MgmtCommandEvent.Request req,
        SecInfo secInfo) {
        MgmtCommandEvent.Response resp
            = new MgmtCommandEvent.Response(req.getCommand());

        String inCommand = req.getCommand();
        // A missing or empty command gets an InvalidCmdException response before any lock is
        // taken.
        if (StringUtil.isEmptyString(inCommand)) {
            resp.setException(new MgmtException.InvalidCmdException(
                "Missing command."));
            return resp;
        }

        // Check for Ping request.
        if ("ping".equals(inCommand) || "get-rmo-id".equals(inCommand)) {
            // Ping and get-rmo-id just return this object's id, with no lock, security check or
            // activity log.
            resp.setRmoNodeId(getId()); // for both getId and getRmoId
            return resp;
        }

        // check for self test
        if ("self-test".equals(inCommand)) {
            // The self test runs without the lock or a permission check; its returned string
            // becomes the user message.
            resp.setUserMessage(onCmdSelfTest());
            return resp;
        }

        String msg = "Received " + req.toString() + ", user="
            + (secInfo == null ? "null" : secInfo.getSignature());
        if (isVerboseEnabled()) {
            verbose(msg);
        }

        // Make delegatable the Permission CLIs only.
        if (MgmtCommand.isPermissionCmd(inCommand)) {
            try {
                // Permission commands also skip the lock. "get permission" returns the caller's
                // level; other permission commands compare the level needed with the caller's. For
                // example, a need of 4 against the base level of 5 passes and adds the key "Allows
                // <cmd>" with a null value, while a need of 6 fails.
                int userPerm = doSecurityCheck(req, id, secInfo);
                DataSet ds = new DataSet();

                if ("get permission".equals(inCommand)) {
                    ds.put("get permission", new Integer(userPerm));
                } else {
                    int checkPerm = MgmtCommand.getPermission(inCommand);
                    if (checkPerm > userPerm) {
                        throw new A3Exception(
                            "User does not have sufficient permission to use this feature.");
                    }
                    ds.put("Allows " + inCommand, null);
                }
                resp.setAttrSet(ds);
            } catch (A3Exception ex) {
                resp.setException(ex);
            }

            return resp;
        }

        logActivity(msg);

        boolean objectLocked = false;

        // If the lock can't be taken the command never runs and gets a busy error; the finally
        // below unlocks only after a successful lock.
        objectLocked = lock(secInfo);

        if (objectLocked == false) {
            // Cannot acquire the object lock. Return immediately.
            warning("Cannot acquire the RMO object lock. The RMO is busy.");
            resp.setException(new MgmtException.CmdExecException(
                "The system is busy. Please retry at a later time."));

            return resp;
        }

        // Process the incoming command.
        try {
            // These fields are set only while the lock is held. Clearing userMessage means
            // setUserRespMessage collects messages from this command alone.
            nodeMode = req.getMode();
            setUserSecInfo(secInfo);
            userMessage = null;

            // Internal mode skips the security check and auditing and calls the command handler
            // directly; the finally still unlocks.
            if (inInternalMode()) {
                // This is equivalent to a Local command.
                resp = cmdHandler.processMgmtReq(req);
                logActivity("Finished " + inCommand + " (internal cmd) normally");

                return resp;
            }

            // Normal, restart or import mode.

            int cmdPerm = 0;

            if (req.getDoSecurity()) {
                // cmdPerm stays 0 when security is off. Auditing also requires security, so
                // auditLog always receives the real command permission.
                cmdPerm = CmdPermUtil.getCmdPermission(getClass().getName(),
                    req.getCommand(), getMdo());

                int userPerm = doSecurityCheck(req, id, secInfo);
                // Equal levels pass. The base doSecurityCheck gives everyone 5, so without an
                // override only commands needing more than 5 are refused.
                if (userPerm < cmdPerm) {
                    throw new A3Exception(
                        "User does not have sufficient permission to use this feature.");
                }
            }

            req.setSecInfo(secInfo);

            // cd and getMetaData never reach a command handler; they only set the metadata class
            // name in the response.
            if ("cd".equals(inCommand)
                || "getMetaData".equals(inCommand)) {
                replyMetaData(resp);

                if (inMgmtMode() && req.getDoAudit() && req.getDoSecurity()) {
                    auditLog(req, secInfo, cmdPerm, true);
                }

                logActivity("Finished cmd <cd> normally");
            } else {
                // Requests naming a service object type need a subclass override of
                // getClassServiceObjectCmdHandler; the base returns null, which becomes a
                // MgmtException caught below.
                if (req.getServiceObjectType() != null) {
                    ServiceObjectCmdHandler handler = getClassServiceObjectCmdHandler();
                    if (handler == null) {
                        throw new MgmtException(
                            "No service object handler available to hadnle " +
                            req.getServiceObjectType());
                    }
                    resp = handler.processMgmtReq(req);
                } else {
                    resp = cmdHandler.processMgmtReq(req);
                }

                if (inMgmtMode() && req.getDoAudit() && req.getDoSecurity()) {
                    // Success means the returned response carries no exception. A handler that
                    // throws instead skips auditing, because control jumps to the catch blocks.
                    auditLog(req, secInfo, cmdPerm, resp.getException() == null);
                }

                if (resp.getException() == null) {
                    logActivity("Finished " + inCommand + " normally");
                    // Messages gathered through setUserRespMessage are attached only on success.
                    if (userMessage != null) {
                        resp.setUserMessage(userMessage);
                    }
                } else {
                    Exception ex = resp.getException();

                    warning("Finished " + inCommand + " with exception "
                        + (ex.getMessage() == null ? StackTrace.asString(ex)
                           : ex.getMessage()));
                }
            }
        } catch (A3Exception ex) {
            // No security key. Set the response with the exception and reply.
            warning("User does not have permission to execute "
                    + inCommand + " " + req.getArg() + ": " + ex.getMessage());
            // Each catch stores the failure in the response instead of rethrowing, so callback
            // still returns a reply. Any other Throwable is wrapped in a MgmtException with the
            // original as its cause.
            resp.setException(ex);
        } catch (MgmtException ex) {
            warning("Error in processing command: " +
                    inCommand + " " + req.getArg() + ": " + ex.getMessage());
            resp.setException(ex);
        } catch (Throwable ex) {
            warning("Internal error in processing command: " +
                    inCommand + " " + req.getArg() + ": " +
                    StackTrace.asString(ex));
            resp.setException(
                new MgmtException(
                "Internal error in processing command " + inCommand + ", ",
                ex));
        } finally {
            // Runs on every path after a successful lock, including the early return in internal
            // mode.
            unlock();
        }

        // A handler may return a null response, hence the null check before the debug stack dump.
        if (resp != null && resp.getException() != null && isDebugEnabled()) {
            debug("Stack dump for " + msg + ": "
                    + StackTrace.asString(resp.getException()));
        }
        return resp;
    }

    protected DOE.Event userAuthHandler(DOE.Event req)
        throws ModelException {
        throw new ModelException("Cannot handle incoming request of type " +
                                 req.type());
    }

    // This function has no commamd-level granularity. At this time, all
    // commands granted 5. Commands such as "update" are dependent on
    // the derived objects environment. MgmtBase has no means of control.
    // The derived classes can override this function.
    public int doSecurityCheck(MgmtCommandEvent.Request req,
                               String nodeId, SecInfo secInfo)
        throws A3Exception.AccessCheckFailure {
        return 5;
    }

    public boolean isLocked() {
        return mutex.isLocked();
    }

    public boolean lock() {
        // Passes 60000 to the mutex and warns if the lock is not obtained; lock(SecInfo) ignores
        // its argument in this class.
        boolean status = mutex.lock(60000);

        if (!status) {
            warning("Unable to acquire lock");
        }
        return status;
    }

    public boolean lock(SecInfo secInfo) {
        return lock();
    }

    public boolean unlock() {
        boolean status = mutex.unlock();

        if (!status) {
            verbose("Unable to release lock");
        }

        return status;
    }

    public boolean unlock(SecInfo secInfo) {
        return unlock();
    }

    public boolean resetLock() {
        boolean status = mutex.reset();

        if (!status) {
            verbose("Unable to reset lock");
        }

        return status;
    }

    // Exclude read commands from being audited.
    public static HashSet noAuditCmdList = new HashSet();

    static {
        // The set is public, static and mutable, shared by all managed objects; getAuditType
        // matches names by exact, case-sensitive equality.
        noAuditCmdList.add("get-rmo-id");
        noAuditCmdList.add("getMetaData");
        noAuditCmdList.add("get-pkg");
        noAuditCmdList.add("show config");
        noAuditCmdList.add("show new-config");
        noAuditCmdList.add("index query");
        noAuditCmdList.add("show monitor");
        noAuditCmdList.add("db query");
    }

    // Get audit type based on the command.
    protected AuditMsg.Activity getAuditType(String cmd, int cmdMode) {
        // Null commands and listed read commands are never audited.
        if (cmd == null || noAuditCmdList.contains(cmd)) {
            return null;
        }

        // Permission levels map as follows: 0 and 1 to QUERY, 2 to CONFIG, 4 and 5 to SERVICE_OP.
        // Level 3 or any other value leaves null, which suppresses the audit entry.
        AuditMsg.Activity auditType = null;

        // Map the command permission mode to an audit activity.
        if (cmdMode == 1
            || cmdMode == 0) {
            auditType = AuditMsg.Activity.QUERY;
        } else if (cmdMode == 2) {
            auditType = AuditMsg.Activity.CONFIG;
        } else if (cmdMode == 4) {
            auditType = AuditMsg.Activity.SERVICE_OP;
        } else if (cmdMode == 5) {
            auditType = AuditMsg.Activity.SERVICE_OP;
        }

        return auditType;
    }

    // Audit logging
    protected void auditLog(MgmtCommandEvent.Request req, SecInfo secInfo,
                            int cmdMode, boolean status) {
        AuditMsg.Activity auditType = getAuditType(req.getCommand(), cmdMode);
        if (auditType == null) {
            return;
        }

        // secInfo must be non-null here; system logins are recorded with an empty login.
        String login = secInfo.getLogin();
        if (SystemUser.isSystemLogin(login)) {
            login = "";
        }

        String cmd = req.getCommand();
        if (!StringUtil.isEmptyString(req.getArg())) {
            // For command set with argument x, the detail reads "set x, details=" followed by the
            // request's attribute set, after filterCmdArgument has processed x.
            cmd = cmd + " " + filterCmdArgument(cmd, req.getArg());
        }

        getAuditor().audit(auditType, getTargetId(req),
            login, secInfo.getLoginSession(), secInfo.getLoginHost(),
            cmd + ", details=" + req.getAttrSet(), status);

        // Flag the request so it won't get audited twice when it passes
        // to the Rmb
        req.setDoAudit(false);
    }

    /**
     * Returns the command argument as it is written to the audit log.
     * Derived classes can override this to hide strings such as passwords.
     * @param cmd
     * @param arg of the command
     * @return filtered arg
     */
    protected String filterCmdArgument(String cmd, String arg) {
        return arg;
    }

    /**
     * Get the Target component ID for audit message.
     * @param req
     * @return component Id
     */
    protected String getTargetId(MgmtCommandEvent.Request req) {
        return getId();
    }

    public void setUserRespMessage(String msg) {
        // Messages build up joined by a newline, so "a" then "b" gives "a", newline, "b".
        if (userMessage == null) {
            userMessage = msg;
        } else {
            userMessage = userMessage + "\n" + msg;
        }
    }

    public void sendStatusUpdateMsg(String msg) {
        sendStatusUpdateMsg(getUserSecInfo(), msg);
    }

    public void sendStatusUpdateMsg(SecInfo secInfo, String msg) {
        // Sends only when the caller has a login session; naming and model failures are logged at
        // info level, not thrown.
        if (secInfo.getLoginSession() != null) {
            try {
                MsgDisplayEvent.Response resp = new MsgDisplayEvent.Response(msg);
                DOE.Event ev = new DOE.Event(secInfo.getLoginSession(),
                                             "Msg Display",
                                             resp);
                requestReply(ev);
            } catch (NamingException ex) {
                info("Failed to send status message to " +
                     secInfo.getLoginSession());
            } catch (ModelException ex) {
                info("Failed to send status message: " +
                     ex.getMessage());
            }
        }
    }

    public String[] listNode(String nodeId)
        throws NamingException {
        NamingServices.getInstance().listChildren(nodeId, getUserSecInfo());

        // Children are listed with the current command's SecInfo.
        return NamingServices.getInstance().listChildren(nodeId, getUserSecInfo());
    }

    // Special model module logging stuff.
    String logPrefix = "Obj " + this.id + ": ";

    private static int modelDebug = -1;

    @Override
    public void logActivity(String msg) {
        // Each entry is cut to its first 1000 characters and prefixed with "Obj <id>: ". When bit
        // 0 of modelDebug is set, it is also printed to standard output.
        int len = msg.length();
        if (len > 1000) {
            len = 1000;
        }

        String str = logPrefix + msg.substring(0, len);
        cb.addToBuffer(str);
        if ((modelDebug & 0x1) != 0) {
            System.out.println(str);
        }
    }
}
