/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the home of a stateful session bean, which keeps its open sessions by key.
 */
package weblogic.ejb.internal;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb.extensions.EJBObject;

public abstract class StatefulEJBHome extends EJBHomeImpl {

    final Map<Object, StatefulEJBObject> sessions = Collections.synchronizedMap(new HashMap<>());
    private final AtomicLong lastKey = new AtomicLong();

    /** A new key, for a new session. */
    public Object getStatefulSessionKey() {
        return lastKey.incrementAndGet();
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            return new MetaData(this, ejbObjectClass());
        } catch (ClassNotFoundException e) {
            throw new RemoteException("No EJB object class for " + getJNDINameAsString(), e);
        }
    }

    public EJBObject findSessionByPrimaryKey(Object key) throws FinderException {
        StatefulEJBObject session = sessions.get(key);
        if (session == null) {
            throw new FinderException("No session has the key " + key);
        }
        return session;
    }

    /**
     * This stub removes a session found by its key, where the javax.ejb contract has
     * remove(Object) on a session bean's home throw RemoveException, since session objects have no
     * primary keys for clients.
     */
    public void remove(Object key) throws RemoteException, RemoveException {
        StatefulEJBObject session = sessions.get(key);
        if (session == null) {
            throw new RemoveException("No session has the key " + key);
        }
        session.remove();
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        remove(handle.getEJBObject().getPrimaryKey());
    }

    /** A stateful session bean's home and remote interfaces, found on its home and EJB object. */
    private static final class MetaData implements EJBMetaData, Serializable {

        private final javax.ejb.EJBHome home;
        private final Class<?> homeInterface;
        private final Class<?> remoteInterface;

        MetaData(javax.ejb.EJBHome home, Class<?> ejbObjectClass) {
            this.home = home;
            this.homeInterface = interfaceOf(home.getClass(), javax.ejb.EJBHome.class);
            this.remoteInterface = interfaceOf(ejbObjectClass, javax.ejb.EJBObject.class);
        }

        private static Class<?> interfaceOf(Class<?> implementation, Class<?> kind) {
            for (Class<?> c : implementation.getInterfaces()) {
                if (kind.isAssignableFrom(c)) {
                    return c;
                }
            }
            return kind;
        }

        public javax.ejb.EJBHome getEJBHome() {
            return home;
        }

        public Class getHomeInterfaceClass() {
            return homeInterface;
        }

        public Class getRemoteInterfaceClass() {
            return remoteInterface;
        }

        public Class getPrimaryKeyClass() {
            return Long.class;
        }

        public boolean isSession() {
            return true;
        }

        public boolean isStatelessSession() {
            return false;
        }
    }
}
