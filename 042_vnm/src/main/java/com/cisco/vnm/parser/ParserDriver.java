package com.cisco.vnm.parser;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Parser driver API for the {@link CommandParser} object. 
 * This class abstracts the {@link Parser} API and provides a means to parse
 * text file or data chunk as whole entity.
 * <p>
 * The ParserDriver implementation uses java.util.logging.Logger
 * from category "Parser"; the constructor sets its level to WARNING.
 * <p>
 * ParserDriver {@link #main} method can be used for quick configuration
 * verification. Note that commands in config file that does not results in
 * uniquely matched configurable elements in some commands may go unrecognized.
 */
public class ParserDriver implements IParserDriver {
	private CommandParser parser = null;
	private HashMap unsupported = new HashMap();
	private int maxRepToken = 3;
	private long timeDelta = 0;
	private int ccount = 0, lcount = 0;
	private PrintStream outStream = null, logStream = null;

	// Private helper method to collect unsupported commands
	private void pushUnsupported(String line) {
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer(line); 
		int k, n = st.countTokens();

		if (maxRepToken < n) {
			n = maxRepToken;
		}
		for (k=0; k<n; k++) {
			sb.append(st.nextToken()).append(" ");
		}
		
		// The key keeps a trailing space, for example "ip route ".
		String key = sb.toString();
		int v = 1;

		Integer i = (Integer) unsupported.get(key);
		if (i != null) {
			v = i.intValue() + 1;
		}
		unsupported.put(key, new Integer(v));
	}
	
	private IOScommand parse(Reader r, String dataName) throws Exception {
		IOScommand root = null;
		Date d0 = new Date();
		timeDelta = 0;

		if (parser.isReady()) {
			StreamTokenizer st = new StreamTokenizer(r);
			// All ASCII characters are made word characters, so each line comes back as one token
			// in sval; newlines separate lines and '!' starts a comment.
			st.ordinaryChars(0,127);
			st.wordChars(0,127);
			st.whitespaceChars('\n','\r');
			st.commentChar('!');

			if (logStream != null) {
				SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss MMM dd, yyyy");
				logStream.println("Parsing "+dataName+": "+sdf.format(d0));
			}
	
			ccount = 0;
			Stack cstack = new Stack();
			// The synthetic root sits at stack index 0 and is never popped, so every parsed
			// command has a parent.
			cstack.push(new IOScommand("IOSconfig", dataName, "config", null));
			HashMap map = new HashMap();
			
			parser.setSourceTokenizer(st);
			int cl, i;
	
			while (st.nextToken() != StreamTokenizer.TT_EOF) {
				String line = st.sval;
				String name = parser.parse(st.sval, map);
				
				if (name != null) {
					// Spaces in the command name are replaced by underscores
					IOScommand s = new IOScommand(name.replace(' ', '_'),
						(outStream != null) ? line : null,
						parser.getCommandType(), new HashMap(map));
						
					// Pops the stack until it matches the command's nesting level; for example a
					// stack size of 3 and a level of 1 pops 2 entries.
					cl = cstack.size() - parser.getCStackLevel();
					i = cl;
					// Pop back to the command's nesting level, never past the root
					while (i > 0) {
						if (cstack.size() > 1) {
							cstack.pop();
						}
						i--;
					}
					if (! cstack.empty()) {
						IOScommand p = (IOScommand) cstack.peek();
						p.add(s, line);
					}
					cstack.push(s);
					ccount++;
				} else {
					int status = parser.getStatus();
					// Status 2 is not reported as a failure
					if (status != IParser.EMPTY_INPUT) {
						if (logStream != null) {
							logStream.println("Failed on line "+st.lineno()+":"+line.trim());
						}
						if (line != null) {
							pushUnsupported(line);
						}
					}
				}
				// The map is reused across lines; each command stores its own copy of it.
				map.clear();
				lcount = st.lineno();
			}
			root = (IOScommand) cstack.elementAt(0);
			cstack.removeAllElements();
		} else {
			if (logStream != null) {
				logStream.println("Missing Setup - Can not parse input.");
			}
		}
		timeDelta = new Date().getTime() - d0.getTime();
		d0 = null;
		
		return root;
	}

	/**
	 * Get internal reference to the map of unsupported commands.
	 * @return	HashMap of string-to-number pair
	 */
	public HashMap getUnsupported() {
		return unsupported;
	}
	
	/**
	 * Public constructor takes command parser setup file.
	 * If none specified, uses "IOScommands.xml" setup file name.
	 */
	public ParserDriver(String setupFile) throws Exception {
		// This sets the level on the shared "Parser" logger, which affects every ParserDriver in
		// the JVM.
		Logger.getLogger("Parser").setLevel(Level.WARNING);
		parser = new CommandParser((setupFile != null) ? setupFile : "IOScommands.xml");
	}

	/**
	 * Parse file contents and save processed data into hash map tree object.
	 * If a hash map cannot be produced, this method returns <b>null</b> value
	 * indicating parse failure or I/O error.
	 * <p>
	 * This is synchronized method for use in multi-threaded environment.
	 * @param	inFname		input file path string
	 * @param	outFname	optional, output file name extended with config
	 * 						elements map
	 * @param	logFname	optional, parse summary log file path
	 * @return	IOScommand tree object
	 */
	public synchronized IOScommand parseFile(String inFname, String outFname, String logFname) throws Exception {
		IOScommand root = null;
		FileInputStream in = new FileInputStream(inFname);

		try {
			if (outFname != null) {
				outStream = new PrintStream(new FileOutputStream(outFname));
			}
			if (logFname != null) {
				logStream = new PrintStream(new FileOutputStream(logFname));
			}
			// Exceptions are only logged, so root stays null; the output and log streams are still
			// closed below.
			root = parse(new InputStreamReader(in), "file://"+inFname);
		}
		catch (Exception e) {
			Logger.getLogger("Parser").severe("ParserDriver.parseFile: "+e.getMessage());
		}
		in.close();

		if (outStream != null) {
			if (root != null) {
				root.toXML(outStream, "");
			}
			outStream.close();
			outStream = null;
		}
		if (logStream != null) {
			// Average time per command in microseconds; for example 50 ms over 100 commands gives
			// 500.
			double t = (ccount > 0) ? 1000.0 * (int) timeDelta / ccount : 0.0;
			logStream.println("Parsed "+lcount+" lines, "+ccount+" commands; "+timeDelta+" ms total, "+t+" mks p/c.");
			logStream.close();
			logStream = null;
		}
		return root;
	}
	/**
	 * Parse data chunk and return configuration elements map tree.
	 * If configuration map cannot be produced, this method returns null value
	 * indicating parse failure.
	 * <p>
	 * This is synchronized method for use in multi-threaded environment.
	 * @param	data		config data chunk
	 * @param	dataName	name of the data source
	 * @return	IOScommand tree object
	 */
	public synchronized IOScommand parseData(String data, String dataName) throws Exception {
		return parse(new StringReader(data), dataName);
	}
	
	public void setSetupFile(String setupFile, boolean reload) throws Exception {
		parser.setSetupFile(setupFile, reload);
	}
	/**
	 * Return time spent parsing last file or data chunk in milliseconds.
	 * @return long time delta in milliseconds
	 */
	public long getTimeDelta() {
		return timeDelta;
	}
	/**
	 * Returns number of commands processed (recognized).
	 */
	public int getCommandCount() {
		return ccount;
	}

	public CommandParser getParser() {
		return parser;
	}

	public void finalize() throws Throwable {
		parser.finalize();
		parser = null;
		unsupported.clear();
		unsupported = null;

		super.finalize();
	}

	/**
	 * Dumps unsupported samples collected. 
	 */
	public static void main(String[] args) {
		try {
			ParserDriver pDrv = new ParserDriver(null);
			if (Array.getLength(args) > 1) {
				Logger.getLogger("Parser").setLevel(Level.FINE);
			}
			pDrv.parseFile(args[0], args[0]+".xml", args[0]+".log");
			
			System.err.println("Failed Commands Summary:");
			pDrv.getParser().dumpMap(pDrv.getUnsupported(), System.err);

		}
		catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}
}
