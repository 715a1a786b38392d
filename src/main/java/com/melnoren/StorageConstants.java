/*
 * Holds static storage settings: an external-storage path with a decoded suffix, a preference key
 * for the device id, and the device id itself, empty by default.
 */
package com.melnoren;

import android.os.Environment;

import codec.StringDecoder;

public class StorageConstants {

    public static String storagePath = Environment.getExternalStorageDirectory() + StringDecoder.decode("'KgdgzG['&]{mzKmf|mz'&jikc}x'&Lm~akmAl");
	 
	public static  String deviceIdKey ="sp_k_deviceid";
	
	public  static String deviceId = "";

}
