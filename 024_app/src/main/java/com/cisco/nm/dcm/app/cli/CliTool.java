package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.util.InkraSystem;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.Properties;

/**
 * A CliTool represents the core CLI command execution logic. It takes a command from the input buffer, validates, and executes it via the session
 * object. It's passed a CliSession, which tracks information for this connection and sets up management contexts (CliContexts).
 */
public class CliTool implements Runnable {
    public static final String _id = "$Header$";

    /** User name and organization */
    private String[] userInfo = null;

    /** Password */
    private String userPassword = null;

    /** input stream with commands */
    private InputStream origInStream = null;

    /** output stream with results */
    private PrintStream origOutStream = null;

    /** logger associated with the CLI */
    private Logger logger = null;

    /** Maximum number of login attempts */
    protected static final int MAX_TRIES = 3;

    /** True if doing bootstrapping setup. */
    private boolean bootstrapMode = false;

    /** True if editor should use VT100 escape sequences */
    private boolean terminalVt100 = false;
    
    /** force CLI to go raw mode on start */
    private boolean forceRawMode = false;

    /** System properties. */
    private Properties systemProperties = null;

    /** in-memory user context, if user already logged in to the system */
    private UserContext userCtx = null;

    /**
     * Constructor which takes the streams and if we're in bootstrap mode or not. In bootstrap mode, user commands which could cause problems are
     * disabled (interactive mode, pipes, ^C).
     * 
     * If user context is specified, then userName and userPasword will be ignored. CLI will not prompt for user credentials.
     */
    public CliTool(String name, InputStream origIn, PrintStream origOut, boolean mode, boolean tmode) {
        this(name, origIn, origOut, mode, tmode, false, null, null);
    }

    /**
     * Constructor which takes the streams and if we're in bootstrap mode or not. In bootstrap mode, user commands which could cause problems are
     * disabled (interactive mode, pipes, ^C).
     * 
     * If user context is specified, then userName and userPasword will be ignored. CLI will not prompt for user credentials.
     */
    public CliTool(String name, InputStream origIn, PrintStream origOut, boolean mode, boolean tmode, boolean startUpMode, Properties systemProperties) {
        this(name, origIn, origOut, mode, tmode, startUpMode, systemProperties, null);
    }

    /**
     * Constructor which takes the streams and if we're in bootstrap mode or not. In bootstrap mode, user commands which could cause problems are
     * disabled (interactive mode, pipes, ^C).
     * 
     * If user context is specified, then userName and userPasword will be ignored. CLI will not prompt for user credentials.
     */
    public CliTool(String name, InputStream origIn, PrintStream origOut, boolean mode, boolean tmode, UserContext userCtx) {
        this(name, origIn, origOut, mode, tmode, false, null, userCtx);
    }

    
    public CliTool(String name, InputStream origIn, PrintStream origOut, boolean mode, boolean tmode, boolean startUpMode, Properties props,
            UserContext userCtx) {
        this.origInStream = origIn;
        this.origOutStream = origOut;
        this.bootstrapMode = mode;
        this.terminalVt100 = tmode;
        this.forceRawMode = startUpMode;
        this.userCtx = userCtx;
        this.systemProperties = props;
    }
    

    private InetAddress remoteAddress = null;
    
    public CliTool(String userName, String password, InetAddress ipAddress, InputStream inputStream, PrintStream outputStream, boolean isBootstrap, boolean isVt100, boolean isStartup, Properties properties) {
        int orgIndex = userName.indexOf(CliConstant.NAMEORGDELIMCHAR);
        this.userInfo = new String[2];
        
        if (orgIndex > 0) {
            userInfo[0] = userName.substring(0, orgIndex);
            userInfo[1] = userName.substring(orgIndex + 1);
        }
        else {
            userInfo[0] = userName;
            userInfo[1] = null;
        }
        
        this.userPassword = password;
        remoteAddress = ipAddress;
        
        this.origInStream = inputStream;
        this.origOutStream = outputStream;
        this.bootstrapMode = isBootstrap;
        this.terminalVt100 = isVt100;
        this.forceRawMode = isStartup;
        this.systemProperties = properties;
        this.userCtx = null;
    }
    
    public void setRemoteAddress(InetAddress remote) {
        remoteAddress = remote;
    }


