package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;

import java.io.IOException;

/**
 * This class is command handler CliCmdPasswd.
 *
 */
public class CliCmdPasswd extends CliCmdBase {

    /**
     * Source control information.
     */
    public static final String _id =
            "$Header$";

    private static final String PROMPT_OLDPWD = "Old password: ";
    private static final String PROMPT_NEWPWD = "New password: ";
    private static final String PROMPT_NEWPWDAGAIN = "Confirm new password: ";

    /**
     * The default prompt for all passwords.
     */
    public static final String PROMPT_PWD = "Password: ";

    private static final String ARG_USER = "user";
    private static final String ARG_ROOT = "root";
    private static final String ARG_VSS  = "vss";
    private static final String DEFAULT_PASSWORD = "password";

    private static final String MSG_SUCCESS = "Password changed.";

    private static final String ERRSPACEINPWD =
            "Invalid password. Password should not contain any space characters.";

    private static final String ERRMISMATCHPWD = "Passwords do not match.";

    /**
     * Constructor.
     *
     * @param cliSession The context this command will run under.
     */
    public CliCmdPasswd(CliContextManager cliSession) {
        super(cliSession);
    }

    /**
     * Executes the password command. Without arguments the own password is
     * changed; with a single argument that user's password is reset to the default.
     *
     * @param cmd    Command instance containing the command to be executed
     * @param out    Direct reference to the user interface
     * @exception CliException
     */
    @Override
    public void exec(Command cmd, CliEditor out) throws CliException, IOException {

        // userOrg stays null unless the caller changes its own password; it alone decides later
        // whether the old password is asked for and whether the data adapter or the back end
        // request is used.
        String userName = null, userOrg = null;
        String vssName = null;
        boolean resetToDefault = false;

        int numArgs = cmd.getNumArguments();
        if (numArgs > 0) {
            String argValue = cmd.getArgument(0);
            // A single argument is taken as a user name whose password is reset to the default
            // without prompting; any other count must start with the literal "user".
            if (numArgs == 1) {
                userName = argValue;
                resetToDefault = true;
            } else {
                if (!ARG_USER.equals(argValue))
                    throw new CliException.InvalidSyntaxException();
                // This check can never fire here, because this branch is only reached with two or
                // more arguments.
                if (numArgs < 2)
                    throw new CliException.MissingArgumentException(ARG_USER +
                                                                    " name");
                userName = cmd.getArgument(1);
                // Only "user root vss <name>" picks up a VSS name; extra arguments after any other
                // user name are ignored.
                if (ARG_ROOT.equals(userName) && numArgs > 3) {
                    // the arguments are of the form: user root vss <vss-name>
                    vssName = cmd.getArgument(3);
                }
            }
        } else {     // change own password

            userName = session.getUserName();
            userOrg = session.getUserOrganization();

        }

        // prompt the user for password
        StringBuffer oldPassword = null;
        // A non-null buffer makes promptPassword ask for the old password first and store it here,
        // so it must be created before the prompt.
        if (userOrg != null) {
            oldPassword = new StringBuffer();
        }
        // Keeps the default password when resetToDefault is set, since the prompt is then skipped.
        String newPassword = DEFAULT_PASSWORD;

        if (!resetToDefault) {
            if (userName != null) {
                out.displayResult("Changing password for " + userName + " ...");
            } else {

                out.displayResult("Changing password for " + ARG_ROOT + " ...");
            }
            try {
                newPassword = promptPassword(null, out,
                                             oldPassword);
            } catch (InterruptedException cancelled) {
                // Already canceled
                return;
            }

        }

        // No organization means no old password was collected, so the change goes through
        // sendRequest instead of the data adapter.
        if (oldPassword == null) {
            // call the back end
            // the argument is of the form: <pwd> user <name> or <pwd> user root vss <name>
            StringBuffer modelArg = new StringBuffer(newPassword);
            // With new password "abc" and user "bob" the argument becomes "abc user bob"; with a
            // VSS name "v1" it becomes "abc user root vss v1".
            modelArg.append(" ").append(ARG_USER).append(" ");
            if (vssName == null) {
                modelArg.append(userName);
            } else {
                modelArg.append(ARG_ROOT + " " + ARG_VSS + " " + vssName);
            }

            sendRequest(cmd.getCommand(), modelArg.toString(), null);

        } else {
            // directly call backend
            try {
                // The session's own user and organization are passed rather than userName, so this
                // path only ever changes the caller's password.
                session.getDataAdapter().changeUserPwd(session.getUserName(),
                                                       session.getUserOrganization(),
                                                       oldPassword.toString(),
                                                       newPassword, true);
            } catch (Exception cannotChange) {
                // Only the message of the cause is kept; its type and stack trace are lost.
                throw new CliException(cannotChange.getMessage());
            }
        }

        out.displayResult(MSG_SUCCESS);
    }

