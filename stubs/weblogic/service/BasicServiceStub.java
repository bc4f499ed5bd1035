/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a client's proxy that spreads calls over a cluster's servers. The stand-in has one server.
 */
package weblogic.service;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.rmi.RemoteException;

public abstract class BasicServiceStub implements Externalizable {

    /** One server: the call keeps the current delegate. */
    protected void _wl_autoLoadBalance(Method method, Object[] params) {
    }

    /** One server: there is no other to fail over to, so the failure stands. */
    protected void _wl_autoFailOver(Method method, Object[] params, RemoteException e, int retry)
        throws RemoteException {
        throw e;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    }
}
