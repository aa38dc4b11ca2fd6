/*
 * Script function credentials.credentialExists: it asks the context's credential provider for one
 * named credential of a subject and reports only whether a value came back, never the value
 * itself.
 */
package com.cisco.nm.expression.function.system.credential;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CredentialsCredentialExists extends Function {

	public CredentialsCredentialExists() {
		super("credentials.credentialExists", 
			  "tests whether a crendential value exists for the given subject and credential name", new String[] {"subject", "credentialName"});
	}
	
	public Value call (FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 2) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		String subject = parameters.get(0).asString();
		String credentialName = parameters.get(1).asString();
		// Presence is judged only by a non-null result from the provider, so the boolean follows
		// getCredential exactly and no separate existence lookup is made.
		String credentialValue = context.getCredentialProvider().getCredential(subject, credentialName);
		return new Value(credentialValue != null);
	}
}
