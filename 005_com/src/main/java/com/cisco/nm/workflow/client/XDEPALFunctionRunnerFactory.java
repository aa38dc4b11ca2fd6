package com.cisco.nm.workflow.client;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.packages.PackageRepositoryValidatorInterfaceLogger;
import com.cisco.nm.packages.descriptor.PackageVersion;
import com.cisco.nm.pal.config.PALVersion;
import com.cisco.nm.pal.main.PALImplementation;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.ResourceMgmt;
import com.cisco.nm.resource.ResourceMgmtMBean;
import com.cisco.nm.resource.filesystem.FileMultiRootDirectoryResource;
import com.cisco.nm.resource.filesystem.FileRootDirectoryResource;
import com.cisco.nm.resource.filesystem.XMLRootDirectoryResource;
import com.cisco.nm.run.GlobalDebugController;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.run.threadpool.ThreadPoolConfigurationXDEJMX;
import com.cisco.nm.run.threadpool.ThreadPoolFactory;
import com.cisco.nm.runner.FunctionRunnerFactoryInstance;
import com.cisco.nm.runner.PackageRepositoryRunner;
import com.cisco.nm.runner.client.FunctionRunnerFactory;
import com.cisco.nm.schemas.SchemaMgmt;
import com.cisco.nm.util.config.FileMgmtPersistanceHelperFactory;
import com.cisco.nm.util.config.MgmtPersistanceHelperFactory;
import com.cisco.nm.util.config.MgmtUtils;
import com.cisco.nm.util.config.RuntimeSettings;
import com.cisco.nm.util.config.ThreadMgmt;
import com.cisco.nm.workflow.config.XDEMgmt;
import com.cisco.nm.workflow.config.XDEVersion;
import com.cisco.nm.workflow.packages.WorkflowPackageRepositoryFactory;
import com.cisco.nm.workflow.run.XDERunner;
import com.cisco.nm.workflow.util.XDELogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The factory used for creating XDE Workflow Runtime
 * 
 *
 */
public class XDEPALFunctionRunnerFactory extends FunctionRunnerFactory {

	/**
	 * Public static and not final, so any code can change these before the pool is built.
	 */
	public static String MAIN_THREAD_POOL_ID = "XDE_MAIN";
	public static String MAIN_THREAD_POOL_NAME = "XDE ThreadPool";
	
	/**
	 * XDE PAL specific FunctionRunnerFactoryInstance, holding the XDE and PAL
	 * entry points built on the repository runner.
	 */
	public static class XDEPALFactoryInstance extends FunctionRunnerFactoryInstance {
		/**
		 * Built in field initializers, which run after the super constructor, so repositoryRunner
		 * must already be set by FunctionRunnerFactoryInstance.
		 */
		public XDERunner xde = new XDERunner(repositoryRunner);
		public PALImplementation pal = new PALImplementation(repositoryRunner);

		protected XDEPALFactoryInstance(DirectoryResource resourceRoot, PriorityQueueThreadPool mainThreadPool, PackageRepository repository) {
			super(resourceRoot, mainThreadPool, repository);
		}

