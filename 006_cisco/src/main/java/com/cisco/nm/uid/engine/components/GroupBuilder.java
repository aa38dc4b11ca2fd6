/*
 * Builds the Swing panel for a GroupBD and the child components it holds. Before the children are
 * built, adjustGroupConstraints fills in grid constraints for any child that has none, using
 * _nextX and _nextY as a moving cell cursor. Each child is then created through the engine, and
 * toggle buttons that share the first group ID found are made mutually exclusive. The inner panel
 * _panel is wrapped as needed with an image, a border and a close or tear-off button, and the
 * outer result is kept in _grpPanel. setEnabled walks nested containers, and destruct and close
 * unregister the group and its children from the engine.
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
     * The model this builder renders; createComponent returns null while it is null.
     */
    private GroupBD _groupBD;

    /**
     * Grid cell cursor for the next child without constraints; it is advanced by
     * adjustGroupConstraints and reset from any child that already has constraints.
     */
    private int _nextX = 0;
    private int _nextY = 0;

    /**
     * _panel holds the children, while _grpPanel is the outermost panel returned, possibly
     * wrapping _panel with an image or a button row.
     */
    protected JPanel _panel = null;
    protected JPanel _grpPanel = null;
    /**
     * Created on first use and kept between builds until destruct clears it, so toggles built in a
     * refresh join the same group.
     */
    private ButtonGroup btnGroup = null;
    protected Color _bgColor = Engine.Background;

    public GroupBuilder()
    {
    	this(null);
    }


    public GroupBuilder(GroupBD groupBD)
    {
    	super(groupBD);
    	_groupBD = groupBD;
    }


    public void setGroup(GroupBD groupBD)
    {
    	_groupBD = groupBD;
    }

    public void refresh()
    {
        // Does nothing before the first build. The same _panel instance is refilled, and the
        // wrapper panel returned by that rebuild is not used here.
        if (_panel != null)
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
        	// The group's own colour overrides the engine default and is also pushed onto each
        	// child below.
        	_bgColor = _groupBD._bgColor;
        }

        if (isRefresh)
        {
            if (_panel == null)
            {
                _panel = new JPanel();
            }
            // On refresh the existing panel is emptied and reused, so whatever parent already
            // holds it keeps showing it.
            _panel.removeAll();
        }
        else
        {
            _panel = new JPanel();
        }

        if (_groupBD._layoutMode == Orientation.ABSOLUTE)
        {
            // Absolute mode uses no layout manager, so children are positioned by their _relPos.
            _panel.setLayout(null);
        }
        else
        {
            _panel.setLayout(new GridBagLayout());
        }

        Engine.setBackground(_panel, _bgColor);

        if (_groupBD._components == null)
        {
            // A group with no child array gets only the bare panel, with no border, size or
            // wrapper.
            return _panel;
        }

        if (_groupBD._image != null)
        {
            imgLabel = new JLabel();
            imgLabel.setIcon(new ImageIcon(_groupBD._image));
            // An empty label still produces a titled border below, one with no title text, while
            // the image acts as the heading.
            _groupBD._label = "";
        }

        if (_groupBD._layoutMode != Orientation.ABSOLUTE)
        {
            // Constraints must exist before children are built, because non-group children are
            // added with them inside createSubComponent.
            adjustGroupConstraints();
        }

        int grpID = -1;
        for (int i = 0; i < _groupBD._components.length; i++)
        {
            if (_bgColor != null)
                _groupBD._components[i]._bgColor = _bgColor;

            Component comp = Engine.getInstance(_groupBD).createSubComponent(_panel, _groupBD._components[i]);
            if (_groupBD._components[i] instanceof GroupBD)
            {
                if (_groupBD._layoutMode == Orientation.ABSOLUTE)
                {
                    _panel.add(comp);
                    comp.setLocation(_groupBD._components[i]._relPos);
                }
                else
                {
                    _panel.add(comp, _groupBD._components[i]._layoutConstraints);
                }
            }
            else
            {
                // Other children are placed in _panel by createSubComponent itself.
            }

            if (_groupBD._components[i] instanceof BooleanFieldBD)
            {
                BooleanFieldBD boolBD = (BooleanFieldBD) _groupBD._components[i];
                // The first positive group ID seen becomes the one grouped. For IDs 3, 3 and 5,
                // the two toggles with ID 3 join btnGroup and the one with ID 5 does not.
                if (boolBD._grpID > 0)
                {
                    if (grpID == -1)
                    {
                        grpID = boolBD._grpID;
                    }
                    BooleanFieldBuilder booleanBuilder = (BooleanFieldBuilder) Engine
                            .getInstance(_groupBD)
                            .getBuilder(boolBD);
                    // A child the engine has no builder for is left out of the button group.
                    if (booleanBuilder != null)
                    {
                        JToggleButton toggleBtn = (JToggleButton) booleanBuilder.getComponent();
                        if (grpID == boolBD._grpID)
                        {
                            if (btnGroup == null)
                            {
                                btnGroup = new ButtonGroup();
                            }

                            btnGroup.add(toggleBtn);
                        }
                    }
                }
            }
        }

        // Tabbed groups get no titled border; their label is presumably shown elsewhere and is not
        // drawn here.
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
                _panel.setBorder(BorderFactory.createTitledBorder(border, _groupBD._label, TitledBorder.LEFT,
                        TitledBorder.DEFAULT_POSITION));
            }
            else
            {
                // A non-empty title is padded, so the label Ports is drawn as " Ports " against
                // the border line.
                _panel.setBorder(BorderFactory.createTitledBorder(border, " " + _groupBD._label + " ",
                        TitledBorder.LEFT,
                        TitledBorder.DEFAULT_POSITION));
            }
        }
        else if (Env.showPanel)
        {
            _panel.setBorder(BorderFactory.createEtchedBorder());
        }

        if (!_groupBD._visibility)
        {
            this.setVisible(false);
        }

        // May be null, in which case the layout's own preferred size is used.
        Dimension grpSize = getGrpSize();
        if (grpSize != null)
        {
            _panel.setPreferredSize(grpSize);
        }

        JPanel retPanel = null;

        // if image is specified, put it above the panel...
        if (_groupBD._image != null && !_groupBD._isTabbedGrp)
        {
            // The image sits in its own row above the content, and only the content row takes the
            // extra vertical space.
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
        
        // CLOSABLE takes precedence, so a group with both options gets only the close button.
        if (_groupBD._options.contains(GroupOption.CLOSABLE))
        {
        	retPanel = createCloseButton(retPanel);
        }
        else if (_groupBD._options.contains(GroupOption.TEAR_OFF))
        {
            retPanel = createTearOffButton(retPanel);
        }
        
        _grpPanel = retPanel;
        
        // Applied after all children exist, so the recursive disable reaches each of them.
        if (!_groupBD._enable)
        {
            setEnabled(_groupBD._enable);
        }
        return retPanel;
    }
    
    /**
     * Holds whichever close or tear-off button was created last; setEnabled toggles it.
     */
    ToolBarButton _btn = null;
    
    private JPanel createTearOffButton(JPanel panel)
    {
        // Repeats the caller's check, so the panel comes back unwrapped when the option is absent.
        if (_groupBD._options.contains(GroupOption.TEAR_OFF))
        {
        	JPanel iconPanel = new JPanel();
        	iconPanel.setLayout(new GridBagLayout());
            Engine.setBackground(iconPanel, _bgColor);

        	Image image = ImageLoader.loadImage(getClass().getResource(UIDImages.tearOff));
            
            JPanel btnPanel = new JPanel();
            Engine.setBackground(btnPanel, _bgColor);
            btnPanel.setLayout(new RowLayout(
                    com.cisco.nm.uid.engine.util.Orientation.RIGHT,
                    com.cisco.nm.uid.engine.util.Orientation.CENTER,
                    0));
            _btn = new ToolBarButton(image, image, image);
            _btn.setToolTipText("Tear Off");
            _btn.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                	// Clicks act only while setEnabled has left the button enabled.
                	if (_btn.isButtonEnabled())
                	{
                		openTearOffDialog(_groupBD);
                	}
                }
            });


            GBC constraints = new GBC("x=0,y=0,gw=1,gh=1,i=0:0:2:2,wx=0.0,wy=0.0,a=ne,f=n");
            btnPanel.add(_btn);
            iconPanel.add(btnPanel, constraints);
            
            // The original panel goes in the row under the button row and takes all the remaining
            // space.
            constraints = new GBC("x=0,y=1,gw=1,gh=1,wx=1.0,wy=1.0,a=sw,f=b");
            iconPanel.add(panel, constraints);
            
            constraints = null;

            panel = iconPanel;
        }

    	return panel;
    }

    private JPanel createCloseButton(JPanel panel)
    {
        if (_groupBD._options.contains(GroupOption.CLOSABLE))
        {
        	JPanel iconPanel = new JPanel();
        	iconPanel.setLayout(new GridBagLayout());
            Engine.setBackground(iconPanel, _bgColor);

        	Image image = ImageLoader.loadImage(getClass().getResource(UIDImages.closeIcon));
            
            JPanel btnPanel = new JPanel();
            Engine.setBackground(btnPanel, _bgColor);
            btnPanel.setLayout(new RowLayout(
                    com.cisco.nm.uid.engine.util.Orientation.RIGHT,
                    com.cisco.nm.uid.engine.util.Orientation.CENTER,
                    0));
            _btn = new ToolBarButton(image, image, image);
            _btn.setToolTipText("Tear Off");
            _btn.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                	if (_btn.isButtonEnabled())
                	{
                		// Delegates closing to the model, not to this builder.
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

            panel = iconPanel;
        }

    	return panel;
    }

	public Dimension getGrpSize()
	{
		Dimension size = null;
        ClientType type = Engine.getClientType();
        // A size for the current client type takes priority, and _size is the fallback; for
        // example, with no entry for the type, _size is used.
        if (_groupBD._clientSize != null && type != null)
        {
            size = (Dimension) _groupBD._clientSize.get(type);
            if (size == null)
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

    public void adjustGroupConstraints()
    {
        LayoutConstraints oldLc = null;
        LayoutConstraints lc = null;
        for (int i = 0; i < _groupBD._components.length; i++)
        {
            // Only the final child is flagged as last, so it alone claims the remaining height.
            if (i == (_groupBD._components.length - 1))
            {
                adjustFieldConstraints(_groupBD._components[i],
                        _groupBD._layoutMode,
                        true);
            }
            else
            {
                adjustFieldConstraints(_groupBD._components[i],
                        _groupBD._layoutMode,
                        false);
            }

            if (_groupBD._layoutMode == Orientation.VERTICAL)
            {
                // Vertical layouts step one row per child, and two for a TopoGraphBD with legends,
                // leaving a row for the legend.
                _nextY++;
                if (_groupBD._components[i] instanceof TopoGraphBD)
                {
                    TopoGraphBD topoBD = (TopoGraphBD) _groupBD._components[i];
                    if (topoBD._legends != null)
                        _nextY++;
                }
            }
            else
            {
                if (_groupBD._components[i] instanceof FieldBD)
                {
                    // A field takes two columns in horizontal mode, and its fill is reset to NONE,
                    // overriding the HORIZONTAL fill set just before.
                    _nextX += 2;
                    _groupBD._components[i]._layoutConstraints.setFill(FillType.NONE);
                }
                else
                    _nextX++;
            }
        }

        // Runs after every child's constraints are final.
        _groupBD.adjustConstraints();
    }


    public void adjustFieldConstraints(ComponentBD compBD, Orientation parentLayoutMode, boolean isLastComp)
    {

        LayoutConstraints lc = compBD._layoutConstraints;
        // Defaults are built only when the child has no constraints; existing ones are never
        // overwritten.
        if (lc == null)
        {
            lc = new LayoutConstraints();
            lc.setGridx(_nextX).setGridy(_nextY);
            lc.setAnchor(AnchorType.NORTHWEST);

            lc.setInsets(2, 2, 2, 2);

            // Example: the last child, when it is not a button group, gets the remaining height
            // and weights of 1.0, so it absorbs the spare space.
            if (isLastComp == true && !(compBD instanceof ButtonGroupBD))
            {
                lc.setGridheightRemainder();
                lc.setWeightx(1.0);
                lc.setWeighty(1.0);
            }
            else
            {
                if (compBD instanceof ButtonGroupBD)
                {
                    // don't grow button group.
                    lc.setAnchor(AnchorType.SOUTHEAST);
                }
                lc.setWeightx(1.0);
                lc.setWeighty(0.0);
            }

            // Container-like children stretch both ways, and in a vertical parent they span the
            // rest of the row.
            if (compBD instanceof GroupBD
                    || compBD instanceof TableBD
                    || compBD instanceof VariantBD
                    || compBD instanceof TopoGraphBD
                    || compBD instanceof ListBD
                    || compBD instanceof SynchronizedComponentBD)
            {
                lc.setWeightx(1.0);
                lc.setWeighty(1.0);
                lc.setAnchor(AnchorType.NORTHWEST);
                lc.setFill(FillType.BOTH);

                if (compBD instanceof ButtonGroupBD)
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

            // Add text area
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
                // put it in its own line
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
            // known gridx/y, set all next values to already adjusted values.
            _nextX = lc.gridx;
            _nextY = lc.gridy;
        }
        compBD._layoutConstraints = lc;
        // Called for both new and existing constraints.
        compBD.adjustConstraints();
    }


    @Override
    public void onApply() throws Exception
    {
    }


    @Override
    public void onBack()
    {
    }


    @Override
    public void onNext()
    {
    }


    @Override
    public void onFinish()
    {
    }


    @Override
    public void onCancel()
    {
    }


    @Override
    public void setEnabled(boolean enabled)
    {
        _panel.setEnabled(enabled);
        if (_btn != null)
        {
        	_btn.setButtonEnabled(enabled);
        }

        // The state is also applied directly to the descendants, not only to the panel.
        setEnabledContainer(_panel, enabled);
    }


    private void setEnabledContainer(JPanel container, boolean enabled)
    {
        for (int i = 0; i < container.getComponentCount(); i++)
        {
            Component comp = container.getComponent(i);
            if (comp instanceof JPanel)
            {
                setEnabledContainer((JPanel) comp, enabled);
            }
            else if (comp instanceof JScrollPane)
            {
                JScrollPane scrollPane = (JScrollPane) comp;
                // For a scroll pane, the viewed component is enabled or disabled, not the scroll
                // pane itself.
                scrollPane.getViewport().getView().setEnabled(enabled);
            }
            else if (comp instanceof JSplitPane)
            {
                JSplitPane splitPane = (JSplitPane) comp;
                splitPane.getLeftComponent().setEnabled(enabled);
                splitPane.getRightComponent().setEnabled(enabled);
            }
            else if (comp instanceof JTabbedPane)
            {
                JTabbedPane tabPane = (JTabbedPane) comp;
                int noOfTabs = tabPane.getTabCount();
                // Each tab is handled separately; tabs holding panels are walked recursively.
                for (int j = 0; j < noOfTabs; j++)
                {
                    Component tabComponent = tabPane.getComponentAt(j);
                    if (tabComponent instanceof JPanel)
                    {
                        setEnabledContainer((JPanel) tabComponent, enabled);
                    }
                    else
                    {
                        tabComponent.setEnabled(enabled);
                    }

                }
            }
            else
            {
                comp.setEnabled(enabled);
            }
        }
    }


    public void setVisible(boolean visible)
    {
        // Hides only the inner panel; any image or button wrapper stays visible.
        _panel.setVisible(visible);
    }


    @Override
    public void destruct()
    {
        if (_groupBD != null)
        {
            if (_groupBD._components != null)
            {
                // Children are unregistered from the engine before the group itself.
                for (int i = 0; i < _groupBD._components.length; i++)
                {
                    Engine.getInstance(_groupBD).clearInstance(_groupBD._components[i]);
                    Engine.getInstance(_groupBD).removeBDPanel(_groupBD._components[i]);
                }
            }
            
            Engine.getInstance(_groupBD).clearInstance(_groupBD);
            Engine.getInstance(_groupBD).removeBDPanel(_groupBD);
            // Cleared only after the engine calls above that take this group.
            _groupBD._frame = null;
            _groupBD._engine = null;
        }
        if (_panel != null)
        {
            _panel.removeAll();
        }
        if (_grpPanel != null)
        {
            _grpPanel.removeAll();
        }
        _grpPanel = null;
        _panel = null;
        btnGroup = null;

        super.destruct();
    }


    @Override
    public boolean isShowing()
    {
        boolean showing = false;

        if (_panel != null)
        {
            // False before the first build and after destruct.
            showing = _panel.isShowing();
        }

        return showing;
    }


    @Override
    public Component getComponent()
    {
        return _panel;
    }
    static final Font _bold = new Font("Helvetica", Font.BOLD, 12);


    public void openTearOffDialog(GroupBD group)
    {
        try
        {
            // The group may supply its own dialog; otherwise a plain one is used.
            DialogBD dialog = group.createTearOffDialog();
            if (dialog == null)
            {
                dialog = new DialogBD();
            }

            if (group != null)
            {
                GroupBD grp = group;
                dialog.add(grp);

            }

            // Any buttons the dialog had are replaced with Cancel and Help.
            dialog._buttons = new ButtonBD[2];
            dialog._buttons[0] = new StdButtonBD(ButtonType.CANCEL);
            dialog._buttons[1] = new StdButtonBD(ButtonType.HELP);
            if (group._size != null)
                dialog._size = group._size;
            dialog.setHelpTag(group._helpTag);
            // Gives the group a last chance to change the dialog before it opens.
            group.postTearOff(dialog);

            dialog.open(false);
        }
        catch (NullException nullEx)
        {
            // On any failure the method returns before the original panel is emptied, so the group
            // stays in place.
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
        
        // The group now lives in the tear-off dialog, so empty the original panel
        if(_grpPanel != null)
        {
        	_grpPanel.removeAll();
        	_grpPanel.repaint();
        }
        
    }
    
    public void close()
    {
        try
        {
            // A failure to hide the notification is only logged and does not stop destruct from
            // running.
            UIDNotification.hideNotification(this._groupBD);
        }
        catch(Exception ex)
        {
            Log.printStackTrace(ex);
        }

        this.destruct();
    }


}
