/*
 * Lays out a card with one port and one LED over an image, with the image and both positions
 * depending on orientation. m$evalCAttrs sets the image name and creates single-slot pos and
 * ledpos arrays. m$passCArgs works through three sub-components by offset from $scBaseIdx: offset
 * 0 triggers Dypos to store coordinates, and offsets 1 and 2 position the port and the LED from
 * them. m$passPArgs gives the second argument pass to the same three sub-components and delegates
 * other offsets to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_atmsmloc3 extends Component_card implements GeneratedIf
{
    private final static boolean isADP = false;
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    /**
     * Base of the local index range: offsets 0, 1 and 2 from it select $sc0, $sc1 and $sc2.
     */
    public int $scBaseIdx;

    public Portpos [] pos;
    public PortLed [] ledpos;




    public Component_card_atmsmloc3 ()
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
        // For orientation "v" the result is "pa-atmdx-sml-v.gif".
        this._image = new StringBuffer ().append ("pa-atmdx-sml-").append (this.orientation).append (".gif").toString ();
        // Dypos writes slot 0 of each array during m$passCArgs offset 0, which requires them to be
        // allocated here first.
        this.pos = new Portpos [1];
        this.ledpos = new PortLed [1];
    }


    public void _$acceptPArgs () throws Exception
    {
        super._$acceptPArgs ();
    }


    protected void m$passCArgs (int scIdx) throws Exception
    {
        // Taking $scBaseIdx 6, scIdx 6 runs Dypos through $sc0, and scIdx 9 gives offset 3, which
        // goes to the superclass.
        switch (scIdx - this.$scBaseIdx)
        {
            case 0:
                h$initSub (this.$sc0);
                // Offsets 1 and 2 read pos[0] and ledpos[0], which only this call sets, so it must
                // precede them. Dypos always yields 1, and $sc0 receives it.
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

  // "h" sets the port to (102,11) and the LED to (7,29). "v" sets them to (5,102) and (2,7). Other
  // values set neither.
  if (orientation.equals ("h"))
       { 
           pos [0] = new Portpos (102,11);
            ledpos[0] = new PortLed (7,29);
       }
  if (orientation.equals ("v"))
       {
           pos[0] = new Portpos (5,102);
           ledpos[0] = new PortLed (2, 7);

       }
	 return  1; 
    }

}
