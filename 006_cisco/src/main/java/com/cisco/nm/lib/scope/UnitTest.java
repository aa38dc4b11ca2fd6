/*
 * JUnit test of Substringer.scanSubstringers, checking how column splitting depends on the run
 * length of spaces passed as its second argument.
 */
package com.cisco.nm.lib.scope;

import com.cisco.nm.util.Str;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class UnitTest extends TestCase {

	public void test_Substringer() throws Exception {
		String[] arr = {
			    "a b c d",
			  "a  b  c  d",
			"a   b   c   d",
		      "a    b    c    d    e   f",
			   "aa bb cc dd",
			 "aa  bb  cc  dd",
		       "aa   bb   cc   dd",
		          "aa    bb    cc    dd    ee   ff",
		};
		// Entry i holds the expected output for a run length of i+1: single spaces split "a b c d"
		// only at length 1, while length 4 splits "a    b    c    d    e   f" into a, b, c, d and
		// "e   f".
		String[] res = {
			"'a','b','c','d','a','b','c','d','a','b','c','d','a','b','c','d','e','f','aa','bb','cc','dd','aa','bb','cc','dd','aa','bb','cc','dd','aa','bb','cc','dd','ee','ff'",
			"'a b c d','a','b','c','d','a','b','c','d','a','b','c','d','e','f','aa bb cc dd','aa','bb','cc','dd','aa','bb','cc','dd','aa','bb','cc','dd','ee','ff'",
			"'a b c d','a  b  c  d','a','b','c','d','a','b','c','d','e','f','aa bb cc dd','aa  bb  cc  dd','aa','bb','cc','dd','aa','bb','cc','dd','ee','ff'",
			"'a b c d','a  b  c  d','a   b   c   d','a','b','c','d','e   f','aa bb cc dd','aa  bb  cc  dd','aa   bb   cc   dd','aa','bb','cc','dd','ee   ff'",
			"'a b c d','a  b  c  d','a   b   c   d','a    b    c    d    e   f','aa bb cc dd','aa  bb  cc  dd','aa   bb   cc   dd','aa    bb    cc    dd    ee   ff'"
		};
		for(int i = 0; i < res.length; i++) {
			StringBuffer sb = new StringBuffer();
			for(int j = 0; j < arr.length; ++j) {
				String s = arr[j];
				Substringer[] ss = Substringer.scanSubstringers(s, i + 1);
				for(int k = 0; k < ss.length; k++) {
					if(sb.length() > 0){
						sb.append(",");
					}
					sb.append(Str.quoted(ss[k].work(s).trim()));;
				}
			}
			// All substrings of all inputs are trimmed, quoted, joined with commas and compared
			// after double quotes are turned into single ones.
			assertEquals(res[i], sb.toString().replace('"', '\''));
		}
	}

	public static final Class _Class = UnitTest.class;

	public UnitTest(String name) {
		super(name);
	}
	protected void setUp() {
	}
	protected void tearDown() {
		
	}
	public static Test suite() {
		return new TestSuite(UnitTest.class);
	}
	public static void main(String[] args) {
		// Runs this class with the JUnit text runner when started from the command line.
		TestRunner.main(new String[] {_Class.getName()});
	}
}
