/*
 * Declares a yes-or-no test applied to a given operand.
 */
package com.cisco.nm.uid.base.topo;

public interface Comparison 
{	
	public boolean satisfiesComparison(Object operand);
}
