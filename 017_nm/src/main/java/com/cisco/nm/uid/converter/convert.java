package com.cisco.nm.uid.converter;

import static com.cisco.nm.uid.converter.JavaScriptConstants.*;

import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.ExprPair;
import com.cisco.nm.uid.base.ExprPairList;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.util.Hashtable;

/**
 * This class converts the DisplayBD object On_Change conditions to java script code
 *
 */

public class convert {




	/** 
	 * This method is the front end for converting the On_Change fields to 
	 * JavaScript
	 * 
	 * @param listOfExprPairs  - The list of functions in a dialog
	 *        domTable - Internal ID of the components in the dialog
	 *
	 * @return The function body associated with the function
	 */

	public static String toJavaScript(ExprPairList listOfExprPairs , Hashtable domTable, DialogBD dialogDescr){


		// Tracing is re-enabled on every conversion.
		LogMsg.enableTrace("com.cisco.nm.cisco.nm.uid.converter");

		LogMsg.error("convert", "Entering convert");
		StringBuffer javaScriptFuncBody = null;
		ExprPair currentExprPair;
		String scrSnippet = null;
		javaScriptFuncBody = new StringBuffer();


		// An empty list yields a script line comment, so the result is still valid script text.
		if (listOfExprPairs.size() == 0)
			return "//onChange is empty";

		 else

		for (int  count = 0 ; count < listOfExprPairs.size() ; count++ ) {
			// Each pair becomes one if-block followed by a newline. A null snippet is appended as
			// the text "null".
			currentExprPair = listOfExprPairs.get(count);
			scrSnippet = createJavaScriptSnippet(currentExprPair , domTable, dialogDescr);
			javaScriptFuncBody.append(scrSnippet);
			javaScriptFuncBody.append(NEW_LINE);
		}
		System.out.println("ToJavaScript Return value is " + javaScriptFuncBody.toString());
		return javaScriptFuncBody.toString();
		}

	
	// PRIVATE METHODS **********************************************************************************

	/** 
	 * This method creates the JavaScript block with the if condition and the body of the
	 * If block
	 * 
	 * @param exprPair  -A function object for which conversion needs to be done
	 *
	 * @return The function body associated with the Expr
	 */
	private static String createJavaScriptSnippet(ExprPair exprPair , Hashtable domTable,DialogBD dialogDescr) {

		StringBuffer 		result 			= null;
		String 				ifCondition		= null;
		String				ifBlockBody 	= null;
		String 				booleanExpr;

		booleanExpr = exprPair.getBooleanExpr();

		// The caller appends the null result as the text "null".
		if (booleanExpr == null) {
			System.out.println("Null boolean expression in On_Change clause");
			return null;
		}
		
		// Example result: operation getVisible on a component with DOM id ID3, operator "==",
		// value "true" gives "if(getVisible(ID3) == true )".
		ifCondition = createJavaScriptForBoolExpr(booleanExpr,domTable,dialogDescr);
		if (ifCondition == null) {
			System.out.println("Could not convert boolean expression in On_Change clause");
			return null;
		}

		String 				statement 	 	= exprPair.getStatement();
		ifBlockBody = createJavaScriptForIfBody(statement, domTable,dialogDescr);
		result = new StringBuffer();
		result.append(ifCondition);
		// CRLF follows the if-clause and the opening brace, while body lines end in LF only.
		result.append("\r");
		result.append("\n");
		result.append(JAVA_SCRIPT_CURLY_START);
		result.append("\r");
		result.append("\n");
		result.append(ifBlockBody);
		result.append(JAVA_SCRIPT_CURLY_END);
 
		System.out.println("Return snippet value is " + result.toString());
		return result.toString();
	}


