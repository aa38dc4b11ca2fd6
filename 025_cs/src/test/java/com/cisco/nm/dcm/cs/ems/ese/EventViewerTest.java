package com.cisco.nm.dcm.cs.ems.ese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.cs.ems.erl.classifier.SyslogClassifier;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.notification.SyslogNotification;
import com.cisco.nm.dcm.cs.ems.ese.ev.EventViewer;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.LogMsg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventViewerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An alarm the ESE writes to its event files is listed and shown by the viewer. */
    @Test
    public void listsAndShowsStoredEvents() throws Exception
    {
        String hub = tmp.getRoot().getCanonicalPath();
        EseUtil.getEseAttr().setJournalHub(hub);
        EseUtil.setDevlogDir(hub + File.separator + FileUtil.createDateFileNameBody() + File.separator + "dev");
        DiskWriter writer = new DiskWriter();
        assertTrue(writer.initialize(InfMsgBase.Category.ALARM, "alarm.viewer-test", "alarm"));
        writer.write(new AlarmMsg("test", System.currentTimeMillis(), 1, "host1", "src1", "A-17", 17,
                AlarmMsg.AlarmSeverity.MAJOR, AlarmMsg.AlarmState.CREATED, "group1", "fan", "fan-2", "down",
                "fan stopped"));
        String file = writer.getCurrentFileName();
        writer.close();

        assertTrue(run(new String[] {"-list"}, ".txt").contains(new File(file).getName()));
        String shown = run(new String[] {file}, "\r\n\r\n");
        assertTrue(shown, shown.contains("ALARM; A-17; 17; CREATED; MAJOR") && shown.contains("fan stopped"));
    }

    /** Runs the viewer and collects what it prints (the events come from a reader thread) until the given end mark. */
    private static String run(String[] args, String end) throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            new EventViewer().parse(args);
            for (int i = 0; i < 100 && !buf.toString().contains(end); i++)
                Thread.sleep(50);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    /** The event a device's deny syslog (106023) is classified into names its protocol and addresses. */
    @Test
    public void syslogDenyMessageKeepsItsProtocolAndAddresses() throws Exception
    {
        ERLDeviceManager.getERLDeviceManager(null); // as the event server makes it
        String syslog = "<190>Mar 12 2026 10:00:00 10.1.1.5: %ACE-4-106023: Deny TCP src inside:10.0.0.19/35748"
                + " dst outside:10.1.0.18/80 by access-group \"inside\"";
        LogMsg log = (LogMsg) new SyslogClassifier(new SyslogNotification(syslog.getBytes())).classify();
        assertEquals("TCP", log.getProtocol());
        assertTrue(log.getSrcIp() + " " + log.getDstIp(), log.getSrcIp().startsWith("10.0.0.19") && log.getDstIp().startsWith("10.1.0.18"));
    }

    /** Binary event files: events written before and after a restart are all shown, and a search text shows only those that contain it. */
    @Test
    public void showsBinaryEventsAcrossARestartAndSearchesThem() throws Exception
    {
        String hub = tmp.getRoot().getCanonicalPath();
        EseUtil.getEseAttr().setJournalHub(hub);
        EseUtil.setDevlogDir(hub + File.separator + FileUtil.createDateFileNameBody() + File.separator + "dev");
        EseUtil.getEseAttr().setFileFormat("binary");
        try {
            String file = null;
            for (int n = 17; n <= 18; n++) {
                DiskWriter writer = new DiskWriter();
                assertTrue(writer.initialize(InfMsgBase.Category.ALARM, "alarm.viewer-test", "alarm"));
                writer.write(new AlarmMsg("test", System.currentTimeMillis(), 1, "host1", "src1", "A-" + n, n,
                        AlarmMsg.AlarmSeverity.MAJOR, AlarmMsg.AlarmState.CREATED, "group1", "fan", "fan-2", "down",
                        "fan stopped"));
                file = writer.getCurrentFileName();
                writer.close();
            }
            String shown = run(new String[] {file}, "\n\r\n");
            assertTrue(shown, shown.contains("ALARM; A-17; 17;") && shown.contains("ALARM; A-18; 18;"));
            shown = run(new String[] {file, "A-18"}, "\n\r\n");
            assertTrue(shown, shown.contains("ALARM; A-18; 18;") && !shown.contains("A-17"));
        } finally {
            EseUtil.getEseAttr().setFileFormat("text");
        }
    }
}
