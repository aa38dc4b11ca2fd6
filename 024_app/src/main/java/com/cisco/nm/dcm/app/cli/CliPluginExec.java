/*
 * Gives plug-ins a way to run CLI command text and to show their output. exec feeds the command
 * string through its own non-interactive parser and main logic onto the caller's terminal and
 * returns the run's status. The display methods either split text into lines for the base class's
 * displayResult, or hand a DataSet to displayAttrSet with a metadata helper built from null.
 */
package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.cliapi.Command;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * Executes commands supplied by a plug-in and displays plug-in output
 * on the terminal.
 *
 */
public class CliPluginExec extends CliCmdBase
{
    public static final String _id = "$Header$ "; //$NON-NLS-1$

    public CliPluginExec(CliContextManager session)
    {
        super(session);
    }
    
    public void exec(Command inputCommand, CliEditor terminal) throws CliException
    {

        // Only the String overload of exec does any work.
        throw new CliException("Software Error: CliPluginExec does not support exec with Command and CliEditor");
        
    }
    
    public boolean exec(
        String commandsToExecute, CliEditor terminal)
    {
        boolean theOkStatus = true;

        if (session.isVerboseLogEnabled()) {
            session.logVerbose("Plug-in execution:\n" + commandsToExecute);               
        }            

        // The command text becomes the input stream, so the new editor reads commands from it one
        // line at a time, as from a batch file.
        StringReader tempReader = new StringReader(commandsToExecute);
        
        try {
            boolean ignoreErr = false;
            boolean echo = false; 
            //The commands are read from the string by a non-interactive parser.
            CliEditor newEditorIn = new CliEditor(tempReader, null, false);
            // Batch mode (false) stops the parser from showing a prompt after blank lines, and
            // echo false keeps the commands from being displayed.
            CliParser newParser = new CliParser(session, newEditorIn, false, echo);            
            
            CliMainLogic mainlogic = new CliMainLogic(newParser, session, terminal, session.getLogger());
            mainlogic.setPromptUser(false);                        
            // The main logic's result becomes the method's status unless an exception is thrown.
            theOkStatus = mainlogic.exec(ignoreErr);

        } catch (IOException endOfPlugin) {
            //This is OK, all plugin commands have been consumed.
        } catch (Throwable unexpectedError) {
            // Any other failure is reported to the user through its message and makes the result
            // false.
            theOkStatus = false;
            session.logUserError(unexpectedError.getMessage());
        }
        
        return theOkStatus;
    }

    public void display(
        String linesToDisplay, CliEditor terminal)
    throws IOException
    {
        if (session.isVerboseLogEnabled()) {
            session.logVerbose("Plug-in display:\n" + linesToDisplay);               
        } 
        
        ArrayList lines = new ArrayList();        
        int lineStart = 0;
        int lineEnd = 0;
        String aLine = null;
        
        while (lineEnd != -1) {
            // For "a\nb", "a" is taken, lineStart becomes 2, then the remainder "b" ends the loop.
            // Input ending in '\n' adds a final empty line, and empty input yields one empty line.
            lineEnd = linesToDisplay.indexOf('\n', lineStart);
            if (lineEnd != -1) { 
                aLine = linesToDisplay.substring(lineStart, lineEnd);
            } else {
                aLine = linesToDisplay.substring(lineStart);
            }
            lines.add(aLine);
            lineStart = lineEnd + 1;
        }
        
        session.logVerbose("Plug-in display:\n" + lines);               
        
        String linesList[] = (String[]) lines.toArray(new String[] {});
        displayResult(linesList, terminal);
    }    
    
    public void display(DataSet dataToDisplay, CliEditor terminal)
    throws IOException
    {
        if (session.isVerboseLogEnabled()) {
            session.logVerbose("Plug-in data:\n" + dataToDisplay);               
        } 
        
        // Built with null, and its logger is set before it is used for display.
        MDHelper emptyMetadata = new MDHelper(null);
        emptyMetadata.setLogger(session.getLogger());
        displayAttrSet(dataToDisplay, terminal, emptyMetadata, false);        
    }

}
