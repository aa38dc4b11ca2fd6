/*
 * Base of every node in the parsed tree. Each subclass constructor stamps ID with one of the kind
 * constants, which Coder and Evaluator switch on, and toString maps that ID to a readable kind
 * name through $repr.
 */
package com.cisco.nm.uid.onchange;

import java.io.Serializable;

public abstract class cui implements Serializable {

		/**
		 * Kind tag; it stays 0 until a constructor sets it, and it must match a constant below for
		 * toString and the walkers' switches to work.
		 */
		public int ID;
		/**
		 * Kind constants run from 1 to 44 without gaps, and each value doubles as an index into
		 * $repr.
		 */
		public static final int Qualident = 1;
		public static final int Ident = 2;
		public static final int ListOfIdent = 3;
	    public static final int JavaExpr = 4;
	    public static final int ListOfJavaExpr = 5;
	    public static final int JavaMonExpr = 6;
	    public static final int JavaDyExpr = 7;
	    public static final int JavaCondExpr = 8;
	    public static final int JavaInstanceOfExpr = 9;
	    public static final int JavaCastExpr = 10;
	    public static final int JavaPrimaryExpr = 11;
	    public static final int JavaParenthesizedExpr = 12;
	    public static final int JavaNameExpr = 13;
	    public static final int JavaLiteralExpr = 14;
	    public static final int JavaIntLiteral = 15;
	    public static final int JavaFloatLiteral = 16;
	    public static final int JavaCharLiteral = 17;
	    public static final int JavaStringLiteral = 18;
	    public static final int JavaBooleanLiteral = 19;
	    public static final int JavaTrueLiteral = 20;
	    public static final int JavaFalseLiteral = 21;
	    public static final int JavaNullLiteral = 22;
	    public static final int JavaExprSuffix = 23;
	    public static final int ListOfJavaExprSuffix = 24;
	    public static final int JavaArgument = 25;
	    public static final int JavaArgSection = 26;
	    public static final int JavaType = 27;
	    public static final int JavaName = 28;
	    public static final int ListOfJavaName = 29;
	    public static final int JavaNameList = 30;
	    public static final int JavaBlock = 31;
	    public static final int JavaBlockItem = 32;
	    public static final int ListOfJavaBlockItem = 33;
	    public static final int JavaStatement = 34;
	    public static final int JavaLabeledStmt = 35;
	    public static final int JavaBlockStmt = 36;
	    public static final int JavaEmptyStmt = 37;
	    public static final int JavaExprStmt = 38;
	    public static final int JavaIfStmt = 39;
		public static final int JavaExprList = 40;
		public static final int Identifier = 41;
		public static final int ListOfIdentifier = 42;
		public static final int Number = 43;
	    public static final int Condition = 44;


    /**
     * Indexed by ID: slot 0 is null and slot n names the constant whose value is n, so a new kind
     * needs both a constant and an entry at the matching position.
     */
    private static final String[] $repr = {
        null,
        "Qualident",
        "Ident",
        "ListOfIdent",
        "JavaExpr", 
        "ListOfJavaExpr", 
        "JavaMonExpr", 
        "JavaDyExpr", 
        "JavaCondExpr", 
        "JavaInstanceOfExpr", 
        "JavaCastExpr", 
        "JavaPrimaryExpr", 
        "JavaParenthesizedExpr", 
        "JavaNameExpr", 
        "JavaLiteralExpr", 
        "JavaIntLiteral", 
        "JavaFloatLiteral", 
        "JavaCharLiteral", 
        "JavaStringLiteral", 
        "JavaBooleanLiteral", 
        "JavaTrueLiteral", 
        "JavaFalseLiteral", 
        "JavaNullLiteral", 
        "JavaExprSuffix", 
        "ListOfJavaExprSuffix", 
        "JavaArgument", 
        "JavaArgSection", 
        "JavaType", 
        "JavaName", 
        "ListOfJavaName", 
        "JavaNameList", 
        "JavaBlock", 
        "JavaBlockItem", 
        "ListOfJavaBlockItem", 
        "JavaStatement", 
        "JavaLabeledStmt", 
        "JavaBlockStmt", 
        "JavaEmptyStmt", 
        "JavaExprStmt", 
        "JavaIfStmt", 
        "JavaExprList", 
        "Identifier", 
        "ListOfIdentifier", 
        "Number", 
        "Condition" 
        };

    /**
     * Returns null for an unset ID of 0 and throws ArrayIndexOutOfBoundsException for an ID
     * outside 0 to 44; for example, ID 39 gives JavaIfStmt.
     */
    public String toString() { return $repr[ID]; }

}
