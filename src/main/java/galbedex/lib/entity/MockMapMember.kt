package galbedex.lib.entity

/**
 * 模拟定位地图的成员
 */
class MockMapMember
