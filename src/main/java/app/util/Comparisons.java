/*
 * Holds a three-way int comparison done with relational tests rather than subtraction, so extreme
 * values cannot overflow.
 */
package app.util;

public final class Comparisons
{
    private Comparisons()
    {
    }

    /** Returns -1, 0 or 1. */
    public static int compare(final int a, final int b)
    {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
