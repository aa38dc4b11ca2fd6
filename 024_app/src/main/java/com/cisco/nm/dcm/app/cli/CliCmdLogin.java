/*
 * Routes the variants of the login command on their command key, each one entering a new login
 * context. A host login checks that the target node exists and can be queried, either by the
 * current session or by a separate session built from the given user and password. It then hands
 * off to the session's PCS or VSS login. VSM, virtual rack and ops link logins ask the data
 * adapter for the target object and push a CliLoginContext through session.login. Template, VSM
 * and VR commands first have their appended qualifier checked against a service node type code,
 * unless the session is importing. Failed lookups throw CliException before session.login is
 * called.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.app.cli.util.InkraSystem;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.io.IOException;

/**
 *  command for login to pcs, vss, vsm, ops link and virtual rack
 *
 */
public class CliCmdLogin extends CliCmdBase
{
	public static final String _id = "$Header$";

	public CliCmdLogin(CliContextManager cliSession)
	{
		super(cliSession);
	}

	/**
	 *  execute command
	 *
	 *  @param  cmd      the parsed command to execute
	 *  @param  out      output (display) interface
	 *  @throws CliException
	 *  @throws IOException
	 */
	@Override
	public void exec(Command cmd, CliEditor out) throws CliException, IOException
	{
		// Keys other than the plain login and ops link commands fall through to node validation
		// first, and any that are still unmatched end in UnsupportedCommandException.
		String commandKey = cmd.getCommand();

		if (CliConstant.CMDLOGIN.equals(commandKey))
		{
			try
			{
				// Any LoginException from handleLogin, including one naming a VSM, is replaced by
				// one carrying argument 1 in quoted form.
				handleLogin(cmd, out);
			}
			catch (CliException.LoginException loginError)
			{
				// report the login failure with the quoted host argument
				throw new CliException.LoginException(cmd.getArgument(1, true));
			}
		}
		else if (CliConstant.CMDLOGINOPSLINK.equals(commandKey))
		{
			// Exactly one argument is required; both zero and two arguments fail with the same
			// missing-argument error.
			if (cmd.getNumArguments() != 1)
				throw new CliException.MissingArgumentException("Ops Link Adaptor name");

			loginOpslink(cmd.getArgument(0));
		}
		else {
			// node validation is skipped in import mode
			if (!session.inImportMode())
			{
				validateNodeType(cmd);
			}

			// A template login only needs the node check above; no login context is pushed for it
			// here.
			if (CliConstant.CMDLOGINTEMPLATE.equals(commandKey))
			{
				// nothing more to do for templates
			}
			else if (CliConstant.CMDLOGINVSM.equals(commandKey))
			{
				if (cmd.getNumArguments() != 1)
					throw new CliException.MissingArgumentException("VSM name");

				loginVsm(cmd.getArgument(0));
			}
			else if (CliConstant.CMDLOGINVR.equals(commandKey))
			{
				String qualifier = cmd.getNewQualifier();
				// A new qualifier starts a fresh VR login from the current object; without one,
				// the current login context is cloned and only its prompt changes.
				if (qualifier != null)
				{
					session.logVerbose("Login VR " + qualifier + " at "
							+ session.getCurrentObject());
					session.debug("Login VR " + qualifier + " at "
							+ session.getCurrentObject());

					MDMObject loginMdo = session.getDataAdapter().loginVR(
							session.getCurrentObject(), qualifier);
					if (loginMdo == null)
					{
						// Example: for qualifier "vr rack1" the first space is at index 2, so
						// delete(0, 3) leaves "rack1"; a qualifier without a space is reported
						// unchanged.
						StringBuffer errorMsg = new StringBuffer(qualifier);
						//drop off the device type, just leave the name we need
						int spaceIndex = qualifier.indexOf(' ');
						if (spaceIndex > -1)
							errorMsg.delete(0, spaceIndex + 1);

						throw new CliException.LoginException(
								errorMsg.toString());
					}

					CliLoginContext newLogin = new CliLoginContext(
							"vr", session.getCurrentObject(),
							qualifier, loginMdo, session);
					session.login(newLogin);
					session.setModeCommand(Utils.flattenStrarr(cmd
							.getCommandLine()));
				}
				else
				{
					CliLoginContext currentVr = session.getLoginContext();
					if (currentVr == null)
						throw new CliException(
								"Login information is corrupted.");

					// The clone keeps the current context's object and data, and it is pushed as a
					// separate login rather than modifying the existing one.
					CliLoginContext newLogin = (CliLoginContext) currentVr
							.clone();
					String subVr = cmd.getAppendQualifier();
					// Keeps the text after the last space, so "vr a b" gives "b". With no space,
					// lastIndexOf returns -1 and the whole string is kept.
					subVr = subVr.substring(subVr.lastIndexOf(' ') + 1);
					newLogin.setPrompt(subVr);
					session.login(newLogin);
				}
			}
			else
			{
				throw new CliException.UnsupportedCommandException(cmd
						.getCommand());
			}
		}
	}

