/*
 * Parses a structured piece of text with its own Syntax spec, either once or as several repeated
 * elements. init registers the child variables and nested elements, then compiles the spec against
 * them, and it has to run before parsing. parse picks exhaustive mode, which splits the text at
 * delimiter, or reluctant mode, which reads elements back to back; both call parseElement for each
 * element up to maxCard. With bind, parseElement keys the values it parsed by the values of the
 * bound variables.
 */
package com.cisco.vnm.parser;

import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.TreeNode;

/**
 * Commandline inner structure with syntax. Bind spec contains optional naming for list items.
 *
 */
public class TextElement extends Variable {
    /**
     * Separator between repeated elements; when set, parse splits the text at it.
     */
    public String delimiter = null;
    /**
     * Comma-separated variable names whose values form the key of a parsed element.
     */
    public String bind = null;
    /**
     * Largest number of elements one parse call reads; 1 means a single element.
     */
    public int maxCard = 1;
    protected VarCont elem = new VarCont();
    /**
     * bind split into names by init.
     */
    protected Object [] bindName = null; 
    /**
     * False when the parent is a ParserSetup or TextFragment; then bound values may be stored as
     * one nested map.
     */
    protected boolean nested = true;
    
    /**
     * The value "global" makes bound values stored as flat prefixed keys even when not nested.
     */
    protected String mapping = null;
    /**
     * Constructor.
     */
    public TextElement() {
        // Sets the shared "Parser" logger to WARNING, hiding the info messages Syntax logs.
        Logger.getLogger("Parser").setLevel(Level.WARNING);
    }
    
    /**
     * Initializing of the spec that requires the parsing setup. 
     * @param vars parser setup variable container
     * @param setup parser setup
     */
    public void init(VarCont vars, ParserSetup setup) {
        // A non-null vars marks the element as already initialized, so a repeated call does
        // nothing.
        if (this.vars != null) return;
        this.setup = setup;
        type = "Struct";
        if (delimiter != null)
            delimiter = delimiter.replaceAll("\\\\n","\n").replaceAll("\\\\r","\r");
        if (bind != null) {
            ParserTokenizer tk = new ParserTokenizer(bind, ",");
            bindName = tk.toArray();
        }
        boolean flat = true;
        this.vars = vars;
        if (this.vars == null)
            this.vars = new VarCont();
        
        // Plain variables are registered in the shared container first; nested elements are
        // initialized afterwards with that same container, so they can resolve those variables.
        Iterator children = valueIterator();
        while (children != null && children.hasNext()) {
            Object nxt;
            if ((nxt = children.next()) instanceof Variable && !(nxt instanceof TextElement)) {
                Variable var = (Variable) nxt;
                this.vars.put(var.getName(),var);
                var.init(this.vars,this.setup);
            }
        }
        Iterator childs = valueIterator();
        while (childs != null && childs.hasNext()) {
            Object nxt;
            if ((nxt = childs.next()) instanceof TextElement) {
                TextElement elm = (TextElement) nxt;
                elem.put(elm.getName(),elm);
                elm.init(this.vars, this.setup);
                flat = false;
            }
        }
        TreeNode par = getParent();
        nested = !(par instanceof ParserSetup || par instanceof TextFragment); 
        try {
            // With nested elements the spec's words resolve against elem, otherwise against the
            // variables; a spec error is only logged.
            syntax = new Syntax(spec, flat? this.vars : elem, this.setup);
        } catch (Exception e) {
            Logger.getLogger("Parser").
                severe("TextElement spec init: " + e.getMessage());
        }
    }
    
    /**
     * Parse single element. Called by outer element parse, not directly
     * from superclass generic parsing method.
     * @param text input
     * @param start parse input start index
     * @param parsed output hash of name/value pairs
     * @param enclosed whether the whole text must be consumed
     * @return delta
     */
    protected int parseElement(String text, int start, HashMap parsed, boolean enclosed) {
        int pos = 0; 
        String wspace = setup.getTermDelimiters();
        // Leading term delimiters are skipped and counted in the returned length.
        while (start + pos < text.length() && wspace.indexOf(text.charAt(start + pos)) >= 0)
            pos++;
        HashMap nvmap = new LinkedHashMap();
        // enclosed is passed as the exhaustive flag; with bind the values go to an
        // insertion-ordered map that is keyed afterwards.
        int delta = parse(text, start + pos, (bind != null)? nvmap : parsed, null, null, 0, enclosed); 
        if (delta <= 0)
            return delta;
        pos += delta;
        // An enclosed element must consume its whole text, otherwise it fails with 0.
        if (enclosed && text.length() > start + pos) {
        	return 0;
        }
        if (bind != null) {
            StringBuffer buf = new StringBuffer();
            int i = 0;
            // Key from bound values in bind order, "*" for any missing: bind "name,vlan" with name
            // eth0 and vlan 10 gives "eth0.10.".
            while (i < bindName.length) {
                String value = (String) nvmap.get(bindName[i]);
                buf.append((value != null)? value : "*").append(".");
                i++;
            }
            // strip field value of last dot
            if (!nested && !mapping.equals("global")) {
                // The trailing dot is dropped and the whole value map is stored under "eth0.10".
                parsed.put(buf.substring(0, buf.length() - 1), nvmap);
            }
            else {
                // Otherwise each value is stored flat, as "eth0.10.name" and "eth0.10.vlan".
                String prefix = buf.toString();
                for (Iterator it = nvmap.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry nr = (Map.Entry) it.next();
                    parsed.put(prefix + (String)nr.getKey(),(String)nr.getValue());
                }
            }
        }
        return pos;
    }
    
