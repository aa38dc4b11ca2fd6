/*
 * Splits one request whose varbind list is too large into several sub-requests sent to the same
 * peer, and joins their outcomes into a single event on the reference request. The object
 * registers itself as the reference request's proxy, so each sub-request response arrives at
 * processSnmpPollData. Construction must come before execute, which builds the first split.
 * Success waits until no sub-request is still running. Error statuses 1, 164 and 167 halve the
 * responding sub-request again. Any other outcome cancels everything. The sub-request list doubles
 * as the lock, and its order matches the original varbind order.
 */
package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.Array;

final class SnmpTooBig implements SnmpStatusEnums, SnmpProxyServiceIf {
    public static final Class _Class;
    /**
     * Request the caller issued: every sub-request borrows its session, peer, command and options,
     * and the final event is raised on it.
     */
    private SnmpRequest _refreq;
    /**
     * Private copy of the caller's varbinds that execute splits up.
     */
    SnmpVarbindList _inputvbl;
    /**
     * Sub-requests in the order of the varbinds they carry, so the sizes of the entries ahead of
     * one give its offset in the original list.
     */
    private Array _reqList;
    private Object _syncObj;
    /**
     * Cleared once the work ends by success, cancel or a failed start; callbacks return early
     * while it is false.
     */
    private boolean _active;
    /**
     * Sub-request whose success left nothing else running; generateEvent takes version 3 engine
     * parameters from it.
     */
    private SnmpRequest _lstReq;
    static Class classSnmpTooBig;

	static {
		// Caches the Class object and exposes it as _Class; a missing class surfaces as
		// NoClassDefFoundError.
		Class tem = classSnmpTooBig != null ? classSnmpTooBig : (classSnmpTooBig = classForName("com.cisco.nm.lib.snmp.lib.SnmpTooBig"));
		_Class = tem;
	}
    
    public SnmpTooBig(SnmpRequest refreq, SnmpVarbindList vbl) throws SnmpException {
        super();
        // At least two varbinds are required so that the final halving in initRequests gives two
        // non-empty parts.
        if (vbl.size() < 2) {
            throw new SnmpException("VarbindList has only one element...");
        }
        else {
            this._inputvbl = new SnmpVarbindList(vbl);
            this._reqList = new Array();
            this._syncObj = this._reqList;
            this._refreq = refreq;
            // Makes this object the proxy of the reference request.
            this._refreq.setProxyServer(this);
            this._active = true;
        }
    }
    
    public final SnmpPeer getPeer() {
        return this._refreq.getPeer();
    }
    
    public final SnmpSession getSession() {
        return this._refreq.getSession();
    }
    
    public final int getCommand() {
        return this._refreq.getCommand();
    }
    
    public String getName() {
        return "SnmpTooBig";
    }
    
    /**
     * Scans the list from the end and returns true as soon as any sub-request is in progress; an
     * empty list or an inactive object gives false.
     */
    public final boolean inProgress() {
        if (!this._active) {
            return false;
        }
        else {
            synchronized (this._syncObj) {
                int i = this._reqList.size();
                do {
                    if (--i < 0) {
                        return false;
                    }
                } while (!((Request)this._reqList.at(i)).inProgress());
            }
            return true;
        }
    }
    
    /**
     * Only the reference request itself, compared by identity, cancels the work; any other id is
     * ignored.
     */
    public void cancel(Object rid) {
        if (!this._active) {
            return;
        }
        else if (rid != this._refreq) {
            return;
        }
        else {
            this.cancel();
        }
    }
    
    /**
     * Cancels every sub-request under the list lock and deactivates, so responses that arrive
     * later are dropped.
     */
    void cancel() {
        synchronized (this._syncObj) {
            int i = this._reqList.size();
            while (--i >= 0) {
                ((Request)this._reqList.at(i)).cancel();
            }
            this._active = false;
        }
    }
    
