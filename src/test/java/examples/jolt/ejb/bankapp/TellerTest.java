/*
 * Tests the teller bean end to end through the client stub of a home deployed once for the class,
 * on the database the bean opens by default. That database lives as long as the JVM and test order
 * is not fixed, so tests read a balance first and assert changes against it. Other tests cover the
 * home's metadata, finders and removal, the service stub's delegate and serialization, the
 * skeletons' method-number check and concurrent first use of the stubs.
 */
package examples.jolt.ejb.bankapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.ejb.extensions.EJBHome;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;

/** Every call goes through the client's stub of a home deployed in the stand-in server. */
public class TellerTest {

    private static final String JNDI_NAME = "test.TellerHome";
    /**
     * Accounts expected in the seeded database; ClientTest uses 10002, so its fixed balances are
     * not disturbed by these tests.
     */
    private static final int ACCOUNT = 10000;
    private static final int OTHER_ACCOUNT = 10001;

    private static TellerBeanHomeImpl_WLStub home;

    @BeforeClass
    public static void deploy() throws Exception {
        TellerBeanHomeImpl deployed = new TellerBeanHomeImpl();
        deployed.deploy(JNDI_NAME);
        home = new TellerBeanHomeImpl_WLStub(new RemoteObjectReference(deployed));
    }

    private static double balance(Teller teller, int account) throws Exception {
        return teller.balance(account).getBalance();
    }

    @Test
    public void createOpensATellerSession() throws Exception {
        Teller teller = home.create("alice");
        assertTrue(teller instanceof TellerBeanEOImpl_WLStub);
        assertEquals("alice", teller.getTellerName());
        teller.remove();

        // An H2 URL with IFEXISTS=TRUE fails to connect when the database file is absent, so
        // ejbCreate throws its CreateException; the property is cleared in finally because the
        // bean reads it on every create.
        System.setProperty(TellerBean.DATABASE_URL_PROPERTY, "jdbc:h2:./target/no-such-database;IFEXISTS=TRUE");
        try {
            CreateException e = assertThrows(CreateException.class, () -> home.create("bob"));
            assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot open the accounts database"));
        } finally {
            System.clearProperty(TellerBean.DATABASE_URL_PROPERTY);
        }
    }

    @Test
    public void depositRaisesTheBalanceByAPositiveAmount() throws Exception {
        Teller teller = home.create("carol");
        double before = balance(teller, ACCOUNT);
        TellerResult result = teller.deposit(ACCOUNT, 25.5);
        assertEquals(ACCOUNT, result.getAccount());
        // Balances are doubles, hence the tolerance.
        assertEquals(before + 25.5, result.getBalance(), 1e-9);
        assertEquals(before + 25.5, balance(teller, ACCOUNT), 1e-9);

        // Both are refused before any SQL runs, so the balance is unchanged afterwards.
        assertThrows(ProcessingErrorException.class, () -> teller.deposit(ACCOUNT, 0));
        assertThrows(ProcessingErrorException.class, () -> teller.withdraw(ACCOUNT, -5));
        assertEquals(before + 25.5, balance(teller, ACCOUNT), 1e-9);
        teller.remove();
    }

    @Test
    public void withdrawLowersTheBalanceButNotBelowZero() throws Exception {
        Teller teller = home.create("dave");
        double before = balance(teller, ACCOUNT);
        assertEquals(before - 10, teller.withdraw(ACCOUNT, 10).getBalance(), 1e-9);

        // After the first withdrawal the balance is before - 10, so withdrawing before would leave
        // -10 and is refused; with before at 300 that is 290 - 300.
        ProcessingErrorException e = assertThrows(ProcessingErrorException.class,
            () -> teller.withdraw(ACCOUNT, before));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Insufficient funds"));
        assertEquals(before - 10, balance(teller, ACCOUNT), 1e-9);
        teller.remove();
    }

    @Test
    public void anUnknownAccountIsRefused() throws Exception {
        Teller teller = home.create("erin");
        // Assumes no account 99 exists; the deposit fails in the bean's balance lookup on its
        // error path.
        assertThrows(ProcessingErrorException.class, () -> teller.balance(99));
        assertThrows(ProcessingErrorException.class, () -> teller.deposit(99, 1));
        teller.remove();
    }

    @Test
    public void callsBetweenBeginAndCommitOrRollbackFormATransaction() throws Exception {
        Teller teller = home.create("frank");
        double before = balance(teller, OTHER_ACCOUNT);
        teller.begin();
        // Throws without touching the open transaction, so the rollback below still undoes the
        // deposit.
        assertThrows(TransactionErrorException.class, teller::begin);
        teller.deposit(OTHER_ACCOUNT, 100);
        teller.rollback();
        assertEquals(before, balance(teller, OTHER_ACCOUNT), 1e-9);

        teller.begin();
        teller.withdraw(OTHER_ACCOUNT, 40);
        Teller other = home.create("grace");
        // The first session's uncommitted withdrawal holds the row, so the second session's update
        // fails with a transaction error rather than waiting for the commit.
        assertThrows(TransactionErrorException.class, () -> other.deposit(OTHER_ACCOUNT, 1));
        teller.commit();
        // Read through the other session, so it checks the committed value as seen from a second
        // connection.
        assertEquals(before - 40, balance(other, OTHER_ACCOUNT), 1e-9);
        // With no transaction open, both commit and rollback are refused.
        assertThrows(TransactionErrorException.class, teller::commit);
        assertThrows(TransactionErrorException.class, teller::rollback);
        other.remove();
        teller.remove();
    }

