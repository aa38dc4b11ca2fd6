/*
 * Time entry group of integer fields for hours and minutes, plus seconds when the sec flag is set,
 * laid out on one row. Setter methods parse several string shapes into the fields, and getters
 * read them back as Integer or String. When the seconds field is not shown, seconds are reported
 * as zero.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.TableBD;

public class TimeField extends GroupBD{
	
	protected IntegerFieldBD _hours;
	protected IntegerFieldBD _min;
	protected IntegerFieldBD _sec;
	private LabelBD _lbl;
	private TableBD _table;
	private ImgTxtColumnBD _name;
	private ImgTxtColumnBD _std;
	private boolean sec;
	private String _fieldName;
	
	public TimeField(boolean sec,String fieldName){
		this.sec = sec;
		_fieldName =fieldName;
		constructUI();
		add(_hours,GBCHelper.getGBC(0,0,0.0, 0.0,FillType.NONE));
		add(_min,GBCHelper.getGBC(2,0,0.0, 0.0,FillType.NONE));
		// Without seconds, _sec is still built but never added; the getters then report 0 or "00"
		// for it.
		if(this.sec)
			add(_sec,GBCHelper.getGBC(4,0,1.0,0.0,FillType.NONE));
	}
	public TimeField(){
		this(true,"Time  (hh:mm:ss):");
	}

	private void constructUI() {
		_hours = new IntegerFieldBD();
		_hours.setLabelWidth("XXXXXXXXXXXXXXX");
		_hours.setWidth("XX");
		_hours._alias = _fieldName;
		_hours.setVal(0);
		_hours.setMin(0);
		_hours.setMax(23);
		_min = new IntegerFieldBD();
		_min.setLabelWidth("X");
		_min.setWidth("XX");
		_min._alias =":";
		_min.setVal(0);
		_min.setMin(0);
		_min.setMax(59);
		_sec = new IntegerFieldBD();
		_sec.setLabelWidth("X");
		_sec.setWidth("XX");
		_sec._alias =":";
		_sec.setVal(0);
		_sec.setMin(0);
		_sec.setMax(59);

	}
	
	public void setTime(String time){
		// Expects hh:mm or hh:mm:ss; for example "07:05:30" sets 7, 5 and 30. Too few parts or a
		// non-numeric part throws.
		String[] temp = time.split(":");
		_hours.setVal(new Integer(temp[0]));
		_min.setVal(new Integer(temp[1]));
		if(sec)
			_sec.setVal(new Integer(temp[2]));
	}
	
	public void setTimeForTimezone(String time){
		String[] temp = time.split(":");
		// Each part is trimmed and its first character dropped, so "+05:+30" gives hours 5 and
		// minutes 30; a leading sign is not kept.
		_hours.setVal(new Integer(temp[0].trim().substring(1,temp[0].trim().length())));
		_min.setVal(new Integer(temp[1].trim().substring(1,temp[1].trim().length())));
		
	}
	
	public Integer getHours(){
		return _hours.getVal();
	}
	
	public Integer getMinutes(){
		return _min.getVal();
	}
	
	public Integer getSeconds(){
		if(!sec)
			return new Integer(0);
		else
			return _sec.getVal();
	}
	
	public String getHoursAsString(){
		return _hours.getStringVal();
	}
	
	public String getMinutesAsString(){
		return _min.getStringVal();
	}
	
	public String getSecondsAsString(){
		if(!sec)
			return "00";
		else
			return _sec.getStringVal();
	}
	
	
	public String getTimeForDST(){
		int temphour = getHours();
		int tempmin = getMinutes();
		String temp;
		// Each value below 10 gets a leading zero, so 7 and 5 give "07:05"; seconds are never
		// included.
		if(temphour < 10){
			temp = "0"+temphour+":";
		}
		else
			temp = temphour+":";
		if(tempmin < 10){
			temp = temp+"0"+tempmin;
		}
		else
			temp = temp+tempmin;

		return temp;
	}
	
	public void setTimeForDateDST(String dst) {
		// Splitting on single spaces makes the fourth token the hh:mm part; repeated spaces create
		// empty tokens that shift this index.
		String[] temp = dst.split(" ");
		String[] time = temp[3].split(":");
		_hours.setVal(new Integer(time[0].trim()));
		_min.setVal(new Integer(time[1].trim()));
	}
	
	public void setTimeForRecurringDST(String dst) {
		// Works like setTimeForDateDST, but the time is the fifth token after the ends are
		// trimmed.
		String[] temp = dst.trim().split(" ");
		String[] time = temp[4].split(":");
		_hours.setVal(new Integer(time[0].trim()));
		_min.setVal(new Integer(time[1].trim()));
	}
	
	public void clearTime(){
		_hours.setVal(0);
		_min.setVal(0);
		if(sec)
			_sec.setVal(0);
	}
	

}
