-- The accounts of the teller's bank, and a few to start with.
CREATE TABLE account (
    id INT PRIMARY KEY,
    balance DOUBLE PRECISION NOT NULL
);

INSERT INTO account (id, balance) VALUES (10000, 1000.00);
INSERT INTO account (id, balance) VALUES (10001, 2500.00);
INSERT INTO account (id, balance) VALUES (10002, 300.00);
