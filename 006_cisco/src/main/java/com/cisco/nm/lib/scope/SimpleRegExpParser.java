/*
 * Fills the public fields of a subclass instance from text by pairing each public static final
 * String field named like NAME_RE with a target field NAME. construct scans the declared fields up
 * to one named END, checks modifiers and types, and builds a RegExpElem per pair. load builds
 * these once, tries every still-unmatched expression on each input line, and calls semanticCheck
 * at end of input. The static compile methods build ORO patterns through one shared Perl5Compiler.
 */
package com.cisco.nm.lib.scope;

import com.cisco.nm.util.CompoundException;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

public abstract class SimpleRegExpParser
{
	private void construct() throws Exception
	{
		_matcher = new Perl5Matcher();
		_regexpVec = new Vector();
		Class cl = getClass();
		Field[] fields = cl.getDeclaredFields();
		for(int i=0;i<fields.length;++i) {
			Field rf = fields[i];
			String rn = rf.getName();
			if(rn.equals("END")) {
				break;
			}
			if(!rn.endsWith("_RE")) {
				continue;
			}
			int rm = rf.getModifiers();
			if(!Modifier.isStatic(rm) || !Modifier.isPublic(rm) || !Modifier.isFinal(rm))
				throw new Exception("regexp "+rn+ " must be public final static");
			Class rt = rf.getType();
			if(rt != String.class)
				throw new Exception("regexp "+rn+" must be string");
			// Dropping the three-character suffix maps "COUNT_RE" to the target field "COUNT".
			String tn = rn.substring(0,rn.length()-3);
			Field tf = cl.getDeclaredField(tn);
			if(tf==null)
				throw new Exception("no such target field "+tn);
			int tm = tf.getModifiers();
			if(!Modifier.isPublic(tm) || Modifier.isFinal(tm)) 
				throw new Exception("target field must be public and non-final");
			try {
				RegExpElem rel = RegExpElem.create(_isCaseSensitive, (String)rf.get(this), tf);
				_regexpVec.addElement(rel);
			} catch(NullPointerException ex) {
				throw new Exception("no type mapper for field "+tf);
			}
		}
	}

	public void load(InputStream in) throws Exception 
	{
		if(_regexpVec==null)
			construct();
		BufferedReader d = new BufferedReader(new InputStreamReader(in));
		String s;
		// Working on a copy means each expression fills its field at most once per load, while
		// _regexpVec keeps the full list for later loads and toAscii.
		Vector reVec = (Vector)_regexpVec.clone();
		while((s = Scope.readLine(d))!=null) {
			for(int i=0;i<reVec.size();++i) {
				RegExpElem rel = (RegExpElem)reVec.elementAt(i);
				if(Scope._Trace) {
					Log.println("trying to match "+Str.quoted(s)+" by {"+rel._regexp+"}");
				}
				if(_matcher.matches(s,rel._pattern)) {
					if(_verbose) {
						Log.println(" match "+rel._regexp);
					}
					rel.consumeMatch(this,_matcher.getMatch());
					reVec.remove(i);
					// the next expression has moved into slot i; try it on the same line
					--i;
				} else {
					if(_verbose) {
						Log.println("!match "+rel._regexp);
					}

				}
			}
		}
		// Subclasses override this hook to validate the filled fields once all input has been
		// read.
		semanticCheck();
	}

	protected void semanticCheck() throws Exception {
	}

	public String toAscii(){
		StringBuffer sb = new StringBuffer();
		// Before the first load nothing has been built, so the result is empty.
		if(_regexpVec==null)
			return sb.toString();
		Enumeration e = _regexpVec.elements();
		for(;e.hasMoreElements();){
			RegExpElem rel = (RegExpElem)e.nextElement();
			sb.append(rel.toString());
			sb.append("\n");
		}
		return sb.toString();
	}

	public static Pattern compile(String re, boolean isCaseSensitive) throws Exception 
	{
		
		for(int n=0;; n++) {
			if(_Compiler==null) {
				_Compiler = new Perl5Compiler();
			}
			int options = 0;
			if(isCaseSensitive==false){
				options |= Perl5Compiler.CASE_INSENSITIVE_MASK;
			}
			try {
				return _Compiler.compile(re, options);
			} catch(Exception ex) {
				if(Scope._Trace) {
					Log.printStackTrace(ex);
					Log.println("retrying with fresh Perl5Compiler...");
				}
				// Attempts n=0 to 4 sleep 100, 200, 300, 400 and 500 ms and drop the shared
				// compiler so a new one is made; the sixth failure is wrapped and thrown.
				if(n<5) {
					Thread.sleep((n+1)*100);
					_Compiler = null;
				} else {
					throw new CompoundException("while compiling regex "+re, ex);
				}	
			}
		}
	}
	/**
	 * Defaults to case-insensitive matching.
	 */
	public static Pattern compile(String re) throws Exception
	{
		return compile(re,false);
	}
		public boolean _verbose;
		public boolean _isCaseSensitive;
		private PatternMatcher _matcher;
		private Vector _regexpVec;
		private static PatternCompiler _Compiler;
}
