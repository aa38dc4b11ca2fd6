/*
 * Turns a ComponentBD description into a Swing component: a JSeparator for the SEPARATOR constant,
 * otherwise a JLabel showing its _label. createComponent(JPanel) instead adds a separator to a
 * given parent, using GridBag constraints written as a string for the GBC constructor, and returns
 * that parent. getFill, getAnchor and getInsets map GridBagConstraints values to the short codes
 * used in these strings and are shared with subclasses. The setters here are empty and
 * getComponent returns null, so isVisible and isShowing return false unless a subclass overrides
 * getComponent.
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

/**
 * <p>Title: ComponentBuilder</p>
 * <p>Description: Used by the Engine to create/manage native GUI components</p>
 */
public class ComponentBuilder
{
    public ComponentBuilder()
    {
        this(null);
    }

    public ComponentBuilder(ComponentBD component)
    {
        _component = component;
    }
    
    public Component createComponent()
    {
        return createComponent(_component);
    }

    public Component createComponent(JPanel parent)
    {
        // Reads the description held by this builder rather than a parameter, so it throws if
        // _component or its constraints are null.
        LayoutConstraints layoutConstraints = _component._layoutConstraints;
        String gbc = null;
        int x = layoutConstraints.gridx;
        int y = layoutConstraints.gridy;
        int gridHeight = layoutConstraints.gridheight;
        // Anchor and insets are fixed at nw and 2:2:2:2 whatever the constraints hold; only
        // position, span, weights and fill are taken from them.
        int gridWidth = layoutConstraints.gridwidth;
        // Weights are kept as doubles and written as such, for example "1.0" or "0.5".
        double weightx = layoutConstraints.weightx;
        double weighty = layoutConstraints.weighty;
        String fillCode  = getFill(layoutConstraints.fill);
        final String inset = "i=4:2:2:2";
        GBC constraints = null;

        // For example: "x=1,y=2,gw=1,gh=1,a=nw,wx=1.0,wy=0.0,f=h,i=2:2:2:2".
        gbc = "x=" + x + ",y=" + y + ",gw=" + gridWidth + ",gh=" + gridHeight +
            ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty)  +
            ",f=" + fillCode + ",i=2:2:2:2";

        constraints = new GBC(gbc);

        // An identity check against the shared SEPARATOR instance; any other description adds
        // nothing, and the parent is returned unchanged.
        if ( _component == ComponentBD.SEPARATOR)  {
            parent.add( new JSeparator(), constraints );
        }
        constraints = null;
        return parent;
    }

    public Component createComponent(ComponentBD component)
    {
        // A null description gives null; every non-separator description becomes a label, even one
        // whose _label is null.
        if ( component == null ) return null;
        JComponent comp = null;
        if ( component == ComponentBD.SEPARATOR)  {
            comp = new JSeparator();
        }
        else
        {
            comp = new JLabel( component._label );
        }
        return comp;
    }

    public void deleteComponent()
    {
        // After this, createComponent() returns null, while createComponent(JPanel) throws.
        _component = null;
    }

    public void setEditable(boolean b)
    {
    }

    public void setEnabled(boolean b)
    {
    }

    public void setVisible(boolean b)
    {
    }

    public void setReadOnly(boolean b)
    {
    }

    public boolean isVisible()
    {
        // The result depends on getComponent, which returns null here, so only subclasses that
        // override it can report true.
        Component comp = getComponent();
        if ( comp != null )
        {
            return comp.isVisible();
        }
        return false;
    }

    public boolean isShowing()
    {
        Component comp = getComponent();
        if ( comp != null )
        {
            return comp.isShowing();
        }
        return false;
    }

    public Rectangle getCellBounds(int c)
    {
        return null;
    }

    public void destruct()
    {
        // Cuts the description's links to its frame and engine but keeps _component itself.
        if ( _component != null )
        {
            _component._frame = null;
            _component._engine = null;
        }
    }

    public void refresh() {}

    /**
     * Gets the insets string for this component
     * @param inset the inset to build string from
     * @return insets string
     */
    public String getInsets(Insets inset)
    {
        String strInset = null;
        // All-zero insets give null, which lets callers fall back to their own default; for
        // example, Insets(4, 2, 2, 2) gives "i=4:2:2:2". A null argument throws.
        if (!inset.equals(new Insets(0,0,0,0)) ) {
           strInset = "i=" + inset.top + ":" +  inset.left + ":" +
                      inset.bottom + ":" + inset.right;
        }
        return strInset;
    }


    /**
     * Gets the fill constraint string for this component
     * @return fill constraint string
     */
    public String getFill(int fill)
    {
        // NONE and any unknown value map to "n".
        String f = "n";
        if (fill == GridBagConstraints.HORIZONTAL)
            f = "h";
        else if (fill == GridBagConstraints.VERTICAL)
            f = "v";
        else if (fill == GridBagConstraints.BOTH)
            f = "b";
        return f;
    }

    /**
     * Gets the anchor constraint string for this component
     * @return anchor constraint string
     */
    public String getAnchor(int anchor)
    {
        // NORTHWEST and any value not listed, including the relative anchors, map to "nw".
        String anchorStr = "nw";
        if (anchor == GridBagConstraints.CENTER)
            anchorStr = "c";
        else if (anchor == GridBagConstraints.EAST)
            anchorStr = "e";
        else if (anchor == GridBagConstraints.WEST)
            anchorStr = "w";
        else if (anchor == GridBagConstraints.NORTH)
            anchorStr = "n";
        else if (anchor == GridBagConstraints.NORTHEAST)
            anchorStr = "ne";
        else if (anchor == GridBagConstraints.NORTHWEST)
            anchorStr = "nw";
        else if (anchor == GridBagConstraints.SOUTH)
            anchorStr = "s";
        else if (anchor == GridBagConstraints.SOUTHEAST)
            anchorStr = "se";
        else if (anchor == GridBagConstraints.SOUTHWEST)
            anchorStr = "sw";
        return anchorStr;
    }

    public void scrollTo(int i)
    {
    }

    public Component getComponent()
    {
        return null;
    }
    
    public void changeEvent(UIDEvent evt){}

    private ComponentBD _component = null;
}
