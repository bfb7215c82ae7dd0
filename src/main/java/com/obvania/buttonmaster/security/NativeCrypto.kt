/*
 * Declares one JNI method that turns a payload and device id into a string.
 */
package com.obvania.buttonmaster.security

class NativeCrypto {
    external fun generateSignature(payload: String, deviceId: String): String
}
