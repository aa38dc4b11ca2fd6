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

public
class Dialog_BGP4TreeDlg extends CustomDialogDD implements GeneratedIf {
  public static DialogDD create(DeviceContext dc) throws Exception {
    return Device.getEffDialogDD(
      new Dialog_BGP4TreeDlg(dc));
  }

  public static DialogDD create() throws Exception {
    return Device.getEffDialogDD(
      new Dialog_BGP4TreeDlg(null));
  }
  
  public Dialog_BGP4TreeDlg(DeviceContext dc) throws Exception {
    super(dc);}
  
  /**
   * Returns null on any read failure, which the tree builder treats as no rows.
   */
  private String[] readPeerRemoteIP() {
    try {
      return soPeerRemoteIP.rows().stringVal();
    }
    catch (Exception e) {
      return null;
    }
  }
  private String[] readPathAttrIpAddrPre() {
    try {
      return soPathAttrIpAddrPre.rows().stringVal();
    }
    catch (Exception e) {
      return null;
    }
  }
  private int[] readPathAttrIpAddrPreLen() {
    try {
      return soPathAttrIpAddrPreLen.rows().intVal();
    }
    catch (Exception e) {
      return null;
    }
  }
  private String[] readPathAttrPeer() {
    try {
      return soPathAttrPeer.rows().stringVal();
    }
    catch (Exception e) {
      return null;
    }
  }
  
  protected DialogDD m$construct() throws Exception {
    
    _descriptor = Descriptor._Object;
    _dialog = this;
    // Turns on the category navigator so the categories added by m$cconstruct are shown.
    _catNavigator = 1;

                // Each walk is read at once, and its reader returns null on any failure, so a
                // failed walk just leaves that part of the tree out instead of failing the dialog.
                soPeerRemoteIP = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.15.3.1.7"));
    saPeerRemoteIP = readPeerRemoteIP();

                soPathAttrIpAddrPre = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.15.6.1.3"));
    saPathAttrIpAddrPre = readPathAttrIpAddrPre();

                soPathAttrIpAddrPreLen = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.15.6.1.2"));
    iaPathAttrIpAddrPreLen = readPathAttrIpAddrPreLen();

                soPathAttrPeer = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.15.6.1.1"));
    saPathAttrPeer = readPathAttrPeer();
    
    _title = dc().ipAddress()+" : BGP4 Configuration";

    // Must run after the four arrays are filled, because the tree shape is derived from them.
    m$cconstruct();
    
    return this;
  }

  // constants generating attribute values
  private static final boolean isADP = false;

