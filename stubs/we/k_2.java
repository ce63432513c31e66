package we;

/**
 * Stand-in for a Google Play services result exception type under its shortened name; only its
 * simple name is read.
 */
public class k_2 extends Exception {
}
