/*
 * Builds an OSPF configuration dialog for one device as a tree of categories. Construction first
 * reads seventeen index columns from the device through shadow objects and stores each as a string
 * array. It then walks those arrays to append one section per table: a section node, an index
 * header, one child per distinct first index and, for two-index tables, a second header with one
 * child per distinct second index under each first index. Each node gets a group created with
 * null, a first index or a combined "first.second" key. The arrays must be filled before the tree
 * builder runs, because it reads only them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.CustomDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Each instance holds its own shadow objects and index arrays, so its tree reflects the rows
 * fetched when that instance was constructed.
 */
public class Dialog_OSPFTreeDlg extends CustomDialogDD implements GeneratedIf
{
private static final boolean isADP=false;
/**
 * Wraps a new instance through Device.getEffDialogDD and returns that call's result rather than
 * the new instance itself.
 */
public static DialogDD create(DeviceContext dc) throws Exception { return (Device.getEffDialogDD(new Dialog_OSPFTreeDlg(dc))); }
/**
 * Same as the context-taking factory, but passes a null device context to the constructor.
 */
public static DialogDD create() throws Exception { return (Device.getEffDialogDD(new Dialog_OSPFTreeDlg(null))); }
public Dialog_OSPFTreeDlg(DeviceContext dc) throws Exception { super(dc); }
/**
 * Shadow objects are transient, so default Java serialization skips them; the string arrays read
 * from them are ordinary fields.
 */
public transient ShadowObject $so0;
/**
 * Index arrays follow the pattern sR<section>_I<column>: I1 holds the first index of each row, and
 * I2, present only for two-index sections, holds the second index at the same row position. Null
 * means the read failed.
 */
public String[] sR2_I1;
/**
 * Reads every row value of the paired shadow object as strings. Any exception, including a
 * NullPointerException when the shadow object is null, is swallowed and reported as null, which
 * the tree builder treats like an empty table.
 */
private String[] _$catch0() { try { return $so0.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so1;
public String[] sR3_I1;
private String[] _$catch1() { try { return $so1.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so2;
public String[] sR4_I1;
private String[] _$catch2() { try { return $so2.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so3;
public String[] sR4_I2;
private String[] _$catch3() { try { return $so3.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so4;
public String[] sR5_I1;
private String[] _$catch4() { try { return $so4.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so5;
public String[] sR5_I2;
private String[] _$catch5() { try { return $so5.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so6;
public String[] sR6_I1;
private String[] _$catch6() { try { return $so6.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so7;
public String[] sR7_I1;
private String[] _$catch7() { try { return $so7.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so8;
public String[] sR7_I2;
private String[] _$catch8() { try { return $so8.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so9;
public String[] sR8_I1;
private String[] _$catch9() { try { return $so9.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so10;
public String[] sR8_I2;
private String[] _$catch10() { try { return $so10.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so11;
public String[] sR9_I1;
private String[] _$catch11() { try { return $so11.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so12;
public String[] sR9_I2;
private String[] _$catch12() { try { return $so12.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so13;
public String[] sR10_I1;
private String[] _$catch13() { try { return $so13.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so14;
public String[] sR10_I2;
private String[] _$catch14() { try { return $so14.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so15;
public String[] sR11_I1;
private String[] _$catch15() { try { return $so15.rows().stringVal(); } catch (Exception _$e) {return null; } }
public transient ShadowObject $so16;
public String[] sR11_I2;
private String[] _$catch16() { try { return $so16.rows().stringVal(); } catch (Exception _$e) {return null; } }
protected DialogDD m$construct() throws Exception
{
  _descriptor=Descriptor._Object;
  _dialog=this;
  _catNavigator=1;
 $so0 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"2"+"."+"1"+"."+"1"));
 // A failed read leaves this array null instead of aborting construction, so one unreadable column
 // only removes that section's index nodes.
 sR2_I1=_$catch0();
 $so1 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"3"+"."+"1"+"."+"1"));
 sR3_I1=_$catch1();
 $so2 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"4"+"."+"1"+"."+"1"));
 sR4_I1=_$catch2();
 $so3 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"4"+"."+"1"+"."+"2"));
 sR4_I2=_$catch3();
 $so4 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"5"+"."+"1"+"."+"1"));
 sR5_I1=_$catch4();
 $so5 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"5"+"."+"1"+"."+"2"));
 sR5_I2=_$catch5();
 $so6 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"6"+"."+"1"+"."+"1"));
 sR6_I1=_$catch6();
 $so7 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"7"+"."+"1"+"."+"1"));
 sR7_I1=_$catch7();
 $so8 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"7"+"."+"1"+"."+"2"));
 sR7_I2=_$catch8();
 $so9 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"8"+"."+"1"+"."+"1"));
 sR8_I1=_$catch9();
 $so10 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"8"+"."+"1"+"."+"2"));
 sR8_I2=_$catch10();
 $so11 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"9"+"."+"1"+"."+"1"));
 sR9_I1=_$catch11();
 $so12 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"9"+"."+"1"+"."+"2"));
 sR9_I2=_$catch12();
 $so13 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"10"+"."+"1"+"."+"1"));
 sR10_I1=_$catch13();
 $so14 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"10"+"."+"1"+"."+"2"));
 sR10_I2=_$catch14();
 $so15 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"11"+"."+"1"+"."+"1"));
 sR11_I1=_$catch15();
 $so16 = _dc.createImmediateSO(Dsg.walk("."+"1"+"."+"3"+"."+"6"+"."+"1"+"."+"2"+"."+"1"+"."+"14"+"."+"11"+"."+"1"+"."+"2"));
 sR11_I2=_$catch16();
  // The title starts with the IP address taken from the device context, so it differs per device.
  _title=(dc().ipAddress()+" : OSPF Configuration");
  // Must run after every array above is assigned, since the builder reads only those fields;
  // called earlier, it would see null arrays and build sections with no index nodes.
  m$cconstruct();
  return this;
}
// Builds the category tree; a new index node is added only when a row's index differs from the previous row's.
protected void m$cconstruct() throws Exception
{
      CategoryDD _original_cat;
      CategoryDD _traverse_cat;
      CategoryDD _tmp_parent;
      // These locals are shared by every section; each loop reassigns i, j and the index strings
      // before use, so no value carries over from one section to the next.
      String sIndexKey2 ="";
      String sIndex1 ="";
      String sIndex2 ="";
      int i=0;
      int j=0;
// Each section appends a top-level category and creates its section group, with a null index where
// the group takes one, then adds index nodes only when its first-index array has rows.
_original_cat=appendCategory("General Configuration","Dev:Con:OSPF:GenConf");
  Group_OSPFGenConGrp.create(_original_cat);
_original_cat=appendCategory("Area Configuration","Dev:Con:OSPF:AreaConf");
  Group_OSPFAreaConGrp.create(_original_cat,null);
  // A null or empty array skips the whole index subtree and leaves only the section node.
  if(sR2_I1!=null && sR2_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Area ID(ospfAreaId)","Dev:Con:OSPF:AreaConf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     // Duplicates are suppressed only against the previous row, so rows are expected to arrive
     // grouped by index: first indexes [A, A, B, A] give nodes A, B and then a second A.
     for(i=0;i<sR2_I1.length;i++){
      if((i==0)||(!sR2_I1[i].equals(sR2_I1[i-1])))
      {
         sIndex1=sR2_I1[i];
         // The node label is the raw index value, and the same string is passed to the group
         // created for that node.
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:AreaConf");
         Group_OSPFAreaConLeafGrp.create(_tmp_parent,sIndex1);
       }
     }
   }
_original_cat=appendCategory("Stub Area Configuration","Dev:Con:OSPF:StubAreaConf");
  Group_OSPFStubAreaConGrp.create(_original_cat,null);
  if(sR3_I1!=null && sR3_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Stub Area ID(ospfStubAreaID)","Dev:Con:OSPF:StubAreaConf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR3_I1.length;i++){
      if((i==0)||(!sR3_I1[i].equals(sR3_I1[i-1])))
      {
         sIndex1=sR3_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:StubAreaConf");
         // The section group class is reused here for the per-index node, created with the index
         // string instead of null.
         Group_OSPFStubAreaConGrp.create(_tmp_parent,sIndex1);
       }
     }
   }
