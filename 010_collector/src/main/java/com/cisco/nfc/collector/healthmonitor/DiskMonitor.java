/*
 * Tracks how full the file system holding NFC_DIR/Data is, on a daemon thread, by running df -k on
 * it each poll and parsing the first percentage in the output. init, called from the private
 * constructor of the lazy singleton, reads the poll interval and thresholds from
 * healthmonitor.properties. Each successful poll updates the latest reading and its running min
 * and max, pushes the reading to the SNMP agent through HealthMonitor, and sends an alert or clear
 * notification when it crosses the thresholds. Polls that yield no parsable percentage are
 * skipped. A shutdown hook calls pleaseStop to end the loop.
 */
package com.cisco.nfc.collector.healthmonitor;

import com.cisco.nfc.collector.event.NFCMib;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

public class DiskMonitor extends Thread
{

  private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(this.getClass());
  private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

  private boolean keepRunning_     = true;
  private int pollPeriodMillis_    = 2 * 60 * 1000;   // default of every 2 minutes
  private int alertThreshold_      = 90;  // default of 90%
  private int clearThreshold_      = 85;  // default of 85%
  private boolean isThresholdReached_ = false;
  /**
   * The directory handed to df; init sets it from NFC_DIR.
   */
  private String fileSystem = null;

  private static DiskMonitor instance_ = null;

  private long diskUsagePct = 0;
  private long minDiskUsagePct = 0;
  private long maxDiskUsagePct = 0;
  private boolean initFlag = false;


  public static final DiskMonitor instance()
  {
    if (instance_ == null) {
      synchronized (DiskMonitor.class) {
        if (instance_ == null) {
          // Construction cannot fail here, since init logs configuration problems instead of
          // throwing them.
          instance_ = new DiskMonitor();
        }
      }//synchronized
    }//if

    return instance_;
  }//instance()


  private DiskMonitor()
  {
    super();

    setName("HM-DiskMonitor");
    setDaemon(true);

    Runtime.getRuntime().addShutdownHook(
      new Thread() {
        public void run() {
          pleaseStop();
        }
      }
    );

    init();
  }//DiskMonitor()


  public void pleaseStop() {
    synchronized (this) {
      keepRunning_ = false;
      // interrupt wakes the sleeping thread; the InterruptedException reaches run's catch, which
      // skips logging once keepRunning_ is false, and the loop ends.
      interrupt();
    }
  }//pleaseStop()


  public final boolean isThresholdReached() {
    return isThresholdReached_;
  }//isThresholdReached()


  public final long getDiskUsedPct()
  {
    return diskUsagePct;
  }

  public long getMaxDiskUsedPct(){
    return maxDiskUsagePct;
  }

  public long getMinDiskUsedPct(){
    return minDiskUsagePct;
  }

