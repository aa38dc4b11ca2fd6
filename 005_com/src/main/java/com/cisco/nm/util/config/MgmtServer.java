/*
 * Keeps one process-wide registry of management beans keyed by name. It is created by constructing
 * a subclass and torn down by dispose. Registering stores the bean and passes it to the static
 * persistence helper, and unregistering removes it from both, so setPersistenceHelper comes before
 * any register or unregister. The static lookups go through instance() and throw until a subclass
 * exists.
 */
package com.cisco.nm.util.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class MgmtServer {
	protected static MgmtServer instance = null;
	public static MgmtServer instance() {
		if (instance == null) {
			throw new RuntimeException("MgmtServer has not been initialized");
		}
		return instance;
	}
	public static boolean isInitialized() {
		return instance != null;
	}
	public static void dispose() {
		if (instance != null) {
			// The second null check under the class lock stops a caller that waited on the lock
			// from unregistering the beans again.
			synchronized (MgmtServer.class) {
				if (instance != null) {
					instance.unregisterAll();
					instance = null;
				}
			}
		}
	}

	public static final Logger logger = Logger.getLogger("XDE.Mgmt");

	private Map<String, MgmtBean> classToBean = new HashMap<String, MgmtBean>();

	private static MgmtPersistanceHelper persistanceHelper = null;

	/**
	 * A second construction throws, so at most one instance is live until dispose clears it.
	 */
	public MgmtServer() {
		if (instance != null) {
			throw new RuntimeException("MgmtServer has already been initialized");
		}
		instance = this;
	}
	
	public String register(MgmtBean mgmtBean) throws MgmtException
	{
		String type = mgmtBean.getName();
		logger.debug("Registering bean of type " + type);

		try {
			// A bean with the same name replaces the one stored before.
			classToBean.put(type, mgmtBean);

			// With no helper set, the NullPointerException is caught below and rethrown as
			// MgmtException.
			persistanceHelper.addMgmtBean(mgmtBean);

			logger.debug("Registered bean of type " + type);
			return type;

		} catch (Exception jme) {
			throw new MgmtException("Failed to register mBean of type " + type + ": " + jme.getMessage(), jme);
		}
	}


	public void unregister(String type)
	{
		MgmtBean mgmtBean = classToBean.get(type);
		if (mgmtBean == null)
		{
			throw new MgmtException("Failed to unregister mBean of type " + type + " type not found");
		}
		unregister(mgmtBean);
	}

	public void unregister(MgmtBean mgmtBean)
	{

		String type = mgmtBean.getName();
		try {
			// The helper is told first, and the map entry is removed only if that call succeeds.
			persistanceHelper.removeMgmtBean(mgmtBean);
			classToBean.remove(type);
		} catch (Exception jme) {
			throw new MgmtException("Failed to unregister mBean of type " + type + ": " + jme.getMessage(), jme);
		}
		logger.debug("Bean of type " + type + " unregistered");
	}

	public void unregisterAll()
	{
		// This loops over a copy, because unregister removes entries from the map being walked.
		List<MgmtBean> beans = new ArrayList<MgmtBean>(classToBean.values());
		for (MgmtBean bean : beans) {
			unregister(bean);
		}
	}

	public static List<MgmtBean> getAllBeans()
	{
		// A copy, so later registry changes do not affect the caller's list.
		return new ArrayList<MgmtBean>(instance().classToBean.values());
	}

	public static MgmtBean getBeanByName(String type)
	{
		return instance().classToBean.get(type);
	}

	public static void setPersistenceHelper(MgmtPersistanceHelper persistanceHelper)
	{
		MgmtServer.persistanceHelper = persistanceHelper;
	}

	public static MgmtPersistanceHelper getPersistanceHelper()
	{
		return persistanceHelper;
	}


}
