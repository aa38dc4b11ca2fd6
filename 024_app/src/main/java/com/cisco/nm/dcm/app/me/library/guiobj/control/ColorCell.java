/*
 * A Swing color picker that keeps named colors in a combo box, with a "..." button that opens a
 * color dialog. A card layout can swap the combo for a plain label showing the chosen color. Every
 * list entry is a ColorData that pairs a name, a color and a small swatch icon. curColorData
 * mirrors the current choice; the add and select methods set it, and so does the combo's item
 * listener. An IOnCommand owner, when set, hears COLORSEL after each use of the dialog.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Listens to its own combo; the listener is attached in moreInit only after the preset colors are
 * in place.
 */
public class ColorCell extends JPanel implements ItemListener {
	static final long serialVersionUID = 20050620123451L;

	/**
	 * Card names under which jbInit registers the two panes; setCurrentCellPane takes one of them.
	 */
	public static String TEXTCELL = "textCell";
	public static String COMBOCELL = "comboCell";

	/**
	 * Command string passed to the owner's onCommand once the color dialog closes.
	 */
	public static String COLORSEL = "Color Selected";

	JComboBox combo = new JComboBox();
	IOnCommand owner = null;
	BorderLayout borderLayout1 = new BorderLayout();
	CardLayout cardLayout1 = new CardLayout();
	JButton btnBrowse = new JButton();
	ImageIcon icon = null;
	String text = null;
	JPanel comboCell = new JPanel();
	JLabel textCell = new JLabel();
	protected ColorCell theCell = null;
	/**
	 * Card last chosen through setCurrentCellPane; empty at first, so the first call always
	 * switches.
	 */
	protected String curCell = "";

	/**
	 * Starts as white, matching the first preset; each select or add replaces it rather than
	 * changing it.
	 */
	protected ColorData curColorData = new ColorData("white", Color.white);

	public JButton getBrowseBtn() {
		return btnBrowse;
	}

	public JComboBox getComboBox() {
		return combo;
	}

	public Color getSelectedColor() {
		return curColorData.color;
	}

	public ImageIcon getSelectedColorIcon() {
		return curColorData.icon;
	}

	public String getSelectedColorName() {
		return curColorData.name;
	}

	public void setOwner(IOnCommand owner) {
		this.owner = owner;
	}

	public String toString() {
		return getSelectedColor().toString();
	}

	/**
	 * Scans from the last index down, so when several entries share a color the highest index
	 * wins. Selecting by index fires itemStateChanged, which updates curColorData.
	 */
	public void setSelectedItem(Color clr) {
		if (clr == null) {
			return;
		}
		int v;
		for (v = combo.getItemCount() - 1; v >= 0; v--) {
			ColorData cd = (ColorData) combo.getItemAt(v);
			if (cd != null && clr.equals(cd.color)) {

				combo.setSelectedIndex(v);
				return;
			}
		}

		// No entry has this color, so it is added under its "r,g,b" name at index 0, which also
		// makes it curColorData.
		addColorItem(clr);
		combo.setSelectedItem(curColorData);
	}

	/**
	 * Matches by name only. An unknown name is resolved through Util.getColor and appended at the
	 * end, whereas addColorItem inserts at the top.
	 */
	public void setSelectedItem(String name) {
		if (name == null) {
			return;
		}
		int item = getItemIndex(name);
		if (item >= 0) {
			combo.setSelectedIndex(item);
			curColorData = (ColorData) combo.getItemAt(item);
		} else {
			Color clr = Util.getColor(name);
			curColorData = new ColorData(name, clr);

			combo.addItem(curColorData);
			combo.setSelectedItem(curColorData);
		}
	}

