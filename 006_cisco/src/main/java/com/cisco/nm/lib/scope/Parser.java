/*
 * Base for line-oriented parsers. The public parse wraps a byte stream in a reader, hands it to
 * the subclass's parse, then discards what is left before closing. The main method instantiates
 * each named parser class by reflection and prints every row and element it reports.
 */
package com.cisco.nm.lib.scope;

import com.cisco.nm.util.Str;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class Parser {
	public void parse (InputStream in, ContentHandler contentHandler) throws Exception {
		BufferedReader rdr = new BufferedReader (new InputStreamReader (in));
		try {
			parse (rdr, contentHandler);
			// Lines the subclass left unread are consumed here, so the whole input is read before
			// close.
			while (rdr.readLine () != null) {
				// drain the remaining input
			}
		} finally {
			rdr.close ();
		}
	}

	protected abstract void parse (BufferedReader rdr, ContentHandler contentHandler) throws Exception;

	private static void usageHalt () {
		System.out.println ("usage: Parser [ <concrete-parser-classname>:<parse-data-file> ]...");
		System.exit (0);
	}

	public static void main (String args[]) {
		if (args.length < 1) {
			usageHalt ();
		}
		try {
			for (int i = 0; i < args.length; i++) {
				String arg = args[i];
				// Each argument pairs a class name and a data file at the first colon. An argument
				// with no colon stops the program with the usage text.
				int p = arg.indexOf (':');
				if (p < 0) {
					usageHalt ();
				}
				String pname = arg.substring (0, p);
				String dname = arg.substring (p + 1);

				Class parserClass = (Parser.parserClass != null ? Parser.parserClass : (Parser.parserClass = classForName ("com.cisco.nm.lib.scope.Parser")));
				Class cl = Class.forName (pname);
				// The class needs a public no-argument constructor and must extend Parser, or the
				// cast fails.
				Parser parser = (Parser) cl.newInstance ();
				System.out.println ("parsing " + dname + " using " + pname);
				parser.parse (new FileInputStream (dname),
							  new DefaultContentHandler () {
							  public void endRow (Row r) {
								  System.out.println ("row: " + r);
							  }
								  public void element (String key, String val) {
									  System.out.println (key + "=" + Str.quoted (val));
								  }
							  });
			}
		} catch (Exception ex) {
			ex.printStackTrace ();
			usageHalt ();
		}
	}

	static Class parserClass;
	
	static Class classForName(String className) {
		try {
			 return Class.forName(className);
		 }

		 catch (ClassNotFoundException e) {
			  throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		 }
	}
}
