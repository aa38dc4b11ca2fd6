/*
 * Samples host CPU utilization on a daemon thread by running a script under NFC_DIR and reading
 * the first line of its output as a percentage. init reads the settings from
 * healthmonitor.properties; it is called once from the private constructor behind the lazily
 * created singleton. The run loop sleeps, samples, and keeps a 12-sample average with a running
 * min and max of that average. It pushes the average to the SNMP agent through HealthMonitor and
 * sends an alert or clear notification when the average crosses the thresholds. A shutdown hook
 * calls pleaseStop, which ends the loop.
 */
package com.cisco.nfc.collector.healthmonitor;

import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.event.NFCMib;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

public class CpuMonitor extends Thread
{

  private static final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(CpuMonitor.class);
  private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

  private boolean keepRunning_     = true;
  /**
   * init overwrites these fields with values from the properties file or with its own defaults
   * (poll 5000 ms, 90, 85). A field keeps its initializer only if init throws before reaching it.
   */
  private int pollPeriodMillis_    = 2 * 60 * 1000;   // default of every 2 minutes
  private int alertThreshold_      = 90;  // default of 90%
  private int clearThreshold_      = 85;  // default of 85%
  /**
   * Hysteresis state: it stays true from an alert until the average drops below the clear
   * threshold, so each crossing sends one notification rather than one per poll.
   */
  private boolean isThresholdReached_ = false;

  private static CpuMonitor instance_ = null;

  // script that prints the current CPU utilization
  String[] unixCommand = null;

  /**
   * cpuLoadPct is the latest raw reading, while min and max follow the average, not the raw
   * readings.
   */
  private long cpuLoadPct = 0;
  private long minCpuLoadPct = 0;
  private long maxCpuLoadPct = 0;
  private boolean initFlag = false;

  // samples collected before an average is computed
  private List cpuUtilList = new ArrayList();
  private long avgCpuLoadPct = 0;

  public static final CpuMonitor instance()
  {
    // instance_ stays null if configuration fails, so a caller can receive null and a later call
    // tries construction again.
    if (instance_ == null) {
      synchronized (CpuMonitor.class) {
        if (instance_ == null) {
          try {
            instance_ = new CpuMonitor();
          }
          catch (ConfigurationException e) {
            logger_.error("debug", e);
          }
        }
      }//synchronized
    }//if

    return instance_;
  }//instance()


  private CpuMonitor()
    throws ConfigurationException
  {
    super();

    setName("HM-CpuMonitor");
    setDaemon(true);

    Runtime.getRuntime().addShutdownHook(
      new Thread() {
        public void run() {
          pleaseStop();
        }
      }
    );

    init(pollPeriodMillis_);
  }//CpuMonitor()


  public void pleaseStop() {
    synchronized (this) {
      keepRunning_ = false;
      // interrupt wakes the thread from its sleep; the InterruptedException lands in run's catch,
      // and the loop then sees keepRunning_ is false.
      interrupt();
    }
  }//pleaseStop()


  public final boolean isThresholdReached() {
    return isThresholdReached_;
  }//isThresholdReached()


  public final long getCpuUsedPct()
  {
    return cpuLoadPct;
  }

  public long getMaxCpuLoadPct(){
    return maxCpuLoadPct;
  }

  public long getMinCpuLoadPct(){
    return minCpuLoadPct;
  }

