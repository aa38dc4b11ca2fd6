/*
 * Extracts capture group capg from a string: first by matching the whole string against rexp, then
 * by growing a prefix token by token, split on sepr or a single space, until a prefix matches.
 * Empty tokens from repeated separators are skipped.
 */
package com.cisco.vnm.parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ElementMatcher extends XmlOpaque {
	public int capg = 0;
	private Pattern seprPattern = null;
	private Pattern rexpPattern = null;

	public void setRexp(String rexp) {
		try {
			rexpPattern = Pattern.compile(rexp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSepr(String sepr) {
		try {
			seprPattern = Pattern.compile(sepr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String match(Matcher matcher) {
		String result = null;
		if (matcher.matches())
			result = matcher.group(capg);
		return result;
	}

	public synchronized String match(String data) {
		String r = null;
		// Without a compiled rexp nothing can match.
		if (rexpPattern == null)
			return null;
		if ((r = match(rexpPattern.matcher(data))) != null) {
			return r;
		}
		
		String tokens[] = null;
		if (seprPattern == null)
			try {
				seprPattern = Pattern.compile(" ");
			} catch (Exception e) {
				e.printStackTrace();
			} try {
			tokens = seprPattern.split(data);
		} catch (Exception e) {
			return null;
		} if (tokens.length <= 0)
			return null;
		StringBuffer buff = new StringBuffer("");
		for (int i = 0; i < tokens.length; i++)
			if (tokens[i].length() > 0) {
				buff.append(tokens[i]);
				// Example: for data "a b c" the prefixes tried are "a", "a b" and "a b c".
				if ((r = match(rexpPattern.matcher(buff.toString()))) != null)
					return r;
				buff.append(" ");
			}
		return null;

	}
}
