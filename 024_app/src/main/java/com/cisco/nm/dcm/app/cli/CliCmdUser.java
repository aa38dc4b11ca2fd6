package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Command handler for "user"/login command.  
 *
 */
public class CliCmdUser extends CliCmdBase {

	/**
	 * Unique ID
	 */
	public static final String _id = "$Header$ ";
	
	// Constants for the error messages.
	private static final String PWD_EXPIRE_MSG =
		"Your password has expired and must be changed.";

	private static final String ERROR_SPACE_IN_NAME =
		"Invalid user name. User name cannot contain space characters.";
	
	/**
	 * Constructor with session context manager as input argument.
	 * @param cliSession
	 */
	public CliCmdUser(CliContextManager cliSession) {
		super(cliSession);
	}

	/**
	 * Interactive login, no arguments from command line.
	 */
    public void exec(CliEditor out) throws CliException,
    	IOException, InterruptedException {
    		// Holds the (id, ldapOrg) pair; getUserInfo never returns null here because
    		// execPromptUserName throws first.
    		String [] user = null;

    		// Prompt for username and handle appropriately.
    		user = execPromptUserName(session.getCmdParser(), out);

            // Need to determine whether the password should be changed.  Defer
            // reporting an invalid username until the password has been
            // prompted for.
    		boolean pwdExpired = false;
            // Starts true so that an expiry check that returns normally counts the user as valid.
            boolean validUser = true;
            try {
            	if (session.getIpAddress() != null) {
            		pwdExpired = session.getDataAdapter().hasPwdExpired(
            				user[0], user[1], session.getIpAddress().getHostAddress());
            	} else {
            		pwdExpired = session.getDataAdapter().hasPwdExpired(user[0], user[1]);
            	}
            } catch (DataAdapterException error) {
                // A failed lookup is not reported yet, so the password prompt still appears and an
                // unknown name cannot be told apart from a wrong password.
                validUser = false;
            }
    		if (pwdExpired) {
    			// It Expired: give message and hand off to password change handler.
    			out.displayResult(PWD_EXPIRE_MSG);

    			// Hand off to password change handler.
    			CliCmdPasswd pwdChangeHandler = new CliCmdPasswd(session);
            	// The password change handler takes over the login; no password is sent from here.
            	pwdChangeHandler.exec(user[0], user[1], out);
        	} else {
        		// It is not expired: prompt for password and handle appropriately.
        		String userpwd = execPromptUserPwd(session.getCmdParser(), out);

        		// See if this command was cancelled
        		if (CliConstant.CMDCANCELLED.equals(userpwd)) {

        			// bubble the cancellation up
        			throw new InterruptedException();
        		}

                // Checked only after the password has been read, which keeps the failure looking
                // the same as a bad password.
                if (validUser == false) {

                    // Bubble up the error without allowing a re-try.
                    throw new CliException(CliConstant.ERRLOGIN);
                }

        		// A true flag makes this a real login that stores the session id, not just a
        		// verify.
        		sendCmd(user, userpwd, true);
        	}

    		// Reset out so that '!' history from a previous login does not show
        	// up.
        	
        	out.historyReset();
    }

