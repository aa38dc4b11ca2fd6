/*
 * Script function credentials.getCredentials: it resolves a chosen list of credential names for
 * one subject in a single provider call and returns the results as a Value holding a map of names
 * to values.
 */
package com.cisco.nm.expression.function.system.credential;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.List;

public class CredentialsGetCredentials extends Function {

	public CredentialsGetCredentials() {
		super("credentials.getCredentials", 
			  "get the crendential values for the given subject and list of credential names" +
			  ", returns a map of cedential name to value", new String[] {"subject", "credentialNameList"});
	}
	
	public Value call (FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 2) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		String subject = parameters.get(0).asString();
		// The second argument must be list-valued. Each element is turned into a string, and the
		// list is then copied into a String array, because the provider takes the names in that
		// form.
		List<String> credentialNames = ValueUtils.asStrings(parameters.get(1).asList());
		CredentialValues credentialValues = context.getCredentialProvider().getCredentials(subject, credentialNames.toArray(new String[0]));
		
		// The map comes from getAllCredentialValues on the provider's result and is converted to
		// Values the same way as in credentials.getAllCredentials.
		Value result = new Value (ValueUtils.asValues(credentialValues.getAllCredentialValues()), false);
		return result;
	}
}
