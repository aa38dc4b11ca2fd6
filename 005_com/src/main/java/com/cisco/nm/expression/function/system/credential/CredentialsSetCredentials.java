/*
 * Script function credentials.setCredentials: it writes a whole map of credential names to values
 * for one subject in a single provider call, as the bulk form of credentials.setCredential.
 */
package com.cisco.nm.expression.function.system.credential;

import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.Map;

public class CredentialsSetCredentials extends Function {

	public CredentialsSetCredentials() {
		super("credentials.setCredentials", 
			  "set the crendential values for the given subject" +
			  "A credential is a name value pair set against a give subject." +
			  "<br>These credentials can be used by PAL or other XDE functions to validate authenticity of calls against the given subject." +
			  "<br>e.g. credentials.setCredentials(\"myDevice\", map.new(\"PASSWORD\", \"MYPASSWORD\")) sets a password for a given device.",
			  new String[] {"subject", "credentialMap"});
	}
	
	@Override
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		if (parameters.size() != 2) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		String subject = parameters.get(0).asString();
		// asInternalMap supplies the map with Value entries, so unlike setCredential the
		// individual values are not converted to strings here and are passed on as Values.
		Map<String, Value> credentialMap = parameters.get(1).asInternalMap();
		
		// The map is wrapped in an RWCredentialValues before the call. TRUE is reported whenever
		// setCredentials returns without throwing.
		context.getCredentialProvider().setCredentials(subject, new RWCredentialValues (credentialMap));
		return new Value(TRUE);
	}

}
