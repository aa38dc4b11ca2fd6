/*
 * Runs a report server. The constructor reads settings from NFC_DIR/config/nfcrd.xml, builds an
 * XML parser for incoming requests, starts the generator and cleanup threads, and then binds the
 * RMI listener under the configured name. runReport parses a client's XML request into a Job,
 * stores it in reportJobs by id and appends it to reportQueue. The single generator thread takes
 * jobs in order and records a result or an error on each one. Clients poll getReportStatus, fetch
 * results with getReport, or cancel a job; the cleanup thread discards completed jobs that are
 * never fetched.
 */
package com.cisco.nfc.report;

import com.cisco.nfc.report.event.ReportProgressEvent;
import com.cisco.nfc.report.event.ReportProgressListener;
import com.cisco.nfc.util.XMLUtil;

import java.io.File;
import java.io.StringReader;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Generates reports on request and manages the report generation queue.
 */
public class ReportDaemon {
  private final Logger logger = Logger.getLogger(getClass());

  /**
   * Bound last in the constructor; shutdown attempts the unbind only when this is non-null.
   */
  private final RMIListener rmiListener;
  private final ReportGenerator reportGenerator;
  private final String rmiName;
  /**
   * How long a completed job may stay in reportJobs before cleanup removes it. It comes from
   * configuration, defaults to 20, and must be greater than 0.
   */
  private final long secondsUntilCleanup;
  /**
   * One parser shared by all remote calls; a DocumentBuilder is not guaranteed to be thread-safe,
   * so runReport locks it around each parse.
   */
  private final DocumentBuilder parser;

  /**
   * FIFO of Jobs waiting for the generator; take blocks while it is empty.
   */
  private final BlockingQueue reportQueue = new LinkedBlockingQueue();
  /**
   * Maps id to Job for every job submitted and not yet fetched, canceled or cleaned up. Every
   * access synchronizes on this map.
   */
  private final Map reportJobs = new HashMap();

  private ReportDaemon() throws Exception {
    String lrmiName = null;
    Long lsecondsUntilCleanup = null;
    try {
      Element reportDaemonCfg;
      {
        // Without the NFC_DIR property, the file is read from /opt/CSCOnfc/config/nfcrd.xml.
        File cfgFile =
          new File(System.getProperty("NFC_DIR", "/opt/CSCOnfc") +
                   "/config/nfcrd.xml");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(cfgFile);
        Element rootElement = document.getDocumentElement();
        if (!rootElement.getNodeName().equals("report-daemon")) {
          throw new Exception("report-daemon configuration element not found in " + cfgFile);
        }
        reportDaemonCfg = rootElement;
      }
      lrmiName = XMLUtil.getAttributeText(reportDaemonCfg, "rmi-name");
      String tmpCleanup = XMLUtil.getAttributeText(reportDaemonCfg, "seconds-until-cleanup");
      if (tmpCleanup != null) {
        // A non-numeric value throws NumberFormatException, which the catch below logs and
        // rethrows wrapped.
        lsecondsUntilCleanup = new Long(tmpCleanup);
        if (lsecondsUntilCleanup.longValue() <= 0) {
          throw new Exception("seconds-until-cleanup must be > 0");
        }
      }
    }
    catch (Throwable t) {
      // Every configuration failure is logged and rethrown as a plain Exception, so main ends with
      // exit status 1.
      logger.fatal("report-daemon configuration error: " + t);
      throw new Exception(t);
    }
    // Without an rmi-name attribute, the listener is bound under this class's fully qualified
    // name.
    rmiName = ((lrmiName != null) ? lrmiName : getClass().getName());
    // default seconds-until-cleanup is 20 seconds
    secondsUntilCleanup = ((lsecondsUntilCleanup != null) ?
                           lsecondsUntilCleanup.longValue() :
                           20);
    try {
      DocumentBuilderFactory parserFactory = DocumentBuilderFactory.newInstance();
      parserFactory.setNamespaceAware(true);
      // report requests come from remote clients; keep external entities out
      parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      parser = parserFactory.newDocumentBuilder();
    }
    catch (Throwable t) {
      logger.fatal("Can't create document builder: " + t);
      throw new Exception(t);
    }
    try {
      logger.debug("starting report generator");
      // The report generator thread is started after the report queue
      // handling components are created but before the rmi listener
      // creates the RMI namespace entry corresponding to the
      // configured rmi name.
      reportGenerator = new ReportGenerator();
      reportGenerator.start();
    }
    catch (Throwable t) {
      logger.fatal("Can't start report generator: " + t);
      throw new Exception(t);
    }
    try {
      logger.debug("starting cleanup");
      new CleanupThread().start();
    }
    catch (Throwable t) {
      logger.fatal("Can't start cleanup: " + t);
      throw new Exception(t);
    }
    try {
      logger.debug("binding to RMI name=" + rmiName);
      rmiListener = new RMIListener();
      // rebind replaces any object already bound under the same name instead of failing.
      Naming.rebind(rmiName, rmiListener);
    }
    catch (Throwable t) {
      logger.fatal("Can't create and bind the RMI listener: " + t);
      throw new Exception(t);
    }
  }