// Link-state entries form two levels: first-index nodes under the header, a type header under each
// of them, then one node per distinct second index.
_original_cat=appendCategory("Link State Database","Dev:Con:OSPF:LnkStateDbase");
  Group_OSPFLnkStateDbaseGrp.create(_original_cat,null);
  if(sR4_I1!=null && sR4_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"LSA Rx - Area ID(ospfLsdbAreaId)","Dev:Con:OSPF:LnkStateDbase");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR4_I1.length;i++){
      if((i==0)||(!sR4_I1[i].equals(sR4_I1[i-1])))
      {
         sIndex1=sR4_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:LnkStateDbase");
         Group_OSPFLnkStateDbaseGrp.create(_tmp_parent,sIndex1);
        // From here on, the subtree root points inside the current area, while the traverse node
        // stays on the index header. The same reassignment happens in every two-index section below.
        _original_cat=_tmp_parent;
           _original_cat=appendCategory(_original_cat,"LSA Type(ospfLsdbType)","Dev:Con:OSPF:LnkStateDbase");
   Group_TreeIndexRightPaneDescrGrp.create(_original_cat);
             // The second-level scan starts at row i and runs to the end of the shorter column. It
             // keeps only rows whose first index equals row i's. Row j is indexed in both arrays,
             // so the scan is skipped when the I2 column is null.
             for(j=i;sR4_I2!=null && j<sR4_I2.length && j<sR4_I1.length;j++){
              if(sR4_I1[i].equals(sR4_I1[j])){
                // When j equals i this test always passes, because row i was chosen only where its
                // first index differs from the row before it, so every first index gets at least
                // one second-level node. Later rows pass only when the second index changes: I1
                // [A, A, A] with I2 [1, 1, 3] yields A.1 and A.3.
                if((j==0)||(!sR4_I1[j].equals(sR4_I1[j-1]))||(!sR4_I2[j].equals(sR4_I2[j-1])))
                {
                   // The group receives the combined key, for example "A.3", while the node label
                   // is the mapped type name chosen below.
                   sIndex2=sR4_I1[j]+"."+sR4_I2[j];
                   sIndexKey2="";

           // Second-index values 1 to 5 map to fixed link names. Any other value, including a
           // non-numeric one, is labelled "not defined", so labels can repeat for different
           // values, although each node still gets its own combined key.
           if(sR4_I2[j].equals("1"))
              {          
                sIndexKey2="routerLink";
              }
        else if(sR4_I2[j].equals("2"))
              {          
                sIndexKey2="networkLink";
              }
        else if(sR4_I2[j].equals("3"))
              {          
                sIndexKey2="summaryLink";
              }
        else if(sR4_I2[j].equals("4"))
              {          
                sIndexKey2="asSummaryLink";
              }
        else if(sR4_I2[j].equals("5"))
              {          
                sIndexKey2="asExternalLink";
              }
        else {          
                sIndexKey2="not defined";
              }
                   // These nodes attach under the type header of the current first index, not
                   // under the index header held in _traverse_cat.
                   _tmp_parent =appendCategory(_original_cat,sIndexKey2,"Dev:Con:OSPF:LnkStateDbase");
                    Group_OSPFLnkStateDbaseGrp.create(_tmp_parent,sIndex2);
                 }
               }
             }
       }
     }
   }
