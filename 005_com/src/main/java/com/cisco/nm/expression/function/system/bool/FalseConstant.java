/*
 * Defines the constant FALSE, binding that name to a Value holding boolean false together with its
 * help text.
 */
package com.cisco.nm.expression.function.system.bool;

import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.util.types.Value;

public class FalseConstant extends Constant {

	public FalseConstant() {
		super("FALSE", new Value(false), "Boolean false constant."+
				"Always returns the boolean constant for FALSE, which is also the string \"FALSE\"");
	}

}
