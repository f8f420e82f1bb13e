/*
 * Cart data arranged as stores holding goods: the outer class only namespaces DatasBean, one store
 * with its select flag and goods list, and GoodsBean, one line item with its own select flag. All
 * fields are mutable through setters, and nothing here links a store's flag to its items' flags,
 * so code that ticks a store must update each GoodsBean itself, and the reverse.
 */
package com.alneto.motwonhomeyh.bean;

import java.util.List;

/**
 * 购物车列表数据：店铺(DatasBean) -> 商品(GoodsBean)
 */
public class ShoppingCarDataBean {

    public static class DatasBean {

        /**
         * Field names use underscores and the accessors follow them, e.g. getStore_id and
         * getIsSelect_shop rather than the usual bean names.
         */
        private String store_id;
        private String store_name;
        /**
         * Store-level selection, independent of every isSelect value in goods.
         */
        private boolean isSelect_shop;
        private List<GoodsBean> goods;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public boolean getIsSelect_shop() {
            return isSelect_shop;
        }

        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getGoods.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class GoodsBean {

            private String goods_id;
            private String goods_name;
            private String goods_image;
            /**
             * Quantity and price are strings, so arithmetic needs parsing first, e.g. "2" and
             * "19.90" give a line total of 39.8 once converted.
             */
            private String goods_num;
            private String goods_price;
            private String shop_name;
            /**
             * cart_id, sku_id and sku_name are write-only from outside: setters exist but no
             * getters.
             */
            private String cart_id;
            private String sku_id;
            private String sku_name;
            /**
             * Item-level selection read through getIsSelect; toggling it changes no store flag.
             */
            private boolean isSelect;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
