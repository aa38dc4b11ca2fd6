package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF;
import com.cisco.nm.discovery.adaptors.StatusAdaptorIf;
import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.DiscoveryConfigManager;
import com.cisco.nm.discovery.config.info.Adaptor;
import com.cisco.nm.discovery.config.info.ApplicationAdaptors;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.DiscoveryModules;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.Order;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.FilterReason;
import com.cisco.nm.discovery.deviceinfo.ModuleStatusInfo;
import com.cisco.nm.discovery.framework.info.DiscoveryProgressInfo;
import com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.util.InetAddressUtils;
import com.cisco.nm.discovery.util.LogUtils;
import com.cisco.nm.discovery.util.MNativePing;
import com.cisco.nm.util.AppProperties;
import com.cisco.nm.util.EvalQueue;
import com.cisco.nm.util.EvalScheduler;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryController extends Thread implements JobStatusIF, DiscoveryEngineIf
{
	private static DeviceManager deviceMgr = null;
	private static EvalScheduler evalScheduler = null;
	private EvalQueue deviceQueue = null;

	private int DEVICEQWEIGHT = 5;
	private boolean threadSuspended = false;
	private boolean stopDiscovery = false;
	private long WAITPERIOD = 5000; // in milliseconds
	private ApplicationAdaptorIF appAdaptor = null;
	private DiscoveryProgressInfo discProgressInfo = null;
	private DiscoveryStatusInfo discStatusInfo = null;
	private DiscoveryConfigInfo configInfo = null;
	private Thread currentThread = null;
	private static Log logger = null;
	private DiscoveryConfigManager configMgr = null;
	private LearningModule learningModule = null;
	private DiscoveryModuleIf revisitModule = null;
	private boolean seedCompleted = false;
	private Vector globalDevices = new Vector();
	private Vector allAdaptors = new Vector();
	private Vector discoveryModules = new Vector();
	private Vector allStatusListener = new Vector();
	private FilterManager deviceFilterMgr = null;
	private int MAXTHREADS = 10;
	private DiscoveryFinish discoveryFinish = null;
	private volatile int workingThreads = 0;
	private RevisitProgressList revisitProgressList = null;
	private DataCollector mainDataCollector = null;
	private boolean initialized = false;
	private boolean finishNotified = false;
		

	private Vector seedDevices = new Vector();
	boolean threadBound = false;

    //Devices whose jobs have completed; printed when discovery finishes. Used for debugging.
    private Vector tempDeviceList = new Vector();

	/**
	 * Creates the controller and initializes filters, modules, adaptors, credentials
	 * and the scheduler from the given configuration.
	 */
	public DiscoveryController(DiscoveryConfigInfo appConfigInfo)
		throws DiscoveryOperationException
	{
		configInfo = appConfigInfo;
		
		// The logger is static and is created by the first instance.
		if (logger == null)
		{
			logger = LogFactory.getLog(this.getClass().getName());
		}
		
		try
		{
			deviceFilterMgr = FilterManager.getInstance();
			deviceFilterMgr.initialize(configInfo);
			deviceMgr = DeviceManager.getInstance();
			// The configured order is kept. An empty selection is rejected below.
			Vector selectedModules = getSelectedModulesListFromConfig();
			if (selectedModules == null)
			{
				throw new DiscoveryOperationException(null, "Selected Module list cannot be null");
			}
			else if (selectedModules.size() < 1)
			{
				throw new DiscoveryOperationException(null, "There are no modules to work on.");
			}
			if (logger.isDebugEnabled())
			{
				logger.debug("Selected Modules list created ");
			}
			mainDataCollector = DataCollector.getInstance();
			mainDataCollector.initialize(this);
			// Module instances must exist before ModuleWorker and LearningModule, which both take
			// the module list.
			initModules(selectedModules);
			logger.debug("Will now initialize moduleworker");
			ModuleWorker.initialize(this, discoveryModules);
			seedCompleted = false;
			MAXTHREADS = appConfigInfo.getDiscoveryEngine().getTotalThreadAllowed();
			if (logger.isDebugEnabled())
			{
				logger.debug("calling learning module with modules " + discoveryModules.size());
			}
			learningModule = new LearningModule(discoveryModules);
			// Adaptors load after the modules. The credential manager is then initialized with the
			// full adaptor list.
			initAdaptors();
			revisitProgressList = new RevisitProgressList();
			CredentialManager credentialMgr = CredentialManager.getInstance();
			credentialMgr.initialize(appConfigInfo, allAdaptors);
			// The DiscoveryThreadPool properties are set before initScheduler looks up the pool of
			// that name.
			this.setThreadProperty(appConfigInfo);
			initScheduler();
			// The native ping is opened only on Windows. cleanup closes it under the same check.
			if(System.getProperty("os.name").startsWith("Windows"))
			{
				MNativePing.open();
			}
		}
		catch (Throwable e)
		{
			if (logger.isFatalEnabled())
				logger.fatal("failed to intialized DiscoveryController", e);
			// Partial setup is undone. A failure there is only logged, so the original cause is
			// the one rethrown.
			try {
				this.cleanup();
			}
			catch(Throwable e1) {
				logger.fatal("FAILED TO CLEAN UP");
			}
			throw new DiscoveryOperationException(e, "failed to initialize DiscoveryController");
			
		}
		if (logger.isDebugEnabled())
		{
			logger.debug("initialization completed successfully :)");
		}
	}

	private void initScheduler()
	{
		EvalScheduler.createEvalScheduler();
		if (logger.isDebugEnabled())
		{
			logger.debug("intializer creating scheduler");
		}
		evalScheduler = EvalScheduler.getScheduler("DiscoveryThreadPool");
		// Device workers go onto this queue with weight DEVICEQWEIGHT (5), and run throttles on
		// its size.
		deviceQueue = new EvalQueue(evalScheduler, DEVICEQWEIGHT);
		if (logger.isDebugEnabled())
		{
			logger.debug("intializer attaching queue");
		}
		deviceQueue.attach();
		if (logger.isDebugEnabled())
		{
			logger.debug("intializer queue attached");
		}
	}


	public boolean isStopped()
	{
		return stopDiscovery;
	}
   
	/**
	 * This method takes a list of modules as parameter. Each module's class name should name a class
	 * implementing DiscoveryModuleIf.
	 * It loads objects of these classes, initializes each with this controller and the module name,
	 * and adds them to the discovery module list.
	 *
	 * @param   modListNames  Vector of Module
	 */
	private void initModules(Vector modListNames) throws Exception
	{
		DiscoveryModuleIf dmi;

		// Names are registered with ModuleStatusInfo, in configured order, before any module class
		// is loaded.
		String indivModNames[] = new String[modListNames.size()];
		for (int i = 0; i < modListNames.size(); i++)
		{
			Module tmpMod = (Module) modListNames.get(i);
			indivModNames[i] = tmpMod.getName();
		}
		// Initialize the state manager with the modules it needs to manage
		ModuleStatusInfo.initialize(indivModNames);

		// loop through the module list and create the individual module objects.
		Enumeration modEnum = modListNames.elements();
		while (modEnum.hasMoreElements())
		{
			try
			{
				Module tmpModule = (Module) modEnum.nextElement();
				if (logger.isDebugEnabled())
				{
					logger.debug("loading module " + tmpModule.getName());
				}
				String className = tmpModule.getClassName();
				// The class needs an accessible no-argument constructor. Any load or initialize
				// failure aborts setup.
				dmi = (DiscoveryModuleIf) Class.forName(className).newInstance();
				dmi.initialize(this, tmpModule.getName());
				discoveryModules.addElement(dmi);
			}
			catch (Throwable e)
			{
				throw new Exception("Unable to load the Discovery Module\n" + e);
			}
		}
	}

	/**
	 * Builds the list of selected modules, in the order given by the configuration.
	 *
	 * @return  Vector
	 */
	private Vector getSelectedModulesListFromConfig() throws Exception
	{
		DiscoveryModules discModulesObj = configInfo.getDiscoveryModules();
		if (discModulesObj == null)
		{
			throw new Exception("No Discovery Module are defined in the configuration");
		}

		Order[] moduleList = discModulesObj.getOrder();
		if (moduleList == null || moduleList.length == 0)
		{
			throw new Exception("No discovery module order defined in the configuration");
		}

		Vector selectedModules = new Vector();
		// The scan stops at the first null entry. Names not found or not selected are skipped, so
		// the result may be empty.
		for (int i = 0; i < moduleList.length && moduleList[i] != null; i++)
		{
			com.cisco.nm.discovery.config.info.Module module = null;
			
			module = ConfigReader.getModuleByname(moduleList[i].getOrderValue(), configInfo);
			if (module != null && module.getSelected())
			{
				selectedModules.addElement(module);
			}
			else 
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("Module: " + moduleList[i].getOrderValue() + " is not selected");
				}
			}
		}
		return selectedModules;
	}


	/**
	 * Uses the configuration to load all adaptors needed for this run. It initializes the adaptors
	 * and loads the global list and the seed devices list.
	 *
	 * @return  void
	 */
	private void initAdaptors() throws DiscoveryOperationException
	{
		// loop through the adaptor list and create the individual adaptor objects.
		
		ApplicationAdaptors adaptors = configInfo.getApplicationAdaptors();
		if (logger.isInfoEnabled())
		{
			logger.info("initializing all " + adaptors.getAdaptorCount() + " adaptors");
		}
		Enumeration adaptorEnum = adaptors.enumerateAdaptor();
		while (adaptorEnum.hasMoreElements())
		{
			// Each adaptor contributes its global and seed devices in adaptor order. The first
			// adaptor that fails aborts the whole setup.
			Adaptor tmpMod = (Adaptor) adaptorEnum.nextElement();
			try
			{
				String className = tmpMod.getClassName();
				if (logger.isDebugEnabled())
				{
					logger.debug("loading adapter: " + className);
				}
				ApplicationAdaptorIF adaptor =
					(ApplicationAdaptorIF) Class.forName(className).newInstance();
				if (logger.isDebugEnabled())
				{
					logger.debug("initializing adapter: " + className);
				}
				adaptor.initialize(this);
				allAdaptors.add(adaptor);
				
				StatusAdaptorIf statusListener = adaptor.getStatusListener();
				if (statusListener != null)
				{
					allStatusListener.add(statusListener);
				}
				
				DeviceInfo[] global = adaptor.getGlobal();
				loadDevices(global);
				//load the seed devices
				loadSeedDevices(adaptor.getSeed());
			}
			catch (Exception e)
			{
				if (logger.isFatalEnabled())
				{
					logger.fatal(
						"Failed to load and initialize the adaptor: "
							+ tmpMod.getClassName(), e);
				}
				throw new DiscoveryOperationException(e, "Failed to load and initialize the adaptor: "
						+ tmpMod.getClassName());
			}
			if (logger.isInfoEnabled())
			{
				logger.info("Adaptor: " + tmpMod.getClassName() + " is loaded and initialized");
			}
		}
	}

	/**
	 * method cleanup.
	 */

	public void cleanup() throws DiscoveryOperationException
	{
		try
		{
			// Steps run in this order, and the first failure stops the rest and is wrapped in
			// DiscoveryOperationException. The null checks let this run after a partly failed
			// constructor.
			if ( deviceFilterMgr != null)
			{
				deviceFilterMgr.cleanup();
			}
			if (deviceMgr != null)
			{
				deviceMgr.cleanup();
			}
			if (mainDataCollector != null)
			{
				mainDataCollector.cleanup();
			}
			// Cleanup the moduleworker class
			ModuleWorker.cleanup();

			ApplicationAdaptorIF adaptor;
			Enumeration adaptorEnum = allAdaptors.elements();
			while (adaptorEnum.hasMoreElements())
			{
				adaptor = (ApplicationAdaptorIF) adaptorEnum.nextElement();
				adaptor.cleanup();
			}
		
			DiscoveryModuleIf dmi;
			Enumeration moduleEnum = discoveryModules.elements();
			while (moduleEnum.hasMoreElements())
			{
				dmi = (DiscoveryModuleIf) moduleEnum.nextElement();
				dmi.cleanup();
			}
			ModuleStatusInfo.cleanup();
			CredentialManager credMgr = CredentialManager.getInstance();
			credMgr.cleanup();
			
			if(System.getProperty("os.name").startsWith("Windows"))
			{
				MNativePing.close();
			}
		} catch (Throwable t) {
			if(logger.isFatalEnabled()) {
				logger.fatal("failed to cleanup DiscoveryController", t);
			}
			throw new DiscoveryOperationException(t, "failed to cleanup DiscoveryController");
		}
	}

	public void setDiscoveryFinish(DiscoveryFinish discoveryFinsh)
	{
		this.discoveryFinish = discoveryFinsh;
	}
	
	/**
	 * method loadDevices
	 * 
	 * This method takes the DeviceInfo array as the parameter. The method iterates through the array
	 * and adds a DeviceObject for each entry to the global devices list.
	 * Entries without an IP address are discarded.
	 *
	 * @param   applicationSeed  DeviceInfo[] gotten from the Adaptor
	 * @return  void
	 */

	private void loadDevices(DeviceInfo[] applicationSeed)
	{
		DeviceObject deviceObj = null;
		DeviceInfo deviceInfo = null;

		if (applicationSeed != null)
		{
			for (int i = 0; i < applicationSeed.length; i++)
			{
				deviceInfo = applicationSeed[i];
				// Entries without an address are logged and skipped. A null array adds nothing.
				if (deviceInfo.getIPAddress()==null)
				{
					if (logger.isErrorEnabled())
					{
						logger.error("Seed ip is null, discarding seed device "
									+ deviceInfo);
					}
					continue;
				}
				deviceObj = new DeviceObject(deviceInfo);
				globalDevices.addElement(deviceObj);
			}
		}
	}
	
	/**
	 * method loadSeedDevices
	 *
	 * This method take the DeviceInfo array as the parameter. The method
	 * then loops through the array and adds a DeviceObject for each
	 * DeviceInfo to the seed devices list. Entries without an IP address are discarded.
	 * @param applicationSeed
	 */
	private void loadSeedDevices(DeviceInfo[] applicationSeed)
	{
		DeviceObject deviceObj = null;
		DeviceInfo deviceInfo = null;

		if (applicationSeed != null)
		{
			for (int i = 0; i < applicationSeed.length; i++)
			{
				deviceInfo = applicationSeed[i];
				if (deviceInfo.getIPAddress()==null)
				{
					if (logger.isErrorEnabled())
					{
						logger.error("Seed ip is null, discarding seed device "
									+ deviceInfo);
					}
					continue;
				}
				deviceObj = new DeviceObject(deviceInfo);
				seedDevices.addElement(deviceObj);
			}
		}		
	}
	/**
	 * method setThreadProperty.
	 * Configures the DiscoveryThreadPool properties.
	 */
	private void setThreadProperty(DiscoveryConfigInfo appConfigInfo)
	{
		if (logger.isInfoEnabled())
		{
			logger.info("entering the method  setThreadProperty");
		}
		AppProperties.setProperty("ThreadPool.DiscoveryThreadPool.priority", "NORMAL");
		AppProperties.setProperty("ThreadPool.DiscoveryThreadPool.count", "5");
		AppProperties.setProperty("ThreadPool.DiscoveryThreadPool.count.min", "0");
		// The pool's max count follows the configured total, so 20 allowed gives "20". This is the
		// same value the constructor stores as MAXTHREADS.
		AppProperties.setProperty("ThreadPool.DiscoveryThreadPool.count.max",
			"" + appConfigInfo.getDiscoveryEngine().getTotalThreadAllowed());
		AppProperties.setProperty("ThreadPool.DiscoveryThreadPool.timeout", "1");

		if (logger.isInfoEnabled())
		{
			logger.info("exiting the method  setThreadProperty");
		}
	}

	/**
	 * method isRunning.
	 */
	public synchronized boolean isRunning()
	{
		// Also false before start(), since the thread is not yet alive.
		return !(stopDiscovery || threadSuspended || !isAlive()); 
	}

	/**
	 * method stopDiscovery.
	 */
	public boolean stopDiscovery(boolean terminate)
	{
		if (logger.isInfoEnabled())
		{
			logger.info("entering the method  stopDiscovery" + terminate);
		}
		// A suspended run loop is woken first. Otherwise it would keep waiting and never leave.
		synchronized (this)
		{
			if (threadSuspended)
			{
				threadSuspended = false;
				notify();
			}
		}
		// terminate false cuts the scheduler off and sends no finish notices. terminate true lets
		// queued work end through gracefulShutdown and then sends them.
		if (terminate != true)
		{
			if (evalScheduler.terminate() != true)
			{
				if (logger.isErrorEnabled())
				{
					logger.error("stopDiscovery terminating scheduler failed");
				}
			}
		}
		else
		{
			evalScheduler.gracefulShutdown();
			// generate the finish notofication
			finishDiscovery();

		}
		stopDiscovery = true;
		if (logger.isInfoEnabled())
		{
			logger.info("exiting the method  stopDiscovery" + stopDiscovery);
		}
		return stopDiscovery;
	}

	/**
	 * method startDiscovery.
	 */
	public boolean startDiscovery()
	{
		if (logger.isInfoEnabled())
		{
			logger.info("entering the method  startDiscovery");
		}
		// The thread starts before the status info exists. addToDeviceManager skips notifications
		// until it is set.
		start();
		discStatusInfo = new DiscoveryStatusInfo();
		discStatusInfo.setStartTime(System.currentTimeMillis());
		if (logger.isDebugEnabled())
		{
			logger.debug("discovery started at time " + discStatusInfo.getStartTime());
		}
		discStatusInfo.setIsRunning(true);
		discStatusInfo.setDevManager(deviceMgr);
		notifyStatusListeners();
		if (logger.isInfoEnabled())
		{
			logger.info("exiting the method  startDiscovery");
		}
		return true;
	}

	/**
	 * method finishDiscovery.
	 */
	private void finishDiscovery()
	{
		synchronized (this)
		{
			if (finishNotified)
				return;
			finishNotified = true;
		}
		// Order matters. Extra data and device lists reach the adaptors before they are told
		// discovery is complete, and the DiscoveryFinish callback runs last.
		sendExtraData();
		updateProcessedNodes();
		updateApplicationAdaptorsStatusListenersComplete();
		if (discoveryFinish != null)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("finishDiscovery notifying the DiscoveryFinish");
			}
			discoveryFinish.completed();
		}
	}

	/**
	 * method updateProcessedNodes.
	 */
	public void updateProcessedNodes()
	{
		if (logger.isInfoEnabled())
		{
			logger.info("entering the method  updateProcessedNodes");
		}
		ApplicationAdaptorIF adaptor = null;
		HashSet hset = null;
		Enumeration adaptorEnum = null;
		DeviceInfo deviceInfo[];
		Object deviceObj[];
		try
		{
			adaptorEnum = allAdaptors.elements();
			while (adaptorEnum.hasMoreElements())
			{
				// The same device-manager sets are read and converted again for each adaptor.
				adaptor = (ApplicationAdaptorIF) adaptorEnum.nextElement();

				//populate all reachable devices into processed list
				hset = deviceMgr.getGlobalDevices1();
				// Empty sets are skipped, so adaptors never receive an empty array.
				if (hset.size() != 0)
				{
					deviceObj = hset.toArray();
					deviceInfo = new DeviceInfo[deviceObj.length];
					if (deviceInfo != null)
					{
						for (int j = 0; j < deviceObj.length; j++)
						{
							deviceInfo[j] = ((DeviceObject) deviceObj[j]).getDeviceInfo();
						}

						if (deviceInfo.length > 0)
						{
							adaptor.putAllProcessed(deviceInfo);
						}
					}
				}

				//populate all unreachable devices into unreachable list
				if (configInfo.getDiscoveryEngine().getExportUnreachableDevices())
				{
					// Unreachable and discarded devices are exported only when the engine
					// configuration enables each of them.
					hset = deviceMgr.getUnreachableDevices();
					if (hset.size() != 0)
					{
						deviceObj = hset.toArray();
						deviceInfo = new DeviceInfo[deviceObj.length];
						if (deviceInfo != null)
						{
							for (int j = 0; j < deviceObj.length; j++)
							{
								deviceInfo[j] = ((DeviceObject) deviceObj[j]).getDeviceInfo();
							}

							if (deviceInfo.length > 0)
							{
								adaptor.putAllUnreachable(deviceInfo);
							}
						}
					}
				}
				//populate all discarded devices into discared list
				if (configInfo.getDiscoveryEngine().getExportDiscardedDevices())
				{
					hset = deviceMgr.getDiscardedDevices();
					if (hset.size() != 0)
					{
						deviceObj = hset.toArray();
						deviceInfo = new DeviceInfo[deviceObj.length];
						if (deviceInfo != null)
						{
							for (int j = 0; j < deviceObj.length; j++)
							{
								deviceInfo[j] = ((DeviceObject) deviceObj[j]).getDeviceInfo();
							}

							if (deviceInfo.length > 0)
							{
								adaptor.putAllDiscarded(deviceInfo);
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Errors are logged and not rethrown, so finishDiscovery still goes on to the
			// completion notices.
			if (logger.isFatalEnabled())
			{
				logger.fatal("updating all processednode got exception", e);
			}
		}
		if (logger.isInfoEnabled())
		{
			logger.info("exiting the method  updateProcessedNodes");
		}
	}

	/**
	 * method getProgressInfo.
	 */
	public DiscoveryProgressInfo getProgressInfo()
	{
		return discProgressInfo;
	}

	/**
	 * method getStatusInfo.
	 */
	public DiscoveryStatusInfo getStatusInfo()
	{		
		if (logger.isDebugEnabled())
		{
			if (discStatusInfo == null) 
				logger.debug("DiscoveryStatusInfo is null " );
			else 		
				logger.debug(
					"Discovery started at time " + discStatusInfo.getStartTime());
		}
		if (discStatusInfo != null)
			discStatusInfo.calculate();
		return discStatusInfo;
	}

	/**
	 * Marks this thread to be suspended. The run loop waits at the start
	 * of its next iteration until discovery is resumed.
	 */
	public synchronized boolean pauseDiscovery()
	{
		// Workers already queued keep running. Only the handing out of new devices stops.
		threadSuspended = true;
		return true;
	}

	public boolean isSuspended()
	{
		return threadSuspended;
	}

	/**
	 * resume this thread.
	 */
	public synchronized boolean resumeDiscovery()
	{
		if (threadSuspended)
		{
			threadSuspended = false;
			notify();
		}
		return true;
	}

	/**
	 * method getNextDevice.
	 * this method is called by the discoverycontroller from the run module
	 * control will only come to this method when devicequeue has place to give 
	 * a new device. 
	 */
	public DeviceObject getNextDevice()
	{
		DiscoveryModuleIf localModule;
		// Reset on every call. run reads this field after the call to decide how the returned
		// device is handled.
		threadBound = false;
		if (logger.isInfoEnabled())
		{
			logger.info("entering the method  getNextDevice" + threadBound);
		}
		DeviceObject nextDevice = null;
		DiscoveryModuleIf seedModule = null;
		
		// Source order is adaptor seeds, then the seed module until it is exhausted, then adaptor
		// global devices, then revisits that are ready, and last the local module. Each call hands
		// out at most one device.
		if ( seedDevices.size() != 0)
		{
			nextDevice = (DeviceObject) seedDevices.remove(0);
			return nextDevice;
		}

		// Once set, seedCompleted is never cleared, so the seed module is not asked again in this
		// run.
		if (seedCompleted != true)
		{
			seedModule = learningModule.getSeedModule();
			if (seedModule == null)
			{
				if (logger.isErrorEnabled())
				{
					logger.error("no module defined in the system returning no device");
				}
				return null;
			}
			if (logger.isInfoEnabled())
			{
				logger.info(
					"got a new module "
						+ seedModule.getName()
						+ " type "
						+ seedModule.getType()
						+ "seed size "
						+ seedModule.getSeedSize());
			}
			// if module type is 2 then thread.
			if (seedModule.getType() == DiscoveryModuleIf.THREAD_BOUND)
			{
				// do special processing for Thread ..
				if (logger.isInfoEnabled())
					logger.info("got a thread bound module" + seedModule);
				threadBound = true;
				nextDevice = seedModule.getNext();
				// Kept so the worker queued for this device is created with this module.
				revisitModule = seedModule;

				//If the seed module is a thread bound module and there are no more devices
				//from this module, then mark the seed as complete.
				if (seedModule.getSeedSize() <= 0)
				{
					seedCompleted = true;
				}
				return nextDevice;
			}
			nextDevice = seedModule.getNext();
			if (nextDevice != null)
			{
				logger.debug("exiting the method  getNextDevice with ip " + nextDevice.getDeviceInfo().getIPAddress()+" thread boud " + threadBound);
				return nextDevice;
			}
			else
			{
				// no more seed left. I will never come here anymore.
				seedCompleted = true;
			}
		}
		if (globalDevices != null && globalDevices.size() != 0)
		{
			nextDevice = (DeviceObject) globalDevices.remove(0);
			logger.debug("exiting the method  getNextDevice with global list deviceObject"
				+ nextDevice);
			return nextDevice;
		}

		// do the revist progress list here. if found return this
		if (revisitProgressList.hasReadyDevice())
		{
			nextDevice = revisitProgressList.getNextDevice();
			logger.debug("exiting the method  getNextDevice with revisit progress list deviceObject" + nextDevice);
			return nextDevice;
		}
		
		localModule = learningModule.getLocalModule();
		// A null device here means every source is empty. run then waits for workers or finishes.
		nextDevice = localModule.getNext();
		if (nextDevice != null)
		{
			// Only revisitable devices carry the local module into their worker. Others keep the
			// null that run set.
			if (nextDevice.canRevisit())
			{
				revisitModule = localModule;
			}
		}
		if (logger.isInfoEnabled())
		{
			logger.info(
				"exiting the method  getNextDevice :"
					+ nextDevice
					+ " moduleName :"
					+ localModule.getName()
					+ " moduleType :"
					+ localModule.getType());
		}
		return nextDevice;
	}

	/**
	 * method appendData.
	 * Copies the attached data of the new device object onto the old one.
	 * @param newDeviceObject
	 * @param oldDeviceObject
	 */
	private void appendData(DeviceObject newDeviceObject, DeviceObject oldDeviceObject)
	{
		Hashtable h = newDeviceObject.getDeviceInfo().getData();
		String key = null;
		Object tmp = null;

		// Entries from the new device overwrite entries of the same name on the stored device.
		// Entries found only on the stored device are kept.
		if (h != null && oldDeviceObject.getDeviceInfo() != null)
		{
			Enumeration keys = h.keys();
			while (keys.hasMoreElements())
			{
				try
				{
					// Keys that are not Strings are skipped, as are null keys.
					key = (String) keys.nextElement();
				}
				catch (java.lang.ClassCastException e)
				{
					if (logger.isErrorEnabled())
						logger.error("Attached data has wrong object type and is ignored");
					continue;
				}
				if (key == null)
					continue;
				tmp = h.get(key);
				oldDeviceObject.getDeviceInfo().setData(key, tmp);
			}
		}
	}

	/**
	 * Creates a ModuleWorker for the device and queues it.
	 */
	private void invokeModuleWorker(DeviceObject deviceObject, boolean threadBound)
	{

		if (logger.isDebugEnabled() && deviceObject != null && deviceObject.getDeviceInfo() != null)
		{
			logger.debug(
				"entering the method  invokeModuleWorker for device "
					+ deviceObject.getDeviceInfo().getIPAddress() + "thread boud" + threadBound);
		}
		else
		{
			logger.debug(
				"entering the method  invokeModuleWorker for device "
					+ deviceObject + "thread boud" + threadBound);		
		}	
		// workingThreads counts only workers actually queued. completedJob decrements it, and run
		// finishes only when it is back to 0.
		ModuleWorker moduleWorker = null;
		try
		{
			if (threadBound != true)
				moduleWorker = new ModuleWorker(deviceObject, this, revisitModule);
			else
			{
				// A thread-bound worker gets no device. The module passed as revisitModule
				// supplies the devices.
				moduleWorker = new ModuleWorker(null, this, revisitModule, threadBound);
			}
		}
		catch (ModuleWorkerException ex)
		{
			if (logger.isErrorEnabled())
				logger.error(deviceObject != null && deviceObject.getDeviceInfo() != null
					? LogUtils.getMessage(deviceObject.getDeviceInfo().getIPAddress(), "Error creating ModuleWorker")
					: "Error creating ModuleWorker", ex);
		}
		if (moduleWorker != null)
		{
			deviceQueue.add(moduleWorker);
			synchronized (this)
			{
				workingThreads++;
			}
		}
		if (deviceObject != null)
		{
			deviceMgr.addInProcessDevice(deviceObject);
		}
			
		if (logger.isDebugEnabled() && deviceObject != null && deviceObject.getDeviceInfo() != null)
		{
			logger.debug(
				"exiting the method  invokeModuleWorker"
					+ deviceObject.getDeviceInfo().getIPAddress() + "thread boud" + threadBound);
		}
		else
		{
			logger.debug(
				"exiting the method  invokeModuleWorker"
					+ deviceObject + "thread boud" + threadBound);		
		}
	}

	/**
	 * method processDevice.
	 * @param deviceObject
	 */
	private void processDevice(DeviceObject deviceObject, boolean threadBound)
	{
		// run only calls this with a non-null device. The checks run in order: final device, IPv4
		// conversion, revisit merge or known-device check, IP filter, and only then is a worker
		// queued.
		InetAddress deviceIP = null;

		if (deviceObject != null && deviceObject.getDeviceInfo() != null)
		{
			deviceIP = deviceObject.getDeviceInfo().getIPAddress();
			if (logger.isDebugEnabled())
			{
				logger.debug(
					"entering the method  processDevice for device "
						+ deviceIP + " threadbound " + threadBound);
			}
		}
		else
		{
			if (logger.isDebugEnabled())
			{
				logger.debug(
					"entering the method  processDevice for device "
						+ deviceObject + " threadbound " + threadBound);
			}
		}

		DeviceObject divObjv4 = null;
		DeviceObject thisDevice = null;
		// check if device is final if ye then include this device in global list
		// without any thing .
		if (deviceObject != null)
		{
			// A final device goes straight into the global list, with no address conversion,
			// filtering or worker.
			if (deviceObject.isFinal())
			{
				deviceMgr.addGlobalDevice(deviceObject);
				logger.debug(
					"device"
						+ deviceObject.getDeviceInfo().getIPAddress()
						+ " found as final device immediatly returning ");
				return;
			}
			// The conversion rewrites the address inside the same DeviceInfo, so the lookups and
			// the filter below see the IPv4 form.
			divObjv4 = MakeDeviceObjectIpv4Only(deviceObject);
    
			if (divObjv4 != null)
			{
				deviceObject = divObjv4;
			}
			else
			{
				// if this seed device can not be converted into ipv4 address 
				// discard it.
			    
				logger.warn(
					"Converting ipv6 to ipv4 failed for " + deviceIP
						+ "Device will be discarded");
				// The device is recorded as discarded with proceed false and a reason, and no
				// worker is created.
				deviceObject.setProceed(
					false,
					new FilterReason("Failed to convert ipv6 to ipv4 for "
						+ deviceIP.toString()));
				// Add the device to the discarded device list.
				deviceMgr.addDiscardedDevice(deviceObject);
				return;
			}
		}
		// check if device can be revisited.
		// if it can it will get advanced toward the end of the discovery algorithm.
		if (deviceObject.canRevisit())
		{
			logger.debug(
				"device"
					+ deviceObject.getDeviceInfo().getIPAddress()
					+ " device canRevisit is true");
			thisDevice = null;
			// A revisit of a known device reuses the stored object. The new seed module name and
			// attached data are merged into it, and that object is processed again.
			thisDevice = deviceMgr.getDevice(deviceObject);
			if (thisDevice != null)
			{
				// this device is being re-visted with new info from the local module.
				// we need to append this info with the device module found it already.
				// now set this thisdevice to be revisited.
				thisDevice.setRevisit(true);
				// reset the seedModule name to new seed module
				thisDevice.setSeedModuleName(deviceObject.getSeedModuleName());
				appendData(deviceObject, thisDevice);
				deviceObject = thisDevice;
			}
			else
			{
				// An unknown device is processed as a first visit, and its worker gets no revisit
				// module.
				deviceObject.setRevisit(false);
				revisitModule = null;
			}
		}
		else
		{
			// was checking only in case of revisit. so if can not revisit then we have
			// not check the device manager so far.			 
			if (deviceMgr.isKnownDevice(deviceObject))
			{
				if (logger.isDebugEnabled())
				{
					logger.debug(
						"deviceMgr isKnownDevice returned true for Device "
							+ deviceObject.getDeviceInfo().getIPAddress());
				}
				// Known devices are skipped, so a device that cannot be revisited is worked at
				// most once per run.
				return;
			}
		}
		if (deviceObject != null 
				&& deviceObject.getDeviceInfo() != null
				&& deviceFilterMgr.isFiltered(
					deviceObject.getDeviceInfo().getIPAddress().getHostAddress()))
		{
			if (logger.isDebugEnabled())
			{
				logger.debug(
					"deviceFilterMgr processDevice returned false for Device "
						+ deviceObject.getDeviceInfo().getIPAddress());
			}
			deviceObject.getDeviceInfo().setFilterReason(new FilterReason("Filtered by IPFilter in the config"));
			deviceMgr.addDiscardedDevice(deviceObject);
			return;
		}
		// So all tests passed; hand the device to a moduleworker.

		invokeModuleWorker(deviceObject, threadBound);				
		if ( logger.isDebugEnabled() && deviceObject != null && deviceObject.getDeviceInfo() != null )
		{			
			logger.debug("exiting the method  processDevice" + deviceObject.getDeviceInfo().getIPAddress());
		}
		else
		{
			logger.debug("exiting the method  processDevice" + deviceObject);			
		}		
	}

    /**
     * Always returns null.
     * 
     * @return null
     */
    public DeviceObject getDeviceFromGlobalList()
    {
        return null;
	}

	/**
	 * method sendExtraData.
	 * Passes the extra data of every discovery module to all adaptors.
	 */
	private void sendExtraData()
	{
		if (logger.isInfoEnabled())
		{
			logger.info("entering the method  sendExtraData");
		}
		Object[] extra;
		ApplicationAdaptorIF adaptor = null;
		DiscoveryModuleIf tmpModule = null;
		Enumeration moduleEnum = null;
		Enumeration adaptorEnum = null;
		showAllDevices();
		moduleEnum = discoveryModules.elements();
		while (moduleEnum.hasMoreElements())
		{
			tmpModule = (DiscoveryModuleIf) moduleEnum.nextElement();
			extra = tmpModule.getExtra();
			adaptorEnum = allAdaptors.elements();
			while (adaptorEnum.hasMoreElements())
			{
				adaptor = (ApplicationAdaptorIF) adaptorEnum.nextElement();
				// Each module's extra data goes to every adaptor. Modules with no extra data are
				// skipped.
				if (extra != null)
					adaptor.putExtra(extra);
			}
		}
		if (logger.isInfoEnabled())
		{
			logger.info("exiting the method  sendExtraData");
		}
	}

	/**
	 * method run.
	 * this method currently take care of seed , global and local discovery 
	 * but in future we can differentiate. 
	 */
	public void run()
	{
		DeviceObject deviceObject = null;
		if (logger.isDebugEnabled())
		{
			logger.debug("run starting the DiscoveryController");
		}
		boolean continueDiscovery = true;
		while (true)
		{
			if (threadSuspended)
			{
				synchronized (this)
				{
					// The flag is rechecked under the lock, so a resume between the outer check
					// and wait() is not missed. Interrupts are only logged, and the wait resumes
					// while the flag is still set.
					while (threadSuspended)
					{
						try
						{
							wait();
						}
						catch (InterruptedException e)
						{
							if (logger.isInfoEnabled())
							{
								logger.info("run wait got interruptedexception");
							}
						}
					}
				}
			}
			if (stopDiscovery)
			{
				break;
			}
			//Reset the revisitModule to null so that all subsequent devices do not get the wrong
			//revisitModule.
			revisitModule = null;
			
			if ( logger.isInfoEnabled() ) {
				logger.info("getting a new device calling getNextDevice() " + threadBound);
			}
			// getNextDevice resets threadBound and sets it for a type 2 seed module. The branches
			// below read that field, so they must follow this call.
			deviceObject = getNextDevice();
			if ( logger.isInfoEnabled() ) {
				logger.info("got a new device" + deviceObject + "from getNextDevice()"	+ threadBound);
			}
			
			// if no more devices are found then check if there are any working threads still working
			// for the devices, if yes then sleep for a while.
			if (deviceObject == null && threadBound != true)
			{
				// Discovery ends only when nothing is queued and every queued worker has reported
				// back through completedJob. Otherwise poll again after WAITPERIOD (5000 ms).
				if (deviceQueue.size() == 0 && workingThreads == 0)
				{
					finishDiscovery();
					break;
				}
				else
				{
					if (logger.isInfoEnabled())
					{
						logger.info(
							"Remaining requests from ThreadManager " + workingThreads);
					}
					try
					{
						Thread.sleep(WAITPERIOD);
					}
					catch (InterruptedException e)
					{
						if (logger.isDebugEnabled())
						{
							logger.debug("run wait got interrupted");
						}
					}
				}
			}
			else if (deviceObject == null && threadBound == true)
			{
			    // A thread-bound module gets a worker even though getNext returned null. The
			    // worker is built from revisitModule, which getNextDevice set to that module.
			    invokeModuleWorker(deviceObject, threadBound);							
			}
			else
			{
				processDevice(deviceObject, false);
			}
			
			// Once we have created the job, sleep for a while if the number of queued requests
			// is more than MAXTHREADS. Waiting here is fine; while sleeping the requests
			// continue to be processed.
			while (!stopDiscovery && !threadSuspended && deviceQueue.size() > MAXTHREADS)
			{
				// The loop also exits on stop or pause, so neither has to wait for the queue to
				// drain. With MAXTHREADS at 10, an 11th queued worker holds the loop here,
				// rechecking every 5 seconds.
				try
				{
					Thread.sleep(WAITPERIOD);
				}
				catch (InterruptedException e)
				{
				}
			}
		}
		// finishDiscovery is not called here after a stop; stopDiscovery handles that itself.
		if (!continueDiscovery)
		{
			finishDiscovery();
		}
		if (logger.isDebugEnabled())
		{
			logger.debug(
				"exiting the method run, remaining requests from ThreadManager " + workingThreads);
		}
	}

	/**
	 * method showAllDevices.
	 * Prints all completed devices to standard output.
	 */
	private void showAllDevices()
	{
        DeviceObject temp;
        for (Iterator it = tempDeviceList.iterator(); it.hasNext();)
        {
            temp = (DeviceObject) it.next();	
            System.out.print("Device :" + temp);
        }
	}

	/**
	 * method completedJob.
	 */
	public boolean completedJob(DeviceObject deviceObject)
	{
		if (logger.isDebugEnabled() && deviceObject != null && deviceObject.getDeviceInfo() != null)
		{
			logger.debug(
				"completedJob  entering the the method "
					+ deviceObject.getDeviceInfo().getIPAddress());
		}
		else
		{
			logger.debug(
				"completedJob  entering the the method "	+ deviceObject);
		}	
		ApplicationAdaptorIF adaptor = null;
		Enumeration adaptorEnum = null;
		if (deviceObject != null)
		{						
			//Keep a list of all completed devices, printed at the done step as debugging info
            tempDeviceList.add(deviceObject);
			// Adaptors receive the device before the purge below, so they see its full data.
			adaptorEnum = allAdaptors.elements();
			while (adaptorEnum.hasMoreElements())
			{
				adaptor = (ApplicationAdaptorIF) adaptorEnum.nextElement();
				adaptor.put(deviceObject.getDeviceInfo());
			}
			// With purge enabled, the DeviceInfo data is cleared after export. The object is still
			// sorted into the device manager afterwards.
			if (configInfo.getDiscoveryEngine().getPurgeDeviceObject())
			{
				deviceObject.getDeviceInfo().cleanup();
			}
			if (deviceObject.canRevisit())
			{
				revisitProgressList.completedDevice(deviceObject);
			}
			addToDeviceManager(deviceObject);
		}
		// Decremented even for a null device, matching the increment made when a thread-bound
		// worker without a device was queued.
		synchronized (this)
		{
			workingThreads--;
		}
		if (logger.isDebugEnabled() && deviceObject != null && deviceObject.getDeviceInfo() != null)
		{
			logger.debug(
				"completedJob  exiting the the method "
					+ deviceObject.getDeviceInfo().getIPAddress());
		}
		else
		{
			logger.debug(
				"completedJob  entering the the method "	+ deviceObject);
		}
		return true;
	}

	/**
	 * method addToDeviceManager
	 * @param deviceObject
	 */
	private void addToDeviceManager(DeviceObject deviceObject)
	{
		if (deviceObject == null)
			return;
		
		// A device with no credential infos is classed unreachable ahead of the proceed check.
		// Only devices with credentials and proceed true enter the global list.
		if (deviceObject.getDeviceInfo().getCredentialInfos().size() == 0)
		{
			deviceMgr.addUnreachableDevice(deviceObject);
		}
		else if (!deviceObject.canProceed())
		{
			deviceMgr.addDiscardedDevice(deviceObject);
		}
		else
		{
			deviceMgr.addGlobalDevice(deviceObject);
		}
		// discStatusInfo is created in startDiscovery after start(), so jobs completing before
		// that send no status.
		if (discStatusInfo != null)
			notifyStatusListeners();
	}

	/**
	 * method getConfig.
	 */
	public DiscoveryConfigInfo getConfig()
	{
		return configInfo;
	}

	/**
	 * method getDefaultCredentials.
	 */
	public CredentialInfo[] getDefaultCredentials(DeviceObject deviceObject)
	{
		CredentialManager credMgr = CredentialManager.getInstance();
		return credMgr.getCredentials(deviceObject);
	}

	/**
	 * method MakeDeviceObjectIpv4Only.
	 * Replaces the device's address with its ipv4 address; returns null if there is none.
	 * @param deviceObject
	 */
	DeviceObject MakeDeviceObjectIpv4Only(DeviceObject deviceObject)
	{
		DeviceInfo devInfo = null;
		if (deviceObject == null)
			return null;
		devInfo = deviceObject.getDeviceInfo();
		InetAddress iaddr = devInfo.getIPAddress();
		// A device without an address is returned unchanged, not rejected.
		if (iaddr != null)
		{
			Inet4Address ipv4Addr = InetAddressUtils.getIpv4Address(iaddr);
			if (ipv4Addr == null)
			{
				// Could not resolve to Ip_v4 ip address hence this device can not be included in discovery.
				return null;
			}
			else
			{
				// The DeviceInfo is changed in place, and the same object is returned.
				devInfo.setIPAddress(ipv4Addr);
			}
		}
		return deviceObject;
	}

	private void notifyStatusListeners()
	{
		if (allStatusListener == null)
			return;
		for (int i = 0; i < allStatusListener.size(); i++)
		{
			// A null entry ends the pass. A listener that throws is skipped, and the rest still
			// get the status.
			if (allStatusListener.get(i) == null)
				break;
			try
			{
				((StatusAdaptorIf) allStatusListener.get(i)).putStatus(discStatusInfo);
			}
			catch (Throwable t)
			{
				if (logger.isErrorEnabled())
				{
					logger.debug("Failed to update status to adaptor");
				}
			}
		}
	}

	/**
	 * method updateApplicationAdaptorsStatusListenersComplete.
	 * Marks discovery as completed and notifies status listeners and adaptors.
	 */
	private void updateApplicationAdaptorsStatusListenersComplete()
	{
		if (logger.isInfoEnabled())
		{
			logger.info("entering the method  updateApplicationAdaptorsStatusListenersComplete");
		}
		ApplicationAdaptorIF adaptor = null;
		Enumeration adaptorEnum = null;
		// Created here when no status exists yet, so listeners still get a completed status.
		if (discStatusInfo == null)
			discStatusInfo = new DiscoveryStatusInfo();
		discStatusInfo.setCompletedTime(System.currentTimeMillis());
		discStatusInfo.setIsRunning(false);
		notifyStatusListeners();
		try
		{
			// An exception from one adaptor's complete skips the adaptors after it.
			adaptorEnum = allAdaptors.elements();
			while (adaptorEnum.hasMoreElements())
			{
				adaptor = (ApplicationAdaptorIF) adaptorEnum.nextElement();
				adaptor.complete(discStatusInfo);
			}
		}
		catch (Exception e)
		{
			if (logger.isFatalEnabled())
			{
				logger.fatal("updateApplicationAdaptorsStatusListenersComplete got exception", e);
			}
		}
		if (logger.isInfoEnabled())
		{
			logger.info("exiting the method  updateApplicationAdaptorsStatusListenersComplete");
		}
	}
}
