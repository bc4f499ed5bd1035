package examples.jolt.ejb.bankapp;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 *
 * This interface boundary represents the Teller bean. @see TellerBean
 *
 */
public interface Teller extends EJBObject {
    /**
     * Make a deposit and return the result.
     * @param account The account id.
     * @param amount The deposit amount.
     */
    public TellerResult deposit(int account, double amount)
             throws ProcessingErrorException, TransactionErrorException, RemoteException;

    /**
     * Make a withdrawal and return the result.
     * @param account The account id.
     * @param amount The withdrawal amount.
     */
    public TellerResult withdraw(int account, double amount)
             throws ProcessingErrorException, TransactionErrorException, RemoteException;

    /**
     * Return an account's balance.
     * @param account The account id.
     */
    public TellerResult balance(int account)
             throws ProcessingErrorException, TransactionErrorException, RemoteException;

    /**
     * Return the teller name.
     * @return The teller name.
     */
    public String getTellerName() throws RemoteException;

    /**
     * Begin a transaction.
     */
    public void begin() throws TransactionErrorException, RemoteException;

    /**
     * Commit a transaction.
     */
    public void commit() throws TransactionErrorException, RemoteException;

    /**
     * Rollback a transaction.
     */
    public void rollback() throws TransactionErrorException, RemoteException;
}
