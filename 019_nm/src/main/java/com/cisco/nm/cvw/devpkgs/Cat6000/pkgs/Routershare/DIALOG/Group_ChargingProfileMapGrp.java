/*
 * Builds a dialog group with a four-column profile-map table and six buttons. OK and Apply read
 * the selected row from the active dialog. If the first column is "any" or "home" while the fourth
 * is "true", they show a message and refresh; otherwise they call modify and, when it succeeds,
 * report success and refresh. OK then closes the dialog on every path, while Apply leaves it open.
 * The charProfMapTab field is shared: both handlers pass it to getTable, so m$construct must
 * assign it before any button action runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_ChargingProfileMapGrp extends GroupDD implements GeneratedIf {

  private static final boolean isADP = false;
  public ButtonDD ok;   
  public ButtonDD apply;   // ref: ButtonDD
  public ButtonDD cancel;   // ref: StdButtonDD
  public ButtonDD refresh;   // ref: StdButtonDD
  public ButtonDD print;   // ref: StdButtonDD
  public ButtonDD help;   // ref: StdButtonDD
  public Property_cgprsCgProfileMapCategoryProp cgprsCgProfileMapCategoryProp;   // ref: Property_cgprsCgProfileMapCategoryProp
  public Property_cgprsCgProfileMapNumProp cgprsCgProfileMapNumProp;   // ref: Property_cgprsCgProfileMapNumProp
  public Property_cgprsCgProfileMapOverrideProp cgprsCgProfileMapOverrideProp;   // ref: Property_cgprsCgProfileMapOverrideProp
  public Property_cgprsCgProfileMapTrustedProp cgprsCgProfileMapTrustedProp;   // ref: Property_cgprsCgProfileMapTrustedProp
  /**
   * Assigned in m$construct and used by the OK and Apply handlers to locate this table in the
   * active dialog.
   */
  public TableDD charProfMapTab;   // ref: TableDD

  
  /**
   * The null constructor argument is passed to GroupDD; elements and buttons exist only after
   * _$acceptCArgs.
   */
  public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_ChargingProfileMapGrp(c, null)._$acceptCArgs());
  }

  public Group_ChargingProfileMapGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "ChargingProfileMapGrp";
  }

  /**
   * Calls m$construct and returns this, so the result can be handed straight to h$setNamedGroup.
   */
  public Group_ChargingProfileMapGrp _$acceptCArgs() throws Exception { m$construct(); return this; }
  protected void m$construct() throws Exception {
      // The column order set here (category, number, override, trusted flag) fixes the indices the
      // button handlers read from the selected row.
      h$setElements(new ElementDD[] {
          charProfMapTab = new TableDD(_thisElement, new ElmtConstrArg().label("charProfMapTab")) {
              // init
              protected void m$init() throws Exception {
                  _descriptor = Descriptor._Object;
              }
          }.h$set(new PropertyDD[] {
              cgprsCgProfileMapCategoryProp = new Property_cgprsCgProfileMapCategoryProp(_thisElement, new ElmtConstrArg().label("cgprsCgProfileMapCategoryProp"))._$acceptCArgs(),   // ref: Property_cgprsCgProfileMapCategoryProp
              cgprsCgProfileMapNumProp = new Property_cgprsCgProfileMapNumProp(_thisElement, new ElmtConstrArg().label("cgprsCgProfileMapNumProp"))._$acceptCArgs(),   // ref: Property_cgprsCgProfileMapNumProp
              cgprsCgProfileMapOverrideProp = new Property_cgprsCgProfileMapOverrideProp(_thisElement, new ElmtConstrArg().label("cgprsCgProfileMapOverrideProp"))._$acceptCArgs(),   // ref: Property_cgprsCgProfileMapOverrideProp
              cgprsCgProfileMapTrustedProp = new Property_cgprsCgProfileMapTrustedProp(_thisElement, new ElmtConstrArg().label("cgprsCgProfileMapTrustedProp"))._$acceptCArgs()   // ref: Property_cgprsCgProfileMapTrustedProp
          })
      });
      // OK and Apply carry custom handlers; the other four are standard buttons chosen by the
      // numeric codes passed to StdButtonDD.
      h$setButtons(new ButtonDD[] {
          ok = new ButtonDD(_thisElement, new ElmtConstrArg().label("ok").alias("Ok")) {
              // action handler
              protected void m$action() throws Exception {  
								// The handler looks up the active dialog statically rather than
								// holding a reference to it.
								DialogIf dlg = Device.getDialog();
								TableIf tbl  = dlg.getTable(charProfMapTab);
								// Returns null when no row is selected, which leads to the prompt
								// further down.
								Object [] val = tbl.getSelectedRowValue();
								if( val != null)
								{
									
									String index = (String)val[0];
									// Going through toString lets the cell be either a String or a
									// number; a non-numeric value throws NumberFormatException out
									// of the handler, and profNum is only printed.
									int profNum = Integer.parseInt(val[1].toString());
									System.out.println ("*********Seleted row profNum is" +profNum);
									System.out.println ("*********Seleted row Index is" +index);
									
									// Index 3 is the fourth column, the trusted-flag property; the
									// override column at index 2 is not read.
									String trusProfile = (String)val[3];
																			// For example, "home" with "true" shows the message
																			// and refreshes without calling modify, while
																			// "roaming" with "true" goes on to modify.
																			if( (index.equals("any") || (index.equals("home"))) && (trusProfile.equals("true")))
																			{
																				System.out.println ("*********Block2");
																				Prompt.showMessageBox("CiscoView", "Trusted profile can be defined only for roaming or visitor MS", 0);
																				Device.getDialog().refresh();
																			}
									
																else
																		{
																				
																				// Status text and refresh happen only when modify
																				// returns true; a false result produces no message
																				// here.
																				if (Device.getDialog().modify()){
																					System.out.println ("*********Block3");
																					Device.getDialog().showStatus("Modification Successful");
																					Device.getDialog().refresh();	
																				}
																				
																	}				
								}
								else
								{
									 Prompt.showMessageBox("CiscoView", "Please select a row", 0);
								}
									// Runs after every branch, including no selection and a
									// rejected row, so OK always closes the dialog.
									Device.getDialog().close();
			}
          },
          apply = new ButtonDD(_thisElement, new ElmtConstrArg().label("apply").alias("Apply")) {
              // Performs the same check and modify as OK but never closes the dialog, so the user
              // can keep editing.
              protected void m$action() throws Exception {
								DialogIf dlg = Device.getDialog();
								TableIf tbl  = dlg.getTable(charProfMapTab);
								Object [] val = tbl.getSelectedRowValue();
								if( val != null)
								{
								
								// The number is parsed before the first column is read, which is
								// the reverse of OK's order; a parse failure still ends the
								// handler before any check.
								int profNum = Integer.parseInt(val[1].toString());
								System.out.println ("*********Seleted row profNum is" +profNum);
								String index = (String)val[0];
								System.out.println ("*********Seleted row Index is" +index);
								String trusProfile = (String)val[3];
																				// This is the same rule as in OK: a first column of
																				// "any" or "home" combined with a fourth column of
																				// "true" is refused.
																				if( (index.equals("any") || (index.equals("home"))) && (trusProfile.equals("true")))
																						{
																							 System.out.println ("*********Block2");
																							Prompt.showMessageBox("CiscoView", "Trusted profile can be defined only for roaming or visitor MS", 0);
																							Device.getDialog().refresh();
																						}
																						
	
																			else
																								{
																										
																									// As in OK, only a true result from modify leads to
																									// the status message and the refresh.
																									if (Device.getDialog().modify()){
																											System.out.println ("*********Block3");
																											Device.getDialog().showStatus("Modification Successful");
																											Device.getDialog().refresh();	
																										}
																				}						
								}
								else
								{
									 // With no row selected, Apply only shows this prompt and the
									 // dialog stays open.
									 Prompt.showMessageBox("CiscoView", "Please select a row", 0);
								}
								  
          }   
          },
          cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7),   // ref: StdButtonDD
          refresh = new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh"), 3),   // ref: StdButtonDD
          print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),   // ref: StdButtonDD
          help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8)   // ref: StdButtonDD
      });
  }
}
