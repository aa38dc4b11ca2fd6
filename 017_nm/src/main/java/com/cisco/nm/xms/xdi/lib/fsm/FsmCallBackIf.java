/*
 * Invokes a state's method with its arguments and returns an integer result code.
 */
package com.cisco.nm.xms.xdi.lib.fsm;

import java.lang.reflect.Method;

public interface FsmCallBackIf {
   public int callMethod(Method Function,Object []Args);
}
