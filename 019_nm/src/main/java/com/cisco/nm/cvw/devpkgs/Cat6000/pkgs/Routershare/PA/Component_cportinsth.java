/*
 * Represents one selectable port that has a menu, a config dialog and a monitor dialog, and
 * reports a status code to its visual. _$acceptCArgs stores the interface data and creates two
 * shadow objects through _dc, each keyed by inst. m$evalPAttrs reads both objects into status, and
 * m$passPArgs hands status to _visual. _visual is the object created by m$constructVisual, so that
 * method must have run first. The menu and both dialogs are built on demand from the stored
 * fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS.Menu_PortMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_cportinsth extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;

    public int $scBaseIdx;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public int    inst;
    public int    Iftype;
    public int    portNo;
    public int    cardType;
    public int    parentSlot;
    public int    slot;
    public int    status;
    public procs  common;

    public Component_cportinsth() {
        _descriptor = Descriptor._Object;
    }	

    /**
     * The flags declare this as a "port" that can be selected and that offers a menu, a dialog and
     * a monitor, which m$getMenu, m$getDialog and m$getMonitor supply.
     */
    protected void m$initConsts() {
         _kind        = "port";
        _isSelectable = true;
	_hasMenu      = true;
	_hasDialog    = true;
 	_hasMonitor   = true;

    }

    public void _$acceptCArgs( int    inst,
                               int    Iftype,
			       int    cardType,
			       int    parentSlot,
			       int    slot,
                               int    portNo,
                               procs  common
                               ) throws Exception  {
        this.inst           = inst;
        this.Iftype         = Iftype;
        this.cardType       = cardType;
        this.parentSlot      = parentSlot;
        this.slot         = slot;
        this.portNo         = portNo;
        this.common          = common;
		// _dc must already be set, because both objects are created from it. Each one targets the
		// same interface index inst.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));

        }

   protected void m$evalCAttrs() throws Exception
   {
   		// The image is fixed and does not depend on any argument.
   		_image = "db15f-r-h.gif" ;

   }

   protected MenuDD m$getMenu() throws Exception 
   {
     return new Menu_PortMenu(_dc, inst);
   }
   protected DialogDD m$getDialog() throws Exception 
   {
     // i$construct is called on the new dialog before it is returned.
     return (new Dialog_portConfig(_dc, this.inst, this.Iftype, cardType ,this.parentSlot,this.slot, this.portNo, this.common, "")).i$construct();
   }
   protected DialogDD m$getMonitor() throws Exception 
   {
     return (new Dialog_portMonitor(_dc, this.inst, this.Iftype, cardType , 0 ,0 ,this.common, this.parentSlot, "")).i$construct();
   }

   protected void m$evalPAttrs() throws Exception
   {
      // Recomputed on every property pass, so status always reflects the latest readings of the
      // two shadow objects.
      status = _$catch0();
   }

   protected void m$passPArgs() throws Exception
   {
        _visual.m$acceptPArgs(status);
   }

   // Oper status shifted left by two, OR-ed with admin status; -1 if either cannot be read
   private int _$catch0() 
   {
     try
     {
	// Example: values 1 and 2 give (1<<2)|2 = 6. Any exception from either read gives -1 instead.
	return $so0.scalar().intVal()<<2 | $so1.scalar().intVal();
      }
     	catch (Exception e) { return -1;}

    }
   public void _$acceptPArgs() throws Exception 
   {
		
   }

   public void m$constructVisual() 
	{
		// Links the visual to this component, which m$passPArgs later uses through _visual.
		_visual = new VisualDD(this, Visual_ct3porth_Visual.descr);
	}

 
}
