/*
 * Price reply whose single result field holds price as decimal text.
 */
package com.student.jiaoyuxue.coupon.bean;

import java.io.Serializable;

public class Price_bean implements Serializable {
    /**
     * result : {"price":"0.01"}
     * code : 1
     * msg : 说明
     */

    public String code = "";
    public String msg = "";
    /**
     * Parse price as a decimal; the sample value 0.01 is below one unit.
     */
    public result result;

    public class result {
        /**
         * price : 0.01
         */
        public String price = "";
    }
}
