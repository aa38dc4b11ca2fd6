package com.cisco.nm.workflow.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.util.unit.OutputDifference;
import com.cisco.nm.workflow.main.XdePrograms;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class UnitTestRunnerTest {

    /** The unit-test files' initializer: the demo workflow needs no set-up. */
    public static class NoSetUp implements TestInitializer {
        public void initializeTestEnvironment(Document document) {
        }

        public void tearDownTestEnvironment(Document document) {
        }
    }

    /** The unit-test files' comparator: the status and exit code of the workflow must match. */
    public static class StatusAndExitCode implements TestResultComparator {
        public List<OutputDifference> computeOutputDifferences(Document expected, Document actual) {
            List<OutputDifference> differences = new ArrayList<OutputDifference>();
            for (String tag : new String[] { "status", "exitCode" }) {
                String expectedText = text(expected, tag);
                String actualText = text(actual, tag);
                if (!expectedText.equals(actualText))
                    differences.add(new OutputDifference(tag + " differs", expectedText, actualText));
            }
            return differences;
        }

        private static String text(Document document, String tag) {
            NodeList nodes = document.getElementsByTagNameNS("*", tag);
            return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File unitTest(String name, String expectedExitCode) throws Exception {
        File file = folder.newFile(name);
        String text = "<unitTest>"
                + "<initializerClass>" + NoSetUp.class.getName() + "</initializerClass>"
                + "<initializerDocument><![CDATA[<init/>]]></initializerDocument>"
                + "<paramsGeneratorClass>" + TrivialParamsGenerator.class.getName() + "</paramsGeneratorClass>"
                + "<paramsGeneratorDocument><![CDATA[<params xmlns=\"http://www.cisco.com/cfr2\"><package>demo</package>"
                + "<workflow>summary</workflow><debug>false</debug><argument type=\"STRING\">2</argument>"
                + "<argument type=\"STRING\">3</argument></params>]]></paramsGeneratorDocument>"
                + "<expectedResultDocument><![CDATA[<result><status>FINISHED</status><exitCode>" + expectedExitCode
                + "</exitCode></result>]]></expectedResultDocument>"
                + "<comparatorClass>" + StatusAndExitCode.class.getName() + "</comparatorClass>"
                + "</unitTest>";
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The runner's settings: a copy of the demo home, canned answers only, an inventory file. */
    private List<String> runnerProperties() throws Exception {
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        return Arrays.asList(
                "-Dcom.cisco.nm.workflow.XDEHome=" + home,
                "-D" + UnitTestRunner.XDE_UNIT_TESTS_CACHED_CLI_MODE + "=ALWAYS_USE_CACHE",
                "-D" + UnitTestRunner.XDE_UNIT_TESTS_CANNED_RESPONSE_ROOT + "=" + folder.newFolder("canned"),
                "-D" + UnitTestRunner.XDE_UNIT_TESTS_INVENTORY_FILE + "=" + new File(folder.getRoot(), "inventory.xml"));
    }

    @Test
    public void runsUnitTestFilesAndReportsFailures() throws Exception {
        List<String> properties = runnerProperties();

        XdePrograms.Run run = XdePrograms.run(properties, UnitTestRunner.class.getName(),
                unitTest("right.xut", "sum=5").getPath(), unitTest("wrong.xut", "sum=6").getPath());

        assertEquals(run.output, 0, run.exitCode);
        assertTrue(run.output, run.output.contains("wrong.xut: COMPARISON_FAILED"));
        assertTrue(run.output, run.output.contains("COMPLETE: 1 of 2 tests passed."));
    }

    @Test
    public void reportsUnitTestWhoseWorkflowCannotStart() throws Exception {
        List<String> properties = runnerProperties();
        // an argument type the engine does not know: the workflow is refused with run id 0
        File unknownType = unitTest("unknownType.xut", "sum=5");
        Files.write(unknownType.toPath(), new String(Files.readAllBytes(unknownType.toPath()), StandardCharsets.UTF_8)
                .replace("type=\"STRING\">2<", "type=\"NUMBER\">2<").getBytes(StandardCharsets.UTF_8));

        XdePrograms.Run run = XdePrograms.run(properties, UnitTestRunner.class.getName(),
                unknownType.getPath(), unitTest("right.xut", "sum=5").getPath());

        assertEquals(run.output, 0, run.exitCode);
        assertTrue(run.output, run.output.contains("unknownType.xut: RUN_ABORTED"));
        assertTrue(run.output, run.output.contains("COMPLETE: 1 of 2 tests passed."));
    }
}
