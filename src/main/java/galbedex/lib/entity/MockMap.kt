package galbedex.lib.entity

/**
 * 模拟定位地图
 */
class MockMap
