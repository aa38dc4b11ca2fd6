/*
 * Builds the dialog that lists sub-queue statistics and lets the user open a monitor for one
 * chosen queue. The two create methods construct the dialog, with or without a device context, and
 * pass it through Device.getEffDialogDD. m$construct sets the descriptor and a title built from
 * the device IP address. It then nests anonymous category, group, table and button classes, and
 * each of their own m$construct methods builds the next level down. The group stores its table,
 * properties and buttons in fields as it builds them, so the table filter and the OK action can
 * reach them later.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_cQSubStatdlg
    extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Instance number. It is handed to both table properties through _$acceptCArgs and forwarded
     * unchanged to Dialog_subQueueStatsmon when OK is pressed.
     */
    public int inst;


    /**
     * Returns whatever Device.getEffDialogDD yields for a new instance, not necessarily the raw
     * instance itself.
     */
    public static DialogDD create( DeviceContext dc, int inst )
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_cQSubStatdlg( dc, inst ) );
    }


    /**
     * Same as the two-argument create but with a null device context.
     */
    public static DialogDD create( int inst )
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_cQSubStatdlg( null, inst ) );
    }


    /**
     * Only records the context and inst; the category, table and buttons are built later in
     * m$construct.
     */
    public Dialog_cQSubStatdlg( DeviceContext dc, int inst )
        throws Exception
    {
        super( dc );
        this.inst = inst;
    }


    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        // The title is the device IP address followed directly by ":Monitor Sub-Queue Statistics",
        // with no space after the colon.
        _title = dc().ipAddress() +
            ":Monitor Sub-Queue Statistics";
        // The dialog has a single category, and its whole content is one inline group.
        h$setCategories(
            new CategoryDD[]{
                new CategoryDD(
                    _dialog,
                    ( "" ),
                    ( "Sub-Queue Statistics Table" ),
                    ( "config:Sub-Queue_Statistics_Table" ))
                {
                    protected void m$construct()
                        throws Exception
                    {
                        h$setInlineGroup(
                            new GroupDD(
                                _category )
                            {
                                // Fields of the anonymous group, filled in while h$setElements and
                                // h$setButtons build the elements, so the overrides inside the
                                // table and the buttons can refer to each other.
                                public ButtonDD OK;
                                public ButtonDD Cancel;
                                public Property_cQStatsQNumberprop cQStatsQNumberprop;
                                public Property_cQStatsMaxDepthprop cQStatsMaxDepthprop;
                                public TableDD SubQueuetbl;

                                protected void m$construct()
                                    throws Exception
                                {
                                    // The table is the only element. The queue-number and
                                    // max-depth properties are attached to the table through h$set
                                    // rather than listed as separate elements.
                                    h$setElements(
                                        new ElementDD[]{
                                            SubQueuetbl = (new TableDD( _thisElement, new ElmtConstrArg().label( "SubQueuetbl" ) )
                                            {
                                                protected void m$init()
                                                    throws Exception
                                                {
                                                    _descriptor = Descriptor._Object;
                                                    // Turning on _hasFilter makes the table's m$filter
                                                    // override below apply.
                                                    _hasFilter = true;
                                                }


                                                // Rows without a queue number (-1) are hidden
                                                protected boolean m$filter( int row )
                                                    throws Exception
                                                {
                                                    // The row argument is not used, so the result
                                                    // depends on cQStatsQNumberprop.value holding the
                                                    // row being tested. For example, a value of 3 keeps
                                                    // the row.
                                                    return ( cQStatsQNumberprop.value != ( -1 ) );
                                                }

                                            }).h$set( new PropertyDD[]{
                                                cQStatsQNumberprop = (new Property_cQStatsQNumberprop( _thisElement, new ElmtConstrArg().label( "cQStatsQNumberprop" ) ))._$acceptCArgs( inst ),
                                                cQStatsMaxDepthprop = (new Property_cQStatsMaxDepthprop( _thisElement, new ElmtConstrArg().label( "cQStatsMaxDepthprop" ) ))._$acceptCArgs( inst )})
                                    });
                                    h$setButtons(
                                        new ButtonDD[]{
                                            OK = new ButtonDD( _thisElement, new ElmtConstrArg().label( "OK" ).alias( "Monitor..." ) )
                                            {
                                                protected void m$action()
                                                    throws Exception
                                                {
                                                    // If the current dialog has no table for
                                                    // SubQueuetbl, nothing happens and no message is
                                                    // shown.
                                                    TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(SubQueuetbl );
                                                    if (tbl != null)
                                                    {
                                                        Object row[] = tbl.getSelectedRowValue();
                                                        if (row != null)
                                                        {
                                                            // The first cell of the selected row must be a
                                                            // numeric string: "4" gives 4, while non-numeric
                                                            // text throws NumberFormatException out of m$action.
                                                            int index1 = Integer.parseInt((String)row[ 0 ]);
                                                            // Opens the per-queue monitor with the same context
                                                            // and inst, plus the parsed queue index.
                                                            com.cisco.nm.cvw.devapi.Device.openDialog(
                                                                Dialog_subQueueStatsmon.create( dc(),
                                                                    inst,
                                                                    index1 ), false );
                                                        } else {
                                                            // Shown when a table exists but no row is selected.
                                                            Prompt.showMessageBox(
                                                                "CiscoView", "Please, select a row", 0 );
                                                        }

                                                    }

                                                }

                                            },


                                            Cancel = new ButtonDD( _thisElement, new ElmtConstrArg().label( "Cancel" ).alias( "Cancel" ) )
                                            {
                                                protected void m$action()
                                                    throws Exception
                                                {
                                                    // Closes whichever dialog Device.getDialog reports,
                                                    // which is the one this button belongs to when it is
                                                    // clicked.
                                                    DialogIf dlg = com.cisco.nm.cvw.devapi.Device.getDialog();
                                                    dlg.close();
                                                }

                                            }
                                        });
                                }

                            });
                    }

                }
            });
        // Returns this dialog with its single category in place.
        return this;
    }

}
