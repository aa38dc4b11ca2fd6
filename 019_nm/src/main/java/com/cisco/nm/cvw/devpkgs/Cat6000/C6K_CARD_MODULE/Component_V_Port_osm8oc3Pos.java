/*
 * Builds the eight ports of a slot, each as a port component with an active LED and an alarm LED,
 * and feeds them live interface status. _$acceptCArgs stores the slot, software info and interface
 * map, then creates three shadow objects per port, keyed by the interface instance that ifmap
 * resolves for a "slot.port" string. m$passCArgs gives each sub-component its construction
 * arguments, and m$passPArgs reads the shadow objects to give the LEDs their values. Both
 * dispatchers index sub-components relative to $scBaseIdx, and both depend on state that
 * _$acceptCArgs sets, so _$acceptCArgs must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Port_osm8oc3Pos extends ComponentDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    /**
     * Slot number joined with a port number to form the lookup key for ifmap; slot 3 and port 5
     * give the key "3.5".
     */
    public int slotNo;

    public SwInfo sw_info;

    /**
     * Turns a "slot.port" key into the interface instance used both for the shadow objects and as
     * the port component's instance argument.
     */
    public PortDetail ifmap;

    /**
     * Sub-components come in groups of three per port, starting at relative index 3*(port-1): the
     * port, its active LED, then its alarm LED. Port 4 therefore uses $sc9, $sc10 and $sc11.
     */
    public Component_V_UTPPOSPort $sc0;

    public Component_POSActiveLed $sc1;

    public Component_POSAlarmLed $sc2;

    public Component_V_UTPPOSPort $sc3;

    public Component_POSActiveLed $sc4;

    public Component_POSAlarmLed $sc5;

    public Component_V_UTPPOSPort $sc6;

    public Component_POSActiveLed $sc7;

    public Component_POSAlarmLed $sc8;

    public Component_V_UTPPOSPort $sc9;

    public Component_POSActiveLed $sc10;

    public Component_POSAlarmLed $sc11;

    public Component_V_UTPPOSPort $sc12;

    public Component_POSActiveLed $sc13;

    public Component_POSAlarmLed $sc14;

    public Component_V_UTPPOSPort $sc15;

    public Component_POSActiveLed $sc16;

    public Component_POSAlarmLed $sc17;

    public Component_V_UTPPOSPort $sc18;

    public Component_POSActiveLed $sc19;

    public Component_POSAlarmLed $sc20;

    public Component_V_UTPPOSPort $sc21;

    public Component_POSActiveLed $sc22;

    public Component_POSAlarmLed $sc23;

    /**
     * Shadow objects follow the same three-per-port layout: $so(3k) feeds the active LED, and
     * $so(3k+1) and $so(3k+2) feed the alarm LED. Being transient, they are skipped by Java
     * serialization, and they stay null until _$acceptCArgs assigns them.
     */
    public transient ShadowObject $so0;

    public transient ShadowObject $so1;

    public transient ShadowObject $so2;

    public transient ShadowObject $so3;

    public transient ShadowObject $so4;

    public transient ShadowObject $so5;

    public transient ShadowObject $so6;

    public transient ShadowObject $so7;

    public transient ShadowObject $so8;

    public transient ShadowObject $so9;

    public transient ShadowObject $so10;

    public transient ShadowObject $so11;

    public transient ShadowObject $so12;

    public transient ShadowObject $so13;

    public transient ShadowObject $so14;

    public transient ShadowObject $so15;

    public transient ShadowObject $so16;

    public transient ShadowObject $so17;

    public transient ShadowObject $so18;

    public transient ShadowObject $so19;

    public transient ShadowObject $so20;

    public transient ShadowObject $so21;

    public transient ShadowObject $so22;

    public transient ShadowObject $so23;

    /**
     * Absolute index of $sc0. Both dispatchers subtract it from the incoming scIdx, so an scIdx of
     * $scBaseIdx + 7 selects $sc7.
     */
    public int $scBaseIdx;

    public Component_V_Port_osm8oc3Pos()
    {
        this._descriptor = Descriptor._Object;
    }

    /**
     * Each port's instance is looked up three times, once per shadow object. For every port the
     * columns are .7 (ifAdminStatus), .7 again, then .8 (ifOperStatus) of the standard interfaces
     * table. An exception from a lookup or from createSO propagates and leaves the later shadow
     * objects unassigned.
     */
    public void _$acceptCArgs( int in_slotNo, SwInfo in_sw_info, PortDetail in_ifmap )
        throws Exception
    {
        slotNo = in_slotNo;
        sw_info = in_sw_info;
        ifmap = in_ifmap;
        // Port 1: $so0 for the active LED, $so1 and $so2 for the alarm LED.
        $so0 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 1 ) ) );
        $so1 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 1 ) ) );
        $so2 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( ifmap.getInst( slotNo + "." + 1 ) ) );
        $so3 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 2 ) ) );
        $so4 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 2 ) ) );
        $so5 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( ifmap.getInst( slotNo + "." + 2 ) ) );
        $so6 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 3 ) ) );
        $so7 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 3 ) ) );
        $so8 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( ifmap.getInst( slotNo + "." + 3 ) ) );
        $so9 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 4 ) ) );
        $so10 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 4 ) ) );
        $so11 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( ifmap.getInst( slotNo + "." + 4 ) ) );
        $so12 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 5 ) ) );
        $so13 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 5 ) ) );
        $so14 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( ifmap.getInst( slotNo + "." + 5 ) ) );
        $so15 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 6 ) ) );
        $so16 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 6 ) ) );
        $so17 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( ifmap.getInst( slotNo + "." + 6 ) ) );
        $so18 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 7 ) ) );
        $so19 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 7 ) ) );
        $so20 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( ifmap.getInst( slotNo + "." + 7 ) ) );
        $so21 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 8 ) ) );
        $so22 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.7" ).inst( ifmap.getInst( slotNo + "." + 8 ) ) );
        $so23 = this._dc.createSO( Dsg.get( ".1.3.6.1.2.1.2.2.1.8" ).inst( ifmap.getInst( slotNo + "." + 8 ) ) );
    }

    public void _$acceptPArgs()
        throws Exception
    {
    }

    /**
     * A relative index outside 0..23 matches no case, so the method returns without touching any
     * sub-component. Port components get the slot, the software info and their resolved interface
     * instance, while LED components take no construction arguments. The two numbers passed to
     * h$initSub differ for each sub-component and are passed through unchanged.
     */
    protected void m$passCArgs( int scIdx )
        throws Exception
    {
        switch( scIdx - $scBaseIdx )
        {
        case 0:    
            h$initSub( $sc0, 31, 187 );
            // The port component receives the resolved instance, not the "slot.port" key, and
            // builds its own shadow objects from that instance.
            $sc0._$acceptCArgs( slotNo, sw_info, ifmap.getInst( slotNo + "." + 1 ) );
            return;
        case 1:    
            h$initSub( $sc1, 58, 185 );
            $sc1._$acceptCArgs();
            return;
        case 2:    
            h$initSub( $sc2, 58, 199 );
            $sc2._$acceptCArgs();
            return;
        case 3:    
            h$initSub( $sc3, 31, 214 );
            $sc3._$acceptCArgs( slotNo, sw_info, ifmap.getInst( slotNo + "." + 2 ) );
            return;
        case 4:    
            h$initSub( $sc4, 58, 212 );
            $sc4._$acceptCArgs();
            return;
        case 5:    
            h$initSub( $sc5, 58, 226 );
            $sc5._$acceptCArgs();
            return;
        case 6:    
            h$initSub( $sc6, 31, 241 );
            $sc6._$acceptCArgs( slotNo, sw_info, ifmap.getInst( slotNo + "." + 3 ) );
            return;
        case 7:    
            h$initSub( $sc7, 58, 239 );
            $sc7._$acceptCArgs();
            return;
        case 8:    
            h$initSub( $sc8, 58, 253 );
            $sc8._$acceptCArgs();
            return;
        case 9:    
            h$initSub( $sc9, 31, 268 );
            $sc9._$acceptCArgs( slotNo, sw_info, ifmap.getInst( slotNo + "." + 4 ) );
            return;
        case 10:    
            h$initSub( $sc10, 58, 266 );
            $sc10._$acceptCArgs();
            return;
        case 11:    
            h$initSub( $sc11, 58, 280 );
            $sc11._$acceptCArgs();
            return;
        case 12:    
            h$initSub( $sc12, 31, 302 );
            $sc12._$acceptCArgs( slotNo, sw_info, ifmap.getInst( slotNo + "." + 5 ) );
            return;
        case 13:    
            h$initSub( $sc13, 58, 300 );
            $sc13._$acceptCArgs();
            return;
        case 14:    
            h$initSub( $sc14, 58, 314 );
            $sc14._$acceptCArgs();
            return;
        case 15:    
            h$initSub( $sc15, 31, 329 );
            $sc15._$acceptCArgs( slotNo, sw_info, ifmap.getInst( slotNo + "." + 6 ) );
            return;
        case 16:    
            h$initSub( $sc16, 58, 327 );
            $sc16._$acceptCArgs();
            return;
        case 17:    
            h$initSub( $sc17, 58, 341 );
            $sc17._$acceptCArgs();
            return;
        case 18:    
            h$initSub( $sc18, 31, 356 );
            $sc18._$acceptCArgs( slotNo, sw_info, ifmap.getInst( slotNo + "." + 7 ) );
            return;
        case 19:    
            h$initSub( $sc19, 58, 354 );
            $sc19._$acceptCArgs();
            return;
        case 20:    
            h$initSub( $sc20, 58, 368 );
            $sc20._$acceptCArgs();
            return;
        case 21:    
            h$initSub( $sc21, 31, 383 );
            $sc21._$acceptCArgs( slotNo, sw_info, ifmap.getInst( slotNo + "." + 8 ) );
            return;
        case 22:    
            h$initSub( $sc22, 58, 381 );
            $sc22._$acceptCArgs();
            return;
        case 23:    
            h$initSub( $sc23, 58, 395 );
            $sc23._$acceptCArgs();
            return;
        }
    }

    /**
     * Port components get no arguments here because they read their own status. An active LED gets
     * its port's admin-status value, and an alarm LED gets the sum of the two values read for its
     * port. For example, if $so1 reads 1 and $so2 reads 2, $sc2 receives 3. Values are read at
     * call time through scalar().intVal(), so the shadow objects must already exist, and an
     * unmatched relative index does nothing.
     */
    protected void m$passPArgs( int scIdx )
        throws Exception
    {
        switch( scIdx - $scBaseIdx )
        {
        case 0:    
            $sc0._$acceptPArgs();
            return;
        case 1:    
            // $so0 was created on port 1's admin-status column.
            $sc1._$acceptPArgs( $so0.scalar().intVal() );
            return;
        case 2:    
            $sc2._$acceptPArgs( $so1.scalar().intVal() + $so2.scalar().intVal() );
            return;
        case 3:    
            $sc3._$acceptPArgs();
            return;
        case 4:    
            $sc4._$acceptPArgs( $so3.scalar().intVal() );
            return;
        case 5:    
            $sc5._$acceptPArgs( $so4.scalar().intVal() + $so5.scalar().intVal() );
            return;
        case 6:    
            $sc6._$acceptPArgs();
            return;
        case 7:    
            $sc7._$acceptPArgs( $so6.scalar().intVal() );
            return;
        case 8:    
            $sc8._$acceptPArgs( $so7.scalar().intVal() + $so8.scalar().intVal() );
            return;
        case 9:    
            $sc9._$acceptPArgs();
            return;
        case 10:    
            $sc10._$acceptPArgs( $so9.scalar().intVal() );
            return;
        case 11:    
            $sc11._$acceptPArgs( $so10.scalar().intVal() + $so11.scalar().intVal() );
            return;
        case 12:    
            $sc12._$acceptPArgs();
            return;
        case 13:    
            $sc13._$acceptPArgs( $so12.scalar().intVal() );
            return;
        case 14:    
            $sc14._$acceptPArgs( $so13.scalar().intVal() + $so14.scalar().intVal() );
            return;
        case 15:    
            $sc15._$acceptPArgs();
            return;
        case 16:    
            $sc16._$acceptPArgs( $so15.scalar().intVal() );
            return;
        case 17:    
            $sc17._$acceptPArgs( $so16.scalar().intVal() + $so17.scalar().intVal() );
            return;
        case 18:    
            $sc18._$acceptPArgs();
            return;
        case 19:    
            $sc19._$acceptPArgs( $so18.scalar().intVal() );
            return;
        case 20:    
            $sc20._$acceptPArgs( $so19.scalar().intVal() + $so20.scalar().intVal() );
            return;
        case 21:    
            $sc21._$acceptPArgs();
            return;
        case 22:    
            $sc22._$acceptPArgs( $so21.scalar().intVal() );
            return;
        case 23:    
            // Relative index 23 is the last one. Any larger index falls through the switch.
            $sc23._$acceptPArgs( $so22.scalar().intVal() + $so23.scalar().intVal() );
            return;
        }
    }
}
