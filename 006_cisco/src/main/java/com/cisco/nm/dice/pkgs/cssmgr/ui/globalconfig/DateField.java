/*
 * Groups month, day and year inputs into one date editor on a single row. It converts between
 * those fields and two text formats: numeric "M-D-YYYY" through setDate, and "Month D, YYYY"
 * through getDateForDST and setDateForDST. The getters return the three values either as typed
 * objects or as the fields' display strings.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.dm.system.MonthOfYear;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.MonthOfYearField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;

import java.util.GregorianCalendar;

public class DateField extends GroupBD
{
	private IntegerFieldBD		_date;
	private MonthOfYearField	_month;
	private IntegerFieldBD		_year;
	private GregorianCalendar	_calendar;

	public DateField()
	{
		_date = new IntegerFieldBD();
		_date.setWidth("XX");
		_date.setLabelWidth("X");
		_date.setMin(1);
		// Day is bounded to 1–31 whatever the month, so a value such as 31 for a 30-day month is
		// not rejected here.
		_date.setMax(31);
		
		_month = new MonthOfYearField();
		_month.setWidth("XXXXXXXXXXXXXX");
		// Only the month field carries the row's label text, which is why the day and year fields
		// get one-character label widths.
		_month.setLabelWidth("XXXXXXXXXXXXXXX");
		_month._alias = "Date (MM DD YYYY)";
		_month._options.incl(FieldOption.UNEDITABLE);

		_year = new IntegerFieldBD();
		_year.setWidth("XXXXXXXX");
		_year.setLabelWidth("X");
		// Year bounds of 0–2099 are set directly on _min and _max rather than through setMin and
		// setMax as for the day.
		_year._min = 0;
		_year._max = 2099;

		// Grid columns 0, 2 and 4 put month, day and year left to right on one row.
		add(_month, GBCHelper.getGBC(0,0,0,0,FillType.NONE));
		add(_date, GBCHelper.getGBC(2,0,0,0,FillType.NONE));
		add(_year, GBCHelper.getGBC(4,0,1,0,FillType.NONE));
	}

	public void setDate(String date)
	{
		// date = month-day-year -> ex. "1-12-1999"
		// Note: the month in the date is an integer (1-12) not the full month name.

		String[] temp = (date.trim()).split("-");
	
		// The month number is shifted to zero-based before lookup: "1-12-1999" gives
		// lookupEnum(0), day 12 and year 1999. Fewer than three dash-separated parts, or a
		// non-numeric part, makes the indexing or the parse throw.
		_month.setVal(MonthOfYear.lookupEnum(Integer.parseInt(temp[0]) - 1));
		_date.setVal(Integer.parseInt(temp[1]));
		_year.setVal(new Integer(temp[2]));
	}

	public Integer getMonthValue()
	{
		return new Integer(_month.getVal().getValue());
	}

	public MonthOfYear getMonth()
	{
		return _month.getVal();
	}

	public Integer getDay()
	{
		return _date.getVal();
	}

	public Integer getYear()
	{
		return _year.getVal();
	}
	
	public String getMonthAsString()
	{
		return _month.getStringVal();
	}

	public String getDayAsString()
	{
		return _date.getStringVal();
	}

	public String getYearAsString()
	{
		return _year.getStringVal();
	}

	/**
	 * Produces the space-and-comma form that setDateForDST splits, with the day followed by ", "
	 * and then the year.
	 */
	public String getDateForDST()
	{
		return _month.getStringVal() + " " + _date.getStringVal() + ", " + _year.getStringVal();
	}

	public void setDateForDST(String date)
	{
		// date = month day, year -> ex. "July 29, 2002"
		String[] temp = (date.trim()).split(" ");
		
		String month = temp[0].trim();
		String day = (temp[1].trim());
		String year = temp[2].trim();
	
		// Splitting "July 29, 2002" on spaces gives "July", "29," and "2002"; the day keeps its
		// comma, which is cut off below, so a day without a trailing comma makes indexOf return -1
		// and substring throw.
		_month.setVal(MonthOfYear.lookupEnum(month));
		_date.setVal(new Integer(day.substring(0, day.indexOf(","))));
		_year.setVal(new Integer(year));
	}
}
