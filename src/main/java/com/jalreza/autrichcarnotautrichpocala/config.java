package com.jalreza.autrichcarnotautrichpocala;

/**
 * Configuration
 */

public class config {
    /**
     * Written to "test_number" only on first launch, so changes don't reach existing installs.
     */
    public static int alltest_number = 31; // le numero du test
}
