/*
 * Parses an on-change script into a block tree, rewrites its names into mapped ids with Evaluator,
 * then renders the tree with Coder; main runs this on a sample script and map and prints the
 * result.
 */
package com.cisco.nm.uid.onchange;

import java.util.HashMap;

public class Convert{

	public static String toJavaScript (String input, HashMap map) throws Exception {


		cuiJavaBlock tree = null;
		tree = Parser.parse(input);
		
		Evaluator.eval(tree, map);
		
		return Coder.code(tree);

	
	}
	
	public static void main (String args[]) {

		
		String _onChange = "{if( myGroupA.b.c.d.getValue() > paramB ){    myGroupA.g1.h.setValue(paramA);}}";
		
		HashMap map = new HashMap();
		map.put("myGroupA.b.c.d", "ID1");
		map.put("myGroupA.g1.h", "ID2");
		map.put("paramA", "5");
		map.put("paramB", "10");
		
		try {
			String result = toJavaScript(_onChange, map);
			System.out.println(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