// From here on, two-index sections follow the link-state pattern, except that the second-level
// node label is the raw second-index value rather than a mapped name.
_original_cat=appendCategory("Address Range Configuration","Dev:Con:OSPF:AdrRngConf");
  Group_OSPFAdrRngConfGrp.create(_original_cat,null);
  if(sR5_I1!=null && sR5_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Range Area ID(ospfAreaRangeAreaID)","Dev:Con:OSPF:AdrRngConf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR5_I1.length;i++){
      if((i==0)||(!sR5_I1[i].equals(sR5_I1[i-1])))
      {
         sIndex1=sR5_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:AdrRngConf");
         Group_OSPFAdrRngConfGrp.create(_tmp_parent,sIndex1);
        _original_cat=_tmp_parent;
           _original_cat=appendCategory(_original_cat,"Network Address(ospfAreaRangeNet)","Dev:Con:OSPF:AdrRngConf");
   Group_TreeIndexRightPaneDescrGrp.create(_original_cat);
             // The scan stops at the shorter of the two columns, so rows present only in the
             // longer array are ignored.
             for(j=i;sR5_I2!=null && j<sR5_I2.length && j<sR5_I1.length;j++){
              if(sR5_I1[i].equals(sR5_I1[j])){
                if((j==0)||(!sR5_I1[j].equals(sR5_I1[j-1]))||(!sR5_I2[j].equals(sR5_I2[j-1])))
                {
                   sIndex2=sR5_I1[j]+"."+sR5_I2[j];
                   // For example, first index A with second values 10 and 20 gives nodes labelled
                   // 10 and 20 that carry the keys A.10 and A.20.
                   _tmp_parent =appendCategory(_original_cat,sR5_I2[j],"Dev:Con:OSPF:AdrRngConf");
                    Group_OSPFAdrRngConfLeafGrp.create(_tmp_parent,sIndex2);
                 }
               }
             }
       }
     }
   }
