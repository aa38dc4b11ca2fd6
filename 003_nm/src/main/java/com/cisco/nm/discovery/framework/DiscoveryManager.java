/*
 * Runs one discovery at a time through a DiscoveryController. start loads the configuration, sets
 * up Log4j, replaces any earlier controller, completion signal and status writer, and then starts
 * discovery. stop, pause and resume pass to the controller after checking whether it reports
 * running. waitTillFinish either blocks on the shared DiscoveryFinish or writes a status snapshot
 * to the output/status file once per period until discovery completes. The controller, the logger
 * field and the status writer are only set by initialize, so start must run before any other
 * operation.
 */
package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.DiscoveryConfigManager;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

/**
 * The class is responsible for all the management of
 * the discovery engine.It is responsible for initializing
 * and managing controller,statistics,engine status etc.There is
 * single point of access for the discovery engine.
 */

public class DiscoveryManager
{
	/**
	 * Completion signal shared with the controller. It is created fresh on each initialize, so a
	 * finished earlier run does not count as complete for the next one.
	 */
	private DiscoveryFinish discoveryFinish = null;
	/**
	 * Polling period in milliseconds for waitTillFinish; 0 means block without writing status.
	 * initialize resets it to 60000, so setFrequency only has an effect when called after start.
	 */
	private long frequency = 0L;
	/**
	 * Auto-flushing writer on the status file. It stays null when the file cannot be opened, and
	 * printStatusInfor then writes nothing.
	 */
	private PrintWriter outStatus=null;	
	private DiscoveryController discController = null;
	private DiscoveryProgressManager lnkDiscProgressMgr;
	
	
	// Holds the handle to the logger instance to be used for this class
	private Log logger = null;


	/**
	 * Rebuilds all run state in this order: read the configuration, configure Log4j, replace the
	 * controller and completion signal, reset the frequency, and reopen the status file.
	 */
	private void initialize(String configFile)throws DiscoveryOperationException
	{
		DiscoveryConfigManager configMgr = DiscoveryConfigManager.getInstance();
		DiscoveryConfigInfo configInfo = null;
		try
		{
			configInfo = configMgr.getConfig(configFile);
		}
		catch(ConfigException ce)
		{
			// A configuration failure ends start before any earlier controller or status writer is
			// touched.
			throw new DiscoveryOperationException(ce,ce.getMessage());
		}
		
		// Configure Log4j if at all, and whatever available
		try
		{
			String log4jFileName = getLog4jPropertyFileName(configInfo);
		
			if (log4jFileName != null)
			{
				PropertyConfigurator.configure(log4jFileName);
				getLogger().info("Log4j configured using property file "+log4jFileName);
			}
			else
			{
				BasicConfigurator.configure();
				getLogger().info("Log4j configured with Basic configuration ");
			}
		}
			
		catch(java.lang.NoClassDefFoundError e)
		{
			getLogger().info("Log4j may not be used.");
		}
		catch(Exception e)
		{
			getLogger().debug("Some exception in configuring log4j. Log4j may not be configured");
		}

		// Releases the previous run's controller before a new one replaces it.
		if(discController != null)
		{
			discController.cleanup();
		}
		discController = new DiscoveryController(configInfo);
		
		discoveryFinish = new DiscoveryFinish();
		discController.setDiscoveryFinish(discoveryFinish);

		// Set default frequency
		setFrequency(60*1000);   // In milliseconds
				
		
		// Closes the previous run's writer before the status file is opened again.
		if(outStatus != null)
		{
			outStatus.close();
			outStatus = null;
		}
		
		try
		{
			String rootDir = configInfo.getRootDirectory();
			// With root "/opt/disc" and "/" as the separator, this gives
			// "/opt/disc/output/status".
			if(!rootDir.endsWith(File.separator))
				rootDir += File.separator;
			
			String outDirPath = rootDir+"output";
			outDirPath += File.separator;
			
			String statusFile = outDirPath+"status";
			// FileOutputStream truncates any existing status file. If the output directory is
			// missing, it throws FileNotFoundException, and outStatus stays null.
			outStatus = new PrintWriter(new FileOutputStream(statusFile),true);
		}
		catch(FileNotFoundException fnf)
		{
			fnf.printStackTrace();
		}
			
	}
	
