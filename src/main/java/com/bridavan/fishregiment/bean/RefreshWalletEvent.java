package com.bridavan.fishregiment.bean;

/**
 * 类描述:佣金提现成功，在交易明细列表中添加提现明细
 */
public class RefreshWalletEvent {
}
