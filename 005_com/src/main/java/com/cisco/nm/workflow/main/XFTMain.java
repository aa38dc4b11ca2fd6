package com.cisco.nm.workflow.main;

import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.runner.client.FunctionRunner;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.unit.XftMainImpl;
import com.cisco.nm.workflow.client.XDEFactory;
import com.cisco.nm.workflow.coverage.CoverageRunPackageInformationXDE;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * XFT Main program
 */
public class XFTMain extends XftMainImpl {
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
     * Create a new XFTMain object
     */
    public XFTMain() {
    }

    @Override
    public PackageRepository getRepository() {
        return XDEFactory.getRepository();
    }

    @Override
    public FunctionRunner getFunctionRunner() {
        return XDEFactory.getFunctionRunner();
    }

    /**
     * Main entry point for the class, runs an XFT with the given command line
     * arguments
     *
     * @param inputArgs input arguments
     * @throws Exception exception during class execution
     */
    public static void main(String[] inputArgs) throws Exception {
        boolean coverage = false;
        boolean threaded = false;
        boolean duplicates = false;
        boolean debug = false;
        String configFile = null;
        String outputFile = null;
        String xdeHome = System.getProperty(XDE_HOME_PROPERTY);
        String log4JHome = System.getProperty(XDE_LOG4J_PROPERTY);
        List<String> includeTags = new ArrayList<String>();
        List<String> excludeTags = new ArrayList<String>();
        LinkedList<String> argsList = new LinkedList<String>(Arrays.asList(inputArgs));
        if (argsList.isEmpty()) {
            usage();
        }
        // Options are consumed in any order until the first unrecognised token, which starts the
        // list of directories or files.
        while (!argsList.isEmpty()) {
            if (checkNextArg(argsList, "-home")) {
                xdeHome = getNextArg(argsList);
            } else if (checkNextArg(argsList, "-log4j")) {
                log4JHome = getNextArg(argsList);
            } else if (checkNextArg(argsList, "-config")) {
                configFile = getNextArg(argsList);
            } else if (checkNextArg(argsList, "-output")) {
                outputFile = getNextArg(argsList);
            } else if (checkNextArg(argsList, "-coverage")) {
                coverage = true;
            } else if (checkNextArg(argsList, "-threaded")) {
                threaded = true;
            }else if (checkNextArg(argsList, "-debug")) {
                debug = true;
            } else if (checkNextArg(argsList, "-reportDuplicates")) {
                duplicates = true;
            } else if (checkNextArgStart(argsList, "-conf:")){
                configFile = getNextArgStart(argsList);
            } else if (checkNextArgStart(argsList, "-includeTags:")){
                String tagsPart = getNextArgStart(argsList);
                // An empty or blank tag list, e.g. "-includeTags:", adds nothing; the tags
                // themselves are not trimmed, so "a, b" keeps " b" with its leading space.
                if(tagsPart.trim().length() > 0){
                    String[] includeTagsArray = tagsPart.split(",");
                    includeTags.addAll(Arrays.asList(includeTagsArray));
                }
            } else if(checkNextArg(argsList, "-includeTags")){
                String tagsPart = getNextArg(argsList);
                if(tagsPart.trim().length() > 0){
                    String[] includeTagsArray = tagsPart.split(",");
                    includeTags.addAll(Arrays.asList(includeTagsArray));
                }
            } else if (checkNextArgStart(argsList, "-excludeTags:")){
                String tagsPart = getNextArgStart(argsList);
                if(tagsPart.trim().length() > 0){
                    String[] excludeTagsArray = tagsPart.split(",");
                    excludeTags.addAll(Arrays.asList(excludeTagsArray));
                }
            } else if(checkNextArg(argsList, "-excludeTags")){
                String tagsPart = getNextArg(argsList);
                if(tagsPart.trim().length() > 0){
                    String[] excludeTagsArray = tagsPart.split(",");
                    excludeTags.addAll(Arrays.asList(excludeTagsArray));
                }
            } else {
                break;
            }
        }

        // At least one directory or file must remain after the options.
        if (argsList.isEmpty()) {
            usage();
        }

        // Must precede creating the outputs, which take the logger assigned here; before this call
        // it is null.
        initLog4J(xdeHome, log4JHome);
        XDEFactory.initialize(xdeHome, configFile == null ? "conf/xdeEngine.properties" : configFile);

        XFTMain xftMain = new XFTMain();

        Output output;
        // With -output the report is collected in memory and written to the file at the end;
        // otherwise it goes straight to the log.
        if (outputFile != null) {
            output = new BufferOutput(logger);
        } else {
            output = new LoggerOutput(logger);
        }

        xftMain.setOutput(output);
        int result = xftMain.run(CoverageRunPackageInformationXDE.XDEInstance,
                argsList, coverage, threaded, duplicates, debug,
                            includeTags, excludeTags);
        if (outputFile != null) {
            // The cast holds because output is a BufferOutput whenever outputFile is set.
            StringUtilities.stringToFile(new File(outputFile), ((BufferOutput) output).buffer.toString());
        }

        System.runFinalization();
        System.exit(result);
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
     * Check if the next item in the list starts with the given string.
     *
     * @param argsList arguments list
     * @param name name of the value to look for
     * @return true if the value matches in the list
     */
    private static boolean checkNextArgStart(LinkedList<String> argsList,
                                              String name) {
        if (argsList.isEmpty()) {
            return false;
        }
        // Unlike checkNextArg this only peeks; getNextArgStart removes the argument afterwards.
        if (!argsList.peek().startsWith(name)) {
            return false;
        }
        return true;
    }

    /**
     * Get the next argument from a list of arguments
     *
     * @param argsList arguments list
     * @return the next named argument
     */
    private static String getNextArg(LinkedList<String> argsList) {
        if (argsList.isEmpty()) {
            usage();
        }
        return argsList.poll();
    }

    /**
     * Get the next argument starting with a string and return the value.
     *
     * @param argsList argsList
     * @return the next argument starting with a string and return the value
     */
    private static String getNextArgStart(LinkedList<String> argsList) {
        if (argsList.isEmpty()) {
            usage();
        }
        String result = argsList.poll();
        // Returns everything after the first colon, e.g. "-includeTags:a,b" gives "a,b"; later
        // colons stay in the value.
        return result.substring(result.indexOf(':') + 1);
    }

    /**
     * Display the usage for this program and abort the calling of the main
     * program
     */
    private static void usage() {
        System.err.println("Usage: ");
        System.err
                .println(" runXFT.sh [-config < file>] [-home <dir>] [-log4j < file>]\n"
                + "           [-coverage] [-threaded] [-output < file>]\n"
                + "           [-debug] [-reportDuplicates] [-conf:<configFilePath>]\n"
                + "           [-includeTags:<tag_1>,...,<tag_N>]\n"
                + "           [-excludeTags:<tag_1>,...,<tag_N>]\n"
                + "           <directoryOrFile1> ... <directoryOrFileN>\n");
        System.err
                .println("Directory or file is relative to the XDE package root");
        System.exit(1);
    }

    /**
     * Initialize the log4j if needed
     *
     * @param xdeHome the XDEHome if needed
     * @param log4JHome alternate log4j home to look for a file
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
        // Must be set before the first getLogger call for log4j to pick up this file.
        System.setProperty("log4j.configuration", log4JPropertiesFile.toURI().toURL().toString());
        logger = Logger.getLogger("XDE.main");
    }
}
