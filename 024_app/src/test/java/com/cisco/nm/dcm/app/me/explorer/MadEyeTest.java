package com.cisco.nm.dcm.app.me.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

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
}
