/*
 * Holds one interface's multicast settings, covering PIM, IGMP, join and static groups, UDLR, TTL
 * threshold and fast switching, which are read and written through plain accessors.
 * generateDelivery looks up the interface of the same name in the model held by _mm and emits an
 * ip multicast ttl-threshold command when there is no such interface or its TTL differs. No other
 * field is compared or produces a command there.
 */
package com.cisco.nm.dice.pkgs.features.multicast.dm;

import com.cisco.nm.dice.SubcmdDeliveryAssoceeIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class MulticastInterface
    implements Serializable, SubcmdDeliveryAssoceeIf {

    public String _name;
    public PIMMode  _mode;
    /**
     * Defaults: PIM and IGMP versions start at "2", and snooping and fast switching start on; the
     * other fields start at Java's zero, false or null.
     */
    public String _pimVersion = "2";
    public IPAddress _rp;
    public String _refreshRate;

    public boolean _status;
    public String _igmpVersion = "2";
    public boolean _snooping = true;
    public boolean _snFastLeave;
    public int _joinGrp;
    /**
     * The group vectors start empty rather than null.
     */
    public Vector _joinGrps = new Vector();
    public int _staticGrp;
    public Vector _staticGrps = new Vector();
    public boolean _udlr;
    public int _ttl;
    public boolean _fastSwitch = true;

    //back pointer to the parent class
    //here to it can be used to compare old and new
    //this is used by generateDelivery method
    public MulticastModel _mm;

    public MulticastInterface(String name) {
        _name = name;
    }

    public MulticastInterface() {
    }

    public String getName() {
    return _name;
    }

    public PIMMode getPimMode() {
        return _mode;
    }

    public String getPimVersion() {
        return _pimVersion;
    }

    public IPAddress getPimRP() {
        return _rp;
    }

    public String getPimRefreshRate() {
        return _refreshRate;
    }

    public boolean getIgmpStatus() {
        return _status;
    }

    public String getIgmpVersion() {
        return _igmpVersion;
    }

    public boolean getIgmpSnooping() {
        return _snooping;
    }

    public boolean getIgmpFastLeave() {
        return _snFastLeave;
    }

    public int getJoinGrp() {
        return _joinGrp;
    }

     /**
      * Returns the stored Vector itself, so changes made by the caller alter this interface.
      */
     public Vector getJoinGrps() {
        return _joinGrps;
    }

    public int getStaticGrp() {
        return _staticGrp;
    }

    public Vector getStaticGrps() {
        return _staticGrps;
    }

     public boolean getUdlr() {
        return _udlr;
     }

     public int getTTL() {
            return _ttl;
     }

    public boolean getFastSwitch() {
        return _fastSwitch;
    }

    public void setName(String name) {
        _name = name;
    }

    public void setPimMode(PIMMode mode) {
        _mode = mode;
    }

        public void setPimVersion(String pimVersion) {
       _pimVersion = pimVersion;
        }

    public void setPimRP(IPAddress rp) {
        _rp = rp;
    }

        public void setPimRefreshRate(String refreshRate) {
       _refreshRate = refreshRate;
        }

    public void setIgmpStatus(boolean status) {
        _status = status;
    }

    public void setIgmpVersion(String igmpVersion) {
        _igmpVersion = igmpVersion;
    }

    public void setIgmpSnooping(boolean snooping) {
        _snooping = snooping;
    }

    public void setIgmpFastLeave(boolean snFastLeave) {
        _snFastLeave = snFastLeave;
    }

    public void setJoinGrp(int joinGrp) {
        _joinGrp = joinGrp;
    }

    /**
     * Stores the given Vector itself; passing null replaces the empty default.
     */
    public void setJoinGrps(Vector joinGrps) {
        _joinGrps =joinGrps;
    }

    public void setStaticGrp(int staticGrp) {
        _staticGrp = staticGrp;
    }

    public void setStaticGrps(Vector staticGrps) {
        _staticGrps = staticGrps;
    }

    public void setUdlr(boolean udlr) {
        _udlr = udlr;
    }

    public void setTTL(int ttl) {
        _ttl = ttl;

    }

    public void setFastSwitch(boolean fastSwitch) {
        _fastSwitch = fastSwitch;
    }

    /**
     * This method generates configlets for this interface object
     */
        public void generateDelivery(ConfigValues cli) {
        // a is this object and b its counterpart of the same name in the model; with no model set,
        // b stays null and the command is always emitted.
        MulticastInterface a = this;
         MulticastInterface b = null;
         if (_mm != null) {
                b = (MulticastInterface) _mm.mulInterfaces.get(_name);
         }

         // For example, _ttl 15 against a counterpart with 15 emits nothing, while a counterpart
         // with 0, or none at all, emits the command with 15.
         if(null == b || a._ttl != b._ttl){

                // Builds ip multicast ttl-threshold with the number as text, so _ttl 15 stores
                // "15" under ttlThreshold; each keyword is stored with its own name as value.
                CmdValues cmd = new CmdValues("ip");
                cmd.addValue("multicast","multicast");
                cmd.addValue("ttl-threshold","ttl-threshold");
                cmd.addValue("ttlThreshold",String.valueOf(a._ttl));
                cli.addCmdValues(cmd);

         }
 }

}
