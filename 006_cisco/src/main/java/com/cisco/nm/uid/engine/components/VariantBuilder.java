/*
 * Builds the Swing component for one variant declaration. Depending on the declaration's type, it
 * builds a combo, radio, check box, card or tabbed panel and renders groups through the engine's
 * createComponent; in every panel type except the check box, each group becomes a page keyed by
 * its index string. The builder then listens to its own panel, and selection events update the
 * declaration's current index or boolean value and fire its g$onHide, g$onChange and g$onDisplay
 * hooks, with UIDException failures shown in an error dialog. The panel fields are shared state,
 * so showPanel, select, setEnabled and getComponent act on whichever panels are non-null, and
 * createComponent must run before them; destruct detaches the listeners and clears engine
 * instances.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.Constant;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.util.Log;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Creates variant components which contains the various GroupBDs with the
 * appropriate Swing variant component.
 */
public class VariantBuilder extends GroupBuilder implements ItemListener, ChangeListener
{
  /**
   * Holds the Variant Layout Manager.
   */
  private VariantBD  _variantBD;

  /**
   * Holds the column, when the next component is added in a GridBagLayout.
   */
  private int        _nextX     = 0;

  /**
   * Holds the row, when the next component is added in a GridBagLayout.
   */
  private int        _nextY     = 0;

  /**
   * Holds the combo box variant component.
   */
  private ComboPanel _comboPanel = null;
  /**
   * Check box panel for BOOLEAN variants; only createCheckBoxComponent assigns it.
   */
  private CheckBoxPanel    _checkPanel = null;
  /**
   * Radio panel for RADIO variants; setValue falls back to it when no check panel exists.
   */
  private RadioBtnPanel   _radioPanel = null;
  /**
   * Card panel for NONE variants, which has no visible selector of its own.
   */
  private CardPanel _cardPanel = null; 
  /**
   * Tab pane for TAB variants; addGroup and removeGroup act only when it exists.
   */
  private CloseTabbedPane _tabPanel = null; 


  /**
   * Constructor.
   */
  public VariantBuilder ()
  {
    // With no declaration, createComponent() returns null until setGroup supplies one.
    this (null);
  }

  /**
   * Constructor.
   *
   * @param variantBD1 Variant Layout Declaration
   */
  public VariantBuilder (VariantBD variantBD1)
  {
    _variantBD = variantBD1;
  }


  /**
   * Sets the actual Variant Declaration.
   *
   * @param variantBD1 Variant Layout Declaration
   */
  public void setGroup (VariantBD variantBD1)
  {
    // Only the declaration is replaced; panel fields built earlier stay set, so showPanel and
    // getComponent still reach them.
    _variantBD = variantBD1;
  }

  /**
   * Creates the Variant Component and places the new variant inside the given
   * parent panel.
   *
   * @param parent1 the panel to place the new variant panel
   */
  public Component createComponent (JPanel parent1)
  {
    // Add variant component to parent.
    parent1.add (createComponent (), _variantBD._layoutConstraints);
    // Returns the parent, not the variant panel; _variantBD is read for the constraints, so it
    // must already be set.
    return parent1;
  }

  public Component createComponent ()
  {
    // Ignore missing Variant.
    if (_variantBD == null)
    {
      return null;
    }

    // A negative current index means nothing is selected, so no component is built.
    int currIdx = _variantBD.i$getCurrIdx();

    if (currIdx < 0)
    { 
      return null;
    }

    // Ignore Variants with Empty Groups.
    if ((_variantBD._groups == null) ||
        (_variantBD._groups[currIdx] == null))
    {
      return null;
    }
    Component panel = null;

    try {
    // Types not matched here leave panel null, so null is returned.
    switch (_variantBD._type.getValue())
    {
      case VariantType.COMBO_Val:
        panel = createComboBoxComponent();
        break;
      case VariantType.RADIO_Val:
        panel = createRadioBoxComponent();
        break;
      case VariantType.BOOLEAN_Val:
        panel = createCheckBoxComponent();
	break;
      case VariantType.NONE_Val:
        panel = createCardComponent();
	break;
      case VariantType.TAB_Val:
        panel = createTabComponent();
	break;
    }
    } catch (Exception ex) {
      // A failure during building is printed and the method goes on, possibly returning null.
      ex.printStackTrace();
    }
    // Disabling runs after building because setEnabled works on the panel fields the builders just
    // assigned.
    if (_variantBD._enable == false)
      setEnabled(_variantBD._enable);

    return panel;
  }



