package com.cisco.nm.workflow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XDEMainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runsTemplateAndParserFunctionsOfThePackage() throws Exception {
        String home = XdePrograms.copyHome(folder.newFolder("home")).getPath();

        // describe.xjs imports report.vtl and fills it from a map
        XdePrograms.Run template = XdePrograms.run(XDEMain.class.getName(), "-home", home, "demo", "describe", "Gi0/1", "up");
        assertEquals(template.output, 0, template.exitCode);
        assertTrue(template.output, template.output.contains("Result: Interface Gi0/1 is up"));

        XdePrograms.Run parser = XdePrograms.run(XDEMain.class.getName(), "-home", home, "demo", "interfaces",
                "<interfaces><interface name=\"Gi0/1\"><status>up</status></interface>"
                        + "<interface name=\"Gi0/2\"><status>down</status></interface>"
                        + "<interface name=\"Gi0/3\"><status>up</status></interface></interfaces>");
        assertTrue(parser.output, parser.output.contains("Result: <up><interface>Gi0/1</interface><interface>Gi0/3</interface></up>"));
    }

    @Test
    public void runsWorkflowParametersFile() throws Exception {
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        File params = folder.newFile("params.xml");
        Files.write(params.toPath(), ("<params xmlns=\"http://www.cisco.com/cfr2\"><package>demo</package>"
                + "<workflow>summary</workflow><debug>false</debug>"
                + "<argument type=\"STRING\">40</argument><argument type=\"STRING\">2</argument></params>")
                .getBytes(StandardCharsets.UTF_8));
        File result = new File(folder.getRoot(), "result.xml");

        XdePrograms.Run run = XdePrograms.run(XDEMain.class.getName(), "-home", home.getPath(), "-output", result.getPath(),
                params.getPath());

        assertEquals(run.output, 0, run.exitCode);
        String document = new String(Files.readAllBytes(result.toPath()), StandardCharsets.UTF_8);
        assertTrue(document, document.contains("<status>FINISHED</status>"));
        assertTrue(document, document.contains("sum=42"));
    }

    @Test
    public void floatResultKeepsEveryDigitAndADotUnderAnyLocale() throws Exception {
        String home = XdePrograms.copyHome(folder.newFolder("home")).getPath();

        XdePrograms.Run run = XdePrograms.run(Arrays.asList("-Duser.language=de", "-Duser.country=DE"),
                XDEMain.class.getName(), "-home", home, "demo", "add", "0.1234", "1");

        assertEquals(run.output, 0, run.exitCode);
        assertTrue(run.output, run.output.contains("Result: 1.1234"));
    }
}
