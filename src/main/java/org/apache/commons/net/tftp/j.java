/*
 * Declares a member-less interface visible only inside this package.
 */
package org.apache.commons.net.tftp;

interface j {
}
