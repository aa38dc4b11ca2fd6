package com.cisco.nm.uid.engine;

import com.cisco.nm.uid.engine.base.LogMsg;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
     * This class is responsible for pool of threads present in the server.
     * It is a singleton with a process wide getPool() static function
     * that creates/allocates/returns objects of this type. 
     *
     * It also contains collections like threadBots which is responsible for a map of
     *  context to thread, threadDataBots for a map of thread to BaseThreadData object.
     *
     * Threads are created only as neccessary, but may be pre-create by creating 
     * this object with a non zero number to start with.
     *
     * Class maintains collections Hashmaps of thread objects and maps them to contexts.
     */ 
public class BaseThreadPool
{
	public static int threadIndex = 0 ;
    static BaseThreadPool pool = null ;
   
    /**
     * Synchronized so concurrent first calls create only one pool: no bots up front, at most 64
     * entries.
     */
    public static synchronized BaseThreadPool getPool()
    {
        if ( pool == null )
            pool = new BaseThreadPool( 0, 64 ) ;
        return pool ;
    }

    /**
     * Keys are the context followed by the thread name. A null key holds an idle, preallocated
     * bot.
     */
    private	Map	threadBots = Collections.synchronizedMap(new HashMap()) ;
    /**
     * Maps a bot to the data of its running exchange, so follow-up requests can reuse it.
     */
    public static Hashtable threadDataBots = new Hashtable();
    private int maxBots = 128 ;

    public BaseThreadPool( int initial, int max )
    {
        maxBots = max ;
        /* Initial set up, preallocate to be sure */
        BaseThread bot = null ;
        for( int i = 0 ; i < initial ; i++ )
        {
                threadBots.put( null, bot = new BaseThread() ) ;
            LogMsg.debug( this, new StringBuffer().append("Creating bot ").append(bot).toString() ) ;
            bot.start() ;
        }
    }
    /** terminates all the instantiated thread bots */
    public synchronized void closePool()
    {
        // Entries stay in the map; each bot only has its queues stopped.
        synchronized( threadBots ) {
        Iterator	i = threadBots.entrySet().iterator() ;
        while( i.hasNext() )
        {
            Map.Entry e = (Map.Entry) i.next() ;
            BaseThread bot = (BaseThread) e.getValue() ;
            LogMsg.debug( this, new StringBuffer().append("Killing bot ").append(bot).toString() ) ;
            bot.stopService() ;
            LogMsg.debug( this, new StringBuffer().append("Bot ").append(bot).append(" killed.").toString() ) ;
        }
        }
    }



    /**	Request queue for messages submitted to these bots * 
     * 
     *  Threads are assigned to servlets based on.the context parameter.
     *  Subsequent request on a context is assigned to the thread assigned earlier.
     *  A new thread is assigned to a context if the context was not previously served.
     *
     *  param threadId is used to identify a particular thread for the next
     *   http request
     *  null can be used to force a new Thread to be allocated from the pool*/ 
   public BaseThreadData request( HttpServletRequest httpRequest, HttpServletResponse httpResponse, BaseThreadData data, String context, String threadId)
   {
      BaseThread	_thread	= null ;

      // A null threadId starts a new exchange; otherwise the caller resumes the bot it was given.
      if (threadId == null) {
          _thread	= getBaseThread(context) ;
      } else {
          // The key must match the one built from context and thread name when the bot was
          // created.
          _thread 	= (BaseThread) threadBots.get(new StringBuffer().append(context).append(threadId).toString());
      }
      if (_thread == null) {
          LogMsg.debug( this, new StringBuffer().append("BaseThreadPool.request: no thread available for context = ").append(context).toString() ) ;
          return null;
      }
      
      //BaseThreadData data will be null for a second http request
      //  So  data is loaded from the ThreadDataBots Hashtable
      //if data is not null, this is a first request, so we assign the data 
      // to the ThreadDataBots hashtable to be used for reply.
       
      if ( data == null ) {
		  // A null data marks a follow-up request. It reuses the data of the previous round, and
		  // removing it keeps two requests from taking it at once.
		  synchronized ( threadDataBots ) {
			  data = (BaseThreadData) threadDataBots.remove(_thread);
		  }
          if ( data == null ) {
              LogMsg.debug( this, new StringBuffer().append("BaseThreadPool.request: no data for thread ").append(_thread).toString() ) ;
              return null;
          }
      }
      
      // sets the http requset and response parameters so that these can be used 
      // for sending replies.
      data.setHttpParameters(httpRequest, httpResponse);
      // Stored again so the next follow-up request on this bot can find it.
      threadDataBots.put(_thread, data);
      
      BaseThreadData response = null ;
      response=  _thread.startAction(data) ;

      // On a terminal reply the key, the bot and its data are all dropped, so no later request can
      // reach this finished bot.
      if (response != null && (response.command == BaseThreadData.DONE || response.command == BaseThreadData.ERROR))
      {
        if(threadId == null) {
             threadBots.remove(new StringBuffer().append(context).append(_thread.getName()).toString() );
        } else {
             threadBots.remove(new StringBuffer().append(context).append(threadId).toString() );
        }            
        _thread.stopService();
        threadDataBots.remove(_thread);
      }
      
      // synchronizedMap and Hashtable need the caller to lock them while iterating, hence the
      // synchronized blocks.
      if (LogMsg.isTraceEnabled("com.cisco.nm.uid.engine")) {
		  if (threadDataBots != null) {
				  synchronized(threadDataBots) {
					  Enumeration e = threadDataBots.elements();
					  while (e.hasMoreElements()) {
						LogMsg.debug( this, new StringBuffer().append("ThreadDataBots = ").append(e.nextElement()).toString() );
					  }
				  }
		  }
		  if (threadBots != null) {	
				  synchronized(threadBots) {
					  Iterator e = threadBots.values().iterator();
					  while(e.hasNext()) {
						LogMsg.debug( this, new StringBuffer().append("ThreadBots = ").append(e.next()).toString() );
					  }
				 }
		  }
      }
      return response;
  }

