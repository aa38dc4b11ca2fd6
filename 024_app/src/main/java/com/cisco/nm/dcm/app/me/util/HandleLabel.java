/*
 * A panel with a clickable handle icon on the left, then a key text area and a value text area. A
 * left click on the handle flips it between the open and close icons. It then sends OPEN or CLOSE,
 * with the key text, to the owner. Location, size, data and a GUI component are only stored for
 * callers and play no part in this panel's layout. The static text metrics start unset, and the
 * first instance constructed fills them in.
 */
package com.cisco.nm.dcm.app.me.util;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * HandleLabel implements the custom UI component liSte
 *
 */
public class HandleLabel
        extends JPanel {

  /**
   * serial version ID
   */
  static final long serialVersionUID = 20050620123451L;
  /**
   * These are the command names passed to the owner when the handle is clicked.
   */
  public static final String OPEN = "HandleOpen";
  public static final String CLOSE = "HandleClose";
  /**
   * The value -1 means not yet measured. The first constructor sets TEXTW and TEXTH from the key
   * area's size for "H", with 2 pixels added to the height.
   */
  public static int TEXTW = -1; // Text Width
  public static int TEXTH = -1; // Text Height
  /**
   * This stays 40 until the first instance replaces it with the open icon's width plus 4.
   */
  public static int HANDLEW = 40; // handle width
  /**
   * isHandleOpen compares the shown icon against iconOpen, so these shared objects decide the
   * handle's state.
   */
  public static final ImageIcon iconOpen = new ImageIcon(
      Util.getResourceName("images/icon", "handleOpen.gif"));
  public static final ImageIcon iconClose = new ImageIcon(
      Util.getResourceName("images/icon", "handleClose.gif"));
  public static final ImageIcon iconNone = new ImageIcon(
      Util.getResourceName("images/icon", "handleNone.gif"));
  public IOnCommand owner = null;
  /**
   * The setters change these same objects, so a Point or Dimension obtained from a getter reflects
   * later setter calls.
   */
  public Point location = new Point();
  public Dimension size = new Dimension();
  public Object data = null;

  public void setOwner(IOnCommand owner) {
    this.owner = owner;
  }

  /**
   * Any icon other than iconOpen counts as closed, so the next click opens the handle.
   */
  public void setHandleIcon(Icon icon) {
    btn.setIcon(icon);
  }

  public void setStartFrom(int x0, int y0) {
    location.x = x0;
    location.y = y0;
  }

  public Point getStartFrom() {
    return this.location;
  }

  public void setTotalSize(int w, int h) {
    size.width = w;
    size.height = h;
  }

  public Dimension getTotalSize() {
    return size;
  }

  /**
   * The open state is not stored anywhere; it is read back from whichever icon is showing.
   */
  public boolean isHandleOpen() {
    return iconOpen.equals(btn.getIcon());
  }

  public String getKeyText() {
    return lbKey.getText();
  }

  public void setKeyText(String text) {
    lbKey.setText(text);
  }

  public JTextArea getKeyLabel() {
    return lbKey;
  }

  public JTextArea getValueLabel() {
    return lbValue;
  }

  public void setKeyPreferredLength(int len) {
    // The height is fixed to TEXTH, so only the width of the key column changes.
    lbKey.setPreferredSize(new Dimension(len, TEXTH));
  }

  public void setValueText(String text) {
    lbValue.setText(text);
  }

  public String getValueText() {
    return lbValue.getText();
  }

  public void setData(Object data) {
    this.data = data;
  }

  public Object getData() {
    return this.data;
  }

  public void setGuiComponent(Component c) {
    guiComp = c;
  }

  public Component getGuiComponent() {
    return guiComp;
  }

  public Component guiComp = null;

  public Dimension getKeyTextSize(String text) {
    return Util.getTextSize(text, lbKey);
  }
  public Dimension getValueTextSize(String text) {
    return Util.getTextSize(text, lbValue);
  }
  // toggles the handle icon and notifies the owner
  public void onHandleClicked() {
    // With no owner, a click does nothing and the icon stays as it is.
    if (owner == null) return;

    // Example: the handle starts with iconClose, so the first click shows iconOpen and sends OPEN.
    // The second click goes back to iconClose and sends CLOSE.
    if (isHandleOpen()) {
      btn.setIcon(iconClose);
      owner.onCommand(HandleLabel.CLOSE, getKeyText(), this);
    } else {
      btn.setIcon(iconOpen);
      owner.onCommand(HandleLabel.OPEN, getKeyText(), this);
    }
  }


  public HandleLabel(IOnCommand owner) {
    // this() builds the components first, and the owner is assigned afterwards.
    this();
    this.owner = owner;
  }
  public HandleLabel() {
    super();

    try {
      // The check reads a static field, so only the first instance measures. Later instances reuse
      // the same TEXTW, TEXTH and HANDLEW.
      if (this.TEXTW < 0) {
        Dimension d = Util.getTextSize("H", lbKey);
        this.TEXTW = d.width;
        this.TEXTH = d.height + 2;
        this.HANDLEW = iconOpen.getIconWidth() + 4;
      }
      jbInit();
    } catch (Exception e) {
      // On failure the stack trace is printed and the panel may be left partly built.
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setOpaque(false);

    this.setLayout(borderLayout1);
    btn.setBackground(Color.white);
    this.add(btn, BorderLayout.WEST);
    this.add(paneR, BorderLayout.CENTER);

    lbKey.setText("n/a");
    // The key column starts 50 pixels wide until setKeyPreferredLength changes it.
    lbKey.setPreferredSize(new Dimension(50, 0));
    lbKey.setFont(new Font("Monospaced", Font.PLAIN, 12));

    paneR.setOpaque(false);
    paneR.setLayout(borderLayout2);
    paneR.add(lbKey, BorderLayout.WEST);
    paneR.add(lbValue, BorderLayout.CENTER);

    btn.setHorizontalAlignment(SwingConstants.LEFT);
    btn.setPreferredSize(new Dimension(20, 20));
    // Every handle starts closed.
    btn.setIcon(iconClose);
    btn.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        // Because the modifiers must equal BUTTON1_MASK exactly, only a plain left press toggles
        // the handle. A press with a modifier key held, such as Shift, is ignored.
        if (e.getModifiers() == InputEvent.BUTTON1_MASK)
          onHandleClicked();
      }
    });
    // The value area copies the panel's font, while the key area uses 12-point Monospaced.
    lbValue.setFont(this.getFont().deriveFont(this.getFont().getStyle()));
    lbValue.setMargin(new Insets(0, 0, 2, 0));
  }
  public BorderLayout borderLayout1 = new BorderLayout();
  public JLabel btn = new JLabel();
  public JPanel paneR = new JPanel();
  /**
   * These field initialisers run before the constructor body, so lbKey can already be measured
   * when the first instance sets the static metrics.
   */
  public JTextArea lbKey = new JTextArea();
  public JTextArea lbValue = new JTextArea();
  BorderLayout borderLayout2 = new BorderLayout();
}
