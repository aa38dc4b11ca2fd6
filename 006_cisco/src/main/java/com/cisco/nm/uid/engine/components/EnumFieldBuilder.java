/*
 * Renders an EnumFieldBD as a label and a value widget in one GridBagLayout row. The label goes in
 * column gridx and the widget in gridx+1. Read-only fields show the current label in a
 * non-editable text field. Other fields get a combo box whose selection is written back through
 * g$setIndex and then g$onChange. With ALLOW_EMPTY_ENUM, an extra empty item after the labels
 * stands for a null index.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.Helper;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class EnumFieldBuilder extends ComponentBuilder implements ItemListener
{
    private EnumFieldBD  _enumFieldBD;
    /**
     * Only one of _comboBox and _readComboBox is created in a build, depending on READONLY.
     */
    JComboBox     _comboBox;
    JTextField    _readComboBox;
    JLabel        _enumLabel;
    public EnumFieldBuilder()
    {
        this(null);
    }

    public EnumFieldBuilder(EnumFieldBD  componentBD)
    {
        super(componentBD);
        _enumFieldBD = componentBD;
    }
    
    private Component createWidget()
    {
        if(_enumFieldBD._options.contains(FieldOption.READONLY)){
            _readComboBox=new JTextField();
            _readComboBox.setEditable(false);
            _readComboBox.setBorder(new EmptyBorder(0, 0, 0, 0));
            
            if(!_enumFieldBD._options.contains(FieldOption.READONLY))
                _readComboBox.setOpaque(false);
            
            // A null or negative index leaves the read-only text empty.
            if(_enumFieldBD.g$getIndex()!=null){
                if(_enumFieldBD.g$getIndex().intValue()>=0)
                _readComboBox.setText(_enumFieldBD.g$getLabel(_enumFieldBD.g$getIndex()));
            }
            
            
            if ( _enumFieldBD._sampleString != null )
                setFixedSize(_readComboBox);
        
        return _readComboBox;
            
        }
        
        _comboBox = new JComboBox();
        
        
        if ( _enumFieldBD._options.contains(FieldOption.COMBO_WHITE_BG)) {
        }

        // Insert all labels
        for(int i=0; i<_enumFieldBD.g$getNumberOfLabels(); i++)
        {
            if (_enumFieldBD.g$getLabel(i) != null) {
            _comboBox.addItem(_enumFieldBD.g$getLabel(i));
            }
        }
        
        if (_enumFieldBD._options.contains(FieldOption.ALLOW_EMPTY_ENUM)) {
            _comboBox.addItem("");
        }
        
        if(_enumFieldBD.g$getIndex() != null)
        {
            // Index 0 is not set here because the combo box already selects the first item added.
            if(_enumFieldBD.g$getIndex().intValue()>0)
                _comboBox.setSelectedIndex(_enumFieldBD.g$getIndex());
        }
        else
        {
        	// With no index, the empty item is selected if allowed. Otherwise the last label is
        	// selected: with 3 labels that is position 3 or position 2.
        	if (_enumFieldBD._options.contains(FieldOption.ALLOW_EMPTY_ENUM)) {
        		_comboBox.setSelectedIndex(_enumFieldBD.g$getNumberOfLabels());
        	} else {
        		_comboBox.setSelectedIndex(_enumFieldBD.g$getNumberOfLabels() -1);
        	}
        }
        
        // The listener is added only after the initial selection, so building the widget does not
        // fire g$onChange.
        _comboBox.addItemListener(this);

        if ( _enumFieldBD._sampleString != null )
            setFixedSize(_comboBox);
        
        // A disabled field is never hidden here; _visibility is checked only when the field is
        // enabled.
        if(!_enumFieldBD._enable)
            setEnabled(false);
        else if (!_enumFieldBD._visibility)
            setVisible(false);
            
        return _comboBox;
    }

    /**
     * Width is the bold-font width of the upper-cased sample plus 10 pixels, and the preferred
     * height is kept. Setting the minimum as well stops GridBagLayout from shrinking the widget
     * below that width.
     */
    private void setFixedSize(JComponent comp)
    {
        Dimension size = comp.getPreferredSize();
        FontMetrics fontMetrics = comp.getFontMetrics(CommonUtil.getBoldFont());
        size.width = fontMetrics.stringWidth(_enumFieldBD._sampleString.toUpperCase()) + (10);
        comp.setPreferredSize(size);
        comp.setMinimumSize(size);
    }

    /**
     * parent must use GridBagLayout and _layoutConstraints must be set, because the grid values
     * are read from it.
     */
    public Component createComponent(JPanel parent)
    {
        if ( _enumFieldBD == null )
            return null;

        LayoutConstraints lc = _enumFieldBD._layoutConstraints;
        String gbc = null;
        int       x      = lc.gridx;
        int       y      = lc.gridy;
        int       gh     = lc.gridheight;
        int       gw     = lc.gridwidth;
        double    weightx = lc.weightx;
        double    weighty = lc.weighty;
        String    f      = getFill(lc.fill);
        String    anchor = getAnchor(lc.anchor);


        // Create and add label
        createLabelComponent(parent);

        Component valueWidget = createWidget();

        // A fixed-width widget gets no fill, so the layout cannot stretch it past the sample
        // width.
        if(_enumFieldBD._sampleString !=null)
           f ="n";

        gbc = new StringBuffer().append("x=").append(x+1).append(",y=").append(y).append(",gw=").append(gw).append(",gh=").append(gh).append(",a=")
                  .append(anchor).append(",wx=").append(Double.toString(weightx))
                  .append(",wy=").append(Double.toString(weighty)).append(",f=")
                  .append(f).append(",i=2:2:2:2").toString();


        parent.add(valueWidget, new GBC(gbc));

        return parent;
    }

    /**
     * The panel gets a GridBagLayout only when constraints exist; createComponent(panel) needs
     * them in any case.
     */
    public Component createComponent()
    {
        if ( _enumFieldBD == null )
            return null;

        JPanel panel = new JPanel();

        Engine.setDefaultBackground(panel);

        if(_enumFieldBD._layoutConstraints != null)
            panel.setLayout(new GridBagLayout());

        return createComponent(panel);
    }

    public void createLabelComponent(JPanel parent)
    {
        createLabelComponent(parent, "i=4:2:2:2");
    }

    public void createLabelComponent(JPanel parent, String layoutInsets)
    {
        LayoutConstraints lc = _enumFieldBD._layoutConstraints;
        String gbc = null;
        int       x      = lc.gridx;
        int       y      = lc.gridy;
        int       gh     = lc.gridheight;
        int       gw     = lc.gridwidth;
        double    weighty = lc.weighty;
        String    f      = getFill(lc.fill);

        String insets = "i=2:2:2:2";
        // Read-only fields always use 2:2:2:2 insets, whatever the caller passed.
        if (_enumFieldBD._options.contains(FieldOption.READONLY)) {
            layoutInsets = insets;
        }
        if ( _enumFieldBD._alias != null)
        {
            String alias = _enumFieldBD._alias;

            if ( _enumFieldBD._units !=  null)
                 alias = alias + "(" + _enumFieldBD._units +")";

            // The colon test uses only the trimmed alias. Alias "Speed" with units "Mbps" gives
            // "Speed(Mbps):", while alias "Mode:" with units "x" gives "Mode:(x)" with no colon
            // added.
            if ( _enumFieldBD._alias.trim().endsWith(":") == false )
                alias += ":";

            _enumLabel = new JLabel(alias, SwingConstants.LEFT);
            if ( _enumFieldBD._sampleLabelString != null )
            {
                Dimension size = _enumLabel.getPreferredSize();
                FontMetrics fontMetrics = _enumLabel.getFontMetrics(_enumLabel.getFont());
                // All three sizes are fixed to the width of the sample label, so labels given the
                // same sample line up.
                size.width = fontMetrics.stringWidth(_enumFieldBD._sampleLabelString);
                _enumLabel.setPreferredSize(size);
                _enumLabel.setMinimumSize(size);
                _enumLabel.setMaximumSize(size);
            }
            gbc = new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw).append(",gh=").append(gh)
               			.append(",a=nw,wx=0,wy=").append(Double.toString(weighty))
            		.append(",f=n,").append(layoutInsets).toString();
            parent.add(_enumLabel, new GBC(gbc));
        }
        else
        {
            gbc = new StringBuffer().append("x=").append(x).append(",y=").append(y).append(",gw=").append(gw).append(",gh=").append(gh)
                                .append(",a=nw,wx=0,wy=").append(Double.toString(weighty))
                                .append(",f=n,").append(layoutInsets).toString();

            // An empty label keeps column x filled when there is no alias.
            parent.add(new JLabel(""), new GBC(gbc));
        }
    }

    /**
     * Changing the selection fires itemStateChanged, which writes the index back and calls
     * g$onChange.
     */
    public void setValue(int value)
    {
         _comboBox.setSelectedIndex(value);
    }
    public void itemStateChanged(ItemEvent ie)
    {
        // Returns early when the model already holds this index, so a selection that matches the
        // model triggers no write-back.
        if( Helper.areEqual(_enumFieldBD.g$getIndex(), new Integer(_comboBox.getSelectedIndex())) )
           return;
        // Picking the empty item at position g$getNumberOfLabels() stores a null index instead of
        // a number.
        if (_enumFieldBD._options.contains(FieldOption.ALLOW_EMPTY_ENUM) && _comboBox.getSelectedIndex() == _enumFieldBD.g$getNumberOfLabels()) {
            _enumFieldBD.g$setIndex(null);
        } else {
            _enumFieldBD.g$setIndex(new Integer(_comboBox.getSelectedIndex()));
        }
        try{
           _enumFieldBD.g$onChange();
        }catch(Exception e){ e.printStackTrace();}
    }

    public void update(String str)
    {
        modify();
    }

    private void modify()
    {
    }
    public void setEnabled(boolean flag)
    {
        if(_comboBox != null) _comboBox.setEnabled(flag);
        if(_enumLabel != null) _enumLabel.setEnabled(flag);
    }
    public void setVisible(boolean flag)
    {
        if(_comboBox != null)
            _comboBox.setVisible(flag);
        if(_enumLabel != null)
            _enumLabel.setVisible(flag);
    }

    /**
     * Returns null for read-only fields, which build a text field instead.
     */
    public java.awt.Component getComponent()
    {
        return _comboBox;
    }
    public void destruct()
    {
	_readComboBox=null;
	_enumLabel=null;
        // The listener is removed before the reference is dropped, so the combo box no longer
        // calls back into this builder.
        if (_comboBox != null) {
            _comboBox.removeItemListener(this);
        }
        _comboBox  = null;
        super.destruct();
    }

}
