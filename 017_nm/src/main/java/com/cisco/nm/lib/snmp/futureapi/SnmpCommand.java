package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.RetryPolicyIf;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpOptions;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpPeer;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.lib.snmp.lib.SnmpStatusEnums;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;

import java.io.IOException;
import java.net.UnknownHostException;

public class SnmpCommand implements SnmpStatusEnums 
{
    protected int _command;
    protected SnmpFuture _future;
    protected SnmpPeer _peer;
    protected SnmpVarbindList _vbList;
    protected SnmpOptions _options;
    protected SnmpSession _session;
    protected boolean _defaultSession;
    protected static SnmpParameters _param ;
    protected boolean isCredAvail = false;
    public static final Class _Class = SnmpCommand.class;
 

/**
 * Get a Future to poll for a sysObjId of an IP address. (Get the sysOID of
 * a particular host)
 *
 * @param host IP address or hostname of remote SNMP peer
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpVarFuture snmpPing(String host) throws SnmpException
    {
        // Scalar objects are addressed with instance 0, as in sysObjectID.0. This method sends the
        // same request as getSysObjId.
        return snmpGetVar(host, new SnmpVarbindList("sysObjectID",0));
    }

    public static SnmpVarFuture snmpPing(String host, SnmpParameters param) throws SnmpException
    {
        return snmpGetVar(host, new SnmpVarbindList("sysObjectID",0), param);
    }


/**
 * Get a Future to poll for a sysObjId of an IP address. (Get the sysOID of
 * a particular host)
 *
 * @param host IP address or hostname of remote SNMP peer
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpVarFuture getSysObjId(String host) throws SnmpException
    {
        return snmpGetVar(host, new SnmpVarbindList("sysObjectID",0));
    }

    public static SnmpVarFuture getSysObjId(String host, SnmpParameters param) throws SnmpException
    {
        return snmpGetVar(host, new SnmpVarbindList("sysObjectID",0), param);
    }


/**
 * Get a Future to poll for a sysUpTime for an IP address. (Get the sysUpTime of
 * a particular host)
 *
 * @param host IP address or hostname of remote SNMP peer
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpVarFuture getSysUpTime(String host) throws SnmpException
    {
        // Instance 0 of sysUpTime, the scalar instance.
        return snmpGetVar(host, new SnmpVarbindList("sysUpTime",0));
    }

    public static SnmpVarFuture getSysUpTime(String host, SnmpParameters param) throws SnmpException
    {
        return snmpGetVar(host, new SnmpVarbindList("sysUpTime",0), param);
    }


/**
 * Create a Future to poll for a variable.
 *
 * @param host      IP address or hostname of remote SNMP peer
 * @param baseOid   String
 * @param index     int
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpVarFuture snmpGet(String host, String baseOid, int index) throws SnmpException
    {
        return snmpGetVar(host, new SnmpVarbindList(baseOid,index));
    }

    public static SnmpVarFuture snmpGet(String host, String baseOid, int index, SnmpParameters param) throws SnmpException
    {
        return snmpGetVar(host, new SnmpVarbindList(baseOid,index), param);
    }

/**
 * Create a Future to poll for a variable.
 *
 * @param host      IP address or hostname of remote SNMP peer
 * @param baseOid   String
 * @param index     int
 * @param index2    int
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpVarFuture snmpGet(String host, String baseOid, 
                                        int index, int index2) throws SnmpException
    {
        return snmpGetVar(host, new SnmpVarbindList(baseOid ,index, index2));
    }
                                                                                                                                               
    public static SnmpVarFuture snmpGet(String host, String baseOid, int index, int index2, SnmpParameters param) throws SnmpException
    {
        return snmpGetVar(host, new SnmpVarbindList(baseOid ,index, index2), param);
    }
    


/**
 * Create a Future to poll for a variable.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param vbl   Varbind to poll
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpVarFuture snmpGetVar(String host, 
                                    SnmpVarbindList vbl) throws SnmpException 
    {
        SnmpVarFuture f = new SnmpVarFuture();
        // The future is created here and filled in by the command, so the caller gets it back
        // before any answer arrives.
        snmpGet(host, vbl, f);
        return f;
    }

    public static SnmpVarFuture snmpGetVar(String host, 
                                    SnmpVarbindList vbl, SnmpParameters param) throws SnmpException 
    {
        SnmpVarFuture f = new SnmpVarFuture();
        snmpGet(host, vbl, f, param);
        return f;
    }
        


/**
 * Create a Future to poll for a list of varbind values.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param baseOids  List of varbinds to query
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpListFuture snmpGetList(String host, 
                                             String[] baseOids, int roundsCount) throws SnmpException
    {
        return snmpGetList(host, new SnmpVarbindList(baseOids, roundsCount));
    }


/**
 * Create a Future to poll for a list of varbind values.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param baseOids  List of varbinds to query
 * @param colIndex  the table column index of the rows selected
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpListFuture snmpGetList(String host, 
        String[] baseOids, int colIndex, int roundsCount)
                                             throws SnmpException
    {
        return snmpGetList(host, new SnmpVarbindList(baseOids, colIndex, roundsCount));
    }


/**
 * Create a Future to poll for a list of varbind values.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param vbl Varbind list
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpListFuture snmpGetList(String host, 
        SnmpVarbindList vbl) throws SnmpException
    {
        SnmpListFuture f = new SnmpListFuture();
        snmpGet(host, vbl, f);
        return f;
    }


    public static SnmpListFuture snmpGetList(String host, 
        SnmpVarbindList vbl, SnmpParameters param) throws SnmpException
    {
        SnmpListFuture f = new SnmpListFuture();
        snmpGet(host, vbl, f, param);
        return f;
    }



/**
 * Create a Future to poll for the value of get Snmp Query on the list of varbinds.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param vbl   VarbindList to query
 * @param future -  SnmpFuture - the Future which will be used to set the result value of the get
 * @exception SnmpException can not create the Future Object for this.
 */
    public static void snmpGet(String host, SnmpVarbindList vbl, SnmpFuture future) throws SnmpException 
    {
        // -96: get request
        SnmpCommand q = new SnmpCommand(-96, future, host, vbl);
        q.send();
    }


