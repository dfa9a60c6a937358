/*
 * Gives the value held by an entry; ListCell answers with its info object.
 */
package app.data;

public interface Entry
{
    Object getInfo();
}
