/*
 * Runs a teller session's deposits, withdrawals and balance queries as SQL on one JDBC connection,
 * opened in ejbCreate and closed in ejbRemove. The connection's auto-commit flag is the only
 * record of an open transaction: begin turns it off, and commit and rollback require it off and
 * turn it back on. Deposits and withdrawals share one guarded UPDATE, then read the new balance
 * back.
 */
package examples.jolt.ejb.bankapp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLTransientException;
import java.sql.Statement;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 *
 * The stateful Teller session bean: one per teller session, with its own JDBC connection to the
 * accounts database. Each call commits by itself, unless begin() has opened a transaction on
 * that connection; the calls after it join it until commit() or rollback().
 *
 */
public class TellerBean implements SessionBean {

    /** The system property that names the JDBC URL of the accounts database. */
    public static final String DATABASE_URL_PROPERTY = "bankapp.database.url";

    /** The default: an in-memory database, created and seeded once, that lives as long as the JVM. */
    static final String DEFAULT_DATABASE_URL = "jdbc:h2:mem:bankapp;DB_CLOSE_DELAY=-1";

    /**
     * Shared by all beans in the JVM and used only under the class lock; it turns true only after
     * the script succeeds, so a failed seeding is retried by the next create.
     */
    private static boolean seeded;

    private SessionContext context;
    private String tellerName;
    private Connection connection;

    public void ejbCreate(String tellerName) throws CreateException {
        this.tellerName = tellerName;
        // Read on each create, so a change to the property affects only sessions created
        // afterwards.
        String url = System.getProperty(DATABASE_URL_PROPERTY, DEFAULT_DATABASE_URL);
        try {
            connection = DriverManager.getConnection(url);
            synchronized (TellerBean.class) {
                // Only the default URL is seeded; any other database must already hold the
                // accounts.
                if (!seeded && url.equals(DEFAULT_DATABASE_URL)) {
                    try (Statement script = connection.createStatement()) {
                        script.execute("RUNSCRIPT FROM 'classpath:/bankapp.sql'");
                    }
                    seeded = true;
                }
            }
        } catch (SQLException e) {
            throw new CreateException("Cannot open the accounts database: " + e.getMessage());
        }
    }

    public String getTellerName() {
        return tellerName;
    }

    public TellerResult deposit(int account, double amount)
        throws ProcessingErrorException, TransactionErrorException {
        return change(account, positive(amount));
    }

    public TellerResult withdraw(int account, double amount)
        throws ProcessingErrorException, TransactionErrorException {
        return change(account, -positive(amount));
    }

    private static double positive(double amount) throws ProcessingErrorException {
        // A negated comparison, so NaN, for which amount > 0 is false, is refused along with zero
        // and negatives.
        if (!(amount > 0)) {
            throw new ProcessingErrorException("The amount must be above zero: " + amount);
        }
        return amount;
    }

    /** Adds the amount to the balance, which may not fall below zero. */
    private TellerResult change(int account, double amount)
        throws ProcessingErrorException, TransactionErrorException {
        // Check and change in one statement. With a balance of 300, withdrawing 1000 gives 300 -
        // 1000 = -700, so no row matches and the count is 0.
        try (PreparedStatement update = connection.prepareStatement(
                 "UPDATE account SET balance = balance + ? WHERE id = ? AND balance + ? >= 0")) {
            update.setDouble(1, amount);
            update.setInt(2, account);
            update.setDouble(3, amount);
            // A count of 0 also follows from an unknown account; then the balance call throws its
            // own No account error, which is not an SQLException and so passes through unchanged.
            if (update.executeUpdate() == 0) {
                throw new ProcessingErrorException("Insufficient funds in account " + account
                    + ": the balance is " + balance(account).getBalance());
            }
        } catch (SQLTransientException e) {
            throw new TransactionErrorException(e.getMessage());
        } catch (SQLException e) {
            throw new ProcessingErrorException(e.getMessage());
        }
        return balance(account);
    }

    public TellerResult balance(int account) throws ProcessingErrorException, TransactionErrorException {
        try (PreparedStatement query = connection.prepareStatement("SELECT balance FROM account WHERE id = ?")) {
            query.setInt(1, account);
            try (ResultSet row = query.executeQuery()) {
                if (!row.next()) {
                    throw new ProcessingErrorException("No account " + account);
                }
                return new TellerResult(account, row.getDouble(1));
            }
        } catch (SQLTransientException e) {
            throw new TransactionErrorException(e.getMessage());
        } catch (SQLException e) {
            throw new ProcessingErrorException(e.getMessage());
        }
    }

    public void begin() throws TransactionErrorException {
        try {
            // Auto-commit off means a transaction is already open; transactions do not nest.
            if (!connection.getAutoCommit()) {
                throw new TransactionErrorException("A transaction is already open");
            }
            connection.setAutoCommit(false);
        } catch (SQLException e) {
            throw new TransactionErrorException(e.getMessage());
        }
    }

    public void commit() throws TransactionErrorException {
        end(true);
    }

    public void rollback() throws TransactionErrorException {
        end(false);
    }

    private void end(boolean commit) throws TransactionErrorException {
        try {
            if (connection.getAutoCommit()) {
                throw new TransactionErrorException("No transaction is open");
            }
            if (commit) {
                connection.commit();
            } else {
                connection.rollback();
            }
            // Reached only after a successful commit or rollback; if either throws, the
            // transaction stays open.
            connection.setAutoCommit(true);
        } catch (SQLException e) {
            throw new TransactionErrorException(e.getMessage());
        }
    }

    public void setSessionContext(SessionContext context) {
        this.context = context;
    }

    /** Rolls back a transaction left open, and closes the connection. */
    public void ejbRemove() {
        try {
            // Discards uncommitted changes before closing, so rows the session held in an open
            // transaction become free for other sessions.
            if (!connection.getAutoCommit()) {
                connection.rollback();
            }
            connection.close();
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
