/*
 * Remote home whose create(userid) returns a Teller or throws CreateException.
 */
package examples.jolt.ejb.bankapp;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TellerHome extends EJBHome {

    Teller create(String userid) throws CreateException, RemoteException;
}
