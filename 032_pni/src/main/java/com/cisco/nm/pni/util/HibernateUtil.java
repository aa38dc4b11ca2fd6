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

    /**
     * Closes this thread's session, if it has one, ending a transaction that was not committed
     * (a read): its pooled connection would otherwise keep reading that transaction's snapshot.
     */
    public static void closeSession() throws HibernateException {
        Session s = (Session) session.get();
        session.set(null);
        if (s != null) {
            if (s.getTransaction().isActive()) {
                s.getTransaction().rollback();
            }
            s.close();
        }
    }
}
