package com.cisco.vnm.parser;

import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Parser class implements text input parser based on internal command tree populated from parser setup.
 * This class is superclass for {@link CommandParser}.
 */
public class Parser extends RexpMatcher {

	protected Logger logger;
	/**
	 * Token array is exposed to derived parser for use in {@link #parse(String,HashMap)}.
	 */
	protected Object[] token = null;
	protected StreamTokenizer source = null;
	/**
	 * Upper bound on the number of leading input tokens tried as a command key in parse(); it only
	 * ever grows, across all loaded setups and commands.
	 */
	protected volatile int maxMatchToken;
	// Setups cache
	private static HashMap parserMap = new HashMap();
	/**
	 * Static caches shared by every Parser instance: parserMap holds transit parsers by name,
	 * transitMap holds the Transit by full name of the command that owns it.
	 */
	private static HashMap transitMap = new HashMap();

	/**
	 * Initialize variables, commands and transit parsers from the setup description.
	 * <p>
	 * As a side effect, this method sets {@link #maxMatchToken}.
	 */
	protected synchronized void loadSetup(XmlOpaque src, String key) {
		// Top-level variables go into the setup's container, while a command's variables go into
		// the command's own container.
		VarCont parentCont = (key != null) ? ((Command) src).getVars() : setup.getVars();

		// desc is null when document has no configuration elements
		LinkedHashMap desc = src.getDesc();
		if (desc != null) {
			Iterator i = desc.entrySet().iterator();
			Object o;
			String name;
			Map.Entry e;
			Vector processed = new Vector();
			while (i.hasNext()) {
				e = (Map.Entry) i.next();
				name = (String) e.getKey();
				o = e.getValue();
				if (o instanceof Command) {
					// A command name of "ip address" counts as 2 tokens, so maxMatchToken must be
					// at least 2 for parse() to try that key.
					int maxtok = new StringTokenizer(name).countTokens();

					if (maxMatchToken < maxtok) {
						maxMatchToken = maxtok;
					}

					// Commands stay in the description; only other entries are removed below
					synchronized (o) {
						Command c = (Command) o;
						// Each command gets its own variable container before recursing, so its
						// variables do not leak into the parent's container.
						if (c.getVars() == null) {
							c.setVars(new VarCont()); // Local var container
						}
						loadSetup((XmlOpaque) o, name);
						continue;
					}
				} else
				if (o instanceof Variable) {
					parentCont.put(name, o);
					((Variable) o).init(parentCont, setup);
				} else
				if (o instanceof Transit) {
					Parser p;
					synchronized (parserMap) {
						p = (Parser) parserMap.get(name);
					}
					//Cache remote parser if not there
					if (p == null) {
						try {
							// A transit target is loaded from "<name>.xml"; on failure the stack
							// trace is printed and the transit stays unbound.
							p = new Parser(name+".xml");
						} catch (Exception ei) {
							ei.printStackTrace();
						}
					}
					if (p != null) {
						synchronized (parserMap) {
							parserMap.put(name, p);
						}
						Transit t = (Transit) o;
						t.setParser(p);
						synchronized (transitMap) {
							transitMap.put(src.getFullName(), t);
						}
					}
				}
				// Variables, transits and unrecognised entries are collected here and removed
				// after the loop, because removing during iteration would break the iterator.
				processed.add(name);
			}
			for (int j=0; j<processed.size(); j++) {
				desc.remove(processed.elementAt(j));
			}
			processed.removeAllElements();
		} // end if (desc!=null)

		if (key != null) {
			((Command) src).init(parentCont, setup);
			// Registers the command's pattern under its parent's name, so getElement(parentName,
			// line) can find it.
			setElement(((XmlOpaque)src.getParent()).getName(), (Command) src, ((Command) src).rexp);
		}
	}  // loadSetup(XmlOpaque)

	/**
	 * Initialize parser setup.
	 * Access is synchronized on {@link ParserSetup} object because the setup instances
	 * are cached and shared among parser threads.
	 */
	protected void init() throws Exception {	
		// Loading mutates the cached setup, so it must not run concurrently with another parser
		// sharing the same setup.
		synchronized (this.setup) {
			loadSetup(setup, null);
		}
	}

