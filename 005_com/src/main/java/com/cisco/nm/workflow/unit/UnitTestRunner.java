/*
 * Runs XML-defined workflow unit tests against an XDE engine and, depending on the mode, either
 * compares each actual result with the test's expected result or writes a new expected-result test
 * file. main parses every argument file into a UnitTest, initXde configures the engine from system
 * properties, and run reorders the tests so those sharing an initializer are adjacent before
 * executing each one. Each test passes through initialization, parameter generation, the workflow
 * run, teardown and then comparison or generation, and a failure at any stage returns a result
 * typed by that stage. The workflow output arrives through the result callback into a volatile
 * field that the run loop polls, so one runner instance must not run two tests at once.
 */
package com.cisco.nm.workflow.unit;

import com.cisco.nm.canned.CannedResponseMgmt;
import com.cisco.nm.canned.CannedResponseMgmtMBean;
import com.cisco.nm.pal.customhandler.cli.CLIHandlerMgmt;
import com.cisco.nm.pal.customhandler.cli.CLIHandlerMgmtMBean;
import com.cisco.nm.pal.customhandler.cli.CachedCLIHandler;
import com.cisco.nm.pal.inventory.InventoryMgmt;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.unit.OutputDifference;
import com.cisco.nm.workflow.client.AbstractXDECallback;
import com.cisco.nm.workflow.client.XDE;
import com.cisco.nm.workflow.client.XDEFactory;
import com.cisco.nm.workflow.run.XDERunnerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class UnitTestRunner extends AbstractXDECallback {

    /**
     * Any mode other than GENERATE, including null when the mode property is unset, takes the
     * comparison path in run.
     */
    public static final String TEST_MODE_RUN = "RUN";

    public static final String TEST_MODE_GENERATE = "GENERATE";

    /**
     * Names of system properties read by initXde and main; the first three are required and their
     * absence stops startup with an exception.
     */
    public static final String XDE_UNIT_TESTS_CACHED_CLI_MODE = "com.cisco.nm.workflow.unit.CachedCLIMode";

    public static final String XDE_UNIT_TESTS_CANNED_RESPONSE_ROOT = "com.cisco.nm.workflow.unit.CannedResponseRoot";

    public static final String XDE_UNIT_TESTS_INVENTORY_FILE = "com.cisco.nm.workflow.unit.InventoryFile";

    public static final String XDE_UNIT_TEST_MODE = "com.cisco.nm.workflow.unit.TestMode";

    /**
     * Cleared before each workflow starts and filled by result(); volatile so the value written by
     * the callback is seen by the polling loop even if delivered from another thread.
     */
    private volatile String resultDocString;

    private static Logger logger = Logger.getLogger("XDE.test");

    public static void main(String[] args) throws Exception {
        // With no arguments only a message is printed and execution continues, so the run ends by
        // reporting 0 of 0 tests passed.
        if (args.length < 1) {
            System.err.println("No unit test file supplied");
        }
        // The engine is configured before any test file is parsed, so a missing system property
        // aborts the run before any test is read.
        XDE xde = initXde();
        UnitTestRunner unitTestRunner = new UnitTestRunner();
        List<UnitTest> unitTests = new ArrayList<UnitTest>();
        logger.info("Parsing xDE unit tests");
        for (int i=0; i<args.length; i++) {
            File unitTestFile = new File(args[i]);
            Document unitTestDoc = XmlUtilities.fileToDocument(unitTestFile);
            UnitTest unitTest = new UnitTest(args[i], unitTestDoc);
            unitTests.add(unitTest);
            logger.info("Parsed unit test \""+unitTest.getTestName()+"\"");
        }
        // A null mode here is passed through unchanged and treated as RUN.
        String testMode = System.getProperty(XDE_UNIT_TEST_MODE);
        UnitTestRunnerResult results = unitTestRunner.run(xde, UnitTestRunner.class.getClassLoader(), unitTests, testMode);
        results.report(logger);
        shutdownXde();
        System.exit(0);
    }

    /**
     * Initializes the factory from the XDEHome property, switches the CLI handler to the cached
     * one, then sets the cached CLI mode, canned response root and inventory file, throwing an
     * exception naming the first required property that is unset; the engine instance is fetched
     * only after all settings are applied.
     */
    private static XDE initXde() throws Exception {
        String xdeHome = System.getProperty("com.cisco.nm.workflow.XDEHome");
        XDEFactory.initialize(xdeHome);
        CLIHandlerMgmtMBean cliHandlerMgmtMBean = (CLIHandlerMgmtMBean) JmxMgmt.getBeanByName(CLIHandlerMgmt.class.getCanonicalName());
        cliHandlerMgmtMBean.setCLIHandlerClass(CachedCLIHandler.class.getCanonicalName());
        logger.info("CLI handler class set to "+CachedCLIHandler.class.getCanonicalName());
        String cachedCLIMode = System.getProperty(XDE_UNIT_TESTS_CACHED_CLI_MODE);
        if (cachedCLIMode == null) {
            throw new Exception("System property "+XDE_UNIT_TESTS_CACHED_CLI_MODE+" must be set");
        }
        // Enum.valueOf throws IllegalArgumentException unless the property text exactly matches a
        // constant name, including case.
        CachedCLIHandler.setCachedCLIMode(Enum.valueOf(CachedCLIHandler.CachedCLIMode.class, cachedCLIMode));
        logger.info("Cached CLI mode set to "+cachedCLIMode);
        String cannedResponseRoot = System.getProperty(XDE_UNIT_TESTS_CANNED_RESPONSE_ROOT);
        if (cannedResponseRoot == null) {
            throw new Exception("System property "+XDE_UNIT_TESTS_CANNED_RESPONSE_ROOT+" must be set");
        }
        CannedResponseMgmtMBean cannedResponseMBean = (CannedResponseMgmtMBean) JmxMgmt.getBeanByName(CannedResponseMgmt.class.getCanonicalName());
        cannedResponseMBean.setCannedResponseRoot(cannedResponseRoot);
        logger.info("Canned response root set to: "+cannedResponseRoot);
        String inventoryFile = System.getProperty(XDE_UNIT_TESTS_INVENTORY_FILE);
        if (inventoryFile == null) {
        	throw new Exception("System property "+XDE_UNIT_TESTS_INVENTORY_FILE+" must be set");
        }
        InventoryMgmt.instance().setInventoryFileLocation(inventoryFile);
        logger.info("Inventory file set to: "+inventoryFile);
        return XDEFactory.getInstance();
    }
    
    private static void shutdownXde() {
        XDEFactory.dispose();
    }

    public UnitTestRunner() {
    }

    /**
     * Results come back in grouped order, not in the order the tests were supplied.
     */
    public UnitTestRunnerResult run(XDE xde, ClassLoader classLoader, List<UnitTest> unitTests, String testMode) {
        List<UnitTest> groupedUnitTests = groupByInitDocument(unitTests);
        List<UnitTestResult> unitTestResults = new ArrayList<UnitTestResult>();
        for (UnitTest unitTest : groupedUnitTests) {
            UnitTestResult singleUnitTestResult = run(xde, classLoader, unitTest, testMode);
            unitTestResults.add(singleUnitTestResult);
        }
        return new UnitTestRunnerResult(unitTestResults);
    }

    /**
     * Groups keep the order in which each initializer first appears, and tests keep their relative
     * order within a group; for example tests A (init X), B (init Y), C (init X) come back as A,
     * C, B. Each test is matched by a linear scan over the groups found so far.
     */
    private List<UnitTest> groupByInitDocument(List<UnitTest> unitTests) {
        List<InitDocumentGroup> initDocumentGroups = new ArrayList<InitDocumentGroup>();
        for (UnitTest unitTest : unitTests) {
            boolean matchesSomeGroup = false;
            Document initializerDocument = XmlUtilities.stringToDocument(unitTest.getInitializerDocument());
            String initializerClass = unitTest.getInitializerClass();
            for (InitDocumentGroup initDocumentGroup : initDocumentGroups) {
                if (initDocumentGroup.matches(initializerClass, initializerDocument)) {
                    matchesSomeGroup = true;
                    initDocumentGroup.addToGroup(unitTest);
                    break;
                }
            }
            if (!matchesSomeGroup) {
                InitDocumentGroup initDocumentGroup = new InitDocumentGroup(initializerDocument, initializerClass);
                initDocumentGroup.addToGroup(unitTest);
                initDocumentGroups.add(initDocumentGroup);
            }
        }
        List<UnitTest> finalList = new ArrayList<UnitTest>();
        for (InitDocumentGroup initDocumentGroup : initDocumentGroups) {
            finalList.addAll(initDocumentGroup.getUnitTests());
        }
        return finalList;
    }

    /**
     * One group per distinct pair of initializer class name and initializer document; matching
     * needs both the names to be equal and documentsEqual to hold.
     */
    private class InitDocumentGroup {

        private Document initializerDocument;
        private String initializerClass;
        private List<UnitTest> unitTests;

        public InitDocumentGroup(Document initializerDocument, String initializerClass) {
            this.unitTests = new ArrayList<UnitTest>();
            this.initializerDocument = initializerDocument;
            this.initializerClass = initializerClass;
        }

        public boolean matches(String initializerClass, Document initializerDocument) {
            return this.initializerClass.equals(initializerClass) && XmlUtilities.documentsEqual(this.initializerDocument, initializerDocument);
        }

        public void addToGroup(UnitTest unitTest) {
            unitTests.add(unitTest);
        }

        public List<UnitTest> getUnitTests() {
            return unitTests;
        }
    }

    /**
     * Each stage has its own try block so the result type names the stage that failed; once the
     * workflow output exists it is attached to every later result, including failures.
     */
    private UnitTestResult run(XDE xde, ClassLoader classLoader, UnitTest unitTest, String testMode) {
        Document initializerDocument;
        Document paramsDocument = null;
        String comparatorClass = unitTest.getComparatorClass();
        TestInitializer initializer;
        try {
            initializerDocument = XmlUtilities.stringToDocument(unitTest.getInitializerDocument());
            // A null document is raised as an exception so it is reported as INIT_ABORTED like any
            // other initialization failure.
            if (initializerDocument == null) {
                throw new TestInitializerException("Null initializer document");
            }
            String initializerClass = unitTest.getInitializerClass();
            initializer = TestInitializerFactory.newInstance(classLoader, initializerClass);
            initializer.initializeTestEnvironment(initializerDocument);
        } catch (Exception e) {
            return new UnitTestResult(unitTest, UnitTestResult.ResultType.INIT_ABORTED, e);
        }
        try {
            String paramsGeneratorClass = unitTest.getParamsGeneratorClass();
            ParamsGenerator paramsGenerator = ParamsGeneratorFactory.newInstance(classLoader, paramsGeneratorClass);
            Document paramsGeneratorDocument = XmlUtilities.stringToDocument(unitTest.getParamsGeneratorDocument());
            paramsDocument = paramsGenerator.generateParamsDocument(paramsGeneratorDocument);
            // A null params document is likewise turned into a PARAMS_GENERATOR_ABORTED result.
            if (paramsDocument == null) {
                throw new ParamsGeneratorException("Null params document generated");
            }
        } catch (Exception e) {
            return new UnitTestResult(unitTest, UnitTestResult.ResultType.PARAMS_GENERATOR_ABORTED, e);
        }
        Document actualResultDocument;
        try {
            // Cleared before starting so that output left over from the previous test is not taken
            // as this test's result.
            resultDocString = null;
            int workflowid = xde.runWorkflow(this, XmlUtilities.toFlatXmlString(paramsDocument));
            // wait for the result callback to deliver the workflow output
            while (getResultDocString()==null) {
                try {
                    // There is no timeout: an interrupt is ignored and the loop exits only once
                    // result() has stored a non-null string.
                    Thread.sleep(50);
                } catch (InterruptedException ie) {
                }
            }
            // A workflow id of 0 means the workflow did not start; its error result still comes
            // through the callback and is awaited above. The environment is torn down and the
            // test is reported as a run failure.
            if (workflowid == 0) {
            	try {
            	    initializer.tearDownTestEnvironment(initializerDocument);
            	} catch (Exception te) {
            	    // A teardown failure here is reported instead of the start failure and carries
            	    // no result document.
            	    return new UnitTestResult(unitTest, UnitTestResult.ResultType.TEAR_DOWN_ABORTED, te);
            	}
            	throw new Exception("Workflow could not be started");
            }
            actualResultDocument = XmlUtilities.stringToDocument(resultDocString);
        } catch (Exception e) {
            return new UnitTestResult(unitTest, UnitTestResult.ResultType.RUN_ABORTED, e);
        }
        try {
            // Reached only when the workflow started; the environment is always torn down before
            // the output is compared or written.
            initializer.tearDownTestEnvironment(initializerDocument);
        } catch (Exception e) {
            return new UnitTestResult(unitTest, UnitTestResult.ResultType.TEAR_DOWN_ABORTED, e, actualResultDocument);
        }
        // GENERATE mode records the actual output as the new expected output instead of comparing
        // against the stored one.
        if (TEST_MODE_GENERATE.equals(testMode)) {
            UnitTestResult unitTestResult = new UnitTestResult(unitTest, actualResultDocument);
            try {
                generate(unitTestResult);
                return unitTestResult;
            } catch (Exception e) {
                return new UnitTestResult(unitTest, UnitTestResult.ResultType.GENERATION_ABORTED, e, actualResultDocument);
            }
        } else {
            try {
                TestResultComparator testResultComparator = TestResultComparatorFactory.newInstance(classLoader, comparatorClass);
                // Carriage returns are removed before parsing so expected files saved with CRLF
                // line endings compare the same as LF files.
                Document expectedResultDocument = XmlUtilities.stringToDocument(unitTest.getExpectedResultDocument().replace("\r", ""));
                if (expectedResultDocument == null) {
                    throw new TestResultComparatorException("Null expected result document");
                }
                List<OutputDifference> outputDifferences = testResultComparator.computeOutputDifferences(expectedResultDocument, actualResultDocument);
                return new UnitTestResult(unitTest, outputDifferences, actualResultDocument);
            } catch (Exception e) {
                return new UnitTestResult(unitTest, UnitTestResult.ResultType.COMPARISON_ABORTED, e, actualResultDocument);
            }
        }
    }

    private String getResultDocString() {
        return resultDocString;
    }

    /**
     * The workflow id is ignored, so any result delivered while a test is waiting is taken as that
     * test's output.
     */
    @Override
    public void result(int workflowId, String resultDocument) {
        resultDocString = resultDocument;
    }

    /**
     * Strips the function reports from the actual result, stores the pretty-printed result as the
     * test's expected document, and writes the whole test as XML to generated/ followed by the
     * test name; a name such as a/b.xml yields generated/a/b.xml, creating missing directories.
     */
    private void generate(UnitTestResult unitTestResult) throws IOException {
        UnitTest unitTest = unitTestResult.getUnitTest();
        Document resultDocument = unitTestResult.getResultDocument();
        Node functionReportsNode = XDERunnerUtil.getFunctionReportsNode(resultDocument);
        Node child;
        child = null;
        // Removes the first child repeatedly until none is left, which empties the node without
        // iterating over a live child list.
        do { // remove all children of the function reports node
            child = functionReportsNode.getFirstChild();
            if (child != null)
                functionReportsNode.removeChild(child);
        } while (child != null);
        // This changes the in-memory UnitTest, so the test written below carries the new expected
        // result.
        unitTest.setExpectedResultDocument(XmlUtilities.prettyPrint(resultDocument));
        File generatedDir = new File("generated");
        File generatedTestFile = new File(generatedDir, unitTestResult.getUnitTest().getTestName());
        File parentDir = generatedTestFile.getParentFile();
        // A failed mkdirs is reported as an IOException, which run turns into GENERATION_ABORTED.
        if (!parentDir.exists()) {
            if (!parentDir.mkdirs()) {
                throw new IOException("Unable to create parent directory for generated XUTs");
            }
        }
        FileOutputStream fos = new FileOutputStream(generatedTestFile);
        PrintWriter printWriter = new PrintWriter(fos);
        try {
            printWriter.print(XmlUtilities.prettyPrint(unitTest.toXml()));
            printWriter.flush();
        } finally {
            // Closing the writer also closes the underlying file stream.
            printWriter.close();
        }
    }
}