    /**
     * Override to initialize so that login is handled differently than
     * other commands.
     */
	@Override
	public void exec(Command cmd, CliEditor out) throws CliException, IOException {
		// user[1] may be null when the argument has no org delimiter.
		String[] user = null;
		String userpwd = null;
		
		// check format of id/ldapOrg, and get user info
		user = getUserInfo(cmd.getArgument(1));
		// Null only for an empty argument; a name with a leading delimiter, such as "/org", is
		// kept whole as the id.
		if (user == null) {
			throw new CliException("Invalid user name \""+cmd.getArgument(1)+"\".");
		}
		
        // See whether the password should be changed.
		boolean pwdExpired = false;
        try {
        	if (session.getIpAddress() != null) {
        		pwdExpired = session.getDataAdapter().hasPwdExpired(
        				user[0], user[1], session.getIpAddress().getHostAddress());
        	} else {
        		pwdExpired = session.getDataAdapter().hasPwdExpired(user[0], user[1]);
        	}
        } catch (DataAdapterException error) {
            // Unlike the interactive exec, a lookup failure here is reported at once, before any
            // password prompt.
            throw new CliException(error.getMessage());
        }
        
		if (pwdExpired) {
			// It Expired: give message and hand off to password change handler.
			out.displayResult(PWD_EXPIRE_MSG);

			// Hand off to password change handler.
			CliCmdPasswd pwdChangeHandler = new CliCmdPasswd(session);
        	pwdChangeHandler.exec(user[0], user[1], out);

    	} else {
    		// Prompt for a password.  If the username was taken from the command
    		// line, prompt for a password and send it.
    		userpwd = execPromptUserPwd(session.getCmdParser(), out);
    		// A cancelled prompt ends the command without sending a login, as an error so that
    		// enable user keeps the current login.
    		if (CliConstant.CMDCANCELLED.equals(userpwd)) {
    			throw new CliException("Command cancelled.");
    		}
    		sendCmd(user, userpwd, true);
    	}
		
		// Clears '!' history so that commands from an earlier login cannot be recalled.
		out.historyReset();
		
		// Determine the user's permissions.
		session.determinePermissions();
    }

	/**
	 * Verify the user without forcing password change if password expired.
	 * @param user	user name and ldapOrg pair
	 * @param password
	 * @throws InterruptedIOException 
	 */
	public void exec(String[] user, String password)
		throws CliException, InterruptedIOException {

		// A false flag only checks the credentials; no session id is registered and password
		// expiry is not checked.
		exec(user, password, false);
	}

	/**
	 * Login or verify the user.
	 * @param user	user name and ldapOrg pair
	 * @param password
	 * @param isLogin	whether to login user and register login id
	 * @throws InterruptedIOException 
	 */
    public void exec(String[] user, String password, boolean isLogin)
    	throws CliException, InterruptedIOException {

    	// The caller's isLogin chooses between a full login and a credential check.
    	sendCmd(user, password, isLogin);
    }

    /**
     * Helper to prompt for the user's name.  Does the prompting and splits
     * the entry into user name and ldapOrg.
     */
    private String[] execPromptUserName(CliParser parser, CliEditor out)
    	throws CliException, InterruptedException, IOException {
    		// Stays null unless a name is parsed; every other path throws.
    		String[] theUserInfo = null;

    		// Setting the prompt makes it so that when the user hits ctrl-l
    		// it re-displays the prompt and then the data.
    		String origPrompt = out.getPrompt();
    		// Setting the prompt lets a redisplay show the user-name prompt again.
    		out.setPrompt(CliConstant.PROMPT_USERNAME);
    		try {

    			String user = "";
    			// Blank or all-space lines are refused and the prompt repeats, so the trimmed name
    			// is never empty.
    			while (user.length() == 0) {
    				out.displayNoNewline(CliConstant.PROMPT_USERNAME);
    				user = out.getNextLine().trim();
    			}

    			// Restore the prompt.
    			out.setPrompt(origPrompt);

    			// See if this command was cancelled
    			if (CliConstant.CMDCANCELLED.equals(user)) {

    				// bubble the cancellation up
    				throw new InterruptedException();
    			}

    			// See whether the user is valid.
    			theUserInfo = getUserInfo(user);
    			// Cannot be null once the loop has ended, since the name is not empty; kept as a
    			// guard.
    			if (theUserInfo == null) {
    				throw new CliException("Invalid user name \""+user+"\".");
    			}

    		} catch (IOException readError) {
    			// Note that the CliException is not caught.  Instead propagate that
    			// up for further handling.
    			throw readError;
    		}
    		// Element 0 is the id and element 1 is the org, or null.
    		return theUserInfo;
    }

