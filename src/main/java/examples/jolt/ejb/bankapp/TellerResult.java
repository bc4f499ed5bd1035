package examples.jolt.ejb.bankapp;

import java.io.Serializable;

/**
* Final class that will serve as a container for return values from the teller methods.
*/

public final class TellerResult implements Serializable
{

    public int account;
    public double balance;

    public TellerResult() {
    }
    
    /**
     * The boxed arguments are unboxed on assignment, so a null account or balance throws
     * NullPointerException.
     */
    public TellerResult(Integer account, Double balance) {
        this.account = account;
        this.balance = balance;
    }

    public int getAccount() {
        return account;
    }
    
    public double getBalance() {
        return balance;
    }
}
