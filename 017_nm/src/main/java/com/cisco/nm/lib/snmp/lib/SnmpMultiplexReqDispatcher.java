/*
 * Sends the queued requests for one peer, and when multiplexing is on, combines compatible queued
 * requests into one MultiplexRequest instead of sending them one by one. readyToSend takes each
 * request with next(). While others remain queued, it makes that request the reference for
 * MultiplexFilter. The filter accepts queued requests with the same options value, session, peer
 * and command while the combined varbind count stays below the peer's limit. The fields _refreq
 * and _vblsize carry this state from readyToSend to the filter and are reset for each reference
 * request.
 */
package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.UnaryPredicate;

class SnmpMultiplexReqDispatcher extends SnmpReqDispatcher {
    public static final Class _Class =
            (SnmpMultiplexReqDispatcher._ClassCache == null) ?
            (SnmpMultiplexReqDispatcher._ClassCache = _classForName("com.cisco.nm.lib.snmp.lib.SnmpMultiplexReqDispatcher")) :
            SnmpMultiplexReqDispatcher._ClassCache;
    private Array _mplexList = new Array();
    private SnmpRequest _refreq;
    private boolean _mplexon = true;
    private int _vblsize;

    protected UnaryPredicate _filter = new MultiplexFilter();

    class MultiplexFilter implements UnaryPredicate {
        public boolean execute(Object o) {
            SnmpRequest req = (SnmpRequest) o;
            int varbindnum = req.getVarbindList().size();
            // Uses >=, so the combined count must stay strictly below the limit: with a limit of
            // 25 and 20 varbinds gathered, a request with 5 varbinds is rejected.
            if ((_vblsize + varbindnum) >= _peer.getVarbindLimit()) return (false);
            // Session and peer are compared by identity, the options by their numeric value.
            if (req.allowMultiplex() &&
                    req.getOptions().getValue() == _refreq.getOptions().getValue() &&
                    req.getSession() == _refreq.getSession() &&
                    req.getPeer() == _refreq.getPeer() &&
                    req.getCommand() == _refreq.getCommand()) {
                // The total grows only for accepted requests, so each later candidate is measured
                // against everything gathered so far.
                _vblsize += varbindnum;
                return (true);
            }
            return (false);
        }
    }

    public SnmpMultiplexReqDispatcher(SnmpPeer p, int szQ) {
        super(p, szQ);
    }

    public boolean allowMultiplex() {
        return _mplexon;
    }

    public void allowMultiplex(boolean value) {
        _mplexon = value;
    }

    protected void readyToSend() {
        if (_mplexon == false) {
            super.readyToSend();
            return;
        }
        if (SnmpDebug.trace()) {
            SnmpDebug.trace(this, toString() + " => Wakenup ReadyToSend...");
        }

        SnmpRequest r;

        while (true) {
            r = next();
            if (r == null) break;

            // nothing else queued, or this request may not be combined
            if (isEmpty() == true || !r.allowMultiplex()) {
                dispatchOneRequest(r);
                continue;
            }

            // Apply filter
            try {
                _refreq = r;
                _mplexList.clear();
                _vblsize = _refreq.getVarbindList().size();
                _mplexList.add(r); // add the current request object
                remove(_mplexList, _filter);  // gather multiple list of matches...
                // Only the reference request itself was gathered, so it is sent alone.
                if (_mplexList.size() < 2) {
                    dispatchOneRequest(r);
                } else {
                    if (SnmpDebug.trace())
                        SnmpDebug.trace(this, _peer.getIPAddress() + ": Number of requests to Multiplex = " + _mplexList.size());
                    MultiplexRequest mPlex = new MultiplexRequest(_mplexList);
                    mPlex.execute();
                }
                _refreq = null;
                _mplexList.clear();
            } catch (Exception ex) {
                // The exception is printed and the loop goes on with the next queued request.
                ex.printStackTrace();
            }
        }
    }

    static Class _classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    static Class _ClassCache;
}
