package com.cisco.nm.dcm.cs.platform.util.trap;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

public abstract class Pdu extends Observable implements Runnable {
	
  /**
   * Shared static counter with no synchronization; concurrent constructors can hand out the same
   * id.
   */
  static private int next_id = 1;	// transaction id
  
  /**  Retry wait intervals in milliseconds.
   */

  static private int[] retry_intervals = { 1000, 2000, 5000, 5000 };

  // instance variables of the request.

  int reqid = next_id;
  int errstat = 0;
  int errind = 0;
  
  /**  Message body */
  protected Vector varbinds;
  SnmpContext context;
  int retries;
  Thread snd;
  boolean answered;  // for Traps, this should remain true.


  String community;

  byte msg_type;     // MAKE SURE THIS IS SET BEFORE SEND IS CALLED!
  String enterprise; // valid for trap messages
  int generic;       // "
  int specific;      // "
  long timeticks;    // "
   
  // contructor needs to know what the host/port is
  String _host;
  int _port;
  
  // caller must call set_msg_type, add_oid's as appropriate for pdu and then
  // call send.
  
  abstract void new_value(int var, varbind value);		// Receiving routine.

  abstract void tell_them();
  
	/**
	 * Each call counts as one attempt; it returns true once more than three attempts have been
	 * made. The result does not stop any retry here.
	 */
	boolean sendme(String community) throws java.io.IOException {
		    AsnEncoder enc = new AsnEncoder();
        Enumeration vbs = varbinds.elements();
        enc.EncodeSNMP(_host, _port, vbs, community, enterprise, 
        								generic, 
                        specific, 
                        timeticks, 
                        msg_type);
    retries++;
if (retries > 3)
    return true;
else 
    return false;
	}
	
  /**
   * Sends asynchronously on a new thread, so the call returns before the trap is sent. Failures
   * are only logged by run(); the caller never sees them.
   */
  public void send(String com, String ent, int gen, int spec, long time) {
    community = com;
    generic = gen;
    specific = spec;
    timeticks = time;
    enterprise = ent;
    snd = new Thread(this);
    snd.start();
  }

  public void add_oid(String oid) {
    varbind vb = new varbind(oid);
    varbinds.addElement(vb);
  }
  
	public Pdu(String host, int port) {
		next_id += 1;
		varbinds = new Vector(1,1);
		_host = host;
		_port = port;
		// Defaults to 0xA0; subclasses or set_msg_type must replace it before send.
		msg_type = (byte) 0xA0;
		answered = true;
	}
	
  public void set_msg_type(byte type) {
    msg_type = type;
  }
  
  int getReqId() {
    return reqid;
  }
  
  // External means of checking the result
  public int getErrorStatus() {
    return errstat;
  }
  
  public int getErrorIndex() {
    return errind;
  }
  
  private static final String _class = "Pdu";
  private static Logger logger = Logger.getLogger(_class);
  
  //Runnable method for this object
	public void run() {
		try {
			sendme(community);
		
		    logger.info("Trap set to host:" + _host + " with port#" + _port);
		} catch(IOException e) {
		    logger.warning("IOException while trying to send trap to host:" + _host + " with port#" + _port + ": " + e);
		} catch(Exception e) {
			logger.warning("Exception while trying to send trap to host:" + _host + " with port#" + _port + ": " + e);
	    }
	}
}
