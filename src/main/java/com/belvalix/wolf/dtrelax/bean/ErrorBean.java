/*
 * Holds one record of thirteen String fields with getters and setters; the sample in the comment
 * below shows the keys and the kind of values they carry. There is no constructor beyond the
 * default one, so every field is null until set. Numbers such as t_xuhao and count are kept as
 * text, and t_price may be an empty string. Code that needs numbers must parse them and handle
 * both empty and null.
 */
package com.belvalix.wolf.dtrelax.bean;

public class ErrorBean {

    /**
     * "t_name": "单选题",
     *     "t_img": "http://media.example/Uploads/docs/201711131527481.jpg",
     *     "t_choose": "A",
     *     "t_jiexi": "wenjxx",
     *     "t_xuhao": "1",
     *     "t_price": "",
     *     "tk_id": "",
     *     "t_cat": "dx",
     *     "km_id": "",
     *     "pay": "",
     *     "pk_id": "",
     *     "count": ""
     */

    private String t_name;
    private String t_img;
    private String t_choose;
    private String t_jiexi;
    private String t_xuhao;
    private String t_price;
    private String tk_id;
    private String t_cat;
    /**
     * Spelled km_id here but km_Id in SubItemBean, so the two beans do not share this key.
     */
    private String km_id;
    private String pay;
    private String pk_id;
    private String count;
    /**
     * tm_Id is absent from the sample above and is the only field here with an upper-case letter
     * after the underscore.
     */
    private String tm_Id;

    public String getTm_Id() {
        return tm_Id;
    }

    public void setTm_Id(String tm_Id) {
        this.tm_Id = tm_Id;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public String getT_img() {
        return t_img;
    }

    public void setT_img(String t_img) {
        this.t_img = t_img;
    }

    public String getT_choose() {
        return t_choose;
    }

    public void setT_choose(String t_choose) {
        this.t_choose = t_choose;
    }

    public String getT_jiexi() {
        return t_jiexi;
    }

    public void setT_jiexi(String t_jiexi) {
        this.t_jiexi = t_jiexi;
    }

    public String getT_xuhao() {
        return t_xuhao;
    }

    public void setT_xuhao(String t_xuhao) {
        this.t_xuhao = t_xuhao;
    }

    public String getT_price() {
        return t_price;
    }

    public void setT_price(String t_price) {
        this.t_price = t_price;
    }

    public String getTk_id() {
        return tk_id;
    }

    public void setTk_id(String tk_id) {
        this.tk_id = tk_id;
    }

    public String getT_cat() {
        return t_cat;
    }

    public void setT_cat(String t_cat) {
        this.t_cat = t_cat;
    }

    public String getKm_id() {
        return km_id;
    }

    public void setKm_id(String km_id) {
        this.km_id = km_id;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
