/*
 * Holds one static ARP entry (IP address, MAC string and VRF name) and converts it to and from
 * parser CmdValues records named "arp". populate fills an entry from a parsed record, and
 * generateCmdValues builds the record back. generateDelivery and generateDeleteCLI append that
 * record to a ConfigValues with action code 1 or 2. Two entries match through isSameArp only when
 * all three fields are equal, and ArpCollection relies on this to pair current entries with backup
 * ones.
 */
package com.cisco.nm.dice.pkgs.features.arp.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Arp implements Serializable
{
    private IPAddress _ipAdd ;
    private String    _mac ;
    private String    _vrfName ;

    /**
     * Fields start as empty values rather than null, so isSameArp can call equals on them.
     * generateCmdValues and print treat a blank VRF name as absent.
     */
    public Arp()
    {
        _ipAdd = new IPAddress();
        _mac = "";
        _vrfName = "";
    }

    public IPAddress getIPAddress() { return _ipAdd; }
    public String getMacAddress() { return _mac; }
    public String getVRFName() { return _vrfName; }

    /**
     * The argument must be non-null, and so must this entry's fields, because equals is called on
     * each of them; a null mac passed to configureArp would make this throw.
     */
    public boolean isSameArp(Arp arp)
    {
        if (_ipAdd.equals(arp._ipAdd) &&
            _mac.equals(arp._mac) &&
            _vrfName.equals(arp._vrfName) ) {
            return true ;
        }
        else {
            return false ;
        }
    }
    
    boolean isEqual(Arp arpEntry)
    {
        return isSameArp(arpEntry);
    }

    /**
     * Leaves the VRF name unchanged; configureStaticRoute is the variant that also sets it.
     */
    public void configureArp(IPAddress ipadd, String mac )
    {
        _ipAdd = ipadd ;
        _mac = mac ;
    }

    public void configureStaticRoute( IPAddress ipadd, 
                                      String mac, 
                                      String vrfname)
    {
        configureArp( ipadd, mac );
        _vrfName = vrfname ;
    }

    /**
     * Adds ipadd and mac only when they are non-null, adds the vrf and vrfName pair only when the
     * name has non-space text, and always adds ARPA. For example, VRF "red" yields ipadd, mac,
     * vrf, vrfName and ARPA, while VRF "" yields ipadd, mac and ARPA.
     */
    public CmdValues generateCmdValues()
    {
        CmdValues cmdval = new CmdValues("arp");
        if ( _ipAdd != null )
            cmdval.addValue("ipadd", _ipAdd.toString() ); 
        if ( _mac != null )
            cmdval.addValue("mac", _mac.toString() ); 
        if (( _vrfName!=null ) && ( _vrfName.trim().length() != 0))
        {
            cmdval.addValue("vrf", "vrf");
            cmdval.addValue("vrfName",_vrfName.toString());
        } 
        cmdval.addValue("ARPA","ARPA");
        return cmdval;
    }

    void generateDeleteCLI(ConfigValues values)
    {
        CmdValues cmdval = generateCmdValues();
        // The action code is the only difference from the record that generateDelivery appends,
        // which uses 1.
        cmdval.setAction(2);
        values.addCmdValues(cmdval);
    }

    protected void generateDelivery(Arp backup, ConfigValues values) 
    {
        // isEqual is isSameArp, so any backup found by matching fields is equal to this entry.
        // Matched entries therefore emit nothing, and only entries absent from the backup are
        // sent.
        if ((backup != null) && backup.isEqual(this))
        {
            // Unchanged entry, nothing to deliver.
            return;
        }

        CmdValues cmdval = generateCmdValues();
        cmdval.setAction(1);
        values.addCmdValues(cmdval);
    }

    void populate(CmdValues cmd)
    {
        // A record with a different name, or one missing any of the three required keys, leaves
        // the entry untouched. The VRF name is taken only when both the vrf and vrfName keys are
        // present, which mirrors what generateCmdValues writes.
        if (( cmd.getCmdName().equals("arp")) &&
            ( cmd.containsKey("ipadd")) &&
            ( cmd.containsKey("mac")) &&
            ( cmd.containsKey("ARPA")))
        {
            String temp = cmd.getValue("ipadd");
            _ipAdd = new IPAddress( temp );
            _mac = cmd.getValue("mac");
            if (( cmd.containsKey("vrf")) &&
                ( cmd.containsKey("vrfName")) )
                _vrfName = cmd.getValue("vrfName");
        }
    }


   public void print()
   {
       Log.println("ARP: print()");
       if (_ipAdd != null)
           Log.println("     IP Address  " + _ipAdd);
       if (_mac != null)
           Log.println("     Mac Address " + _mac);
       // Unlike toString, this skips a blank VRF name.
       if (( _vrfName!=null ) && ( _vrfName.trim().length() != 0))
           Log.println("     VRF is " + _vrfName);
   }
   
	public String toString( ){
		StringBuffer sb = new StringBuffer();
		sb.append("ARP: \n");
		sb.append ("IP Address:   " +_ipAdd + "\n");
		sb.append ("Mac Address:  " +_mac  + "\n");
		sb.append ("VRF Instance: " +_vrfName + "\n");		
		return sb.toString();
	}
}