	/**
	 *  handle login command execution to cps, vss or vsm.
	 *
	 *  @param  cmd             command
	 *  @param  out             CliEditor
	 *  @throws CliException
	 */
	protected void handleLogin(Command cmd, CliEditor out) throws CliException
	{
		// Note: host/vmHostId <, <userId>, <password>>
		// host <cps|vss|vsm>
		// vmHostId: IP address, or hostname, or device name, or device id)
		// userId: <userid> or <userId, orgId>
		// login vsm <vsmName>

		if (cmd.getNumArguments() < 2)
			throw new CliException("At least two arguments are expected.");

		String loginType = cmd.getArgument(0);
		CliDataAdapter newSession = null;
		// With exactly two arguments the current session's adapter is used. Three arguments is a
		// syntax error, and four or more supply a user and password for a separate adapter, which
		// is then passed on to the PCS or VSS login.
		if (cmd.getNumArguments() > 2)
		{
			if (cmd.getNumArguments() < 4)
			{
				throw new CliException.InvalidSyntaxException();
			}
			newSession = createSessionForUser(cmd.getArgument(2), cmd
					.getArgument(3));
			checkQueryPermission(newSession, loginType, cmd.getArgument(1));
		}
		else
		{
			checkQueryPermission(session.dataIf, loginType, cmd.getArgument(1));
		}

		if (InkraSystem.isVss() && !InkraSystem.isStandalone())
		{
		}

		// newSession is still null here when no credentials were given.
		if ("cps".equals(loginType))
			session.loginPCS(cmd.getArgument(1), newSession);
		else if ("vss".equals(loginType))
			session.loginVSS(cmd.getArgument(1), newSession);
		else if ("vsm".equals(loginType))
			loginVsm(cmd.getArgument(1));
		else
			throw new CliException("Login to \"" + loginType
					+ "\" not supported.");
	}

	/**
	 *  handle login command to enter vsm object mode
	 *
	 *  @param  vsmName         = vsm short name
	 *  @throws CliException
	 */
	protected void loginVsm(String vsmName) throws CliException
	{
		// The VSM is addressed by appending its name to the current qualifier with the name
		// delimiter. The original qualifier is saved so it can be restored after session.login.
		// loginVSM fills vsmId through the buffer, and an empty buffer counts as failure even when
		// an object came back.
		String originalQualifier = session.getLoginQualifier();
		StringBuffer loginQualifier = new StringBuffer(originalQualifier);
		loginQualifier.append(CliConstant.NAMEDELIMCHAR).append(vsmName);

		session.logVerbose("Login VSM " + loginQualifier.toString() + " at "
				+ session.getCurrentObject());
		session.debug("Login VSM " + loginQualifier.toString() + " at "
				+ session.getCurrentObject());

		StringBuffer vsmId = new StringBuffer("");

		MDMObject loginMdo = session.getDataAdapter().loginVSM(
				session.getCurrentObject(), loginQualifier.toString(), vsmId);

		if (loginMdo == null || vsmId.length() == 0)
		{
			throw new CliException.LoginException(vsmName);
		}
		CliLoginContext newLogin = new CliLoginContext("vsm",
				vsmId, session.getLoginObject(), "", loginMdo, session);
		session.login(newLogin);

		// set to use short name
		session.setLoginQualifier(originalQualifier);
		session.setModeCommand("vsm " + vsmName);
	}

	/**
	 *  handle login command to enter ops link object mode
	 *
	 *  @param  adaptor    adaptor name
	 *  @throws CliException
	 */
	protected void loginOpslink(String adaptor) throws CliException
	{
		// loginOpsLink reports the adaptor id through this buffer. A context is created only when
		// both the object and a non-empty id come back, and the prompt then shows the adaptor name
		// instead of the id.
		StringBuffer adaptorId = new StringBuffer("");

		MDMObject loginMdo = session.getDataAdapter().loginOpsLink(adaptor, adaptorId);
		if (loginMdo != null && adaptorId.length() > 0)
		{
			CliLoginContext newLogin = new CliLoginContext(CliConstant.CMDLOGINOPSLINK,
					adaptorId.toString(), "", loginMdo, session);
			newLogin.setPrompt(adaptor);
			session.login(newLogin);
		}
		else {
			if (adaptorId.length() > 0)
			{
				// the adaptor was found but its metadata is missing
				session.logError("Metadata cannot be retrieved for " + adaptorId.toString());
			}

			// A missing adaptor and missing metadata both end in the same error for the user; only
			// the latter is also logged.
			throw new CliException("Invalid Ops Link Adaptor \"" + adaptor + ".\"");
		}
	}