		/**
		 * Remove references of xde, pal
		 */
		@Override
		public synchronized void internalDispose() {
			// Fields are cleared before the superclass dispose so XDEFactory.getInstance returns
			// null once disposal starts.
			xde = null;
			pal = null;
			super.internalDispose();
		}

	}

	
	/**
	 * Initialize XDE Factory with default settings and a new repository root.
	 * Note, this is only intended to be called once for the life of the
	 * classloader.
	 * 
	 * @param xdeHome
	 *            is where the configuration is loaded and packages are found.
	 * @param configFile 
	 *            The location of the xdeEngine.properties file
	 * @param initialConfig
	 * 			  Initial configuration settings
	 */
	public static synchronized void initialize(String xdeHome, String configFile,
			Map<String, Properties> initialConfig) {
		// A second call is ignored with a warning, so later arguments such as a new xdeHome or
		// initialConfig have no effect.
		if (getFunctionFactoryInstance() != null) {
			XDELogger.logger.warn("Trying to initialize XDE/PAL a second time");
			return;
		}

		long startTime = System.currentTimeMillis();
		
		XDELogger.logger.info("Starting XDE Runtime at " + xdeHome);
		XDELogger.logger.info("XDE Integration version: " + XDEVersion.getInstance().getIntegrationVersion());
		PALLogger.logger.info("PAL Integration version: " + PALVersion.getInstance().getIntegrationVersion());

		// Config home and persistence factory must be set before XDEMgmt and any MBean access,
		// since those read configuration through them.
		RuntimeSettings.setConfigHome(xdeHome);
		MgmtPersistanceHelperFactory.setFactory(new FileMgmtPersistanceHelperFactory(configFile));
		
		
		// ensure that the XDEMgmt is initialized prior to calling MgmtUtil
		XDEMgmt.initialize();
		
		// And handle any initial configuration
		for(Map.Entry<String, Properties> thisEntry : initialConfig.entrySet()) {
			
			// Keys are MBean names; each property is applied as an attribute, overriding file
			// settings before the runtime is built.
			String thisBeanMBean = thisEntry.getKey();
			for(Map.Entry<Object, Object> thisProperty : thisEntry.getValue().entrySet()) {			
				String propertyKey = thisProperty.getKey().toString();
				Object propertyValue = thisProperty.getValue();

				MgmtUtils.setMBeanAttribute(thisBeanMBean, propertyKey, propertyValue);
			}
		}
		
		// Must be set before any XML processing picks up a DTM manager, since the system property
		// is read by the Xalan factory at that point.
		if (SchemaMgmt.getInstance().getDefaultDTMManager()) {
			System.setProperty("org.apache.xml.dtm.DTMManager", "org.apache.xml.dtm.ref.DTMManagerDefault");
		}
		final ResourceMgmtMBean resourceMgmtMBean = ResourceMgmt.instance();
		
		final FileRootDirectoryResource resourceRoot;
		// An empty XML package location selects the two-root file layout (standard and site); any
		// value switches to a single XML root instead.
		if (resourceMgmtMBean.getFileXMLPackageLocation().isEmpty()) {
			resourceRoot = new FileMultiRootDirectoryResource(
					resourceMgmtMBean.getJarCacheIndexFileName(),
					resourceMgmtMBean.getJarCacheTempSuffix(),
					RuntimeSettings.getConfigPath(resourceMgmtMBean.getFileStandardPackageLocation()),
					RuntimeSettings.getConfigPath(resourceMgmtMBean.getFileSitePackageLocation()),
					"ORIGIN_STD",
					"ORIGIN_SITE",
					new String[]{".xar", ".xpa", ".xex"}
				);
				
		} else {
			resourceRoot = new XMLRootDirectoryResource(
				resourceMgmtMBean.getJarCacheIndexFileName(),
				resourceMgmtMBean.getJarCacheTempSuffix(),
				RuntimeSettings.getConfigPath(resourceMgmtMBean.getFileXMLPackageLocation()));
		}
		
		ThreadPoolFactory threadPoolFactory = null;
		PriorityQueueThreadPool mainThreadPool = null;
		// Any failure loading or instantiating the configured pool factory is only logged; a null
		// factory falls back to the default pool below.
		try {
			Class<?> threadPoolFactoryClass = Class.forName(ThreadMgmt.instance().getThreadPoolFactoryClass());
			threadPoolFactory = (ThreadPoolFactory)threadPoolFactoryClass.newInstance();
		} catch (Exception e) {
			XDELogger.logger.error("Failed to create Thread Pool Factory specified in configuration: " + ThreadMgmt.instance().getThreadPoolFactoryClass() + ". Exception " + e.getMessage());
		}
		
		if (threadPoolFactory != null) {
			mainThreadPool = threadPoolFactory.createPool(XDELogger.logger, MAIN_THREAD_POOL_ID, MAIN_THREAD_POOL_NAME, new ThreadPoolConfigurationXDEJMX(ThreadMgmt.instance()));
		} else {
			XDELogger.logger.warn("Using default XDE Thread Pool, unable to instantiate Thread Factory specified in configuration");
			mainThreadPool = new PriorityQueueThreadPool(XDELogger.logger, MAIN_THREAD_POOL_ID, MAIN_THREAD_POOL_NAME, 
					new ThreadPoolConfigurationXDEJMX(ThreadMgmt.instance())
			);
		}
		
		PackageRepository repository = new PackageRepository(
				new PackageVersion(XDEVersion.getInstance().getIntegrationVersion()), 
				resourceRoot, 
				new WorkflowPackageRepositoryFactory(), 
				new PackageRepositoryValidatorInterfaceLogger()
		);

		// The repository may be started on a background thread, in which case
		// initialization continues while packages are being registered.
		final XDEPALFactoryInstance newInstance = new XDEPALFactoryInstance(resourceRoot, mainThreadPool, repository);
		
		// When threaded, finishInitialize runs concurrently and initialize(newInstance) below may
		// register the instance before the repository has started.
		if (ResourceMgmt.instance().getThreadRepositoryInitialization()) {
			XDELogger.logger.info("Continuing XDE initialization in the background.");
			new Thread(new Runnable() {	
				@Override
				public void run() {
					// startTime is captured before configuration, so the logged duration covers
					// the whole startup, including background repository loading.
					finishInitialize(newInstance, startTime);
				}
			}, "XDE Repository Initialization").start();
		} else {
			finishInitialize(newInstance, startTime);
		}
		
		// Publishing the instance makes getFunctionFactoryInstance non-null, which is what blocks
		// repeat initialization and enables getInstance.
		initialize(newInstance);
	}
	
	/**
	 * private initialize method in response to background or synchronous initialization. 
	 * 
	 * @param newInstance
	 * @param startTime
	 */
	private static void finishInitialize(XDEPALFactoryInstance newInstance, long startTime) {
		// Repository start comes first so packages exist before the debugger starts and before the
		// system notification function is run.
		newInstance.getRepository().start();
		
		long endTime = System.currentTimeMillis();
		XDELogger.logger.info("Started XDE Runtime in " + (endTime - startTime) + " milliseconds");
				
		// Start debugging (if enabled)
		GlobalDebugController.instance().startRemoteDebugger();
		
		// Now that we are finished, run system notification.
		try {
			PackageRepositoryRunner runner = newInstance.getRepositoryRunner();
			// The notification runs from the "system" package; a FunctionException is logged at
			// info level and does not abort startup.
			if (runner != null) runner.runFunction("system", "xde.notification.system.initialized");
		} catch (FunctionException e) {
			XDELogger.logger.info("Failed to notify system initialization @ " + e.getCustomExceptionStack(), e);
		}
	}
	

	/**
	 * Construct a XDE with basic configuration.
	 * 
	 * @param xdeHome
	 *            is where the configuration is loaded and packages are found.
	 * @param configFile 
	 *            The location of the xdeEngine.properties file
	 */
	public static void initialize(String xdeHome, String configFile) {
		// Uses an empty map so no MBean attributes are overridden.
		initialize(xdeHome, configFile, new HashMap<String, Properties>());
	}
}
