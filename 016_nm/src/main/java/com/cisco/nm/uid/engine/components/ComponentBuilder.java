/*
 * Base builder that turns a ComponentBD descriptor into a Swing component, either a JSeparator for
 * the SEPARATOR descriptor or a JLabel showing the descriptor's label. The remaining state-change,
 * refresh and scroll hooks are empty here, and getComponent returns null. getFill, getAnchor and
 * getInsets turn GridBagConstraints values into the short codes used in GBC constraint strings,
 * and ChartBuilder reuses getFill.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.UIDEvent;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class ComponentBuilder {
    
    /**
     * Descriptor for the component; after deleteComponent it is null, and createComponent() then
     * returns null.
     */
    private ComponentBD _component      = null;
    
    public ComponentBuilder() {
        this(null);
    }
    
    public ComponentBuilder(ComponentBD component) {
        _component   = component;
    }
    
    public Component createComponent() {
    	return createComponent(_component);
    }
    
    /**
     * Places a separator on the caller's GridBag panel at the descriptor's grid position, span,
     * weights and fill, with 2-pixel insets. For any other descriptor nothing is added. The panel
     * is returned either way, and _component must not be null here.
     */
    public Component createComponent(JPanel panel) {
        LayoutConstraints lc = _component._layoutConstraints;
    	String gbcString     = null;
        int gridx            = lc.gridx;
        int gridy            = lc.gridy;
        int gridh            = lc.gridheight;
        int gridw            = lc.gridwidth;
        // Weights are kept as doubles: weightx 0.5 is written as "wx=0.5".
        double weightx       = lc.weightx;
        double weighty       = lc.weighty;
        String f             = getFill(lc.fill);
        String i             = "i=4:2:2:2";
        GBC gbc              = null;
        gbcString            = "x="+gridx+",y="+gridy
            +",gw="+gridw+",gh="+gridh+",a=nw"
            +",wx="+Double.toString(weightx)+",wy="
            +Double.toString(weighty)+",f="+f
            +",i=2:2:2:2";
        gbc = new GBC(gbcString);
        if (_component == ComponentBD.SEPARATOR) {
            panel.add(new JSeparator(), gbc);
        }
        gbc = null;
        return panel;
    }

    
    /**
     * The SEPARATOR descriptor is matched by identity; every other descriptor becomes a JLabel of
     * its _label.
     */
    public Component createComponent(ComponentBD component) {
        
        if (component == null ) {
        	return null;
        }
        
        JComponent comp = null;
        
        if (component == ComponentBD.SEPARATOR) {
        	comp = new JSeparator();
        } else {
        	comp = new JLabel(component._label); 
        }
        return comp;
    }
    
    public void deleteComponent() {
    	_component = null;
    }
    
    public void setEditable(boolean editable) {
    	
    }
    
    
    public void setEnabled(boolean enabled) {
    	
    }
    
    public void setVisible(boolean isVisible) {
    }
    
    public void setReadOnly(boolean isReadOnly) {
    	
    }
    
    public void changeEvent(UIDEvent evt) {
    }
    
    /**
     * Visible only when a component exists and reports itself visible. Because getComponent
     * returns null in this class, it returns false unless a subclass overrides getComponent.
     */
    public boolean isVisible() {
		Component comp = getComponent();
		if (comp != null) {
			return comp.isVisible();
		}
		return false;
	}
    
    public boolean isShowing() {
		Component comp = getComponent();
		if (comp != null) {
			return comp.isShowing();
		}
		return false;
	}
    
    public Component getComponent() {
    	return null;
    }
    
    public Rectangle getCellBounds(int index) {
    	return null;
    }
    
    /**
     * Breaks the descriptor's links to its frame and engine; the descriptor itself stays
     * referenced.
     */
    public void destruct() {
     	if (_component != null) {
            _component._frame = null;
            _component._engine = null;
        }
    }
    
    public void refresh() {
    }
    
    
    /**
     * Returns null for all-zero insets; otherwise the order is top, left, bottom, right, so
     * Insets(4, 2, 2, 2) gives "i=4:2:2:2".
     */
    public String getInsets(Insets inset) {
    	String strInset = null;
    	if (!inset.equals(new Insets(0, 0, 0, 0))) {
    		strInset = new String("i=" + inset.top + ":" +
                    inset.left + ":"+
                    inset.bottom + ":"+
                    inset.right);
    	}
    	return strInset;
    }
    
    /**
     * NONE and any unrecognized fill value give "n".
     */
    public String getFill(int fill) {
    	String fillStr = "n";
    	if (fill == GridBagConstraints.HORIZONTAL) {
    		fillStr = "h";
    	} 
		else
		if (fill == GridBagConstraints.VERTICAL) {
			fillStr = "v";
		} 
		else
		if (fill == GridBagConstraints.BOTH) {
			fillStr = "b";
		}	
    	return fillStr;
    }
    
    /**
     * Unmatched anchors fall back to "nw", the same code NORTHWEST produces.
     */
    public String getAnchor(int anchor) {
    	String align = "nw";
    	if (anchor == GridBagConstraints.CENTER) {
    		align = "c";
    	} else
    	if (anchor == GridBagConstraints.EAST) {
    		align = "e";
    	} else
    	if (anchor == GridBagConstraints.WEST) {
    		align = "w";
    	} else
    	if (anchor == GridBagConstraints.NORTH) {
    		align = "n";
    	} 
		else
		if (anchor == GridBagConstraints.NORTHEAST) {
			align = "ne";
		} 
		else
		if (anchor == GridBagConstraints.NORTHWEST) {
			align = "nw";
		} 
		else
		if (anchor == GridBagConstraints.SOUTH) {
			align = "s";
		} 
		else
		if (anchor == GridBagConstraints.SOUTHEAST) {
			align = "se";
		} 
		else
		if (anchor == GridBagConstraints.SOUTHWEST) {
			align = "sw";
		} 
    	return align;
    }
    
    public void  scrollTo(int index) {
    }
}