  /**
   * Handler for the records found in reportJobs.
   */
  private class Job {
    /**
     * One report request and its progress. Every accessor locks the Job, so RMI threads and the
     * generator see consistent state.
     */
    private final String id;
    private final Document request;

    private String report;
    /**
     * Zero means not complete; setComplete sets it only once, so the first completion time is
     * kept.
     */
    private long completionTimeMillis = 0;
    private boolean isComplete = false;
    private boolean isCanceled = false;
    private boolean isErrorIndicated = false;
    private int totalFilesToProcess = 0;
    private int numFilesProcessed = 0;
    /**
     * Overwritten by setError and by each call to getReportStatus.
     */
    private String statusDescription = "Created";

    public Job(String id, Document request) {
      this.id = id;
      this.request = request;
    }

    public synchronized String getID() {
      return id;
    }

    public synchronized Document getReportRequest() {
      return request;
    }

    public synchronized void setReportResult(String report) {
      this.report = report;
      // The job completes even when report is null, which getReportStatus reports as no matching
      // data.
      setComplete();
    }

    public synchronized String getReportResult() {
      return report;
    }

    public synchronized long getCompletionTimeMillis() {
      return completionTimeMillis;
    }

    public synchronized boolean isComplete() {
      return completionTimeMillis != 0;
    }

    private synchronized void setComplete() {
      isComplete = true;
      // A later cancel or setError after completion does not reset the cleanup clock.
      if (completionTimeMillis == 0) {
        completionTimeMillis = System.currentTimeMillis();
      }
    }

    public synchronized void cancel() {
      isCanceled = true;
      setComplete();
    }

    public synchronized boolean isCanceled() {
      return isCanceled;
    }

    public synchronized void setError(String statusDescription) {
      isErrorIndicated = true;
      this.statusDescription = statusDescription;
      setComplete();
    }

    public synchronized boolean isErrorIndicated() {
      return isErrorIndicated;
    }

    public synchronized void setProgress(int numFilesProcessed, int totalFilesToProcess) {
      this.numFilesProcessed = numFilesProcessed;
      this.totalFilesToProcess = totalFilesToProcess;
    }

    /**
     * Integer percentage of files processed: 7 of 10 gives 70, and 1 of 3 gives 33. 10 of 10
     * before completion is capped at 99, so 100 appears only once the job is complete.
     */
    public synchronized int getPercentComplete() {
      if (isComplete) {
        return 100;
      }
      if (totalFilesToProcess == 0) {
        return 0;
      }
      return Math.min(((numFilesProcessed * 100) / totalFilesToProcess), 99);
    }

