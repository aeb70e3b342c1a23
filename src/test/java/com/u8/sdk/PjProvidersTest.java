/*
 * Checks that PjProviders maps numeric channel ids to channel names, with several ids able to
 * share one name.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PjProvidersTest {

	@Test
	public void channelIdGivesChannelName() {
		assertEquals("uc", PjProviders.getProvider(10));
		assertEquals("qihoo", PjProviders.getProvider(11));
		assertEquals("qihoo", PjProviders.getProvider(101));
		assertEquals("kuaiyong_android", PjProviders.getTalkingDataIdentifier(29));
		assertEquals("", PjProviders.getProvider(99));
	}
}
