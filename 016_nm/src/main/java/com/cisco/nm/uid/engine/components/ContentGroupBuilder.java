/*
 * Builds the Swing panel for a ContentGroupBD: an optional gray title strip with the group's title
 * image and text, then one component per non-null child, each made through the group's engine
 * interface. It overrides GroupBuilder's createComponent and adds none of its border, sizing or
 * button wrappers. It does store the result in the inherited _panel, so GroupBuilder's refresh,
 * setEnabled and destruct act on it.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ContentGroupBuilder extends GroupBuilder
{
    /**
     * Holds the same object as the inherited group reference. Only the one-argument constructor
     * sets it, so a builder made with the no-argument constructor returns null from
     * createComponent.
     */
    ContentGroupBD _contentGroup = null;

    public ContentGroupBuilder ()
    {
    }

    public ContentGroupBuilder (ContentGroupBD groupBD)
    {
        super(groupBD);
        _contentGroup = groupBD;
    }

    public Component createComponent()
    {
        return createComponent(false);
    }

    /**
     * Returns null when the group or its child array is missing. With isRefresh true the existing
     * _panel is emptied and refilled, so a panel already placed in a parent stays there; otherwise
     * a new panel replaces it.
     */
    public Component createComponent(boolean isRefresh)
    {
        if (_contentGroup != null && _contentGroup._components != null)
        {
            JLabel imgLabel = null;
            int x = 0, y = 0;
            // One label carries both the image and the title. Whichever is present creates it, and
            // it stays null when neither is, so then no title strip is added.
            if (_contentGroup._titleImage != null)
            {
                if (imgLabel == null)
                {
                    imgLabel = new JLabel();
                }
                imgLabel.setIcon(new ImageIcon(_contentGroup._titleImage));
            }
            if (_contentGroup._title != null)
            {
                if (imgLabel == null)
                {
                    imgLabel = new JLabel();
                }
                imgLabel.setText(_contentGroup._title);
            }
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
            _panel.setLayout(new GridBagLayout());
            Engine.setDefaultBackground(_panel);

            if (imgLabel != null)
            {
                imgLabel.setHorizontalAlignment(SwingConstants.LEFT);
                imgLabel.setForeground(Color.white);
                imgLabel.setFont(CommonUtil.getFont(Font.BOLD));
                JPanel imgPanel = new JPanel();
                imgPanel.setLayout(new GridBagLayout());
                imgPanel.setBackground(Color.gray);
                imgPanel.add(imgLabel,
                             new GBC("x=0,y=0,wx=1,wy=0,a=nw,f=h,i=4:4:4:4"));
                _panel.add(imgPanel, new GBC("x=0,y=0,a=nw,wx=1,wy=0,f=h"));
                y = 1;
            }

            for (int i = 0; i < _contentGroup._components.length; i++)
            {
                if (_contentGroup._components[i] != null)
                {
                    Component comp = 
                            _contentGroup.getEngineIf().createComponent(_contentGroup._components[i]);
                    if (comp != null)
                    {
                        // x and y both step once per added child, so with a title strip the
                        // strings are x=0,y=1 then x=1,y=2. A null child, or a child whose created
                        // component is null, does not advance them.
                        String gbc = "x=" + String.valueOf(x) + ",y=" + String.valueOf(y);
                        gbc += ",wx=1,wy=1,f=b,a=nw";
                        _panel.add(comp, new GBC(gbc));
                        x++;
                        y++;
                    }
                }
            }
            if (Env.showPanel)
            {
                _panel.setBorder(BorderFactory.createEtchedBorder());
            }
            return _panel;
        }
        return null;
    }

}
