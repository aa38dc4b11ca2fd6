package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.app.cli.util.formatter.CompositionFormattedData;
import com.cisco.nm.dcm.app.cli.util.formatter.FormattedDataCompositor;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

/**
 * This class handles commands to import configuration data to be managed
 * by the adapter, and commands to export configuration data previously
 * imported (into the managing adapter).  No data conversion/normalization
 * is performed with respect to the configuration data imported/exported.
 * <p>
 *
 * @see CommandHandler
 * @see Command
 *
 */
public class CliCmdImpExport extends CliCmdBase {

	public static final String _id =
		"$Header$";

    /**
     * destination parameter value to indicate CLI should print data
     * to terminal.
     */
    protected static final String DESTINATION_DISPLAY = "terminal";

    /**
     * encoding used when writing configuration data to a file
     */
    protected static final String ENCODING = "US-ASCII";

    /**
     * text to prompt user for next chunk of data for large amount of
     * configuration data.
     */
    protected static final String PROMPT_NEXT_SET =
        "Do you wish to view the next set of configuration data (y,n)?";

    /**
     * maximum number of characters to display as a contiguous block
     */
    protected static final int MAX_CHARS_TO_DISPLAY = 40000;

    /**
     * maximum number of lines in a page
     */
    protected static final int MAX_LINES_TO_PAGE = 500;

    /**
     * maximum number of leftover characters before another request for
     * more characters from loader is made
     */
    protected static final int MAX_ORPHAN_CHARS = 2000;

    /**
     * Constructor it just supports creation of a CliCmdImpExport object.
     * @param  session    cli interface to outside world
     */
    public CliCmdImpExport(CliContextManager session) {
        super(session);
    }

    /**
     * Processes command
     * @param    cmd              command object to process
     * @param    out              consumer of output data (a result)
     * @exception CliException      Thrown when a
     *                                                    processing error occurs,
     *                                                    see message for details.
     */
    @Override
    public void exec(Command cmd, CliEditor out)
        throws CliException, IOException {

        int origMode;
        String cmdKey = cmd.getCommand();

        if (cmdKey.equals(CliConstant.CMDIMPORT)) {
            if ( !session.inImportMode() ) {
                if ( session.inRawMode() || session.inConfigMode()) {
                    throw new CliException.WrongModeException(
                        cmd.getCommand(), "EXEC mode");
                }

                // signal backend of new command mode change (3 = import mode)
                origMode = session.getDataAdapter().
                    setCmdMode(3);
                session.changeMode(CliConstant.MODE_IMPORT, new Integer(origMode));

            } else {
                // Repeating import while already in import mode only logs a warning and leaves the
                // mode as it is.
                session.logWarning("Already in import mode.");
            }
        } else if (cmdKey.equals("show configuration") ||
                   cmdKey.equals("copy configuration")) {
            execExport(cmd, out);
        } else {
            throw new CliException.SoftwareException(
                cmdKey + " is not supported.");
        }
    }

    /**
     * Processes export command
     * @param    cmd              command object to process
     * @param    out              consumer of output data (a result)
     * @exception CliException      Thrown when a
     *                                                    processing error occurs,
     *                                                    see message for details.
     * @exception java.io.IOException           Thrown on I/O error during
     *                                                    command execution
     */
    protected void execExport(Command cmd, CliEditor out)
        throws CliException, IOException {

        DataSet result = null;
        String cmdKey = cmd.getCommand();
        session.logVerbose("CliCmdExport " + cmdKey + " " + cmd.getArgument());

        // forward request to data adapter
        CliDataResponse resultInfo =
            sendRequest(cmdKey, cmd.getArgument(), null);

        if (resultInfo != null) {
            result = resultInfo.getResult();
        }

        if ( (result != null) && (result.size() > 0) ) {
            String destination = DESTINATION_DISPLAY;

            // Only "copy configuration" takes a destination from its first argument; "show
            // configuration" always goes to the terminal.
            if ("copy configuration".equals(cmdKey)) {
                destination = cmd.getArgument(0);
            }

            if ( destination.equals(DESTINATION_DISPLAY) ) {
                displayAttrSet(result, out);

            } else {
                // assume that destination is a file
                writeToFile(result, out);
            }
        }
    }

    /**
     * Prints attributes from the datacomponent passed as a parameter
     *
     * @param    data             DataSet of attribute name/value pairs
     * @param    out              user dialog
     * @exception java.io.IOException           Thrown on I/O error during
     *                                                    command execution
     */
    protected void displayAttrSet(DataSet data, CliEditor out)
        throws IOException {

        if (session.getRawDisplay()) {
            out.displayResult(data.toString());
        } else if (session.isPagingEnabled()) {
            pageOutput(data, out);
        } else {
            Object value;

            Iterator itr = data.keySet().iterator();
            while(itr.hasNext()) {
                String key = (String)itr.next();
                value = data.get(key);
                if (value != null) {
                    String lines = (String)value;

                    // if amount to display is too large, display one line at a time
                    if (lines.length() < MAX_CHARS_TO_DISPLAY) {
                        out.displayResult(lines);

                    } else {
                        int start = 0;
                        int newLineIndex = lines.indexOf('\n');
                        while (newLineIndex > -1) {
                            String aLine = lines.substring(start, newLineIndex);
                            out.displayResult(aLine);
                            start = newLineIndex + 1;
                            newLineIndex = lines.indexOf('\n', start);
                        }
                        // text after the last line break
                        if (start < lines.length()) {
                            out.displayResult(lines.substring(start));
                        }
                    }

                } else {
                    session.logWarning("Configuration data for <" +
                        key + "> is empty.");
                }
            }
        }
    }

