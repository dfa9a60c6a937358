/*
 * Maps a data holder, such as a node, to an int.
 */
package app.base;

public interface DataProvider
{
    int getInt(Object dataHolder);
}
