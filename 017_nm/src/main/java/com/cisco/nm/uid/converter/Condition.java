package com.cisco.nm.uid.converter;

/**
 * This class represents a condition in the  On_Change expression
 * For instance field3  == 5 is a condition . Each side of this 
 * condition can be represented using Condition objects
 */

public class Condition {

	 /**
	  * Package-private, so converter classes can read these directly. Any field may be null:
	  * statement-side conditions carry no operator, and getValue operands carry no value.
	  */
	 String _name;
	 String _operator;
	 String _operationType;
	 String _value;

	/**
	 * Constructor for the condition 
	 *
	 * @param      - Name of the Component e.g field1
	 * @param      - Operator e.g == above
	 * @param      - The operation that BD designer has selected e.g SetVisible
	 * @param      - The value associated with the operation 
	 */
	public Condition(String name , String operator , String operationType ,String value) {
		_name 		= name;
		_operator 	= operator;
		_operationType = operationType;
		_value  = value;	
	}

	/**
	 * Returns the name of the component prsent in Condition
	 * @return    The component name
	 */
	public String getCompName() {
		return _name;
	}

	/**
	 * Returns the operation type of the component present in Condition
	 * @return    The operation Type
	 */
	public String getOperationType() {
		return _operationType;
	}
	/**
	 * Returns the operator present in the condition
	 *
	 * @return    The operator
	 */
	public String getOperator() {
		return _operator;
	}

	/**
	 * Returns the value associated with the Condition
	 *
	 * @return    The value
	 */
	public String getValue() {
		return _value;
	}
}
