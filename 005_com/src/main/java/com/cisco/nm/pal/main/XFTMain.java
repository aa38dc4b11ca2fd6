/*
 * Command-line runner for XFT test files over the PAL package repository. main configures log4j
 * from the PAL home property and sorts the arguments into flags, tag filters and directory or file
 * paths. It then initializes PALFactory and passes everything to the inherited run method with the
 * PAL coverage information; the integer result becomes the exit status. The two overrides take the
 * repository and function runner from PALFactory, so PALFactory.initialize must run before they
 * are used.
 */
package com.cisco.nm.pal.main;

import com.cisco.nm.coverage.CoverageRunPackageInformationPAL;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.pal.client.PALFactory;
import com.cisco.nm.runner.client.FunctionRunner;
import com.cisco.nm.util.unit.XftMainImpl;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class XFTMain extends XftMainImpl {

    public static final String PAL_HOME_PROPERTY = "com.cisco.nm.pal.PALHome";
    public static final String LOG4J_PROPERTIES = "log4j.properties";

    /**
     * Private, so the only instance is the one main creates after PALFactory is initialized.
     */
    private XFTMain() {
    }

    @Override
    public PackageRepository getRepository() {
        return PALFactory.getRepository();
    }

    @Override
    public FunctionRunner getFunctionRunner() {
        return PALFactory.getFunctionRunner();
    }

    public static void main(String [] args) throws Exception {

        // palHome must be set; it locates the log4j configuration and initializes the factory.
        String palHome = System.getProperty(PAL_HOME_PROPERTY);
        // Unlike PALMain, an empty string passes this check.
        if (palHome == null) {
            System.err.println("System property " + PAL_HOME_PROPERTY + " is not set");
            System.exit(1);
        }
        Logger logger = initLog4J(palHome);

        // usage() exits; one argument is enough to continue, though a lone flag leaves the path
        // list empty.
        if (args.length < 1) {
            usage();
        }

        boolean coverage = false;
        boolean threaded = false;
        boolean debug    = false;
        boolean duplicates = false;
        List<String> directoryOrFiles = new ArrayList<String>();
        List<String> includeTags = new ArrayList<String>();
        List<String> excludeTags = new ArrayList<String>();

        // Any argument that is not a known flag or tag option is taken as a path, unknown options
        // such as "-foo" included; tag options may repeat and their tags accumulate.
        for (int i=0; i<args.length; i++) {
            if (args[i].equals("-coverage")) {
                coverage = true;
            } else if (args[i].equals("-threaded")) {
                threaded = true;
            } else if (args[i].equals("-debug")) {
                debug = true;
            } else if (args[i].equals("-reportDuplicates")) {
                duplicates = true;
            } else if (args[i].startsWith("-includeTags:")) {
                // Text after the first colon is split on commas, e.g. "-includeTags:smoke,slow"
                // adds "smoke" and "slow"; a blank list adds nothing, and tags are not trimmed, so
                // "a, b" adds " b".
                String tagsPart = args[i].substring(args[i].indexOf(':')+1);
                if (tagsPart.trim().length() > 0) {
                    String[] includeTagsArray = tagsPart.split(",");
                    includeTags.addAll(Arrays.asList(includeTagsArray));
                }
            } else if (args[i].startsWith("-excludeTags:")) {
                String tagsPart = args[i].substring(args[i].indexOf(':')+1);
                if (tagsPart.trim().length() > 0) {
                    String[] excludeTagsArray = tagsPart.split(",");
                    excludeTags.addAll(Arrays.asList(excludeTagsArray));
                }
            } else {
                directoryOrFiles.add(args[i]);
            }
        }

        PALFactory.initialize(palHome);
        XFTMain xftMain = new XFTMain(); 
        // Run output goes through the "PAL.main" logger obtained from initLog4J.
        xftMain.setOutput(new LoggerOutput(logger));

        int result = xftMain.run(CoverageRunPackageInformationPAL.PALInstance,
                                 directoryOrFiles,
                                 coverage,
                                 threaded,
                                 duplicates,
                                 debug,
                                 includeTags,
                                 excludeTags);

        System.runFinalization();
        
        System.exit(result);
    }

    private static void usage() {
        System.err.println("Usage: ");
        System.err.println(" runXFT.sh [-coverage] [-threaded]\n"+
                           "           [-debug] [-reportDuplicates]\n"+
                           "           [-includeTags:<tag_1>,...,<tag_N>]\n"+
                           "           [-excludeTags:<tag_1>,...,<tag_N>]\n"+
                           "           <directoryOrFile1> ... <directoryOrFileN>\n");
        System.err.println("Directory or file is relative to the PAL package root");
        System.exit(1);
    }

    /**
     * Sets log4j.configuration to the file URL of <palHome>/conf/log4j.properties before fetching
     * the logger, then returns the "PAL.main" logger.
     */
    public static Logger initLog4J(String palHome) throws MalformedURLException {
        File log4JPropertiesFile = new File(palHome+"/conf/"+LOG4J_PROPERTIES);
        System.setProperty("log4j.configuration", log4JPropertiesFile.toURI().toURL().toString());
        Logger logger = Logger.getLogger("PAL.main");
        return logger;
    }

}
