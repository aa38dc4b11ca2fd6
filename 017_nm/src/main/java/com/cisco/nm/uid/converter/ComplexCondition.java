package com.cisco.nm.uid.converter;

/**
 * This class represents a complex condition in the  On_Change expression
 * For instance field2 = field3 + field4 is a complex condition  
 */

public class ComplexCondition {

	/**
	 * Two operands and the operator joining them. For field1 + field2, _relation is "+". The
	 * fields are set only in the constructor.
	 */
	private Condition _first;
	private Condition _second;
	private String _relation;
	/**
	 * Constructor for the ComplexCondition 
	 *	@param      - First Condition object
	 *  @param      - Second Condition object
	 *  @param      - Relation Operator e.g + in the above expression  
	 */
	public ComplexCondition(Condition first , Condition second , String relation) {
		_first = first;
		_second = second;
		_relation = relation;	
	}

	/**
	 * Returns the first condition 
	 * @return    The first Condition
	 */
	public Condition getFirstCondition() {
		return _first;
	}

	/**
	 * Returns the second condition 
	 * @return    The second Condition
	 */
	public Condition getSecondCondition() {
		return _second;
	}

	/**
	 * Returns the relation between the conditions 
	 * @return    The relation
	 */
	public String getRelation() {
		return _relation;
	}
}
