/*
 * Describes a card shown with an image chosen by orientation, holding one port and one LED placed
 * by orientation. m$evalCAttrs picks the image name and allocates one-slot position arrays.
 * m$passCArgs then configures three sub-components by local index: index 0 runs Dypos to fill
 * those slots, and indices 1 and 2 read them to place the port and the LED. m$passPArgs forwards
 * the later argument pass to the same three sub-components, and other indices go to the
 * superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_atmds3 extends Component_card implements GeneratedIf
{
    private final static boolean isADP = false;
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    /**
     * Both switch methods subtract this from the incoming index, so $sc0, $sc1 and $sc2 answer to
     * $scBaseIdx, $scBaseIdx+1 and $scBaseIdx+2.
     */
    public int $scBaseIdx;

    public Portpos [] pos;
    public PortLed [] ledpos;

    public Component_card_atmds3 ()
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

        // For orientation "h" this gives "pa-atmdx-ds3-h.gif".
        this._image = new StringBuffer ().append ("pa-atmdx-ds3-").append (this.orientation).append (".gif").toString ();
        // Both arrays must exist before m$passCArgs reaches index 0, because Dypos writes their
        // slot 0.
        this.pos = new Portpos [1];
        this.ledpos = new PortLed [1];
     }



    public void _$acceptPArgs () throws Exception
    {
        super._$acceptPArgs ();
    }


    protected void m$passCArgs (int scIdx) throws Exception
    {
        // With $scBaseIdx 5, scIdx 6 selects $sc1, and scIdx 8 falls through to the superclass.
        switch (scIdx - this.$scBaseIdx)
        {
            case 0:
                h$initSub (this.$sc0);
                // Case 0 must run before cases 1 and 2, which read the pos[0] and ledpos[0] that
                // Dypos sets here. Dypos always returns 1, and that is the value $sc0 receives.
                this.$sc0._$acceptCArgs (Dypos (this.orientation)); 
                break;
            case 1:
                h$initSub (this.$sc1, this.pos [0].x, this.pos [0].y);
                ( this.$sc1)._$acceptCArgs (  35, this.cardType, this.orientation, 0, parentSlot, slot, common, "OLD");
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

  // Horizontal puts the port at (104,12) and the LED at (7,29). Vertical puts them at (2,104) and
  // (2,7). Any other value leaves both slots unchanged.
  if (orientation.equals ("h"))
       { 
           pos [0] = new Portpos (104,12);
            ledpos[0] = new PortLed (7,29);
       }
  if (orientation.equals ("v"))
       {
           pos [0] = new Portpos (2,104);
           ledpos[0] = new PortLed (2, 7);
       }
	 return  1; 
    }
}
