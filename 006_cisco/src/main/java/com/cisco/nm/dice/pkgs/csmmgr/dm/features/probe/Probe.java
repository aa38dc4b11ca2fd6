/*
 * Holds one probe's configuration, filled either by the setters or by parse walking a parsed CLI
 * submode. Fields start with defaults such as a 300 failed interval, a 120 interval, timeouts of
 * 10, 3 retries, method get and path "/". parse overwrites scalar fields but adds to the expect
 * and header tables. Parsing twice into one object therefore keeps the earlier table entries.
 * cloneProbe makes a deep copy, and equalTo compares two probes field by field.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.dice.Device;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class holds the configuration of a probe
 *
 */

public class Probe implements Serializable{
    String _name;
    Protocol _protocol;
    /**
     * A fresh IPAddress, replaced only when parse sees an address with IPADDR.
     */
    IPAddress _addr = new IPAddress();
    boolean  _isRouted;
    String _userName = "";
    String _passwd = "";
    /**
     * These hold only the last range parsed, while every range is also added to expect.
     */
    int _expStatusMin;
    int _expStatusMax;
    int _finterval = 300;
    /**
     * Keep only the last header parsed; every header also goes into the header table.
     */
    String _fieldName = "", _fieldValue = "";
    int _interval = 120;
    int _openTimeout = 10;
    int _portNo = 0;
    int _receiveTimeout = 10;
    Method _reqMethod = Method.get;
    String _urlPath = "/";
    int _retryCount = 3;
    /**
     * expect keys are "min?max" with empty values, for example "200?299". header maps a field name
     * to its value or "". parse never fills delStatus; only setdelStatus replaces it.
     */
    Hashtable expect = new Hashtable();
    Hashtable header = new Hashtable();
    Hashtable delStatus = new Hashtable();
    String _scriptName = "";
    /**
     * Script arguments, joined by single spaces.
     */
    String _LINE = "";

    public Probe() {}

    public Probe(String name) {
        _name = name;
    }

    public  String getName()    { return  _name; }
    public  Protocol getProtocol()     { return  _protocol; }
    public  IPAddress getAddress()   { return  _addr; }
    public  boolean   isRouted()   { return  _isRouted; }
    public  String getUserName()   { return  _userName; }
    public  String getPasswd() { return  _passwd; }
    public  int getMinStatusCode()    { return  _expStatusMin; }
    public  int getMaxStatusCode()    { return  _expStatusMax; }
    public  int getFailedInterval()    { return  _finterval; }
    public  String getFieldName()     { return  _fieldName; }
    public  String getFieldValue() { return  _fieldValue; }
    public  int getProbeInterval()   { return  _interval; }
    public  int getOpenTimeout()    { return  _openTimeout; }
    public  int getPort() { return  _portNo; }
    public  int getReceiveTimeout() { return  _receiveTimeout; }
    public  Method getMethod()  { return  _reqMethod; }
    public  int getRetryCount()  { return  _retryCount; }
    public  String getURLPath()  { return  _urlPath; }
    /**
     * Each getter returns the table object itself, so a caller's changes alter this probe.
     */
    public  Hashtable  getexpect()    { return  expect; }
    public  Hashtable  getheader()    { return  header; }
    public  Hashtable  getdelStatus()    { return  delStatus; }
    public  String getScriptName()    { return  _scriptName; }
    public  String LINECmd()    { return  _LINE; }

    public  void setName(String name) { _name = name; }
    public  void setProtocol(Protocol protocol)     { _protocol = protocol; }
    public  void setAddress(IPAddress addr)   { _addr = addr; }
    public  void setRouted(boolean isRouted)  { _isRouted = isRouted; }
    public  void setUserName(String userName)  { _userName = userName; }
    public  void setPasswd(String passwd) { _passwd = passwd; }
    public  void setMinStatusCode(int expStatusMin)    { _expStatusMin = expStatusMin; }
    public  void setMaxStatusCode(int expStatusMax)    { _expStatusMax = expStatusMax; }
    public  void setFailedInterval(int finterval)    { _finterval = finterval; }
    public  void setFieldName(String fieldName)     { _fieldName = fieldName; }
    public  void setFieldValue(String fieldValue) { _fieldValue = fieldValue; }
    public  void setProbeInterval(int interval)   { _interval = interval; }
    public  void setOpenTimeout(int openTimeout)    { _openTimeout = openTimeout; }
    public  void setPort(int portNo) { _portNo = portNo; }
    public  void setReceiveTimeout(int receiveTimeout) { _receiveTimeout = receiveTimeout; }
    public  void setMethod(Method reqMethod)  { _reqMethod = reqMethod; }
    public  void setRetryCount(int retryCount)  { _retryCount = retryCount; }
    public  void setURLPath(String urlPath)  { _urlPath = urlPath; }
    /**
     * Each setter stores the given table itself, not a copy.
     */
    public  void setexpect(Hashtable exp)    { expect = exp; }
    public  void setheader(Hashtable head)   { header = head; }
    public  void setdelStatus(Hashtable exp)    { delStatus = exp; }
    public  void setScriptName(String scriptName)    { _scriptName = scriptName; }
    public  void setLINE(String LINE)    { _LINE = LINE; }

