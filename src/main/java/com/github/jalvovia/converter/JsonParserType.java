/*
 * Names the two JSON converters to choose from, Gson or Fastjson.
 */
package com.github.jalvovia.converter;

/**
 * 数据转化器
 */
public enum JsonParserType {
    GSON, FASTJSON;
}
