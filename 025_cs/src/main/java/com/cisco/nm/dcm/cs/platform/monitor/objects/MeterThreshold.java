/*
 * Turns a threshold definition into a low and high watermark pair, with an alarm code and log
 * level for each, then compares meter counts against them and sends events. update takes each
 * setting from the given map and falls back to this threshold's default row in
 * MonitorPool.defaultThresholds when a setting is absent or empty. It enables checking only when
 * both marks and both severities resolve. checkThreshold, called with a MeterObject, sends a
 * rising event at or above the high mark and a falling event at or below the low mark, and records
 * the result in the meter's rising flag.
 */
package com.cisco.nm.dcm.cs.platform.monitor.objects;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.api.ThresholdNotifier;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;

import java.util.HashMap;
import java.util.Vector;

/**
 * Implements a fixed threshold trigger which is a pair of watermarks, low and high.
 *
 */

public class MeterThreshold extends ThresholdBase implements MonitorConstants {
    /**
     * Positions of the low and high entries in the parallel watermarks, codes and levels arrays.
     */
    protected static int LowIndex  = 0;
    protected static int HighIndex = 1;
    protected String alarmId = null;
    protected String sev = "null";
    protected int[] watermarks = new int[2];
    protected short[] codes = new short[2];
    protected Level[] levels = new Level[2];
    static Logger logger = Logger.getLogger("MonitorPool");;

    public MeterThreshold(ThresholdNotifier agent, String name, String statsName) {
        super(agent, name,statsName);
    logger.debug("constructor of meterthreshold1 "+agent+" "+name+" "+statsName);
    }


    /**
     * Each field comes from the map key first and from the default row otherwise: column 2 is the
     * high mark, 3 the low mark, 4 the rising severity, 5 the falling severity, 6 the direction
     * and 8 the alarm id. A mark missing from both sources stays 0.
     */
    public void update(HashMap map) {
        logger.debug("update meterthreshold "+map);
        String risingEvent=null;
        String fallingEvent=null;
        int highWatermark =0;
        int lowWatermark=0;
        Vector v = MonitorPool.defaultThresholds.getRow(this.
        getThresholdName()).getRowData();
        if(v!=null)
        logger.debug("defaultthreshold details "+v);
        // Map values are strings; a non-empty one is parsed by parseInt.
        if(map.get("high-watermark")!=null &&
                    ((String)map.get("high-watermark")).length()!=0){
          highWatermark =  parseInt(map,"high-watermark");
        }
        else if(v!=null && v.get(2)!=null && ((String)v.get(2)).length()>0)
            highWatermark =  new Integer((String)v.get(2)).intValue();
        // The default low mark is used only when the map has no value or an empty one. A non-empty
        // map value is then parsed below.
        if((map.get("low-watermark") == null) ||
                   (map.get("low-watermark")!=null &&
                    ((String)map.get("low-watermark")).length()==0)){
            if(v!=null && v.get(3)!=null  && ((String)v.get(3)).length()>0)
             lowWatermark=new Integer((String)v.get(3)).intValue();
        }
        else {
            lowWatermark=parseInt(map,"low-watermark");
        }
         logger.debug("high is "+highWatermark+" low is "+lowWatermark);
        if((map.get("rising-event") == null) ||
                   (map.get("rising-event")!=null &&
                    ((String)map.get("rising-event")).length()==0)){
            if(v!=null)
               risingEvent = (String)v.get(4);
        }
        else {
            risingEvent = (String)map.get("rising-event");
        }
        if((map.get("falling-event") == null )||
                   (map.get("falling-event")!=null &&
                    ((String)map.get("falling-event")).length()==0)){
              if(v!=null)
                 fallingEvent = (String)v.get(5);
        }
        else {
            fallingEvent = (String)map.get("falling-event");
        }
        // A direction of "rising" or "ignore-rising", in any case, makes isRisingEvent true and
        // any other text makes it false; with no default row it keeps its previous value.
        if(v!=null){
            if(((String)v.get(6)).equalsIgnoreCase("rising")
               || ((String)v.get(6)).equalsIgnoreCase("ignore-rising")){
                isRisingEvent=true;
            }else {
              isRisingEvent = false;
            }
        }
        if(v!=null){
         alarmId = (String)v.get(8);
        }
        logger.debug("alarmid is "+alarmId+" isrsing "+isRisingEvent);

        // Cleared first, so a rejected update disables checking instead of keeping earlier marks
        // active.
        statusOK = false;
        // A negative mark or a missing severity on either side leaves checking off.
        if (highWatermark < 0 || lowWatermark < 0 || risingEvent==null || fallingEvent==null) {
            return;
        }
        // An unknown severity throws out of update with statusOK still false.
        initField(LowIndex, lowWatermark, fallingEvent);
        initField(HighIndex, highWatermark, risingEvent);
        statusOK = true;
    }