  public void init()
  {
    Properties properties = new Properties();
    FileInputStream fis = null;
    String nfcDir = null;

    try {
      nfcDir = System.getProperty("NFC_DIR");
      // If the file or NFC_DIR is missing, the load fails, is logged at info level, and the
      // property defaults below apply.
      fis = new FileInputStream(nfcDir + "/config/healthmonitor.properties");
      properties.load(fis);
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

    // Set before the numbers are parsed, so an invalid number does not leave fileSystem null.
    this.fileSystem = nfcDir + "/Data";
    try {
      // These defaults (10000 ms, 85, 82) differ from the field initializers. A field keeps its
      // initializer only when parsing fails before reaching it; e.g. a bad poll interval leaves a
      // 2-minute poll, 90 and 85.
      this.pollPeriodMillis_ =
        Integer.parseInt(properties.getProperty("poll.interval.disk", "10000"));
      this.alertThreshold_ =
        Integer.parseInt(properties.getProperty("threshold.alert.disk", "85"));
      this.clearThreshold_ =
        Integer.parseInt(properties.getProperty("threshold.clear.disk", "82"));

      // Only logged; inverted thresholds are still used as they are.
      if (alertThreshold_ < clearThreshold_){
        logger_.error("noprop","Disk threshold settings are incorrect, check the healthmonitor.properties file.");
      }

    } catch (NumberFormatException e) {
      logger_.error("noprop","invalid parameter: " + e);
    }
  }//init()


  public void run()
  {

    if (isDebugEnabled_) {
      logger_.debug("debug", "HM Disk Monitor is running");
    }

    this.setPriority(Thread.MAX_PRIORITY);

    String aline = null;
    BufferedReader lsofOutputReader = null;

    while (keepRunning_)
    {
      try {
        // Sleeping first means the first reading arrives one full poll period after start.
        Thread.sleep(pollPeriodMillis_);         
        Process p = Runtime.getRuntime().exec(new String[] {"df", "-k", fileSystem,""} );
        
        lsofOutputReader =
          new BufferedReader(
              new InputStreamReader(
                  p.getInputStream()
              )
          );
        boolean isFirstLine = true;
        // Tracks whether this poll parsed a percentage; if not, the previous value is kept.
        boolean isParsed = false;

        while (keepRunning_ &&
               ((aline = (lsofOutputReader.readLine())) != null) &&
               keepRunning_) {

          // df's first line is a column header, so it is skipped before any parsing.
          if (isFirstLine){
            isFirstLine = false;
            continue;
          }

          String percent = "";
          if (aline.indexOf("%")==-1) continue;

          try {
            // Takes the text before the first token that contains '%'; e.g. a row "... 870 130 87%
            // ..." yields 87. A token such as "abc%" fails to parse, and the next line is tried.
            StringTokenizer st = new StringTokenizer(aline);
            boolean isFound = false;
            while (st.hasMoreTokens()){
              String token = st.nextToken();
              int position = token.indexOf("%");
              if (position != -1){
                percent = token.substring(0,position);
                isFound = true;
                break;
              }
            } //while()

           if (!isFound) continue;

           this.diskUsagePct = Long.parseLong(percent);
           isParsed = true;
          }
          catch (NumberFormatException e) {
            logger_.error("noprop","processing dk command output",e);
            continue;
          }
          // Stops after the first parsed percentage, so if there are several rows only the first
          // one counts.
          break;
        }//while()

        // The finally block still runs on continue, and the reading, the SNMP value and the
        // threshold state stay as they were until a later poll parses.
        if (!isParsed) {
          logger_.error("noprop", "No disk usage percentage in df output for " + fileSystem);
          continue;
        }

        // Runs on the first successful poll only; polls that fail to parse do not set the flag.
        if (!initFlag){
          initFlag = true;
          this.minDiskUsagePct = this.maxDiskUsagePct = this.diskUsagePct;
        }

        // The minimum is seeded from the first parsed reading.
        this.maxDiskUsagePct =  Math.max(this.diskUsagePct,this.maxDiskUsagePct);
        this.minDiskUsagePct = Math.min(this.diskUsagePct,this.minDiskUsagePct);


        // Send the values to the snmp nfc agent
        try {
          HealthMonitor.getInstance().lookupSnmpAgentInterface()
              .setDiskUsage(this.diskUsagePct);
        } catch (Exception e) {
          logger_.error("noprop", "Communication with NFC SNMP agent failed", e);          
        }
        
        // Example with 85 and 82: a reading of 86 alerts once, 84 keeps the flag set with no
        // message, and 81 clears it. The clear is sent with severity 4 and the alert with 2.
        if (this.diskUsagePct >= alertThreshold_ &&
            !isThresholdReached_
           ){
          isThresholdReached_ = true;
          sendNotification(7,
                           "nfc-health-monitor", 2
                           ,new String("Disk Usage Threshold Alert: " + this.diskUsagePct +" %"));
        } else if (isThresholdReached_
                   && this.diskUsagePct < clearThreshold_
                   ) {
          isThresholdReached_ = false;
          sendNotification(7,
                           "nfc-health-monitor", 4,
                           new String("Disk Usage Threshold Cleared: " + this.diskUsagePct +" %"));
        }
      } catch (Exception e) {
        // Errors are logged, and the poll is retried after the next sleep.
        if (keepRunning_) {
          // This path also catches the InterruptedException from pleaseStop, which is not logged
          // once stopping has begun.
          logger_.error("noprop", "Disk usage poll failed", e);
        }
        continue;
      }
      finally {
        try {
          // Closing the reader also closes the df process output stream it wraps.
          if (lsofOutputReader != null)
            lsofOutputReader.close();
        } catch (IOException e) {
        }
      }
    }//while()
  }//run()

  private void sendNotification(int eventType, String component, int severity,
                                String reasonDesc) {
    // Builds the same six alert bindings as CpuMonitor (host address, time, component, event type,
    // severity and reason) for the OID-based overload.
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
    try {
      HealthMonitor.getInstance().lookupSnmpAgentInterface()
          .sendNotification(notOID, notificationObjects);
    }
    catch(Exception e) {
      logger_.error("noprop", "Sending notification", e);
    }
  }


  public String getDiskStats() {
    // Formatted as latest/min/max, e.g. "87/80/92"; the first field is the latest reading, unlike
    // CpuMonitor, where it is an average.
    return new String(this.diskUsagePct + "/" + this.minDiskUsagePct +
                      "/" + this.maxDiskUsagePct);
  }

  public static void main(String[] args) {
      final boolean DEBUG = false;
      try
      {
          BasicConfigurator.configure();
          Logger.getRootLogger().setLevel(DEBUG ? Level.DEBUG : Level.INFO);

          final DiskMonitor DiskMonitor = instance();
          DiskMonitor.start();
          // join keeps main waiting, because the daemon thread alone would not keep the JVM
          // running.
          DiskMonitor.join();
      }
      catch (Exception e)
      {
         // todo: log something
      }
  }

}//DiskMonitor