  private Component createCardComponent() throws Exception {

         // Pages are keyed "0", "1", … so that selectContent(i) finds the page rendered from
         // _groups[i].
         _cardPanel = new CardPanel();

        GroupBD group = null;
	int currIdx = _variantBD.i$getCurrIdx();

        for (int i = 0; i < _variantBD._groups.length; i++)
        {
            // Create component.
            group = _variantBD._groups[i];
            group.load();

	    JPanel contentPanel = (JPanel)_variantBD.getEngineIf ().createComponent (group);
        // Add content panel.
            _cardPanel.add (Integer.toString(i), contentPanel);
        }

	// The current page is selected before g$onDisplay fires; showPanel below selects it again
	// after the hook has run.
	_cardPanel.selectContent(currIdx);

	try {
           _variantBD.g$onDisplay();
         } catch (UIDException uidEx) {
             // The wrapped _paramEx message, when present, is preferred over the exception's own
             // message for the dialog.
             String message = null;
             if (uidEx._paramEx != null) 
               message = uidEx._paramEx.getMessage();
             else message = uidEx.getMessage();
             UIDMessageDialog.showErrorDialog (
			  UIDMessageDialog.ERROR,
			   _variantBD.getEngineIf ().getMainFrame (),
			   uidEx._title,
			   message);
         } catch (Exception ex) {
                  ex.printStackTrace();
          }
	 // Show current panel. 
	 showPanel(currIdx);

	return _cardPanel;
  }

