/*
 * Receives each incoming SNMP datagram and checks its outer length and version. It matches the
 * datagram to a waiting request by request id and hands the parsed PDU to that request's peer as
 * an SnmpPkgRespEvent. Packets that fail a check or match no request are dropped. Each outcome
 * raises one of five counters, which getStatistics reports and resetStatistics clears. For version
 * 3 messages, the security parameters are parsed and stamped with the last time given to
 * setSystemTime before the request id is read.
 */
package com.cisco.nm.lib.snmp.lib;

import com.cisco.nm.lib.snmp.lib.timer.TimerManager;

import java.net.DatagramPacket;

public class SnmpResponseHandler implements DatagramHandlerIf {

    /**
     * Packet outcome counters; each datagram that reaches the parsing step raises one of them.
     * They are volatile so that other threads read current values.
     */
    volatile int     _pktUnsupportedVersion;
    volatile int     _pktIllegalLength;
    volatile int     _pktNoSuchRequestError;
    volatile int     _pktProcessingError;
    volatile int     _pktProcessedOK;

    /**
     * The last value given to setSystemTime, copied into each version 3 PDU.
     */
    private long _systemTime = 0;

    //======================================================================///////////////////////
    public TimerManager getTimerManager()
    {
         return  SnmpMain.getTimerMgr();
    }

    //======================================================================///////////////////////
    public void setSystemTime(long counter)
    {
         _systemTime = counter;
    }

    //======================================================================///////////////////////
    public void processDatagram(DatagramPacket dgrmPkt)
    {
        byte[] data = dgrmPkt.getData();
        int length = dgrmPkt.getLength();
        // Only the first getLength bytes of the packet's buffer are parsed.
        SnmpInputStream istream = new SnmpInputStream(data, length);
        if (SnmpDebug.debugPkt())
        {
            StringBuffer buf = new StringBuffer(80);
            buf.append("Response from peer : ").append(dgrmPkt.getAddress().toString());
            buf.append("Length = ").append(length).append(" Dump : \n");
            istream.dumpBuffer(buf, 0);
            SnmpDebug.debug(this, buf.toString());
        }

        // Stays -1 in the exception trace if parsing fails before the request id is read.
        int reqid = -1;
        try {
            // The outer type tag is read but not checked; the length that follows is compared with
            // the bytes actually left.
            istream.asnParseType();
            int tlen = istream.asnParseLength();

            // Check if the length is at least as long as the tlen specifies
            if (istream.getBytesLeft() < tlen) {
                if (SnmpDebug.trace())
                    SnmpDebug.trace(this, "Dropping packet with Illegal Length from : " + dgrmPkt.getAddress().toString());
                _pktIllegalLength++;
                return;
            }

            int version = istream.asnParseInteger();
            if (!SnmpParsePdu.isVersionSupported(version)) {
                if (SnmpDebug.trace())
                    SnmpDebug.trace(this, "Dropping packet with Unsupported Version = " + version +
						" from : " + dgrmPkt.getAddress().toString());
                _pktUnsupportedVersion++;
                return;
            }
            SnmpParsePdu  respPdu = SnmpParsePdu.snmpVersionFactory(istream, version);           
            if (respPdu.getVersion() == 3)
            {
                respPdu.parseSecParameters();
                respPdu.setSystemTime(_systemTime);
            }
            reqid = respPdu.parseRequestId();
            // Removing the record here means that a later timeout on the same request finds it
            // gone in handleError and sends no error event. A null result drops the packet.
            SnmpReqExecRec execRec = SnmpReqExecRec.deregister(reqid);

            if (execRec == null) {
                _pktNoSuchRequestError++;
                if (SnmpDebug.trace())
                    SnmpDebug.trace(this, "Dropping packet from : " + dgrmPkt.getAddress().toString() +
                        " -> Unable to find requestId = " + reqid);
                return;
            }
            if (SnmpDebug.trace())
                SnmpDebug.trace(this, "Recvd Response from peer : " + dgrmPkt.getAddress() + ", Length=" +
                                length + ", for RequestId = " + reqid);

            // When given such an event, SnmpReqEventHandler.handleAgentResponse finishes parsing
            // this PDU and recycles its input stream.
            SnmpPkgRespEvent spre = new SnmpPkgRespEvent(execRec.getRequest(), respPdu);

            // Counts the reply in the peer's statistics before handing it on.
            execRec.getPeer().updateStats(3, 1);
            execRec.getPeer().handleSnmpEvent(execRec.getRequest(), spre);   /* delivers the event to the deregistered request */
            _pktProcessedOK++;
        }
        catch (Exception e)
        {
            // Any failure in parsing, or in the peer's handling of the event, ends here and is
            // counted as a processing error.
            _pktProcessingError++;
            if (SnmpDebug.trace())
                SnmpDebug.trace(this, "Exception while processsing packet from : " + dgrmPkt.getAddress().toString() +
                                ", RequestId = " + reqid);
            e.printStackTrace();
        }

    } // end processDatagram

    //======================================================================///////////////////////
    /**
     * resets the statistics counters
     */
    public void resetStatistics()
    {
        // The counters are cleared one at a time, so a packet handled at the same moment may be
        // counted just before or just after the reset.
        _pktProcessedOK = 0;
        _pktProcessingError = 0;
        _pktNoSuchRequestError = 0;
        _pktIllegalLength = 0;
        _pktUnsupportedVersion = 0;
    }

    //======================================================================///////////////////////
    /**
     * returns the statistics
     *
     * @return string containing statistics
     */
   public String getStatistics()
    {
        // Each counter is read separately, so the values do not form a single snapshot.
        return "UnsupportedVersion=" + _pktUnsupportedVersion +
        ", IllegalLength=" + _pktIllegalLength +
        ", NoSuchRequestError=" + _pktNoSuchRequestError +
        ", ProcessingError=" + _pktProcessingError +
        ", ProcessedOK=" + _pktProcessedOK;
    }
    //
    // CLASSFILE FUNCTIONALITY FOLLOWS
    //

    public static final Class _Class = SnmpResponseHandler.class;

    // 
    // END OF CLASSFILE FUNCTIONALITY
    //

} // end class com.cisco.nm.lib.snmp.lib.SnmpResponseHandler
