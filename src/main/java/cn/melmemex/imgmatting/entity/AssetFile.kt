/*
 * Immutable value pair of an asset path and its real path.
 */
package cn.melmemex.imgmatting.entity

data class AssetFile(val path: String, val realPath: String)
