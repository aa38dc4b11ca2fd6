package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpCounter32;
import com.cisco.nm.lib.snmp.lib.SnmpCounter64;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;
import com.cisco.nm.lib.snmp.lib.SnmpHandlerIf;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpPeer;
import com.cisco.nm.lib.snmp.lib.SnmpRequest;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.StringTokenizer;

/**
 * Future implementation for asynchronous operations.
 */
public abstract class SnmpFuture implements FutureIf, SnmpHandlerIf {
  protected SnmpCommand _command;

  protected SnmpRequest _request;

  // current result of the operation
  protected  Object _value = UNDEFINED_VALUE;

  // trace on?
  protected static boolean _trace = false;

  protected static PrintStream _logstrm = null;

  protected static int _simStatus = 0;

  protected static int _simIndex = 0;

  protected int _errorStatus;

  protected int _errorIndex;

  public static final Object IN_PROGRESS = new String("SnmpReqInProgress");

  // used for simulation of the Future.
  protected static BufferedReader _in = null;

  protected static String _fileName = null; // filename to use for simulation

  protected static boolean _fileOpen = false; // no file simulation yet


  /**
   * Set trace in/off.
   */
  public static void setTrace(boolean bool, PrintStream strm) {
    _trace = bool;
    _logstrm = strm;
  }

  public boolean inProgress() {
    synchronized (this) {
      return (_value == IN_PROGRESS);
    }
  }

  public final String ipAddress () {
      if (_command != null) {
          return _command.ipAddress();
      }
      return null;
  }

  public final SnmpPeer getPeer () {
      if (_command != null) {
          return _command.peer();
      }
      return null;
  }

  /**
   * Is the operation completed without error? *
   */
  public boolean isStatusOk() {
    // for SNMP_ERR_NO_ERROR
    return (_errorStatus == 0);
  }

  /**
   * General Error Status of last operation.
   *
   * @return int The error status code
   */
  public final int errorStatus() {
    return _errorStatus;
  }

  /**
   * General Error Index of last operation.
   */
  public final int errorIndex() {
    return _errorIndex;
  }

  /**
   * Execute SNMP request asynchronously
   * @param cmd The SNMP request object
   * @throws SnmpException
   */
  public void setCommand(SnmpCommand cmd) throws SnmpException {
    //execute decides whether to send or simulate
    execute(cmd);
  }

  /**
   * Reset status for new request
   *
   */
  public void reset () {
  }

  public synchronized void cancel () {
    if(_value == IN_PROGRESS){
      if(_request != null) {
        _request.cancel();
        _request = null;
      }
    }
    setValue(UNDEFINED_VALUE);
  }

  public synchronized final void waitForCompletion() throws SnmpException  {
    // UNDEFINED_VALUE means has not been started
    if (_value == UNDEFINED_VALUE) {
      throw new SnmpException("No SNMP operation is in progress...");
    } else {
      while (_value == IN_PROGRESS) {
        // Has not been finished yet; wait...
        try {
          tracelog("waitForCompletion()...");
          wait();
        } catch (InterruptedException e) {
          errorlog("wait interrupted");
          Thread.currentThread().interrupt();
          throw new SnmpException("wait interrupted");
        }
        tracelog("waitForCompletion()...results ready.");
      }
    }
  }

  /**
   *  Return the result of Snmp call.  If operation has not finished, block
   *  until complete.
   *
   *  @throws SnmpReqTimeoutException
   *  @throws SnmpException
   */
  public synchronized Object value () throws SnmpReqTimeoutException, SnmpException  {
    // value() is responsible for blocking until operation is done
      waitForCompletion();
    if(_value == ERROR_VALUE || !isStatusOk()) {
        String errorMsg = "" + SnmpDebug.snmpErrorToString(_errorStatus) + " on " +
                          _command.ipAddress() + " while performing " +
                          SnmpDebug.cmdToString((byte) _command._command) + " at index = " + _errorIndex;
        // 161: request timed out
        if(_errorStatus == 161){
          throw new SnmpReqTimeoutException(errorMsg);
        }
        else{
          throw new SnmpException(errorMsg, _errorStatus, _errorIndex);
        }
    }
   return _value;
  }

  public synchronized void setValue(Object value) {
    this._value = value;
    notifyAll();
  }


  public void setValue(Object value, int error, int details) {
    this._errorStatus = error;
    this._errorIndex = details;
    setValue(value);
  }

  public abstract void processSnmpPollData(SnmpRequest req, int errstat,
                                     int erridx, SnmpVarbindList vblist);

  public void processSnmpInternalError(SnmpRequest req, String msg) {
    errorlog("Snmp result internal error: " + msg);
    setValue(ERROR_VALUE, req.getErrorStatus(), req.getErrorIndex());
  }

 public void processSnmpPollTimeout(SnmpRequest req) {
    tracelog("Snmp result timeout ");
    setValue(ERROR_VALUE, req.getErrorStatus(), req.getErrorIndex());

  }
  public void processSnmpError(SnmpRequest req) {
    tracelog("Snmp result Error ");

    setValue(ERROR_VALUE, req.getErrorStatus(), req.getErrorIndex());
  }

  public final String errStatusToString() {
    return SnmpDebug.snmpErrorToString(_errorStatus);
  }

  /**
   * Configures this future with the specified <code>SnmpCommand</code>
   * and sends out the request, or simulates it when a simulation file
   * has been set.
   * 
   * @param cmd
   *            an instance of <code>SnmpCommand</code> defining
   *            the request
   * @throws SnmpException
   */
  public void execute(SnmpCommand cmd) throws SnmpException
  {
    if (_value == IN_PROGRESS)
      cancel();
    reset();
    if (_fileName != null) {   
        _command = cmd;
        simulate(cmd._vbList);  
    } else {
        _command = cmd;
        sendRequest();
    }
  }

