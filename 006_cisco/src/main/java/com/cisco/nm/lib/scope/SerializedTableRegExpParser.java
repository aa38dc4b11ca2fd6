/*
 * Turns line-oriented text into a Vector of row objects whose class comes from the definition
 * passed to the constructor. construct reflects over that class: each public static final String
 * field supplies a regular expression, and the public instance fields right after it become the
 * targets RegExpElem fills from its match. parse skips lines until the first expression matches,
 * then tests every later line against every expression and starts a new row whenever the first one
 * matches.
 */
package com.cisco.nm.lib.scope;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Vector;

import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 *  This class parses content into a vector of row objects based on the regular
 *  expressions declared in the row class and the target fields that follow each of them.
 */


public class SerializedTableRegExpParser {
	public
	SerializedTableRegExpParser(SerializedTableRegExpParserDef rowDef) throws Exception 
	{
		_rowDef = rowDef.getClass();
		construct();
	}

	private
	boolean isRegExpField(Field f) 
	{
		int m = f.getModifiers();
		return 
			Modifier.isStatic(m) &&
			Modifier.isPublic(m) &&
			Modifier.isFinal(m) &&
			f.getType() == String.class; 
	}

	private
	boolean isTargetField(Field f)
	{
		int m = f.getModifiers();
		return !Modifier.isStatic(m) &&	Modifier.isPublic(m);
	}

	private void construct() throws Exception 
	{
		_matcher = new Perl5Matcher();
		Vector relVec = new Vector();
		Field[] fields = _rowDef.getDeclaredFields();
		for(int i=0;i<fields.length;++i) {
			Field rf = fields[i];
			if(isRegExpField(rf)) {
				Vector tfVec = new Vector();
				// The inner loop shares i with the outer one, so target fields are consumed here
				// and never tested as expressions.
				for(++i;i<fields.length;++i) {
					Field tf = fields[i];
					if(!isTargetField(tf)) {
						break;
					}
					tfVec.addElement(tf);
				}

				// An expression with no public instance field after it is dropped, so _rels holds
				// only expressions that have targets.
				if(tfVec.size()>0) {
					Field[] tfs = new Field[tfVec.size()];
					tfVec.copyInto(tfs);
					relVec.addElement(
							RegExpElem.create(_isCaseSensitive,
									(String)rf.get(this), tfs));
				}
				// re-examine the field that ended the run of target fields
				--i;
			}
		}
		_rels = new RegExpElem[relVec.size()];
		relVec.copyInto(_rels);
	}

	private void consumeMatch(int idx,
			Object row,
			MatchResult mr) throws Exception
	{
		_rels[idx].consumeMatch(row, _matcher.getMatch());	
	}

	public Vector parse(InputStream in) throws Exception 
	{
		// Rebuilding here lets a _isCaseSensitive value set after construction take effect.
		construct();
		Vector r = new Vector();
		BufferedReader d = new BufferedReader(new InputStreamReader(in));
		String s;
		if((s=Scope.readLine(d))==null) {
			return r;
		}
		for(;_matcher.matches(s,_rels[0]._pattern)==false;) {
			if((s=Scope.readLine(d))==null) {
				return r;
			}
		}
		Object rowObject = _rowDef.newInstance();
		r.addElement(rowObject);

		consumeMatch(0, rowObject, _matcher.getMatch());

		for(;;) {
			if((s=Scope.readLine(d))==null) {
				return r;
			}

			// A line may match several expressions, and each match is consumed. Example with
			// expressions A then B: lines A1, B1, A2 give two rows, the first filled by A1 and B1,
			// the second started by A2.
			for(int i=0;i<_rels.length;++i) {
				if(_matcher.matches(s,_rels[i]._pattern)) {
					if(i==0) {
						r.addElement(rowObject=_rowDef.newInstance());
					}
					consumeMatch(i, rowObject, _matcher.getMatch()); 
				}

			}
		}
	}

	public boolean _verbose;
	public boolean _isCaseSensitive;

	Class _rowDef;
	private PatternMatcher _matcher;
	private RegExpElem[] _rels;
}
