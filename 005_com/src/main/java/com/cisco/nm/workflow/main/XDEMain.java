package com.cisco.nm.workflow.main;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionReport;
import com.cisco.nm.runner.client.FunctionRunner;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.client.XDE;
import com.cisco.nm.workflow.client.XDECallback;
import com.cisco.nm.workflow.client.XDEFactory;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Class that handles running a single XDE function.
 */
public class XDEMain {
    /**
     * Name of the log4j properties file
     */
    public static final String LOG4J_PROPERTIES = "log4j.properties";

    /**
     * Property for the XDE home
     */
    public static final String XDE_HOME_PROPERTY = "com.cisco.nm.workflow.XDEHome";

    /**
     * Property that holds the log4j configuration file
     */
    public static final String XDE_LOG4J_PROPERTY = "com.cisco.nm.workflow.XDELog4J";

    /**
     * Logger for this class
     */
    private static Logger logger;

    /**
     * Callback for async XDE calls
     */
    private static class Callback implements XDECallback {
        /**
         * If the result has been returned
         */
        boolean finished = false;

        /**
         * Result of the XDE run
         */
        String result;

        @Override
        public void result(int workflowId, String resultDocument) {
            // Setting the flag and the result under the same lock used by run's wait loop means
            // the waiter never misses the notify or sees the flag without the result.
            synchronized (this) {
                finished = true;
                result = resultDocument;
                notify();
            }
        }

        /**
         * Progress reports are discarded; this runner only prints the final result.
         */
        @Override
        public void progressReport(int workflowId, String progress) {

        }

        @Override
        public Value externalFunctionCall(int workflowId, Value[] params)
                throws FunctionException {
            // External function calls from the workflow get an empty Value instead of being
            // served.
            return new Value();
        }
    }

    /**
     * Create the XDEMain object
     *
     * @throws Exception exception during creation
     */
    private XDEMain() throws Exception {
    }

    /**
     * Run XDE for the given package id and function
     *
     * @param packageId package id
     * @param function function
     * @param debug if debug should be turned on
     * @param parameters parameters to pass to the function
     * @param outputFile file to write results, or null if should not write
     * @return 0 if successful, non zero for errors
     */
    private int run(String packageId, String function, boolean debug,
            List<Value> parameters, String outputFile) {
        FunctionRunner runner = XDEFactory.getFunctionRunner();
        try {
            FunctionContext functionContext = new FunctionContext();
            // Runs synchronously; the observations and function reports read below are those
            // recorded into this functionContext during the call.
            Value result = runner.runFunction(functionContext, packageId,
                    function, debug, parameters
                            .toArray(new Value[0]));
            String resultDocString = result.toString();
            logger.info("--------------------");
            logger.info("Observations: "
                    + XmlUtilities.prettyPrint(functionContext
                            .getObservationRecorder().getObservationDocument()
                            .getDocumentElement()));
            for (FunctionReport functionReport : functionContext
                    .getFunctionReports()) {
                logger.info("Function report: " + functionReport.createString());
            }
            logger.info("Result: " + resultDocString);
            if (outputFile != null) {
                StringUtilities.stringToFile(new File(outputFile),
                        resultDocString);
            }
            return 0;
        } catch (Exception e) {
            // Only the exception class name and message are logged, not the stack trace; the exit
            // code becomes 1.
            logger.error("Exception thrown " + e.getClass().getSimpleName());
            logger.error(e.getMessage());
            return 1;
        }
    }

    /**
     * Run XDE for the given parameters
     *
     * @param xmlParametersDocName xmlParameters for the run
     * @param outputFile file to write results, or null if should not write
     * @return 0 if successful, non zero for errors
     */
    private int run(String xmlParametersDocName, String outputFile) {
        try {
            XDE xde = XDEFactory.getInstance();
            Callback callback = new Callback();
            String xmlParametersDoc = StringUtilities
                    .stringFromFile(new File(xmlParametersDocName));
            // The workflow reports its result through the callback, possibly on another thread, so
            // this method has to block until then.
            xde.runWorkflow(callback, xmlParametersDoc);
            synchronized (callback) {
                // Looping on the flag instead of a single wait covers both spurious wakeups and a
                // result that arrived before this thread reached wait.
                while (!callback.finished) {
                    callback.wait();
                }
            }
            logger.info("--------------------");
            logger.info("Result: " + callback.result);
            if (outputFile != null) {
                StringUtilities.stringToFile(new File(outputFile),
                        callback.result);
            }
            return 0;
        } catch (Exception e) {
            logger.error("Exception thrown " + e.getClass().getSimpleName());
            logger.error(e.getMessage());
            return 1;
        }
    }

