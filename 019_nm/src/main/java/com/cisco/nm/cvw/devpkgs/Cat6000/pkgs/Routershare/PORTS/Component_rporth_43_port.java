/*
 * Models one port that reads its own connector type and port speed, places a child by connector
 * type and shows a speed LED. _$acceptCArgs creates the two per-instance shadow objects after the
 * superclass sets inst. m$evalCAttrs reads them, giving -1 on failure, and allocates pos.
 * m$passCArgs then handles the three children: child 0 triggers dynamicPortlisting, which may fill
 * pos[0], child 1 is placed from pos[0], and child 2 gets the speed. Other indices go to
 * Component_port.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_43_port extends Component_port  implements GeneratedIf
{
   static final private boolean isADP = false;
   transient public ShadowObject $so0;
   transient public ShadowObject $so1;
  public Component_ExecuteProc $sc0;
  public Component_Port_Speed_100_Led $sc2;
  public int $scBaseIdx;
  public int connectorType;
  public int portSpeed;
  public Portpos[] pos;
  public Component_check43h $sc1;
  public Component_rporth_43_port(){
      _descriptor = Descriptor._Object;
  }
  protected  void  m$initConsts()
  {
    super.m$initConsts();
  }

  public  void  _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, java.lang.String sModuleVendorType) throws Exception
  {
    super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
    $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.3.6.13.1.5").inst(inst));
    $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(inst));
  }
  
  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    _image = "c7401-gbic-fe-left.gif";
    connectorType = readConnectorType();
    // pos must exist before dynamicPortlisting writes pos[0]. It is rebuilt on each m$evalCAttrs,
    // which drops any earlier position. Only pos[0] is used in this class.
    pos= new Portpos[2];
    portSpeed = readPortSpeed();
  }
  private int readConnectorType()
  {
    try
    {
        // A failed read returns -1, which matches no case in dynamicPortlisting, so no position is
        // set.
        return $so0.scalar().intVal();       
    }
    catch(Exception e)
    {
      return -1;
    }
  }
  private int readPortSpeed()
  {
    try
    {
        return $so1.scalar().intVal();       
    }
    catch(Exception e)
    {
      return -1;
    }
  }
    public  void  _$acceptPArgs() throws Exception
  {
      super._$acceptPArgs();
    }

  protected  void  m$passCArgs(int $scIdx) throws Exception
  {
    switch($scIdx - $scBaseIdx)
    {
      case 0:
        h$initSub($sc0);
        // This must run before case 1, since it sets pos[0]. For connector types other than 3 and
        // 7 to 11, pos[0] stays null and case 1 places the child without a position.
        $sc0._$acceptCArgs(dynamicPortlisting(connectorType,cardType));
        break;
      case 1:
        // The check43h child is placed at the position that dynamicPortlisting chose for this
        // connector type, when it chose one.
        if (pos[0] != null)
          h$initSub($sc1 , pos[0].x, pos[0].y);
        else
          h$initSub($sc1);
        $sc1._$acceptCArgs(connectorType, cardType, portNo, parentSlot, slot, common, sModuleVendorType);
        break;
      case 2:
        // The LED gets portSpeed as read, including -1 when the read failed.
        h$initSub($sc2 , 59, 19);
        $sc2._$acceptCArgs(portSpeed);
        break;
      default:
        super.m$passCArgs($scIdx );
    }
  }

  protected  void  m$passPArgs(int $scIdx) throws Exception
  {
    switch($scIdx - $scBaseIdx)
    {
      case 0:
        $sc0._$acceptPArgs();
        break;
      case 1:
        $sc1._$acceptPArgs();
        break;
      case 2:
        $sc2._$acceptPArgs();
        break;
      default:
        super.m$passPArgs($scIdx );
    }
  }
	// Chooses the port connector position from the connector type
int dynamicPortlisting(int connectorType,int cardType)
{
	// The result is always 1 and is passed on to $sc0; the method's real effect is the write to
	// pos[0].
	switch(connectorType)
	{		
		case 1:
		case 2:
		case 12:
			break;
		case 3:
			// Connector type 3 gets Portpos(77, 4), the 1+3 giving 4.
			pos[0]=new Portpos(77,1+3);
			break;
		case 4:
			break;
		case 5:
		case 6:
			break;
		case 7:
		case 9:
		case 8:
		case 10:
		case 11:
			// Types 7 to 11 share Portpos(3, 2). Types 1, 2, 4, 5, 6, 12 and any other value leave
			// pos[0] unchanged.
			pos[0]=new Portpos(3,1+1);
			break;
	}
	return 1;
}
}
