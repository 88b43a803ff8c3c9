/*
 * Five constants with no fields or behaviour, told apart by name and ordinal.
 */
package com.github.lorsavan.poster;

/**
 * 事件处理的线程模式
 */
public enum ThreadMode {
    POSTING,
    MAIN,
    BACKGROUND,
    ASYNC,
    UNSPECIFIED,
}