    /**
     * If building the sub-requests fails, the object is marked inactive before rethrowing, so no
     * event follows.
     */
    void execute() throws SnmpException {
        try {
            this.initRequests(this._inputvbl);
        }
        catch (SnmpException se) {
            this._active = false;
            throw se;
        }
    }
    
    private void initRequests(SnmpVarbindList vbl) throws SnmpException {
        SnmpVarbindList subvbl = null;
        synchronized (this._syncObj) {
            if (!this._active) {
                return;
            }
            else {
                // Peels off chunks of exactly limit varbinds while more than twice the limit
                // remain, then halves the rest. For example, limit 10 and 35 varbinds give
                // sub-lists of 10, 10, 7 and 8.
                int limit = this.getPeer().getVarbindLimit();
                while (vbl.size() > limit * 2) {
                    subvbl = vbl.splitAt(limit);
                    SnmpRequest req = this.createRequest();
                    this._reqList.add(req);
                    req.start(vbl, false, true);
                    vbl = subvbl;
                }
                subvbl = vbl.splitAt(vbl.size() / 2);
                SnmpRequest req = this.createRequest();
                SnmpRequest req1 = this.createRequest();
                this._reqList.add(req);
                this._reqList.add(req1);
                req.start(vbl, false, true);
                req1.start(subvbl, false, true);
                if (SnmpDebug.trace()) {
                    this.printDebugSummary();
                }
            }
        }
    }
    
    private void printDebugSummary() {
        StringBuffer tbuf = new StringBuffer(80);
        tbuf.append("RefRequest :").append(this._refreq.getRequestId());
        tbuf.append(" split into RefIds => ");
        int listsize = this._reqList.size();
        for (int i = 0; i < listsize; i++) {
            tbuf.append(((SnmpRequest)this._reqList.at(i)).getRequestInstanceId()).append(", ");
        }
        SnmpDebug.trace(this, tbuf.toString());
    }
    
    /**
     * Halves a failed sub-request's varbinds. The responding request is restarted with the first
     * half and a new request takes the second half; if no request is given, both are new.
     */
    private void splitRequest(SnmpVarbindList vbl, SnmpRequest sreq) throws SnmpException {
        SnmpVarbindList subvbl = vbl.splitAt(vbl.size() / 2);
        SnmpRequest req = sreq;
        int i = 0;
        if (req == null) {
            req = this.createRequest();
        }
        else {
            i = req.getRequestId();
        }
        SnmpRequest req1 = this.createRequest();
        synchronized (this._syncObj) {
            if (!this._active) {
                return;
            }
            else {
                // Keeps the list order equal to the varbind order, which determineStartIndex
                // depends on.
                this.addRequest(req, req1);
                req.start(vbl, false, true);
                req1.start(subvbl, false, true);
                if (SnmpDebug.trace()) {
                    this.printDebugSummary();
                }
            }
        }
    }
    
    private void addRequest(SnmpRequest req, SnmpRequest subreq) {
        synchronized (this._syncObj) {
            int idx = this._reqList.indexOf(req);
            if (idx < 0) {
                this._reqList.add(req);
                this._reqList.add(subreq);
            }
            else {
                // the sub-request carries the second half, so it follows req
                this._reqList.insert(idx + 1, subreq);
            }
        }
    }
    
    /**
     * Each sub-request uses the reference request's session, peer and command, receives this
     * object, and takes its options with too-big handling turned off.
     */
    private SnmpRequest createRequest() throws SnmpException {
        SnmpRequest r = new SnmpRequest(this._refreq.getSession(), this._refreq.getPeer(), this, this._refreq.getCommand());
        r.setOptions(this._refreq.getOptions());
        r.getOptions().handleTooBig(false);
        return r;
    }
    
