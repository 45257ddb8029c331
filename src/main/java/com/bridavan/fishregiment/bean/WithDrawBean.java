package com.bridavan.fishregiment.bean;

import java.util.List;

/**
 * One page of my withdrawals; count is the total, as numeric text.
 */
public class WithDrawBean {
    /**
     * Text, so parse it before comparing it with the number of rows loaded.
     */
    private String count;
    private List<WithDrawData> withdrawal;

    public String getCount() {
        return count;
    }

    public List<WithDrawData> getWithdrawal() {
        return withdrawal;
    }

    /**
     * One withdrawal. status "1" pending, "2" approved, else rejected (with reason).
     */
    public static class WithDrawData {
        private String bankcardno;
        /**
         * Only "1" and "2" are named. Any other value shows as rejected.
         */
        private String status;
        /**
         * Only meaningful for a rejected withdrawal.
         */
        private String reason;
        private String money;
        private String add_time;

        public String getBankcardno() {
            return bankcardno;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getMoney() {
            return money;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
