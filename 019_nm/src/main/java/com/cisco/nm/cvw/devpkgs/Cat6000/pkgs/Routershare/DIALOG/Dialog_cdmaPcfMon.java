/*
 * Builds a monitor dialog that shows three CDMA PCF session and error totals for one string index.
 * The create methods construct it, with or without a device context, and pass it through
 * Device.getEffDialogDD. The constructor and m$construct both set _isMonitor. m$construct sets the
 * descriptor and one category whose inline group holds the three properties, each marked with
 * chart(0) and given the index. No title or buttons are set here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfErrorTotalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfSessionMaxTotalprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfSessionTotalprop;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_cdmaPcfMon
    extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * String key passed unchanged to each of the three properties through _$acceptCArgs.
     */
    public String index;


    public static DialogDD create( DeviceContext dc, String index )
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_cdmaPcfMon( dc, index ) );
    }


    public static DialogDD create( String index )
        throws Exception
    {
        // Same as the two-argument create, with a null device context.
        return Device.getEffDialogDD(
            new Dialog_cdmaPcfMon( null, index ) );
    }


    public Dialog_cdmaPcfMon( DeviceContext dc, String index )
        throws Exception
    {
        super( dc );
        this.index = index;
        // Set here as well as in m$construct, so the monitor flag is already true before
        // construction runs.
        _isMonitor = true;
    }


    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _isMonitor = true;
        // A single category holding one inline group of three statistics properties.
        h$setCategories(
            new CategoryDD[]{
                new CategoryDD(
                    _dialog,
                    ( "" ),
                    ( "CDMA PDSN PCF Statistics" ),
                    ( "monitor:CDMA_PDSN_PCF_Statistics" ))
                {
                    protected void m$construct()
                        throws Exception
                    {
                        h$setInlineGroup(
                            new GroupDD(
                                _category )
                            {
                                public Property_cCdmaPcfSessionMaxTotalprop cCdmaPcfSessionMaxTotalprop;
                                public Property_cCdmaPcfSessionTotalprop cCdmaPcfSessionTotalprop;
                                public Property_cCdmaPcfErrorTotalprop cCdmaPcfErrorTotalprop;

                                protected void m$construct()
                                    throws Exception
                                {
                                    // The three properties are direct elements of the group, not
                                    // table columns, and each is built with chart( 0 ) and the
                                    // same index.
                                    h$setElements(
                                        new ElementDD[]{
                                            cCdmaPcfSessionMaxTotalprop = (new Property_cCdmaPcfSessionMaxTotalprop( _thisElement, new ElmtConstrArg().label( "cCdmaPcfSessionMaxTotalprop" ).chart( 0 ) ))._$acceptCArgs( index ),
                                            cCdmaPcfSessionTotalprop = (new Property_cCdmaPcfSessionTotalprop( _thisElement, new ElmtConstrArg().label( "cCdmaPcfSessionTotalprop" ).chart( 0 ) ))._$acceptCArgs( index ),
                                            cCdmaPcfErrorTotalprop = (new Property_cCdmaPcfErrorTotalprop( _thisElement, new ElmtConstrArg().label( "cCdmaPcfErrorTotalprop" ).chart( 0 ) ))._$acceptCArgs( index )
                                        });
                                }

                            });
                    }

                }
            });
        // Returns this dialog, now holding one category and no buttons.
        return this;
    }

}
