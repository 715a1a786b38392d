/*
 * Holds the package name and account type shared by the account helpers.
 */
package com.heytap.opnearmesdk;

public class AccountConstants {
    final static String opPackageName = codec.StringDecoder.decode("", 8);
    final static String accountType = codec.StringDecoder.decode("", 8);
}
