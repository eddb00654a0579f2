/*
 * Pairs a km_Id and km_Name with answer, image and four option fields; both list adapters show
 * km_Name as the row title. The constructor takes only the id and name, so the other six fields
 * stay null until their setters run, and toString prints them as null.
 */
package com.belvalix.wolf.dtrelax.bean;

public class SubItemBean {


    /**
     * "km_Id":"2",
     * "km_Name":"艺术（美术）"
     */
    private String km_Id;
    private String km_Name;
    // 下面字段为详细试题使用
    private String t_answer;
    private String t_img;
    private String A_;
    private String B_;
    private String C_;
    private String D_;

    public String getKm_Id() {
        return km_Id;
    }

    public void setKm_Id(String km_Id) {
        this.km_Id = km_Id;
    }

    public String getKm_Name() {
        return km_Name;
    }

    public void setKm_Name(String km_Name) {
        this.km_Name = km_Name;
    }

    public String getT_answer() {
        return t_answer;
    }

    public void setT_answer(String t_answer) {
        this.t_answer = t_answer;
    }

    public String getT_img() {
        return t_img;
    }

    public void setT_img(String t_img) {
        this.t_img = t_img;
    }

    public String getA_() {
        return A_;
    }

    public void setA_(String a_) {
        this.A_ = a_;
    }

    public String getB_() {
        return B_;
    }

    public void setB_(String b_) {
        this.B_ = b_;
    }

    public String getC_() {
        return C_;
    }

    public void setC_(String c_) {
        this.C_ = c_;
    }

    public String getD_() {
        return D_;
    }

    public void setD_(String d_) {
        this.D_ = d_;
    }

    /**
     * This is the only constructor, so every instance is given an id and a name, though either may
     * still be null.
     */
    public SubItemBean(String km_Id, String km_Name) {
        this.km_Id = km_Id;
        this.km_Name = km_Name;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, quoting each value, so a missing field
        // appears as null between quotes.
        return "SubItemBean{" +
                "km_Id='" + km_Id + '\'' +
                ", km_Name='" + km_Name + '\'' +
                ", t_answer='" + t_answer + '\'' +
                ", t_img='" + t_img + '\'' +
                ", A_='" + A_ + '\'' +
                ", B_='" + B_ + '\'' +
                ", C_='" + C_ + '\'' +
                ", D_='" + D_ + '\'' +
                '}';
    }
}