	/** 
	 * Converts the boolean expression to java script e.g if(field1.getVisible() == true)
	 * 
	 * @param booleanExpr - The booleanExpr of the function in exprPair
	 *
	 * @return The function body associated with the boolean condition
	 */
	private static String createJavaScriptForBoolExpr(String booleanExpr, Hashtable domTable,DialogBD dialogDescr) {

		Condition 			booleanCond;
		String 	comoponentName 	= null;
		String 		operationType	= null;
		String 		operatorStr 	= null;
		String 		value   		= null;
		String 		domIdentifier   = null;
		String 		jScriptApi      = null;
		String		massagedVal     = null;

		StringBuffer snippet;

		booleanCond = getConditionForBoolExpr(booleanExpr);
		comoponentName 	= booleanCond.getCompName();
		operationType = booleanCond.getOperationType();
		operatorStr   = booleanCond.getOperator();
		value = booleanCond.getValue();
		System.out.println("Operator  is " + operatorStr);
		massagedVal = getMassagedVal(operationType,value);
		// A component missing from domTable makes the whole condition null.
		domIdentifier = (String) domTable.get(comoponentName);
		if (domIdentifier == null) {
			LogMsg.trace("convert", "DOM table did not have entry for this component " + comoponentName);
			return null;
		}
		jScriptApi = getJScrAPI(operationType,domIdentifier,operatorStr,massagedVal);
		snippet = new StringBuffer();
		snippet.append(JAVA_SCRIPT_IF);
		snippet.append(JAVA_SCRIPT_START_BRACKET);
		snippet.append(jScriptApi);
		snippet.append(JAVA_SCRIPT_SPACE);
		snippet.append(JAVA_SCRIPT_END_BRACKET);
		return 	snippet.toString();
	}


	/** 
	 * Converts the statementExpr to java Script 
	 *        e.g field2.setValue(field1.getValue() + field2.getValue()) 
	 *        and returns that as a string
	 * 
	 * @param statementExpr    - The statement expr in the above example
	 *
	 * @return The function body associated with the statement 
	 */
	private static String createJavaScriptForIfBody(String statementExpr,Hashtable domTable, DialogBD dialogDescr)  {
		// One script line is produced per entry, each ending in a newline.
		String[] 		statements 	= parseStatementExpr(statementExpr);
		String      	jScriptForStmt = null;
		StringBuffer ifBody = new StringBuffer();
		for (int  count = 0 ; count < statements.length ; count++ ) {
			jScriptForStmt = getJscriptForStmt(null ,domTable);
			ifBody.append(jScriptForStmt);
			ifBody.append(NEW_LINE);
		}
		return ifBody.toString();
	}

	/** 
	 * This method produces javascript for the set of expressions having one side complex
	 * relation e.g field2=field1 + field2 
	 * @param stmt  The statement expression
	 *
	 * @return The javaScript 
	 */
	private static String getJscriptForComplexStmt(String stmt,Hashtable domTable) {

		Condition first;
		Condition second;
		ComplexCondition stmtCondition;

		String 	comoponentName 	= null;
		String      domIdentifier = null;
		StringBuffer retVal;

		// Result shape: "<id>.setValue(<first> <relation> <second>)". This is a method call on the
		// id, unlike the api(id,...) form from getJScrAPI.
		stmtCondition = getComplexCondForStmt(stmt);
		first = stmtCondition.getFirstCondition();
		second = stmtCondition.getSecondCondition();

		retVal = new StringBuffer();
 
		//Get the first Condition
		comoponentName 	= first.getCompName();
		domIdentifier = (String) domTable.get(comoponentName);
		if (domIdentifier == null) {
			LogMsg.trace("convert", "DOM table did not have entry for this component " + comoponentName);
			return null;
		}

		retVal.append(domIdentifier );
		retVal.append(JAVA_SCRIPT_SEPARATOR);
		retVal.append(SET_VALUE_OPERATION);
		retVal.append(JAVA_SCRIPT_START_BRACKET);
		retVal.append(getJscriptForStmt(first, domTable));
		retVal.append(JAVA_SCRIPT_SPACE);
		retVal.append(stmtCondition.getRelation());
		retVal.append(JAVA_SCRIPT_SPACE);
		retVal.append(getJscriptForStmt(second,domTable));
		retVal.append(JAVA_SCRIPT_END_BRACKET);

		return retVal.toString();
	}

	/** 
	 * This method produces javaScript for a given statement
	 * 
	 * @param stmtCondition  The statement expression converted to a condition to process
	 * e.g if field2 = true, then method call with field2 will have argument of that as bool ,condition
	 *
	 * @return The java script string for this condition
	 */
	private static String getJscriptForStmt(Condition stmtCondition, Hashtable domTable) {
		String 		comoponentName 	= null;
		String 		operationType	= null;
		String 		operatorStr 	= null;
		String 		value   		= null;
		String 		domIdentifier   = null;
		String 		jScriptApi      = null;
		String		massagedVal     = null;
		StringBuffer retVal;

		stmtCondition = getConditionForStmt(null);
		comoponentName 	= stmtCondition.getCompName();
		value = stmtCondition.getValue();
		operationType = stmtCondition.getOperationType();

		massagedVal = getMassagedVal(operationType,value);
		domIdentifier = (String) domTable.get(comoponentName);
		if (domIdentifier == null) {
			LogMsg.trace("convert", "DOM table did not have entry for this component " + comoponentName);
			return null;
		}
		// With no operator, a set operation gives api(id,value). Example: setEnable, ID4, "false"
		// gives "setElementEnabled(ID4,false)".
		jScriptApi = getJScrAPI(operationType,domIdentifier,null,massagedVal);
		retVal = new StringBuffer();
		retVal.append(jScriptApi);
		return retVal.toString();
	}

