/*
 * Builds the dialog that lists rate-limit configuration rows and opens the detail dialog for the
 * selected row. The create methods construct it, with or without a device context, and pass it
 * through Device.getEffDialogDD. m$construct sets the descriptor and an IP-based title, then nests
 * anonymous category, group, table and button classes, each filled in by its own m$construct. The
 * group keeps the table and its direction and row-index properties in fields, and the table filter
 * and the OK action read them after construction. OK parses the first two cells of the selected
 * row and passes them, with inst, to Dialog_rateLimitconfig.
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

public class Dialog_ccarLimitStatsdlg
    extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Instance number. It is given to both table properties and forwarded to
     * Dialog_rateLimitconfig.
     */
    public int inst;


    /**
     * Returns the result of Device.getEffDialogDD for a new instance built with this context.
     */
    public static DialogDD create( DeviceContext dc, int inst )
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_ccarLimitStatsdlg( dc, inst ) );
    }


    /**
     * Variant that passes a null device context to the constructor.
     */
    public static DialogDD create( int inst )
        throws Exception
    {
        return Device.getEffDialogDD(
            new Dialog_ccarLimitStatsdlg( null, inst ) );
    }


    /**
     * Stores the context and inst only; the user interface elements are created in m$construct.
     */
    public Dialog_ccarLimitStatsdlg( DeviceContext dc, int inst )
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
        // The title is the device IP address followed by ": Monitor Rate Limit Statistics", with a
        // space after the colon.
        _title = dc().ipAddress() +
            ": Monitor Rate Limit Statistics";
        // A single category whose content is one inline group holding the table and two buttons.
        h$setCategories(
            new CategoryDD[]{
                new CategoryDD(
                    _dialog,
                    ( "" ),
                    ( "Rate Limit Statistics" ),
                    ( "if:Monitoring_Rate_Limit_Status" ))
                {
                    protected void m$construct()
                        throws Exception
                    {
                        h$setInlineGroup(
                            new GroupDD(
                                _category )
                            {
                                // Filled in during construction so the table filter and the OK
                                // action can read the table and its properties.
                                public ButtonDD OK;
                                public ButtonDD Cancel;
                                public Property_ccarConfigDirectionprop ccarConfigDirectionprop;
                                public Property_ccarConfigRowIndexprop ccarConfigRowIndexprop;
                                public TableDD RateLimitConfig;

                                protected void m$construct()
                                    throws Exception
                                {
                                    // The only element is the table; the direction and row-index
                                    // properties are attached to it through h$set.
                                    h$setElements(
                                        new ElementDD[]{
                                            RateLimitConfig = (new TableDD( _thisElement, new ElmtConstrArg().label( "RateLimitConfig" ) )
                                            {
                                                protected void m$init()
                                                    throws Exception
                                                {
                                                    _descriptor = Descriptor._Object;
                                                    // Enables the m$filter override below.
                                                    _hasFilter = true;
                                                }


                                                // Rows without a row index (-1) are hidden
                                                protected boolean m$filter( int row )
                                                    throws Exception
                                                {
                                                    // The row parameter is ignored, and the decision
                                                    // comes from the current
                                                    // ccarConfigRowIndexprop.value. A value of 0 keeps
                                                    // the row, since only -1 hides it.
                                                    return ( ccarConfigRowIndexprop.value != ( -1 ) );
                                                }

                                            }).h$set( new PropertyDD[]{
                                                ccarConfigDirectionprop = (new Property_ccarConfigDirectionprop( _thisElement, new ElmtConstrArg().label( "ccarConfigDirectionprop" ) ))._$acceptCArgs( inst ),
                                                ccarConfigRowIndexprop = (new Property_ccarConfigRowIndexprop( _thisElement, new ElmtConstrArg().label( "ccarConfigRowIndexprop" ) ))._$acceptCArgs( inst )})
                                    });
                                    h$setButtons(
                                        new ButtonDD[]{
                                            OK = new ButtonDD( _thisElement, new ElmtConstrArg().label( "OK" ).alias( "Monitor..." ) )
                                            {
                                                protected void m$action()
                                                    throws Exception
                                                {
                                                    // A null table ends the action without any message.
                                                    TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(RateLimitConfig );
                                                    if (tbl != null)
                                                    {
                                                        Object row[] = tbl.getSelectedRowValue();
                                                        if (row != null)
                                                        {
                                                            // Both cells must be numeric strings. For example,
                                                            // cells "1" and "7" give index1 = 1 and index2 = 7.
                                                            // Non-numeric text throws NumberFormatException, and
                                                            // so does a cell that is not a String, through the
                                                            // cast.
                                                            int index1 = Integer.parseInt((String)row[ 0 ]);
                                                            int index2 = Integer.parseInt((String)row[ 1 ]);
                                                            // Opens the rate-limit detail dialog keyed by inst
                                                            // and the two parsed indices.
                                                            com.cisco.nm.cvw.devapi.Device.openDialog(
                                                                Dialog_rateLimitconfig.create( dc(),
                                                                    inst,
                                                                    index1, index2 ),
                                                                false );
                                                        } else {
                                                            // Reached only when the table exists and nothing is
                                                            // selected.
                                                            Prompt.showMessageBox(
                                                                "CiscoView",
                                                                "Please, select a row", 0 );
                                                        }

                                                    }

                                                }

                                            },


                                            Cancel = new ButtonDD( _thisElement, new ElmtConstrArg().label( "Cancel" ).alias( "Cancel" ) )
                                            {
                                                protected void m$action()
                                                    throws Exception
                                                {
                                                    // Closes the dialog that Device.getDialog currently
                                                    // reports.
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
        // Returns this dialog after its category has been set.
        return this;
    }

}
