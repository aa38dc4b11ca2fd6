/*
 * Builds a one-row Swing status bar from a StatusBarBD description and then keeps its cells in
 * step with that description. createComponent must run first: it creates the labels and progress
 * bar held in fields, and most of the later setters skip a cell whose field is still null. The
 * leftmost cell holds the status text and an optional hidden progress bar and takes the spare
 * width. Error icons, login user, privilege, pending-CLI icon, connection-mode icon and a time
 * stamp follow to the right, each only when the description asks for it. Double-clicking a cell
 * calls i$action on the LinkImgTxt it was built from, and any exception from that call is dropped.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.base.StatusBarBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

/** Implementation of StatusBar presentation component
 */
public class StatusBarBuilder extends ComponentBuilder {
    /**
     * Source of every cell's image, text and tooltip; createComponent reads it once, and the set*
     * methods read it again each time they run.
     */
    private StatusBarBD _statusBarBD;
    private JPanel _statusBar;
    /**
     * These labels stay null until createComponent runs, and after that whenever the description
     * lacks their part; the setters test for null to find out which cells exist.
     */
    JLabel _userName = null;
    JLabel _userLvl = null;
    JLabel _undelCLI = null;
    JLabel _connMode = null;
    JLabel _dateLbl = null;
    /**
     * Indexed in the same order as the description's error-icon array; setErrorIcons relies on
     * that match.
     */
    JLabel[] _errIcons = null;
    /**
     * Public so callers can reach the bar and status label directly; both are null before
     * createComponent, and the progress bar also stays null when the description turns it off.
     */
    public JProgressBar _progress = null;
    public JLabel _statBar = null;

    public StatusBarBuilder(StatusBarBD statusBarBD)
    {
        _statusBarBD = statusBarBD;
    }

    /**
     * Returns null with no description. Otherwise it builds a new panel on every call and
     * overwrites the fields, so only the latest panel is updated by the setters.
     */
    public Component createComponent()
    {
        if(_statusBarBD == null)
            return null;

        _statusBar = new JPanel();
        _statusBar.setLayout(new GridBagLayout());
        Engine.setDefaultBackground(_statusBar);

        // create panel for status line text characters
        JPanel statPanel = new JPanel();
        statPanel.setLayout(new GridBagLayout());
        // A single space gives the empty label a text height, so the cell keeps its row height
        // before any status text arrives.
        _statBar = new JLabel(" ");
	_statBar.setHorizontalAlignment(SwingConstants.LEFT);
        statPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        GBC constraints = new GBC(
                "x=0,y=0,f=b,wx=1,i=2:2:2:2");
        statPanel.add(_statBar, constraints);
        Engine.setDefaultBackground(statPanel);

        // start building status bar from the left, each further cell goes one column to the right
        int gridx = 0;
        // gridx is increased once for each optional cell that is added, so the columns stay
        // contiguous. Example: two error icons, no user, a privilege and a time stamp give status
        // 0, icons 1 and 2, privilege 3, date 4.
        constraints = new GBC(
                "x=" + gridx + ",y=0,f=b,wx=1,i=2:2:0:2");
        _statusBar.add(statPanel, constraints); // weightx is 1 for the extra space

        // add the progress bar
        if(_statusBarBD._showProgressBar) {
	    _progress = new JProgressBar();
            Engine.setDefaultBackground(_progress);
	    _progress.setBorder(BorderFactory.createLoweredBevelBorder());
	    _progress.setForeground(Engine.PROGRESS_FG_COLOR);

            Dimension size = _progress.getPreferredSize();
	    // Keeps the width the look and feel prefers but fixes the height at 13 pixels; the same
	    // size is used as the maximum so the bar cannot grow taller.
	    size.height = 13;
            _progress.setPreferredSize(size);
            _progress.setMaximumSize(size);

            constraints = new GBC(
                    "x=1,y=0,a=nw,i=3:2:3:2");
            // The bar sits inside the status panel, next to the text label, not in a column of its
            // own; it starts hidden until setProgressValue gets a value other than -1.
            statPanel.add(_progress, constraints);
            _progress.setVisible(false);
        }

        // error icons
        if(_statusBarBD._errIcons != null) {
            _errIcons = new JLabel[_statusBarBD._errIcons.length];
            for(int i = 0 ; i < _statusBarBD._errIcons.length ; ++i) {
                // Captured by the listener below, so a double-click acts on the element present
                // when the icon was built until setErrorIcons binds a new one.
                final LinkImgTxt errIcon = _statusBarBD._errIcons[i];
                if(_statusBarBD._errIcons[i]._image != null)
                    _errIcons[i] = new JLabel(new ImageIcon(_statusBarBD._errIcons[i]._image)) {
                        // Shows the tooltip 20 pixels above the label's top edge at the mouse's x
                        // position. If the event has no point, null is returned and Swing chooses
                        // the place itself.
                        public Point getToolTipLocation(MouseEvent event) {
                            Point pt = event.getPoint();
                            if(pt != null)
                                pt.y = -20;
                            return pt;
                        }
                    };
                else
                    _errIcons[i] = new JLabel() {
                        public Point getToolTipLocation(MouseEvent event) {
                            Point pt = event.getPoint();
                            if(pt != null)
                                pt.y = -20;
                            return pt;
                        }
                    };
                _errIcons[i].setBorder(BorderFactory.createLoweredBevelBorder()); // 3D border
                _errIcons[i].setToolTipText(_statusBarBD._errIcons[i]._toolTip);
                _errIcons[i].addMouseListener(
                    new MouseAdapter() {
                        // Error icons react in mouseClicked, while the other cells use
                        // mouseReleased; both fire only when the click count is 2.
                        public void mouseClicked(MouseEvent e) {
                            if(e.getClickCount() == 2)
                                try {
                                    errIcon.i$action();
                                }catch(Exception ex) {
                                    // ignore
                                }
                        }
                    }
                );

                gridx++;
                constraints = new GBC(
                   "x=" + gridx + ",y=0,f=b,wy=1,i=2:0:0:2");
                _statusBar.add(_errIcons[i], constraints); // weightx == 0
            }
        }

        // user name
        if(_statusBarBD._loginUser != null) {
            final LinkImgTxt loginUser = _statusBarBD._loginUser;
            // A missing text becomes an empty label here, so the cell is still created and shows
            // its tooltip.
            final String userName = (loginUser._text != null)?loginUser._text:"";
            _userName = new JLabel(userName) {
                public Point getToolTipLocation(MouseEvent event) {
                    Point pt = event.getPoint();
                    if(pt != null)
                        pt.y = -20;
                    return pt;
                }
            };
            _userName.setBorder(BorderFactory.createLoweredBevelBorder()); // 3D border
            _userName.setToolTipText(loginUser._toolTip);
            _userName.addMouseListener(
                new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                        if(e.getClickCount() == 2)
                            try  {
                                loginUser.i$action();
			    } catch(Exception ex) {
                                // ignore
                            }
                    }
                }
            );

