/*
 * Maps a numeric provider id to a lowercase channel string through a chain of exact equality
 * checks; getTalkingDataIdentifier returns the very same mapping.
 */
package com.u8.sdk;

public class PjProviders {

	/**
	 * Several ids share one name: 11 and 101 return the same string, as do 28 and 30 to 32. Any id
	 * not listed, such as 0 or 33, returns an empty string rather than null.
	 */
	public static String getProvider(int providerId) {

		if (providerId == 10) {
			return "uc";
		} else if (providerId == 11) {
			return "qihoo";
		} else if (providerId == 101) {
			return "qihoo";
		} else if (providerId == 12) {
			return "baidu_android";
		} else if (providerId == 13) {
			return "xiaomi";
		} else if (providerId == 14) {
			return "wandoujia";
		} else if (providerId == 15) {
			return "downjoy";
		} else if (providerId == 16) {
			return "lenovo";
		} else if (providerId == 17) {
			return "tencent";
		} else if (providerId == 18) {
			return "oppo";
		} else if (providerId == 19) {
			return "muzhiwan";
		} else if (providerId == 20) {
			return "amigo";
		} else if (providerId == 21) {
			return "vivo";
		} else if (providerId == 22) {
			return "youku";
		} else if (providerId == 23) {
			return "huawei";
		} else if (providerId == 24) {
			return "coolpad";
		} else if (providerId == 25) {
			return "u17";
		} else if (providerId == 26) {
			return "m4399";
		} else if (providerId == 27) {
			return "kaopu";
		} else if (providerId == 29) {
			return "kuaiyong_android";
		} else if (providerId == 28) {
			return "efun_en";
		} else if(providerId == 30) {
			return "efun_en";
		} else if(providerId == 31) {
			return "efun_en";
		} else if(providerId == 32) {
			return "efun_en";
		}

		return "";
	}

	public static String getTalkingDataIdentifier(int providerId) {
		// Callers get the same string as getProvider, including the empty string for unknown ids.
		return getProvider(providerId);
	}
}
