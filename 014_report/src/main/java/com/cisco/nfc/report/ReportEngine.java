/*
 * Reads an XML configuration of reports, sorts each report element by its frequency attribute into
 * an hourly or a daily list, and starts java.util.Timer threads that build and write those reports
 * at regular intervals. The constructor does all of the setup. It records each report's output
 * directory and retention days in two maps keyed by report id, then schedules one ReportTask for
 * each non-empty list and one CleanupTask. Each ReportTask run computes a reporting window that
 * ends now, writes it into the report element's start-time and end-time children, passes the
 * element to ReportBuilder and writes the transformed result to a time-stamped file. The
 * CleanupTask reads the same two maps once a day and deletes files older than each report's
 * retention.
 */
package com.cisco.nfc.report;

import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  This class is responsible for starting the report engine using timers.
 *  The engine generates the report based on start and end time as well as
 *  configuration and scheduling of the timer. Retention period allows older
 *  reports to be cleaned up.
 *
 */
public class ReportEngine
{
    /**
     * Used by the constructor; SimpleDateFormat is not thread-safe and each Timer runs its tasks
     * on its own thread, so every report run formats with its own copy.
     */
    final SimpleDateFormat df = new SimpleDateFormat ("dd MMM yyyy HH:mm:ss", Locale.US);
    /**
     * This formatter is static and shared by every instance; ReportTask clones it before
     * formatting. Appending it to a report id gives file names of the form id_YYYY_MM_DD.HHMM in
     * the run's local time, so two runs in the same minute target the same file.
     */
    public static final SimpleDateFormat repSuffixFormat = new SimpleDateFormat ("_yyyy_MM_dd.HHmm");

    public Node engineConfig = null;
    /**
     * Both lists hold the report Element nodes themselves, so ReportTask writes its window
     * straight into the live configuration DOM. Each element goes into at most one list. Both stay
     * null if the root has no children, because the constructor returns before creating them.
     */
    public Vector hourlyConfigs ;
    public Vector dailyConfigs ;
    /**
     * Maps each report id to its output directory File, and CleanupTask walks its key set. A
     * repeated id replaces the earlier entry, so both reports share one directory and the last
     * retention value.
     */
    Hashtable outputDirMap ;
    /**
     * Filled in the same loop pass as outputDirMap, so every directory key also has an Integer
     * retention in days.
     */
    Hashtable retainMap;
    static final long hourlyInterval = 3600 * 1000;         // every hour
    /**
     * 24 * 3600 * 1000 = 86,400,000 fits in an int, so the int multiplication does not overflow
     * before it is widened to long.
     */
    static final long dailyInterval  = 24 * 3600 * 1000;    // every day
    /**
     * Used as the default for every report that has no "retain" attribute. A parsed value
     * applies only to the report that declares it.
     */
    protected int retainPeriod = 7;

    /**
     * The report id is always appended to this base as a subdirectory.
     */
    static final String DEFAULT_OUTPUT_DIR = "/opt/CSCOnfc/Reports" ;
    static final String DEFAULT_REPORT_ID =  "Report" ;
    static final RELogger log = (RELogger) RELogger.getLogger (ReportEngine.class.getName ());
    /**
     * Read once at construction, so a later change of log level does not switch this engine's
     * debug messages on or off.
     */
    private final boolean isDebugEnabled_ = log.isDebugEnabled ();

