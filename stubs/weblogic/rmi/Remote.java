/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the marker of an object that is called remotely.
 */
package weblogic.rmi;

public interface Remote extends java.rmi.Remote {
}
