/*
 * Script function credentials.getAllCredentials: it fetches every credential stored for one
 * subject from the context's credential provider and returns them as a Value holding a map of
 * names to values.
 */
package com.cisco.nm.expression.function.system.credential;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.util.types.ValueUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CredentialsGetAllCredentials extends Function {

	public CredentialsGetAllCredentials() {
		super("credentials.getAllCredentials", 
			  "get all credential values for the given subject" +
			  "returns a map of credential name to value", new String[] {"subject"});
	}
	
	public Value call (FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		String subject = parameters.get(0).asString();
		CredentialValues credentialValues = context.getCredentialProvider().getAllCredentials(subject);

		// A fresh HashMap is filled only when the provider returned something, so a null result
		// becomes an empty map instead of a NullPointerException on getAllCredentialValues.
		Map<String,String> allCredentialValues = new HashMap<String, String>();
		if (credentialValues != null) {
			allCredentialValues.putAll(credentialValues.getAllCredentialValues());
		}
		
		// The string map is converted to Values before it is wrapped, which gives the same result
		// shape as credentials.getCredentials.
		Value result = new Value (ValueUtils.asValues(allCredentialValues), false);
		return result;
	}
}
