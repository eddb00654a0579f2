/*
 * Holds one fetched batch of items: a count string and a list of item records. Each ListBean has
 * text, answer, price and id strings, a TChooseBean with four option holders ABean to DBean that
 * each carry one string c, and a TJiexiBean that wraps a JiexiBean with two strings. Four boolean
 * flags and an int counter sit on each item alongside these fields. Every class is plain getters
 * and setters with no validation, so any reference field may be null when it was never set.
 */
package com.belvalix.wolf.dtrelax.subject.entity;

import java.util.List;

public class SubjectEntity {
    /**
     * count is a String, so callers must parse it before doing arithmetic with it. Nothing here
     * ties it to the size of list.
     */
    private String count;
    /**
     * setList stores the caller's list and getList returns that same list, so changes made through
     * either side are shared.
     */
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String is_pay;
        private String t_name;
        private TChooseBean t_choose;
        private String t_answer;
        private TJiexiBean t_jiexi;
        private String t_xuhao;
        private String pk_id;
        private String t_price;
        private String tk_id;
        /**
         * t_img is typed Object, unlike the other fields, so readers must check its runtime type
         * before casting it.
         */
        private Object t_img;
        private String t_cat;
        private String km_id;
        /**
         * pay and is_pay are separate strings, and nothing in this class keeps them consistent
         * with each other.
         */
        private String pay;
        // whether each option is currently selected
        private boolean A_ = false;
        private boolean B_ = false;
        private boolean C_ = false;
        private boolean D_ = false;
        /**
         * The four flags and ctCount are the only fields with initial values, so a new item starts
         * with every flag false and a count of 0 until a setter changes them.
         */
        private int ctCount = 0;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getT_name() {
            return t_name;
        }

        public void setT_name(String t_name) {
            this.t_name = t_name;
        }

        public TChooseBean getT_choose() {
            return t_choose;
        }

        public void setT_choose(TChooseBean t_choose) {
            this.t_choose = t_choose;
        }

        public String getT_answer() {
            return t_answer;
        }

        public void setT_answer(String t_answer) {
            this.t_answer = t_answer;
        }

        public TJiexiBean getT_jiexi() {
            return t_jiexi;
        }

        public void setT_jiexi(TJiexiBean t_jiexi) {
            this.t_jiexi = t_jiexi;
        }

        public String getT_xuhao() {
            return t_xuhao;
        }

        public void setT_xuhao(String t_xuhao) {
            this.t_xuhao = t_xuhao;
        }

        public String getPk_id() {
            return pk_id;
        }

        public void setPk_id(String pk_id) {
            this.pk_id = pk_id;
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

        public Object getT_img() {
            return t_img;
        }

        public void setT_img(Object t_img) {
            this.t_img = t_img;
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

        public int getCtCount() {
            return ctCount;
        }

        public void setCtCount(int ctCount) {
            this.ctCount = ctCount;
        }

        public boolean isA_() {
            return A_;
        }

        public void setA_(boolean a_) {
            A_ = a_;
        }

        public boolean isB_() {
            return B_;
        }

        public void setB_(boolean b_) {
            B_ = b_;
        }

        public boolean isC_() {
            return C_;
        }

        public void setC_(boolean c_) {
            C_ = c_;
        }

        public boolean isD_() {
            return D_;
        }

        public void setD_(boolean d_) {
            D_ = d_;
        }

        /**
         * Has exactly four fixed slots, A to D. Any slot left unset is null, so callers must
         * null-check each one before calling getC on it.
         */
        public static class TChooseBean {
            private ABean A;
            private BBean B;
            private CBean C;
            private DBean D;

            public ABean getA() {
                return A;
            }

            public void setA(ABean A) {
                this.A = A;
            }

            public BBean getB() {
                return B;
            }

            public void setB(BBean B) {
                this.B = B;
            }

            public CBean getC() {
                return C;
            }

            public void setC(CBean C) {
                this.C = C;
            }

            public DBean getD() {
                return D;
            }

            public void setD(DBean D) {
                this.D = D;
            }

            /**
             * ABean, BBean, CBean and DBean are identical apart from their names and share no
             * common type. Code must handle each separately, and a field added to one has to be
             * added to the other three to keep them alike.
             */
            public static class ABean {
                private String c;

                public String getC() {
                    return c;
                }

                public void setC(String c) {
                    this.c = c;
                }
            }

            public static class BBean {
                private String c;

                public String getC() {
                    return c;
                }

                public void setC(String c) {
                    this.c = c;
                }
            }

            public static class CBean {
                private String c;

                public String getC() {
                    return c;
                }

                public void setC(String c) {
                    this.c = c;
                }
            }

            public static class DBean {
                private String c;

                public String getC() {
                    return c;
                }

                public void setC(String c) {
                    this.c = c;
                }
            }
        }

        /**
         * The explanation sits two levels deep, reached through getT_jiexi().getJiexi(), and
         * either step can return null.
         */
        public static class TJiexiBean {
            private JiexiBean jiexi;

            public JiexiBean getJiexi() {
                return jiexi;
            }

            public void setJiexi(JiexiBean jiexi) {
                this.jiexi = jiexi;
            }

            /**
             * jiexi_img is a String, whereas the item's own t_img is an Object, so the two image
             * fields need different handling.
             */
            public static class JiexiBean {
                private String jiexi_huida;
                private String jiexi_img;

                public String getJiexi_img() {
                    return jiexi_img;
                }

                public void setJiexi_img(String jiexi_img) {
                    this.jiexi_img = jiexi_img;
                }

                public String getJiexi_huida() {
                    return jiexi_huida;
                }

                public void setJiexi_huida(String jiexi_huida) {
                    this.jiexi_huida = jiexi_huida;
                }
            }
        }
    }
}