	/**
	 * Returns true whenever it returns; a controller that is not running raises
	 * DiscoveryOperationException instead.
	 */
	public boolean stop(boolean force)throws DiscoveryOperationException
	{
		if(logger.isDebugEnabled())
		{
			logger.debug("entering the method  stopDiscovery"+force);
		}

		if(discController.isRunning() != true)
		{
			// TODO - local exception
			throw new DiscoveryOperationException(null,"Discovery is not running");
		}
		
		discController.stopDiscovery(force);
		
		if(logger.isDebugEnabled())
		{
			logger.debug("exitng the method  stopDiscovery"+force);
		}
		
		return true;
	}
	
	/**
	 * Refuses while a run is active. Otherwise it rebuilds everything through initialize and then
	 * starts the new controller.
	 */
	public boolean start(String configFile)throws DiscoveryOperationException
	{
		if(discController != null && discController.isRunning() == true)
		{
			// TODO - local exception
			throw new DiscoveryOperationException(null,"Discovery is already running");
		}

		// Also sets the logger field that the debug checks below rely on.
		initialize(configFile);
		
		if(logger.isDebugEnabled())
		{
			logger.debug("Starting discovery with config file "+configFile);
		}

		discController.startDiscovery();
		if(logger.isDebugEnabled())
		{
			logger.debug("exiting the method  start");
		}
		
		return true;
	}

	public boolean pause()throws DiscoveryOperationException
	{
		if(logger.isDebugEnabled())
		{
			logger.debug("entering the method  pause");
		}

		if(discController.isRunning() != true)
		{
			// TODO - local exception
			throw new DiscoveryOperationException(null,"Discovery is not running");
		}

		discController.pauseDiscovery();

		if(logger.isDebugEnabled())
		{
			logger.debug("exiting the method  pause");
		}

		return true;
	}


	/**
	 * Proceeds only when the controller reports that it is not running; otherwise it throws.
	 */
	public boolean resume()throws DiscoveryOperationException
	{
		if(logger.isDebugEnabled())
		{
			logger.debug("entering the method  resume");
		}
		
		if(discController.isRunning() == true)
		{
			// TODO - local exception
			throw new DiscoveryOperationException(null,"Discovery is already running");
		}
		discController.resumeDiscovery();

		if(logger.isDebugEnabled())
		{
			logger.debug("exiting the method  resume");
		}
		
		return true;
	}

	public void waitTillFinish()throws DiscoveryOperationException
	{
		if(logger.isDebugEnabled())
		{
			logger.debug("entering the method  waitTillFinish");
		}

		// Accepts a controller that is running or one whose run has already completed. A finished
		// run therefore returns at once, after at most one status snapshot.
		if(discController == null || (discController.isRunning() != true && discoveryFinish.isCompleted() != true))
		{
			// TODO - local exception
			throw new DiscoveryOperationException(null,"Discovery was not initialized/started");
		}

		if(frequency == 0)
		{
			discoveryFinish.waitForCompletion();
		}
		else
		{
			while(true)
			{
				// Status is written before each completion check, so at least one snapshot is
				// written even if the run has already finished.
				printStatusInfor(getStatus(), outStatus);
				if(discoveryFinish.isCompleted() == true)
					break;
				try
				{
					Thread.sleep(frequency);
				}
				catch(InterruptedException ie)
				{
					// An interrupt only cuts the current sleep short; polling continues until
					// completion.
					ie.printStackTrace();
					logger.error(ie.getStackTrace());
				}
			}
		}
		
		if(logger.isDebugEnabled())
		{
			logger.debug("exiting the method  waitTillFinish");
		}

	}
	
	/**
	 * Before any start, returns a new info object that reports not running, so callers never get
	 * null from this method.
	 */
	public DiscoveryStatusInfo getStatus()
	{
		if(discController == null)
		{
			DiscoveryStatusInfo dsi = new DiscoveryStatusInfo();
			dsi.setIsRunning(false);
			return dsi;
		}
		
		return discController.getStatusInfo();
	}
	
	public void setFrequency(long freq)
	{
		frequency = freq;
	}
	
