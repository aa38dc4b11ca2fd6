package com.cisco.nm.dcm.cs.platform.sysinfo;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

/** The system information tools, run from their main as a user runs them. */
public class SysInfoToolsTest {

    interface Main { void run() throws Exception; }

    static String stdout(Main main) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    public void memoryReportsTheMemoryOfTheHost() throws Exception {
        String out = stdout(() -> Memory.main(new String[0]));
        assertTrue(out, out.matches("(?s)\\{.*mem-total=[1-9][0-9]*.*"));
    }

    @Test
    public void pollingTheLoadAverageLeavesNoFileOpen() throws Exception {
        File fds = new File("/proc/self/fd");
        int before = fds.list().length;
        for (int i = 0; i < 500; i++)
            new SysInfo().getLoadAvg();
        int after = fds.list().length;
        assertTrue(before + " open files before, " + after + " after", after < before + 100);
    }

    @Test
    public void sysInfoReportsTheProcessOfEachPidFile() throws Exception {
        File home = Files.createTempDirectory("anm").toFile();
        File run = new File(home, "var/run");
        run.mkdirs();
        long pid = ProcessHandle.current().pid();
        FileWriter w = new FileWriter(new File(run, "cs.pid"));
        w.write(pid + "\n");
        w.close();
        System.setProperty("ime.home.dir", home.getPath());
        try {
            String out = stdout(() -> SysInfo.main(new String[0]));
            assertTrue(out, out.contains("cs.pid: {") && out.contains("pid=" + pid));
        } finally {
            System.clearProperty("ime.home.dir");
        }
    }
}
