/*
 * Builds the NTP configuration dialog as a tree. m$construct runs two SNMP walks to fetch row
 * indexes, then m$cconstruct adds four top-level categories. Under three of them it adds one child
 * category for each distinct first index value. The _$catch helpers turn any failure while reading
 * a walk into a null index table, and a null or empty table leaves that subtree out. The peer and
 * peer-clock subtrees share the first walk's table, and the filter subtree uses the second.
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

public class Dialog_NTPTreeDlg extends CustomDialogDD  implements GeneratedIf
{ 
  private final static boolean isADP = false;
  public
  static DialogDD create(DeviceContext dc) throws Exception
  {
    return((DialogDD) Device.getEffDialogDD(new Dialog_NTPTreeDlg(dc)));
  }
  public
  static DialogDD create() throws Exception
  {
    return ((DialogDD)Device.getEffDialogDD(new Dialog_NTPTreeDlg(null)));
  }
  public Dialog_NTPTreeDlg(DeviceContext dc) throws Exception
  {
    super(dc);     
  }
  /**
   * These hold the two walk results and are transient, so Java serialization skips them.
   */
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  /**
   * Index tables from the two walks. Element 0 of each row labels a child category and forms its
   * ".n" suffix.
   */
  public int[][] sR2_I1;
  public int[][] sR4_I1;
  /**
   * Returns null instead of throwing when the rows of the first walk cannot be read, so one
   * unreadable table does not stop the dialog from being built.
   */
  private int[][] _$catch0()
  {
    try
    {
      return $so0.rows().intIndex();
    }
    catch (Exception e)
    {
       return null;
    }
  }
  /**
   * Same as _$catch0 but for the second walk, whose result feeds the filter-register subtree.
   */
  private int[][] _$catch1()
  {
    try
    {
      return $so1.rows().intIndex();
    }
    catch (Exception e)
    {
       return null;
    }
  }
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _catNavigator = 1;
    // Each walk and its index read must finish before m$cconstruct runs, because the shape of the
    // tree depends on these tables.
    $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.168.1.2.1.1.2"));
    sR2_I1 = _$catch0();
    $so1 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.168.1.3.2.1.4"));
    sR4_I1 = _$catch1();
    _title = new StringBuffer().append(dc().ipAddress()).append(" : "+"NTP Configuration").toString();
    // Category creation is split out here so it runs only after both index tables are set.
    m$cconstruct();
    return this;
  }
  protected void m$cconstruct() throws Exception
  {
    CategoryDD r0_lvl0;
    r0_lvl0 = appendCategory("System Configuration" ,"Dev:Con:NTP:SysCon");
    Group_NTPSysConGrp.create(r0_lvl0,".0");
    CategoryDD r1_lvl0;
    r1_lvl0 = appendCategory("Peer Configuration" ,"Dev:Con:NTP:PeerCon");
    Group_NTPPeerConGrp.create(r1_lvl0,"");
    // A null table (failed read) and an empty table both skip this subtree, leaving only the
    // top-level peer category.
    if (sR2_I1 != null && sR2_I1.length !=0){
      CategoryDD r2_lvl1;;
      r2_lvl1 = appendCategory(r1_lvl0,"Peer Association ID(cntpPeersAssocId)", "Dev:Con:NTP:PeerCon");
      Group_TreeIndexRightPaneDescrGrp.create(r2_lvl1);
      CategoryDD r2_lvl1_child;
      for (int i=0; i < sR2_I1.length; i++){
        // Adds a child only when the first index differs from the previous row, so adjacent
        // duplicates collapse. For example, rows {3,1},{3,2},{5,1} give children "3" and "5".
        if (i == 0 || sR2_I1[i][0] != sR2_I1[i-1][0]){
           r2_lvl1_child = appendCategory(r2_lvl1,""+sR2_I1[i][0],"Dev:Con:NTP:PeerCon");
           // The group gets the index as a suffix, so association 3 is built with ".3".
           Group_NTPPeerConScalarGrp.create(r2_lvl1_child,"."+sR2_I1[i][0]);
        }
      }
    }
    CategoryDD r3_lvl0;
    r3_lvl0 = appendCategory("Peer Clock Configuration" ,"Dev:Con:NTP:ClockCon");
    Group_NTPClockConGrp.create(r3_lvl0,"");
    // This reuses the first walk's table, so the clock subtree has the same children as the peer
    // subtree.
    if (sR2_I1 != null && sR2_I1.length !=0){
      CategoryDD r3_lvl1;;
      r3_lvl1 = appendCategory(r3_lvl0,"Peer Association ID(cntpPeersAssocId)", "Dev:Con:NTP:ClockCon");
      Group_TreeIndexRightPaneDescrGrp.create(r3_lvl1);
      CategoryDD r3_lvl1_child;
      for (int i=0; i < sR2_I1.length; i++){
        if (i == 0 || sR2_I1[i][0] != sR2_I1[i-1][0]){
          r3_lvl1_child = appendCategory(r3_lvl1,""+sR2_I1[i][0],"Dev:Con:NTP:ClockCon");
          Group_NTPClockConScalarGrp.create(r3_lvl1_child,"."+sR2_I1[i][0]);
        }
      }
    }
    CategoryDD r4_lvl0;
    r4_lvl0 = appendCategory("Filter Register" ,"Dev:Con:NTP:FilterReg");
    Group_NTPFilterRegGrp.create(r4_lvl0,"");
    // This uses the second walk's table. Its children reuse Group_NTPFilterRegGrp, the top-level
    // group, but with an index suffix instead of an empty one.
    if (sR4_I1 != null && sR4_I1.length !=0){
      CategoryDD r4_lvl1;;
      r4_lvl1 = appendCategory(r4_lvl0,"Peer Association ID(cntpPeersAssocId)", "Dev:Con:NTP:FilterReg");
      Group_TreeIndexRightPaneDescrGrp.create(r4_lvl1);
      CategoryDD r4_lvl1_child;
      for (int i=0; i < sR4_I1.length; i++){
        if (i == 0 || sR4_I1[i][0] != sR4_I1[i-1][0]){
          r4_lvl1_child = appendCategory(r4_lvl1,""+sR4_I1[i][0],"Dev:Con:NTP:FilterReg");
          Group_NTPFilterRegGrp.create(r4_lvl1_child,"."+sR4_I1[i][0]);
        }
      }
    }
  }
}
