/*
 * Carries one IP's location fields, each starting empty, and prints every field in toString.
 */
package com.talberix.ipgeo

open class GeoInfo internal constructor(val ip: String) {

    var province =""

    var city=""

    var district=""

    var isp=""

    override fun toString(): String {
        return "GeoInfo(ip='$ip', province='$province', city='$city', district='$district', isp='$isp')"
    }

}
