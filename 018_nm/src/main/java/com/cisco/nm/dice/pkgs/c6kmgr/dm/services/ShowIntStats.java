package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.Log;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/* parse the output of running the following CLI 
   sh int
   Interface ecp0 "outside", is up, line protocol is up
   Interface inside "pmgm", is up, line protocol is up
   ...
   return all interface status
*/

public class ShowIntStats implements CliResponseHandlerIf, SerializedTableRegExpParserDef {
    public ShowIntStats(C6KFWSM fwsm) {
        super();
        _fwsm = fwsm;
    }

    /* (regexp= _1)
       -i IFNAME : interface name
       -i IFVLANIDX : vlan ID
       -i IFSTATUS : interface status 
    */
    public static final String _1 = "interface\\s+(\\S+)\\s+is on vlan\\s+(\\d+),\\s+(.*)";
    public String _ifName;
    public Integer _ifVlanIdx;
    public String _ifStatus;

     // Object that invoked us
    C6KFWSM _fwsm;

    // constructor
    public ShowIntStats() {
        // Leaves _fwsm null, so an instance built this way only carries the
        // _ifName/_ifVlanIdx/_ifStatus row fields.
        super();
    }

    public void accept(InputStream in) throws Exception {
        try {
            SerializedTableRegExpParser stp = null;

            // The row format depends on the major version. Below 2, lines are matched by this
            // class's _1 pattern. From 2 on, the ShowIntStatsFWSMVersion21 pattern is used, which
            // also captures admin status.
            if(_fwsm._majVer < 2)
                stp = new SerializedTableRegExpParser(this);
            else
                stp = new SerializedTableRegExpParser(new ShowIntStatsFWSMVersion21());

            // Each element is a row object of the def class chosen above. consume ignores elements
            // of any other type.
            Vector v = stp.parse(in);

            // retrieve the contents of the Vector and process individual elements.
            Enumeration e = v.elements();
            while (e.hasMoreElements()) {
                consume(e.nextElement());
            }
            // The state count is updated on both success and failure. Only the resulting state
            // differs.
            _fwsm.setState(BladeState.FULLYPOPULATED);
            _fwsm.updateStateCount(false);
        } catch(Exception ex) {
            _fwsm.updateStateCount(false);
            _fwsm.setState(BladeState.PARTIALLYPOPULATED);            
            throw ex;
        }
    }

    private void consume(Object data) {
        if( data instanceof ShowIntStats ) {
            if (_fwsm == null || data == null)
                return;
        
            ShowIntStats siid = (ShowIntStats) data;  // ShowIntStats Instance Data
       
            if (Descr.service)
                Log.println(siid.toString());

            // skip entries without an interface name
            if (siid._ifName == null || siid._ifName.trim().length() == 0)
                return;

            // skip entries without a status
            if (siid._ifStatus == null || siid._ifStatus.trim().length() == 0)
                return;

            // Only interfaces the blade already knows are updated. Unknown names are skipped.
            FwInterface fwInt = _fwsm.getFwInt(siid._ifName.trim());

            if (fwInt == null)
                return;
            
            // Only "active", in any case, changes the status. Any other value leaves _operStatus
            // as it was and never downgrades it.
            if (siid._ifStatus.trim().compareToIgnoreCase("active") == 0) {
                fwInt._operStatus = FwIntStatus.ACTIVE;
            }
        } else if( data instanceof ShowIntStatsFWSMVersion21 ) {
            if (_fwsm == null || data == null)
                return;
        
            ShowIntStatsFWSMVersion21 siid = (ShowIntStatsFWSMVersion21) data;  // ShowIntStats Instance Data
       
            if (Descr.service)
                Log.println(siid.toString());

            // skip entries without an interface name
            if (siid._ifName == null || siid._ifName.trim().length() == 0)
                return;

            // skip entries without a status
            if (siid._ifStatus == null || siid._ifStatus.trim().length() == 0)
                return;

            FwInterface fwInt = _fwsm.getFwInt(siid._ifName.trim());
            if (fwInt == null)
                return;
            
            //examples lines to be parsed:
            //
            // interface vlan2998 "mgmt", is administratively down, line protocol is down
            // interface vlan888 "inside", is up, line protocol is up

            if (siid._ifStatus.trim().toLowerCase().compareToIgnoreCase("up") == 0) {
                // Reached only when the line-protocol text is exactly "up". Any other value leaves
                // the previous operational status.
                fwInt._operStatus = FwIntStatus.ACTIVE;
            }

            // A substring test on the text after "is". "up" gives UP, while "administratively
            // down" contains no "up" and gives DOWN.
            if (siid._ifAdminStatus.trim().toLowerCase().indexOf("up") != -1) 
                fwInt._adminStatus = FwAdminStatus.UP;
            else
                fwInt._adminStatus = FwAdminStatus.DOWN;
        }
    }

    
    public String toString() {
	StringBuffer sb = new StringBuffer();

	sb.append("_ifName         = ");
	sb.append(_ifName);
	sb.append("\n");

	sb.append("_ifVlanIdx      = ");
	sb.append(_ifVlanIdx);
	sb.append("\n");

        sb.append("_ifStatus       = ");
        sb.append(_ifStatus);
        sb.append("\n");

	return sb.toString();
    }
}
