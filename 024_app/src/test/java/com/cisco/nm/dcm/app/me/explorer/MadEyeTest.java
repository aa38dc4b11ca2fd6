package com.cisco.nm.dcm.app.me.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * MadEye as a user runs it (under Xvfb): File, Open Lifeline, the package chosen in the file
 * dialog opens in a lifeline frame of the desktop.
 */
public class MadEyeTest {

    @Test(timeout = 120000)
    public void opensALifelinePackage() throws Exception {
        File zip = new File(Files.createTempDirectory("lifeline").toFile(), "lifeline-test.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // the layout ExternalLifeline packs: a readme and one folder per part of the bundle
            out.putNextEntry(new ZipEntry("lifeline/Readme.txt"));
            out.write("ANM lifeline\n".getBytes());
            out.putNextEntry(new ZipEntry("lifeline/Config_db/dcm_ps.backup.sql"));
            out.write("CREATE TABLE t (id INT);\n".getBytes());
        }
        MadEye.main(new String[0]);
        RhExplorer main = (RhExplorer) MadEye.mainFrame;
        SwingUtilities.invokeLater(() -> main.commandDispatcher("Open Lifeline", null));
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
