package com.cisco.nm.pni.util;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * The device layer's Hibernate sessions: one session factory, built from the PNI configuration
 * (com/cisco/nm/pni/hibernate.cfg.xml), and one open session per thread until it is closed.
 */
public class HibernateUtil {

    private static final SessionFactory sessionFactory =
        new Configuration().configure("/com/cisco/nm/pni/hibernate.cfg.xml").buildSessionFactory();

    private static final ThreadLocal session = new ThreadLocal();

    /** Returns this thread's session, opening one if it has none. */
    public static Session currentSession() throws HibernateException {
        Session s = (Session) session.get();
        if (s == null) {
            s = sessionFactory.openSession();
            session.set(s);
        }
        return s;
    }

    /** Closes this thread's session, if it has one. */
    public static void closeSession() throws HibernateException {
        Session s = (Session) session.get();
        session.set(null);
        if (s != null) {
            s.close();
        }
    }
}
