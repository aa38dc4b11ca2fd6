package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;

/**
 * This class implements command interface for enable related commands.
 *
 */
public class CliCmdEnable extends CliCmdBase {

    public static final String _id = "$Header$ ";

    /**
     * Constructor. Sets the internal handle to the session passed in
     *
     * @param session Reference to the session we are interfacing with
     */
    public CliCmdEnable(CliContextManager session)
    {

        super(session);
    }


    /**
     * This method defines the implementation of su command.
     *
     * @param cmd Reference to the actual command
     * @param out CliEditor to use for output
     *
     * @exception CliException exception that is thrown while processing
     * @exception IOException exception that is thrown while processing
     */
    @Override
    public void exec(Command cmd, CliEditor out)
        throws CliException, IOException {

        // The command must have at least one argument, since the first one picks the sub-command.
        String firstArg = cmd.getArgument(0);
        if (firstArg.equals(CliConstant.SUBCMDUSER)) { //enable user
            //because this is to replace user, use a new data adapter to see if it would succeed
            CliDataAdapter origAdapter = this.session.getDataAdapter();
            Logger origLogger = this.session.getLogger();
            this.session.setDataAdapter(
                new CliDataAdapter(
                    this.session.getLogger(), this.session, this.session.getTerminal()));
            CliCmdUser newUser = new CliCmdUser(this.session);
            try {
                newUser.exec(cmd, out);
                // The old adapter is logged out only after the new user has executed without
                // error.
                origAdapter.logout();
                origLogger.info("CLI session <" + origLogger.name() + "> replaced by <" +
                                session.getLogger().name() + ">.");
            }
            catch(CliException cannotSu) {
                this.session.setDataAdapter(origAdapter);
                throw cannotSu;
            }
        }
        else if (firstArg.equals(CliConstant.SUBCMDPASSWD)) {   //enable passwd
            CliCmdPasswd newPasswd = new CliCmdPasswd(this.session);
            newPasswd.exec(cmd, out);
        }
        else {
            throw new CliException.InvalidArgumentException(firstArg);
        }
    } //exec
}
