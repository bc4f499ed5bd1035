/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * no server could be reached for a remote call.
 */
package weblogic.rmi;

public class ConnectException extends RemoteException {

    public ConnectException(String message) {
        super(message);
    }
}