	/**
	 * Expects the configuration file path in args[0]. It starts discovery, waits with the default
	 * 60-second status interval, and then exits.
	 */
	public static void main(String args[])
	{
		try
		{
			System.out.print("Tesging discovery with config file "+args[0]);
			DiscoveryManager discMgr = new DiscoveryManager();

			boolean bStart = false;
			try
			{
				// If start throws, the failure is logged and bStart stays false, so no wait
				// happens.
				bStart = discMgr.start(args[0]);
			}
			catch(Throwable e)
			{
				Log log4j = discMgr.getLogger();
				if(log4j != null)
				{
					log4j.fatal("Discovery start FAILED ", e);
				}
				else
				{
					System.out.println("Discovery start FAILED "+e);
					e.printStackTrace();
				}
			}
			Log log4j = discMgr.getLogger();
			if(bStart == true)
			{
				log4j.info("Discovery started. Will now wait till finish");
				discMgr.waitTillFinish();
				log4j.info("Discovery complete");
			}
		}
		catch(Throwable exp)
		{
			System.out.println("main got exceptin exp"+exp);
			exp.printStackTrace();
			
		}
		// The SNMP library's socket threads are not daemons: end them with the run.
		System.exit(0);
	}

	
    /**
     * Creates the commons-logging logger on first use and reuses it afterwards.
     */
    private Log getLogger()
    {
        if (logger == null)
        {
            logger = LogFactory.getLog(this.getClass().getName());
        }
        return logger;
    }



	/**
	 * Get the full path of the Log4j property file. Returns null
	 * if it is not specified or the file does not exist
	 */
	String getLog4jPropertyFileName(DiscoveryConfigInfo configInfo)
	{
		if (configInfo == null)
		{
			return null;
		}

		String strFileName = configInfo.getLogPropertiesDirectory();
		if (strFileName == null)
		{
			return null;
		}
		// The configured value is used directly as the property file path. Trimming makes a
		// whitespace-only value count as unset.
		strFileName = strFileName.trim();
		if (strFileName.length() > 0)
		{
			try
			{
				File f = new File(strFileName);
				if (f.exists())
				{
					return strFileName;
				}
				else
				{
					System.out.println(strFileName + " File  does not exists");
					return null;
				}

			}
			catch(Exception e)
			{
				// Treat an unusable path as not configured
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Prints the content of the DiscoveryStatusInfo object to the
	 * PrintWriter passed as param.
	 * @param dsi the info object
	 * @param outStream the stream to which the data are to be written
	 */
	private void printStatusInfor(DiscoveryStatusInfo dsi,PrintWriter outStream)
	{

		// A null writer here means the status file could not be opened.
		if ((dsi == null ) || (outStream == null))
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("invalid params");
			}
			return;
		}
		else
		{
			if (logger.isDebugEnabled())
			{
				logger.debug(" writing status info ");
			}
		}
		try
		{
			
			outStream.println("-----------------------------------------------------");
			outStream.println("Number of managed devices found: " + dsi.getNoManagDev());
			outStream.println("Number of unmanaged devices found: " + dsi.getNoUnManagDev());
			outStream.println("Number of managed devices as Ping Success: " + dsi.getNoDevPingSuc());
			outStream.println("Number of managed devices as SNMP success: " + dsi.getNoDevSNMPSuc());
			outStream.println("Number of managed devices found by CDP: " + dsi.getNoDevFoundCDP());
			outStream.println("Number of managed devices found by PINGHOP: " + dsi.getNoDevFoundPINGHOP());
			outStream.println("Number of managed devices found by PINGSWEEP: " + dsi.getNoDevFoundPINGSWEEP());
			outStream.println("Number of managed devices found by OSPF: " + dsi.getNoDevFoundOSPF());
			outStream.println("Number of managed devices found by BGP: " + dsi.getNoDevFoundBGP());
			outStream.println("Number of managed devices found by Routing Table: " + dsi.getNoDevFoundRT());
			outStream.println("Number of managed devices found by ARP: " + dsi.getNoDevFoundARP());
			outStream.println("Start Time: " + dsi.getStartTime());
			outStream.println("Complete time: " + dsi.getCompletedTime());
			outStream.println("Is runing: " + dsi.isIsRunning());
			
		}
		catch(Exception e)
		{
			// The stack trace is printed only when error logging is enabled.
			if (logger.isErrorEnabled())
			{
				e.printStackTrace();
				logger.error("error writing the message :"+e);
			}
		}
		
		if (logger.isDebugEnabled())
		{
			logger.debug("completed writing status info ");
		}
			
	}

	
}
