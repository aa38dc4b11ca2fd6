/*
 * Drives one outgoing request from its first send to a response, a timeout or a send failure.
 * execute registers the record with the peer's dispatcher and asks the socket for a send slot. The
 * socket then calls socketReadyForSend, which transmits the packet, asks the retry policy for a
 * timeout and starts a timer. Each timer expiry either retransmits or ends the request with an
 * error. The ACTIVE and IN_USE bits, guarded by the record's lock, let stopExec run during a send
 * without releasing the output stream under it. Whichever of the response handler or handleError
 * takes the record off the waiting list decides the final event.
 */
package com.cisco.nm.lib.snmp.lib;

import com.cisco.nm.lib.snmp.lib.timer.TimerEntry;
import com.cisco.nm.lib.snmp.lib.timer.TimerExpiredEventListener;
import com.cisco.nm.lib.snmp.lib.timer.TimerManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.NoRouteToHostException;

class SnmpReqExecRec implements TimerExpiredEventListener, SnmpSocket.ReadyToSendNotifierIf, SnmpStatusEnums
{
    // Fields
    //------------------------------------------------------------------------------------------

    SnmpRequest _req;
    /**
     * Holds the encoded request bytes. It is released by recycle, or by socketReadyForSend after a
     * cancelled send, and then set to null.
     */
    SnmpOutputStream _ostream;
    /**
     * Built on the first send from the stream's buffer and reused for every retransmission.
     */
    DatagramPacket   _dgrmpkt;
    /**
     * A bit set of ACTIVE and IN_USE. After construction it is read and changed only under this
     * record's lock.
     */
    int    _active;
    int    _timeout;
    /**
     * The number of sends minus one: -1 before the first send, 0 after it, and one higher for each
     * retransmission.
     */
    int    _retry;
    int    _maxRetry;
    TimerEntry _timer;

    /**
     * ACTIVE means the request may still send or time out. IN_USE marks a send in progress, so
     * recycle leaves the stream alone.
     */
    static final int INACTIVE = 0;
    static final int ACTIVE   = 0x01;  // 0b01
    static final int IN_USE   = 0x02;  // 0b10

    /**
     * Fetched once when the class loads and shared by every record.
     */
    static TimerManager timerMgr = SnmpMain.getTimerMgr();

    //------------------------------------------------------------------------------------------

    // Static Methods
    //------------------------------------------------------------------------------------------
    static SnmpReqExecRec deregister(int requestId)
    {
        // The response handler and handleError both call this. handleError compares the result
        // with itself to see whether it still owns the request.
        return SnmpReqDispatcher.removeWaiting(requestId);
    }

    //------------------------------------------------------------------------------------------

    // Class Methods
    //------------------------------------------------------------------------------------------

    public SnmpReqExecRec(SnmpRequest req,
                          SnmpOutputStream ostream, int maxRetry, int timeoutMS)
    {
        _req = req;
        _ostream = ostream;
        _timeout  = timeoutMS;
        _maxRetry = maxRetry;
        // Starting at -1 makes the first socketReadyForSend count as send 0, the original
        // transmission.
        _retry    = -1;
        _active   = ACTIVE;
    }
    //------------------------------------------------------------------------------------------

    // Application Interface Methods
    //------------------------------------------------------------------------------------------
    public SnmpPeer getPeer()
    {
        return _req.getPeer();
    }

    public int getRequestId()
    {
        return _req.getRequestId();
    }

    public SnmpRequest getRequest()
    {
        return _req;
    }

    public int getTimeoutInMillis()
    {
        return _timeout;
    }

    public int getMaxRetry()
    {
        return _maxRetry;
    }
    public RetryPolicyIf getRetryPolicy()
    {
        return _req.getRetryPolicy();
    }

    /**
     * The record hashes and compares like its request, so it matches its own SnmpRequest. Another
     * SnmpReqExecRec is equal only if it is the same object.
     */
    public int hashCode()
    {
        return _req.hashCode();
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (o instanceof SnmpRequest)
            return (_req == o);

        return false;
    }
    /**
     * Releases the stream only once. A second call sees INACTIVE and returns, and a call during a
     * send sees IN_USE and leaves the record active.
     */
    private void recycle()
    {
        synchronized (this) {
            if (_active == INACTIVE)
                return;
            if ((_active & IN_USE) != 0)
                return;

            _active = INACTIVE;
        }
        // Recycle streams and clear references
        _ostream.recycle();
        _ostream = null;
        _dgrmpkt   = null;
    }

    public boolean isActive()
    {
        synchronized (this) {
            return  (_active & ACTIVE) != 0;
        }
    }

    void stopExec()
    {
        synchronized(this)
        {
            if ((_active & ACTIVE) == 0)
                return;
            // If a send is in progress, recycle does nothing. Clearing ACTIVE below then makes
            // socketReadyForSend release the stream when the send returns.
            recycle();

            _active &= ~ACTIVE;
            // Disabled so the timer is not left armed. Even if an expiry still arrives,
            // handleError and socketReadyForSend both return early once ACTIVE is clear.
            if (_timer != null)
                _timer.disable();
        }
    }

    public void execute() throws Exception
    {
        // Add to the waiting list
        synchronized (_req) {
            // Locking the request makes the in-progress check and the waiting-list registration
            // one step for other code that locks the request. A request that has already finished
            // only releases its stream.
            if (!_req.inProgress()) {
                recycle();
                return;
            }

            _req.getPeer().getReqDispatcher().addWaiting(_req.getRequestId(), this);
        }

        // false marks the original transmission rather than a retry.
        registerWithSocket(false);
    }