	/**
	 * Parse input string into an array of String objects (tokens).
	 * The tokens array is available to derived parser for custom command parsers
	 * through the {@link #token} field.
	 */
	protected int tokenize(String s) {
		token = new ParserTokenizer(s, setup.getTermDelimiters()).toArray();
		// toArray() returns null when the input has no tokens, so an empty line yields 0.
		return (token!=null) ? Array.getLength(token) : 0;
	}

	/**
	 * Make new parser using the specified setup file.
	 * Lexer object is instantiated using default lexer setup file "LexerSetup.xml".
	 * This default object can be replaced by {@link #setLexerSetupFile(String,boolean)} method.
	 * @see	ParserSetup
	 * @see	Lexer
	 */
	public Parser(String setupFile) throws Exception {
		logger = Logger.getLogger("Parser");
		setSetupFile(setupFile, false);
		try {
			// A missing default lexer is only logged; isReady() then stays false and parse()
			// returns null.
			setLexerSetupFile("LexerSetup.xml", false);
		}
		catch (Exception le) {
			logger.warning("Missing default LexerSetup.");
		}
	}
	/**
	 * Load and optionally cache parser setup file. New ParserSetup is created when
	 * the setup is not cached yet, or the new setup should re-parse xml document.
	 * If there already was a setup loaded, its current lexer object is preserved.
	 * @param	setupFile	parser setup xml file name
	 * @param	reload		set to "true" will force re-creation of setup 
	 */
	public synchronized void setSetupFile(String setupFile, boolean reload) throws Exception {
		Lexer l =  (setup==null) ? null : setup.getLexer();
		// The setup comes from a shared cache keyed by file name, so parsers using the same file
		// share one setup and one lexer.
		setup = ParserSetup.instance(setupFile, reload);
		// Transfer lexer object if the setup file is changed.
		if (l != null) {
			setup.setLexer(l);
		}
		// init() runs on every call, including when a cached setup is returned.
		init();
	}
	/**
	 * Load and optionally cache lexer setup file.
	 * Note that this method should be called after setSetupFile() in order for the lexer setup
	 * to not be overwritten by the lexer object from the parser setup.
	 */
	public void setLexerSetupFile(String setupFile, boolean reload) throws Exception {
		// Setting the lexer on a shared setup also changes it for every other parser using that
		// setup.
		setup.setLexer(Lexer.instance(setupFile, reload));
	}

