/*
 * Keeps one peer's counters for requests, retries, timeouts, responses and multiplexing, plus its
 * last contact time and round-trip figures. SnmpPeer.updateStats creates an instance on first use
 * and forwards each event to update as a numeric type code. update bumps the matching counter and
 * stamps the contact time. getStatistics on the peer reads the result through toString, and reset
 * zeroes the counters.
 */
package com.cisco.nm.lib.snmp.lib;

/**
*Class to hold peer specific statistics like retries, requests, responses.
*/
public class SnmpPeerStats {

    public static final Class _Class = SnmpPeerStats.class;

    SnmpPeer _peer;
    private int _cntRequest;
    private int _cntResponse;
    private int _cntMultiplexed;
    private long _lastContactTime;
    private int _cntMplexReqs;
    private int _cntTimeouts;
    private int _cntRetried;
    private long _maxrtt;
    private long _minrtt;
    private long _avgrtt;

    public SnmpPeerStats(SnmpPeer ap)
    {
        _peer = ap;
    }

    public SnmpPeer getPeer()
    {
        return _peer;
    }

    /**
     * statCnt is read only for type 5, so update(5, 3) adds 3 to the multiplexed request count,
     * while every other type adds exactly one. An unknown type changes no counter but still stamps
     * the contact time.
     */
    public void update(int statType, int statCnt) {
        switch (statType) {
            case 1: // total requests sent
                _cntRequest++;
                break;

            case 2: // total times timedout
                _cntTimeouts++;
                break;

            case 3: // total responses received
                _cntResponse++;
                break;

            case 4: // total multiplex reqs dispatched, last contact time is not touched
                _cntMultiplexed++;
                return;

            case 5: // multiplex reqs dispatched
                _cntMplexReqs += statCnt;
                break;

            // A retry is also a sent request, so after one send and one retry, requests sent is 2
            // and retried is 1.
            case 6: // request retried
                _cntRetried++;
                _cntRequest++;
                break;
       }
       long l = System.currentTimeMillis();
       // Keeps the contact time from moving backwards if the wall clock is set back.
       if (l > _lastContactTime)
           _lastContactTime = l;
     }

    public long getMinRtt() {
        return _minrtt;
    }

    public long getMaxRtt() {
        return _maxrtt;
    }

    public long getAvgRtt() {
        return _avgrtt;
    }

    public void updateRttStats(long aRtt)
    {
        if (_minrtt == 0 || _minrtt > aRtt)  
            _minrtt = aRtt;
        else if (_maxrtt < aRtt)
            _maxrtt = aRtt;
        else 
            _avgrtt = aRtt;
    }

    public int cntRequestSent() {
        return _cntRequest;
    }

    public int cntResponseRecvd() {
        return _cntResponse;
    }

    public int cntReqMultiplexed() {
        return _cntMultiplexed;
    }

    public int cntReqCntMultiplexed() {
        return _cntMplexReqs;
    }

    public int cntReqTimeouts() {
        return _cntTimeouts;
    }

    public int cntReqRetries() {
        return _cntRetried;
    }

    public long lastContacted() {
        return _lastContactTime;
    }

    /**
     * Only the six counters are zeroed, so the last contact time and the round-trip values survive
     * a reset.
     */
    public void reset() {
        _cntMultiplexed =
        _cntResponse =
        _cntRequest =
        _cntMplexReqs =
        _cntRetried =
        _cntTimeouts = 0;
    }

    public String toString() {
        return new StringBuffer().append("Requests Sent=").append(_cntRequest).
                        append(", Retried=").append(_cntRetried).
                        append(", Timedout=").append(_cntTimeouts).
                        append(", Responses=").append(_cntResponse).
                        append(", MultiplexReqCnt=").append(_cntMultiplexed).
                        append(", ReqMultiplexed=").append(_cntMplexReqs).
                        toString();
    }
        
}