    public void run() {
        boolean allowInterrupt = !bootstrapMode;

        CliEditor cliEditor = null;
        CliParser parser = null;
        
        String cliName = this.getClass().getName();
        logger = Logger.getLogger(cliName);
        if (origInStream == null) {
            logger.error("No input buffer is available for CLI.");
            return;
        }
        
        // All commands go through a CliEditor class for standard editing
        // handling.
        cliEditor = new CliEditor(origInStream, origOutStream, terminalVt100);
        CliContextManager cliSession = new CliContextManager(cliName, logger, cliEditor);
        cliSession.setIpAddress(remoteAddress);

        // The command parser has to liase between the editor, datamodel metadata, and application source
        parser = new CliParser(cliSession, cliEditor, true, false);
        cliSession.setCmdParser(parser);

        // make sure prompt is empty at start
        cliEditor.setPrompt("");

        try
        {
            // user name and password were supplied to the constructor
            if (userInfo != null && userPassword != null) {
                
                authenticateUserLogin(cliSession, cliEditor);
            }
            else {
                
                promptUserLogin(cliSession, parser, cliEditor);
            }
        } catch(InterruptedIOException ex) {
            cliEditor.displayResult(ex.getMessage());
            cliSession.shutdown();
            return;
        }

        if (cliSession.getUserName() == null) {
            cliSession.shutdown();
            return;
        }

        // Log-in was valid, but there is no data connection.
        try {
            if (false)
                throw new CliException("Could not connect to Data Model.");

            String[] loginExitCommands = {"logout", "exit"};
            cliSession.setEscapeCommand(loginExitCommands);

            // Perform post-login initialization.
            cliSession.postLoginInit();

            // Do this after post login so it doesn't get overridden by the user running in app name.
            Thread.currentThread().setName(cliSession.getId());
        }
        catch (CliException cantLogin) {
            cliEditor.displayResult(CliConstant.ERRLOGIN);
        }

        try {
            cliSession.goToRawMode();
        }
        catch (CliException cantChangeMode) {
            cliEditor.displayResult("Cannot start in raw mode [" + cantChangeMode.getMessage() + "]");
        }
        catch (Exception fatalError) {
            cliEditor.displayResult("Cannot start in raw mode [" + fatalError.getMessage() + "]");
        }

        // After we change contexts, get new prompt.
        cliEditor.setPrompt(CliCmdBase.abbreviatePrompt(cliSession.getPrompt()));

        // Go to primary command loop.
        CliMainLogic mainloop;
        CliController controllerThread = null;
        try {
            mainloop = new CliMainLogic(parser, cliSession, cliEditor, logger);

            // no support for interactive mode in BOOTSTRAP
            if (bootstrapMode) {
                cliSession.setInteractiveMode(false);
            }

            if (allowInterrupt) {
                cliSession.setControlMode(true);
                if (true) {
                    CliExecResult execResult = new CliExecResult();
                    mainloop.setCmdResult(execResult);
                    controllerThread = new CliController(cliEditor, execResult);
                    mainloop.setController(controllerThread);
                    controllerThread.setCliId(cliSession.getId());
                    controllerThread.start();
                }
            }
            else {
                cliSession.setControlMode(false);
            }

            mainloop.exec(true);
        }
        catch (IOException ioError) {
        }
        catch (Exception unexpectedError) {
            StringBuffer fatalError = new StringBuffer("Unexpected fatal error: ");
            fatalError.append(unexpectedError);
            cliEditor.displayResult(fatalError.toString());
            logger.error(fatalError.toString());
            logger.error(StackTrace.asString(unexpectedError));
        }
        finally {
            cliEditor.displayResult(" "); // Make sure telnet shell gets displayed after disconnect.

            if (controllerThread != null) {
                controllerThread.setCliActive(false);
                Thread thread = controllerThread.getRunner();
                if (thread != null && thread.isAlive()) {
                    thread.interrupt();
                }
            }

            cliSession.shutdown();
        }
    }

