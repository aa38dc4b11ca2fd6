/*
 * Keeps a serializable set of resource classes in a name-keyed collection, and answers name lists,
 * counts, arrays and lookups by name from it. Each query reads the collection afresh, so its
 * result matches the collection's state when it is called.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.dice.AbstractModelController;

import java.io.Serializable;

public class AbstractResourceClassModel extends AbstractModelController 
            implements Serializable
{
    // Transient so that it is not persisted
    public transient AbstractResourceClassModel _backup;

    public ResourceClassCollection _resourceclasscollection = new ResourceClassCollection();    
    public String[] _accessibleresourceclassnames;


    public String[] getAllResourceClassName()
    {
        int i = 0;
        int resourceListSize = getNumOfResourceClasses();
        // The array is sized from the count before the loop and filled in the values iterator's
        // order, so an empty collection yields a zero-length array.
        String[] resclassName = new String[resourceListSize];
        for(ResourceClassCollectionValuesIterator e = _resourceclasscollection.valuesIterator(); e.hasNext();)
        {
            ResourceClass r = e.next();
            resclassName[i++] = r.getResourceClassName();
        }
        return resclassName;
    }



    public int getNumOfResourceClasses() 
    {
        return _resourceclasscollection.size();
    }

    public ResourceClass[] getResourceClasses() 
    {
        return _resourceclasscollection.toArray();
    }


    public ResourceClass getResourceClass(String rName) 
    {
        if (rName == null || rName.length() == 0) return null;

        // Compares each stored class's own name field, not its map key; the first exact,
        // case-sensitive match is returned, and no match gives null.
        for(ResourceClassCollectionValuesIterator e = _resourceclasscollection.valuesIterator(); e.hasNext();) 
        {
            ResourceClass r = e.next();
            if(r._resourceClassName.equals(rName) == true) return r;
        }
        return null;
    }

}
