/*
 * Rewrites names in a parsed block tree so that object paths become mapped ids passed as call
 * arguments, and must run between parsing and coding. A multi-part name is cut to its last part,
 * and the rest of its path is pushed on the static stack. The call suffix that follows pops that
 * entry and adds the quoted mapped id as an extra argument. A one-part name is replaced directly
 * by its quoted mapped value.
 */
package com.cisco.nm.uid.onchange;

import java.util.HashMap;
import java.util.Stack;

/**
 * Rewrites names in the tree in place using _map. The map, stack and buffer are static and persist
 * across calls; eval replaces _map and clears the stack.
 */
public class Evaluator {
	   /**
	    * When true, each visit prints a trace line to standard output.
	    */
	   private static boolean debug = false;
	   private static HashMap _map ;
	   /**
	    * Holds one entry per open primary expression: a name path string, or null when that
	    * primary's base was not a multi-part name.
	    */
	   private static Stack stack = new Stack();
	   /**
	    * Path accumulator for evalJavaName, later reused to hold the entry popped for an argument
	    * suffix.
	    */
	   private static String _buffer = null;

        
        /**
         * Map keys are dotted paths or single names, and values are the strings inserted; the map
         * must be non-null once any name is visited.
         */
        public static void eval(cuiJavaBlock b, HashMap map ) {
		Evaluator evaluator = new Evaluator();
		_map = map;
		stack.clear();
		evaluator.evalJavaBlock(b);
        }

        private void evalJavaBlock(cuiJavaBlock b) {

		if (debug) { System.out.println("in evalJavaBlock()"); }

                if (null == b) {
                    return;
                }
                evalJavaBlockItems(b.items);
        }

        private void evalJavaBlockItems(cuiListOfJavaBlockItem items) {
                for (cuiJavaBlockItem i = items.head(); i != null; i = i.next) {
                   // ASSERT: i instanceof cuiJavaBlockItem
                    evalJavaBlockItem(i);
                }
        }

        private void evalJavaBlockItem(cuiJavaBlockItem i) {

		if (debug) { System.out.println("in evalJavaBlockItem"); }

                if (i == null) {
            	  return;
                }
                if (i instanceof cuiJavaStatement) {
			if (debug) { System.out.println("evalJavaBlockItem calling evalJavaStatement"); }
                	evalJavaStatement((cuiJavaStatement)i);
                	return;
                }
        }


        private void evalJavaStatement(cuiJavaStatement s) {

		if (debug) { System.out.println("in evalJavaStatement()"); }
	
                if (s == null) {
            	   return;
                }
                // Labeled statements and any other unlisted kinds are left untouched, so names
                // under them keep their original text.
                switch (s.ID) {
                case cui.JavaBlockStmt: {
               	    if (debug) { System.out.println("case is JavaBlockStmt"); }
                            cuiJavaBlockStmt ss = (cuiJavaBlockStmt)s;
                            evalJavaBlock(ss.block);
                        	break;
                }
                case cui.JavaEmptyStmt: {
                   if (debug) { System.out.println("case is JavaEmptyStmt"); }
                       cuiJavaEmptyStmt ss = (cuiJavaEmptyStmt)s;
                       break;
                }
                case cui.JavaExprStmt: {
                    if (debug) { System.out.println("case is JavaExprStmt"); }
                    cuiJavaExprStmt ss = (cuiJavaExprStmt)s;
                    evalJavaExpr(ss.expr);
                    break;
                }
                case cui.JavaIfStmt: {
                    cuiJavaIfStmt ss = (cuiJavaIfStmt)s;
                    if (debug) { System.out.println(" case is JavaIfStmt"); }
                    if (debug) { System.out.println(" calling evalJavaExpr"); }
                    evalJavaExpr(ss.expr);
                    if (debug) { System.out.println(" calling evalJavaStatement()"); }
                    evalJavaStatement(ss.tcase);
                    if (ss.fcase != null) {
                        evalJavaStatement(ss.fcase);
                    }
                    break;
                }
                }
        }

 	private void evalParenthesized(cuiJavaExpr e) {
            if (e == null) {
               return;
            }
               evalJavaExpr(e);
 	}