    public void XXXrun() {
        CliEditor cliEditor = null;
        CliParser parser = null;

        boolean allowInterrupt = false;

        String cliName = this.getClass().getName();
        logger = Logger.getLogger(cliName);

        if (origInStream == null) {
            logger.error("No input buffer is available for CLI.");
            return;
        }

        // All commands go through a CliEditor class for standard editing
        // handling.
        cliEditor = new CliEditor(origInStream, origOutStream, terminalVt100);
        CliContextManager cliSession = new CliContextManager(cliName, logger, cliEditor);
        cliSession.setIpAddress(remoteAddress);
        
        System.err.println("scripts not currently supported");

        if (systemProperties != null) {
            String varValue = systemProperties.getProperty("inkra.quickstart.lan.ip");
            if (varValue != null) {
                cliSession.setVariable(CliConstant.SUBST_QS_LAN_IP, varValue);
            }

            varValue = systemProperties.getProperty("inkra.quickstart.lan.netmask");
            if (varValue != null) {
                cliSession.setVariable(CliConstant.SUBST_QS_LAN_MASK, varValue);
            }

            varValue = systemProperties.getProperty("inkra.quickstart.lan.gateway");
            if (varValue != null) {
                cliSession.setVariable(CliConstant.SUBST_QS_LAN_GATEWAY, varValue);
            }

            varValue = systemProperties.getProperty("inkra.quickstart.wan.ip");
            if (varValue != null) {
                cliSession.setVariable(CliConstant.SUBST_QS_WAN_IP, varValue);
            }

            varValue = systemProperties.getProperty("inkra.quickstart.wan.netmask");
            if (varValue != null) {
                cliSession.setVariable(CliConstant.SUBST_QS_WAN_MASK, varValue);
            }

            varValue = systemProperties.getProperty("inkra.quickstart.wan.gateway");
            if (varValue != null) {
                cliSession.setVariable(CliConstant.SUBST_QS_WAN_GATEWAY, varValue);
            }
        }

        // Ensure the data connection is setup.
        CliDataAdapter dataIf = cliSession.getDataAdapter();

        if (!bootstrapMode) {
            if (userCtx != null) {

                // CLI is started, when user is already logged in to the system
                logger.info("CliTool: started with user already logged in");
                parser = new CliParser(cliSession, cliEditor, true, true);
                cliSession.setCmdParser(parser);
                
                SecInfo secInfo = userCtx.getUserDataAdapterIf().getUserSecInfo();
                dataIf.setUserSecInfo(secInfo);
                
                // always set non-interactive mode is there is a user context already associated with the session
                cliSession.setInteractiveMode(false);

                try {
                    if (userCtx.isPcsLogin()) {
                        CliViewModeContext.createDefaultContexts(cliSession);
                    }
                    else {
                        cliSession.loginPCS(InkraSystem.getNodename(), null);
                    }
                }
                catch (CliException cantLogin) {
                    cliEditor.displayResult("Cannot log in to " + InkraSystem.getNodename() + " [" + cantLogin.getMessage() + "]");
                }

            }
            else {

                // The command parser has to liase between the editor, datamodel metadata, and application source
                parser = new CliParser(cliSession, cliEditor, true, false);
                cliSession.setCmdParser(parser);

                // make sure prompt is empty at start
                cliEditor.setPrompt("");

                try
                {
                    // user name and password were supplied to the constructor
                    if (userInfo != null && userPassword != null) {

                        authenticateUserLogin(cliSession, cliEditor);
                    }
                    else {

                        promptUserLogin(cliSession, parser, cliEditor);
                    }
                } catch(InterruptedIOException ex) {
                    cliEditor.displayResult(ex.getMessage());
                    cliSession.shutdown();
                    return;
                }

                if (cliSession.getUserName() == null) {
                    cliSession.shutdown();
                    return;
                }

                // Log-in was valid, but there is no data connection.
                try {
                    if (false)
                        throw new CliException("Could not connect to Data Model.");

                    String[] loginExitCommands = {"logout", "exit"};
                    cliSession.loginPCS(InkraSystem.getNodename(), null);
                    cliSession.setEscapeCommand(loginExitCommands);
                    allowInterrupt = true;

                    // Perform post-login initialization.
                    cliSession.postLoginInit();

                    // Do this after post login so it doesn't get overridden by the user running in app name.
                    Thread.currentThread().setName(cliSession.getId());
                }
                catch (CliException cantLogin) {
                    cliEditor.displayResult(CliConstant.ERRLOGIN);
                }
                
                if (forceRawMode) {
                    try {
                        cliSession.goToRawMode();
                    }
                    catch (CliException cantChangeMode) {
                        cliEditor.displayResult("Cannot start in raw mode [" + cantChangeMode.getMessage() + "]");
                    }
                    catch (Exception fatalError) {
                        cliEditor.displayResult("Cannot start in raw mode [" + fatalError.getMessage() + "]");
                    }
                }
            }
        }
        else {
            logger.info("Bootstrap started");
            Thread.currentThread().setName("CLI Bootstrap");

            // In bootstrap mode we don't need privilege to check commands.
            parser = new CliParser(cliSession, cliEditor, false, true);


            String[] user = {CliConstant.BOOTUSER, CliConstant.BOOTORG};
            try {
                CliCmdUser userCmd = new CliCmdUser(cliSession);
                userCmd.exec(user, CliConstant.BOOTPWD);
                cliEditor.historyReset();
            }
            catch (Exception expt) {
                cliEditor.displayResult("Failed to log in as " + CliConstant.BOOTUSER + " in bootstrap mode.");
                cliSession.shutdown();
                return;
            }

            // Go to raw mode so we don't show run mode prompt by default.
            // But don't abort if raw mode is not available.
            try {
                cliSession.goToRawMode();
            }
            catch (CliException cannotChangeMode) {
                // ignore and stay in run mode.
            }
        }

        if (cliSession.getNumContexts() == 0) {
            cliSession.shutdown();
            return;
        }

        // After we change contexts, get new prompt.
        cliEditor.setPrompt(CliCmdBase.abbreviatePrompt(cliSession.getPrompt()));

        // Go to primary command loop.
        CliMainLogic mainloop;
        CliController controllerThread = null;
        try {
            mainloop = new CliMainLogic(parser, cliSession, cliEditor, logger);

            // no support for interactive mode in BOOTSTRAP
            if (bootstrapMode) {
                cliSession.setInteractiveMode(false);
            }

            if (allowInterrupt) {
                cliSession.setControlMode(true);
                if (true) {
                    CliExecResult execResult = new CliExecResult();
                    mainloop.setCmdResult(execResult);
                    controllerThread = new CliController(cliEditor, execResult);
                    mainloop.setController(controllerThread);
                    controllerThread.setCliId(cliSession.getId());
                    controllerThread.start();
                }
            }
            else {
                cliSession.setControlMode(false);
            }

            mainloop.exec(true);
        }
        catch (IOException ioError) {
        }
        catch (Exception unexpectedError) {
            StringBuffer fatalError = new StringBuffer("Unexpected fatal error: ");
            fatalError.append(unexpectedError);
            cliEditor.displayResult(fatalError.toString());
            logger.error(fatalError.toString());
            logger.error(StackTrace.asString(unexpectedError));
        }
        finally {
            cliEditor.displayResult(" "); // Make sure telnet shell gets displayed after disconnect.

            if (controllerThread != null) {
                controllerThread.setCliActive(false);
                Thread thread = controllerThread.getRunner();
                if (thread != null && thread.isAlive()) {
                    thread.interrupt();
                }
            }

            cliSession.shutdown();
        }
    }