    /**
     * Main entry point for the class, run an XDE function
     *
     * @param inputArgs arguments to the program
     * @throws Exception exception during running
     */
    public static void main(String[] inputArgs) throws Exception {
        boolean debug = false;
        String configFile = null;
        String outputFile = null;
        // System properties give the defaults; the -home and -log4j options below override them.
        String xdeHome = System.getProperty(XDE_HOME_PROPERTY);
        String log4JHome = System.getProperty(XDE_LOG4J_PROPERTY);
        LinkedList<String> argsList = new LinkedList<String>(Arrays.asList(inputArgs));
        // usage exits the process, so nothing after it runs with no arguments.
        if (argsList.isEmpty()) {
            usage();
        }
        while (!argsList.isEmpty()) {
            if (checkNextArg(argsList, "-home")) {
                xdeHome = getNextArg(argsList);
            } else if (checkNextArg(argsList, "-log4j")) {
                log4JHome = getNextArg(argsList);
            } else if (checkNextArg(argsList, "-config")) {
                configFile = getNextArg(argsList);
            } else if (checkNextArg(argsList, "-output")) {
                outputFile = getNextArg(argsList);
            } else if (checkNextArg(argsList, "-debug")) {
                debug = true;
            } else {
                // The first argument that is not a known option ends option parsing; it and
                // everything after it are positional.
                break;
            }
        }

        // Options alone, with no package or parameters document, are rejected.
        if (argsList.isEmpty()) {
            usage();
        }

        int result = 1;
        // log4j has to be configured before any logging, and the static logger is only assigned
        // here; calling logger earlier would throw a NullPointerException.
        initLog4J(xdeHome, log4JHome);
        // A relative default path, presumably resolved against xdeHome by the factory.
        XDEFactory.initialize(xdeHome, configFile == null ? "conf/xdeEngine.properties" : configFile);
        try {
            XDEMain xdeMain = new XDEMain();
            // One positional argument means a parameters document run; two or more mean package
            // id, function name and then string parameters, e.g. "pkg fn a b" passes two
            // parameters.
            if (argsList.size() == 1) {
                String xmlParametersDoc = argsList.poll();
                result = xdeMain.run(xmlParametersDoc, outputFile);
            } else {
                String packageId = argsList.poll();
                String workflowName = argsList.poll();
                List<Value> paramValues = new ArrayList<Value>();
                while (!argsList.isEmpty()) {
                    paramValues.add(new Value(argsList.poll()));
                }
                result = xdeMain.run(packageId, workflowName, debug, paramValues, outputFile);
            }
        } finally {
            // Dispose runs even if a run throws, and its own failures are only logged so they do
            // not replace the exit code.
            try {
                XDEFactory.dispose();
            } catch (Exception de) {
                logger.error("Exception thrown during dispose " + de.getClass().getSimpleName());
                logger.error(de.getMessage());
            }
        }
        System.runFinalization();
        // Forces exit with the run's status even if non-daemon threads from the factory are still
        // alive.
        System.exit(result);
    }

    /**
     * Display the usage of the program and exit
     */
    private static void usage() {
        System.err.println("Usage: ");
        System.err
                .println(" runXde.sh [-config < file>] [-home <dir>] [-log4j < file>] <packageID> <function> [<param1> <param2> ...]");
        System.err.println(" runXde.sh [-config < file>] [-home <dir>] [-log4j < file>] <xmlParametersDoc>");
        System.exit(1);
    }

    /**
     * Check if the next item in the list matches the current name
     *
     * @param argsList arguments list
     * @param name should match the next item
     * @return true if the next item matches
     */
    private static boolean checkNextArg(LinkedList<String> argsList, String name) {
        if (argsList.isEmpty()) {
            return false;
        }
        if (!argsList.peek().equals(name)) {
            return false;
        }
        argsList.poll();
        return true;
    }

    /**
     * Get the next argument from a list of arguments
     *
     * @param argsList list of arguments
     * @return next argument in the list
     */
    private static String getNextArg(LinkedList<String> argsList) {
        if (argsList.isEmpty()) {
            usage();
        }
        return argsList.poll();
    }

    /**
     * Initialize the log4j file
     *
     * @param xdeHome home of XDE installation
     * @param log4JHome if not specified look in xdeHome
     * @throws MalformedURLException url parsing exception
     */
    public static void initLog4J(String xdeHome, String log4JHome)
            throws MalformedURLException {
        File log4JPropertiesFile;
        if (log4JHome != null) {
            log4JPropertiesFile = new File(log4JHome);
        } else {
            log4JPropertiesFile = new File(xdeHome + "/conf/" + LOG4J_PROPERTIES);
        }
        // log4j reads this property when it first initialises, so it must be set before the
        // getLogger call below.
        System.setProperty("log4j.configuration", log4JPropertiesFile.toURI().toURL().toString());
        logger = Logger.getLogger("XDE.main");
    }
}
