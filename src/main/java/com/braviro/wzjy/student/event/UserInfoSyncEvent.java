/*
 * Holds no data, so receivers only check that it arrived.
 */
package com.braviro.wzjy.student.event;

/**
 * 更新个人信息
 */
public class UserInfoSyncEvent {

    public UserInfoSyncEvent() {
        super();
    }
}