        /** gets the thread corresponding to the context and returns the same <br>
         *  if the context did not have an existing thread,
         *   a new thread is created and returned.
         *  An application call to this class gets the BaseThread instance <br>
         *   and calls BaseThread.startAction on that instance. */
        public BaseThread getBaseThread(String context)
        {
                BaseThread  bot = null ;
                if ( (bot = (BaseThread) threadBots.get(context)) != null )
                        return bot ;
                LogMsg.debug( this, new StringBuffer().append("BaseThreadPool.getBaseThread: context not serviced = ").append(context).toString() ) ;

                // An idle preallocated bot is handed out before a new one is created.
                if ( (bot = (BaseThread) threadBots.get(null)) != null ) // entries with null contexts are idle units
                        return bot ;
                LogMsg.debug( this, "BaseThreadPool.getBaseThread: cannot assign to idle bot" ) ;
                if ( canCreateBot() )
                {
                        LogMsg.debug( this, "BaseThreadPool.getBaseThread: creating new bot" ) ;
                        bot = new BaseThread() ;
						LogMsg.debug( this, new StringBuffer().append("Thread Name = ").append(bot.getName()).toString() ) ;
                        // For example, session "ABC" and thread "Thread-3" give the key
                        // "ABCThread-3". The client sends the thread name back as ThreadId to
                        // resume.
                        threadBots.put( new String(new StringBuffer().append(context).append(bot.getName()).toString()), bot ) ;
                        bot.start() ;
                        return bot ;
                }
                else
                {
                        LogMsg.debug( this, new StringBuffer().append("BaseThreadPool.getBaseThread: cannot create bot (").append(threadBots.size()).append(" bots active)").toString() ) ;
                        return null ;
                }
        }

        private boolean canCreateBot()
        {
                // Counts every entry, idle ones included. With max 64, the 65th bot is refused.
                return( threadBots.size() < maxBots ) ;
        }
        private void killThread( BaseThread bot, String context )
        {
                LogMsg.debug( this, new StringBuffer().append("JaasThreadPool.killThread: bot=").append(bot).append(", context = ").append(context).toString() ) ;
                bot.stopService() ;
                LogMsg.debug( this, new StringBuffer().append("JaasThreadPool.killThread: pool.size() before remove = ").append(threadBots.size()).toString() ) ;
                // Only the entry under this exact key is removed.
                threadBots.remove( context ) ;
                LogMsg.debug( this, new StringBuffer().append("JaasThreadPool.killThread: pool.size() after remove = ").append(threadBots.size()).toString() ) ;
        }

        public synchronized String debug()
        {
                StringBuffer out = new StringBuffer() ;
                out.append(new StringBuffer().append("JaasThreadPool: ").append(threadBots.size()).append(" entries\n").toString()) ;
                synchronized( threadBots ) {
                Iterator        i = threadBots.entrySet().iterator() ;
                while( i.hasNext() )
                {
                        Map.Entry e = (Map.Entry) i.next() ;
                        BaseThread bot = (BaseThread) e.getValue();
                        out.append(new StringBuffer().append("Entry (").append(e.getKey()).append(") state = ").toString()) ;
                        if ( bot == null ) out.append("[null]\n") ;
                        else
                        {
                                switch( bot.getState_2() )
                                {
                                        case BaseThread.DONE: out.append("DONE\n") ; break ;
                                        case BaseThread.IDLE: out.append("Idle\n") ; break ;
                                        case BaseThread.BUSY: out.append("Busy\n") ; break ;
                                        default: out.append("Unknown\n") ; break ;
                                }
                        }
                }
                }
                return out.toString() ;
        }
}