    @Test
    public void removeEndsTheSessionThatTheHandleAndKeyName() throws Exception {
        Teller teller = home.create("heidi");
        Teller other = home.create("ivan");
        assertTrue(teller.isIdentical(teller));
        assertFalse(teller.isIdentical(other));
        assertTrue(teller.isIdentical(teller.getHandle().getEJBObject()));
        assertTrue(teller.getPrimaryKey() != null && !teller.getPrimaryKey().equals(other.getPrimaryKey()));
        assertEquals(JNDI_NAME, ((EJBHome) teller.getEJBHome()).getJNDINameAsString());

        // Opens a transaction and leaves it open, so remove has to end it.
        teller.begin();
        teller.withdraw(ACCOUNT, 1);
        teller.remove();
        assertThrows(RemoteException.class, teller::getTellerName);
        assertThrows(RemoteException.class, teller::remove);
        // The transaction left open was rolled back: the account is free again.
        other.deposit(ACCOUNT, 1);
        other.remove();
    }

    @Test
    public void theHomeDescribesFindsAndRemovesItsSessions() throws Exception {
        assertEquals(JNDI_NAME, home.getJNDINameAsString());
        EJBMetaData metaData = home.getEJBMetaData();
        assertEquals(TellerHome.class, metaData.getHomeInterfaceClass());
        assertEquals(Teller.class, metaData.getRemoteInterfaceClass());
        assertTrue(metaData.isSession() && !metaData.isStatelessSession());
        assertEquals(JNDI_NAME, ((EJBHome) metaData.getEJBHome()).getJNDINameAsString());
        assertEquals(JNDI_NAME, ((EJBHome) home.getHomeHandle().getEJBHome()).getJNDINameAsString());
        assertEquals(JNDI_NAME, home.getManagedObject().getName());

        Teller teller = home.create("judy");
        Object key = teller.getPrimaryKey();
        assertTrue(teller.isIdentical(home.findSessionByPrimaryKey(key)));
        // Removing by key ends the session, so finding or removing it again fails and the client's
        // stub no longer reaches it.
        home.remove(key);
        assertThrows(FinderException.class, () -> home.findSessionByPrimaryKey(key));
        assertThrows(RemoveException.class, () -> home.remove(key));
        assertThrows(RemoteException.class, teller::getTellerName);

        Teller byHandle = home.create("ken");
        home.remove(byHandle.getHandle());
        assertThrows(RemoteException.class, byHandle::getTellerName);
    }

    @Test
    public void theServiceStubCreatesTellersThroughItsDelegate() throws Exception {
        // A service stub made without a delegate has no home to call, and create must fail with
        // RemoteException.
        RemoteException e = assertThrows(RemoteException.class,
            () -> new TellerBeanHomeImpl_ServiceStub().create("nobody"));
        assertTrue(e.getMessage(), e.getMessage().contains("No server can be reached"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The copy read back from the bytes must still create tellers, so serializing the
            // service stub carries its delegate with it.
            out.writeObject(new TellerBeanHomeImpl_ServiceStub(home));
        }
        TellerHome copy = (TellerHome) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        Teller teller = copy.create("leo");
        assertEquals("leo", teller.getTellerName());
        teller.remove();
    }

    @Test
    public void skeletonsRefuseAnUnknownMethodIdentifier() {
        UnmarshalException e = assertThrows(UnmarshalException.class,
            () -> new TellerBeanEOImpl_WLSkel().invoke(null, 99, null, null));
        assertTrue(e.getMessage(), e.getMessage().contains("out of range"));
        e = assertThrows(UnmarshalException.class,
            () -> new TellerBeanHomeImpl_WLSkel().invoke(null, 99, null, null));
        assertTrue(e.getMessage(), e.getMessage().contains("out of range"));
    }

    @Test
    public void stubsMadeAtOnceOnFirstUseAllGetTheWholeMethodTable() throws Exception {
        // The code sources of the bank classes and of the EJB API, loaded below by a loader whose
        // parent is the platform loader, so the application's already-loaded classes are not
        // reused.
        URL[] classPath = {
            Teller.class.getProtectionDomain().getCodeSource().getLocation(),
            EJBObject.class.getProtectionDomain().getCodeSource().getLocation()};
        int racers = 8;
        ExecutorService threads = Executors.newFixedThreadPool(racers);
        try {
            // Each round loads the stubs afresh, so their first use races again.
            for (int round = 0; round < 20; round++) {
                try (URLClassLoader fresh = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader())) {
                    for (String stub : new String[] {"TellerBeanHomeImpl_WLStub", "TellerBeanEOImpl_WLStub"}) {
                        Class<?> type = fresh.loadClass("examples.jolt.ejb.bankapp." + stub);
                        // The barrier needs all eight tasks waiting before any goes on, which the
                        // pool of eight threads allows, so every construction and table lookup
                        // starts together.
                        CyclicBarrier start = new CyclicBarrier(racers);
                        List<Future<Method[]>> tables = new ArrayList<>();
                        for (int i = 0; i < racers; i++) {
                            tables.add(threads.submit(() -> {
                                start.await();
                                Object made = type.getConstructor().newInstance();
                                return (Method[]) type.getMethod("get_weblogic_methods").invoke(made);
                            }));
                        }
                        for (Future<Method[]> table : tables) {
                            // get rethrows a failure of the task wrapped in ExecutionException; a
                            // null entry means an incomplete table.
                            assertFalse(stub, Arrays.asList(table.get()).contains(null));
                        }
                    }
                }
            }
        } finally {
            threads.shutdown();
        }
    }
}
