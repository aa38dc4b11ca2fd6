/*
 * Holds the high-availability model data as six keyed collections (groups, VLAN interfaces, peers,
 * tracked hosts, tracked interfaces and tracked HSRP entries), plus a transient reference to
 * another model, _backup. Each print method walks one collection's keys, fetches each value with
 * get and logs its toString. It skips null values and logs a notice if the collection itself is
 * null. backup() first runs the superclass backup, then logs the VLAN entries of this model and,
 * when _backup is set, of that model as well, so current and backup state appear together in the
 * log.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.util.Log;

/*
 *  This class is used to hold all the HA related data.
 */
 
public class AbstractHighAvailabilityModel
    extends AbstractModelController {
        
    public FTGroupCollection _groupCollection = new FTGroupCollection();
    
    public FTVlanInterfaceCollection _vlanCollection = new FTVlanInterfaceCollection();

    /**
     * FTGroup.parse resolves a group's peer by Integer key in the peer collection it is given, so
     * an id missing there leaves that group's peer null.
     */
    public FTPeerCollection _peerCollection = new FTPeerCollection();
    
    public FTTrackHostCollection _trackHostCollection = new FTTrackHostCollection();
    
    public FTTrackInterfaceCollection _trackInterfaceCollection = new FTTrackInterfaceCollection();
    public FTTrackHSRPCollection _trackHSRPCollection = new FTTrackHSRPCollection();
        
    /**
     * The transient modifier keeps this reference out of default Java serialization; backup() only
     * reads it and tolerates null.
     */
    public transient AbstractHighAvailabilityModel _backup;
    
    public AbstractHighAvailabilityModel() {
        
        //The collections are instantiated.
        Log.println("AbstractHighAvailabilityModel constructor ");
        // Replaces the field-initialized collections with new empty ones, so every new model
        // starts with six empty, non-null collections.
        _groupCollection = new FTGroupCollection();
         _vlanCollection = new FTVlanInterfaceCollection();
        _peerCollection = new FTPeerCollection();
        _trackHostCollection = new FTTrackHostCollection();
        _trackInterfaceCollection=new FTTrackInterfaceCollection();
        _trackHSRPCollection=new FTTrackHSRPCollection();
    }
    
    //prints the attributes of every ft vlan.
    public void printFTVlans(){
        FTVlan pr = null;
         Log.println("vlancollection is");
         if(_vlanCollection != null){
            // Values are looked up by key, so a key mapped to null is skipped by the check below
            // instead of logged.
            FTVlanInterfaceCollectionKeysIterator ftvlaniter = _vlanCollection.keysIterator();
            while(ftvlaniter!=null && ftvlaniter.hasNext()){
                 pr = _vlanCollection.get(ftvlaniter.next());
                 if(pr != null){
                    Log.println(pr.toString());
                 }
            }
        } else {
            Log.println("vlancollection is null");
        }
    }
     //prints the attributes of every ft track host.
  public void printFTTrackHosts(){
  // Any Exception raised while walking or printing track hosts is logged here instead of reaching
  // the caller; the other print methods have no such catch.
  try{
        FTTrackHost pr = null;
        if(_trackHostCollection != null){
            FTTrackHostCollectionKeysIterator ftrackhostiter = _trackHostCollection.keysIterator();
            while(ftrackhostiter!=null && ftrackhostiter.hasNext()){
                 pr = _trackHostCollection.get(ftrackhostiter.next());
                 if(pr != null){
                    Log.println(pr.toString());
                 }
            }
        } else {
            Log.println("_trackHostCollection is null");
        }
      }
      catch(Exception ex)
      {
          Log.println("Exception in fttrackhost "+ex);
      }
    }
   //prints the attributes of every ft group.
 public void printFTGroups(){
        FTGroup pr = null;
         if(_groupCollection != null){
            FTGroupCollectionKeysIterator ftgroupiter = _groupCollection.keysIterator();
            while(ftgroupiter!=null && ftgroupiter.hasNext()){
                 pr = _groupCollection.get(ftgroupiter.next());
                 if(pr != null){
                    Log.println(pr.toString());
                 }
            }
        } else {
            Log.println("_groupCollection is null");
        }              
    }
  //prints the attributes of every ft peer
 public void printFTPeers(){
     Log.println("peercollection is");
        FTPeer pr = null;
         if(_peerCollection != null){
            FTPeerCollectionKeysIterator ftpeeriter = _peerCollection.keysIterator();
            while(ftpeeriter!=null && ftpeeriter.hasNext()){
                 pr = _peerCollection.get(ftpeeriter.next());
                 if(pr != null){
                    Log.println(pr.toString());
                 }
            }
        }
        else{
            Log.println("peercollection is null");
        }               
    }

    //Printing the backup for the HA model
    protected void backup() throws Exception {
        // The superclass backup runs before any logging, and an exception from it skips the prints
        // below.
        super.backup();
        Log.println("abstract HA has been backed up");
        this.printFTVlans();
        if(this._backup != null){
            Log.println("backup ");
         this._backup.printFTVlans();
        }
      
    }
}
