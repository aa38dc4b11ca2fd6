/*
 * Record of one addParser call: the image types a software parser handles, its strategy position
 * and its package time stamp.
 */
package com.cisco.nm.xms.xdi.ags.imageparser;

public class StrategyData
{
    public long timeStamp;
    public int strategyPos;
    public SoftwareParser swParser;
    public ImageType imgTypes[];
    
    StrategyData(ImageType imgTypes[], SoftwareParser swParser, int strategyPos, long timeStamp)
    {
        this.strategyPos = strategyPos;
        this.swParser = swParser;
        this.timeStamp = timeStamp;
        this.imgTypes = imgTypes;
    }

}
