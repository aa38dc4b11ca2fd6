package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmachine;

import com.cisco.nm.cvw.devapi.TimedOutException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli.ConnectionFailureException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli.TelnetHandler;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmstates.FailedStateException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmstates.fsmState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * fsm class provides FSM for running commands and transitioning from
 * state to state. Every state object is stored in a hash table
 *
 */

public class fsm implements Serializable {
	public Hashtable hash;
	public fsmState currentState;
	public TelnetHandler device;
	String recv="";
	String lastError="";
	String ExeStr = "enable\r";
	
	/** 
	* To access the telnet handler used by the FSM engine
	* @return telnet handler
	*/
	public TelnetHandler getTelnetHandler(){
		return device;
	}

	/** 
	* To initialize and start the FSM engine
	* @param device Object which has the telnet functions over which the functions will be performed
	*/
	public fsm(TelnetHandler device) {
		hash = new Hashtable();
		this.device = device;
	}

	
	/** 
	* Adds the state to the FSM engine
	* @param name Name of the FSM state
	* @param fsmState Object which contains command to be executed and states to be transitioned on success and failure
	*/
	public void addState(String name, fsmState fsmState) {
		hash.put(name, fsmState);
	}

	
	/** 
	* To grab a state from the FSM object
	* @param name Name of the state to grab.
	*/
	public fsmState getState(String name) {
		return (fsmState) hash.get(name);
	}

	
	/** 
	* Runs the state machine
	* @param fromState Name of the from state
	* @param toState Name of the to state
	*/
	public boolean run(String fromState, String toState) throws Exception{
		// The retries below raise the timeout; the device gets its own timeout back however the
		// run ends.
		long baseTimeout = device.getTimeout();
		try {
			return run(fromState, toState, baseTimeout);
		} finally {
			device.setTimeout((int) baseTimeout);
		}
	}

	private boolean run(String fromState, String toState, long baseTimeout) throws Exception{
		String xmit = "";
		String nextState = "";
		int exeflg = 0;
		// A null here means fromState was never added; the first getXmitString or getRecvStrings
		// call then fails.
		currentState = getState(fromState);
		BufferedReader lines = null;
		do {
			// The first pass from ExecState sends "enable" instead of the state's own transmit
			// string; exeflg keeps this to one send per run.
			if(fromState.equals("ExecState") && exeflg == 0){
				xmit = ExeStr;
				exeflg = 1;	
			}
			else 
				xmit = currentState.getXmitString();
			String[] arr = null;
			// An empty or null transmit string ends the run early, so the result depends on
			// whether the current state already matches toState.
			if (xmit == null || xmit.equals("")) {
				break;
			}
			Vector possibleRecv = currentState.getRecvStrings();
			arr = new String[possibleRecv.size()];
			for (int i = 0; i < arr.length; i++) {
				arr[i] = (String) possibleRecv.elementAt(i);
			}
			recv="";
			boolean flag = false;
			String lastLineRead = null;
			String line = null;
			String s = "";
			char c = ' ';
			try {
				lines = device.sendCommand(xmit, arr);
				do {
					// keep reading until a line other than the echoed command contains an expected response
					s = device.readLastLine(lines, true);
					// Lines echoing the sent command are skipped so the command text cannot count
					// as a response; if several expected strings match, the last one in the array
					// wins.
					if (s.indexOf(xmit) == -1)
						for (int i = 0; i < arr.length; i++){
							if(s.indexOf(arr[i]) != -1){
								recv = arr[i];
								flag = true;
							}
						}
					
				} while (flag == false) ;
			} 		catch (IOException e) {
				// Timeouts grow with each used retry, e.g. one retry left and a 10 second timeout
				// gives 20 seconds; recv stays empty, so the next state is chosen for an empty
				// response.
				device.setTimeout((int) (Math.max(1, 3-currentState.getNoofRetries())*baseTimeout));
			}		catch (TimedOutException e) {
				device.setTimeout((int) (Math.max(1, 3-currentState.getNoofRetries())*baseTimeout));
			}		catch (ConnectionFailureException ex){
				throw ex;
			}
			nextState = currentState.getNextState(recv);
			fsmState newcurrentState = getState(nextState);
			// Both states must be valid, otherwise the current state's error message is thrown.
			if (newcurrentState.validState && currentState.validState){
				currentState = newcurrentState;
			}
			else {
				throw new FailedStateException(currentState.errorMsg);
			}
		} while (currentState.isFinal() == false && ((currentState.getName()).equals(toState)==false));

		if ((currentState.getName()).equals(toState)){
			return true;
		}
		else {
			lastError = "Receive: ";
			lastError += recv;
			return false;
		}

	}
	
	/** 
	* To access what the last error was from the command line machine
	*/
	public String getLastError(){
		return lastError;
	}

}
