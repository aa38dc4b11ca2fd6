package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Terminal syntax node. If variable is not found in container,
 * it's a keyword.
 *
 */
public class Terminal extends AbstractNode {

	private String value = null;
	private Variable vdef = null; 
	private boolean caseSensitive = false;

    private static final String defaultTermDelimiters = " \t\n\r\f";
    private String termDelimiters = defaultTermDelimiters;
       
	/**
	 * Constructor.
	 * @param upln up linked node in hierarchy
	 * @param token value of variable or keyword
	 * @param cont variable container
	 * @param setup parser setup
	 */
    public Terminal(AbstractNode upln, String token, VarCont cont, ParserSetup setup) {
        // 'T' is the node type that Syntax checks for optional keyword rendering.
        super('T');
        setUpln(upln);
        // default is to parse unknown terminal tags as keywords
        // it is possible to omit term tags in the spec this way (not recommended)
        boolean parseAsKw = true;
        if (setup != null) {
            termDelimiters = setup.getTermDelimiters();
            parseAsKw = setup.allowTypeless;
            caseSensitive = setup.termCaseSensitive;
        }
        // checking if term is a variable
        value = cont.link(token,false);
        // Lookup order: the element's container, then the setup variables, then, when typeless
        // terms are allowed, a linking call with the create flag set; if that gives nothing the
        // token is a literal keyword.
        if (value == null) {
            // if not found look for it in parser setup terms
            if (setup != null) {
                VarCont vars = setup.getVars();
                if (vars != null) {
                    value = vars.link(token,false);
                    if (value != null) {
                        // A match in the setup variables takes its definition from there, not from
                        // the element container.
                        this.vdef = (Variable) vars.get(value);
                        return;
                    }
                }
            }
            if (parseAsKw)
                value = cont.link(token,true);
        }
        if (value != null) {
            this.vdef = (Variable) cont.get(value);
        } else {
            value = token;
		}
	}
	/** 
	 * Variable definition accessor, required by parser traversal logic. 
	 * @return vdef the Variable object
	 */
	public Variable vDef() {
		return vdef;
	}
	/** 
	 * Value accessor, required by parser traversal logic. 
	 * @return value
	 */
	public String value() {
		return value;
	}

	/**
     * Parse method.
     * Determines if the variable or keyword of this node appears next in the input.
     * @param text the input
     * @param start starting point of input to check
     * @param parsed the parsed data if match is found
     * @return dpos the length in chars of the match (0 if no match)
     * 
     */
    public int parse(String text, int start, HashMap parsed) {
        // Variables parse themselves; only keywords are matched here.
        if (vdef != null)
            return vdef.parse(text,start,parsed);
        int dpos = 0;
        try {
            ParserTokenizer tk = 
                new ParserTokenizer(
                        text.substring(start),termDelimiters);
            String token = tk.nextToken();
            boolean match = value.equals(token);
            if (!match)
                if (!caseSensitive)
                    match = value.equalsIgnoreCase(token);
            if (match) 
                dpos = text.indexOf(token,start) - start + token.length(); 
        } catch (Exception e) {
        }
        return dpos;
    }
    
    /**
     * Renders this node to the buffer.
     * @param buf output
     */
    public void ctoBuffer(StringBuffer buf) {
        // Variables render in angle brackets, keywords as plain words.
        if (vdef == null)
            buf.append(value + " ");
        else
            buf.append("<" + value + "> ");
    }
    
    /**
     * Debugging print to logger.
     * @param logger logger
     */
    public void cprint(Logger logger) {
        logger.info("Terminal Node value " + value);
    }
}
