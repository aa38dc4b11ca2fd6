/*
 * Owns the ARP collection of a device. init waits for the connection model, sets the CLI parser
 * version, and queues a show-run request with this model as its handler; the parsed stream comes
 * back through accept into the collection. generateDelivery compares the current collection with
 * _backup's and writes the result into the device's delivery ConfigValues.
 */
package com.cisco.nm.dice.pkgs.features.arp.dm;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class ArpModel extends ModelController implements Serializable, ShowRunResponseHandlerIf 
{

    /**
     * Transient like _versionModel, so both are null after deserialization. generateDelivery needs
     * _backup to be non-null, and init needs _versionModel to be set.
     */
    public  transient ArpModel    _backup;
    ArpCollection                 _arpCollection;
    transient AbstractVersionModel     _versionModel;

    public ArpModel()
    {
        _arpCollection = new ArpCollection(this);
    }

    protected void postLoad()
        throws Exception
    {
        Log.println("***********Doing postLoad for ArpModel");
        super.postLoad();
        // The collection's model link is transient, so it is restored here; without it, accept
        // would fail when it calls changeState.
        _arpCollection._model = this;
    }

    public void init() throws Exception
    {
        Log.println("Initializing ARP Data Model");
        _device.lookupModel(ConnectionModel.class).waitForState(ModelState.CONSTRUCTED);
        _device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());
        _device._dc.enqRequest( new ShowRunRequest(this, 300, this));
	}

   public ArpCollection getArpCollection(){
	return _arpCollection;
   }
      
    public void accept(CmdValuesStream cmdValuesStream) throws Exception
    {
        _arpCollection.accept(cmdValuesStream);
    }
    
   public String toString(){
   	return _arpCollection.toString();
   }
    
	
   /**
    * Rebinding the model makes the new collection report its changes to this model.
    */
   public void replaceArpCollection( ArpCollection arpCollection ){
   		_arpCollection = arpCollection;
   		_arpCollection._model = this;
		notifyChange();
   }
    

  public void generateDelivery()
  {
	ConfigValues values = _device._dc.getConfTCliContext().getDelivery();
    _arpCollection.generateDelivery( values, _backup._arpCollection );
  }


	
}
