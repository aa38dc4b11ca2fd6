/*
 * Models a card whose only child is a status LED. At construction it registers a shadow object for
 * a per-slot module status string and reads an interface index for the slot at once. On each
 * parameter evaluation it reads that string and passes its first character to the LED. The card
 * menu receives the slot, the software version fields and an interface mapper, which m$evalCAttrs
 * must have set first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Cat6KIfMapper;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6066slbapc	extends ComponentDD
	implements GeneratedIf
{
    private static final boolean isADP = false;

	{
	  if( isADP == false )
	    {
	    _descriptor = Descriptor._Object;
	    }
	}

    // constructor arguments

    public int slotNo;
    public SwInfo sw_info;

    public int ifIdx0;

    // evaluated parameters

    public String modulePortStatus;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    // unprintable attributes

    public SimpleIfMapper ifMapper;
    // c'tor

    
  public  Component_V_Wsx6066slbapc()
    {
    }

	// MetaComponent API

    protected void m$initConsts()
      {

      _isSelectable = true;
      _hasMenu = true;
      }


    public void _$acceptCArgs( int p$slotNo, SwInfo p$sw_info ) throws Exception
      {

      slotNo  = p$slotNo;
      sw_info = p$sw_info;
      
      // Read only later, in m$evalPAttrs, unlike $so1, which is read on the next lines.
      $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst( slotNo ) );
      $so1 = _dc.createImmediateSO( Dsg.getNext( ".1.3.6.1.4.1.9.5.1.4.1.1.11").inst( slotNo ) );
      // ifIdx0 is set once here at construction; parameter evaluation never refreshes it.
      ifIdx0 = $so1.scalar().intVal(); 
      
      
      }

    protected void m$evalCAttrs() throws Exception
      {
      _image = "card/V_wsx6066slbapc.gif";
      
      // m$getMenu passes ifMapper to the menu, so this must run before the menu is requested.
      ifMapper = Cat6KIfMapper.getIfMapper( dc() );
      }

    protected MenuDD m$getMenu() throws Exception
      {
      return new Menu_CardMenu1( _dc, slotNo, sw_info.hiVer, sw_info.loVer, ifMapper ); 
      }


    public  void
    _$acceptPArgs()
		throws	Exception
    {
    }

    protected void m$evalPAttrs() throws Exception
      {

	    // m$passPArgs indexes this string, so it must hold at least one character by then or
	    // charAt(0) throws.
	    modulePortStatus = $so0.scalar().stringVal();

      }

    protected void m$passCArgs( int $scIdx ) throws Exception
        {

        int localIdx = $scIdx - $scBaseIdx;

        // Only local index 0, the status LED, is handled; any other index does nothing here and is
        // not passed to the superclass.
        switch( localIdx )
          {
          case 0:
            h$initSub( $sc0, 22, 29 ); 
            $sc0._$acceptCArgs (  );
            break;

          }
        }

    protected void m$passPArgs( int $scIdx ) throws Exception
        {

        int localIdx = $scIdx - $scBaseIdx;
        switch( localIdx )
          {
          case 0:
            // The LED gets the first status character, the same position the 24-port card reserves
            // for its status LED.
            $sc0._$acceptPArgs(  modulePortStatus.charAt(0) );
            break;

          }
        }


    // children

    public Component_WsxStatusLed $sc0;

    public int $scBaseIdx;

}