// The host section has one index level only; each host node reuses the section's group class with
// its index string.
_original_cat=appendCategory("Host Configuration","Dev:Con:OSPF:HostConf");
  Group_OSPFHostConfGrp.create(_original_cat,null);
  if(sR6_I1!=null && sR6_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Host IP Address(ospfHostIpAddress)","Dev:Con:OSPF:HostConf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR6_I1.length;i++){
      if((i==0)||(!sR6_I1[i].equals(sR6_I1[i-1])))
      {
         sIndex1=sR6_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:HostConf");
         Group_OSPFHostConfGrp.create(_tmp_parent,sIndex1);
       }
     }
   }
// Under each interface address node, a second header lists the distinct second-index values
// recorded for that address.
_original_cat=appendCategory("Interface Configuration","Dev:Con:OSPF:IfConf");
  Group_OSPFIfConfGrp.create(_original_cat,null);
  if(sR7_I1!=null && sR7_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Interface IP Address(ospfIfIpAddress)","Dev:Con:OSPF:IfConf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR7_I1.length;i++){
      if((i==0)||(!sR7_I1[i].equals(sR7_I1[i-1])))
      {
         sIndex1=sR7_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:IfConf");
         Group_OSPFIfConfGrp.create(_tmp_parent,sIndex1);
        _original_cat=_tmp_parent;
           // If sR7_I2 is null, this header is still appended for every address, but the scan
           // below adds no children to it.
           _original_cat=appendCategory(_original_cat,"Interface without IP Address(ospfAddressLessIf)","Dev:Con:OSPF:IfConf");
   Group_TreeIndexRightPaneDescrGrp.create(_original_cat);
             for(j=i;sR7_I2!=null && j<sR7_I2.length && j<sR7_I1.length;j++){
              if(sR7_I1[i].equals(sR7_I1[j])){
                if((j==0)||(!sR7_I1[j].equals(sR7_I1[j-1]))||(!sR7_I2[j].equals(sR7_I2[j-1])))
                {
                   sIndex2=sR7_I1[j]+"."+sR7_I2[j];
                   _tmp_parent =appendCategory(_original_cat,sR7_I2[j],"Dev:Con:OSPF:IfConf");
                    Group_OSPFIfConfLeafGrp.create(_tmp_parent,sIndex2);
                 }
               }
             }
       }
     }
   }
