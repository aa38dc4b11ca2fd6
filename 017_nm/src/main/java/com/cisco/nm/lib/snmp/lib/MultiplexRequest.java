/*
 * Merges several pending SNMP requests for one peer into a single SnmpRequest whose varbind list
 * is the concatenation of theirs, then fans its outcome back out to each of them. The constructor
 * wraps each in-progress request in a ReqInfo and makes this object its proxy server. execute
 * builds the combined request on its first call, drops invalidated entries, rebuilds the varbind
 * list under the lock and starts the request. Callbacks from the combined request become a
 * SnmpPkgEvent per still-valid sub-request, sent through the peer; an error tied to one varbind
 * fails only its owner, and execute then re-sends the rest.
 */
package com.cisco.nm.lib.snmp.lib;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;

final class MultiplexRequest implements SnmpStatusEnums, SnmpProxyServiceIf
{
  public static final Class _Class = MultiplexRequest.class;

  private SnmpPeer _peer;
  private SnmpSession _session;
  private int _cmd;
  private SnmpRequest _mplexReq;
  private Array _reqList;
  /**
   * This is the same object as _reqList, so cancel, execute and toString all lock on the list
   * itself while reading or changing it.
   */
  private Object _syncObj;

  SnmpVarbindList _mplexVbl;

  //
  // MultiplexRequest constructor.
  //
  // @param muxlist the requests to multiplex
  //
  public MultiplexRequest(Sequence muxlist)
  {

    int muxcount = muxlist.size();
    // The first element supplies the peer, session and command for the whole batch; the other
    // elements' values are not checked.
    Request firstReq = (SnmpRequest)muxlist.at(0);
    _peer = firstReq.getPeer();
    _session = firstReq.getSession();
    _cmd = firstReq.getCommand();

    _mplexVbl = new SnmpVarbindList();
    _reqList = new Array();
    _syncObj = _reqList;

    for (int i=0; i<muxcount; i++) {
      SnmpRequest reqobj = (SnmpRequest)muxlist.at(i);
      // Requests that are no longer in progress are skipped and get no proxy server, though the
      // stats update below still counts the full sequence size.
      if (reqobj.inProgress()) {
         _reqList.add(new ReqInfo(reqobj));
         reqobj.setProxyServer(this);
      }
    }

    _peer.updateStats(5, muxcount);

    if (SnmpDebug.trace()) {
      StringBuffer sb = new StringBuffer(80);
      sb.append("Peer=").append(_peer.getIPAddress());
      sb.append(", Candidate Request Ids = ");
      for (int j=0, siz=_reqList.size(); j<siz; j++)
        sb.append(((ReqInfo)_reqList.at(j)).getRequestId()).append(", ");
      SnmpDebug.trace(this, sb.toString());
    }
  }

  public boolean inProgress()
  {
    // Stays false until execute has created the combined request.
    return ((_mplexReq != null) && _mplexReq.inProgress());
  }

  public final SnmpPeer getPeer()
  {
    return _peer;
  }

  public final SnmpSession getSession()
  {
    return _session;
  }

  public final int getCommand()
  {
    return _cmd;
  }

  public String getName()
  {
    return "MultiplexRequest";
  }

  public StringBuffer toString(StringBuffer sb)
  {
    synchronized (_syncObj) {
      sb.append("Peer=").append(_peer.getIPAddress());
      sb.append(", Multiplex VbSize = ").append(_mplexVbl.size());
      if (_mplexReq != null)
        sb.append(", MplexRefReqUniqId=").append(_mplexReq.getRequestInstanceId());
      sb.append(", ReqidList = ");
      for (int i=0, siz=_reqList.size(); i<siz; i++)
        sb.append(((ReqInfo)_reqList.at(i)).getRequestId()).append(", ");
      return sb;
    }
  }

  public String toString()
  {
    return toString(new StringBuffer(80)).toString();
  }

  //---------------------------------------------------------------------------
  // Info:  Removes a request from this multiplex request.
  //
  public void cancel(Object reqobj)
  {
    int reqidx = -1;
    synchronized (_syncObj) {
      // ReqInfo.equals treats a ReqInfo as equal to the SnmpRequest it wraps, which is what lets
      // the raw request locate its entry here.
      reqidx = _reqList.indexOf(reqobj);
      // The entry is only marked invalid here; execute removes it on its next run, and
      // generateEvent skips it until then.
      if (reqidx < 0)
        return;
      ((ReqInfo)_reqList.at(reqidx)).invalidate();
    }
    //
    // Disassociate the request from this proxy server.
    //
    ((SnmpRequest)reqobj).setProxyServer(null);
  }

