/*
 * Builds a port from a procedure subcomponent, a check subcomponent and two LED subcomponents,
 * placed according to a connector type read from the device. _$acceptCArgs creates the shadow
 * object, and m$evalCAttrs sets the image, reads connectorType and allocates pos and ledpos.
 * m$passCArgs then configures subcomponents by local index; index 0 must come first because
 * dynamicPortlisting, called there, fills ledpos and possibly pos[0] for indices 1 to 3.
 * m$passPArgs forwards the property pass to the same four subcomponents.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rportv_24 extends Component_port implements GeneratedIf {
  private final static boolean isADP = false;

  public Component_ExecuteProc $sc0;
  public Component_check24v $sc1;
  public Component_MIILed $sc2;
  public Component_RJ45Led $sc3;

  // Base index of the dynamic subcomponents.
  public int $scBaseIdx;

  // variables to store the shadow object references
   public transient ShadowObject $so0;

  // attributes
   public int connectorType;
  // Array attribute(s)
   public Portpos pos[];
   /**
    * Null until m$evalCAttrs allocates both arrays with two slots each; dynamicPortlisting writes
    * pos[0] and both ledpos entries.
    */
   public PortLed ledpos[];


  public Component_rportv_24() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
	    super.m$initConsts();
  }

  public void _$acceptCArgs(int cardType, int portNo, int parentSlot,int slot, procs common,String sModuleVendorType) throws Exception {
    // Super call
    super._$acceptCArgs( cardType , portNo , parentSlot ,slot , common ,sModuleVendorType);

    // ----------- Create shadow objects -----------
	 $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.3.6.13.1.5").inst(inst));
  }


  protected void m$evalCAttrs() throws Exception {
    // call super
    super.m$evalCAttrs();
    // evaluate attribute: image
       _image = "fe-fx-v.gif";

    // evaluate attribute: connectorType
       connectorType = readConnectorType();

	// allocate array for all arrays
    pos = new Portpos[2];
    ledpos= new PortLed[2];
  }


  private int readConnectorType()
  {
  	try
  	{
  		return $so0.scalar().intVal();
  	}
  	catch(Exception e)
  	{
  		// A failed read yields -1, which falls to the default branch of dynamicPortlisting and
  		// leaves pos[0] null.
  		return -1;
  	}
  }


  public void _$acceptPArgs() throws Exception {
    // call to super
    super._$acceptPArgs();
  }


  protected void m$passCArgs(int scIdx) throws Exception {
	    // Local indices 0 to 3 relative to $scBaseIdx select a subcomponent; any other index goes
	    // to Component_port.
	    switch( scIdx - $scBaseIdx)	{
	    case 0:
	      h$initSub($sc0);
	      $sc0._$acceptCArgs(dynamicPortlisting( connectorType,cardType,sModuleVendorType));
	      break;
	    case 1:
	      // With connector type 4 on an allowed card, pos[0] is (0,0) and $sc1 is placed there;
	      // with pos[0] still null, h$initSub places it without coordinates.
	      if (pos[0] != null)
	        h$initSub($sc1, pos[0].x,pos[0].y);
	      else
	        h$initSub($sc1);
	      $sc1._$acceptCArgs(connectorType,cardType,portNo,parentSlot,slot,common,sModuleVendorType);
	      break;
	    case 2:
	      // Relies on case 0 having run, since ledpos[0] and ledpos[1] are only created in
	      // dynamicPortlisting; otherwise this throws a NullPointerException.
	      h$initSub($sc2, ledpos[0].x,ledpos[0].y);
	      $sc2._$acceptCArgs(connectorType);
	      break;
	    case 3:
	      h$initSub($sc3, ledpos[1].x,ledpos[1].y);
	      $sc3._$acceptCArgs(connectorType);
	      break;
	    default:
	      super.m$passCArgs(scIdx);
	      break;
	    }
	  }

	  protected void m$passPArgs(int scIdx) throws Exception {
	    switch( scIdx - $scBaseIdx)	{
	    case 0:
	      $sc0._$acceptPArgs();
	      break;
	    case 1:
	      $sc1._$acceptPArgs();
	      break;
	    case 2:
	      $sc2._$acceptPArgs();
	      break;
	    case 3:
	      $sc3._$acceptPArgs();
	      break;
	    default:
	      super.m$passPArgs(scIdx);
	      break;
	    }
	  }

 // Places the LEDs and, except for the listed card and module types, the port.
 int dynamicPortlisting(int connectortype,int cardType,String sModuleType){

		// Both LEDs sit at x 1, 29 units apart vertically, whatever the connector type.
		ledpos[0]= new PortLed(1,113);
		ledpos[1]= new PortLed(1,142);

		switch ( connectortype )
		  {
		      case 3:
		      	// Card type 242 or the listed module type leaves pos[0] null; sModuleType is only
		      	// dereferenced once both card checks pass, and must be non-null then.
		      	if(cardType != 170 && cardType != 242 && !sModuleType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.13"))
		      	       {
							pos[0]=new Portpos(0,163);
					   }
		  	break;

		      case 4:
			if(cardType != 170 && cardType != 242 && !sModuleType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.13"))
		 	{
			 pos[0]=new Portpos(0,0);
		  	}
		  	break;

		      default:
		      	break;
		  }

		  	// Returns 1 regardless of which branch ran; $sc0 receives this value.
		  	int sc = 1;
		  	return sc;
	  }

}
