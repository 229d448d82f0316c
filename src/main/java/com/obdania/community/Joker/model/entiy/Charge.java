/*
 * Holds a payment charge in the shape Gson reads and writes it. Fields without an annotation map
 * to JSON keys of the same name, and the @SerializedName fields map snake_case keys such as
 * order_no onto camelCase fields. Gson reads and writes the private fields directly, so the
 * getters and setters serve only app code and play no part in the mapping.
 */
package com.obdania.community.Joker.model.entiy;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Ping++ 支付凭据（charge 对象），雇佣兼职时由服务端返回。
 * The caller serializes it again with Gson and hands the JSON to the Ping++ SDK, so every member
 * of the charge is kept: wrapper types stay null (and are left out) when the server omits them,
 * and the free-form objects (credential, extra, metadata, refunds) are kept as JSON trees so
 * their values come back out unchanged.
 */
public class Charge {

    private String id;
    private String object;
    /**
     * Long rather than long, so a missing key stays null instead of turning into 0. The same holds
     * for every Long and Integer field here.
     */
    private Long created;
    /**
     * Null means the key was absent. Unboxing it, as in if (getPaid()), throws a
     * NullPointerException, whereas Boolean.TRUE.equals(getPaid()) treats null as false.
     */
    private Boolean livemode;
    private Boolean paid;
    private Boolean refunded;
    private Boolean reversed;
    private String app;
    private String channel;
    /**
     * The annotation fixes the JSON key. Renaming the Java field keeps the mapping, but changing
     * the quoted name breaks it both when reading and when writing.
     */
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("client_ip")
    private String clientIp;
    /**
     * 金额，分。
     */
    private Integer amount;
    @SerializedName("amount_settle")
    private Integer amountSettle;
    private String currency;
    private String subject;
    private String body;
    /**
     * A JsonObject lets nested values of any shape pass through without a matching class. The
     * setter stores the given tree itself, so later changes to that tree show up when the charge
     * is serialized.
     */
    private JsonObject extra;
    @SerializedName("time_paid")
    private Long timePaid;
    @SerializedName("time_expire")
    private Long timeExpire;
    @SerializedName("time_settle")
    private Long timeSettle;
    @SerializedName("transaction_no")
    private String transactionNo;
    private JsonObject refunds;
    @SerializedName("amount_refunded")
    private Integer amountRefunded;
    @SerializedName("failure_code")
    private String failureCode;
    @SerializedName("failure_msg")
    private String failureMsg;
    private JsonObject metadata;
    /**
     * 支付渠道所需的凭据，由 Ping++ SDK 读取。
     */
    private JsonObject credential;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Boolean getLivemode() {
        return livemode;
    }

    public void setLivemode(Boolean livemode) {
        this.livemode = livemode;
    }

    public Boolean getPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public Boolean getRefunded() {
        return refunded;
    }

    public void setRefunded(Boolean refunded) {
        this.refunded = refunded;
    }

    public Boolean getReversed() {
        return reversed;
    }

    public void setReversed(Boolean reversed) {
        this.reversed = reversed;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    /**
     * May return null when the reply has no amount, and arithmetic on a null Integer throws on
     * unboxing. With the unit noted above, 100 here is 1 元.
     */
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getAmountSettle() {
        return amountSettle;
    }

    public void setAmountSettle(Integer amountSettle) {
        this.amountSettle = amountSettle;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public JsonObject getExtra() {
        return extra;
    }

    public void setExtra(JsonObject extra) {
        this.extra = extra;
    }

    public Long getTimePaid() {
        return timePaid;
    }

    public void setTimePaid(Long timePaid) {
        this.timePaid = timePaid;
    }

    public Long getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(Long timeExpire) {
        this.timeExpire = timeExpire;
    }

    public Long getTimeSettle() {
        return timeSettle;
    }

    public void setTimeSettle(Long timeSettle) {
        this.timeSettle = timeSettle;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public JsonObject getRefunds() {
        return refunds;
    }

    public void setRefunds(JsonObject refunds) {
        this.refunds = refunds;
    }

    public Integer getAmountRefunded() {
        return amountRefunded;
    }

    public void setAmountRefunded(Integer amountRefunded) {
        this.amountRefunded = amountRefunded;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public JsonObject getMetadata() {
        return metadata;
    }

    public void setMetadata(JsonObject metadata) {
        this.metadata = metadata;
    }

    /**
     * Returns the stored tree, not a copy, so editing the result changes what is serialized later.
     */
    public JsonObject getCredential() {
        return credential;
    }

    public void setCredential(JsonObject credential) {
        this.credential = credential;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
