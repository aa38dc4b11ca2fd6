/*
 * Script function credentials.setCredential: it stores one credential name and value against a
 * subject through the context's credential provider, as the write counterpart of
 * credentials.getCredential.
 */
package com.cisco.nm.expression.function.system.credential;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class CredentialsSetCredential extends Function {

	public CredentialsSetCredential() {
		super("credentials.setCredential", 
			  "set the crendential value for the given subject and credential name." +
			  "<br>A credential is a name value pair set against a give subject." +
			  "<br>These credentials can be used by PAL or other XDE functions to validate authenticity of calls against the given subject." +
			  "<br>e.g. credentials.setCredential(\"myDevice\", \"PASSWORD\", \"MYPASSWORD\") sets a password for a given device.",
			  new String[] {"subject", "credentialName", "credentialValue"});
	}
	
	public Value call (FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 3) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		String subject = parameters.get(0).asString();
		String credentialName = parameters.get(1).asString();
		// All three arguments go through asString, so a number or boolean passed as the value is
		// stored in its string form.
		String credentialValue = parameters.get(2).asString();
		
		// The provider gives no result back, so the function reports TRUE whenever setCredential
		// returns without throwing.
		context.getCredentialProvider().setCredential(subject, credentialName, credentialValue);
		return new Value(TRUE);
	}
}
