/*
 * Parses the command line into FormatUpdaterParams, then sets up logging and the runtime from
 * system properties. When no output directory was given, it uses a configured default, then runs
 * the update, disposes the runtime and exits. Any argument error prints the usage text and exits
 * with status 1 before anything is initialized.
 */
package com.cisco.nm.workflow.format;

import com.cisco.nm.resource.ResourceMgmt;
import com.cisco.nm.util.config.RuntimeSettings;
import com.cisco.nm.workflow.client.XDEFactory;
import com.cisco.nm.workflow.main.XDEMain;

import java.util.Arrays;

/**
 * FormatUpdaterMain is the command line entry point of the {@link FormatUpdater}.
 */
public class FormatUpdaterMain {

    public static void main(String args[]) throws Exception {
        FormatUpdater formatUpdater = new FormatUpdater();
        FormatUpdaterParams formatUpdaterParams = new FormatUpdaterParams();
        try {
            parseParamsFromCommandLine( formatUpdaterParams, args);
        } catch (IncorrectArgsException iae) {
            // usage calls System.exit(1), so execution never continues after bad arguments.
            usage();
        }

        String xdeHome = System.getProperty("com.cisco.nm.workflow.XDEHome");
        String log4JHome = System.getProperty("com.cisco.nm.workflow.XDELog4J");
        XDEMain.initLog4J(xdeHome, log4JHome);

        XDEFactory.initialize(xdeHome);
        // Without -o, output goes to the config path of the standard package location, which is
        // only readable once XDEFactory is initialized.
        if ( formatUpdaterParams.getOutputDirectoryPath() == null ) {
            formatUpdaterParams.setOutputDirectoryPath(RuntimeSettings.getConfigPath(ResourceMgmt.instance().getFileStandardPackageLocation()));
        }

        formatUpdater.updateFormats( formatUpdaterParams );
        XDEFactory.dispose();
        // The runtime's own threads would keep the JVM alive after the update.
        System.exit(0);
    }

    private static void usage() {
        System.err.println("Usage: ");
        System.err.println("    updateFormats.sh -t");
        System.err.println("    updateFormats.sh [-o <outputDir>] [-e <types> | -i <types>] ");
        System.err.println("                     [-p] [-v] [-c] <inputFileOrDir>");
        System.err.println("");
        System.err.println("   -t                -- list valid update types and exit");
        System.err.println("   -o <outputDir>    -- updated file save location, defaults to input location");
        System.err.println("   -e <types>        -- all types excluding comma-separated list (no spaces)");
        System.err.println("   -i <types>        -- only types in a comma-separated list (no spaces)");
        System.err.println("                        [without -e or -i, all types are updated]");
        System.err.println("   -p                -- preview mode, switches off all file/dir writing");
        System.err.println("   -v                -- verbose logging");
        System.err.println("   -c                -- if there is no update method, just copy the file");
        System.err.println("");
        System.err.println("   Example: ./updateFormats.sh -o myUpdates/attempt1 -i xde,par -v -c ../xdesrc");
        System.exit(1);
    }

	/**
	 * Value options take the next argument as their value; a value option at the end of the list
	 * throws IncorrectArgsException.
	 */
	private static void parseParamsFromCommandLine(FormatUpdaterParams formatUpdaterParams, String[] args) throws IncorrectArgsException {

        for (int i=0; i<args.length; i++) {
            // "-t" counts only when it is the single argument; combined with anything else, it
            // falls through to the final branch and fails.
            if (i == 0 && args.length == 1 && args[i].equals("-t") ) {
                formatUpdaterParams.setListTypesOnly(true);
                continue;
            }
            if ( args[i].equals("-o") ) {
                i++;
                if (i >= args.length) throw new IncorrectArgsException();
                formatUpdaterParams.setOutputDirectoryPath(args[i]);
            }
            else if ( args[i].equals("-e") ) {
                i++;
                if (i >= args.length) throw new IncorrectArgsException();
                // Values are split on commas and not trimmed: "xde,par" gives "xde" and "par",
                // while "xde, par" gives " par", which matches no type.
                formatUpdaterParams.setExcludeTypes(Arrays.asList(args[i].split(",")));
            }
            else if ( args[i].equals("-i") && formatUpdaterParams.getExcludeTypes() == null) {
                i++;
                if (i >= args.length) throw new IncorrectArgsException();
                formatUpdaterParams.setIncludeTypes(Arrays.asList(args[i].split(",")));
            }
            else if ( args[i].equals("-p") ) {
                formatUpdaterParams.setPreviewOnly(true);
            }
            else if ( args[i].equals("-v") ) {
                formatUpdaterParams.setVerbose(true);
            }
            else if ( args[i].equals("-c") ) {
                formatUpdaterParams.setCopyUnknown(true);
            }
            else {
                // Any argument not handled above ends in the usage message, including a plain
                // path.
                throw new IncorrectArgsException();
            }
        }

    }

    /**
     * Thrown without a message; it only signals main to print the usage text.
     */
    public static class IncorrectArgsException extends Exception { }

}
