/*
 * Defines a dialog that lists SDLC rows in a filtered table, from which the user picks one row to
 * monitor. m$construct builds one category whose inline group holds the table, backed by a single
 * sdlcprop property bound to inst, plus OK and Cancel buttons. OK reads the selected row, parses
 * its first value as an integer index and opens Dialog_sdlcmonitor for inst and that index. Cancel
 * closes the current dialog. Unlike the two statistic dialogs, this one does not set _isMonitor.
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
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_sdlcMonLinkStationDlg extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public int inst;
    /**
     * Returns whatever Device.getEffDialogDD yields for the new dialog.
     */
    public static DialogDD create(DeviceContext dc,int inst) throws Exception 
    {
        return Device.getEffDialogDD(new Dialog_sdlcMonLinkStationDlg(dc,inst));
    }
    /**
     * Passes a null DeviceContext to the constructor and otherwise works as above.
     */
    public static DialogDD create(int inst) throws Exception 
    {
        return Device.getEffDialogDD(new Dialog_sdlcMonLinkStationDlg(null,inst));
    }
    
    public Dialog_sdlcMonLinkStationDlg(DeviceContext dc,int inst) throws Exception 
    {
        super(dc);
        this.inst = inst;
    }
    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog=this;
        _title =  new StringBuffer().append(dc().ipAddress()).append(":").append("Monitor SDLC ...").toString();
        h$setCategories(new CategoryDD[] {
            new CategoryDD(_dialog,"","SDLC ...","cvsna:cvsna_sdlc_mon_linkstation")
                { protected void m$construct() throws Exception
                  { h$setInlineGroup(new GroupDD(_category)
                    { public ButtonDD OK;
                        public ButtonDD Cancel;
                        public Property_sdlcprop sdlcprop;
                        public TableDD sdlc;
                        protected void m$construct() throws Exception
                        { h$setElements(new ElementDD[] {
                            sdlc = new TableDD(_thisElement,new ElmtConstrArg().label("sdlc"))
                            {  protected void m$init() throws Exception
                               { _descriptor = Descriptor._Object;
                                   // With _hasFilter set, m$filter keeps a row only when
                                   // sdlcprop.value is not -1, testing that property's value
                                   // rather than the row argument. sdlcprop is assigned by the
                                   // h$set call after this anonymous table is created, so it stays
                                   // null until that call runs.
                                   _hasFilter = true;
                               }
                               // filter rows
                               protected boolean m$filter(int row) throws Exception
                               {  return (sdlcprop.value != -1);
                               }
                            }.h$set(new PropertyDD[] {
                                sdlcprop = new Property_sdlcprop(_thisElement,new ElmtConstrArg().label("sdlcprop"))._$acceptCArgs(inst)
                                })
                            })
                                ;
                            // OK looks up sdlc and Cancel looks up the open dialog only when their
                            // m$action runs, not while these buttons are built.
                            h$setButtons(new ButtonDD[] {
                            OK = new ButtonDD(_thisElement,new ElmtConstrArg().label("OK").alias("Monitor..."))
                                { protected void m$action() throws Exception
                                  { TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(sdlc);
                                      // If the open dialog has no table for sdlc, OK does nothing
                                      // and shows no message.
                                      if (tbl != null)
                                      { Object[] val = tbl.getSelectedRowValue();
                                          // A null selection means no row is chosen, so the user
                                          // gets a prompt instead of a new dialog.
                                          if (val != null) {
                                              {int index=Integer.parseInt((String)val[0]);
                                                  // The row's first value must be decimal text,
                                                  // because Integer.parseInt throws
                                                  // NumberFormatException otherwise and m$action
                                                  // passes it on. For example, "3" opens the monitor
                                                  // for inst and index 3.
                                                  com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_sdlcmonitor.create(dc(),inst,index),false);
                                              }
                                          } 
                                          else
                                          { Prompt.showMessageBox("CiscoView","Please, select a row",0);}
                                      }
                                  }
                                  },
                                  Cancel = new ButtonDD(_thisElement,new ElmtConstrArg().label("Cancel").alias("Cancel"))
                                  { protected void m$action() throws Exception
                                    { DialogIf dlg = com.cisco.nm.cvw.devapi.Device.getDialog();
                                        // Closes the dialog returned by Device.getDialog, the same
                                        // lookup OK uses to find its table.
                                        dlg.close();
                                      }
                                      }
                                      })
                                          ;
                                      }
                                      
            });
            
        }
    }
    });
// Returns this dialog once its categories are set.
return this;
}
    }
