/*
 * Holds one serializable pair of strings, a boolean expression and a statement, both set once in
 * the constructor and then only read.
 */
package com.cisco.nm.uid.base;

import java.io.Serializable;

public class ExprPair implements Serializable
{
	private String booleanExpr;
	private String statement;

	public ExprPair(String booleanExpr, String statement)
	{
		this.booleanExpr = booleanExpr;
		this.statement = statement;
	}

	public String getBooleanExpr()
	{
		return booleanExpr;
	}

	public String getStatement()
	{
		return statement;
	}
}
