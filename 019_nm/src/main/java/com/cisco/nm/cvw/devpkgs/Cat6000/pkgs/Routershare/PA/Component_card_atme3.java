/*
 * Models a card with one port and one LED whose image and positions depend on orientation.
 * m$evalCAttrs sets the image name and allocates one-entry pos and ledpos arrays. m$passCArgs
 * initialises three sub-components by offset from $scBaseIdx: offset 0 calls Dypos, which stores
 * the port and LED coordinates, and offsets 1 and 2 place the port and the LED at those
 * coordinates. m$passPArgs forwards the parameter pass to the same sub-components and sends any
 * other offset to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_atme3 extends Component_card implements GeneratedIf
{
    private final static boolean isADP = false;
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    /**
     * The base offset for the three sub-components: scIdx equal to $scBaseIdx reaches $sc0, and
     * each index after it reaches the next one.
     */
    public int $scBaseIdx;

    public Portpos [] pos;
    public PortLed [] ledpos;



    public Component_card_atme3 ()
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
        // Orientation "v" yields "pa-atmdx-e3-v.gif".
        this._image = new StringBuffer ().append ("pa-atmdx-e3-").append (this.orientation).append (".gif").toString ();
        // These arrays have to be allocated before m$passCArgs offset 0 runs, since Dypos stores
        // into element 0.
        this.pos = new Portpos [1];
        this.ledpos = new PortLed [1];
    }


    public void _$acceptPArgs () throws Exception
    {
        super._$acceptPArgs ();
    }


    protected void m$passCArgs (int scIdx) throws Exception
    {
        // For example, $scBaseIdx 10 and scIdx 12 give offset 2, which configures the LED
        // sub-component.
        switch (scIdx - this.$scBaseIdx)
        {
            case 0:
                h$initSub (this.$sc0);
                // Dypos fills the coordinates as a side effect and always returns 1, which is the
                // argument $sc0 receives. Offsets 1 and 2 depend on this step having run first.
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

  // "h" puts the port at (104,12) and the LED at (7,29). "v" puts them at (2,104) and (2,7). Other
  // strings set nothing.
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