    /**
     * Precedence: canceled, then error (keeping the text setError stored), then complete with or
     * without data. An unfinished job shows as running if it is the generator's current job,
     * otherwise its queue position.
     */
    public synchronized ReportStatus getReportStatus() {
      if (isComplete()) {
        if (isCanceled()) {
          statusDescription = "Canceled";
        }
        else if (!isErrorIndicated()) {
          if (report == null) {
            statusDescription = "Complete: no data matches the report criteria";
          }
          else {
            statusDescription = "Complete";
          }
        }
      }
      else {
        if (this == reportGenerator.getCurrentJob()) {
          if (totalFilesToProcess > 0) {
            statusDescription = "Running: file " + numFilesProcessed + " of " + totalFilesToProcess;
          }
          else {
            statusDescription = "Running: initializing";
          }
        }
        else {
          // The whole queue is walked to count its size, and the position is 1-based: a job third
          // of five gives "Queued: 3 of 5". A job not found, such as one taken but not yet set as
          // current, shows "Queued: initializing".
          int ordinalPosition = 0;
          int queueSize = 0;
          for (Iterator i = reportQueue.iterator(); i.hasNext(); ) {
            queueSize++;
            if (this == i.next()) {
              ordinalPosition = queueSize;
            }
          }
          if (ordinalPosition > 0) {
            statusDescription = "Queued: " + ordinalPosition + " of " + queueSize;
          }
          else {
            statusDescription = "Queued: initializing";
          }
        }
      }
      return new ReportStatus(statusDescription,
                              isComplete,
                              isErrorIndicated,
                              getPercentComplete());
    }
  }

  /**
   * The only consumer of reportQueue, so reports run one at a time; as the progress listener it
   * pushes file counts into the current job.
   */
  private class ReportGenerator extends Thread implements ReportProgressListener {
    private Job currentJob = null;

    public ReportGenerator() {
      setName("ReportGenerator");
      setDaemon(true);
    }
    public void run() {
      logger.info("started");
      while (true) {
        Job job = null;
        try {
          job = (Job) reportQueue.take();
          // currentJob is set under the generator's lock, which cancelReport also takes before
          // comparing. A canceled job is skipped, and continue still runs the finally block that
          // clears currentJob.
          synchronized (this) {
            currentJob = job;
            if (job.isCanceled()) {
              continue;
            }
          }
          logger.debug("ReportGenerator: starting report, id=" +
                       job.getID());
          // A null report node yields a null result, which is still recorded as a completion.
          ReportBuilder reportBuilder = new ReportBuilder(job.getReportRequest().getDocumentElement());
          reportBuilder.addReportProgressListener(this);
          Node reportRoot = reportBuilder.getReportNode();
          String report = (reportRoot != null) ?
            reportBuilder.transformReportNode(reportRoot) :
            null;
          job.setReportResult(report);
          logger.debug("ReportGenerator: completed report, id=" +
                       job.getID() + ": " + report);
        }
        catch (Throwable t) {
          // Catches any failure, including the interrupt sent by cancelReport. Canceled jobs are
          // only logged; other jobs get an error status and are marked complete.
          if (job != null) {
            if (job.isCanceled()) {
              logger.debug("ReportGenerator: report interrupted on cancel, id=" +
                           job.getID() + ": " + t);
            }
            else {
              job.setError("Error: " + t);
              logger.error("ReportGenerator: error, id=" +
                           job.getID() + ": " + t, t);
            }
          }
        }
        finally {
          // Cleared under the lock so cancelReport's check of the current job no longer matches
          // once the job is finished.
          synchronized (this) {
            currentJob = null;
          }
        }
      }
    }
    public void progressUpdated(ReportProgressEvent e) {
      // Progress is stored on the current job, which getReportStatus reads to build its "Running:
      // file n of m" text.
      currentJob.setProgress(e.getFileNumber(), e.getTotalFileCount());
    }
    public Job getCurrentJob() {
      return currentJob;
    }
  }

  private class CleanupThread extends Thread {
    public CleanupThread() {
      setName("Cleanup");
      setDaemon(true);
    }
    public void run() {
      while (true) {
        try {
          // Check for reports that have been completed too long.
          sleep(3000);
          // Locking the map keeps RMI calls from changing it while the iterator removes entries.
          synchronized (reportJobs) {
            for (Iterator i = reportJobs.values().iterator(); i.hasNext(); ) {
              Job job = (Job) i.next();
              if (job.isComplete() &&
                  ((System.currentTimeMillis() - job.getCompletionTimeMillis()) / 1000) >= secondsUntilCleanup) {
                logger.info("Cleanup: removing job: " + job.getID());
                i.remove();
              }
            }
          }
        }
        catch (Throwable t) {
          // Any failure is logged, and the loop keeps running.
          logger.debug("error in cleanup thread: " + t, t);
        }
      }
    }
  }

