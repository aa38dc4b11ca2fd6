package com.cisco.nm.pal.cli.session.interactive;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentialProvider;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.cli.session.NestableSessionSpecification;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.Set;

import org.w3c.dom.Document;

/**
 * The API for creating CliSessionSpecification objects specialized
 * to the CLI_TYPE_INTERACTIVE CLI session type.
 */
public class CliInteractiveSessionSpecification extends CliSessionSpecification implements NestableSessionSpecification
{
	/**
	 * Phases run for this session's own login; replaced or extended by the constructors, never
	 * null.
	 */
	private CliInteractiveSessionPhaseList phaseList = new CliInteractiveSessionPhaseList();
	
	/**
	 * Login phases taken from the CLI_SESSION_PARENT_SCRIPT credential; stays empty when that
	 * credential is absent.
	 */
	private CliInteractiveSessionPhaseList parentPhaseList = new CliInteractiveSessionPhaseList();
	
	private CliSessionSpecification nestedSessionSpecification = null;
	
	public CliInteractiveSessionSpecification(String connectionDeviceId, CliCredentialProvider cliCredentialProvider)
		throws CliException
	{
		super(connectionDeviceId, cliCredentialProvider);

		// initialize with default login phases
		getPhaseList().addDefaultPhases(connectionDeviceId);
	}

	public CliInteractiveSessionSpecification(String connectionDeviceId, CliCredentialProvider cliCredentialProvider, Document document)
		throws CliException
	{
		super(connectionDeviceId, cliCredentialProvider);

		// initialize with the login phases defined for this session
		getPhaseList().addPhasesFromDocument(document, connectionDeviceId);
		
		// initialize with the parent login phases defined for this session
		Value sessionParentScriptValue = cliCredentialProvider.getCredentialValue(connectionDeviceId, "CLI_SESSION_PARENT_SCRIPT");
		// A missing parent script is not an error; only an unparsable one is.
		if (sessionParentScriptValue != null)
		{
			Document parentDocument = null;
			try
			{
				parentDocument = sessionParentScriptValue.asXml();
			}
			catch (TypeException te)
			{
				// The TypeException is not chained, so only this message reaches the caller.
				throw new CliException(CliException.CliErrorCode.ERROR_SESSION_SCRIPT, connectionDeviceId,
					"Unable to parse XML for parent session script");
			}
			getParentPhaseList().addPhasesFromDocument(parentDocument, connectionDeviceId);
		}
	}

	public CliInteractiveSessionPhaseList getPhaseList()
	{
		return phaseList;
	}

	public CliInteractiveSessionPhaseList getParentPhaseList()
	{
		return parentPhaseList;
	}
	
	/**
	 * Get the names of the credentials that this object
	 * needs as input.
	 * @return The names of the credentials.
	 */
	public Set<String> getConnectionAttributes()
	{
		// get general parameters
		Set<String> set = super.getConnectionAttributes();
		
		// add phase list parameters
		set.addAll(getPhaseList().getRequiredAttributes());
		// Parent phase attributes are included so credentials for both phase lists are requested
		// up front.
		set.addAll(getParentPhaseList().getRequiredAttributes());
		return set;
	}
	
	/**
	 * Create a session based on this session specification.
	 * Called by the SessionRunner during the course of real-time operation.
	 * @param sessionRunner SessionRunner for the operation.
	 * @return The newly-created session.
	 */
	public CliSession createCliSession(SessionRunner sessionRunner)
	{
		return new CliInteractiveSession(sessionRunner, this);
	}
	
	/**
	 * Ensure that CLI connection credentials are in place,
	 * including those of the nested session specification, if any.
	 * @throws CliException
	 */
	public void ensureConnectionCredentials() throws CliException
	{
		// Own credentials are ensured before the nested specification's, so a failure here stops
		// the chain before the nested one is checked.
		super.ensureConnectionCredentials();

		CliSessionSpecification nestedSessionSpecification = getNestedSessionSpecification();
		if (null != nestedSessionSpecification)
			nestedSessionSpecification.ensureConnectionCredentials();
	}
	
	/**
	 * On session creation, initialize the CliCredentials object
	 * used for connection.
	 */
	protected CliCredentials initConnectionCredentials(
		Set<String> connectionAttributes,
		CredentialValues connectionAttributeValues)
	{
		return new CliCredentials(connectionAttributes,
			getConnectionDeviceId(), connectionAttributeValues);
	}
	
	/** internal call **/
	public CliSessionSpecification getNestedSessionSpecification()
	{
		return nestedSessionSpecification;
	}
		
	/** internal call **/
	public void setNestedSessionSpecification(CliSessionSpecification nestedSessionSpecification)
	{
		this.nestedSessionSpecification = nestedSessionSpecification;
	}

	/** internal **/
	public long getConnectionTime() throws CliException
	{
		// With a nested specification, its connection time is reported instead of this one's,
		// recursively down the chain.
		CliSessionSpecification nestedSpecification = getNestedSessionSpecification();
		if (null == nestedSpecification)
			return super.getConnectionTime();
		return nestedSpecification.getConnectionTime();
	}

	/** internal **/
	public String getTargetDeviceId()
	{
		// Reports the innermost device reached through nesting, not the device this specification
		// connects to.
		if (null == nestedSessionSpecification)
			return super.getTargetDeviceId();
		return nestedSessionSpecification.getTargetDeviceId();	}
	
	public String toString()
	{
		String result = super.toString();
		
		// The cast assumes every nested specification in the chain is interactive; any other type
		// throws ClassCastException. Output example: "dev1 -> dev2 -> dev3".
		CliInteractiveSessionSpecification nestedSessionSpecification = (CliInteractiveSessionSpecification)
			getNestedSessionSpecification();
		while (nestedSessionSpecification != null)
		{
			result += " -> " + nestedSessionSpecification.getConnectionDeviceId();
			nestedSessionSpecification =  (CliInteractiveSessionSpecification)
				nestedSessionSpecification.getNestedSessionSpecification();

		}
		return result;
	}
}
