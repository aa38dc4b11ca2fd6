/*
 * Script function credentials.subjectExists: it takes one subject name and returns the credential
 * provider's own subjectExists answer as a boolean Value.
 */
package com.cisco.nm.expression.function.system.credential;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CredentialsSubjectExists extends Function {

	public CredentialsSubjectExists() {
		super("credentials.subjectExists", "tests whether a subject exists in the credential store", new String[]{"subject"});
	}
	
	public Value call (FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		String subject = parameters.get(0).asString();
		// The check is handed entirely to the provider, so whatever the provider counts as an
		// existing subject decides the result, and no credential names are consulted.
		boolean exists = context.getCredentialProvider().subjectExists(subject);
		return new Value(exists);
	}
}
