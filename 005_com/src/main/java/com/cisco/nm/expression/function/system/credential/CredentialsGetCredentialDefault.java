/*
 * Script function registered under the name credentials.getCredential but taking three arguments:
 * it looks up a subject's named credential and substitutes a caller-supplied default when none
 * exists.
 */
package com.cisco.nm.expression.function.system.credential;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CredentialsGetCredentialDefault extends Function {

	public CredentialsGetCredentialDefault() {
		super("credentials.getCredential", 
			  "get the crendential value for the given subject and credential name, returns default value if it does not exist", new String[] {"subject", "credentialName", "default-value"});
	}
	
	public Value call (FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 3) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		String subject = parameters.get(0).asString();
		String credentialName = parameters.get(1).asString();
		// The default is converted to a string before the lookup. For example,
		// getCredential("dev", "PASSWORD", "none") yields "none" when the provider returns null,
		// and the stored value otherwise.
		String defaultValue = parameters.get(2).asString();
		String credentialValue = context.getCredentialProvider().getCredential(subject, credentialName);
		return new Value(credentialValue != null ? credentialValue : defaultValue);
	}
}
