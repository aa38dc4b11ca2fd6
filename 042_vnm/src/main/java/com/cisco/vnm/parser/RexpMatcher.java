package com.cisco.vnm.parser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class RexpMatcher extends ElementParser {
	private HashMap contextMap = new HashMap();
	
	/**
	 * Add object for key string to map.
	 * Internally used HashMap always stores compiled regular expression objects,
	 * for pattern matching.
	 * Format of the key strings used is defined by sub classes.
	 * @param	n	context object key
	 * @param	o	object to add to map tree
	 * @param	rs	regular expression string for the future match of added node
	 * @see	{@link java.util.regex.Pattern#compile(String)}
	 */
	protected void setElement(ElementParser o, String rs) {
		setElement(null, o, rs);
	}
	protected void setElement(String k, ElementParser o, String rs) {
		HashMap m0 = null;
		if (rs != null) {
			// Elements are grouped by context key; a null key is the top-level context.
			if ((m0=(HashMap) contextMap.get(k)) == null) {
				m0 = new HashMap();
			}
			// Relies on no duplicates in m0 indexed by pattern objects
			m0.put(Pattern.compile(rs), o);
			contextMap.put(k, m0);
			m0 = null;
		}
	}
	/**
	 * Get command object by key string.
	 * @param	key	key string for node of the command token tree
	 */
	protected ElementParser getElement(String key) {
		return getElement(null, key);
	}
	protected ElementParser getElement(String k, String key) {
		HashMap m0 = (HashMap) contextMap.get(k);
		if (m0 != null) {
			Iterator i = m0.entrySet().iterator();
			Map.Entry e;
			Pattern p;
			// HashMap iteration order is unspecified, so when several patterns match, which
			// element is returned is not defined.
			while (i.hasNext()) {
				e = (Map.Entry) i.next();
				p = (Pattern) e.getKey();
				if (p.matcher(key).matches()) {
					return (ElementParser) e.getValue();
				}
			}
		}
		return null;
	}
	/**
	 * Protected constructor
	 */
	protected RexpMatcher(String setupFile) throws Exception {
		super(setupFile);
	}
	public RexpMatcher() {}
	
	public void finalize() throws Throwable {
		contextMap.clear();
		contextMap = null;

		super.finalize();
	}
}
