/*
 * Mall order summary as read-only data: id, integer status, pay amount and pay number, and a list
 * of detail lines each pairing a quantity with goods that name their shop.
 */
package com.alneto.motwonhomeyh.bean;

import java.util.List;

/**
 * 商城订单
 */
public class ShopOrderBean {

    private String id;
    /**
     * Integer status here, unlike the double status used by OrderDetailsBean.
     */
    private int status;
    private String payAmount;
    private String payNo;
    private List<MallOrderDetailListBean> mallOrderDetailList;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayNo() {
        return payNo;
    }

    public List<MallOrderDetailListBean> getMallOrderDetailList() {
        return mallOrderDetailList;
    }

    /**
     * 订单明细：商品、数量
     */
    public static class MallOrderDetailListBean {

        private int number;
        private GoodsBean goods;

        public int getNumber() {
            return number;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        /**
         * Goods view limited to cover, name and shop; a separate type from ShopCartBean's
         * GoodsBean even though the name is the same.
         */
        public static class GoodsBean {

            private String cover;
            private String name;
            private ShopBean shop;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public ShopBean getShop() {
                return shop;
            }

            /**
             * Shop carries only a name here, reached as getGoods().getShop().getName().
             */
            public static class ShopBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
