/*
 * Builds a detail panel for one Context: an upper group with a VLAN table beside a resource class
 * table, a lower group with a resource graph, and a row of Add, Edit and Delete buttons. The
 * constructor builds the layout before filling it, because populateData writes into _upperGroup,
 * _resClassGroup and _vlanColumn, which constructUI creates. Only the VLAN table gets data; the
 * resource name and quantity columns stay empty.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.ui;

import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class ContextDetail extends GroupBD {

  private Context _context;
  private GroupBD _upperGroup;
  private GroupBD _resClassGroup;
  private StringColumnBD _vlanColumn;

  /**
   * The context must not be null, because populateData dereferences it.
   */
  public ContextDetail(Context context) {
    this._context = context;
    constructUI();
    populateData();
  }
  private void constructUI() {
    _upperGroup = new GroupBD();
    GroupBD vlanGroup = new com.cisco.nm.uid.base.GroupBD();
    vlanGroup._label = "Associated VLANs";
    _resClassGroup = new GroupBD();
    TableBD vlanTable = new TableBD();
    _vlanColumn = new com.cisco.nm.uid.base.StringColumnBD();
    _vlanColumn.setLabel("VLANs");
    vlanTable.add(_vlanColumn);
    vlanGroup.add(vlanTable);

    TableBD resClassTable = new com.cisco.nm.uid.base.TableBD();
    StringColumnBD resClassNameColumn = new StringColumnBD();
    resClassNameColumn.setLabel("Resource Name");
    StringColumnBD resQuantityColumn = new StringColumnBD();
    resQuantityColumn.setLabel("Quantity");
    resClassTable.add(resClassNameColumn);
    resClassTable.add(resQuantityColumn);

    _resClassGroup.add(resClassTable);

    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(0);
    constraints.setGridy(0);
    // The VLAN group, at column 0, and the resource class group, at column 1, share row 0 with
    // horizontal weights of 0.5 and 1.5, a ratio of 1 to 3.
    constraints.setWeightx(0.5);
    constraints.setWeighty(1.0);
    constraints.setFill(FillType.BOTH);

    _upperGroup.add(vlanGroup, constraints);

    // A new LayoutConstraints object is built for each component rather than changing the one
    // already passed to add.
    constraints = new LayoutConstraints();
    constraints.setGridx(1);
    constraints.setGridy(0);
    constraints.setWeightx(1.5);
    constraints.setWeighty(1.0);
    constraints.setFill(FillType.BOTH);

    _upperGroup.add(_resClassGroup, constraints);

    // The upper group sits at grid row 0, the buttons from createButtons at row 1 and the lower
    // group at row 2, so the buttons fall between the tables and the graph.
    constraints = new LayoutConstraints();
    constraints.setGridx(0);
    constraints.setGridy(0);
    constraints.setWeightx(1.0);
    constraints.setWeighty(1.0);
    constraints.setFill(FillType.BOTH);

    add(_upperGroup,constraints);

    GroupBD lowerGroup = new GroupBD();
    ContextResGraphDetail contextGraph =
      new ContextResGraphDetail();
    lowerGroup.add(contextGraph);

    constraints = new LayoutConstraints();
    constraints.setGridx(0);
    constraints.setGridy(2);
    constraints.setWeightx(1.0);
    constraints.setWeighty(1.0);
    constraints.setFill(FillType.BOTH);

    add(lowerGroup, constraints);

    createButtons();
  }

  /**
   * The button group goes in grid row 1, anchored east, with insets of 3 on the top, bottom and
   * right and 0 on the left.
   */
  private void createButtons() {
    ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
    StdButtonBD[] buttons = new StdButtonBD[3];
    buttons[0] = new StdButtonBD(ButtonType.ADD);
    buttons[1] = new StdButtonBD(ButtonType.EDIT);
    buttons[2] = new StdButtonBD(ButtonType.DELETE);

    btnGrp.add(buttons);

    LayoutConstraints buttonConstraints = new LayoutConstraints();
    buttonConstraints.setGridy(1);
    buttonConstraints.setInsets(3, 0, 3,3);//top,left,bottom,right
    buttonConstraints.setAnchor(AnchorType.EAST);
    add(btnGrp, buttonConstraints);
  }


  /**
   * The upper group's label becomes the context name, and the resource class group's label gets
   * the class appended.
   */
  private void populateData() {
    _upperGroup._label = _context.getContextName();
    _resClassGroup._label = "Resource Class:"+
      _context.getContextResourceClass();
    // Each VLAN becomes a string in row i of the VLAN column, in the order IntSet.toArray returns
    // them; for example, VLANs 10 and 20 fill rows 0 and 1 with "10" and "20".
    int[] vlanList = _context.getContextVlans();
    for(int i=0; i<vlanList.length; i++) {
      _vlanColumn.setVal(i, ""+vlanList[i]);
    }
  }

}
