package com.cisco.nm.uid.engine.components;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;

/**
 * Shows the tool tip of a component that handles its own mouse events: the tip appears after
 * Swing's initial tool tip delay below the mouse, and goes when the mouse leaves or presses.
 */
class CustomToolTipManager {
    private static CustomToolTipManager _instance;

    private final Timer _timer;
    private Popup _popup;
    private Component _source;
    private Point _where;
    private String _text;

    static synchronized CustomToolTipManager sharedInstance() {
        if (_instance == null)
            _instance = new CustomToolTipManager();
        return _instance;
    }

    private CustomToolTipManager() {
        _timer = new Timer(ToolTipManager.sharedInstance().getInitialDelay(), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                show();
            }
        });
        _timer.setRepeats(false);
    }

    void mouseEntered(MouseEvent e, String text) {
        hide();
        _source = e.getComponent();
        _where = e.getPoint();
        _text = text;
        if (text != null)
            _timer.restart();
    }

    void mouseMoved(MouseEvent e, String text) {
        if (_popup == null) {
            _source = e.getComponent();
            _where = e.getPoint();
            _text = text;
            if (text != null && !_timer.isRunning())
                _timer.restart();
        }
    }

    void mouseExited(MouseEvent e) {
        hide();
    }

    void mousePressed(MouseEvent e) {
        hide();
    }

    private void show() {
        if (_source == null || _text == null || !_source.isShowing())
            return;
        JToolTip tip = new JToolTip();
        tip.setTipText(_text);
        Point p = new Point(_where.x, _where.y + 20);
        SwingUtilities.convertPointToScreen(p, _source);
        _popup = PopupFactory.getSharedInstance().getPopup(_source, tip, p.x, p.y);
        _popup.show();
    }

    private void hide() {
        _timer.stop();
        if (_popup != null) {
            _popup.hide();
            _popup = null;
        }
    }
}
