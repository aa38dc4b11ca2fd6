package com.cisco.nm.dice.pkgs.features.acl.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * ACL collection for IP.
 */

public abstract class ACLCollection extends com.cisco.nm.dice.ModelController implements java.io.Serializable 
{
    /**
     * Snapshot of the collection that generateDelivery compares against. It must be set before
     * generateDelivery runs. Being transient, it is not serialized.
     */
    public transient com.cisco.nm.dice.pkgs.features.acl.dm.ACLCollection _backup;

    /**
     * The collection of all access lists.
     */
    protected java.util.Hashtable _acls; //collection of ACLs
    
    /**
     * Constructor for ACLCollection.
     */
    public ACLCollection() 
    { 
        // Keyed by ACLBase.getNameOrNumber(). Hashtable rejects null keys, so an ACL with a null
        // name or number cannot be stored.
        _acls= new Hashtable();
    }
    
    /**
     * General initialization 
     */
    public void init() throws Exception
    {}    

    /**
     * Add ACL to collection.<br>
     * If ACL with the same name already exists in collection,
     * an exception is thrown.
     * @param aclNew The ACL that is to be added to collection.
     */
    public void addACL(com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase aclNew) throws com.cisco.nm.dice.DiceException
    {
        // Validation runs before the put so that a duplicate name never overwrites an existing
        // entry.
        verifyAddACL(aclNew);
        _acls.put(aclNew.getNameOrNumber(), aclNew);
        aclNew.setModel(this);
        notifyChange();
    }
    
    /**
     * Throws for a null ACL or for a name/number already in the collection. Nothing is changed
     * when it throws.
     */
    public void verifyAddACL(com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase aclNew) throws com.cisco.nm.dice.DiceException
    {
        if (aclNew==null)
            throw new com.cisco.nm.dice.DiceException("Null ACL object for addACL.");
        if(_acls.containsKey(aclNew.getNameOrNumber()))
            throw new com.cisco.nm.dice.DiceException(com.cisco.nm.dice.pkgs.features.acl.Constants.ACL_SAME_NAME,
                                                      aclNew.getNameOrNumber());
    }
    
    /**
     * Deletes the ACL with a given name or number, from the collection.
     * @param  nameOrNumber  name or number of the ACL
     * @return true if the deletion is successful, false otherwise
     */
    public boolean deleteACL( String nameOrNumber ) throws com.cisco.nm.dice.DiceException 
    {
        // Throws when the name is unknown or when any observer reports the ACL in use. The false
        // branch below is reached only if the entry disappears between the two calls.
        validateDeleteACL(nameOrNumber);
        if ( _acls.remove(nameOrNumber) == null ) 
            return false;
        else 
        {
            notifyChange();
            return true;
        }
    }
    
    public void validateDeleteACL(String nameOrNumber) throws com.cisco.nm.dice.DiceException
    {
        if(!_acls.containsKey(nameOrNumber))
            throw new com.cisco.nm.dice.DiceException(com.cisco.nm.dice.pkgs.features.acl.Constants.ACL_DOES_NOT_EXISTS,
                                                      nameOrNumber);
        // The aggregated observer exception is rewrapped, so its message becomes {1} of
        // CANNOT_DELETE_ACL.
        try
        {
            isACLUsed(nameOrNumber);
        }
        catch (com.cisco.nm.dice.DiceException ex)
        {
            throw new com.cisco.nm.dice.DiceException(com.cisco.nm.dice.pkgs.features.acl.Constants.CANNOT_DELETE_ACL,
                                                      nameOrNumber, ex.getMessage());
        }
    }

    /**
     * Replaces the ACL currACL with the ACL newACL<br> 
     * @param currACL  current ACL that will be replaced
     * @param newACL   new ACL that will replace current ACL
     */
    public void replaceACL(com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase currACL, com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase newACL) throws com.cisco.nm.dice.DiceException
    {
            // The old key is removed first so that newACL may reuse the same name. If addACL then
            // throws, currACL is put back.
            _acls.remove(currACL.getNameOrNumber());
            try
            {
                addACL(newACL);
            }
            catch (com.cisco.nm.dice.DiceException ex)
            {
                _acls.put(currACL.getNameOrNumber(), currACL);
                throw ex;
            }
            notifyChange();
    }
    
    
    /**
     * Gets the ACL with a given name or number.
     * @param  nameOrNumber  Name for ACL.
     * @return com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase ACL with the name specified
     */
    public com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase getACL( String nameOrNumber ) 
    {
        // Returns null for an unknown name.
        return (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase)_acls.get( nameOrNumber );
    }
    
    /**
     * Returns ACL in the collection that is equivalent to a given ACL.
     * @param acl ACL for which to find equivalant ACL.
     * @return ACLBase Equivalent ACL, null if there isn't any
     */
    public com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase getEquivalentACL(com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase acl)
    {
        // Hashtable enumeration order is unspecified, so when several ACLs are equivalent, which
        // one is returned is not fixed.
        Enumeration acls = _acls.elements();
        while(acls.hasMoreElements()) 
        {
            com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase tempACL = (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase)acls.nextElement();
            if(tempACL.compare(acl))
                return tempACL;
        }
        return null;
    }
    
