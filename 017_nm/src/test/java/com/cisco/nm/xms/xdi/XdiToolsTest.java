package com.cisco.nm.xms.xdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.lib.snmp.SnmpJobsTest;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** The XDI tools: TarExtractor and Version. */
public class XdiToolsTest {
    @Test
    public void tarExtractorWritesTheEntryNamed() throws Exception {
        File dir = Files.createTempDirectory("tar").toFile();
        new File(dir, "d").mkdir();
        Files.writeString(new File(dir, "d/a.txt").toPath(), "hello tar\n");
        Files.writeString(new File(dir, "b.txt").toPath(), "other");
        assertEquals(0, new ProcessBuilder("tar", "--format=ustar", "-cf", "t.tar", "d/a.txt", "b.txt")
            .directory(dir).inheritIO().start().waitFor());
        String out = SnmpJobsTest.runSample(dir, null, "com.cisco.nm.xms.xdi.lib.tar.TarExtractor", "t.tar", "a.txt");
        assertTrue(out, out.contains("Entry #1") && out.contains("Name: b.txt") && out.contains("Entry File-Name: d/a.txt"));
        assertEquals("hello tar\n", Files.readString(new File(dir, "a.txt").toPath()));
    }

    @Test
    public void versionPrintsItsConstants() throws Exception {
        String out = SnmpJobsTest.runSample(Files.createTempDirectory("v").toFile(), null, "com.cisco.nm.xms.xdi.Version");
        assertTrue(out, out.contains("NAME     = \"" + Version.NAME + "\"") && out.contains("VERSION  = \"" + Version.VERSION + "\"")
            && out.contains("BUILD_ID = " + Version.BUILD_ID));
    }
}