    public static void snmpGet(String host, SnmpVarbindList vbl, SnmpFuture future, SnmpParameters param) throws SnmpException 
    {
        // -96 is the same get request code the overload above uses.
        SnmpCommand q = new SnmpCommand(-96, future, host, vbl, param);
        q.send();
    }


/**
 * Create a Future to poll for a table.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param varbinds  List of String of OIDs representing columns of a table.
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpTableFuture snmpGetTable(String host, 
        String[] varbinds) throws SnmpException 
    {
        // The cast picks the SnmpOptions overload. A bare null would match both three-argument
        // overloads (SnmpOptions and SnmpParameters), and the call would not compile.
        return snmpGetTable(host, new SnmpVarbindList(varbinds), (SnmpOptions) null);
    }


    public static SnmpTableFuture snmpGetTable(String host, 
        String[] varbinds, SnmpParameters param) throws SnmpException 
    {
        // No cast is needed here because only one four-argument overload takes an SnmpVarbindList.
        return snmpGetTable(host, new SnmpVarbindList(varbinds), null, param);
    }

/**
 * Create a Future to poll for a table.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param varbinds  List of String OIDs. It defines the table.
 * @param options - some of the option is table specific
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpTableFuture snmpGetTable(String host, String[] varbinds, SnmpOptions options)  throws SnmpException 
    {
        return snmpGetTable(host, new SnmpVarbindList(varbinds), options);
    }


    public static SnmpTableFuture snmpGetTable(String host, String[] varbinds, SnmpOptions options,SnmpParameters param)  throws SnmpException 
    {
        return snmpGetTable(host, new SnmpVarbindList(varbinds), options, param);
    }


/**
 * Create a Future to poll for a table.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param varbinds  List of String OIDs. It defines the table.
 * @param colIndex  the table column index of the rows selected
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpTableFuture snmpGetTable(String host, String[] varbinds, int colIndex)  throws SnmpException 
    {
        // The cast chooses between the SnmpOptions and SnmpParameters overloads for the same
        // reason as above.
        return snmpGetTable(host, new SnmpVarbindList(varbinds, colIndex), (SnmpOptions) null);
    }


/**
 * Create a Future to poll for a table.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param vbl  a selected list of columns defining the table row.
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpTableFuture snmpGetTable(String host, SnmpVarbindList vbl)  throws SnmpException 
    {
        // The cast chooses between the SnmpOptions and SnmpParameters overloads for the same
        // reason as above.
        return snmpGetTable(host, vbl, (SnmpOptions) null);
    }
    
    
    public static SnmpTableFuture snmpGetTable(String host, SnmpVarbindList vbl, SnmpParameters param)  throws SnmpException 
    {
        return snmpGetTable(host, vbl, null, param);
    }


/**
 * Create a Future to poll for a table.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param vbl  a selected list of columns defining the table row.
 * @param options - some of the option is table specific
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpTableFuture snmpGetTable(String host, SnmpVarbindList vbl, SnmpOptions options)  throws SnmpException 
    {
        SnmpTableFuture f = new SnmpTableFuture();
        // -3: get table request
        SnmpCommand q = new SnmpCommand(-3, f, host, vbl);
        // Options must be set before send, because send hands this command to the future. A null
        // options value is accepted and is what the overloads without options pass.
        q.setOptions(options);
        q.send();
        return f;
    }

    public static SnmpTableFuture snmpGetTable(String host, SnmpVarbindList vbl, SnmpOptions options, SnmpParameters param)  throws SnmpException 
    {
        SnmpTableFuture f = new SnmpTableFuture();
        // -3 is the same table request code the overload above uses.
        SnmpCommand q = new SnmpCommand(-3, f, host, vbl, param);
        q.setOptions(options);
        q.send();
        return f;
    }

/**
 * Create a Future to poll for the next variable.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param oid   OID to query
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpVarFuture snmpGetNext(String host, String oid) throws SnmpException 
    {
        return snmpGetNextVar(host, oid);
    }



    public static SnmpVarFuture snmpGetNextVar(String host, String oid) throws SnmpException 
    {
        SnmpVarbindList vbl = new SnmpVarbindList(oid);
        SnmpVarFuture f = new SnmpVarFuture();
        snmpGetNext(host, vbl, f);
        return f;
    }

/**
 * Create a Future to poll for a list of the next variables.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param oids[] Array of OIDs get a list of next variables from
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpListFuture snmpGetNextList(String host, String oids[]) throws SnmpException 
    {
        return snmpGetNextList(host, new SnmpVarbindList(oids));
    }


    public static SnmpListFuture snmpGetNextList(String host, String oids[], SnmpParameters param) throws SnmpException 
    {
        return snmpGetNextList(host, new SnmpVarbindList(oids), param);
    }



/**
 * Create a Future to poll for a list of the next variables.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param vbl   List of OIDs get a list of next variables from
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpListFuture snmpGetNextList(String host, 
                                    SnmpVarbindList vbl) throws SnmpException 
    {
        SnmpListFuture f = new SnmpListFuture();
        snmpGetNext(host, vbl, f);
        return f;
    }



    public static SnmpListFuture snmpGetNextList(String host, 
                                    SnmpVarbindList vbl, SnmpParameters param) throws SnmpException 
    {
        SnmpListFuture f = new SnmpListFuture();
        snmpGetNext(host, vbl, f, param);
        return f;
    }                                

/**
 * Create a Future to poll for a list of the next variables.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param vbl   List of OIDs to get
 * @param future -  SnmpFuture - the Future which will be used to set the result value of the get
 * @exception SnmpException can not create the Future Object for this.
 */
    public static void snmpGetNext(String host, 
                                    SnmpVarbindList vbl, SnmpFuture future) throws SnmpException 
    {
        // -95: get-next request
        SnmpCommand q = new SnmpCommand(-95, future, host, vbl);
        q.send();
    }


