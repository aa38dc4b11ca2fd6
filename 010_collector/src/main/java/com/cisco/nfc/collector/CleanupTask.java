package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Periodically runs the configured cleanup script (by default
 * ${NFC_DIR}/bin/nfc_clean_up_job.sh), passing it the filesready directory.
 */
class CleanupTask extends TimerTask
{
	private static CleanupTask instance_;

	public static CleanupTask instance()
	{
		if (instance_ == null)
		{
			synchronized (CleanupTask.class)
			{
				if (instance_ == null)
				{
					instance_ = new CleanupTask();
				}
			}
		}
		return instance_;
	}

	private NFCLogger	logger	= (NFCLogger) NFCLogger.getLogger(getClass());

	private Timer		timer_;

	private CleanupTask()
	{
		// do nothing
	}

	/**
	 * Schedule to run every nfc.CleanupInterval hours, starting at midnight
	 * tomorrow
	 */
	public void start()
	{
		timer_ = new Timer(false);
		long delay = Configuration.getInstance().getGlobalConfig().cleanupInterval();
		// The interval setting is in hours, so 24 runs the task once a day.
		long interval = 3600 * 1000 * delay; // hours
		Calendar today = Calendar.getInstance();
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		today.set(Calendar.MINUTE, 0);
		// Resetting to midnight and adding a day makes the first run start at the next midnight.
		today.set(Calendar.HOUR_OF_DAY, 0); // tomorrow morning at 12am
		today.add(Calendar.DAY_OF_YEAR, 1);

		Date when = today.getTime();
		// start tomorrow at 12am
		timer_.schedule(this, when, interval);
	}

	/**
	 * unschedule the cleanup task
	 */
	public void pleaseStop()
	{
		cancel();
		if (timer_ != null)
		{
			timer_.cancel();
		}
	}

	/**
	 * This executes a shell script configured in the config file that cleans up
	 * old left over files from previous runs of the collector process.
	 */
	public void run()
	{
		try
		{
			// get the shell script to run
			String shell_script =
					Configuration.getInstance().getGlobalConfig().cleanupJob();
			String filesReadyDirName =
					Configuration.getInstance().getGlobalConfig().filesReadyFileDir();

			logger.debug("nfc.cleanup.filesreadyfiledir", filesReadyDirName);

			if (shell_script == null)
			{
				// Without a configured job, the script is looked up under the NFC_DIR system
				// property; if that property is unset the path starts with "null".
				shell_script =
						System.getProperty("NFC_DIR")
								+ "/bin/nfc_clean_up_job.sh";
			}
			logger.debug("nfc.cleanup.scriptname", shell_script );
			String[] cmdArray =
					{ shell_script, filesReadyDirName };

			// The process is started, its output is drained and it is waited on.
			Process process = new ProcessBuilder(cmdArray).redirectErrorStream(true).start();
			process.getOutputStream().close();
			InputStream in = process.getInputStream();
			try
			{
				byte[] buf = new byte[4096];
				while (in.read(buf) != -1)
				{
					// discard script output
				}
			}
			finally
			{
				in.close();
			}
			process.waitFor();
		}
		catch (Exception e)
		{
			logger.error("nfc.cleanup.cannotrun", e.toString());
		}
	}
}
