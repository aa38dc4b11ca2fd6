package com.cisco.nm.dcm.app.me.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.cisco.nm.dcm.app.me.explorer.browser.MeEventReader;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITable;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableModel;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.ems.ese.plant.IOnReadEvent;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

/**
 * A lifeline as a user takes and reads it: ExternalLifeline writes a package of the server's
 * databases (MariaDB on localhost, the default socket) into a folder, and MadEye (under Xvfb) opens
 * it through File, Offline Gastroscope, Lifeline, in a lifeline frame of the desktop.
 */
public class MadEyeTest {

    @Test(timeout = 180000)
    public void opensThePackageExternalLifelineWrote() throws Exception {
        File home = Files.createTempDirectory("anm").toFile();
        new File(home, "etc").mkdirs();
        assertEquals(0, java(home, "com.cisco.nm.dcm.cs.framework.db.Installer", "-i").waitFor());
        assertEquals(0, java(home, "com.cisco.nm.dcm.rmo.server.lifeline.ExternalLifeline", home.getPath()).waitFor());
        File[] packages = home.listFiles((dir, name) -> name.startsWith("lifeline-") && name.endsWith(".zip"));
        assertEquals(1, packages.length);
        File zip = packages[0];
        try (ZipFile lifeline = new ZipFile(zip)) {
            ZipEntry dump = lifeline.getEntry("lifeline/Config_db/dcm_ps.backup.sql");
            String sql = new String(lifeline.getInputStream(dump).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(sql, sql.contains("CREATE TABLE"));
        }

        MadEye.main(new String[0]);
        RhExplorer main = (RhExplorer) MadEye.mainFrame;
        assertEquals("Offline Gastroscope", main.muOpen.getText());
        SwingUtilities.invokeLater(() -> main.miOpenLifeline.doClick());
        JFileChooser chooser = null;
        while (chooser == null) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                chooser = w.isShowing() ? find(w) : chooser;
            }
        }
        JFileChooser dialog = chooser;
        SwingUtilities.invokeAndWait(() -> {
            dialog.setSelectedFile(zip);
            dialog.approveSelection();
        });
        JInternalFrame[] frames = new JInternalFrame[0];
        while (frames.length == 0) {
            Thread.sleep(100);
            frames = main.mdiClient.getCanvas().getAllFrames();
        }
        assertEquals(1, frames.length);
        assertNotNull(frames[0].getTitle());
        assertEquals(zip.getAbsolutePath(), frames[0].getTitle().trim());
        // the lifeline frame's Nodes button follows its text buttons, after one separator
        String[] afterFindNext = new String[1];
        SwingUtilities.invokeAndWait(() -> afterFindNext[0] = main.toolBar.getComponent(
            main.toolBar.getComponentIndex(main.toolBar.getButton("Find Next")) + 2).getName());
        assertEquals("Nodes", afterFindNext[0]);
    }

    @Test(timeout = 60000)
    public void externalLifelineFailsOnAFolderThatDoesNotExist() throws Exception {
        File home = Files.createTempDirectory("anm").toFile();
        assertEquals(1, java(home, "com.cisco.nm.dcm.rmo.server.lifeline.ExternalLifeline", home.getPath() + "/none").waitFor());
    }

    /** The reader takes 100000 bytes a read: events must not merge or drop at that boundary. */
    @Test(timeout = 60000)
    public void readsEveryEventOfALargeEventFile() throws Exception {
        assertEquals(9200, countEvents(9200, "LOG; %04d\r\n")); // boundary between CR and LF
        assertEquals(10000, countEvents(10000, "LOG; %013d\r\n")); // reads end on whole events
    }

    private static int countEvents(int n, String format) throws Exception {
        File file = File.createTempFile("events", ".inkra");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < n; i++) {
            text.append(String.format(format, i));
        }
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.US_ASCII));
        AtomicInteger events = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(1);
        MeEventReader reader = new MeEventReader();
        reader.initialize(file.getPath(), new IOnReadEvent() {
            public boolean onReadEvent(InfMsgBase.Category cat, String event) {
                return events.incrementAndGet() > 0;
            }
            public boolean onReadEvent(InfMsgBase.Category cat, MsgBase event) {
                return true;
            }
            public void gameOver(InfMsgBase.Category cat, long count, String error) {
                done.countDown();
            }
        });
        reader.startReading();
        done.await();
        return events.get();
    }

    // The attribute editors: a short MAC address is padded to six groups, and a digit typed
    // before a range's value is checked in its place (320 is past 1..300).
    @Test
    public void attributeEditorsKeepTheirFormat() throws Exception {
        JLabel err = new JLabel();
        JTextField mac = (JTextField) Util.createEditor("macAddr", true, "00:1a:2b:3c:4d", err, null);
        assertEquals("00:1a:2b:3c:4d:00", mac.getText());
        JTextField range = (JTextField) Util.createEditor("intRange", true, "20", err, "1,300");
        range.getDocument().insertString(0, "3", null);
        assertEquals("20", range.getText());
    }

    private static Process java(File home, String main, String... args) throws Exception {
        String[] cmd = {System.getProperty("java.home") + "/bin/java", "-Dime.home.dir=" + home, "-cp",
            System.getProperty("java.class.path"), main};
        String[] all = new String[cmd.length + args.length];
        System.arraycopy(cmd, 0, all, 0, cmd.length);
        System.arraycopy(args, 0, all, cmd.length, args.length);
        return new ProcessBuilder(all).directory(home).redirectErrorStream(true)
            .redirectOutput(new File(home, main.substring(main.lastIndexOf('.') + 1) + ".log")).start();
    }

    private static JFileChooser find(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JFileChooser) {
                return (JFileChooser) child;
            }
            JFileChooser inner = child instanceof java.awt.Container ? find((java.awt.Container) child) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    // Deleting a table row moves the edit states of the rows below it up with them.
    @Test
    public void tableRowStatesMoveWithTheirRows() {
        ITable table = new ITable();
        ITableModel model = (ITableModel) table.getModel();
        model.setColumnCount(2);
        for (int i = 0; i < 3; i++) {
            model.addRow(new Object[] {"row" + i, ""}, false);
        }
        model.setRowState(2, ITableModel.MODIFIED);
        model.removeRow(0);
        assertEquals(ITableModel.MODIFIED, model.getRowState(1));
    }
}