    /**
     * Prompts for a new password, optionally after the old password, and
     * returns the new password.
     * The restrictions on passwords are as follows:
     *  - no spaces
     *
     * @param prompt      Password prompt to use, or null to use a generic prompt.
     * @param terminal    Handle of terminal to output prompt/result
     * @param theOldPassword optional structure to use as storage of the old
     *   password
     *
     * @return The new password.
     *
     * @exception CliException
     *                Thrown if a password contains a space or the confirmation
     *                does not match.
     */
    public static String promptPassword(String prompt, CliEditor terminal,
                                        StringBuffer theOldPassword) throws CliException,
                                                                            IOException,
                                                                            InterruptedException {

        String newPassword = null;
        String secondNewPassword = null;

        // Saved so the finally block can restore the prompt whatever way the prompts end.
        String origPrompt = terminal.getPrompt();

        try {
            String promptToUse = PROMPT_OLDPWD;
            // The old password is only asked for when the caller supplies a buffer to receive it.
            if (theOldPassword != null) {
                if (prompt != null) {
                    promptToUse = prompt;
                }
                terminal.setPrompt(promptToUse);
                terminal.displayNoNewline(promptToUse);
                terminal.echoOff();
                String enteredPassword = null;
                try {
                    enteredPassword = terminal.getNextLine();
                } catch (IOException readError) {
                    throw readError;
                }
                terminal.echoOn();
                // The cancel marker is compared before the space check so a cancelled entry never
                // reports a space error.
                if (CliConstant.CMDCANCELLED.equals(enteredPassword)) {
                    throw new InterruptedException();
                } else if (enteredPassword.indexOf(' ') > -1) {
                    throw new CliException(ERRSPACEINPWD);
                }
                // The buffer is appended to, not replaced, so the caller should pass an empty one.
                theOldPassword.append(enteredPassword);

            }

            promptToUse = PROMPT_NEWPWD;
            // A caller-supplied prompt replaces both the old and the new password prompt.
            if (prompt != null)
                promptToUse = prompt;

            // Get the new password

            terminal.setPrompt(promptToUse);
            terminal.displayNoNewline(promptToUse);
            terminal.echoOff();

            try {
                // A read error here becomes an unchecked RuntimeException, unlike the old password
                // read, which passes the IOException on.
                newPassword = terminal.getNextLine();
            } catch (IOException readError) {
                throw new RuntimeException("Unexpected read error: " +
                                           readError.getMessage());
            }

            terminal.echoOn();
            if (CliConstant.CMDCANCELLED.equals(newPassword)) {
                throw new InterruptedException();
            } else if (newPassword.indexOf(' ') > -1) {
                throw new CliException(ERRSPACEINPWD);
            }

            // Get the new password again

            if (prompt == null) {

                terminal.setPrompt(PROMPT_NEWPWDAGAIN);
                terminal.displayNoNewline(PROMPT_NEWPWDAGAIN);
                terminal.echoOff();
                
                String newPasswordCheck = null;
                try {
                    newPasswordCheck = terminal.getNextLine();
                } catch (IOException readError) {
                    throw new RuntimeException("Unexpected read error: " +
                                               readError.getMessage());
                }
                
                // Echo is not switched back on after this read; the finally block does that.
                if (CliConstant.CMDCANCELLED.equals(newPasswordCheck)) {
                    throw new InterruptedException();
                }
                if (!newPassword.equals(newPasswordCheck)) {
                    throw new CliException(ERRMISMATCHPWD);
                }
            }

        } catch (CliException expt) {

            throw expt;

        } finally {

            // Runs on every exit, including cancellation, so echo is never left off.
            terminal.setPrompt(origPrompt);
            terminal.echoOn();
        }

        return newPassword;

    }

