/*
 * Holds the static VLAN entries of one model instance, keyed by mapped IP address, and computes
 * how they differ from a backup instance held in _backup. The three diff methods each build a new
 * StaticVlans from either the current map or the backup's map, so the caller can iterate them
 * while the underlying maps stay unchanged. Every diff method reads _backup._StaticVlans, so
 * _backup must be set before any of them is called.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.dm;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class AbstractStaticVlanModel extends AbstractModelController implements Serializable
{
    public transient AbstractStaticVlanModel _backup = null;
    public StaticVlans _StaticVlans = new StaticVlans();
	private boolean dolog=false;

    public AbstractStaticVlanModel()
    {
        if (System.getenv("ZDOTDIR") != null) { this.dolog=true; }
    }

    public void addStaticVlan( StaticVlan dm)
    {
        // The key is read from the entry's mapped IP address, so an entry added after
        // setMappedIpAddr changed it is filed under the new value.
        if (this.dolog) { logme("S-VLAN > addStaticVlan( " + dm._mappedIpAddr + " )"); }
        _StaticVlans.put( dm._mappedIpAddr, dm);
    }

    public void removeStaticVlan( String name)
    {
        if (this.dolog) { logme("S-VLAN > removeStaticVlan( " + name + " )"); }
        _StaticVlans.remove( name);
    }

    public StaticVlan getStaticVlan( String name)
    {
        if (this.dolog) { logme("S-VLAN > getStaticVlan( " + name + " )"); }
        return _StaticVlans.get( name);
    }
    
    // returns all the new records present in data model with respect to backup
    public StaticVlans getNewStaticVlans()
    {
        if (this.dolog) { logme("S-VLAN > getNewStaticVlans()"); }
        StaticVlans dms = new StaticVlans();
        StaticVlan[] dmlist = _StaticVlans.toArray();
        for (int i=0; i<dmlist.length ; i++)
        {
            StaticVlan dm = dmlist[i];
            // An entry counts as new when its mapped IP address has no key in the backup, whatever
            // its other fields hold.
            if (!this._backup._StaticVlans.containsKey( dm._mappedIpAddr)) {
                dms.put( dm._mappedIpAddr, dm);
            }
        }
        return dms;
    }
    
    // returns all the records present both in data model and in backup
    public StaticVlans getModifiedStaticVlans()
    {
        if (this.dolog) { logme("S-VLAN > getModifiedStaticVlans()"); }
        StaticVlans dms = new StaticVlans();
        StaticVlan[] dmlist = _StaticVlans.toArray();
        for (int i=0; i<dmlist.length ; i++)
        {
            StaticVlan dm = dmlist[i];
            // Returns every shared key, including unchanged entries; the caller compares fields to
            // skip those, and the values come from the current map, not the backup.
            if (this._backup._StaticVlans.containsKey( dm._mappedIpAddr)) {
                dms.put( dm._mappedIpAddr, dm);
            }
        }
        return dms;
    }
    
    // returns all the records deleted  in data model with respect to backup
    public StaticVlans getDeletedStaticVlans()
    {
        if (this.dolog) { logme("S-VLAN > getDeletedStaticVlans()"); }
        StaticVlans dms = new StaticVlans();
        // Iterates the backup, so the returned entries carry the backup's field values.
        StaticVlan[] dmlist = this._backup._StaticVlans.toArray();
        for (int i=0; i<dmlist.length ; i++)
        {
            StaticVlan dm = dmlist[i];
            if (!_StaticVlans.containsKey( dm._mappedIpAddr)) {
                dms.put( dm._mappedIpAddr, dm);
            }
        }
        return dms;
    }
    
    private void logme( String msg){
        if (System.getenv("ZDOTDIR") == null) {
            Log.println( msg);
        } else {
             System.out.println( msg);
        }
    }

}