            gridx++;
            constraints = new GBC(
               "x=" + gridx + ",y=0,f=b,wy=1,i=2:0:0:2");
            _statusBar.add(_userName, constraints); // weightx == 0
        }
        if(_statusBarBD._privelege != null) {
            final LinkImgTxt privelege = _statusBarBD._privelege;
            final String userLvl = (privelege._text != null)?privelege._text:"";

            _userLvl = new JLabel(userLvl) {
                public Point getToolTipLocation(MouseEvent event) {
                    Point pt = event.getPoint();
                    if(pt != null)
                        pt.y = -20;
                    return pt;
                }
            };
            _userLvl.setBorder(BorderFactory.createLoweredBevelBorder()); // 3D border
            _userLvl.setToolTipText(privelege._toolTip);
            _userLvl.addMouseListener(
                new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                        if(e.getClickCount() == 2)
                            try  {
                                privelege.i$action();
			    } catch(Exception ex) {
                                // ignore
			    }
                    }
                }
            );

            gridx++;
            constraints = new GBC(
               "x=" + gridx + ",y=0,f=b,wy=1,i=2:0:0:2");
            _statusBar.add(_userLvl, constraints); // weightx == 0
        }

        // run cli underlay
        if(_statusBarBD._pendingCLI != null) {
            final LinkImgTxt pendingCLI = _statusBarBD._pendingCLI;
            // Unlike the other cells, this label keeps Swing's default tooltip position.
            if(pendingCLI._image != null)
                _undelCLI = new JLabel(new ImageIcon(pendingCLI._image));
            else
                _undelCLI = new JLabel();
            _undelCLI.setBorder(BorderFactory.createLoweredBevelBorder()); // 3D border
            _undelCLI.setToolTipText(pendingCLI._toolTip);
            _undelCLI.addMouseListener(
                new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                        if(e.getClickCount() == 2)
                            try  {
                                pendingCLI.i$action();
			    }catch(Exception ex) {
                                // ignore
			    }
                    }
                }
            );

            gridx++;
            constraints = new GBC(
               "x=" + gridx + ",y=0,f=b,wy=1,i=2:0:0:2");
            _statusBar.add(_undelCLI, constraints); // weightx == 0
        }

        // secure icons
        if(_statusBarBD._connMode != null) {
            final LinkImgTxt connMode = _statusBarBD._connMode;
            if(connMode._image != null)
                _connMode = new JLabel(new ImageIcon(connMode._image)) {
                    public Point getToolTipLocation(MouseEvent event) {
                        Point pt = event.getPoint();
                        if(pt != null)
                            pt.y = -20;
                        return pt;
                    }
                };
            else
                _connMode = new JLabel("      ") {
                    public Point getToolTipLocation(MouseEvent event) {
                        Point pt = event.getPoint();
                        if(pt != null)
                            pt.y = -20;
                        return pt;
                    }
                };
            _connMode.setBorder(BorderFactory.createLoweredBevelBorder()); // 3D border
            _connMode.setToolTipText(connMode._toolTip);
            _connMode.addMouseListener(
                new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                        if(e.getClickCount() == 2)
                            try  {
                                connMode.i$action();
			    }catch(Exception ex) {
                                // ignore
                            }
                    }
                }
            );

            gridx++;
            constraints = new GBC(
               "x=" + gridx + ",y=0,f=b,wy=1,i=2:0:0:2");
            _statusBar.add(_connMode, constraints); // weightx == 0
        }

        // time stamp icons
        if(_statusBarBD._showTimeStamp) {
            // The time is taken once, when the bar is built; nothing here refreshes it.
            _dateLbl = new JLabel(" " + new java.util.Date().toString() + " ");
            _dateLbl.setBorder(BorderFactory.createLoweredBevelBorder()); // 3D border
            gridx++;
            constraints = new GBC(
               "x=" + gridx + ",y=0,f=b,wy=1,i=2:0:2:2");
            _statusBar.add(_dateLbl, constraints); // weightx == 0
        }

        constraints = null;
        return _statusBar;
    }

    /**
     * Only swaps the description; the existing labels keep their old content until the matching
     * set* method is called.
     */
    public void setStatusBar(StatusBarBD statusBar) {
        _statusBarBD = statusBar;
    }
    /**
     * Needs createComponent to have run, since _statBar is used without a null check; null text is
     * shown as an empty label.
     */
    public void setStatus(String text) {
        if (text == null)
            _statBar.setText("");
        else
            _statBar.setText(text);
        _statBar.repaint();
    }

    public void setProgressRange(int min, int max) {
        if(_progress != null) {
            _progress.setMinimum(min);
            _progress.setMaximum(max);
        }
    }

    /**
     * -1 hides the bar; any other value shows it and sets it. Example: with setProgressRange(0,
     * 100), a value of 40 shows the bar 40% full.
     */
    public void setProgressValue(int value) {
        if(_progress != null) {
            if(value == -1) _progress.setVisible(false);
            else {
                _progress.setVisible(true);
                _progress.setValue(value);
            }
        }
    }

    /**
     * Expects the description's _loginUser to be non-null whenever the label exists; its text is
     * passed as is, without the empty-string mapping used at creation.
     */
    public void setLoginUser() {
        if(_userName != null) {
            _userName.setText(_statusBarBD._loginUser._text);
            _userName.setToolTipText(_statusBarBD._loginUser._toolTip);
        }
    }

    public void setPrivelege() {
        if(_userLvl != null) {
            _userLvl.setText(_statusBarBD._privelege._text);
            _userLvl.setToolTipText(_statusBarBD._privelege._toolTip);
        }
    }
    
    /**
     * The icon is replaced only when a new image exists, so a null image keeps the previous icon
     * while the tooltip is still updated.
     */
    public void setPendingCLIIcon() {
        if(_undelCLI != null) {
            if(_statusBarBD._pendingCLI._image != null)
                _undelCLI.setIcon(new ImageIcon(_statusBarBD._pendingCLI._image));
            _undelCLI.setToolTipText(_statusBarBD._pendingCLI._toolTip);
        }
    }

    /**
     * With no image it returns at once, leaving the old icon, tooltip and placeholder text
     * untouched.
     */
    public void setSecureIcon() {
        if(_connMode != null) {
	    if (_statusBarBD._connMode._image == null) {
		return;
	    }
            _connMode.setIcon(new ImageIcon(_statusBarBD._connMode._image));
            _connMode.setToolTipText(_statusBarBD._connMode._toolTip);
	    _connMode.setText("");
        }
    }

    /**
     * Rereads each error-icon entry of the description and updates the label with the same index;
     * the description must not hold more entries than there were labels built.
     */
    public void setErrorIcons() {
        if(_statusBarBD._errIcons == null)
            return;

        for(int i = 0 ; i < _statusBarBD._errIcons.length ; ++i) {
            // A new final copy is taken on each pass so every listener is bound to its own,
            // current element.
            final LinkImgTxt errIcon = _statusBarBD._errIcons[i];
            if(_statusBarBD._errIcons[i]._image != null)
                _errIcons[i].setIcon(new ImageIcon(_statusBarBD._errIcons[i]._image));
            _errIcons[i].setToolTipText(_statusBarBD._errIcons[i]._toolTip);

            // remove old listeners and add the new listener with appropriate domain object
            MouseListener[] mls = _errIcons[i].getListeners(MouseListener.class);
            // The shared ToolTipManager listens to any label that has a tooltip; it is kept so
            // tooltips keep working, while the old double-click handler is removed before the new
            // one is added.
            if(mls != null)
                for(int j = 0 ; j < mls.length ; ++j)
                    if(mls[j] != ToolTipManager.sharedInstance())
                        _errIcons[i].removeMouseListener(mls[j]);

            _errIcons[i].addMouseListener(
                new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                        if(e.getClickCount() == 2)
                            try  {
                                errIcon.i$action();
                            }catch(Exception ex) {
                                // ignore
			    }
                    }
                }
            );
        }
    }

    /**
     * Returns the panel made by the last createComponent call, or null if there was none.
     */
    public Component getComponent()
    {
        return _statusBar;
    }
}
