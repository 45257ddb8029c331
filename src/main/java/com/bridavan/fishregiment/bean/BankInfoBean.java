/*
 * Holds a bank-related record in two nested parts, a BankUser and a BankInfo, reached through
 * getUser_user and getBank. Every accessor only stores or returns its field, with no checks, so a
 * part that was never set reads as null. The outer class and both nested classes implement
 * Serializable. Because BankUser and BankInfo are inner (non-static) classes, each instance keeps
 * a reference to the BankInfoBean that created it, and serializing a nested object writes that
 * enclosing object too.
 */
package com.bridavan.fishregiment.bean;

import java.io.Serializable;

public class BankInfoBean implements Serializable{
    private BankUser user_user;

    public BankUser getUser_user() {
        return user_user;
    }

    public void setUser_user(BankUser user_user) {
        this.user_user = user_user;
    }

    public BankInfo getBank() {
        return bank;
    }

    public void setBank(BankInfo bank) {
        this.bank = bank;
    }

    private BankInfo bank;

    /**
     * As an inner class, a BankUser can only be built through an existing BankInfoBean, as
     * outer.new BankUser().
     */
    public class BankUser implements Serializable{
        private String user_user_id;
        /**
         * Held as an int, unlike the String money fields below, and reads 0 until set.
         */
        private int is_set_paypassword;

        public int getIs_set_paypassword() {
            return is_set_paypassword;
        }

        public void setIs_set_paypassword(int is_set_paypassword) {
            this.is_set_paypassword = is_set_paypassword;
        }

        public String getUser_user_id() {
            return user_user_id;
        }

        public void setUser_user_id(String user_user_id) {
            this.user_user_id = user_user_id;
        }

        public String getWithdrawal_balance_money() {
            return withdrawal_balance_money;
        }

        public void setWithdrawal_balance_money(String withdrawal_balance_money) {
            this.withdrawal_balance_money = withdrawal_balance_money;
        }

        /**
         * The three money amounts stay exactly the strings passed to their setters; nothing here
         * parses them or does arithmetic, so callers convert them before comparing or summing.
         */
        private String withdrawal_balance_money;
        private String cumulative_income_money;
        private String balance_money;

        public String getCumulative_income_money() {
            return cumulative_income_money;
        }

        public void setCumulative_income_money(String cumulative_income_money) {
            this.cumulative_income_money = cumulative_income_money;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }
    }

    /**
     * Like BankUser, a BankInfo needs an enclosing BankInfoBean instance to be created.
     */
    public class BankInfo implements Serializable{
        private String cardno;

        public String getUser_user_bank_id() {
            return user_user_bank_id;
        }

        public void setUser_user_bank_id(String user_user_bank_id) {
            this.user_user_bank_id = user_user_bank_id;
        }

        private String user_user_bank_id;

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        private String logo;
    }
}
