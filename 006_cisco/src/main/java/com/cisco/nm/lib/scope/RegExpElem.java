/*
 * Binds one regular expression to a list of fields. create compiles the pattern and builds one
 * target per field, and consumeMatch copies match groups into those fields of a given object.
 * toString(Object) reports each field's current value beside the expression.
 */
package com.cisco.nm.lib.scope;

import java.lang.reflect.Field;

import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;

class RegExpElem {
	String _regexp;
	Pattern _pattern;
	RegExpTarget[] _targets; // map to field elements (in a different object)

	void consumeMatch (Object o, MatchResult mr) throws Exception {
		int dst = 0;
		int srcLen = mr.groups ();
		// Group 0 is the whole match, so targets start at group 1, and each target returns the
		// next index. For example, with 3 groups and 2 targets, groups 1 and 2 are filled.
		for (int src = 1; dst < _targets.length && src < srcLen; dst++) {
			src = _targets[dst].consumeMatch (o, mr, src);
		}
	}

	public String toString (Object o) {
		StringBuffer sb = new StringBuffer ();
		for (int i = 0; i < _targets.length; i++) {
			RegExpTarget target = _targets[i];
			String vs = null;
			try {
				vs = target.toString (o);
			} catch (Exception ex) {
				if (Scope._Debug) ex.printStackTrace ();
			}
			sb.append (target + " := `" + _regexp + (vs == null ? "`" : ("` == " + vs)) + "; ");
		}
		return sb.toString ();
	}

	static RegExpElem create (boolean isCaseSensitive, String regexp, Field fields[]) throws Exception {
		// The type map is built on first use.
		if (RegExpTarget._RegExpTargetMap == null) {
			RegExpTarget.initRegExpTargetMap ();
		}

		RegExpElem rel = new RegExpElem ();
		rel._regexp    = regexp;
		rel._pattern   = SimpleRegExpParser.compile (regexp, isCaseSensitive);
		rel._targets   = new RegExpTarget[fields.length];
		for (int i = 0; i < fields.length; i++) {
			rel._targets[i] = RegExpTarget.create (isCaseSensitive, fields[i]);
		}

		return rel;
	}

	static RegExpElem create (boolean isCaseSensitive, String regexp, Field field) throws Exception {
		return create (isCaseSensitive, regexp, new Field[] { field });
	}
}