  boolean execute()
  {
    try {
      if (_mplexReq == null) {
        _mplexReq = new SnmpRequest(_session, _peer, this, (byte)_cmd);
        // Multiplexing is turned off on the combined request.
        _mplexReq.getOptions().allowMultiplex(false);
        _mplexVbl = new SnmpVarbindList();
        _peer.updateStats(4, 1);
      }

      synchronized (_syncObj) {
        // The loop counts down so that removing the entry at countReq doesn't shift the entries
        // still waiting to be checked.
        int countReq = _reqList.size();
        //
        // Weed out the request instances that have been cancelled after
        // they were added to this multiplex request object until now.
        //
        while (--countReq >= 0) {
          if (!(((ReqInfo)_reqList.at(countReq)).isValid()))
            _reqList.remove(countReq);
        }

        // With every sub-request cancelled, nothing is sent and the call still reports success.
        if (_reqList.isEmpty()) {
          return true;
        }

        //
        // Create the multiplex variable bind list which is the concatenation
        // of the variable bind from all the requests.
        //
        _mplexVbl.clear();
        int loadSize = _reqList.size();
        for (int i=0; i<loadSize; i++) {
          ReqInfo ri = (ReqInfo)_reqList.at(i);
          // The varbinds are appended in _reqList order, and getInfoByVbIndex maps an error index
          // back to a request using that same order.
          _mplexVbl.concat(ri.getVbList().elements());
        }

        if (SnmpDebug.trace())
          SnmpDebug.trace(this, toString(new StringBuffer(80)).toString());
      }

      // The request is started after the lock is released.
      _mplexReq.start(_mplexVbl, false, true);
      return true;

    } catch (Exception e) {
       // Any exception is printed and reported as false instead of being passed to the caller.
       e.printStackTrace();
    }
    return false;
  }

  //---------------------------------------------------------------------------
  // Info:  This is a callback method from SnmpRequest.
  //        SnmpRequest passes itself when it send a event to its client.
  //
  public void processSnmpPollData(
         SnmpRequest req,
         int pstat,
         int pindex,
         SnmpVarbindList rvbl)
  {
    switch (pstat) {
      case 0:
        // Status 0 means success, so every valid sub-request gets an event with status 0 and index
        // 0.
        generateEvent(0, 0);
        break;
      //
      // The default case fails the request whose SnmpVarbind caused the
      // error and re-fires the remaining requests.
      //
      default:
        handleError(rvbl, pstat, pindex);
        break;
    }
  }

  public void processSnmpPollTimeout(SnmpRequest req)
  {
    // A timeout of the combined request is passed to every valid sub-request as status 161 with
    // index 0.
    generateEvent(161, 0);
  }

  public void processSnmpInternalError(SnmpRequest req, String err)
  {
    generateEvent(req.getErrorStatus(), req.getErrorIndex());
  }

  public void processSnmpError(SnmpRequest req)
  {
    generateEvent(req.getErrorStatus(), req.getErrorIndex());
  }

  /**
   * Walks the running varbind total. With list sizes 2 and 3 and errindex 3, the total is 2 after
   * entry 0 (3 < 2 fails) and 5 after entry 1, so 1 is returned. An index past the total returns
   * -1.
   */
  int getInfoByVbIndex(int errindex)
  {
    int vbcount = 0;
    int size = _reqList.size();

    for (int r=0; r<size; r++) {
      vbcount += ((ReqInfo)_reqList.at(r)).getVblsize();
      if (errindex < vbcount)
         return r;
    }
    return -1;
  }

  void handleError(SnmpVarbindList rvbl, int pstat, int index)
  {
    int reqidx = getInfoByVbIndex(index);
    if (reqidx >= 0) {
      ReqInfo ri = (ReqInfo)_reqList.at(reqidx);
      generateEvent(ri, pstat, index);
      // Invalidating after the event keeps the failed request out of the re-sent batch, because
      // execute weeds out invalid entries.
      ri.invalidate();
    } else {
      //
      // This should never happen but just in case.
      //
      SnmpDebug.trace(this, "Internal Error. Unable to map index to a request."+toString());
    }

    if (_reqList.isEmpty()) {
      return;
    }

    //
    // Re-fire the remaining requests that didn't error out.
    //
    execute();
  }

  //---------------------------------------------------------------------------
  // Info:  This method sends the multiplex request error code and error index
  // to the sub-request and sends the event to its peer.
  //
  private void generateEvent(ReqInfo ri, int stat, int index)
  {
    // Entries that were cancelled or have already failed receive no event.
    if (ri != null && ri.isValid()) {
      //
      // The SNMP engine params are stored in the MultiplexRequest.
      // For SNMPv3 these are copied into each individual request.
      //
      if ((stat == 0) &&
          (ri.getRequest().getSnmpParam().getProtocolVersion() == 3)) {
        // For SNMPv3 the engine parameters learned by the combined request are copied into the
        // sub-request, but only on success.
        ri.getRequest().setEngineParam(_mplexReq);
      }
      SnmpPkgEvent event = new SnmpPkgEvent(ri.getRequest(), stat, index);
      _peer.handleSnmpEvent(ri.getRequest(), event);
    }
  }

  private void generateEvent(int stat, int index)
  {
    int count = _reqList.size();
    for (int i=0; i<count; i++) {
      ReqInfo ri = (ReqInfo)_reqList.at(i);
      generateEvent(ri, stat, index);
    }
  }

