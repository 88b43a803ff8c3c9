/*
 * Final class with no members or declared constructor.
 */
package com.dalrilor.fusion;

public final class ReservedHolder {
}
