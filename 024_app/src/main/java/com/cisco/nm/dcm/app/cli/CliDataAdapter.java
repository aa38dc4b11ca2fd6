package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.platform.log.Logger;

/** The CliDataAdapter provides an interface to the JCS that needs to be known
 * by fix-ups and plugins.
 * 
 */
public class CliDataAdapter extends ApplDataAdapter
{
    /** Define the logger used by the data adapter. This is
     * used to implement debug, info, error, and warning methods.
     */
    private Logger cliLogger;
    
    /** Reference to CLI session that is active.
     */
    private CliContextManager cliSession;
    
    /** Editor used to display text.
     */
    private CliEditor cliDisplay;
    
    /** Allow warning or error messages to pop up as dialogs. Turned off if
     * the client starts using off screen mode.
     */
    private boolean allowErrorMessage = true;

    /** Constructor for CLI DA.
     * @param inLogger Logger for this session.
     * @param inSession The session to use for context interaction.
     * @param inDisplay Editor for display of text.
     */
    public CliDataAdapter(Logger inLogger, CliContextManager inSession, CliEditor inDisplay)
    {
        // No remote this for the CLI.
        super(false);
        cliLogger = inLogger;
        cliSession = inSession;
        cliDisplay = inDisplay;
        return;
    }

    /** Returns the type of application for which this 
     * data adapter is being used.
     * @return Textual representation of the application.
     */
    public String getApplicationType()
    {
        // This fixed string identifies the application type to the base adapter's users.
        return "CLI";
    }
    
    /** Enables or disables display of error and warning messages
     * via displayed popup dialog boxes. 
     * 
     * @param flag If true, messages are allowed. If false, messages not allowed.
     */
    public void setAllowErrorMessage(boolean flag)
    {
        // Only stored here. showError already suppresses display on its own, whatever this flag
        // holds.
        allowErrorMessage = flag;
        return;
    }

    /** Show an informative message to the user, 
     * possibly as a dialog box.
     * 
     * @param msg The message.
     */
    public void showMessage(String msg)
    {
        if (cliDisplay != null)
        {
            // With no editor, messages fall back to standard output, so callers with no terminal
            // still see them.
            cliDisplay.displayResult(msg);
        }
        else
        {
            System.out.println(msg);
        }
        return;
    }
    
    /** Show a warning message to the user, 
     * possibly as a dialog box.
     * 
     * @param msg The warning message.
     */
    public void showWarning(String msg)
    {
        // This may be used by another operation or the CLI.
        lastErrorMsg = msg;

        if (cliDisplay != null)
        {
            // The text is stored in lastErrorMsg before it is shown, so other code can read it
            // even if display is suppressed.
            cliDisplay.displayResult("Warning: "+msg);
        }
        else
        {
            System.out.println("Warning: "+msg);
        }
        return;
}
    
    /** Show an error message to the user, possibly as a dialog box.
     * 
     * @param msg The error message.
     */
    public void showError(String msg)
    {
        // This may be used by another operation or the CLI.
        lastErrorMsg = msg;

        // Don't output error messages now.
        verbose("show error would have displayed <"+msg+">");
        return;
    }
    
    /** Write a message to the log at normal level. This is used
     * for information that is relatively important but is not 
     * so important that it must turn off verbose, etc. It is sometimes
     * referred to as notice or informational.
     * 
     * @param msg The string to write to log.
     */
    public void info(String msg)
    {
        // Each log method uses the session logger when one was given and otherwise defers to the
        // base adapter.
        if (cliLogger != null)
        {
            cliLogger.info(msg);
        }
        else
        {
            super.info(msg);
        }
        return;
    }
    
    /** Write a message to the log at warning level.
     * @param msg The string to write to the log.
     */
    public void warning(String msg)
    {
        if (cliLogger != null)
        {
            cliLogger.warning(msg);
        }
        else
        {
            super.warning(msg);
        }
        return;
    }
    
    /** Write a message to the log at error level. This is used
     * when one of the registered error functions is called.
     * 
     * @param msg The error message.
     */
    public void error(String msg)
    {
        if (cliLogger != null)
        {
            cliLogger.error(msg);
        }
        else
        {
            super.error(msg);
        }
        return;
    }
    
    /** Write a message to the log at debug level.
     * @param msg The string to write to the log.
     */
    public void debug(String msg)
    {
        if (cliLogger != null)
        {
            cliLogger.debug(msg);
        }
        else
        {
            super.debug(msg);
        }
        return;
    }
    
    /** Write a message to the log at verbose level. This is used
     * for the lowest level of information.
     *  
     * @param msg The string to write to the log.
     */
    public void verbose(String msg)
    {
        if (cliLogger != null)
        {
            cliLogger.verbose(msg);
        }
        else
        {
            super.verbose(msg);
        }
        return;
    }
    

    /** Inform the client that network management software has
     * requested termination of the session.
     */
    public void onForcedTermination()
    {
        // This let me cheat a little. First, I don't know which of the listeners
        // is up in the CliSession. Second, I need to get output to the correct
        // display.
        CliCmdSession logoutHandler = 
            new CliCmdSession(cliSession);
            // A new CliCmdSession is built on the current session so the logout output goes to
            // this adapter's display, not to whichever listener is active.
            logoutHandler.forceLogout(cliDisplay);
        
        return;
    }
    
    /** Allows management software to set the message to
     * be displayed on the client side. 
     * 
     * @param msg Status message from server.
     */
    public void statusMsgHandler(String msg)
    {
        showMessage(msg);
        return;
    }
}
