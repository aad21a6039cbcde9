/*
 * Holds integer ids for four XML resources; the private constructor stops other classes from
 * creating an instance.
 */
package com.dalridor.chatai;

public final class R$xml {
    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
    public static int network_security_config = 2132082690;
    public static int wn_file_paths = 2132082692;

    private R$xml() {
    }
}
