/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a call's result as the skeleton writes it; a WRMIOutputStream.
 */
package weblogic.rmi.extensions;

public interface OutgoingResponse {
}
