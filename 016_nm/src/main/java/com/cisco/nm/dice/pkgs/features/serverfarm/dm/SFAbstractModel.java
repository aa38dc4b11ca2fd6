/*
 * Keeps the model's server farms in a ServerFarms collection keyed by farm name. It can also point
 * to a second model, _backup, for looking up an earlier copy of a farm by name. Because _backup is
 * transient, it is not serialized and is null after deserialization, and then getServerFarmBackup
 * returns null. addServerFarm keys each farm by its getName() value, so a farm with the same name
 * replaces the earlier one.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.dice.AbstractModelController;

public class SFAbstractModel extends AbstractModelController{
  public transient SFAbstractModel _backup;
    

    public ServerFarms _serverFarms = new ServerFarms();            //key-serverfarm name

    public SFAbstractModel() {
                
    }
    

    public ServerFarms getServerFarmCollection() {
        return _serverFarms;
    }

    public ServerFarm getServerFarmBackup(String sf){
        if(_backup!=null){
            return _backup._serverFarms.get(sf);
        }
        return null;
    }

    public ServerFarm addServerFarm(ServerFarm sf){
        return _serverFarms.put(sf.getName(),sf);
    }

    public ServerFarm getServerFarm(String name){
        return _serverFarms.get(name);
    }

    public ServerFarm[] getServerFarms(){
        return _serverFarms.toArray();
    }

    public void printServerFarms() {
        ServerFarm sfarm = new ServerFarm();
        for( ServerFarmsKeysIterator it = _serverFarms.keysIterator(); it.hasNext(); ) {
            sfarm = _serverFarms.get(it.next());
            sfarm.print();
        }
    }

    /**
     * The names come out in the order given by ServerFarms.toArray.
     */
    public String[] getServerFarmNames() {
        ServerFarm [] sfs = getServerFarms();
        String [] sfnames = new String[sfs.length];
        for(int row=0; row<sfs.length; row++){
            sfnames[row] = sfs[row].getName();
        }
        return sfnames;
    }
}