        private void evalJavaExpr(cuiJavaExpr e) {

		if (debug) { System.out.println("in evalJavaExpr"); }

                if (e == null) {
                    return;
                } 
                if (e instanceof cuiJavaDyExpr) {
                    if (debug) { System.out.println("case is cuiJavaDyExpr"); }
                    cuiJavaDyExpr ee = (cuiJavaDyExpr)e;
                    // Same single-operand rule as Coder: a node without expr2 is treated as just
                    // expr1.
                    if (ee.expr2 == null) {
                        evalJavaExpr(ee.expr1);
                    } else {
                        evalParenthesized(ee.expr1);
                        evalParenthesized(ee.expr2);
                    }
                    return;
                }else if (e instanceof cuiJavaMonExpr) {
                    if (debug) { System.out.println("case is cuiJavaMonExpr"); }
                    cuiJavaMonExpr ee = (cuiJavaMonExpr)e;
                    if (ee.isPost) {
                        evalParenthesized(ee.expr);
                    } else {
                        evalParenthesized(ee.expr);
                    }
                return;
                }else {
                    // Conditional, cast and literal nodes reach the default case and are not
                    // walked, so names inside conditional or cast expressions keep their original
                    // text.
                    switch (e.ID) {
                    case cui.JavaPrimaryExpr: {
                        cuiJavaPrimaryExpr ee = (cuiJavaPrimaryExpr)e;
                        if (debug) { System.out.println("case is JavaPrimaryExpr"); }
                        // depth marks the stack height on entry so this primary can remove exactly
                        // what it and its children pushed.
                        int depth = stack.size();
                        evalJavaExpr(ee.expr);
                        // The base pushed no path, so a null placeholder stops the argument suffix
                        // from popping an outer primary's entry.
                        if (stack.size() == depth) {
                            stack.push(null);
                        }
                        if (ee.suffixes != null) {
                            for (cuiJavaExprSuffix s = ee.suffixes.head(); s != null; s = s.next)
                                evalJavaExprSuffix(s);
                        }
                        // Drops anything left above depth so nested primaries do not leak paths to
                        // the caller.
                        while (stack.size() > depth) {
                            stack.pop();
                        }
                        break;
                    }
                    case cui.JavaParenthesizedExpr: {
                    	cuiJavaParenthesizedExpr ee = (cuiJavaParenthesizedExpr)e;
                	if (debug) { System.out.println("case is JavaParenthesizedExpr"); }
                        evalJavaExpr(ee.expr);
                        break;
                    }
                    case cui.JavaNameExpr: {
                        cuiJavaNameExpr ee = (cuiJavaNameExpr)e;
               		if (debug) { System.out.println("case is JavaNameExpr"); }
                        evalJavaName(ee.name);
                        break;
		     }
                     default:
                    	break; 
		     }
                 }
         }

         /**
          * With the map from Convert.main, a name paramB with no suffixes becomes '10', while
          * ident myGroupA with suffixes b, c, d, getValue builds the path myGroupA.b.c.d, becomes
          * getValue with an empty suffix list, and pushes that path.
          */
         private void evalJavaName(cuiJavaName n) {

     		if (n == null) {
                     return;
                }   
                		        		
                if ( null == n.suffixes.head() ) {
                	 // A key missing from the map yields the text 'null', because string
                	 // concatenation turns the null lookup into that word.
                	 n.ident.repr = "'" + (String) _map.get(n.ident.repr) + "'";
        		} else {
        		    _buffer = n.ident.repr;
        		}
                	
                for (cuiIdentifier i = n.suffixes.head(); i != null; i = i.next) {
                        if (debug) { System.out.println("suffix = " +  i.repr); }
                        // Every suffix but the last extends the path; the last becomes the name
                        // itself and triggers the push, so one entry is pushed per multi-part
                        // name.
                        if ( null != i.next ) {
                        	_buffer += "." + i.repr;
                        } else {
                        	n.ident.repr = i.repr;
                        	// Emptying the suffixes makes Coder print only the last part later;
                        	// the loop still ends because i.next is null here.
                        	n.suffixes = new cuiListOfIdentifier();
                        	stack.push(_buffer);
                        }
                 }
                
        } 
        
 
        /**
         * Only argument suffixes are handled; other suffixes leave both the tree and the stack
         * unchanged.
         */
        private void evalJavaExprSuffix(cuiJavaExprSuffix s) {
        	
            switch (s.ID) 
        	{
	        	case cui.JavaArgument: 
	        	{
	                cuiJavaArgument ss = (cuiJavaArgument)s;
	                int depth = stack.size();
	                // A call with no argument section pops nothing, so the entry stays until the
	                // enclosing primary cleans up.
	                if (ss.args != null) 
	                {
	                    for (cuiJavaExpr ae = ss.args.args.head(); ae != null; ae = ae.next) 
	                    {
	                        evalJavaExpr(ae);
	                    }
	                    // Argument expressions may push entries of their own; popping back to
	                    // depth removes them so the next pop reaches the enclosing primary's
	                    // entry.
	                    while (stack.size() > depth) {
	                        stack.pop();
	                    }
	                // pop the last pushed object name and append its mapped id as an argument
	                  if ( ! stack.empty() ) 
	                  {	
	                     // The entry belongs to the primary this suffix follows: with
	                     // myGroupA.b.c.d mapped to ID1, getValue() becomes getValue('ID1'), while
	                     // a null placeholder adds nothing.
	                     _buffer = (String) stack.pop();
	        		 	 if (_buffer != null) {
	        		 	 	ss.args.args.app(new cuiJavaNameExpr(new cuiJavaName(new cuiIdentifier("'" + (String) _map.get(_buffer) + "'",null),new cuiListOfIdentifier())));
	        		 	 }
	        		 	_buffer = null;
	                  } 
		          }
	              	break;
	        	}
	        	default:
	        		break;
        	 }
        }

 
}
