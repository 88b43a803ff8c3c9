/*
 * Declares an empty final class with no fields or methods.
 */
package cn.melmemex.imgmatting.ui;

public final class UiConstants {
}
