/*
 * Builds a dialog group with an editable table of bandwidth pools and a button that opens
 * traffic-class details for the selected pool. The table creates rows through a generated creation
 * dialog that issues one SNMP set. It deletes rows through a shadow object made in its m$init. Row
 * creation and the traffic-class button build the same row index from a pool name. As with similar
 * groups, create registers the instance and _$acceptCArgs runs m$construct, which assigns every
 * public field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Group_GgsnCacBWGrp extends GroupDD implements GeneratedIf
{
   /**
    * Builds the group, runs its construction step, and registers the result with the category as a
    * named group.
    */
   public static void create(CategoryDD c) throws Exception 
   {
      c.h$setNamedGroup(new Group_GgsnCacBWGrp(c,null)._$acceptCArgs()); 
   }
   private static final boolean isADP = false;

   public Property_cggsnUmtsQosCacBWPoolNameProp cggsnUmtsQosCacBWPoolNameProp;

   public Property_cggsnUmtsQosCacBWPoolBWValProp cggsnUmtsQosCacBWPoolBWValProp;

   public TableDD bwPoolTable;

   public ButtonDD tclass;


   /**
    * Only the descriptor and label are set here; the table and button exist only after
    * _$acceptCArgs calls m$construct.
    */
   public Group_GgsnCacBWGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _label = "GgsnCacBWGrp";
   }

   public Group_GgsnCacBWGrp _$acceptCArgs() throws Exception
   {
      m$construct();
      return this;
   }

   protected void m$construct() throws Exception
   {

      // Two horizontal subgroups are laid out in order: first the pool table, then the
      // traffic-class button.
      h$setElements(new ElementDD[] {
         (new GroupDD(_thisElement, new ElmtConstrArg().layout('H'))).h$setElements(new ElementDD[] {
            bwPoolTable = (new TableDD(_thisElement, new ElmtConstrArg().label("bwPoolTable"))
            {public transient ShadowObject shadowObject;
               protected void m$init() throws Exception
               {
                  _descriptor = Descriptor._Object;
				  // m$init marks rows as creatable and deletable and creates the shadow object
				  // that m$delete uses; shadowObject is assigned nowhere else.
				  _rowsAreCreatable = true;
                  _rowsAreDeletable = true;
                  shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.5.1.2"));
               }
			   // The creation dialog has two inputs, a string name followed by an integer
			   // bandwidth; m$init fetches them by position 0 and 1, so the h$set array below must
			   // keep that order to match the casts.
			   protected CreationDialogDD m$getCreationDialog() throws Exception
               {
                  CreationDialogDD dlg = new CreationDialogDD(Descriptor._Object, _thisElement)
                  {public StringPropertyDD bwPoolName;public IntegerPropertyDD bandwidth;
                     protected void m$init() throws Exception
                     {
                         _descriptor = Descriptor._Object;
						 bwPoolName = (StringPropertyDD)h$getEffectiveProperty(0);
						 bandwidth = (IntegerPropertyDD)h$getEffectiveProperty(1);
                     }

                     protected void m$create() throws Exception
                     {	
						 // Row index: name length followed by each character code
						  String str = bwPoolName.value;
						 // For the name "ab" the buffer grows from "2" to "2.97" to "2.97.98"; an
						 // empty name gives just "0".
						 StringBuffer sb = new StringBuffer();
						 sb = sb.append(str.length());
						for(int j=0;j<str.length();j++)
						{
							sb = sb.append(".");
							sb = sb.append((int)str.charAt(j));

						}
						 String index = sb.toString();
				         // Bandwidth and row status share the same index and go out in a single
				         // set, so the bandwidth travels in the same request that writes 4 to the
				         // row-status column.
				         String[]  oidlist = new String[2];
						 Object[]  vlist = new Object[2];
						 oidlist[0] = "cggsnUmtsQosCacBWPoolBWVal."+index;
						 // The bandwidth is wrapped as an SNMP Gauge32, an unsigned 32-bit type,
						 // which matches the 1 to 4294967295 range quoted in the error text.
						 vlist[0] = new SnmpGauge32(bandwidth.value);
						 oidlist[1] = "cggsnUmtsQosCacBWPoolRowStatus."+index;
						 vlist[1] = new Integer(4);
                        SnmpResult sresult = snmpSet(oidlist,vlist);
                        // Any nonzero error status is turned into a DevApiException carrying
                        // guidance text, so the failure reaches the caller of m$create.
                        if(sresult.errStatus() != 0)
						{
						  throw new DevApiException("Unable to create row.Please check \n1.Name of the bandwidth pool\n2.Bandwidth is between 1 and 4294967295", 3);      
						}
                     }
                  };
                  return dlg.h$set(new ElementDD[] {
                     new StringPropertyDD(dlg._category, new ElmtConstrArg().label("bwPoolName").alias("Virtual BW Pool Name")),
					 new IntegerPropertyDD(dlg._category, new ElmtConstrArg().label("bandwidth").alias("Total Bandwidth(Kbps)"))
                  }
                  );
               }
			 	// Deletion writes 6 into the given row of the shadow object from m$init and then
			 	// saves only that row.
			 	protected void m$delete(int row) throws Exception
             	{
                  shadowObject.row(row).set(6);
                  shadowObject.save(row);
               }
            }
            ).h$set(new PropertyDD[] {
               cggsnUmtsQosCacBWPoolNameProp = (new Property_cggsnUmtsQosCacBWPoolNameProp(_thisElement, new ElmtConstrArg().label("cggsnUmtsQosCacBWPoolNameProp")))
               ._$acceptCArgs(),
               cggsnUmtsQosCacBWPoolBWValProp = (new Property_cggsnUmtsQosCacBWPoolBWValProp(_thisElement, new ElmtConstrArg().label("cggsnUmtsQosCacBWPoolBWValProp")))
               ._$acceptCArgs()
            })
         }
         ),
         (new GroupDD(_thisElement, new ElmtConstrArg().layout('H'))).h$setElements(new ElementDD[] {
            tclass = new ButtonDD(_thisElement, new ElmtConstrArg().label("tclass").alias("Traffic Class Details"))
            {
            	protected void m$action() throws Exception
				{
					DialogIf dlg = null;
					DialogDD tcdlg = null;
					dlg = Device.getDialog();
					TableIf tbl = dlg.getTable(bwPoolTable);
					// If the dialog returns no table for bwPoolTable, the action ends without a
					// message.
					if(tbl == null)
					{
						return;
					}
					Object[] val = tbl.getSelectedRowValue();
					if(val != null)
					{	
						// Rebuilds the m$create index from the first value of the selected row, so
						// "ab" again gives "2.97.98". Both the name and the index go to the
						// traffic-class dialog factory.
						String bwPoolName = (String)val[0];
						StringBuffer sb = new StringBuffer();
						sb = sb.append(bwPoolName.length());
						for(int j=0;j<bwPoolName.length();j++)
						{
							sb = sb.append(".");
							sb = sb.append((int)bwPoolName.charAt(j));

						}	
						String index = sb.toString();
						try
						{		
							if ((tcdlg == null) || (Device.getDialog(tcdlg) == null))
							{			
								tcdlg = Dialog_GgsnCacBWTCDlg.create(dc(),bwPoolName,index);
								Device.openDialog(tcdlg, false);
							}
      				} catch (Exception e) {
      					// Failures while creating or opening the details dialog are caught and
      					// shown with the exception message, so they do not escape m$action.
      					Prompt.showMessageBox("CiscoView","Unable to open Traffic Class Details: "+e.getMessage(), 0);
      				}

					}
					else
						Prompt.showMessageBox("CiscoView","Please select a row", 0);
				}
				
            }
         }
         )
      }
      );


   }
}
