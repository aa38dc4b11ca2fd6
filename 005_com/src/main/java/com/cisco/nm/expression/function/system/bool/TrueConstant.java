/*
 * Defines the constant TRUE, binding that name to a Value holding boolean true together with its
 * help text.
 */
package com.cisco.nm.expression.function.system.bool;

import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.util.types.Value;

public class TrueConstant extends Constant {

	public TrueConstant() {
		super("TRUE", new Value(true),
				"Boolean true constant" +
				"Always returns the boolean constant for TRUE, which is also the string \"TRUE\"");
	}

}
