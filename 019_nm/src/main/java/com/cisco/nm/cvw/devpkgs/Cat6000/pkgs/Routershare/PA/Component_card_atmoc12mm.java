/*
 * Represents a card with an orientation-dependent image, one port and one LED. m$evalCAttrs names
 * the image and creates the single-entry pos and ledpos arrays. m$passCArgs handles three
 * sub-components at offsets from $scBaseIdx: offset 0 invokes Dypos, which records the port and
 * LED coordinates, and offsets 1 and 2 position the port and LED there. m$passPArgs passes the
 * second round of arguments to those three sub-components, and the superclass receives all other
 * offsets.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_atmoc12mm extends Component_card implements GeneratedIf
{
    private final static boolean isADP = false;
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    /**
     * Start of this class's index range: scIdx minus this value chooses among $sc0, $sc1 and $sc2.
     */
    public int $scBaseIdx;

    public Portpos [] pos;
    public PortLed [] ledpos;


    public Component_card_atmoc12mm ()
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
        // With orientation "v" the name is "pa-atm-oc12-mm-v.gif".
        this._image = new StringBuffer ().append ("pa-atm-oc12-mm-").append (this.orientation).append (".gif").toString ();
        // Allocation has to precede m$passCArgs offset 0, whose Dypos call assigns element 0 of
        // each array.
        this.pos = new Portpos [1];
        this.ledpos = new PortLed [1];
    }

    public void _$acceptPArgs () throws Exception
    {
        super._$acceptPArgs ();
    }


    protected void m$passCArgs (int scIdx) throws Exception
    {
        // With $scBaseIdx 7, scIdx 7 reaches $sc0, scIdx 9 reaches $sc2, and scIdx 10 is handed to
        // the superclass.
        switch (scIdx - this.$scBaseIdx)
        {
            case 0:
                h$initSub (this.$sc0);
                // This step has to come before offsets 1 and 2, because they read pos[0] and
                // ledpos[0], which Dypos fills here. Its return value is always 1, and $sc0 is
                // given that value.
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

  // Horizontal places the port at (392,11) and the LED at (6,21). Vertical places them at (5,392)
  // and (10,6). An unmatched orientation assigns neither.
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
