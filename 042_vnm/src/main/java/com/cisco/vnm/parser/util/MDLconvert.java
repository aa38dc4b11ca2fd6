/*
 * Reads an MDL file as chunks split at parentheses and parses each chunk that is not blank with a
 * Parser from MDLsyntax.xml. It prints classes, attribute types, stereotypes, inheritance and
 * aggregation links to standard output. Flags carried across chunks record the open attribute,
 * inheritance, role and aggregate marker. A closing parenthesis clears the attribute and
 * inheritance state and can end an association between the suppliers of roles A and B.
 */
package com.cisco.vnm.parser.util;

import com.cisco.vnm.parser.Parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Parse MDL files
 *
 */


public class MDLconvert{
    public static void main(String[] args){
	try{
	    FileInputStream f = new FileInputStream(new File(args[0]));
	    StreamTokenizer stok = new StreamTokenizer(new InputStreamReader(f));
	    //Make this a chunk tokenizer
	    stok.resetSyntax();
	    stok.whitespaceChars(0, 31);
	    stok.wordChars(9, 9);
	    stok.wordChars(32, 127);
	    stok.ordinaryChars('(', ')');
	    stok.commentChar('|');
	    Logger.getLogger("Parser").setLevel(Level.WARNING);
	    Parser p = new Parser("MDLsyntax.xml");
	    if(Array.getLength(args) > 1)
		Logger.getLogger("Parser").setLevel(Level.FINE);
	    HashMap mp = new HashMap();
	    String attrname = null;
	    String sup1 = null, sup2 = null;
	    int curparen = 0;
	    boolean role = false;
	    boolean inherit = false;
	    String curstereo = null;
	    while(stok.nextToken() != StreamTokenizer.TT_EOF){
		if(stok.sval != null){
		    // A chunk holding only tabs or spaces has text but no tokens, so it is skipped.
		    if(new StringTokenizer(stok.sval).countTokens() > 0){
			String result = p.parse(stok.sval, mp);
			if(result != null){
			    if(result.equals("object")){
				String oclass = (String) mp.get("objectclass");
				if(oclass != null){
				    if(oclass.equals("Class")){
					String oname = (String) mp.get("objectlabel");
					System.out.println("Class " + oname);
				    }
				    else if(oclass.equals("ClassAttribute")){
					attrname = (String) mp.get("objectlabel");
				    }
				    else if(oclass.equals("Inheritance_Relationship")){
					inherit = true;
				    }
				    else if(oclass.equals("Role")){
					if(curparen == 'B'){
					    System.err.println("roleC at " + stok.lineno());
					}
					// Roles step 0 to 'A' to 'B'; a further role stays at 'B' after the warning
					// above.
					curparen = (curparen == 0) ? 'A' : 'B';
				    }
				}
			    }
			    else if(result.equals("type")){
				String typename = (String) mp.get("typename"); 
				if (attrname != null){
				    System.out.println(" attr " + attrname + " type " + typename);
				}
			    }
			    else if(result.equals("stereotype")){
				String stname = (String) mp.get("name-spec");
				if(stname != null) System.out.println(" stereotype " + stname);
			    }
			    else if(result.equals("supplier")){
				String suppname = (String) mp.get("supplier-spec"); 
				// Inheritance suppliers are printed at once, while the others are stored for the
				// current role.
				if(inherit){
				    if(suppname != null)
					System.out.println(" inherits " + suppname);
				}
				else if(curparen == 'A') sup1 = suppname;
				else if(curparen == 'B') sup2 = suppname;
			    }
			    else if(result.equals("cardinality")){
				role = true;
			    }
			    else if(result.equals("is_aggregate")){
				// With role A open the marker is "<>-", otherwise it is "-<>".
				curstereo = curparen == 'A' ? "<>-" : "-<>";
			    }
			}
			else{
			    System.err.println("Failed on "
					       + stok.lineno()
					       + ": " + stok.sval);
			}
			mp.clear();
		    }
		}
		else if(stok.ttype == ')'){
		    attrname = null;
		    inherit = false;
		    // A closing parenthesis after a cardinality only clears the role flag. At role B it
		    // prints, for example, "X<>-Y" and resets the association.
		    if(role) role = false;
		    else if(curparen == 'B'){
			if(curstereo != null){
			    System.out.println(sup1 + curstereo + sup2);
			}
			curparen = 0;
			curstereo = null;
		    }
		}
	    }
	    f.close();
	}
	catch(Exception e){
            System.err.println(e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }
}