    /**
     * Each submode command is matched by name and applied to the fields. A missing submode returns
     * with nothing changed. Commands are applied in order, so a later one of the same kind
     * overrides scalar fields.
     */
    public void parse(CmdValues subcv, Device _device) {

        ConfigValues cfgsubVals = subcv.getModeCmdsValues();
        if (cfgsubVals == null)
          return;

        String addr;
        int numCmds = cfgsubVals.numCmds();

        for (int j = 0; j < numCmds; j++) {
            CmdValues subcv1 = cfgsubVals.getCmdValues(j);
            // Presence of the routed keyword sets the flag, so an address given without it resets
            // _isRouted to false.
            if ((subcv1.getCmdName()).equals("address")) {
                // addr
                if (subcv1.containsKey("IPADDR")) {
                    addr = subcv1.getValue("IPADDR");
                    _addr = new IPAddress(addr);
                    _isRouted = subcv1.containsKey("routed");
                }
            } else if ((subcv1.getCmdName()).equals("credentials")) {
                // A password is read only when a username is present.
                if(subcv1.containsKey("USERNAME")) {
                    _userName =subcv1.getValue("USERNAME");
                    if (subcv1.containsKey("PASSWD")) {
                        _passwd =subcv1.getValue("PASSWD");
                    }
                }
            } else if ((subcv1.getCmdName()).equals("expect")) {
                // If MAX is missing, the range is MIN to MIN, so MIN 200 alone adds key "200?200".
                // Parse errors are swallowed. If MAX fails to parse, _expStatusMin is already
                // updated but no entry is added.
                try {
                    _expStatusMin = Integer.parseInt(subcv1.getValue("MIN"));
                    if (subcv1.containsKey("MAX")) {
                        _expStatusMax = Integer.parseInt(subcv1.getValue("MAX"));
                    } else {
                        _expStatusMax = Integer.parseInt(subcv1.getValue("MIN"));
                    }
                    expect.put((new Integer(_expStatusMin)).toString()+"?"+(new Integer(_expStatusMax)).toString(), "");
                } catch (Exception e) {
                }
            }
            // Command names differ, so at most one branch across both if chains runs for each
            // command.
            if ((subcv1.getCmdName()).equals("failed")) {
                // failed
                if (subcv1.containsKey("FINT")) {
                    // parseInt is unguarded here and in the branches below, so a non-numeric value
                    // throws NumberFormatException out of parse. Commands handled earlier stay
                    // applied.
                    _finterval = Integer.parseInt(subcv1.getValue("FINT"));
                }
            } else if ((subcv1.getCmdName()).equals("header")) {
                // Without FIELD-VALUE the table gets "" for the name, while _fieldValue keeps its
                // previous value.
                if(subcv1.containsKey("FIELD-NAME")) {
                    _fieldName = subcv1.getValue("FIELD-NAME");
                    if (subcv1.containsKey("FIELD-VALUE")) {
                        _fieldValue = subcv1.getValue("FIELD-VALUE");
			header.put(_fieldName, _fieldValue);
                    } else {
			header.put(_fieldName, "");
                    }
                }
            } else if ((subcv1.getCmdName()).equals("interval")) {
                if (subcv1.containsKey("SECONDS")) {
                    _interval = Integer.parseInt(subcv1.getValue("SECONDS"));
                }
            } else if ((subcv1.getCmdName()).equals("open")) {
                if (subcv1.containsKey("OPEN-TIMEOUT")) {
                    _openTimeout = Integer.parseInt(subcv1.getValue("OPEN-TIMEOUT"));
                }
            } else if ((subcv1.getCmdName()).equals("port")) {
                if (subcv1.containsKey("PORT")) {
                    _portNo = Integer.parseInt(subcv1.getValue("PORT"));
                }
            } else if ((subcv1.getCmdName()).equals("receive")) {
                if (subcv1.containsKey("RECEIVE-TIMEOUT")) {
                    _receiveTimeout = Integer.parseInt(subcv1.getValue("RECEIVE-TIMEOUT"));
                }
            } else if ((subcv1.getCmdName()).equals("request")) {
                if(subcv1.containsKey("method")) {
                    // MET equal to "get" selects get, and any other value selects head; none is
                    // never chosen here.
                    if(subcv1.getValue("MET").equals("get")) {
           		_reqMethod = Method.get;
                    } else {
           		_reqMethod = Method.head;
                    }
                }
                if(subcv1.containsKey("url")) {
                    _urlPath = subcv1.getValue("PATH");
                }
            } else if ((subcv1.getCmdName()).equals("retries")) {
                if (subcv1.containsKey("RETRY-COUNT")) {
                    _retryCount = Integer.parseInt(subcv1.getValue("RETRY-COUNT"));
                }
            }

            if ((subcv1.getCmdName()).equals("script")) {
                if (subcv1.containsKey("SCRIPT-NAME")) {
                    _scriptName = subcv1.getValue("SCRIPT-NAME");
                    // Up to five LINE-NAME-i values are taken in order 1 to 5 and spaces are
                    // inserted between them. For example, LINE-NAME-1 "a" and LINE-NAME-3 "b" give
                    // "a b".
                    for(int i=1;i<=5;i++) {
                        if (subcv1.containsKey("LINE-NAME-"+i)) {
	                    if(i == 1) {
                        	_LINE = subcv1.getValue("LINE-NAME-"+i);
	                    } else {
                        	_LINE = _LINE + " " + subcv1.getValue("LINE-NAME-"+i);
	                    }
                        }
                    }
                }
            }
        }
    }

