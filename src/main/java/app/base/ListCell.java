/*
 * One cell of a singly linked chain; next is package-private so NodeList can append while other
 * code only reads it.
 */
package app.base;

import app.data.Entry;

public class ListCell implements Entry
{
    private final Object info;
    ListCell next;

    public ListCell(final Object info, final ListCell next)
    {
        this.info = info;
        this.next = next;
    }

    public Object getInfo()
    {
        return this.info;
    }

    public ListCell next()
    {
        return this.next;
    }
}
