/*
 * Keeps ExprPair entries in insertion order in an ArrayList; a pair is added ready-made or built
 * from two strings, then read back by index.
 */
package com.cisco.nm.uid.base;

import java.io.Serializable;
import java.util.ArrayList;

public class ExprPairList implements Serializable
{
	private ArrayList list = new ArrayList();

	public void add(String exprA, String exprB)
	{
		ExprPair e = new ExprPair(exprA,exprB);
		list.add(e);
	}

	public void add(ExprPair e)
	{
		list.add(e);
	}

	public ExprPair get(int index)
	{
		return (ExprPair)list.get(index);
	}

	public int size()
	{
		return list.size();
	}
}
