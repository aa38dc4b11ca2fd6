package com.cisco.nm.runner.client;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.packages.facade.RepositoryFacade;
import com.cisco.nm.pal.sessionmanager.client.SessionManager;
import com.cisco.nm.pal.snmp.service.SNMPOperationService;
import com.cisco.nm.runner.FunctionRunnerFactoryInstance;

/**
 * This class manages the client side of the session runner.
 * <br>
 * Functions are normally run synchronously or asynchronously
 * depending on the parameters. Background functions run
 * asynchronously and are callback when complete.
 */
public class FunctionRunnerFactory
{
	// instance managing all the services
	private static FunctionRunnerFactoryInstance instance=null;
	
	/**
	 * Return function runner.
	 * @return Function runner.
	 */
	public synchronized static FunctionRunner getFunctionRunner()
	{
		// Every accessor returns null until initialize has run and again after dispose.
		if (instance==null)
		{
			return null;
		}
		return instance.getRepositoryRunner();
	}

	/**
	 * Return repository facade.
	 * @return Repository Facade.
	 */
	public synchronized static RepositoryFacade getRepositoryFacade()
	{
		if (instance==null)
		{
			return null;
		}
		return instance.getRepositoryFacade();
	}

	/**
	 * Return session manager.
	 * @return SessionManager.
	 */
	public synchronized static SessionManager getSessionManager()
	{
		if (instance == null)
		{
			return null;
		}
		return instance.getSessionManager();
	}

	
	/**
	 * Return repository.
	 * @return Package repository.
	 */
	public synchronized static PackageRepository getRepository()
	{
		if (instance==null)
		{
			return null;
		}
		return instance.getRepository();
	}

	/**
	 * Initialize the session runner only be called once.
	 * @param newInstance Instance.
	 */
	public synchronized static void initialize(FunctionRunnerFactoryInstance newInstance)
	{
		if (instance!=null)
		{
			// Only the first instance is kept; later calls log a warning and are ignored until
			// dispose clears it.
			Function.logger.warn("Trying to initialize function factory a second time");
			return;
		}
		
		instance=newInstance;
	}
	
	/**
	 * Dispose of the session runner when shut down.
	 */
	public synchronized static void dispose()
	{
		if (instance==null)
		{
			return;
		}
		// The instance is disposed before the field is cleared, and the class lock is held
		// throughout, so synchronized accessors cannot get an instance in the middle of disposal.
		instance.internalDispose();
		instance=null;
	}
	
	/**
	 * Return the function factory instance.
	 * @return Factory instance.
	 */
	public static FunctionRunnerFactoryInstance getFunctionFactoryInstance()
	{
		// Unlike the other accessors this one is not synchronized, so it may return a stale value
		// or one that dispose is about to clear.
		return instance;
	}

	/**
	 * Return SNMP Operation Service
	 * @return SNMPOperationService
	 */
	public synchronized static SNMPOperationService getSnmpOperationService()
	{
		if (instance == null)
		{
			return null;
		}
		return instance.getSnmpOperationService();
	}
}
