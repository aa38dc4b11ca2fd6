/*
 * Holds the data and display settings for a chart component and tells the UI engine when its
 * values change. Callers either set whole series at once with setVal or append live samples with
 * updateVal. updateVal keeps each series as a sliding window of at most _noOfPoints values and
 * then sends a VALUE_CHANGE_EVENT. refresh asks the engine to redraw.
 */
package com.cisco.nm.uid.base;

import java.awt.Dimension;

public class ChartBD extends ComponentBD
{
    /**
     * Indexed first by series, then by point. updateVal replaces each inner array instead of
     * editing it in place.
     */
    public double[][]         _yval = null;
    public double[][]         _xval = null;
    
    /**
     * Stays -1 until setMaxY is called.
     */
    public double             _maxY = -1;
    public String []          _legends = null;
    public String             _units = null;
    public ChartType          _chartType = null;
    public ChartColor []      _seriesColors = null;
    /**
     * Sets how many series the single-value updateVal fills. Set it before the first update,
     * because that update decides how many series exist.
     */
    public int                _noOfGraphs = 1;
    public Dimension          _size = null;
    /**
     * Window size: once a series holds this many points, each new sample drops the oldest one.
     */
    public int                _noOfPoints = 10;
    /**
     * Stays null until setOriginValue is called, so an unset origin can be told apart from zero.
     */
    public Integer            _origin = null;
    
    private String            _title = "";


    public void setLegends( String[] legends )
    {
        _legends = legends;
    }

    public void setTitle( String title )
    {
        _title = title;
    }

    public String getTitle()
    {
        return( _title );
    }
    
    public void setSize( int width, int height )
    {
        _size = new Dimension( width, height );
    }

    public void setChartType( ChartType type )
    {
        _chartType = type;
    }

    public void setChartColor( ChartColor[] sColor )
    {
        _seriesColors = sColor;
    }

    public void setNumberOfPoints(int noOfPoints)
    {
        _noOfPoints = noOfPoints;
    }

    public void setVal( double[][] yval )
    {
        _yval = yval;
    }

    public void setVal( double[][] xval, double[][] yval )
    {
        _xval = xval;
        _yval = yval;
    }

    public void setNumberOfGraphs( int noOfGraphs )
    {
        _noOfGraphs     = noOfGraphs;
    }

    /**
     * Copies one sample into every series. For example, with _noOfGraphs 3 a call with 5.0 appends
     * 5.0 to all three series.
     */
    public void updateVal( double yval )
    {
        double[] newYVal = new double[_noOfGraphs];
        for( int i=0;i<_noOfGraphs;i++ )
        {
            newYVal[i] = yval;
        }
        updateVal( newYVal );
    }

    public void updateVal( double yval[] )
    {
        // On the first update each series starts with a single point, and the number of series
        // comes from the length of the sample array.
        if( _yval == null )
        {
            _yval = new double[yval.length][];
            for( int i=0;i<yval.length;i++ )
            {
                _yval[i] = new double[] { yval[i] };
            }
        }
        else
        {
            for(int i=0;i<yval.length;i++)
            {
                // Example with _noOfPoints 10: a series that already holds 10 points drops its
                // first value and gets the new one at the end, so it stays at 10. A series holding
                // 4 points grows to 5.
                if(_yval[i].length >= _noOfPoints)
                {
                    double[]    nyval = new double[_yval[i].length];
                    System.arraycopy( _yval[i], 1, nyval, 0, _yval[i].length-1 );
                    nyval[_yval[i].length-1] = yval[i];
                    _yval[i] = nyval;
                }
                else
                {
                    double[]    nyval = new double[_yval[i].length+1];
                    System.arraycopy( _yval[i], 0, nyval, 0, _yval[i].length );
                    nyval[_yval[i].length] = yval[i];
                    _yval[i] = nyval;
                }
            }
        }
        
        // The engine is notified after every update, including the first.
        getEngineIf().notifyChange( new UIDEvent( this, UIDEvent.VALUE_CHANGE_EVENT ) );
    }

    public void refresh( )
    {
        getEngineIf().refresh( this );
    }

    public void setOriginValue(int origin )
    {
        _origin = new Integer( origin );
        
    }
    
    public void setMaxY( double maxY )
    {
        _maxY = maxY;   
    }
}