    /**
     * Does prompting for user's password.
     */
    private String execPromptUserPwd(CliParser parser, CliEditor out) {
    	// The value read is returned untrimmed, so spaces in a password are kept.
    	String thePwd = null;

    	// Setting the prompt makes it so that when the user hits ctrl-l
    	// it re-displays the prompt and then the data.
    	String origPrompt = out.getPrompt();
    	// The prompt and echo are restored after the read, whether it succeeds or fails.
    	out.setPrompt(CliConstant.PROMPT_USERPWD);
    	out.displayNoNewline(CliConstant.PROMPT_USERPWD);
    	// Echo is switched off so the typed password is not shown.
    	out.echoOff();

    	try {
    		thePwd = out.getNextLine();
    	} catch (IOException readError) {
    		// The IOException is wrapped unchecked because this method declares no exceptions.
    		throw new RuntimeException("Unexcepted read error: " +
    				readError.getMessage());
    	} finally {
    		// Restore the prompt.
    		out.setPrompt(origPrompt);
    		// Must stay paired with echoOff above, or later input stays hidden.
    		out.echoOn();
    	}
    	return thePwd;
    }

    /**
     * Helper that actually sends the command.
     * @param user	user name and ldapOrg
     * @param userPwd
     * @param registerUser	whether to login user and register login id
     * @throws InterruptedIOException 
     */
    private void sendCmd(String[] user, String userPwd, boolean registerUser)
    	throws CliException, InterruptedIOException {
    	
    	// true: full login that registers a session id; false: credential check only.
    	if (registerUser) {
    		// this is a login, send login message
    		
    		String dotIp = null;
    		// With no client address, the login is sent with a null address.
    		if (session.getIpAddress() != null) {
    			dotIp = session.getIpAddress().getHostAddress();
    		}
    		
    		// A null session id means the login was refused; the reason is read from the adapter's
    		// last error.
    		String sessionId = session.getDataAdapter().login(user[0], user[1], userPwd, dotIp, false);
    		if (sessionId == null) {
    			
                            // A last error mentioning "session" is reported as an
                            // interrupted I/O; anything else is a login error.
                            String s = session.getDataAdapter().getLastErrorMessage();
                            // A null or empty last error falls through to the generic login error.
                            if (( null != s) && (s.length() > 0)) {
                                String[] aa = Utils.splitStr(s);
                                if (Utils.arraycontains(aa, "session")) {
                                    // Surfaced as InterruptedIOException so callers can tell a
                                    // session problem apart from bad credentials.
                                    throw new InterruptedIOException(s);
                                }
                            }
                            throw new CliException(CliConstant.ERRLOGIN);
    		}
    		// Recorded only after a successful login.
    		session.setLoginId(sessionId);
    		
    	} else {
    		// this is a login check, only verify username/password
    		if (!session.getDataAdapter().setUserNoExpireCheck(user[0], user[1], userPwd, null)) {
    			// Verify-only mode: no session id is changed.
    			throw new CliException(CliConstant.ERRLOGIN);
    		}
    	}
    }
    
    /**
     * This method get user id and ldapOrg from id string. The id string
     * is expected to be in form of "<id>/<ldapOrg>".
     * @param userString
     * @return an array containing userid and ldapOrg
     */
    private String[] getUserInfo(String userString) {
    	
    	// Stays null only for an empty input.
    	String[] userInfo = null;
    	
    	// Only the first delimiter splits, so "a/b/c" gives id "a" and org "b/c".
    	int inx = userString.indexOf(CliConstant.NAMEORGDELIMCHAR);
    	// A delimiter at index 0 is not treated as a split; the whole string becomes the id.
    	if (inx > 0) {
    		userInfo = new String[2];
    		userInfo[0] = userString.substring(0, inx);
    		// A trailing delimiter gives an empty org string, not null.
    		userInfo[1] = userString.substring(inx+1);
    	} else if (userString.length() > 0) {
    		// whatever is supplied will be used as id
    		userInfo = new String[2];
    		userInfo[0] = userString;
    		// A null org marks that no org was given.
    		userInfo[1] = null;
    	}
    	
    	return userInfo;
    }
}