	/**
	 * Parse command set input into internal hash map.
	 * <ul>
	 * <li> Tokenize input into array, if query name is not known.
	 * <li> Map maximal token set (query name) or whole input line (if query name is known
	 * or only one query available) to a best matching parser using command token tree. 
	 * <li> Invoke matched command parser to get variable data using its and all lower level
	 * parsers.
	 * <li> Assign attributes accumulated during parsing to output hash map.
	 * </ul>
	 * This method takes advantage of pre-compiled regular expression grammar and expects parse()
	 * to return the end offset of the match. For full match, parse returns
	 * 1 beyond last input character offset.
	 * 
	 * @param	s	input line string
	 * @param	map	output hash map
	 * @return	full command name if all input parsed OK, otherwise null
	 */
	public String parse(String s, HashMap map) throws Exception {
		if (! isReady()) {
			logger.severe("Missing parser and/or lexer setup.");
			return null;
		}

		String raw = s;
		s = s.trim();
		try {
			ElementParser p = null;
			// When the setup holds more than one command, the parser is chosen from the "name"
			// entry in the map or from the leading tokens.
			if (setup.size() > 1) {
				// Check for query name. If not there, tokenize input string into query keys        
				String key = (String) map.get("name");
				if (key == null) {
					int nt = tokenize(s);
					if (nt > 0) {
						int n, k;
						// Keys are tried shortest first: "interface", then "interface Ethernet0",
						// and so on, up to maxMatchToken tokens; the first hit wins.
						for (n=1; n<=nt && n<=maxMatchToken; n++) {
							StringBuffer sb = new StringBuffer();
							for (k=0; k<n; k++) {
								sb.append((String) token[k]).append(" ");
							}
							sb.deleteCharAt(sb.length() - 1);
							key = sb.toString();
							p = (ElementParser) setup.get(key);
							if (p != null) break;
						}
						if (p == null) {
							// Falls back to the regular expression patterns registered under the
							// empty context for the whole trimmed line.
							p = getElement("", s);
						}
					}
				} else {
					p = (ElementParser) setup.get(key);
				}
			}
			else {
				// Setup contains one and only command
				Iterator i = setup.valueIterator();
				if (i != null && i.hasNext()) {
					p = (ElementParser) i.next();
				}
			}

			if (p == null) {
				return null; // no matching parser for s (first tokens set)
			}
			
			// Run the parser
			int n = p.parse(s, 0, map, null, source, 0, true);
			// Only a parse that consumed the whole trimmed line counts; a partial match returns
			// null.
			if (n != s.length()) return null;

			map.size();
			String t = "", r = "";

			// Check for a Transit from current parser
			Transit tp;
			synchronized (transitMap) {
				tp = (Transit) transitMap.get(p.getFullName());
			}
			if (tp != null) {
				try {
					String nk = tp.nkey;
					String tn = (String) map.get(tp.input);
						
					// Use new key tokens as-is or resolved by var values found so far
					if (tn != null && nk != null) {
						StringBuffer sb = new StringBuffer();
						StringTokenizer st = new StringTokenizer(nk);
						while (st.hasMoreTokens()) {
							String ntok = st.nextToken(), tok = ntok;
							int oi = ntok.indexOf('<');
							int ci = ntok.indexOf('>');
							// A token such as "<ifname>" is replaced by that map value; a token
							// with no map value is dropped.
							if (oi >= 0 && ci > oi) {
								tok = (String)map.get(ntok.substring(oi+1, ci));
							}
							if (tok != null) {
								sb.append(tok).append(" ");
							}
						}
						if (sb.length() > 0) {
							t = sb.deleteCharAt(sb.length()-1).toString();
							// The name entry is overwritten so the transit parser selects its
							// command directly instead of tokenizing.
							map.put("name", t); // replace name with transit name
							r = tp.getParser().parse(tn, map);
						}
					}
				} catch (Exception te) {
					te.printStackTrace();
				}
			}

			// r is null only when the transit parser rejected its input; the transit key, or the
			// raw line, is then printed to stdout.
			if (r == null) {
				System.out.println((t.length() > 0) ? t : raw);
			}
			// The name of the first-level command is returned even when the transit parse failed.
			return p.name;
		}
		catch (Exception e) {
			e.printStackTrace();
			logger.severe(e.getMessage());
			return null;
		}
	}

	public synchronized Object[] getBindAttr(Object[] tokens, int count) {
		Object o = this.setup;
		int i = 0;
		while (i < count) {
			// Descends one tree level per token, mapping underscores back to spaces (for example
			// "ip_address" becomes "ip address"); count must not exceed tokens.length.
			o = ((XmlOpaque) o).get(((String) tokens[i++]).replace('_', ' '));
			if (o == null) {
				return null;
			}
		}
		String bind = ((Command) o).bind;
		if (bind != null) {
			// The bind attribute is a comma-separated list, for example "a,b" gives ["a","b"].
			return new ParserTokenizer(bind, ",").toArray();
		}
		else {
			return null;
		}
	}

	public void setSourceTokenizer(StreamTokenizer st) {
		source = st;
	}
	
	public boolean isReady() {
		return (setup != null && setup.getLexer() != null); 
	}

	private static void dumpMap(HashMap map, PrintStream out, String indent) {
		int i = 0;
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			Object value = e.getValue();
			if (value instanceof HashMap) {
				out.println(indent+i+" "+e.getKey()+" ->");
				dumpMap((HashMap) value, out, indent+"  "); 
			}
			else {
				out.println(indent+i+" "+e.getKey()+"="+value);
			}
			i++;
		}
	}

	/**
	 * Dump output map into specified stream object.
	 * This static method is also used by other classes in this package.
	 */
	public static void dumpMap(HashMap map, PrintStream out) {
		if (map != null) {
			dumpMap(map, out, "");
		}
	}
	
	public void finalize() throws Throwable {
		setup = null;
		token = null;

		super.finalize();
	}
}
