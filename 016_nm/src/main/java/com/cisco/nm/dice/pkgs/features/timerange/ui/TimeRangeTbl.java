/*
 * Shows one row per time range from a TimeRangeModel: the name, the start time and date, the end
 * time and date, and the extended ACLs that reference the range. The columns are built once, in
 * the constructor. populateTimeRangeTbl writes row i from the i-th entry of getTimeRanges.
 * clearTableColumns must run before a repopulate so that rows from a longer earlier list do not
 * remain. The Used By column comes from scanning every extended ACL's entries for a matching
 * time-range name.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACEInterface;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.ExtendedACE;
import com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRange;
import com.cisco.nm.dice.pkgs.features.timerange.dm.TimeRangeModel;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

import java.util.Enumeration;

public class TimeRangeTbl extends TableBD {

    StringColumnBD _name;
    StringColumnBD _starttime;
    StringColumnBD _endtime;
    StringColumnBD _startdate;
    StringColumnBD _enddate;
    StringColumnBD _usedBy;

    /**
     * These column groups place Time and Date under shared Start and End headers.
     */
    ColumnGroupBD _start;
    ColumnGroupBD _end;
    TimeRangeModel _timeRangeDM;
    IPACLCollection _aclCollection;
    Device _device;

    private static final String HOUR=" hr";
    private static final String MINUTE=" min";

    // Lazily resolved IPACLCollection class used for the model lookup
    static Class ipAclCollectionClass;

    public TimeRangeTbl(Device device, TimeRangeModel timeRangeDM) {
       
       _device=device;
       _timeRangeDM=timeRangeDM;
       constructTimeRangeTbl();

    }

    public void constructTimeRangeTbl() {
        _name=new StringColumnBD();
        _name.setLabel("Name");
        _name.setAlias("Name");
        // Only the name column is marked sortable.
        _name._options.incl(ColumnOption.SORTABLE);

        _start=new ColumnGroupBD();
        _start.setAlias("Start");
        _starttime=new StringColumnBD();
        _starttime.setLabel("Time");
        _starttime.setAlias("Time");
        _startdate=new StringColumnBD();
        _startdate.setLabel("Date");
        _startdate.setAlias("Date");
        _start.add(_starttime);
        _start.add(_startdate);

        _end=new ColumnGroupBD();
        _end.setAlias("End");
        _endtime=new StringColumnBD();
        _endtime.setLabel("Time");
        _endtime.setAlias("Time");
        _enddate=new StringColumnBD();
        _enddate.setLabel("Date");
        _enddate.setAlias("Date");
        _end.add(_endtime);
        _end.add(_enddate);

        _usedBy=new StringColumnBD();
        _usedBy.setLabel("Used By ACLs");
        _usedBy.setAlias("Used By ACLs");

        add(_name);
        add(_start);
        add(_end);
        add(_usedBy);

    }
    /**
     * Clears every column so that populateTimeRangeTbl starts from an empty table.
     */
    public void clearTableColumns() {
        _name.clear();
        _starttime.clear();
        _endtime.clear();
        _startdate.clear();
        _enddate.clear();
        _usedBy.clear();
    }

    /**
     * Row indices follow the model array's order. A range with no absolute entry shows Start Now
     * and Never End. With an absolute entry, a missing start or end date-time shows Start Now or
     * Never End for that side only.
     */
    public void populateTimeRangeTbl() {
        TimeRange timeRange[]=_timeRangeDM.getTimeRanges();
        String time="";
        String date="";
        for (int i=0;i<timeRange.length;i++) {
            Log.println("Time range nmae == "+timeRange[i]._name);
            _name.setVal(i,timeRange[i]._name);
            if(timeRange[i]._absoluteEntry != null) {
            if(timeRange[i]._absoluteEntry._startDateTime != null) {
                // The time is the hour, then the minute, each with its unit; for example, hour 9
                // and minute 5 give "9 hr 5 min". The date is the month label from Months, then
                // the day, a comma and the year.
                time=Integer.toString(timeRange[i]._absoluteEntry._startDateTime.getHour());
                time+=HOUR+" "+Integer.toString(timeRange[i]._absoluteEntry._startDateTime.getMinute())+MINUTE;
                date=Months.lookupLabel(timeRange[i]._absoluteEntry._startDateTime.getMonth());
                date+=" "+Integer.toString(timeRange[i]._absoluteEntry._startDateTime.getDate());
                date+=", "+Integer.toString(timeRange[i]._absoluteEntry._startDateTime.getYear());
                _starttime.setVal(i,time);
                _startdate.setVal(i,date);
            } else {
                _starttime.setVal(i,"Start Now");
                _startdate.setVal(i,"");
            }
            } else {
                 _starttime.setVal(i,"Start Now");
                _startdate.setVal(i,"");
                _endtime.setVal(i,"Never End");
                _enddate.setVal(i,"");
 
            }
            if(timeRange[i]._absoluteEntry != null) {
            if(timeRange[i]._absoluteEntry._endDateTime != null) {
                time=Integer.toString(timeRange[i]._absoluteEntry._endDateTime.getHour());
                time+=HOUR+" "+Integer.toString(timeRange[i]._absoluteEntry._endDateTime.getMinute())+MINUTE;
                date=Months.lookupLabel(timeRange[i]._absoluteEntry._endDateTime.getMonth());
                date+=" "+Integer.toString(timeRange[i]._absoluteEntry._endDateTime.getDate());
                date+=", "+Integer.toString(timeRange[i]._absoluteEntry._endDateTime.getYear());
                _endtime.setVal(i,time);
                _enddate.setVal(i,date);
            } else {
                _endtime.setVal(i,"Never End");
                _enddate.setVal(i,"");
            }
            }
            _usedBy.setVal(i,getUsedByACL(timeRange[i]._name));
        }
    }

    /**
     * Returns the Name cell for a row index, which callers use as the key into the model.
     */
    public String getName(int selectedRow) {
        return _name.getVal(selectedRow);
    }
    /**
     * Selects the row whose Name cell equals the range's name.
     */
    public void setRow(TimeRange timeRange) {
        setSelectedRow(_name, timeRange._name);
    }

    /**
     * Looks up the device's IPACLCollection on each call and waits for it to be constructed,
     * ignoring any failure. It collects the names of extended ACLs with at least one entry whose
     * time range equals trname, joined by ", ". For example, matching ACLs 101 and 120 give "101,
     * 120", and no match gives an empty string.
     */
    private String getUsedByACL(String trname) {

        String usedby="";
        boolean flag=false;
        _aclCollection=
        (IPACLCollection)_device.
		    lookupModel(((ipAclCollectionClass == null) ? (ipAclCollectionClass =
		    loadClass("com.cisco.nm.dice.pkgs.features.acl.dm.ip.IPACLCollection")) : ipAclCollectionClass));
        try {
           _aclCollection.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception ex){

        }
        ACL acls[]=_aclCollection.getExtendedACLs();
        for(int i=0;i<acls.length;i++) {
            String aclname=acls[i].getNameOrNumber();
            flag=false;
            Enumeration aces=acls[i].getACEs();
            while(aces.hasMoreElements()){
                 ACEInterface ace=(ACEInterface)aces.nextElement();
                 // Every entry of an extended ACL is cast to ExtendedACE to read its time-range
                 // name.
                 ExtendedACE exace=(ExtendedACE)ace;
                 String name=exace.getTimeRange();
                 if(trname.equals(name)) {
                     flag=true;
                     // One matching entry is enough to list the ACL, so the scan of its remaining
                     // entries stops.
                     break;
                 }
            }
            if(flag) {
                if(usedby.equals(""))
                    usedby=aclname;
                else usedby+=", "+aclname;
            }

        }
        return usedby;

   
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError and keeps it as the cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
         } catch(ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
     }

}
