/*
 * Read-only holder of an order's id, payment status and amount. No member assigns the fields, so
 * an instance not filled from outside reads as unpaid (status 0) with null id and money.
 */
package xyz.valtevo.tv.model;

/**
 * A VIP order. status 0 is unpaid, 1 is paid.
 */
public class Order {
    private Long id;

    private int status;

    private String money;

    public Long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    @Override
    public String toString() {
        return "Order{" +
                "id=" + id +
                ", status=" + status +
                ", money='" + money + '\'' +
                '}';
    }
}
