package com.cisco.nm.uid.base;

import com.cisco.nm.uid.dapi.UIDProgressPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * The following interface provides access to an implementation of the UID (User Interface Definition).
 * This interface is implemented by classes that are NOT specific to client specific technologies.
 */
public interface EngineIf {
	/**
	 * This method makes a component active and clickable.
	 */
	public void setActive(FrameBD frame);
	/**
	 * Same as setActive(FrameBD), with the main JFrame passed in explicitly.
	 */
	public void setActive(FrameBD frame, JFrame mf);
	/**
	 * Updates the title of the frame
	 */
	 public void setTitle(FrameBD frame);
	 /**
	  * Use for dynamic Menus to be able to Open the corresponding Dialog
	  */
	public void setActive(MenuItemBD item);
	/**
	 * Attach content of a SplitPane on the left side...if pane is null, RHS will occupy full screen
	 */
	public void setSplitLeftContent(int objectId, ComponentBD pane);
	/**
	 * Attach content of a SplitPane on the right side...if pane is null, LHS will occupy full screen
	 */
	 public void setSplitRightContent(int objectId, ComponentBD pane);
	/**
	 * Attach content of a SplitPane on the left side...if pane is null, RHS will occupy full screen
	 */
	public void setSplitLeftContent(int objectId, Component pane);
	/**
	 * Attach content of a SplitPane on the right side...if pane is null, LHS will occupy full screen
	 */
	public void setSplitRightContent(int objectId, Component pane);
	/**
	 * This method will set the Divider for the split pane
	 */
	public void setSplitDivider(int objectId, int position);
	/**
	 * Attach content of a SplitPane on the left side...if pane is null, RHS will occupy full screen
	 */
	public void setSplitLeftContent(SplitPaneBD spane, ComponentBD pane);
	/**
	 * Attach content of a SplitPane on the right side...if pane is null, LHS will occupy full screen
	 */
	 public void setSplitRightContent(SplitPaneBD spane, ComponentBD pane);
	/**
	 * Attach content of a SplitPane on the left side...if pane is null, RHS will occupy full screen
	 */
	public void setSplitLeftContent(SplitPaneBD spane, Component pane);
	/**
	 * Attach content of a SplitPane on the right side...if pane is null, LHS will occupy full screen
	 */
	public void setSplitRightContent(SplitPaneBD spane, Component pane);
	/**
	 * This method will set the Divider for the split pane
	 */
	public void setSplitDivider(SplitPaneBD spane, int position);
	/**
	 * This method will return the Divider position of the split pane
	 */
	public int getSplitDivider(SplitPaneBD spane);
	/**
	 * Implemented for LHS/RHS panes in SplitPaneBD
	 */
	public Component createComponent(ComponentBD pane);
	/**
	 * This method creates and returns a component only if it is viewable
	 */
	public Component createGroupComponent(GroupBD group);
	/**
	 * Create Compopnent for corresponding subPanel
	 */
	public Component createSubComponent(JPanel panel,ComponentBD pane);
	/**
	 * Method to expand Tree Nodes
	 */
	 public void expandTree(TreeBD tree, TreeNodeBD node);
	/**
	 * This method will select the node tree
	 */
	public void setSelectedTreeNode(TreeBD tree, TreeNodeBD node);
	/**
	 * This method will launch the specified url
	 */
	public void openUrl(URL url);
	/**
	 * Implemented for Dialogs and Wizards
	 */
	public void openDialog(ComponentBD dialog);
	/**
	 * Implemented for Dialogs and Wizards
	 */
	public void close(ComponentBD dialog);
	/**
	 * This method will allow you to report the values to Agent if user clicks on Back of Wizard
	 */
	public void doBack(WizardBD wizard);
	/**
	 * This method will allow you to report the values to Agent if user clicks on Next Button of Wizard
	 */
	public void doNext(WizardBD wizard, boolean validate);
	/**
	 * This method will return you the corresponding Wizard Page which is visible to user
	 */
	public WizardPageBD getCurrentWizardPage(WizardBD bd);
	/**
	 * This method performs the Cancel function of a dialog or wizard
	 */
	 public void doCancel(ComponentBD dialog);
	/**
	 * This method performs the Help function of a dialog or wizard
	 */
	 public void doHelp(ComponentBD dialog);
	/**
	 * This method will allow you to report the values to Agent if user clicks on Finish and will report values to Agent accordigly
	 */
	 public void doFinish(WizardBD wizard);
	/**
	 * This method will allow you to report the values to Agent if user clicks on OK for a DialogBD
	 */
	 public void doOK(DialogBD dlg);
	/**
	 * This method will allow you to report the values to Agent if user clicks on Apply for a DialogBD
	 */
	public void doApply(DialogBD dlg);
	/**
	  * This method will report event to subscriber depending on respective UID_EVENT
	  */
	public void notifyChange(UIDEvent evt);
	/**
     * This method makes an entire table selectable or not selectable.
     */
     public void setSelectionEnabled(TableBD table, boolean enable);
	/**
     * This method returns the number of rows in the table
     */
     public int getRowCount(TableBD table);
     /**
      * This method will return the number of Selected rows
      */
     public int getSelectedRowCount(TableBD table);
     /**
	 * This method will return the selected row. If no row is selected -1 is returned. 
	 */
     public int getSelectedRow(TableBD table);
     /**
      * This method will return selecetd rows..null if no rows are selected
      */
     public int[] getSelectedRows(TableBD table);
     /**
      * This method will set the selected row; if row == -1 this means you unselect the selection
      */
	 public void setSelectedRow(ComponentBD table, int row);
     /**
	  *This method will set the specified row in the tablenoted.
	  */
	  public void setSelectedRow(TableBD table, ColumnBD column,Object val);
     /**
      *This method will set the specified rows in the tablenoted.
      */
      public void setSelectedRows(ComponentBD table, int[] rows);
   /**
     * Get column that is currently selected
     **/
	public int getSelectedColumn(TableBD table);
	/**
	  * This method will refresh the Component based on Spec data
	  */
	public void refresh(ComponentBD compBD);
	/**
	  * This method will refresh the Component based on Spec data
	  */
	public void refresh(ComponentBD compBD, boolean showSeleect);
	/**
     * this method will refresh a TreeNodeBD if specified or else it will refresh its selected Tree Node
     */
     public void refreshTreeNode(TreeBD treeBD , TreeNodeBD treeNode);
	/**
	  * This method will reload itself
	  */
	 public void reload(ComponentBD compBD);
   /**
     * Get value at row, column.
     * @see AbstractTableModel#getValueAt
     **/
	public Object getValueAt(TableBD table, int row, int column);