	/**
	 * Builds a separate data adapter authenticated as the given user, so the permission check and
	 * the host login run with that user's rights instead of the current session's.
	 */
	private CliDataAdapter createSessionForUser(String user, String pwd)
			throws CliException
	{
		// remove escape characters
		StringBuffer strippedPwd = new StringBuffer(pwd);
		// Each position reported by Utils.indexOf is deleted, and the search resumes at that same
		// index, where the following character now sits.
		int escapeIndex = Utils.indexOf(strippedPwd.toString(), '\\', '\\', 0);
		while (escapeIndex > -1)
		{
			strippedPwd.deleteCharAt(escapeIndex);
			escapeIndex = Utils.indexOf(strippedPwd.toString(), '\\', '\\',
					escapeIndex);
		}

		CliDataAdapter newSession = new CliDataAdapter(session.logger, session,
				session.outStream);
		String[] userInfo = getUserInfo(user);
		// setUser gets the name, the org part (null when none) and the stripped password; a false
		// return rejects the login.
		if (!newSession.setUser(userInfo[0], userInfo[1],
				strippedPwd.toString(), null))
		{
			throw new CliException("Invalid user or password");
		}

		return newSession;
	}

	/**
	 * Splits at the first name/org delimiter: "admin" followed by the delimiter and "org1" gives
	 * {"admin", "org1"}. A delimiter at index 0 is not treated as a split, so the whole string
	 * becomes the name with a null org. An empty string returns null.
	 */
	private String[] getUserInfo(String userString)
	{
		String[] userInfo = null;
		int inx = userString.indexOf(CliConstant.NAMEORGDELIMCHAR);
		if (inx > 0)
		{
			userInfo = new String[2];
			userInfo[0] = userString.substring(0, inx);
			userInfo[1] = userString.substring(inx + 1);
		}
		else if (userString.length() > 0)
		{
			userInfo = new String[2];
			userInfo[0] = userString;
			userInfo[1] = null;
		}
		return userInfo;
	}

	private void checkQueryPermission(CliDataAdapter adapter, String type,
			String hostId) throws CliException
	{
		String hostNodeId = null;
		// Only the cps and vss types resolve to a node id; any other type is rejected before the
		// adapter is consulted.
		if ("cps".equals(type))
			hostNodeId = CliContextManager.getPcsNode(hostId);
		else if ("vss".equals(type))
			hostNodeId = CliContextManager.getVssNode(hostId);
		else
			throw new CliException("Unknown host type " + type
					+ " for permission checking.");

		// A host that cannot be resolved, or whose node is absent, is reported as a login failure
		// rather than as the privilege error below.
		if (hostNodeId == null || !adapter.checkNodeExist(hostNodeId))
		{
			throw new CliException.LoginException(hostId);
		}
		else
		{
			boolean result = adapter.hasQueryPermission(hostNodeId);
			if (!result)
				throw new CliException(
						"User does not have the required privileges.");
		}
	}

	/**
	 * check that the node to log into has the type the command expects
	 */
	private void validateNodeType(Command loginCmd) throws CliException
	{
		// Without an appended qualifier no check is made. Otherwise the sub-node is looked up
		// under the current login qualifier joined with "/".
		String subNode = loginCmd.getAppendQualifier();
		if (subNode != null)
		{
			String nodeId = session.getLoginObject();
			String qualifier = session.getLoginQualifier() + "/" + subNode;
			int nodeType = session.getDataAdapter().getSvcNodeType(nodeId,
					qualifier);
			session.logVerbose("Validate login node <" + nodeId
					+ "> qualifier <" + qualifier + "> nodeType <"
					+ Integer.toString(nodeType) + ">.");

			String commandKey = loginCmd.getCommand();
			if (CliConstant.CMDLOGINVR.equals(commandKey)
					|| CliConstant.CMDLOGINTEMPLATE.equals(commandKey))
			{
				// VR and template logins require node type code 4 and VSM logins code 5; any other
				// code reports the named node as missing.
				if (nodeType != 4)
				{
					StringBuffer error = new StringBuffer();
					if (CliConstant.CMDLOGINVR.equals(commandKey))
						error.append("Virtual rack \"");
					else if (CliConstant.CMDLOGINTEMPLATE.equals(commandKey))
						error.append("Template \"");

					error.append(subNode).append("\" does not exist.");
					throw new CliException(error.toString());
				}
			}
			if (CliConstant.CMDLOGINVSM.equals(commandKey))
			{
				if (nodeType != 5)
					throw new CliException(new StringBuilder().append("VSM \"")
							.append(subNode).append("\" ").append(
									" does not exist.").toString());
			}
		}
	}
}
