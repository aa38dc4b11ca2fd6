/*
 * Callback that receives an exception and may itself throw one.
 */
package com.cisco.nm.dice.transport;

public
interface
ErrorHandlerIf {
	public void accept(Exception ex) throws Exception;
}