  public void init(int pollPeriodMillis)
    throws ConfigurationException
  {
    Properties properties = new Properties();
    FileInputStream fis = null;
    try {
      final String nfcDir = System.getProperty("NFC_DIR");
      // The script path is built before the properties are read, so it is set even if the file
      // cannot be opened; without an NFC_DIR system property the path begins with the text "null".
      this.unixCommand = new String[1];
      this.unixCommand[0] = nfcDir + "/bin/cpuutil.sh" ;
      // If the file is missing, every property falls back to its default.
      fis = new FileInputStream(nfcDir + "/config/healthmonitor.properties");
      properties.load(fis);
      fis.close();
      
    } catch (IOException e) {
      logger_.info("debug", e);
    }
    finally {
      try {
        if (fis != null)
          fis.close();
      } catch (IOException ee) {
      }
    }

    try {
      this.pollPeriodMillis_ = Integer.parseInt(properties.getProperty("poll.interval.cpu", "5000"));
      this.alertThreshold_ = Integer.parseInt(properties.getProperty("threshold.alert.cpu", "90"));
      this.clearThreshold_ = Integer.parseInt(properties.getProperty("threshold.clear.cpu", "85"));

      // Only logged; the inverted thresholds are still used as they are.
      if (alertThreshold_ < clearThreshold_){
        logger_.error("noprop","CPU threshold settings are incorrect, check the healthmonitor.properties file.");
      }

    } catch (NumberFormatException e) {
      // Any unparsable value aborts init, and fields parsed before it keep their new values;
      // instance() then leaves the singleton null.
      throw new ConfigurationException("Invalid config parameter for cpu monitor: " + pollPeriodMillis);
    }
  }//init()


  public void run()
  {

    this.setPriority(Thread.MAX_PRIORITY);

    String aline = null;
    BufferedReader lsofOutputReader = null;
    Process proc = null;

    while (keepRunning_)
    {
      try {
        // Sleeping first means the first sample arrives one full poll period after the thread
        // starts.
        Thread.sleep(pollPeriodMillis_);

        Process p = Runtime.getRuntime().exec(unixCommand);        
        proc = p;
        lsofOutputReader =
          new BufferedReader(
              new InputStreamReader(
                  p.getInputStream()
              )
          );

        // Only the first output line is read. If it is missing or not a number, cpuLoadPct keeps
        // the previous reading, and that older value is still sampled below.
        if (keepRunning_ && ((aline = (lsofOutputReader.readLine())) != null) && keepRunning_) {          
          try {
            logger_.debug("noprop", "HM: Current CPU Utilization: "+ aline);
            this.cpuLoadPct = Long.parseLong(aline);
          }
          catch (NumberFormatException e) {
            logger_.error("noprop", "Error parsing cpu usage parameter", e);
          }
        }
        
        // A cycle spans 13 polls: 12 readings are stored, and the 13th averages them and clears
        // the list without storing its own reading. With the 5000 ms default the average updates
        // about every 65 seconds and is 0 until then. Integer division truncates, e.g. a sum of
        // 1045 over 12 gives 87.
        if (cpuUtilList.size() < 12)
          cpuUtilList.add(new Long(this.cpuLoadPct));
        else {
          //Calculate avg of list values    
          long sum = 0;

          for (Iterator iter = cpuUtilList.iterator(); iter.hasNext();) {
             sum += ((Long) iter.next()).longValue();
          }
          this.avgCpuLoadPct = sum / cpuUtilList.size();

          logger_.debug("debug", "HM: Avg CPU Utilization: "+ this.avgCpuLoadPct);
          
          cpuUtilList.clear();
        }
        

        // min and max start at the first computed average, once the first 12 samples are in.
        if (!initFlag && cpuUtilList.isEmpty()){
          initFlag = true;
          this.minCpuLoadPct = this.maxCpuLoadPct = this.avgCpuLoadPct;
        }


        // Between averages these calls see the same value, so min and max move at most once per
        // cycle; before the first average both stay 0.
        this.maxCpuLoadPct = Math.max(this.avgCpuLoadPct,this.maxCpuLoadPct);
        this.minCpuLoadPct = Math.min(this.avgCpuLoadPct,this.minCpuLoadPct);


        // Send the values to the snmp nfc agent
        try {
          // The agent receives the average on every poll, including the 0 sent before the first
          // average exists.
          HealthMonitor.getInstance().lookupSnmpAgentInterface()
              .setCpuUsage(this.avgCpuLoadPct);
        } catch (Exception e) {
          logger_.error("noprop", "Communication with NFC SNMP agent failed", e);          
        }
        
        // Example with 90 and 85: an average of 92 sets the flag and alerts, 88 leaves it set with
        // no message, and 84 clears it and sends the cleared notice.
        if (this.avgCpuLoadPct >= alertThreshold_ &&
            !isThresholdReached_
           ){
          isThresholdReached_ = true;
          sendNotification(7,
                           "nfc-health-monitor", 2,
                           new String("CPU Usage Threshold Alert: " + this.avgCpuLoadPct +" %"));
        } else if (isThresholdReached_
                   && this.avgCpuLoadPct < clearThreshold_
                   ) {
          isThresholdReached_ = false;
          sendNotification(7,
                           "nfc-health-monitor", 2,
                           new String("CPU Usage Threshold Cleared: " + this.avgCpuLoadPct +" %"));
        }
      } catch (Exception e) {
        logger_.error("noprop", "Executing cpuutil.sh script", e);
      }
      finally {
        // Destroys the script process and closes its streams on each poll so that neither
        // processes nor file descriptors pile up across polls.
        try {
          if (lsofOutputReader != null)
            lsofOutputReader.close();
          if (proc != null) {
            proc.destroy();
            proc.getErrorStream().close();
            proc.getOutputStream().close();
          }
        } catch (IOException e) {
        }
      }
    }//while()
  }//run()