	/**
	 * Returns value unchanged for every type. operationType must not be null.
	 */
	private static String getMassagedVal(String operationType, String value) {
		if (operationType.equals(SET_COLOR_OPERATION))
			return value;
		return value;
	}

	/** 
	 * This method parses the statement expression and determines the no of statements that
	 * need to be converted to java script
	 * 
	 * @param statementExpr  The statement expression
	 *
	 * @return The array of statements 
	 */
	private static String[] parseStatementExpr(String statementExpr) {
		// Always a single-element array holding the whole expression.
		String[] result = new String[1];

		// return as is.. setColor and setEnable need no massaging
		result[0] = statementExpr;

		return result;
	}
	
	private static String getJScrAPI(String operationType, String domIdentifier, String oper, String value) {
		StringBuffer result = new StringBuffer();
		
		// The mapping table is rebuilt on each call. An unknown operation yields null.
		String jscriptApi = (String)JavaScriptConstants.getBDtoJscriptAPIMapping().get(operationType);

		result.append(jscriptApi);
		if (jscriptApi != null) {
			// Anything starting with neither prefix, such as "+", returns just the API name with
			// no brackets.
			if (operationType.startsWith(GET_OPER_IDENTIFIER)) {
				System.out.println(" Entered here");
				result.append(JAVA_SCRIPT_START_BRACKET);
				result.append(domIdentifier);
				result.append(JAVA_SCRIPT_END_BRACKET);
				result.append(JAVA_SCRIPT_SPACE);
				// The comparison is added only when an operator is given. Otherwise the result
				// ends in a trailing space, e.g. "getValue(ID3) ".
				if (oper != null) {
					result.append(oper);
					result.append(JAVA_SCRIPT_SPACE);
					result.append(value);
				}
			}  else if (operationType.startsWith(SET_OPER_IDENTIFIER)) {
				result.append(JAVA_SCRIPT_START_BRACKET);
				result.append(domIdentifier);
				result.append(JAVA_SCRIPT_COMMA);
				// The value is inserted raw, so it must already be a valid script literal.
				// Example: setValue, ID4, "5" gives "setValue(ID4,5)".
				result.append(value);
				result.append(JAVA_SCRIPT_END_BRACKET);
			}  else {
				System.out.println("Unknown Type of Operation" + operationType);
			}
			return result.toString();
		} else {
			System.out.println("Unknown Type of Operation" + operationType);
			return null;
		}
	}


	// Temporary methods returning sample conditions
	private static Condition getConditionForBoolExpr(String booleanExpr) {
		
		//Sample code	
		return new Condition("field1","==",GET_VISIBLE_OPERATION,"true");
		// The above statement could be field1 == true for instance. It could be field1 == someotherfield in 
		// which case someotherfield handle and its value need to be set to the above statment
	}

	private static Condition getConditionForStmt(String stmt) {
		//Sample code	
		//field1 == false for instance. It could be field1 == someotherfield in
		return new Condition("field2",null,SET_ENABLE_OPERATION,"false");
		// which case someotherfield handle and its value need to be set to the above statment
	}	

	private static ComplexCondition getComplexCondForStmt(String stmt) {
		//Sample code	
		Condition first = new Condition("field1",null,GET_VALUE_OPERATION,null);
		Condition second = new Condition("field2","==",GET_VALUE_OPERATION,null);
		return new ComplexCondition(first,second,"+");
	}


	/**
	 * temporary testmethod.
	 */
	public static void main(String[] args) {

		ExprPair 				expr;
		ExprPairList 			list;
		Hashtable 				domTable;
		String result; 

		expr = new ExprPair("lanButton.getVisible() == true","field1.setEnabled(true)");
		list = new ExprPairList();
		list.add(expr);

		// Maps component names to DOM ids. field1 and field2 are the names used by the sample
		// conditions.
		domTable = new Hashtable();
		domTable.put("lanButton","DOMIdForlanButton");
		domTable.put("field1","ID3");
		domTable.put("field2","ID4");
		result = convert.toJavaScript(list, domTable,null);
		System.out.println("Java script generated is as follows \n" + result);

	}
}