    /**
     * Returns Access Lists that are accepted by the filter.
     * @param aclFilter  object of implementing class ACLFilter
     * @return an Enumeration with all ACLs that are accepted by the filter
     */
    public Enumeration getFilteredACLs(ACLFilter aclFilter)
    {
        // The returned Enumeration walks a separate Vector, so later changes to the collection do
        // not affect it.
        Vector filteredACLs = new Vector();
        Enumeration acls = _acls.elements();
        while(acls.hasMoreElements())
        {
            com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase tempACL = (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase)acls.nextElement();
            if(aclFilter.accept(tempACL))
            {    
               filteredACLs.addElement(tempACL); 
            }   
        }
        return filteredACLs.elements();      
    }
    
    public ACL[] getACLsByCategory(int category)
    {
        return getACLsByCategory(category,2);
    }
        
    public abstract ACL[] getACLsByCategory(int category, int type);  
    
    public abstract int getACLsInCategory(int category);

    public boolean isNameOrNumberUsed(String nameOrNumber)
    {
        return _acls.containsKey(nameOrNumber);
    }
   
    /**
     * Deletes are generated first for ACLs present in _backup but no longer in _acls. Then each
     * current ACL is emitted against its backup counterpart.
     */
    public void generateDelivery()
    {
        ConfigValues values = _device._dc.getConfTCliContext().getDelivery();
        //Determining and deleting removed ACLs
        Vector deletedAcls = new Vector(_backup._acls.keySet());
        deletedAcls.removeAll(_acls.keySet());
        Iterator deletedACLsIter = deletedAcls.iterator();
        while (deletedACLsIter.hasNext())
        {
            ACLBase acl = (ACLBase)_backup._acls.get(deletedACLsIter.next());
            acl.generateDelete(values);
        }
        //Creating/modifing ACLs
        Enumeration acls = _acls.keys();
        while(acls.hasMoreElements())
        {
            ACLBase acl = (ACLBase)_acls.get(acls.nextElement());
            // The backup lookup yields null for an ACL added since the snapshot.
            acl.generateDelivery((ACLBase)_backup._acls.get(acl.getNameOrNumber()),values);
        }
    }
    
    public String toString() 
    {
        StringBuffer tempString = new StringBuffer();
        tempString.append("Number of ACLs in ACL Collection : ").append(String.valueOf(_acls.size())).append("\n\n");
        Enumeration acls = _acls.elements();
        while(acls.hasMoreElements()) 
        {
            com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase tempACL = (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase)acls.nextElement();
            tempString.append(tempACL.toString()).append("\n");
        }
        return tempString.toString();    
    }
    
    public int getNumberOfACLs()
    {
        return _acls.size();
    }
    
    public int getTotalNumberOfACEs()
    {
        int aces=0;
        Enumeration acls = _acls.elements();
        while(acls.hasMoreElements()) 
        {
            com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase tempACL = (com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase)acls.nextElement();
            aces+=tempACL.getNumberofACEs();
        }
        return aces;
    }
    
    /**
     * Field initializers do not run on deserialization, so after a restore this field is null
     * until it is reassigned.
     */
    private transient Vector _aclObserverVec = new Vector();
    
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        _aclObserverVec = new Vector();
    }
    
    public void addObserver( ACLObserverIf l )
    {
        _aclObserverVec.addElement( l );
    }
    
    public void removeChangeListener( ACLObserverIf l )
    {
        _aclObserverVec.removeElement( l );
    }
    
    
    /**
     * Signals use by throwing rather than by returning a value. Every observer is asked, and all
     * of their exceptions are collected into one. It returns normally with no observers or when
     * none of them throws.
     */
    public void isACLUsed( String acl ) throws DiceException
    {
        DiceException aggrException = new DiceException();
        Enumeration e = _aclObserverVec.elements();
        while( e.hasMoreElements() ) 
        {
            try 
            {
                ACLObserverIf l = (ACLObserverIf)e.nextElement();
                l.isACLUsed( acl );
            }
            catch( DiceException ex ) 
            {
                aggrException.add (ex);
            }
        }
        Exception[] exceptions = aggrException.getSubExceptions();
        if( exceptions != null && exceptions.length != 0 ) 
        {
            throw aggrException;
        }
    }
    
    /**
     * Determines what features are using an ACL.
     * @param acl  Name of the ACL being queried.
     * @return a list of individual instance names using the ACL.
     */
    public String[] getObjectsUsingACL( String acl ) 
    {
        // Names from all observers are concatenated. Observers returning null are skipped.
        Vector names = new Vector();
        Enumeration e = _aclObserverVec.elements();
        while( e.hasMoreElements() ) 
        {
            ACLObserverIf l = (ACLObserverIf)e.nextElement();
            String[] objs = l.getObjectsUsingACL( acl );
            if (objs != null)
                com.cisco.nm.util.Helper.addElements(names, objs);
        }
        return (String[])names.toArray(new String[0]);
    }
    
    
}