  //--------------------------------------------
  // Inner Class: Each ReqInfo object contains
  // exactly one SnmpRequest object.
  //
  static class ReqInfo
  {
    final SnmpRequest _req;
    int _reqid;

    public ReqInfo(SnmpRequest req)
    {
      _req = req;
      _reqid = req.getRequestId();
    }

    public boolean isValid()
    {
      // A request id of 0 marks the entry invalid, so a request whose id was 0 when it was wrapped
      // counts as invalid from the start.
      return (_reqid != 0);
    }

    public void invalidate()
    {
      _reqid = 0;
    }

    public int getVblsize()
    {
      return _req.getVarbindList().size();
    }

    public SnmpVarbindList getVbList()
    {
      return _req.getVarbindList();
    }

    public int getRequestId()
    {
      // Reads the live id from the request rather than _reqid, so it still gives the real id after
      // invalidate.
      return _req.getRequestId();
    }

    public SnmpRequest getRequest()
    {
      return _req;
    }

    public boolean equals(Object rhs)
    {
      // Equal to itself or to the wrapped SnmpRequest by identity; another ReqInfo around the same
      // request is not equal.
      if (rhs == this)
        return true;
      else if (rhs instanceof SnmpRequest)
             return (rhs == _req);
           else
             return false;
    }

    public int hashCode()
    {
      // Uses the wrapped request's hash code, which matches equals comparing against that request.
      return _req.hashCode();
    }
  } // ReqInfo class

  //-------------------------------------------
  // VbMultiplexMap
  //
  static class VbMultiplexMap
  {
    public static final Class _Class = VbMultiplexMap.class;

    SnmpRequest thereq;
    SnmpVarbindList vblst;
    int[] mapidx;
    int size = 0;

    public VbMultiplexMap(SnmpRequest req)
    {
      this.thereq = req;
      this.vblst = this.thereq.getVarbindList();
      this.size  = this.vblst.size();
      this.mapidx = new int[this.size];
    }

    SnmpRequest getRequest()
    {
      return thereq;
    }

    public String toString()
    {
      return new String("[Reqid = "+thereq.getRequestId()+"  vbszie = "+vblst.size()+"]");
    }

    //====================================================
    // Compares a SnmpRequest or a VbMultiplexMap to this object
    //
    public final boolean equals(Object arg)
    {
      if (arg instanceof SnmpRequest)
        return thereq == arg;
      else
        return super.equals(arg);
    }

    /**
     * Merges this request's varbinds into mvbl, reusing entries that have a matching OID. When
     * mvbl is empty, every variable is appended and mapidx becomes null, which means positions are
     * identical. Otherwise, a match among the first msize entries stores its index. A new variable
     * is appended and stores minus the new size: if msize is 3 and the variable is new, the size
     * becomes 4 and -4 is stored.
     */
    void compress(SnmpVarbindList mvbl)
    {
      int msize = mvbl.size();
      if (msize == 0) {
        mvbl.concat(vblst.elements());
        mapidx = null;
        return;
      }

      for (int i=0; i<size; i++) {
        SnmpVar var = vblst.getSnmpVarAt(i);

        int idx = mvbl.indexOfOid(var, 0, msize);
        if (idx < 0) {
          mvbl.addVariable(var);
          mapidx[i] = -1 * mvbl.size();
        } else {
          mapidx[i] = idx;
        }
      }
    }

    //------------------------------------------------------------
    // Copy the Response's SnmpVar to its local SnmpVarbindList
    //
    void uncompressAndCopyValue(SnmpVarbindList mvbl)
    {
      // A null map returns at once and copies nothing.
      if (mapidx == null)
        return;

      for (int i=0; i<mapidx.length; i++) {
        int midx = mapidx[i];
        // Only entries that matched an existing varbind are copied; appended entries hold negative
        // values and are skipped.
        if (midx >= 0) {
          SnmpVar rvar = mvbl.getSnmpVarAt(midx);
          vblst.getSnmpVarAt(i).copyValue(rvar);
        }
      }
    }

    //------------------------------------------------------------
    // Copy the Response SnmpVar and Oid to a local SnmpVarbindList
    //
    void uncompressAndCopyVar(SnmpVarbindList mvbl)
    {
      if (mapidx == null)
        return;

      for (int i=0; i<mapidx.length; i++) {
        int midx = mapidx[i];
        if (midx >= 0) {
          SnmpVar rvar = mvbl.getSnmpVarAt(midx);
          vblst.getSnmpVarAt(i).copyValueAndOid(rvar);
        }
      }
    }

    int findMatchIndex(int val)
    {
      if (mapidx == null) {
        // A null map means identity, so any index below size maps to itself.
        return (val < size) ? val : -1;
      }

      // Matches either a stored reused index or an appended one decoded by -m-1; the -4 example
      // decodes to 3, its zero-based position in mvbl.
      for (int i=0; i<mapidx.length; i++)
        if (mapidx[i] == val || -(mapidx[i]) - 1 == val)
          return i;
      return -1;
    }
  } // VbMultiplexMap class
}