  /**
   * Create a new ComboBox Component.
   */
  private Component createComboBoxComponent () throws Exception
  {
    // Without a ComboValue the panel starts with no items; otherwise its items come from the
    // value's elements, together with the alias.
    ComboValue value = _variantBD._value; 

    String alias = null;

    if (_variantBD._alias != null)
      alias = _variantBD._alias;

    if (value == null)
      _comboPanel = new ComboPanel();
    else
     _comboPanel = new ComboPanel(alias, value._elems);

    GroupBD group = null; 
	int currIdx = _variantBD.i$getCurrIdx();

    for (int i = 0; i < _variantBD._groups.length; i++)
    {
      // Create component.
      group = _variantBD._groups[i];

      group.load();
      
      JPanel contentPanel = (JPanel)_variantBD.getEngineIf().createComponent (group);

      // Add content panel.
      _comboPanel.add (Integer.toString(i), contentPanel);
    }
    // select detaches this listener around the selection, so setting the initial index fires no
    // itemStateChanged.
    select (currIdx);

    try {
      _variantBD.g$onDisplay();
    } catch (UIDException uidEx) {
      String message = null;
      if (uidEx._paramEx != null) 
        message = uidEx._paramEx.getMessage();
      else message = uidEx.getMessage();
      UIDMessageDialog.showErrorDialog (
        UIDMessageDialog.ERROR,
	_variantBD.getEngineIf ().getMainFrame (),
        uidEx._title,
        message);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // select already re-added the listener, so removing it first keeps exactly one registration
    // and no event is handled twice.
    _comboPanel.removeItemListener (this);
    _comboPanel.addItemListener (this);

    // Show current panel. 
    showPanel(currIdx);

    return _comboPanel;
  }



  /**
   * Changes the visible page only; unlike select, the combo and radio selectors are left as they
   * are.
   */
  public void showPanel(int pos) {
	if (_comboPanel != null)
          _comboPanel.selectContent(pos);

	if (_radioPanel != null)
          _radioPanel.selectContent(pos);

	if (_cardPanel != null)
          _cardPanel.selectContent(pos);

	// JTabbedPane fires a ChangeEvent when the index actually changes, so this can run
	// stateChanged and its hooks.
	if (_tabPanel != null)
	  _tabPanel.setSelectedIndex (pos);
  }
/*
 ** Select the specified component.
 */
  public void select (int pos) {
     // Programmatic selection must not fire hooks, so the listener is detached while the selector
     // changes.
     if (_comboPanel != null) {
        _comboPanel.removeItemListener (this);
        _comboPanel.select(pos);
        _comboPanel.addItemListener (this);
      }

     if (_radioPanel != null) {
        _radioPanel.removeItemListener (this);
        _radioPanel.select(pos);
        _radioPanel.addItemListener (this);
     }
     if (_cardPanel != null)
         _cardPanel.select(pos);

    // The tab pane's listener is not detached here, so a change of index still reaches
    // stateChanged.
    if (_tabPanel != null)
	 _tabPanel.setSelectedIndex(pos);
  }


  private Component createTabComponent() throws Exception {

    String alias = null;

    if (_variantBD._alias != null)
      alias = _variantBD._alias;

    // The UIManager tab insets are zeroed only while the pane is constructed and then restored, so
    // only panes created in that window read zero padding.
    if (_variantBD._bshowImageonTab == true) {
      Insets tabInsets = UIManager.getInsets("TabbedPane.tabInsets");
      Insets selectedTabInsets = UIManager.getInsets("TabbedPane.selectedTabPadInsets");
      UIManager.put("TabbedPane.tabInsets", new Insets(0, 0, 0, 0));
      UIManager.put("TabbedPane.selectedTabPadInsets", new Insets(0, 0, 0, 0));

      _tabPanel = new CloseTabbedPane(_variantBD);
      UIManager.put("TabbedPane.tabInsets", tabInsets);
      UIManager.put("TabbedPane.selectedTabPadInsets", selectedTabInsets);
    }
    else {
      _tabPanel = new CloseTabbedPane(_variantBD);
    }

    // Any other placement value keeps JTabbedPane's default, TOP.
    if (_variantBD._tabPlacement == Constant.TOP)
      _tabPanel.setTabPlacement (JTabbedPane.TOP);
    else if (_variantBD._tabPlacement == Constant.LEFT)
      _tabPanel.setTabPlacement (JTabbedPane.LEFT);
    else if (_variantBD._tabPlacement == Constant.BOTTOM)
      _tabPanel.setTabPlacement (JTabbedPane.BOTTOM);
    else if (_variantBD._tabPlacement == Constant.RIGHT)
      _tabPanel.setTabPlacement (JTabbedPane.RIGHT);

    Engine.setDefaultBackground (_tabPanel);

    GroupBD group = null; 
    int currIdx = _variantBD.i$getCurrIdx();

    for (int i = 0; i < _variantBD._groups.length; i++)
    {
      // Get group.
      group = _variantBD._groups[i];

      // Add tab component.
      addTab(group);

    }

    // Adding the first tab auto-selects index 0, so with currIdx 2 the call below fires
    // stateChanged (onHide, index set to 2, onChange, onDisplay), while with currIdx 0 no event
    // and no onDisplay occur.
    _tabPanel.addChangeListener(this);

    _tabPanel.setSelectedIndex(currIdx);

    return _tabPanel;
  }

  private void addTab(GroupBD group) throws Exception {

    // Create component.
    group.load();

    String label = null;

    // Marks the group as rendered inside a tab before the engine builds it.
    group._isTabbedGrp = true;

    // Set Label.
    if (group._label != null) {
      label = group._label;
      // Label and image are cleared so the engine sees the group without them; the tab carries
      // them instead.
      group._label = null;
    }

    ImageIcon imageIcon = null;
    URL image = null;

    // Set Icon.
    if (group._image != null) {
      image = group._image;
      imageIcon = new ImageIcon(group._image);
      group._image = null;
    }

    JPanel contentPanel = (JPanel)_variantBD.getEngineIf().createComponent (group);

    // When both label and icon are missing, a fixed fallback title is used so the tab still shows
    // text.
    if (imageIcon == null && label == null)
      _tabPanel.addTab("Unkown Label", imageIcon, contentPanel);
    else
      _tabPanel.addTab(label, imageIcon, contentPanel);

    // Set to Old Value.
    group._label = label;
    // Label and image are put back, so later lookups such as removeGroup can match the label.
    group._image = image;
  }

  // Add a new Tab at runtime.
  public void addGroup(GroupBD grp) {
    // Groups can be added at runtime only to an existing tab pane; other variant types ignore the
    // call.
    if (_tabPanel != null) {
      try {
        addTab(grp);
      } catch (Exception ex) {
 	// Rendering failures are logged, and the tab may be missing afterwards.
 	Log.printStackTrace(ex);
      }
    }
  }
  // Remove an exiting group which is in the tabbed pane. 
  public void removeGroup(GroupBD grp) {
    if (_tabPanel != null) {
      // The first tab whose title equals the group's label is chosen; -1 means there is no match
      // and nothing is removed.
      int index = _tabPanel.indexOfTab(grp._label);
      if (index >= 0)
        _tabPanel.removeTabAt(index);
    }
  }

  /**
   * onHide runs while the old index is still current, then the index moves and onChange and
   * onDisplay see the new one.
   */
  public void stateChanged(ChangeEvent e) {

    // Unlike itemStateChanged, onChange fires here even when the index is unchanged.
    int selIndex = _tabPanel.getSelectedIndex();

    try { 
      // Call onHide. 
      _variantBD.g$onHide();

      // Set current Index. 
      _variantBD.i$setCurrIdx(selIndex);

      // Call onChange. 
      _variantBD.g$onChange();

      // Finally Call onDisplay.
      _variantBD.g$onDisplay();
    } catch (UIDException uidEx) {
        String message = null;
        if (uidEx._paramEx != null) 
          message = uidEx._paramEx.getMessage();
        else message = uidEx.getMessage();
        UIDMessageDialog.showErrorDialog (
		 UIDMessageDialog.ERROR,
		 _variantBD.getEngineIf ().getMainFrame (),
		 uidEx._title,
		 message);
    } catch (Exception ex) {
        ex.printStackTrace();
    }

  }

  private Component createRadioBoxComponent() throws Exception {
    ComboValue value = _variantBD._value; 

    String alias = null;

    if (_variantBD._alias != null)
      alias = _variantBD._alias;

    if (value == null)
      _radioPanel = new RadioBtnPanel();
    else
      _radioPanel = new RadioBtnPanel(alias, value._elems);

    // Set position.
    if (_variantBD._layoutConstraints.insets != null)
      _radioPanel.setInsets(_variantBD._layoutConstraints.insets);

    GroupBD group = null; 
	int currIdx = _variantBD.i$getCurrIdx();

    for (int i = 0; i < _variantBD._groups.length; i++)
    {
      // Create component.
      group = _variantBD._groups[i];
      group.load();
      
      JPanel contentPanel = (JPanel)_variantBD.getEngineIf().createComponent (_variantBD._groups[i]);

      // Add content panel.
      _radioPanel.add (Integer.toString(i), contentPanel);
    }

    // With a single group the radio works as a toggle: it is selected only when _bValue is true
    // and otherwise left unselected.
    if (_variantBD._groups.length == 1) {
        if (_variantBD._bValue == true)
          select(0);
     }
    else {
      select (currIdx);
    }
    // Re-registration keeps one listener, since select may already have added it back.
    _radioPanel.removeItemListener (this);
    _radioPanel.addItemListener (this);

    // Show current panel. 
    showPanel(currIdx);

    return _radioPanel;

  }

  /**
   * Creates a new CheckBox Variant Component.
   *
   * @return Created Variant Panel
   */
  private Component createCheckBoxComponent ()
  {
    // Only the current group is rendered; the other groups get no component.
    GroupBD group = null;
    int currIdx = _variantBD.i$getCurrIdx();

    // Use current group only.
    if ((_variantBD._groups == null) ||
        (_variantBD._groups[currIdx] == null))
    {
      return null;
    }

    group = _variantBD._groups[currIdx];
    if (_variantBD._alias != null)
      _checkPanel = new CheckBoxPanel(_variantBD._alias);
    else
      _checkPanel = new CheckBoxPanel ();

    // Set position.
    if (_variantBD._layoutConstraints.insets != null)
      _checkPanel.setInsets(_variantBD._layoutConstraints.insets);

    // Set Default State.
    _checkPanel.setState(_variantBD._bValue);

    // Set checkPanel background color.
    Engine.setDefaultBackground (_checkPanel);

    // Set assigned Group.
    super.setGroup(group);

    // Adjust All Layout Constraints.
    adjustGroupConstraints();

    // Add children.
    Component comp;
    comp = _variantBD.getEngineIf().createComponent(group);

    LayoutConstraints lc = group._layoutConstraints;
    String gbc = null;

    // Without constraints the group fills one cell with full weights; otherwise, e.g. gridx 0,
    // gridy 1, gw 2, gh 1, wx 1.0, wy 0.0 yields "x=0,y=1,gw=2,gh=1,a=nw,wx=1.0,wy=0.0,f=" plus
    // the getFill result, with the anchor always northwest.
    if (lc != null)
    {
      int x, y, gh, gw;
      double weightx, weighty;
      String f;
      x = lc.gridx;
      y = lc.gridy;
      gh = lc.gridheight;
      gw = lc.gridwidth;
      weightx = lc.weightx;
      weighty = lc.weighty;
      f = getFill (lc.fill);

      gbc = new StringBuffer("x=").append(x).append(",y=").append(y).append(",gw=").append(gw).append(",gh=").append(gh).append(",a=nw,wx=").append(Double.toString(weightx)).append(",wy=").append(Double.toString(weighty)).append(",f=").append(f).toString();
    }
    else gbc = "x=0,y=0,wx=1,wy=1,gw=1,gh=1,f=b";


    _checkPanel.add (comp, new GBC(gbc));

    _checkPanel.addItemListener (this);

    // The declaration's read-only flag is applied last, after the listener is in place.
    _checkPanel.setReadOnly(_variantBD._isReadOnly);

    return _checkPanel;
  }

  /**
   * Invoked when an item has been selected or deselected.
   *
   * @param e Item Event
   */
  public void itemStateChanged (ItemEvent e)
  {
    Object source = e.getSource ();
    int selIndex = -1;
    // Combo and radio share one path: the index is stored, onChange fires only when it differs,
    // and onDisplay always fires.
    if ((source == _comboPanel) || (source == _radioPanel))
    {
      if (source == _comboPanel)
        selIndex = _comboPanel.getSelectedIndex();
      else if (source == _radioPanel) {
        selIndex = _radioPanel.getSelectedIndex();
        // A radio also carries a boolean state, which is copied back so a single-group toggle
        // keeps _bValue current.
        _variantBD._bValue = _radioPanel.getState();
      }
      try
      { 
	// Example: moving from 0 to 2 stores 2 and fires onChange and onDisplay, while reselecting 2
	// fires only onDisplay.
	int oldIndex = _variantBD.i$getCurrIdx();
	_variantBD.i$setCurrIdx(selIndex);
	if (oldIndex != selIndex)
	  _variantBD.g$onChange();
        _variantBD.g$onDisplay();
      } catch (UIDException uidEx)
          {
               String message = null;
               if (uidEx._paramEx != null)
                 message = uidEx._paramEx.getMessage();
               else message = uidEx.getMessage();
               UIDMessageDialog.showErrorDialog (
                        UIDMessageDialog.ERROR,
                        _variantBD.getEngineIf ().getMainFrame (),
                        uidEx._title,
                        message);
          } catch (Exception ex) {
                ex.printStackTrace();
            }
    // The page follows the selection even when a hook threw.
    showPanel(selIndex);
  }
   else if (source == _checkPanel)
    {
      // if Editable is set.
      if (_variantBD._editable == false) {
        // reset back and return.
        _checkPanel.setState(_variantBD._bValue);
        // A non-editable check box is reset to the stored value, so the click is undone and no
        // hook runs.
        return;
      }
      // Set Latest value. 
      _variantBD._bValue = _checkPanel.getState();
      try 
      {
          // Call onChange. 
          _variantBD.g$onChange();
      } catch (UIDException uidEx) {
          String message = null;
          if (uidEx._paramEx != null)
            message = uidEx._paramEx.getMessage();
          else message = uidEx.getMessage();
          UIDMessageDialog.showErrorDialog (
                        UIDMessageDialog.ERROR,
                        _variantBD.getEngineIf ().getMainFrame (),
                        uidEx._title,
                        message);
      } catch (Exception ex) {
             ex.printStackTrace();
      }
    }
    // Ignore other components.
  }

  public void setValue(boolean value) {
    // The check panel takes precedence over the radio panel; other variant types are unaffected.
    if (_checkPanel != null )
      _checkPanel.setState(value);
    else if (_radioPanel != null )
        _radioPanel.setState(value);
  }


  /**
   * Sets whether or not the variant components are enabled.
   */
  public void setEnabled (boolean enabled1)
  {
    if (_checkPanel != null)
      _checkPanel.setEnabled (enabled1);

    if (_comboPanel != null)
      _comboPanel.setEnabled (enabled1);

    if (_radioPanel != null)
      _radioPanel.setEnabled (enabled1);

    if (_cardPanel != null)
      _cardPanel.setEnabled (enabled1);

    // Every group is toggled too, which requires _groups to be non-null; the tab pane itself is
    // not toggled.
    for (int i = 0; i < _variantBD._groups.length; i++) {
        _variantBD._groups[i].setEnabled(enabled1);
     }
  }

  /**
   * Sets whether or not the check box is ReadOnly.
   */
  public void setReadOnly (boolean readOnly)
  {
    if (_checkPanel != null)
      _checkPanel.setReadOnly (readOnly);
  }

  /**
   * Cleans the component.
   */
  public void destruct ()
  {
    // Listeners are detached first so that no event reaches hooks during cleanup.
    if (_comboPanel != null)
      _comboPanel.removeItemListener (this);

    if (_checkPanel != null)
      _checkPanel.removeItemListener (this);

    if (_radioPanel != null)
      _radioPanel.removeItemListener (this);

     if (_tabPanel != null)
       _tabPanel.removeChangeListener(this);

    // Do cleanup for each group so that any manual variables set, can
    // be reset to null.
    if (_variantBD != null) {
    // The engine instance and panel of each group are cleared before those of the declaration
    // itself.
    for (int i = 0; i < _variantBD._groups.length; i++) {
      Engine.getInstance(_variantBD).clearInstance (_variantBD.
									      _groups[i]);
      Engine.getInstance(_variantBD).removeBDPanel (_variantBD.
									      _groups[i]);
    }

      // Do the Cleanup.
      _variantBD._frame = null;
      // The declaration's frame and engine references are dropped before its own engine instance
      // is cleared.
      _variantBD._engine = null;

      // Clear all instances. 
      Engine.getInstance(_variantBD).clearInstance (_variantBD);
      Engine.getInstance(_variantBD).removeBDPanel (_variantBD);
    }

    super.destruct();
  }

  /**
   * Later checks overwrite earlier ones, so if several panels were kept across setGroup calls, the
   * tab pane wins over card, radio, combo and check box, in that order.
   */
  public Component getComponent() {
	Component retComp = null; 
        if (_checkPanel != null)
          retComp = _checkPanel ;

        if (_comboPanel != null)
          retComp = _comboPanel ;

        if (_radioPanel != null)
          retComp = _radioPanel ;

	if (_cardPanel != null)
          retComp = _cardPanel ;

	if (_tabPanel != null) 
          retComp = _tabPanel; 

  	return retComp; 
     
  }

}
