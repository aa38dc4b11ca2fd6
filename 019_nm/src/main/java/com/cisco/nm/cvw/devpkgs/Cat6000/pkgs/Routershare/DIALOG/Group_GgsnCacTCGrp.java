/*
 * Builds a dialog group for one policy's traffic-class rows. It holds a policy-name property and a
 * table whose rows are keyed by the index strings found by walking the row-status column under the
 * given index. _$acceptCArgs stores polName and index, fills tcTabIndex by walking the device,
 * then calls m$construct. The walk has to come first because every table property is built with
 * that same array. The creation dialog builds a row index from three choices and sets bit rate and
 * row status in one SNMP set, while deletion sets row status on the chosen row. Both then refill
 * tcTabIndex[0] in place, so every holder of the array sees the new list.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Group_GgsnCacTCGrp extends GroupDD implements GeneratedIf  {

   private static final boolean isADP = false;

   /**
    * Policy name handed to policyNameProp; it is set only through _$acceptCArgs.
    */
   public String polName;
   /**
    * Index prefix for this policy. It is appended to the row-status column name for the walk and
    * put in front of every new row index.
    */
   public String index;
   /**
    * One-element holder shared by reference with the table properties and the delete handler. Slot
    * 0 holds the String[] of row indexes, or null when the last walk threw an SnmpException.
    */
   public Object[]tcTabIndex;
   public int dummy;
   public int dummy1;
   public Property_policyNameProp policyNameProp;
   public Property_cggsnUmtsQosCacTcTrafClassProp cggsnUmtsQosCacTcTrafClassProp;
   public Property_cggsnUmtsQosCacTcBitRateTypeProp cggsnUmtsQosCacTcBitRateTypeProp;
   public Property_cggsnUmtsQosCacTcDirectionProp cggsnUmtsQosCacTcDirectionProp;
   public Property_cggsnUmtsQosCacTcBitRateProp cggsnUmtsQosCacTcBitRateProp;
   public Property_cggsnUmtsQosCacTcRejectProp cggsnUmtsQosCacTcRejectProp;
   public TableDD tcTable;

   /**
    * Builds the group, feeds it the constructor arguments and registers it as a named group on the
    * category.
    */
   public static void create(CategoryDD c, String p$polName, String p$index)
            throws Exception {
      c.h$setNamedGroup(new Group_GgsnCacTCGrp(c, null)._$acceptCArgs(
            p$polName, p$index));
   }

   public Group_GgsnCacTCGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _label = "GgsnCacTCGrp";
   };

   public Group_GgsnCacTCGrp _$acceptCArgs(String p$polName, String p$index)
            throws Exception {
      this.polName = p$polName;
      this.index = p$index;
      tcTabIndex = new Object[1];
      // Runs before m$construct, so slot 0 already holds the current index list when the table
      // properties receive the array. The returned value is always 0.
      dummy = gettcTabIndex(tcTabIndex);
      dummy1 = dummy;
      m$construct();
      return this;
   }

   protected void m$construct() throws Exception {
      h$setElements(new ElementDD[] {
            policyNameProp = new Property_policyNameProp(_thisElement, 
                  new ElmtConstrArg().label("policyNameProp"))._$acceptCArgs(
                  this.polName),
            tcTable = new TableDD(_thisElement, 
                  new ElmtConstrArg().label("tcTable")) {
                     protected void m$init() throws Exception {
                              _descriptor = Descriptor._Object;
                              // Allows rows to be added through m$getCreationDialog and removed
                              // through m$delete.
                              _rowsAreCreatable = true;
                              _rowsAreDeletable = true;
                     }
                     protected CreationDialogDD m$getCreationDialog() 
                              throws Exception {
                        final CreationDialogDD $dlg = new CreationDialogDD(
                              Descriptor._Object,
                              _thisElement) {
                           public ChoiceImplPropertyDD tclass;
                           public ChoiceImplPropertyDD brType;
                           public ChoiceImplPropertyDD direction;
                           public IntegerImplPropertyDD brate;
                           // Binds the four input fields by position. The order must match the
                           // element array passed to h$set below: traffic class, bit-rate type,
                           // direction, bit rate.
                           protected void m$init() throws Exception {
                              _descriptor = Descriptor._Object;
                              tclass =(ChoiceImplPropertyDD)
                                    h$getEffectiveProperty(0);
                              brType=(ChoiceImplPropertyDD)
                                    h$getEffectiveProperty(1);
                              direction=(ChoiceImplPropertyDD)
                                    h$getEffectiveProperty(2);
                              brate=(IntegerImplPropertyDD)
                                    h$getEffectiveProperty(3);
                           }
                           protected void m$create() throws Exception {
                           
                              String newIndex = index + "." + 
                                    (tclass.value+1) + "." +
                                    (brType.value+1) + "." + 
                                    (direction.value+1);
                        
                              // Bit rate and row status travel in one set request, so the row is
                              // created with its rate already given.
                              String[] oidlist = new String[2];
                              Object[] vlist = new Object[2];
                              oidlist[0] = "cggsnUmtsQosCacTcBitRate." + 
                                    newIndex;
                              vlist[0] = new Integer(brate.value);
                  
                              oidlist[1] = "cggsnUmtsQosCacTcRowStatus."+newIndex;
                              // In the SNMP RowStatus convention, 4 is createAndGo: it creates and
                              // activates the row in a single request.
                              vlist[1] = new Integer(4);
                        
                              SnmpResult sresult=snmpSet(oidlist,vlist);
                           
                              // Any non-zero SNMP error status stops the creation with a message
                              // listing the row limits to check. On this path tcTabIndex is not
                              // refreshed.
                              if(sresult.errStatus()!=0)
                              {
                                 throw new DevApiException(
                                       "Unable to create row." +
                                       "Please check \n"+
                                       "1.Only one MBR & GBR exist " +
                                       "for each traffic class in a direction \n"+
                                       "2.Bit Rate is between 1 and 8640 \n"+
           
                                       "3.MBR is greater than GBR for " +
                                       "traffic class in a direction",
                                       3);
                              }
                              // Re-walks so the table shows the new row; the return value is
                              // ignored.
                              gettcTabIndex(tcTabIndex);
                           }
                        };
                        // Element order fixes the positions read by h$getEffectiveProperty in
                        // m$init. Each field is tied to the object that Dsg.walk returns for its
                        // OID.
                        return $dlg.h$set(new ElementDD[] {
                              new ChoiceImplPropertyDD($dlg._category, 
                                    new ElmtConstrArg().label("tclass").alias(
                                          "Traffic Class"), Dsg
                                          .walk(".1.3.6.1.4.1.9.9.241.1.3.4.4.1.1")),
                              new ChoiceImplPropertyDD($dlg._category, 
                                    new ElmtConstrArg().label("brType").alias(
                                          "Bit Rate Type"), Dsg
                                          .walk(".1.3.6.1.4.1.9.9.241.1.3.4.4.1.2")),
                              new ChoiceImplPropertyDD($dlg._category, 
                                    new ElmtConstrArg().label("direction").alias(
                                          "Direction"), Dsg
                                          .walk(".1.3.6.1.4.1.9.9.241.1.3.4.4.1.3")),
                              new IntegerImplPropertyDD($dlg._category, 
                                    new ElmtConstrArg().label("brate").alias(
                                          "Bit Rate"), Dsg
                                          .walk(".1.3.6.1.4.1.9.9.241.1.3.4.4.1.5"))
                        });
                     }
                     protected void m$delete(int row) throws Exception {
                        // row is a table position, mapped to a device index through tcTabIndex[0].
                        // This needs slot 0 to be non-null and in the same order as the displayed
                        // rows.
                        String[]index = (String[])tcTabIndex[0];
                        // In the SNMP RowStatus convention, 6 is destroy, which removes the row.
                        Snmp.snmpSet(dc(),
                              "cggsnUmtsQosCacTcRowStatus."+
                              index[row],new Integer(6));
                        // Refreshes the shared list so positions line up with the table after the
                        // removal.
                        gettcTabIndex(tcTabIndex);
                     }
            }.h$set(new PropertyDD[] {
                  cggsnUmtsQosCacTcTrafClassProp = 
                        new Property_cggsnUmtsQosCacTcTrafClassProp(_thisElement,
                        new ElmtConstrArg().label("cggsnUmtsQosCacTcTrafClassProp"))
                        ._$acceptCArgs(tcTabIndex),
                  cggsnUmtsQosCacTcBitRateTypeProp = 
                        new Property_cggsnUmtsQosCacTcBitRateTypeProp(_thisElement,
                        new ElmtConstrArg().label("cggsnUmtsQosCacTcBitRateTypeProp"))
                        ._$acceptCArgs(tcTabIndex),
                  cggsnUmtsQosCacTcDirectionProp = 
                        new Property_cggsnUmtsQosCacTcDirectionProp(_thisElement,
                        new ElmtConstrArg().label("cggsnUmtsQosCacTcDirectionProp"))
                        ._$acceptCArgs(tcTabIndex),
                  cggsnUmtsQosCacTcBitRateProp = 
                        new Property_cggsnUmtsQosCacTcBitRateProp(_thisElement,
                        new ElmtConstrArg().label("cggsnUmtsQosCacTcBitRateProp"))
                        ._$acceptCArgs(tcTabIndex),
                  cggsnUmtsQosCacTcRejectProp = 
                        new Property_cggsnUmtsQosCacTcRejectProp(_thisElement,
                        new ElmtConstrArg().label("cggsnUmtsQosCacTcRejectProp"))
                        ._$acceptCArgs(tcTabIndex)
               })
            });
      }
    
      /**
       * Walks the row-status column under index and stores the string indexes of the returned rows
       * in obj[0]. An SnmpException is caught and leaves obj[0] null. The method returns 0 in
       * every case, so the return value cannot tell a failed walk from a good one.
       */
      public int gettcTabIndex(Object[] obj){
         String[]temp = null;
         try {
            SnmpResult res = Snmp.snmpWalk(dc(),
                  "cggsnUmtsQosCacTcRowStatus."+index);          
            temp = res.rows().stringIndex();
         } catch(SnmpException e) {}
         obj[0] = temp;
         return 0;
      }
}
