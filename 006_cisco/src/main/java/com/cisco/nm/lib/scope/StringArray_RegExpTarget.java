/*
 * Stores the remaining match groups as a String array in the target field.
 */
package com.cisco.nm.lib.scope;

import java.util.Vector;

import org.apache.oro.text.regex.MatchResult;

class StringArray_RegExpTarget extends RegExpTarget {
	int consumeMatch(Object map, MatchResult mr, int ig) 
		throws Exception
	{
		Vector vec = new Vector();
		// groups() counts group 0, so with 4 groups and ig=1 groups 1 to 3 are stored and 4 is
		// returned.
		int n = mr.groups() - 1;
		for(;ig<=n;++ig) {
			vec.addElement(mr.group(ig));
		}
		String[] a = new String[vec.size()];
		vec.copyInto(a);
		_field.set(map, a);
		return ig;
	}
}
