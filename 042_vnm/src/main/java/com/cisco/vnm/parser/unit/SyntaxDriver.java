/*
 * Reads one syntax pattern per line from the file named by args[0] and builds a Syntax for each,
 * all sharing one VarCont. It then matches each line of standard input against those patterns in
 * file order. The first pattern whose parse consumes the whole line wins: its captured fields are
 * dumped and the remaining patterns are skipped, so a line matching nothing prints nothing.
 */
package com.cisco.vnm.parser.unit;

import com.cisco.vnm.parser.Parser;
import com.cisco.vnm.parser.Syntax;
import com.cisco.vnm.parser.VarCont;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SyntaxDriver {

	public static void main(String[] args){
		Logger.getLogger("Parser").
			setLevel(Level.WARNING);
		Vector stx = new Vector();
		VarCont indir = new VarCont();
		//Check syntax file
		try{
			InputStreamReader sin = new InputStreamReader
						(new FileInputStream(new File(args[0])));
			StreamTokenizer stok = new StreamTokenizer(sin);
			// Making every ASCII character a word character and then only line breaks whitespace
			// turns each whole line, spaces included, into one token.
			stok.wordChars(0, 127);
			stok.whitespaceChars('\n', '\r');
			while(stok.nextToken() != StreamTokenizer.TT_EOF){
				String synstr = new String(stok.sval);
				stx.add(new Syntax(synstr, indir, null)); 
				System.out.println
				(((Syntax) stx.lastElement()).getString());
			}
			sin.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// If the syntax file cannot be read, the trace is printed and matching still runs with
		// whatever patterns were loaded.
		System.out.println(stx.size() + " lines read.");
		HashMap fmap = new HashMap();
		try{
			BufferedReader lin = new BufferedReader(new InputStreamReader(System.in));
			String lnstr;
			while((lnstr = lin.readLine()) != null){
				// Each input line is taken on its own, without its line terminator.
				for(int i = 0; i < stx.size(); i++){
					Syntax sntmp = (Syntax) stx.elementAt(i);
					// Cleared before each candidate so fields captured by a failed attempt do not
					// appear in a later match.
					fmap.clear();
					// A match counts only if the returned position equals the line length;
					// matching just a prefix does not count.
					if(sntmp.parse(lnstr, 0, fmap, null, null, 0, true)
						== lnstr.length()){
						System.out.println("Success on: " + sntmp.getString());
						Parser.dumpMap(fmap, System.out);
						break;
					}
				}
			}
		
		}catch(Exception e){
			e.printStackTrace();
			System.exit(1);
		}


		System.exit(0);
	}
}
