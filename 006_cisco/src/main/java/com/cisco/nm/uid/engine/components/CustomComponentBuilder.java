/*
 * Places a component supplied by CustomComponentBD.getComponent into a parent panel.
 * createComponent() makes a new panel and gives it GridBagLayout only when the description has
 * layout constraints; createComponent(JPanel) then adds the custom component with a GBC string
 * built from those constraints, or with no constraints. The added component is kept, so
 * getComponent, and through it the inherited isVisible and isShowing, report on it.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.CustomComponentBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class CustomComponentBuilder extends ComponentBuilder
{
    public CustomComponentBuilder()
    {
        this(null);
    }

    public CustomComponentBuilder(CustomComponentBD customComponent)
    {
        super(customComponent);
        _customBD = customComponent;
    }

    public Component createComponent(JPanel parent)
    {
        if ( _customBD == null ) return null;
        LayoutConstraints layoutConstraints = _customBD._layoutConstraints;
        String gbc = null;
        String fillCode = null;
        String inset = null;
        int x = 0;
        int y = 0;
        int gridHeight = 0;
        int gridWidth = 0;
        double weightx = 0;
        double weighty = 0;

        if ( layoutConstraints != null ) {
            x = layoutConstraints.gridx;
            y = layoutConstraints.gridy;
            gridHeight = layoutConstraints.gridheight;
            gridWidth = layoutConstraints.gridwidth;
            weightx = layoutConstraints.weightx;
            weighty = layoutConstraints.weighty;
            fillCode  = getFill(layoutConstraints.fill);
            inset = getInsets( layoutConstraints.insets );
        }

        GBC constraints = null;

        // The column is shifted by one, and all-zero insets fall back to 2:2:2:2; for example,
        // gridx 0, gridy 1, span 1 x 1, weights 1.0/0.0, fill BOTH and zero insets give
        // "x=1,y=1,gw=1,gh=1,a=nw,wx=1.0,wy=0.0,f=b,i=2:2:2:2".
        if ( layoutConstraints != null )
        gbc = "x=" + (x+1) + ",y=" + y + ",gw=" + gridWidth + ",gh=" + gridHeight +
            ",a=nw,wx=" + Double.toString(weightx) + ",wy=" + Double.toString(weighty) + ",f=" + fillCode + "," +
            ( inset != null ? inset : "i=2:2:2:2");

        if (layoutConstraints != null)
               constraints = new GBC(gbc);

        if ( _customBD != null) {
            // Overwritten on each call, so getComponent reports the component from the latest
            // call.
            _customComp = _customBD.getComponent();

            if ( _customComp  != null)
            {
                if (constraints  != null)
                {
                    parent.add( _customComp, constraints );
                }
                else  {
                     // Without constraints the component is added under the parent's own layout,
                     // which is JPanel's default when the panel came from createComponent().
                     parent.add( _customComp );
                }
            }
        }
        constraints = null;
        // The parent is returned, not the custom component; if getComponent gave null, the parent
        // comes back empty.
        return parent;
    }

    public Component createComponent()
    {
        if ( _customBD == null ) return null;
        JPanel panel = new JPanel();
        Engine.setDefaultBackground(panel);
        if ( _customBD._layoutConstraints != null)
            panel.setLayout( new GridBagLayout() );

        return createComponent( panel );
    }

    public void destruct()
    {
        // Only the inherited cleanup runs; _customComp stays set.
        super.destruct();
    }

    public Component getComponent()
    {
        return _customComp;
    }


    private CustomComponentBD _customBD;
    private Component _customComp;
}
