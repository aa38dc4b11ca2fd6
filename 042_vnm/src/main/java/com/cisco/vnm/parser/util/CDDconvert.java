/*
 * Reads a CDD command file line by line and parses each line with a Parser driven by
 * CDDsyntax.xml, turning the results into Command objects that hold Variables. The finished
 * commands are nested under a root setup or under an earlier major command, and the tree is
 * written as XML to standard output. Across lines the code carries the current command, its parent
 * and a major flag. "#command" opens a command and "Syntax-spec" attaches and closes it, so
 * attribute, parent, argument and binding lines must fall between the two. convertSyntax rewrites
 * syntax strings into the parser's notation.
 */
package com.cisco.vnm.parser.util;

import com.cisco.vnm.parser.Command;
import com.cisco.vnm.parser.Parser;
import com.cisco.vnm.parser.ParserSetup;
import com.cisco.vnm.parser.Variable;
import com.cisco.vnm.parser.XmlOpaque;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Translate a CDD .st (CDD command file)
 * into a schema with commands
 * suitable for the parser.
 *
 */


public class CDDconvert{

    /**
     * Splits on spaces and separators, keeping the separators. Spaces are dropped, and separators,
     * "$" and "..." are copied as they are. Quote marks are removed, and words inside a quote are
     * copied bare. Any other word becomes a parameter. For example, show "ip route" [slot] becomes
     * "<show> ip route [ <slot> ]".
     */
    static String convertSyntax(String ss){
	if(ss == null) return null;
	String delim = " ";
	String vars = "$";
	String elip = "...";
	StringBuffer nss = new StringBuffer();
        String tsep = delim + "|[]{}(),";
        StringTokenizer st = new StringTokenizer(ss, tsep, true);
	boolean inparam = false;
        while(st.hasMoreTokens()){
	    String tok = st.nextToken();
	    if(tok.equals(delim)) continue;
            if((tsep.indexOf(tok)) >= 0 || 
		tok.equals(vars) || 
		tok.equals(elip)){
		    nss.append(tok + " ");

	    }
	    else if(tok.charAt(0) == '"' ||
		    (tok.charAt(tok.length()-1) == '"')){
		// A token quoted at both ends, such as "all", counts 2 and leaves inparam unchanged; only
		// a quote at one end opens or closes a quoted run.
		int count = 0;
		if(tok.charAt(0) == '"') count++;
		if(tok.charAt(tok.length()-1) == '"') count++;
		nss.append(tok.replaceAll("\"", "") + " ");
		if(count == 1) 
			inparam = (!inparam) ? true : false;
	    }
	    else if(inparam){
		nss.append(tok + " ");
	    }
	    else{
		// Bare words are taken as parameters and wrapped in angle brackets, e.g. "slot"
		// becomes "<slot>".
		nss.append("<" + tok + "> ");
	    }
        }
        // Drops the trailing space added after the last token; an input with no tokens leaves the
        // buffer empty and yields an empty string.
        return nss.length() == 0 ? "" : nss.deleteCharAt(nss.length()-1).toString();
    }

    public static void main(String[] args){
	try{
	    FileInputStream f = new FileInputStream(new File(args[0]));
	    StreamTokenizer stok = new StreamTokenizer(new InputStreamReader(f));
	    stok.wordChars(0, 127);
	    stok.whitespaceChars('\n', '\r');
	    Logger.getLogger("Parser").setLevel(Level.WARNING);
	    Parser p = new Parser("CDDsyntax.xml");
	    HashMap mp = new HashMap();
	    HashMap majcommands = new HashMap();
	    // This base setup is passed to every Variable created below.
	    ParserSetup base = ParserSetup.instance("CDDsyntax.xml", false);
	    // Any second argument turns on FINE logging for the parser.
	    if(Array.getLength(args) > 1) Logger.getLogger("Parser").setLevel(Level.FINE);
	    ParserSetup root = new ParserSetup();
	    Command comm = null;
	    XmlOpaque parent = null;
	    Object cdraw = null;
	    boolean major = false;
	    while(stok.nextToken() != StreamTokenizer.TT_EOF){
		String result = p.parse(stok.sval, mp);
		if(result != null){
				if(result.equals("#command")){
					String cname = (String) mp.get("command-name");
					if(cname != null){
						// The first and last characters of the captured name are dropped before it
						// is used as the command name.
						comm = new Command(cname.substring(1, cname.length()-1));
					}
					else comm = null;
					parent = null;
				}
				else if(result.equals("#attribute")){
					String curattr = (String) mp.get("command-attr");
					// The flag stays set until the matching Syntax-spec line resets it.
					major = curattr.indexOf("major") >= 0;
				}
				else if(result.equals("#parent")){
					String cparent = (String) mp.get("parent-name");
					if(cparent != null){
						// Only commands already finished and marked major can be found here, so a
						// parent must be defined earlier in the file.
						parent = (Command) majcommands.get(cparent.substring(1, cparent.length()-1));
						if(parent == null) 
							System.err.println("Line " + stok.lineno()  
								+ ": bad parent " + cparent + " on command: " 
								+ (comm != null ? comm.name : null));
					}
				}
				else if(result.equals("#argument")){
					String vname = (String) mp.get("var-name");
					if(vname != null){
						String vtype = (String) mp.get("var-type");
						String vspec = (String) mp.get("var-spec");
						// Struct specs are converted to parser syntax, while LineString is renamed
						// to the type Line.
						if(vtype.equals("Struct")){
						 	vspec = convertSyntax(vspec);
						}
						else if(vtype.equals("LineString")) vtype = "Line";
						Variable nv =  new Variable(vname, vtype, vspec, base);
						if(comm != null){
							// Arguments seen while no command is open are discarded.
							comm.add(nv, vname);
						}
					}
				}
				else if(result.equals("#binding")){
					if(comm != null) comm.bind = (String) mp.get("var-spec");
				}
				else if(result.equals("Syntax-spec")){
					if(comm != null){
						comm.spec = convertSyntax((String) mp.get("command-syntax"));
						// A command with no resolved parent is attached to the root.
						if(parent == null) parent = root;
						parent.add(comm, comm.getName());
						if(major) majcommands.put(comm.getName(), comm);
						comm = null;
						major = false;
					}
				}
		}
		else
			System.err.println("Failed at " 
					   + stok.lineno() + ": " + stok.sval);
		// Cleared after each line so captured values do not carry into the next line.
		mp.clear();
	    }
	    f.close();
	    root.toXML(new PrintWriter(System.out, true),"");
	}
	catch(Exception e){
	    System.err.println(e.getMessage());
	    e.printStackTrace();
	    System.exit(1);
	}
	System.exit(0);
    }
}
