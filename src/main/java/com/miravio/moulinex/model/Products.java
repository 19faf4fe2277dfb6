/*
 * Holds one product record as plain string fields with getters and setters, and is the row type
 * that ProductsSql reads and writes. The nine-argument constructor takes values in the same order
 * as ProductsSql's column list after the row key, so cursor columns can be passed straight in. One
 * constructor also converts a WarrantyCart and stores the result.
 */
package com.miravio.moulinex.model;

import android.content.Context;

public class Products {

    private  String ID;

    private  String BuyDate;

    private  String AddDate;

    private  String CardNov;

    private String GoodCode;

    private String GoodName;

    private String GoodSerialNo;

    private String StoreName;

    private String status;



    public  Products(){

    }

    /**
     * Leaves status null, so a record built here is stored with a null status.
     */
    public Products(String ID, String BuyDate, String GoodCode, String GoodName, String StoreName, String CardNov,
                    String GoodSerialNo, String AddDate) {
        this.ID = ID;
        this.AddDate = AddDate;
        this.BuyDate = BuyDate;
        this.CardNov = CardNov;
        this.GoodCode = GoodCode;
        this.GoodName = GoodName;
        this.GoodSerialNo = GoodSerialNo;
        this.StoreName = StoreName;
    }

    /**
     * Parameter order must stay in step with the cursor indexes 1 to 9 that ProductsSql uses when
     * rebuilding rows.
     */
    public Products(String ID, String BuyDate, String GoodCode, String GoodName, String StoreName, String CardNov,
                    String GoodSerialNo, String AddDate, String status) {
        this.AddDate = AddDate;
        this.BuyDate = BuyDate;
        this.CardNov = CardNov;
        this.GoodCode = GoodCode;
        this.GoodName = GoodName;
        this.GoodSerialNo = GoodSerialNo;
        this.ID = ID;
        this.status = status;
        this.StoreName = StoreName;
    }
    /**
     * Copies the cart's fields into a separate instance p and inserts that one through
     * ProductsSql; the object under construction keeps all its fields null.
     */
    public Products(WarrantyCart wc, Context context){
        Products p = new Products();
        p.setAddDate(wc.getRegisterDate());
        p.setBuyDate(wc.getDate());
        p.setCardNo(wc.getRegisterSerial());
        p.setGoodCode(wc.getModel());
        // The stored name is an empty string, ID and store name are never set so they go in as
        // null, and status is fixed to ok.
        p.setGoodName("");
        p.setGoodSerialNo(wc.getProductSerial());
        p.setStatus("ok");
        ProductsSql psql = new ProductsSql(context);
        psql.productsAdd(p);
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getBuyDate() {
        return BuyDate;
    }

    public void setBuyDate(String buyDate) {
        BuyDate = buyDate;
    }

    public String getCardNo() {
        return CardNov;
    }

    public void setCardNo(String cardNov) {
        CardNov = cardNov;
    }

    public String getGoodCode() {
        return GoodCode;
    }

    public void setGoodCode(String goodCode) {
        GoodCode = goodCode;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String goodName) {
        GoodName = goodName;
    }

    public String getGoodSerialNo() {
        return GoodSerialNo;
    }

    public void setGoodSerialNo(String goodSerialNo) {
        GoodSerialNo = goodSerialNo;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }
}