    /**
     * Maps a severity word to an alarm code and log level: critical gives 1001 and Error, major
     * 1002 and Warning, minor 1003 and Warning, info 1004 and Info. The match is case-sensitive,
     * and the mark is stored before an unknown word throws.
     */
    private void initField(int index, int mark, String event) {
        watermarks[index] = mark;
        if ("critical".equals(event)) {
            codes[index] = 1001;
            levels[index] = Level.Error;
        }
        else if ("major".equals(event)) {
            codes[index] = 1002;
            levels[index] = Level.Warning;
        }
        else if ("minor".equals(event)) {
            codes[index] = 1003;
            levels[index] = Level.Warning;
        }
        else if ("info".equals(event)) {
            codes[index] = 1004;
            levels[index] = Level.Info;
        }
        else {
            throw new RuntimeException("Found invalid threshold event severity type " + event);
        }
    }


    public void checkThreshold(MonitorObject mo) {
        if (!statusOK) {
            return;
        }
        // Only a MeterObject is accepted. risingFlag is read for the debug log only, so an event
        // is sent on every call while the count stays at or past a mark.
        MeterObject monitor = (MeterObject)mo;
        long count = monitor.getCount();
        boolean risingFlag = monitor.isRisingFlag();

        /* rising is the event that is sent whenever count crosses the high watermark,
         * otherwise send falling event when count crosses the low water mark
         * */

        //get the alarm id for this threshold
        boolean isCreate = true;
         // The alarm id is read again from the default row here, into a local that hides the
         // field.
         Vector v = MonitorPool.defaultThresholds.getRow(this.
               getThresholdName()).getRowData();
         String alarmId = null;
         if(v!=null)
          alarmId = (String)v.get(8);

        // The reported name is the monitor name plus "/key" when the monitor has a key, for
        // example "m/k".
        String tname = getMonitorName();
        if(mo.getKey()!=null && mo.getKey().length()>0)
        tname += "/"+mo.getKey();

        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Watermark threshold check, count= " + count + ", risingFlag= " + risingFlag+
                         ", threshold="+toString());
        }
        // With high 80 and low 20, a count of 85 sends the rising event, 20 sends the falling
        // event and 50 sends nothing. If the low mark is at or above the high mark, a count
        // between them sends both and leaves risingFlag false. Events go out only when a sender is
        // set.
        if (count >= watermarks[HighIndex]) {
        	    logger.debug("devon Meter sender is "+sender);
            if (sender != null) {
            	// For a rising-direction threshold, crossing the high mark creates the alarm;
            	// otherwise it clears it.
            	if (isRisingEvent)
                isCreate = true;
              else isCreate = false;
                if (logger.isLogEnabled(Level.Debug)) {
                    logger.debug("devon Meter "+tname+" crossed high watermark (" + count + ") of threshold " +
                                 watermarks[HighIndex]+"\n"+ "Alarm Id is "+alarmId+" ContainerId "+mo.getContainerId());
                }
                sender.sendThreshEvent(codes[HighIndex], levels[HighIndex],
                                       mo.getStatName()+mo.getComponentName()+" 's value "+ count +" crossed the threshold "+watermarks[HighIndex]+" defined in ",
                                       alarmId, mo.getContainerId(), mo.getTimestamp(), tname,
                                       this.getThresholdName(),watermarks[HighIndex], count, isCreate,mo.getComponentName(),mo.getStatName(),null,
                                       watermarks[HighIndex],watermarks[LowIndex]);
                monitor.setRisingFlag(true);
                if (logger.isLogEnabled(Level.Debug)) {
                    logger.debug("setting rising flag to true");
                }
            }
        }

        if (count <= watermarks[LowIndex]) {
            if (sender != null) {
            	// The low crossing inverts this: it clears the alarm for rising direction and
            	// creates it otherwise.
            	if (isRisingEvent)
              isCreate = false;
              else isCreate = true;
                if (logger.isLogEnabled(Level.Debug)) {
                    logger.debug("Send threshold alarm " + codes[LowIndex] + ", Meter " + tname + " crossed threshold " + thresholdName +
                                  " low watermark: " + count +
                                 "alarmid is "+alarmId+" containerId "+mo.getContainerId());
                }
                // Both marks are passed with each event, along with the crossed mark and the
                // current count.
                sender.sendThreshEvent(codes[LowIndex], levels[LowIndex],
                                       mo.getStatName()+mo.getComponentName()+" 's value "+ count +" fell below the threshold "+watermarks[LowIndex]+" defined in ",
                                       alarmId, mo.getContainerId(), mo.getTimestamp(), tname,
                                       this.getThresholdName(),watermarks[LowIndex], count, isCreate, mo.getComponentName(),mo.getStatName(),null,
                                        watermarks[HighIndex],watermarks[LowIndex]);
               monitor.setRisingFlag(false);
            }
        }
        if(logger.isLogEnabled(Level.Debug)) {
            logger.debug("done with check theshold " + mo);
        }
    }

    /**
     * Shows the numeric event codes, not the severity words.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer("ThresholdWatermark ");
        buf.append(this.thresholdName+" for "+this.monitorName);
        buf.append(", hi-mark="+watermarks[HighIndex]);
        buf.append(", low-mark="+watermarks[LowIndex]);
        buf.append(", rising-event="+codes[HighIndex]);
        buf.append(", falling-event="+codes[LowIndex]);
        buf.append(", alarmid= "+alarmId);
        return buf.toString();
    }
}
