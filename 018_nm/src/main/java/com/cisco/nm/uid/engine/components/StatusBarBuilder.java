/*
 * Builds a Swing status bar from the data in a StatusBarBD and keeps references to its labels so
 * that later calls can update them in place. createComponent puts a sunken text area, with an
 * optional hidden progress bar, in the first slot. It then adds one sunken label for each item
 * that is present, left to right: error icons, login user, privilege, pending CLI changes,
 * connection mode and a timestamp. Each clickable label runs its LinkImgTxt's i$action on a double
 * click. createComponent must run before the setter methods, which re-read the current StatusBarBD
 * and push its text, tooltips and images onto the labels built earlier.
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
import javax.swing.ToolTipManager;

/**
 * Each optional label field stays null when its item was absent at build time, and setLoginUser,
 * setPrivelege, setPendingCLIIcon and setSecureIcon skip their work when their field is null.
 */
public class StatusBarBuilder extends ComponentBuilder {

    //Members that return status bar information
    private StatusBarBD _statusBarBD;

    /**
     * Outer panel returned by createComponent and getComponent; it is null until createComponent
     * runs, and each run replaces it with a new panel.
     */
    private JPanel _statusBar;

    // You really do want to know the name of the user
    JLabel _userName = null;

    // The privilege that this dude has
    JLabel _userLvl = null;

    // Pending (not committed) CLI changes
    JLabel _undelCLI = null;

    // Connection mode (secure / insecure)
    JLabel _connMode = null;

    //Time stamp label
    JLabel _dateLbl = null;

    //Error panel
    JLabel[] _errIcons = null;

    /**
     * Created only when _showProgressBar is set; it sits inside the text panel after the status
     * label and starts hidden, and setProgressRange and setProgressValue do nothing while it is
     * null.
     */
    public JProgressBar _progress = null;

    /**
     * Exists only after createComponent has built it, so setStatus must not be called before then.
     */
    public JLabel _statBar = null;

    /**
     * Only stores the description; no widgets are built until createComponent runs.
     */
    public StatusBarBuilder(StatusBarBD statusBarBD) {
        _statusBarBD = statusBarBD;
    }