    public static void snmpGetNext(String host, 
                                    SnmpVarbindList vbl, SnmpFuture future, SnmpParameters param) throws SnmpException 
    {
        // -95 is the same get-next request code the overload above uses.
        SnmpCommand q = new SnmpCommand(-95, future, host, vbl, param);
        q.send();
    }
                                                


/**
 * Create a Future to make a set request.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param varbind   varbind to set
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpVarFuture snmpSet(String host, SnmpVar varbind) throws SnmpException 
    {
        return snmpSetVar(host, varbind);
    }



    public static SnmpVarFuture snmpSetVar(String host, SnmpVar varbind) throws SnmpException 
    {
        // A set always travels as a list, so a single varbind is wrapped in a one-element list.
        SnmpVarbindList l = new SnmpVarbindList();
        l.addVariable(varbind);
        SnmpVarFuture f = new SnmpVarFuture();
        // -93: set request
        SnmpCommand q = new SnmpCommand(-93, f, host, l);
        q.send();
        return f;
    }

    public static SnmpVarFuture snmpSetVar(String host, SnmpVar varbind, SnmpParameters param) throws SnmpException 
    {
        SnmpVarbindList l = new SnmpVarbindList();
        l.addVariable(varbind);
        SnmpVarFuture f = new SnmpVarFuture();
        SnmpCommand q = new SnmpCommand(-93, f, host, l, param);
        q.send();
        return f;
    }                                        


/**
 * Create a Future to make a set request.
 *
 * @param host  IP Address or hostname of remote SNMP peer
 * @param vbl   List of varbinds to set
 *
 * @exception SnmpException can not create the Future Object for this.
 */
    public static SnmpListFuture snmpSetList(String host, 
                                        SnmpVarbindList vbl) throws SnmpException 
    {
        SnmpListFuture f = new SnmpListFuture();
        // -93 is the same set request code used by snmpSetVar.
        SnmpCommand q = new SnmpCommand(-93, f, host, vbl);
        q.send();
        return f;
    }


