package com.cisco.nm.xms.xdi.lib.fsm;

import com.cisco.nm.xms.xdi.dapi.Logger;
import com.cisco.nm.xms.xdi.lib.LoggerRegister;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * FSM impelements a Finite State Machine MechanismResource
 */
public class FSM implements Runnable {
	private FSMType _fsmResult; // FSM Return code
	private Thread _fsmThread; // Thread Object
	private boolean _isFsmBeginDefined;
	private boolean _isFsmEndDefined;
	private boolean _isExecuting;
	private boolean _isAborted;
	private String _firstState;
	
	/** STription: Hashtable to store all states */
	private Hashtable _fsmData;
	/** STription: state Callbk interface/implmenter */
	private FsmCallBackIf _serviceObj;
	/** STription: last state transitioned to */
	private String _lastState;
	/** Flag indicate whether we are running in the blocking mode */
	private boolean isBlockingMode;
	/** STription: Logger used by the FSM */
	private Logger _myLogger;

	/**
	 * STription: parametered constructor.
	 * 
	 * @param Obj
	 *            Interface/implementer of FsmCallBackIf
	 */
	public FSM(FsmCallBackIf Obj) {
		_fsmData = new Hashtable();
		_myLogger = LoggerRegister.getLogger();
		_myLogger.debug("FSM Constructed\n");
		_serviceObj = Obj;
		init();
	}

	/**
	 * STription: this method helps to initilalise the data usually as part of
	 * constructor or after clear transition
	 *  
	 */
	private void init() {
		_myLogger.info("inside FSM init\n");
		_fsmResult = FSMType.NotStarted;
		_isFsmBeginDefined = false;
		// Resets the mode of this FSM instance only.
		isBlockingMode = false;
		_isFsmEndDefined = false;
		_isExecuting = false;
		_isAborted = false;
	}

	/**
	 * STription: adds a new state,
	 * 
	 * @return Code 
	 * 		FSMType.MultipleStartState 
	 * 		FSMType.Sucess 
	 * 		FSMType.InProgrss
	 */
	public synchronized FSMType addState(StateInfo sInfo) {
		// While a run is under way the state table is frozen. The state is not stored and
		// InProgrss is returned.
		if (_isExecuting) {
			_myLogger.debug("FSM in progress");
			return FSMType.InProgrss;
		}
		_myLogger.debug("Adding New state to FSM");
		String state = sInfo.getStateName();
		FSMType stype = sInfo.getStateType();
		switch (stype.getValue()) {
		case FSMType.InvalidDef_Val:
			break;
		case FSMType.StartState_Val: //  Start state
			// Only the first StartState becomes the entry point. A second one is not stored and
			// MultipleStartState is returned.
			if (_isFsmBeginDefined) {
				return FSMType.MultipleStartState;
			} else {
				_firstState = state;
				_isFsmBeginDefined = true;
			}
			break;
		case FSMType.EndState_Val:   // EndState
			_isFsmEndDefined = true; // has an End State	
		    break;
		case FSMType.ErrorState_Val:
		case FSMType.MiddleState_Val:
			break;
		default:
		}
		
		// A state with an existing name replaces the earlier entry. The begin and end flags are
		// never cleared here; only clearTransition resets them.
		_fsmData.put(state, sInfo);
		_myLogger.debug("State " + state + "added to the state machine\n");
		return FSMType.Sucess;
	}

	/**
	 * STription: execute that FSM in blocking or non blocking mode
	 */
	public synchronized FSMType execute(boolean isBlockmode) {
		if (_isExecuting)
			return FSMType.InProgrss; // Alredy in Progress nothing to do.
		// Set before validation, so addState and clearTransition refuse changes from here until
		// the run ends.
		_isExecuting = true; // We are here to executing, open.
		_isAborted = false; // a new run starts without a pending abort
		_fsmResult = FSMType.InProgrss; // update FSM, as being executed
		FSMType retValue = validate(); // do pre execution validation
		if (retValue != FSMType.Sucess) {
			_isExecuting = false; // not executing any more
			_fsmResult = retValue; // update with return value
			return retValue;
		}
		isBlockingMode = isBlockmode; // blocking or non blocking mode
		if (isBlockingMode) {
			// The loop runs on the caller's thread while this monitor is held, so addState and
			// clearTransition from other threads wait until it ends.
			try {
				run(); // Start machinery....
			} finally {
				_isExecuting = false; // cool execution completed
			}
		} else {
			_fsmThread = new Thread(this, "FSM"); // create a Thread 
			_fsmThread.start(); // start Execution in new Thread
		}
		// In non-blocking mode this is normally InProgrss because the thread has just started.
		// getResult gives the final code.
		return _fsmResult; // current FSM result
	}

