/*
 * Derives a device identifier from build properties. A digit string built from Build field lengths
 * and the device serial each give a hash, and the two hashes form a UUID. The UUID's text is then
 * MD5-hashed into a hex string, so the same build fields and serial give the same ID.
 */
package com.galvalio.common.utils;

import android.os.Build;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

	public class DeviceIDUtil {
          public static String getDeviceId(){
			  // "35" plus one digit per field (the field's length mod 10) makes 15 characters. For
			  // example, a 7-character BRAND contributes "7".
			  String sn = "35" +
					  Build.BOARD.length()%10 +Build.BRAND.length()%10 +
					  Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
					  Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
					  Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
					  Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
					  Build.TAGS.length()%10 + Build.TYPE.length()%10 +
					  Build.USER.length()%10 ; //13 digits
			  String m_szDevIDShort = sn;
			  String serial = null;
			  try {
				  // SERIAL is read by reflection. If that throws, the fixed text "serial" is
				  // hashed instead, so an ID is still produced.
				  serial = android.os.Build.class.getField("SERIAL").get(null).toString();
				  //使用硬件信息拼凑出来的15位号码
				  return Md5(new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString());
			  } catch (Exception exception) {
				  //serial需要一个初始化
				  serial = "serial"; // 随便一个初始化
			  }
			  //使用硬件信息拼凑出来的15位号码
			  return Md5(new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString());
		  }
               public static String Md5(String text){
			String digestMD5 = "";
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(text.getBytes());
				byte b[] = md.digest();
				int i;
				StringBuffer buf = new StringBuffer("");
				for (int offset = 0; offset < b.length; offset++) {
					i = b[offset];
					// Java bytes are signed, so adding 256 maps -128..-1 to 128..255 before the
					// hex conversion.
					if (i < 0)
						i += 256;
					if (i < 32)
						buf.append("0");
					buf.append(Integer.toHexString(i));
				}
				// 32位
				digestMD5 = buf.toString().substring(0, 32);
				System.out.println("result: " + digestMD5);
				Log.d("ss", digestMD5 + "");
			}catch(NoSuchAlgorithmException e){
			}
			return digestMD5;
		}
	}