    public static SnmpListFuture snmpSetList(String host, 
                                        SnmpVarbindList vbl, SnmpParameters param) throws SnmpException 
    {
        SnmpListFuture f = new SnmpListFuture();
        SnmpCommand q = new SnmpCommand(-93, f, host, vbl, param);
        q.send();
        return f;
    }                                                


    public SnmpOptions getOptions()
    {
        return _options;
    }

    public void setOptions(SnmpOptions opts)
    {
        _options = opts;
    }


    public String ipAddress()
    {
        return _peer.getIPAddress();
    }

    public String hostname()
    {
        return _peer.getName();
    }


    public SnmpPeer peer()
    {
        return _peer;
    }


    /**
     * Integer division truncates, so a 2500 ms timeout reads back as 2 seconds and anything under
     * 1000 ms reads back as 0.
     */
    public int getTimeoutInSecs()
    {
        return _session.getTimeoutInMillis()/1000;
    }

    public void setTimeoutInSecs(int t)
    {
        // Cloning comes before the change so the new timeout applies only to this command. Every
        // setter below follows the same order.
        cloneSession();
        _session.setTimeout(t, 0);
    }

    public RetryPolicyIf getRetryPolicy()
    {
        return _session.getRetryPolicy();
    }

    public void setRetryPolicy(RetryPolicyIf r)
    {
        cloneSession();
        _session.setRetryPolicy(r);
    }



    public int getMaxRetry()
    {
        return _session.getMaxRetry();
    }