// All three levels of this section create the same group class: with null, then with the first
// index, then with the combined key.
_original_cat=appendCategory("ToS Metrics for Non-virtual Interface","Dev:Con:OSPF:TOSMetNonVirtIf");
  Group_OSPFTOSMetNonVirtIfGrp.create(_original_cat,null);
  if(sR8_I1!=null && sR8_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Interface IP Address(ospfIfMetricIpAddress)","Dev:Con:OSPF:TOSMetNonVirtIf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR8_I1.length;i++){
      if((i==0)||(!sR8_I1[i].equals(sR8_I1[i-1])))
      {
         sIndex1=sR8_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:TOSMetNonVirtIf");
         Group_OSPFTOSMetNonVirtIfGrp.create(_tmp_parent,sIndex1);
        _original_cat=_tmp_parent;
           _original_cat=appendCategory(_original_cat,"Addressless Interface(ospfIfMetricAddressLessIf)","Dev:Con:OSPF:TOSMetNonVirtIf");
   Group_TreeIndexRightPaneDescrGrp.create(_original_cat);
             for(j=i;sR8_I2!=null && j<sR8_I2.length && j<sR8_I1.length;j++){
              if(sR8_I1[i].equals(sR8_I1[j])){
                if((j==0)||(!sR8_I1[j].equals(sR8_I1[j-1]))||(!sR8_I2[j].equals(sR8_I2[j-1])))
                {
                   sIndex2=sR8_I1[j]+"."+sR8_I2[j];
                   _tmp_parent =appendCategory(_original_cat,sR8_I2[j],"Dev:Con:OSPF:TOSMetNonVirtIf");
                    Group_OSPFTOSMetNonVirtIfGrp.create(_tmp_parent,sIndex2);
                 }
               }
             }
       }
     }
   }
// The virtual interface section builds the same two-level tree, with a leaf group class that
// differs from the section group.
_original_cat=appendCategory("Virtual Interface Configuration","Dev:Con:OSPF:VirtIfConf");
  Group_OSPFVirtIfConfGrp.create(_original_cat,null);
  if(sR9_I1!=null && sR9_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Transit Area ID(ospfVirtIfAreaID)","Dev:Con:OSPF:VirtIfConf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR9_I1.length;i++){
      if((i==0)||(!sR9_I1[i].equals(sR9_I1[i-1])))
      {
         sIndex1=sR9_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:VirtIfConf");
         Group_OSPFVirtIfConfGrp.create(_tmp_parent,sIndex1);
        _original_cat=_tmp_parent;
           _original_cat=appendCategory(_original_cat,"Virtual Neighbour's Router ID(ospfVirtIfNeighbor)","Dev:Con:OSPF:VirtIfConf");
   Group_TreeIndexRightPaneDescrGrp.create(_original_cat);
             for(j=i;sR9_I2!=null && j<sR9_I2.length && j<sR9_I1.length;j++){
              if(sR9_I1[i].equals(sR9_I1[j])){
                if((j==0)||(!sR9_I1[j].equals(sR9_I1[j-1]))||(!sR9_I2[j].equals(sR9_I2[j-1])))
                {
                   sIndex2=sR9_I1[j]+"."+sR9_I2[j];
                   _tmp_parent =appendCategory(_original_cat,sR9_I2[j],"Dev:Con:OSPF:VirtIfConf");
                    Group_OSPFVirtIfConfLeafGrp.create(_tmp_parent,sIndex2);
                 }
               }
             }
       }
     }
   }
