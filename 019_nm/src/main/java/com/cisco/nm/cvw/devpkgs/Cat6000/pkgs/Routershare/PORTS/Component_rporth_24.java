/*
 * Draws a port component whose connector type, read from one shadow object, places a port check
 * and two LED sub-components. m$evalCAttrs reads that type and makes the position arrays.
 * m$passCArgs then builds each sub-component by its offset from $scBaseIdx, and m$passPArgs
 * forwards the matching _$acceptPArgs call. Offset 0 has to come before the others, because
 * dynamicPortlisting, called there, is what fills ledpos and possibly pos[0]. Its card test here
 * names card types 170 and 242 and one module string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_24 extends Component_port implements GeneratedIf {

    public int $scBaseIdx;
    private static final boolean isADP = false;

    public Component_rporth_24() {
	super();
	this._descriptor = Descriptor._Object;
    }

    public transient ShadowObject $so0;
    public Component_ExecuteProc $sc0;

    protected void m$initConsts() {
	super.m$initConsts();
    }
    public void _$acceptCArgs(int ct, int pt, int sl, int bs, procs c, String vt)
        throws Exception
    {
	super._$acceptCArgs(ct, pt, sl, bs, c, vt);

	this.$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.3.6.13.1.5").inst(this.inst));
    }

    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
    }



    protected void m$evalCAttrs() throws Exception {
	super.m$evalCAttrs();

	this._image = "fe-fx-h.gif";

	this.connectorType = readConnectorType();

	// Allocated again on each evaluation. Nothing survives from an earlier dynamicPortlisting run
	// until offset 0 is passed again.
	this.pos= new Portpos[2];
	this.ledpos= new PortLed[2];
}

    public int connectorType;

    private int readConnectorType() {
	try {
	    // On any exception, such as a null $so0 before _$acceptCArgs, the catch gives -1. That
	    // value reaches neither case of dynamicPortlisting.
	    return this.$so0.scalar().intVal();
	} catch (Exception e) {
	    return -1;
	}

    }
    public Portpos[] pos;
    public PortLed[] ledpos;

    public Component_check24h $sc1;
    public Component_MIILed $sc2;
    public Component_RJ45Led $sc3;


    protected void m$passCArgs(int scIdx) throws Exception {
	switch (scIdx-this.$scBaseIdx) {
	    case 0: {
		this.h$initSub(this.$sc0);
		// The argument is dynamicPortlisting's result, which is always 1. The call itself matters
		// because it fills ledpos and pos.
		this.$sc0._$acceptCArgs(this.dynamicPortlisting(this.connectorType,this.cardType, this.sModuleVendorType));
		break;
	    }

	    case 1: {
		// This reads pos[0], which dynamicPortlisting sets only for connector types 3 and 4 when
		// the card test does not match. Without it, the sub-component is set up without a position.
		if (this.pos[0] == null)
		    this.h$initSub(this.$sc1);
		else
		    this.h$initSub(this.$sc1, this.pos[0].x, this.pos[0].y);
		this.$sc1._$acceptCArgs(this.connectorType, this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType);
		break;
	    }

	    case 2: {
		// This needs offset 0 to have run already, since ledpos entries are created only by
		// dynamicPortlisting.
		this.h$initSub(this.$sc2, this.ledpos[0].x, this.ledpos[0].y);
		this.$sc2._$acceptCArgs(this.connectorType);

		break;
	    }

	    case 3: {
		this.h$initSub(this.$sc3, this.ledpos[1].x, this.ledpos[1].y);
		this.$sc3._$acceptCArgs(this.connectorType);

		break;
	    }



	    // Offsets other than 0 to 3 go to the superclass.
	    default:
		super.m$passCArgs(scIdx);
		break;
	}
    }

    protected void m$passPArgs(int scIdx) throws Exception {
	switch (scIdx-this.$scBaseIdx) {
	    case 0: {
		this.$sc0._$acceptPArgs();
		break;
	    }

	    case 1: {
		this.$sc1._$acceptPArgs();
		break;
	    }

	    case 2: {
		this.$sc2._$acceptPArgs();
		break;
	    }

	    case 3: {
		this.$sc3._$acceptPArgs();
		break;
	    }


	    default:
		super.m$passPArgs(scIdx);
	}
    }
    // places the LEDs and, depending on the connector type and card, the port position
    int dynamicPortlisting(int connectorType,int cardType, java.lang.String sModuleType) {

	this.ledpos[0]= new PortLed(113,11);
	this.ledpos[1]= new PortLed(141,11);
	switch (connectorType) {

	    case 3 :

	    // Example: connector type 4 with card type 242 returns 1 and leaves pos[0] null. With card
	    // type 100 and a different module string, pos[0] becomes (0, 0).
	    if (cardType == 170 ||
		cardType == 242 ||
		sModuleType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.13"))
		return 1;

		    this.pos[0]= new Portpos(163, 0);

		break;



	    case 4 :

	    if (cardType == 170 ||
		cardType == 242 ||
		sModuleType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.13"))
		return 1;

		    this.pos[0]= new Portpos(0, 0);

		break;
	}
	    // Reached for connector types other than 3 and 4, and after either pos[0] assignment. It
	    // returns the same 1 as the early returns.
	    return 1;
    }
}