    /**
     * Prompts for an old password and a new password.
     * The restrictions on passwords are as follows:
     *  - no spaces
     *
     * @param userName     Name of the user whose password to change
     * @param userOrg      Name of the org for the user (can be null)
     * @param terminal    Handle of terminal to output prompt/result
     *
     * @exception CliException
     *                Thrown if a password contains a space, the confirmation
     *                does not match or the change fails.
     */
    public void exec(String userName, String userOrg,
                     CliEditor terminal) throws CliException, IOException {

        // The organization is shown as "user@org" only when one is given.
        if (userOrg == null) {
            terminal.displayResult("Changing password for " + userName +
                                   " ...");
        } else {
            terminal.displayResult("Changing password for " + userName + "@" +
                                   userOrg + " ...");
        }

        String oldPassword = null;
        String newPassword = null;
        String secondNewPassword = null;

        String origPrompt = terminal.getPrompt();

        try {

            terminal.setPrompt(PROMPT_OLDPWD);
            terminal.displayNoNewline(PROMPT_OLDPWD);
            terminal.echoOff();
            try {
                oldPassword = terminal.getNextLine();
            } catch (IOException readError) {
                throw readError;
            }
            terminal.echoOn();
            // Cancelling at any prompt returns quietly without changing the password or printing a
            // result.
            if (CliConstant.CMDCANCELLED.equals(oldPassword)) {
                return;
            } else if (oldPassword.indexOf(' ') > -1) {
                throw new CliException(ERRSPACEINPWD);
            }

            // Get the new password

            terminal.setPrompt(PROMPT_NEWPWD);
            terminal.displayNoNewline(PROMPT_NEWPWD);
            terminal.echoOff();

            try {
                newPassword = terminal.getNextLine();
            } catch (IOException readError) {
                throw readError;
            }
            terminal.echoOn();
            if (CliConstant.CMDCANCELLED.equals(newPassword)) {
                return;
            } else if (newPassword.indexOf(' ') > -1) {
                throw new CliException(ERRSPACEINPWD);
            }

            // Get the new password again

            terminal.setPrompt(PROMPT_NEWPWDAGAIN);
            terminal.displayNoNewline(PROMPT_NEWPWDAGAIN);
            terminal.echoOff();

            String newPasswordCheck = null;
            try {
                newPasswordCheck = terminal.getNextLine();
            } catch (IOException readError) {
                throw readError;
            }
            if (CliConstant.CMDCANCELLED.equals(newPasswordCheck)) {
                return;
            }
            if (!newPassword.equals(newPasswordCheck)) {
                throw new CliException(ERRMISMATCHPWD);
            }

        } catch (CliException expt) {

            throw expt;

        } finally {

            terminal.setPrompt(origPrompt);
            terminal.echoOn();
        }

        // Have user entered data. Do a service call:
        CliDataAdapter dataIf = session.getDataAdapter();
        try {
            dataIf.changeUserPwd(userName, userOrg, oldPassword, newPassword,
                                 true);
            terminal.displayResult("Password successfully changed.");
        } catch (Exception ex) {
            throw new CliException(ex.getMessage());
        }
    }

}
