/*
 * Exposes the current location's stack frames and lets a caller set a stack variable.
 */
package com.cisco.nm.location;

import java.util.List;

public interface ItemLocationInformationProvider {

	public List<ItemLocationStack> getCurrentStack(boolean includeAll);

	public void setVariable(ItemLocationStackVariable variable);

}
