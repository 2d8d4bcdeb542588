package com.student.jiaoyuxue.coupon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 老师列表属性bean
 */

public class TeacherDetailBean implements Serializable {


    /**
     * result : [{"heart":"medium","credit":"5.0","subjectid":"2","grade":"","famousteacher":"","cardname":"","sex":"0","teacherid":"65","sort":"1","nick":"","distance":"12","schooltime":"","famouscredit":"","teachertype":"1","id":"14","subject":"数学","head":""}]
     * code : 1
     * msg : 说明
     */

    public String code;
    public String msg;
    public List<result> result;

    /**
     * No field has a default, so any missing key leaves null. Sample keys heart, subjectid, grade,
     * schooltime and famouscredit have no field and are not kept.
     */
    public class result {
        /**
         * heart : medium
         * credit : 5.0
         * subjectid : 2
         * grade :
         * famousteacher :
         * cardname :
         * sex : 0
         * teacherid : 65
         * sort : 1
         * nick :
         * distance : 12
         * schooltime :
         * famouscredit :
         * teachertype : 1
         * id : 14
         * subject : 数学
         * head :
         */

        public String credit;
        public String famousteacher;
        public String cardname;
        public String sex;
        public String teacherid;
        public String sort;
        public String nick;
        /**
         * distance is a string ("12"); no unit is given here.
         */
        public String distance;
        public String teachertype;
        public String id;
        public String subject;
        public String head;
    }
}
