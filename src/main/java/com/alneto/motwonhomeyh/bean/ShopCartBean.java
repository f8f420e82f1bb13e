/*
 * One cart line as read-only nested data: the goods id and quantity at top level, with goods
 * giving cover, name, sale price and its shop.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 购物车条目
 */
public class ShopCartBean {

    private String goodsId;
    /**
     * Quantity for this line; goods and its shop are nested objects reached by chained getters and
     * are null if never filled.
     */
    private int number;
    private GoodsBean goods;

    public String getGoodsId() {
        return goodsId;
    }

    public int getNumber() {
        return number;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public static class GoodsBean {

        private String cover;
        private String name;
        /**
         * Sale price as a double; no line total is computed in this class.
         */
        private double salePrice;
        private ShopBean shop;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class ShopBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
