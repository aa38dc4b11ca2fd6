/*
 * Pairs a DateEdit text field with a small "..." button on its right edge, inside an etched
 * border. Pressing the button opens a DlgCalendar on the date held in year, month and day. Only an
 * OK result copies the dialog's date string into the field and stores the picked date, so the next
 * opening starts there.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class BtnTextDate extends JPanel
{
	static final long serialVersionUID = 20050620123451L;

	BorderLayout borderLayout1 = new BorderLayout();
	JButton theBtn = new JButton();
	DateEdit tfText = new DateEdit();
	/**
	 * Only the first calendar opening uses these starting values; after that, each OK overwrites
	 * them.
	 */
	int year = 2001;
	int month = 10;
	int day = 12;
	void Btn_OnClick(ActionEvent e)
	{
		DlgCalendar dlg = new DlgCalendar(tfText);
		dlg.pack();

		dlg.initialize(year, month, day);
		dlg.show();
        // On cancel, both the field text and the stored date stay as they were.
        if (!dlg.isOK)
	        return;
    	tfText.setText(dlg.dateStr);
    	year = dlg.getYear();
    	month = dlg.getMonth();
    	day = dlg.getDay();
	}

	public BtnTextDate()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		theBtn.setBorder(null);
		theBtn.setMinimumSize(new Dimension(11, 11));
		theBtn.setPreferredSize(new Dimension(16, 12));
		theBtn.setText(". . .");
		theBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Btn_OnClick(e);
			}
		});
		this.setLayout(borderLayout1);
		tfText.setBorder(null);
		this.setBorder(BorderFactory.createEtchedBorder());
		this.add(theBtn, BorderLayout.EAST);
		this.add(tfText, BorderLayout.CENTER);
	}
}
