package com.cisco.nm.xms.xdi.lib.fsm;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * StateInfo is used to create State Context in FSM
 */

public class StateInfo {
	
	private FSMType stateType;  // State type Code
	private String stateName;  //State Unqiue Name
	private Method methodHandler;  // Callback 
	private Object []parameters;  //Argument List to Call back
	private Hashtable nextStateMapping;  // State Transition Mapping
	private String nextState;
	private FSMType _myTypes;
	
	/**      Constructor for a state context
	 * 
	 * @param       name    Unique Name to Identify Each state
	 * @param       type    FSMTypes Specfying State Type
	 * @param       handler Method Callback
	 * @param       params  ArgumentList to Call Back
	 * @param    mapping     Transition Mapping
	 * @throw       IllegalArgumentException
	 *                Generated throw invalid input parametrs
	 */
	
	
	public StateInfo(String name,
			                  FSMType  type,
					          Method   handler,
					          Object []params,
					          Hashtable mapping)
		{
		
		if ((name == null) || (name.equalsIgnoreCase(""))) {
			throw new IllegalArgumentException("Invalid State name passed");
		}
		
		if (handler == null) {
			throw new IllegalArgumentException("Invalid Method Handler passed");
		}
		stateName = name;
		stateType = type;
		methodHandler = handler;
		parameters = params;
		// An end state with no mapping keeps null. Every other state gets an empty table so
		// addStateTransition can add to it.
		if((mapping == null) && !(type.equals(FSMType.EndState))) {
		  nextStateMapping = new Hashtable();
		} else {
			nextStateMapping = mapping;
		}
	}
	
	// Get the next state for the current retruen value
	public String getNextState(int retValue)  {
		// Keys are decimal strings, e.g. a return of 2 looks up "2". Integer keys in a supplied
		// mapping never match.
		nextState=(String) nextStateMapping.get(Integer.toString(retValue));
		return nextState;
	}
	
	public FSMType getStateType()  {
    	return stateType;
	}
	
	public String getStateName() {
		return stateName;
	}
	
	public Method getMethodHandler() {
		return methodHandler;
	}
	
	public Object []getMethodParams() {
		return parameters;
	}
	
	public Hashtable getStateMapping() {
		return nextStateMapping;
	}
	
	// Add a new transition to the state 
	public void addStateTransition(int ret,String statename) {
		// A repeated return value replaces the earlier target.
		nextStateMapping.put(Integer.toString(ret), statename);
	}

	public String toString() {
		return nextStateMapping.toString();
	}
}
