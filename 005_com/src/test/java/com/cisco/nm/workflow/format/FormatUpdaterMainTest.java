package com.cisco.nm.workflow.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.workflow.main.XdePrograms;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FormatUpdaterMainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void rewritesPackageFilesInTheCurrentFormats() throws Exception {
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        File output = folder.newFolder("updated");

        XdePrograms.Run run = XdePrograms.run(Arrays.asList("-Dcom.cisco.nm.workflow.XDEHome=" + home),
                FormatUpdaterMain.class.getName(), "-o", output.getPath(), "-v");

        assertEquals(run.output, 0, run.exitCode);
        // the unit test written in the first test-file format comes out in the current one
        String test = new String(Files.readAllBytes(new File(output, "demo/tests/add.xft").toPath()), StandardCharsets.UTF_8);
        assertTrue(test, test.contains("<xftFile formatVersion=\"2\">"));
        String workflow = new String(Files.readAllBytes(new File(output, "demo/summary.xde").toPath()), StandardCharsets.UTF_8);
        assertTrue(workflow, workflow.contains("<returnStep id=\"3\">"));
    }
}