  /**
   * Server-side object exported by UnicastRemoteObject and bound in the registry; clients reach
   * these methods through the stub.
   */
  private class RMIListener extends UnicastRemoteObject implements RemoteReporting {
    public RMIListener()
      throws RemoteException {
      super();
    }
    public void runReport(String remReportDef)
      throws ReportException {
      try {
        if (logger.isDebugEnabled()) {
          logger.debug("runReport: " + remReportDef);
        }
        InputSource reportDefIS = new InputSource(new StringReader(remReportDef));
        Document reportRequest;
        synchronized (parser) {
          reportRequest = parser.parse(reportDefIS);
        }
        Element reportRoot = reportRequest.getDocumentElement();
        // getAttribute returns an empty string when the attribute is absent, so the length check
        // catches a missing id.
        String id = reportRoot.getAttribute("id");
        if (id == null || id.length() == 0) {
          throw new ReportException("id attribute was not found or empty");
        }
        // Checking, inserting and enqueueing under one lock keeps two requests with the same id
        // from both being accepted.
        synchronized (reportJobs) {
          if (reportJobs.containsKey(id)) {
            throw new ReportException("report id is already in use: " + id);
          }
          Job job = new Job(id, reportRequest);
          reportJobs.put(id, job);
          reportQueue.put(job);
        }
      }
      catch (ReportException re) {
        // ReportException passes through unchanged, and parse or interrupt failures are wrapped in
        // one.
        throw re;
      }
      catch (Throwable t) {
        throw new ReportException(t);
      }
    }
    public ReportStatus getReportStatus(String id)
      throws ReportException {
      if (logger.isDebugEnabled()) {
        logger.debug("getReportStatus: " + id);
      }
      Job job = null;
      synchronized (reportJobs) {
        job = (Job) reportJobs.get(id);
        if (job == null) {
          throw new ReportException("unknown report: " + id);
        }
      }
      // Status is computed outside the map lock, under the Job's own lock.
      return job.getReportStatus();
    }
    public String getReport(String id)
      throws ReportException {
      if (logger.isDebugEnabled()) {
        logger.debug("getReport: " + id);
      }
      synchronized (reportJobs) {
        Job job = (Job) reportJobs.get(id);
        if (job == null) {
          throw new ReportException("unknown report: " + id);
        }
        // An unfinished job stays in the map. A finished one is removed, so a second getReport for
        // the same id reports it as unknown. The result is null for no data, errors and
        // cancellations.
        if (!job.isComplete()) {
          throw new ReportException("report is still queued or running: " + id);
        }
        reportJobs.remove(id);
        return job.getReportResult();
      }
    }
    public void cancelReport(String id)
      throws ReportException {
      if (logger.isDebugEnabled()) {
        logger.debug("cancelReport: " + id);
      }
      Job job = null;
      synchronized (reportJobs) {
        job = (Job) reportJobs.get(id);
        if (job == null) {
          throw new ReportException("unknown report: " + id);
        }
        // Removing the job first frees its id for reuse at once.
        reportJobs.remove(id);
      }
      // Locking the job keeps completion and cancellation from interleaving; a job that is already
      // complete stays as it is.
      synchronized (job) {
        if (!job.isComplete()) {
          job.cancel();
        }
      }
      // Jobs that had already completed are not canceled and are left alone.
      if (job.isCanceled()) {
        // Remove an incomplete report request from the report queue.
        reportQueue.remove(job);
        // Check for the case of cancellation of a running report
        // job.  Interrupt the report generator thread if necessary.
        synchronized (reportGenerator) {
          if (job == reportGenerator.getCurrentJob()) {
            logger.info("cancelReport: cancel requested for active report job: " +
                         job.getID());
            try {
              reportGenerator.interrupt();
            }
            catch (Throwable t) {
              logger.debug("cancelReport: error for interrupting the report generator: " + t);
            }
          }
        }
      }
    }
    public String[] listHostsForAggregator(String aggregatorName)
      throws ReportException {
      String[] hosts = new String[0];
      try {
        TreeSet hostsFromDirs = new TreeSet();
        // Both paths are resolved against the Data directory; the aggregator name is appended as
        // given.
        File dataDir = new File(ReportBuilder.nfcDir("Data"), ".");
        File aggDir = new File(ReportBuilder.nfcDir("Data"), aggregatorName);
        // The comparison uses canonical paths, so names with ".." or links that resolve outside
        // the Data directory are rejected.
        if (!isWithinDirectory(dataDir, aggDir)) {
          throw new ReportException("aggregator is outside the data directory: " + aggregatorName);
        }
        // The expected layout is aggregator/date/host. Host directory names from every date
        // directory go into a TreeSet, which sorts them and drops duplicates. listFiles returns
        // null for a missing directory, which gives an empty result.
        File[] dateSubdirs = aggDir.listFiles();
        logger.debug("listHostsForAggregator: aggDir=" + aggDir + ", nfiles=" + ((dateSubdirs != null) ? String.valueOf(dateSubdirs.length) : "null"));
        if (dateSubdirs != null) {
          for (int i=0; i<dateSubdirs.length; i++) {
            File[] hostSubdirs = dateSubdirs[i].listFiles();
            logger.debug("listHostsForAggregator: dateSubdirs[ " + i + " ]=" + dateSubdirs[i] + ", nfiles=" + ((hostSubdirs != null) ? String.valueOf(hostSubdirs.length) : "null"));
            if (hostSubdirs != null) {
              for (int j=0; j<hostSubdirs.length; j++) {
                logger.debug("listHostsForAggregator: hostSubdirs[ " + j + " ].getName()=" + hostSubdirs[j].getName());
                if (hostSubdirs[j].isDirectory()) {
                  hostsFromDirs.add(hostSubdirs[j].getName());
                }
              }
            }
          }
        }
        hosts = (String[]) hostsFromDirs.toArray(new String[hostsFromDirs.size()]);
        logger.debug("listHostsForAggregator: returning nhosts=" + hosts.length);
      }
      catch (ReportException re) {
        throw re;
      }
      catch (Throwable t) {
        throw new ReportException(t);
      }
      return hosts;
    }
    private boolean isWithinDirectory(File baseDir, File file)
      throws java.io.IOException {
      String basePath = baseDir.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      // The trailing separator keeps a sibling such as /data2 from passing as inside /data; the
      // equals check accepts the base directory itself.
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return filePath.equals(basePath) || filePath.startsWith(prefix);
    }
  }

  public void shutdown() {
    logger.info("stopping");
    try {
      if (rmiListener != null) {
        Naming.unbind(rmiName);
      }
    }
    catch (Throwable t) {
      logger.debug("Naming.unbind: " + t);
    }
  }

  public static void main(String args[]) {
    try {
      // The constructor does all the startup work. The generator and cleanup threads are daemon
      // threads, so they do not by themselves keep the JVM running.
      final ReportDaemon reportDaemon = new ReportDaemon();
      Thread shutdownThread =
        new Thread() {
          public void run() {
            reportDaemon.shutdown();
          }
        };
      // Unbinds the RMI name when the JVM shuts down.
      Runtime.getRuntime().addShutdownHook(shutdownThread);
    }
    catch (Throwable t) {
      try {
        System.out.println("ReportDaemon: exiting on error.  Logfiles may contain additional information.");
        // The constructor wraps every failure, so this tests the wrapped cause and prints a stack
        // trace only for runtime errors.
        if (t.getCause() instanceof RuntimeException)
            t.printStackTrace();
      }
      catch (Throwable ignore) {
      }
      finally {
        System.exit(1);
      }
    }
  }
}
