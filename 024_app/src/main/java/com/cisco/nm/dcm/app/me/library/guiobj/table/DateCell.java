/*
 * Shows one date as MM/dd/yyyy text in a panel whose CardLayout swaps an editable field plus
 * browse button for a plain label. Leaving the field after typing parses the text strictly, and
 * the button opens a calendar dialog; both paths end in setSelectedDate, which fills the field and
 * selectDate, read by getDateText, toString and the label. The table renderer calls
 * setCurrentCellPane to show the field for selected cells and the label otherwise.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.guiobj.control.DateEdit;
import com.cisco.nm.dcm.app.me.library.guiobj.control.DlgCalendar;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Year Date Cell which allows users entering or picking date
 */
public class DateCell extends JPanel
{
    static final long serialVersionUID = 20050620123451L;
    /**
     * These three values are passed to the calendar dialog as its starting year, month and day
     * each time it opens; the shown code does not update them from the selected date.
     */
    int             year          = 2001;
    int             month         = 8;
    int             day           = 20;

    BorderLayout           borderLayout1 = new BorderLayout();
    CardLayout             cardLayout1   = new CardLayout();
    JButton                btnDate       = new JButton();
    String text = null;

    JPanel                 textfldCell   = new JPanel();
    JLabel                 textCell      = new JLabel();
    DateEdit               textfld       = new DateEdit();
    protected String       curCell       = "";
    /**
     * Last accepted date as MM/dd/yyyy text; null until setSelectedDate succeeds.
     */
    protected String       selectDate    = null;

    public static String   TEXTCELL      = "textCell";
    public static String   TEXTFLDCELL   = "textfldCell";

    /**
     * Returns the browse button.
     *
     * @return JButton a browse button
     */
    public JButton getBrowseBtn()
    {
        return btnDate;
    }

    /**
     * Returns the selected date in a string.
     *
     * @return String selected date
     */
    public String getDateText()
    {
        return selectDate;
    }
    
    /**
     * Sets the text of the date field.
     *
     * @param dateText
     *            selected date
     */
    public void setDateText(String dateText)
    {
        textfld.setText(dateText);
    }


    /**
     * Returns the selected date text.
     */
    public String toString()
    {
        // Returns an empty string while no date has been selected.
        return getDateText() == null ? "" : getDateText();
    }
    
    public void setSelectedDate(Date date) 
    {
		String name = "" +date;
		SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
		name=myFormat.format(date);
		textfld.setText(name);
		selectDate=name;
	}
    
    /**
     * Sets the current cell pane to display.
     */
    public void setCurrentCellPane(String paneName)
    {
        // curCell starts empty, so the first call always shows a card; repeat calls return early
        // and leave the label text alone.
        if(curCell.equals(paneName)){
            return;
        }
        curCell = paneName;
        cardLayout1.show(this, curCell);
        if(curCell.equals(TEXTCELL)){
            // The label is refreshed from selectDate on each switch to it, so it shows the last
            // accepted date, not unaccepted text still in the field.
            textCell.setText(getDateText());
        } else if (curCell.equals(TEXTFLDCELL)) {

        }
    }
    
    void onChooseDate()
    {
        DlgCalendar dlg = new DlgCalendar(this);
        dlg.pack();
        dlg.setLocationRelativeTo(this);
        dlg.initialize(year, month, day);
        dlg.show();
        // A cancelled dialog leaves the current date unchanged.
        if(!dlg.isOK){
            return;
        }
        
        selectDate = dlg.getDateString();
        // The dialog's text is parsed and reformatted so it is stored in MM/dd/yyyy form; this
        // parser is lenient, unlike the one used on focus loss.
        SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date myDate = null;
		try {
			myDate = myFormat.parse(selectDate);
		} catch (ParseException e1) {
		}
		setSelectedDate(myDate);
    }

    /**
     * Construct a Date Cell pane.
     */
    public DateCell(Date date)
    {
        try {
            jbInit();
        	setSelectedDate(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception
    {
        textfld.addFocusListener(new FocusListener ( ) {
    		public void focusGained(FocusEvent e) {
    		}
  			public void focusLost(FocusEvent e) {
  				// Temporary focus loss, such as switching windows, skips validation, so the text
  				// is checked only when focus moves elsewhere for good.
  				if(!e.isTemporary()){
  					SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
  					// Strict parsing rejects out-of-range fields such as month 13 instead of
  					// rolling them into the next year.
  					myFormat.setLenient(false);
  					Date myDate = null;
  					try {
  						myDate = myFormat.parse(textfld.getText());
  						setSelectedDate(myDate);
  					} catch (ParseException parseException) {
  						// On failure the typed text stays in the field and selectDate keeps its
  						// previous value.
  						JOptionPane.showMessageDialog (null,"Please enter a valid date!", "title", JOptionPane.INFORMATION_MESSAGE);
		  			}
  				}      		
  			}
        });

        btnDate.setFont(new Font("Dialog", 1, 15));
        btnDate.setMinimumSize(new Dimension(11, 11));
        btnDate.setPreferredSize(new Dimension(20, 11));
        btnDate.setMnemonic('0');
        btnDate.setText("...");
        btnDate.setVerticalAlignment(SwingConstants.BOTTOM);
        btnDate.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnDate.addActionListener(new ActionListener() {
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
        textfldCell.add(btnDate, BorderLayout.EAST);
        textfldCell.requestFocus();
        setLayout(cardLayout1);

        // Card names must match the TEXTFLDCELL and TEXTCELL names used by setCurrentCellPane; the
        // field pane, added first, is shown until a pane is chosen.
        add(textfldCell, TEXTFLDCELL);
        add(textCell, TEXTCELL);

        requestFocus();
    }

}
