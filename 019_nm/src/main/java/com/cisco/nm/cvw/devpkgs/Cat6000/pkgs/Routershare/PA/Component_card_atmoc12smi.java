/*
 * Sets up a card with one port and one LED, each positioned by orientation, over an image picked
 * the same way. m$evalCAttrs produces the image name and the one-element coordinate arrays.
 * m$passCArgs dispatches on scIdx minus $scBaseIdx: offset 0 calls Dypos to record coordinates,
 * offset 1 places the port and offset 2 places the LED. m$passPArgs runs the matching second pass
 * for the same three sub-components and hands any other offset to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_atmoc12smi extends Component_card implements GeneratedIf
{
    private final static boolean isADP = false;
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    /**
     * The index that maps to $sc0. The two following indices map to $sc1 and $sc2, and anything
     * else goes to the superclass.
     */
    public int $scBaseIdx;

    public Portpos [] pos;
    public PortLed [] ledpos;



    public Component_card_atmoc12smi ()
    {
	this._descriptor = Descriptor._Object;
    }

    protected void m$initConsts ()
    {
        super.m$initConsts();
   }


    public void _$acceptCArgs (String _orientation, int _parentSlot, int _slot, procs _common, int  _cardType) throws Exception 
    {
        super._$acceptCArgs (_orientation, _parentSlot, _slot, _common, _cardType);
    }

    protected void m$evalCAttrs() throws Exception
    {
        super.m$evalCAttrs();
        // Horizontal orientation gives "pa-atm-oc12-smi-h.gif".
        this._image = new StringBuffer ().append ("pa-atm-oc12-smi-").append (this.orientation).append (".gif").toString ();
        // Dypos, called from m$passCArgs offset 0, assigns element 0 of both arrays, so they must
        // already be allocated here.
        this.pos = new Portpos [1];
        this.ledpos = new PortLed [1];
    }

    public void _$acceptPArgs () throws Exception
    {
        super._$acceptPArgs ();
    }


    protected void m$passCArgs (int scIdx) throws Exception
    {
        // If $scBaseIdx is 4, scIdx 5 handles the port sub-component and scIdx 3 is delegated
        // upward.
        switch (scIdx - this.$scBaseIdx)
        {
            case 0:
                h$initSub (this.$sc0);
                // Dypos stores the coordinates that offsets 1 and 2 depend on, so this step must
                // run before them. $sc0 gets the constant 1 that Dypos returns.
                this.$sc0._$acceptCArgs (Dypos (this.orientation)); 
                break;
            case 1:
                h$initSub (this.$sc1, this.pos [0].x, this.pos [0].y);
                ( this.$sc1)._$acceptCArgs (  33, this.cardType, this.orientation, 0, parentSlot, slot, common,"OLD");
                break;
            case 2:
                h$initSub (this.$sc2, this.ledpos [0].x, this.ledpos [0].y);
                this.$sc2._$acceptCArgs (common, parentSlot, slot); 
                break;
            default:
                super.m$passCArgs(scIdx);
                break;
        }
    }


    protected void m$passPArgs (int scIdx) throws Exception
    {
        switch (scIdx - this.$scBaseIdx)
        {
            case 0:
               this.$sc0._$acceptPArgs (); 
                break;
            case 1:
               this.$sc1._$acceptPArgs (); 
                break;
            case 2:
               this.$sc2._$acceptPArgs (); 
                break;
            default:
                super.m$passPArgs(scIdx);
                break;
        }
    }

    // Sets the port and LED positions for the card orientation.
    int Dypos (String orientation)
    {

  // "h" gives the port (392,11) and the LED (6,21). "v" gives (5,392) and (10,6). No other value
  // changes the slots.
  if (orientation.equals ("h"))
       { 
           pos [0] = new Portpos (392,11);
            ledpos[0] = new PortLed (6,21);
       }
  if (orientation.equals ("v"))
       {
           pos[0] = new Portpos (5,392);
           ledpos[0] = new PortLed (10, 6);
       }
	 return  1; 
    }

}