    /**
     *  Parse fabric entry point. 
     */
    public int parse(String text, int start, HashMap parsed) {
    	if (delimiter != null)
    		return parseExhaustive(text,start,parsed);
    	else
    		return parseReluctant(text,start,parsed);
    }

    private int parseReluctant(String text, int start, HashMap parsed) {
    	// reluctant
    	int delta = 0;
    	int n = 0;
        // Elements are read back to back until one fails, the text ends, or maxCard elements were
        // read; the result is what was consumed so far.
        while (start + delta < text.length() && n < maxCard) {
            int dpos;
            if ((dpos = parseElement(text, start + delta, parsed, false)) <= 0) 
                break;
            delta += dpos;
            n++;
        }
        return delta;
    }
    
    // delimited - exhaustive
    private int parseExhaustive(String text, int start, HashMap parsed) {
    	String term = setup.getTermDelimiters();
        int delta = 0;
        int nested = 0;
        boolean lastEmpty = false;
        int idxStart = start;
        // The local nested counts elements. For "a;b" with delimiter ";": "a" adds 1+1, the next
        // start is 2, and "b" adds 1 with no delimiter after it, giving 3.
        while (idxStart < text.length() && nested < maxCard) {
            int idxEnd = text.indexOf(delimiter, idxStart);
            if (idxEnd < 0) idxEnd = text.length();
            // Trailing term delimiters are trimmed from the fragment before parsing; their length
            // is added back to delta below.
            int skipTrailing = idxEnd;
            // skip trailing white space of data fragment
            while (skipTrailing > 1 && term.indexOf(text.charAt(skipTrailing-1)) >= 0)
                skipTrailing--;
            // A fragment that is empty or all blank is skipped together with its delimiter.
            if (idxStart >= skipTrailing) {
            	lastEmpty = true;
                delta += (idxEnd - idxStart) + delimiter.length();
                idxStart = idxEnd + delimiter.length();
                continue;
            }
            int dpos;
            if ((dpos = parseElement(text.substring(idxStart,skipTrailing),
            		0, parsed, true)) <= 0) {
            	return dpos;
            }
            // Element length, trimmed blanks and the delimiter when one follows make up the
            // progress.
            delta += dpos + (idxEnd - skipTrailing) + (idxEnd < text.length() ? delimiter.length() : 0);
            idxStart = start + delta;
            nested++;
            lastEmpty = false;
        }
        // If the last fragment read was blank, the whole result is 0: "a; " fails although "a"
        // parsed.
        return lastEmpty? 0 : delta;
    }
    
    /**
     * Set mapping.
     * @param mapping
     */
    public void setMapping(String mapping) {
        this.mapping = mapping;
    }
    
	/**
	 * Array of parser var binds.
	 * @return bind var array
	 */
    public synchronized Object [] getBindAttr() {
    	
    	return bindName;
    }
    /**
     * Clears the element container.
     */
    public void finalize() throws Throwable {
        elem.clear();
        super.finalize();
    }
    
   /**
    * Test method.
    * @param args input file, element name and an optional debug flag
    */
   public static void main(String args[]) {
		try {
			File file = new File(args[0]);
			int flen = (int)file.length();
			char fBuf[] = new char[flen];
			FileReader frdr = new FileReader(file);
			int len = 0;
			try {
				int n;
				while (len < flen && (n = frdr.read(fBuf,len,flen-len)) > 0)
					len += n;
			} finally {
				frdr.close();
			}
			// The last character read is dropped.
			String text = "" + new String(fBuf,0,Math.max(len-1,0));
			ParserSetup setup = ParserSetup.instance("TextParserSyntax.xml",true);
			setup.setLexer(Lexer.instance("TextParserLexer.xml",true));
			HashMap parsed = new HashMap();
			TextElement syntax = (TextElement) setup.find(args[1]);
			if (syntax != null) {
			    System.out.println(syntax.spec);
		    	syntax.init(null,setup);
		    	// A third argument raises logging to FINE after init, so parse messages are shown.
		    	if (args.length > 2)
		    	    Logger.getLogger("Parser").setLevel(Level.FINE);
		    	int done = syntax.parse(text, 0, parsed);
		    	System.out.println("Total " + done);
                Parser.dumpMap(parsed,System.out);
			}
			} catch (Exception e) {
			    e.printStackTrace();
			    System.exit(1);
			}   
			System.exit(0);
		}
}
