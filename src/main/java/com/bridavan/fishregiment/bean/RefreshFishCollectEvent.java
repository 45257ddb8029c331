package com.bridavan.fishregiment.bean;

/**
 * 类描述:收藏成功，刷新"我的"收藏数和fishingDetailActivity中的收藏状态
 */
public class RefreshFishCollectEvent {
}
