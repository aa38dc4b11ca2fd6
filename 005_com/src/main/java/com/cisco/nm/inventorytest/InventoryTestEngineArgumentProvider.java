/*
 * Supplies the credential values a container's tests are matched against.
 */
package com.cisco.nm.inventorytest;

import com.cisco.nm.credential.CredentialValues;

public interface InventoryTestEngineArgumentProvider {
	
	public CredentialValues getCredentials(InventoryTestContainer testContainer);
}
