/*
 * Lists the policies held in a device's PolicyModel in a grouped table and lets the user add, edit
 * or delete them. The outer group looks up six device models and waits for each to be constructed.
 * It then builds the table and a row of buttons that open PolicyAddDlg or delete the selected row.
 * PolicyAddDlg fills its fields from the selected row when editing, and gives each selector a menu
 * to select, create or clear its value; clears go to the model by policy name when adding, or to a
 * cloned PolicyData when editing. On OK the dialog saves through PolicyModel, stores the
 * upper-cased name in PONAME and reloads the table, so the outer methods can reselect the saved
 * row. PolicyTableTbl rebuilds every row in updateDataFromPM, either for all policy names or only
 * for the names given to the Vector constructor.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps.MapAddDlg;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps.MapTableGrp;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.ServerFarmDlg;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.ServerFarmScreen;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky.StickyDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class PolicyTableGrp
  extends GroupBD
{
  /**
   * Names shown when singlePolicy is set. Only the Vector constructor fills this, and
   * updateDataFromPM reads it in place of PolicyModel.getPolicyNames.
   */
  String[] polName;
  
  public Device _device;
  
  /**
   * Source of every policy row and target of the add, delete and clear calls; the other models
   * feed the select menus and the create dialogs.
   */
  PolicyModel _pm;
  
  PolicyMainScreen _pms;
  
  MapModel _mm;
  
  StickyModel _sm;
  
  ServerFarmModel _sfModel;
  
  RealServerModel _rsModel;
  
  NatpoolModel _poolModel;
  
  ServerFarmDlg adds;
  
  ServerFarmDlg badds;
  
  PolicyTableTbl _tbl;
  
  /**
   * Switches updateDataFromPM to polName. It is set only after this(device) returns, so it is
   * still false when the device constructor tests it.
   */
  boolean singlePolicy = false;
  
  /**
   * Trimmed, upper-cased name of the policy last submitted through PolicyAddDlg.doOK; addPolicy,
   * editPolicy and doOK use it to reselect that row after reloading.
   */
  public String PONAME;
  
  ServerFarmScreen sfs;
  
  /**
   * The enabled state of Edit and Delete follows the table selection through
   * PolicyTableTbl.g$onSelect and g$onDisplay.
   */
  StdButtonBD _addBtn;
  
  StdButtonBD _editBtn;
  
  StdButtonBD _deleteBtn;
  
  public StringFieldBD _mapName;
  
  public StringFieldBD _mapType;
  
  public StringFieldBD _assocPolicies;
  
  /**
   * Used from the main policy screen; the screen is kept so that add and delete can ask it to
   * reload its tree.
   */
  public PolicyTableGrp(Device device, PolicyMainScreen pms)
    throws Exception
  {
    this(device);
    // _pms is set only by this constructor. addPolicy and deletePolicy call its reloadTree only
    // when it is set.
    this._pms = pms;
  }
  
  /**
   * Shows only the given policy names. The chained constructor has already built the table before
   * singlePolicy and polName are set, so the final updateDataFromPM call refills the rows with
   * just these names.
   */
  public PolicyTableGrp(Device device, Vector policyNames)
    throws Exception
  {
    this(device);
    this.singlePolicy = true;
    // Each element is cast to String, so a non-String element throws ClassCastException here.
    Object[] o = policyNames.toArray();
    this.polName = new String[o.length];
    for (int i = 0; i < o.length; i++) {
      this.polName[i] = ((String)o[i]);
    }
    this._tbl.updateDataFromPM();
  }
  
  /**
   * Each model that the table, menus and create dialogs read is looked up from the device. All
   * must reach ModelState.CONSTRUCTED before the UI is built, so construct and the later menus
   * only query models that are already constructed.
   */
  public PolicyTableGrp(Device device) throws Exception
  {
    this._device = device;
    this._pm = ((PolicyModel)this._device.lookupModel(PolicyModel.class));
    this._pm.waitForState(ModelState.CONSTRUCTED);
    this._mm = ((MapModel)this._device.lookupModel(MapModel.class));
    this._mm.waitForState(ModelState.CONSTRUCTED);
    this._sm = ((StickyModel)this._device.lookupModel(StickyModel.class));
    this._sm.waitForState(ModelState.CONSTRUCTED);
    this._sfModel = ((ServerFarmModel)this._device.lookupModel(ServerFarmModel.class));
    this._sfModel.waitForState(ModelState.CONSTRUCTED);
    this._rsModel = ((RealServerModel)this._device.lookupModel(RealServerModel.class));
    this._rsModel.waitForState(ModelState.CONSTRUCTED);
    this._poolModel = ((NatpoolModel)this._device.lookupModel(NatpoolModel.class));
    this._poolModel.waitForState(ModelState.CONSTRUCTED);
    this.sfs = new ServerFarmScreen(this._device);
    // singlePolicy is false here on every path, because the chaining constructors set it only
    // after this constructor finishes, so construct runs once for every instance.
    if (!this.singlePolicy) {
      construct();
    }
  }
  
  /**
   * Puts the table in a labelled group at grid cell 0,0 with full weight and BOTH fill, so the
   * table takes extra space on resize, then adds the button row.
   */
  public void construct()
    throws Exception
  {
    GroupBD tblGrp = new GroupBD();
    tblGrp.setLabel("Policies");
    this._tbl = new PolicyTableTbl();
    tblGrp.add(this._tbl);
    // This only refreshes the display; rows are filled by updateDataFromPM, which g$onDisplay
    // calls.
    this._tbl.refresh();
    
    add(tblGrp, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0D).setWeighty(1.0D).setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));
    
    add(constructBtns());
  }
  
  /**
   * Add, Edit and Delete are anonymous buttons whose m$action forwards to addPolicy, editPolicy
   * and deletePolicy; they go into one horizontal group in that order.
   */
  private ButtonGroupBD constructBtns()
    throws Exception
  {
    this._addBtn = new StdButtonBD(ButtonType.ADD)
    {
      public void m$action()
      {
        PolicyTableGrp.this.addPolicy();
      }
    };
    this._editBtn = new StdButtonBD(ButtonType.EDIT)
    {
      public void m$action()
      {
        PolicyTableGrp.this.editPolicy();
      }
    };
    this._deleteBtn = new StdButtonBD(ButtonType.DELETE)
    {
      public void m$action()
        throws Exception
      {
        PolicyTableGrp.this.deletePolicy();
      }
    };
    ButtonBD[] buttonList = new ButtonBD[3];
    buttonList[0] = this._addBtn;
    buttonList[1] = this._editBtn;
    buttonList[2] = this._deleteBtn;
    ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
    btnGrp.add(buttonList);
    
    return btnGrp;
  }
  
  /**
   * Opens a modal add dialog. Only when getAction returns 0 does it reload the rows, ask the main
   * screen, if one was given, to rebuild its tree, and reselect the row named PONAME, which doOK
   * set to the saved name.
   */
  void addPolicy()
  {
    PolicyAddDlg PAD = new PolicyAddDlg(this._device, false);
    PAD.open();
    if (PAD.getAction() == 0)
    {
      this._tbl.updateDataFromPM();
      if (this._pms != null) {
        this._pms.reloadTree();
      }
      this._tbl.setSelectedRow(this._tbl._NameCol, this.PONAME);
    }
  }
  
  /**
   * Same flow as addPolicy with the dialog in edit mode, which loads the selected row; the main
   * screen's tree is not reloaded on this path.
   */
  void editPolicy()
  {
    PolicyAddDlg PAD = new PolicyAddDlg(this._device, true);
    PAD.open();
    if (PAD.getAction() == 0)
    {
      this._tbl.updateDataFromPM();
      this._tbl.refresh();
      this._tbl.setSelectedRow(this._tbl._NameCol, this.PONAME);
    }
  }
  
  /**
   * Deletes the selected policy after a yes/no question, then keeps a row selected near the
   * removed one.
   */
  void deletePolicy()
    throws Exception
  {
    int action = 0;
    int row = this._tbl.getSelectedRow();
    // With no selection there is nothing to delete; the table's selection handlers also keep
    // Delete disabled in that case.
    if (row == -1) {
      return;
    }
    // Only NO_CLICKED stops the delete; any other value returned by the question dialog goes on to
    // delete.
    action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, getEngineIf().getMainFrame(), "Delete Policy", "Delete Policy " + this._tbl.getValueAt(row, 0) + " ?");
    if (action == UIDMessageDialog.NO_CLICKED) {
      return;
    }
    try
    {
      // The name in column 0 is the model key. If deletePolicy throws DiceException, removeRow is
      // skipped, the row stays, and the error is shown below.
      this._pm.deletePolicy((String)this._tbl.getValueAt(row, 0));
      this._tbl.removeRow(row);
      if (this._pms != null) {
        this._pms.reloadTree();
      }
      // Reloading from the model after removeRow rebuilds every row, so the displayed list matches
      // the model's names.
      this._tbl.updateDataFromPM();
      int maxRow = this._pm.getPolicyNames().length;
      // Selection moves to the row above the deleted one, or stays at index 0 when the first row
      // was deleted. Example: deleting row 3 of 5 leaves 4 rows and selects row 2; deleting row 0
      // selects the new row 0. With no policies left no selection is set.
      if (maxRow >= 1)
      {
        if (row == 0) {
          this._tbl.setSelectedRow(row);
        } else {
          row--;this._tbl.setSelectedRow(row);
        }
      }
    }
    catch (DiceException ex)
    {
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Delete Policy", ex.getMessage());
    }
  }
  
  /**
   * Modal dialog for one policy. In add mode every field starts empty. In edit mode the name is
   * read-only, fields load from the selected table row, and changes collect in pdc, a clone of the
   * stored PolicyData; edit mode therefore needs a selected row.
   */
  public class PolicyAddDlg
    extends DialogBD
  {
    public StringFieldBD pName;
    
    SelectorFieldBD uMap;
    SelectorFieldBD hMap;
    SelectorFieldBD cMap;
    SelectorFieldBD sGr;
    SelectorFieldBD cGr;
    SelectorFieldBD rsGr;
    /**
     * Last value picked or created through any menu of this dialog, shared by all of them, before
     * it is copied into the matching field.
     */
    String userSelection;
    GroupBD policyCreateGrp;
    GroupBD bserFarmGrp;
    GroupBD serverFarmGrp;
    GroupBD mapsGrp;
    GroupBD stickyGrp;
    GroupBD rstickyGrp;
    GroupBD cgGrp;
    SelectorFieldBD serFarm;
    SelectorFieldBD bserFarm;
    BooleanFieldBD sticky;
    SelectDlg dlg;
    Device _device;
    /**
     * Working copy used only in edit mode; the clear actions and doOK write to it, and doOK hands
     * it to PolicyModel.addPolicy.
     */
    PolicyData pdc;
    boolean _isEdit;
    
    public PolicyAddDlg(Device device, boolean isEdit)
    {
      this._device = device;
      this._isEdit = isEdit;
      if (!this._isEdit)
      {
        this._title = "Add Policy";
        setHelpTag("create_policy_node_root");
      }
      else
      {
        this._title = "Edit Policy";
        setHelpTag("edit_policy_node_root");
      }
      this._isModal = true;
      setSize(400, 550);
      
      this.pName = StringFieldBD.create("Policy Name", null);
      this.pName.setWidth("123456789012345");
      this.pName.setLabelWidth("Backup Server Farm1234");
      // The name is the key used to save and look up the policy, so edit mode makes it read-only;
      // it is also set non-editable further down.
      if (this._isEdit) {
        this.pName._options.incl(FieldOption.READONLY);
      }
      this.sticky = new BooleanFieldBD();
      this.sticky.setAlias("Sticky");
      this.sticky._editable = true;
      
      this.policyCreateGrp = new GroupBD();
      this.serverFarmGrp = new GroupBD();
      this.mapsGrp = new GroupBD();
      this.stickyGrp = new GroupBD();
      this.rstickyGrp = new GroupBD();
      this.cgGrp = new GroupBD();
      
      this.policyCreateGrp._layoutMode = Orientation.VERTICAL;
      this.serverFarmGrp._layoutMode = Orientation.VERTICAL;
      this.serverFarmGrp.setLabel("Server Farm");
      this.serverFarmGrp._layoutConstraints = new LayoutConstraints().setGridwidth(1).setGridheight(2).setFill(FillType.BOTH);
      
      GroupBD serFarmGrp = new GroupBD();
      // Primary server farm. Its change handler enables the backup farm field only while it holds
      // a non-empty value, so a backup can't be picked without a primary.
      this.serFarm = new SelectorFieldBD()
      {
        public void g$OnChange()
        {
          if ((PolicyAddDlg.this.serFarm.getStringVal() != null) && 
            (!PolicyAddDlg.this.serFarm.getStringVal().equals("")) && (PolicyAddDlg.this.serFarm.getStringVal().length() != 0))
          {
            PolicyAddDlg.this.bserFarm.setEnabled(true);
          }
          else
          {
            PolicyAddDlg.this.bserFarm.setEnabled(false);
          }
        }
      };
      // The menu actions refer to bserFarm and sticky, which are created below; this works because
      // the actions only run after the constructor has finished.
      this.serFarm._menuBtn = constructMenuButton("serverfarm");
      this.serFarm.setLabelWidth("Backup Server Farm123");
      this.serFarm.setAlias("Server Farm");
      this.serFarm._options.incl(FieldOption.UNEDITABLE);
      
      serFarmGrp.add(this.serFarm, new LayoutConstraints().setInsets(0, 0, 0, 5).setGridx(0).setWeightx(1.0D).setFill(FillType.HORIZONTAL));
      
      GroupBD bserFarmGrp = new GroupBD();
      GroupBD lbserFarmGrp = new GroupBD();
      GroupBD rbserFarmGrp = new GroupBD();
      
      bserFarmGrp._layoutMode = Orientation.HORIZONTAL;
      
      // Backup farm. When displayed it enables itself and the sticky checkbox only if the primary
      // farm has a non-empty value; with an empty primary both are disabled.
      this.bserFarm = new SelectorFieldBD()
      {
        public void g$onDisplay()
        {
          if ((PolicyAddDlg.this.serFarm.getStringVal() != null) && 
            (!PolicyAddDlg.this.serFarm.getStringVal().equals("")) && (PolicyAddDlg.this.serFarm.getStringVal().length() != 0))
          {
            setEnabled(true);
            PolicyAddDlg.this.sticky.setEnabled(true);
          }
          else
          {
            setEnabled(false);
            PolicyAddDlg.this.sticky.setEnabled(false);
          }
        }
      };
      this.bserFarm.setLabelWidth("Backup Server Farm123");
      this.bserFarm.setAlias("Backup Server Farm");
      this.bserFarm._menuBtn = constructMenuButton("bserverfarm");
      this.bserFarm._options.incl(FieldOption.UNEDITABLE);
      
      GroupBD scbGrp = new GroupBD();
      scbGrp.add(this.sticky);
      lbserFarmGrp.add(this.bserFarm);
      rbserFarmGrp.add(this.sticky);
      // The backup field's column has weightx 0 and the sticky column weightx 1, so extra
      // horizontal space goes to the sticky checkbox's column.
      bserFarmGrp.add(lbserFarmGrp, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0.0D).setWeighty(0.0D).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
      bserFarmGrp.add(rbserFarmGrp, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1.0D).setWeighty(0.0D).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
      
      // The primary farm sits in row 0 of the Server Farm box and the backup-and-sticky row in row
      // 1.
      this.serverFarmGrp.add(serFarmGrp, new LayoutConstraints().setGridx(0).setWeightx(1.0D).setGridy(0).setFill(FillType.BOTH));
      this.serverFarmGrp.add(bserFarmGrp, new LayoutConstraints().setGridx(0).setWeightx(1.0D).setGridy(1).setFill(FillType.BOTH));
      
      new AddBtn(this._device, "map");
      new AddBtn(this._device, "sticky");
      new AddBtn(this._device, "client");
      
      this.mapsGrp._layoutMode = Orientation.VERTICAL;
      this.mapsGrp.setLabel("Maps");
      this.mapsGrp._layoutConstraints = new LayoutConstraints().setGridwidth(1).setGridheight(3).setFill(FillType.BOTH);
      GroupBD uMapGrp = new GroupBD();
      
      uMapGrp._layoutMode = Orientation.HORIZONTAL;
      this.uMap = new SelectorFieldBD();
      this.uMap._menuBtn = constructMenuButton("urlmap");
      
      uMapGrp.add(this.uMap, new LayoutConstraints().setInsets(0, 0, 0, 5).setGridx(0).setWeightx(0.0D));
      GroupBD hMapGrp = new GroupBD();
      hMapGrp._layoutMode = Orientation.HORIZONTAL;
      this.hMap = new SelectorFieldBD();
      this.hMap._menuBtn = constructMenuButton("headermap");
      hMapGrp.add(this.hMap, new LayoutConstraints().setInsets(0, 0, 0, 5).setGridx(0).setWeightx(0.0D));
      GroupBD cMapGrp = new GroupBD();
      cMapGrp._layoutMode = Orientation.HORIZONTAL;
      this.cMap = new SelectorFieldBD();
      this.cMap._menuBtn = constructMenuButton("cookiemap");
      cMapGrp.add(this.cMap, new LayoutConstraints().setInsets(0, 0, 0, 5).setGridx(0).setWeightx(0.0D));
      this.uMap._options.incl(FieldOption.UNEDITABLE);
      this.cMap._options.incl(FieldOption.UNEDITABLE);
      this.hMap._options.incl(FieldOption.UNEDITABLE);
      
      this.uMap.setLabelWidth("Backup Server Farm123");
      this.hMap.setLabelWidth("Backup Server Farm123");
      this.cMap.setLabelWidth("Backup Server Farm123");
      this.uMap.setAlias("URL Map");
      this.hMap.setAlias("Header Map");
      this.cMap.setAlias("Cookie Map");
      
      // Maps are stacked cookie, URL, header, the same order as the condition columns in the
      // table.
      this.mapsGrp.add(cMapGrp);
      this.mapsGrp.add(uMapGrp);
      this.mapsGrp.add(hMapGrp);
      
      GroupBD stG = new GroupBD();
      stG._layoutMode = Orientation.HORIZONTAL;
      this.sGr = new SelectorFieldBD();
      this.sGr.setLabelWidth("Backup Server Farm123");
      this.sGr.setAlias("Sticky Group");
      this.sGr._menuBtn = constructMenuButton("sticky");
      this.sGr._options.incl(FieldOption.UNEDITABLE);
      
      stG.add(this.sGr, new LayoutConstraints().setInsets(0, 0, 0, 5).setGridx(0).setWeightx(0.0D));
      
      GroupBD rstG = new GroupBD();
      rstG._layoutMode = Orientation.HORIZONTAL;
      this.rsGr = new SelectorFieldBD();
      this.rsGr.setLabelWidth("Backup Server Farm123");
      this.rsGr.setAlias("Reverse Sticky Group");
      this.rsGr._menuBtn = constructMenuButton("reverse");
      this.rsGr._options.incl(FieldOption.UNEDITABLE);
      
      rstG.add(this.rsGr, new LayoutConstraints().setInsets(0, 0, 0, 5).setGridx(0).setWeightx(0.0D));
      
      // The reverse sticky row is added to stickyGrp, so both sticky selectors appear inside the
      // box labelled Sticky Group.
      this.stickyGrp._layoutMode = Orientation.VERTICAL;
      this.stickyGrp.setLabel("Sticky Group");
      this.stickyGrp.add(stG);
      this.rstickyGrp._layoutMode = Orientation.VERTICAL;
      this.rstickyGrp.setLabel("Reverse Sticky Group");
      this.stickyGrp.add(rstG);
      
      GroupBD clG = new GroupBD();
      clG._layoutMode = Orientation.HORIZONTAL;
      this.cGr = new SelectorFieldBD();
      this.cGr.setLabelWidth("Backup Server Farm123");
      this.cGr.setAlias("Client Group");
      this.cGr._menuBtn = constructMenuButton("client");
      this.cGr._options.incl(FieldOption.UNEDITABLE);
      
      clG.add(this.cGr, new LayoutConstraints().setInsets(0, 0, 0, 5).setGridx(0).setWeightx(0.0D));
      
      this.cgGrp._layoutMode = Orientation.VERTICAL;
      this.cgGrp.setLabel("Client Group");
      this.cgGrp._layoutConstraints = new LayoutConstraints().setGridwidth(3).setGridheight(1).setFill(FillType.BOTH);
      
      LabelBD note = new LabelBD();
      note.setImage(Descr.getInstance().getResource("images/setup/map/informational16.gif"));
      note.setText("Client Group can be either Standard Access List Name or ID (1-99).");
      GroupBD noteGrp = new GroupBD();
      noteGrp.add(note);
      this.cgGrp.add(noteGrp, new LayoutConstraints().setGridx(0).setGridy(0).setFill(FillType.BOTH).setWeightx(1.0D));
      this.cgGrp.add(clG, new LayoutConstraints().setGridx(0).setGridy(1).setFill(FillType.BOTH).setWeightx(1.0D));
      GroupBD pNG = new GroupBD();
      pNG._layoutMode = Orientation.HORIZONTAL;
      pNG.add(this.pName, new LayoutConstraints().setInsets(0, 0, 0, 5).setGridx(0).setWeightx(1.0D));
      // The name row goes in grid row 1; the other boxes follow in the vertical group in the order
      // maps, client group, server farm, sticky.
      this.policyCreateGrp.add(pNG, new LayoutConstraints().setGridx(0).setGridy(1).setFill(FillType.BOTH).setWeightx(1.0D).setAnchor(AnchorType.NORTHWEST));
      
      this.policyCreateGrp.add(this.mapsGrp, new LayoutConstraints().setGridx(0).setFill(FillType.BOTH).setAnchor(AnchorType.CENTER));
      this.policyCreateGrp.add(this.cgGrp, new LayoutConstraints().setGridx(0).setFill(FillType.BOTH).setAnchor(AnchorType.CENTER));
      this.policyCreateGrp.add(this.serverFarmGrp, new LayoutConstraints().setGridx(0).setFill(FillType.BOTH).setAnchor(AnchorType.CENTER));
      this.policyCreateGrp.add(this.stickyGrp, new LayoutConstraints().setGridx(0).setFill(FillType.BOTH).setAnchor(AnchorType.CENTER));
      
      // Edit mode copies the selected row into the fields. getValueAt indices follow the table's
      // column order: 0 name, 1 cookie, 2 URL, 3 header, 4 client group, 5 server farm, 6 backup
      // farm, 7 sticky, 8 reverse sticky.
      if (this._isEdit)
      {
        this.pName.setEditable(false);
        int srow = PolicyTableGrp.this._tbl.getSelectedRow();
        this.pName.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 0));
        // pdc is a clone, so clear actions and field edits change a copy; the copy reaches the
        // model only when doOK passes it to addPolicy, and cancelling leaves it unused.
        this.pdc = ((PolicyData)PolicyTableGrp.this._pm.getPolicyObject(this.pName.getStringVal())).clonePolicyData();
        
        this.cMap.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 1));
        this.uMap.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 2));
        this.hMap.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 3));
        this.cGr.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 4));
        // A farm cell holding NONE counts as no farm and leaves the selector empty, so bserFarm's
        // display handler keeps the backup field and sticky checkbox disabled.
        if (!((String)PolicyTableGrp.this._tbl.getValueAt(srow, 5)).equals("NONE")) {
          this.serFarm.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 5));
        }
        if (!((String)PolicyTableGrp.this._tbl.getValueAt(srow, 6)).equals("NONE")) {
          this.bserFarm.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 6));
        }
        // The sticky flag has no table column, so it is read from the model's issticky value,
        // stored as the text true or false, the same form doOK writes.
        if (PolicyTableGrp.this._pm.getConfValue(this.pName.getStringVal(), "issticky").equals("true")) {
          this.sticky.setVal(true);
        } else {
          this.sticky.setVal(false);
        }
        this.sGr.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 7));
        this.rsGr.setVal((String)PolicyTableGrp.this._tbl.getValueAt(srow, 8));
      }
      add(this.policyCreateGrp);
      this._buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP) };
    }
    
    /**
     * Builds the menu button for one selector. type picks the field: urlmap, headermap, cookiemap,
     * sticky, reverse, serverfarm, bserverfarm or client. Item 0 selects an existing entry, item 1
     * creates one, item 2 clears the field and stored value. All three share buttonMenu, so one
     * item's action can enable another.
     */
    MenuButtonBD constructMenuButton(final String type)
    {
      ActionMenuItemBD[] buttonMenu = new ActionMenuItemBD[3];
      ActionMenuItemBD[] clientMenu = new ActionMenuItemBD[2];
      clientMenu[0] = new ActionMenuItemBD();
      clientMenu[1] = new ActionMenuItemBD();
      buttonMenu[0] = new ActionMenuItemBD()
      {
        public void m$action()
        {
          // Select opens SelectDlg for the kind named by type. When it returns action 0 with a
          // non-empty value, the value goes into the field and Clear is enabled. Maps and farms
          // are matched with indexOf, sticky and reverse with equals.
          if (type.indexOf("url") != -1)
          {
            SelectDlg dlg = new SelectDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._mm, PolicyTableGrp.this._sm, PolicyTableGrp.this._sfModel, "urlmap");
            dlg.open();
            if ((dlg.getAction() == 0) && (!dlg.value.equals("")))
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.value;
              PolicyTableGrp.PolicyAddDlg.this.uMap.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
            }
          }
          else if (type.indexOf("header") != -1)
          {
            SelectDlg dlg = new SelectDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._mm, PolicyTableGrp.this._sm, PolicyTableGrp.this._sfModel, "headermap");
            dlg.open();
            if ((dlg.getAction() == 0) && (!dlg.value.equals("")))
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.value;
              PolicyTableGrp.PolicyAddDlg.this.hMap.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
            }
          }
          else if (type.indexOf("cookie") != -1)
          {
            SelectDlg dlg = new SelectDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._mm, PolicyTableGrp.this._sm, PolicyTableGrp.this._sfModel, "cookiemap");
            dlg.open();
            if ((dlg.getAction() == 0) && (!dlg.value.equals("")))
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.value;
              PolicyTableGrp.PolicyAddDlg.this.cMap.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
            }
          }
          else if (type.equals("sticky"))
          {
            SelectDlg dlg = new SelectDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._mm, PolicyTableGrp.this._sm, PolicyTableGrp.this._sfModel, "sticky");
            dlg.open();
            if ((dlg.getAction() == 0) && (!dlg.value.equals("")))
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.value;
              PolicyTableGrp.PolicyAddDlg.this.sGr.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
            }
          }
          else if (type.equals("reverse"))
          {
            // Reverse sticky picks from the same sticky-group list, so SelectDlg is given sticky
            // here too.
            SelectDlg dlg = new SelectDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._mm, PolicyTableGrp.this._sm, PolicyTableGrp.this._sfModel, "sticky");
            dlg.open();
            if ((dlg.getAction() == 0) && (!dlg.value.equals("")))
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.value;
              PolicyTableGrp.PolicyAddDlg.this.rsGr.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
            }
          }
          else if (type.indexOf("serverfarm") != -1)
          {
            // bserverfarm also contains serverfarm, so both farm fields reach this branch; the
            // equals checks below decide which field is set.
            SelectDlg dlg = new SelectDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._mm, PolicyTableGrp.this._sm, PolicyTableGrp.this._sfModel, "serverfarm");
            dlg.open();
            if ((dlg.getAction() == 0) && (!dlg.value.equals("")))
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.value;
              if (type.equals("serverfarm"))
              {
                PolicyTableGrp.PolicyAddDlg.this.serFarm.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
                buttonMenu[2].setEnabled(true);
                // Choosing a primary farm enables the backup field; choosing a backup enables the
                // sticky checkbox.
                PolicyTableGrp.PolicyAddDlg.this.bserFarm.setEnabled(true);
              }
              if (type.equals("bserverfarm"))
              {
                PolicyTableGrp.PolicyAddDlg.this.bserFarm.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
                buttonMenu[2].setEnabled(true);
                PolicyTableGrp.PolicyAddDlg.this.sticky.setEnabled(true);
              }
            }
          }
        }
      };
      // Create opens the creation dialog for the field's kind. On action 0 it puts the new name or
      // ID in the field and enables Clear. For most kinds it also enables Select, since at least
      // one entry now exists and Select may have started disabled.
      buttonMenu[1] = new ActionMenuItemBD()
      {
        public void m$action()
        {
          if (type.indexOf("cookie") != -1)
          {
            // The map kind is the text of type before map: cookiemap gives cookie, headermap gives
            // header and urlmap gives url, and it is passed to MapTableGrp.
            String mapPrefix = type.substring(0, type.indexOf("map"));
            MapTableGrp mtg = new MapTableGrp(PolicyTableGrp.PolicyAddDlg.this._device, mapPrefix, true);
            MapAddDlg dlg = mtg.getMapAddDlg();
            dlg.open();
            if (dlg.getAction() == 0)
            {
              // New map names are upper-cased, as doOK upper-cases map values before saving.
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.nameOfMap.toUpperCase();
              PolicyTableGrp.PolicyAddDlg.this.cMap.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              
              buttonMenu[2].setEnabled(true);
              buttonMenu[0].setEnabled(true);
            }
          }
          else if (type.indexOf("header") != -1)
          {
            String mapPrefix = type.substring(0, type.indexOf("map"));
            MapTableGrp mtg = new MapTableGrp(PolicyTableGrp.PolicyAddDlg.this._device, mapPrefix, true);
            MapAddDlg dlg = mtg.getMapAddDlg();
            dlg.open();
            if (dlg.getAction() == 0)
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.nameOfMap.toUpperCase();
              PolicyTableGrp.PolicyAddDlg.this.hMap.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              
              buttonMenu[2].setEnabled(true);
              buttonMenu[0].setEnabled(true);
            }
          }
          else if (type.indexOf("url") != -1)
          {
            String mapPrefix = type.substring(0, type.indexOf("map"));
            MapTableGrp mtg = new MapTableGrp(PolicyTableGrp.PolicyAddDlg.this._device, mapPrefix, true);
            MapAddDlg dlg = mtg.getMapAddDlg();
            dlg.open();
            if (dlg.getAction() == 0)
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.nameOfMap.toUpperCase();
              PolicyTableGrp.PolicyAddDlg.this.uMap.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              
              buttonMenu[2].setEnabled(true);
              buttonMenu[0].setEnabled(true);
            }
          }
          else if (type.equals("client"))
          {
            // ClientGroupAddDlg gets the PolicyModel rather than the device; its cvalue, converted
            // with toString, becomes the field value.
            ClientGroupAddDlg dlg = new ClientGroupAddDlg(PolicyTableGrp.this._pm);
            dlg.open();
            if (dlg.getAction() == 0)
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg.cvalue.toString();
              PolicyTableGrp.PolicyAddDlg.this.cGr.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
            }
          }
          else if (type.equals("serverfarm"))
          {
            ServerFarm nsf = new ServerFarm();
            
            ServerFarmDlg dlg = new ServerFarmDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._sfModel, PolicyTableGrp.this._rsModel, PolicyTableGrp.this._mm, PolicyTableGrp.this._poolModel, nsf, true, false);
            dlg.open();
            if (dlg.getAction() == 0)
            {
              // The new farm's name is trimmed and upper-cased before it is shown.
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg._name.getVal().trim().toUpperCase();
              PolicyTableGrp.PolicyAddDlg.this.serFarm.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
              buttonMenu[0].setEnabled(true);
              PolicyTableGrp.PolicyAddDlg.this.bserFarm.setEnabled(true);
              // A farm now exists, so the backup field's Select item, index 0 of its menu, is
              // enabled too; bserFarm and its menu were built in the constructor, so they exist
              // when this runs.
              PolicyTableGrp.PolicyAddDlg.this.bserFarm._menuBtn._menu._items[0].setEnabled(true);
            }
          }
          else if (type.equals("bserverfarm"))
          {
            ServerFarm nsf = new ServerFarm();
            
            ServerFarmDlg dlg = new ServerFarmDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._sfModel, PolicyTableGrp.this._rsModel, PolicyTableGrp.this._mm, PolicyTableGrp.this._poolModel, nsf, true, false);
            dlg.open();
            if (dlg.getAction() == 0)
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = dlg._name.getVal().trim().toUpperCase();
              PolicyTableGrp.PolicyAddDlg.this.bserFarm.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
              PolicyTableGrp.PolicyAddDlg.this.sticky.setEnabled(true);
            }
          }
          else if (type.equals("sticky"))
          {
            StickyData sD = new StickyData();
            StickyDlg dlg = new StickyDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._sm, sD, SGType.all, false);
            dlg.open();
            if (dlg.getAction() == 0)
            {
              // The new group's ID is read from sD after the dialog closes and shown as text, the
              // same form updateDataFromPM uses in the sticky column.
              PolicyTableGrp.PolicyAddDlg.this.userSelection = (sD.getID() + "");
              PolicyTableGrp.PolicyAddDlg.this.sGr.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
              buttonMenu[0].setEnabled(true);
              // A sticky group now exists, so the reverse field's Select item is enabled as well.
              PolicyTableGrp.PolicyAddDlg.this.rsGr._menuBtn._menu._items[0].setEnabled(true);
            }
          }
          else if (type.equals("reverse"))
          {
            StickyData sD = new StickyData();
            StickyDlg dlg = new StickyDlg(PolicyTableGrp.PolicyAddDlg.this._device, PolicyTableGrp.this._sm, sD, SGType.all, false);
            dlg.open();
            if (dlg.getAction() == 0)
            {
              PolicyTableGrp.PolicyAddDlg.this.userSelection = (sD.getID() + "");
              PolicyTableGrp.PolicyAddDlg.this.rsGr.setVal(PolicyTableGrp.PolicyAddDlg.this.userSelection);
              buttonMenu[2].setEnabled(true);
              buttonMenu[0].setEnabled(true);
            }
          }
        }
      };
      // Clear empties the field and, when a policy name is entered, clears the matching stored
      // value: by name in add mode, in pdc in edit mode. It then disables itself. The keys given
      // to clearConfValue are the keys doOK writes.
      buttonMenu[2] = new ActionMenuItemBD()
      {
        public void m$action()
        {
          try
          {
            String pnc = "";
            // The name is upper-cased to match the form doOK saves under. With no name entered
            // only the field is emptied and the model is not touched.
            if (PolicyTableGrp.PolicyAddDlg.this.pName.getStringVal() != null) {
              pnc = PolicyTableGrp.PolicyAddDlg.this.pName.getStringVal().toUpperCase();
            }
            if (pnc == null) {
              pnc = "";
            }
            if (type.indexOf("url") != -1)
            {
              PolicyTableGrp.PolicyAddDlg.this.uMap.setVal("");
              if (!pnc.equals("")) {
                if (!PolicyTableGrp.PolicyAddDlg.this._isEdit) {
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "url");
                } else {
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "url");
                }
              }
              setEnabled(false);
            }
            else if (type.indexOf("header") != -1)
            {
              PolicyTableGrp.PolicyAddDlg.this.hMap.setVal("");
              if (!pnc.equals("")) {
                if (!PolicyTableGrp.PolicyAddDlg.this._isEdit) {
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "header");
                } else {
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "header");
                }
              }
              setEnabled(false);
            }
            else if (type.indexOf("cookie") != -1)
            {
              PolicyTableGrp.PolicyAddDlg.this.cMap.setVal("");
              if (!pnc.equals("")) {
                if (!PolicyTableGrp.PolicyAddDlg.this._isEdit) {
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "cookie");
                } else {
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "cookie");
                }
              }
              setEnabled(false);
            }
            else if (type.equals("sticky"))
            {
              PolicyTableGrp.PolicyAddDlg.this.sGr.setVal("");
              if (!pnc.equals("")) {
                if (!PolicyTableGrp.PolicyAddDlg.this._isEdit) {
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "sticky");
                } else {
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "sticky");
                }
              }
              setEnabled(false);
            }
            else if (type.equals("reverse"))
            {
              PolicyTableGrp.PolicyAddDlg.this.rsGr.setVal("");
              if (!pnc.equals("")) {
                if (!PolicyTableGrp.PolicyAddDlg.this._isEdit) {
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "reverse");
                } else {
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "reverse");
                }
              }
              setEnabled(false);
            }
            else if (type.equals("client"))
            {
              PolicyTableGrp.PolicyAddDlg.this.cGr.setVal("");
              if (!pnc.equals("")) {
                if (!PolicyTableGrp.PolicyAddDlg.this._isEdit) {
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "client");
                } else {
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "client");
                }
              }
              setEnabled(false);
            }
            else if (type.equals("serverfarm"))
            {
              // Clearing the primary farm also clears and disables the backup farm and sticky
              // flag, which are only offered with a primary, and clears all three stored values.
              PolicyTableGrp.PolicyAddDlg.this.serFarm.setVal("");
              PolicyTableGrp.PolicyAddDlg.this.bserFarm.setVal("");
              PolicyTableGrp.PolicyAddDlg.this.sticky.setVal(false);
              PolicyTableGrp.PolicyAddDlg.this.bserFarm.setEnabled(false);
              PolicyTableGrp.PolicyAddDlg.this.sticky.setEnabled(false);
              if (!pnc.equals("")) {
                if (!PolicyTableGrp.PolicyAddDlg.this._isEdit)
                {
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "serverfarm");
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "bserverfarm");
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "issticky");
                }
                else
                {
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "serverfarm");
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "bserverfarm");
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "issticky");
                }
              }
              setEnabled(false);
              // The backup field's own Clear item is disabled too, since that field is now empty.
              PolicyTableGrp.PolicyAddDlg.this.bserFarm._menuBtn._menu._items[2].setEnabled(false);
            }
            else if (type.equals("bserverfarm"))
            {
              // Clearing the backup farm also resets and disables the sticky flag and clears both
              // stored values.
              PolicyTableGrp.PolicyAddDlg.this.bserFarm.setVal("");
              PolicyTableGrp.PolicyAddDlg.this.sticky.setVal(false);
              PolicyTableGrp.PolicyAddDlg.this.sticky.setEnabled(false);
              if (!pnc.equals("")) {
                if (!PolicyTableGrp.PolicyAddDlg.this._isEdit)
                {
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "bserverfarm");
                  PolicyTableGrp.this._pm.clearConfValue(pnc, "issticky");
                }
                else
                {
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "bserverfarm");
                  PolicyTableGrp.this._pm.clearConfValue(PolicyTableGrp.PolicyAddDlg.this.pdc, "issticky");
                }
              }
              setEnabled(false);
            }
          }
          catch (DiceException dex)
          {
            // A DiceException from clearConfValue is shown in an error dialog; the field has
            // already been emptied by then.
            String msg = "";
            
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Error in adding Policy", dex.getMessage());
          }
        }
      };
      clientMenu[0]._alias = "Create...";
      clientMenu[1]._alias = "Clear...";
      // Initial enabled states. In edit mode pnc is the selected row's name and is used to look up
      // stored values. In add mode it stays empty and Clear starts disabled, as nothing is stored
      // yet.
      int srow = 0;
      String pnc = "";
      if (this._isEdit)
      {
        srow = PolicyTableGrp.this._tbl.getSelectedRow();
        pnc = (String)PolicyTableGrp.this._tbl.getValueAt(srow, 0);
      }
      if (type.indexOf("cookie") != -1)
      {
        // Select is enabled only when the map model has maps of this kind; with no cookie maps,
        // for example, Select Cookie Map stays disabled until Create makes one.
        if (PolicyTableGrp.this._mm.getMapNames("cookie").length == 0) {
          buttonMenu[0].setEnabled(false);
        } else {
          buttonMenu[0].setEnabled(true);
        }
        buttonMenu[0]._alias = "Select Cookie Map...";
        buttonMenu[1]._alias = "Create Cookie Map...";
        buttonMenu[2]._alias = "Clear Cookie Map";
        if (!this._isEdit) {
          buttonMenu[2].setEnabled(false);
        } else if (PolicyTableGrp.this._pm.getConfValue(pnc, "cookie").equals("")) {
          buttonMenu[2].setEnabled(false);
        } else {
          buttonMenu[2].setEnabled(true);
        }
      }
      else if (type.indexOf("header") != -1)
      {
        if (PolicyTableGrp.this._mm.getMapNames("header").length == 0) {
          buttonMenu[0].setEnabled(false);
        } else {
          buttonMenu[0].setEnabled(true);
        }
        buttonMenu[0]._alias = "Select Header Map...";
        buttonMenu[1]._alias = "Create Header Map...";
        buttonMenu[2]._alias = "Clear Header Map";
        if (!this._isEdit) {
          buttonMenu[2].setEnabled(false);
        } else if (PolicyTableGrp.this._pm.getConfValue(pnc, "header").equals("")) {
          buttonMenu[2].setEnabled(false);
        } else {
          buttonMenu[2].setEnabled(true);
        }
      }
      else if (type.indexOf("url") != -1)
      {
        if (PolicyTableGrp.this._mm.getMapNames("url").length == 0) {
          buttonMenu[0].setEnabled(false);
        } else {
          buttonMenu[0].setEnabled(true);
        }
        buttonMenu[0]._alias = "Select URL Map...";
        buttonMenu[1]._alias = "Create URL Map...";
        buttonMenu[2]._alias = "Clear URL Map ";
        if (!this._isEdit) {
          buttonMenu[2].setEnabled(false);
        } else if (PolicyTableGrp.this._pm.getConfValue(pnc, "url").equals("")) {
          buttonMenu[2].setEnabled(false);
        } else {
          buttonMenu[2].setEnabled(true);
        }
      }
      else if (type.indexOf("serverfarm") != -1)
      {
        // Both farm branches test the same farm list, so the primary and backup Select items start
        // in the same state.
        if (type.equals("serverfarm"))
        {
          if (PolicyTableGrp.this._sfModel.getFarmNames().length == 0) {
            buttonMenu[0].setEnabled(false);
          } else {
            buttonMenu[0].setEnabled(true);
          }
        }
        else if (type.equals("bserverfarm"))
        {
          if (PolicyTableGrp.this._sfModel.getFarmNames().length == 0) {
            buttonMenu[0].setEnabled(false);
          } else {
            buttonMenu[0].setEnabled(true);
          }
        }
        buttonMenu[0]._alias = "Select Server Farm ...";
        buttonMenu[1]._alias = "Create Server Farm ...";
        buttonMenu[2]._alias = "Clear Server Farm";
        if (!this._isEdit) {
          buttonMenu[2].setEnabled(false);
        } else if (type.equals("serverfarm"))
        {
          if (PolicyTableGrp.this._pm.getConfValue(pnc, "serverfarm").equals("")) {
            buttonMenu[2].setEnabled(false);
          } else {
            buttonMenu[2].setEnabled(true);
          }
        }
        else if (type.equals("bserverfarm")) {
          if (PolicyTableGrp.this._pm.getConfValue(pnc, "bserverfarm").equals("")) {
            buttonMenu[2].setEnabled(false);
          } else {
            buttonMenu[2].setEnabled(true);
          }
        }
      }
      else if (type.indexOf("client") != -1)
      {
        // Client has no Select item, so only Create and Clear get labels.
        buttonMenu[1]._alias = "Create Client Group...";
        buttonMenu[2]._alias = "Clear Client Group ";
        if (!this._isEdit) {
          buttonMenu[2].setEnabled(false);
        } else if (PolicyTableGrp.this._pm.getConfValue(pnc, "client").equals("")) {
          buttonMenu[2].setEnabled(false);
        } else {
          buttonMenu[2].setEnabled(true);
        }
      }
      else if (type.indexOf("sticky") != -1)
      {
        // Sticky groups of every type are counted through SGType.all.
        if (PolicyTableGrp.this._sm.getKeySet(SGType.all).length == 0) {
          buttonMenu[0].setEnabled(false);
        } else {
          buttonMenu[0].setEnabled(true);
        }
        buttonMenu[0]._alias = "Select Sticky Group... ";
        buttonMenu[1]._alias = "Create Sticky Group... ";
        buttonMenu[2]._alias = "Clear Sticky Group ";
        if (!this._isEdit) {
          buttonMenu[2].setEnabled(false);
        } else if (PolicyTableGrp.this._pm.getConfValue(pnc, "sticky").equals("0")) {
          buttonMenu[2].setEnabled(false);
        } else {
          buttonMenu[2].setEnabled(true);
        }
      }
      else if (type.indexOf("reverse") != -1)
      {
        if (PolicyTableGrp.this._sm.getKeySet(SGType.all).length == 0) {
          buttonMenu[0].setEnabled(false);
        } else {
          buttonMenu[0].setEnabled(true);
        }
        buttonMenu[0]._alias = "Select Sticky Group... ";
        buttonMenu[1]._alias = "Create Sticky Group... ";
        buttonMenu[2]._alias = "Clear Sticky Group ";
        if (!this._isEdit) {
          buttonMenu[2].setEnabled(false);
        } else if (PolicyTableGrp.this._pm.getConfValue(pnc, "reverse").equals("0")) {
          buttonMenu[2].setEnabled(false);
        } else {
          buttonMenu[2].setEnabled(true);
        }
      }
      // For client the menu holds only the Create and Clear items built above, so the client group
      // can't be picked from a list.
      clientMenu[0] = buttonMenu[1];
      clientMenu[1] = buttonMenu[2];
      MenuBD selMenu = new MenuBD();
      if (type.equals("client")) {
        selMenu._items = clientMenu;
      } else {
        selMenu._items = buttonMenu;
      }
      MenuButtonBD mbd = new MenuButtonBD();
      mbd.setLabel("...");
      mbd._menu = selMenu;
      return mbd;
    }
    
    /**
     * Collects the field values and saves the policy. The name and the three map names are
     * upper-cased; farms and groups are passed as typed. In add mode PolicyModel.addPolicy gets
     * all values; in edit mode they are checked with checkPolicyParameters, written into pdc, and
     * pdc is saved.
     */
    public void doOK()
    {
      String pn = "";
      if (this.pName.getStringVal() != null) {
        pn = this.pName.getStringVal().trim().toUpperCase();
      }
      boolean isname = true;
      // PONAME is set before saving, so it holds the attempted name even when saving fails; the
      // outer addPolicy and editPolicy reselect by it.
      PolicyTableGrp.this.PONAME = pn;
      
      String u = "";
      String h = "";
      String c = "";
      String cg = "";
      String sf = "";
      String bsf = "";
      boolean st = false;
      String sg = "";
      String rsg = "";
      // Null field values become empty strings, so each string passed to the model is non-null.
      if (this.uMap.getStringVal() != null) {
        u = this.uMap.getStringVal().toUpperCase();
      }
      if (this.hMap.getStringVal() != null) {
        h = this.hMap.getStringVal().toUpperCase();
      }
      if (this.cMap.getStringVal() != null) {
        c = this.cMap.getStringVal().toUpperCase();
      }
      if (this.cGr.getStringVal() != null) {
        cg = this.cGr.getStringVal();
      }
      if (this.serFarm.getStringVal() != null) {
        sf = this.serFarm.getStringVal();
      }
      if (this.bserFarm.getStringVal() != null) {
        bsf = this.bserFarm.getStringVal();
      }
      st = this.sticky.getVal();
      if (this.sGr.getStringVal() != null) {
        sg = this.sGr.getStringVal();
      }
      if (this.rsGr.getStringVal() != null) {
        rsg = this.rsGr.getStringVal();
      }
      try
      {
        if (!this._isEdit) {
          PolicyTableGrp.this._pm.addPolicy(pn, u, h, c, cg, sf, bsf, st, sg, rsg, this._isEdit);
        } else {
          // Validation runs before pdc is touched, so if it throws DiceException the copy keeps
          // its earlier values.
          PolicyTableGrp.this._pm.checkPolicyParameters(pn, u, h, c, cg, sf, bsf, st, sg, rsg, this._isEdit);
          this.pdc.setConf("url", u);
          this.pdc.setConf("header", h);
          this.pdc.setConf("cookie", c);
          this.pdc.setConf("client", cg);
          this.pdc.setConf("serverfarm", sf);
          this.pdc.setConf("bserverfarm", bsf);
          // Stored as the text true or false, which the edit-mode constructor compares against
          // true.
          this.pdc.setConf("issticky", new Boolean(st).toString());
          this.pdc.setConf("sticky", sg);
          this.pdc.setConf("reverse", rsg);
          PolicyTableGrp.this._pm.addPolicy(pn, this.pdc);
        }
        // doOK reloads and reselects here, and addPolicy and editPolicy do the same again after
        // the dialog returns action 0.
        PolicyTableGrp.this._tbl.updateDataFromPM();
        PolicyTableGrp.this._tbl.refresh();
        PolicyTableGrp.this._tbl.setSelectedRow(PolicyTableGrp.this._tbl._NameCol, PolicyTableGrp.this.PONAME);
      }
      catch (DiceException dex)
      {
        isname = false;
        String msg = "";
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), "Error in adding Policy", dex.getMessage());
      }
      // Only a successful save goes on to super.doOK; after a DiceException the error dialog is
      // shown and the dialog is left open for the user.
      if (isname) {
        super.doOK();
      }
    }
  }
  
  public TableBD getPolicyTbl()
  { 
    return this._tbl;
  }
  
  /**
   * Builds an edit-mode PolicyAddDlg only to borrow a menu button for type, and puts it on a new
   * selector. Edit mode reads the selected table row, so a row must be selected; the dialog is
   * never opened.
   */
  public SelectorFieldBD getMenuButton(String type)
  {
    SelectorFieldBD my = new SelectorFieldBD();
    PolicyAddDlg P1 = new PolicyAddDlg(this._device, true);
    my._menuBtn = P1.constructMenuButton(type);
    return my;
  }
  
  /**
   * Returns a new add-mode dialog without opening it.
   */
  public PolicyAddDlg getPolAdd()
  {
    PolicyAddDlg P1 = new PolicyAddDlg(this._device, false);
    return P1;
  }
  
  /**
   * Table with a name column, then a Conditions group (cookie, URL, header, client group) and an
   * Action group (server farm, backup farm, sticky, reverse sticky). This order gives the indices
   * 0 to 8 that PolicyAddDlg reads with getValueAt.
   */
  class PolicyTableTbl
    extends TableBD
  {
    public StringColumnBD _NameCol;
    StringColumnBD _ServerFarmCol;
    StringColumnBD _CookieMapCol;
    StringColumnBD _bServerFarmCol;
    StringColumnBD _URLMapCol;
    StringColumnBD _HeaderMapCol;
    StringColumnBD _StickyGroupCol;
    StringColumnBD _reverseStickyCol;
    StringColumnBD _ClientGroupCol;
    ColumnGroupBD actionCol = new ColumnGroupBD();
    ColumnGroupBD conditionCol = new ColumnGroupBD();
    /**
     * Names to reselect when the table is displayed; g$onDisplay reads it.
     */
    Vector _selectedPolicyNames = new Vector();
    
    PolicyTableTbl()
    {
      this.actionCol.setAlias("Action");
      this.conditionCol.setAlias("Conditions");
      
      this._NameCol = new StringColumnBD();
      this._NameCol.setLabel("Policy Name");
      this._NameCol.setWidth("Policy Name");
      
      this._ServerFarmCol = new StringColumnBD();
      this._ServerFarmCol.setLabel("Server Farm");
      this._ServerFarmCol.setWidth("Server Farm");
      this._ServerFarmCol.setWidth("123456789012");
      
      this._bServerFarmCol = new StringColumnBD();
      this._bServerFarmCol.setLabel("Backup Server Farm");
      this._bServerFarmCol.setHeaderToolTip("Backup Server Farm");
      this._bServerFarmCol.setWidth("123456789012");
      
      this._CookieMapCol = new StringColumnBD();
      this._CookieMapCol.setLabel("Cookie Map");
      this._CookieMapCol.setWidth("1234567890");
      
      this._URLMapCol = new StringColumnBD();
      this._URLMapCol.setLabel("URL Map");
      this._URLMapCol.setWidth("1234567890");
      
      this._HeaderMapCol = new StringColumnBD();
      this._HeaderMapCol.setLabel("Header Map");
      this._HeaderMapCol.setWidth("1234567890");
      
      this._StickyGroupCol = new StringColumnBD();
      this._StickyGroupCol.setLabel("Sticky Group");
      this._StickyGroupCol.setHeaderToolTip("Sticky Group");
      this._StickyGroupCol.setWidth("123456");
      
      this._reverseStickyCol = new StringColumnBD();
      this._reverseStickyCol.setLabel("Reverse Sticky Group");
      this._reverseStickyCol.setHeaderToolTip("Reverse Sticky Group");
      
      this._ClientGroupCol = new StringColumnBD();
      this._ClientGroupCol.setLabel("Client Group");
      this._ClientGroupCol.setWidth("123456");
      
      this._ClientGroupCol.setHeaderToolTip("Client Group");
      
      add(this._NameCol);
      
      this.conditionCol.add(this._CookieMapCol);
      this.conditionCol.add(this._URLMapCol);
      this.conditionCol.add(this._HeaderMapCol);
      this.conditionCol.add(this._ClientGroupCol);
      
      this.actionCol.add(this._ServerFarmCol);
      this.actionCol.add(this._bServerFarmCol);
      this.actionCol.add(this._StickyGroupCol);
      this.actionCol.add(this._reverseStickyCol);
      
      add(this.conditionCol);
      add(this.actionCol);
    }
    
    /**
     * Edit and Delete are enabled only while a row is selected.
     */
    public void g$onSelect()
      throws Exception
    {
      if (PolicyTableGrp.this._tbl.getSelectedRow() == -1)
      {
        PolicyTableGrp.this._editBtn.setEnabled(false);
        PolicyTableGrp.this._deleteBtn.setEnabled(false);
      }
      else
      {
        PolicyTableGrp.this._editBtn.setEnabled(true);
        PolicyTableGrp.this._deleteBtn.setEnabled(true);
      }
    }
    
    /**
     * Sets the button states, then restores the selection from _selectedPolicyNames. One name is
     * selected by matching the name column; several are mapped to row indices with getRowIndex and
     * selected together; an empty list changes nothing. Then all rows are reloaded from the model.
     */
    public void g$onDisplay()
      throws Exception
    {
      if (PolicyTableGrp.this._tbl.getSelectedRow() == -1)
      {
        PolicyTableGrp.this._editBtn.setEnabled(false);
        PolicyTableGrp.this._deleteBtn.setEnabled(false);
      }
      else
      {
        PolicyTableGrp.this._editBtn.setEnabled(true);
        PolicyTableGrp.this._deleteBtn.setEnabled(true);
      }
      int l = this._selectedPolicyNames.size();
      if (l == 1)
      {
        String p1Name = (String)this._selectedPolicyNames.elementAt(0);
        setSelectedRow(this._NameCol, p1Name);
      }
      else if (l > 1)
      {
        int[] rs = new int[l];
        for (int i = 0; i < l; i++) {
          rs[i] = this._NameCol.getRowIndex(this._selectedPolicyNames.elementAt(i));
        }
        setSelectedRows(rs);
      }
      updateDataFromPM();
    }
    
    /**
     * The table's own action opens the edit dialog for the selected row, like the Edit button.
     */
    protected void m$action()
    {
      PolicyTableGrp.this.editPolicy();
    }
    
    private void clearAllCols()
    {
      this._NameCol.clear();
      this._ServerFarmCol.clear();
      this._bServerFarmCol.clear();
      this._CookieMapCol.clear();
      this._URLMapCol.clear();
      this._HeaderMapCol.clear();
      this._StickyGroupCol.clear();
      this._ClientGroupCol.clear();
      this._reverseStickyCol.clear();
    }
    
    /**
     * Rebuilds every row. It clears the rows, takes names from PolicyModel or from polName in
     * single-policy mode, and appends one value per column for each name, so all columns stay the
     * same length. Any exception ends the rebuild where it stopped, with no message and no
     * refresh.
     */
    private void updateDataFromPM()
    {
      try
      {
        clearRows();
        
        PolicyData pD = new PolicyData();
        
        String[] mn = null;
        if (!PolicyTableGrp.this.singlePolicy) {
          mn = PolicyTableGrp.this._pm.getPolicyNames();
        } else {
          mn = PolicyTableGrp.this.polName;
        }
        // In single-policy mode each name from polName is still looked up with getPolicyObject.
        for (int i = 0; i < mn.length; i++)
        {
          this._NameCol.appVal(mn[i]);
          pD = (PolicyData)PolicyTableGrp.this._pm.getPolicyObject(mn[i]);
          
          String sf = pD.getserverFarm();
          String bsf = pD.getbserverFarm();
          
          // The removeIfDeleted, removeMapIfDeleted and removeStickyIfDeleted calls get each
          // referenced name or ID before it is shown. The columns then read the values again from
          // pD, not from the locals taken before the calls.
          PolicyTableGrp.this._pm.removeIfDeleted(sf);
          PolicyTableGrp.this._pm.removeIfDeleted(bsf);
          
          this._ServerFarmCol.appVal(pD.getserverFarm());
          // The backup farm is shown only when a primary farm is set; an empty primary with backup
          // B1 shows an empty backup cell.
          if (pD.getserverFarm().equals("")) {
            this._bServerFarmCol.appVal("");
          } else {
            this._bServerFarmCol.appVal(pD.getbserverFarm());
          }
          String cm = pD.getcookieMap();
          PolicyTableGrp.this._pm.removeMapIfDeleted(cm, "cookie");
          String um = pD.geturlMap();
          PolicyTableGrp.this._pm.removeMapIfDeleted(um, "url");
          String hm = pD.getheaderMap();
          PolicyTableGrp.this._pm.removeMapIfDeleted(hm, "header");
          int sg = pD.getstickyGroup();
          PolicyTableGrp.this._pm.removeStickyIfDeleted(sg);
          this._CookieMapCol.appVal(pD.getcookieMap());
          this._URLMapCol.appVal(pD.geturlMap());
          this._HeaderMapCol.appVal(pD.getheaderMap());
          
          sg = pD.getstickyGroup();
          // A sticky group of 0 means none and shows as an empty cell; group 5 shows as 5.
          if (sg != 0) {
            this._StickyGroupCol.appVal(new Integer(pD.getstickyGroup()).toString());
          } else {
            this._StickyGroupCol.appVal("");
          }
          int cg = pD.getclientGroupSAL();
          // A client group name of exactly 0 is shown as 0. Otherwise a non-zero numeric list
          // wins, so 10 shows as 10. Otherwise the name is shown, or an empty cell when there is
          // none.
          if (pD.getclientGroupSAN().equals("0"))
          {
            this._ClientGroupCol.appVal(pD.getclientGroupSAN());
          }
          else if (cg != 0)
          {
            this._ClientGroupCol.appVal(new Integer(pD.getclientGroupSAL()).toString());
          }
          else
          {
            String cgn = pD.getclientGroupSAN();
            if (!cgn.equals("")) {
              this._ClientGroupCol.appVal(cgn);
            } else {
              this._ClientGroupCol.appVal("");
            }
          }
          int rs = pD.getreverseSticky();
          // Reverse sticky follows the sticky rule: 0 shows as an empty cell.
          if (rs != 0) {
            this._reverseStickyCol.appVal(new Integer(pD.getreverseSticky()).toString());
          } else {
            this._reverseStickyCol.appVal("");
          }
        }
        // refresh runs once, after every row has been appended.
        refresh();
      }
      catch (Exception ex) {}
    }
  }
}