  private void sendNotification(int eventType, String component, int severity,
                                String reasonDesc) {
    // Builds the six bindings of a system alert (host address, time, component, event type,
    // severity and reason), then hands them to the OID-based overload.
    VariableBinding[] notificationObjects = new VariableBinding[6];
    String hostName = "";
    Date currentTime = new Date();

              try {
                 hostName = InetAddress.getLocalHost().getHostAddress();
               } catch (Exception he) {
                  logger_.error("noprop", "Host address", he);
               }


             notificationObjects[0] = new VariableBinding(NFCMib.nfcHostName,new OctetString(hostName));
             notificationObjects[1] = new VariableBinding(NFCMib.nfcTimeStamp,new OctetString(currentTime.toString()));
             notificationObjects[2] = new VariableBinding(NFCMib.nfcComponent, new OctetString(component));
             notificationObjects[3] = new VariableBinding(NFCMib.nfcEventType, new Integer32(eventType));
             notificationObjects[4] = new VariableBinding(NFCMib.nfcSeverity,new Integer32(severity));
             notificationObjects[5] = new VariableBinding(NFCMib.nfcReasonDesc,new OctetString(reasonDesc));
             sendNotification(NFCMib.nfcSystemAlert,notificationObjects);
             

  }

  private void sendNotification(final OID notOID, final VariableBinding[] notificationObjects) {
    // A failure to reach the agent is logged and dropped; the notification is not retried.
    try {
      HealthMonitor.getInstance().lookupSnmpAgentInterface()
          .sendNotification(notOID, notificationObjects);
    }
    catch(Exception e) {
      logger_.error("noprop", "Sending CPU Threshold notification", e);
    }
  }


  public String getCpuStats() {
    // Formatted as average/min/max, e.g. "87/80/92".
    return new String(avgCpuLoadPct + "/" + minCpuLoadPct + "/" + maxCpuLoadPct);
  }

  public static void main(String[] args) {
      final boolean DEBUG = false;
      try
      {
          // Sets up log4j console output so the monitor can run standalone.
          BasicConfigurator.configure();
          Logger.getRootLogger().setLevel(DEBUG ? Level.DEBUG : Level.INFO);

          final CpuMonitor cpuMonitor = instance();
          // The thread is a daemon, so it runs only while some non-daemon thread keeps the JVM
          // alive.
          cpuMonitor.start();
      }
      catch (Exception e)
      {
         // todo: log something
      }
  }

}//CpuMonitor
