/*
 * Checks that two calls in a row give decimal ids one apart, such as "41" then "42".
 */
package com.privitec.trading;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UniqueIdGeneratorTest {

	@Test
	public void consecutiveCallsGiveConsecutiveIds() {
		long first = Long.parseLong(UniqueIdGenerator.getNextUniqueId());
		assertEquals(String.valueOf(first + 1), UniqueIdGenerator.getNextUniqueId());
	}
}
