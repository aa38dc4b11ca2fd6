/*
 * Builds a GridBagLayout panel for a ContentGroupBD: an optional gray header strip holding the
 * group's title image and title text in bold white, then each child created through the group's
 * engine. Each child goes one column right and one row down from the one before, with weight 1 and
 * fill both. With isRefresh, the existing panel is emptied and filled again instead of replaced,
 * so a reference held by the caller stays valid.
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

/**
 * <p>Title: ContentGroupBuilder</p>
 * <p>Description: Used by the Engine to create/manage native JPanels</p>
 */
public class ContentGroupBuilder extends GroupBuilder
{
    public ContentGroupBuilder() {}

    public ContentGroupBuilder(ContentGroupBD groupBD)
    {
        super(groupBD);
        _contentGroup = groupBD;
    }

    public Component createComponent()
    {
        return createComponent(false);
    }

    public Component createComponent(boolean isRefresh)
    {
        if (_contentGroup == null || _contentGroup._components == null ) return null;
        JLabel imgLabel = null;
        int x = 0;
        int y = 0;

        // Image and text share one label, created only if either is present.
        if (_contentGroup._titleImage != null ) {
            if ( imgLabel == null ) imgLabel = new JLabel();
            imgLabel.setIcon( new ImageIcon(_contentGroup._titleImage));
        }

        if (_contentGroup._title != null ) {
            if ( imgLabel == null ) imgLabel = new JLabel();
            imgLabel.setText( _contentGroup._title );
        }

        if (isRefresh) {
            if (_panel == null ) {
                _panel = new JPanel();
            }
            _panel.removeAll();
        } else {
            _panel = new JPanel();
        }
        _panel.setLayout(new GridBagLayout());
        Engine.setDefaultBackground(_panel);
        if (imgLabel != null)
        {
            imgLabel.setHorizontalAlignment( SwingConstants.LEFT );
            imgLabel.setForeground(Color.white);
            imgLabel.setFont( CommonUtil.getFont( Font.BOLD ) );
            JPanel imgPanel = new JPanel();
            imgPanel.setLayout(new GridBagLayout());
            imgPanel.setBackground(Color.gray);
            imgPanel.add(imgLabel, new GBC("x=0,y=0,wx=1,wy=0,a=nw,f=h,i=4:4:4:4"));
            _panel.add(imgPanel, new GBC("x=0,y=0,a=nw,wx=1,wy=0,f=h"));
            // The header takes row 0, so the first child starts on row 1.
            y = 1;
        }

        for (int i = 0; i < _contentGroup._components.length; i++)
        {
            // Null entries, and children for which the engine returns null, do not advance x or y;
            // for example, A, null, B after a header places A at (0, 1) and B at (1, 2).
            if (_contentGroup._components[i] == null) {
                continue;
            }
            Component comp = _contentGroup.getEngineIf().createComponent(_contentGroup._components[i]);
            if (comp != null) {
                String gbc = "x=" + String.valueOf(x) + ",y=" + String.valueOf(y);
                gbc = gbc + ",wx=1,wy=1,f=b,a=nw";
                _panel.add(comp, new GBC(gbc));
                x++;
                y++;
            }
        }
        // The etched border is added only when Env.showPanel is set.
        if (Env.showPanel) {
            _panel.setBorder(BorderFactory.createEtchedBorder());
        }
        return _panel;
    }

    /**
     * The same description passed to the superclass, kept here with its specific type.
     */
    ContentGroupBD _contentGroup = null;
}
