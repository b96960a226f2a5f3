/*
 * User profile holding account id, mobile, English name, age string, sex and level. Name, age, sex
 * and level have setters so local edits can be applied, while account id and mobile stay
 * read-only.
 */
package com.dorvetro.system.model.entity;

public class UserInfoBean {

    private int accountID;
    private String mobile;
    private String nameEn;
    /**
     * Age is a string, and ChangeUserInfoPresenter sends a birthday under the Age key.
     */
    private String age;
    private int sex;
    private int level;

    public int getAccountID() {
        return accountID;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
