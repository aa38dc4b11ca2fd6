/*
 * Handles management commands for an RMO, turning each request into a response that carries either
 * a result or an exception. processMgmtReq looks up the command text in three static sets. It
 * routes the command to the general, config or action dispatcher, or to processCustomMgmtCmd for
 * anything else. Configuration runs as a session: config opens it and stores transactionId, the
 * row and attribute commands stage edits in the management data's new data set, and config-exit
 * commits them through cleanup, checks, validation, persistence and the execConfig hook. Abort,
 * reset or a failed commit discards the staged edits instead. The dump-config settings, the
 * command sets and the deploy filter cache are static, so every handler shares them.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ConfigCleanupUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.export.ExportUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.export.ExportWriter;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.TransactHandler;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.io.File;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import javax.naming.NamingException;

public class GenericRMOCmdHandler extends MgmtCmdHandlerBase implements MgmtCmdHandler
{
    /**
     * Id of the open config session. It is set by onCmdConfig and cleared on exit, abort or reset.
     * Every config command other than config, reset lock and set-config must carry exactly this id
     * or it is refused.
     */
    protected String transactionId = null;
    /**
     * Set to true only after a commit has passed execConfig. It is cleared when a session opens,
     * ends or aborts.
     */
    protected boolean configChanged = false;
    /**
     * Set by a commit whose entries asked for a reload. It stays set until config-exit finds no
     * open transaction record for the user and reloads, or until the next commit that reaches
     * persistence recomputes it.
     */
    protected boolean configReload = false;

    // Constants
    static String DUMP_CONFIG = "dump config";

    public GenericRMOCmdHandler(RMOBase rmo)
    {
        super(rmo);
    }

    /**************************************************************************/
    public MgmtCommandEvent.Response processMgmtReq(MgmtCommandEvent.Request req)
    {
        String inCmd = req.getCommand();
        MgmtCommandEvent.Response resp = new MgmtCommandEvent.Response(inCmd);
        // The request's transaction id is echoed by default. Handlers such as config, reset lock
        // and config-exit overwrite it with the new session id or END_TRANSACT.
        resp.setTransactionId(req.getTransactionId());

        if (isDebugEnabled()) {
            debug("Process incoming req: cmd=" + inCmd + ", arg=" + req.getArg());
        }

        try {
            // Make sure that command is not empty
            if (StringUtil.isEmptyString(inCmd)) {
                throw new MgmtException.InvalidCmdException("Missing command.");
            }

            // The sets are checked in the order general, config, action. A command in none of them
            // goes to processCustomMgmtCmd, whose base version refuses it.
            if (generalCmd.contains(inCmd)) {
                processGeneralCmd(req, resp);
            }
            else if (configCmd.contains(inCmd)) {
                processConfigCmd(req, resp);
            }
            else if (actionCmd.contains(inCmd)) {
                processActionCmd(req, resp);
            }
            else {	// higher level object can support more commands
                processCustomMgmtCmd(req, resp);
            }
        }
        catch (MgmtException ex) {
            // Every Exception is stored in the response rather than propagated, so callers must
            // inspect the response. The four catch branches differ only in the text they log.
            warning("Failed to execute command: " + inCmd + " with arg " + req.getArg() + ": " + ex.getMessage());
            if (isDebugEnabled()) {
                debug(StackTrace.asString(ex));
            }
            resp.setException(ex);
        }
        catch (NamingException ex) {
            warning("Name error in executing command: " + inCmd + " with arg " + req.getArg() + ": " + ex.getMessage());
            if (isDebugEnabled()) {
                debug(StackTrace.asString(ex));
            }
            resp.setException(ex);
        }
        catch (ModelException ex) {
            warning("Error to execute command: " + inCmd + " with arg " + req.getArg() + ": " + ex.getMessage());
            if (isDebugEnabled()) {
                debug(StackTrace.asString(ex));
            }
            resp.setException(ex);
        }
        catch (Exception ex) {
            warning("System error in handling command: " + inCmd + " with arg " + req.getArg() + ": " + ex.getMessage());
            if (isDebugEnabled()) {
                debug(StackTrace.asString(ex));
            }
            resp.setException(ex);
        }

        return resp;

    }

    /**************************************************************************/
    protected void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
            throws MgmtException, NamingException, ModelException
    {
        // Default for commands outside the three sets: this base version refuses every such
        // command.
        throw new MgmtException.InvalidCmdException("Cannot handle command " + req.getCommand());
    }

    /***************************************************************************
     * Process general commands
     */
    protected void processGeneralCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
            throws MgmtException, MDException, NamingException, ModelException
    {
        String inCmd = req.getCommand();

        // Every command in generalCmd has a branch here. Both show and show config produce the
        // current config view.
        if (inCmd.equals("show config"))
        {
            resp.setAttrSet(onCmdShowConfig(req));
        }
        else if (inCmd.equals("show new-config"))
        {
            resp.setAttrSet(onCmdShowNewConfig(req));
        }
        else if (inCmd.equals("getMetaDataObject"))
        {
            theRmo.replyMetaData(resp);
            resp.setMdoObject(theRmo.getMdo());
        }
        else if (inCmd.equals("get-rmo-id"))
        {
            resp.setRmoNodeId(getRmoId(req));
        }
        else if (inCmd.equals("show"))
        {
            resp.setAttrSet(onCmdShowConfig(req));
        }
        else if (inCmd.equals("reload config"))
        {
            resp.setAttrSet(onCmdReloadConfig(req));
        }
        else if (inCmd.equals("show logging"))
        {
            // Reports the object's current log level in its string form under the key logging.
            DataSet ds = new DataSet();
            ds.put("logging", theRmo.getLogLevel().toString());
            resp.setAttrSet(ds);
        }
        else if (inCmd.equals("rename"))
        {
            onCmdRename(req);
        }
        else if (inCmd.equals("start-transact"))
        {
            // Only start-transact returns a new id to the caller. Commit and abort act on the id
            // passed as the argument.
            resp.setTransactionId(onCmdStartTransaction(req.getArg()));
        }
        else if (inCmd.equals("commit-transact"))
        {
            onCmdCommitTransaction(req.getArg());
        }
        else if (inCmd.equals("abort-transact"))
        {
            onCmdAbortTransaction(req.getArg());
        }    
    }

    /***************************************************************************
     * Processing action commands
     */
    protected void processActionCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
            throws MgmtException, NamingException, ModelException
    {
        // Action commands are refused while a config session is open on the object, or when the
        // request carries any transaction id. So create, delete, save, export and the rest never
        // run during staging.
        if ((req.getTransactionId() != null) || theRmo.getMgmtData().inConfigMode()) {
            throw new MgmtException("Can't executing the command while the object is in config mode.");
        }

        String inCmd = req.getCommand();

        if (inCmd.equals("create"))
        {
            onCmdCreate(req);
        }
        else if (inCmd.equals("delete") || inCmd.equals("delete force"))
        {
            onCmdDelete(req);
        }
        else if (inCmd.equals("save"))
        {
            onCmdSave(req);
        }
        else if (inCmd.equals("copy configuration"))
        {
            resp.setAttrSet(onCmdExport(req));
        }
        else if (inCmd.equals("search configuration"))
        {
            resp.setAttrSet(onCmdSearch(req));
        }
        else if (inCmd.equals("dump buffer"))
        {
            resp.setAttrSet(onCmdDumpBuffer(req));
        }
        else if (inCmd.equals("dump buffer-list"))
        {
            resp.setAttrSet(onCmdDumpBufferList(req));
        }
        else if (inCmd.equals(DUMP_CONFIG))
        {
            onCmdDumpConfig(req.getArg());
        }
        else if (inCmd.equals("logging"))
        {
            onCmdLogging(req.getArg());
        }
    }

    /***************************************************************************
     * Processing config mode only commands
     */
    protected void processConfigCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
            throws MgmtException, MDException
    {
        final String inCmd = req.getCommand();

        if (inCmd.equals("config"))
        {
            // Opening the session yields its new id, which the client must send with each later
            // config command.
            onCmdConfig(req.getArg());
            resp.setTransactionId(transactionId);
        }
        else if ("reset lock".equals(inCmd))
        {
            // reset lock clears the session without needing the current id, so it can end a
            // session opened by any client. The reply marks the transaction as ended.
            onCmdConfigReset();
            resp.setTransactionId(MgmtCommandEvent.END_TRANSACT);
        }
        else if ("set-config".equals(inCmd))
        {
            // set-config runs a whole open, set and exit cycle in one call, so it also skips the
            // id check. The no-deploy flag keeps execConfig from running.
            if (req.isNoDeploy()) {
                onCmdSetConfigNoDeploy(req.getAttrSet());
            }
            else {
                onCmdSetConfig(req.getAttrSet());
            }
        }
        else
        {
            // Every remaining command needs the id of the open session. After a reset, abort or
            // forced config the stored id is null or new, so a client still holding the old id is
            // refused here; for example, id A sent against stored id B fails.
            if ((req.getTransactionId() == null) || !req.getTransactionId().equals(transactionId))
            {
                debug("Missing or mismatching transaction Id: " + req.getTransactionId() + ", expects " + transactionId);
                throw new MgmtException.CmdExecException("Config lock may have been reset.");
            }

            final String inArg = req.getArg();
            // configFlag chooses how each edit is applied. A value of 1 commits and deploys it at
            // once, 2 checks it with a backup to roll back to, and any other value only stages it
            // until config-exit.
            final int configFlag = req.getConfigFlag();

            if (inCmd.equals("config-exit"))
            {
                onCmdConfigExit();
                resp.setTransactionId(MgmtCommandEvent.END_TRANSACT);
            }
            else if (inCmd.equals("abort"))
            {
                onCmdConfigAbort();
                resp.setTransactionId(MgmtCommandEvent.END_TRANSACT);
            }
            else if (inCmd.equals("configRow"))
            {
                // The pre and post hooks wrap each staging command the same way, so the backup
                // taken for flag 2 covers exactly this one edit.
                preConfigProcessing(configFlag);
                onCmdConfigTable(inArg, req.getAttrSet());
                postConfigProcessing(configFlag);
            }
            else if (inCmd.equals("updateRow"))
            {
                preConfigProcessing(configFlag);
                onCmdUpdateTable(inArg, req.getAttrSet());
                postConfigProcessing(configFlag);
            }
            else if (inCmd.equals("setAttr"))
            {
                preConfigProcessing(configFlag);
                onCmdConfigSet(req.getAttrSet());
                postConfigProcessing(configFlag);
            }
            else if (inCmd.equals("delRow"))
            {
                preConfigProcessing(configFlag);
                onCmdConfigTableDelRow(inArg);
                postConfigProcessing(configFlag);
            }
            else if (inCmd.equals("purgeTbl"))
            {
                preConfigProcessing(configFlag);
                onCmdConfigTablePurge(inArg);
                postConfigProcessing(configFlag);
            }
        }
    }

    protected DataSet onCmdShowConfig(MgmtCommandEvent.Request req)
    {
        return ModelUtil.showConfig(req.getArg(), theRmo.getMgmtData());
    }

    protected DataSet onCmdShowNewConfig(MgmtCommandEvent.Request req)
    {
        return ModelUtil.showNewConfig(req.getArg(), theRmo.getMgmtData());
    }

    protected DataSet onCmdReloadConfig(MgmtCommandEvent.Request req)
        throws MgmtException, ModelException
    {
        // Refused while a session is open. Otherwise the RMO reloads, and the reply is the same
        // view show config gives, read after the reload.
        if (theRmo.getMgmtData().inConfigMode()) {
            throw new MgmtException.CmdExecException("Cannot reload config when the object is in config mode.");
        }
        theRmo.reloadConfig();
        return ModelUtil.showConfig(req.getArg(), theRmo.getMgmtData());
    }

    protected DataSet onCmdShow(MgmtCommandEvent.Request req) throws MgmtException, NamingException
    {
        return null;
    }
    
    // Reads the node id of a template ("template <name>")
    protected String getRmoId(MgmtCommandEvent.Request req)
        throws MgmtException.CmdExecException
    {
        // Only an argument of exactly two tokens starting with template resolves; for example,
        // template web1 gives /dcm/template/web1. Any other token count or first word is refused.
        String [] args = Utils.splitStr(req.getArg());
        if (args.length == 2 && "template".equals(args[0])) {
            return "/dcm/template/" + args[1];
        }

        throw new MgmtException.CmdExecException("Cannot get RMO Id for " + req.getArg());
    }

    protected void onCmdRename(MgmtCommandEvent.Request req)
            throws MgmtException.InvalidCmdException, MgmtException, MDException
    {
        String newName = req.getArg();

        if (StringUtil.isEmptyString(newName)) {
            throw new MgmtException.InvalidCmdException("The new name must be a string with at least one character.");
        }
        // An empty name is refused before this point. After trimming and stripping quotes, the
        // name goes to validateNewName, which refuses every name, so rename always fails unless a
        // subclass overrides this method.
        newName = Utils.stripQuotes(newName.trim());

        // Make sure newName confirms to MDM requirement
        validateNewName(newName);
    }

    protected void onCmdCreate(MgmtCommandEvent.Request req)
            throws MgmtException, NamingException, ModelException
    {
        // create, delete and delete force reach these refusing defaults unless a subclass
        // overrides them. save does nothing by default.
        throw new MgmtException.CmdExecException("The create command is not supported.");
    }

    protected void onCmdDelete(MgmtCommandEvent.Request req)
            throws MgmtException, NamingException, ModelException
    {
        throw new MgmtException.CmdExecException("The delete command is not supported.");
    }

    protected void onCmdSave(MgmtCommandEvent.Request req) throws MgmtException
    {
    }

    protected DataSet onCmdExport(MgmtCommandEvent.Request req) throws MgmtException, ModelException
    {
        String fileName = req.getArg();

        if (StringUtil.isEmptyString(fileName)) {
            throw new MgmtException.InvalidCmdException("Missing export file name.");
        }

        // Both separators are refused so the argument stays a bare file name. For example,
        // backup.cfg passes, while cfg/backup.cfg or cfg\backup.cfg is refused.
        if ((fileName.indexOf('/') >= 0) || (fileName.indexOf('\\') >= 0)) {
            // Deny the use of '/' in file name since in CLI, file name should not have
            // any path information in it
            throw new MgmtException.InvalidCmdException("File name should not have directory path in it. The directory is set in CLI context <script-dir>");
        }

        ExportWriter exp = null;

        // Create file for export writing
        try {
             // Any failure while creating the writer, writing the header comment or exporting is
             // wrapped as CmdExecException. The writer is closed in finally either way.
             exp = ExportWriter.newInstance(fileName, theRmo.getId());
             exp.writeComment("Configuration for Object " + theRmo.getId());
             doExportConfig(exp);
        }
        catch (Exception ex) {
             throw new MgmtException.CmdExecException("Failed in exporting config: " + ex.getMessage(), ex);
        }
        finally {
             if (exp != null) {
                 // The reply data is read from the writer after it is closed. exp cannot be null
                 // past this block, because a failing newInstance throws through the catch above.
                 exp.close();
             }
        }

        // Export success. Return the configuration going to be exported as
        // part of the reply
        return exp.getExportData();
    }

    /**************************************************************************
     * Export configuration. Should be implemented by child class
     */
    protected void doExportConfig(ExportWriter exp) throws Exception
    {
         // Extraction works on a clone of the current data set rather than the live set, filtered
         // through the class data set and the metadata object.
         final DataSet ds = ExportUtil.extractConfig(
                     (DataSet)theRmo.getMgmtData().getCurrentDataSet().clone(),
                     MetaDataHelper.getClassDataSet(theRmo.getClass().getName()),
                     theRmo.getMdo());
         ExportUtil.exportConfig(ds, exp, theRmo.getMdo());
    }

    /**************************************************************************
     * Search configuration. Should be implemented by sub-class to make
     * sure only configuration for the particular tables will be searched
     */
    protected DataSet onCmdSearch(MgmtCommandEvent.Request req) throws MgmtException, ModelException
    {
        final String keyWord = req.getArg();

        // Search follows the same pattern as export, but it uses a writer built from the object id
        // and keyword, and it formats the collected data before replying.
        if (StringUtil.isEmptyString(keyWord)) {
            throw new MgmtException.InvalidCmdException("Missing the string to search for.");
        }

        ExportWriter exp = null;

        // Create writer for search results
        try {
             exp = ExportWriter.newSearchWriter(theRmo.getId(), keyWord);
             doSearchConfig(exp);
        }
        catch (Exception ex) {
             throw new MgmtException.CmdExecException("Failed in exporting config: " + ex.getMessage(), ex);
        }
        finally {
             if (exp != null) {
                 exp.close();
             }
        }

        // Search success. Return the formatted search result as
        // part of the reply
        final DataSet ds1 = new DataSet();
        // The formatted search text is the value under a null key, the reverse of dump buffer,
        // which stores its text as the key.
        ds1.put(null, ExportUtil.formatSearchResult(exp.getExportData()));

        return ds1;
    }

    /**************************************************************************
     * Search configuration. Should be implemented by child class.
     * The system config for the table will be exported to get it
     * sorted.
     */
    protected void doSearchConfig(ExportWriter exp) throws Exception
    {
         final DataSet ds = ExportUtil.extractConfig(
                     (DataSet)theRmo.getMgmtData().getCurrentDataSet().clone(),
                     MetaDataHelper.getClassDataSet(theRmo.getClass().getName()),
                     theRmo.getMdo());
         ExportUtil.searchConfig(ds, exp);
    }

    private DataSet onCmdDumpBuffer(MgmtCommandEvent.Request req)
        throws MgmtException.InvalidCmdException
    {
        final String [] args = Utils.splitStr(req.getArg());
        // Accepts one or two tokens: the buffer name and an optional length. For example, buf1 50
        // dumps with length 50, while a lone name passes -1. A non-numeric length throws
        // NumberFormatException, which processMgmtReq reports as a system error.
        if (args.length == 0 || args.length > 2) {
            throw new MgmtException.InvalidCmdException("Invalid argument number: " + req.getArg());
        }

        final String bufferName = args[0];
        int dumpLen = -1;
        if (args.length > 1) {
            dumpLen = Integer.parseInt(args[1]);
        }

        final CircularBuffer buffer = CircularBufferManager.getCircularBufferManager().getCircularBuffer(bufferName, false);
        if (buffer == null) {
            throw new MgmtException.InvalidCmdException("Cannot find buffer " + bufferName);
        }

        final DataSet ds = new DataSet();
        // The dump text is stored as the key with a null value.
        ds.put(buffer.toString(dumpLen), null);
        return ds;
    }

    private DataSet onCmdDumpBufferList(MgmtCommandEvent.Request req)
    {
        return CircularBufferManager.getCircularBufferManager().getBufferList();
    }

    protected void onCmdDumpConfig(String arg)
            throws MgmtException
    {
        // Set path to dump config
        final String [] strs = Utils.splitStr(arg);

        // Special case: disable config dump to file
        if (strs.length == 1 && "disable".equalsIgnoreCase(strs[0])) {
            // disable, in any letter case, turns dumping off for every handler, because scope and
            // path are static.
            dumpConfigScope = null;
            dumpConfigPath = null;
            return;
        }
        
        // Check argument provided
        dumpConfigScope = theRmo.getId();
        // With no tokens, this object is dumped into the working directory; one token sets the
        // directory. A second token sets the id prefix; for example, /tmp /dcm/a dumps every
        // object whose id starts with /dcm/a.
        String path = ".";
        if (strs.length > 0) {
              path = strs[0];
              if (strs.length > 1) {
                  dumpConfigScope = strs[1];
              }
        }

        // Check if the directory is writable
        dumpConfigPath = new File(path);
        if (!dumpConfigPath.isDirectory() || !dumpConfigPath.canWrite()) {
            // Clearing the scope on failure is enough to stop dumps, since onCmdConfigCommit only
            // dumps when a scope is set.
            dumpConfigScope = null;
            throw new MgmtException.CmdExecException("Can't write to directory " + path);
        }
    }

    protected void onCmdLogging(String arg)
            throws MgmtException
    {
        if (StringUtil.isEmptyString(arg)) {
            throw new MgmtException.InvalidCmdException("Missing command argument.");
        }

        // Set logging level for the object
        final Level level = Level.getLevelByName(arg.toUpperCase());

        // The name is upper-cased before the lookup, so debug and DEBUG select the same level. A
        // null lookup result is refused.
        if (level == null) {
            throw new MgmtException.InvalidCmdException("Invalid logging level: " + arg);
        }

        theRmo.setLogLevel(level);
    }

    /***************************************************************************
     * Configuration commands
     */

    // "configure" command handler
    // arg: if "force", force new config session
    protected void onCmdConfig(String arg)
            throws MgmtException
    {
        // force aborts any open session, whoever opened it, before opening a new one. Without
        // force, an open session makes the call fail. set-config passes an empty string, so it
        // never forces.
        if ((arg != null) && (arg.equalsIgnoreCase("force"))) {
            onCmdConfigAbort();
        }
        else if (theRmo.getMgmtData().inConfigMode()) {
            throw new MgmtException.CmdExecException("Object is already locked by another user session.");
        }

        // The session id is stored before config mode starts, and configChanged begins false for
        // each session.
        transactionId = onCmdStartTransaction("config");
        theRmo.getMgmtData().startConfigMode();
        configChanged = false;
    }

    // abort command handler
    protected void onCmdConfigAbort()
    {
        // Config mode is read before the reset and stop, so the later test reflects whether a
        // session was open on entry. abortConfig then runs only for such a session outside restart
        // mode.
        final boolean inConfigMode = theRmo.getMgmtData().inConfigMode();
        theRmo.getMgmtData().resetConfig();
        theRmo.getMgmtData().stopConfigMode();
        configChanged = false;
        transactionId = null;
        if (inConfigMode && !theRmo.inRestartMode()) {
             abortConfig();  // should call this only when it is in config mode
        }
    }

    // reset lock command handler
    protected void onCmdConfigReset()
    {
        // Unlike abort, reset calls abortConfig unconditionally, even when no session was open or
        // the object is restarting.
        theRmo.getMgmtData().resetConfig();
        theRmo.getMgmtData().stopConfigMode();
        configChanged = false;
        transactionId = null;
        abortConfig();
    }

    // configRow handler
    protected void onCmdConfigTable(String arg, DataSet attrSet)
            throws MgmtException.InvalidCmdException, MgmtException.CmdExecException, MDException
    {
        // Model validation is skipped in internal and restart mode
        if (modelValidation && !theRmo.inInternalMode() && !theRmo.inRestartMode()) {
            validateConfig(arg, attrSet);
        }

        // Now set new table data into tempory data set that is initialized
        // when config mode starts.
        try {
            // Any failure while staging the row is wrapped, so callers see only CmdExecException
            // from this step.
            theRmo.getMgmtData().setNewTableData(arg, attrSet);
        }
        catch (Exception ex) {
            throw new MgmtException.CmdExecException("Failed to set new table config.", ex);
        }
    }

    protected void onCmdUpdateTable(String arg, DataSet attrSet)
            throws MgmtException.InvalidCmdException, MgmtException.CmdExecException, MDException
    {
        // Make sure that the table entry already exists
        if (!theRmo.getMgmtData().existsTableRow(arg)) {
            throw new MgmtException.InvalidCmdException("\"" + arg + "\" does not exist.");
        }

        // Model validation is skipped in internal and restart mode
        if (modelValidation && !theRmo.inInternalMode() && !theRmo.inRestartMode()) {
            validateConfig(arg, attrSet);
        }

        // Now set new table data into tempory data set that is initialized
        // when config mode starts.
        try {
            theRmo.getMgmtData().setNewTableData(arg, attrSet);
        }
        catch (Exception ex) {
            throw new MgmtException.CmdExecException("Failed to update new table config.", ex);
        }
    }

    protected void onCmdConfigSet(DataSet attrSet)
            throws MgmtException.InvalidCmdException, MgmtException.CmdExecException, MDException
    {
        if (attrSet == null) {
            // A null set is refused, while an empty set passes and stages nothing.
            throw new MgmtException.CmdExecException("No new value is provided.");
        }
        // Model validation is skipped in internal and restart mode
        if (modelValidation && !theRmo.inInternalMode() && !theRmo.inRestartMode()) {
            validateConfig(null, attrSet);
        }

        // Now set new data into tempory data set that is initialized
        // when config mode starts.
        try {
            // Each key is staged separately. If one fails, the keys staged before it remain in the
            // new data set until the session is committed, aborted or reset.
            for (Iterator itr = attrSet.keySet().iterator(); itr.hasNext(); ) {
                final String key = (String)itr.next();
                theRmo.getMgmtData().setNewData(key, attrSet.get(key));
            }
        }
        catch (Exception ex) {
            throw new MgmtException.CmdExecException("Failed to set new config.", ex);
        }
    }

    // configRow remove command handler
    protected void onCmdConfigTableDelRow(String arg)
            throws MgmtException.CmdExecException
    {
        // Mark the table row deleted in the tempory data set that is initialized
        // when config mode starts.
        try {
            // Rows and tables are only marked deleted in the staged set, not removed from the
            // current data.
            theRmo.getMgmtData().markTableRowDeleted(arg);
        }
        catch (Exception ex) {
            throw new MgmtException.CmdExecException("Failed to delete table row: " + ex.getMessage(), ex);
        }
    }

    // purgeTbl command handler
    protected void onCmdConfigTablePurge(String arg)
            throws MgmtException.CmdExecException
    {
        // Mark the table deleted in the tempory data set that is initialized
        // when config mode starts.
        try {
            theRmo.getMgmtData().markTableDeleted(arg);
        }
        catch (Exception ex) {
            throw new MgmtException.CmdExecException("Failed to delete table.", ex);
        }
    }


    protected void validateConfig(String tableArg, DataSet attrSet)
        throws MDException
    {
        // setAttr passes a null table argument; the row commands pass their row argument.
        ValidateUtil.checkConfigSyntax(tableArg, attrSet, theRmo.getMdo());
    }

    // Process config-exit command
    protected void onCmdConfigExit()
            throws MgmtException
    {
        // config-exit always deploys; only set-config with no-deploy reaches the overload with
        // false.
        onCmdConfigExit(true);
    }

    // Implements commit and exit
    protected void onCmdConfigExit(boolean doDeploy)
            throws MgmtException
    {
        // Any commit failure aborts the session before rethrowing, so a failed exit ends the
        // session. Throwables other than MgmtException, including Errors, are logged and wrapped.
        try {
            onCmdConfigCommit(doDeploy);
        }
        catch (MgmtException ex) {
            // Reset the current config mode
            onCmdConfigAbort();
            throw ex;
        }
        catch (Throwable ex) {
            warning("Error in committing config change: " + StackTrace.asString(ex));
            onCmdConfigAbort();
            throw new MgmtException.CmdExecException("Error in committing config change: " + ex.getMessage(), ex);
        }

        // Reached only after a successful commit: the session ends and its id is cleared before
        // the transaction is closed.
        theRmo.getMgmtData().stopConfigMode();
        configChanged = false;
        transactionId = null;

        // Mark the end of transaction
        if (!theRmo.inRestartMode()) {
            // Outside restart mode, the transaction is committed with a null id. A pending reload
            // then runs only if the user has no open transaction record; otherwise configReload
            // stays true for a later exit.
            onCmdCommitTransaction(null);
            
            try {
                if (configReload == true) {
                    // Reload only when no transaction is open for this user
                    if (TransactHandler.instance().getTransactRecord(theRmo.getUserSecInfo()) == null) {
                        theRmo.reloadConfig();
                        configReload = false;
                    }
                }
            }
            catch (ModelException ex) {
                // A reload failure surfaces here after the session has already ended and the
                // committed change has been kept.
                throw new MgmtException("Failed to reload from DB.");
            }
        }
    }

    // onCmdConfigCommit is called at the end of a configuration sequence using
    //   the configRow, updateRow, etc... operations.
    protected void onCmdConfigCommit(boolean doDeploy) throws MgmtException
    {
        // If in config mode, need to check new config data set for changes
        // including adding entries to tables as well as deleting and
        // modifying existing table entries and attributes
        if (theRmo.getMgmtData().inConfigMode() && (theRmo.getMgmtData().getNewDataSet().size() != 0))
        {
            // Nothing is written unless a session is open and at least one change is staged;
            // otherwise the else branch only resets the staged data.
            if (isDebugEnabled()) {
                debug("onCmdConfigCommit: newDs=" + theRmo.getMgmtData().getNewDataSet());
            }

            // Cleanup the new data set since some of the attributes may be
            // set with values that are the same as that of current data set.
            ConfigCleanupUtil.cleanupNewDataSet(theRmo.getMgmtData().getNewDataSet(),
                                                theRmo.getMgmtData().getCurrentDataSet(),
                                                theRmo.getClass().getName(),
                                                theRmo.getMdo());

            // If cleanup removed every entry, for example a setAttr that rewrote a value with the
            // same value, the commit stops after clearing the staged set. Nothing is written, and
            // configChanged is left as it was.
            if (theRmo.getMgmtData().getNewDataSet().size() == 0) {
                theRmo.getMgmtData().resetConfig();
                return;
            }

            // Reference check and default attributes handling
            try {
                // If configCheck throws an exception, reset the new config
                theRmo.getMgmtData().configCheck();
            } catch (MgmtException.CmdExecException ex) {
                // A CmdExecException from configCheck is rethrown unchanged; any other failure is
                // rewrapped with only its message. Both paths reset the staged set first.
                warning("Re-raise CmdExecException during reference check: " + StackTrace.asString(ex));
	            theRmo.getMgmtData().resetConfig();
                throw ex;
            } catch (Exception ex) {
                warning("Failed the configuration data check: " + StackTrace.asString(ex));
                if (isDebugEnabled()) {
                    debug("Failed commit config check with new config: " + theRmo.getMgmtData().getNewDataSet());
                    
                }

                theRmo.getMgmtData().resetConfig();
                throw new MgmtException.CmdExecException(ex.getMessage());
            }

            // From here on, a failure also calls undoUpdateConfig, because updateConfig may
            // already have run. The name check throws a plain MgmtException, which the last catch
            // wraps as CmdExecException. Outside restart mode, any non-empty staged name is
            // refused.
            final ConfigEntries changedConfig;
            try {
                // Check name not to be changed
                if (!theRmo.inRestartMode() &&
                    !StringUtil.isEmptyString((String)theRmo.getMgmtData().getNewDataSet().get("name")))
                {
                    throw new MgmtException("Cannot change name in config.");
                }

                // Prepare config entries went into DB
                changedConfig = generateConfigEntries();
                if (isDebugEnabled()) {
                    debug("onCmdConfigCommit: configEntry=" + changedConfig.toString(true));
                }


                // Perform validation before persisting config change to DB
                ValidateUtil.validateTables(theRmo.getClass().getName(), theRmo.getMdo(),
                                            changedConfig,
                                            theRmo.getMgmtData().getNewDataSet(),
                                            theRmo.getMgmtData().getCurrentDataSet());

                // Persist the config change into DB and update model in memory
                updateConfig(changedConfig);

                // Check if a reload is necessary
                configReload = false;
                // The reload flag is cleared on the entries after being copied into configReload,
                // which config-exit acts on later.
                if (changedConfig.needReload()) {
                    configReload = true;
                    changedConfig.resetReloadFlag();
                }

                if (doDeploy) {
                    // If config dump is enabled (for troubleshooting), check if object
                    // needs to be dumped to file.
                    if ((dumpConfigScope != null) && theRmo.getId().startsWith(dumpConfigScope)) {
                        // The count is pre-incremented, so the first dump from this handler passes
                        // 1 and the second passes 2. The scope is a plain prefix test, so scope
                        // /dcm/a also matches /dcm/ab.
                        ModelUtil.dumpConfig(theRmo.getClass().getName(), dumpConfigPath, theRmo.getId(), changedConfig, ++dumpConfigCount);
                    }
                    // Deployment runs after persistence. If execConfig throws, the catch blocks
                    // below undo the update.
                    execConfig(changedConfig);
                }
                configChanged = true;
            }
            catch (MgmtException.CmdExecException ex) {
                 // CmdExecException and ValidateException keep their type when rethrown; any other
                 // exception becomes CmdExecException. All three paths reset the staged data and
                 // undo the update, so only a fully successful pass reaches the commit below.
                 warning("Re-raise CmdExecException during execConfig(): " + StackTrace.asString(ex));
                 theRmo.getMgmtData().resetConfig();
                 undoUpdateConfig();
                 throw ex;
            }
            catch (ValidateException ex) {
                 warning("Re-raise ValidateException during execConfig(): " + StackTrace.asString(ex));
                 theRmo.getMgmtData().resetConfig();
                 undoUpdateConfig();
                 throw ex;
            }
            catch (Exception ex) {
                 warning("Error in commit configuration data: " + StackTrace.asString(ex));
                 theRmo.getMgmtData().resetConfig();
                 undoUpdateConfig();
                 throw new MgmtException.CmdExecException(ex.getMessage(), ex);
            }

            // Commit it to current data since it is done successfully
            theRmo.getMgmtData().commit();
        }
        else
        {
            theRmo.getMgmtData().resetConfig();
        }
    }

    // generateConfigEntries function creates a data structure with all config info
    //   include operation types for items to be acted on in config deploy phase
    protected ConfigEntries generateConfigEntries()
    {
        // Built from the current and new data sets under this object's id, so it must run after
        // cleanup has removed unchanged values.
        final ConfigEntries changedConfig =
            ConfigEntryUtil.DataSetToConfigEntries(theRmo.getId(), theRmo.getMgmtData().getCurrentDataSet(),
                                                   theRmo.getMgmtData().getNewDataSet());
        return changedConfig;
    }

    // Passes in configuration data directly through a DataSet
    public void onCmdSetConfigNoDeploy(DataSet ds)
            throws MgmtException, MDException
    {
        // Both public entry points share doSetConfig and differ only in whether execConfig runs on
        // commit.
        doSetConfig(ds, false);
    }

    public void onCmdSetConfig(DataSet ds)
            throws MgmtException, MDException
    {
        doSetConfig(ds, true);
    }

    private void doSetConfig(DataSet ds, boolean doDeploy)
            throws MgmtException, MDException
    {
        // configFlag records that this call opened the session. A failure raised by onCmdConfig
        // itself, such as an existing lock, therefore does not abort a session opened elsewhere.
        boolean configFlag = false;
        
        try {
            onCmdConfig("");
            configFlag = true;

            onCmdConfigSet(ds);

            onCmdConfigExit(doDeploy);
        }
        catch (MgmtException ex) {
            warning("Error in set-config operation: " + StackTrace.asString(ex));
            if (configFlag) {
                onCmdConfigAbort();
            }
            throw ex;
        }
        catch (MDException ex) {
            warning("Metadata error in set-config operation: " + StackTrace.asString(ex));
            if (configFlag) {
                onCmdConfigAbort();
            }
            throw ex;
        }
    }

    // execConfig function is where changes to child objects are
    //     persisted and where RMOs interacts with the servers to
    //     make changes take effect
    // "changedConfig" parameter is a ConfigEntries object containing
    //        new config data and object to be deployed on...
    protected void execConfig(ConfigEntries changedConfig)
            throws MgmtException
    {
    }

    // preConfigProcessing backs up the new data set when configFlag is 2
    protected void preConfigProcessing(int configFlag)
    {
        // Flag 2 backs up the staged set before the edit so that postConfigProcessing can restore
        // it.
        if (configFlag == 2)
        {
            theRmo.getMgmtData().backupNewDataSet();
        }
    }

    // postConfigProcessing commits immediately when configFlag is 1; when it is 2,
    //     checks the config and restores the backed up newDataSet if the check fails
    protected void postConfigProcessing(int configFlag) throws MgmtException
    {
        // Flag 1 commits the whole staged set at once, including earlier staged edits, and flushes
        // the transaction outside restart mode. The session is not ended here.
        if (configFlag == 1)
        {
            onCmdConfigCommit(true);
            if (!theRmo.inRestartMode()) {
                flushTransaction();
            }
        }
        else if (configFlag == 2)
        {
            try {
                theRmo.getMgmtData().configCheck();
            } catch (Exception ex) {
                if (isDebugEnabled()) {
                    debug("Failed commit config check in post config processing with new config: " + theRmo.getMgmtData().getNewDataSet());
                    
                }
                if (isVerboseEnabled()) {
                    verbose("Failed commit config check in post config processing on current config: " + theRmo.getMgmtData().getCurrentDataSet());
                }

                // On a failed check, only this edit is undone: the backup taken just before it is
                // restored, and earlier staged edits stay.
                theRmo.getMgmtData().rollbackNewDataSet();
                throw new MgmtException.CmdExecException("Failed the configuration check.", ex);
            }
        }
    }

    protected HashSet getDeployConfigFilterList()
    {
        // Filter lists are cached per RMO class name in a static table shared by every handler.
        HashSet filterList = classDeployConfigFilterList.get(theRmo.getClass().getName());

        if (filterList == null) {
            // Need to populate the deploy config filter list
            filterList = new HashSet(ModelUtil.commonFilteredAttr);

            // The list starts from ModelUtil's common attributes and adds each metadata attribute
            // whose config scope is mgmt. A single-element name array is reused for every lookup.
            final MDMObject mdo = theRmo.getMdo();
            try {
                final String [] attrs = mdo.getAttributeNames();

                String [] name = new String[1];
                for (int i = 0; i < attrs.length; i++) {
                    name[0] = attrs[i];
                    if ("mgmt".equals(mdo.getConfigScope(name))) {
                        filterList.add(attrs[i]);
                    }
                }
                
                info("Got class deploy config filter list: " + filterList);
                // Save it to table so that for this class the list does not need
                // to be re-generated
                classDeployConfigFilterList.put(theRmo.getClass().getName(), filterList);
            }
            catch (MDException ex) {
                    ex.printStackTrace();
            }
        }

        // Only a complete list is cached. After an MDException, the partial list is returned and
        // the next call builds it again.
        return filterList;
    }

    //============= helpers ===========================================

    private void validateNewName(String newName)
            throws MgmtException.NameUniqueException, MgmtException.NamingException
    {
        // Every rename is refused here, whatever the name.
        throw new MgmtException.NamingException("Name change is not allowed.");
    }

    protected String getNodeConfigTimestamp()
    {
        // Reads the timestamp entry from the current data rather than the staged data.
        return (String)theRmo.getMgmtData().getCurrentData(RMOBase.DS_TIMESTAMP);
    }
    
    /*****************************************/
    /******** Sub-class attributes ***********/
    /*****************************************/
    // Per-class cache of attributes filtered out of the deploy config
    private static Hashtable<String, HashSet> classDeployConfigFilterList = new Hashtable<String, HashSet>();
    /**
     * These sets drive routing in processMgmtReq. Commands match by exact string, so letter case
     * and spacing must agree; for example, Show config falls through to processCustomMgmtCmd.
     */
    static HashSet generalCmd = new HashSet();
    static HashSet actionCmd = new HashSet();
    static HashSet configCmd = new HashSet();
    /**
     * Controls the syntax checks in configRow, updateRow and setAttr. It is static, so the setting
     * applies across the whole JVM.
     */
    private static boolean modelValidation = true;
    // If dumpConfigPath is not NULL, each time a config item is committed, and if the object ID
    // starts with the same as dumpConfigScope, the config will be dumped into a file that
    // is written under this directory.
    static String dumpConfigScope = null;
    /**
     * Scope and path are static and shared by every handler, while the dump counter below is kept
     * per handler.
     */
    static File dumpConfigPath = null;
    int dumpConfigCount = 0;

    static {
        // General commands
        generalCmd.add("show");
        generalCmd.add("show logging");
        generalCmd.add("show config");
        generalCmd.add("show new-config");
        generalCmd.add("reload config");
        generalCmd.add("getMetaDataObject");
        generalCmd.add("rename");

        generalCmd.add("start-transact");
        generalCmd.add("commit-transact");
        generalCmd.add("abort-transact");
        generalCmd.add("get-rmo-id");

        // Action commands
        actionCmd.add("create");
        actionCmd.add("delete");
        actionCmd.add("delete force");
        actionCmd.add("copy configuration");
        actionCmd.add("search configuration");
        actionCmd.add("save");
        actionCmd.add("logging");
        actionCmd.add(DUMP_CONFIG);
        actionCmd.add("dump buffer");
        actionCmd.add("dump buffer-list");

        // Config commands
        configCmd.add("config");
        configCmd.add("abort");
        configCmd.add("reset lock");
        configCmd.add("config-exit");
        configCmd.add("configRow");
        configCmd.add("updateRow");
        configCmd.add("setAttr");
        configCmd.add("delRow");
        configCmd.add("purgeTbl");
        configCmd.add("set-config");

        // Model validation can be disabled through a system property
        modelValidation = true;
        // Boolean.getBoolean is true only when the system property exists and equals true ignoring
        // case, so any other value keeps validation on.
        if (Boolean.getBoolean("inkra.disable.model-validation")) {
             modelValidation = false;
        }
    }
}
