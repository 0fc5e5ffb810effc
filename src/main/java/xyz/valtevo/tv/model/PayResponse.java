package xyz.valtevo.tv.model;

/**
 * A created VIP order: the QR code to pay with, the amount and the days it buys.
 */
public class PayResponse {
    private Long payOrderId;

    private String qrcode;

    private String money;

    private Integer expireDay;

    public Long getPayOrderId() {
        return payOrderId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getMoney() {
        return money;
    }

    public Integer getExpireDay() {
        return expireDay;
    }
}
