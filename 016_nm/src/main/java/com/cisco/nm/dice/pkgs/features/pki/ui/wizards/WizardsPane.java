/*
 * Builds a panel that lists wizard tasks as radio options, optionally under bold group headings,
 * with a scenario image beside them and a button that launches the chosen task on the stored
 * device. The constructors only store the device, description and groups, so setTasks,
 * setGroupDisplayOption and setDescrEnabled must all come before constructUI, which lays
 * everything out. constructPanel passes each group to createTaskGrp, which calls addTask once per
 * task with a running pane-wide index. The radio options collected along the way let onSelect
 * uncheck every option but the chosen one. _selectedTask and _selectedTaskIdx are shared by the
 * option listeners and the launch button.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.library.BooleanGroupBD;

import java.awt.Insets;
import java.net.URL;
import java.util.ArrayList;

public class WizardsPane extends GroupBD {
  
  private static final boolean SET_GROUP_LABEL = false;
  private static final String BTN_LABEL_LAUNCH_TASK = "Launch the Selected Task";
  /**
   * Left inset of 15 indents each task description under its radio option.
   */
  private static final Insets LABEL_INSET = new Insets(5,15,5,5);
  
  protected Device _device;
  String _descr;
  /**
   * setWaterMarkImg fills these; the south-east image sits under the scenario image and the
   * south-west image sits below the launch button.
   */
  URL _seWaterMarkImg, _swWaterMarkImg;
  WizardTaskGroup _taskGrps[];
  BooleanGroupBD _taskRadioBtns[];
  /**
   * Set to the first task in addTask and then to each newly checked task; the launch button runs
   * this task.
   */
  WizardTask _selectedTask;
  /**
   * Pane-wide index of the checked option, matching its position in _taskRadioBtns.
   */
  int _selectedTaskIdx;
  GroupBD _scenarioImgGrp;
  LabelBD _scenarioImgLbl;
  GroupBD _imgGrp;
  
  boolean _isDescrEnabled = true;
  
  /**
   * When this is set and there is more than one group, constructUI calls constructVariantPanel
   * instead of constructPanel.
   */
  VariantType _grpDisplayOption;
  
  public WizardsPane(Device device, String descr) {
    this(device, descr, (WizardTaskGroup[])null);
  }
  
  public WizardsPane(Device device, String descr, WizardTask tasks[]) {
    // Wraps the flat task list in one group with a null label, so createTaskGrp adds no heading
    // for it.
    this(device, descr, 
         new WizardTaskGroup[] {new WizardTaskGroup(null, tasks)});
  }
  
  public WizardsPane(Device device, String descr, WizardTaskGroup taskGrps[]) {
    _device = device;
    _descr = descr;
    _taskGrps = taskGrps;
  }
  
  public void setTasks(WizardTaskGroup[] taskGrps) {
    _taskGrps = taskGrps;
  }
  
  public void setWaterMarkImg(URL img) {
    setWaterMarkImg(img, null);
  }
  
  public void setWaterMarkImg(URL img, AnchorType anchor) {
    // Any other anchor, including the null passed by the one-argument overload, sets the
    // south-east image.
    if (anchor == AnchorType.SOUTHWEST) {
      _swWaterMarkImg = img;
    }else {
      _seWaterMarkImg = img;
    }
  }

  public GroupBD constructUI() {
    // _taskGrps.length is read here, so a pane built with the two-argument constructor needs
    // setTasks first.
    if ((_taskGrps.length > 1) && (_grpDisplayOption != null)) {
      constructVariantPanel();
    }else {
      constructPanel();
    }
    return this;
  }
  
  protected void constructPanel() {
    GroupBD grps[] = null;
    LabelBD waterMarkLbl = null;

    LabelBD descrLbl = GUIHelper.createLabel(_descr);
    if (_seWaterMarkImg != null) {
      waterMarkLbl = new LabelBD();
      waterMarkLbl.setImage(_seWaterMarkImg);
    }
    // The scenario label must exist before the task groups are built, because addTask sets the
    // first task's image on it.
    _scenarioImgLbl = LabelBD.create(null);
    _scenarioImgGrp = new GroupBD();
    _scenarioImgGrp.add(_scenarioImgLbl, GBCHelper.getGBC(0,0,1.0,1.0));

    ButtonBD launchBtn = new ButtonBD() {
      public void m$action() {
        // There is always a selected task once at least one task exists, because addTask
        // preselects the task with index 0.
        _selectedTask.launchTask(_device);
      }
    };
    launchBtn.setLabel(BTN_LABEL_LAUNCH_TASK);

    grps = new GroupBD[_taskGrps.length];
    ArrayList radioBtnList = new ArrayList();
    
    // grpIdx adds up the task counts so each task gets a pane-wide index; groups of 2 and 3 tasks
    // get indexes 0–1 and 2–4. This matches the order in radioBtnList.
    int grpIdx = 0;
    for (int idx=0; idx < _taskGrps.length; idx++) {
      grps[idx] = createTaskGrp(_taskGrps[idx], grpIdx, radioBtnList);
      grpIdx += _taskGrps[idx]._tasks.length;
    }
    _taskRadioBtns = new BooleanGroupBD[radioBtnList.size()];
    _taskRadioBtns = (BooleanGroupBD[])radioBtnList.toArray(_taskRadioBtns);
    
    GroupBD descrGrp = new GroupBD();
    descrGrp.add(descrLbl);
    
    int y = 0;
    // Column 0 holds the description at row 0, one row per group, then the launch button, a filler
    // row and the optional south-west watermark. With 2 groups that is rows 1–2, 3, 4 and 5.
    add(descrGrp, GBCHelper.getGBC(0,y++));
    
    for (int idx=0; idx < grps.length; idx++) {
      add(grps[idx], GBCHelper.getGBC(0,y++, 0.0, 0.0, FillType.BOTH).setInsets(10,5,0,5));
    }

    _imgGrp = new GroupBD();
    _imgGrp.add(_scenarioImgGrp, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH));
    if (waterMarkLbl != null) {
      GroupBD grp = new GroupBD();
      grp.add(waterMarkLbl);
      _imgGrp.add(grp, GBCHelper.getGBC(0,1,1.0,0.0,AnchorType.SOUTH));
    }
    
    // y is the group count plus one at this point, so the image group starts at row 1 of column 1
    // and is sized to run beside the rows below it.
    add(_imgGrp, GBCHelper.getGBC(1,1,1,y+2, 1.0, 1.0, AnchorType.NORTH, FillType.BOTH));
    
    add(launchBtn, GBCHelper.getGBC(0,y++, AnchorType.NORTHEAST));
    
    GroupBD grp = new GroupBD();
    
    if (_swWaterMarkImg != null) {
      waterMarkLbl = new LabelBD();
      waterMarkLbl.setImage(_swWaterMarkImg);
      grp.add(waterMarkLbl);
      add(grp, GBCHelper.getGBC(0,y+1, AnchorType.SOUTHWEST));
    }
    
    // The empty group has vertical weight 1.0 and takes the spare height, which keeps the rows
    // above it packed at the top.
    add(new GroupBD(), GBCHelper.getGBC(0,y,0.0,1.0));
  }
 
  protected void constructVariantPanel() {
    // Subclass implements.
  }

  /**
   * Adds the group's tasks to a new group. If the group has a label, it returns a wrapper that
   * holds a bold HTML heading, with the group's image if any, ahead of the options.
   */
  protected GroupBD createTaskGrp(WizardTaskGroup taskGroup, int grpIdx, ArrayList radioBtnList) {
    GroupBD grp = new GroupBD();
    
    for (int idx=0; idx < taskGroup._tasks.length; idx++) {
      addTask(grp, taskGroup._tasks[idx], grpIdx+idx, radioBtnList);
    }
    
    if (taskGroup._label != null) {
      GroupBD optionsGrp = grp;
      GroupBD labelGrp = new GroupBD();
      grp = new GroupBD();
      LabelBD label = LabelBD.create(
          new StringBuffer()
            .append("<html><b>")
            .append(taskGroup._label)
            .append("</b></html>")
            .toString());
      if(taskGroup._image != null){
    	  label.setImage(taskGroup._image);
      }
      labelGrp.add(label);
      grp.add(labelGrp);
      grp.add(optionsGrp);
    }
    
    
    return grp;
  }
  
  /**
   * Creates one radio option for a task and registers it in radioBtnList. The option's listener
   * records the selection, swaps the scenario image and clears the other options.
   */
  protected GroupBD addTask(GroupBD grp, WizardTask task, int t, ArrayList radioBtnList) {
    // final variable for use in the listener below.
    final int taskIdx = t;
    final WizardTask taskf = task;
    BooleanGroupBD option = new BooleanGroupBD() {
      public void g$onChange() {
        if (getVal()) {
          _selectedTask = taskf;
          // The index is updated before onSelect, so an option that gets unchecked there does not
          // match it and is not checked again.
          _selectedTaskIdx = taskIdx;
          updateScenario(taskf._screnarioImg);
          WizardsPane.this.onSelect(taskIdx);
        }else if (_selectedTaskIdx == taskIdx) {
          // The selected option cannot be unchecked; select it again.
          setVal(true);
        }
      }
    };
    option._options.incl(FieldOption.RADIO);
    option.setAlias(task._label);
    radioBtnList.add(option);
   
    // The task with pane-wide index 0 starts checked; _selectedTaskIdx keeps its default of 0 to
    // match.
    if (taskIdx == 0) {
      _selectedTask = task;
      option.setVal(true);
      _scenarioImgLbl.setImage(task._screnarioImg);
    }
    
    LabelBD descrLbl = _isDescrEnabled? LabelBD.create(task._descr) : null;

    // With descriptions on, each task takes two rows: the option at taskIdx*2 and its description
    // right below. The index is pane-wide, so the task with index 2 uses rows 4 and 5 even when it
    // is the first in its group.
    int y = (descrLbl != null)? (taskIdx*2) : taskIdx;
    grp.add(option, GBCHelper.getGBC(0,y,1.0, 0.0));

    if (descrLbl != null) {
      grp.add(descrLbl, GBCHelper.getGBC(0,y+1,1.0,0.0).setInsets(LABEL_INSET));
    }
    return grp;
  }
  
  /**
   * Relies on _taskRadioBtns being in pane-wide index order, as built by constructPanel.
   */
  private void onSelect(int taskIdxf) {
    for (int idx=0; idx < _taskRadioBtns.length; idx++) {
      if (idx != taskIdxf) {
        _taskRadioBtns[idx].setVal(false);
      }
    }
  }

  public void setGroupDisplayOption(VariantType type) {
    _grpDisplayOption = type;
  }
  
  /**
   * Read in addTask, so it only takes effect if called before constructUI.
   */
  public void setDescrEnabled(boolean b) {
    _isDescrEnabled = b;
  }
  
  private void updateScenario(java.net.URL img) {
    _scenarioImgLbl.setImage(img);
    // Refreshes the group so the new image shows.
    _scenarioImgGrp.refresh();
  }

}
