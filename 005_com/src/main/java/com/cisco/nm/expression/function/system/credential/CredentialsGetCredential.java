/*
 * Script function credentials.getCredential, two-argument form: it looks up one named credential
 * of a subject through the context's credential provider and returns its string value.
 */
package com.cisco.nm.expression.function.system.credential;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CredentialsGetCredential extends Function {

	public CredentialsGetCredential() {
		super("credentials.getCredential", 
			  "get the crendential value for the given subject and credential name", new String[] {"subject", "credentialName"});
	}
	
	public Value call (FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 2) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		String subject = parameters.get(0).asString();
		String credentialName = parameters.get(1).asString();
		String credentialValue = context.getCredentialProvider().getCredential(subject, credentialName);
		// When the provider has no value, the result is built from the Function.FALSE constant
		// instead of a null, so a script gets a testable result rather than a missing one.
		return new Value(credentialValue != null ? credentialValue : Function.FALSE);
	}
}
