/*
 * Models a province, city and district tree as mutable lists, each empty until filled.
 */
package com.talberix.ipgeo

class ChinaRegion {
    var provinces: List<Province> = emptyList()


    class Province {
        var name: String = ""
        var cities: List<City> = emptyList()
    }

    class City {
        var name: String = ""
        var districts: List<String> = emptyList()
    }


}
