/*
 * Hands out increasing numeric ids as strings, starting one above the clock time when the class
 * loads.
 */
package com.privitec.trading;

public class UniqueIdGenerator {

    private static Long requestId = System.currentTimeMillis();

    /**
     * Gets next unique trade id.
     */
    public static String getNextUniqueId() {
	// The class lock keeps concurrent callers from getting the same value.
	synchronized (UniqueIdGenerator.class) {
	    requestId++;
	    return requestId.toString();
	}
    }
}