// The inner scan visits every row from i to the end, not just the current group, so rows of later
// first indexes are read but skipped by the equality test.
_original_cat=appendCategory("Neighbor Configuration","Dev:Con:OSPF:NeighConf");
  Group_OSPFNeighConfGrp.create(_original_cat,null);
  if(sR10_I1!=null && sR10_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Neighbor IP Address(ospfNbrIpAddr)","Dev:Con:OSPF:NeighConf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR10_I1.length;i++){
      if((i==0)||(!sR10_I1[i].equals(sR10_I1[i-1])))
      {
         sIndex1=sR10_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:NeighConf");
         Group_OSPFNeighConfGrp.create(_tmp_parent,sIndex1);
        _original_cat=_tmp_parent;
           _original_cat=appendCategory(_original_cat,"Addressless Interface(ospfNbrAddressLessIndex)","Dev:Con:OSPF:NeighConf");
   Group_TreeIndexRightPaneDescrGrp.create(_original_cat);
             for(j=i;sR10_I2!=null && j<sR10_I2.length && j<sR10_I1.length;j++){
              if(sR10_I1[i].equals(sR10_I1[j])){
                if((j==0)||(!sR10_I1[j].equals(sR10_I1[j-1]))||(!sR10_I2[j].equals(sR10_I2[j-1])))
                {
                   sIndex2=sR10_I1[j]+"."+sR10_I2[j];
                   _tmp_parent =appendCategory(_original_cat,sR10_I2[j],"Dev:Con:OSPF:NeighConf");
                    Group_OSPFNeighConfLeafGrp.create(_tmp_parent,sIndex2);
                 }
               }
             }
       }
     }
   }
// Each section begins by appending a new top-level node with no parent, so the inner header left
// in _original_cat by the previous section never becomes the parent of the next section.
_original_cat=appendCategory("Virtual Neighbor Configuration","Dev:Con:OSPF:VirtNeigConf");
  Group_OSPFVirtNeighConfGrp.create(_original_cat,null);
  if(sR11_I1!=null && sR11_I1.length!=0){
         _traverse_cat=appendCategory(_original_cat,"Transit Area Identifier(ospfVirtNbrArea)","Dev:Con:OSPF:VirtNeigConf");
   Group_TreeIndexRightPaneDescrGrp.create(_traverse_cat);
     
     for(i=0;i<sR11_I1.length;i++){
      if((i==0)||(!sR11_I1[i].equals(sR11_I1[i-1])))
      {
         sIndex1=sR11_I1[i];
         _tmp_parent =appendCategory(_traverse_cat,sIndex1,"Dev:Con:OSPF:VirtNeigConf");
         Group_OSPFVirtNeighConfGrp.create(_tmp_parent,sIndex1);
        _original_cat=_tmp_parent;
           _original_cat=appendCategory(_original_cat,"Neighbor Router Indentifying ID(ospfVirtNbrRtrId)","Dev:Con:OSPF:VirtNeigConf");
   Group_TreeIndexRightPaneDescrGrp.create(_original_cat);
             for(j=i;sR11_I2!=null && j<sR11_I2.length && j<sR11_I1.length;j++){
              if(sR11_I1[i].equals(sR11_I1[j])){
                if((j==0)||(!sR11_I1[j].equals(sR11_I1[j-1]))||(!sR11_I2[j].equals(sR11_I2[j-1])))
                {
                   sIndex2=sR11_I1[j]+"."+sR11_I2[j];
                   _tmp_parent =appendCategory(_original_cat,sR11_I2[j],"Dev:Con:OSPF:VirtNeigConf");
                    // For example, transit area A with neighbor router R gives the key "A.R" and a
                    // node labelled R.
                    Group_OSPFVirtNeighConfLeafGrp.create(_tmp_parent,sIndex2);
                 }
               }
             }
       }
     }
   }
}
}
