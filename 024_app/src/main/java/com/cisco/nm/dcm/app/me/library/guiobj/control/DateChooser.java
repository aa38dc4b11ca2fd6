/*
 * A Swing month view for picking a date. Its title row holds a month combo, a label with the
 * chosen date and a year field with a scroll bar. Below it a seven-column grid holds weekday
 * labels and 42 day buttons. The Calendar given to the constructor, or the current time, holds the
 * selection, and the getters read it back. initialize rebuilds the whole grid for a year, month
 * and day; the month combo, the year scroll bar, the year field's key handler and clicks on grey
 * neighbouring-month days all go through it, while a click on a day of the shown month only moves
 * the highlight.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * DateChooser is a date chooser component. If no initial date is given,
 * today's date is used.
 */

public class DateChooser extends JPanel {
    static final long serialVersionUID = 20050620123451L;

    /**
     * Sentinel button dates outside 1..31. A button holding one of them shows a day of the
     * previous or next month, and clicking it changes the month.
     */
    private int LASTMONTH = -1;

    private int NEXTMONTH = 100;

    /**
     * Looks passed to setDateLook: a day of the shown month, the selected day, and a day of
     * another month.
     */
    private byte TOMONTH = 0;

    private byte TODAY = 1;

    private byte OTHER = 2;

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel paneTitle = new JPanel();

    JPanel paneBody = new JPanel();

    JComboBox comboMonth = new JComboBox();

    BorderLayout borderLayout2 = new BorderLayout();

    JLabel lbTitle = new JLabel();

    JPanel paneYear = new JPanel();

    BorderLayout borderLayout3 = new BorderLayout();

    YearEdit tfYear = new YearEdit("0000");

    JScrollBar spinYear = new JScrollBar();

    GridLayout gridLayout1 = new GridLayout();

    /**
     * Six rows of seven cover any month; a 31-day month starting on Saturday ends in cell 37.
     */
    DayButton[] dayBtnArr = new DayButton[42];

    /**
     * Button drawn as selected, set back to the normal look when another day of the month is
     * clicked.
     */
    DayButton preDayBtn = null;

    /**
     * When passed to the constructor this is the caller's own object, and getCalendar returns that
     * same object.
     */
    Calendar calendar = null;

    Border dayBtnBorder = null;

    /**
     * False until the first initialize ends, so combo events fired while the month items are added
     * are ignored.
     */
    boolean initialized = false;

    /**
     * A day cell holding the day of month it stands for, or LASTMONTH/NEXTMONTH.
     */
    class DayButton extends JButton {
        static final long serialVersionUID = 20050620123451L;

        int btnDate = LASTMONTH;

        DayButton() {
            super();
        }

        DayButton(int btnDate) {
            this.btnDate = btnDate;
        }

        void setButtonDate(int btnDate) {
            this.btnDate = btnDate;
        }

        final int getButtonDate() {
            return this.btnDate;
        }
    }

    /**
     * On each key press other than the left and right arrows, re-reads the year and rebuilds the
     * grid for it, keeping month and day.
     */
    class YearEdit extends FixedMask {
        static final long serialVersionUID = 20050620123451L;

        protected void processKeyEvent(KeyEvent e) {
            super.processKeyEvent(e);
            if (e.getID() != KeyEvent.KEY_PRESSED) {
                return;
            }
            if ((e.getKeyCode() == KeyEvent.VK_LEFT)
                    || (e.getKeyCode() == KeyEvent.VK_RIGHT)) {
                return;
            }

            String curYear = this.getText();
            int caretPos = this.getCaretPosition();

            // Spaces are turned into zeros, and written back, so the text parses as a number.
            if (curYear != null && curYear.indexOf(' ') >= 0) {
                curYear = curYear.replace(' ', '0');
                super.setText(curYear);
            }
            // 2002 is passed as the fallback for text that does not parse.
            int year = Converter.stringToInt(curYear, 2002);
            spinYear.setValue(year);
            initialize(year, calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DATE));
            // Puts the caret back where it was, since setText in initialize moves it.
            this.setCaretPosition(caretPos);
        }