	/**
	 * Missing parts stay 255, and each part is trimmed and passed to Converter.stringToInt with
	 * 255 as its second argument. The name is rebuilt from the numbers, so "0, 128,255" is stored
	 * as "0,128,255".
	 */
	public void addColorItem(String rgb) {
		if (rgb == null) {
			return;
		}
		if (rgb.indexOf(",") < 0) {
			addColorItem(rgb, null);
			return;
		}

		int red = 255;
		int green = 255;
		int blue = 255;

		StringTokenizer tok = new StringTokenizer(rgb, ",");
		if (tok.hasMoreTokens()) {
			red = Converter.stringToInt(tok.nextToken().trim(), red);
		}
		if (tok.hasMoreTokens()) {
			green = Converter.stringToInt(tok.nextToken().trim(), green);
		}
		if (tok.hasMoreTokens()) {
			blue = Converter.stringToInt(tok.nextToken().trim(), blue);
		}

		String name = String.valueOf(red) + "," + String.valueOf(green) + ","
				+ String.valueOf(blue);
		// The Color constructor throws if any part lies outside 0..255.
		addColorItem(name, new Color(red, green, blue));

	}

	/**
	 * The name holds only red, green and blue, so alpha is dropped: Color(255,0,0) is named
	 * "255,0,0".
	 */
	public void addColorItem(Color color) {
		if (color == null) {
			return;
		}
		String name = String.valueOf(color.getRed()) + ","
				+ String.valueOf(color.getGreen()) + ","
				+ String.valueOf(color.getBlue());
		addColorItem(name, color);
	}

	/**
	 * If the name exists, that entry is selected and the given color is ignored; otherwise a new
	 * entry goes to index 0 and becomes both selected and current.
	 */
	public void addColorItem(String name, Color color) {
		if (name == null || color == null) {
			return;
		}

		int item = getItemIndex(name);
		if (item < 0 && color != null) {
			curColorData = new ColorData(name, color);
			combo.insertItemAt(curColorData, 0);
			combo.setSelectedIndex(0);
		} else if (item >= 0) {
			combo.setSelectedIndex(item);
			// Set directly too, since selecting the entry that is already selected fires no
			// ItemEvent.
			curColorData = (ColorData) combo.getItemAt(item);
		}
	}

