/*
 * Polls a change counter and three device tables, and calls Device.rediscoverDevice when any of
 * them differs from a stored snapshot. _$acceptCArgs moves the component onto its own session with
 * poll interval 15 and creates four polled shadow objects. m$evalPAttrs reads them into the
 * current fields, turning read failures into -1 or null. m$passPArgs runs checkHotSwap, which
 * compares the current fields with the snapshot, and passes its result to the
 * Component_InitiateAction child. The snapshot fields persist across polls and are replaced only
 * by updateOldModuleInfo.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_ENTHotswap extends ComponentDD
    implements GeneratedIf
{
    public Component_ENTHotswap()
    {
        _descriptor = Descriptor._Object;
    }

    //------------------------------------------------
    // Datacollectors (SitelObjects)
    //------------------------------------------------

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;

    //------------------------------------------------
    // Computed Attributes
    //------------------------------------------------

    public  int changetime;
    public  String[] devName;
    public  int[] devintArray;
    public  int[] envMonSupStatArray;

    //------------------------------------------------
    // Sessions & Sub-Objects
    //------------------------------------------------

    public int $scBaseIdx;
    public  Component_InitiateAction $sc0;

    //------------------------------------------------
    // Configuration Attributes ...
    //------------------------------------------------

    public void _$acceptCArgs()
        throws Exception
    {
    	// The shadow objects below are created from the new session, so they use its poll
    	// interval. Creating them before this reassignment would attach them to the collector the
    	// component was given.
    	_dc = _dc.newSession().setPollInterval(15);
	    // This is a single scalar read; the other three are table walks whose rows are compared
	    // element by element.
	    $so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.47.1.4.1.0" ) );
        $so1 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.2.1.7" ) );
        $so2 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.2.1.5" ) );
        $so3 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.13.1.5.1.3" ) );
    }
    
    private int readChangeTime(){
    	try{
    		// Any read failure yields -1. isFrontCardsDiff ignores a current value of -1, and
    		// checkHotSwap treats an old value of -1 as no baseline yet.
    		return $so0.scalar().intVal();
    	}
    	catch(Exception ex){
    		return -1;
    	}
    }
    /**
     * The table readers return null on failure, and checkHotSwap then skips that poll without
     * comparing or storing a snapshot.
     */
    private String[] readDevNames(){
    	try{
    		return $so1.rows().stringVal();
    	}
    	catch(Exception ex){
    		return null;
    	}
    }
    
    private int[]  readDevInts(){
    	try{
    		return $so2.rows().intVal();
    	}
    	catch(Exception ex){
    		return null;
    	}
    }

	private int[] readEnvStates() {
		try{
			return $so3.rows().intVal();
    	}
    	catch(Exception ex){
    		return null;
    	}
	}


    //------------------------------------------------
    // state Attributes ...
    //------------------------------------------------

    public void _$acceptPArgs()
        throws Exception
    {
    }

    protected void m$evalPAttrs()
        throws Exception
    {
	    // All four reads go through the helpers, so this method does not throw for a failed read;
	    // failures show up as -1 or null in the fields.
	    changetime = readChangeTime() ;
        devName = readDevNames() ;
        devintArray = readDevInts() ;
        envMonSupStatArray = readEnvStates() ;
    }

    protected void m$passCArgs(int childIdx)
        throws Exception
    {
        switch (childIdx - $scBaseIdx)
        {
            case 0:
                h$initSub($sc0);
                $sc0._$acceptCArgs();
                break;
        }
    }

    protected void m$passPArgs(int childIdx)
        throws Exception
    {
        switch (childIdx - $scBaseIdx)
        {
            case 0:
                // checkHotSwap returns 1 on every path, so the child's iChange is always 1; the
                // call is made for its comparison and rediscovery side effects.
                $sc0._$acceptPArgs(checkHotSwap(changetime,devName,devintArray,envMonSupStatArray));
                break;
        }
    }

    /**
     * A value of -1 means no snapshot is stored yet. The first poll with all three tables readable
     * stores one and compares nothing.
     */
    int oldchangetime = -1;
    /**
     * Holds the reason text set by whichever check in isFrontCardsDiff fired; it is printed and
     * passed to rediscoverDevice.
     */
    String msg;
    String[] olddevName;
    int[] olddevintArray;
    int oldenvStateArray[];
    
    void updateOldModuleInfo() {
    	// Stores the four current fields, including the change time, as the snapshot. It is called
    	// on the baseline poll and after each detected change.
    	oldchangetime = changetime;
		olddevName = devName;
		olddevintArray = devintArray;
		oldenvStateArray = envMonSupStatArray;
    }
    
	boolean isFrontCardsDiff(){
		
		// A current change time of -1 (a failed read) skips this check, so the failure is not
		// taken as a change. For example, old 120 and new 121 fires here, while old 120 and new -1
		// moves on to the array checks.
		if(changetime != -1 && oldchangetime != changetime){
			msg = "Hotswap detected on change in Entity Containment.Re-discovering device...";
			return true;
		}
		
		// The old arrays cannot be null here, because a snapshot is stored only after checkHotSwap
		// has rejected null current arrays.
		if ((devName.length != olddevName.length )||(devintArray.length != olddevintArray.length)){
			msg = "HotSwap detected on Flash length. Rediscovering device...";
	    	return true;
		}
		
		if ((envMonSupStatArray.length != oldenvStateArray.length) ){
			msg = "HotSwap detected on Environment Monitor. Rediscovering device...";
      		return true;
    	}
		
		// Unequal lengths already returned above, so this guard always passes at this point. For
		// example, old [1,2,3] and new [1,2,4] fire at index 2.
		if(devintArray.length == olddevintArray.length) {
			for(int i = 0;i<devintArray.length;i++){
				if (devintArray[i] != olddevintArray[i]){
					msg = "Hotswap detected on content of device array.Re-discovering device.";
					return true;
				}
			}
		}
		
		if(devName.length == olddevName.length) {
			for(int i = 0;i<devName.length;i++){
				// A null name on either side throws here. checkHotSwap catches the exception,
				// prints the stack trace and keeps the old snapshot.
				if (devName[i].compareTo(olddevName[i]) != 0){
					msg = "Hotswap detected on content of device name.Re-discovering device.";
					return true;
				}
			}
		}
		
		if ((envMonSupStatArray.length == oldenvStateArray.length) ){
      		for(int i = 0;i<envMonSupStatArray.length;i++){
      			if (envMonSupStatArray[i] != oldenvStateArray[i]){
  					msg = "Hotswap detected on Environment Monitor.Re-discovering device.";
  					return true;
      			}
      		}
    	}

		return false;
	}

    int checkHotSwap(int changetime,String[] devName,int[] devintArray,int[] envStateArray){
    	// The null test uses the parameters, but isFrontCardsDiff and updateOldModuleInfo read the
    	// fields of the same names, so callers must pass the current fields, as m$passPArgs does.
    	// Any unreadable table skips the poll and leaves the snapshot unchanged.
    	if (devName == null || devintArray == null || envStateArray == null) {
    		return 1;
    	}
    	// On the first usable poll, the baseline is stored and nothing is reported. While the
    	// change time keeps reading -1, every poll lands here and only refreshes the baseline.
    	if (oldchangetime == -1) {
    		updateOldModuleInfo();
    		System.out.println("HotSwap due to (oldcghangetime) : " + oldchangetime);
    		return 1;
    	}
    	
		try {
	    	if ( isFrontCardsDiff() ) {
	    		// The snapshot is replaced before rediscoverDevice is called, so if that call
	    		// throws, the same difference is not reported again on the next poll.
	    		updateOldModuleInfo();
	    		System.out.println("HotSwap due to : " + msg);
				Device.rediscoverDevice(_dc,msg);
	    	}
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
        return 1;
    }
    
    
    private static final boolean isADP = false;
}
