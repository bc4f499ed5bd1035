/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a failure of the remote call itself, as opposed to one of the called method.
 */
package weblogic.rmi;

import java.io.IOException;

public class RemoteException extends IOException {

    public RemoteException(String message) {
        super(message);
    }

    public RemoteException(String message, Throwable cause) {
        super(message, cause);
    }
}