    /**
     * Presents page of data at a time.
     *
     * @param    data                   data to display
     * @param    out                    output to user (terminal)
     * @exception java.io.IOException           Thrown on I/O error during
     *                                                    command execution
     */
    protected void pageOutput(DataSet data, CliEditor out)
        throws IOException {

        CompositionFormattedData packagedData =
            new CompositionFormattedData(data, session.getLogger(), false);
        FormattedDataCompositor compositor =
            new FormattedDataCompositor(session.getLogger(), -1);

        CliComposition composition =
            new CliComposition(
                packagedData, compositor, false, session.getLogger());

        CliPager pager = new CliPager(out, composition);
        pager.setNumRowsInPage(session.getNumTerminalRows());
        pager.setEnabled( session.inInteractiveMode() );
        pager.show();
    }

    /**
     * Writes attributes from data contained in the DataSet instance
     * to the file whose name is provided in the DataSet (instance)
     *
     * @param   data             attribute data to write
     * @param    out              user dialog
     * @exception java.io.IOException           Thrown on I/O error during
     *                                                    command execution
     */
    protected void writeToFile(DataSet data, CliEditor out)
        throws IOException {

        FileOutputStream outFile  = null;
        String lines, filename;

        Iterator itr = data.keySet().iterator();
        try {
            while(itr.hasNext()) {
                filename = (String)itr.next();

                // Only the first result key is opened as a file; the data for every later key is
                // appended to that same stream.
                if (outFile == null) {
                    outFile = openFileForWriting(filename, out);
                }

                if (outFile != null) {
                    try {
                        lines = (String)data.get(filename);
                        if (lines != null) {
                            outFile.write( lines.getBytes(ENCODING) );

                        } else {
                            session.logWarning("No configuration data is available for <" +
                                filename + ">");
                            if (session.isVerboseLogEnabled()) {
                                session.logVerbose("Configuration data: " + data);
                            }
                        }

                    } catch (UnsupportedEncodingException cannotWrite) {
                        out.displayResult("Cannot save configuration " + ENCODING);
                    } catch (IOException ioProblem) {
                        out.displayResult("Cannot save configuration: " +
                            ioProblem.getMessage());
                    }
                }
            }

        } finally {
            if (outFile != null) {
                // Errors while closing are ignored so that they cannot hide an exception raised
                // during the writes.
                try { outFile.close(); } catch (IOException cannotClose) {}
            }
        }
    }

    /**
     * Finds the named file, checks to see if it exists, if it does prepares
     * to overwrite it and alerts user of this constraint.
     *
     * @param   baseName               file name (with no absolute path info)
     * @param    terminal               user dialog
     * @return   FileOutputStream       opened output stream for file
     * @exception java.io.IOException           Thrown on I/O error during
     *                                                    command execution
     */
    protected FileOutputStream openFileForWriting(
        String baseName,
        CliEditor terminal) throws IOException {

        String defaultDir = session.getScriptDirectory();
        FileOutputStream theFile = null;

        StringBuffer fullPath = new StringBuffer(baseName);
        if (defaultDir != null) {
            fullPath.insert(0, '/');
            fullPath.insert(0, defaultDir);
        }

        // With no script directory the check uses the current working directory, and the file name
        // is left relative to it.
        File baseDir = (defaultDir != null) ?
            new File(defaultDir + "/") : new File("");
        // Both paths are made canonical first, so names like "../x" or links that lead outside the
        // base directory are refused before anything is opened.
        if (!isInsideDirectory(baseDir, new File(fullPath.toString()))) {
            throw new IOException("Cannot save configuration to \"" +
                baseName + "\": file must be in the script directory.");
        }

        // check whether an existing file will be overwritten
        boolean okToWrite = false;

        try {
            // The file is opened for reading only to see whether it exists; a missing file means
            // nothing will be overwritten.
            FileInputStream testFile = new FileInputStream(fullPath.toString());
            if (testFile != null) {
                testFile.close();
            }
        } catch (FileNotFoundException fileNotExist) {
            okToWrite = true;
        } catch (IOException cannotClose) {}

        if (!okToWrite) {
            terminal.displayResult("Warning: contents of \"" +
                fullPath.toString() + "\" will be overwritten.");
        }

        theFile = new FileOutputStream(fullPath.toString());
        if (theFile != null) {
            terminal.displayResult("Saving configuration to \"" +
                fullPath.toString() + "\".");
        }

        return theFile;
    }

    /**
     * Tells whether the file resolves to a location within the directory.
     */
    private static boolean isInsideDirectory(File dir, File file)
        throws IOException {
        // Path.startsWith compares whole path elements, so "/a/bc" does not count as being inside
        // "/a/b".
        return file.getCanonicalFile().toPath().startsWith(
            dir.getCanonicalFile().toPath());
    }
}
