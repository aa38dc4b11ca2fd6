package com.cisco.nfc.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nfc.collector.Programs;

import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/** Reports on collector output files: ReportBuilder, the scheduled ReportEngine and ReportDaemon. */
public class ReportTest {
    static File data;
    static String day;

    /** The records of two collector output files of this minute from one exporter. */
    @BeforeClass
    public static void writeCollectorOutput() throws Exception {
        Date now = new Date();
        day = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(now);
        data = new File(Files.createTempDirectory("report").toFile(), "Data");
        File dir = new File(data, "HostMatrixAgg/" + new SimpleDateFormat("yyyy_MM_dd").format(now) + "/10.0.0.1/HostMatrix");
        dir.mkdirs();
        String header = "<?xml version=\"1.0\"?>\n<nfc-output-header xmlns=\"http://www.cisco.com/nfc/output\" version=\"1.0\">\n"
            + "    <source>10.0.0.1</source>\n    <aggregator>HostMatrixAgg</aggregator>\n"
            + "    <aggregation-scheme name=\"HostMatrix\">\n        <key name=\"srcaddr\" type=\"ipaddress\"/>\n"
            + "        <key name=\"dstaddr\" type=\"ipaddress\"/>\n        <value name=\"bytes\" type=\"integer\"/>\n"
            + "    </aggregation-scheme>\n    <delimiter>|</delimiter>\n</nfc-output-header>\n";
        String time = new SimpleDateFormat("HHmm").format(now);
        Files.write(new File(dir, "10.0.0.1." + time).toPath(), (header + "10.1.1.1|10.2.2.2|100\n10.1.1.2|10.2.2.2|7\n").getBytes());
        Files.write(new File(dir, "10.0.0.1." + time + ".partial-1").toPath(), (header + "10.1.1.1|10.2.2.3|50\n").getBytes());
    }

    private static String reportConfig(String attributes, String times) {
        return "<report-config id=\"top-sources\"" + attributes + "><aggregator id=\"HostMatrixAgg\"/>"
            + "<data-dir>" + data + "</data-dir><output-path>" + data.getParent() + "</output-path>"
            + "<maximum-records field=\"bytes\" order=\"descending\">10</maximum-records>"
            + "<keys><key field=\"srcaddr\"/></keys><values><value>bytes</value></values>" + times + "</report-config>";
    }

    private static final String TODAY = "<start-time>%s 00:00:00</start-time><end-time>%s 23:59:59</end-time>";

    private static final String RECORDS = "<records><record><fieldid=\"srcaddr\">10.1.1.1</field><fieldid=\"bytes\">150</field></record>"
        + "<record><fieldid=\"srcaddr\">10.1.1.2</field><fieldid=\"bytes\">7</field></record></records>";

    @Test
    public void builderSumsValuesPerKey() throws Exception {
        File config = File.createTempFile("report", ".xml");
        Files.write(config.toPath(), ("<reports>" + reportConfig("", String.format(TODAY, day, day)) + "</reports>").getBytes());
        String out = Programs.run(Programs.nfcDir(), ReportBuilder.class.getName(), config.getPath());
        assertTrue(out, out.replaceAll("\\s+", "").contains(RECORDS));
    }

    @Test
    public void engineWritesHourlyReport() throws Exception {
        File config = File.createTempFile("engine", ".xml");
        Files.write(config.toPath(), ("<report-engine>" + reportConfig(" frequency=\"hourly\"", "") + "</report-engine>").getBytes());
        ReportEngine engine = new ReportEngine(config);
        engine.new ReportTask(ReportEngine.hourlyInterval, engine.hourlyConfigs).run();
        File[] reports = new File(data.getParent(), "top-sources").listFiles();
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()));
        assertTrue(report, report.replaceAll("\\s+", "").contains(RECORDS));
    }

    @Test
    public void daemonRunsReportForRmiClient() throws Exception {
        Programs.registry();
        Process daemon = Programs.start(Programs.nfcDir(), ReportDaemon.class.getName());
        RemoteReporting reporting = null;
        for (int i = 0; i < 100 && reporting == null; i++) {
            Thread.sleep(100);
            try {
                reporting = (RemoteReporting) Naming.lookup(ReportDaemon.class.getName());
            } catch (NotBoundException e) {
                // not yet bound
            }
        }
        reporting.runReport(reportConfig("", String.format(TODAY, day, day)));
        for (int i = 0; i < 50 && !reporting.getReportStatus("top-sources").isComplete(); i++) {
            Thread.sleep(100);
        }
        String report = reporting.getReport("top-sources");
        daemon.destroy();
        assertTrue(report, report.replaceAll("\\s+", "").contains(RECORDS));
    }

    @Test
    public void engineKeepsDefaultRetentionAfterRetainedReport() throws Exception {
        File config = File.createTempFile("engine", ".xml");
        Files.write(config.toPath(), ("<report-engine>"
            + reportConfig(" frequency=\"daily\" retain=\"3\"", "").replace("top-sources", "kept-3-days")
            + reportConfig(" frequency=\"daily\"", "").replace("top-sources", "kept-7-days")
            + "</report-engine>").getBytes());
        ReportEngine engine = new ReportEngine(config);
        File older = new File(data.getParent(), "kept-7-days/report_5_days_old");
        older.createNewFile();
        older.setLastModified(System.currentTimeMillis() - 5L * ReportEngine.dailyInterval);
        engine.new CleanupTask().run();
        assertTrue(older.exists());
    }

    @Test
    public void engineWritesReportsAfterOneWithoutData() throws Exception {
        File config = File.createTempFile("engine", ".xml");
        Files.write(config.toPath(), ("<report-engine>"
            + reportConfig(" frequency=\"hourly\"", "").replace("top-sources", "no-data").replace("HostMatrixAgg", "NoSuchAgg")
            + reportConfig(" frequency=\"hourly\"", "").replace("top-sources", "after-no-data")
            + "</report-engine>").getBytes());
        ReportEngine engine = new ReportEngine(config);
        engine.new ReportTask(ReportEngine.hourlyInterval, engine.hourlyConfigs).run();
        assertEquals(1, new File(data.getParent(), "after-no-data").listFiles().length);
    }
}