    public Component createComponent() {
        // With no description there is nothing to show, so the caller gets null and no fields are
        // touched.
        if (_statusBarBD == null) {
            return null;
        }
        _statusBar = new JPanel();
        _statusBar.setLayout(new GridBagLayout());
        Engine.setDefaultBackground(_statusBar);
        JPanel statPanel = new JPanel();
        statPanel.setLayout(new GridBagLayout());
        _statBar = new JLabel(" ");
        _statBar.setHorizontalAlignment(JLabel.LEFT);
        statPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        GBC constraints = new GBC("x=0,y=0,f=b,wx=1,i=2:2:2:2");
        statPanel.add(_statBar, constraints);
        Engine.setDefaultBackground(statPanel);
        // gridx counts the columns already used in the outer panel; the text panel takes 0, and
        // each optional item below raises it by one before adding itself, so items appear in the
        // order of the checks. For example, with two error icons and a login user, the icons take
        // 1 and 2 and the user label takes 3.
        int gridx = 0;
        constraints = new GBC("x="+gridx+",y=0,f=b,wx=1,i=2:2:0:2");
        _statusBar.add(statPanel, constraints);

        if (_statusBarBD._showProgressBar) {
            _progress = new JProgressBar();
            Engine.setDefaultBackground(_progress);
            _progress.setBorder(BorderFactory.createLoweredBevelBorder());
            _progress.setForeground(Engine.PROGRESS_FG_COLOR);
            Dimension size = _progress.getPreferredSize();
            // Only the height is fixed at 13 pixels; the preferred width the bar computed for
            // itself is kept.
            size.height = 13;
            _progress.setPreferredSize(size);
            _progress.setMaximumSize(size);
            constraints = new GBC("x=1,y=0,a=nw,i=3:2:3:2");
            statPanel.add(_progress, constraints);
            // Stays hidden until setProgressValue receives a value other than -1.
            _progress.setVisible(false);
        }

        if (_statusBarBD._errIcons != null) {
            _errIcons = new JLabel[_statusBarBD._errIcons.length];
            for (int i = 0; i < _statusBarBD._errIcons.length; i++) {
                // Captured as final for the anonymous listener below, so each listener keeps the
                // LinkImgTxt of its own slot.
                final LinkImgTxt errIcon = _statusBarBD._errIcons[i];
                if (_statusBarBD._errIcons[i]._image != null) {
                    // The override moves the tooltip: getToolTipLocation works in the label's own
                    // coordinates, so keeping the mouse x and setting y to -20 shows the tip 20
                    // pixels above the label's top edge instead of at the pointer.
                    _errIcons[i] = new JLabel(new ImageIcon(_statusBarBD._errIcons[i]._image)) {
                        public Point getToolTipLocation(MouseEvent e) {
                            Point pt = e.getPoint();
                            if (pt != null) {
                                pt.y = -20;
                            }
                            return pt;
                        }
                   };
                } else {
                    // Without an image the label starts empty but still gets the border, tooltip
                    // and listener, so setErrorIcons can give it an icon later.
                    _errIcons[i] = new JLabel() {
                        public Point getToolTipLocation(MouseEvent e) {
                            Point pt = e.getPoint();
                            if (pt != null) {
                                pt.y = -20;
                            }
                            return pt;
                        }                    
                    };
                }
                _errIcons[i].setBorder(BorderFactory.createLoweredBevelBorder());
                _errIcons[i].setToolTipText(_statusBarBD._errIcons[i]._toolTip);
                // getClickCount is 2 only on the second click of a double click, so single clicks
                // do nothing; any exception from i$action is caught here and does not reach the
                // event dispatch code.
                _errIcons[i].addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                        //The action is only fired if the user double clicks on this label.
                        if (e.getClickCount() == 2) {
                            try {
                                errIcon.i$action();
                            } catch (Exception ex) {
                            } //fail silently..
                        }
                    }
                });
                gridx += 1;
                constraints = new GBC("x="+gridx+",y=0,f=b,wy=1,i=2:0:0:2");
                _statusBar.add(_errIcons[i], constraints);
            }
        }
        if (_statusBarBD._loginUser != null) {
            final LinkImgTxt loginUser = _statusBarBD._loginUser;
            // Null text becomes an empty string for the label.
            String userName = (loginUser._text != null) ? loginUser._text : "";
            _userName = new JLabel(userName) {
                public Point getToolTipLocation(MouseEvent e) {
                    Point pt = e.getPoint();
                    if (pt != null) {
                        pt.y = -20;
                    }
                    return pt;
                }                
            };
            _userName.setBorder(BorderFactory.createLoweredBevelBorder());
            _userName.setToolTipText(loginUser._toolTip);
            // Unlike the error icons, this reacts on mouseReleased; the click count still has to
            // be 2 for the action to run.
            _userName.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {

                    //The action is only fired if the user double clicks on this label.
                    if (e.getClickCount() == 2) {

                        try {
                            loginUser.i$action();
                        } catch (Exception ex) {
                        } //fail silently..
                    }
                }
            });
            gridx += 1;
            constraints = new GBC("x="+gridx+",y=0,f=b,wy=1,i=2:0:0:2");
            _statusBar.add(_userName, constraints);
        }
        if (_statusBarBD._privelege != null) {
            final LinkImgTxt privelege = _statusBarBD._privelege;
            String userLvl = (privelege._text != null) ? privelege._text : "";
            _userLvl = new JLabel(userLvl) {
                public Point getToolTipLocation(MouseEvent e) {
                    Point pt = e.getPoint();
                    if (pt != null) {
                        pt.y = -20;
                    }
                    return pt;
                }                
            };
            _userLvl.setBorder(BorderFactory.createLoweredBevelBorder());
            _userLvl.setToolTipText(privelege._toolTip);
            _userLvl.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {

                    //The action is only fired if the user double clicks on this label.
                    if (e.getClickCount() == 2) {

                        try {
                            privelege.i$action();
                        } catch (Exception ex) {
                        } //fail silently..
                    }
                }
            });
            gridx += 1;
            constraints = new GBC("x="+gridx+",y=0,f=b,wy=1,i=2:0:0:2");
            _statusBar.add(_userLvl, constraints);
        }
        if (_statusBarBD._pendingCLI != null) {
            final LinkImgTxt pendingCLI = _statusBarBD._pendingCLI;
            if (pendingCLI._image != null) {
                // This label keeps Swing's default tooltip placement, because it is a plain JLabel
                // without the getToolTipLocation override.
                _undelCLI = new JLabel(new ImageIcon(pendingCLI._image));
            } else {
                _undelCLI = new JLabel();
            }
            _undelCLI.setBorder(BorderFactory.createLoweredBevelBorder());
            _undelCLI.setToolTipText(pendingCLI._toolTip);
            _undelCLI.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {

                    //The action is only fired if the user double clicks on this label.
                    if (e.getClickCount() == 2) {

                        try {
                            pendingCLI.i$action();
                        } catch (Exception ex) {
                        } //fail silently..
                    }
                }
            });
            gridx += 1;
            constraints = new GBC("x="+gridx+",y=0,f=b,wy=1,i=2:0:0:2");
            _statusBar.add(_undelCLI, constraints);
        }
        if (_statusBarBD._connMode != null) {
            final LinkImgTxt connMode = _statusBarBD._connMode;
            if (connMode._image != null) {
                _connMode = new JLabel(new ImageIcon(connMode._image)) {
                    public Point getToolTipLocation(MouseEvent e) {
                        Point pt = e.getPoint();
                        if (pt != null) {
                            pt.y = -20;
                        }
                        return pt;
                    }                
                };
            } else {
                // With no image, the label gets six spaces of text so it still takes up width and
                // can be hovered or clicked; setSecureIcon clears this text once an icon arrives.
                _connMode = new JLabel("      ") {
                    public Point getToolTipLocation(MouseEvent e) {
                        Point pt = e.getPoint();
                        if (pt != null) {
                            pt.y = -20;
                        }
                        return pt;
                    }                
                };
            }
            _connMode.setBorder(BorderFactory.createLoweredBevelBorder());
            _connMode.setToolTipText(connMode._toolTip);
            _connMode.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {

                    //The action is only fired if the user double clicks on this label.
                    if (e.getClickCount() == 2) {

                        try {
                            connMode.i$action();
                        } catch (Exception ex) {
                        } //fail silently..
                    }
                }
            });
            gridx += 1;
            constraints = new GBC("x="+gridx+",y=0,f=b,wy=1,i=2:0:0:2");
            _statusBar.add(_connMode, constraints);
        }
        if (_statusBarBD._showTimeStamp) {
            // The time is read once, here; no method in this class refreshes it afterwards.
            _dateLbl = new JLabel(" " + new Date().toString() + " ");
            _dateLbl.setBorder(BorderFactory.createLoweredBevelBorder());
            gridx += 1;
            constraints = new GBC("x="+gridx+",y=0,f=b,wy=1,i=2:0:2:2");
            _statusBar.add(_dateLbl, constraints);
        }

        constraints = null;
        return _statusBar;
    }

    /**
     * Only swaps the data source; the widgets are not rebuilt, so the setter methods read the new
     * object, but labels missing from the first build stay missing until createComponent runs
     * again.
     */
    public void setStatusBar(StatusBarBD statusBar) {
        _statusBarBD = statusBar;
    }

    /*
     * Set the status text string of the Status bar to the string given as
     * argument.
     */
    public void setStatus(String text) {
        // A null argument clears the line instead of being passed on.
        if (text == null) {
            _statBar.setText("");
        } else {
            _statBar.setText(text);
        }
        _statBar.repaint();
    }

    /*
     * Set the range for the progress bar along the status line.
     */
    public void setProgressRange(int min, int max) {
        // Ignored when no progress bar was built.
        if (_progress != null) {
            _progress.setMinimum(min);
            _progress.setMaximum(max);
        }
    }

    /*
     * Set the progress bar along the status line.
     * If value is -1 then just remove the widget from the screen.
     */
    public void setProgressValue(int value) {
        if (_progress != null) {
            // -1 is the hide signal; any other value, including other negatives, shows the bar and
            // goes to JProgressBar, whose model keeps it within the current range. For example,
            // after setProgressRange(0, 200), setProgressValue(50) shows a bar a quarter full.
            if (value == -1) {
                _progress.setVisible(false);
            } else {
                _progress.setVisible(true);
                _progress.setValue(value);
            }
        }
    }

    /* Sets the login user for StatusBar*/
    public void setLoginUser() {

        /* Update login user information */
        if (_userName != null) {
            // Only the label is checked for null, so the current description must still have a
            // non-null _loginUser; a null _text is not turned into an empty string here as it is
            // in createComponent.
            _userName.setText(_statusBarBD._loginUser._text);
            _userName.setToolTipText(_statusBarBD._loginUser._toolTip);
        }
    }

    /* Sets the Privelege for StatusBar*/
    public void setPrivelege() {

        /* Update user level priv information */
        if (_userLvl != null) {
            // Same rule as setLoginUser: the current description must still carry a non-null
            // _privelege.
            _userLvl.setText(_statusBarBD._privelege._text);
            _userLvl.setToolTipText(_statusBarBD._privelege._toolTip);
        }
    }

    /* Sets the Icon in StatusBar for pending commit refresh*/
    public void setPendingCLIIcon() {

        /* Update the status of CLI transactions in progress */
        if (_undelCLI != null) {
            // A null image keeps whatever icon the label already shows, while the tooltip is
            // always replaced.
            if (_statusBarBD._pendingCLI._image != null) {
                _undelCLI.setIcon(new ImageIcon(_statusBarBD._pendingCLI._image));
            }
            _undelCLI.setToolTipText(_statusBarBD._pendingCLI._toolTip);
        }
    }

    /* Sets the Icon in StatusBar for secure connection
     * It consults the secure Connection Icon from _statusBarBD._connMode._image.
     */
    public void setSecureIcon() {

        /* Update the secure icon */
        if (_connMode != null) {
            // Returning here leaves the previous icon, tooltip and placeholder text untouched.
            if (_statusBarBD._connMode._image == null) {
                return;
            }
            _connMode.setIcon(new ImageIcon(_statusBarBD._connMode._image));
            _connMode.setToolTipText(_statusBarBD._connMode._toolTip);
            // Drops the blank placeholder text set in createComponent so that only the icon shows.
            _connMode.setText("");
        }
    }

    /* Sets the Icon in StatusBar for Error Icons */
   public void setErrorIcons() {
        // Indexes the description's array into the labels built earlier, so that array must be no
        // longer than the one present at build time.
        if (_statusBarBD._errIcons != null) {
            for (int i = 0; i < _statusBarBD._errIcons.length; i++) {
                // A fresh final copy for each slot, so the new listener runs the current
                // LinkImgTxt's action.
                final LinkImgTxt errIcon = _statusBarBD._errIcons[i];
                if (_statusBarBD._errIcons[i]._image != null) {
                    _errIcons[i].setIcon(new ImageIcon(_statusBarBD._errIcons[i]._image));
                }
                _errIcons[i].setToolTipText(_statusBarBD._errIcons[i]._toolTip);
                //remove old mouse listeners
                MouseListener[] mls = (MouseListener[]) _errIcons[i].getListeners(
                    ((mouseListenerClass == null)?
                     (mouseListenerClass = classForName("java.awt.event.MouseListener")):
                     mouseListenerClass));
                // Every mouse listener is removed except the shared ToolTipManager, which
                // setToolTipText registers on the label. Removing it would stop tooltips, and
                // keeping the old adapters would run earlier actions alongside the new one.
                if (mls != null) {
                    for(int j = 0; j < mls.length; j++) {
                        if (mls[j] != ToolTipManager.sharedInstance()) {
                            _errIcons[i].removeMouseListener(mls[j]);
                        }
                    }
                }
                _errIcons[i].addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                        //The action is only fired if the user double clicks on this label.
                        if (e.getClickCount() == 2) {
                            try {
                                errIcon.i$action();
                            } catch (Exception ex) {
                            } //fail silently..
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the panel from the last successful createComponent call, or null before any build.
     */
    public Component getComponent() {
        return _statusBar;
    }

    /**
     * Filled lazily by setErrorIcons on first use with the Class for MouseListener and reused
     * after that; getListeners needs this Class to select the listener type.
     */
    static Class mouseListenerClass;
    /* classForName method
     * @param class name
     * @return Returns Class object of corresponding class name
     * @exception throws NoClassDefFoundError
     */  
    static Class classForName(String class_name)
    {
        try {
    	    // Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with
    	    // the same message, so callers need no try block.
    	    return Class.forName(class_name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
