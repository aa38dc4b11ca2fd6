/*
 * Gathers software parsers into an ordered list of StrategyData records stamped with their package
 * time, and keeps at most one image type parser, the newer one winning.
 */
package com.cisco.nm.xms.xdi.ags.imageparser;

import com.cisco.nm.xms.xdi.SdiEngine;

import java.util.ArrayList;

public class ParserCollection
{
    private ArrayList	_strategy	= new ArrayList();
    
    public ImageTypeParser imgTypeParser = null;

    ParserCollection()
    {
    }
    
    public void addParser(ImageType imgTypes[], SoftwareParser swParser, int strategyPosition)
    {
        long parserTStamp = SdiEngine.getPackageTime(swParser);
        StrategyData stratData = new StrategyData(imgTypes, swParser, strategyPosition, parserTStamp);
        _strategy.add(stratData);
    }

    /**
     * Keeps the current parser on a tie or when it is newer; any parser is accepted while none is
     * set.
     */
    public boolean setImageTypeParser(ImageTypeParser imageTypeParser)
    {
        long existingParserTStamp = SdiEngine.getPackageTime(imgTypeParser);
        long newParserTStamp = SdiEngine.getPackageTime(imageTypeParser);
        if(imgTypeParser != null && existingParserTStamp >= newParserTStamp)
            return false;
        this.imgTypeParser = imageTypeParser;
        return true;
    }
    
    /**
     * Records come back in the order addParser received them, not sorted by strategy position.
     */
    public StrategyData[] getStrategyDataForParsers()
    {
        return (StrategyData[]) _strategy.toArray(new StrategyData[0]);
    }
}