	  /*
     * Get values of the selected row.
     */
	  public Object[] getSelectedRowValue(TableBD table) ;
	  /* same as above but gets all selected values
	   */
	  public Object[][] getSelectedRowValues(TableBD table) ;
    /**
     * returns javax.swing.JFrame
     */
	  public JFrame getMainFrame();
	  /**
	   * Creates a popup menu based on a specified menuBD and its item
	   */
	  public JPopupMenu createPopupMenu(MenuBD menuBD);
	  /**
	   * Hides the specified menuBD accordingly
	   */
	  public void hide(MenuBD menuBD);
	  /**
	   * Updates the text in the status bar of the UI.
	   **/
	public void setStatus(String progressMessage);
        /**
         * Sets the bounds that later setProgressValue calls for the same component are measured
         * against.
         */
        public void setProgressRange(ComponentBD componentBD, int minimum, int maximum);
    /**
     * Updates the progress value of the component.
     **/
	public void setProgressValue(ComponentBD componentBD, int progress);
	  /**
	   * Updates the logged-in user shown in the status bar
	   */
	  public void setLoginUser(StatusBarBD statusBarBD);
	/**
	   * Updates the privilege shown in the status bar
	   */
	  public void setPrivelege(StatusBarBD statusBarBD);
	/**
	   * Will change icon when user has pending CLI
	   */
	  public void setPendingCLIIcon(StatusBarBD statusBarBD);
	/**
	   * Will change icon if user is secured or not. 
	   */
	  public void setSecureIcon(StatusBarBD statusBarBD);
	  /**
	   * Will change icon if user has errors.
	   */
	  public void setErrorIcons(StatusBarBD statusBarBD);
	  /**
	   * Returns bounding box of the table cell
	   */
	  public Rectangle getCellBounds(ComponentBD componentBD,int column);
	  /**
	   * Will return true or false is the Gui component is visible
	   */
	  public boolean isVisible(ComponentBD componentBD);
	   /**
	   * This method will set a GUI component editable or not depending on the set value
	   */
	  public void setEditable(ComponentBD componentBD,boolean editable);
	  /**
	   * This method will set a GUI to be enabled or not depending on the set value
	   */
	  public void setEnabled(ComponentBD componentBD,boolean editable);
	  /**
	   * This method will set menuBD button visibility to false or true depending on the boolean value
	   */
	  public void setMenuBtnVisible(SelectorFieldBD selectorFieldBD,boolean editable);
	  /**
	   * This method will set whether the given tree node can be selected
	   */
	  public void setSelectable(TreeBD treeBD, TreeNodeBD treeNodeBD, boolean selectable);
	  /**
	   * This method will set a GUI to be visible or not depending on the set value
	   */
	  public void setVisible(ComponentBD componentBD, boolean visible);
		/**
	   * This method will set a GUI to be ReadOnly or not depending on the set value
	   */
	  public void setReadOnly(ComponentBD componentBD, boolean visible);
	  /**
	   * Adds appVal to the component's current text instead of replacing it.
	   */
	  public void appendVal(ComponentBD label,String appVal);
	  /**
	   * Will replace one Component with another one
	   */
	  public void replace(ComponentBD decomposite,ComponentBD composite);
	  /**
	   * Colours a single cell, addressed by row and column index.
	   */
	  public void setCellColor(TableBD table, int row, int col, Color cellColor);
	  /**
	   * Enables or disables a single cell, addressed by row and column index.
	   */
	  public void setCellEnabled(TableBD table, int row, int col, boolean val);
	/**
	  * This method will return the currently selected Node in tree
	  */
	public TreeNodeBD getSelectedNode(TreeBD treeBD);
	  /**
	  * This method will return the last selected Node in tree.
	  */

