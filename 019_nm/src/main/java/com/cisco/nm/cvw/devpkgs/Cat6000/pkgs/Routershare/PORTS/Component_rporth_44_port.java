/*
 * Describes a port whose picture and subcomponent layout depend on its connector type.
 * Construction reads two values for this port's own instance through immediate shadow objects.
 * m$evalCAttrs turns them into connectorType and portSpeed, using -1 when a read fails, and
 * allocates a fresh pos array. m$passCArgs then builds three subcomponents in order: the procedure
 * component, whose argument call also records the connector position in pos[0]; the component
 * positioned from pos[0]; and a speed LED at a fixed offset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class
Component_rporth_44_port extends Component_port
implements GeneratedIf
{
    private static final boolean isADP = false;

    protected void
    m$initConsts()
    {
        super.m$initConsts();
    }


    public Component_rporth_44_port() {
        _descriptor = Descriptor._Object;
    }

    public int $scBaseIdx;	// the absolute index of my first contained component
    public Component_ExecuteProc $sc0;
    public Component_check43h $sc1;
    public Component_Port_Speed_100_Led $sc2;


    public void
    _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType)
    throws Exception
    {
        super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
        // The superclass call comes first. Both reads are immediate and select a single instance
        // by inst, unlike the whole-column walks in Component_rporth_44.
        $so0		= _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.3.6.13.1.5").inst(inst));
        $so1=_dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(inst));

    }


    protected void
    m$evalCAttrs()
    throws Exception
    {
        super.m$evalCAttrs();
        _image =  "c7401-gbic-fe-right.gif";
        connectorType = readConnectorType();
        // A new array on each evaluation drops any position from an earlier pass. This class only
        // writes pos[0].
        pos = new Portpos[2];
        portSpeed=readPortSpeed();
        }


    private int readConnectorType()
    {
        try {
            return $so0.scalar().intVal();
        } catch (Exception xx) {
            return -1;
        }
    }

  private int readPortSpeed()
  {
      try{
	return $so1.scalar().intVal();
      } catch(Exception xx)
      {
	return -1;
      }
  }
  


    public void
    _$acceptPArgs()
    throws Exception
    {
        super._$acceptPArgs();
    }


    protected void
    m$passCArgs(int scIdx)
    throws Exception
    {
        switch (scIdx - $scBaseIdx) {
          case 0:
            h$initSub($sc0);
            // This case must run before offset 1, because dynamicPortlisting fills pos[0] as a
            // side effect. The value it passes on is always 1.
            $sc0._$acceptCArgs(dynamicPortlisting(connectorType, cardType));
            break;
          case 1:
            // pos[0] stays null for connector types other than 3 and 7 to 11, including when this
            // port's own read fails; $sc1 is then created without a position.
            if (pos[0] != null) {
                h$initSub($sc1, pos[0].x, pos[0].y);
            } else {
                h$initSub($sc1);
            }
            $sc1._$acceptCArgs(connectorType, cardType, portNo, parentSlot, slot, common, sModuleVendorType);
            break;
          case 2:
            // The LED sits at a fixed offset of 50,20 and gets portSpeed as read, including -1
            // after a failed read.
            h$initSub($sc2,50,20);
            $sc2._$acceptCArgs(portSpeed);
            break;
          default:
            super.m$passCArgs(scIdx);
            break;
        }
    }


    protected void
    m$passPArgs(int scIdx)
    throws Exception
    {
        switch (scIdx - $scBaseIdx) {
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
            super.m$passPArgs(scIdx);
            break;
        }
    }

    // Places the connector image according to the connector type.
    int dynamicPortlisting(int connectorType, int cardType)

{

    // For example, connectorType 9 sets pos[0] to (68, 3). A -1 from a failed read matches no case
    // and leaves pos[0] unset. cardType is not consulted.
    switch(connectorType) {
         case 3 :
                pos[0] = new Portpos(2, 5);
                break;


                     case 7:
                     case 8:
                     case 9:
                     case 10:
                     case 11:
                            pos[0] = new Portpos(68, 3);
                     break;


          }
          return 1;

    }

    
    public int connectorType;
    public Portpos[] pos;
    public int portSpeed;
    
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
}