    /**
     * Parses engFile and schedules all timers. Failures are only logged, never thrown. A parse
     * error, an I/O error, a non-Element root child or a non-numeric retain attribute ends setup
     * before any timer exists, because all scheduling happens after the configuration loop.
     */
    public ReportEngine (File engFile)
    {

        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance ();
            dbf.setIgnoringComments (true);
            dbf.setIgnoringElementContentWhitespace (true);
            DocumentBuilder db = dbf.newDocumentBuilder ();
            Document doc = db.parse (engFile);
            doc.normalize ();

            engineConfig = doc.getDocumentElement ();
            XMLUtil.purgeEmptyTextNodes (engineConfig);

            NodeList reportConfigs = engineConfig.getChildNodes ();

            // With no timers started, the JVM launched by main has nothing left to run and exits.
            if (reportConfigs.getLength () < 1)
            {
                log.error ("re.engine.noconf");
                return;
            }


            this.hourlyConfigs = new Vector ();
            this.dailyConfigs = new Vector ();
            this.outputDirMap = new Hashtable ();
            this.retainMap = new Hashtable ();

            for (int i = 0; i < reportConfigs.getLength (); i++)
            {
                Node reportConfig = reportConfigs.item (i);


                // getAttribute returns the empty string for a missing attribute, so a report with
                // no id uses "" as its map key and as an empty path segment.
                String id = ((Element) reportConfig).getAttribute ("id");
                String frequency = ((Element) reportConfig).getAttribute ("frequency");

                // A missing frequency arrives as the empty string and takes the invalid branch
                // below.
                if (frequency != null)
                {
                    if (frequency.equals ("hourly"))
                        this.hourlyConfigs.add (reportConfig);
                    else if (frequency.equals ("daily"))
                        this.dailyConfigs.add (reportConfig);
                    else
                    {
                        log.error ("re.engine.invalidfrequency", frequency);
                        // A skipped report gets no output directory or retention entry, so
                        // CleanupTask never visits it.
                        continue;
                    }
                }

                String outputPath = XMLUtil.getChildText (reportConfig, "output-path");

                if (outputPath == null)
                    outputPath = DEFAULT_OUTPUT_DIR;

                // Example: output-path /data/reports with id Traffic gives the directory
                // /data/reports/Traffic.
                outputPath = outputPath + "/" + id;
                File outputDir = new File (outputPath);

                if (! outputDir.exists ())
                {
                    // The result of mkdirs is not checked; if the directory cannot be made, run()
                    // later fails in createNewFile and logs the IOException.
                    outputDir.mkdirs ();
                }

                // Start time and ending time indicates the boundary of the raw data from which the report
                // need to be generated.
                NodeList start_time = ((Element) reportConfig).getElementsByTagName ("start-time");
                // getElementsByTagName searches all descendants, so a start-time nested deeper
                // also counts as present. Empty start-time and end-time children are added so that
                // every report element carries them before run() writes the window into them.
                if(start_time==null||start_time.getLength()==0)
                {
                    Node startTimeNode = doc.createElement("start-time");
                    reportConfig.appendChild(startTimeNode);
                }
                NodeList end_time = ((Element) reportConfig).getElementsByTagName ("end-time");
                if(end_time==null||end_time.getLength()==0)
                {
                    Node endTimeNode = doc.createElement("end-time");
                    reportConfig.appendChild(endTimeNode);
                }

                outputDirMap.put (id, outputDir);

                String retainStr = null;
                retainStr = ((Element) reportConfig).getAttribute ("retain");
                // Starts from the default; for example, retain="30" keeps this report's files for
                // 30 days.
                int retain = retainPeriod;

                // getAttribute returns an empty string when the attribute is absent
                if (retainStr != null && retainStr.length () > 0)
                {
                    // A non-numeric value throws NumberFormatException, which ends the whole
                    // constructor in the catch below.
                    retain = Integer.parseInt (retainStr);
                }
                retainMap.put (id, new Integer(retain));
            }


            if (this.hourlyConfigs.size () > 0)
            {
                // Let generate first hourly report at the time of the next hour.
                long nextHour = ( (System.currentTimeMillis () / hourlyInterval) + 1 ) * hourlyInterval;

                // Create a new timer to run generating hourly report at the time
                Timer hourlyTimer = new Timer ();

                // Integer division floors to the current hour counted from the epoch in UTC. For
                // example, 10:25 UTC becomes 10:00, and adding one interval gives 11:00. In zones
                // whose offset is not a whole hour, the run lands off the local hour.
                Date timeForFirstHourlyRep = new Date (nextHour);
                if (isDebugEnabled_)
                    log.debug ("re.engine.timetorunfirsthourlyreport", df.format (timeForFirstHourlyRep));
                // Fixed-rate scheduling keeps runs on the hourly grid; a delayed run is followed
                // by catch-up runs. Each Timer has its own thread, so hourly and daily tasks can
                // run at the same time.
                hourlyTimer.scheduleAtFixedRate (new ReportTask (hourlyInterval, hourlyConfigs), timeForFirstHourlyRep, hourlyInterval);
            }

            // Let generate the first daily report at the beginning of the next day.
            Calendar nextDay = Calendar.getInstance ();

            // Truncates to local midnight of today, and the add below moves to the next day. For
            // example, 15:40 gives 00:00 of the following day, with Calendar handling month and
            // year rollover.
            nextDay.set (Calendar.SECOND, 0);
            nextDay.set (Calendar.MILLISECOND, 0);
            nextDay.set (Calendar.MINUTE, 0);
            nextDay.set (Calendar.HOUR_OF_DAY, 0);

            nextDay.add (Calendar.DAY_OF_YEAR, 1);

            Date timeForFirstDailyRep = nextDay.getTime ();

            if (this.dailyConfigs.size () > 0)
            {
                Timer dailyTimer = new Timer ();

                // Log when the first daily report is due
                if (isDebugEnabled_)
                    log.debug ("re.engine.timetorunfirstdailyreport", df.format (timeForFirstDailyRep));
                dailyTimer.scheduleAtFixedRate (new ReportTask (dailyInterval, dailyConfigs), timeForFirstDailyRep, dailyInterval);
            }


            // Let first clean up to happen at the time when first daily report ends.
            Date timeForFirstCleanup = timeForFirstDailyRep;

            if (isDebugEnabled_)
                log.debug ("re.engine.timetocleanupreports", df.format (timeForFirstCleanup));
            // The cleanup timer is created even when there are no daily reports. Its first run
            // falls at the same local midnight as the first daily report, on a separate thread.
            Timer cleanupTimer = new Timer ();
            cleanupTimer.scheduleAtFixedRate (new CleanupTask (), timeForFirstCleanup, dailyInterval);
        }