	/**
	 * Linear search by name; every item is cast to ColorData, so nothing else may be put in the
	 * combo. It returns -1 when the name is absent or null.
	 */
	public int getItemIndex(String name) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			ColorData colorData = (ColorData) combo.getItemAt(i);
			if (colorData.name != null && colorData.name.equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Showing the text card copies the current name and icon into the label once; later selections
	 * do not refresh it while that card stays shown.
	 */
	public void setCurrentCellPane(String paneName) {
		if (curCell.equals(paneName)) {
			return;
		}
		curCell = paneName;
		cardLayout1.show(this, curCell);
		if (curCell.equals(TEXTCELL)) {
			textCell.setText(getSelectedColorName());
			textCell.setIcon(getSelectedColorIcon());
		} else if (curCell.equals(COMBOCELL)) {

		}
	}

	/**
	 * Deselect events are skipped, so each change is handled once, on the new entry's SELECTED
	 * event.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() != ItemEvent.SELECTED) {
			return;
		}
		int index = combo.getSelectedIndex();
		if (index >= 0) {
			curColorData = (ColorData) combo.getItemAt(index);
		}
	}

	/**
	 * The modal chooser starts at the current color, and a picked color goes through
	 * addColorItem(Color). The owner is notified even when the dialog is cancelled.
	 */
	void onChooseColor() {
		Color color = JColorChooser.showDialog(Util.getMainWindow(),
				"Select Color", getSelectedColor());
		if (color != null) {
			addColorItem(color);
		}

		if (owner != null) {
			owner.onCommand(COLORSEL, null, this);
		}
	}

	/**
	 * Makes a 17x10 ARGB image and fills a 15x10 swatch (W = 3*10/2) from x = 2, leaving two
	 * transparent columns at the left.
	 */
	ImageIcon createColorIcon(Color clr) {
		int H = 10;
		int W = 3 * H / 2;
		int Margin = 2;

		BufferedImage dst = new BufferedImage(W + Margin, H,
				BufferedImage.TYPE_INT_ARGB);

		Graphics g = dst.getGraphics();
		g.setColor(clr);
		g.fillRect(Margin, 0, W, H);

		return new ImageIcon(dst);
	}

	/**
	 * Passes the state to each child control, because disabling the panel alone leaves them
	 * usable.
	 */
	public void setEnabled(boolean enable) {
		super.setEnabled(enable);
		btnBrowse.setEnabled(enable);
		comboCell.setEnabled(enable);
		combo.setEnabled(enable);
		textCell.setEnabled(enable);
	}

	/**
	 * Items are added before the listener is registered, so the selection made by the first
	 * addItem never reaches itemStateChanged; curColorData already holds white.
	 */
	void moreInit() {
		theCell = this;

		combo.addItem(new ColorData("white", SystemColor.white));
		combo.addItem(new ColorData("black", SystemColor.black));
		combo.addItem(new ColorData("red", SystemColor.red));
		combo.addItem(new ColorData("green", SystemColor.green));
		combo.addItem(new ColorData("blue", SystemColor.blue));
		combo.addItem(new ColorData("lightGray", SystemColor.lightGray));
		combo.addItem(new ColorData("gray", SystemColor.gray));
		combo.addItem(new ColorData("darkGray", SystemColor.darkGray));
		combo.addItem(new ColorData("control", SystemColor.control));
		combo.addItem(new ColorData("yellow", SystemColor.yellow));
		combo.addItem(new ColorData("orange", SystemColor.orange));
		combo.addItem(new ColorData("info", SystemColor.info));
		combo.addItem(new ColorData("cyan", SystemColor.cyan));
		combo.addItem(new ColorData("magenta", SystemColor.magenta));
		combo.addItem(new ColorData("pink", SystemColor.pink));
		combo.addItem(new ColorData("desktop", SystemColor.desktop));
		combo.addItemListener(this);

		combo.setRenderer(new ComboBoxRenderer());
	}

	/**
	 * The swatch icon is built once in the constructor, so name, color and icon stay paired.
	 */
	public class ColorData {
		String name;
		Color color;
		ImageIcon icon;

		ColorData(String name, Color color) {
			this.name = name;
			this.color = color;
			icon = createColorIcon(color);
		}

		public String toString() {
			return name;
		}
	}

	/**
	 * Draws each entry with its swatch. Index -1 is the closed box, which shows the current choice
	 * unless the cell has focus.
	 */
	class ComboBoxRenderer extends BasicComboBoxRenderer {
		static final long serialVersionUID = 20050620123451L;

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {

			// set the image and text
			if (index >= 0) {
				Object obj = combo.getItemAt(index);
				if (obj instanceof ColorData) {
					ColorData colorData = (ColorData) obj;
					setIcon(colorData.icon);
					setText(colorData.name);
				}
			} else if (!cellHasFocus && curColorData != null) {
				setIcon(getSelectedColorIcon());
				setText(getSelectedColorName());
			}

			return super.getListCellRendererComponent(list, value, index,
					isSelected, cellHasFocus);
		}
	}

	/**
	 * Adds color after the presets and selects it, under its r,g,b name at the top unless that
	 * name already exists.
	 */
	public ColorCell(Color color) {
		this();
		addColorItem(color);
	}

	public ColorCell(String colorName) {
		this();
		setSelectedItem(colorName);
	}

	/**
	 * Layout must come before moreInit, which fills the combo; an exception is printed and leaves
	 * the cell partly built.
	 */
	public ColorCell() {
		try {
			jbInit();
			moreInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		btnBrowse.setFont(new Font("Dialog", Font.BOLD, 15));
		btnBrowse.setMinimumSize(new Dimension(11, 11));
		btnBrowse.setPreferredSize(new Dimension(20, 11));
		btnBrowse.setMnemonic('0');
		btnBrowse.setText("...");
		btnBrowse.setVerticalAlignment(SwingConstants.BOTTOM);
		btnBrowse.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onChooseColor();
			}
		});
		textCell.setBackground(Color.white);
		textCell.setOpaque(true);
		textCell.setText("");
		textCell.setRequestFocusEnabled(false);
		comboCell.setLayout(borderLayout1);
		comboCell.add(btnBrowse, BorderLayout.EAST);
		comboCell.add(combo, BorderLayout.CENTER);
		this.setLayout(cardLayout1);
		// The combo pane is added first, so it is the card shown until setCurrentCellPane
		// switches.
		this.add(comboCell, COMBOCELL);
		this.add(textCell, TEXTCELL);
	}
}
