/*
 * Full mall order as read-only data: order number, status, recipient name, mobile and address,
 * amounts, pay number and detail lines.
 */
package com.alneto.motwonhomeyh.bean;

import java.util.List;

/**
 * 商城订单详情
 */
public class ShopOrderDetailsBean {

    private String id;
    private String no;
    private int status;
    private String name;
    private String mobile;
    private String addressDetail;
    /**
     * amount and payAmount are separate strings; nothing here checks how they relate.
     */
    private String amount;
    private String payAmount;
    private String payNo;
    /**
     * Reuses ShopOrderBean's detail line type, so changing that nested class changes what both
     * beans hold.
     */
    private List<ShopOrderBean.MallOrderDetailListBean> mallOrderDetailList;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayNo() {
        return payNo;
    }

    public List<ShopOrderBean.MallOrderDetailListBean> getMallOrderDetailList() {
        return mallOrderDetailList;
    }
}
