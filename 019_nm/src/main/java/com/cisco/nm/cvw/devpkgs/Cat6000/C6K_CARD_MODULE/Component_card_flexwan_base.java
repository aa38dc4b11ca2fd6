/*
 * Sets up a card component that talks to the device over its own session. _$acceptCArgs stores the
 * connection values and the slot, opens a new session, and creates immediate shadow objects for
 * nine walks. m$evalCAttrs packs their rows into a procs instance held in common. m$passCArgs then
 * hands common, together with the card type it reports for slotNo, to the first of two children.
 * Children are chosen by index minus $scBaseIdx, and other indices are ignored.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.Component_Hotswap;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_card_flexwan_base extends ComponentDD implements GeneratedIf {

    private static final boolean isADP = false;
    
    
    public Component_card_flexwan_base(){
        _descriptor = Descriptor._Object;
    }
    
    /**
     * The session is opened before the shadow objects are created, and every $so is created on
     * that new session. If getNewSession returns null, an exception is thrown before any
     * shadow object is created.
     */
    public void _$acceptCArgs(String orientation,int ProcessorSlot,String newip,String rc,String wc) throws Exception{
             this.orientation=orientation;
             this.slotNo=ProcessorSlot;
	     this.newip=newip;
	     this.rc=rc;
             this.wc=wc;
             _dc = getNewSession(newip,rc,wc);
             if (_dc == null) {
                 throw new Exception("Unable to create device session for " + newip);
             }
             
             this.$so0=_dc.createImmediateSO(Dsg.walk( ".1.3.6.1.4.1.9.3.6.11.1.2" ));
	     this.$so1=_dc.createImmediateSO(Dsg.walk( ".1.3.6.1.4.1.9.3.6.11.1.7" ));
	     this.$so2=_dc.createImmediateSO(Dsg.walk( ".1.3.6.1.4.1.9.3.6.11.1.8" ));
	     this.$so3=_dc.createImmediateSO(Dsg.walk( ".1.3.6.1.4.1.9.3.6.11.1.1" ));
	     this.$so4=_dc.createImmediateSO(Dsg.walk( ".1.3.6.1.4.1.9.3.6.13.1.4" ));
	     this.$so5=_dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.1"));
	     this.$so6=_dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.3"));
	     this.$so7=_dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.1"));
	     this.$so8=_dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));
             
             // The three draco fields get fixed defaults here and are not read anywhere else in
             // this class.
             this.dracoIp ="0.0.0.0";
	     this.dracoRc="public";
	     this.dracoWc="private";
    }
    
    /**
     * Builds a new procs on each evaluation, replacing any earlier one. The first eight walks are
     * read as ints and $so8 as strings, so _$acceptCArgs must have run first.
     */
    protected void m$evalCAttrs() throws Exception {
	this.common = new procs(
		$so0.rows().intVal(),
		$so1.rows().intVal(),
		$so2.rows().intVal(),
		$so3.rows().intVal(),
		$so4.rows().intVal(),
		$so5.rows().intVal(),
		$so6.rows().intVal(),
		$so7.rows().intVal(),
		$so8.rows().stringVal());
		
    }
    
    public void _$acceptPArgs() throws Exception {
    }
    
    /**
     * Child 0 gets orientation, a fixed -1, slotNo, the shared procs and the card type for slotNo.
     * common must already be built by m$evalCAttrs, or this call throws NullPointerException.
     */
    protected void m$passCArgs(int scIdx) throws Exception {
        switch (scIdx - $scBaseIdx) {
         case 0:
            h$initSub($sc0);
            $sc0._$acceptCArgs(orientation,-1,slotNo,common,common.GetcardType(slotNo));
            break;
	 case 1:
	    h$initSub($sc1);
	    $sc1._$acceptCArgs();
	    break;
	 default:
	    break;
        }
    }
    
    protected void m$passPArgs(int scIdx) throws Exception {
        switch (scIdx - $scBaseIdx) {
        case 0:
            $sc0._$acceptPArgs();
            break;
	case 1:
	    $sc1._$acceptPArgs();
	    break;
	default:
	    break;
        }
    }
    /**
     * Opens a session from the current device context. Any exception is printed and turned into
     * null, which _$acceptCArgs then raises as its own exception.
     */
    public DeviceContext getNewSession(String newip,String rc,String wc){
        try{
                return this.dc().newSession(newip,rc,wc); 
        }catch(Exception e){
                System.out.println("Unable to create DC");
        }
        return null;
    }
    
    /**
     * Built in m$evalCAttrs and shared with child 0 through m$passCArgs.
     */
    public procs common;
    public Component_C6K_card_flexwan $sc0;
    public Component_Hotswap $sc1;
    
    public int $scBaseIdx;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;
    public transient ShadowObject $so4;
    public transient ShadowObject $so5;
    public transient ShadowObject $so6;
    public transient ShadowObject $so7;
    public transient ShadowObject $so8;
    public String orientation;
    public String newip;
    public String rc;
    public String wc;
    public String dracoIp;
    public String dracoRc;
    public String dracoWc;	
    public int slotNo;
}
