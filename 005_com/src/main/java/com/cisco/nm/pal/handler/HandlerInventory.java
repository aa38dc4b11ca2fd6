/*
 * Looks up credentials for a subject, reading the credential provider as a cache and asking the
 * inventory provider for anything absent. Every value fetched from the inventory is written back
 * into the credential provider, so later cached lookups find it. During a fetch, the thread's
 * context class loader is switched to the inventory provider's loader and restored afterwards.
 * Inventory failures surface as HandlerException with ERROR_INVENTORY_LOOKUP and the subject in
 * the message.
 */
package com.cisco.nm.pal.handler;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialStore;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.inventory.InventoryProvider;
import com.cisco.nm.pal.inventory.InventoryProviderException;
import com.cisco.nm.pal.inventory.InventoryValueProvider;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;

public class HandlerInventory
{
	/**
	 * Serves as both the cache that is read and the store that fetched values are written back to.
	 */
	private CredentialProvider credentialProvider;
	private InventoryProvider inventoryProvider;
	/**
	 * Uses a newly created CredentialStore as the cache.
	 */
	public HandlerInventory(InventoryProvider inventoryProvider) {
		this(inventoryProvider, new CredentialStore());
	}

	public HandlerInventory(InventoryProvider inventoryProvider, CredentialStore credentialStore) {
		this.credentialProvider = credentialStore;
		this.inventoryProvider = inventoryProvider;
	}

	/**
	 * Takes both providers from the function context, so cached credentials are shared with
	 * whatever else uses that context.
	 */
	public HandlerInventory(FunctionContext functionContext) throws InventoryProviderException {
		this.credentialProvider = functionContext.getCredentialProvider();
		this.inventoryProvider = functionContext.getInventoryProvider();
	}

	/**
	 * Always goes to the inventory provider, ignoring the cache, then caches the result.
	 */
	private Value getCredentialInternal(String subject, String credentialName) throws HandlerException
	{
		ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
		try {
			// Lets code inside the provider that relies on the context class loader resolve
			// classes from the provider's own loader. The finally block restores the caller's
			// loader even when the lookup throws.
			Thread.currentThread().setContextClassLoader(inventoryProvider.getClass().getClassLoader());

			Value credentialValue = null;
			
			// Providers that can return a Value are asked for one directly. For the rest, the
			// returned String is wrapped in a Value.
			if (inventoryProvider instanceof InventoryValueProvider) {
				credentialValue = ((InventoryValueProvider) inventoryProvider).getCredentialValue(credentialProvider, subject, credentialName);
			} else {
				credentialValue = new Value(inventoryProvider.getCredential(credentialProvider, subject, credentialName));
			}
			credentialProvider.setCredentialValue(subject, credentialName, credentialValue);
			return credentialValue;
		}
		catch (InventoryProviderException ex) {
			throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_INVENTORY_LOOKUP, "Exception while accessing inventory for subject " + subject + " : " + ex.getMessage(), ex);
		}
		finally {
			Thread.currentThread().setContextClassLoader(previousContextClassLoader);
		}
	}

	/**
	 * The batch form of getCredentialInternal. It follows the same class-loader swap and cache
	 * write-back, storing the whole set at once.
	 */
	private CredentialValues getCredentialsInternal(String subject, String [] credentialNames) throws HandlerException
	{
		ClassLoader previousContextClassLoader = Thread.currentThread().getContextClassLoader();
        try {
    		Thread.currentThread().setContextClassLoader(inventoryProvider.getClass().getClassLoader());
        	CredentialValues credentialValues = inventoryProvider.getCredentials(credentialProvider, subject, credentialNames);
        	credentialProvider.setCredentials(subject, credentialValues );
        	return credentialValues;
        }
        catch(InventoryProviderException ex) {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_INVENTORY_LOOKUP, "Exception while accessing inventory for subject " + subject + " : " + ex.getMessage(), ex);
        }
        finally {
    		Thread.currentThread().setContextClassLoader(previousContextClassLoader);
        }
	}

	public String getCredential(String subject, String credentialName) throws HandlerException {
		return getCredential(subject, credentialName, true);
	}

	/**
	 * Returns null when no value was obtained. Otherwise it returns the Value's string form.
	 */
	public String getCredential(String subject, String credentialName, boolean useCache) throws HandlerException {
		Value credentialValue = getCredentialValue(subject, credentialName, useCache);
		if (credentialValue != null)
			return credentialValue.asString();
		return null;
	}

	public Value getCredentialValue(String subject, String credentialName) throws HandlerException {
		return getCredentialValue(subject, credentialName, true);
	}

	/**
	 * With useCache false, the cache is not read but is still refreshed by the fetch. A null
	 * cached value counts as a miss.
	 */
	public Value getCredentialValue(String subject, String credentialName, boolean useCache) throws HandlerException {
		Value credentialValue = null;
		if ( useCache )
			credentialValue = credentialProvider.getCredentialValue(subject, credentialName);
		if( credentialValue == null )
			credentialValue = getCredentialInternal(subject, credentialName);
		return credentialValue;
	}

	public CredentialValues getCredentials(String subject, String [] credentialNames) throws HandlerException
	{
		return getCredentials(subject, credentialNames, true);
	}

	public CredentialValues getCredentials(String subject, String [] credentialNames, boolean useCache) throws HandlerException
	{
		// Starts empty so that, with caching off, every requested name is fetched.
		RWCredentialValues credentialValues = new RWCredentialValues();
		if ( useCache )
			credentialValues = new RWCredentialValues(credentialProvider.getCredentials(subject, credentialNames));
	
		ArrayList<String> stillToFetch = new ArrayList<String>();
		// Example: for names user and pass with only user cached, stillToFetch is just pass. A
		// name listed twice and missing is queued twice.
		for(String credentialName : credentialNames ) {
			if( !credentialValues.hasCredentialName(credentialName) )
				stillToFetch.add(credentialName);
		}

		// Skips the inventory call entirely when every name was already cached.
		if( ! stillToFetch.isEmpty() ) {
			credentialValues.setCredentialValues(getCredentialsInternal(subject, stillToFetch.toArray(new String[0])));
		}
		return credentialValues;
	}
}