        YearEdit(String mask) {
            super(mask);
        }
    }

    /**
     * Method getYear.
     * 
     * @return int the selected year
     */
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Method getMonth.
     * 
     * @return int the selected month
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Method getDate.
     * 
     * @return int the selected date
     */
    public int getDate() {
        return calendar.get(Calendar.DATE);
    }

    /**
     * Method getCalendar.
     * 
     * @return Calendar
     */
    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Method initialize.
     * 
     * @param year
     *            int
     * @param month
     *            int
     * @param date
     *            int
     * @return boolean
     */
    public boolean initialize(int year, int month, int date) {
        // Day 1 is set first so that DAY_OF_WEEK gives the weekday the month starts on. The month
        // is stored before the combo changes, so the combo's handler sees no change and does not
        // call back.
        calendar.set(year, month, 1);
        spinYear.setValue(year);
        tfYear.setText(String.valueOf(year));
        if (comboMonth.getSelectedIndex() != month) {
            comboMonth.setSelectedIndex(month);
        }
        // Ranges from 1 for Sunday to 7 for Saturday, which is also the 1-based cell of the 1st
        // because columns run Sunday first.
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        date = Math.min(date, monthDays);

        // The previous month (December of the year before when month is 0) supplies the numbers
        // for the leading grey cells.
        Calendar preMonth = Calendar.getInstance();
        if (month == 0) {
            preMonth.set(year - 1, 11, 1);
        } else {
            preMonth.set(year, month - 1, 1);
        }
        // With a 30-day previous month and firstDay 4 (Wednesday) this is 28, so cells 1 to 3 read
        // 28, 29 and 30.
        int lastMonthDay = preMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                - firstDay + 2;

        int curDay = 1; // DAY_OF_MONTH for current GUI button
        int id = 1;
        DayButton dayBtn = null;
        for (id = 1; id <= dayBtnArr.length; id++) {
            dayBtn = dayBtnArr[id - 1];
            // curDay restarts at the month's first cell, and again at the first cell after its
            // last day to number the next month's days.
            if ((id == firstDay) || (id == firstDay + monthDays)) {
                curDay = 1;
            }

            // Leading cells count up from lastMonthDay; trailing cells use curDay, which restarted
            // at 1.
            if (id < firstDay || id > firstDay + monthDays - 1)// other month
            {
                setDateLook(dayBtn, OTHER);
                dayBtn.setButtonDate((id < firstDay) ? LASTMONTH : NEXTMONTH);
                int i = (id < firstDay) ? lastMonthDay++ : curDay;
                dayBtn.setText(String.valueOf(i));
            } else if (id == firstDay + date - 1) {
                setDateLook(dayBtn, TODAY);
                dayBtn.setButtonDate(curDay);
                dayBtn.setText(String.valueOf(curDay));
                preDayBtn = dayBtn;
            } else {
                setDateLook(dayBtn, TOMONTH);
                dayBtn.setButtonDate(curDay);
                dayBtn.setText(String.valueOf(curDay));
            }
            curDay++;
        }

        // The calendar is lenient, so a date past the month's end would roll into the next month.
        // The date was limited to the month's length above, so 31 on a 30-day month gives the 30th.
        calendar.set(Calendar.DAY_OF_MONTH, date);
        lbTitle.setText(DateUtil.DATEFORMATTER.format(calendar.getTime()));
        initialized = true;
        return true;
    }

    /**
     * Method setDateLook.
     * 
     * @param dayBtn
     *            DayButton
     * @param look
     *            byte
     */
    public void setDateLook(DayButton dayBtn, byte look) {
        // TODAY draws the day dark blue with white text, OTHER draws it grey and flat, and any
        // other value gets the raised border built in the constructor.
        if (look == TODAY) {
            dayBtn.setBorder(BorderFactory.createLineBorder(Color.darkGray, 1));
            dayBtn.setBackground(new Color(0, 64, 128));
            dayBtn.setForeground(Color.white);
        } else if (look == OTHER) {
            dayBtn.setBorder(BorderFactory.createEmptyBorder());
            dayBtn.setBackground(new Color(220, 220, 220));
            dayBtn.setForeground(Color.gray);
        } else {
            dayBtn.setBorder(dayBtnBorder);
            dayBtn.setBackground(SystemColor.control);
            dayBtn.setForeground(Color.black);
        }
    }

    /**
     * Method onSpinYear.
     * 
     * @param e
     *            AdjustmentEvent
     */
    void onSpinYear(AdjustmentEvent e) {
        // The field still shows the old year when the bar moves, so the two differ and the grid is
        // rebuilt. When the field already matches the bar, as after a key press in YearEdit,
        // nothing happens.
        int preYear = Converter.stringToInt(tfYear.getText(), 2002);
        int curYear = spinYear.getValue();
        if (preYear != curYear) {
            initialize(curYear, calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DATE));
        }
    }

    /**
     * Method onComboMonthSelect.
     * 
     * @param e
     *            ActionEvent
     */
    void onComboMonthSelect(ActionEvent e) {
        // Ignored during construction; after that only a real change of month rebuilds the grid,
        // keeping year and day.
        if (!initialized) {
            return;
        }
        int month = comboMonth.getSelectedIndex();
        if (month >= 0 && month != calendar.get(Calendar.MONTH)) {
            initialize(calendar.get(Calendar.YEAR), month, calendar
                    .get(Calendar.DATE));
        }
    }

    /**
     * Method onDaySelected.
     * 
     * @param e
     *            ActionEvent
     */
    void onDaySelected(ActionEvent e) {
        if (!(e.getSource() instanceof DayButton)) {
            return;
        }
        DayButton dayBtn = (DayButton) e.getSource();

        // For grey cells the current day is carried into the new month, where initialize clamps
        // it: moving back from 31 March gives the last day of February.
        int curDate = dayBtn.getButtonDate();
        int preDate = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        if (curDate == LASTMONTH) {
            if (month == 0) {
                year--;
                month = 11;
            } else {
                month--;
            }
            initialize(year, month, preDate);
        } else if (curDate == NEXTMONTH) {
            if (month == 11) {
                year++;
                month = 0;
            } else {
                month++;
            }
            initialize(year, month, preDate);
        } else if (preDate != curDate) {
            setDateLook(dayBtn, TODAY);
            calendar.set(Calendar.DAY_OF_MONTH, curDate);
            setDateLook(preDayBtn, TOMONTH);
            lbTitle.setText(DateUtil.DATEFORMATTER.format(calendar.getTime()));
            preDayBtn = dayBtn;
        }
    }

    /**
     * Constructor DateChooser.
     */
    public DateChooser() {
        this(Calendar.getInstance());
    }

    /**
     * Constructor DateChooser.
     * 
     * @param calendar
     *            Calendar
     */
    public DateChooser(Calendar calendar) {
        this.calendar = calendar;
        // Sunday first, matching the header labels S M T W T F S.
        this.calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // Lenient, so set calls with out-of-range fields roll over instead of throwing.
        this.calendar.setLenient(true);

        try {
            jbInit();

            // Adding the first item selects it and fires an action event, which initialized still
            // being false makes onComboMonthSelect ignore.
            comboMonth.addItem("January");
            comboMonth.addItem("Febuary");
            comboMonth.addItem("March");
            comboMonth.addItem("April");
            comboMonth.addItem("May");
            comboMonth.addItem("June");
            comboMonth.addItem("July");
            comboMonth.addItem("August");
            comboMonth.addItem("September");
            comboMonth.addItem("October");
            comboMonth.addItem("November");
            comboMonth.addItem("December");

            // The seven header labels form the first grid row, and the 42 buttons fill six more.
            paneBody.add(createLabel("S"), null);
            paneBody.add(createLabel("M"), null);
            paneBody.add(createLabel("T"), null);
            paneBody.add(createLabel("W"), null);
            paneBody.add(createLabel("T"), null);
            paneBody.add(createLabel("F"), null);
            paneBody.add(createLabel("S"), null);

            for (int i = 0; i < 42; i++) {
                DayButton dayBtn = new DayButton();
                dayBtn.setMargin(new Insets(0, 0, 0, 0));
                dayBtn.setFocusPainted(false);
                dayBtn.addActionListener(new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                            {
                                onDaySelected(e);
                            }
                        });
                dayBtnArr[i] = dayBtn;
                paneBody.add(dayBtn, null);
            }
            // Year range of the scroll bar; its model clamps values set outside the range.
            spinYear.setMinimum(1900);
            spinYear.setMaximum(2999);
            // A negative unit increment makes the arrow buttons step the year opposite to their
            // usual direction.
            spinYear.setUnitIncrement(-1);

            // Built before initialize, which passes it to the normal-day buttons through
            // setDateLook.
            dayBtnBorder = BorderFactory.createBevelBorder(
                    BevelBorder.RAISED, Color.white, SystemColor.control,
                    Color.darkGray, SystemColor.control);

            // Draws the first grid from the calendar's own fields and sets initialized.
            initialize(calendar.get(Calendar.YEAR), calendar
                    .get(Calendar.MONTH), calendar.get(Calendar.DATE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JLabel createLabel(String text) {
        JLabel label = new JLabel();
        label.setBackground(Color.gray);
        label.setForeground(Color.white);
        label.setOpaque(true);
        label.setFont(new Font("Dialog", Font.BOLD, 12));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setText(text);
        return label;
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        paneTitle.setMinimumSize(new Dimension(10, 20));
        paneTitle.setPreferredSize(new Dimension(10, 22));
        paneTitle.setLayout(borderLayout2);
        paneBody.setMinimumSize(new Dimension(10, 25));
        paneBody.setPreferredSize(new Dimension(10, 25));
        paneBody.setLayout(gridLayout1);
        lbTitle.setFont(new Font("SansSerif", Font.BOLD, 12));
        lbTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lbTitle.setHorizontalTextPosition(SwingConstants.CENTER);
        lbTitle.setText("Month/Day/Year");
        paneYear.setMinimumSize(new Dimension(60, 10));
        paneYear.setPreferredSize(new Dimension(60, 10));
        paneYear.setLayout(borderLayout3);
        tfYear.setPreferredSize(new Dimension(20, 21));
        // Placeholder that initialize replaces with the calendar's year.
        tfYear.setText("2002");
        comboMonth.setMinimumSize(new Dimension(80, 21));
        comboMonth.setPreferredSize(new Dimension(85, 21));
        comboMonth.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        onComboMonthSelect(e);
                    }
                });
        // Zero rows lets the grid add rows as needed: 49 children in 7 columns make 7 rows.
        gridLayout1.setColumns(7);
        gridLayout1.setRows(0);
        spinYear.addAdjustmentListener(new AdjustmentListener()
                {
                    public void adjustmentValueChanged(AdjustmentEvent e)
                    {
                        onSpinYear(e);
                    }
                });
        this.add(paneTitle, BorderLayout.NORTH);
        paneTitle.add(comboMonth, BorderLayout.WEST);
        paneTitle.add(lbTitle, BorderLayout.CENTER);
        paneTitle.add(paneYear, BorderLayout.EAST);
        paneYear.add(tfYear, BorderLayout.CENTER);
        paneYear.add(spinYear, BorderLayout.EAST);
        this.add(paneBody, BorderLayout.CENTER);
    }
}
