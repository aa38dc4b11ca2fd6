/*
 * Parses the raw "show context" reply line by line and records each context's id and config count
 * in the owning model's _hMap as "id:count", keyed by context name. A line is recognised by the
 * tag <name>, <id> or <ctx_config_count> appearing anywhere in it, and values are carried across
 * lines until all three are non-empty, then stored and reset. ContextModel.init sends this request
 * before reading the running configuration, so accept can look the map up.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.cli;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowContext implements CliResponseHandlerIf
{
    transient ContextModel _model;

    public ShowContext( ContextModel model )
    {
        _model = model;
    }

    public void accept( InputStream in ) throws Exception
    {
        try
        {
            BufferedReader br = new BufferedReader ( new InputStreamReader(in) );
            String line = null;
            String name = null;
            String ids = null;
            String counts = null;

            // Example: the lines "<name>A</name>", "<id>100</id>" and
            // "<ctx_config_count>1</ctx_config_count>" store "100:1" under "A"; a block missing a
            // tag carries its partial values into the next one, where later values overwrite them.
            while ( ( line = br.readLine() ) != null )
            {
                if( line.indexOf( "<name>" ) != -1 )
                {
                    name = getValue( line );
                }
                if ( line.indexOf("<id>") != -1 )
                {
                    ids = getValue( line );
                }
                if ( line.indexOf("<ctx_config_count>") != -1 )
                {
                    counts = getValue( line );
                }
                /** Update now **/
                if( name != null && name.length() != 0
                    && ids != null && ids.length() != 0
                    && counts != null && counts.length() != 0 )
                {
                    // A name seen again later replaces its earlier entry.
                    _model._hMap.put( name,ids+":"+counts );
                    name = null;
                    ids = null;
                    counts = null;
                }
            }
        }
        catch ( Exception ex )
        {
            // The failure is logged and rethrown, so the request's caller still sees the
            // exception.
            Log.println("-------> Exception !!!!!");
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Returns the trimmed text between the first '>' and the next '<', e.g. "  <id>100</id>" gives
     * "100". Missing brackets or nothing between them give an empty string after a log line, which
     * the caller treats as not yet found.
     */
    private String getValue( String input )
    {
        String emptyStr = "";
        if( input == null || input.length() == 0 )
        {
            Log.println( "Error:In showcontext id or config conunt is null." );
            return emptyStr;
        }

        //Sample input:<id>100</id>  <ctx_config_count>1</ctx_config_count>
        String[] inputA = input.split(">",2);
        if(inputA.length < 2 )
        {
            Log.println( "Error:In showcontext id or config conunt is wrong." );
            return emptyStr;
        }
        String restInput = inputA[1];
        if( restInput == null || restInput.length() == 0 )
        {
            Log.println( "Error:In showcontext id or config conunt is wrong." );
            return emptyStr;
        }

        String [] secA = restInput.split("<",2);
        if(secA.length < 2 )
        {
            Log.println( "Error:In showcontext id or config conunt is wrong." );
            return emptyStr;
        }
        String idStr = secA[0];
        if( idStr == null || idStr.length() == 0 )
        {
            Log.println( "Error:In showcontext id or config conunt is wrong." );
            return emptyStr;
        }

        return idStr.trim();
    }
}
