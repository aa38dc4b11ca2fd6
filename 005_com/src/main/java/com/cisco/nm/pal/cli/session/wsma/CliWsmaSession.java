package com.cisco.nm.pal.cli.session.wsma;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.runner.command.CliRunnerCommand;
import com.cisco.nm.pal.cli.session.CliSession;

/** CLI session running commands over WSMA.
 */
public class CliWsmaSession extends CliSession {
	
	/** The context of this WSMA session. */
	private CliWsmaSessionContext context;
	
	/** Constructor. */
	public CliWsmaSession(SessionRunner sessionRunner, CliWsmaSessionSpecification cliSessionSpecification) {
		super(sessionRunner, cliSessionSpecification);
	}

	/** Connect to the session.
	 */
	@Override
	public void connectAsync(int priority) {
		// A new context is created on every connect, replacing any earlier one. Every other
		// operation uses this field, so calling it before connectAsync throws a
		// NullPointerException.
		context = new CliWsmaSessionContext(this);
		context.setConfiguredSoapMode(
			((CliWsmaSessionSpecification)getCliSessionSpecification()).getConfiguredSoapMode());
		context.connectAsync(priority);
	}

	/** Check if the session is connected.
	 */
	@Override
	public boolean isConnected() {
		// The session counts as not connected until connectAsync has created the context.
		return context != null && context.isConnected();
	}
	
	/** Run a command on the session
	 * @param command  command to run
	 */
	@Override
	public void runCommandAsync(CliRunnerCommand command) {
		context.runCommandAsync(command);
	}

	/** Teardown the resources used to keep the connection from Java.
	 */
	@Override
	public void teardownAsync() {
		context.teardownAsync();
	}

	/** Disconnect using Transport/Session specific commands (if they exist) or the platform-specific
	 * way for the connection to be disconnected.
	 */
	@Override
	public void disconnectAsync() {
		context.disconnectAsync();
	}

	/** Update the credentials of an existing connection.
	 */
	@Override
	public void updateConnectionCredentials() {
		// The current credentials from the specification are pushed to the live context. This
		// requires an earlier connectAsync.
		context.updateConnectionCredentials(getCliSessionSpecification().getConnectionCredentials());
	}

	/** Start the session 
	 */
	@Override
	public void startAsync(int priority) {
		context.startAsync(priority);
	}

	/** Stop the session
	 */
	@Override
	public void stopAsync() {
		context.stopAsync();
	}

	/** Description of the session.
	 * @return session description
	 */
	@Override
	public String getSessionDescription() {
		return "WSMA session " + getSessionId();
	}

}