    /**
     * Handles the timeout expiry event.  TimerManager calls this method
     * to handle the timer event that has been set. When it receives the
     * timeout event, it retransmits the request upto the max retry, then
     * creates a SnmpPkgEvent with the timeout error set.
     */
    public void handleTimerExpiredEvent(TimerEntry timer)
    {
        // Example with _maxRetry 2: sends happen at _retry 0, 1 and 2. The timer after the third
        // send finds 2 >= 2 and ends the request with error 161, so the request goes out maxRetry
        // + 1 times.
        if (_retry >= _maxRetry)
        {
            getPeer().updateStats(2, 1);
            handleError(161);
        }
        else
            registerWithSocket(true);
    }

    void registerWithSocket(boolean retx)
    {
        try {
            // If getting a socket or registering for send fails, the request ends with error 226
            // through handleError.
            SnmpSocket socket = SnmpMain.getSocketMgr().getSocket(_req);
            socket.registerForSend(this, retx);
        }
        catch (SnmpException ignore)
        {
            handleError(226);
        }
    }

    public void socketReadyForSend(SnmpSocket socket)
    {
        int error = 0;
        SnmpPeer peer = _req.getPeer();
        synchronized (this) {
            if ((_active & ACTIVE) == 0)
                return;
            // IN_USE is set before sending so that a concurrent stopExec cannot recycle the stream
            // while it is being written.
            _active |= IN_USE;
        }
        try {
            if (error == 0)
            {
                // Send the actual PDU
                _retry++;
                send(socket);

                // The retry policy turns the retry count and the base timeout into this attempt's
                // wait.
                long timeoutMS = _req.getRetryPolicy().computeTimeout(_req, _retry, _timeout);
                synchronized (this) {
                    // Clearing IN_USE and checking ACTIVE under one lock means a stopExec that ran
                    // during the send is noticed here. The stream that stopExec skipped is then
                    // released by this thread.
                    _active &= ~IN_USE;
                    if ((_active & ACTIVE) == 0) {
                        // Cancelled while we were sending
                        _ostream.recycle();
                        _ostream = null;
                        _dgrmpkt = null;
                        return;
                    }

                    if (SnmpDebug.trace())
                    {
                        StringBuffer buf = new StringBuffer(80);
                        buf.append("Wait for reply. Sent PDU to peer ").append(peer.getIPAddress());
                        buf.append(", Reqid=").append(_req.getRequestId());
                        buf.append(", RetryCnt/Max/Timeout=").append(_retry);
                        buf.append("/").append(_maxRetry).append("/").append(timeoutMS);
                        SnmpDebug.trace(this, buf.toString());
                    }
                    // Started inside the lock, so a stopExec that follows already sees _timer set
                    // and can disable it.
                    startTimer(timeoutMS);     // Setup the timer
                }
                return;
            }
        } catch (NoRouteToHostException e)
        {
            e.printStackTrace();
            error = 174;
        }catch (IOException e)
        {
            e.printStackTrace();
            error = 226;
        }catch (Exception e)
        {
            e.printStackTrace();
            error = 233;
        }
        // Any exception from sending, computing the timeout or tracing is mapped to an error code
        // and ends the request.
        handleError(error);
    }

    private void handleError(int error)
    {
        synchronized(this) {
            if ((_active & ACTIVE) == 0)
                return;

            // Clearing IN_USE first lets recycle release the stream when the error comes from the
            // failed send itself.
            _active &= ~IN_USE;
            recycle();

            // If the response handler has already removed this record, the reply decides the
            // outcome and no error event is sent.
            if (deregister(_req.getRequestId()) != this) {
                return;
            }
        }
        // Notify Listener
        if (SnmpDebug.trace())
        {
            StringBuffer buf = new StringBuffer(80);
            buf.append("Error Sending PDU to peer ").append(_req.getPeer().getIPAddress());
            buf.append(", Reqid=").append(_req.getRequestId());
            buf.append(", ErrStatus=").append(SnmpDebug.snmpErrorToString(error));
            SnmpDebug.trace(this, buf.toString());
        }
        // No response PDU exists here, so the event carries only the error code and index -1.
        SnmpPkgEvent event = new SnmpPkgEvent(_req, error, -1);
        getPeer().handleSnmpEvent(_req, event);
    }

    private void startTimer(long timeoutMS)
    {
        // The returned entry is kept so that stopExec can disable it.
        _timer = timerMgr.addTimerExpiredEventListener(this, 0, timeoutMS);
    }

    protected void send(SnmpSocket ssocket) throws IOException
    {
        SnmpPeer p = _req.getPeer();
        // Built once per record and reused, so a retransmission resends the same bytes to the
        // address taken at the first send.
        if (_dgrmpkt == null)
            _dgrmpkt = new DatagramPacket(_ostream.getBuffer(), _ostream.getBufferLen(),
                                          p.getDestAddr(), p.getDestPort());
        ssocket.sendPacket(_dgrmpkt);

        // Retransmissions and first transmissions are counted in separate peer statistics.
        if (_retry > 0)
            p.updateStats(6, 1);
        else
            p.updateStats(1, 1);

    }

    //
    // CLASSFILE FUNCTIONALITY FOLLOWS
    //

    public static final Class _Class = SnmpReqExecRec.class;

    // 
    // END OF CLASSFILE FUNCTIONALITY
    //

}
