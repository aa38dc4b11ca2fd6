/*
 * Shows a table note cell as a CardLayout panel with two cards: a read-only label and an editing
 * card with a text field plus a "..." button. setEditNote stores the note and fills the field.
 * setCurrentCellPane switches cards and copies the stored note into the label when the label card
 * is chosen. Until the first switch, the text-field card shows, because it is added first.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NoteCell extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	CardLayout cardLayout1 = new CardLayout();
	JButton btnNote = new JButton();
	String text = null;

	JPanel textfldCell = new JPanel();
	JLabel textCell = new JLabel();
	JTextField textfld = new JTextField();

	/**
	 * Starts empty so the first switch to either card is not skipped.
	 */
	protected String curCell = "";
	protected String editNote = null;

	public static String TEXTCELL = "textCell";
	public static String TEXTFLDCELL = "textfldCell";

	public JButton getBrowseBtn() {
		return btnNote;
	}
	
	public String getNoteText() {
		return editNote;
	}

	public String toString() {
		// Returns an empty string if no note text is set.
		return getNoteText() == null ? "" : getNoteText();
	}

	/**
	 * The label is not updated here; it picks up the note only at the next switch to TEXTCELL.
	 */
	public void setEditNote(String text) {
		textfld.setText(text);
		editNote = text;
	}

	public void setCurrentCellPane(String paneName) {
		// A request for the card already showing returns early, so the label is not refreshed
		// then.
		if (curCell.equals(paneName))
			return;

		curCell = paneName;
		cardLayout1.show(this, curCell);

		if (curCell.equals(TEXTCELL))
			textCell.setText(getNoteText());
		else if (curCell.equals(TEXTFLDCELL)) {
		}
	}

	void onChooseDate() {

	}

	/**Construct the panel*/
	public NoteCell(String text) {
		// Failures are printed, and the panel may be left without its cards or note.
		try {
			jbInit();
			setEditNote(text);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		btnNote.setFont(new java.awt.Font("Dialog", 1, 15));
		btnNote.setMinimumSize(new Dimension(11, 11));
		btnNote.setPreferredSize(new Dimension(20, 11));
		btnNote.setMnemonic('0');
		btnNote.setText("...");
		btnNote.setVerticalAlignment(SwingConstants.BOTTOM);
		btnNote.setVerticalTextPosition(SwingConstants.BOTTOM);
		btnNote.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onChooseDate();
			}
		});

		textCell.setBackground(Color.white);
		textCell.setOpaque(true);
		textCell.setText("");
		textCell.setRequestFocusEnabled(false);

		textfldCell.setLayout(borderLayout1);
		textfldCell.add(textfld, BorderLayout.CENTER);
		textfldCell.add(btnNote, BorderLayout.EAST);
		textfldCell.requestFocus();

		setLayout(cardLayout1);
		// These card names must match TEXTFLDCELL and TEXTCELL for setCurrentCellPane to find the
		// cards.
		add(textfldCell, TEXTFLDCELL);
		add(textCell, TEXTCELL);
		requestFocus();
	}
}