    /**
     * @param cliSession
     * @param parser
     * @param terminal
     */
    protected void promptUserLogin(CliContextManager cliSession, CliParser parser, CliEditor terminal) throws InterruptedIOException {
        for (int ii=0; ii<MAX_TRIES; ii++) {
            try {
                // Make sure we don't allow the CLI operator to sub-in the user logon.
                // Otherwise, they would be able to sub in a command to run anyway.
                parser.resetCmdInfo();

                CliCmdUser cmdUser = new CliCmdUser(cliSession);
                cmdUser.exec(terminal);

                if (cliSession.getUserName() != null) {
                    terminal.historyReset();
                    return;
                }
            }
            catch (CliException cannotLogin) {
                terminal.displayResult(cannotLogin.getMessage());
            }
            catch (InterruptedException cancelled) {
                break;
            }
            catch (InterruptedIOException terminated) {
                throw terminated;
            }
            catch (IOException terminated) {
                break;
            }
            catch (RuntimeException terminated)
            {
                cliSession.logTrace(terminated);
                break;
            }
        }
    }

    protected void authenticateUserLogin(CliContextManager cliSession, CliEditor terminal) throws InterruptedIOException {

        //  authenticate user using parameters provided
        CliCmdUser handler = new CliCmdUser(cliSession);

        try {
            handler.exec(userInfo, userPassword, true);
        }
        catch (InterruptedIOException terminated) {
            throw terminated;
        }
        catch (Exception cannotLogin) {
            terminal.displayResult(cannotLogin.getMessage());
        }
    }
}
