/*
 * Builds a dialog group around an editable table of PSD client data-store entries whose rows the
 * user can add and remove. The table keeps a shadow object walked from an SNMP table column, and
 * deletion uses it. Creation instead goes through a small dialog that asks for a data-store name
 * and issues an SNMP set on the row-status column. Four property columns cover name,
 * auto-retrieve, maximum retrieval and row status.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cPsdClientDSAutoRetrieveprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cPsdClientDSNameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cPsdClientDSRowStatusprop;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Group_PsdDatStrAuto extends GroupDD implements GeneratedIf {

  /**
   * Registration follows construction because _$acceptCArgs runs m$construct first, so the
   * category receives the table with its columns.
   */
  public static void create (CategoryDD _category) throws Exception {
    Group_PsdDatStrAuto group;
    group = new Group_PsdDatStrAuto (_category, null);
    _category.h$setNamedGroup (group._$acceptCArgs());
  }

  public Group_PsdDatStrAuto (ElementDD _parent, ElmtConstrArg _args) {
    super (_parent, _args);
    _descriptor = Descriptor._Object;
    _label = "PsdDatStrAuto";
  }

  public Group_PsdDatStrAuto _$acceptCArgs () throws Exception {
    m$construct();
    return this;
  }

  protected void m$construct () throws Exception {
    // create and add elements
    h$setElements (new ElementDD[] {
      new TableDD (_thisElement, new ElmtConstrArg ()) { protected void m$init () throws Exception { _descriptor = Descriptor._Object;
                                // Both flags are set so the table offers add and delete, which
                                // route to m$getCreationDialog and m$delete below.
                                _rowsAreCreatable = true;
                                _rowsAreDeletable = true;
                                // The shadow is created in m$init, from this element's _dc, so
                                // that m$delete can address rows by table position.
                                shadow = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.495.1.3.1.1.4"));
                                }
                           // Builds a fresh creation dialog on each call, whose only element is
                           // the name property attached through h$set below.
                           protected CreationDialogDD m$getCreationDialog () throws Exception {
			      CreationDialogDD dialog = new CreationDialogDD (Descriptor._Object, _thisElement) {
                              protected void m$init() throws Exception {
                                _descriptor = Descriptor._Object;
                                // Index 0 is the single element supplied through h$set below, so
                                // this cast holds only while that array keeps the name property
                                // first.
                                PsdClientDSName = (Property_cPsdClientDSNameprop) h$getEffectiveProperty(0);  
                              }

			      public  Property_cPsdClientDSNameprop PsdClientDSName;
 
			      // Accepts names of 1 to 32 characters and throws on anything else before any
			      // SNMP traffic; for example "store1" has length 6 and passes.
			      protected void m$create () throws Exception {
                                String PsdClient = PsdClientDSName.value;
                                int len = PsdClient.length();
                                if (len == 0 || len > 32) {
                                    DevApiException ex = new DevApiException("Please enter proper PSD Client DS name");
                                    // Presentation code 2 is attached before throwing; the
                                    // row-creation failure below passes 3 through the constructor
                                    // instead.
                                    ex.setPresentation ((byte) 2);
	                            throw ex ;
                                } 
                                // The row index is the decimal name length followed directly by
                                // the key() text, with no separator added here; for a 6-character
                                // name the index starts with "6" and continues with key() output
                                // unchanged.
                                StringBuffer sb = new StringBuffer(len + 1);
                                sb.append(len);
                                sb.append(PsdClientDSName.key());
                                String index = sb.toString();
                                String[] oidlist = new String[1];
			        Object[] vlist = new Object[1];
				// Only one varbind is sent, setting the row-status column at the new index.
				oidlist[0] = "cPsdClientDSRowStatus."+index;
			        // RowStatus createAndGo
			        vlist[0] = new Integer(4);
			        SnmpResult sresult = snmpSet (oidlist, vlist);
			        // Any nonzero error status is reported as a failed creation, and the message
			        // tells the user the table holds only one row.
			        if (sresult.errStatus() != 0){
 				   throw new DevApiException ("Unable to create row.Please note that only one row can be created in this table", 3);
			        }
			       }
			      };
                         // h$set attaches the name property, created under the dialog's category,
                         // as the dialog's only element before the dialog is returned.
                         return dialog.h$set (new ElementDD[] {
                                 new Property_cPsdClientDSNameprop (dialog._category, new ElmtConstrArg()
                                     .label ("PsdClientDSName")
                                     .alias ("Data-Store Name"))
                                 ._$acceptCArgs()
                                 });
                            }
                           // 6 is the SNMP RowStatus destroy value; it is set on the shadow row
                           // first, and save(row) then writes that row.
                           protected void m$delete (int row) throws Exception { 
                             // RowStatus destroy
                             shadow.row(row).set(6);
                             shadow.save(row);
                           } public transient ShadowObject shadow; }
                       .h$set (new PropertyDD[] {
                                 // create and add elements
                                 this.cPsdClientDSNameprop = new Property_cPsdClientDSNameprop (_thisElement, new ElmtConstrArg ()
                                     .label ("cPsdClientDSNameprop"))._$acceptCArgs(),
    // create and add elements
    this.cPsdClientDSAutoRetrieveprop = new Property_cPsdClientDSAutoRetrieveprop (_thisElement, new ElmtConstrArg ()
                      .label ("cPsdClientDSAutoRetrieveprop"))._$acceptCArgs(),
    // create and add elements
    this.tabIntToStrRWProp = new Property_tabIntToStrRWProp (_thisElement, new ElmtConstrArg ()
                      .label ("tabIntToStrRWProp"))._$acceptCArgs("cPsdClientDSMaxRetrieve", "Maximum Retrieval", 1, 6000),
    // create and add elements
    this.cPsdClientDSRowStatusprop = new Property_cPsdClientDSRowStatusprop (_thisElement, new ElmtConstrArg ()
                      .label ("cPsdClientDSRowStatusprop"))._$acceptCArgs(),
    })
  ,    });
  }
  // --- Sub-elements ---
  public Property_cPsdClientDSNameprop     cPsdClientDSNameprop;
  /**
   * Column properties are created with _thisElement as parent and kept in public fields; only the
   * maximum-retrieval column takes extra arguments: a MIB name, a label and the values 1 and 6000.
   */
  public Property_cPsdClientDSAutoRetrieveprop     cPsdClientDSAutoRetrieveprop;
  public Property_tabIntToStrRWProp     tabIntToStrRWProp;
  public Property_cPsdClientDSRowStatusprop     cPsdClientDSRowStatusprop;

  // --- Immutable Fields ---
  private static final boolean isADP = false;
}
