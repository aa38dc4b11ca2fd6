/*
 * Holds the current set of physical interfaces keyed by name and derives change sets by comparing
 * it with a backup copy of the same model. New interfaces are current entries whose names are
 * absent from the backup. Deleted ones are backup entries whose names are absent now. Modified
 * ones are current entries whose names exist in both. All three methods dereference _backup, so it
 * must be assigned before any of them is called.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.scimphysical.dm;

import com.cisco.nm.dice.AbstractModelController;

public class AbstractPhysicalInterfaceModel  extends AbstractModelController 
{

    // The interface collection
    public PhysicalInterfaceCollection _intCollection =
    new PhysicalInterfaceCollection();

    // Backup used to compute new, modified and deleted interfaces.
    public transient AbstractPhysicalInterfaceModel _backup;

    /**
     * Example: current {Gi0/1, Gi0/2} and backup {Gi0/2, Gi0/3} give new {Gi0/1}, modified {Gi0/2}
     * and deleted {Gi0/3}.
     */
    public PhysicalInterfaceCollection getNewPhysicalInterfaces()
    {
        PhysicalInterfaceCollection icoll = new PhysicalInterfaceCollection();

        PhysicalInterface[] ints = _intCollection.toArray();
        for(int i=0;i<ints.length;i++)
        {
            PhysicalInterface inter = ints[i];
            if(!_backup._intCollection.containsKey(inter._interfaceName))
            {   icoll.put(inter._interfaceName, inter);}
        }
        return icoll;
    }

    /**
     * Membership is decided by name only, and the entry returned is the current object, not the
     * backup one.
     */
    public PhysicalInterfaceCollection getModifiedInterfaces()
    {
        PhysicalInterfaceCollection icoll = new PhysicalInterfaceCollection();

        PhysicalInterface[] ints = _intCollection.toArray();
        for(int i=0;i<ints.length;i++)
        {
            PhysicalInterface inter = ints[i];
            if(_backup._intCollection.containsKey(inter._interfaceName))
            {
                _backup._intCollection.get(inter._interfaceName);
                icoll.put(inter._interfaceName, inter);   
            }
        }
        return icoll;
    }

    public PhysicalInterfaceCollection getDeletedInterfaces()
    {
        PhysicalInterfaceCollection icoll = new PhysicalInterfaceCollection();

        PhysicalInterface[] ints = _backup._intCollection.toArray();
        for(int i=0;i<ints.length;i++)
        {
            PhysicalInterface inter = ints[i];
            if(!_intCollection.containsKey(inter._interfaceName))
            {   icoll.put(inter._interfaceName, inter);}
        }
        return icoll;
    }

}
