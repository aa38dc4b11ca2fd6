package com.cisco.nm.workflow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XFTMainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void passingTestsExitZeroWithCoverage() throws Exception {
        String home = XdePrograms.copyHome(folder.newFolder("home")).getPath();

        XdePrograms.Run run = XdePrograms.run(XFTMain.class.getName(), "-home", home, "-coverage", "demo");

        assertEquals(run.output, 0, run.exitCode);
        assertTrue(run.output, run.output.contains("4 passes, 0 failures"));
        assertTrue(run.output, run.output.contains("summary.xde -- 100%"));
    }

    @Test
    public void failingTestExitsOne() throws Exception {
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        Path test = home.toPath().resolve("packages/std/demo/tests/add.xft");
        String wrong = new String(Files.readAllBytes(test), StandardCharsets.UTF_8).replace(">5<", ">6<");
        Files.write(test, wrong.getBytes(StandardCharsets.UTF_8));

        XdePrograms.Run run = XdePrograms.run(XFTMain.class.getName(), "-home", home.getPath(), "demo");

        assertEquals(run.output, 1, run.exitCode);
        assertTrue(run.output, run.output.contains("FAILED : /demo/tests/add.xft"));
    }

    @Test
    public void anyOrderResultPairsLookAlikeSiblingsByTheirChildren() throws Exception {
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        Path demo = home.toPath().resolve("packages/std/demo");
        Files.write(demo.resolve("pair.xjs"),
                "function main() { return \"<r><a><b/></a><a><c/></a></r>\"; }".getBytes(StandardCharsets.UTF_8));
        Files.write(demo.resolve("tests/pair.xft"), ("<xdeTest><functionPackageName>demo</functionPackageName>"
                + "<functionName>pair</functionName><expectedResult type=\"xml\"><![CDATA[<r><a><c/></a><a><b/></a></r>]]>"
                + "</expectedResult><expectedResultAnyOrder>true</expectedResultAnyOrder></xdeTest>").getBytes(StandardCharsets.UTF_8));

        XdePrograms.Run run = XdePrograms.run(XFTMain.class.getName(), "-home", home.getPath(), "demo");

        assertEquals(run.output, 0, run.exitCode);
        assertTrue(run.output, run.output.contains("5 passes, 0 failures"));
    }
}