  // SO initialization members
  public transient ShadowObject soPeerRemoteIP;
  public String saPeerRemoteIP[];
  public transient ShadowObject soPathAttrIpAddrPre;
  public String saPathAttrIpAddrPre[];
  public transient ShadowObject soPathAttrIpAddrPreLen;
  public int iaPathAttrIpAddrPreLen[];
  public transient ShadowObject soPathAttrPeer;
  public String saPathAttrPeer[];
  protected void m$cconstruct() throws Exception {
    CategoryDD root1 = appendCategory(
      "BGP4 General Information", "Dev:Con:BGP4:GeneralInformation");
    Group_BGP4GeneralInfoGrp.create(root1); // start of composed panes for root1
    CategoryDD root2 = appendCategory(
      "BGP4 Peer Information", "Dev:Con:BGP4:PeerInformation");
    Group_BGP4PeerInfoGrp.create(root2); // start of composed panes for root2
        // The peer subtree is added only when the walk returned at least one row. A null or empty
        // result leaves only the static peer category.
        if (saPeerRemoteIP!=null && saPeerRemoteIP.length!=0){
      CategoryDD r2_lvl1_Node = appendCategory(root2, "Remote IP Address(bgpPeerRemoteAddr)", "Dev:Con:BGP4:PeerInformation");
      Group_TreeIndexRightPaneDescrGrp.create(r2_lvl1_Node); // start of composed panes
      for (int i_r2_lvl1=0;i_r2_lvl1<saPeerRemoteIP.length;i_r2_lvl1++){
        CategoryDD r2_lvl1 = appendCategory(r2_lvl1_Node, saPeerRemoteIP[i_r2_lvl1], "Dev:Con:BGP4:PeerInformation");
        Group_BGP4PeerInfoObjectsGrp.create(r2_lvl1, saPeerRemoteIP[i_r2_lvl1]); // start of composed panes for r2_lvl1

      }
    }

    CategoryDD root3 = appendCategory(
      "BGP4 Received Paths - Attributes", "Dev:Con:BGP4:ReceivedPathAttr");
    Group_BGP4ReceivedPathAttrGrp.create(root3); // start of composed panes for root3
            int iAttrBufferLength;
        // Only the prefix array's length bounds every loop below, so the prefix-length and peer
        // arrays must have at least as many rows. A null prefix-length array leaves this subtree
        // out; a shorter one, or a null peer array, throws when that level is built.
        if (saPathAttrIpAddrPre!=null && iaPathAttrIpAddrPreLen!=null && (iAttrBufferLength=saPathAttrIpAddrPre.length)!=0){
      CategoryDD r3_lvl1_Node = appendCategory(root3, "IP Address Prefix(bgp4PathAttrIpAddrPrefix)", "Dev:Con:BGP4:ReceivedPathAttr");
      Group_TreeIndexRightPaneDescrGrp.create(r3_lvl1_Node); // start of composed panes
      for (int i_r3_lvl1_0=0;i_r3_lvl1_0<iAttrBufferLength;i_r3_lvl1_0++){
        // Compares by value. A new prefix node is added only where this row's prefix string
        // differs from the row before, so adjacent equal rows are grouped.
        if ((i_r3_lvl1_0==0) || !saPathAttrIpAddrPre[i_r3_lvl1_0].equals(saPathAttrIpAddrPre[i_r3_lvl1_0-1])){
          CategoryDD r3_lvl1 = appendCategory(r3_lvl1_Node, saPathAttrIpAddrPre[i_r3_lvl1_0], "Dev:Con:BGP4:ReceivedPathAttr");
          Group_BGP4RecPathAttr_PrefGrp.create(r3_lvl1, saPathAttrIpAddrPre[i_r3_lvl1_0]); // start of composed panes for r3_lvl1
          CategoryDD r3_lvl2_Node = appendCategory(r3_lvl1, "IP Address Prefix Length(bgp4PathAttrIpAddrPrefixLen)", "Dev:Con:BGP4:ReceivedPathAttr");
          Group_TreeIndexRightPaneDescrGrp.create(r3_lvl2_Node); // start of composed panes
          for (int i_r3_lvl2_01=0;i_r3_lvl2_01<iAttrBufferLength;i_r3_lvl2_01++){
            if ((i_r3_lvl2_01 == 0) || (iaPathAttrIpAddrPreLen[i_r3_lvl2_01] != iaPathAttrIpAddrPreLen[i_r3_lvl2_01-1]) || !saPathAttrIpAddrPre[i_r3_lvl2_01].equals(saPathAttrIpAddrPre[i_r3_lvl2_01-1])){
              // Keeps only rows whose prefix equals the current first-level node's
              // prefix, again compared by value.
              if (saPathAttrIpAddrPre[i_r3_lvl2_01].equals(saPathAttrIpAddrPre[i_r3_lvl1_0])){
                String sIndex;
                sIndex = saPathAttrIpAddrPre[i_r3_lvl2_01]+"."+String.valueOf(iaPathAttrIpAddrPreLen[i_r3_lvl2_01]);
                CategoryDD r3_lvl2 = appendCategory(r3_lvl2_Node, String.valueOf(iaPathAttrIpAddrPreLen[i_r3_lvl2_01]), "Dev:Con:BGP4:ReceivedPathAttr");
                Group_BGP4RecPathAttr_PrefGrp.create(r3_lvl2, sIndex); // start of composed panes for r3_lvl2
                CategoryDD r3_lvl3_Node = appendCategory(r3_lvl2, "Peer IP Address(bgp4PathAttrPeer)", "Dev:Con:BGP4:ReceivedPathAttr");
                Group_TreeIndexRightPaneDescrGrp.create(r3_lvl3_Node); // start of composed panes
                for (int i_r3_lvl3_012=0;i_r3_lvl3_012<iAttrBufferLength;i_r3_lvl3_012++){
                  // Each row whose prefix and length match becomes one peer leaf. Peers are not
                  // checked for duplicates, so each matching row adds its own leaf.
                  if ((saPathAttrIpAddrPre[i_r3_lvl3_012].equals(saPathAttrIpAddrPre[i_r3_lvl2_01])) && (iaPathAttrIpAddrPreLen[i_r3_lvl3_012] == iaPathAttrIpAddrPreLen[i_r3_lvl2_01])){
                    CategoryDD r3_lvl3 = appendCategory(r3_lvl3_Node, saPathAttrPeer[i_r3_lvl3_012], "Dev:Con:BGP4:ReceivedPathAttr");
                    Group_BGP4RecPathAttr_Pref_len_IPAddrObjectsGrp.create(r3_lvl3, saPathAttrIpAddrPre[i_r3_lvl3_012], iaPathAttrIpAddrPreLen[i_r3_lvl3_012], saPathAttrPeer[i_r3_lvl3_012]); // start of composed panes for r3_lvl3

                  }
                }

              }
            }
          }

        }
      }

    }

  }
}
