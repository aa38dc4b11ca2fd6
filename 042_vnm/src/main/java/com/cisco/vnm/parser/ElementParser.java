/*
 * Base for parser elements built from a spec string: init compiles the spec into a Syntax bound to
 * a variable container and setup, and parse delegates to that syntax, returning 0 when none was
 * built.
 */
package com.cisco.vnm.parser;

import java.io.StreamTokenizer;
import java.util.HashMap;

public abstract class ElementParser extends XmlOpaque implements IParser
{

    public String spec;
    public String type;
    public String rexp;
    protected Syntax syntax;
    protected VarCont vars;
    protected ParserSetup setup;

    public ElementParser()
    {
        spec = null;
        type = null;
        rexp = null;
        syntax = null;
        vars = null;
        setup = null;
    }

    public ElementParser(String name)
        throws Exception
    {
        super(name);
        spec = null;
        type = null;
        rexp = null;
        syntax = null;
        vars = null;
        setup = null;
    }

    public String getSyntaxString()
    {
        return syntax == null ? "<NO SYNTAX>" : syntax.getString();
    }

    void init(VarCont vc, ParserSetup situp)
    {
        // Rebuilds only when given a different setup, so repeated calls with the same setup keep
        // the existing syntax and variables.
        if(setup != situp)
        {
            setup = situp;
            // A null container is replaced by a fresh VarCont rather than left null.
            vars = vc == null ? new VarCont() : vc;
            try
            {
                if(spec != null)
                    syntax = new Syntax(spec, vars, setup);
                return;
            }
            catch(Exception e)
            {
                // A bad spec is logged and leaves syntax as it was, so parse then uses the earlier
                // syntax or returns 0.
                logger.severe((new StringBuilder()).append("Error: ").append(e.toString()).append(" for spec=").append(spec).toString());
            }
        }
    }

    public void finalize()
        throws Throwable
    {
        vars.clear();
        super.finalize();
    }

    public void setVars(VarCont vc)
    {
        vars = vc;
    }

    public VarCont getVars()
    {
        return vars;
    }

    public int parse(String context, int len, HashMap nmap, String match, StreamTokenizer source, 
            int condCode, boolean equal)
    {
        // CommandParser treats a result equal to the trimmed line length as a full match.
        return syntax == null ? 0 : syntax.parse(context, len, nmap, match, source, condCode, equal);
    }
	
}
