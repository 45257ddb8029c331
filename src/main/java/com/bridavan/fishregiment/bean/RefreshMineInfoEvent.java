package com.bridavan.fishregiment.bean;

/**
 * 类描述:修改个人信息成功，刷新"我的界面"
 */
public class RefreshMineInfoEvent {
}