	/**
	 * STription: Do the pre-Flight checks to ensure that the FSM will run through The
	 * Pre flight checks includes... 1) Do we have a valid begin and End State
	 * 2) Do we have all the next states defined
	 * 
	 * @return Code 
	 *   FSMType.Empty FSMType.NoStartState FSMType.NoEndState
	 *   FSMType.NoNextState FSMType.DependencyFailed FSMType.Sucess
	 */
	public FSMType validate() {
		_myLogger.debug("Inside FSM Validation\n");
		// The checks run in this order: Empty, then NoEndState, then NoStartState.
		if (_fsmData.isEmpty()) { // Do we have any states in the machine
			_myLogger.debug("FSM Has no States defined !");
			return FSMType.Empty;
		} else if (!_isFsmEndDefined) { // Do we know where to stop
			return FSMType.NoEndState;
		} else if (!_isFsmBeginDefined) { // Do know where to start
			return FSMType.NoStartState;
		}

		Enumeration e1 = _fsmData.elements();
		for (; e1.hasMoreElements();) {
			StateInfo stateinfo = (StateInfo) e1.nextElement();
			Hashtable Mapping = stateinfo.getStateMapping();
			FSMType currentStateType = stateinfo.getStateType();
			// do we have a Mapping for the state	
			if(currentStateType.equals(FSMType.EndState) || currentStateType.equals(FSMType.ErrorState))	{
		      continue;
			} else if (Mapping == null  || Mapping.isEmpty()) {
			  return FSMType.NoNextState;
			}  else {
			   Enumeration MappedState = Mapping.elements(); 
			   for (; MappedState.hasMoreElements();) {
				  // Only target names are checked. A return value with no mapping is found only at
				  // run time.
				  if (!_fsmData.containsKey(MappedState.nextElement())) {
					 _myLogger.debug("All States Referred in FSM are not Registered\n");
				      return FSMType.DependencyFailed;
				  }
			   }
			}
    	}
	    return FSMType.Sucess;
	}

	/**
	 * STription: run the FSM invoking the call back method and navigating the FSM to
	 * the total success.
	 *
	 */
	public void run() {
		_myLogger.debug("Inside FSM Execution\n");
		String currentState = _firstState;
		while (true) {
			// Abort is seen only between states and only in non-blocking mode. A callback already
			// running completes first.
			if (!isBlockingMode && _isAborted) {
				_fsmResult = FSMType.Aborted;
				_isExecuting = false;
				return;
			}
			StateInfo currentStateInfo = (StateInfo) _fsmData.get(currentState);
			Method method = currentStateInfo.getMethodHandler();
			Object[] parameters = currentStateInfo.getMethodParams();
			_myLogger.debug("Executing Method :" + method.toString());
			_lastState = currentStateInfo.getStateName(); // store current last state
			int retValue = _serviceObj.callMethod(method, parameters); // Invoke the call back
			FSMType stype = currentStateInfo.getStateType();
			// The end state's callback still runs, but its return value is ignored.
			if(stype.equals(FSMType.EndState)) {// if current state is end state
				_fsmResult = FSMType.Sucess;     // thats it we are over
				_isExecuting = false;
				break;
			} else if (stype.equals(FSMType.ErrorState)) {
				_fsmResult = FSMType.Error;
				_isExecuting = false;
				break;
			} else {				
				// The return value is looked up as a decimal string, e.g. 3 looks up "3".
				currentState = currentStateInfo.getNextState(retValue); // Get next State from FSM
				if (currentState == null) {// no transition mapped for the return value
					_fsmResult = FSMType.NoNextState;
					_isExecuting = false;
					break;
				}
			}
		}
	}

	/**
	 * STription: Get the FSM result 	this call will return either a final result or an
	 * intermediate return usually InProgrss or Aborted. waitfor api
	 * 
	 * @param timeout
	 *            timeout in miliseconds
	 * @return Code  
	 *         FSMType.Aborted FSMType.NotStarted
	 */
	public FSMType getResult(int timeout) {
		if (!isBlockingMode) {// check running in blocking mode
			if (_fsmThread == null)
				return FSMType.NotStarted;
			try {
				// A timeout of 0 makes join wait until the thread ends.
				_fsmThread.join(timeout);  // in non blocking mode wait for completion
			} catch (InterruptedException e) {
				_myLogger.error(" Thread Interruption Error :" + e);
				Thread.currentThread().interrupt(); // keep the caller's interrupt status
			}
			// A dead thread with the flag still set means run left without setting a result, e.g.
			// a callback threw. This is reported as Aborted.
			if (!_fsmThread.isAlive() && _isExecuting) {
				_fsmResult = FSMType.Aborted;
				_isExecuting = false;
			}
		}
		return _fsmResult;
	}

    // Clear the state tranisiton in case its is not executing
	public synchronized void clearTransition() {
		// While running, nothing is cleared and no error is returned.
		if (!_isExecuting) {
			_fsmData.clear();
			init();
		}
		return;
	}

	/**
	 * STription: return an iterator to traverse through all the states in the FSM
	 * 
	 * @return Enumeration of all Keys
	 */
	public Enumeration getallStates() {
		return _fsmData.keys();
	}

	/**
	 * STription: last state the FSM went to
	 * 
	 * @return String State
	 */
	public String getFinalState() {
		// This is set before each callback, so it names the state being run or the last one
		// reached.
		return _lastState;
	}

	/**
	 * Description: Abort the on going execution 
	 */
	public void abort() {
		// With a live thread only the flag is set, and run stops at its next state check.
		if (_fsmThread != null && _fsmThread.isAlive()) {
			_isAborted = true; // ask the running thread to stop
		} else if (_fsmResult == FSMType.InProgrss) {
			_isExecuting = false;
			_fsmResult = FSMType.Aborted;
		}
		return;
	}

	/**
	 * STription: Print a FSM information.
	 * 
	 * @return String representation of the FSM
	 */
	public String toString() {
		return _fsmData.toString();
	}

}
