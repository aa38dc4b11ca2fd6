package com.cisco.nm.lib.snmp.lib;

/**
* This class represents the Service Access Point (SAP) from the clients.
* The base class sets up some of the common status used by its subclasses.
* <code>SnmpRequest</code> inherits from this class.
*
* @see SnmpRequest
*/

public abstract class Request
{
  public static final Class _Class = Request.class;

  /**
   * Base request status flag.
   */
  public static final int stBase         = 0x0001;

  /**
   * Request object is active. All active states have this bit set.
   */
  public static final int stInProgress   = stBase;

  /**
   * Waiting to be sent.
   */
  public static final int stWaitingToSend = 0x0003;

  /**
   * Request Sent
   */
  public static final int stWaitingForReply = 0x0005;

  /**
   * A reply has been received.
   */
  public static final int stReceivedReply = 0x0009;

  /**
   * The request is under the control of a proxy service
   * (such as a multiplex request).
   */
  public static final int stProxyService = 0x0011;

  /**
   * Request was aborted by the user.
   */
  public static final int stAborted    = 0x0020;

  /**
   * If no response to request, give up.
   */
  public static final int stTimeout    = 0x0040;

  /**
   * An internal error occurred.
   */
  public static final int stInternalError = 0x0080;

  /**
   * Results are ready.
   */
  public static final int stResultsAvailable = 0x0100;

  /**
   * Original state.
   */
  public static final int stNeverUsed  = 0x0200;

  /**
   * Error flag.
   */
  public static final int stError       = 0x80000000;

  protected byte _command;
  protected SnmpPeer _thePeer;
  protected SnmpSession _session;
  protected int _retry;
  protected final SnmpOptions _options = new SnmpOptions();

  private static RequestCounter _requestCounter = new RequestCounter();
  private static RequestCounter _instanceCounter = new RequestCounter();

  /**
   * The active states 0x3, 0x5, 0x9 and 0x11 all carry bit 0x1 and nothing else does, so
   * inProgress is a single bit test.
   */
  private int _reqState = stNeverUsed;

  private int _errorStatus = 0;
  private int _errorIndex = 0;
  /**
   * This stays 0 until initReq runs and changes on every run of the same object.
   */
  private int _requestId = 0;
  /**
   * Drawn from its own counter, so it never clashes with request ids.
   */
  private final int _instanceId = (int)_instanceCounter.getNewId();

  protected Request(SnmpPeer peer, SnmpSession session, byte cmd)
  {
    _thePeer = peer;
    _session = session;

    _command = cmd;
  }

  public final SnmpPeer getPeer()
  {
    return _thePeer;
  }

  public final SnmpSession getSession()
  {
    return _session;
  }

  public final byte getCommand()
  {
    return _command;
  }

  public SnmpParameters getSnmpParam()
  {
    return _session.getSnmpParam();
  }

  public final int getErrorStatus()
  {
    return _errorStatus;
  }

  public final int getErrorIndex()
  {
    return _errorIndex;
  }

  protected final void setErrorStatusAndIndex(int status, int index)
  {
    _errorStatus = status;
    _errorIndex = index;
  }

  //---------------------------------------------------------------------------
  // Info: Return the error status as a string.
  //
  public String errorStatusToString()
  {
    return SnmpDebug.snmpErrorToString(_errorStatus);
  }

  /**
   * Gets the default retry policy configured in the <code>SnmpSession</code>.
   *
   * @return a <code>RetryPolicyIf</code>
   */
  public RetryPolicyIf getRetryPolicy()
  {
    return _session.getRetryPolicy();
  }

  //---------------------------------------------------------------------------
  // Info: Get the maximum request retransmission count for a request.
  //       This count comes from the session object instance for this request,
  //       except for command -93, which is never retransmitted.
  //
  public int getMaxRetry()
  {
    if (_command == -93)
      return 0;

    return _session.getMaxRetry();
  }

  /**
   * Get the timeout value configured in the session.
   *
   * @return timeout value in millisecond.
   */
  public int getTimeoutInMillis()
  {
    return _session.getTimeoutInMillis();
  }

  final void setOptions(SnmpOptions options)
  {
    // While the request is in progress, new options are ignored without any notice.
    if (!inProgress())
      _options.setOptions(options);
  }

  public final SnmpOptions getOptions()
  {
    return _options;
  }

  //---------------------------------------------------------------------------
  // Info: Returns true if multiplexing is allowed
  //
  public final boolean allowMultiplex()
  {
    return _options.allowMultiplex();
  }

  //---------------------------------------------------------------------------
  // Info: Get a flag to indicate how the tooBig error is handled.
  //
  public final boolean fixTooBigError()
  {
    return _options.handleTooBig();
  }