    public void setMaxRetry(int n)
    {
        cloneSession();
        _session.setMaxRetry(n);
    }

    public boolean isDefaultSession()
    {
        return _defaultSession;
    }


    public SnmpParameters getSnmpParam()
    {
        return _session.getSnmpParam();
    }


    public void setSnmpParam(SnmpParameters p)
    {
        cloneSession();
        _session.setSnmpParam(p);
    }


    public void setRdCommunity(String rdCommunity)
    {
        cloneSession();
        // The community is changed on the parameters of this command's own session, after
        // cloneSession has run.
        _session.getSnmpParam().setRdCommunity(rdCommunity) ;
    }

    public void setWrCommunity(String wrCommunity)
    {
        cloneSession();
        _session.getSnmpParam().setWrCommunity(wrCommunity);
    }                                                

    public void addCommunitySuffix(String baseCommunity, String communitySuffix)
    {
        cloneSession();
        _session.getSnmpParam().addSuffix(baseCommunity,communitySuffix);

    }

    public void addCommunitySuffix(String communitySuffix)
    {
        cloneSession();
        _session.getSnmpParam().addSuffix(communitySuffix);
    }

    public void addCommunitySuffix(int vlanId)
    {
        // The VLAN id becomes its decimal text, so 10 becomes the suffix "10".
        addCommunitySuffix(new Integer(vlanId).toString());
    }

    public void addContextName(String contextName)
    {
        cloneSession();
        _session.getSnmpParam().addContextName(contextName);
    }

    // Gives this command its own copy of the shared default session before it is changed.
    public void cloneSession()
    {
        if (_defaultSession)
        {
            _session = (SnmpSession)_session.clone();
            _defaultSession = false;
        }
    }


    public SnmpSession getSession()
    {
        return _session;
    }


    /**
     * The flag is set by comparing references against the one-argument getSessionForPeer lookup.
     * Passing the peer manager's own session keeps copy-on-write on; any other session is treated
     * as this command's own and is changed in place.
     */
    public void setSession(SnmpSession session)
    {
        _session = session;
        // the session is the default one if it is the peer manager's session for this peer
        _defaultSession = (SnmpPeerManager.getSessionForPeer(_peer)== session);
    }



    protected SnmpCommand()
    {

    }


//  The main function to construct SnmpCommand objects.
    public SnmpCommand(int command, SnmpFuture future, String host, SnmpVarbindList vbl) throws SnmpException
    {
        _future = future;
        _vbList = vbl;
        _command = command;
        // look up the peer for the host and the session the peer manager keeps for it
        try
        {
            _peer = SnmpPeerManager.getPeer(host);
            _session = SnmpPeerManager.getSessionForPeer(_peer, isCredAvail);
            _defaultSession = true;
        }
        catch (UnknownHostException ue)
        {
            // UnknownHostException from the peer lookup is rethrown as SnmpException with code
            // 174, so callers only need to handle SnmpException.
            throw new SnmpException("unknown host " + host, 174);
        }
    }
    
    
    
