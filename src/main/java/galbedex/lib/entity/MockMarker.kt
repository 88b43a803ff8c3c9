package galbedex.lib.entity

/**
 * 模拟定位地图上的标记点
 */
class MockMarker