  //---------------------------------------------------------------------------
  // Info: Get a flag to indicate if the PDU fixup is enabled on errors.
  //
  public final boolean fixPduOnError()
  {
    return _options.fixPduOnError();
  }

  /**
   * Usually there's no need for a user application to retrieve the
   * request identifier.
   *
   * @return the request identifier for this request.
   */
  public final int getRequestId()
  {
    return _requestId;
  }

  //---------------------------------------------------------------------------
  // Info:
  // Return the unique object id for this Request.
  // This value is initialized during Request objects's instantiation.
  // This id, unlike the request number, does not change when multiple
  // runs of the same Request object is made.
  //
  final int getRequestInstanceId()
  {
    return _instanceId;
  }

  //---------------------------------------------------------------------------
  // Method:  notifyClient
  //
  public final synchronized void notifyClient()
  {
    notifyAll();
  }

  //---------------------------------------------------------------------------
  // Info:  Returns request's state to caller.
  //
  public final synchronized int getRequestStatus()
  {
    return _reqState;
  }

  //---------------------------------------------------------------------------
  // Info:  Sets Request state to one of the internal values
  //
  protected final synchronized void setRequestStatus(int stat)
  {
    _reqState = stat;
  }

  //---------------------------------------------------------------------------
  // Info: Return true if the aborted flag is set.
  //
  public final synchronized boolean isAborted()
  {
    return ( (_reqState & stAborted) == stAborted);
  }

  //---------------------------------------------------------------------------
  // Info: Return true if the Request state has the stInProgress bit set.
  //
  public synchronized boolean inProgress()
  {
    // stNeverUsed, stAborted, stTimeout and the other terminal states lack bit 0x1.
    return ((_reqState & stInProgress) == stInProgress);
  }

  //---------------------------------------------------------------------------
  // Info:  Initialize this Request object. Request's state flags are initialized
  // to stWaitingToSend.
  //
  protected final void initReq()
  {
    // Each run draws a new id and resets the retry count before the state becomes stWaitingToSend.
    _requestId = (int)_requestCounter.getNewId();
    _retry = 0;

    setRequestStatus(stWaitingToSend);
  }

  //---------------------------------------------------------------------------
  // Info:  This routine hands the request to the peer's request dispatcher.
  //
  protected synchronized void send(boolean resend)
  {
    _thePeer.getReqDispatcher().send(this, resend);
  }

  public void cancel()
  {
    // The check and the state change share one lock, so only one caller reaches the dispatcher. A
    // later cancel returns early because stAborted lacks the in-progress bit.
    synchronized (this) {
      if (!inProgress())
        return;
      setRequestStatus(stAborted);
    }

    //
    // The request dispatcher is told outside the synchronized block.
    //
    _thePeer.getReqDispatcher().cancel(this);
  }

  /**
   * This takes an id from the same counter as initReq but does not store it.
   */
  protected final int generateRequestId()
  {
    return (int)_requestCounter.getNewId();
  }

  static final String statusDescription(int stat)
  {
    // Matches exact values only, so a state with extra bits set prints as UnknownState.
    switch (stat) {
      case stWaitingToSend:
           return "WaitingToSend";
      case stWaitingForReply:
           return "WaitingForReply";
      case stReceivedReply:
           return "RecvdResponse";
      case stProxyService:
           return "ProxyControl";
      case stInternalError:
           return "InternalError.";
      case stResultsAvailable:
           return "ResultsReady";
      case stTimeout:
           return "TimeoutOccured.";
      case stAborted:
           return "UserAborted";
      case stNeverUsed:
           return "CreateAndWaitState";
    }
    return new String("UnknownState=")+stat;
  }

  //-------------------------------------------------------------------------
  // Method:  toString
  //
  public synchronized StringBuffer toString(StringBuffer sb)
  {
    sb.append(new String("UniqID=")+ _instanceId+", RequestId = "+_requestId);
    sb.append(new String(", Peer=")+ _thePeer.getIPAddress());
    sb.append(new String(", Cmd=")+ SnmpDebug.cmdToString(_command));
    sb.append(new String(", Status = ")+statusDescription(_reqState));
    sb.append(new String(", Errstat/index = "+_errorStatus+"/"+_errorIndex));
    sb.append(new String(", InitialTimeout/MaxRetry = "+getTimeoutInMillis()+"/"+getMaxRetry()));
    return sb;
  }

  //-------------------------------------------------------------------------
  // Method:  toString
  //
  public String toString()
  {
    return toString(new StringBuffer(60)).toString();
  }
}
