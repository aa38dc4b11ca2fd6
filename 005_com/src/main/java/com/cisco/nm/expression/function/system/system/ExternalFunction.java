/*
 * Exposes the external-function bridge of AbstractExternalFunction under the name
 * system.externalFunction, accepting any number of arguments.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;

public class ExternalFunction extends AbstractExternalFunction {

    public ExternalFunction() {
		super("system.externalFunction", "Invoke an external function via a callback to the xDE client.",
				new String[] { Function.ELIPSES });
    }
}
