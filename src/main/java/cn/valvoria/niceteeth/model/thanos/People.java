/*
 * Serializable record of one patient with public fields. The five-argument constructor leaves id
 * at 0, and the empty one leaves every field null or 0.
 */
package cn.valvoria.niceteeth.model.thanos;

import java.io.Serializable;

public class People implements Serializable{

    public String name;
    public String sex;
    public String age;
    public String phone;

    //就诊人类型 本人、爱人、孩子、父母、其他
    public String type;

    public int id;

    public People(final String name, final String sex, final String age,
                  final String phone, final String type) {
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.phone = phone;
        this.type = type;
    }

    public People() {

    }

}
