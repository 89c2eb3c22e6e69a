package com.belvevio.myapplication.entity;

/**
 * One order of the order list. MineOrderActivity fills it by hand: title and pic come from the
 * order's first item, time is that item's period ("" when it has none). orderStatus 0 is unpaid,
 * 1 paid.
 */
public class ItemOrder {

    private String orderId;
    private String totalFee;
    private String orderTime;
    private int orderStatus;
    private String title;
    private String pic;
    private String time;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
