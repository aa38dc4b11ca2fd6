/*
 * Keeps one parser setup per file name in a static cache and owns the lexer and term delimiters
 * used with it. Lookups go through getByRexp, which compiles the regular expression index of the
 * setup's element parsers on first use. browse adds a fallback lookup by the longest leading run
 * of tokens.
 */
package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Base class for handling setups of parser objects.
 * Holds the {@link Lexer} object used with this setup.
 */
public class ParserSetup extends RexpMatcher {
	// Singleton data
	private static HashMap instanceMap = new HashMap();

	private String filename, termDelimiters;
	private Lexer lexer = null;
	private boolean initialized = false;
	public boolean allowTypeless, termCaseSensitive;

	/**
	 * Runs once per setup. Each ElementParser value is initialized against this setup and indexed
	 * under the null context by its rexp; a value whose rexp is null is initialized but not
	 * indexed.
	 */
	public void init() {
		if (! initialized) {
			Iterator i = valueIterator();
			if (i != null) {
				while (i.hasNext()) {
					Object o = i.next();
					if (o instanceof ElementParser) {
						ElementParser ep = (ElementParser) o;
						ep.init(null, this);
						setElement(ep, ep.rexp);
					}
				}
			}
			initialized = true;
		}
	}
	
	public ParserSetup() {};
	
	protected ParserSetup(String setupFile) throws Exception {

		// A null name loads "ParserSetup.xml", yet filename stays null and the cache key stays
		// null.
		super((setupFile == null) ? "ParserSetup.xml" : setupFile);
		filename = setupFile;
		vars = new VarCont();
		if (termDelimiters == null) {
			termDelimiters = " \t\n\r\f";
		}
	}

	/**
	 * Recreate replaces the cached entry, so parsers already holding the old setup keep using it.
	 */
	public static synchronized ParserSetup instance(String fileName, boolean recreate) throws Exception {
		ParserSetup ps = (ParserSetup) instanceMap.get(fileName);
		if (recreate || ps == null) {
			ps = new ParserSetup(fileName);
			instanceMap.put(fileName, ps);
		}
		return ps;
	}

	/**
	 * Sets this setup's term delimiters
	 */
	public void setTermDelimiters(String s) {
		termDelimiters = s;
	}
	public String getTermDelimiters(){
		return termDelimiters;
	}

	public void setLexer(Lexer l) {
		lexer = l;
	}

	public Lexer getLexer() {
		return lexer;
	}

	public Object getByRexp(String key) {
		if (! initialized)
			init();
		return getElement(key);
	}

	/**
	 * Looks the key up by regular expression first, then by the longest
	 * matching token prefix.
	 */
	public synchronized Object browse(String key) {
		Object o = getByRexp(key);
		if (o == null) {
			Object[] to = new ParserTokenizer(key, termDelimiters).toArray();
			int i, k, l = to.length;

			// For "interface eth0 up" it tries "interface eth0 up", then "interface eth0", then
			// "interface", joining tokens with single spaces.
			for (i=l; i>=1; i--) {
				StringBuffer sb = new StringBuffer();
				for (k=0; k<i; k++) {
					sb.append((String) to[k]).append(" ");
				}
				sb.deleteCharAt(sb.length() - 1);
				String key2 = sb.toString();

				o = get(key2);
				if (o != null) break;
			}
		}
		return o;
	}
	/**
	 * Test driver for ParserSetup objects loading.
	 */
	public static void main(String[] args) {
		try {
			ParserSetup.instance(args[0], false).print(0);
		} catch (Exception e) { e.printStackTrace(); System.exit(1); }
		
		System.exit(0);
	}
}
