/*
 * Configures a card with an orientation-selected image and one port and one LED. m$evalCAttrs
 * chooses the image and allocates one-slot arrays for the port and LED coordinates. In
 * m$passCArgs, local offset 0 runs Dypos to fill those slots, and offsets 1 and 2 read the slots
 * to place the port and LED sub-components. m$passPArgs sends the follow-up pass to the same three
 * sub-components, and indices outside that range go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card_atmsmioc3 extends Component_card implements GeneratedIf
{
    private final static boolean isADP = false;
    public Component_ExecuteProc $sc0;
    public Component_rport_common $sc1;
    public Component_EnLed $sc2;
    /**
     * Both dispatch methods subtract this value from scIdx to get offsets 0 to 2 for $sc0 to $sc2.
     */
    public int $scBaseIdx;

    public Portpos [] pos;
    public PortLed [] ledpos;




    public Component_card_atmsmioc3 ()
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

        // Orientation "h" leads to "pa-atmdx-smi-h.gif".
        this._image = new StringBuffer ().append ("pa-atmdx-smi-").append (this.orientation).append (".gif").toString ();
        // These must exist before m$passCArgs offset 0, because Dypos assigns their first element.
        this.pos = new Portpos [1];
        this.ledpos = new PortLed [1];
    } 


    public void _$acceptPArgs () throws Exception
    {
        super._$acceptPArgs ();
    }


    protected void m$passCArgs (int scIdx) throws Exception
    {
        // For $scBaseIdx 2, scIdx 4 configures the LED through $sc2, and scIdx 5 falls to the
        // superclass.
        switch (scIdx - this.$scBaseIdx)
        {
            case 0:
                h$initSub (this.$sc0);
                // The port and LED coordinates read by offsets 1 and 2 are written here by Dypos,
                // so this offset has to run first. $sc0 receives Dypos's fixed result of 1.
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

  // Horizontal uses port (102,11) and LED (7,29). Vertical uses port (5,102) and LED (2,7). Other
  // orientations leave the slots untouched.
  if (orientation.equals ("h"))
       { 
           pos [0] = new Portpos (102,11);
            ledpos[0] = new PortLed (7,29);
       }
  if (orientation.equals ("v"))
       {
          pos [0] = new Portpos (5,102);
           ledpos[0] = new PortLed (2, 7);

       }
	 return  1; 
    }

}