  public int getSnmpRequestId() {
      if (_request != null) {
          return _request.getRequestId();
      } else {
          return 0;
      }
  }


  public SnmpRequest getSnmpRequest () {
    return _request;
  }
  
  protected synchronized final void sendRequest() throws SnmpException {
    try {
      _request = createRequest();
      _value = IN_PROGRESS;
    } catch (SnmpException e) {
      // mark the request as failed
      setValue(ERROR_VALUE, e.getErrorCode(), e.getErrorIndex());
      throw e;
    }
  }
  
  /**
   * Create an asynchronous SNMP request. Used when
   * {@link #execute(SnmpCommand)} is invoked.
   * <p>
   * This method may be overridden by subclasses to do something extra
   * with the created <code>SnmpRequest</code>.
   */
  protected SnmpRequest createRequest() throws SnmpException {
      SnmpRequest req = null;
      switch (_command._command) {
      case -95: // GETNEXT
          req = _command._session.snmpGetNext( _command._peer, this,
              _command._vbList, _command._options);
          break;
      case -96: // GET
          req = _command._session.snmpGet(_command._peer, this, _command._vbList,
                                          _command._options);
          break;
      case -93: // SET
          req = _command._session.snmpSet(_command._peer, this, _command._vbList,
                                          _command._options);
          break;
      default:
          throw new SnmpException("Unknowm SNMP operation : "
                  +_command._command, 170);
      }
      return req;
  }

  public boolean trace() {
    return _trace;
  }

  // ---------------------------------------------------------------------
  public void errorlog(String stuff) {
    if (_logstrm != null)
      logMsg(_logstrm, stuff);
    if (_logstrm != System.err)
      logMsg(System.err, stuff);
  }

  // ---------------------------------------------------------------------
  public void debuglog(String stuff) {
    if (_logstrm != null)
      logMsg(_logstrm, stuff);
  }

  // ---------------------------------------------------------------------
  public void tracelog(String stuff) {
    if (_trace && _logstrm != null)
      logMsg(_logstrm, stuff);
  }

  protected final void logMsg(PrintStream out, String stuff) {
    if (_command != null )
      out.println(getClass().getName() + ": " + _command.ipAddress() + ", " + stuff);
    else
      out.println(getClass().getName() + ": " + stuff);
  }


  /**
   * This sets the filename to be used for simulation. Default null.
   * Requests are simulated only when it is not null.
   * @param filename Name of file to use for simulation.
   */
  static public void setFilename(String filename) {
    _fileName = filename;
  }

  /**
   * Simulation of SNMP.
   */
  public void simulate(SnmpVarbindList vblist) throws SnmpException {
    // overridden by subclasses
  }

  /**
   *  This simulated the variables as they were sent out.
   * @throws Exception
   */
  public SnmpValue simSetVarValue(StringTokenizer savedVar) throws Exception {
    String type = savedVar.nextToken().toLowerCase().trim();
    String value = savedVar.nextToken().trim();
    SnmpValue snmpValue = null;
    switch (type.charAt(0)) {
    case 'i': //INTEGER32
      snmpValue = new SnmpInteger32(value);
      break;
    case 's': //STRING
      snmpValue = new SnmpOctet(value);
      break;
    case 'o': //octets given in hex
      if (value.indexOf("0x") == 0) // removed hex indicator
	      value = value.substring(2);
      byte[] oidvalue = new byte[value.length()/2];
      for (int i = 0, j = 0; i < value.length(); j++, i+=2) {
        oidvalue[j] = (Integer.valueOf(value.substring(i, i+2), 16)).byteValue();
      }
      snmpValue = new SnmpOctet(oidvalue);
      break;
    case 'a': //IPADRESS
      snmpValue = new SnmpIpAddress(value);
      break;
    case 'c': //COUNTER32
      snmpValue = new SnmpCounter32(value);
      break;
    case 'g': //GAUGE32
      snmpValue = new SnmpGauge32(value);
      break;
    case 't': //TIMETICKS
      snmpValue = new SnmpTimeTicks(value);
      break;
    case 'l': //COUNTER64
      snmpValue = new SnmpCounter64(value);
      break;
    default:
      //unknown type gives no value
      snmpValue = null;
      break;
    }
    return snmpValue;
  }

  /**
   * This will read a saved "var" from the file and create a SnmpVar.
   */
  public SnmpVar simGetVar() throws Exception {
    SnmpVar v = null;
    String line;
    if ((line = _in.readLine()) != null) { // not eof
	    StringTokenizer savedVar = new StringTokenizer(line);
	    v = new SnmpVar(savedVar.nextToken(), simSetVarValue(savedVar));
    }
    return v;
  }

  /**
   * This will seek to the next snmp response and read the snmp data
   * from the simulation file.
   * @exception Exception
   */
  public boolean simGetSnmpData() throws Exception {
    String line = null;
    StringTokenizer savedSnmp;
    if (_in == null)
      _in = new BufferedReader(new FileReader(_fileName));
    _simStatus = 5; // default to GENERAL ERROR
    while ((line = _in.readLine()) != null) {
	    if (line.indexOf("SNMP: Response") != -1) {
        savedSnmp = new StringTokenizer(line);
        while (savedSnmp.hasMoreTokens()) {
          String snmpString = savedSnmp.nextToken();
          if (snmpString.equalsIgnoreCase("errstat"))
            _simStatus = Integer.parseInt(savedSnmp.nextToken());
          if (snmpString.equalsIgnoreCase("erridx"))
            _simIndex = Integer.parseInt(savedSnmp.nextToken());
        }
        if (_simStatus != 0)
          return false;
        return true;
      }
    }
    return false;
  }

}
