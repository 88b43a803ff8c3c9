package galbedex.lib.entity

class MyPage<T> {
    var records: List<T>? = null
}