    /**
     * If the deep copy throws, the stack trace is logged and null is returned.
     */
    public Probe cloneProbe() {
        Probe clonedProbe;
        try {
            clonedProbe = (Probe) Cloner.deepClone(this);
        } catch( Exception e ) {
            Log.printStackTrace(e);
            clonedProbe = null;
        }
        return clonedProbe;
    }

    /**
     * Compares every field: protocol and address by their toString text, the method through mec,
     * and the tables by Hashtable.equals, which requires the same key-value pairs. _name,
     * _protocol and both probes' address and protocol must be non-null, or NullPointerException is
     * thrown.
     */
    public boolean equalTo(Probe other) {
        String name2 = other.getName();
        String prt2 = other.getProtocol().toString();
        String addr2 = other.getAddress().toString();
        String un2 = other.getUserName();
        String pw2 = other.getPasswd();
        int mins = other.getMinStatusCode();
        int maxs = other.getMaxStatusCode();
        int fail2 = other.getFailedInterval();
        String fn2 = other.getFieldName();
        String vn2 = other.getFieldValue();
        int int2 = other.getProbeInterval();
        int op2 = other.getOpenTimeout();
        int port2 = other.getPort();
        int rec2 = other.getReceiveTimeout();
        Method met2 = other.getMethod();
        int ret2 = other.getRetryCount();
        String up2 = other.getURLPath();
        Hashtable e2 = other.getexpect();
        Hashtable h2 = other.getheader();
        Hashtable d2 = other.getdelStatus();
        String sn1 = other.getScriptName();
        String sarg = other.LINECmd();

        boolean ne = _name.equals(name2);
	if (ne && _protocol.toString().equals(prt2) && _addr.toString().equals(addr2)  &&  _isRouted == other.isRouted() &&
            _userName.equals(un2) && _passwd.equals(pw2) && _expStatusMin == mins && _expStatusMax == maxs &&
            _finterval == fail2 && _fieldName.equals(fn2) && _fieldValue.equals(vn2) && _interval == int2 && 
            _openTimeout == op2 && _portNo == port2 && _receiveTimeout == rec2 && 
            mec(_reqMethod, met2) && _urlPath.equals(up2) && _retryCount == ret2 &&
            expect.equals(e2) && delStatus.equals(d2) && _scriptName.equals(sn1) && _LINE.equals(sarg) && header.equals(h2)) {
            return true;
        } else {
            return  false;
        }
    }

    // get and none are treated as the same request method
    private boolean mec(Method oldVal, Method newVal)
    {
          boolean eq = false;
          // Together eq1 and eq2 accept any pairing of get and none in either order, while head
          // matches only head. A null method on either side gives false.
          boolean eq1 = ((oldVal == Method.get)&&(newVal == Method.get || newVal == Method.none));
          boolean eq2 = (oldVal == Method.none)&&(newVal == Method.get || newVal == Method.none);
          boolean eq3 = (oldVal == Method.head)&&(newVal == Method.head);

          if (eq1 || eq2 || eq3)
          {
            eq = true;
          }

       return eq;
    }
    
}