    public void processSnmpPollData(SnmpRequest reqst, int errstat, int errindex, SnmpVarbindList vbl) {
        if (!this._active) {
            return;
        }
        else {
            switch (errstat) {
            case 0:
                // A successful request that finishes while no other is running becomes the last
                // request; handleSuccess checks the same condition.
                if (!this.inProgress()) {
                    this._lstReq = reqst;
                }
                this.handleSuccess();
                break;
            case 1:
            case 164:
            case 167:
                // Statuses 1, 164 and 167 split the responding request again when it holds more
                // than one varbind; if the split fails, it becomes an internal error.
                if (vbl.size() > 1) {
                    try {
                        this.splitRequest(vbl, reqst);
                        break;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        this.processSnmpInternalError(reqst, "Creating sub-requests to handle too-big error");
                        break;
                    }
                }
                if (SnmpDebug.trace()) {
                    SnmpDebug.trace(this, new StringBuffer().append("ReqId=").append(reqst.getRequestId()).append("Cannot split varbindlist any further. ").append(" vblist size = 1").toString());
                }
                // One varbind cannot be split further, so the whole operation fails with status
                // 168 at that varbind's position in the original list.
                this.handleError(reqst, 168, 0);
                break;
            default:
                // Any other status ends the whole operation, and handleError translates the index.
                this.handleError(reqst, errstat, errindex);
                break;
            }
        }
    }
    
    public void processSnmpPollTimeout(SnmpRequest reqst) {
        // A timeout on any sub-request cancels all of them and reports status 161.
        this.cancel();
        this.generateEvent(161, 0);
    }
    
    public void processSnmpInternalError(SnmpRequest reqst, String errstr) {
        SnmpDebug.trace(this, new StringBuffer().append("Internal Error: ").append(errstr).toString());
        this.cancel();
        this.generateEvent(225, 0);
    }
    
    public void processSnmpError(SnmpRequest reqst) {
        SnmpDebug.trace(this, "snmp Error: ");
        this.cancel();
        // Reports the failing sub-request's own status and index as they are, without offsetting
        // the index into the original list.
        this.generateEvent(reqst.getErrorStatus(), reqst.getErrorIndex());
    }
    
    /**
     * Maps the sub-request's index onto the original list. With sub-lists of 10, 10, 7 and 8 and
     * index 2 in the fourth, the event carries 27 + 2 = 29. A negative index gives 0.
     */
    void handleError(SnmpRequest req, int errstat, int errindex) {
        this.cancel();
        int elindex = 0;
        if (errindex >= 0) {
            elindex = this.determineStartIndex(req) + errindex;
        }
        this.generateEvent(errstat, elindex);
    }
    
    void handleSuccess() {
        // Only the last sub-request to finish raises the single success event.
        if (!this.inProgress()) {
            this._active = false;
            this.generateEvent(0, 0);
        }
    }
    
    /**
     * Adds up the current varbind counts of the entries ahead of req; if req is not in the list,
     * the result is the total for all entries.
     */
    private int determineStartIndex(SnmpRequest req) {
        int start_idx = 0;
        synchronized (this._syncObj) {
            int listsize = this._reqList.size();
            for (int i = 0; i < listsize; i++) {
                SnmpRequest r = (SnmpRequest)this._reqList.at(i);
                if (r == req) {
                    break;
                }
                start_idx += r.getVarbindList().size();
            }
        }
        return start_idx;
    }
    
    private void generateEvent(int stat, int idx) {
        this._reqList.size();
        if (SnmpDebug.trace()) {
            SnmpDebug.trace(this, new StringBuffer().append("RefRequestId=").append(this._refreq.getRequestId()).append(" completed. GenerateEvt with ErrStat/Index = ").append(stat).append("/").append(idx).toString());
        }
        if (stat == 0) {
            // On version 3 success, the reference request takes its engine parameters from the
            // last sub-request to finish.
            if (this._lstReq != null && this._refreq.getSnmpParam().getProtocolVersion() == 3) {
                this._refreq.setEngineParam(this._lstReq);
            }
        }
        // One event for the whole operation goes to the peer, tied to the reference request.
        SnmpPkgEvent pevt = new SnmpPkgEvent(this._refreq, stat, idx);
        this.getPeer().handleSnmpEvent(this._refreq, pevt);
    }

	static Class classForName(String clname) {
		try {
			return Class.forName(clname);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}

	}
}
