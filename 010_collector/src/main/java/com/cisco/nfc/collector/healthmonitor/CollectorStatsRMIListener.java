/*
 * Publishes a health snapshot of the collector over Java RMI, and also offers a small command-line
 * client for it. Constructing the listener exports it through UnicastRemoteObject, clears any old
 * registry binding under the class name, then rebinds itself there; a shutdown hook removes the
 * binding when the JVM exits. Each remote call to getCollectorStats reads the memory, packet and
 * output-queue counters and walks the configured aggregators to build one CollectorStats value.
 * main runs on the client side, looks the listener up by the same name and prints the result.
 */
package com.cisco.nfc.collector.healthmonitor;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.MemoryMonitor;
import com.cisco.nfc.collector.OutputProcessor;
import com.cisco.nfc.collector.PacketProcessor;
import com.cisco.nfc.collector.aggbuf.AggBuffer;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Iterator;

public class CollectorStatsRMIListener
  extends UnicastRemoteObject
  implements RemoteCollectorStats
{

  private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger(this.getClass());
  /**
   * The fully qualified class name is the registry name, so the server and the client in main
   * agree on it without any extra configuration.
   */
  private final String rmiName    = this.getClass().getName();

  public CollectorStatsRMIListener()
    throws RemoteException
  {
    super();

    logger_.debug("noprop", "starting");


    // The hook runs at JVM shutdown so the registry does not keep a binding that points at a dead
    // object.
    Runtime.getRuntime().addShutdownHook(
      new Thread() {
        public void run() {
          unbind();
        }
      }
    );


    // make sure a previous instance didn't die without unbinding
    unbind();


    try {
      // rebind replaces an existing binding instead of failing; errors are only logged, so the
      // object stays exported but cannot be found by name.
      Naming.rebind(rmiName, this);
      logger_.debug("noprop",
                    "registered RMI listener as " + rmiName);
    }
    catch (Throwable e) {
      logger_.error("noprop",
                    "can't register RMI listener for stats as " + rmiName + ": " + e);
    }


  }//CollectorStatsRMIListener()


  /**
   * Every failure, including the name not being bound, is ignored, because this runs both before
   * binding and at shutdown.
   */
  private void unbind() {
    try {
      Naming.unbind(rmiName);
    }
    catch (Throwable e) {
    }
  }//unbind()


  public CollectorStats getCollectorStats() {

    int memoryUsedPercent = MemoryMonitor.instance().getMemoryUsedPercent();
    long packetCount      = PacketProcessor.instance().getPacketsReceived();
    int queuedOutputJobCount = OutputProcessor.instance().numJobsWaiting();
    Aggregator agg        = null;

    // Array order follows the aggregator map's iteration order, and an empty map yields an empty
    // stats array.
    Aggregator[] aggArr = (Aggregator[])
      Configuration.getInstance().getAggregators().values().toArray(new Aggregator[0]);
    CollectorStats.AggregatorStats[] aggStats =
      new CollectorStats.AggregatorStats[aggArr.length];

    boolean isActive  = false;
    String  name      = "";
    long    flowCount = 0;
    long    recordCount = 0;

    for (int i = 0; i < aggArr.length; i++) {

      agg = aggArr[i];
      name = agg.getName();
      isActive = agg.isActive();
      flowCount = agg.getFlowCount();

      // Reset for each aggregator, so counts never carry over; e.g. an aggregator whose device
      // buffers hold 3 and 5 records reports 8.
      recordCount = 0;
      for (Iterator iter = agg.getDeviceToAggBufMap().values().iterator(); iter.hasNext();) {
        recordCount += ((AggBuffer) iter.next()).size();
      }

      aggStats[i] =
        new CollectorStats.AggregatorStats(name, isActive, flowCount, recordCount);
    }

    long timestamp = System.currentTimeMillis();

    return new CollectorStats(timestamp, memoryUsedPercent, packetCount, queuedOutputJobCount, aggStats);
  }//getCollectorStats()


  public static void main(String[] args) {
    try {
      System.out.println("Looking up stats listener...");
      RemoteCollectorStats listener =
        (RemoteCollectorStats) Naming.lookup(CollectorStatsRMIListener.class.getName());

      System.out.println("Requesting stats...");
      final CollectorStats stats = listener.getCollectorStats();

      System.out.println(
          "timestamp="          + new Date(stats.getTimestamp()) +
        ", memoryUsedPercent="  + stats.getMemoryUsedPercent() +
        ", packetCount="        + stats.getPacketCount() +
        ", queuedOutputJobCount=" + stats.getQueuedOutputJobCount() +
        ", flowCount="          + stats.getFlowCount() +
        ", recordCount="        + stats.getRecordCount()
      );
    }
    catch (Throwable e) {
      System.out.println("error: " + e);
    }
  }//main()


}//CollectorStatsRMIListener
