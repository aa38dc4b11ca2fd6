/*
 * Runs one CLI command against a device as a queued request, set up through chained setters.
 * execute uses the given CLI context or else the device's enabled one. If a maximum age is set and
 * that context holds fresh enough cached output, the output is replayed to the response handler on
 * a new thread and nothing is sent. Otherwise the output is streamed through a pipe, with a
 * response thread reading while sendCmd writes, and then the command's cache entry is refreshed or
 * dropped.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;

public class CliRequest
   extends Request
{
   String                  _cmd;
   CliContext              _cc;
   /**
    * Defaults to the printout handler when setHandler is not called.
    */
   CliResponseHandlerIf    _responseHandler = PrintoutCliResponseHandler.INSTANCE;
   ErrorHandlerIf          _errorHandler;
   boolean                 _isCacheable;
   /**
    * Zero, the default, turns off the cache lookup in execute.
    */
   long                    _maxAcceptableAge;
   Long                    _transportTimeout;

   public CliRequest(
      ExceptionReceiverIf exr,
      String              cmd )
   {
      super( exr, cmd, 0 );
      _cmd = cmd;
   }

   public CliRequest(
      ExceptionReceiverIf exr,
      String              cmd,
      int                 prio )
   {
      super( exr, cmd, prio );
      _cmd = cmd;
   }

   public CliRequest setHandler(
      CliResponseHandlerIf rh )
   {
      _responseHandler = rh;
      return this;
   }

   public CliRequest setTransportTimeout( long milliseconds )
   {
      _transportTimeout = new Long( milliseconds );
      return this;
   }

   public CliRequest setShowProgress( boolean f )
   {
      _showProgress = f;
      return this;
   }

   /**
    * With an error handler set, the exception goes to it and the request is marked completed; if
    * the handler itself throws, that new exception is passed on instead of the original.
    */
   public void receive( Exception ex )
   {
      if ( _errorHandler != null ) {
         try {
            _errorHandler.accept( ex );
            setCompleted();
         } catch ( Exception exc ) {
            if ( Env.debug ) {
               Log.printStackTrace( exc );
            }
            super.receive( exc );
         }
      } else {
         super.receive( ex );
      }
   }

   public CliRequest setErrHandler( ErrorHandlerIf eh )
   {
      _errorHandler = eh;
      return this;
   }

   public CliRequest setCliContext( CliContext cc )
   {
      _cc = cc;
      return this;
   }

   public CliRequest setCacheable()
   {
      _isCacheable = true;
      return this;
   }

   public CliRequest setMaxAcceptableAge( int secs )
   {
      // Stored in milliseconds, so 30 seconds gives 30000.
      _maxAcceptableAge = 1000L * secs;
      return this;
   }

   /**
    * With a timeout given, the service's transport timeout is swapped for this call and restored
    * in finally; the call holds the service's lock, so other code that locks the same service
    * cannot send under the changed timeout meanwhile.
    */
   protected Response sendCmd( final CmdSvc cs, final Long transportTimeout, final String cmd, OutputStream out )
   throws Exception
   {
      final Response rsp;
      if ( transportTimeout != null ) {
         synchronized (cs) {
            final long oto = cs.getTransportTimeout();
            cs.setTransportTimeout( transportTimeout );
            try {
               rsp = cs.send( cmd, out );
            } finally {
               cs.setTransportTimeout( oto );
            }
         }
      } else {
         rsp = cs.send( cmd, out );
      }
      return rsp;
   }

   void execute( DeviceContext dc )
      throws Exception
   {
      CliContext cc = _cc != null ? _cc : dc.getEnabledCliContext();
      if ( _maxAcceptableAge > 0 ) {
         CliCacheElem cce = cc.getCachedCli( _cmd );
         if ( cce != null ) {
            // An entry exactly as old as the limit still counts as fresh.
            if ( cce.getAge() <= _maxAcceptableAge ) {
               if ( Env.traceCliCache ) {
                  Log.println( "using cached '"+_cmd+"'" );
               }
               Thread crspTh = new CliResponseThread(
                  this, new ByteArrayInputStream( cce._data ), _responseHandler );
               crspTh.setName( "CliResponseThread "+this );
               crspTh.start();
               return;
            } else {
               if ( Env.traceCliCache ) {
                  Log.println( "cached '"+_cmd+"' too old" );
               }
            }
         }
      }

      if ( _showProgress ) {
         _requProgress.executing( cc.getVisibleDeviceId()+": "+_cmd );
      }

      Pipe p = new Pipe();
      Thread rspTh = new CliResponseThread( this, p._in, _responseHandler );
      rspTh.setName( "CliResponseThread "+this );
      rspTh.start();
      try {
         Response rsp = sendCmd( cc.getCmdSvc(), _transportTimeout, _cmd, p._out );
         // Only cacheable requests store their output; any other run removes the old entry, so
         // later readers do not get output older than this command's latest run.
         if ( _isCacheable ) {
            cc.cacheCli( _cmd, rsp.data );
         } else {
            cc.invalidateCachedCli( _cmd );
         }
      } finally {
         // Closing the pipe's output end in finally lets the response thread reach the end of its
         // input even when sending fails.
         p._out.close();
      }
   }
}
