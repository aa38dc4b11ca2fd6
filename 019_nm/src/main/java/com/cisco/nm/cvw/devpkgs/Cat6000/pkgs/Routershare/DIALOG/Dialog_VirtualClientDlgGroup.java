/*
 * Lays out the virtual-client dialog as a single table element with four column properties. The
 * table is built with this group as outer, which lets its filter reach the dialog's filterRow
 * through three outer links. The properties read index, len and index1 from the dialog through the
 * category two levels up.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;

class Dialog_VirtualClientDlgGroup extends GroupDD
{
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbVirtualClientIpAddressprop slbVirtualClientIpAddressprop;

    /**
     * The table element holding all four columns; its class decides for each row whether the row
     * is kept.
     */
    public TableDD VirtualClientInfo;

    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbVirtualClientMaskprop slbVirtualClientMaskprop;

    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBVirtuaCliExROProp SLBVirtuaCliExROProp;

    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsRowProp SLBObjectsRowProp;

    /**
     * Package-visible, unlike in the other groups, because the table follows outer.outer.outer
     * from this group to the dialog.
     */
    final Dialog_VirtualClientDlgCategory outer;

    Dialog_VirtualClientDlgGroup(Dialog_VirtualClientDlgCategory outer, ElementDD _$parent) throws Exception
    {
        super(_$parent);
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        // The two address properties take index, len and index1, while the exclude and row-status
        // properties take a column name, a display label and index alone. Each property is
        // assigned to its field inside the initializer, and only the first two carry an alias.
        h$setElements((new ElementDD[]
        {
            (VirtualClientInfo = (new Dialog_VirtualClientDlgTable(this, _thisElement, 
            new ElmtConstrArg().label("VirtualClientInfo"))).h$set(new PropertyDD[]
            {
                (slbVirtualClientIpAddressprop = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbVirtualClientIpAddressprop(_thisElement, 
                new ElmtConstrArg().label("slbVirtualClientIpAddressprop").alias("Client IPAddress")))._$acceptCArgs(outer.outer.index, outer.outer.len, outer.outer.index1)), (slbVirtualClientMaskprop = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_slbVirtualClientMaskprop(_thisElement, 
                new ElmtConstrArg().label("slbVirtualClientMaskprop").alias("Client Mask")))._$acceptCArgs(outer.outer.index, outer.outer.len, outer.outer.index1)), (SLBVirtuaCliExROProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBVirtuaCliExROProp(_thisElement, 
                new ElmtConstrArg().label("SLBVirtuaCliExROProp")))._$acceptCArgs("slbVirtualClientExclude", "Client Range Exclude", outer.outer.index)), (SLBObjectsRowProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_SLBObjectsRowProp(_thisElement, 
                new ElmtConstrArg().label("SLBObjectsRowProp")))._$acceptCArgs("slbVirtualClientRowStatus", "slbVirtualClientRowStatus", outer.outer.index))
            }))
        }));
    }
}
