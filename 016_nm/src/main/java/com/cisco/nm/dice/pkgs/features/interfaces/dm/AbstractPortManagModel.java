package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.AbstractModelController;

/**
 * Model holding port-management interfaces keyed by interface name, plus an optional backup copy
 * of the same model.
 */
public class AbstractPortManagModel extends AbstractModelController
{

    /**
     * PortManagStuff Collection.
     */
    
    public Portmanaginterfaces _portmanagInterfaces = new Portmanaginterfaces(); 
    
    public Portmanaginterfaces getPortManagCollection() {
        return _portmanagInterfaces;
    }
    
   /**
    * Transient, so default Java serialization does not write it and it comes back null after
    * deserialization.
    */
   public transient AbstractPortManagModel _backup;
    
    public Portmanaginterface
  getPortManagBackup(String interfacename){
      
      // Returns null both when no backup is set and when the backup has no entry under this name.
      if (_backup != null)
          return _backup._portmanagInterfaces.get(interfacename);
          
      else return null;
      
  }
  
  /**
   * Add an element to PortManagCollection with specified key = value.
   * @param pi Portmanaginterface
   * @return old value
   */
  public Portmanaginterface
  addPortManag(Portmanaginterface pi)
  {
      // Keyed by getInterName(). An interface with a name already present replaces the earlier
      // entry.
      return _portmanagInterfaces.put(pi.getInterName(), pi);
  }
    
    /**
     * Get an existing element of PortManagCollection by key.
     * @param interfacename key
     * @return Portmanaginterface
     */
    public Portmanaginterface
    getPortmanaginterface(String interfacename)
    {
        return _portmanagInterfaces.get(interfacename);
    }
    
    /**
     * Get all elements of PortManagCollection.
     * @return Portmanaginterface[] 
     */
    public Portmanaginterface[] 
    getPortmanaginterfaces()
    {
        return _portmanagInterfaces.toArray();
    }
    
    /**
     * Get the keys of the PortManagCollection.
     * @return String[]
     */
    public String[] 
    getPortmanaginterfaceNames()
    {
        Portmanaginterface[] pms = getPortManagCollection().toArray();
        String[] pmnames = new String[pms.length];
        // Names follow the same order as toArray(), so pmnames[i] belongs to the i-th element of
        // getPortmanaginterfaces().
        for (int row=0; row<pms.length; row++)
            pmnames[row] = pms[row].getInterName();
        return pmnames;
    }
    
}