    /**
     * Unlike the constructor above, this one always asks for the session with true and applies
     * param to the session it gets back.
     */
    public SnmpCommand(int command, SnmpFuture future, String host, SnmpVarbindList vbl,SnmpParameters param) throws SnmpException
    {
        _future = future;
        _vbList = vbl;
        _command = command;
        // look up the peer for the host and the session the peer manager keeps for it
        try
        {
            // A null param is rejected before any peer lookup happens.
            if ((param != null)) {
                    _peer = SnmpPeerManager.getPeer(host);
                    _session = SnmpPeerManager.getSessionForPeer(_peer, true);
                    // Zero means "not given": the session keeps its current retry count and
                    // timeout unless param holds a non-zero value.
                    if (param.getRtry() != 0) {
                        _session.setMaxRetry(param.getRtry());
                    }
                    if (param.getTimeout() != 0) {
                            _session.setTimeout(param.getTimeout(), 0);
                    }
                    _session.setSnmpParam(param);
                    // The session is still marked default, so later setters on this command clone
                    // it before changing it.
                    _defaultSession = true;
            }
            else {
                throw(new SnmpException("param object should not be null"));
            }
        }
        catch (UnknownHostException ue)
        {
            throw new SnmpException("unknown host " + host, 174);
        }
    }



/**
 * The SnmpFuture query is in progress, not complete yet.
 * This Future is in query progress if send() was invoked and the value has not yet been set.
 * @return true if the Future query is in progress, false if the Future query is not in progress
 */
    public boolean inProgress()
    {
        // A command with no future reports false here instead of failing.
        return (_future != null && _future.inProgress());
    }


/**
 * Cancel the future.
 */
    public void cancel()
    {
        if (_future != null)
            _future.cancel();
    }



// Hands this command to its future for execution.
    public void send() throws SnmpException
    {
        // This needs a non-null _future; inProgress and cancel check for null, but this method
        // does not.
        _future.execute(this);
    }


    public String toString()
    {
        // Peer and varbind list are joined with no separator between them.
        return getClass().getName() + " " + _peer + _vbList;
    }



    public static void main(String args[])
    {

        try
        {
            // Loading the MIB values comes first; the names used below, such as "sysDescr" and
            // "ifIndex", are symbolic. If loading fails, the demo exits with status -1.
            SnmpMain.initializeSNMP(System.getProperties());
        }
        catch (Exception e)
        {
            System.out.println("unable to initialize");
            System.exit(-1);
        }
        System.out.println("finished loading mib values");

        SnmpFuture future = null;
        SnmpFuture future6 = null;
        SnmpTableFuture tableFuture = null;
        Object vlan6 = null;

    try
    {

            future = snmpGetNext("agent.example","sysDescr");

            // The instance index is built by appending 5 and then 6 to the column OID, giving
            // vlanPortVlan.5.6, whose value is set to 2.
            SnmpVar vlan = new SnmpVar("vlanPortVlan");
            SnmpOid oid5 = vlan.getOid();
            oid5.addToOid(5);
            oid5.addToOid(6);
            vlan.setIntegerValue(2L);
            future6  = snmpSet("172.20.23.214",vlan);
            // The set counts as successful only when it returned a value and its status is OK.
            if (((SnmpVar)future6.value())!= null && future6.isStatusOk()) {

                System.out.println("set succeeded");
            } else {
                System.out.println("set failed");
            }
            String[] varbinds =
            {
                "ifIndex",
                "ifDescr",
                "ifType",
                "ifSpeed",
                "ifAdminStatus",
                "ifOperStatus"
            };
            SnmpVarbindList vbl = new SnmpVarbindList();
            vbl.addVariable(varbinds);

            // All requests are sent before any result is read below.
            tableFuture =  snmpGetTable("agent.example", varbinds);

        }
        catch (SnmpException e)
        {
            System.out.println("caught exception: " + e.toString());
            System.exit(-1);
        }
        // Results are read only after every request has been sent.
        System.out.println("waiting....");
        try
        {
            System.out.println(future.value());
            System.out.println(future6.value());
            SnmpVarbindTable table1 = (SnmpVarbindTable)tableFuture.value();
            System.out.println(table1.vbTableToString());

            // This reads back the same instance, vlanPortVlan.5.6, that the set above targeted.
            SnmpFuture withCommParamss  = snmpGetNext("172.20.23.214","vlanPortVlan.5.6");
            System.out.println(withCommParamss.value());

        }
        catch (SnmpException ex)
        {
            System.out.println("caught exception: " + ex.toString());
        }
        System.out.println("Done!");

        try
        {
            // Waits for a key press before exiting.
            System.in.read();
        }
        catch (IOException ioe)
        {
        }
        System.exit(0);
    }


} // class SnmpCommand
