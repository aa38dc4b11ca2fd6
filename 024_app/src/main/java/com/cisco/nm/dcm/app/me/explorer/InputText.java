package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.cli.CliTool;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextArea;
import com.cisco.nm.dcm.app.me.util.Logger;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.text.BadLocationException;

/**
 * The input console for command line entries to the CLI
 */
public class InputText extends ITextArea
{
    static final long serialVersionUID = 20050620123451L;

    PipedOutputStream ous = null;
	PipedInputStream  ins = null;
	/**
	 * Index of the history line last recalled with the up/down keys; it wraps in both directions.
	 */
	int curLine = 0;

	public InputText() {
         try {
            jbInit();
         }
         catch(Exception e) {
            e.printStackTrace();
         }
	}

	private void jbInit() throws Exception {
		getKeymap().addActionForKeyStroke( KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), new AbstractAction() {
	        static final long serialVersionUID = 20050620123451L;

	        public void actionPerformed(ActionEvent event) {
	        	onKeyEnter();
        }});

		getKeymap().addActionForKeyStroke( KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), new AbstractAction() {
	        static final long serialVersionUID = 20050620123451L;

	        public void actionPerformed(ActionEvent event) {
	        	onKeyUpDown( KeyEvent.VK_UP );
        }});
		getKeymap().addActionForKeyStroke( KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), new AbstractAction() {
	        static final long serialVersionUID = 20050620123451L;

	        public void actionPerformed(ActionEvent event) {
	        	onKeyUpDown( KeyEvent.VK_DOWN );
        }});

		// the piped stream becomes System.in for the CLI
		ous = new PipedOutputStream();
		ins = new PipedInputStream( ous );
		// Replaces System.in for the whole JVM. The CLI started in initialize() reads from it.
		System.setIn( ins );
    }

	/**
	 * starts the local console CLI, logs in and clears the output console shortly after
	 */
	public void initialize( Component parent ) {
		this.parent = (IoTwister) parent;
     	Logger.loglnAndPrintln("Init: starting local console CLI");
		// The CLI reads System.in, which is the pipe set up in jbInit, so jbInit must already have
		// run.
		CliTool cliInst = new CliTool("/", System.in, System.out, false, false);
		cliThread = new Thread(cliInst);
		cliThread.start();
     	// The login lines are queued into the pipe before the CLI reads them.
     	stdInput("admin\n");
     	stdInput("PASSWORD_PLACEHOLDER\n");

		stdInput("show ?\n");	// execute the programmatic version of a '?' keystroke is "show ?"
		// The 2 s delay lets the CLI output from login and "show ?" arrive before the console is
		// cleared.
		Timer timer1 = new Timer(2000, new ActionListener() {
            public void actionPerformed( ActionEvent ae ) {
            	clearOutputConsole();
            }
        });
		timer1.setRepeats(false);
		timer1.start();

    }
    void clearOutputConsole() {
    	parent.clearOutputConsole();
    	Logger.loglnAndPrintln("Cisco Explorer Console ready.");
    }

    void terminate() {
		if ( cliThread != null ) {
	     	// Sends quit through the parent, not this pipe; the thread reference is dropped
	     	// without joining.
	     	parent.stdInput("quit\n");
	     	cliThread = null;
		}
	}

    void onKeyEnter() {
    	try {
	    	// Only the last line is the edit line; earlier text is history.
	    	int lastLine = getLineCount()-1;
	    	if ( lastLine < 0 )		// nothing in field
	    		return;
	    	int start = getLineStartOffset(lastLine);
	    	int end   = getLineEndOffset(lastLine);
	    	if ( end <= start )		// nothing on the line
	    		return;

	    	// The text from getLineEndOffset includes no newline on the last line, so a "\n" is
	    	// sent to the CLI and appended to display the Enter.
	    	String text = getText( start, end - start );
	    	ous.write ( (text + "\n").getBytes() );				// send the command via stdin
	    	ous.flush();
    		append("\n");						// show the enter being clicked
	    	if ( getCaretPosition() < end )
	    		setCaretPosition(end);

    	}
    	catch( BadLocationException ex ) {
			Logger.loglnAndPrintln("BadLocationException in InputText: " + ex);
    	}
    	catch( Throwable ex ) {
			Logger.loglnAndPrintln("Throwable in InputText: " + ex);
    	}
    }

	/**
	 * handle a press of the up/down arrow keys by replicating a previous line into an empty edit line or edit line  
	 * @param updown is VK_UP or VK_DOWN
	 */
    void onKeyUpDown( int updown ) {
    	try {
	    	int lastLine = getLineCount()-1;	// this is the edit line
	    	if ( lastLine < 1 )		// no history line above the edit line
	    		return;
	    	// When the text ends right after a newline, lastLine already is that empty edit line.
	    	curLine += ((updown==KeyEvent.VK_UP) ? -1 : +1);
	    	// Example: at line 0, pressing up wraps curLine to lastLine-1, the newest history
	    	// line.
	    	if ( curLine < 0 )
	    		curLine = lastLine-1;
	    	else if ( curLine >= lastLine )
	    		curLine = 0;

	    	int start = getLineStartOffset(curLine);
	    	int end   = getLineEndOffset(curLine);
	    	if ( end <= start )
	    		return;
	    	// Assumes the recalled line ends in a newline. The last line may lack one, which would
	    	// cut off its final character.
	    	String text = getText( start, end - start - 1 );	// exclude the newline character
	    	if ( getLineStartOffset(lastLine) == getLineEndOffset(lastLine) )	// empty edit line
	    		append(text);
	    	else {
		    	start = getLineStartOffset(lastLine);				// replace existing line, don't expand
		    	end   = getLineEndOffset(lastLine);
	    		// Replaces the whole edit line.
	    		replaceRange( text, start, end );
	    	}

    	}
    	catch( Throwable ex ) {
			Logger.loglnAndPrintln("BadLocationException in InputText.onKeyUpDown(): " + ex);
    	}
    }

    void stdInput( String cmd ) {
    	try {
	    	ous.write ( cmd.getBytes() );
	    	ous.flush();
    	}
    	catch( Throwable ex ) {
			Logger.loglnAndPrintln("IOException in InputText.stdInput(): " + ex);
    	}
    }

	private Thread			cliThread = null;
	private IoTwister		parent    = null;
}
