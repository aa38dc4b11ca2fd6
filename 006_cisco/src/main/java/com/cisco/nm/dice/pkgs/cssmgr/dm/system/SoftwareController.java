/*
 * Model controller that, on initialization, waits for the version model to be constructed, sends a
 * single "show installed-software" CLI request whose reply goes to a ShowInstalledSoftware
 * handler, and only then marks itself constructed. The list of installed software is kept as a
 * Vector and handed out as a string array.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;

import java.io.Serializable;
import java.util.Vector;

public class SoftwareController
   extends ModelController
   implements Serializable
{
   public transient SoftwareController _backup;  // backup devstate

   private transient VersionController _version;

   private Vector _vector;


   /**
    * Reports one initial request, matching the single CLI request that init enqueues.
    */
   protected int nofInitialRequests ()
   {
      return 1;
   }//end of nofInitialRequests


   /**
    * Model initialization. Called just once.
    */
   public void init () throws Exception
   {
      _version = (VersionController)_device.getModel(VersionController.class);
      // Blocks until the version model is constructed, so the request below is never sent before
      // that.
      _version.waitForState(ModelState.CONSTRUCTED);


      Request rq1 = _device._dc.enqRequest(
                                          new CliRequest(this, "show installed-software", RequestPriority.CONSTRUCTION).setHandler(new ShowInstalledSoftware(this))
      );
      // Waiting here means the reply has been handled before the model is marked constructed.
      rq1.waitForCompletion();

      /*
       * When init is done model is constructed.
       */
      changeState(ModelState.CONSTRUCTED);

   }//end of init

   public String [] getAllInstalledSoftware()
   {
		// A missing list and an empty list both give null, never an empty array.
		if(_vector == null)
			return null;
		if(_vector.size() == 0)
			return null;
		
		String [] _all = new String[_vector.size()];
		
		for(int i = 0; i < _vector.size(); i++)
		{
			_all[i] = (String)_vector.elementAt(i);
		}
		return _all;
 
	}//end of getAllInstalledSoftware
	
	
	
   public void setInstalledSoftware(Vector v)
   {
		// Vector.clone makes a shallow copy, so later changes to the caller's Vector do not alter
		// the stored list.
		_vector = (Vector)v.clone();
   }//end of setInstalledSoftware
	
	
	
} // end of SoftwareController