        catch (IOException e)
        {
            // An IOException here comes from db.parse reading engFile.
            log.error ("re.engine.cannotcreatedir", e.toString ());
        }
        catch (NumberFormatException nfe)
        {
            log.error ("re.engine.invalidretain", nfe.toString ());
        }
        catch (Exception e)
        {
            // Catches everything else, including parser configuration errors and the
            // ClassCastException raised when a root child is not an Element.
            log.error ("re.engine.starterror", e);
        }
    }


    /**
     *  The ReportTask class is a TimerTask that runs periodically.
     *  Every iteration of run() triggers generation of reports.
     *  For each execution of run(), one report is generated for every
     *  report defined in the report engine configuration file.
     */
    class ReportTask extends TimerTask
    {
        /**
         * Window length in milliseconds; the constructor also uses the same constant as this
         * task's Timer period.
         */
        long repPeriod;
        /**
         * Either hourlyConfigs or dailyConfigs; this task reads and updates these elements.
         */
        Vector configs;

        ReportTask (long period, Vector configs)
        {
             repPeriod = period;
             this.configs = configs;
        }
        // Runs periodically as a result of the timer.
        // For each iteration, ReportBuilder is initialized to allow reports
        // to be built based on the configuration. Report is written to a file
        // that will be retained based on configuration.
          public void run ()
        {
            // The local names shadow the fields, so every format call below uses the clones. Both
            // timers lock on the same class monitor while cloning.
            final SimpleDateFormat df;
            final SimpleDateFormat repSuffixFormat;
            synchronized (ReportEngine.class)
            {
                df = (SimpleDateFormat) ReportEngine.this.df.clone ();
                repSuffixFormat = (SimpleDateFormat) ReportEngine.repSuffixFormat.clone ();
            }
            // A single clock reading serves every report in this run, so they all share one window
            // end and one file suffix.
            long timeNow = System.currentTimeMillis ();
            Date now = new Date (timeNow);
            String nowStr = df.format (now);

            // Under fixed-rate scheduling this falls close to the previous run; for example, a
            // daily run at 00:00 gives 00:00 of the day before.
            long timeBeforePeriod = timeNow - repPeriod;

            String startStr = df.format(new Date(timeBeforePeriod));

            for (int i = 0; i < this.configs.size (); i++)
            {
                BufferedWriter bw = null;
                try
                {
                    Element reportElement = (Element) this.configs.get (i);
                    String reportId = reportElement.getAttribute ("id");
                    String startTime = startStr;
                    String endTime = nowStr;

                    // The restriction applies only when both children exist; with only one of them
                    // the full window is used.
                    NodeList tod_begin = reportElement.getElementsByTagName("start-time-of-day");
                    NodeList tod_end = reportElement.getElementsByTagName("end-time-of-day");

                    // apply restriction as per configuration
                    if (tod_begin.getLength() > 0 && tod_end.getLength() > 0)
                    {
                        // fetch time-of-day restrictions
                        String start_str = XMLUtil.getNodeText(tod_begin.item(0));
                        String end_str = XMLUtil.getNodeText(tod_end.item(0));

                        boolean err = false;
                        int begin_tod_offset = 0;
                        int end_tod_offset = 0;

                        try
                        {
                            // Example: "08:30" gives 30,600,000 ms.
                            begin_tod_offset = TimeOfDay.parse(start_str).offsetInDayMillis();
                        }
                        catch (IllegalArgumentException iaex1)
                        {
                            err = true;
                            log.warn("re.engine.invalidstarttimerestriction", new Object[] { reportId, start_str });
                        }

                        // The end value is parsed only if the start value parsed.
                        if (!err)
                        {
                            try
                            {
                                end_tod_offset = TimeOfDay.parse(end_str).offsetInDayMillis();
                            }
                            catch (IllegalArgumentException iaex2)
                            {

                                err = true;
                                log.warn("re.engine.invalidendtimerestriction", new Object[] { reportId, end_str });
                            }
                        }

                        // if errors occured, ignore provided values
                        if (err
                            || (end_tod_offset > 0 && begin_tod_offset > end_tod_offset))
                        {

                            // An end offset of 0, as from "00:00", means the window ends at the
                            // run time and skips the start-after-end check. Whether the cause is a
                            // parse error or a start after the end, the unrestricted window is
                            // kept; only the latter logs this extra warning.
                            if (!err)
                            {
                                log.warn("re.engine.invalidstarttimerestrictiongreaterthanend", reportId);
                            }
                        }
                        else
                        {
                            // Offsets are added to the window start, not to a midnight. A daily
                            // run at 00:00 with 08:00 to 17:00 gets 08:00 to 17:00 of the previous
                            // day. An hourly run at 11:00 starts its window at 10:00, so 08:00
                            // yields 18:00, which is in the future and is rejected below.
                            long begTime = timeBeforePeriod + begin_tod_offset;
                            long endTimeMillis = end_tod_offset > 0 ? timeBeforePeriod + end_tod_offset : timeNow;

                            // if computed start or end time is in future, ignore request
                            if (begTime > timeNow || endTimeMillis > timeNow)
                            {
                                // The unrestricted window stays in effect.
                                log.warn("re.engine.invalidtimerestriction", reportId);
                            }
                            else
                            {
                                startTime = df.format(new Date(begTime));
                                endTime = df.format(new Date(endTimeMillis));
                            }
                        }
                    }

                    // The window is written into the shared DOM element before the element is
                    // handed to ReportBuilder, and it stays there until the next run overwrites
                    // it.
                    XMLUtil.setChildText (reportElement, "start-time", startTime);
                    XMLUtil.setChildText (reportElement, "end-time", endTime);
                    if (isDebugEnabled_)
                        log.debug ("re.engine.startandendtime", new Object[] {reportId, startTime, endTime});
                    ReportBuilder builder = new ReportBuilder (reportElement);
                    Node report = builder.getReportNode ();

                    // A null report produces no file and no log entry.
                    if (report == null)
                        continue;


                    if (isDebugEnabled_)
                        log.debug ("re.engine.dumpreport", XMLUtil.nodeToString (report));

                    String reportName = reportId + repSuffixFormat.format (now);
                    File reportFile =  new File ((File) outputDirMap.get (reportId), reportName);
                    // createNewFile returns false when the file exists. The FileWriter then
                    // truncates it, so a repeated run in the same minute overwrites the earlier
                    // file.
                    reportFile.createNewFile ();
                    if (isDebugEnabled_)
                        log.debug ("re.engine.towritreport", reportFile.getAbsolutePath ());

                    bw = new BufferedWriter (new FileWriter (reportFile));
                    String xmlStr = builder.transformReportNode (report);
                    bw.write (xmlStr);
                    // The finally block closes the writer for paths that throw before this line; a
                    // second close of a BufferedWriter has no effect.
                    bw.close ();


                    // log reports location.
                    log.info ("re.engine.generatedreport", reportFile.getAbsolutePath ());
                }
                catch (ReportException e)
                {
                    log.error ("re.engine.reporterror", e.toString ());
                }
                catch (IOException e)
                {
                    log.error ("re.engine.ioexception", e.toString ());
                }
                catch (Throwable t)
                {
                    // Catching Throwable per report keeps one failure from skipping the rest of
                    // the list. It also keeps the failure out of run(), since an exception
                    // escaping a TimerTask cancels its Timer and stops all later runs.
                    log.fatal ("re.engine.fatalerror", t);
                }
                finally
                {
                    if (bw != null)
                    {
                        try
                        {
                            bw.close ();
                        }
                        catch (Throwable t)
                        {
                        }
                    }
                }
            }
        }
    }

    /**
     *  The CleanupTask is responsible for cleaning up aged reports.
     *  Aged report are older than the retentation period.
     *
     */
    class CleanupTask extends TimerTask
    {

          /**
           * Passes an array copy of the ids, so the loop does not iterate the Hashtable's live key
           * set.
           */
          public void run ()
        {
            long timeNow = System.currentTimeMillis ();
            cleanupReports (outputDirMap.keySet ().toArray (), timeNow);
        }

        /**
         * For each id, deletes every file in its directory whose last-modified time is before
         * currTime minus that report's retain days, whatever the file's name. A retain of 0 puts
         * the cutoff at currTime. A directory that cannot be listed yields null and is skipped.
         */
        void cleanupReports (Object[] outputDirKeys, long currTime)
        {
            Object[] keys = null;
            // Both calendars are reused across loop passes and filter calls, all on the cleanup
            // timer's single thread.
            final Calendar tmpCal = Calendar.getInstance();
            final Calendar removeDate = Calendar.getInstance ();
            removeDate.setTime (new Date(currTime));

            for (int i = 0; i < outputDirKeys.length; i++)
            {
                String reportId = (String) outputDirKeys[i];
                int retainDays = ((Integer) retainMap.get (reportId)).intValue ();
                // each report's cutoff is counted from the current time
                removeDate.setTime (new Date(currTime));
                // Adding days keeps the local clock time, so retain 7 at 00:00 gives 00:00 seven
                // calendar days earlier.
                removeDate.add (Calendar.DATE, - retainDays);

                if (isDebugEnabled_)
                    log.debug ("re.engine.cleaningreports", removeDate.getTime ().toString ());
                File outputDir = (File) outputDirMap.get (reportId);
                File[] filesToDelete = outputDir.listFiles (new FileFilter ()
                {
                    public boolean accept (File file)
                    {
                        tmpCal.setTime (new Date (file.lastModified ()));
                        if (isDebugEnabled_)
                            log.debug ("re.engine.lastmodified", new Object[] {file.getName (), (new Date(file.lastModified())).toString ()});
                        // The test is strict, so a file modified exactly at the cutoff is kept.
                        if (tmpCal.before (removeDate))
                            return true;
                        return false;
                    }
                } );
                if (filesToDelete != null)
                {
                    for (int j = 0; j < filesToDelete.length; j++)
                    {
                        boolean success = filesToDelete[j].delete ();
                        if (success)
                        {
                            if (isDebugEnabled_)
                            log.debug ("re.engine.deleted", filesToDelete[j].getName ());
                        }
                        else
                        {
                            log.warn ("re.engine.failtodelete", filesToDelete[j].getName ());
                        }
                    }
                }

            }
         }

    }

    /**
     *  A time of day given as hour and minute, parsed from "HH:MM".
     */
    private static class TimeOfDay
    {
        /**
         * Splits on colons into hour 0-23 and minute 0-59; for example, "8:5" gives 8 h 5 min. The
         * tokenizer merges repeated colons and ignores extra tokens, so "08:30:15" parses as
         * 08:30. A blank or non-digit character in a field makes parseInt fail, and an empty
         * string fails the first token check.
         */
        public static TimeOfDay parse(String str) throws IllegalArgumentException
        {
            StringTokenizer stk = new StringTokenizer(str, ":");

            if (!stk.hasMoreTokens())
                throw new IllegalArgumentException();

            int hour = 0;
            int minute = 0;

            try
            {
                hour = Integer.parseInt(stk.nextToken());

                // An IllegalArgumentException is not a NumberFormatException, so this one passes
                // the catch below unchanged.
                if (hour < 0 || hour > 23)
                    throw new IllegalArgumentException();

            }
            catch (NumberFormatException e)
            {
                throw new IllegalArgumentException();
            }

            if (!stk.hasMoreTokens())
                throw new IllegalArgumentException();


            try
            {
                minute = Integer.parseInt(stk.nextToken());

                if (
                    minute < 0
                    || minute > 59)
                    throw new IllegalArgumentException();

            }
            catch (NumberFormatException e)
            {
                throw new IllegalArgumentException();
            }

            return new TimeOfDay(hour, minute);
        }

        public final int hour;
        public final int minute;


        public TimeOfDay(int hr, int min)
        {
            hour = hr;
            minute = min;
        }

        public int offsetInDayMillis()
        {
            // Example: 17:00 gives 17 * 3,600,000 = 61,200,000; the largest value, 23:59, is
            // 86,340,000, well within int range.
            return hour * 60 * 60 * 1000 + minute * 60 * 1000 ;
        }
    }

    /**
     * Expects the configuration file path in args[0] and throws ArrayIndexOutOfBoundsException
     * without it. Default Timer threads are not daemons, so the JVM keeps running after main
     * returns whenever a timer was scheduled.
     */
    public static void main (String[] args)
    {
        log.info ("re.engine.starting");
        ReportEngine nfcReportEngine = new ReportEngine (new File (args[0]));
        log.info ("re.engine.started");
    }
}