	  public TreeNodeBD getLastSelectedNode(TreeBD treeBD);
	   /**
	  * This method will add items from the source to the outlook bar's submenu
	  */
	  public void addOutLookItems(MenuBD target, SubmenuItemBD source);
     /**
     * This method will add items from the source to the
     * outlook bar's submenu, reset is true - then old items are
     * first removed
     */
     public void addOutLookItems(MenuBD target, SubmenuItemBD source, boolean reset);
   /**
	  * This method will display the message to the user in a popup window.
	  */
	  public void showNotification(ComponentBD notificationBD,int notificationType) throws Exception;
	  /**
	  * This method will hide the notification popup
	  */
	  public void hideNotification(ComponentBD notificationBD) throws Exception;
	  /**
	   * Shows the given group as the current content.
	   */
	  public void setContent(GroupBD conComponentNode);
	  /**
	   * Builds the content panels for every child of parent.
	   */
	  public void setAllContentPanel(GroupBD parent);
	  /**
	   * Same as the single-argument form, also given the selected content menu item.
	   */
	  public void setAllContentPanel(GroupBD parent, MenuItemBD selectedConetnMenuBD);
	  /**
	  * This method will do clean up before the frame is refreshed
	  */
	  public void preRefresh(FrameBD frameBD);
	  /**
	  * This method is called after the frame is refreshed
	  */
	  public void postRefresh(FrameBD frameBD);
	  /**
	   * This method will clean instanceof DialogBD and WizardBD
	   */
	  public void clearInstance(ComponentBD compBD);

	  /**
	   * Takes no argument, so the implementation decides which content's help to show.
	   */
	  public void launchContentHelp();
	  /**
          * This method will destruct the visual component associated with the componentBD
       */

	  public void destruct(ComponentBD componentBD);
      /**
       * Returns the progress panel used by the UI, typed as UIDProgressPanel.
       */
      public UIDProgressPanel getProgressIf();
    /**
     * Return visual component associated with the given ComponentBD
     */
    public Component getViewComponent(ComponentBD componentBD);
    /**
     * This method will switch to "toolBar" of the specified SubmenuItemBD
     */
    public void switchToolBar(SubmenuItemBD bd);
    /**
     * This method will set busy cursor for main content code
     */
    public void setBusyCursor(boolean busy);
    /**
     * This method will set busy cursor for a specified component
     */
    public void setBusyCursor(ComponentBD componentBD, boolean busy);
    /**
     * this method will return true if ui is refreshing
     */
     public boolean isRefreshing();
     /**
      * Separate from isVisible(ComponentBD), so implementations may answer the two differently.
      */
     public boolean isShowing(ComponentBD componentBD);

    /**
     * Return indices of multiple selections in a listbd
     **/
	public int[] getSelectedIndices(ListBD listBD) ;
	/**
	 * Counterpart to getSelectedIndices; clears every selection in the list.
	 */
	public void clearSelection(ListBD listBD) ;
	/**
	 * This method scrolls the rowIndex element of the component into view
	 * @param scrollComp - The scrollable component, and
	 * @param comp - The component whose row needs to be scrolled
	 */

    public void scrollTo(SynchronizedComponentBD scrollComp, ComponentBD comp, int rowIndex) ;
    /** This is internal ComponentBD version of above function */
    public void scrollTo(ComponentBD detailComponent, int taskIndex);
	/**
	 * This allows for on-the-fly creation of a JToolBar from a UID MenuBD.
	 * @param toolbarBD The MenuBD from which JToolBar will be created from
	 * @return Corresponding JToolBar
	 */
	public JToolBar createToolBar(MenuBD toolbarBD);
	/** Enable clients to register arbitrary configurators
	 * @param key class the configurator is registered for
	 * @param c UIDConfigurator intended for key
	 */
	public void register(Class key, UIDConfigurator c) ;
	/** Enable clients to register multiple configurators at once
	 */
	public void register(ConfiguratorRegistry cr) ;
    /**
	 *
	 * This method will be called when VariantBD has
	 * changed and we want to update content pane accordingly
	 */
	public void showVariant(VariantBD variantBD);

	/**
	 * This method wil be called dynamically to add a new group into the
	 * ui.
	 */
	public void addGroup(VariantBD variantBD, GroupBD groupBD);

	/**
	 * This method wil be called dynamically to remove a group from UI.
	 */
	public void removeGroup(VariantBD variantBD, GroupBD groupBD);
	
	/**
	 *
	 * \return the type of client being used by the UI server
	 *
	 */
	public ClientType getClient() ;
}
