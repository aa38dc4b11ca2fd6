/*
 * Gives every caller one shared Netty NioEventLoopGroup, created on first request with a thread
 * count taken from the AsyncTransportMgmt bean. The single instance registers itself as a JMX
 * listener on that bean when it is built. dispose shuts the group down and removes the listener.
 */
package com.cisco.nm.pal.asynctransport;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.MBeanServerFactory;

import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.util.concurrent.Future;

import javax.management.JMException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * Singleton provider of a Netty EventLoopGroup.
 *
 */
public class AsyncTransportResources implements NotificationListener {
	
	private static AsyncTransportResources instance = null;
	private NioEventLoopGroup eventLoopGroup;
	
	private AsyncTransportResources() {
		registerForAttributeChanges(AsyncTransportMgmt.instance());
	}
	
	public synchronized EventLoopGroup getEventLoopGroup() {
		if (eventLoopGroup == null) {
			// The thread count is the larger of the two settings: max 4 and core 8 gives 8
			// threads. The count is read only here, so later setting changes do not resize a group
			// that already exists.
			eventLoopGroup = new NioEventLoopGroup(
					Math.max(AsyncTransportMgmt.instance().getMaxPoolSize(),
					 AsyncTransportMgmt.instance().getCorePoolSize())
					);
		}
		return eventLoopGroup;
	}
	
	/**
	 * Being synchronized and static, concurrent first calls still build only one instance, so the
	 * listener registration runs once.
	 */
	public synchronized static AsyncTransportResources getInstance()
	{
		if (instance == null) {
			instance = new AsyncTransportResources();
		}
		return instance;
	}

	/**
     * Registers as listener to attribute changes in the management bean.
     */    
	private void registerForAttributeChanges(AsyncTransportMgmt bean)
    {
        ObjectName mBeanName = null;        
        try {
            mBeanName = JmxMgmt.createMBeanName(bean.getName());
            // With a null filter and a null handback, every notification from the bean is
            // delivered. A JMX failure becomes a RuntimeException, so getInstance throws.
            MBeanServerFactory.getMBeanServer().addNotificationListener(mBeanName,this,null,null);
        } catch (JMException jme) {
            throw new RuntimeException("Unable to register as notification listener on AsyncTransportMgmt JMX bean");
        }        
    }
    
    private void unregisterForAttributeChanges(AsyncTransportMgmt bean) {
        try {
            ObjectName mBeanName = JmxMgmt.createMBeanName(bean.getName());
            // Removal errors are ignored, so dispose still completes.
            MBeanServerFactory.getMBeanServer().removeNotificationListener(mBeanName, this, null, null);
        } catch (JMException jme) {
        }
    }

    @Override
    synchronized public void handleNotification(Notification notification, Object handback) {
    }
        
    synchronized public void dispose() {
    	if (eventLoopGroup != null) {
    		// Blocks, ignoring interrupts, until the group has finished shutting down.
    		Future<?> shutdownFuture = eventLoopGroup.shutdownGracefully();
    		shutdownFuture.syncUninterruptibly();
    	}
        unregisterForAttributeChanges(AsyncTransportMgmt.instance());
    }
}
