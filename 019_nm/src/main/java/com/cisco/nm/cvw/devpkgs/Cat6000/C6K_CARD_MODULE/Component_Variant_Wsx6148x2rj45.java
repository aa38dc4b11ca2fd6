/*
 * Groups a physical view and a logical view of the same card under one variant. _$acceptCArgs only
 * stores the slot, the software info, the interface mapper and the variant instance. m$passCArgs
 * then passes all four unchanged to whichever view its relative index selects. Neither view
 * receives property arguments from here, and this component has none of its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VariantDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;

public class Component_Variant_Wsx6148x2rj45 extends VariantDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public int slotNo;

    public SwInfo sw_info;

    public AbstractIfMapper ifMapper;

    /**
     * Passed to both views as given and never read here.
     */
    public VariantDD varInst;

    public Component_PhysicalWsx6148x2rj45 $sc0;

    public Component_LogicalWsx6148x2rj45 $sc1;

    public int $scBaseIdx;

    public Component_Variant_Wsx6148x2rj45()
    {
        this._descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs( int in_slotNo, SwInfo in_sw_info, AbstractIfMapper in_ifMapper, VariantDD in_varInst )
        throws Exception
    {
        slotNo = in_slotNo;
        sw_info = in_sw_info;
        ifMapper = in_ifMapper;
        varInst = in_varInst;
    }

    public void _$acceptPArgs()
        throws Exception
    {
    }

    protected void m$passCArgs( int scIdx )
        throws Exception
    {
        // Relative index 0 is the physical view and 1 is the logical view. Any other index does
        // nothing.
        switch( scIdx - $scBaseIdx )
        {
        case 0:    
            h$initSub( $sc0 );
            $sc0._$acceptCArgs( slotNo, sw_info, ifMapper, varInst );
            return;
        case 1:    
            h$initSub( $sc1 );
            $sc1._$acceptCArgs( slotNo, sw_info, ifMapper, varInst );
            return;
        }
    }

    protected void m$passPArgs( int scIdx )
        throws Exception
    {
        switch( scIdx - $scBaseIdx )
        {
        case 0:    
            $sc0._$acceptPArgs();
            return;
        case 1:    
            $sc1._$acceptPArgs();
            return;
        }
    }
}
