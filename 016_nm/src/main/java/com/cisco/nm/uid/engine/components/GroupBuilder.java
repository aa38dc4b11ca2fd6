/*
 * Turns a GroupBD description into a Swing panel and manages that panel afterwards.
 * createComponent picks absolute or GridBag layout and fills in default grid constraints for the
 * children through adjustGroupConstraints and adjustFieldConstraints, which share the
 * _nextX/_nextY cursor. It then has the engine create each child and links toggle buttons that
 * share one group id. Last it adds a titled border, a preferred size and optional image and close
 * or tear-off wrappers, keeping the inner panel in _panel and the outermost in _grpPanel. refresh,
 * setEnabled, setVisible and the tear-off dialog act on these panels, while destruct and close
 * unregister the group from the engine.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.GroupOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.ListBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.SynchronizedComponentBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDNotification;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.images.UIDImages;
import com.cisco.nm.uid.engine.util.RowLayout;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.ImageLoader;
import com.cisco.nm.util.Log;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class GroupBuilder extends ComponentBuilder
{
    /**
     * createComponent returns null while this is null. setGroup replaces it without touching a
     * panel that is already built.
     */
    private GroupBD _groupBD;
    /**
     * Grid cursor that adjustGroupConstraints and adjustFieldConstraints advance while they assign
     * default constraints; nothing in this class resets it between builds.
     */
    private int _nextX = 0;
    private int _nextY = 0;
    /**
     * Inner panel holding the children. _grpPanel is the outermost panel returned by
     * createComponent, which may wrap _panel with an image label and a close or tear-off button.
     */
    protected JPanel _panel = null;
    protected JPanel _grpPanel = null;
    /**
     * Created on the first grouped toggle button and cleared only by destruct.
     */
    private ButtonGroup btnGroup = null;
    /**
     * Starts as the engine default and is replaced by the group's own color if set. It is then
     * pushed onto every child description and every wrapper panel.
     */
    protected Color _bgColor = Engine.Background;

    public GroupBuilder ()
    {
        this(null);
    }

    public GroupBuilder (GroupBD groupBD)
    {
        super(groupBD);
        _groupBD = groupBD;
    }

    public void setGroup (GroupBD groupBD)
    {
        _groupBD = groupBD;
    }

    /**
     * Rebuilds in place: the same _panel is emptied and refilled through createComponent(true),
     * which subclasses may override, then laid out again and repainted. Does nothing before the
     * first build.
     */
    public void refresh()
    {
        if(_panel != null)
        {
            _panel.removeAll();
            createComponent(true);
            _panel.validate();
            _panel.repaint();
        }

    }

    public Component createComponent()
    {
        return createComponent(false);
    }

    public Component createComponent(boolean isRefresh)
    {
        JLabel imgLabel = null;

        if (_groupBD == null)
        {
            return null;
        }
        if (_groupBD._bgColor != null)
        {
            _bgColor = _groupBD._bgColor;
        }
        
        // A refresh keeps the existing _panel instance so it stays where it is in the parent
        // hierarchy; a normal build replaces it.
        if (isRefresh)
        {
            if (_panel == null)
            {
                _panel = new JPanel();
            }
            _panel.removeAll();
        }
        else
        {
            _panel = new JPanel();
        }
        // ABSOLUTE mode uses no layout manager and places nested groups at their _relPos. All
        // other modes use GridBagLayout with constraints from adjustGroupConstraints.
        if (_groupBD._layoutMode == Orientation.ABSOLUTE)
        {
            _panel.setLayout(null);
        }
        else
        {
            _panel.setLayout(new GridBagLayout());
        }
        Engine.setBackground(_panel, _bgColor);
        // A group without a child array gets only the bare panel: no border, size, image or
        // buttons.
        if (_groupBD._components == null)
        {
            return _panel;
        }
        // The image takes the place of the text label. Setting _label to an empty string still
        // yields a titled border below, but with no visible text.
        if (_groupBD._image != null)
        {
            imgLabel = new JLabel();
            imgLabel.setIcon(new ImageIcon(_groupBD._image));
            _groupBD._label = "";
        }
        if (_groupBD._layoutMode != Orientation.ABSOLUTE)
        {
            adjustGroupConstraints();
        }
        // Only toggle buttons whose _grpID equals the first positive _grpID met in this loop join
        // btnGroup. For ids 3, 3, 5 the first two become mutually exclusive and the third is left
        // out; ids of zero or below are ignored.
        int grpID = -1;
        for (int i = 0; i < _groupBD._components.length; i++)
        {
            if (_bgColor != null)
            {
                _groupBD._components[i]._bgColor = _bgColor;
            }
            // createSubComponent builds the child for _panel. Only nested groups are added here,
            // at _relPos in ABSOLUTE mode and with their computed constraints otherwise.
            Component comp = Engine.getInstance(_groupBD).
                               createSubComponent(_panel, 
                                                  _groupBD._components[i]);
            if (_groupBD._components[i] instanceof GroupBD)
            {
                if (_groupBD._layoutMode == Orientation.ABSOLUTE)
                {
                    _panel.add(comp);
                    comp.setLocation(_groupBD._components[i]._relPos);
                }
                else
                {
                    _panel.add(comp, 
                               _groupBD._components[i]._layoutConstraints);
                }
            }
            else
            {
                // Other children are placed in _panel by createSubComponent itself.
            }
            if(_groupBD._components[i] instanceof BooleanFieldBD)
            {
                BooleanFieldBD boolBD = (BooleanFieldBD)_groupBD._components[i];
                if(boolBD._grpID > 0)
                {
                    if(grpID == -1)
                    {
                        grpID = boolBD._grpID;
                    }
                    // The builder is looked up after the child was created in this same iteration,
                    // and its component is cast to JToggleButton.
                    BooleanFieldBuilder booleanBuilder =
                      (BooleanFieldBuilder)Engine.getInstance(_groupBD).getBuilder(boolBD);
                    if(booleanBuilder != null)
                    {
                        JToggleButton toggleBtn =
                          (JToggleButton)booleanBuilder.getComponent();
                        if(grpID == boolBD._grpID)
                        {
                            if(btnGroup == null)
                            {
                                btnGroup = new ButtonGroup();
                            }
                            btnGroup.add(toggleBtn);
                        }
                    }
                }
            }
        }
        // Tabbed groups get no titled border. A non-empty label is padded with a space on each
        // side, an empty one is used as is, and _showDepressed picks a bevel over an etched edge.
        if (_groupBD._label != null && !_groupBD._isTabbedGrp)
        {
            Border border = null;
            if (_groupBD._showDepressed)
            {
                border = BorderFactory.createLoweredBevelBorder();
            }
            else
            {
                border = BorderFactory.createEtchedBorder();
            }
            if (_groupBD._label.length() == 0)
            {
                _panel.setBorder(BorderFactory.createTitledBorder(border, 
                                    _groupBD._label,
                                    TitledBorder.LEFT,
                                    TitledBorder.DEFAULT_POSITION));
            }
            else
            {
                _panel.setBorder(BorderFactory.createTitledBorder(border, 
                                    " " + _groupBD._label + " ",
                                    TitledBorder.LEFT,
                                    TitledBorder.DEFAULT_POSITION));
            }
        }
        else
        {
            if (Env.showPanel)
            {
                _panel.setBorder(BorderFactory.createEtchedBorder());
            }
        }
        // Hiding affects only _panel, not any image or button wrapper added below.
        if(!_groupBD._visibility)
        {
            setVisible(false);
        }
        // The preferred size goes on the inner panel; a null size leaves Swing's computed size.
        Dimension grpSize = getGrpSize();
        if(grpSize != null)
        {
            _panel.setPreferredSize(grpSize);
        }
        JPanel retPanel = null;
        // imgLabel is non-null here, because it was created whenever _image is set and the method
        // did not return early for missing components.
        if (_groupBD._image != null && !_groupBD._isTabbedGrp)
        {
            // wrap the image label and the group panel in a parent panel
            JPanel imgPanel = new JPanel();
            imgPanel.setLayout(new GridBagLayout());
            Engine.setBackground(imgPanel, _bgColor);
            GBC constraints = new GBC("x=0,y=0,gw=1,gh=1,wx=1.0,wy=0.0,a=sw,f=n");
            imgPanel.add(imgLabel, constraints);
            constraints = new GBC("x=0,y=1,gw=1,gh=1,wx=1.0,wy=1.0,a=sw,f=b");
            imgPanel.add(_panel, constraints);
            constraints = null;
            retPanel = imgPanel;
        }
        else
        {
            retPanel = _panel;
        }
        // CLOSABLE takes precedence, so a group with both options gets only a close button. When
        // both wrappers exist, the button wrapper goes around the image wrapper.
        if(_groupBD._options.contains(GroupOption.CLOSABLE))
        {
            retPanel = createCloseButton(retPanel);
        }
        else if(_groupBD._options.contains(GroupOption.TEAR_OFF))
        {
            retPanel = createTearOffButton(retPanel);
        }
        // Kept so openTearOffDialog can empty the outermost wrapper once the group moves into the
        // dialog.
        _grpPanel = retPanel;
        // Disabling walks _panel's contents and the button; an enabled group skips the walk.
        if(!_groupBD._enable)
        {
            setEnabled(_groupBD._enable);
        }
        return retPanel;
    }

    /**
     * Shared by the tear-off and close buttons, of which only one is made per build. Both
     * listeners check isButtonEnabled, so a button disabled through setEnabled ignores clicks.
     */
    ToolBarButton _btn = null;
    /**
     * Returns the panel unchanged unless TEAR_OFF is set. Otherwise it returns a new panel with a
     * right-aligned button row above the given panel. The icon is loaded from this class's
     * resources and used for all three button images.
     */
    private JPanel createTearOffButton(JPanel panel)
    {
        if(_groupBD._options.contains(GroupOption.TEAR_OFF))
        {
            JPanel iconPanel = new JPanel();
            iconPanel.setLayout(new GridBagLayout());
            Engine.setBackground(iconPanel, _bgColor);
            Image image = ImageLoader.loadImage(
                            getClass().getResource(UIDImages.tearOff));
            JPanel btnPanel = new JPanel();
            Engine.setBackground(btnPanel, _bgColor);
            btnPanel.setLayout(new RowLayout(com.cisco.nm.uid.engine.util.Orientation.RIGHT,
                                             com.cisco.nm.uid.engine.util.Orientation.CENTER,0));
            _btn = new ToolBarButton(image, image, image);
            _btn.setToolTipText("Tear Off");
            _btn.addActionListener(new ActionListener()
            {
                 public void actionPerformed(ActionEvent e)
                 {
                     if(_btn.isButtonEnabled())
                     {
                         openTearOffDialog(_groupBD);
                     }
                 }
             });
            GBC constraints = new GBC("x=0,y=0,gw=1,gh=1,i=0:0:2:2,wx=0.0,wy=0.0,a=ne,f=n");
            btnPanel.add(_btn);
            iconPanel.add(btnPanel, constraints);
            constraints = new GBC("x=0,y=1,gw=1,gh=1,wx=1.0,wy=1.0,a=sw,f=b");
            iconPanel.add(panel, constraints);
            constraints = null;
            panel =iconPanel;
        }
        return panel;
    }

    /**
     * Wraps the panel the same way as createTearOffButton but with the close icon. A click calls
     * close on the group description, not this builder's close.
     */
    private JPanel createCloseButton(JPanel panel)
    {
        if(_groupBD._options.contains(GroupOption.CLOSABLE))
        {
            JPanel iconPanel = new JPanel();
            iconPanel.setLayout(new GridBagLayout());
            Engine.setBackground(iconPanel, _bgColor);
            Image image = ImageLoader.loadImage(
                            getClass().getResource(UIDImages.closeIcon));
            JPanel btnPanel = new JPanel();
            Engine.setBackground(btnPanel, _bgColor);
            btnPanel.setLayout(new RowLayout(com.cisco.nm.uid.engine.util.Orientation.RIGHT,
                                             com.cisco.nm.uid.engine.util.Orientation.CENTER,0));
            _btn = new ToolBarButton(image, image, image);
            _btn.setToolTipText("Tear Off");
            _btn.addActionListener(new ActionListener()
            {
                 public void actionPerformed(ActionEvent e)
                 {
                     if(_btn.isButtonEnabled())
                     {
                         _groupBD.close();
                     }
                 }
             });
            GBC constraints = new GBC("x=0,y=0,gw=1,gh=1,i=0:0:2:2,wx=0.0,wy=0.0,a=ne,f=n");
            btnPanel.add(_btn);
            iconPanel.add(btnPanel, constraints);
            constraints = new GBC("x=0,y=1,gw=1,gh=1,wx=1.0,wy=1.0,a=sw,f=b");
            iconPanel.add(panel, constraints);
            constraints = null;
            panel =iconPanel;
        }
        return panel;
    }

    /**
     * Looks up a size for the engine's current client type. It falls back to _size, which may be
     * null, when the group has no per-client map, no client type is known, or the map has no entry
     * for that type.
     */
    public Dimension getGrpSize()
    {
        Dimension size = null;
        ClientType type = Engine.getClientType();
        if (_groupBD._clientSize != null && type != null)
        {
            size = (Dimension)_groupBD._clientSize.get(type);
            if(size == null)
            {
                size = _groupBD._size;
            }
        }
        else
        {
            size = _groupBD._size;
        }
        return size;
    }

    /**
     * Gives every child constraints in order, marking only the last one as last, and moves the
     * cursor after each. A child with preset constraints first moves the cursor to its own cell.
     * In VERTICAL mode the cursor moves one row down, plus one more for a TopoGraphBD with
     * legends; otherwise it moves two columns for a field and one for anything else, so a field,
     * button and field get columns 0, 2 and 3.
     */
    public void adjustGroupConstraints()
    {
        LayoutConstraints oldLc = null;
        LayoutConstraints lc = null;

        for (int i = 0; i < _groupBD._components.length; i++)
        {
            if (i == _groupBD._components.length - 1)
            {
                adjustFieldConstraints(
                    _groupBD._components[i], _groupBD._layoutMode, true);
            }
            else
            {
                adjustFieldConstraints(
                    _groupBD._components[i], _groupBD._layoutMode, false);
            }
            if (_groupBD._layoutMode == Orientation.VERTICAL)
            {
                _nextY++;
                if (_groupBD._components[i] instanceof TopoGraphBD)
                {
                    TopoGraphBD topoBD = 
                                 (TopoGraphBD)_groupBD._components[i];
                    if (topoBD._legends != null)
                    {
                        _nextY++;
                    }
                }
            }
            else
            {
                if (_groupBD._components[i] instanceof FieldBD)
                {
                    _nextX += 2; // fields are on two columns
                    // Overrides the horizontal fill that adjustFieldConstraints gave the field.
                    // The constraints are non-null here because that call always stores them.
                    _groupBD._components[i]._layoutConstraints.
                    setFill(FillType.NONE);
                }
                else
                {
                    _nextX++;
                }
            }
        }
        _groupBD.adjustConstraints();
    }

    /**
     * Preset constraints are kept and only move the cursor to their cell. Otherwise new
     * constraints start at the cursor, anchored north-west with insets of 2, and are refined below
     * by the child's type. The result is stored on the child, whose own adjustConstraints is then
     * called.
     */
    public void adjustFieldConstraints(ComponentBD compBD, 
                                       Orientation parentLayoutMode,
                                       boolean isLastComp)
    {
        LayoutConstraints lc = compBD._layoutConstraints;

        if (lc == null)
        {
            lc = new LayoutConstraints();
            lc.setGridx(_nextX).setGridy(_nextY);
            lc.setAnchor(AnchorType.NORTHWEST);
            lc.setInsets(2,2,2,2);
            // The last child takes the remaining height and full weight both ways, unless it is a
            // button group. A button group, like every other child, gets horizontal weight only
            // and is also anchored south-east.
            if (isLastComp && !(compBD instanceof ButtonGroupBD))
            {
                lc.setGridheightRemainder();
                lc.setWeightx(1.0);
                lc.setWeighty(1.0);
            }
            else
            {
                if (compBD instanceof ButtonGroupBD)
                {
                    lc.setAnchor(AnchorType.SOUTHEAST);
                }
                lc.setWeightx(1.0);
                lc.setWeighty(0.0);
            }
            // Container-like children fill their cell in both directions with full weight, and in
            // VERTICAL layout they span the remaining width. A ButtonGroupBD reaching this block
            // drops its vertical weight and spans the remaining width.
            if (compBD instanceof GroupBD || compBD instanceof TableBD 
                || compBD instanceof VariantBD
                || compBD instanceof TopoGraphBD
                || compBD instanceof ListBD 
                || compBD instanceof SynchronizedComponentBD)
            {
                lc.setWeightx(1.0);
                lc.setWeighty(1.0);
                lc.setAnchor(AnchorType.NORTHWEST);
                lc.setFill(FillType.BOTH);
                if(compBD instanceof ButtonGroupBD)
                {
                    lc.setWeighty(0.0);
                    lc.setGridwidthRemainder();
                }
                if (compBD instanceof TableBD)
                {
                    if (parentLayoutMode == Orientation.VERTICAL)
                    {
                        lc.setGridwidthRemainder();
                    }
                }
                else
                {
                    if (parentLayoutMode == Orientation.VERTICAL)
                    {
                        lc.setGridwidthRemainder();
                    }
                }
            }
            // Text areas fill both ways, other fields fill horizontally, and selectors span the
            // remaining width. The shared SEPARATOR instance, matched by identity, spans the width
            // with horizontal weight only.
            if (compBD instanceof TextAreaFieldBD)
            {
                lc.setFill(FillType.BOTH);
            }
            else if (compBD instanceof FieldBD)
            {
                lc.setFill(FillType.HORIZONTAL);
            }
            else if (compBD instanceof SelectorFieldBD)
            {
                lc.setGridwidthRemainder();
            }
            else if (compBD == ComponentBD.SEPARATOR)
            {
                lc.setWeightx(1.0);
                lc.setWeighty(0.0);
                lc.setAnchor(AnchorType.NORTHWEST);
                lc.setFill(FillType.BOTH);
                lc.setGridwidthRemainder();
            }
        }
        else
        {
            _nextX = lc.gridx;
            _nextY = lc.gridy;
        }
        compBD._layoutConstraints = lc;
        compBD.adjustConstraints();
    }

    /**
     * Empty hooks: a group takes no action on apply, back, next, finish or cancel.
     */
    public void onApply() throws Exception {}
    public void onBack() {}
    public void onNext() {}
    public void onFinish() {}
    public void onCancel() {}

    /**
     * Needs a built _panel. Sets the state of the panel, of the close or tear-off button, and of
     * every component found by walking _panel.
     */
    public void setEnabled(boolean flag)
    {
        _panel.setEnabled(flag);
        if (_btn != null)
        {
            _btn.setButtonEnabled(flag);
        }
        setEnabledContainer(_panel, flag);
    }

    /**
     * Recurses into nested JPanels and panel tabs. For a scroll pane only the viewed component is
     * switched, for a split pane both sides, and any other component is switched directly without
     * descending further.
     */
    private void setEnabledContainer(JPanel container, boolean state)
    {
        for(int i=0; i < container.getComponentCount(); i++)
        {
            Component comp = container.getComponent(i);
            if(comp instanceof JPanel)
            {
                setEnabledContainer((JPanel)comp, state);
            }
            else
            {
                if(comp instanceof JScrollPane)
                {
                    JScrollPane scrollPane = (JScrollPane)comp;
                    scrollPane.getViewport().getView().setEnabled(state);
                }
                else if(comp instanceof JSplitPane)
                {
                    JSplitPane splitPane = (JSplitPane)comp;
                    splitPane.getLeftComponent().setEnabled(state);
                    splitPane.getRightComponent().setEnabled(state);
                }
                else if(comp instanceof JTabbedPane)
                {
                    JTabbedPane tabPane = (JTabbedPane)comp;
                    int noOfTabs = tabPane.getTabCount();
                    for(int j=0; j<noOfTabs; j++)
                    {
                        Component tabComponent = tabPane.getComponentAt(j);
                        if(tabComponent instanceof JPanel)
                        {
                            setEnabledContainer((JPanel)tabComponent, state);
                        }
                        else
                        {
                            tabComponent.setEnabled(state);
                        }
                    }
                }
                else
                {
                    comp.setEnabled(state);
                }
            }
        }
    }
    
    public void setVisible(boolean flag)
    {
        _panel.setVisible(flag);
    }

    /**
     * Removes the engine's instance and panel entries for each child and then for the group, while
     * the group still holds its engine reference. It then clears that reference and the frame,
     * empties both panels and drops them, so isShowing returns false and refresh does nothing.
     */
    public void destruct()
    {
        if(_groupBD != null)
        {
            if(_groupBD._components != null)
            {
                for(int i=0;i<_groupBD._components.length;i++)
                {
                    Engine.getInstance(_groupBD).
                           clearInstance(_groupBD._components[i]);
                    Engine.getInstance(_groupBD).
                          removeBDPanel(_groupBD._components[i]);
                }
            }
            Engine.getInstance(_groupBD).clearInstance(_groupBD);
            Engine.getInstance(_groupBD).removeBDPanel(_groupBD);
            _groupBD._frame = null;
            _groupBD._engine = null;
        }
        if(_panel != null)
        {
            _panel.removeAll();
        }
        if(_grpPanel != null)
        {
            _grpPanel.removeAll();
        }
        _grpPanel = null;
        _panel = null;
        btnGroup = null;
        super.destruct();
    }

    public boolean isShowing()
    {
        boolean showing = false;
        if(_panel != null)
        {
            showing = _panel.isShowing();
        }
        return showing;
    }

    /**
     * Returns the inner panel, not the wrapper returned by createComponent; it is null before the
     * first build and after destruct.
     */
    public Component getComponent()
    {
        return (Component)_panel;
    }
    static final Font _bold = new Font("Helvetica",Font.BOLD,12);

    /**
     * Opens a dialog holding the group with Cancel and Help buttons, copying its size and help
     * tag. Afterwards the wrapper panel here is emptied, since the group now shows in the dialog.
     * A NullException returns early and leaves the panel as is. Other exceptions are printed and
     * also leave the panel as is.
     */
    public void openTearOffDialog(GroupBD group)
    {
        try
        {
            DialogBD dbd = group.createTearOffDialog();
            if (dbd == null)
            {
                dbd = new DialogBD();
            }
            if (group != null)
            {
                GroupBD grp = group;
                dbd.add(grp);
            }
            // Any buttons set by createTearOffDialog are replaced with exactly Cancel and Help.
            dbd._buttons = new ButtonBD[2];
            dbd._buttons[0] = new StdButtonBD(ButtonType.CANCEL);
            dbd._buttons[1] = new StdButtonBD(ButtonType.HELP);
            // The group's size is copied only when set, so otherwise a size from
            // createTearOffDialog stays.
            if(group._size != null)
            {
                dbd._size = group._size;
            }
            dbd.setHelpTag(group._helpTag);
            // Lets the group adjust the finished dialog before it opens.
            group.postTearOff(dbd);
            dbd.open(false);
        }
        catch(NullException nullEx)
        {
            return;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
        // Reached only when the dialog opened without an exception.
        if(_grpPanel != null)
        {
            _grpPanel.removeAll();
            _grpPanel.repaint();
        }
    }

    /**
     * A failure while hiding the group's notification is logged and does not stop destruct.
     */
    public void close()
    {
        try
        {
            UIDNotification.hideNotification(_groupBD);
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
        destruct();
    }
}
